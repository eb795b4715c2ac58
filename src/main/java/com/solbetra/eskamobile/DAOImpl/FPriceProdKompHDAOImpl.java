/*
 * Manages the FPRICE_PROD_KOMP_H table, keyed by CUSTNO and PCODE_KOMP. It also builds a paged
 * comparison list that joins this table to FMASTER. Reads map rows through fieldToObjects or
 * fieldToObject, writes go through runSQL, and existence checks go through runSQLExist. update,
 * delete(CUSTNO, PCODE_KOMP), read and the two-argument isExist all filter on the same pair of key
 * columns.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceProdKompHModel;
import com.solbetra.eskamobile.Object.PriceComparisonObject;

import java.util.ArrayList;

public class FPriceProdKompHDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceProdKompHModel> {

    public FPriceProdKompHDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FPriceProdKompHModel> readAll() {
        ArrayList<FPriceProdKompHModel> objects = new ArrayList<FPriceProdKompHModel>();
        String sqlItem = "SELECT * FROM FPRICE_PROD_KOMP_H";

        objects = fieldToObjects(sqlItem, FPriceProdKompHModel.class);

        return objects;
    }

    @Override
    public boolean insert(FPriceProdKompHModel object) {
        String query = createInsertQuery(object, FPriceProdKompHModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FPriceProdKompHModel object) {
        // These are parallel arrays: CUSTNO pairs with getCUSTNO() and PCODE_KOMP with
        // getPCODE_KOMP(), matching the pair that read and isExist filter on.
        String[] field = new String[]{"CUSTNO", "PCODE_KOMP"};
        Object[] value = new Object[]{object.getCUSTNO(), object.getPCODE_KOMP()};

        String query = createUpdateQuery(object, FPriceProdKompHModel.class, field, value);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String sqlItem = "DELETE FROM FPRICE_PROD_KOMP_H";

        return runSQL(sqlItem);
    }

    /**
     * Removes the rows for one CUSTNO and PCODE_KOMP pair. The no-argument delete, by contrast,
     * empties the whole table.
     */
    public boolean delete(String CUSTNO, String PCODE_KOMP) {
        String sqlItem = "DELETE FROM FPRICE_PROD_KOMP_H WHERE CUSTNO = " + literal(CUSTNO) + " AND " +
                "PCODE_KOMP = " + literal(PCODE_KOMP);

        return runSQL(sqlItem);
    }

    /**
     * The SELECT renames its columns to PCODE, PCODENAME, HARGA_KOMP_NORMAL, HARGA_KOMP_PROMO,
     * KOMP_DISC, NOTE and FILE_NEW before fieldToObjects maps them to PriceComparisonObject. The
     * INNER JOIN drops any row whose PCODE_KOMP has no FMASTER entry. LIMIT takes an offset then a
     * count, so startIndex 20 and totalItems 10 return at most rows 21 to 30.
     */
    public ArrayList<PriceComparisonObject> readPriceComparisonList(String CUSTNO, int startIndex, int totalItems) {
        ArrayList<PriceComparisonObject> objects = new ArrayList<PriceComparisonObject>();
        String sqlItem = "SELECT PCODE_KOMP AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                "FPRICE_PROD_KOMP_H.HARGA_KOMP_NORMAL AS HARGA_KOMP_NORMAL, " +
                "FPRICE_PROD_KOMP_H.HARGA_KOMP_PROMO AS HARGA_KOMP_PROMO, FPRICE_PROD_KOMP_H.KOMP_DISC AS KOMP_DISC, " +
                "FPRICE_PROD_KOMP_H.NOTE AS NOTE, FMASTER.FILE_NEW AS FILE_NEW " +
                "FROM FPRICE_PROD_KOMP_H " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FPRICE_PROD_KOMP_H. PCODE_KOMP WHERE CUSTNO = " + literal(CUSTNO) + " LIMIT " + startIndex + ", " + totalItems;
        objects = fieldToObjects(sqlItem, PriceComparisonObject.class);

        return objects;
    }

    /**
     * Filters on both key columns and returns the model that fieldToObject builds. The model
     * created first is replaced.
     */
    public FPriceProdKompHModel read(String CUSTNO, String PCODE_KOMP) {
        FPriceProdKompHModel objects = new FPriceProdKompHModel();
        String sqlItem = "SELECT * FROM FPRICE_PROD_KOMP_H WHERE CUSTNO = " + literal(CUSTNO) + " AND " +
                "PCODE_KOMP = " + literal(PCODE_KOMP);

        objects = fieldToObject(sqlItem, FPriceProdKompHModel.class);

        return objects;
    }

    /**
     * Filters by CUSTNO alone, asking whether the customer has any row at all.
     */
    public boolean isExist(String CUSTNO) {
        String sqlItem = "SELECT * FROM FPRICE_PROD_KOMP_H WHERE CUSTNO = " + literal(CUSTNO);

        return runSQLExist(sqlItem);
    }

    /**
     * Narrows the check to one product under the customer.
     */
    public boolean isExist(String CUSTNO, String PCODE_KOMP) {
        String sqlItem = "SELECT * FROM FPRICE_PROD_KOMP_H WHERE CUSTNO = " + literal(CUSTNO) + " AND " +
                "PCODE_KOMP = " + literal(PCODE_KOMP);

        return runSQLExist(sqlItem);
    }

    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
