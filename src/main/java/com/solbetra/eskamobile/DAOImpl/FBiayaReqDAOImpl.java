/*
 * Reads and writes the FBIAYA_REQ table through inherited helpers, filtering by KODE, by TGL, by
 * the FLAG_KIRIM letter, or by a mix of these. insert goes through the generated query of
 * BaseDAOImpl. Caller values in hand-written SQL are embedded via quote, except in
 * getDataListNotSend, which passes TGL as a bound ? parameter through the fieldToObjects overload
 * that takes an argument array.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBiayaReqModel;

import java.util.ArrayList;

public class FBiayaReqDAOImpl extends BaseDAOImpl implements BaseDAO<FBiayaReqModel> {

    public FBiayaReqDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FBiayaReqModel> readAll() {
        ArrayList<FBiayaReqModel> regions = new ArrayList<>();
        String sql = "SELECT * FROM FBIAYA_REQ";
        regions = fieldToObjects(sql, FBiayaReqModel.class);
        return regions;
    }

    @Override
    public boolean insert(FBiayaReqModel model) {
        String sql = createInsertQuery(model, FBiayaReqModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FBiayaReqModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FBiayaReqModel read(String kode) {
        FBiayaReqModel items = new FBiayaReqModel();
        String sql =
                "SELECT * FROM FBIAYA_REQ WHERE KODE = "+quote(kode);
        items = fieldToObject(sql, FBiayaReqModel.class);
        return items;
    }

    public FBiayaReqModel readByTgl(String tgl) {
        FBiayaReqModel items = new FBiayaReqModel();
        // Uses the same filter as readAllByTgl but maps a single object, so when several rows
        // share the date, the one returned is left to fieldToObject.
        String sql =
                "SELECT * FROM FBIAYA_REQ WHERE TGL = "+quote(tgl);
        items = fieldToObject(sql, FBiayaReqModel.class);
        return items;
    }

    public ArrayList<FBiayaReqModel> readAllByTgl(String tgl) {
        ArrayList<FBiayaReqModel> items = new ArrayList<>();
        String sql =
                "SELECT * FROM FBIAYA_REQ WHERE TGL = "+quote(tgl);
        items = fieldToObjects(sql, FBiayaReqModel.class);
        return items;
    }
    public ArrayList<FBiayaReqModel> getDataListService() {
        ArrayList<FBiayaReqModel> items = new ArrayList<>();
        // A row whose FLAG_KIRIM is NULL is excluded too, because NULL <> 'K' is not true in SQL.
        String sql =
                "SELECT * FROM FBIAYA_REQ WHERE FLAG_KIRIM <> 'K'";
        items = fieldToObjects(sql, FBiayaReqModel.class);
        return items;
    }

    public ArrayList<FBiayaReqModel> getDataListApprove() {
        ArrayList<FBiayaReqModel> items = new ArrayList<>();
        String sql = "SELECT * FROM FBIAYA_REQ WHERE FLAG_KIRIM = 'V'";
        items = fieldToObjects(sql, FBiayaReqModel.class);
        return items;
    }
    public ArrayList<FBiayaReqModel> getDataListApprove(String tgl) {
        ArrayList<FBiayaReqModel> items = new ArrayList<>();
        String sql = "SELECT * FROM FBIAYA_REQ WHERE TGL = "+quote(tgl)+" AND FLAG_KIRIM = 'V'";
        items = fieldToObjects(sql, FBiayaReqModel.class);
        return items;
    }
    public ArrayList<FBiayaReqModel> getDataListLebihBesar(String tgl) {
        ArrayList<FBiayaReqModel> items = new ArrayList<>();
        // Only strictly later TGL values match, so rows dated tgl itself are excluded; the
        // comparison follows SQLite's ordering of the stored values.
        String sql = "SELECT * FROM FBIAYA_REQ WHERE TGL > "+quote(tgl);
        items = fieldToObjects(sql, FBiayaReqModel.class);
        return items;
    }
    public ArrayList<FBiayaReqModel> getDataListNotSend(String tgl) {
        ArrayList<FBiayaReqModel> items = new ArrayList<>();
        // The ? is filled from the array in order, so the date needs no quoting.
        String sql = "SELECT * FROM FBIAYA_REQ WHERE TGL = ? AND FLAG_KIRIM = 'B'";
        items = fieldToObjects(sql, new String[]{tgl}, FBiayaReqModel.class);
        return items;
    }

    public boolean updateBiaya(FBiayaReqModel model){
        // Only KET changes, on every row with this KODE.
        String sql = "UPDATE FBIAYA_REQ SET KET = "+quote(model.getKET())+" WHERE KODE = "+quote(model.getKODE());
        return runSQL(sql);
    }

    public boolean delete(String kode){
        // Deletes all rows with this KODE, whatever their TGL.
        String sql = "DELETE FROM FBIAYA_REQ WHERE KODE = "+quote(kode);
        return runSQL(sql);
    }

}
