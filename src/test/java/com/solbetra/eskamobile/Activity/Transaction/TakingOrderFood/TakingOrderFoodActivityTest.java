package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.Model.FOrderD1Model;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A food order (M115) inside a visit, priced by the server's getPriceFood and sent by the background sender. */
@RunWith(RobolectricTestRunner.class)
public class TakingOrderFoodActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** This salesman's menus also hold the food order (with M115 the background sender sends food orders). */
    @Test
    @AppDriver.Server.Seed("FMENU: M115,Food Order,10,0,N,0,N,N")
    public void aFoodOrderIsPricedByTheServer() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity order = SellingVisit.openMenu(transaction, "Food Order");
        Activity checkout = SellingVisit.newOrder(order);
        Activity products = AppDriver.follow(checkout);
        Activity select = SellingVisit.pickFromWarehouse(products, "P003");
        assertTrue(SellingVisit.received(server.get(), "/api/v1/getPriceFood").contains("\"WHID\":\"GD01\",\"PCODE\":\"P003\""));
        Activity add = AppDriver.follow(select);
        // 3 boxes of P003, bid at the server's selling price, delivered by the seller.
        save(add, "3", "60000", "1000");
        assertTrue(add.isFinishing());
        String orderNo = App.getfOrderHModel().getORDERNO();
        FOrderD1Model line = new FOrderD1DAOImpl(add).readAll(orderNo).get(0);
        assertEquals("P003", line.getPCODE());
        // 3 x (60,000 bid + 1,000 shipping).
        assertEquals(183000, line.getBRUTAMOUNT(), 0.5);

        SellingVisit.backThrough(add, select, products, checkout);
        Activity submit = SellingVisit.saveOrder(checkout);
        assertTrue(submit.isFinishing());
        SellingVisit.backThrough(submit, checkout, order);
        String sent = SellingVisit.sentAfterTheVisit(server.get(), order, transaction, "/api/v1/sendOrderFood");
        assertTrue(sent, sent.contains("\"DOCNO\":\"" + orderNo + "\",\"CUSTNO\":\"C001\""));
        assertTrue(sent, sent.contains("\"PCODE\":\"P003\""));
    }

    /** The phone turns on a food order's checkout and the product list opens again: a second product's price holds its own shipping only. */
    @Test
    @AppDriver.Server.Seed({"FMENU: M115,Food Order,10,0,N,0,N,N", "server/FPRICE_FOOD: D01,GD01,P001,80000,85000,88000,90000,Y"})
    public void aSecondProductDoesNotTakeTheFirstOnesShipping() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity checkout = SellingVisit.newOrder(SellingVisit.openMenu(transaction, "Food Order"));
        for (String[] product : new String[][]{{"P003", "60000", "1000"}, {"P001", "90000", "500"}}) {
            Activity add = AppDriver.follow(SellingVisit.pickFromWarehouse(AppDriver.follow(checkout), product[0]));
            save(add, "1", product[1], product[2]);
            checkout = Robolectric.buildActivity(TakingOrderCheckoutActivity.class, checkout.getIntent()).setup(new Bundle()).get();
        }
        FOrderD1Model line = new FOrderD1DAOImpl(checkout).readAll(App.getfOrderHModel().getORDERNO()).get(1);
        assertEquals("P001", line.getPCODE());
        // 1 x (90,000 bid + its own 500 shipping), none of P003's 1,000.
        assertEquals(90500, line.getBRUTAMOUNT(), 0.5);
    }

    /** Types the units, the bid and the franco shipping's value, saves and waits for the save's work. */
    private static void save(Activity add, String units, String bid, String shipping) throws Exception {
        AppDriver.type(add, R.id.edUnit1, units);
        AppDriver.type(add, R.id.edBidPrice, bid);
        AppDriver.type(add, R.id.edShippingTypeDesc, "FRANCO");
        AppDriver.type(add, R.id.edShippingTypeValue, shipping);
        AppDriver.tap(add.findViewById(R.id.btnSave));
        SellingVisit.settle();
    }
}
