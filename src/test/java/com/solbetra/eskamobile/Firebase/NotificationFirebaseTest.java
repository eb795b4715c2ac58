/*
 * Drives the app's Firebase messaging service under Robolectric by handing it intents shaped like
 * the ones Firebase delivers, then checks what reaches the back-office server, the local database
 * and the notification manager. Setup builds the config folder, database and migration, stores one
 * FPARAM row for salesman S001 of distributor D01 pointing at the rule's server, loads that row
 * into App, and only then creates the service. The token test waits on a registry flag that the
 * service flips from N to Y. The message test idles the main looper and reads the inbox and the
 * notifications.
 */
package com.solbetra.eskamobile.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.BlastMessageDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Model.RegistryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import eskastub.shadows.ShadowFirebaseInstanceId;

/** What Firebase hands the app's messaging service, as the served library hands it on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFirebaseTest {
    /**
     * Robolectric's application for this test, shared by the setup, every DAO and the shadows
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The rule's server supplies the web address stored in FPARAM and records each request the app
     * posts to it, read back by path.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    private NotificationFirebase service;

    @Before
    public void loggedInWithFirebase() throws Exception {
        ShadowFirebaseInstanceId.addStandInProject(app);
        // The config folder under the external files directory is made before the config table and
        // the migration run.
        new File(app.getExternalFilesDir(null), "config").mkdirs();
        DatabaseConfigHelper.createTable(app);
        VariableConfig.setDatabase(null);
        new Migration(app);
        // These values are what the tests look for: SLSNO S001 in the token request, and the slsno
        // extra of the pushed message.
        ContentValues fparam = new ContentValues();
        fparam.put("SLSNO", "S001");
        fparam.put("DISTID", "D01");
        fparam.put("WEBADD", server.get().webadd());
        VariableConfig.getDatabase(app).getWritableDatabase().insert("FPARAM", null, fparam);
        // App's copy of FPARAM is read back from the row just written, and the service is built
        // afterwards.
        App.setfParamModel(new FParamDAOImpl(app).read());
        service = Robolectric.buildService(NotificationFirebase.class).create().get();
    }

    @After
    public void stop() {
        // Clears the token property so that a later test does not start with tok-1 already set.
        System.clearProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY);
    }

    @Test
    public void aNewTokenIsRegisteredWithTheBackOffice() throws Exception {
        // TOKEN_UPDATE starts at N, so the wait below ends only once the service has recorded the
        // new token as sent.
        RegistryModel update = new RegistryModel();
        update.setPARAMETER("TOKEN_UPDATE");
        update.setVALUE("N");
        new RegistryDAOImpl(app).insert(update);
        // The shadow's token property and the intent's extra both carry tok-1, so the posted body
        // should hold tok-1 whichever one the service reads.
        System.setProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY, "tok-1");

        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1"));
        // At most 50 rounds, each a real 100 ms sleep plus 100 ms of main-looper time, so about 5
        // s in all. The real sleep lets other threads go on, and idling runs what they post back.
        for (int i = 0; i < 50 && !"Y".equals(new RegistryDAOImpl(app).read("TOKEN_UPDATE").getVALUE()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // Exactly one request is expected; a second registration of the same token would fail the
        // count.
        List<String> sent = server.get().received("/api/v1/firebase");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"SLSNO\":\"S001\"") && sent.get(0).contains("\"TOKEN\":\"tok-1\""));
        assertEquals("Y", new RegistryDAOImpl(app).read("TOKEN_UPDATE").getVALUE());
    }

    @Test
    public void aMessageForThisSalesmanLandsInTheInboxAndTheNotifications() {
        // slsno S001 matches the salesman stored in FPARAM during setup.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "MESSAGE")
                .putExtra("slsno", "S001").putExtra("title", "Info").putExtra("body", "Rapat jam 3"));
        // Runs the work the service posted to the main thread before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rapat jam 3", new BlastMessageDAOImpl(app).readAll().get(0).getMESSAGE());
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
