/*
 * Holds one lazily created DatabaseHelper and one DatabaseBackupHelper per process, handed out
 * through static getters and replaceable through setters.
 */
package com.solbetra.eskamobile.Config;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Helper.DatabaseBackupHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;

public class VariableConfig {
  private static DatabaseHelper database;
  private static DatabaseBackupHelper databaseBackup;

  /**
   * The context is used only when no instance exists yet; later calls return the stored helper
   * whatever context they pass.
   */
  public static DatabaseHelper getDatabase(Context context) {
    Log.i("DatabaseHelper", "need access");
    if (database == null) {
      database = new DatabaseHelper(context);
    }
    return database;
  }

  public static DatabaseBackupHelper getDatabaseBackup(Context context) {
    Log.i("DatabaseBackupHelper", "need access");
    if (databaseBackup == null) {
      databaseBackup = new DatabaseBackupHelper(context);
    }
    return databaseBackup;
  }

  /**
   * Replaces the shared helper; passing null makes the next getDatabase call build a fresh one.
   */
  public static void setDatabase(DatabaseHelper aDatabase) {
    database = aDatabase;
  }

  public static void setDatabaseBackup(DatabaseBackupHelper aDatabaseBackup) {
    databaseBackup = aDatabaseBackup;
  }
}
