/*
 * Reads the reason entries of type POP from FREASON_VISPOP through the two readPopList overloads.
 * The remaining BaseDAO methods return fixed values and build no query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonVispopModel;

import java.util.ArrayList;

public class FReasonVispopDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonVispopModel> {

    public FReasonVispopDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FReasonVispopModel> readAll() {
        return null;
    }

    public ArrayList<FReasonVispopModel> readPopList() {
        ArrayList<FReasonVispopModel> object = new ArrayList<>();

        // DISTINCT over only the listed columns merges rows that differ just in other columns,
        // such as TYPEOUT. An entry filed under several TYPEOUT values therefore comes back once.
        String query = "SELECT DISTINCT KODE, KET, CAP, SIG, BAR, CAP_ADDITIONAL, FLAG_MANDATORY, FLAG_SEQ, FLAG_FT " +
                "FROM FREASON_VISPOP " +
                "WHERE TYPE = 'POP'";
        return fieldToObjects(query, FReasonVispopModel.class);
    }

    public ArrayList<FReasonVispopModel> readPopList(String typeOut) {
        ArrayList<FReasonVispopModel> object = new ArrayList<>();

        // Returns all columns and narrows by TYPEOUT as well as TYPE, so each row appears once per
        // matching record rather than being merged.
        String query = "SELECT * FROM FREASON_VISPOP " +
                "WHERE TYPEOUT = '" + typeOut + "' " +
                "AND TYPE = 'POP'";
        return fieldToObjects(query, FReasonVispopModel.class);
    }

    @Override
    public boolean insert(FReasonVispopModel model) {
        return false;
    }

    @Override
    public boolean update(FReasonVispopModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
