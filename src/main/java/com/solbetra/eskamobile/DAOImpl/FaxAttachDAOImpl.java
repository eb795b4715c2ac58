/*
 * Reads and writes FAX_ATTACH rows, addressing them by up to five columns: CUSTNO, PROJECT_ID,
 * AXLE, TYPE and ATTACHMENT. The read overloads narrow from a customer alone to all five.
 * delete(FaxAttachModel) and isExist match on all five, and insert writes the whole model through
 * createInsertQuery. Lists come back either whole or paged with SQLite's "LIMIT offset, count"
 * form.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FaxAttachModel;

import java.util.ArrayList;

public class FaxAttachDAOImpl extends BaseDAOImpl implements BaseDAO<FaxAttachModel> {
    public FaxAttachDAOImpl(Context appContext){
        super(appContext);
    }

    @Override
    public ArrayList<FaxAttachModel> readAll() {
        String query;
        ArrayList<FaxAttachModel> object = new ArrayList<>();
        query = "SELECT * FROM FAX_ATTACH";
        object = fieldToObjects(query, FaxAttachModel.class);
        return object;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FaxAttachModel fObject) {
        String query;
        boolean result;
        query = createInsertQuery(fObject, FaxAttachModel.class);
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean update(FaxAttachModel fObject) {
        return false;
    }

    /**
     * Filters on CUSTNO only, so when the customer has attachments in several projects, the row
     * returned is whichever one fieldToObject takes from the result.
     */
    public FaxAttachModel read(String custno) {
        FaxAttachModel object = new FaxAttachModel();
        String query;
        query = "SELECT * FROM FAX_ATTACH WHERE CUSTNO = '" + custno + "' ";
        object = fieldToObject(query, FaxAttachModel.class);
        return object;
    }

    public FaxAttachModel read(String custno, String project_id) {
        FaxAttachModel object = new FaxAttachModel();
        String query;
        query = "SELECT * FROM FAX_ATTACH WHERE CUSTNO = '" + custno + "' AND PROJECT_ID = '" + project_id + "' ";
        object = fieldToObject(query, FaxAttachModel.class);
        return object;
    }

    /**
     * Leaves PROJECT_ID out of the filter, so an attachment with the same axle, type and name in
     * two projects matches both. The five-argument overload adds the project.
     */
    public FaxAttachModel read(String custno, String axle, String type, String attachment) {
        FaxAttachModel object = new FaxAttachModel();
        String query;
        query = "SELECT * FROM FAX_ATTACH WHERE CUSTNO = '" + custno + "' AND AXLE = '" + axle + "' " +
                "AND TYPE = '" + type + "' AND ATTACHMENT = '" + attachment + "'";
        object = fieldToObject(query, FaxAttachModel.class);
        return object;
    }

    public FaxAttachModel read(String custno, String axle, String type, String attachment, String project_id) {
        FaxAttachModel object = new FaxAttachModel();
        String query;
        query = "SELECT * FROM FAX_ATTACH WHERE CUSTNO = '" + custno + "' AND PROJECT_ID = '" + project_id + "' " +
                "AND AXLE = '" + axle + "' AND TYPE = '" + type + "' AND ATTACHMENT = '" + attachment + "'";
        object = fieldToObject(query, FaxAttachModel.class);
        return object;
    }

    /**
     * Returns the customer's rows for one project without paging. The paged overload below applies
     * the same filter.
     */
    public ArrayList<FaxAttachModel> readAll(String custno, String project_id) {
        String query;
        ArrayList<FaxAttachModel> object = new ArrayList<>();
        query = "SELECT * FROM FAX_ATTACH WHERE CUSTNO = '" + custno + "' AND PROJECT_ID = '" + project_id + "' ";
        object = fieldToObjects(query, FaxAttachModel.class);
        return object;
    }

    /**
     * start is an offset and end is a row count under SQLite's "LIMIT a, b": start 0 and end 15
     * return the first 15 rows, and start 15 and end 15 return the next 15.
     */
    public ArrayList<FaxAttachModel> readAll(String custno, String project_id, int start, int end) {
        String query;
        ArrayList<FaxAttachModel> object = new ArrayList<>();
        query = "SELECT * FROM FAX_ATTACH WHERE PROJECT_ID = '" + project_id + "' AND CUSTNO = '" + custno + "' LIMIT "+start+", "+end;
        object = fieldToObjects(query, FaxAttachModel.class);
        return object;
    }

    /**
     * Takes all five filter values from the model, so a model read from this table deletes its own
     * row along with any row identical in those five columns.
     */
    public boolean delete(FaxAttachModel fObject){
        String query;
        boolean result;
        query = "DELETE FROM FAX_ATTACH WHERE CUSTNO = '" + fObject.getCUSTNO() + "' " +
                "AND PROJECT_ID = '" + fObject.getPROJECT_ID() + "' AND AXLE = '" + fObject.getAXLE() + "' " +
                "AND TYPE = '" + fObject.getTYPE() + "' AND ATTACHMENT = '" + fObject.getATTACHMENT() + "'";
        result = runSQL(query);
        return result;
    }

    /**
     * Uses the same five-column filter as delete(FaxAttachModel), so it tells whether that delete
     * would find a row.
     */
    public boolean isExist(String custno, String project_id, String axle, String type, String attachment){
        boolean result;
        String query;
        query = "SELECT * FROM FAX_ATTACH WHERE CUSTNO = '" + custno + "' " +
                "AND PROJECT_ID = '" + project_id + "' AND AXLE = '" + axle + "' " +
                "AND TYPE = '" + type + "' AND ATTACHMENT = '" + attachment + "'";
        result = runSQLExist(query);
        return result;
    }
}
