/*
 * Gives row access to SFA_SHELVING_DISC_D: whole-table read, insert and delete through the
 * BaseDAOImpl helpers, plus reads and deletes narrowed by document number and product code. Filter
 * values are written into the SQL text after escape doubles their single quotes, and
 * fieldToObjects maps the results onto SfaShelvingDiscDModel.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;

import java.util.ArrayList;

public class SfaShelvingDiscDDAOImpl extends BaseDAOImpl implements BaseDAO<SfaShelvingDiscDModel> {

    public SfaShelvingDiscDDAOImpl(Context context){
        super(context);
    }

    /**
     * Doubling quotes keeps a value inside its quoted literal; null turns into the text null
     * through String.valueOf.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<SfaShelvingDiscDModel> readAll() {
        ArrayList<SfaShelvingDiscDModel> result = new ArrayList<SfaShelvingDiscDModel>();
        String query = "SELECT * FROM SFA_SHELVING_DISC_D";
        result = fieldToObjects(query, SfaShelvingDiscDModel.class);
        return result;
    }

    @Override
    public boolean insert(SfaShelvingDiscDModel model) {
        boolean result = false;
        String query = createInsertQuery(model, SfaShelvingDiscDModel.class);
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean delete() {
        boolean result = false;
        String query = "DELETE FROM SFA_SHELVING_DISC_D";
        result = runSQL(query);
        return result;
    }

    public ArrayList<SfaShelvingDiscDModel> readAll(String sfaDocNo) {
        ArrayList<SfaShelvingDiscDModel> result = new ArrayList<SfaShelvingDiscDModel>();
        String query = "SELECT * FROM SFA_SHELVING_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"'";
        result = fieldToObjects(query, SfaShelvingDiscDModel.class);
        return result;
    }

    public ArrayList<SfaShelvingDiscDModel> readAll(String sfaDocNo, String sfaDiscPcode) {
        ArrayList<SfaShelvingDiscDModel> result = new ArrayList<SfaShelvingDiscDModel>();
        // Both conditions must hold, so this returns the rows for one product code within one
        // document.
        String query = "SELECT * FROM SFA_SHELVING_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' AND SFA_DISC_PCODE = '"+escape(sfaDiscPcode)+"'";
        result = fieldToObjects(query, SfaShelvingDiscDModel.class);
        return result;
    }

    public boolean exist(String sfaDiscId) {
        boolean result = false;
        // Filters by discount id only, with no document number, so a row from any document makes
        // the check match.
        String query = "SELECT * FROM SFA_SHELVING_DISC_D WHERE SFA_DISC_ID = '"+escape(sfaDiscId)+"'";
        result = runSQLExist(query);
        return result;
    }

    public boolean delete(String sfaDocNo, String sfaDiscPcode) {
        boolean result = false;
        // Deletes the same document and product-code set that readAll(sfaDocNo, sfaDiscPcode)
        // reads, so the two calls address the same rows.
        String query = "DELETE FROM SFA_SHELVING_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' AND SFA_DISC_PCODE = '"+escape(sfaDiscPcode)+"'";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean update(SfaShelvingDiscDModel model) {
        return false;
    }
}
