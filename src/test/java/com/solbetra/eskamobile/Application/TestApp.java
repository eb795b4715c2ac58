package com.solbetra.eskamobile.Application;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.solbetra.eskamobile.Config.VariableConfig;

/**
 * The app as Robolectric runs it (Robolectric takes a Test-prefixed application class in the same
 * package): WorkManager is set up first, as its InitializationProvider does on a device, which
 * Robolectric doesn't start. ESKA.db is kept where Robolectric keeps the app's databases, not in the device's fixed
 * folder on this machine.
 */
public class TestApp extends App {
    @Override
    @SuppressWarnings("removal")
    public void onCreate() {
        // The previous test's process is gone: the threads its screens left running (the endless timers) end with it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && runsAppCode(thread)) {
                thread.stop();
            }
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(this);
        setRootDbFolder(getDatabasePath("ESKA.db").getParent() + "/");
        super.onCreate();
        // Each test is a new process to the app, but Robolectric keeps static fields between tests: the
        // folders and the open databases are those of this run.
        onInstance(this);
        VariableConfig.setDatabase(null);
        VariableConfig.setDatabaseBackup(null);
    }

    private static boolean runsAppCode(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().startsWith("com.solbetra.") || frame.getClassName().startsWith("me.pete.")
                    || frame.getClassName().startsWith("com.rensatia.")) {
                return true;
            }
        }
        return false;
    }
}
