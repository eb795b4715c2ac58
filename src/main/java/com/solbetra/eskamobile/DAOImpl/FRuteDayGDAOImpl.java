/*
 * Reads route-day rows from FRUTE_DAY_G for a single date through readAll(tgl). The other BaseDAO
 * methods return fixed values and build no query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FRuteDayGModel;

import java.util.ArrayList;

public class FRuteDayGDAOImpl extends BaseDAOImpl implements BaseDAO<FRuteDayGModel> {

    public FRuteDayGDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FRuteDayGModel> readAll() {
        return null;
    }

    public ArrayList<FRuteDayGModel> readAll(String tgl) {
        ArrayList<FRuteDayGModel> object = new ArrayList<>();

        // Returns every row whose TGL equals tgl exactly, and an empty result when no row carries
        // that date.
        String query = "SELECT * FROM FRUTE_DAY_G WHERE TGL = '" + tgl + "'";
        return fieldToObjects(query, FRuteDayGModel.class);
    }

    @Override
    public boolean insert(FRuteDayGModel model) {
        return false;
    }

    @Override
    public boolean update(FRuteDayGModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
