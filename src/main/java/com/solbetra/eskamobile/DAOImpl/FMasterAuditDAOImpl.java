/*
 * Reads, inserts, updates and clears FMASTER_AUDIT rows, mapping each one to FMasterAuditModel.
 * Insert and update pass SQL text that createInsertQuery or createUpdateQuery builds from the
 * model to runSQL, and they return its boolean result.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterAuditModel;

import java.util.ArrayList;

public class FMasterAuditDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterAuditModel> {
    public FMasterAuditDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FMasterAuditModel> readAll() {
        ArrayList<FMasterAuditModel> listFMasterAudit = new ArrayList<>();
        String sql = "SELECT * FROM FMASTER_AUDIT";
        listFMasterAudit = fieldToObjects(sql, FMasterAuditModel.class);
        return listFMasterAudit;
    }

    @Override
    public boolean insert(FMasterAuditModel fMasterAuditModel) {
        // There is no try/catch here, so an exception from building or running the query reaches
        // the caller.
        String sql = createInsertQuery(fMasterAuditModel, FMasterAuditModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FMasterAuditModel fMasterAuditModel) {
        // PCODE and CUSTNO together pick the row to update. The names and the values are listed in
        // the same order.
        String[] arKey = new String[]{"PCODE", "CUSTNO"};
        Object[] arValue = new Object[]{fMasterAuditModel.getPCODE(), fMasterAuditModel.getCUSTNO()};
        String sql = createUpdateQuery(fMasterAuditModel, FMasterAuditModel.class, arKey, arValue);
        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        // There is no WHERE clause, so every audit row is removed.
        String sql = "DELETE FROM FMASTER_AUDIT";
        return runSQL(sql);
    }
}
