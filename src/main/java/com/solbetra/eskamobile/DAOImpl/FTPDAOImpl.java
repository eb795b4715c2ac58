/*
 * Keeps the connection settings in the FTP table. Unlike the other DAOs, it opens its own
 * SQLiteDatabase through DatabaseConfigHelper for each call instead of passing SQL text to the
 * base helpers. insert and delete run their statement inside a transaction that is ended, and the
 * database closed, in a finally block. Any exception makes them return false. read maps the cursor
 * of SELECT * FROM FTP with fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.DAO.FTPDAO;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Model.FTPModel;

import java.util.ArrayList;

public class FTPDAOImpl extends BaseDAOImpl implements FTPDAO{
    public FTPDAOImpl(Context context) {
        super(context);
    }

    public boolean insert(FTPModel object) {
        boolean status = false;

        try {

            DatabaseConfigHelper databaseConfigHelper = new DatabaseConfigHelper(context);
            SQLiteDatabase database = databaseConfigHelper.open();

            database.beginTransaction();
            try {
                String query = "";
                query = "INSERT INTO FTP" +
                        "(IP_PUBLIC, IP_LOCAL, USERNAME, PASSWORD) " +
                        "VALUES " +
                        "(?, ?, ?, ?)";

                // The values are bound to the ? placeholders by execSQL, so they need no quoting.
                database.execSQL(query, new Object[] {
                        object.getIP_PUBLIC(),
                        object.getIP_LOCAL(),
                        object.getUSERNAME(),
                        object.getPASSWORD()
                });

                // Marking the transaction successful before endTransaction commits it. If execSQL
                // throws, this line is skipped and endTransaction rolls the change back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                database.close();
            }

            // Reached only when opening, executing, ending and closing all completed without an
            // exception.
            status = true;

        }
        catch (Exception ex) {
            status = false;
        }

        return status;
    }

    public boolean update(FTPModel object) {
        return false;
    }

    public boolean delete() {
        boolean status = false;

        try {
            DatabaseConfigHelper databaseConfigHelper = new DatabaseConfigHelper(context);
            SQLiteDatabase database = databaseConfigHelper.open();

            database.beginTransaction();
            try {
                String query = "";
                query += "DELETE FROM FTP";

                // Removes every row, so a later insert leaves exactly the new settings row.
                database.execSQL(query);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                database.close();
            }

            status = true;
        }
        catch (Exception ex) {
            status = false;
        }

        return status;
    }

    public ArrayList<FTPModel> readAll() {
        return null;
    }

    public FTPModel read() {
        // This empty model is what comes back when opening or querying throws, because the catch
        // block below ignores the exception.
        FTPModel ftpModel = new FTPModel();
        try {
            DatabaseConfigHelper databaseConfigHelper = new DatabaseConfigHelper(context);
            SQLiteDatabase database = databaseConfigHelper.open();

            String query = "SELECT * FROM FTP";
            Cursor cursor = database.rawQuery(query, null);
            try {
                ftpModel = fieldToObject(cursor, FTPModel.class);
            } finally {
                // The cursor is closed before the database that produced it.
                closeCursor(cursor);
                database.close();
            }
        }
        catch (Exception ex) {

        }

        return ftpModel;
    }
}
