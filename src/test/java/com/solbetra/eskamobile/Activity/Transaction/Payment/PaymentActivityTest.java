package com.solbetra.eskamobile.Activity.Transaction.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.Model.FArModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 40: cash collected on an open invoice inside a visit, sent by the background sender to /api/v1/sendAr. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void cashCollectedOnAnOpenInvoiceIsRecordedAndSent() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity invoices = SellingVisit.openMenu(transaction, "Payment");
        AppDriver.tap(SellingVisit.row(invoices.findViewById(R.id.recyclerView), "INV0003").findViewById(R.id.linearInv));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearPay));
        Activity checkout = AppDriver.follow(invoices);
        SellingVisit.tapDeclared(checkout, R.id.linearAddCash, "onAddCash");
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.edCash)).setText("500000");
        AppDriver.tap(amount.findViewById(R.id.btnSave));
        AppDriver.tap(AppDriver.rightIcon(checkout));
        assertTrue(checkout.isFinishing());

        FArModel cash = new FArDAOImpl(checkout).read("INV0003");
        assertEquals(500000, cash.getCASTAMOUNT(), 0);
        assertEquals("C001", cash.getCUSTNO());

        AppDriver.back(checkout, invoices);
        AppDriver.tap(AppDriver.leftIcon(invoices));
        AppDriver.back(invoices, transaction);
        SellingVisit.complete(transaction);
        SellingVisit.backgroundSenderRuns();
        String sent = SellingVisit.received(server.get(), "/api/v1/sendAr");
        assertTrue(sent, sent.contains("\"INVNO\":\"INV0003\""));
        assertTrue(sent, sent.contains("\"CASTAMOUNT\":500000.0"));
        // 750,000 invoiced, 500,000 paid: 250,000 stays open.
        assertTrue(sent, sent.contains("\"AR_OUT\":250000.0"));
    }
}
