/*
 * Reads and writes per-customer card rows in FCUSTCARD1, keyed by CUSTNO, through the inherited
 * runSQL, runSQLCount, runSQLExist and mapping helpers. Beyond plain CRUD, it marks a customer as
 * paused and counts visited customers by route flag or by missing PJP. Some queries join FCUSTMST
 * and FRUTE, so the results depend on those tables holding the same CUSTNO values.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustcard1Model;

import java.util.ArrayList;

public class FCustcard1DAOImpl extends BaseDAOImpl implements BaseDAO<FCustcard1Model> {

    public FCustcard1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCustcard1Model model) {
        // Any exception thrown while building or running the insert is turned into false, so
        // callers see a failed insert and no exception.
        try {
            return runSQL(createInsertQuery(model, FCustcard1Model.class));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean update(FCustcard1Model model) {
        // The update is matched on CUSTNO alone, paired by position with the value in condition,
        // so it rewrites every FCUSTCARD1 row for that customer.
        String[] columnSelection = {"CUSTNO"};

        Object[] condition = {
                model.getCUSTNO()
        };

        return runSQL(createUpdateQuery(model,FCustcard1Model.class, columnSelection, condition));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FCUSTCARD1");
    }

    @Override
    public ArrayList<FCustcard1Model> readAll() {
        ArrayList<FCustcard1Model> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT * FROM FCUSTCARD1", FCustcard1Model.class);
        return modelArrayList;
    }

    public FCustcard1Model read(String custNo) {
        FCustcard1Model model = new FCustcard1Model();
        model = fieldToObject("SELECT * FROM FCUSTCARD1 WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo), FCustcard1Model.class);
        return model;
    }

    public boolean updateFlagPause(String custNo) {
        return runSQL("UPDATE FCUSTCARD1 SET FLAG_PAUSE = 'Y'" + "WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo));
    }

    public int readUncall() {
        ArrayList<FCustcard1Model> modelArrayList = new ArrayList<>();
        // The rows are loaded only so they can be counted. The inner join leaves out cards whose
        // customer is missing from FCUSTMST, so such cards are never counted as uncalled.
        modelArrayList = fieldToObjects("SELECT D.*, M.CUSTNAME from FCUSTCARD1 D INNER JOIN FCUSTMST M ON D.CUSTNO = M.CUSTNO WHERE D.STATUS <> 'S' AND FLAG_VISIT = 'Y' AND FLAG_PJP = 'N'", FCustcard1Model.class);

        return modelArrayList.size();
    }

    public int countCallRouteNonRoute(String flag) {
        // Counts visited cards whose customer has an FRUTE row with the given FLAG and also exists
        // in FCUSTMST. The flag is escaped and quoted like the other string parameters.
        return runSQLCount(" SELECT * FROM FCUSTCARD1 WHERE FLAG_VISIT = 'Y' AND CUSTNO IN (SELECT FRUTE.CUSTNO FROM FRUTE INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO WHERE FRUTE.FLAG = " + DatabaseUtils.sqlEscapeString(flag) + ")");
    }

    public boolean exist(String custNo) {
        FCustcard1Model model = fieldToObject("SELECT * FROM FCUSTCARD1 WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo), FCustcard1Model.class);
        // A customer counts as present only when the fetched model carries a non-empty CUSTNO, so
        // a blank CUSTNO is treated as no row.
        return !model.getCUSTNO().contentEquals("");
    }

    public boolean existTransactionNotComplete() {
        // Because of the IS NOT NULL test, only cards with a matching FRUTE row can qualify, even
        // though the join is LEFT. The result is true when any such customer has a visit status
        // other than 'S'.
        return runSQLExist("SELECT * FROM FCUSTCARD1 LEFT JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD1.CUSTNO WHERE FRUTE.ST_VISIT IS NOT NULL AND ST_VISiT <> 'S'");
    }

    public boolean isEC(String custNo) {
        return runSQLExist("SELECT * FROM FCUSTCARD1 WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " AND FLAG_EC = 'Y'");
    }

}
