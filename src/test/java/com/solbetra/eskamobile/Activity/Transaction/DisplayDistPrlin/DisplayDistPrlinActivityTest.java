package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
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

/** Job 63: products recorded by product line inside a visit, on display (M123) and distributed (M124). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayDistPrlinActivityTest {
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
    public void theProductConfirmedIsStoredAsDistributed() throws Exception {
        Activity distribution = InVisit.menu(InVisit.checkIn(server), "M124");
        AppDriver.tap(AppDriver.rightIcon(distribution));
        InVisit.gpsWait();
        Activity detail = AppDriver.follow(distribution);
        Activity products = AppDriver.follow(detail);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        InVisit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        AppDriver.positive();

        List<FDistribusiPrlinD1Model> saved = new FDistribusiPrlinD1DAOImpl(products).readAll();
        assertEquals(1, saved.size());
        assertEquals("P001", saved.get(0).getPCODE());
        assertEquals("1", saved.get(0).getFLAG_DISTRIBUSI());
        assertEquals("C001", saved.get(0).getCUSTNO());
    }

    @Test
    public void theProductOnDisplayIsStoredUnderItsLine() throws Exception {
        Activity displays = InVisit.menu(InVisit.checkIn(server), "M123");
        AppDriver.tap(AppDriver.rightIcon(displays));
        Activity line = AppDriver.follow(displays);
        AppDriver.type(line, R.id.spinnerPrlin, "PL1 - Minuman");
        InVisit.tap(line, R.id.btnSave);
        InVisit.gpsWait();
        Activity detail = AppDriver.follow(line);
        Activity products = AppDriver.follow(detail);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        InVisit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        AppDriver.positive();

        List<FDisplayPrlinModel> lines = new FDisplayPrlinDAOImpl(products).readAll();
        assertEquals(1, lines.size());
        assertEquals("PL1", lines.get(0).getPRLIN());
        List<FDisplayPrlinD1Model> saved = new FDisplayPrlinD1DAOImpl(products).readAll();
        assertEquals(1, saved.size());
        assertEquals("P001", saved.get(0).getPCODE());
        assertEquals("1", saved.get(0).getFLAG());
    }
}
