/*
 * Reads and pages a customer's units in FMASTER_POPULASI and updates one by its key. insert and
 * delete write nothing and return false, so only rows already present change.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;

import java.util.ArrayList;

/**
 * FMASTER_POPULASI lists the units (trucks) a customer runs, keyed by CUSTNO, PCODE, TRUCKTYPE and
 * MATERIAL_SN; the salesman updates whether a unit is still active.
 */
public class FMasterPopulasiDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterPopulasiModel> {

    public FMasterPopulasiDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMasterPopulasiModel model) {
        return false;
    }

    @Override
    public boolean update(FMasterPopulasiModel model) {
        // The four key columns select the row to change, and the model's own values for those
        // columns bind the WHERE.
        return runSQL(createUpdateQuery(model, FMasterPopulasiModel.class,
                new String[]{"CUSTNO", "PCODE", "TRUCKTYPE", "MATERIAL_SN"},
                new Object[]{model.getCUSTNO(), model.getPCODE(), model.getTRUCKTYPE(), model.getMATERIAL_SN()}));
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMasterPopulasiModel> readAll() {
        return fieldToObjects("SELECT * FROM FMASTER_POPULASI", FMasterPopulasiModel.class);
    }

    /**
     * One page of the customer's units: rows offset to offset + limit - 1.
     */
    public ArrayList<FMasterPopulasiModel> readAll(String custno, int offset, int limit) {
        // SQLite reads LIMIT a, b as offset a and then count b. Offset 20 with limit 10 gives rows
        // 20 to 29 of the customer's units. The fixed order by TRUCKTYPE then MATERIAL_SN keeps
        // each page stable between calls.
        return fieldToObjects("SELECT * FROM FMASTER_POPULASI WHERE CUSTNO = ? ORDER BY TRUCKTYPE, MATERIAL_SN LIMIT ?, ?",
                new String[]{custno, String.valueOf(offset), String.valueOf(limit)}, FMasterPopulasiModel.class);
    }

    public FMasterPopulasiModel read(String custno, String materialSn, String truckType) {
        // Matches three of the four key columns; PCODE plays no part in this lookup.
        return fieldToObject("SELECT * FROM FMASTER_POPULASI WHERE CUSTNO = ? AND MATERIAL_SN = ? AND TRUCKTYPE = ?",
                new String[]{custno, materialSn, truckType}, FMasterPopulasiModel.class);
    }
}
