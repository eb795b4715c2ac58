package com.solbetra.eskamobile.Activity.Transaction.PerfectStore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.PerfectStoreDAOImpl;
import com.solbetra.eskamobile.Model.PerfectStoreModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eskastub.EskaServer;

/** Job 69: the perfect-store score of the customer being visited (no menu starts the screen; started, it scores). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfectStoreActivityTest {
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
    public void anOutletWithNothingRecordedScoresNoStar() throws Exception {
        InVisit.checkIn(server);
        PerfectStoreActivity score = AppDriver.open(PerfectStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerfectStoreActivity.class));

        List<PerfectStoreModel> saved = new PerfectStoreDAOImpl(score).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("N", saved.get(0).getFLAG_MSL());
        assertEquals("N", saved.get(0).getFLAG_PLANOGRAM());
        assertEquals("N", saved.get(0).getFLAG_POSM());
    }
}
