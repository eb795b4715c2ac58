/*
 * Looks up a single FDISC_H row by KODE and maps it to an FDiscHModel through fieldToObject. The
 * BaseDAO overrides run no SQL, and readAll returns null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDiscHModel;

import java.util.ArrayList;

public class FDiscHDAOImpl extends BaseDAOImpl implements BaseDAO<FDiscHModel> {

    public FDiscHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDiscHModel model) {
        return false;
    }

    @Override
    public boolean update(FDiscHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDiscHModel> readAll() {
        return null;
    }

    public FDiscHModel read(String kode) {
        FDiscHModel model = new FDiscHModel();
        // KODE is compared as quoted text, and one model is built from the result.
        String sql = "SELECT * FROM FDISC_H WHERE KODE  = '" + kode + "'";

        return fieldToObject(sql, FDiscHModel.class);
    }
}
