/*
 * Finds which commodity product codes apply to a customer by matching the customer's five type
 * fields and group against the rule columns of M_COMODITY. getPcode returns the matching codes and
 * exist reports whether any rule matches. Both build the same WHERE clause by hand, so a change to
 * one filter must be copied into the other.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.MComodityModel;

import java.util.ArrayList;

public class MComodityDAOImpl extends BaseDAOImpl implements BaseDAO<MComodityModel>{

    public MComodityDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL string literal and doubles inner quotes; null becomes the quoted
     * text null.
     */
    private static String sqlString(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(MComodityModel row) {
        return false;
    }

    @Override
    public ArrayList<MComodityModel> readAll() {
        return null;
    }
    public ArrayList<String> getPcode(FCustmstModel fCustmstModel) {
        ArrayList<String> comodityModels = new ArrayList<>();
        // Each column must either equal the customer's value or be empty, and an empty column
        // matches every customer. For example, a row with CST_TYP1 'A' and every other column ''
        // matches any customer whose TYPEOUT is A. CST_TYP1 is compared with getTYPEOUT and
        // CST_GRP with getGRUPOUT, while types 2 to 5 use the CM_CUST_TYPE getters.
        String sql = "SELECT PCODE FROM M_COMODITY "
                + " WHERE (CST_TYP1 = " + sqlString(fCustmstModel.getTYPEOUT()) +" OR CST_TYP1 = '')"
                + " AND (CST_TYP2 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_2()) +" OR CST_TYP2 = '')"
                + " AND (CST_TYP3 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_3()) +" OR CST_TYP3 = '')"
                + " AND (CST_TYP4 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_4()) +" OR CST_TYP4 = '')"
                + " AND (CST_TYP5 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_5()) +" OR CST_TYP5 = '')"
                + " AND (CST_GRP = " + sqlString(fCustmstModel.getGRUPOUT()) +" OR CST_GRP = '')";

        // Collects the PCODE column of every matching row as a list of strings.
        comodityModels = fieldToStringList(sql, "PCODE");
        return comodityModels;
    }
    public boolean exist(FCustmstModel fCustmstModel) {
        String sql = "SELECT PCODE FROM M_COMODITY "
                + " WHERE (CST_TYP1 = " + sqlString(fCustmstModel.getTYPEOUT()) +" OR CST_TYP1 = '')"
                + " AND (CST_TYP2 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_2()) +" OR CST_TYP2 = '')"
                + " AND (CST_TYP3 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_3()) +" OR CST_TYP3 = '')"
                + " AND (CST_TYP4 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_4()) +" OR CST_TYP4 = '')"
                + " AND (CST_TYP5 = " + sqlString(fCustmstModel.getCM_CUST_TYPE_5()) +" OR CST_TYP5 = '')"
                + " AND (CST_GRP = " + sqlString(fCustmstModel.getGRUPOUT()) +" OR CST_GRP = '')";
        // True when at least one rule row matches this customer.
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MComodityModel model) {
        return false;
    }
}
