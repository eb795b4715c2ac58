/*
 * Reads, inserts and deletes SFA_SHELVING_QTY_DISC_H rows through the BaseDAOImpl helpers. One
 * delete is narrowed to a document number, which is escaped and then written into the SQL text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;

import java.util.ArrayList;

public class SfaShelvingQtyDiscHDAOImpl extends BaseDAOImpl implements BaseDAO<SfaShelvingQtyDiscHModel> {

    public SfaShelvingQtyDiscHDAOImpl(Context context){
        super(context);
    }

    /**
     * Doubles single quotes so the argument stays one SQL literal; null is written as the text
     * null.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<SfaShelvingQtyDiscHModel> readAll() {
        ArrayList<SfaShelvingQtyDiscHModel> result = new ArrayList<SfaShelvingQtyDiscHModel>();
        String query = "SELECT * FROM SFA_SHELVING_QTY_DISC_H";
        result = fieldToObjects(query, SfaShelvingQtyDiscHModel.class);
        return result;
    }

    @Override
    public boolean insert(SfaShelvingQtyDiscHModel model) {
        boolean result = false;
        String query = createInsertQuery(model, SfaShelvingQtyDiscHModel.class);
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean delete() {
        boolean result = false;
        String query = "DELETE FROM SFA_SHELVING_QTY_DISC_H";
        result = runSQL(query);
        return result;
    }

    public boolean delete(String sfaDocNo) {
        boolean result = false;
        // Clears all header rows of the given document in one statement and returns what runSQL
        // reports for it.
        String query = "DELETE FROM SFA_SHELVING_QTY_DISC_H WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"'";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean update(SfaShelvingQtyDiscHModel model) {
        return false;
    }
}
