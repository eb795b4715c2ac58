package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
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

/** Job 63: a product found distributed at the outlet, recorded by product line (M124) inside a visit. */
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
}
