/*
 * Reads warehouse rows from FGUDANG_BRANCH in three ways: all rows, one row by WHID, or the
 * warehouses mapped to a given product together with their distributor name. Each query is SQL
 * handed to inherited BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGudangBranchModel;
import com.solbetra.eskamobile.Object.WarehouseDistidMAObject;

import java.util.ArrayList;

public class FGudangBranchDAOImpl extends BaseDAOImpl implements BaseDAO<FGudangBranchModel> {

    public FGudangBranchDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FGudangBranchModel> readAll() {
        ArrayList<FGudangBranchModel> fGudangBranchModels = new ArrayList<>();

        String sql = "SELECT * FROM FGUDANG_BRANCH";

        fGudangBranchModels = fieldToObjects(sql, FGudangBranchModel.class);

        return fGudangBranchModels;
    }

    /**
     * Finds the warehouses listed for pCode in FMAPPING_PROD_WAREHOUSE and returns each with its
     * distributor name from FBRANCH_MA, matched on DISTID_MA. The INNER JOIN leaves out any
     * warehouse whose DISTID_MA has no FBRANCH_MA row. Rows are mapped onto
     * WarehouseDistidMAObject rather than FGudangBranchModel because they carry the joined
     * DISTNAME column.
     */
    public ArrayList<WarehouseDistidMAObject> readAllAvailableDist(String pCode, String DistidMA) {
        ArrayList<WarehouseDistidMAObject> fGudangBranchModels = new ArrayList<>();

        String sql = "SELECT FGUDANG_BRANCH.DISTID, FGUDANG_BRANCH.WHID, FGUDANG_BRANCH.DISTID_MA, FGUDANG_BRANCH.WHNAME, FBRANCH_MA.DISTNAME FROM FGUDANG_BRANCH " +
                "INNER JOIN FBRANCH_MA ON FBRANCH_MA.DISTID_MA = FGUDANG_BRANCH.DISTID_MA " +
                "WHERE WHID IN (SELECT WAREHOUSE FROM FMAPPING_PROD_WAREHOUSE WHERE PCODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(pCode)) + ")";


        fGudangBranchModels = fieldToObjects(sql, WarehouseDistidMAObject.class);

        return fGudangBranchModels;
    }

    /**
     * WHID is embedded as an escaped, quoted string literal, so a null WHID becomes the text null
     * rather than SQL NULL.
     */
    public FGudangBranchModel read(String WHID) {
        FGudangBranchModel fGudangBranchModel = new FGudangBranchModel();

        String sql = "SELECT * FROM FGUDANG_BRANCH WHERE WHID = " + DatabaseUtils.sqlEscapeString(String.valueOf(WHID));

        fGudangBranchModel = fieldToObject(sql, FGudangBranchModel.class);

        return fGudangBranchModel;
    }

    @Override
    public boolean insert(FGudangBranchModel model) {
        return false;
    }

    @Override
    public boolean update(FGudangBranchModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
