/*
 * Reads the FTYPE_PRO lookup table by KODE, by keyword over KODE and KET, or as the set of SDAY
 * levels up to a given code's SDAY. Each query goes through the shared BaseDAOImpl readers:
 * fieldToObjects for lists, fieldToObjectsWithKeyword for the search, and fieldToObject for one
 * row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTypeProModel;

import java.util.ArrayList;

public class FTypeProDAOImpl extends BaseDAOImpl implements BaseDAO<FTypeProModel> {

    public FTypeProDAOImpl(Context context){
        super(context);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FTypeProModel> readAll() {
        String SQL;

        ArrayList<FTypeProModel> fTypeProModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTYPE_PRO";
        fTypeProModelArrayList = this.fieldToObjects(SQL, FTypeProModel.class);

        return fTypeProModelArrayList;
    }

    /**
     * Uses the same filter as read(id) but returns a list, so every row sharing that KODE comes
     * back.
     */
    public ArrayList<FTypeProModel> readAll(String id) {
        String SQL;

        ArrayList<FTypeProModel> fTypeProModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTYPE_PRO WHERE KODE = " + quote(id);
        fTypeProModelArrayList = this.fieldToObjects(SQL, FTypeProModel.class);

        return fTypeProModelArrayList;
    }

    /**
     * Matches param as a substring of KODE or KET, and any % or _ in param stays a wildcard.
     */
    public ArrayList<FTypeProModel> readAllbyKeyword(String param) {
        String SQL;

        ArrayList<FTypeProModel> fTypeProModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTYPE_PRO" +
                " WHERE KODE LIKE " + quote("%" + param + "%") + " OR KET LIKE " + quote("%" + param + "%");

        fTypeProModelArrayList = this.fieldToObjectsWithKeyword(SQL, FTypeProModel.class);

        return fTypeProModelArrayList;
    }


    /**
     * Keeps the rows whose SDAY is at most the SDAY of the given code, then groups them so one row
     * per distinct SDAY remains, with its other columns taken from some row of that group. For
     * example, SDAY values 1, 3, 3 and 7 with the code at 3 give two rows, for 1 and 3. An unknown
     * code makes the subquery NULL, and the comparison then keeps no rows.
     */
    public ArrayList<FTypeProModel> readAllBySday(String id) {
        String SQL;

        ArrayList<FTypeProModel> fTypeProModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTYPE_PRO" +
                " WHERE SDAY <= ("+
                            "SELECT SDAY FROM FTYPE_PRO" +
                            " WHERE KODE = " + quote(id) +
                        ") GROUP BY SDAY";

        fTypeProModelArrayList = this.fieldToObjects(SQL, FTypeProModel.class);

        return fTypeProModelArrayList;
    }

    public FTypeProModel read(String id) {
        String SQL;

        FTypeProModel fTypeProModel = new FTypeProModel();
        SQL = "SELECT * FROM FTYPE_PRO WHERE KODE = " + quote(id);
        fTypeProModel = this.fieldToObject(SQL, FTypeProModel.class);

        return fTypeProModel;
    }





    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FTypeProModel fTypeProModel) {
        return false;
    }

    @Override
    public boolean update(FTypeProModel fTypeProModel) {
        return false;
    }
}
