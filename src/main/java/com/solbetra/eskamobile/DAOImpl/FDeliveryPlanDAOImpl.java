/*
 * Reads, inserts, updates and deletes rows of the FDELIVERY_PLAN table by building SQL text and
 * passing it to the runSQL, fieldToObjects and fieldToObject helpers inherited from BaseDAOImpl.
 * Lookups filter on the customer number, optionally combined with axle, type, attachment, project
 * or KODE columns. The deletes and the update find their rows by copying key columns out of a
 * model object. Each argument is placed inside single quotes in the SQL string exactly as given.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliveryPlanModel;

import java.util.ArrayList;

public class FDeliveryPlanDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliveryPlanModel> {

    public FDeliveryPlanDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDeliveryPlanModel model) {
        // The INSERT text comes from createInsertQuery, which is given both the row and its class,
        // and the result is whatever runSQL reports.
        return runSQL(createInsertQuery(model, FDeliveryPlanModel.class));
    }

    @Override
    public boolean update(FDeliveryPlanModel model) {
        // Returns false without running any SQL; in this class, updateData is the method that
        // changes stored rows.
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDeliveryPlanModel> readAll() {
        ArrayList<FDeliveryPlanModel> list = new ArrayList<>();
        String sql = "SELECT * FROM FDELIVERY_PLAN";

        // fieldToObjects runs the query and maps each result row to an FDeliveryPlanModel in the
        // returned list.
        return fieldToObjects(sql, FDeliveryPlanModel.class);
    }

    public ArrayList<FDeliveryPlanModel> readAll(String custno) {
        ArrayList<FDeliveryPlanModel> list = new ArrayList<>();
        // Returns every plan row for one customer, in whatever order the table yields them.
        String sql = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = '" + custno + "'";

        return fieldToObjects(sql, FDeliveryPlanModel.class);
    }

    public ArrayList<FDeliveryPlanModel> readAll(String custno, String axle, String type, String attachment) {
        ArrayList<FDeliveryPlanModel> list = new ArrayList<>();
        // All four columns must match, so a row is returned only when customer, axle, type and
        // attachment are all equal to the arguments.
        String sql = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = '" + custno + "' " +
                "AND AXLE = '" + axle + "' " +
                "AND TYPE = '" + type + "' " +
                "AND ATTACHMENT = '" + attachment + "'";

        return fieldToObjects(sql, FDeliveryPlanModel.class);
    }

    public FDeliveryPlanModel read(String custno, String kode) {
        FDeliveryPlanModel model = new FDeliveryPlanModel();
        // fieldToObject turns the result into a single FDeliveryPlanModel, and that helper decides
        // what comes back when no row matches.
        String sql = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = '" + custno + "' AND KODE = '" + kode + "'";

        return fieldToObject(sql, FDeliveryPlanModel.class);
    }

    public FDeliveryPlanModel read(String custno, String axle, String type, String attachment) {
        FDeliveryPlanModel model = new FDeliveryPlanModel();
        // Uses the same four-column filter as the four-argument readAll, but returns one object
        // instead of a list.
        String sql = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = '" + custno + "' " +
                "AND AXLE = '" + axle + "' " +
                "AND TYPE = '" + type + "' " +
                "AND ATTACHMENT = '" + attachment + "'";

        return fieldToObject(sql, FDeliveryPlanModel.class);
    }

    public FDeliveryPlanModel read(String custno, String axle, String type, String attachment, String idProject) {
        FDeliveryPlanModel model = new FDeliveryPlanModel();
        // Adds PROJECT_ID to the four-column filter, so plans for the same customer and part under
        // different projects are told apart.
        String sql = "SELECT * FROM FDELIVERY_PLAN WHERE CUSTNO = '" + custno + "' " +
                "AND AXLE = '" + axle + "' " +
                "AND TYPE = '" + type + "' " +
                "AND ATTACHMENT = '" + attachment + "' " +
                "AND PROJECT_ID = '" + idProject + "'";

        return fieldToObject(sql, FDeliveryPlanModel.class);
    }

    public boolean delete(FDeliveryPlanModel dpModel) {
        // Matches on CUSTNO, PROJECT_ID, AXLE, ATTACHMENT, TGL and TYPE, so every row sharing
        // those six values is removed, whatever its QTY or TGL_DELIVERY.
        return runSQL("DELETE FROM FDELIVERY_PLAN WHERE " +
                "CUSTNO = '" + dpModel.getCUSTNO() + "' " +
                "AND PROJECT_ID = '" + dpModel.getPROJECT_ID() + "' " +
                "AND AXLE = '" + dpModel.getAXLE() + "' " +
                "AND ATTACHMENT = '" + dpModel.getATTACHMENT() + "' " +
                "AND TGL = '" + dpModel.getTGL() + "' " +
                "AND TYPE = '" + dpModel.getTYPE() + "'");
    }

    public boolean deleteTglDelivery(FDeliveryPlanModel dpModel) {
        // Adds QTY and TGL_DELIVERY to the six key columns used by delete, so only rows whose
        // quantity and delivery date also equal the model's are removed. QTY is compared as quoted
        // text.
        return runSQL("DELETE FROM FDELIVERY_PLAN WHERE " +
                "CUSTNO = '" + dpModel.getCUSTNO() + "' " +
                "AND PROJECT_ID = '" + dpModel.getPROJECT_ID() + "' " +
                "AND AXLE = '" + dpModel.getAXLE() + "' " +
                "AND ATTACHMENT = '" + dpModel.getATTACHMENT() + "' " +
                "AND QTY = '" + dpModel.getQTY() + "' " +
                "AND TGL_DELIVERY = '" + dpModel.getTGL_DELIVERY() + "' " +
                "AND TGL = '" + dpModel.getTGL() + "' " +
                "AND TYPE = '" + dpModel.getTYPE() + "'");
    }

    public boolean updateData(FDeliveryPlanModel deliveryPlanModel) {
        // Overwrites TGL_DELIVERY and QTY on rows matched by the same six columns used by delete,
        // so every matching row receives the same two values.
        return runSQL("UPDATE FDELIVERY_PLAN SET TGL_DELIVERY = '" + deliveryPlanModel.getTGL_DELIVERY() + "', " +
                "QTY = '" + deliveryPlanModel.getQTY() + "' " +
                "WHERE CUSTNO = '" + deliveryPlanModel.getCUSTNO() + "' " +
                "AND TGL = '" + deliveryPlanModel.getTGL() + "' " +
                "AND PROJECT_ID = '" + deliveryPlanModel.getPROJECT_ID() + "' " +
                "AND AXLE = '" + deliveryPlanModel.getAXLE() + "' " +
                "AND TYPE = '" + deliveryPlanModel.getTYPE() + "' " +
                "AND ATTACHMENT = '" + deliveryPlanModel.getATTACHMENT() + "'");
    }
}
