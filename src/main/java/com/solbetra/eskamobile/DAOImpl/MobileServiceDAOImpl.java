/*
 * Keeps the MOBILE_SERVICE table, one row per PARAMETER with an ACTIVE flag, through the SQL
 * helpers of BaseDAOImpl. A single row can be read or tested in two ways: by a MobileServiceEnum
 * constant, whose name is used as the PARAMETER value, or by a free code string. update writes a
 * model back to the row with the same PARAMETER. Two bulk updates switch every row on or off at
 * once.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Model.MobileServiceModel;

import java.util.ArrayList;

public class MobileServiceDAOImpl extends BaseDAOImpl implements BaseDAO<MobileServiceModel> {
    public MobileServiceDAOImpl(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean insert(MobileServiceModel model) {
        String query = createInsertQuery(model, MobileServiceModel.class);
        return runSQL(query);
    }

    @Override
    public ArrayList<MobileServiceModel> readAll() {
        ArrayList<MobileServiceModel> mobileServiceModels = new ArrayList<>();
        mobileServiceModels = fieldToObjects("SELECT * FROM MOBILE_SERVICE", MobileServiceModel.class);
        return mobileServiceModels;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MobileServiceModel model) {
        // Only PARAMETER forms the WHERE clause, so the model must carry the key of an existing
        // row; with no matching row nothing is written.
        String[] whereField = {"PARAMETER"};
        String query = createUpdateQuery(model, MobileServiceModel.class, whereField, new Object[]{model.getPARAMETER()});
        return runSQL(query);
    }

    /**
     * An enum constant name is a Java identifier and holds no quote, so it can sit between quotes
     * without escaping. The result is whatever fieldToObject maps from the matching row.
     */
    public MobileServiceModel read(MobileServiceEnum mobileServiceEnum){
        MobileServiceModel mobileServiceModel = new MobileServiceModel();
        mobileServiceModel = fieldToObject("SELECT * FROM MOBILE_SERVICE WHERE PARAMETER = '" + mobileServiceEnum.name() + "'", MobileServiceModel.class);
        return mobileServiceModel;
    }

    /**
     * Same lookup for a code that need not be an enum constant. The code is escaped and quoted
     * here, and a null code becomes the text null.
     */
    public MobileServiceModel read(String code){
        MobileServiceModel mobileServiceModel = new MobileServiceModel();
        mobileServiceModel = fieldToObject("SELECT * FROM MOBILE_SERVICE WHERE PARAMETER = " + DatabaseUtils.sqlEscapeString(String.valueOf(code)), MobileServiceModel.class);
        return mobileServiceModel;
    }

    /**
     * No WHERE clause, so every row gets ACTIVE 'Y' in a single statement.
     */
    public boolean updateActiveAll(){
        return runSQL("UPDATE MOBILE_SERVICE SET ACTIVE = 'Y'");
    }

    /**
     * Counterpart of updateActiveAll: every row gets ACTIVE 'N'.
     */
    public boolean updateDeactiveAll(){
        return runSQL("UPDATE MOBILE_SERVICE SET ACTIVE = 'N'");
    }

    /**
     * Asks runSQLExist whether any row has this constant's name as its PARAMETER.
     */
    public boolean exists(MobileServiceEnum mobileServiceEnum) {
        return runSQLExist("SELECT * FROM MOBILE_SERVICE WHERE PARAMETER = '" + mobileServiceEnum.name() + "'");
    }

    /**
     * Escaped variant for a free code; a null code is tested as the text null.
     */
    public boolean exists(String code) {
        return runSQLExist("SELECT * FROM MOBILE_SERVICE WHERE PARAMETER = " + DatabaseUtils.sqlEscapeString(String.valueOf(code)));
    }
}
