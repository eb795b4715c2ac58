package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.Model.FOrderD1Model;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.LocalDate;

import eskastub.EskaServer;

/** A feed order (M114) inside a visit, priced by the server's getPriceFeed and sent by the background sender. */
@RunWith(RobolectricTestRunner.class)
public class TakingOrderFeedActivityTest {
    private EskaServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aFeedOrderIsPricedByTheServerAndSent() throws Exception {
        // The back office prices P002 as feed for this month (PERIOD yyyy-MM), delivered franco from GD01.
        String month = LocalDate.now().toString().substring(0, 7);
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), Visit.seed(
                "FMENU: M114,Feed Order,10,0,N,0,N,N",
                "server/FPRICE_FEED!: P002," + month + ",REGULAR,118000,Y",
                "FMAPPING_PROD_WAREHOUSE: GD01,P002,D01",
                "FSHIPPING_TYPE: ID,NAME\nST1,FRANCO",
                "FMAPPING_SO_SHIP: SO,PRLIN,ID_SHIPPING\n,PL1,ST1"));
        TransactionActivity transaction = SellingVisit.checkIn(server, "C001");
        Activity order = SellingVisit.openMenu(transaction, "Feed Order");
        Activity checkout = SellingVisit.newOrder(order);
        Activity products = AppDriver.follow(checkout);
        Activity select = SellingVisit.pickFromWarehouse(products, "P002");
        assertTrue(SellingVisit.received(server, "/api/v1/getPriceFeed").contains("\"PCODE\":\"P002\""));
        Activity add = AppDriver.follow(select);
        // 10 pieces of P002 bid at 120,000, delivered this month, franco.
        save(add, "10", null);
        assertTrue(add.isFinishing());
        String orderNo = App.getfOrderHModel().getORDERNO();
        FOrderD1Model line = new FOrderD1DAOImpl(add).readAll(orderNo).get(0);
        assertEquals("P002", line.getPCODE());
        // 10 at the 120,000 bid, shipping 0.
        assertEquals(10, line.getQTY(), 0);
        assertEquals(1200000, line.getBRUTAMOUNT(), 0.5);

        SellingVisit.backThrough(add, select, products, checkout);
        Activity submit = SellingVisit.saveOrder(checkout);
        assertTrue(submit.isFinishing());
        SellingVisit.backThrough(submit, checkout, order);
        String sent = SellingVisit.sentAfterTheVisit(server, order, transaction, "/api/v1/sendOrderFeed");
        // Sent with 11 % tax, the shipping type picked and the feed price of the month it was bid against.
        assertTrue(sent, sent.contains("\"ORDERNO\":\"" + orderNo + "\",\"SLSNO\":\"S001\""));
        assertTrue(sent, sent.contains("\"SUBTOTALR\":1332000.0"));
        assertTrue(sent, sent.contains("\"ID_SHIPPING_TYPE\":\"ST1\""));
        assertTrue(sent, sent.contains("\"PCODE\":\"P002\",\"PERIODE\":\"" + month + "\""));
    }

    /** A second feed product's price holds its own shipping only, none of the first one's. */
    @Test
    public void aSecondProductDoesNotTakeTheFirstOnesShipping() throws Exception {
        String month = LocalDate.now().toString().substring(0, 7);
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), Visit.seed(
                "FMENU: M114,Feed Order,10,0,N,0,N,N",
                "server/FPRICE_FEED!: P002," + month + ",REGULAR,118000,Y\nP001," + month + ",REGULAR,95000,Y",
                "FMAPPING_PROD_WAREHOUSE: GD01,P002,D01\nGD01,P001,D01",
                "FSHIPPING_TYPE: ID,NAME\nST1,FRANCO",
                "FMAPPING_SO_SHIP: SO,PRLIN,ID_SHIPPING\n,PL1,ST1"));
        Activity checkout = SellingVisit.newOrder(SellingVisit.openMenu(SellingVisit.checkIn(server, "C001"), "Feed Order"));
        for (String[] product : new String[][]{{"P002", "1000"}, {"P001", "500"}}) {
            Activity products = AppDriver.follow(checkout), select = SellingVisit.pickFromWarehouse(products, product[0]);
            Activity add = AppDriver.follow(select);
            save(add, "1", product[1]);
            SellingVisit.backThrough(add, select, products, checkout);
            // Turning the phone rebuilds the checkout, which opens the product list again.
            checkout = Robolectric.buildActivity(TakingOrderCheckoutActivity.class, checkout.getIntent()).setup(new Bundle()).get();
        }
        FOrderD1Model line = new FOrderD1DAOImpl(checkout).readAll(App.getfOrderHModel().getORDERNO()).get(1);
        assertEquals("P001", line.getPCODE());
        // 1 x (120,000 bid + its own 500 shipping), none of P002's 1,000.
        assertEquals(120500, line.getBRUTAMOUNT(), 0.5);
    }

    /** Types the units and a 120,000 bid, picks today's delivery and the franco shipping, types the shipping value when given, saves and accepts the "price updated" notice. */
    private static void save(Activity add, String units, String shippingIdr) throws Exception {
        AppDriver.type(add, R.id.edUnit1, units);
        AppDriver.type(add, R.id.edBidPriceIDR, "120000");
        AppDriver.tap(add.findViewById(R.id.edDeliveryDate));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        AppDriver.tap(add.findViewById(R.id.spinnerShippingType));
        Activity shipping = AppDriver.follow(add);
        AppDriver.tap(shipping.findViewById(R.id.linearCustLocation));
        AppDriver.back(shipping, add);
        if (shippingIdr != null) AppDriver.type(add, R.id.edShippingIDR, shippingIdr);
        AppDriver.tap(add.findViewById(R.id.btnSave));
        SellingVisit.settle();
        AppDriver.positive(); // "price updated"
    }
}
