/*
 * Reads a customer's past orders from header table FLASTORDER_H and detail table FLASTORDER_D into
 * LastOrderCustObject. readAll and readbyLastDate list order numbers for a customer passed in.
 * readAlldetail then expands one ORDERNO into product lines, taking the customer from App's
 * current customer model, so that model must be set before the call. The BaseDAO overrides issue
 * no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLastOrderDModel;
import com.solbetra.eskamobile.Object.LastOrderCustObject;

import java.util.ArrayList;

public class FLastOrderDDAOImpl extends BaseDAOImpl implements BaseDAO<FLastOrderDModel> {
    public FLastOrderDDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<LastOrderCustObject> readAll(String cust){
        ArrayList<LastOrderCustObject> models    = new ArrayList<>();
        // The INNER JOIN drops headers with no detail line, and GROUP BY ORDERNO folds the many
        // detail rows of one order back into one header row.
        String query    = "SELECT S.CUSTNO, S.ORDERNO, S.TGLORDER " +
                "FROM FLASTORDER_H AS S " +
                "INNER JOIN FLASTORDER_D " +
                "ON S.ORDERNO = FLASTORDER_D.ORDERNO " +
                "WHERE S.CUSTNO = '"+ cust +"' " +
                "GROUP BY S.ORDERNO";
        models = fieldToObjects(query, LastOrderCustObject.class);
        return models;
    }

    public LastOrderCustObject readbyLastDate(String cust){
        LastOrderCustObject models   = new LastOrderCustObject();
        // Same set as readAll, sorted newest TGLORDER first and cut to one row, giving the most
        // recent order.
        String query    = "SELECT S.CUSTNO, S.ORDERNO, S.TGLORDER " +
                "FROM FLASTORDER_H AS S " +
                "INNER JOIN FLASTORDER_D " +
                "ON S.ORDERNO = FLASTORDER_D.ORDERNO " +
                "WHERE S.CUSTNO = '"+ cust +"' " +
                "GROUP BY S.ORDERNO " +
                "ORDER BY S.TGLORDER DESC LIMIT 1";
        models = fieldToObject(query, LastOrderCustObject.class);
        return models;
    }

    public ArrayList<LastOrderCustObject> readAlldetail(String order){
        ArrayList<LastOrderCustObject> models    = new ArrayList<>();
        // Lines are summed per date and product, so one product entered twice with QTY 1 and 4
        // shows QTY 5; SELLPRICE comes from one row of the group. The LEFT JOIN keeps lines whose
        // product has no FMASTER name. The customer comes from App.getfCustmstModel() rather than
        // a parameter, and if that returns null, getCUSTNO throws NullPointerException.
        String query    = "SELECT S.CUSTNO, S.SLSNO, S.ORDERNO, S.TGLORDER, S.PCODE, S.SELLPRICE, SUM(S.QTY) AS QTY, SUM(S.AMOUNT) AS AMOUNT, FMASTER.PCODENAME AS PCODENAME FROM FLASTORDER_D AS S " +
                "LEFT JOIN FMASTER " +
                "ON FMASTER.PCODE = S.PCODE " +
                "WHERE ORDERNO = '"+ order +"' " +
                "AND CUSTNO = '"+ App.getfCustmstModel().getCUSTNO() +"' " +
                "GROUP BY S.TGLORDER, S.PCODE";
        models = fieldToObjects(query, LastOrderCustObject.class);
        return models;
    }

    @Override
    public boolean insert(FLastOrderDModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FLastOrderDModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FLastOrderDModel object) {
        return false;
    }
}
