package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCusttvModel;

import java.util.ArrayList;

/**
 * FCUSTTV holds the pauses of a visit: one row per pause with the reason, the time it began and,
 * once the salesman is back at the customer, the time it ended.
 */
public class FCusttvDAOImpl extends BaseDAOImpl implements BaseDAO<FCusttvModel> {

    public FCusttvDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCusttvModel model) {
        return runSQL(createInsertQuery(model, FCusttvModel.class));
    }

    @Override
    public boolean update(FCusttvModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FCusttvModel> readAll() {
        return fieldToObjects("SELECT * FROM FCUSTTV", FCusttvModel.class);
    }

    /**
     * How many pauses the customer has had.
     */
    public int count(String custno) {
        return (int) fieldToDouble("SELECT COUNT(*) AS TOTAL FROM FCUSTTV WHERE CUSTNO = ?", new String[]{custno}, "TOTAL");
    }

    /**
     * Ends the customer's open pause (the one with an empty TIMEOUT) at the given time.
     */
    public boolean updateTimeOut(String custno, String timeOut) {
        return runSQL("UPDATE FCUSTTV SET TIMEOUT = ? WHERE CUSTNO = ? AND IFNULL(TIMEOUT, '') = ''",
                new Object[]{timeOut, custno});
    }
}
