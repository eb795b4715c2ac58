/*
 * Reads FSEGMENT rows by KODE through fieldToObjects and fieldToObject. The insert, update and
 * delete methods from BaseDAO return false without running a statement, so this class only reads
 * the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSegmentModel;

import java.util.ArrayList;

public class FSegmentDAOImpl extends BaseDAOImpl implements BaseDAO<FSegmentModel> {

    public FSegmentDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FSegmentModel pm) {
        return false;
    }

    @Override
    public boolean update(FSegmentModel pm) {
        return false;
    }

    @Override
    public ArrayList<FSegmentModel> readAll() {
        ArrayList<FSegmentModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSEGMENT", FSegmentModel.class);
        return list;
    }

    public ArrayList<FSegmentModel> readAll(String projectId) {
        ArrayList<FSegmentModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSEGMENT WHERE KODE = '" + projectId + "'", FSegmentModel.class);
        return list;
    }

    public ArrayList<FSegmentModel> readAllBySday(String projectId) {
        ArrayList<FSegmentModel> list = new ArrayList<>();
        // The subquery takes the SDAY of the KODE row, and rows with SDAY up to that value are
        // kept. GROUP BY SDAY then gives at most one row per SDAY, so an SDAY of 3 yields rows for
        // SDAY 1, 2 and 3 where they exist. With no KODE match the comparison is NULL and the list
        // is empty.
        list = fieldToObjects("SELECT * FROM FSEGMENT WHERE SDAY <= (SELECT SDAY FROM FSEGMENT WHERE KODE = '" + projectId + "')" + " GROUP BY SDAY", FSegmentModel.class);
        return list;
    }

    public FSegmentModel read(String projectId) {
        FSegmentModel pm = new FSegmentModel();
        pm = fieldToObject("SELECT * FROM FSEGMENT WHERE KODE = '" + projectId + "'", FSegmentModel.class);
        return pm;
    }
}
