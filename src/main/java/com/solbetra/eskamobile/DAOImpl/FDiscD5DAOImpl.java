/*
 * Reads the FDISC_D5 rows that share a KODE and returns them as a list of FDiscD5Model built by
 * fieldToObjects. The BaseDAO overrides run no SQL, and the parameterless readAll returns null, so
 * the one-argument readAll is the lookup that queries the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDiscD5Model;

import java.util.ArrayList;

public class FDiscD5DAOImpl extends BaseDAOImpl implements BaseDAO<FDiscD5Model> {

    public FDiscD5DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDiscD5Model model) {
        return false;
    }

    @Override
    public boolean update(FDiscD5Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDiscD5Model> readAll() {
        return null;
    }

    public ArrayList<FDiscD5Model> readAll(String kode) {
        ArrayList<FDiscD5Model> list = new ArrayList<>();
        String sql = "SELECT * FROM FDISC_D5 WHERE KODE = '" + kode + "'";

        // Returns every row with this KODE, not just the first one.
        return fieldToObjects(sql, FDiscD5Model.class);
    }
}
