/*
 * Reads payment-term rows from FTOP, keyed by TOP1, with an SDAY column that the queries compare
 * and take maxima over. Queries are plain strings handed to the inherited fieldToObject(s),
 * fieldToObjectsWithKeyword and runSQLExist helpers. The write methods return false without
 * running anything.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTopModel;

import java.util.ArrayList;

public class FTopDAOImpl extends BaseDAOImpl implements BaseDAO<FTopModel> {

    public FTopDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FTopModel dataObject) {
        return false;
    }

    @Override
    public ArrayList<FTopModel> readAll() {
        ArrayList<FTopModel> myObject = new ArrayList<>();
        String SQL = "SELECT * FROM FTOP";
        return fieldToObjects(SQL, FTopModel.class);
    }

    public ArrayList<FTopModel> readAll(String TOP){
        ArrayList<FTopModel> myObject = new ArrayList<>();
        // sqlEscapeString returns the keyword already wrapped in single quotes with inner quotes
        // doubled. That is why it is concatenated between the '%' literals with no quotes of its
        // own: "30" becomes '%' || '30' || '%'.
        String keyword = DatabaseUtils.sqlEscapeString(TOP);
        // A row matches if the keyword appears anywhere in either TOP1 or KET.
        String SQL = "SELECT * FROM FTOP WHERE TOP1 LIKE '%' || "+keyword+" || '%' OR KET LIKE '%' || "+keyword+" || '%'";
        return fieldToObjectsWithKeyword(SQL, FTopModel.class);
    }

    public ArrayList<FTopModel> readAllByBelowTop(String TOP){
        ArrayList<FTopModel> myObject = new ArrayList<>();
        // Returns every term whose SDAY is at most that of the given term, including the term
        // itself. If TOP1 is not found, the subquery is NULL and no rows match.
        String SQL = "SELECT * FROM FTOP WHERE SDAY <= (SELECT SDAY FROM FTOP WHERE TOP1 = '"+TOP+"')";
        return fieldToObjects(SQL, FTopModel.class);
    }

    public ArrayList<FTopModel> readAllByTopByProduct(int TYPE){
        ArrayList<FTopModel> myObject = new ArrayList<>();
        // The int is inserted unquoted and matched exactly against SDAY.
        String SQL = "SELECT * FROM FTOP WHERE SDAY = "+TYPE;
        return fieldToObjects(SQL, FTopModel.class);
    }

    public FTopModel read(String TOP) {
        FTopModel myObject = new FTopModel();
        String SQL = "SELECT * FROM FTOP WHERE TOP1 = '" + TOP + "'";
        return fieldToObject(SQL, FTopModel.class);
    }

    public int getSDayTOPbyOrder(String ORDERNO){
        FTopModel myTOP;
        int myRet = 0;
        // Takes the largest SDAY among the terms named on the order's lines in FORDER_D1.
        String SQL = "SELECT MAX(SDAY) as SDAY FROM FTOP WHERE TOP1 IN (SELECT TOP FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"') ";
        myTOP = fieldToObject(SQL, FTopModel.class);
        // myRet stays 0 unless the mapped model carries a nonzero SDAY.
        if (myTOP.getSDAY() != 0){
            myRet = myTOP.getSDAY();
        }
        return myRet;
    }

    public boolean exist(){
        String SQL = "SELECT * FROM FTOP";
        return runSQLExist(SQL);
    }

    public boolean exist(String TOP){
        String SQL = "SELECT * FROM FTOP WHERE TOP1 = '"+TOP+"'";
        return runSQLExist(SQL);
    }

    @Override
    public boolean update(FTopModel dataObject) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
