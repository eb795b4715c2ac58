package com.solbetra.eskamobile.Activity.Transaction.StockOnHand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FStokoutSOHDAOImpl;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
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

/** Job 57: stock on hand (M26) counted inside a visit; a count of nothing is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockOnHandActivityTest {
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
    public void aCountAboveNothingIsStored() throws Exception {
        Activity stock = InVisit.menu(InVisit.checkIn(server), "M26");
        AppDriver.tap(AppDriver.rightIcon(stock));
        Activity products = AppDriver.follow(stock);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        InVisit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        Activity add = AppDriver.follow(products);

        InVisit.tap(add, R.id.btnSave);
        AppDriver.positive();
        assertTrue(new FStokoutSOHDAOImpl(add).readAll().isEmpty());

        AppDriver.type(add, R.id.edUnit5, "12");
        InVisit.tap(add, R.id.btnSave);
        List<FStokoutSOHModel> saved = new FStokoutSOHDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("P001", saved.get(0).getPCODE());
        assertEquals("0/0/0/0/12", saved.get(0).getXQTY());
    }
}
