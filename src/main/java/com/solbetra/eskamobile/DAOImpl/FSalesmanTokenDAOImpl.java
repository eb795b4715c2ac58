/*
 * Keeps a token value per salesman in FSALESMAN_TOKEN, with SLSNO as the row key. insert and
 * update build their SQL through createInsertQuery and createUpdateQuery, and run it with runSQL.
 * read and the two isExist checks query the table by SLSNO. isExistToken differs from isExist only
 * in also requiring a non-blank TOKEN.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesmanTokenModel;

import java.util.ArrayList;

public class FSalesmanTokenDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesmanTokenModel> {

    public FSalesmanTokenDAOImpl(Context ctx) {
        super(ctx);
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String esc(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

    @Override
    public ArrayList<FSalesmanTokenModel> readAll() {
        return null;
    }

    //#################################################setter#################################################

    @Override
    public boolean insert(FSalesmanTokenModel object) {
        // Any exception thrown while building or running the insert is turned into a false result
        // instead of reaching the caller.
        try {
            return runSQL(
                    createInsertQuery(object, FSalesmanTokenModel.class)
            );
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean update(FSalesmanTokenModel object) {
        //KEY
        String[] key = {"SLSNO"};
        // The key value comes from the object being saved, so the row changed is the one whose
        // SLSNO matches the model's own SLSNO. Unlike insert, this call has no try/catch.
        Object[] ovalue = {object.getSLSNO()};
        return runSQL(
                createUpdateQuery(object, FSalesmanTokenModel.class, key, ovalue)
        );
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FSalesmanTokenModel read(String SLSNO) {
        FSalesmanTokenModel data = new FSalesmanTokenModel();
        String _sqlSelect= "SELECT * FROM FSALESMAN_TOKEN WHERE SLSNO = '" + esc(SLSNO) + "' ";
        data = fieldToObject(_sqlSelect, FSalesmanTokenModel.class);
        return data;
    }

    public boolean isExist(String SLSNO) {
        // Matches on SLSNO alone, whatever TOKEN holds. The answer comes from runSQLExist.
        String _sqlExist = "SELECT * FROM FSALESMAN_TOKEN WHERE SLSNO = '" + esc(SLSNO) + "' ";
        return runSQLExist(_sqlExist);
    }

    public boolean isExistToken(String SLSNO) {
        // Adds two token conditions to the SLSNO match. Both the empty-string test and the IS NOT
        // NULL test are needed, because in SQL NULL <> '' is not true, yet an empty string passes
        // IS NOT NULL.
        String _sqlExist = "SELECT * FROM FSALESMAN_TOKEN WHERE SLSNO = '" + esc(SLSNO) + "' AND TOKEN <> '' AND TOKEN IS NOT NULL";
        return runSQLExist(_sqlExist);

    }

}
