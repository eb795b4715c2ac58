/*
 * Reads FSEGMENT_TRXHIS rows through fieldToObjects and fieldToObject, filtered by KODE or by
 * CUSTNO with PROJECT_ID. The BaseDAO write methods return false without touching the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSegmentTrxHisModel;

import java.util.ArrayList;

public class FSegmentTrxHisDAOImpl extends BaseDAOImpl implements BaseDAO<FSegmentTrxHisModel> {

    public FSegmentTrxHisDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FSegmentTrxHisModel pm) {
        return false;
    }

    @Override
    public boolean update(FSegmentTrxHisModel pm) {
        return false;
    }

    @Override
    public ArrayList<FSegmentTrxHisModel> readAll() {
        ArrayList<FSegmentTrxHisModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRXHIS", FSegmentTrxHisModel.class);
        return list;
    }

    public ArrayList<FSegmentTrxHisModel> readAll(String custNo) {
        ArrayList<FSegmentTrxHisModel> list = new ArrayList<>();
        // Filters on KODE using the value passed as custNo; read applies the same filter for one
        // row.
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRXHIS WHERE KODE = '" + custNo + "'", FSegmentTrxHisModel.class);
        return list;
    }

    public ArrayList<FSegmentTrxHisModel> readAllByCustno(String custno, String projectId) {
        ArrayList<FSegmentTrxHisModel> list = new ArrayList<>();
        // Returns every history row for the customer within the project, with no limit or
        // ordering.
        list = fieldToObjects("SELECT * FROM FSEGMENT_TRXHIS WHERE CUSTNO = '" + custno + "' AND PROJECT_ID = '" + projectId + "'", FSegmentTrxHisModel.class);
        return list;
    }

    public FSegmentTrxHisModel read(String custno) {
        FSegmentTrxHisModel pm = new FSegmentTrxHisModel();
        pm = fieldToObject("SELECT * FROM FSEGMENT_TRXHIS WHERE KODE = '" + custno + "'", FSegmentTrxHisModel.class);
        return pm;
    }
}
