/*
 * Handles SFA_SHELVING_QTY_DISC_D with the same kinds of queries as the shelving discount detail
 * table: full-table read, insert and delete via BaseDAOImpl, reads and deletes keyed by document
 * number and product code, and an existence check by discount id. String filters are escaped and
 * joined into quoted SQL literals before fieldToObjects or runSQL run them.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;

import java.util.ArrayList;

public class SfaShelvingQtyDiscDDAOImpl extends BaseDAOImpl implements BaseDAO<SfaShelvingQtyDiscDModel> {

    public SfaShelvingQtyDiscDDAOImpl(Context context){
        super(context);
    }

    /**
     * String.valueOf turns null into the text null, and replace doubles quotes, so ab'c becomes
     * ab''c.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<SfaShelvingQtyDiscDModel> readAll() {
        ArrayList<SfaShelvingQtyDiscDModel> result = new ArrayList<SfaShelvingQtyDiscDModel>();
        String query = "SELECT * FROM SFA_SHELVING_QTY_DISC_D";
        result = fieldToObjects(query, SfaShelvingQtyDiscDModel.class);
        return result;
    }

    @Override
    public boolean insert(SfaShelvingQtyDiscDModel model) {
        boolean result = false;
        String query = createInsertQuery(model, SfaShelvingQtyDiscDModel.class);
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean delete() {
        boolean result = false;
        String query = "DELETE FROM SFA_SHELVING_QTY_DISC_D";
        result = runSQL(query);
        return result;
    }

    public ArrayList<SfaShelvingQtyDiscDModel> readAll(String sfaDocNo) {
        ArrayList<SfaShelvingQtyDiscDModel> result = new ArrayList<SfaShelvingQtyDiscDModel>();
        String query = "SELECT * FROM SFA_SHELVING_QTY_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"'";
        result = fieldToObjects(query, SfaShelvingQtyDiscDModel.class);
        return result;
    }

    public ArrayList<SfaShelvingQtyDiscDModel> readAll(String sfaDocNo, String sfaDiscPcode) {
        ArrayList<SfaShelvingQtyDiscDModel> result = new ArrayList<SfaShelvingQtyDiscDModel>();
        // Narrows to a single product code within one document; the same product code under
        // another document is not returned.
        String query = "SELECT * FROM SFA_SHELVING_QTY_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' AND SFA_DISC_PCODE = '"+escape(sfaDiscPcode)+"'";
        result = fieldToObjects(query, SfaShelvingQtyDiscDModel.class);
        return result;
    }

    public boolean exist(String sfaDiscId) {
        boolean result = false;
        // The discount id is the only filter, so rows from any document count.
        String query = "SELECT * FROM SFA_SHELVING_QTY_DISC_D WHERE SFA_DISC_ID = '"+escape(sfaDiscId)+"'";
        result = runSQLExist(query);
        return result;
    }

    public boolean delete(String sfaDocNo, String sfaDiscPcode) {
        boolean result = false;
        // Matches exactly the rows that readAll(sfaDocNo, sfaDiscPcode) reads, so it clears one
        // product code of one document.
        String query = "DELETE FROM SFA_SHELVING_QTY_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' AND SFA_DISC_PCODE = '"+escape(sfaDiscPcode)+"'";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean update(SfaShelvingQtyDiscDModel model) {
        return false;
    }
}
