/*
 * Stores key and value pairs in a PARAMETER table reached through DatabaseConfigHelper, not
 * through the BaseDAOImpl helpers. read, insert, update and exists each open their own database
 * handle, run one statement with bound ? placeholders, and close the handle before returning, so
 * no connection is held between calls. Writes run inside a transaction that commits only after
 * execSQL succeeds. Statement errors are logged through LogHelper and turned into false or an
 * empty model.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.DAO.ParameterDAO;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.ParameterModel;

import java.util.ArrayList;

public class ParameterDAOImpl extends BaseDAOImpl implements ParameterDAO {
    public ParameterDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns a new ParameterModel whose fields are filled only when a row matches. With no match,
     * or after a caught error, the caller gets a model with PARAMETER and VALUE unset.
     */
    @Override
    public ParameterModel read(String PARAMETER) {
        ParameterModel parameterModel = new ParameterModel();

        try {
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            SQLiteDatabase db = null;

            try {
                db = controller.open();

                String sQuery = "";

                try {
                    sQuery = "SELECT * FROM PARAMETER WHERE PARAMETER = ?";
                    // The ? placeholder binds the key as a value, so quotes in it need no
                    // escaping. String.valueOf makes a null key the text null.
                    Cursor c = db.rawQuery(sQuery, new String[]{String.valueOf(PARAMETER)});
                    if (c != null && c.getCount() > 0) {
                        // Only the first row is read; if the same PARAMETER were stored twice, the
                        // others would be ignored.
                        c.moveToFirst();
                        parameterModel.setPARAMETER(fieldToString(c, "PARAMETER"));
                        parameterModel.setVALUE(fieldToString(c, "VALUE"));
                    }
                    LogHelper.i("runSQLConfig", sQuery);
                    c.close();
                    c = null;
                } catch (Exception e) {
                    LogHelper.i("runSQLConfig", e.toString());
                }
            } finally {
                // Closing in finally releases the handle whether the query succeeded or its error
                // was caught above.
                if (db != null) db.close();
            }
        } catch (SQLException e) {
        }
        return parameterModel;
    }

    @Override
    public boolean insert(ParameterModel model) {
        final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
        // Opening happens before the try, so a failure to open reaches the caller as an exception,
        // not as a false result.
        SQLiteDatabase db = controller.open();

        try {
            String sQuery = "";
            
            sQuery = "INSERT INTO PARAMETER(PARAMETER, VALUE) " +
                    "VALUES (?, ?)";

            // beginTransaction, setTransactionSuccessful and then endTransaction commits the
            // insert. If execSQL throws, the catch ends the transaction without marking it
            // successful, which rolls the insert back.
            db.beginTransaction();
            db.execSQL(sQuery, new Object[]{String.valueOf(model.getPARAMETER()), String.valueOf(model.getVALUE())});

            LogHelper.i("runSQLConfig", sQuery);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            LogHelper.i("runSQLConfig", e.toString());
            if (db.inTransaction()) db.endTransaction();
            return false;
        } finally {
            // Runs on both return paths, so the handle is closed whether true or false is
            // returned.
            db.close();
        }
        return true;
    }

    /**
     * execSQL reports no row count, so true only means the statement ran. A PARAMETER with no row
     * also gives true and changes nothing.
     */
    @Override
    public boolean update(ParameterModel model) {
        SQLiteDatabase db = null;
        try {
            String sQuery = "";

            sQuery = "UPDATE PARAMETER SET VALUE = ? WHERE PARAMETER = ?";
            
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            db = controller.open();

            db.beginTransaction();
            db.execSQL(sQuery, new Object[]{String.valueOf(model.getVALUE()), String.valueOf(model.getPARAMETER())});

            LogHelper.i("runSQLConfig", sQuery);

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

            return true;

        } catch (Exception e) {
            LogHelper.i("runSQLConfig", e.toString());
            // db stays null if creating the helper or opening failed, hence the null check before
            // rolling back and closing.
            if (db != null && db.isOpen()) {
                if (db.inTransaction()) db.endTransaction();
                db.close();
            }
            return false;
        }
    }

    /**
     * True when the lookup returns at least one row. A caught query error leaves exist false, and
     * the handle is closed in finally before the value is returned.
     */
    @Override
    public boolean exists(String PARAMETER) {
        boolean exist = false;
        
        try {
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            SQLiteDatabase db = null;

            try {
                db = controller.open();

                String sQuery = "";

                try {
                    Cursor c;
                    sQuery = "SELECT * FROM PARAMETER WHERE PARAMETER = ?";
                    c = db.rawQuery(sQuery, new String[]{String.valueOf(PARAMETER)});

                    LogHelper.i("runSQLConfig", sQuery);

                    if (c != null && c.getCount() > 0) {
                        exist = true;
                    } else {
                        exist = false;
                    }

                    c.close();

                } catch (Exception e) {
                    LogHelper.i("runSQLConfig", e.toString());
                }
            } finally {
                if (db != null) db.close();
            }
            return exist;
        } catch (Exception e) {
            // Exceptions that escape the inner blocks, such as a failure in open, end up here as
            // false.
            return false;
        }
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<ParameterModel> readAll() {
        return null;
    }
}
