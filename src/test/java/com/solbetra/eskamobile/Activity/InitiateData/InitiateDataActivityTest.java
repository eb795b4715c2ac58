package com.solbetra.eskamobile.Activity.InitiateData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import eskastub.EskaServer;

/** Jobs 3, 4 and 6: server settings typed in, the salesman's data downloaded, the salesman logged in. */
@RunWith(RobolectricTestRunner.class)
public class InitiateDataActivityTest {
    private EskaServer server;

    @Before
    public void startServer() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDataFromFtpLogsTheSalesmanIn() throws Exception {
        Activity main = AppDriver.signIn(server, true);

        assertEquals(MainActivity.class, main.getClass());
        assertEquals("D01", App.getfParamModel().getDISTID());
    }

    @Test
    public void theDataFromTheApiLogsTheSalesmanIn() throws Exception {
        Activity main = AppDriver.signIn(server, false);

        assertEquals(MainActivity.class, main.getClass());
        assertTrue(server.received("/api/v1/getData").get(0).contains("\"SLSNO\":\"S001\""));
    }
}
