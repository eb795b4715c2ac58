/*
 * Robolectric tests of a fresh install's start, sharing a local server rule whose FTP and API
 * addresses are printed before each test. One test starts the splash behind the legal-install
 * check and follows it to the server settings screen; the other checks that legal-install check
 * directly.
 */
package com.solbetra.eskamobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Helper.ApplicationHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import eskastub.EskaServer;

/** The README's start: the app from its launcher screen on a fresh install. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** The stand-in back-office server, on this machine, for the settings a user types in. */
    @Before
    public void printServer() throws Exception {
        // Printing the addresses lets someone running the tests type them into the settings screen
        // by hand.
        System.out.println("Stand-in server: FTP " + server.get().ftpAddress() + " (" + EskaServer.FTP_USER + "/"
                + EskaServer.FTP_PASSWORD + "), API " + server.get().webadd());
    }

    @Test
    public void aFreshInstallComesToRestOnTheServerSettings() throws Exception {
        SplashScreenActivity splash = AppDriver.startBehindLegalCheck();
        // The splash must already be finishing, having handed over to another screen rather than
        // staying open.
        assertTrue(splash.isFinishing());

        Activity next = AppDriver.follow(splash);
        assertEquals(SettingServerActivity.class, next.getClass());
        // The "condition" extra must be FIRST_INITIAL, the case for a first setup with no server
        // saved yet.
        assertEquals(SettingServerActivity.Condition.FIRST_INITIAL, next.getIntent().getSerializableExtra("condition"));
    }

    @Test
    public void theLegalInstallCheckRefusesThisHostsDataFolder() {
        // Under Robolectric the application's data folder is this host's, so the check is expected
        // to return false.
        assertFalse(ApplicationHelper.legalInstalled(RuntimeEnvironment.getApplication()));
    }
}
