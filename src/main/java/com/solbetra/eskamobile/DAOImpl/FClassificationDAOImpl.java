/*
 * Reads classification rows from FCLASSIFICATION into FClassificationModel objects: the whole
 * table, a keyword search or a single CLASSID, plus a check on whether the table holds any row.
 * Queries are built as strings with sqlEscapeString quoting and run by inherited BaseDAOImpl
 * helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FClassificationModel;

import java.util.ArrayList;

public class FClassificationDAOImpl extends BaseDAOImpl implements BaseDAO<FClassificationModel> {

    public FClassificationDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FClassificationModel> readAll() {
        ArrayList<FClassificationModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCLASSIFICATION";
        objects = (ArrayList<FClassificationModel>) (ArrayList<?>) fieldToObjects (sql, FClassificationModel.class);
        return objects;
    }

    public ArrayList<FClassificationModel> readAll(String keyWord){
        ArrayList<FClassificationModel> objects = new ArrayList<>();
        // The wildcards are added before escaping, so keyword ab becomes '%ab%' and matches ab
        // anywhere in CLASSID or CLASSNAME. A % or _ inside the keyword still acts as a wildcard,
        // an empty keyword matches every non-null value, and a null keyword is concatenated by
        // Java as the text null.
        String pattern = DatabaseUtils.sqlEscapeString("%" + keyWord + "%");
        String sql = "SELECT * FROM FCLASSIFICATION WHERE CLASSID LIKE "+pattern+" OR CLASSNAME LIKE "+pattern;
        objects = (ArrayList<FClassificationModel>) (ArrayList<?>) fieldToObjectsWithKeyword(sql, FClassificationModel.class);
        return objects;
    }

    public FClassificationModel read(String classId){
        FClassificationModel object = new FClassificationModel();
        String sql = "SELECT * FROM FCLASSIFICATION WHERE CLASSID = "+DatabaseUtils.sqlEscapeString(classId);
        object = fieldToObject(sql, FClassificationModel.class);
        return object;
    }

    public boolean exist(){
        String sql = "SELECT * FROM FCLASSIFICATION ";
        return runSQLExist(sql);
    }

    @Override
    public boolean insert(FClassificationModel model) {
        return false;
    }

    @Override
    public boolean update(FClassificationModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
