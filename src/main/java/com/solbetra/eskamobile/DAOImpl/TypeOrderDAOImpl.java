/*
 * Reads the TYPE_ORDER table, either every row or one row by its KODE value. Rows are mapped to
 * TypeOrderModel through the inherited fieldToObjects and fieldToObject helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.TypeOrderModel;

import java.util.ArrayList;

public class TypeOrderDAOImpl  extends BaseDAOImpl implements BaseDAO<TypeOrderModel> {
    public TypeOrderDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TypeOrderModel> readAll() {
        ArrayList<TypeOrderModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM TYPE_ORDER";
        resultList = fieldToObjects(querySQL, TypeOrderModel.class);

        return resultList;
    }

    public TypeOrderModel read(String kode) {
        TypeOrderModel result = new TypeOrderModel();

        // kode is compared as an exact string. The empty model created above is replaced by
        // whatever fieldToObject returns.
        String querySQL = "SELECT * FROM TYPE_ORDER WHERE KODE = '" + kode + "'" ;
        result = fieldToObject(querySQL, TypeOrderModel.class);

        return result;
    }

    @Override
    public boolean insert(TypeOrderModel model) {
        return false;
    }

    @Override
    public boolean update(TypeOrderModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
