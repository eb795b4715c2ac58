/*
 * Stores and queries survey rows of the RPT_SFA_SURVEY_SF table. Result rows are mapped onto
 * RptSfaSurveySFModel through the inherited fieldToObjects and fieldToObject helpers, and writes
 * go through runSQL. Lookups key on customer number, document number or serial number, and every
 * string key passes through escape before it is spliced into the SQL text. The class holds no
 * fields, so each call builds and runs one statement on its own.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;

import java.util.ArrayList;

public class RptSfaSurveySFDAOImpl extends BaseDAOImpl implements BaseDAO<RptSfaSurveySFModel> {

    public RptSfaSurveySFDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<RptSfaSurveySFModel> readAll() {
        ArrayList<RptSfaSurveySFModel> listHeader = new ArrayList<>();
        listHeader = fieldToObjects("SELECT * FROM RPT_SFA_SURVEY_SF", RptSfaSurveySFModel.class);
        return listHeader;
    }

    @Override
    public boolean insert(RptSfaSurveySFModel app) {
        // Builds the INSERT from the model and its class with createInsertQuery, then returns
        // runSQL's success flag.
        return runSQL(createInsertQuery(app, RptSfaSurveySFModel.class));
    }

    @Override
    public boolean update(RptSfaSurveySFModel app) {
        return false;
    }

    @Override
    public boolean delete() {
        // Clears the whole table; the String overload below removes only one serial number.
        return runSQL("DELETE FROM RPT_SFA_SURVEY_SF");
    }

    public ArrayList<RptSfaSurveySFModel> readAll(String custNo) {
        ArrayList<RptSfaSurveySFModel> listHeader = new ArrayList<>();
        // A null custNo reaches the SQL as the bare text null, because escape passes null through
        // and concatenation prints it.
        listHeader = fieldToObjects("SELECT * FROM RPT_SFA_SURVEY_SF WHERE CUSTNO = '" + escape(custNo) + "'", RptSfaSurveySFModel.class);
        return listHeader;
    }

    public ArrayList<RptSfaSurveySFModel> readAllDocno(String docno) {
        ArrayList<RptSfaSurveySFModel> listHeader = new ArrayList<>();
        listHeader = fieldToObjects("SELECT * FROM RPT_SFA_SURVEY_SF WHERE DOCNO = '" + escape(docno) + "'", RptSfaSurveySFModel.class);
        return listHeader;
    }

    public boolean delete(String serialNumber) {
        // A key such as A'1 is sent as 'A''1', so it still matches the stored A'1.
        return runSQL("DELETE FROM RPT_SFA_SURVEY_SF WHERE SERIALNUMBER = '" + escape(serialNumber) + "' ");
    }

    public boolean isExist(String serialNumber) {
        // True when at least one row carries this serial number, as runSQLExist judges the SELECT.
        return runSQLExist("SELECT * FROM RPT_SFA_SURVEY_SF WHERE SERIALNUMBER = '" + escape(serialNumber) + "' ");
    }

    public int getSeq(String serialNumber) {
        // Reads SEQ from the row with this serial number. A SEQ of 0 returns 0, and any other
        // value is returned as read.
        RptSfaSurveySFModel headerModel = fieldToObject("SELECT * FROM RPT_SFA_SURVEY_SF WHERE SERIALNUMBER = '" + escape(serialNumber) + "' ", RptSfaSurveySFModel.class);
        return headerModel.getSEQ() != 0 ? headerModel.getSEQ() : 0;
    }
}
