/*
 * Reads and writes rows of the Z_REQUESTSF table through the base DAO's runSQL and fieldToObjects
 * helpers, mapping each row to a ZRequestSFModel. Every query is built by string concatenation,
 * and text values pass through escape first. Only insert and the string-keyed delete change data;
 * update and the no-argument delete return false without touching the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.ZRequestSFModel;

import java.util.ArrayList;

public class ZRequestSFDAOImpl extends BaseDAOImpl implements BaseDAO<ZRequestSFModel> {

    public ZRequestSFDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(ZRequestSFModel model) {
        return runSQL(createInsertQuery(model, ZRequestSFModel.class));
    }

    @Override
    public boolean update(ZRequestSFModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<ZRequestSFModel> readAll() {
        String query = "";
        ArrayList<ZRequestSFModel> list = new ArrayList<>();
        query = "SELECT * FROM Z_REQUESTSF";
        list = fieldToObjects(query, ZRequestSFModel.class);
        return list;
    }

    public ArrayList<ZRequestSFModel> readAll(int offset, int maxPerPage) {
        String query = "";
        ArrayList<ZRequestSFModel> list = new ArrayList<>();
        // In the "LIMIT a, b" form the first number is the rows skipped and the second the page
        // size, so offset 20 with maxPerPage 10 returns rows 21 to 30.
        query = "SELECT * FROM Z_REQUESTSF LIMIT " + offset + ", " + maxPerPage;
        list = fieldToObjects(query, ZRequestSFModel.class);
        return list;
    }

    public ArrayList<ZRequestSFModel> readAllByCustno(String custno) {
        String query = "";
        ArrayList<ZRequestSFModel> list = new ArrayList<>();
        // escape returns null for a null custno, and Java concatenation then puts the text null
        // between the quotes.
        query = "SELECT * FROM Z_REQUESTSF WHERE CUSTNO = '" + escape(custno) + "' ";
        list = fieldToObjects(query, ZRequestSFModel.class);
        return list;

    }

    public ArrayList<ZRequestSFModel> readAllByCustno(String custno, int offset, int maxPerPage) {
        String query = "";
        ArrayList<ZRequestSFModel> list = new ArrayList<>();
        query = "SELECT * FROM Z_REQUESTSF WHERE CUSTNO = '" + escape(custno) + "' LIMIT " + offset + ", " + maxPerPage;
        list = fieldToObjects(query, ZRequestSFModel.class);
        return list;

    }

    /**
     * Removes every row whose DOCNO matches and returns whatever runSQL reports.
     */
    public boolean delete(String docno) {
        return runSQL("DELETE FROM Z_REQUESTSF WHERE DOCNO = '" + escape(docno) + "'");
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
