package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import eskastub.EskaServer;
import eskastub.device.BluetoothPrinter;

/** A van sale inside a visit, its invoice printed and sent by the background sender. */
@RunWith(RobolectricTestRunner.class)
public class CanvasActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void aVanSaleIsInvoicedPrintedAndSent() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity canvas = SellingVisit.openMenu(transaction, "Canvas");
        // 2 cartons of P001 (local promotion TPR01: 5 % from 2 cartons) and 1 of P004 from the van.
        Activity checkout = checkout(canvas, "P001", "2", "P004", "1");
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnPrint));
        // The van sale is invoiced at once and paid on the spot (cash terms).
        Activity payment = AppDriver.follow(submit);
        String invoiceNo = App.getfJualHModel().getORDERNO();
        FPiutangModel invoice = new FPiutangDAOImpl(submit).read(invoiceNo);
        // 2 cartons at 96,000 less 5 % and 1 at 48,000, plus 11 % tax.
        assertEquals(255744, invoice.getREALINV(), 0.5);
        SellingVisit.payCash(payment, String.valueOf((long) invoice.getREALINV()));
        AppDriver.back(payment, submit);
        String ticket = printer.getText();
        assertTrue(ticket, ticket.contains("FAKTUR TUNAI"));
        assertTrue(ticket, ticket.contains("No.Faktur : " + invoiceNo + "\n"));
        assertTrue(ticket, ticket.contains("TOTAL NETT                            255,744.00"));
        assertTrue(ticket, ticket.contains("Pembayaran                            255,744.00"));
        assertTrue(submit.isFinishing());
        // The van carried 240 pieces of each.
        assertEquals(192, new FMasterDAOImpl(submit).read("P001").getSTOCK(), 0);
        assertEquals(216, new FMasterDAOImpl(submit).read("P004").getSTOCK(), 0);

        SellingVisit.backThrough(submit, checkout, canvas);
        String sent = SellingVisit.sentAfterTheVisit(server.get(), canvas, transaction, "/api/v1/sendCanvas");
        assertTrue(sent, sent.contains("\"ORDERNO\":\"" + invoiceNo + "\",\"SLSNO\":\"S001\""));
        assertTrue(sent, sent.contains("\"INVAMOUNT\":255744.0"));
    }

    @Test
    @AppDriver.Server.Seed("MFORM_CONFIG: CREDITTOCONTRABON,Y,N,Y,,,N,")
    public void aVanSaleOnCreditWithAnOpenInvoiceWaitsForApproval() throws Exception {
        // The back office checks credit sales against the customer's limit and open invoices; C001 still owes INV0003.
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity canvas = SellingVisit.openMenu(transaction, "Canvas");
        Activity submit = AppDriver.follow(checkout(canvas, "P001", "1"));
        // 14 days' credit.
        ((TextView) submit.findViewById(R.id.spinnerTOP)).setText("14 - KREDIT 14 HARI");
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        SellingVisit.settle();
        String orderNo = App.getfJualHModel().getORDERNO();
        // Pending (P) for the open invoice (over-nota), no invoice made.
        assertEquals("P", new FJualHDAOImpl(submit).read(orderNo).getSTATUS_APPR());
        assertEquals("Y", App.getfJualHModel().getFLAG_OVERNOTA());
        AppDriver.positive(); // "needs approval from the admin"
        String request = SellingVisit.received(server.get(), "/api/v1/sendCanvasAppr");
        assertTrue(request, request.contains("\"ORDERNO\":\"" + orderNo + "\""));
        assertTrue(request, request.contains("\"SUBTOTALR\":106560.0"));
        assertTrue(request, request.contains("\"CTERM\":\"14\""));
        Visit.await(() -> new FJualHDAOImpl(submit).read(orderNo).getSTATUS_APPR().equals("W"));
        assertTrue(submit.isFinishing());
        assertEquals(0, new FPiutangDAOImpl(submit).read(orderNo).getREALINV(), 0);
        // The admin approves: the push marks the sale approved.
        SellingVisit.push("CANVASAPPROVAL", "{\"SLSNO\":\"S001\",\"CUSTNO\":\"C001\",\"ORDERNO\":\"" + orderNo + "\",\"DATETIME\":\""
                + new FJualHDAOImpl(submit).read(orderNo).getMODIFIED() + "\",\"STATUS_APPR\":\"A\"}");
        assertEquals("A", new FJualHDAOImpl(submit).read(orderNo).getSTATUS_APPR());
    }

    @Test
    // The visit to C001 is completed before the second sale: van sales after completion are allowed.
    @AppDriver.Server.Seed("MOBILE_CONFIG: CANVAS_GETSTATUS,Y\nCANVAS_COMPLETE,Y")
    public void afterARestoreTheServerSaysWhetherAVanSaleMayStillBeEdited() throws Exception {
        EskaServer own = server.get();
        TransactionActivity transaction = SellingVisit.checkIn(own, "C001");
        Activity canvas = SellingVisit.openMenu(transaction, "Canvas");
        String sent = sellForCash(canvas);
        SellingVisit.leave(canvas, transaction);
        // Completing the visit backs the data up, then the background sender sends the sale.
        SellingVisit.complete(transaction);
        SellingVisit.backgroundSenderRuns();
        SellingVisit.received(own, "/api/v1/sendCanvas");

        // The data is lost and restored from that backup, which still shows the sale as unsent.
        new File(App.getRootDbFolder(), "ESKA.db").delete();
        Activity splash = AppDriver.startBehindLegalCheck();
        Activity restore = AppDriver.follow(splash);
        AppDriver.tap(restore.findViewById(R.id.relativeRestore));
        AppDriver.positive();
        AppDriver.back(restore, splash);
        // The app starts itself again.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Activity login = AppDriver.follow(AppDriver.startBehindLegalCheck());
        AppDriver.type(login, R.id.edUsername, "S001");
        AppDriver.type(login, R.id.edPassword, "1234");
        AppDriver.tap(login.findViewById(R.id.btnSubmit));
        transaction = (TransactionActivity) visitAgain(AppDriver.follow(login), "C001");
        canvas = SellingVisit.openMenu(transaction, "Canvas");
        String kept = sellForCash(canvas);
        AppDriver.tap(AppDriver.leftIcon(canvas));
        canvas = SellingVisit.openMenu(transaction, "Canvas");

        // The server holds the first sale: it may no longer be edited.
        edit(canvas, sent);
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MaterialDialog); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        assertEquals(((BaseActivity) canvas).getTranslation(R.string.message_canvashassent),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(own.received("/api/v1/getCanvasStatus").get(0).contains("\"ORDERNO\":\"" + sent + "\""));
        assertEquals(null, shadowOf(canvas).peekNextStartedActivity());
        AppDriver.positive();
        // The server never got the second: its edit opens.
        edit(canvas, kept);
        assertEquals(CanvasCheckoutActivity.class, AppDriver.follow(canvas).getClass());
        assertTrue(own.received("/api/v1/getCanvasStatus").get(1).contains("\"ORDERNO\":\"" + kept + "\""));
        assertEquals("edit", App.getCanvasview());
        assertEquals(kept, App.getfJualHModel().getORDERNO());
    }

    @Test
    public void deletingAVanSaleAfterTheVisitLeavesTheVisitsOrderValue() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        // 1 carton of P001 ordered and 1 more sold from the van in the same visit, which is completed out of reach of
        // the server: nothing is sent.
        Activity order = SellingVisit.openMenu(transaction, "Taking Order");
        SellingVisit.takeOrder(order, "P001", "1");
        SellingVisit.leave(order, transaction);
        Activity canvas = SellingVisit.openMenu(transaction, "Canvas");
        String sale = sellForCash(canvas);
        SellingVisit.leave(canvas, transaction);
        server.get().stop();
        SellingVisit.complete(transaction);
        RptVisitAnHModel visit = new RptVisitAnHDAOImpl(transaction).readLast("C001");
        // 96,000 plus 11 % tax.
        assertEquals(106560, visit.getORDER_VAL(), 0.5);

        // The unsent van sale is deleted from the van-sale list: the order, and its value in the visit, stay.
        canvas = AppDriver.open(CanvasActivity.class, new Intent(transaction, CanvasActivity.class));
        SellingVisit.tapInSheet(canvas, sale, R.id.relativeTakingOrder, R.id.linearDelete);
        AppDriver.positive();
        assertEquals("", new FJualHDAOImpl(canvas).read(sale).getORDERNO());
        assertEquals(106560, new RptVisitAnHDAOImpl(canvas).read(visit.getID()).getORDER_VAL(), 0.5);
    }

    @Test
    public void theSaleSuggestionLeftAtTheVisitsCloseIsSentAndMarkedSent() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        // The header that CanvasHelper.onCreateSuggestionReport writes when the visit is completed.
        FJualHSuggestModel suggestion = new FJualHSuggestModel();
        suggestion.setSLSNO("S001");
        suggestion.setORDERDATE(App.getfParamModel().getTRANSDATE());
        suggestion.setCUSTNO("C001");
        suggestion.setKIRIM("A");
        new FJualHSuggestDAOImpl(transaction).insert(suggestion);
        SellingVisit.backgroundSenderRuns();
        String sent = SellingVisit.received(server.get(), "/api/v1/sendCanvasSuggest");
        assertTrue(sent, sent.contains("\"CUSTNO\":\"C001\""));
        Visit.await(() -> new FJualHSuggestDAOImpl(transaction).readNotSendAll().isEmpty());
    }

    @Test
    public void theVanSalesProductListIsReadOffTheMainThread() throws Exception {
        // The app logs each query as it runs; the log's time column names the thread that ran it.
        ShadowLog.setTimeSupplier(() -> Looper.myLooper() == Looper.getMainLooper() ? "main" : "background");
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity products = AppDriver.follow(SellingVisit.newOrder(SellingVisit.openMenu(transaction, "Canvas")));
        Visit.await(() -> ((RecyclerView) products.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        for (ShadowLog.LogItem query : ShadowLog.getLogsForTag("rawQuery")) {
            if (query.msg.contains("FMASTER.STOCK > 0")) {
                assertEquals("background", query.timeString);
            }
        }
    }

    /** Sells 1 carton of P001, paid in cash; returns the order number. */
    private static String sellForCash(Activity canvas) throws Exception {
        Activity checkout = checkout(canvas, "P001", "1");
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        Activity payment = AppDriver.follow(submit);
        // 96,000 plus 11 % tax.
        SellingVisit.payCash(payment, "106560");
        AppDriver.back(payment, submit);
        assertTrue(submit.isFinishing());
        SellingVisit.backThrough(submit, checkout, canvas);
        return App.getfJualHModel().getORDERNO();
    }

    /**
     * A new van sale from the list's add icon with these lines (product, cartons, ...) taken from the van; returns its
     * checkout once processed (the promotions are recalculated in the background behind a progress dialog).
     */
    private static Activity checkout(Activity canvas, String... lines) throws Exception {
        Activity checkout = SellingVisit.newOrder(canvas);
        Activity products = AppDriver.follow(checkout);
        for (int i = 0; i < lines.length; i += 2) {
            SellingVisit.add(products, lines[i], lines[i + 1]);
        }
        SellingVisit.leave(products, checkout);
        SellingVisit.process(checkout);
        return checkout;
    }

    /** The Visit tab, the route row, "Visit": the visited customer's menu list opens again. */
    private static Activity visitAgain(Activity main, String custno) throws Exception {
        Visit.tapRow(Visit.visitTab(main), custno);
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearVisit));
        SellingVisit.located();
        return AppDriver.follow(main);
    }

    /** The order's row in the van-sale list, then Edit in its sheet. */
    private static void edit(Activity canvas, String orderNo) {
        RecyclerView list = canvas.findViewById(R.id.recyclerView);
        AppDriver.tap(SellingVisit.row(list, orderNo).findViewById(R.id.relativeTakingOrder));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearEdit));
    }
}
