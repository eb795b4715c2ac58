/*
 * Reads FSEGMENT_TRX rows, and checks or deletes them by CUSTNO, PROJECT_ID and KODE. The BaseDAO
 * insert, update and delete overrides return false without running a statement. Only
 * delete(custno, projectId, kode) writes to the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSegmentTrxModel;

import java.util.ArrayList;

public class FSegmentTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FSegmentTrxModel> {

    public FSegmentTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FSegmentTrxModel pm) {
        return false;
    }

    @Override
    public boolean update(FSegmentTrxModel pm) {
        return false;
    }

    @Override
    public ArrayList<FSegmentTrxModel> readAll() {
        ArrayList<FSegmentTrxModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRX", FSegmentTrxModel.class);
        return list;
    }

    public ArrayList<FSegmentTrxModel> readAll(String custno) {
        ArrayList<FSegmentTrxModel> list = new ArrayList<>();
        // Filters on KODE using the value passed as custno, the same filter read uses for a single
        // row.
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRX WHERE KODE = '" + custno + "'", FSegmentTrxModel.class);
        return list;
    }

    public ArrayList<FSegmentTrxModel> readAllBySday(String custno) {
        ArrayList<FSegmentTrxModel> list = new ArrayList<>();
        // The SDAY bound comes from FSEGMENT, not FSEGMENT_TRX. An FSEGMENT SDAY of 2 keeps rows
        // with SDAY 1 and 2, at most one per SDAY, and no FSEGMENT match gives an empty list.
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRX WHERE SDAY <= (SELECT SDAY FROM FSEGMENT WHERE KODE = '" + custno + "')" + " GROUP BY SDAY", FSegmentTrxModel.class);
        return list;
    }

    public FSegmentTrxModel read(String custno) {
        FSegmentTrxModel pm = new FSegmentTrxModel();
        pm = fieldToObject("SELECT * FROM FSEGMENT_TRX WHERE KODE = '" + custno + "'", FSegmentTrxModel.class);
        return pm;
    }

    public boolean isExist(String custno, String projectId, String kode) {
        // True when at least one row matches customer, project and KODE together.
        return runSQLExist("SELECT * FROM FSEGMENT_TRX WHERE CUSTNO = '" + custno + "' AND PROJECT_ID = '" + projectId + "' AND KODE = '" + kode + "'");
    }

    public ArrayList<FSegmentTrxModel> readAll(String custNo, String projectId, int offset, int limit) {
        ArrayList<FSegmentTrxModel> list = new ArrayList<>();
        // LIMIT offset, limit means offset then count, so offset 10 and limit 5 give the 11th to
        // 15th matches.
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRX WHERE PROJECT_ID = '" + projectId + "' AND CUSTNO = '" + custNo + "' LIMIT " + offset + ", " + limit, FSegmentTrxModel.class);
        return list;
    }

    public boolean delete(String custno, String projectId, String kode) {
        // Removes every row with that project, customer and KODE, the same three columns isExist
        // checks.
        return runSQL("DELETE FROM FSEGMENT_TRX WHERE PROJECT_ID = '" + projectId + "' AND CUSTNO = '" + custno + "' AND KODE ='" + kode + "'");
    }
}
