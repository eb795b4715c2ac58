/*
 * Reads rows of the FMAP_QR table into FMapQRModel objects by building SELECT text and passing it
 * to the inherited fieldToObject, fieldToObjects and runSQLExist helpers. Each caller-supplied
 * value goes through escapeSql before it is placed between single quotes. Most code lookups match
 * either the QRCODE or the ONEID column, so one scanned value can find a row by either identifier,
 * and some overloads also narrow the match by CUSTNO or BID. The insert, delete and update methods
 * return false without touching the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMapQRModel;

import java.util.ArrayList;

public class FMapQRDAOImpl extends BaseDAOImpl implements BaseDAO<FMapQRModel> {
    public FMapQRDAOImpl(Context appContext) {
        super(appContext);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil. A null value stays null, and string concatenation
        // then puts the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FMapQRModel> readAll() {
        ArrayList<FMapQRModel> listFMapQR = new ArrayList<>();
        String sql = "SELECT * FROM FMAP_QR";
        listFMapQR = fieldToObjects(sql, FMapQRModel.class);
        return listFMapQR;
    }

    public FMapQRModel readbybarcode(String barcode) {
        FMapQRModel fmapqr = new FMapQRModel();
        String sql = "SELECT * FROM FMAP_QR WHERE (QRCODE = '" + escapeSql(barcode) + "' OR ONEID = '" + escapeSql(barcode) + "')";
        // fieldToObject returns a single model, while readAllbyBarcode runs the same condition and
        // keeps every matching row.
        fmapqr = fieldToObject(sql, FMapQRModel.class);
        return fmapqr;
    }
    public FMapQRModel readbybarcode(String custno , String barcode) {
        FMapQRModel fmapqr = new FMapQRModel();
        // Unlike the single-argument overload, this one checks QRCODE only, not ONEID, and the row
        // must also match CUSTNO.
        String sql = "SELECT * FROM FMAP_QR WHERE CUSTNO = '" + escapeSql(custno) + "' AND QRCODE = '" + escapeSql(barcode) + "'";
        fmapqr = fieldToObject(sql, FMapQRModel.class);
        return fmapqr;
    }

    public ArrayList<FMapQRModel> readAll(String BID) {
        ArrayList<FMapQRModel> listFMapQR = new ArrayList<>();
        String sql = "SELECT * FROM FMAP_QR WHERE BID = '" + escapeSql(BID) + "'";
        listFMapQR = fieldToObjects(sql, FMapQRModel.class);
        return listFMapQR;
    }

    public ArrayList<FMapQRModel> readAllbyBarcode(String barcode) {
        ArrayList<FMapQRModel> listFMapQR = new ArrayList<>();
        String sql = "SELECT * FROM FMAP_QR WHERE (QRCODE = '" + escapeSql(barcode) + "' OR ONEID = '" + escapeSql(barcode) + "')";
        listFMapQR = fieldToObjects(sql, FMapQRModel.class);
        return listFMapQR;
    }

    public ArrayList<FMapQRModel> readAllGroupByDistributor() {
        ArrayList<FMapQRModel> listFMapQR = new ArrayList<>();
        // Grouping returns one row for each distinct BID_IDS value rather than every mapping.
        String sql = "SELECT * FROM FMAP_QR GROUP BY BID_IDS";
        listFMapQR = fieldToObjects(sql, FMapQRModel.class);
        return listFMapQR;
    }

    public FMapQRModel read(String custno){
        FMapQRModel fMapQRModel = new FMapQRModel();
        String sql = "SELECT * FROM FMAP_QR WHERE CUSTNO = '"+escapeSql(custno)+"' ";
        fMapQRModel = fieldToObject(sql,FMapQRModel.class);
        return fMapQRModel;
    }
    public FMapQRModel read(String custno , String qrcode){
        FMapQRModel fMapQRModel = new FMapQRModel();
        // The parentheses are needed because AND binds tighter than OR. Without them, a row whose
        // ONEID matched would be returned whatever its CUSTNO.
        String sql = "SELECT * FROM FMAP_QR WHERE CUSTNO = '" + escapeSql(custno) + "' AND (QRCODE = '" + escapeSql(qrcode) + "' OR ONEID = '" + escapeSql(qrcode) + "')";
        fMapQRModel = fieldToObject(sql, FMapQRModel.class);
        return fMapQRModel;
    }

    public boolean isExist(String custno , String qrcode){
        boolean exist = false;
        // This uses the same condition as read(custno, qrcode), so isExist is true for the same
        // pairs that read looks up.
        String sql = "SELECT * FROM FMAP_QR WHERE CUSTNO = '" + escapeSql(custno) + "' AND (QRCODE = '" + escapeSql(qrcode) + "' OR ONEID = '" + escapeSql(qrcode) + "')";
        exist = runSQLExist(sql);
        return exist;
    }

    public boolean isExist(String qrcode){
        boolean exist = false;
        // This is the condition used by readbybarcode(String) and readAllbyBarcode, applied here
        // only to test whether any row exists.
        String sql = "SELECT * FROM FMAP_QR WHERE (QRCODE = '" + escapeSql(qrcode) + "' OR ONEID = '" + escapeSql(qrcode) + "') ";
        exist = runSQLExist(sql);
        return exist;
    }
    public boolean isExistbycustno(String custno){
        boolean exist = false;
        String sql = "SELECT * FROM FMAP_QR WHERE CUSTNO = '" + escapeSql(custno) + "'";
        exist = runSQLExist(sql);
        return exist;
    }
    @Override
    public boolean insert(FMapQRModel fMapQRModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FMapQRModel fMapQRModel) {
        return false;
    }
}
