package com.solbetra.eskamobile.Application;

import androidx.work.testing.WorkManagerTestInitHelper;

/**
 * The app as Robolectric runs it (Robolectric takes a Test-prefixed application class in the same
 * package): WorkManager is set up first, as its InitializationProvider does on a device, which
 * Robolectric doesn't start.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        WorkManagerTestInitHelper.initializeTestWorkManager(this);
        super.onCreate();
    }
}
