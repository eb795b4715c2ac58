/*
 * Reads flavour records from FFLAVOUR. It reads the table directly, or joins through FMASTER or
 * FMASTER_PRC to list only the flavours, matched by MG2 code, used by products of a given line and
 * brand or by products linked through FPCKOMPT. Lists come from the base class's fieldToObjects
 * and single records from fieldToObject, each mapped into FFlavourModel.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FFlavourModel;

import java.util.ArrayList;

public class FFlavourDAOImpl extends BaseDAOImpl implements BaseDAO<FFlavourModel> {
    public FFlavourDAOImpl(Context context) {
        super(context);
    }

    private static String esc(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public boolean insert(FFlavourModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FFlavourModel pModel) {
        return false;
    }

    @Override
    public ArrayList<FFlavourModel> readAll() {
        ArrayList<FFlavourModel> items = new ArrayList<>();
        items = fieldToObjects("SELECT * FROM FFLAVOUR", FFlavourModel.class);
        return items;
    }

    public ArrayList<FFlavourModel> readFlavourDistributorList(String prlin, String brand) {
        ArrayList<FFlavourModel> items = new ArrayList<>();
        // Joins the products of the given PRLIN and BRAND to their flavour through MG2 =
        // FFLAVOUR.KODE. GROUP BY MG2 collapses products that share a flavour into one row, so ten
        // products with two flavours yield two entries. The FBRAND join keeps only products whose
        // brand exists in FBRAND.
        String sql = "SELECT FFLAVOUR.KODE, FFLAVOUR.KETERANGAN FROM FMASTER INNER JOIN FBRAND ON FBRAND.BRAND = FMASTER.BRAND INNER JOIN FFLAVOUR ON FFLAVOUR.KODE = FMASTER.MG2 WHERE FMASTER.PRLIN = '" + esc(prlin) + "' AND FMASTER.BRAND = '" + esc(brand) + "' GROUP BY FMASTER.MG2";
        items = fieldToObjects(sql, FFlavourModel.class);
        return items;
    }

    public ArrayList<FFlavourModel> readFlavourPrincipleList(String prlin, String brand) {
        ArrayList<FFlavourModel> items = new ArrayList<>();
        // Runs the same lookup as readFlavourDistributorList but against FMASTER_PRC, so the list
        // reflects that table's products instead of FMASTER's.
        String sql = "SELECT FFLAVOUR.KODE, FFLAVOUR.KETERANGAN FROM FMASTER_PRC INNER JOIN FBRAND ON FBRAND.BRAND = FMASTER_PRC.BRAND INNER JOIN FFLAVOUR ON FFLAVOUR.KODE = FMASTER_PRC.MG2 WHERE FMASTER_PRC.PRLIN = '" + esc(prlin) + "' AND FMASTER_PRC.BRAND = '" + esc(brand) + "' GROUP BY FMASTER_PRC.MG2";
        items = fieldToObjects(sql, FFlavourModel.class);
        return items;
    }

    public ArrayList<FFlavourModel> readAllPrinciple() {
        ArrayList<FFlavourModel> items = new ArrayList<>();
        // Keeps the flavours of FMASTER products whose PCODE appears as FPCKOMPT.KODE, with one
        // row per flavour code.
        String sql = "SELECT FFLAVOUR.* FROM FMASTER INNER JOIN FPCKOMPT ON FPCKOMPT.KODE = FMASTER.PCODE INNER JOIN FFLAVOUR ON FMASTER.MG2 = FFLAVOUR.KODE GROUP BY FFLAVOUR.KODE";
        items = fieldToObjects(sql, FFlavourModel.class);
        return items;
    }

    public ArrayList<FFlavourModel> readAllCompetitor() {
        ArrayList<FFlavourModel> items = new ArrayList<>();
        // Differs from readAllPrinciple only in the join column: products are matched on
        // FPCKOMPT.PCODE instead of FPCKOMPT.KODE.
        String sql = "SELECT FFLAVOUR.* FROM FMASTER INNER JOIN FPCKOMPT ON FPCKOMPT.PCODE = FMASTER.PCODE INNER JOIN FFLAVOUR ON FMASTER.MG2 = FFLAVOUR.KODE GROUP BY FFLAVOUR.KODE";
        items = fieldToObjects(sql, FFlavourModel.class);
        return items;
    }

    public FFlavourModel read(String kode) {
        FFlavourModel mdl = new FFlavourModel();
        // Exact match on KODE, with apostrophes doubled by esc.
        String sql = "SELECT * FROM FFLAVOUR WHERE KODE = '" + esc(kode) + "'";
        mdl = fieldToObject(sql, FFlavourModel.class);
        return mdl;
    }

}
