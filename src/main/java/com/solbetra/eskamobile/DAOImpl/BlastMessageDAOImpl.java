/*
 * Reads and writes the BLAST_MESSAGE table in the local SQLite store, and builds a newest-first
 * inbox page that merges it with BLASTSPV_MESSAGE. Each method opens its own handle through
 * DatabaseConfigHelper and closes it before returning, so calls share no database state and need
 * no order. Reads walk a cursor and pass each row, with a target class, to the inherited
 * fieldToObject, adding each result to a list. insert writes one row inside a transaction and
 * reports the outcome as a boolean.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Model.BlastMessageModel;
import com.solbetra.eskamobile.Object.InboxObject;

import java.util.ArrayList;

public class BlastMessageDAOImpl extends BaseDAOImpl implements BaseDAO<BlastMessageModel> {
    public BlastMessageDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BlastMessageModel> readAll() {
        ArrayList<BlastMessageModel> arrayList = new ArrayList<>();
        // Both start as null so the finally block can close only what was actually opened, even
        // when open itself throws.
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = new DatabaseConfigHelper(context).open();
            c = db.rawQuery("SELECT * FROM BLAST_MESSAGE", null);
            // An empty table skips the loop, so the caller gets an empty list rather than null.
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    arrayList.add(fieldToObject(c, BlastMessageModel.class));
                }
            }
        } catch (Exception e) {
            // An exception partway through the loop is only logged, so the caller receives the
            // rows collected so far.
            Log.e("runSQLtoCursor", e.toString());
        } finally {
            closeCursor(c);
            if (db != null) db.close();
        }
        return arrayList;
    }

    @Override
    public boolean insert(BlastMessageModel model) {
        // Opening sits outside the try, so a failure to open is thrown to the caller rather than
        // turned into false.
        SQLiteDatabase db = new DatabaseConfigHelper(context).open();
        try {
            // endTransaction in the inner finally commits only if setTransactionSuccessful was
            // reached and otherwise rolls back; the ? placeholders bind the three values, so
            // quotes inside MESSAGE need no escaping.
            db.beginTransaction();
            try {
                db.execSQL("INSERT INTO BLAST_MESSAGE(TGL, WAKTU, MESSAGE) VALUES (?, ?, ?)",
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
    public boolean update(BlastMessageModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<BlastMessageModel> readAll(int start, int offset) {
        ArrayList<BlastMessageModel> arrayList = new ArrayList<>();
        SQLiteDatabase db = new DatabaseConfigHelper(context).open();
        Cursor c = null;
        try {
            // SQLite reads LIMIT a, b as skip a rows, then return at most b, so start=20 and
            // offset=10 yield rows 21 to 30.
            c = db.rawQuery("SELECT * FROM BLAST_MESSAGE LIMIT " +start+ ", " +offset, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    arrayList.add(fieldToObject(c, BlastMessageModel.class));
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

    public ArrayList<InboxObject> readInboxList(int start, int offset) {
        ArrayList<InboxObject> arrayList = new ArrayList<>();
        SQLiteDatabase db = new DatabaseConfigHelper(context).open();
        Cursor c = null;
        try {
            // Tags each row M or S by its source table, sorts by TGL descending with ties broken
            // by WAKTU descending, then pages. Both SELECT * halves must have the same column
            // count for the UNION to run; the differing tag keeps rows from separate tables apart,
            // but identical rows within one table collapse into one.
            String sql = "SELECT * FROM(" +
                    "SELECT BLAST_MESSAGE.*, 'M' AS MESSAGE_TYPE FROM BLAST_MESSAGE " +
                    "UNION " +
                    "SELECT BLASTSPV_MESSAGE.*, 'S' AS MESSAGE_TYPE FROM BLASTSPV_MESSAGE) ORDER BY TGL DESC, WAKTU DESC LIMIT " + start+ ", " +offset;
            c = db.rawQuery(sql, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    arrayList.add(fieldToObject(c, InboxObject.class));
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
