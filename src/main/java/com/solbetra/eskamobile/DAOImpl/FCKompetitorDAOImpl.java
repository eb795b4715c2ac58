/*
 * Reads the FCKOMPETITOR table, either every row through fieldToObjects or the row whose DOCNO
 * matches through fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCKompetitorModel;

import java.util.ArrayList;

public class FCKompetitorDAOImpl extends BaseDAOImpl implements BaseDAO<FCKompetitorModel> {

    public FCKompetitorDAOImpl(Context ctx) {
        super(ctx);
    }

    /**
     * Escapes via DatabaseUtils.sqlEscapeString: the value is wrapped in single quotes with inner
     * quotes doubled, and a null becomes the text null.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FCKompetitorModel model) {
        return false;
    }

    @Override
    public ArrayList<FCKompetitorModel> readAll() {
        ArrayList<FCKompetitorModel> regions = new ArrayList<>();
        String sql = "SELECT * FROM FCKOMPETITOR";
        regions = fieldToObjects(sql, FCKompetitorModel.class);
        return regions;
    }

    public FCKompetitorModel read(String docNo) {
        FCKompetitorModel regions = new FCKompetitorModel();
        String sql =
                "SELECT * FROM FCKOMPETITOR WHERE DOCNO = "+quote(docNo);
        regions = fieldToObject(sql, FCKompetitorModel.class);
        return regions;
    }

    @Override
    public boolean update(FCKompetitorModel model) {
        return false;
    }


    @Override
    public boolean delete() {
        return false;
    }

}
