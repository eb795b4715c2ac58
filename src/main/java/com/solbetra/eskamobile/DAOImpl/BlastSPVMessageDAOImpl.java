/*
 * Reads and inserts rows of the BLASTSPV_MESSAGE table in the same way as the BLAST_MESSAGE access
 * class. Each call opens and closes its own database handle, and cursor rows go through the
 * inherited fieldToObject into BlastSPVMessageModel objects. Read errors are logged and leave a
 * possibly partial list, while insert runs one parameterised statement in a transaction.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Model.BlastSPVMessageModel;

import java.util.ArrayList;

public class BlastSPVMessageDAOImpl extends BaseDAOImpl implements BaseDAO<BlastSPVMessageModel> {
    public BlastSPVMessageDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BlastSPVMessageModel> readAll() {
        ArrayList<BlastSPVMessageModel> arrayList = new ArrayList<>();
        // Opening happens before the try, so an open failure propagates to the caller instead of
        // being logged.
        SQLiteDatabase db = new DatabaseConfigHelper(context).open();
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM BLASTSPV_MESSAGE", null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    arrayList.add(fieldToObject(c, BlastSPVMessageModel.class));
                }
            }
        } catch (Exception e) {
            Log.e("runSQLtoCursor", e.toString());
        } finally {
            closeCursor(c);
            db.close();
        }
        return arrayList;
    }

    @Override
    public boolean insert(BlastSPVMessageModel model) {
        SQLiteDatabase db = new DatabaseConfigHelper(context).open();
        try {
            // Any exception before setTransactionSuccessful makes endTransaction roll the row
            // back, and the caller then sees false.
            db.beginTransaction();
            try {
                db.execSQL("INSERT INTO BLASTSPV_MESSAGE(TGL, WAKTU, MESSAGE) VALUES (?, ?, ?)",
                        new Object[]{model.getTGL(), model.getWAKTU(), model.getMESSAGE()});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.close();
        }
    }

    @Override
    public boolean update(BlastSPVMessageModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<BlastSPVMessageModel> readAll(int start, int offset) {
        ArrayList<BlastSPVMessageModel> arrayList = new ArrayList<>();
        SQLiteDatabase db = new DatabaseConfigHelper(context).open();
        Cursor c = null;
        try {
            // LIMIT start, offset skips start rows and returns at most offset rows, so start=0 and
            // offset=15 give the first fifteen.
            c = db.rawQuery("SELECT * FROM BLASTSPV_MESSAGE LIMIT " +start+ ", " +offset, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    arrayList.add(fieldToObject(c, BlastSPVMessageModel.class));
                }
            }
        } catch (Exception e) {
            Log.e("runSQLtoCursor", e.toString());
        } finally {
            closeCursor(c);
            db.close();
        }
        return arrayList;
    }
}
