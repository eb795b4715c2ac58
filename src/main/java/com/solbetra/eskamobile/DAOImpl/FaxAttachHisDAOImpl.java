/*
 * Works on FAX_ATTACH_HIS the way the attachment DAO works on FAX_ATTACH. Rows are found by
 * CUSTNO, PROJECT_ID, AXLE, TYPE and ATTACHMENT, added whole through createInsertQuery, listed per
 * customer or per customer and project, and deleted by a match on all five columns taken from a
 * model.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FaxAttachHisModel;

import java.util.ArrayList;

public class FaxAttachHisDAOImpl extends BaseDAOImpl implements BaseDAO<FaxAttachHisModel> {
    public FaxAttachHisDAOImpl(Context appContext){
        super(appContext);
    }

    @Override
    public ArrayList<FaxAttachHisModel> readAll() {
        String query;
        ArrayList<FaxAttachHisModel> object = new ArrayList<>();
        query = "SELECT * FROM FAX_ATTACH_HIS";
        object = fieldToObjects(query, FaxAttachHisModel.class);
        return object;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FaxAttachHisModel fObject) {
        String query;
        boolean result;
        query = createInsertQuery(fObject, FaxAttachHisModel.class);
        result = runSQL(query);
        return result;
    }

    /**
     * Has no PROJECT_ID in the filter, so one axle, type and attachment name recorded under two of
     * the customer's projects matches both rows.
     */
    public FaxAttachHisModel read(String custno, String axle, String type, String attachment) {
        FaxAttachHisModel object = new FaxAttachHisModel();
        String query;
        query = "SELECT * FROM FAX_ATTACH_HIS WHERE CUSTNO = '" + custno + "' AND AXLE = '" + axle + "' " +
                "AND TYPE = '" + type + "' AND ATTACHMENT = '" + attachment + "'";
        object = fieldToObject(query, FaxAttachHisModel.class);
        return object;
    }

    /**
     * Lists the customer's rows across all projects. The two-argument overload limits them to one
     * project.
     */
    public ArrayList<FaxAttachHisModel> readAll(String custno) {
        String query;
        ArrayList<FaxAttachHisModel> object = new ArrayList<>();
        query = "SELECT * FROM FAX_ATTACH_HIS WHERE CUSTNO = '" + custno + "' ";
        object = fieldToObjects(query, FaxAttachHisModel.class);
        return object;
    }

    public ArrayList<FaxAttachHisModel> readAll(String custno, String project_id) {
        String query;
        ArrayList<FaxAttachHisModel> object = new ArrayList<>();
        query = "SELECT * FROM FAX_ATTACH_HIS WHERE CUSTNO = '" + custno + "' AND PROJECT_ID = '" + project_id + "' ";
        object = fieldToObjects(query, FaxAttachHisModel.class);
        return object;
    }

    /**
     * Every filter value comes from the model, so a model taken from readAll deletes its own row
     * and any other row identical in those five columns.
     */
    public boolean delete(FaxAttachHisModel fObject){
        String query;
        boolean result;
        query = "DELETE FROM FAX_ATTACH_HIS WHERE CUSTNO = '" + fObject.getCUSTNO() + "' " +
                "AND PROJECT_ID = '" + fObject.getPROJECT_ID() + "' AND AXLE = '" + fObject.getAXLE() + "' " +
                "AND TYPE = '" + fObject.getTYPE() + "' AND ATTACHMENT = '" + fObject.getATTACHMENT() + "'";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean update(FaxAttachHisModel fObject) {
        return false;
    }
}
