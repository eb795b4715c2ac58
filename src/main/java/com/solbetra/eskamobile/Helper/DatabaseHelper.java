/*
 * Manages the app's SQLite database: it opens the database through SQLiteOpenHelper with
 * write-ahead logging turned off, writes a lock flag into the registry table, copies the database
 * files to and from a backup folder, and caches the table and column layout in App. onCreate and
 * onUpgrade are empty, so this class creates and upgrades no tables itself. The static methods
 * need no instance. backup and restore depend only on the folders that App reports. inspection
 * fills a list that App holds, so later callers reuse the result instead of querying again.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DatabaseServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Object.DatabaseStructureObject;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String databaseName = "ESKA.db";
    /**
     * Built once, when the class is first initialised, so it keeps whatever App.getRootDbFolder()
     * returned at that moment; getDatabasePath hands out this same string.
     */
    private static final String databasePath = App.getRootDbFolder() + "/" + databaseName;
    /**
     * Passed to SQLiteOpenHelper; raising it would route existing files through onUpgrade, which
     * is empty.
     */
    private static final int databaseVersion = 1;

    private Context context;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);

        // onOpen runs for every connection the helper opens, so each handle from
        // getReadableDatabase or getWritableDatabase has WAL turned off.
        database.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opens databasePath directly instead of going through the helper, so onOpen does not run on
     * this handle; a file that cannot be opened raises SQLException.
     */
    private SQLiteDatabase open() throws SQLException {
        return SQLiteDatabase.openDatabase(
                this.databasePath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /*
    * Marks the database as locked in the registry
     */
    public static void lock(Context context) {
        // Upserts the ESKADB_LOCK row with value Y, updating when exists finds it and inserting
        // otherwise; any exception is swallowed, so the caller gets no sign that the flag was not
        // written.
        try {
            RegistryModel model = new RegistryModel();
            model.setPARAMETER("ESKADB_LOCK");
            model.setVALUE("Y");

            boolean exist = new RegistryDAOImpl(context).exists("ESKADB_LOCK");

            if (exist) {
                new RegistryDAOImpl(context).update(model);
            } else {
                new RegistryDAOImpl(context).insert(model);
            }
        } catch (Exception e) {}
    }

    /*
    * Marks the database as unlocked in the registry
     */
    public static void unlock(Context context) {
        // Same upsert as lock but with value N, and failures are ignored the same way.
        try {
            RegistryModel model = new RegistryModel();
            model.setPARAMETER("ESKADB_LOCK");
            model.setVALUE("N");

            boolean exist = new RegistryDAOImpl(context).exists("ESKADB_LOCK");
            if (exist) {
                new RegistryDAOImpl(context).update(model);
            } else {
                new RegistryDAOImpl(context).insert(model);
            }
        } catch (Exception ignored) {}
    }

    /*
    * Function for backup database
     */
    public static boolean backup() {
        try {
            // Runs before any file copy and its result is not checked; an exception here skips the
            // copies and ends in return false.
            DatabaseConfigHelper.backup(App.getContext());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // before API 28 only the main file is copied, and its result is returned
                return FileHelper.copy(new File(App.getRootDbFolder() + databaseName), new File(App.getBackupFolder() + databaseName));
            } else {
                // From API 28 on, the main file, then -wal, then -shm are copied in that order.
                // The first copy that fails returns false at once and leaves the later files
                // uncopied, while files already copied stay in the backup folder.
                if (FileHelper.copy(new File(App.getRootDbFolder() + databaseName), new File(App.getBackupFolder() + databaseName))) {
                    if (FileHelper.copy(new File(App.getRootDbFolder() + databaseName + "-wal"), new File(App.getBackupFolder() + databaseName + "-wal"))) {
                        if (FileHelper.copy(new File(App.getRootDbFolder() + databaseName + "-shm"), new File(App.getBackupFolder() + databaseName + "-shm"))) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }else{
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and falls through to the final return false.
            LogHelper.e("BackupDB", e.toString());
        }
        return false;
    }

    /*
    * Function for restore database
     */
    public static boolean restore() {
        try {
            LogHelper.i("RestoreDB", "RestoreDB start");

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                LogHelper.i("RestoreDB", "RestoreDB " + App.getBackupFolder() + databaseName + " to " + App.getRootDbFolder() + databaseName);

                // before API 28 only the main file is copied, and its result is returned
                return FileHelper.copy(new File(App.getBackupFolder() + databaseName), new File(App.getRootDbFolder() + databaseName));
            } else {
                LogHelper.i("RestoreDB", "RestoreDB " + App.getBackupFolder() + databaseName + " to " + App.getRootDbFolder() + databaseName);

                // Mirrors backup in the other direction: main, -wal, then -shm into the root
                // folder, stopping at the first failure. A failure after the first copy leaves the
                // earlier files in the root folder already replaced.
                if (FileHelper.copy(new File(App.getBackupFolder() + databaseName), new File(App.getRootDbFolder() + databaseName))) {
                    if (FileHelper.copy(new File(App.getBackupFolder() + databaseName + "-wal"), new File(App.getRootDbFolder() + databaseName + "-wal"))) {
                        if (FileHelper.copy(new File(App.getBackupFolder() + databaseName + "-shm"), new File(App.getRootDbFolder() + databaseName + "-shm"))) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }else{
                    return false;
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and the method then returns false.
            LogHelper.e("RestoreDB", e.toString());
        }
        return false;
    }

    /*
    * Caches the table and field structure of the database
     */
    public static void inspection(Context context) {
        // The cache is built only when it is absent or empty; a database that reports no tables
        // leaves it empty, so every later call queries again.
        if (App.getDatabaseStructureObjects() == null ||
                App.getDatabaseStructureObjects().isEmpty()) {
            App.setDatabaseStructureObjects(new ArrayList<DatabaseStructureObject>());

            ArrayList<String> array = new DatabaseServiceDAOImpl(context).readAllTable();
            for (String table: array) {
                DatabaseStructureObject obj = new DatabaseStructureObject();
                obj.setTable(table);
                // Each table's columns come from a separate readAllField call, so the number of
                // queries grows with the table count.
                obj.setField(new DatabaseServiceDAOImpl(context).readAllField(table));

                // Objects go straight into the list already stored in App, so anyone reading App
                // sees it fill one table at a time.
                App.getDatabaseStructureObjects().add(obj);
            }
        }
    }

    public static String getDatabasePath() {
        return databasePath;
    }

    public static int getDatabaseVersion() {
        return databaseVersion;
    }

}
