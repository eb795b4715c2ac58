package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.Model.FStokoutModel;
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

/** Jobs 50 and 53: stock counted per product inside a visit, on the shelf (M2) and in the outlet's warehouse (M21). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutletStockActivityTest {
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
    public void theOutletStockCountIsStoredForTheProduct() throws Exception {
        FStokoutModel counted = count("M2");
        assertEquals("Y", counted.getFLAG_STOCKOUT());
    }

    @Test
    public void theWarehouseStockCountIsStoredApartFromTheShelf() throws Exception {
        FStokoutModel counted = count("M21");
        assertEquals("N", counted.getFLAG_STOCKOUT());
    }

    /** Counts 3 cartons and 5 pieces of the first product with the given menu and returns the row stored. */
    private FStokoutModel count(String menu) throws Exception {
        Activity stock = InVisit.menu(InVisit.checkIn(server), menu);
        AppDriver.tap(AppDriver.rightIcon(stock));
        Activity products = AppDriver.follow(stock);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        InVisit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        Activity add = AppDriver.follow(products);
        AppDriver.type(add, R.id.edUnit1, "3");
        AppDriver.type(add, R.id.edUnit5, "5");
        InVisit.tap(add, R.id.btnSave);

        List<FStokoutModel> saved = new FStokoutDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("P001", saved.get(0).getPCODE());
        assertEquals("3/0/0/0/5", saved.get(0).getXQTY());
        return saved.get(0);
    }
}
