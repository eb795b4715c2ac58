/*
 * Lists incentive periods from FINSENTIF_PERIOD that at least one rule in FINSENTIF_MAP refers to,
 * mapping rows through the inherited fieldToObjects helper.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifPeriodModel;

import java.util.ArrayList;

public class FInsentifPeriodDAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifPeriodModel> {
    public FInsentifPeriodDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FInsentifPeriodModel model) {
        return false;
    }

    @Override
    public boolean update(FInsentifPeriodModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FInsentifPeriodModel> readAll() {
        return null;
    }

    public ArrayList<FInsentifPeriodModel> readAllAvailabale(){
        ArrayList<FInsentifPeriodModel> list = new ArrayList<>();
        // The IN subquery keeps only periods whose ID appears as an ID_PERIOD in the map. A period
        // used by many rules still comes back once, since each FINSENTIF_PERIOD row is tested
        // once.
        list = fieldToObjects("SELECT * FROM FINSENTIF_PERIOD WHERE ID IN (SELECT ID_PERIOD FROM FINSENTIF_MAP)", FInsentifPeriodModel.class);
        return list;
    }
}
