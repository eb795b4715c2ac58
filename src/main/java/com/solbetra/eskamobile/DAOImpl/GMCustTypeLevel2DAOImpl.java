/*
 * Reads level-two customer types from GM_CUST_TYPE_LEVEL2. Each level-two row belongs to a parent
 * given by CT2_CUST_TYPE_1. Lists are always scoped to one parent, optionally narrowed by a
 * keyword. A single row is found by the parent plus its own CT2_CUST_TYPE_2 code, and
 * existFlagOneBill tests the CT2_ONEBILL_FLAG of that same pair. Values are escaped with quote and
 * likePattern before the SQL string is handed to the BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustTypeLevel2Model;

import java.util.ArrayList;

public class GMCustTypeLevel2DAOImpl extends BaseDAOImpl implements BaseDAO<GMCustTypeLevel2Model> {
    public GMCustTypeLevel2DAOImpl(Context context) {
        super(context);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Key 01 becomes '%01%'. Any % or _ in the key still works as a wildcard.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustTypeLevel2Model gmCustTypeModel) {
        return false;
    }

    public ArrayList<GMCustTypeLevel2Model> readAll() {
        return null;
    }
    public ArrayList<GMCustTypeLevel2Model> readList(String custType1) {
        ArrayList<GMCustTypeLevel2Model> arrayList = new ArrayList<>();
        // Returns every level-two row under one parent with no keyword filter.
        return  arrayList = fieldToObjects("SELECT * FROM GM_CUST_TYPE_LEVEL2 "+
                "WHERE CT2_CUST_TYPE_1 ="+quote(custType1),GMCustTypeLevel2Model.class);
    }

    /**
     * The keyword comes first here, the reverse of the parameter order in the rayon and wilayah
     * readList methods.
     */
    public ArrayList<GMCustTypeLevel2Model> readList(String key, String custType1) {
        ArrayList<GMCustTypeLevel2Model> arrayList = new ArrayList<>();
        // The parentheses keep the OR inside the parent filter. Without them a description match
        // under a different parent would also be returned.
        return  arrayList = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_TYPE_LEVEL2 "+
                "WHERE CT2_CUST_TYPE_1 = " + quote(custType1) + " AND " +
                "(CT2_CUST_TYPE_2 LIKE " + likePattern(key) + " "+ "OR CT2_CUST_DESC LIKE "+
                likePattern(key) + ")",GMCustTypeLevel2Model.class);
    }

    public GMCustTypeLevel2Model read(String custType1, String custType2) {
        GMCustTypeLevel2Model model = new GMCustTypeLevel2Model();
        // Both codes are needed because a level-two code is only identified together with its
        // parent; type 1 A with type 2 01 and type 1 B with type 2 01 are different rows.
        return model = fieldToObject("SELECT * FROM GM_CUST_TYPE_LEVEL2 "+
                "WHERE CT2_CUST_TYPE_1 = " + quote(custType1) + " AND " +
                "CT2_CUST_TYPE_2 = "+quote(custType2),GMCustTypeLevel2Model.class);
    }

    public boolean existFlagOneBill(String custType1, String custType2) {
        // Only the exact flag value Y counts. Rows with another value, or with no value, do not
        // match this filter.
        return runSQLExist("SELECT * FROM GM_CUST_TYPE_LEVEL2 WHERE " +
                "CT2_ONEBILL_FLAG ='Y' " +
                "AND CT2_CUST_TYPE_1 ="+quote(custType1) +
                " AND CT2_CUST_TYPE_2 ="+ quote(custType2));
    }

    @Override
    public boolean update(GMCustTypeLevel2Model gmCustTypeModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
