/*
 * Runs one sales order from check-in to sending: products are added on the product list, the
 * checkout prices them and applies promotions, and the submit screen prints a ticket to the stub
 * Bluetooth printer and then saves. The order is sent only after the visit ends. The printer is
 * paired before check-in so that printing finds it. Amounts are checked on the stored lines and
 * header, the ticket on the printer stub's text, and the upload on the body sent to
 * /api/v1/sendOrder.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import eskastub.device.BluetoothPrinter;

/** A sales order taken inside a visit, printed on the Bluetooth printer and sent by the background sender. */
@RunWith(RobolectricTestRunner.class)
public class TakingOrderActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void anOrderTakenInAVisitIsPricedDiscountedPrintedAndSent() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity order = SellingVisit.openMenu(transaction, "Taking Order");
        Activity checkout = SellingVisit.newOrder(order);
        Activity products = AppDriver.follow(checkout);
        // 2 cartons of P001 (local promotion TPR01: 5 % from 2 cartons) and 1 box of P003.
        SellingVisit.add(products, "P001", "2");
        SellingVisit.add(products, "P003", "1");
        SellingVisit.leave(products, checkout);
        // The checkout recalculates the promotions in the background behind a progress dialog.
        SellingVisit.settle();

        String orderNo = App.getfOrderHModel().getORDERNO();
        // The only order taken here gets the number R0000001.
        assertEquals("R0000001", orderNo);
        Map<String, FOrderD1Model> lines = new HashMap<>();
        for (FOrderD1Model line : new FOrderD1DAOImpl(checkout).readAll(orderNo))
            lines.put(line.getPCODE(), line);
        // Two cartons of P001 are stored as 48 pieces, 24 to a carton; at 192,000 gross that is
        // 4,000 a piece.
        assertEquals(48, lines.get("P001").getQTY(), 0);
        assertEquals(192000, lines.get("P001").getBRUTAMOUNT(), 0);
        // 192,000 less 5 %, plus 11 % tax.
        assertEquals(202464, lines.get("P001").getAMOUNT(), 0.5);
        // P003's line is 66,600; its one box counts as 12 pieces, as the ticket's total of 60 less
        // P001's 48 shows.
        assertEquals(66600, lines.get("P003").getAMOUNT(), 0.5);

        AppDriver.tap(checkout.findViewById(R.id.linearProcess));
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnPrint));
        // The stub printer keeps the text it was sent, so the ticket can be matched line by line.
        String ticket = printer.getText();
        assertTrue(ticket, ticket.contains("ORDER PENJUALAN"));
        assertTrue(ticket, ticket.contains("No.Order  : " + orderNo + "\n"));
        assertTrue(ticket, ticket.contains("1  P001 Teh Melati 350ml\n                                      48.0"));
        // The ticket's total counts pieces: 48 of P001 and 12 of P003.
        assertTrue(ticket, ticket.contains("TOTAL                                 60.0"));
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        // Saving finishes in the background, so the test idles the main looper every 100 ms for up
        // to 50 rounds, about five seconds, until the submit screen closes.
        for (int i = 0; i < 50 && !submit.isFinishing(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        assertTrue(submit.isFinishing());
        FOrderHModel header = new FOrderHDAOImpl(checkout).read(orderNo);
        // The subtotal is the sum of the two line amounts: 202,464 + 66,600 = 269,064.
        assertEquals(269064, header.getSUBTOTALR(), 0.5);
        assertEquals("14", header.getCTERM());

        AppDriver.back(checkout, order);
        String sent = SellingVisit.sentAfterTheVisit(server.get(), order, transaction, "/api/v1/sendOrder");
        assertTrue(sent, sent.contains("\"ORDERNO\":\"" + orderNo + "\",\"SLSNO\":\"S001\""));
        assertTrue(sent, sent.contains("\"PCODE\":\"P001\""));
        // The promotion sent is 5 % of the 192,000 gross, that is 9,600.
        assertTrue(sent, sent.contains("\"KODE_PROMO\":\"TPR01\",\"PROMOTPERCENT\":5.0,\"PROMOTVALUE\":9600.0"));
    }
}
