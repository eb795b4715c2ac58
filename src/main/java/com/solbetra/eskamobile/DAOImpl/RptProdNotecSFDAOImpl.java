/*
 * Manages RPT_PROD_NOTEC_SF rows, each keyed by customer and ID_SF, and tracks their send state in
 * FLAG_KIRIM. readReasonNotSendList picks rows whose flag is not 'K' and whose customer has
 * ST_VISIT 'S' in FRUTE. updateFlagKirim rewrites the flag on rows not yet marked 'K'. Other
 * methods look up, check or delete rows by CUSTNO, optionally narrowed by ID_SF or REASON_ID.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptProdNotecSFModel;

import java.util.ArrayList;

public class RptProdNotecSFDAOImpl extends BaseDAOImpl implements BaseDAO<RptProdNotecSFModel> {
    public RptProdNotecSFDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptProdNotecSFModel> readAll() {
        return fieldToObjects("SELECT * FROM RPT_PROD_NOTEC_SF", RptProdNotecSFModel.class);
    }

    @Override
    public boolean insert(RptProdNotecSFModel model) {
        String query = createInsertQuery(model, RptProdNotecSFModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptProdNotecSFModel model) {
        // The two key columns pair by position with their getter values.
        String wayValue[] = {"CUSTNO", "ID_SF"};
        Object condition[] = {model.getCUSTNO(), model.getID_SF()};
        String query = createUpdateQuery(model, RptProdNotecSFModel.class, wayValue, condition);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        return false;
    }


    public ArrayList<RptProdNotecSFModel> readReason(String custno, String reason){
        ArrayList<RptProdNotecSFModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_PROD_NOTEC_SF WHERE CUSTNO = '"+custno+"' AND REASON_ID = '"+reason+"'";
        modelArrayList = fieldToObjects(query, RptProdNotecSFModel.class);
        return modelArrayList;
    }
    public ArrayList<RptProdNotecSFModel> readReasonNotSendList(){
        ArrayList<RptProdNotecSFModel> modelArrayList = new ArrayList<>();
        // SELECT * returns the columns of both joined tables. A row with a NULL FLAG_KIRIM fails
        // the <> 'K' test in SQL and is left out, as is a row whose customer has no FRUTE entry.
        String query = "SELECT * FROM RPT_PROD_NOTEC_SF " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = RPT_PROD_NOTEC_SF.CUSTNO " +
                "WHERE RPT_PROD_NOTEC_SF.FLAG_KIRIM <> 'K' AND FRUTE.ST_VISIT = 'S'";
        modelArrayList = fieldToObjects(query, RptProdNotecSFModel.class);
        return modelArrayList;
    }

    public boolean updateFlagKirim(String flagKirim){
        // Touches every row whose flag is not 'K' without the FRUTE visit filter used when
        // reading, so rows that readReasonNotSendList skipped are rewritten too. Rows with a NULL
        // flag stay unchanged.
        String query = "UPDATE RPT_PROD_NOTEC_SF SET FLAG_KIRIM = '"+flagKirim+"' WHERE " +
                "FLAG_KIRIM <> 'K'";
        return runSQL(query);
    }

    public boolean isExist(String custno){
        String query = "SELECT * FROM RPT_PROD_NOTEC_SF WHERE CUSTNO = '"+custno+"'";
        return runSQLExist(query);
    }
    /**
     * Same check narrowed to one ID_SF, matching the two columns that update keys on.
     */
    public boolean isExist(String custno, String idSf){
        String query = "SELECT * FROM RPT_PROD_NOTEC_SF WHERE CUSTNO = '"+custno+"' AND ID_SF = '"+idSf+"' ";
        return runSQLExist(query);
    }

    /**
     * Deletes all rows of one customer, whatever their ID_SF or REASON_ID.
     */
    public boolean delete(String custno){
        String query = "DELETE FROM RPT_PROD_NOTEC_SF WHERE CUSTNO = '"+custno+"'";
        return runSQL(query);
    }
}
