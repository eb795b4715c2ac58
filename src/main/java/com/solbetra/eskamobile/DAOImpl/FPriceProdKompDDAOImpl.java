/*
 * Manages the FPRICE_PROD_KOMP_D table, whose rows are picked by CUSTNO, PCODE_KOMP and
 * PCODE_PRIN. readAll maps every row to FPriceProdKompDModel, and insert builds its SQL with
 * createInsertQuery. Deletes go through runSQL and existence checks through runSQLExist. update
 * returns false without touching the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceProdKompDModel;

import java.util.ArrayList;

public class FPriceProdKompDDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceProdKompDModel> {

    public FPriceProdKompDDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FPriceProdKompDModel> readAll() {
        ArrayList<FPriceProdKompDModel> objects = new ArrayList<FPriceProdKompDModel>();
        String sqlItem = "SELECT * FROM FPRICE_PROD_KOMP_D";

        objects = fieldToObjects(sqlItem, FPriceProdKompDModel.class);

        return objects;
    }

    @Override
    public boolean insert(FPriceProdKompDModel object) {
        String query = createInsertQuery(object, FPriceProdKompDModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FPriceProdKompDModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        String sqlItem = "DELETE FROM FPRICE_PROD_KOMP_D";

        return runSQL(sqlItem);
    }

    /**
     * Only CUSTNO and PCODE_KOMP filter this delete, so every PCODE_PRIN row under that pair goes.
     * For example, rows for PCODE_PRIN 'A' and 'B' under the same pair are both removed.
     */
    public boolean delete(String CUSTNO, String PCODE_KOMP) {
        String sqlItem = "DELETE FROM FPRICE_PROD_KOMP_D " +
                "WHERE CUSTNO = " + literal(CUSTNO) + " AND " +
                "PCODE_KOMP = " + literal(PCODE_KOMP);

        return runSQL(sqlItem);
    }

    /**
     * Unlike the delete above, this check also filters on PCODE_PRIN, so it asks about one exact
     * row rather than the whole CUSTNO and PCODE_KOMP group.
     */
    public boolean isExist(String CUSTNO, String PCODE_KOMP, String PCODE_PRIN) {
        String sqlItem = "SELECT * FROM FPRICE_PROD_KOMP_D " +
                "WHERE CUSTNO = " + literal(CUSTNO) + " AND " +
                "PCODE_KOMP = " + literal(PCODE_KOMP) + " AND " +
                "PCODE_PRIN = " + literal(PCODE_PRIN);

        return runSQLExist(sqlItem);
    }

    /**
     * Each argument is escaped and quoted separately, so the three values join the WHERE clause as
     * literals.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
