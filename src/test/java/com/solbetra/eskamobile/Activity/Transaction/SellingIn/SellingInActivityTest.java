package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.FSellInHModel;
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

/** Job 56: what the outlet bought in (sell-in, M24) counted per product inside a visit, submitted, kept for the send at the visit's end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellingInActivityTest {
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
    public void theCountedProductIsSubmitted() throws Exception {
        Activity sellIn = InVisit.menu(InVisit.checkIn(server), "M24");
        AppDriver.tap(AppDriver.rightIcon(sellIn));
        InVisit.gpsWait();
        SellingInCheckoutActivity checkout = InVisit.open(sellIn, SellingInCheckoutActivity.class);
        SellingInProdListActivity products = InVisit.open(sellIn, SellingInProdListActivity.class);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        InVisit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        Activity add = AppDriver.follow(products);
        AppDriver.type(add, R.id.edUnit1, "2");
        AppDriver.type(add, R.id.edUnit5, "6");
        InVisit.tap(add, R.id.btnSave);
        AppDriver.back(add, products);

        InVisit.tap(checkout, R.id.txtProcess);
        Activity submit = AppDriver.follow(checkout);
        InVisit.tap(submit, R.id.btnSave);

        List<FSellInHModel> orders = new FSellInHDAOImpl(submit).readAll();
        assertEquals(1, orders.size());
        List<FSellInD1Model> lines = new FSellInD1DAOImpl(submit).readAll(orders.get(0).getORDERNO());
        assertEquals(1, lines.size());
        assertEquals("P001", lines.get(0).getPCODE());
        assertEquals("2/0/0/0/6", lines.get(0).getXQTY());
        assertEquals("A", orders.get(0).getFLAG_KIRIM());
    }
}
