/*
 * Starts a server from a fresh temporary folder, seeded from stubs/seed, before each test and
 * stops it after. Two cases sync again from the Account tab's sync screen over the API, once
 * successfully and once with the server stopped. A third sends push intents straight to the
 * messaging service: first wiping the database, then asking for a sync that the user accepts.
 */
package com.solbetra.eskamobile.Activity.Synchronize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import eskastub.EskaServer;
import eskastub.shadows.ShadowFirebaseInstanceId;
import me.pete.ocarinalibrary.helper.PhoneHelper;

/** The salesman's data downloaded again, from the Account tab and on the back office's push. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizeActivityTest {
    private EskaServer server;

    @Before
    public void startServer() throws Exception {
        // A new temporary folder per test keeps one test's stored files and received requests out
        // of the next.
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void synchronizeFromTheAccountTabBringsTheDataBackAndRestarts() throws Exception {
        Activity main = AppDriver.signIn(server, false);
        // Deleting every customer first means the later non-empty read shows the sync brought them
        // back.
        new FCustmstDAOImpl(main).delete();
        AppDriver.accountTab(main);
        AppDriver.tap(main.findViewById(R.id.linearSync));
        Activity sync = AppDriver.follow(main);
        // Typing into the spinner selects the API server by its label.
        AppDriver.type(sync, R.id.spinnerServer, sync.getString(R.string.api_server));
        AppDriver.tap(sync.findViewById(R.id.btnSync));
        AppDriver.positive();
        AppDriver.back(sync, main);

        // Two getData calls are expected: one from the sign-in and one from the sync.
        assertEquals(2, server.received("/api/v1/getData").size());
        // A finished sync restarts the app from the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new FCustmstDAOImpl(main).readAll().isEmpty());
    }

    @Test
    public void aSyncTheServerCannotAnswerKeepsTheDataAndTheScreen() throws Exception {
        Activity main = AppDriver.signIn(server, false);
        AppDriver.accountTab(main);
        AppDriver.tap(main.findViewById(R.id.linearSync));
        Activity sync = AppDriver.follow(main);
        // The server stops after the sync screen is open and before sync is pressed, so only the
        // sync request itself fails.
        server.stop();
        AppDriver.type(sync, R.id.spinnerServer, sync.getString(R.string.api_server));
        AppDriver.tap(sync.findViewById(R.id.btnSync));
        AppDriver.positive();

        assertFalse(sync.isFinishing());
        // The customers from the sign-in are still there, so a failed sync leaves the old data in
        // place.
        assertFalse(new FCustmstDAOImpl(main).readAll().isEmpty());
    }

    @Test
    public void aSyncPushAfterTheDatabaseWasWipedDownloadsItAgain() throws Exception {
        Activity main = AppDriver.signIn(server, true);
        ShadowFirebaseInstanceId.addStandInProject(main.getApplication());
        // A DELETEDB push for this salesman must remove ESKA.db from the database folder.
        push(main, "type", "DELETEDB", "slsno", "S001");
        assertFalse(new File(App.getRootDbFolder(), "ESKA.db").exists());
        // The SYNC push carries the device's IMEI as PhoneHelper reads it, plus the salesman,
        // distributor and client ids; it must open the Firebase sync screen from main.
        push(main, "type", "SYNC", "imei", PhoneHelper.getIMEI(main), "server", "Public Server", "slsno", "S001", "distid", "D01", "clientid", "CL01");
        Activity sync = AppDriver.follow(main);
        assertEquals(SynchronizeFirebaseActivity.class, sync.getClass());
        AppDriver.tap(sync.findViewById(R.id.btnYes));
        AppDriver.positive();

        assertTrue(sync.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
        assertTrue(new File(App.getRootDbFolder(), "ESKA.db").exists());
        assertFalse(new FCustmstDAOImpl(main).readAll().isEmpty());
        // After a pushed sync, the shared preference firebaseFlag must read A.
        assertEquals("A", main.getSharedPreferences(App.getPref(), Activity.MODE_PRIVATE).getString("firebaseFlag", ""));
    }

    /**
     * Builds the receive intent, with pairs taken as key then value (an odd count throws
     * ArrayIndexOutOfBoundsException on the last key). It hands the intent to a newly created
     * service, then idles so the work it posts runs.
     */
    private static void push(Activity main, String... pairs) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < pairs.length; i += 2)
            message.putExtra(pairs[i], pairs[i + 1]);
        Robolectric.buildService(NotificationFirebase.class).create().get().handleIntent(message);
        AppDriver.idle();
    }
}
