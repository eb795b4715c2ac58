/*
 * Lists the FTPR3_D5 rows of one KODE in NO order, mapping each row onto FTpr3D5Model through the
 * inherited fieldToObjects. The kode is quoted by sqlLiteral before it is placed in the query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTpr3D5Model;

import java.util.ArrayList;

public class FTpr3D5DAOImpl extends BaseDAOImpl implements BaseDAO<FTpr3D5Model> {

    public FTpr3D5DAOImpl(Context mContext) {
        super(mContext);
    }

    public ArrayList<FTpr3D5Model> readAll(String kode) {
        ArrayList<FTpr3D5Model> mTpr3D5Models = new ArrayList<>();
        mTpr3D5Models = fieldToObjects("SELECT * FROM FTPR3_D5 WHERE KODE = " + sqlLiteral(kode) + " ORDER BY NO", FTpr3D5Model.class);
        return mTpr3D5Models;
    }

    /**
     * String.valueOf turns a null kode into the quoted text null, so it matches only rows whose
     * KODE holds that text, never SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FTpr3D5Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FTpr3D5Model object) {
        return false;
    }

    @Override
    public boolean update(FTpr3D5Model object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
