/*
 * Looks up kabupaten rows in FKABUPATEN by province, by id or by keyword. The table is only read
 * here: insert, update and delete return false, and readAll() returns null without querying.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKabupatenModel;

import java.util.ArrayList;

public class FKabupatenDAOImpl extends BaseDAOImpl implements BaseDAO<FKabupatenModel> {

    public FKabupatenDAOImpl(Context context)
    {
        super(context);
    }

    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FKabupatenModel> readAll() {
        return null;
    }

    public ArrayList<FKabupatenModel> readAll(String keyword, String provinsi_id) {
        ArrayList<FKabupatenModel> result = new ArrayList<FKabupatenModel>();

        // The parentheses keep the province filter on both LIKE branches; without them AND binds
        // first, and a name match from any province would pass. Only quotes are escaped, so % or _
        // in keyword still act as wildcards, and a null keyword searches for the text null.
        String SQL = "SELECT * FROM FKABUPATEN WHERE PROVINSI_ID =" + sqlLiteral(provinsi_id) + " AND (KABUPATEN_ID LIKE " + sqlLiteral("%" + keyword + "%") + " OR KABUPATEN_NAME LIKE " + sqlLiteral("%" + keyword + "%") + ") ";
        result = fieldToObjectsWithKeyword(SQL, FKabupatenModel.class);

        return result;
    }

    @Override
    public boolean insert(FKabupatenModel data) {
        return false;
    }

    @Override
    public boolean update(FKabupatenModel data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FKabupatenModel> readList(String provinsi_id) {
        ArrayList<FKabupatenModel> result = new ArrayList<FKabupatenModel>();

        String SQL = "SELECT * FROM FKABUPATEN WHERE PROVINSI_ID = " + sqlLiteral(provinsi_id);
        result = fieldToObjects(SQL, FKabupatenModel.class);

        return result;
    }

    public FKabupatenModel read(String provinsi_id, String kabupaten_id) {
        FKabupatenModel result = new FKabupatenModel();

        String SQL = "SELECT * FROM FKABUPATEN WHERE PROVINSI_ID = " + sqlLiteral(provinsi_id) + " AND KABUPATEN_ID = " + sqlLiteral(kabupaten_id);
        result = fieldToObject(SQL, FKabupatenModel.class);

        return result;
    }

    public FKabupatenModel readById(String kabupaten_id) {
        FKabupatenModel result = new FKabupatenModel();

        // Matches on KABUPATEN_ID alone, unlike read, so an id used in several provinces can match
        // more than one row.
        String SQL = "SELECT * FROM FKABUPATEN WHERE KABUPATEN_ID = " + sqlLiteral(kabupaten_id);
        result = fieldToObject(SQL, FKabupatenModel.class);

        return result;
    }

    public boolean exist() {
        String SQL = "SELECT * FROM FKABUPATEN";
        return runSQLExist(SQL);
    }
}
