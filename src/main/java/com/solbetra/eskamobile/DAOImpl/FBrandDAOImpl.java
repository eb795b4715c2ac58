/*
 * Reads the FBRAND table in four ways: by PRLIN, for PRLIN stored as empty text, by BRAND, and for
 * brands whose products in FMASTER reach FPCKOMPT. The two availability queries differ only in
 * which FPCKOMPT column is matched to FMASTER.PCODE.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBrandModel;

import java.util.ArrayList;

public class FBrandDAOImpl extends BaseDAOImpl implements BaseDAO<FBrandModel> {

    public FBrandDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FBrandModel model) {
        return false;
    }

    public ArrayList<FBrandModel> readBrandList(String prLin){
        ArrayList<FBrandModel> brands = new ArrayList<>();
        String sql =
                "SELECT * FROM FBRAND WHERE PRLIN = "+quote(prLin);
        brands = fieldToObjects(sql, FBrandModel.class);
        return brands;
    }

    public ArrayList<FBrandModel> readBrandPrinciple(){
        ArrayList<FBrandModel> brands = new ArrayList<>();
        // Only PRLIN stored as empty text matches; a NULL PRLIN fails the equality and is left
        // out.
        String sql =
                "SELECT * FROM FBRAND WHERE PRLIN = ''";
        brands = fieldToObjects(sql, FBrandModel.class);
        return brands;
    }
    public ArrayList<FBrandModel> readBrandAvailibilityPrinciple(){
        ArrayList<FBrandModel> brands = new ArrayList<>();
        // Joins each product to its brand and keeps products whose PCODE appears as FPCKOMPT.KODE.
        // GROUP BY FBRAND.BRAND collapses the many products of one brand to a single row.
        String sql =
                "SELECT FBRAND.* FROM FMASTER" +
                        " INNER JOIN FBRAND ON FBRAND.BRAND = FMASTER.BRAND" +
                        " INNER JOIN FPCKOMPT ON FPCKOMPT.KODE = FMASTER.PCODE" +
                        " GROUP BY FBRAND.BRAND";
        brands = fieldToObjects(sql, FBrandModel.class);
        return brands;
    }

    public ArrayList<FBrandModel> readBrandAvailibilityCompetitor(){
        ArrayList<FBrandModel> brands = new ArrayList<>();
        // Same shape as the query above, but the product code is matched against FPCKOMPT.PCODE
        // instead of FPCKOMPT.KODE.
        String sql = "SELECT FBRAND.* FROM FMASTER" +
                " INNER JOIN FBRAND ON FBRAND.BRAND = FMASTER.BRAND" +
                " INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE" +
                " GROUP BY FBRAND.BRAND";
        brands = fieldToObjects(sql, FBrandModel.class);
        return brands;
    }

    public FBrandModel read(String brand){
        FBrandModel item = new FBrandModel();
        String sql =
                "SELECT * FROM FBRAND WHERE BRAND = "+quote(brand);
        item = fieldToObject(sql, FBrandModel.class);
        return item;
    }

    @Override
    public ArrayList<FBrandModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FBrandModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
