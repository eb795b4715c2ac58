/*
 * Reads rows from the FKECAMATAN table and hands each SQL string with FKecamatanModel.class to
 * inherited BaseDAOImpl helpers that turn the result into model objects. The list, single-row and
 * keyword reads are all scoped by KABUPATEN_ID, KECAMATAN_ID or both, while exist looks at the
 * whole table. Only these read methods issue SQL; the BaseDAO overrides return false or null
 * without touching the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKecamatanModel;

import java.util.ArrayList;

public class FKecamatanDAOImpl extends BaseDAOImpl implements BaseDAO<FKecamatanModel> {
    public FKecamatanDAOImpl(Context context) {
        super(context);
    }

    /**
     * Keyword search inside one KABUPATEN_ID. The keyword is wrapped in % and passed through
     * DatabaseUtils.sqlEscapeString, which adds the surrounding single quotes and doubles any
     * embedded quote, so keyword ab becomes '%ab%' and matches any ID or name containing ab. An
     * empty keyword gives '%%', which matches every row of that kabupaten whose ID or name is
     * non-null.
     */
    public ArrayList<FKecamatanModel> readAll(String keyword, String kabupaten){
        ArrayList<FKecamatanModel> models = new ArrayList<>();
        String pattern  = DatabaseUtils.sqlEscapeString("%"+ keyword +"%");
        String query    = "SELECT * FROM FKECAMATAN WHERE KABUPATEN_ID ='"+ kabupaten +"'" +
                " AND (KECAMATAN_ID LIKE "+ pattern +" OR KECAMATAN_NAME LIKE "+ pattern +") ";
        models          = fieldToObjectsWithKeyword(query, FKecamatanModel.class);
        return models;
    }

    /**
     * Lists every row of one kabupaten with no keyword filter, going through fieldToObjects rather
     * than the keyword variant used by readAll.
     */
    public ArrayList<FKecamatanModel> readList(String kabupaten){
        ArrayList<FKecamatanModel> models = new ArrayList<>();
        models          = fieldToObjects("SELECT * FROM FKECAMATAN " +
                "WHERE KABUPATEN_ID = '"+ kabupaten +"'", FKecamatanModel.class);
        return models;
    }

    /**
     * Looks up one row by the pair of kabupaten and kecamatan IDs, so the same KECAMATAN_ID under
     * another kabupaten is not picked up.
     */
    public FKecamatanModel read(String kabupaten, String kecamatan){
        FKecamatanModel models = new FKecamatanModel();
        models          = fieldToObject("SELECT * FROM FKECAMATAN " +
                "WHERE KABUPATEN_ID = '"+ kabupaten +"' " +
                "AND KECAMATAN_ID = '"+ kecamatan +"'", FKecamatanModel.class);
        return models;
    }

    /**
     * Matches on KECAMATAN_ID alone, so if one ID appears under several kabupaten the helper
     * decides which row comes back.
     */
    public FKecamatanModel readById(String kecamatan){
        FKecamatanModel models = new FKecamatanModel();
        models          = fieldToObject("SELECT * FROM FKECAMATAN " +
                "WHERE KECAMATAN_ID = '"+ kecamatan +"'", FKecamatanModel.class);
        return models;
    }

    /**
     * Runs an unfiltered SELECT, so the answer concerns the table as a whole and not any one
     * kabupaten.
     */
    public boolean exist(){
        return runSQLExist("SELECT * FROM FKECAMATAN");
    }

    @Override
    public boolean insert(FKecamatanModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FKecamatanModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FKecamatanModel object) {
        return false;
    }
}
