/*
 * Reads level-four customer types from GM_CUST_TYPE_LEVEL4, where a row is identified by four
 * codes, CT4_CUST_TYPE_1 through CT4_CUST_TYPE_4. readList returns the children of one level-three
 * row, optionally narrowed by a keyword on CT4_CUST_TYPE_4 or CT4_CUST_DESC. read returns one row
 * for a full four-code chain, and existFlagOneBill checks CT4_ONEBILL_FLAG for that chain. Every
 * code passes through quote and every keyword through likePattern before the SQL text goes to the
 * BaseDAOImpl helpers with the model class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustTypeLevel4Model;

import java.util.ArrayList;

public class GMCustTypeLevel4DAOImpl extends BaseDAOImpl implements BaseDAO<GMCustTypeLevel4Model> {
  public GMCustTypeLevel4DAOImpl(Context context) {
        super(context);
    }

    /**
     * Quoting doubles embedded quotes. For example a code A'1 is sent as 'A''1', so it stays a
     * single literal.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustTypeLevel4Model gmCustTypeModel) {
        return false;
    }

    public ArrayList<GMCustTypeLevel4Model> readAll() {
        return null;
    }

    public ArrayList<GMCustTypeLevel4Model> readList(String custType1, String custType2, String custType3) {
        ArrayList<GMCustTypeLevel4Model> arrayList = new ArrayList<>();
        // Lists the level-four children of one level-three row. All three parent codes take part
        // in the filter.
        return  arrayList = fieldToObjects("SELECT * FROM GM_CUST_TYPE_LEVEL4 "+
                "WHERE CT4_CUST_TYPE_1 ="+quote(custType1) + " AND " +
                "CT4_CUST_TYPE_2 ="+quote(custType2)+" AND " +
                "CT4_CUST_TYPE_3 = "+quote(custType3), GMCustTypeLevel4Model.class);
    }

    public ArrayList<GMCustTypeLevel4Model> readList(String key, String custType1, String custType2, String custType3) {
        ArrayList<GMCustTypeLevel4Model> arrayList = new ArrayList<>();
        // The keyword is ANDed after all three parent codes and is bracketed, so it never widens
        // the result beyond the chosen parent. An empty key returns every child with a non-null
        // code or description.
        return  arrayList = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_TYPE_LEVEL4 "+
                "WHERE CT4_CUST_TYPE_1 ="+quote(custType1) + " AND " +
                "CT4_CUST_TYPE_2 ="+quote(custType2)+" AND " +
                "CT4_CUST_TYPE_3 = "+quote(custType3) + " AND " +
                "(CT4_CUST_TYPE_4 LIKE "+likePattern(key)+" OR " +
                "CT4_CUST_DESC LIKE "+likePattern(key)+")", GMCustTypeLevel4Model.class);
    }

    public GMCustTypeLevel4Model read(String custType1, String custType2, String custType3, String custType4) {
        GMCustTypeLevel4Model model = new GMCustTypeLevel4Model();
        // Exact match on the whole four-code chain. It yields a single model rather than a list.
        return model = fieldToObject("SELECT * FROM GM_CUST_TYPE_LEVEL4 "+
                "WHERE CT4_CUST_TYPE_1 ="+quote(custType1) + " AND " +
                "CT4_CUST_TYPE_2 ="+quote(custType2)+" AND " +
                "CT4_CUST_TYPE_3 = "+quote(custType3) +"AND "+
                "CT4_CUST_TYPE_4 = "+quote(custType4), GMCustTypeLevel4Model.class);
    }

    public boolean existFlagOneBill(String custType1, String custType2, String custType3, String custType4) {
        // Adds CT4_ONEBILL_FLAG ='Y' to the same four equalities used by read, so the answer
        // concerns only that one chain.
        return runSQLExist("SELECT * FROM GM_CUST_TYPE_LEVEL4 WHERE " +
                "CT4_ONEBILL_FLAG ='Y' AND " +
                "CT4_CUST_TYPE_1 ="+quote(custType1) +" AND "+
                "CT4_CUST_TYPE_2 ="+quote(custType2)+" AND "+
                "CT4_CUST_TYPE_3 ="+quote(custType3) + " AND "+
                "CT4_CUST_TYPE_4 ="+quote(custType4));
    }

    @Override
    public boolean update(GMCustTypeLevel4Model gmCustTypeModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
