/*
 * Reads FPLANOGRAM_D detail rows as FPlanogramDModel objects, either by KODE_HEADER (optionally
 * narrowed by GROUPOUT) or by a single KODE. Each query is assembled from literals escaped by
 * quote and handed with the model class to the inherited fieldToObjects or fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPlanogramDModel;

import java.util.ArrayList;

public class FPlanogramDDAOImpl extends BaseDAOImpl implements BaseDAO<FPlanogramDModel> {

    public FPlanogramDDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString quotes the value and doubles any embedded single quote, so the value cannot
     * close the literal early. Null arrives as the literal 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPlanogramDModel object) {
        return false;
    }

    @Override
    public boolean update(FPlanogramDModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FPlanogramDModel> readAll(String kodeHeader){
        ArrayList<FPlanogramDModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANOGRAM_D WHERE KODE_HEADER = " + quote(kodeHeader), FPlanogramDModel.class);
    }

    /**
     * Both conditions must hold, so a row under the right header but with another GROUPOUT is left
     * out.
     */
    public ArrayList<FPlanogramDModel> readAll(String kodeHeader, String groupOut){
        ArrayList<FPlanogramDModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANOGRAM_D WHERE KODE_HEADER = " + quote(kodeHeader) + " AND GROUPOUT = " + quote(groupOut), FPlanogramDModel.class);
    }

    public FPlanogramDModel read(String kode){
        FPlanogramDModel list = new FPlanogramDModel();
        return fieldToObject("SELECT * FROM FPLANOGRAM_D WHERE KODE = " + quote(kode), FPlanogramDModel.class);
    }

    @Override
    public ArrayList<FPlanogramDModel> readAll() {
        return null;
    }
}
