package com.solbetra.eskamobile.Activity.Transaction.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FCheqModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import eskastub.EskaServer;
import eskastub.device.BluetoothPrinter;

/**
 * Payments collected inside a visit at C001 - cash, cheque, giro, transfer and credit note, from an
 * invoice's checkout or first and then allocated over the open invoices - stored in ESKA.db, sent by the
 * background sender to /api/v1/sendAr, a van-sale invoice's receipt printed; and the money rules of the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private EskaServer server;
    private TransactionActivity transaction;
    private Activity menu;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void cashCollectedOnAnOpenInvoiceIsRecordedAndSent() throws Exception {
        Activity invoices = invoices();
        Activity checkout = checkout(invoices);
        SellingVisit.payCash(checkout, "500000");
        assertTrue(checkout.isFinishing());

        FArModel cash = new FArDAOImpl(checkout).read("INV0003");
        assertEquals(500000, cash.getCASTAMOUNT(), 0);
        assertEquals("C001", cash.getCUSTNO());

        String sent = sent(checkout);
        assertTrue(sent, sent.contains("\"INVNO\":\"INV0003\""));
        assertTrue(sent, sent.contains("\"CASTAMOUNT\":500000.0"));
        // 750,000 invoiced, 500,000 paid: 250,000 stays open.
        assertTrue(sent, sent.contains("\"AR_OUT\":250000.0"));
    }

    /** With the collection signature required (COLL_TAKESIGNATURE), the payment keeps the name of the signature drawn. */
    @Test
    public void theCollectionSignatureIsStoredWithThePayment() throws Exception {
        Activity invoices = invoices("MOBILE_CONFIG: COLL_TAKESIGNATURE,Y");
        Activity checkout = checkout(invoices);
        SellingVisit.payCash(checkout, "500000");
        Activity pad = AppDriver.follow(checkout);
        Visit.sign(pad);
        AppDriver.back(pad, checkout);
        assertTrue(checkout.isFinishing());

        String sig = new FArDAOImpl(checkout).read("INV0003").getSIG();
        assertTrue(sig, new File(App.getImageFolder() + sig).isFile());
    }

    /**
     * INV0003 as the invoice of an earlier van sale (FJUAL_H): 500,000 cash collected on it, then its receipt
     * printed from the invoice's sheet to the Bluetooth printer shows what is paid and what is left.
     */
    @Test
    public void receiptOfAVanSaleInvoiceShowsWhatIsPaidAndWhatIsLeft() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        Activity invoices = invoices("FJUAL_H: ORDERNO,CUSTNO,SLSNO,TRANSTYPE,PAYTYPE,ORDERDATE,INVDATE,SUBTOTALR,INVAMOUNT,CTERM,FLAG_CETAK,STATUS_APPR",
                "FJUAL_H: INV0003,C001,S001,C,K,${TODAY-9},${TODAY-9},750000,750000,14,1,Y");
        Activity checkout = checkout(invoices);
        SellingVisit.payCash(checkout, "500000");
        AppDriver.back(checkout, invoices);

        SellingVisit.tapInSheet(invoices, "INV0003", R.id.linearInv, R.id.linearPrint);
        String ticket = printer.getText();
        assertTrue(ticket, ticket.contains("No.Faktur : INV0003\n"));
        assertTrue(ticket, ticket.contains("Pembayaran Cicil                      500,000.00"));
        assertTrue(ticket, ticket.contains("Sisa Tagihan                          250,000.00"));
    }

    /**
     * Payment first: a cheque of 1,000,000 typed with its dates and banks picked, then ticked against INV0003
     * (750,000 open) and INV0004 (400,000 open). Each tick takes what is open or what is left of the cheque,
     * in the order ticked: 750,000 and 250,000.
     */
    @Test
    public void chequeIsAllocatedOverTwoInvoicesInTheOrderTicked() throws Exception {
        Activity invoices = paymentFirst(R.id.linearCheque);
        Activity cheque = AppDriver.follow(invoices);
        typeIn(cheque, R.id.txtInputCheqno, "CQ-7781", 14, "1000000");
        AppDriver.back(cheque, invoices);

        Activity allocation = AppDriver.follow(invoices);
        tick(allocation, "INV0003");
        tick(allocation, "INV0004");
        AppDriver.tap(AppDriver.rightIcon(allocation));
        assertTrue(allocation.isFinishing());

        FCheqModel stored = new FCheqDAOImpl(allocation).read("CQ-7781", "C001");
        assertEquals(1000000, stored.getNOMINAL(), 0);
        assertEquals(1000000, stored.getUSEDAMOUNT(), 0);
        assertEquals("B01", stored.getBANK_ASAL());
        assertEquals("B02", stored.getBANKNM());
        assertEquals(LocalDate.now().plusDays(14).toString(), stored.getCEKDUEDATE());
        FArCheqDAOImpl used = new FArCheqDAOImpl(allocation);
        assertEquals(750000, used.readUsedAmount("CQ-7781", "C001", "INV0003"), 0);
        assertEquals(250000, used.readUsedAmount("CQ-7781", "C001", "INV0004"), 0);
        FPiutangDAOImpl open = new FPiutangDAOImpl(allocation);
        assertEquals(750000, open.read("INV0003").getAMOUNTPAID(), 0);
        assertEquals(250000, open.read("INV0004").getAMOUNTPAID(), 0);

        sent(allocation);
        String sent = String.join("\n", server.received("/api/v1/sendAr"));
        assertTrue(sent, sent.contains("\"CEKNO\":\"CQ-7781\""));
        assertTrue(sent, sent.contains("\"INVNO\":\"INV0004\""));
        assertTrue(sent, sent.contains("\"USEDAMOUNT\":250000.0"));
    }

    /** The cheque's proof photo shown (COLL_CHEQUEPHOTO), the camera opened and cancelled: the cheque is stored with no photo. */
    @Test
    public void aChequePhotoCancelledAtTheCameraIsNotStored() throws Exception {
        Activity invoices = invoices("MFORM_CONFIG: COLL_CHEQUEPHOTO,Y,N,Y,Photo,Photo,N,");
        Activity checkout = checkout(invoices);
        SellingVisit.tapDeclared(checkout, R.id.linearAddCheque, "onAddCheque");
        Activity cheques = AppDriver.follow(checkout);
        Activity cheque = added(cheques);
        assertEquals(View.VISIBLE, cheque.findViewById(R.id.linearPhoto).getVisibility());
        AppDriver.tap(cheque.findViewById(R.id.relativePhoto));
        shadowOf(cheque).receiveResult(shadowOf(cheque).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        AppDriver.idle();
        typeIn(cheque, R.id.txtInputCheqno, "CQ-3120", 7, "300000");
        assertTrue(cheque.isFinishing());
        assertEquals("", new FCheqDAOImpl(cheque).read("CQ-3120", "C001").getPHOTO());
    }

    /**
     * A cheque of 300,000 typed in from INV0003's checkout but used on no invoice, the checkout left: the Payment
     * menu is not left while the cheque is still to be allocated.
     */
    @Test
    public void aChequeUsedOnNoInvoiceKeepsThePaymentMenuOpen() throws Exception {
        Activity invoices = invoices();
        Activity checkout = checkout(invoices);
        SellingVisit.tapDeclared(checkout, R.id.linearAddCheque, "onAddCheque");
        Activity cheques = AppDriver.follow(checkout);
        typeIn(added(cheques), R.id.txtInputCheqno, "CQ-2208", 7, "300000");
        toFront(cheques);
        AppDriver.tap(AppDriver.leftIcon(cheques));
        toFront(checkout);
        AppDriver.tap(AppDriver.leftIcon(checkout));
        AppDriver.back(checkout, invoices);
        toFront(invoices);

        AppDriver.tap(AppDriver.leftIcon(invoices));
        assertFalse(invoices.isFinishing());
        warned("The payment is mandatory.");
    }

    /**
     * One invoice paid from its checkout with a giro and a transfer, each typed in on its own screen with dates and
     * banks picked: 500,000 of a 600,000 giro (800,000 is refused, the giro does not hold it) and 250,000 by
     * transfer settle INV0003's 750,000.
     */
    @Test
    public void giroAndTransferTogetherSettleOneInvoice() throws Exception {
        Activity invoices = invoices();
        Activity checkout = checkout(invoices);

        SellingVisit.tapDeclared(checkout, R.id.linearAddGiro, "onAddGiro");
        Activity giros = AppDriver.follow(checkout);
        Activity giro = added(giros);
        typeIn(giro, R.id.txtInputGirono, "BG-0042", 30, "600000");
        AppDriver.back(giro, giros);
        toFront(giros);
        use(giros, "800000");
        assertEquals(0, new FArGiroDAOImpl(giros).getUsedAmount("BG-0042", "C001", "INV0003"), 0);
        // C002's own giro of the same number, 300,000 of it used on C002's invoice, takes nothing from C001's.
        FArGiroModel other = new FArGiroModel();
        other.setCEKNO("BG-0042");
        other.setCUSTNO("C002");
        other.setINVNO("INV0009");
        other.setUSEDAMOUNT(300000);
        new FArGiroDAOImpl(giros).insert(other);
        use(giros, "500000");
        assertEquals(500000, new FArGiroDAOImpl(giros).getUsedAmount("BG-0042", "C001", "INV0003"), 0);
        new FArGiroDAOImpl(giros).delete("BG-0042", "C002");
        AppDriver.tap(giros.findViewById(R.id.btnClose));
        toFront(checkout);

        SellingVisit.tapDeclared(checkout, R.id.linearAddTransfer, "onAddTransfer");
        Activity transfers = AppDriver.follow(checkout);
        Activity transfer = added(transfers);
        typeIn(transfer, R.id.txtInputTransno, "TRF-900", -1, "250000");
        AppDriver.back(transfer, transfers);
        toFront(transfers);
        // C002's own transfer of the same number, 300,000 of it used on C002's invoice, takes nothing from C001's.
        FArTransModel otherTransfer = new FArTransModel();
        otherTransfer.setTRANSNO("TRF-900");
        otherTransfer.setCUSTNO("C002");
        otherTransfer.setINVNO("INV0009");
        otherTransfer.setUSEDAMOUNT(300000);
        new FArTransDAOImpl(transfers).insert(otherTransfer);
        use(transfers, "250000");
        new FArTransDAOImpl(transfers).delete("TRF-900", "C002");
        AppDriver.tap(transfers.findViewById(R.id.btnClose));
        toFront(checkout);

        AppDriver.tap(AppDriver.rightIcon(checkout));
        assertTrue(checkout.isFinishing());
        assertEquals(0, new FArDAOImpl(checkout).read("INV0003").getAR_OUT(), 0);
        assertEquals(750000, new FPiutangDAOImpl(checkout).read("INV0003").getAMOUNTPAID(), 0);
        assertEquals(250000, new FArTransDAOImpl(checkout).getUsedAmount("TRF-900", "C001", "INV0003"), 0);

        String sent = sent(checkout);
        assertTrue(sent, sent.contains("\"CEKNO\":\"BG-0042\""));
        assertTrue(sent, sent.contains("\"TRANSNO\":\"TRF-900\""));
        assertTrue(sent, sent.contains("\"USEDAMOUNT\":500000.0"));
    }

    /**
     * A cheque from INV0003's checkout (its own cheque list), with 10,000 allowed over what is open (COLL_PAYMORE):
     * all 800,000 of it on the 750,000 invoice is refused, 755,000 is taken and leaves -5,000.
     */
    @Test
    public void chequeFromTheCheckoutMayOverpayOnlyWithinTheAllowance() throws Exception {
        Activity invoices = invoices("MOBILE_CONFIG: COLL_PAYMORE,10000");
        Activity checkout = checkout(invoices);
        SellingVisit.tapDeclared(checkout, R.id.linearAddCheque, "onAddCheque");
        Activity cheques = AppDriver.follow(checkout);
        Activity cheque = added(cheques);
        typeIn(cheque, R.id.txtInputCheqno, "CQ-5150", 7, "800000");
        toFront(cheques);
        use(cheques, "800000");
        AppDriver.tap(AppDriver.leftIcon(cheques));
        toFront(checkout);
        AppDriver.tap(AppDriver.rightIcon(checkout));
        warned("The payment is more than the outstanding amount.");
        assertFalse(checkout.isFinishing());

        SellingVisit.tapDeclared(checkout, R.id.linearAddCheque, "onAddCheque");
        cheques = AppDriver.follow(checkout);
        use(cheques, "755000");
        AppDriver.tap(AppDriver.leftIcon(cheques));
        toFront(checkout);
        AppDriver.tap(AppDriver.rightIcon(checkout));
        assertTrue(checkout.isFinishing());
        assertEquals(755000, new FArCheqDAOImpl(checkout).readUsedAmount("CQ-5150", "C001", "INV0003"), 0);
        assertEquals(-5000, new FArDAOImpl(checkout).read("INV0003").getAR_OUT(), 0);
    }

    /** Cash alone past INV0003's 750,000 leaves the residual in brackets, which the limit reads: 50,000 over COLL_PAYMORE 10,000 is refused. */
    @Test
    public void cashOverTheInvoiceIsRefusedBeyondTheAllowance() throws Exception {
        Activity invoices = invoices("MOBILE_CONFIG: COLL_PAYMORE,10000");
        Activity checkout = checkout(invoices);
        SellingVisit.payCash(checkout, "800000");
        warned("The payment is more than the outstanding amount.");
        assertFalse(checkout.isFinishing());
    }

    /**
     * INV0003 flagged to be paid off (FLAG C): a shortfall of a cent (749,999.99 cash) is refused and the checkout
     * stays; under a cent (749,999.995) counts as paid off.
     */
    @Test
    public void anInvoiceFlaggedToBePaidOffRefusesAShortfallOfACent() throws Exception {
        File seed = Visit.seed();
        Files.write(seed.toPath().resolve("FPIUTANG.csv"), ("CUSTNO,INVNO,INVDATE,DUEDATE,INVAMOUNT,AMOUNTPAID,SLSNO,INV_TYPE,REALINV,FLAG_VERIFIKASI,FLAG\n"
                + "C001,INV0003,${TODAY-9},${TODAY+5},750000,0,S001,INV,750000,Y,C\n").getBytes());
        Activity invoices = invoices(seed);
        Activity checkout = checkout(invoices);
        SellingVisit.payCash(checkout, "749999.99");
        assertFalse(checkout.isFinishing());
        SellingVisit.payCash(checkout, "749999.995");
        assertTrue(checkout.isFinishing());
        assertEquals(0.005, new FArDAOImpl(checkout).read("INV0003").getAR_OUT(), 1e-6);
    }

    /**
     * A credit note of the customer (CN0007, 200,000, a RET row of FPIUTANG) taken against INV0003 from its
     * checkout: 250,000 is refused (more than the note holds), 200,000 is used and leaves 550,000 open.
     */
    @Test
    public void creditNoteUsedOnAnInvoiceUpToWhatItHolds() throws Exception {
        Activity invoices = invoices("MOBILE_CONFIG: PAYMENT_CNDN,Y",
                "FPIUTANG: C001,CN0007,${TODAY-5},${TODAY+25},-200000,0,S001,RET,-200000,Y");
        Activity checkout = checkout(invoices);
        SellingVisit.tapDeclared(checkout, R.id.linearAddCNDN, "onAddCNDN");
        Activity notes = AppDriver.follow(checkout);
        SellingVisit.tapRow(notes, "CN0007", R.id.cardCNDN);
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.edCash)).setText("250000");
        AppDriver.tap(amount.findViewById(R.id.btnSave));
        assertTrue(amount.isShowing());
        ((TextView) amount.findViewById(R.id.edCash)).setText("200000");
        AppDriver.tap(amount.findViewById(R.id.btnSave));
        AppDriver.tap(AppDriver.leftIcon(notes));
        toFront(checkout);
        AppDriver.tap(AppDriver.rightIcon(checkout));
        assertTrue(checkout.isFinishing());

        assertEquals(200000, new FArCndnDAOImpl(checkout).getUsedAmount("CN0007", "C001", "INV0003"), 0);
        assertEquals(550000, new FArDAOImpl(checkout).read("INV0003").getAR_OUT(), 0);

        String sent = sent(checkout);
        assertTrue(sent, sent.contains("\"CNDNNO\":\"CN0007\""));
        assertTrue(sent, sent.contains("\"AR_OUT\":550000.0"));
    }

    /**
     * An approved return of C001 (RT0001, 300,000) used on two invoices: 100,000 on INV0004, then 50,000 on
     * INV0003. Opened again on INV0003 and saved as it shows, INV0003 keeps its own 50,000.
     */
    @Test
    public void aReturnOpenedAgainOnAnInvoiceKeepsThatInvoicesAmount() throws Exception {
        Activity invoices = invoices("MOBILE_CONFIG: PAYMENT_RETURN,Y", "FPIUTANG: C001,INV0004,${TODAY-3},${TODAY+11},400000,0,S001,INV,400000,Y",
                "FRETUR_H: RETURNO,CUSTNO,SUBTOTALR,TYPE,STATUS_APPR", "FRETUR_H: RT0001,C001,300000,C,Y");
        SellingVisit.tapInSheet(invoices, "INV0004", R.id.linearInv, R.id.linearPay);
        Activity other = AppDriver.follow(invoices);
        useReturn(other, "100000");
        AppDriver.tap(AppDriver.rightIcon(other));
        AppDriver.back(other, invoices);

        Activity checkout = checkout(invoices);
        useReturn(checkout, "50000");
        useReturn(checkout, null);
        assertEquals(50000, new FArReturDAOImpl(checkout).readAll("INV0003").get(0).getUSEDAMOUNT(), 0);
    }

    /**
     * Payment first, cash: more than C001 owes in all (750,000 + 400,000) is refused; 900,000 is taken, and
     * allocations typed in that add up to more than the 900,000 are refused until they fit.
     */
    @Test
    public void paymentFirstRefusesCashBeyondWhatIsOwedAndAllocationsBeyondThePayment() throws Exception {
        Activity invoices = paymentFirst(R.id.linearCash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((TextView) cash.findViewById(R.id.edCash)).setText("1200000");
        AppDriver.tap(cash.findViewById(R.id.btnSave));
        warned("Payment is larger than the invoice");
        assertEquals(null, shadowOf(invoices).getNextStartedActivity());
        ((TextView) cash.findViewById(R.id.edCash)).setText("900000");
        AppDriver.tap(cash.findViewById(R.id.btnSave));

        Activity allocation = AppDriver.follow(invoices);
        allocate(allocation, "INV0003", "750000");
        allocate(allocation, "INV0004", "400000");
        AppDriver.tap(AppDriver.rightIcon(allocation));
        assertFalse(allocation.isFinishing());
        warned("The payment allocation is larger than the payment.");
        allocate(allocation, "INV0004", "150000");
        AppDriver.tap(AppDriver.rightIcon(allocation));
        assertTrue(allocation.isFinishing());
        FArDAOImpl far = new FArDAOImpl(allocation);
        assertEquals(750000, far.read("INV0003").getCASTAMOUNT(), 0);
        assertEquals(150000, far.read("INV0004").getCASTAMOUNT(), 0);
        assertEquals(250000, far.read("INV0004").getINV_OUT(), 0);
    }

    /** Payment first, 750,000 cash typed against INV0003, then the phone turns: the allocation list still shows it, ticked. */
    @Test
    public void cashAllocatedStaysShownWhenThePhoneTurns() throws Exception {
        Activity invoices = paymentFirst(R.id.linearCash);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edCash)).setText("900000");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
        ActivityController<PaymentAllocationActivity> allocation = Robolectric.buildActivity(PaymentAllocationActivity.class,
                shadowOf(invoices).getNextStartedActivity()).setup();
        AppDriver.idle();
        allocate(allocation.get(), "INV0003", "750000");
        allocation.recreate();
        AppDriver.idle();

        View row = SellingVisit.row(allocation.get().findViewById(R.id.recyclerView), "INV0003");
        assertEquals("750,000.00", ((TextView) row.findViewById(R.id.edAllocation)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.chkSelect)).isChecked());
    }

    /** Two exchange invoices of C001's three picked, by a long press and a tap: the banner counts two and only those two go to the exchange screen. */
    @Test
    public void onlyThePickedInvoicesGoToTheExchangeScreen() throws Exception {
        Activity invoices = invoices("FPIUTANG: C001,TF0001,${TODAY-3},${TODAY+11},400000,0,S001,TF,400000,Y",
                "FPIUTANG: C001,TF0002,${TODAY-3},${TODAY+11},300000,0,S001,TF,300000,Y");
        RecyclerView list = invoices.findViewById(R.id.recyclerView);
        SellingVisit.row(list, "TF0001").findViewById(R.id.linearInv).performLongClick();
        AppDriver.tap(SellingVisit.row(list, "TF0002").findViewById(R.id.linearInv));
        assertEquals("2 invoices selected.", ((TextView) invoices.findViewById(R.id.txtStatusSelected)).getText().toString());
        AppDriver.tap(invoices.findViewById(R.id.txtAction));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearExchangeInvoice));
        Activity exchange = AppDriver.follow(invoices);
        assertEquals(2, ((RecyclerView) exchange.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The app's warning on screen says this; its OK is tapped. */
    private static void warned(String text) {
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.getContentView().getText().toString(), warning.isShowing() && warning.getContentView().getText().toString().contains(text));
        AppDriver.tap(warning.getActionButton(DialogAction.POSITIVE));
    }

    /** The server's seed has these rows added; checks in at C001 and opens the Payment menu: returns its list of open invoices. */
    private Activity invoices(String... rows) throws Exception {
        return invoices(Visit.seed(rows));
    }

    private Activity invoices(File seed) throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), seed);
        transaction = SellingVisit.checkIn(server, "C001");
        menu = SellingVisit.openMenu(transaction, "Payment");
        return menu;
    }

    /** INV0003's sheet, "pay": returns the invoice's checkout. */
    private static Activity checkout(Activity invoices) throws Exception {
        SellingVisit.tapInSheet(invoices, "INV0003", R.id.linearInv, R.id.linearPay);
        return AppDriver.follow(invoices);
    }

    /** The screen's result goes back to the invoice list; the visit is completed and the sender runs: returns what sendAr got. */
    private String sent(Activity screen) throws Exception {
        AppDriver.back(screen, menu);
        return SellingVisit.sentAfterTheVisit(server, menu, transaction, "/api/v1/sendAr");
    }

    /** The list's add: returns the new cheque's, giro's or transfer's screen. */
    private static Activity added(Activity list) throws Exception {
        AppDriver.tap(list.findViewById(R.id.txtAdd));
        return AppDriver.follow(list);
    }

    /**
     * A cheque, giro or transfer typed in on its screen: its number, today's date, the due date that many days on
     * (none where dueInDays is negative), the customer's and the company's bank, the nominal; then its save.
     */
    private static void typeIn(Activity screen, int numberField, String number, int dueInDays, String nominal) throws Exception {
        AppDriver.type(screen, numberField, number);
        pickDate(screen, R.id.txtInputDate, LocalDate.now());
        if (dueInDays >= 0) {
            pickDate(screen, R.id.txtInputDueDate, LocalDate.now().plusDays(dueInDays));
        }
        pickBank(screen, R.id.relativeCustomerBank, "Bank Central");
        pickBank(screen, R.id.relativeCompanyBank, "Bank Rakyat");
        AppDriver.type(screen, R.id.txtInputNominal, nominal);
        AppDriver.tap(AppDriver.rightIcon(screen));
    }

    /** The amount of the payment to use on the invoice, typed in on its list; then its save. */
    private static void use(Activity list, String amount) {
        AppDriver.type(list, R.id.txtInputAmount, amount);
        AppDriver.tap(list.findViewById(R.id.btnSave));
    }

    /**
     * Payment first (PAYMENT_FIRSTOPTION), C001 owing INV0004's 400,000 besides INV0003: the invoice list's app bar
     * menu, "Add payment", then the kind of payment. Returns the invoice list.
     */
    private Activity paymentFirst(int kind) throws Exception {
        Activity invoices = invoices("MOBILE_CONFIG: PAYMENT_FIRSTOPTION,Y",
                "FPIUTANG: C001,INV0004,${TODAY-3},${TODAY+11},400000,0,S001,INV,400000,Y");
        SellingVisit.row(invoices.findViewById(R.id.recyclerView), "INV0003");
        AppDriver.tap(AppDriver.rightIcon(invoices));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearAddPayment));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(kind));
        return invoices;
    }

    /** The checkout's return list: RT0001 picked, this amount typed in (null: the one shown kept) and saved; back to the checkout. */
    private static void useReturn(Activity checkout, String amount) throws Exception {
        SellingVisit.tapDeclared(checkout, R.id.linearAddReturn, "onAddReturn");
        Activity returns = AppDriver.follow(checkout);
        SellingVisit.tapRow(returns, "RT0001", R.id.cardReturn);
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (amount != null) ((TextView) dialog.findViewById(R.id.edCash)).setText(amount);
        AppDriver.tap(dialog.findViewById(R.id.btnSave));
        AppDriver.tap(AppDriver.leftIcon(returns));
        toFront(checkout);
    }

    /** The screen comes to the front again as the one above it closes (its onPause and onResume run). */
    private static void toFront(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppDriver.idle();
    }

    /** Taps a date field and picks the day in the date picker that opens. */
    private static void pickDate(Activity screen, int field, LocalDate day) {
        AppDriver.tap(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps a bank field and the bank's row in the list that opens. */
    private static void pickBank(Activity screen, int field, String bank) throws Exception {
        AppDriver.tap(screen.findViewById(field));
        Activity banks = AppDriver.follow(screen);
        SellingVisit.tapRow(banks, bank, R.id.linearBank);
        AppDriver.back(banks, screen);
    }

    /** Types the amount into the invoice's allocation field. */
    private static void allocate(Activity allocation, String invno, String amount) {
        RecyclerView list = allocation.findViewById(R.id.recyclerView);
        ((TextView) SellingVisit.row(list, invno).findViewById(R.id.edAllocation)).setText(amount);
        AppDriver.idle();
    }

    /** Ticks the invoice's row in the allocation list. */
    private static void tick(Activity allocation, String invno) {
        RecyclerView list = allocation.findViewById(R.id.recyclerView);
        CheckBox box = SellingVisit.row(list, invno).findViewById(R.id.chkSelect);
        AppDriver.tap(box);
    }
}
