/*
 * Reads and writes FTRANS rows, keyed by TRANSNO together with CUSTNO. It also builds flat
 * FTransTxtObject rows that join each transfer to its FARTRANS allocations and the matching
 * FPIUTANG record. readTxtAll covers every transfer, while readTxt limits the join to one invoice
 * and adds the INV_OUT and PAYNO_TO columns.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.Object.FTransTxtObject;

import java.util.ArrayList;

public class FTransDAOImpl
        extends BaseDAOImpl implements BaseDAO<FTransModel> {

    public FTransDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FTransModel> readAll() {
        ArrayList<FTransModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANS";
        customerArrayList = fieldToObjects(query, FTransModel.class);
        return customerArrayList;
    }

    /**
     * Exceptions from building or running the insert are not caught here and reach the caller.
     */
    @Override
    public boolean insert(FTransModel model) {
        boolean valueReturn;
        String query = createInsertQuery(model, FTransModel.class);
        valueReturn = runSQL(query);
        return valueReturn;
    }

    /**
     * Matches on TRANSNO and CUSTNO, the same pair that read, delete(String, String) and
     * isExist(String, String) use.
     */
    @Override
    public boolean update(FTransModel model) {
        String[] keys = {"TRANSNO", "CUSTNO"};
        Object[] selectorsValue = {model.getTRANSNO(), model.getCUSTNO()};
        String query = createUpdateQuery(model, FTransModel.class, keys, selectorsValue);
        return runSQL(query);
    }

    /**
     * Clears the whole table; delete(TRANSNO, CUSTNO) removes a single transfer instead.
     */
    @Override
    public boolean delete() {
        String query = "DELETE FROM FTRANS";
        return runSQL(query);
    }

    /**
     * The LEFT JOINs keep a transfer even when it has no FARTRANS row, leaving the FARTRANS and
     * FPIUTANG columns null. A transfer split over two invoices yields two rows, one for each
     * FARTRANS match.
     */
    public ArrayList<FTransTxtObject> readTxtAll() {
        ArrayList<FTransTxtObject> customerArrayList = new ArrayList<>();
        String query = "SELECT " +
                "FTRANS.TRANSNO, " +
                "FTRANS.CUSTNO, " +
                "FTRANS.BANKNM, " +
                "FTRANS.TRANSDATE, " +
                "FTRANS.NOMINAL, " +
                "FARTRANS.USEDAMOUNT, " +
                "FTRANS.FLAG, " +
                "FTRANS.STFROM, " +
                "FTRANS.BANK_ASAL, " +
                "FARTRANS.INVNO, " +
                "FARTRANS.AR_OUT, " +
                "FPIUTANG.DINO, " +
                "FPIUTANG.DIDATE, " +
                "FTRANS.CUSTNO_ORIGIN, " +
                "FTRANS.SLSNO_ORIGIN, " +
                "FTRANS.BID_ORIGIN, " +
                "FARTRANS.NOSEQ, " +
                "FTRANS.PHOTO " +
                "FROM FTRANS " +
                "LEFT JOIN FARTRANS ON FARTRANS.TRANSNO = FTRANS.TRANSNO AND FARTRANS.CUSTNO = FTRANS.CUSTNO " +
                "LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARTRANS.INVNO";
        customerArrayList = fieldToObjects(query, FTransTxtObject.class);
        return customerArrayList;
    }

    public ArrayList<FTransTxtObject> readTxt(String INVNO) {
        ArrayList<FTransTxtObject> customerArrayList = new ArrayList<>();

        // Filtering on FARTRANS.INVNO in the WHERE clause drops rows with no FARTRANS match.
        // Despite the LEFT JOIN, only transfers allocated to this invoice come back, one row per
        // allocation.
        String query = "SELECT " +
                "FTRANS.TRANSNO, " +
                "FTRANS.CUSTNO, " +
                "FTRANS.BANKNM, " +
                "FTRANS.TRANSDATE, " +
                "FTRANS.NOMINAL, " +
                "FARTRANS.USEDAMOUNT, " +
                "FTRANS.FLAG, " +
                "FTRANS.STFROM, " +
                "FTRANS.BANK_ASAL, " +
                "FARTRANS.INVNO, " +
                "FARTRANS.AR_OUT, " +
                "FPIUTANG.DINO, " +
                "FPIUTANG.DIDATE, " +
                "FTRANS.CUSTNO_ORIGIN, " +
                "FTRANS.SLSNO_ORIGIN, " +
                "FTRANS.BID_ORIGIN, " +
                "FARTRANS.INV_OUT, " +
                "FARTRANS.NOSEQ, " +
                "FTRANS.PHOTO, " +
                "FARTRANS.PAYNO_TO " +
                "FROM FTRANS " +
                "LEFT JOIN FARTRANS ON FARTRANS.TRANSNO = FTRANS.TRANSNO AND FARTRANS.CUSTNO = FTRANS.CUSTNO " +
                "LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARTRANS.INVNO " +
                "WHERE FARTRANS.INVNO = '" + INVNO + "'";
        customerArrayList = fieldToObjects(query, FTransTxtObject.class);
        return customerArrayList;
    }

    /**
     * Lists every transfer of one customer, with no paging or ordering.
     */
    public ArrayList<FTransModel> readAll(String CUSTNO) {
        ArrayList<FTransModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANS WHERE CUSTNO = '" + CUSTNO + "'";
        customerArrayList = fieldToObjects(query, FTransModel.class);
        return customerArrayList;
    }

    /**
     * Returns whatever fieldToObject yields for the TRANSNO and CUSTNO pair; the empty model
     * created first is not kept.
     */
    public FTransModel read(String TRANSNO, String CUSTNO) {
        FTransModel customer = new FTransModel();
        String query = "SELECT * FROM FTRANS WHERE " +
                "TRANSNO = '" + TRANSNO + "' AND " +
                "CUSTNO = '" + CUSTNO + "'";
        customer = fieldToObject(query, FTransModel.class);
        return customer;
    }

    public boolean delete(String TRANSNO, String CUSTNO) {
        String query = "DELETE FROM FTRANS WHERE TRANSNO = '" + TRANSNO + "' AND CUSTNO = '" + CUSTNO + "'";
        return runSQL(query);
    }

    /**
     * True if any customer has a transfer with this number. The two-argument overload below also
     * requires the customer to match.
     */
    public boolean isExist(String TRANSNO) {
        String query = "SELECT * FROM FTRANS WHERE TRANSNO = '" + TRANSNO + "'";
        boolean isExist = runSQLExist(query);
        return isExist;
    }

    public boolean isExist(String TRANSNO, String CUSTNO) {
        String query = "SELECT * FROM FTRANS WHERE TRANSNO = '" + TRANSNO + "' AND CUSTNO = '" + CUSTNO + "'";
        boolean isExist = runSQLExist(query);
        return isExist;
    }

    /**
     * Compares the stored PHOTO value exactly, so it tells whether this photo value is already
     * recorded on any transfer.
     */
    public boolean isExistPhoto(String photo) {
        String query = "SELECT * FROM FTRANS WHERE PHOTO ='" + photo + "'";
        return runSQLExist(query);
    }
}
