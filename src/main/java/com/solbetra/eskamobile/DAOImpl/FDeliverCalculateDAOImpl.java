package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverCalculateModel;

import java.util.ArrayList;

/**
 * FDELIVER_CALCULATE holds the amount worked out for each line (NOSEQ, DOCNO, SONO, CUSTNO) of a
 * delivery as received; their sum becomes the invoice amount of the delivery.
 */
public class FDeliverCalculateDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliverCalculateModel> {

    private static final String[] KEYS = {"NOSEQ", "DOCNO", "SONO", "CUSTNO"};

    public FDeliverCalculateDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDeliverCalculateModel model) {
        return runSQL(createInsertQuery(model, FDeliverCalculateModel.class));
    }

    @Override
    public boolean update(FDeliverCalculateModel model) {
        return runSQL(createUpdateQuery(model, FDeliverCalculateModel.class, KEYS, keyValues(model)));
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Removes every line calculated for this customer's delivery document.
     */
    public boolean delete(String custno, String docno) {
        return runSQL("DELETE FROM FDELIVER_CALCULATE WHERE CUSTNO = ? AND DOCNO = ?", new Object[]{custno, docno});
    }

    @Override
    public ArrayList<FDeliverCalculateModel> readAll() {
        return null;
    }

    public boolean exist(FDeliverCalculateModel model) {
        return runSQLExist("SELECT DOCNO FROM FDELIVER_CALCULATE WHERE NOSEQ = ? AND DOCNO = ? AND SONO = ? AND CUSTNO = ?",
                keyValues(model));
    }

    /**
     * The delivery's amount: the sum over its calculated lines (0 when there are none).
     */
    public double getAmountCalculate(String docno, String custno) {
        return fieldToDouble("SELECT IFNULL(SUM(AMOUNT), 0) AS AMOUNT FROM FDELIVER_CALCULATE WHERE DOCNO = ? AND CUSTNO = ?",
                new String[]{docno, custno}, "AMOUNT");
    }

    private static String[] keyValues(FDeliverCalculateModel model) {
        return new String[]{model.getNOSEQ(), model.getDOCNO(), model.getSONO(), model.getCUSTNO()};
    }
}
