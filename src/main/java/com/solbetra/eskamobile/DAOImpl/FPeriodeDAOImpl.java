/*
 * Maps a calendar date to the week number (PEKAN) of the FPERIODE row that lists that date. The
 * date is compared with seven date columns, and fieldToInt returns the PEKAN value.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPeriodeModel;

import java.util.ArrayList;

public class FPeriodeDAOImpl extends BaseDAOImpl implements BaseDAO<FPeriodeModel>{
    public FPeriodeDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes the value for SQL, with null turning into 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPeriodeModel obj) {
        return false;
    }

    @Override
    public ArrayList<FPeriodeModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FPeriodeModel obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * The date is escaped once and reused in all seven comparisons. The match is exact on the
     * stored text, so the date must use the same format as the FPERIODE columns.
     */
    public int readWeek(String date){
        int x = 0;
        String d = literal(date);
        // A row qualifies when the date equals TGLAWAL, TGL2 to TGL6 or TGLAKHIR.
        String sql = "SELECT PEKAN FROM FPERIODE WHERE TGLAWAL = " + d + " OR TGL2 = " + d + " OR TGL3 = " + d + " OR TGL4 = " + d + " OR TGL5 = " + d + " OR TGL6 = " + d + " OR TGLAKHIR = " + d;
        x = fieldToInt(sql, "PEKAN");
        return x;
    }
}
