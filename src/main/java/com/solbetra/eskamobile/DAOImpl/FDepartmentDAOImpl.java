/*
 * Lets callers list every FDEPARTMENT row or fetch one row by CODE, using the query helpers of
 * BaseDAOImpl. The insert, update and delete overrides return false without running any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDepartmentModel;

import java.util.ArrayList;

public class FDepartmentDAOImpl extends BaseDAOImpl implements BaseDAO<FDepartmentModel> {

    public FDepartmentDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDepartmentModel model) {
        return false;
    }

    @Override
    public boolean update(FDepartmentModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDepartmentModel> readAll() {
        ArrayList<FDepartmentModel> list = new ArrayList<>();
        String sql = "SELECT * FROM FDEPARTMENT";

        // Each department row becomes one FDepartmentModel in the returned list.
        return fieldToObjects(sql, FDepartmentModel.class);
    }

    public FDepartmentModel read(String code) {
        FDepartmentModel model = new FDepartmentModel();
        String sql = "SELECT * FROM FDEPARTMENT WHERE CODE = '" + code + "'";

        // CODE is compared as quoted text, and fieldToObject yields a single model built from the
        // result.
        return fieldToObject(sql, FDepartmentModel.class);
    }
}
