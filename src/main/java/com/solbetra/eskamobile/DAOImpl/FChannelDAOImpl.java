/*
 * Looks up one FCHANNEL row by its KODE column and maps it into an FChannelModel through the
 * inherited fieldToObject helper; read(String) is the only method here that builds a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FChannelModel;

import java.util.ArrayList;

public class FChannelDAOImpl extends BaseDAOImpl implements BaseDAO<FChannelModel> {

    public FChannelDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FChannelModel model) {
        return false;
    }

    @Override
    public boolean update(FChannelModel model) {
        return false;
    }

    @Override
    public ArrayList<FChannelModel> readAll() {
        return null;
    }

    public FChannelModel read(String KODE){
        FChannelModel fChannelModel = new FChannelModel();
        // sqlEscapeString wraps the code in single quotes and doubles any apostrophe inside it, so
        // a KODE of A'1 becomes the literal 'A''1'.
        String sql = "SELECT * FROM FCHANNEL WHERE KODE = " + DatabaseUtils.sqlEscapeString(KODE);
        fChannelModel = fieldToObject(sql, FChannelModel.class);
        return fChannelModel;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
