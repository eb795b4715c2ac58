package com.solbetra.eskamobile.Application;

import android.app.Application;

import androidx.core.content.FileProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.solbetra.eskamobile.Config.VariableConfig;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The app as Robolectric runs it (Robolectric takes a Test-prefixed application class in the same
 * package): WorkManager is set up first, as its InitializationProvider does on a device, which
 * Robolectric doesn't start. ESKA.db is kept where Robolectric keeps the app's databases, not in the device's fixed
 * folder on this machine.
 */
public class TestApp extends App {
    private static final Map<Field, Object> fresh = new HashMap<>();

    @Override
    @SuppressWarnings("removal")
    public void onCreate() {
        // The previous test's process is gone: the threads its screens left running (the endless timers) end with it,
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && runsAppCode(thread)) {
                thread.stop();
            }
        }
        // App's static fields hold what a new process starts with, and FileProvider keeps no file roots of an
        // earlier test's folders.
        freshStatics();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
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

    private static void freshStatics() {
        try {
            if (fresh.isEmpty()) {
                for (Class<?> type = App.class; type != Application.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                            field.setAccessible(true);
                            fresh.put(field, field.get(null));
                        }
                    }
                }
            } else {
                for (Map.Entry<Field, Object> field : fresh.entrySet()) {
                    field.getKey().set(null, field.getValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
