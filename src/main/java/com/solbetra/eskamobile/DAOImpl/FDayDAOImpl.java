package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDayModel;

import java.util.ArrayList;

/**
 * Reads FDAY, the day codes (DAYCODE) and their names (DAYDESC) a customer's billing day is
 * picked from. The table is only read here.
 */
public class FDayDAOImpl extends BaseDAOImpl implements BaseDAO<FDayModel> {

    public FDayDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDayModel model) {
        return false;
    }

    @Override
    public boolean update(FDayModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDayModel> readAll() {
        return readAll("");
    }

    /**
     * Days whose code or name contains the keyword; an empty keyword gives all of them.
     */
    public ArrayList<FDayModel> readAll(String keyword) {
        String pattern = "%" + keyword + "%";
        return fieldToObjects("SELECT * FROM FDAY WHERE DAYCODE LIKE ? OR DAYDESC LIKE ? ORDER BY DAYCODE",
                new String[]{pattern, pattern}, FDayModel.class);
    }

    public FDayModel read(String daycode) {
        return fieldToObject("SELECT * FROM FDAY WHERE DAYCODE = ?", new String[]{daycode}, FDayModel.class);
    }
}
