package com.solbetra.eskamobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Helper.ApplicationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import eskastub.EskaServer;

/** The README's start: the app from its launcher screen on a fresh install. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private EskaServer server;

    /** The stand-in back-office server, on this machine, for the settings a user types in. */
    @Before
    public void startServer() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
        System.out.println("Stand-in server: FTP " + server.ftpAddress() + " (" + EskaServer.FTP_USER + "/"
                + EskaServer.FTP_PASSWORD + "), API " + server.webadd());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aFreshInstallComesToRestOnTheServerSettings() throws Exception {
        SplashScreenActivity splash = AppDriver.startBehindLegalCheck();
        assertTrue(splash.isFinishing());

        Activity next = AppDriver.follow(splash);
        assertEquals(SettingServerActivity.class, next.getClass());
        assertEquals(SettingServerActivity.Condition.FIRST_INITIAL, next.getIntent().getSerializableExtra("condition"));
    }

    @Test
    public void theLegalInstallCheckRefusesThisHostsDataFolder() {
        assertFalse(ApplicationHelper.legalInstalled(RuntimeEnvironment.getApplication()));
    }
}
