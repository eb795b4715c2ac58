package com.solbetra.eskamobile.Activity.Transaction.MarketShare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FPckompetitorDAOImpl;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eskastub.EskaServer;

/** Job 47: a competitor's share of the outlet (M11), typed inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketShareActivityTest {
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
    public void theCompetitorsQuantityAndTurnoverAreStored() throws Exception {
        Activity shares = InVisit.menu(InVisit.checkIn(server), "M11");
        AppDriver.tap(AppDriver.rightIcon(shares));
        Activity add = AppDriver.follow(shares);
        AppDriver.type(add, R.id.spinnerPrlin, "K01 - Teh Saingan");
        AppDriver.type(add, R.id.edQty, "30");
        AppDriver.type(add, R.id.edRp, "450000");
        InVisit.tap(add, R.id.txtSave);

        List<FPckompetitorModel> saved = new FPckompetitorDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSNO());
        assertEquals("K01", saved.get(0).getKOMPCODE());
        assertEquals(30, saved.get(0).getQTY());
        assertEquals(450000, saved.get(0).getRP(), 0.001);
    }
}
