/*
 * Reads market rows from GM_CUST_MARKET, keyed by PSR_PASAR_ID, through the query helpers
 * inherited from BaseDAOImpl. Searching compares the keyword with the id and with PSR_SHORT_DESC,
 * while read needs the full id. Every parameter is escaped by quote or likePattern before it is
 * joined into the SQL text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustMarketModel;

import java.util.ArrayList;

public class GMCustMarketDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustMarketModel> {
    public GMCustMarketDAOImpl(Context pContext) {
        super(pContext);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Key 12 becomes '%12%', which matches ids such as A120 as well as 12.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    public ArrayList<GMCustMarketModel> readAll(){
        ArrayList<GMCustMarketModel> object = new ArrayList<GMCustMarketModel>();
        return object = fieldToObjects("SELECT * FROM GM_CUST_MARKET "
                , GMCustMarketModel.class);
    }
    public ArrayList<GMCustMarketModel> readAll(String key){
        ArrayList<GMCustMarketModel> object = new ArrayList<GMCustMarketModel>();
        // Either column may contain the keyword. An empty key gives '%%' and so returns every row
        // whose id or short description is not null.
        return object = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_MARKET "+
                "WHERE PSR_PASAR_ID LIKE " + likePattern(key) + " "+
                "OR PSR_SHORT_DESC LIKE "+ likePattern(key), GMCustMarketModel.class);
    }
    public GMCustMarketModel read(String pValue){
        GMCustMarketModel object = new GMCustMarketModel();
        // Compares the id with the escaped value using =, so partial ids do not match here, unlike
        // readAll(key).
        object = fieldToObject("SELECT * FROM GM_CUST_MARKET WHERE " +
                "PSR_PASAR_ID = " + quote(pValue) + " " , GMCustMarketModel.class);
        return object;
    }
    public boolean exist(){
        // No WHERE clause, so any row in the table can satisfy the query.
        return runSQLExist("SELECT * FROM GM_CUST_MARKET");
    }

    @Override
    public boolean insert(GMCustMarketModel pModel) {
        return false;
    }

    @Override
    public boolean update(GMCustMarketModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
