/*
 * Looks up FMASTER_CATALOG rows for one PCODE and maps them to FMasterCatalogModel objects through
 * the inherited fieldToObjects. The no-argument readAll returns null rather than a list, and
 * insert, update and delete return false, so only readAll(String) reads the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterCatalogModel;

import java.util.ArrayList;

public class FMasterCatalogDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterCatalogModel> {
    public FMasterCatalogDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FMasterCatalogModel> readAll() {
        return null;
    }

    public ArrayList<FMasterCatalogModel> readAll(String pcode) {
        ArrayList<FMasterCatalogModel> listFMasterCat = new ArrayList<>();
        // Double single quotes so the code stays inside its SQL string literal
        String safePcode = pcode == null ? null : pcode.replace("'", "''");
        // For example, the pcode A'1 is written as 'A''1'. A null pcode is placed in the query as
        // the text null.
        String sql = "SELECT * FROM FMASTER_CATALOG WHERE PCODE = '" + safePcode + "'";
        listFMasterCat = fieldToObjects(sql, FMasterCatalogModel.class);
        return listFMasterCat;
    }

    @Override
    public boolean insert(FMasterCatalogModel fMasterCatalogModel) {
        return false;
    }

    @Override
    public boolean update(FMasterCatalogModel fMasterCatalogModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
