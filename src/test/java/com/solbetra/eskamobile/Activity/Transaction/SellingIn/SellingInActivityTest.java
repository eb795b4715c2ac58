package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.FSellInHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** What the outlet bought in (sell-in, M24) counted per product inside a visit, submitted, kept for the send at the visit's end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellingInActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theCountedProductIsSubmitted() throws Exception {
        Activity submit = Visit.submitFirstProduct(server.get(), "M24", SellingInCheckoutActivity.class, SellingInProdListActivity.class);

        List<FSellInHModel> orders = new FSellInHDAOImpl(submit).readAll();
        assertEquals(1, orders.size());
        List<FSellInD1Model> lines = new FSellInD1DAOImpl(submit).readAll(orders.get(0).getORDERNO());
        assertEquals(1, lines.size());
        assertEquals("P001", lines.get(0).getPCODE());
        assertEquals("2/0/0/0/6", lines.get(0).getXQTY());
        assertEquals("A", orders.get(0).getFLAG_KIRIM());
        // The header totals the line (no discount) with the checkout's tenth on top.
        assertEquals(lines.get(0).getAMOUNT() * 1.1, orders.get(0).getSUBTOTALR(), 0.5);
    }
}
