/*
 * Reads wilayah rows from GM_CUST_WILAYAH through the BaseDAOImpl query helpers. A list can be the
 * whole table or the wilayah of one district narrowed by a keyword. read returns one row by
 * WC_WILAYAH_ID, and exist asks about the table with no filter. Parameters are escaped by quote
 * and likePattern before concatenation.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustWilayahModel;

import java.util.ArrayList;

public class GMCustWilayahDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustWilayahModel> {
    public GMCustWilayahDAOImpl(Context pContext) {
        super(pContext);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Key 3 becomes '%3%', which matches any value containing the digit 3.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }


    @Override
    public boolean insert(GMCustWilayahModel pModel) {
        return false;
    }

    public ArrayList<GMCustWilayahModel> readAll() {
        ArrayList<GMCustWilayahModel> object = new ArrayList<GMCustWilayahModel>();
        return object = fieldToObjects("SELECT * FROM GM_CUST_WILAYAH " , GMCustWilayahModel.class);
    }

    public ArrayList<GMCustWilayahModel> readList(String WilayahAreaId, String key) {
        ArrayList<GMCustWilayahModel> object = new ArrayList<>();
        // The first argument is compared with WC_DISTRICT_ID. The keyword is searched in the
        // wilayah id and description inside parentheses, so it cannot bring in rows from other
        // districts.
        return object = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_WILAYAH WHERE "+
                "WC_DISTRICT_ID = " + quote(WilayahAreaId) + " AND " +
                "(WC_WILAYAH_ID LIKE " + likePattern(key) + " "+ "OR "+
                "WC_WILAYAH_DESC LIKE "+ likePattern(key) + ")",GMCustWilayahModel.class );
    }
    public GMCustWilayahModel read(String pValue) {
        GMCustWilayahModel object = new GMCustWilayahModel();
        // Looks up by wilayah id alone, without the district.
        return object = fieldToObject("SELECT * FROM GM_CUST_WILAYAH WHERE "+
                "WC_WILAYAH_ID = " + quote(pValue) + " ", GMCustWilayahModel.class);
    }
    public boolean exist() {
        // No WHERE clause, so any row in the table can satisfy the query.
        return runSQLExist("SELECT * FROM GM_CUST_WILAYAH");
    }
    @Override
    public boolean update(GMCustWilayahModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
