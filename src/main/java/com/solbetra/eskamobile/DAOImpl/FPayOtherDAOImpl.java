/*
 * Lists and reads FPAY_OTHERS payment-type codes. The readAllAvailable variants exclude codes
 * already recorded in FAR_OTHERS for the same invoice and customer. The cheque, giro and transfer
 * variants narrow that exclusion to one document number and keep only codes whose FLAG_CHEQ,
 * FLAG_GIRO or FLAG_TRANS is 'Y'. read fetches one code.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPayOthersModel;

import java.util.ArrayList;

public class FPayOtherDAOImpl extends BaseDAOImpl implements BaseDAO<FPayOthersModel> {
    public FPayOtherDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes the value and doubles any quote in it. A null input yields 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPayOthersModel obj) {
        return false;
    }

    @Override
    public ArrayList<FPayOthersModel> readAll() {
        ArrayList<FPayOthersModel> fPayOthersModels = new ArrayList<>();
        String sql = "SELECT * FROM FPAY_OTHERS";
        fPayOthersModels = fieldToObjects(sql, FPayOthersModel.class);
        return fPayOthersModels;
    }

    /**
     * NOT IN drops each KODE that FAR_OTHERS already holds for this invoice and customer, whatever
     * its cheque, giro or transfer number. Under SQL rules, a NULL KODE returned by the subquery
     * makes NOT IN match no row.
     */
    public ArrayList<FPayOthersModel> readAllAvailable(String invno, String custno){
        ArrayList<FPayOthersModel> fPayOthersModels = new ArrayList<>();
        // Only invno and custno scope the subquery here; the document number is not part of the
        // filter.
        String sql = "SELECT * FROM FPAY_OTHERS " +
                "WHERE KODE NOT IN (SELECT KODE FROM FAR_OTHERS WHERE INVNO = " + literal(invno) + " AND CUSTNO = " + literal(custno) + ")";
        fPayOthersModels = fieldToObjects(sql, FPayOthersModel.class);
        return fPayOthersModels;
    }

    /**
     * The exclusion is per cheque. If FAR_OTHERS has KODE A for invoice X, customer C and cheque
     * 1, then A is hidden for cheque 1 but still offered for cheque 2, provided its FLAG_CHEQ is
     * 'Y'.
     */
    public ArrayList<FPayOthersModel> readAllAvailableCheq(String invno, String custno, String cheqno){
        ArrayList<FPayOthersModel> fPayOthersModels = new ArrayList<>();
        String sql = "SELECT * FROM FPAY_OTHERS " +
                "WHERE KODE NOT IN (SELECT KODE FROM FAR_OTHERS WHERE INVNO = " + literal(invno) + " AND CUSTNO = " + literal(custno) + " AND CHEQNO = " + literal(cheqno) + ") AND FLAG_CHEQ = 'Y'";
        fPayOthersModels = fieldToObjects(sql, FPayOthersModel.class);
        return fPayOthersModels;
    }

    /**
     * Follows the cheque rule with GIRONO in the subquery and FLAG_GIRO = 'Y' on the outer rows.
     */
    public ArrayList<FPayOthersModel> readAllAvailableGiro(String invno, String custno, String giroNo){
        ArrayList<FPayOthersModel> fPayOthersModels = new ArrayList<>();
        String sql = "SELECT * FROM FPAY_OTHERS " +
                "WHERE KODE NOT IN (SELECT KODE FROM FAR_OTHERS WHERE INVNO = " + literal(invno) + " AND CUSTNO = " + literal(custno) + " AND GIRONO = " + literal(giroNo) + ") AND FLAG_GIRO = 'Y'";
        fPayOthersModels = fieldToObjects(sql, FPayOthersModel.class);
        return fPayOthersModels;
    }

    /**
     * Follows the same rule with TRANSNO in the subquery and FLAG_TRANS = 'Y' on the outer rows.
     */
    public ArrayList<FPayOthersModel> readAllAvailableTrans(String invno, String custno, String transNo){
        ArrayList<FPayOthersModel> fPayOthersModels = new ArrayList<>();
        String sql = "SELECT * FROM FPAY_OTHERS " +
                "WHERE KODE NOT IN (SELECT KODE FROM FAR_OTHERS WHERE INVNO = " + literal(invno) + " AND CUSTNO = " + literal(custno) + " AND TRANSNO = " + literal(transNo) + ") AND FLAG_TRANS = 'Y'";
        fPayOthersModels = fieldToObjects(sql, FPayOthersModel.class);
        return fPayOthersModels;
    }

    /**
     * Matches KODE exactly; fieldToObject maps the row onto the returned model.
     */
    public FPayOthersModel read(String kode){
        FPayOthersModel fPayOthersModel = new FPayOthersModel();
        String sql = "SELECT * FROM FPAY_OTHERS WHERE KODE = " + literal(kode);
        fPayOthersModel = fieldToObject(sql, FPayOthersModel.class);
        return fPayOthersModel;
    }

    @Override
    public boolean update(FPayOthersModel obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }



}
