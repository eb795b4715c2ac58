/*
 * Handles the separate configuration database ESKACONFIG.db, kept under config/ in the app's
 * external files directory. The helper opens it with empty schema callbacks. createTable builds
 * its tables and ignores failures, so it can be run again. backup checkpoints the write-ahead log
 * and copies the file to a backup folder on external storage. restore deletes the -wal and -shm
 * files and copies the backup back over the live file. Failures in backup and restore are logged
 * and returned as false.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbetra.eskamobile.Application.App;

import java.io.File;
import java.io.IOException;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.FolderHelper;

public class DatabaseConfigHelper extends SQLiteOpenHelper {

    // Database Version

    private static final int databaseVersion = 1;
    /**
     * Built from App.getConfigFolder() when the class is initialized. The instance methods and the
     * static backup and restore build the path from context.getExternalFilesDir instead.
     */
    private static final String databasePath = App.getConfigFolder() + "/" + "ESKACONFIG.db";

    private Context context;
    /**
     * Static, so it is shared by every instance. It is reassigned at the start of each backup and
     * restore call.
     */
    private static String backupFolder;

    public DatabaseConfigHelper(Context context) {
        // The database lives at <external files dir>/config/ESKACONFIG.db. checkDatabase, open,
        // backup and restore rebuild this same path on their own.
        super(context, context.getExternalFilesDir(null).getAbsolutePath() + "/" + "config/ESKACONFIG.db", null, databaseVersion);
        this.context = context;
    }

    // Creates an empty database if it does not exist yet

    public void create() throws IOException {
        // When the file is missing, getReadableDatabase makes SQLiteOpenHelper create it. onCreate
        // does nothing, so the new database has no tables until createTable runs.
        if (checkDatabase() == true) {
            // Database already exists. Do Nothing
        } else {
            // Database doesn't exist yet.
            // Calling this method creates an empty database at the configured path.
            this.getReadableDatabase();
        }
    }

    // Check that the database exists in the external files dir
    private boolean checkDatabase() {
        // The result rests only on File.exists. The read-only open is just an attempt, and when it
        // throws SQLiteException the same file check runs anyway. A file that exists but cannot be
        // opened as a database still reports true.
        SQLiteDatabase checkDB = null;
        boolean checkDBfileExists = false;

        try {
            String myPath = context.getExternalFilesDir(null).getAbsolutePath() + "/" + "config/ESKACONFIG.db";
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            File databaseFile = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + "config/ESKACONFIG.db");
            checkDBfileExists = databaseFile.exists();
        } catch (SQLiteException e) {
            File databaseFile = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + "config/ESKACONFIG.db");
            checkDBfileExists = databaseFile.exists();
        }

        // The handle is closed only when the open succeeded.
        if (checkDB != null) {
            checkDB.close();
        }

        return checkDBfileExists;
    }

    // Open the database, so we can query it
    public SQLiteDatabase open() throws SQLException {
        String myPath = context.getExternalFilesDir(null).getAbsolutePath() + "/" + "config/ESKACONFIG.db";
        // openOrCreateDatabase creates the file if it is missing and bypasses this helper and its
        // callbacks. The caller owns the returned database and must close it.
        return SQLiteDatabase.openOrCreateDatabase(myPath, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public static int getDatabaseVersion() {
        return databaseVersion;
    }

    public static String getDatabasePath() {
        return databasePath;
    }

    /**
     * Each CREATE TABLE has its own try block. SQLite rejects creating a table that already
     * exists, and that failure must not stop the others. Running this again leaves existing tables
     * as they are and does not add new columns to them.
     */
    public static void createTable(Context context) {
        SQLiteDatabase db= new DatabaseConfigHelper(context).getWritableDatabase();

        try {
            db.execSQL("CREATE TABLE "
                    + "SUMMARY"
                    + "("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "TGL VARCHAR(10), "
                    + "SALES VARCHAR(20), "
                    + "NOO INTEGER, "
                    + "EC FLOAT"
                    + ");"
            );
        } catch (Exception e) {

        }

        try {
            db.execSQL("CREATE TABLE "
                    + "LOG"
                    + "("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "LOG1 VARCHAR(1), "
                    + "LOG2 VARCHAR(1), "
                    + "LOG3 VARCHAR(1), "
                    + "LOG4 VARCHAR(1), "
                    + "LOG5 VARCHAR(1)"
                    + ");"
            );
        } catch (Exception e) {

        }

        try {
            db.execSQL("CREATE TABLE "
                    + "BLAST_MESSAGE"
                    + "("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "TGL VARCHAR(10), "
                    + "WAKTU VARCHAR(10), "
                    + "MESSAGE VARCHAR(255)"
                    + ");"
            );
        } catch (Exception e) {

        }

        try {
            db.execSQL("CREATE TABLE "
                    + "BLASTSPV_MESSAGE"
                    + "("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "TGL VARCHAR(10), "
                    + "WAKTU VARCHAR(10), "
                    + "MESSAGE VARCHAR(255)"
                    + ");"
            );
        } catch (Exception e) {

        }

        try {
            db.execSQL("CREATE TABLE "
                    + "LOGSYNC"
                    + "("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "LOG VARCHAR(255), "
                    + "TGL VARCHAR(10), "
                    + "JAM VARCHAR(10)"
                    + ");"
            );
        } catch (Exception e) {

        }

        try {
            db.execSQL("CREATE TABLE "
                    + "FTP"
                    + "("
                    + "IP_PUBLIC VARCHAR(150), "
                    + "IP_LOCAL VARCHAR(150), "
                    + "USERNAME VARCHAR(150), "
                    + "PASSWORD VARCHAR(150)"
                    + ");"
            );
        } catch (Exception ex) { }

        try {
            db.execSQL("CREATE TABLE "
                    + "REGISTRY"
                    + "("
                    + "PARAMETER VARCHAR(150), "
                    + "VALUE VARCHAR(150)"
                    + ");"
            );
        } catch (Exception ex) { }

        try {
            db.execSQL("CREATE TABLE "
                    + "PARAMETER"
                    + "("
                    + "PARAMETER VARCHAR(50), "
                    + "VALUE VARCHAR(100)"
                    + ");"
            );
        } catch (Exception ex) { }

        // Closed only after all eight statements have been attempted.
        db.close();
    }

    public static boolean backup(Context context) {
        try {
            // Backups go to SolbeTra/EskaMobile/backup/ under external storage. That is where
            // restore reads them from.
            backupFolder = FolderHelper.getExternalStorageDirectory(context) + "/SolbeTra/EskaMobile/backup/";

            String dbRoot = context.getExternalFilesDir(null).getAbsolutePath() + "/config/ESKACONFIG.db";

            SQLiteDatabase db = SQLiteDatabase.openDatabase(dbRoot, null, SQLiteDatabase.OPEN_READWRITE);
            // rawQuery returns a cursor lazily, and moveToFirst is what steps the statement. A
            // FULL checkpoint writes the contents of the -wal into the main file, which is why
            // copying the .db alone below is enough.
            Cursor cursor = db.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
            cursor.moveToFirst();
            cursor.close();
            // The connection is closed before the file copy starts.
            db.close();

            File src = new File(dbRoot);
            File dest = new File(backupFolder + "ESKACONFIG.db");
            return FileHelper.copy(src, dest);

        } catch (Exception e) {
            LogHelper.e("BackupDB", e.toString());
            return false;
        }
    }

    public static boolean restore(Context context) {
        try {
            LogHelper.i("RestoreDB", "RestoreDB start");

            String dbRoot = context.getExternalFilesDir(null).getAbsolutePath() + "/config/ESKACONFIG.db";

            backupFolder = FolderHelper.getExternalStorageDirectory(context) + "/SolbeTra/EskaMobile/backup/";

            File src = new File(backupFolder + "ESKACONFIG.db");
            File dest = new File(dbRoot);

            // Leftover -wal and -shm files belong to the database being replaced, and SQLite would
            // apply them to the restored file on the next open. Their delete results are ignored,
            // so the method proceeds when they do not exist.
            new File(dbRoot + "-wal").delete();
            new File(dbRoot + "-shm").delete();

            // The return value is only the result of copying the backup over the live file.
            return FileHelper.copy(src, dest);

        } catch (Exception e) {
            LogHelper.e("RestoreDB", e.toString());

            return false;
        }
    }
}
