/*
 * Reads level-three customer types from GM_CUST_TYPE_LEVEL3. A row is identified by the chain
 * CT3_CUST_TYPE_1, CT3_CUST_TYPE_2, CT3_CUST_TYPE_3. Listing is scoped to one level-one and
 * level-two pair, and read and existFlagOneBill take the full three-code chain. Callers therefore
 * need the codes already chosen at the upper levels before calling here. Each value is escaped
 * before the SQL is passed to the BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustTypeLevel3Model;

import java.util.ArrayList;

public class GMCustTypeLevel3DAOImpl extends BaseDAOImpl implements BaseDAO<GMCustTypeLevel3Model> {
   public GMCustTypeLevel3DAOImpl(Context context) {
        super(context);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Wraps the key in % on both sides and escapes it. For example X9 becomes '%X9%'.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustTypeLevel3Model gmCustTypeModel) {
        return false;
    }

    public ArrayList<GMCustTypeLevel3Model> readAll() {
        return null;
    }

    public ArrayList<GMCustTypeLevel3Model> readList(String custType1, String custType2) {
        ArrayList<GMCustTypeLevel3Model> arrayList = new ArrayList<>();
        // Both parent codes are required. Passing only the level-one code is not possible, so rows
        // under the same level-one but a different level-two never appear.
        return  arrayList = fieldToObjects("SELECT * FROM GM_CUST_TYPE_LEVEL3 "+
                "WHERE CT3_CUST_TYPE_1 ="+quote(custType1) + " AND " +
                "CT3_CUST_TYPE_2 ="+quote(custType2),GMCustTypeLevel3Model.class);
    }

    public ArrayList<GMCustTypeLevel3Model> readList(String key,String custType1, String custType2) {
        ArrayList<GMCustTypeLevel3Model> arrayList = new ArrayList<>();
        // Parent filters are ANDed outside the bracketed OR, so the keyword only searches within
        // the chosen parents. For example, parents A and 01 with key ret return the A/01 children
        // whose code or description contains ret.
        return  arrayList = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_TYPE_LEVEL3 "+
                "WHERE CT3_CUST_TYPE_1 ="+quote(custType1) + " AND " +
                "CT3_CUST_TYPE_2 ="+quote(custType2) + " AND " +
                "(CT3_CUST_TYPE_3 LIKE "+likePattern(key)+" " + "OR " +
                "CT3_CUST_DESC LIKE "+likePattern(key) + ")",GMCustTypeLevel3Model.class);
    }

    public GMCustTypeLevel3Model read(String custType1, String custType2, String custType3) {
        GMCustTypeLevel3Model model = new GMCustTypeLevel3Model();
        // All three codes must match exactly. Supplying level-three code 05 with the wrong
        // level-two code finds nothing even if 05 exists elsewhere.
        return model = fieldToObject("SELECT * FROM GM_CUST_TYPE_LEVEL3 "+
                "WHERE CT3_CUST_TYPE_1 ="+quote(custType1) + " AND " +
                "CT3_CUST_TYPE_2 ="+quote(custType2)+ " AND " +
                "CT3_CUST_TYPE_3 ="+quote(custType3), GMCustTypeLevel3Model.class);
    }

    public boolean existFlagOneBill(String custType1, String custType2, String custType3) {
        // Asks whether this exact three-code row has CT3_ONEBILL_FLAG set to Y. The flag test and
        // the three equalities are all ANDed.
        return runSQLExist("SELECT * FROM GM_CUST_TYPE_LEVEL3 WHERE " +
                "CT3_ONEBILL_FLAG ='Y' " +
                "AND CT3_CUST_TYPE_1 ="+quote(custType1)+" AND " +
                "CT3_CUST_TYPE_2 ="+quote(custType2)+" AND "+
                "CT3_CUST_TYPE_3 ="+quote(custType3));
    }

    @Override
    public boolean update(GMCustTypeLevel3Model gmCustTypeModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
