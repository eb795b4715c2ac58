package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;
import com.solbetra.eskamobile.Model.FReturHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import eskastub.EskaServer;

/** Job 41: goods taken back inside a visit, priced, sent for approval and sent after the visit. */
@RunWith(RobolectricTestRunner.class)
public class ReturnActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void aReturnIsPricedAndSent() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity returns = SellingVisit.openMenu(transaction, "Return");
        AppDriver.tap(AppDriver.rightIcon(returns));
        Activity add = AppDriver.follow(returns);
        AppDriver.tap(add.findViewById(R.id.txtReturType));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearCredit));
        AppDriver.tap(add.findViewById(R.id.linearAdd));
        Activity products = AppDriver.follow(add);
        AppDriver.tap(SellingVisit.row(products.findViewById(R.id.recyclerView), "P001").findViewById(R.id.linearProduct));
        Activity qty = AppDriver.follow(products);
        // 1 carton and 6 pieces of P001 (30 pieces), damaged.
        AppDriver.type(qty, R.id.edUnit1, "1");
        AppDriver.type(qty, R.id.edUnit5, "6");
        AutoCompleteTextView status = qty.findViewById(R.id.spinnerStatus);
        status.getOnItemClickListener().onItemClick(null, null, 1, 0);
        AutoCompleteTextView reason = qty.findViewById(R.id.spinnerReason);
        reason.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppDriver.tap(qty.findViewById(R.id.txtTglExp));
        DatePickerDialog expiry = (DatePickerDialog) ShadowDialog.getLatestDialog();
        expiry.updateDate(2027, 5, 30);
        AppDriver.tap(expiry.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.tap(qty.findViewById(R.id.btnSave));
        AppDriver.back(qty, products);
        AppDriver.back(products, add);
        String returNo = App.getfReturHModel().getRETURNO();
        AppDriver.tap(add.findViewById(R.id.cardPhoto1));
        SellingVisit.photo(add);
        AppDriver.tap(AppDriver.rightIcon(add));
        assertTrue(add.isFinishing());

        FReturHModel header = new FReturHDAOImpl(add).read(returNo, "C001");
        // 1 carton at 96,000 and 6 pieces at 4,000.
        assertEquals(120000, header.getSUBTOTALR(), 0.5);
        assertEquals("K", header.getPAYTYPE());
        assertEquals("Y", header.getSTATUS_APPR());

        AppDriver.back(add, returns);
        AppDriver.tap(AppDriver.leftIcon(returns));
        AppDriver.back(returns, transaction);
        SellingVisit.complete(transaction);
        SellingVisit.backgroundSenderRuns();
        String sent = SellingVisit.received(server.get(), "/api/v1/sendReturn");
        assertTrue(sent, sent.contains("\"RETURNO\":\"" + returNo + "\""));
    }

    @Test
    public void aReturnOfAProductNeverBoughtWaitsForApproval() throws Exception {
        // The back office asks approval for returns of products the customer never bought; C001 has bought none.
        server.get().stop();
        EskaServer own = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), Visit.seed("MOBILE_CONFIG: APPRLASTBUYRETUR,Y"));
        try {
            TransactionActivity transaction = SellingVisit.checkIn(own, "C001");
            Activity returns = SellingVisit.openMenu(transaction, "Return");
            AppDriver.tap(AppDriver.rightIcon(returns));
            Activity add = AppDriver.follow(returns);
            AppDriver.tap(add.findViewById(R.id.txtReturType));
            AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearCredit));
            AppDriver.tap(add.findViewById(R.id.linearAdd));
            Activity products = AppDriver.follow(add);
            AppDriver.tap(SellingVisit.row(products.findViewById(R.id.recyclerView), "P001").findViewById(R.id.linearProduct));
            Activity qty = AppDriver.follow(products);
            AppDriver.type(qty, R.id.edUnit1, "1");
            ((AutoCompleteTextView) qty.findViewById(R.id.spinnerStatus)).getOnItemClickListener().onItemClick(null, null, 1, 0);
            ((AutoCompleteTextView) qty.findViewById(R.id.spinnerReason)).getOnItemClickListener().onItemClick(null, null, 0, 0);
            AppDriver.tap(qty.findViewById(R.id.txtTglExp));
            AppDriver.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            AppDriver.tap(qty.findViewById(R.id.btnSave));
            AppDriver.positive(); // "the product needs approval", yes
            AppDriver.back(qty, products);
            AppDriver.back(products, add);
            String returNo = App.getfReturHModel().getRETURNO();
            AppDriver.tap(add.findViewById(R.id.cardPhoto1));
            SellingVisit.photo(add);
            AppDriver.tap(AppDriver.rightIcon(add));
            assertTrue(add.isFinishing());
            assertEquals("Y", new FReturDDAOImpl(add).readAll(returNo).get(0).getFLAG_LASTBUY());
            String request = SellingVisit.received(own, "/api/v1/sendReturnApprov");
            assertTrue(request, request.contains("\"STATUS_APPR\":\"P\""));
            assertTrue(request, request.contains("\"PCODE\":\"P001\",\"QTY\":24.0"));
            assertTrue(request, request.contains("\"FLAG_LASTBUY\":\"Y\""));
            // Sent and waiting (W).
            Visit.await(() -> new FReturHDAOImpl(add).read(returNo, "C001").getSTATUS_APPR().equals("W"));
            FReturHModel header = new FReturHDAOImpl(add).read(returNo, "C001");
            // The admin approves: the push marks it approved and fetches the approved return.
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "RETURNAPPROVAL").putExtra("body",
                    "{\"SLSNO\":\"S001\",\"CUSTNO\":\"C001\",\"RETURNO\":\"" + returNo + "\",\"DATETIME\":\"" + header.getMODIFIED() + "\",\"STATUS_APPR\":\"A\"}");
            Robolectric.buildService(NotificationFirebase.class).create().get().handleIntent(push);
            assertTrue(SellingVisit.received(own, "/api/v1/getReturn").contains("\"RETURNO\":\"" + returNo + "\""));
            assertEquals("A", new FReturHDAOImpl(add).read(returNo, "C001").getSTATUS_APPR());
        } finally {
            own.stop();
        }
    }
}
