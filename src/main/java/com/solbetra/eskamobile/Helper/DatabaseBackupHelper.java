/*
 * Handles the backup of the main database ESKA.db. An SQLiteOpenHelper points at the copy in the
 * backup folder. The static backup and restore copy the database file between the root database
 * folder and the backup folder, along with its -wal and -shm files on Android P and above. backup
 * also backs up the config database first through DatabaseConfigHelper. A lock flag lives in the
 * registry table, and a cached description of table structures is kept in App. backup and restore
 * turn exceptions into a logged false, while lock and unlock swallow them silently.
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
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;

public class DatabaseBackupHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int databaseVersion = 1;
    private static final String databaseName = "ESKA.db";
    /**
     * Computed once, when the class is initialized, from whatever backup folder App reports at
     * that moment.
     */
    private static final String databasePath = App.getBackupFolder() + "/" + databaseName;
    private Context context;

    public DatabaseBackupHelper(Context context) {
        // The backup-folder path is passed as the database name, so opening through this helper
        // reaches the backup copy, not the live database.
        super(context, App.getBackupFolder() + databaseName, null, databaseVersion);
        this.context = context;
    }

    /**
     * No schema is created here. With the version fixed at 1, onUpgrade is never reached either.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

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
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is turned off on every connection this helper opens. Changes then go
        // to the single .db file, not to a -wal side file.
        db.disableWriteAheadLogging();
    }

    // Open the database, so we can query it
    private SQLiteDatabase open() throws SQLException {
        // Opens the file at databasePath directly, outside the helper, so onOpen does not run and
        // WAL is not disabled on this handle.
        return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Stores ESKADB_LOCK = Y in the registry. It updates the row when the parameter already exists
     * and inserts it otherwise, so repeated calls keep a single entry. Any exception is swallowed,
     * so the caller cannot tell whether the flag was written.
     */
    public static void lock(Context context) {
        try {
            RegistryModel registryModel = new RegistryModel();
            registryModel.setPARAMETER("ESKADB_LOCK");
            registryModel.setVALUE("Y");

            if(new RegistryDAOImpl(context).exists("ESKADB_LOCK")) {
                new RegistryDAOImpl(context).update(registryModel);
            } else {
                new RegistryDAOImpl(context).insert(registryModel);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of lock that writes N. Calling it before lock ever ran inserts the row with N.
     */
    public static void unlock(Context context) {
        try {
            RegistryModel registryModel = new RegistryModel();
            registryModel.setPARAMETER("ESKADB_LOCK");
            registryModel.setVALUE("N");

            if(new RegistryDAOImpl(context).exists("ESKADB_LOCK")) {
                new RegistryDAOImpl(context).update(registryModel);
            } else {
                new RegistryDAOImpl(context).insert(registryModel);
            }
        } catch (Exception e) {
        }
    }

    public static int getDatabaseVersion() {
        return databaseVersion;
    }

    public static String getDatabasePath() {
        return databasePath;
    }

    /**
     * The config database is copied first, and its result does not affect the return value. Below
     * Android P only the .db file is copied. On P and later the -wal and -shm files go too, so
     * commits still held in the write-ahead log travel with the main file.
     */
    public static boolean backup() {
        try {
            DatabaseConfigHelper.backup(App.getContext());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                File src = new File(App.getRootDbFolder() + databaseName);
                File dest = new File(App.getBackupFolder() + databaseName);
                return FileHelper.copy(src, dest);
            } else {
                File src = new File(App.getRootDbFolder() + databaseName);
                File dest = new File(App.getBackupFolder() + databaseName);
                boolean backup1 = FileHelper.copy(src, dest);

                File src2 = new File(App.getRootDbFolder() + databaseName + "-wal");
                File dest2 = new File(App.getBackupFolder() + databaseName + "-wal");
                // The && short-circuits: if an earlier copy failed, the later files are not copied
                // at all.
                boolean backup2 = backup1 && FileHelper.copy(src2, dest2);

                File src3 = new File(App.getRootDbFolder() + databaseName + "-shm");
                File dest3 = new File(App.getBackupFolder() + databaseName + "-shm");
                boolean backup3 = backup2 && FileHelper.copy(src3, dest3);

                // backup3 can be true only when all three copies succeeded, so this returns the
                // same value as backup3.
                if (backup1 && backup2 && backup3)
                    return true;
                else
                    return false;
            }
        } catch (Exception e) {
            LogHelper.e("BackupDB", e.toString());
            return false;
        }
    }

    /**
     * Copies from the backup folder back into the root database folder, with the same API-level
     * split and chaining as backup. Unlike backup, it does not touch the config database;
     * DatabaseConfigHelper.restore handles that separately.
     */
    public static boolean restore() {
        try {
            LogHelper.i("RestoreDB", "RestoreDB start");

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                LogHelper.i("RestoreDB", "RestoreDB " + App.getBackupFolder() + databaseName + " to " + App.getRootDbFolder() + databaseName);
                File src = new File(App.getBackupFolder() + databaseName);
                File dest = new File(App.getRootDbFolder() + databaseName);
                return FileHelper.copy(src, dest);
            } else {
                LogHelper.i("RestoreDB", "RestoreDB " + App.getBackupFolder() + databaseName + " to " + App.getRootDbFolder() + databaseName);
                File src = new File(App.getBackupFolder() + databaseName);
                File dest = new File(App.getRootDbFolder() + databaseName);
                boolean restore1 = FileHelper.copy(src, dest);

                File src2 = new File(App.getBackupFolder() + databaseName + "-wal");
                File dest2 = new File(App.getRootDbFolder() + databaseName + "-wal");
                // A failed main-file copy skips the -wal and -shm copies, and the method returns
                // false.
                boolean restore2 = restore1 && FileHelper.copy(src2, dest2);

                File src3 = new File(App.getBackupFolder() + databaseName + "-shm");
                File dest3 = new File(App.getRootDbFolder() + databaseName + "-shm");
                boolean restore3 = restore2 && FileHelper.copy(src3, dest3);

                if(restore1 && restore2 && restore3)
                    return true;
                else
                    return false;
            }
        } catch (Exception e) {
            LogHelper.e("RestoreDB", e.toString());
            return false;
        }
    }

    /**
     * Builds the table-and-field cache in App only when it is null or empty. Every table name is
     * read first, and then the fields of each table. If the database has no tables, the list stays
     * empty and the next call scans again.
     */
    public static void inspection(Context context) {
        if (App.getDatabaseStructureObjects() == null || App.getDatabaseStructureObjects().isEmpty()) {
            // The empty list is installed in App before it is filled, and entries are added
            // through App's getter. If a read throws partway, the partly filled list stays in App,
            // and later calls skip the scan because it is no longer empty.
            App.setDatabaseStructureObjects(new ArrayList<>());
            // TABLE
            List<String> tables = new ArrayList<>();
            tables = new DatabaseServiceDAOImpl(context).readAllTable();
            for (String table : tables) {
                // FIELD
                DatabaseStructureObject databaseStructureObject = new DatabaseStructureObject();

                databaseStructureObject.setTable(table);
                databaseStructureObject.setField(new DatabaseServiceDAOImpl(context).readAllField(table));
                App.getDatabaseStructureObjects().add(databaseStructureObject);
            }
        }
    }
}
