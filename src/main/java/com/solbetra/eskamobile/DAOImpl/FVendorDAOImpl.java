/*
 * Reads vendor data from FVENDOR, both as a distinct list of vendors linked to FGMASTER and as a
 * single vendor looked up by code and name. The lookup embeds caller values after escape doubles
 * their quotes. readAll and the write overrides run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FVendorModel;
import com.solbetra.eskamobile.Object.VendorListObject;

import java.util.ArrayList;

public class FVendorDAOImpl extends BaseDAOImpl implements BaseDAO<FVendorModel> {

    public FVendorDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FVendorModel> readAll() {
        return null;
    }

    public ArrayList<VendorListObject> readAllVendorList() {
        ArrayList<VendorListObject> model = new ArrayList<>();
        // The join keeps only vendors whose PRLIN equals some FGMASTER.TIPEBARANG. DISTINCT
        // collapses the repeats that arise when several FGMASTER rows share that value, so three
        // matching items still give one entry. Only the two codes and the name are selected for
        // VendorListObject.
        model = fieldToObjects("SELECT DISTINCT FVENDOR.VENDORCODE1, FVENDOR.VENDORCODE2, FVENDOR.VENDOR_NAME FROM FVENDOR INNER JOIN FGMASTER ON FGMASTER.TIPEBARANG = FVENDOR.PRLIN", VendorListObject.class);
        return model;
    }

    @Override
    public boolean insert(FVendorModel model) {
        return false;
    }

    @Override
    public boolean update(FVendorModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FVendorModel readVendor(String vendor1, String vendorName) {
        FVendorModel model = new FVendorModel();
        // Code and name must both match exactly, and a null argument is written as the text null.
        model = fieldToObject("SELECT * FROM FVENDOR WHERE VENDORCODE1 = '"+ escape(vendor1) +"' AND VENDOR_NAME = '"+ escape(vendorName) +"'", FVendorModel.class);
        return model;
    }
}
