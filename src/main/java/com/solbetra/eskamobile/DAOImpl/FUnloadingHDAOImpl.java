/*
 * Holds FUNLOADING_H header rows and the state written onto them: a FLAG code, a signature and a
 * note. The flag, signature and note updates carry no WHERE clause, so each rewrites every header
 * row at once. Insert and update go through the inherited query builders, with update keyed by
 * TGL_STOCK and DOCNO. readFinishUnloading finds a row only once FLAG is 'A', which updateSend
 * sets, and read shares its signature filter with isExistSign.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FUnloadingHModel;

import java.util.ArrayList;

public class FUnloadingHDAOImpl extends BaseDAOImpl implements BaseDAO<FUnloadingHModel> {

    public FUnloadingHDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FUnloadingHModel> readAll() {
        ArrayList<FUnloadingHModel> model = new ArrayList<>();
        model = fieldToObjects("SELECT * FROM FUNLOADING_H", FUnloadingHModel.class);
        return model;
    }

    @Override
    public boolean insert(FUnloadingHModel model) {
        return runSQL(createInsertQuery(model, FUnloadingHModel.class));
    }

    @Override
    public boolean update(FUnloadingHModel model) {
        String whereClauses[] = {"TGL_STOCK", "DOCNO"};
        // Values are taken from the model and paired by position with the key columns above.
        Object whereValues[] = {model.getTGL_STOCK(), model.getDOCNO()};
        return runSQL(createUpdateQuery(model, FUnloadingHModel.class, whereClauses, whereValues));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FUNLOADING_H");
    }

    public ArrayList<FUnloadingHModel> readAll(int start, int limit) {
        ArrayList<FUnloadingHModel> model = new ArrayList<>();
        // Rows start after the first start rows and number at most limit; no ORDER BY is given.
        model = fieldToObjects("SELECT * FROM FUNLOADING_H LIMIT "+start+", "+limit, FUnloadingHModel.class);
        return model;
    }

    public FUnloadingHModel read() {
        FUnloadingHModel model = new FUnloadingHModel();
        // Uses the same condition as isExistSign, so both look at rows with a non-NULL, non-empty
        // signature.
        model = fieldToObject("SELECT * FROM FUNLOADING_H WHERE SIGNATURE IS NOT NULL AND SIGNATURE <> ''", FUnloadingHModel.class);
        return model;
    }

    public FUnloadingHModel readFinishUnloading() {
        FUnloadingHModel model = new FUnloadingHModel();
        model = fieldToObject("SELECT * FROM FUNLOADING_H WHERE FLAG = 'A'", FUnloadingHModel.class);
        return model;
    }

    public boolean updateSend() {
        // Each of the three flag writes overwrites the previous value, so after updateSended or
        // updateSending, readFinishUnloading no longer finds a row with 'A'.
        return runSQL("UPDATE FUNLOADING_H SET FLAG = 'A'");
    }

    public boolean updateSended() {
        return runSQL("UPDATE FUNLOADING_H SET FLAG = 'K'");
    }

    public boolean updateSending() {
        return runSQL("UPDATE FUNLOADING_H SET FLAG = 'P'");
    }

    public boolean updateSignature(String signature) {
        // A null signature is stored as the text null, which still passes the signature checks in
        // read and isExistSign.
        return runSQL("UPDATE FUNLOADING_H SET SIGNATURE = '" + escape(signature) + "'");
    }

    public boolean updateNote(String note) {
        return runSQL("UPDATE FUNLOADING_H SET NOTE = '" + escape(note) + "'");
    }

    public boolean isExistSign() {
        return runSQLExist("SELECT * FROM FUNLOADING_H WHERE SIGNATURE IS NOT NULL AND SIGNATURE <> ''");
    }
}
