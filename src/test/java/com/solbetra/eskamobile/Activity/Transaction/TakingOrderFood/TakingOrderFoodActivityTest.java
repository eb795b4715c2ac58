package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.Model.FOrderD1Model;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eskastub.EskaServer;

/** Job 38: a food order (M115) inside a visit, priced by the server's getPriceFood and sent by the background sender. */
@RunWith(RobolectricTestRunner.class)
public class TakingOrderFoodActivityTest {
    @Rule
    public final AppDriver.Server backOffice = new AppDriver.Server();

    /** This salesman's menus also hold the food order (with M115 the background sender sends food orders). */
    @Test
    @AppDriver.Server.Seed("FMENU: M115,Food Order,10,0,N,0,N,N")
    public void aFoodOrderIsPricedByTheServer() throws Exception {
        EskaServer server = backOffice.get();
        TransactionActivity transaction = SellingVisit.checkIn(server, "C001");
        Activity order = SellingVisit.openMenu(transaction, "Food Order");
        AppDriver.tap(AppDriver.rightIcon(order));
        SellingVisit.located();
        Activity checkout = AppDriver.follow(order);
        Activity products = AppDriver.follow(checkout);
        AppDriver.tap(SellingVisit.row(products.findViewById(R.id.recyclerView), "P003").findViewById(R.id.linearProduct));
        Activity select = AppDriver.follow(products);
        AutoCompleteTextView dist = select.findViewById(R.id.spinnerDist);
        dist.setText("D01 - PT Sumber Rejeki Distribusi");
        dist.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((AutoCompleteTextView) select.findViewById(R.id.spinnerWarehouse)).setText("GD01 - Gudang Bandung");
        AppDriver.tap(select.findViewById(R.id.btnSubmit));
        assertTrue(SellingVisit.received(server, "/api/v1/getPriceFood").contains("\"WHID\":\"GD01\",\"PCODE\":\"P003\""));
        Activity add = AppDriver.follow(select);
        // 3 boxes of P003, bid at the server's selling price, delivered by the seller.
        AppDriver.type(add, R.id.edUnit1, "3");
        AppDriver.type(add, R.id.edBidPrice, "60000");
        AppDriver.type(add, R.id.edShippingTypeDesc, "FRANCO");
        AppDriver.type(add, R.id.edShippingTypeValue, "1000");
        AppDriver.tap(add.findViewById(R.id.btnSave));
        SellingVisit.settle();
        assertTrue(add.isFinishing());
        String orderNo = App.getfOrderHModel().getORDERNO();
        FOrderD1Model line = new FOrderD1DAOImpl(add).readAll(orderNo).get(0);
        assertEquals("P003", line.getPCODE());
        // 3 x (60,000 bid + 1,000 shipping).
        assertEquals(183000, line.getBRUTAMOUNT(), 0.5);

        AppDriver.back(add, select);
        AppDriver.back(select, products);
        AppDriver.back(products, checkout);
        SellingVisit.settle();
        SellingVisit.tapDeclared(checkout, R.id.linearProcess, "onProcess");
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        SellingVisit.settle();
        assertTrue(submit.isFinishing());
        AppDriver.back(submit, checkout);
        AppDriver.back(checkout, order);
        AppDriver.tap(AppDriver.leftIcon(order));
        AppDriver.back(order, transaction);
        SellingVisit.complete(transaction);
        SellingVisit.backgroundSenderRuns();
        String sent = SellingVisit.received(server, "/api/v1/sendOrderFood");
        assertTrue(sent, sent.contains("\"DOCNO\":\"" + orderNo + "\",\"CUSTNO\":\"C001\""));
        assertTrue(sent, sent.contains("\"PCODE\":\"P003\""));
    }
}
