/*
 * Reads level-five customer types from GM_CUST_TYPE_LEVEL5, the deepest table in the chain that
 * starts at level two. A row is identified by five codes, CT5_CUST_TYPE_1 through CT5_CUST_TYPE_5.
 * readList takes the four parent codes and returns their children, optionally narrowed by a
 * keyword. read and existFlagOneBill take all five codes. Because each method needs the codes of
 * every upper level, a caller has to resolve levels one to four first. Values are escaped with
 * quote and likePattern, and the SQL is run by the BaseDAOImpl helpers with the model class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustTypeLevel5Model;

import java.util.ArrayList;

public class GMCustTypeLevel5DAOImpl extends BaseDAOImpl implements BaseDAO<GMCustTypeLevel5Model> {
    public GMCustTypeLevel5DAOImpl(Context context) {
        super(context);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Key abc becomes '%abc%'. A null key turns into '%null%', because concatenation writes null
     * as the word null.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustTypeLevel5Model gmCustTypeModel) {
        return false;
    }

    public ArrayList<GMCustTypeLevel5Model> readAll() {
        return null;
    }

    public ArrayList<GMCustTypeLevel5Model> readList(String custType1, String custType2,
                                                     String custType3, String custType4) {
        ArrayList<GMCustTypeLevel5Model> arrayList = new ArrayList<>();
        // Four equalities are ANDed, so a row is listed only when all four parent codes match.
        // Changing any one of them gives a different, possibly empty, list.
        return  arrayList = fieldToObjects("SELECT * FROM GM_CUST_TYPE_LEVEL5 "+
                "WHERE CT5_CUST_TYPE_1 ="+quote(custType1)+" AND "+
                "CT5_CUST_TYPE_2 ="+quote(custType2)+" AND "+
                "CT5_CUST_TYPE_3 = "+quote(custType3)+" AND "+
                "CT5_CUST_TYPE_4 = "+quote(custType4),GMCustTypeLevel5Model.class);
    }

    public ArrayList<GMCustTypeLevel5Model> readList(String key, String custType1, String custType2,
                                                     String custType3, String custType4) {
        ArrayList<GMCustTypeLevel5Model> arrayList = new ArrayList<>();
        // The keyword applies only inside the parentheses, after the four parent filters. With
        // parents A, 01, 02, 03 and key sh, only children of that chain whose level-five code or
        // description contains sh are returned.
        return  arrayList = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_TYPE_LEVEL5 "+
                "WHERE CT5_CUST_TYPE_1 ="+quote(custType1)+" AND "+
                "CT5_CUST_TYPE_2 ="+quote(custType2)+" AND "+
                "CT5_CUST_TYPE_3 = "+quote(custType3)+" AND "+
                "CT5_CUST_TYPE_4 = "+quote(custType4)+" AND "+
                "(CT5_CUST_TYPE_5 LIKE "+likePattern(key)+" OR "+
                "CT5_CUST_DESC LIKE "+likePattern(key)+")",GMCustTypeLevel5Model.class);
    }

    public GMCustTypeLevel5Model read(String custType1, String custType2,
                                      String custType3, String custType4, String custType5) {
        GMCustTypeLevel5Model model = new GMCustTypeLevel5Model();
        // Five exact equalities. For example read("A","01","02","03","04") matches only the row
        // whose five code columns hold exactly those values.
        return model = fieldToObject("SELECT * FROM GM_CUST_TYPE_LEVEL5 "+
                "WHERE CT5_CUST_TYPE_1 ="+quote(custType1)+" AND "+
                "CT5_CUST_TYPE_2 ="+quote(custType2)+" AND "+
                "CT5_CUST_TYPE_3 = "+quote(custType3)+" AND "+
                "CT5_CUST_TYPE_4 = "+quote(custType4)+" AND "+
                "CT5_CUST_TYPE_5 = "+quote(custType5),GMCustTypeLevel5Model.class);
    }

    public boolean existFlagOneBill(String custType1, String custType2,
                                    String custType3, String custType4, String custType5) {
        // The flag must be exactly Y on the same five-code row that read would find. A different
        // value, or no matching row, makes the query find nothing.
        return runSQLExist("SELECT * FROM GM_CUST_TYPE_LEVEL5 WHERE " +
                "CT5_ONEBILL_FLAG ='Y' AND " +
                "CT5_CUST_TYPE_1 ="+quote(custType1) +" AND "+
                "CT5_CUST_TYPE_2 ="+quote(custType2)+" AND "+
                "CT5_CUST_TYPE_3 ="+quote(custType3) + " AND "+
                "CT5_CUST_TYPE_4 ="+quote(custType4) + " AND "+
                "CT5_CUST_TYPE_5 = "+quote(custType5));
    }
    @Override
    public boolean update(GMCustTypeLevel5Model gmCustTypeModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
