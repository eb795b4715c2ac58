/*
 * Reads and writes FAR_OTHERS rows, which are addressed by invoice number, customer number and
 * KODE. Each SQL statement is built here as a string and run through an inherited helper:
 * fieldToObjects or fieldToObject map rows, runSQL runs writes, runSQLExist checks whether rows
 * exist, and fieldToDouble reads a sum. Every caller-supplied value passes through quote before it
 * is spliced into the text. CHEQNO, GIRONO and TRANSNO narrow some deletes to one payment
 * reference.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArOthersModel;

import java.util.ArrayList;

public class FArOthersDAOImpl extends BaseDAOImpl implements BaseDAO<FArOthersModel>{

    public FArOthersDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArOthersModel> readAll() {
        ArrayList<FArOthersModel> arOthersModel = new ArrayList<FArOthersModel>();
        String query = "SELECT * FROM FAR_OTHERS";
        // The empty list made on the line above is thrown away; the result is whatever
        // fieldToObjects returns for the query.
        arOthersModel = fieldToObjects(query,FArOthersModel.class);
        return arOthersModel;
    }

    @Override
    public boolean insert(FArOthersModel object) {
        return runSQL(createInsertQuery(object,FArOthersModel.class));
    }

    @Override
    public boolean update(FArOthersModel object) {
        String query ="";
        // Column names and values pair up by index: INVNO with getINVNO, CUSTNO with getCUSTNO and
        // KODE with getKODE. Reordering one array without the other would pair a column with the
        // wrong value.
        String[] params = {"INVNO", "CUSTNO", "KODE"};
        Object[] values = {
                object.getINVNO(),
                object.getCUSTNO(),
                object.getKODE()
        };
        query = createUpdateQuery(object,FArOthersModel.class,params,values);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // Has no WHERE clause, so every row of the table is removed.
        return runSQL("DELETE FROM FAR_OTHERS");
    }

    public FArOthersModel read(String inv_number, String cust_number, String uniqueID) {
        FArOthersModel arOthersModel = new FArOthersModel();
        String query = "SELECT * FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cust_number)+" AND KODE = "+quote(uniqueID);
        // Selects one row by the full three-part key; the object created above is replaced by the
        // one fieldToObject returns.
        arOthersModel = fieldToObject(query,FArOthersModel.class);
        return arOthersModel;
    }

    public ArrayList<FArOthersModel> readOthersList(String inv_number) {
        ArrayList<FArOthersModel> othersModelList = new ArrayList<FArOthersModel>();
        String query = "SELECT * FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number);
        othersModelList = fieldToObjects(query,FArOthersModel.class);
        return othersModelList;
    }

    public ArrayList<FArOthersModel> readOthersList(String inv_number, String Cstno) {
        ArrayList<FArOthersModel> othersModelList = new ArrayList<FArOthersModel>();
        String query = "SELECT * FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(Cstno);
        othersModelList = fieldToObjects(query,FArOthersModel.class);
        return othersModelList;
    }

    public boolean delete(String inv_number) {
        return runSQL("DELETE FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number));
    }

    public boolean delete(String inv_number, String cst_number) {
        return runSQL("DELETE FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cst_number));
    }

    public boolean delete(String inv_number, String cst_number, String uniqueID) {
        return runSQL("DELETE FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cst_number)+" AND KODE = "+quote(uniqueID) +
                "AND CHEQNO = '' AND GIRONO = '' AND TRANSNO = ''");
    }

    public boolean deleteCheq(String inv_number, String custno, String cheqno) {
        return runSQL("DELETE FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(custno)+" AND CHEQNO = "+quote(cheqno));
    }

    public boolean deleteGiro(String inv_number, String custno, String cheqno){
        return runSQL("DELETE FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(custno)+" AND GIRONO = "+quote(cheqno));
    }

    public boolean deleteTrans(String inv_number, String custno, String transno){
        return runSQL("DELETE FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(custno)+" AND TRANSNO = "+quote(transno));
    }

    public boolean isExist(String inv_number, String cust_number) {
        return runSQLExist("SELECT * FROM FAR_OTHERS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cust_number)+" ");
    }

    public boolean isExist(String photo_name) {
        return runSQLExist("SELECT * FROM FAR_OTHERS WHERE PHOTO ="+quote(photo_name));
    }

    public double getAmountPaid(String invno, String custno) {
        // For example, NOMINAL rows of 50 and 25 for the pair give 75. With no matching rows, SQL
        // SUM yields NULL rather than 0, and that NULL is what fieldToDouble receives.
        String query = "SELECT SUM(NOMINAL) AS NOMINAL FROM FAR_OTHERS WHERE INVNO = "+quote(invno)+" AND CUSTNO = "+quote(custno);
        return fieldToDouble(query,"NOMINAL");
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so it's
     * becomes 'it''s'. String.valueOf first turns null into the text null, so a null argument is
     * compared with the literal string 'null', not with SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
