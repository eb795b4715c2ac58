package com.solbetra.eskamobile.Activity.Transaction;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solbetra.eskamobile.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import eskastub.EskaServer;
import eskastub.shadows.ShadowImageCapture;

/** Jobs 26-36: customer visits from the Visit tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitTest {
    private EskaServer server;

    @Before
    public void startServer() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ShadowImageCapture.PICTURE_PROPERTY);
    }

    @Test
    public void checkInAtARouteCustomer() throws Exception {
        Visit.standAt(-6.9175, 107.6090);
        Activity main = AppDriver.signIn(server, true);
        Visit.startTheDay(main);
        Activity first = Visit.checkIn(main, "C001");
        System.out.println("FIRST " + first.getClass());
    }
}
