/*
 * Manages the IM_PRD_MASTER_BUNDLING table, and unlike the lookup DAOs it also writes. insert runs
 * the statement that createInsertQuery builds from a model, and delete clears the table. The read
 * methods return all bundling rows, one row per bundled product joined with FMASTER, or the rows
 * for one bundling code. Reads go through fieldToObjects and writes through runSQL, all from
 * BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;

import java.util.ArrayList;

public class ImPrdMasterBundlingDAOImpl extends BaseDAOImpl implements BaseDAO<ImPrdMasterBundlingModel> {
    public ImPrdMasterBundlingDAOImpl(Context pContext) {
        super(pContext);
    }

    /**
     * Escapes with sqlEscapeString after String.valueOf, so null is sent as the quoted text null.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<ImPrdMasterBundlingModel> readAll(){
        ArrayList<ImPrdMasterBundlingModel> object = new ArrayList<>();
        return object = fieldToObjects("SELECT * FROM IM_PRD_MASTER_BUNDLING",ImPrdMasterBundlingModel.class);
    }
    public ArrayList<ImPrdMasterBundlingModel> readAllBundle(){
        ArrayList<ImPrdMasterBundlingModel> object = new ArrayList<>();
        // Joins FMASTER to the bundling rows on PCODE = PRMB_PRD_BUNDLING_CODE and groups by
        // PCODE, so SQLite returns one row per bundled product code. The ungrouped columns in that
        // row come from one of the grouped rows. A bundling code with no FMASTER entry is dropped
        // by the join.
        return object = fieldToObjects("SELECT * FROM FMASTER, IM_PRD_MASTER_BUNDLING WHERE " +
                "FMASTER.PCODE = IM_PRD_MASTER_BUNDLING.PRMB_PRD_BUNDLING_CODE " +
                "GROUP BY FMASTER.PCODE",ImPrdMasterBundlingModel.class);
    }

    @Override
    public boolean insert(ImPrdMasterBundlingModel pModel) {
        // The statement is built from the model's values by createInsertQuery and then executed by
        // runSQL, which provides the boolean result.
        return runSQL(createInsertQuery(pModel,ImPrdMasterBundlingModel.class));
    }

    public boolean delete(){
        // There is no WHERE clause, so every bundling row is removed.
        return runSQL("DELETE FROM IM_PRD_MASTER_BUNDLING");
    }

    public ArrayList<ImPrdMasterBundlingModel> readBundleProducts(String value){
        ArrayList<ImPrdMasterBundlingModel> object = new ArrayList<>();
        // Returns all rows sharing the given bundling code. An unknown code gives whatever
        // fieldToObjects returns for no rows.
        return object = fieldToObjects("SELECT * FROM IM_PRD_MASTER_BUNDLING WHERE " +
                "PRMB_PRD_BUNDLING_CODE = " + quote(value) + " ", ImPrdMasterBundlingModel.class);
    }

    @Override
    public boolean update(ImPrdMasterBundlingModel pModel) {
        return false;
    }
}
