/*
 * Reads FMDISC rows, either the whole table or a keyword search paged with LIMIT.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMDiscModel;

import java.util.ArrayList;

public class FMDiscDAOImpl extends BaseDAOImpl implements BaseDAO<FMDiscModel> {
    public FMDiscDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMDiscModel> readAll() {
        ArrayList<FMDiscModel> list = new ArrayList<>();
        list = (ArrayList<FMDiscModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FMDISC", FMDiscModel.class);
        return list;
    }

    public ArrayList<FMDiscModel> readAll(String keyword, int offset, int limit) {
        ArrayList<FMDiscModel> list = new ArrayList<>();
        // sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so the
        // pattern can be concatenated into the query; keyword "ab" becomes '%ab%'. A null keyword
        // becomes "%null%" through string concatenation.
        String pattern = DatabaseUtils.sqlEscapeString("%"+keyword+"%");
        // A row matches when DMS_NO or DMS_DESC contains the keyword. LIMIT is offset then count,
        // so offset 10 and limit 10 return matches 11 to 20.
        list = (ArrayList<FMDiscModel>)(ArrayList<?>) fieldToObjectsWithKeyword("SELECT * FROM FMDISC WHERE DMS_NO LIKE "+pattern+" OR DMS_DESC LIKE "+pattern+" LIMIT "+offset+", "+limit+"", FMDiscModel.class);
        return list;
    }

    @Override
    public boolean insert(FMDiscModel model) {
        return false;
    }

    @Override
    public boolean update(FMDiscModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
