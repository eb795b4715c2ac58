package com.solbetra.eskamobile.Activity.Transaction.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Model.FArModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import eskastub.EskaServer;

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

    /** A server whose back office knows a customer's bank (B02) and the company's (B01), with the rows given. */
    private EskaServer withBanks(String... rows) throws Exception {
        server.get().stop();
        File seed = Visit.seed(rows);
        Files.write(new File(seed, "FBANK.csv").toPath(), "KODE,KET,FLAG_BANK_ASAL\nB01,Bank Central,N\nB02,Bank Rakyat,Y\n".getBytes());
        return EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), seed);
    }

    /** The payment screen's date (today) and both banks picked. */
    private static void dateAndBanks(Activity payment) throws Exception {
        AppDriver.tap(payment.findViewById(R.id.txtInputDate));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        for (int bank : new int[]{R.id.relativeCustomerBank, R.id.relativeCompanyBank}) {
            AppDriver.tap(payment.findViewById(bank));
            Activity banks = AppDriver.follow(payment);
            AppDriver.tap(SellingVisit.row(banks.findViewById(R.id.recyclerView), "Bank").findViewById(R.id.linearBank));
            AppDriver.back(banks, payment);
        }
    }

    /** From the payment list: add payment, the kind of this sheet row; returns its screen. */
    private static Activity addPayment(Activity invoices, int kind) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(invoices));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearAddPayment));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(kind));
        return AppDriver.follow(invoices);
    }

    @Test
    public void aTransferIsAllocatedOverTwoOpenInvoices() throws Exception {
        // C001 owes INV0003 (750,000) and INV0004 (400,000).
        EskaServer own = withBanks("FPIUTANG: C001,INV0004,${TODAY-5},${TODAY+9},400000,0,S001,INV,400000,Y");
        try {
            TransactionActivity transaction = SellingVisit.checkIn(own, "C001");
            Activity invoices = SellingVisit.openMenu(transaction, "Payment");
            Activity transfer = addPayment(invoices, R.id.linearTransfer);
            // Transfer TRF001 of 1,000,000 from the customer's bank to the company's, today.
            AppDriver.type(transfer, R.id.txtInputTransno, "TRF001");
            dateAndBanks(transfer);
            AppDriver.type(transfer, R.id.txtInputNominal, "1000000");
            AppDriver.tap(AppDriver.rightIcon(transfer));
            AppDriver.back(transfer, invoices);
            Activity allocation = AppDriver.follow(invoices);
            // Both invoices ticked: the older takes its 750,000, the other the 250,000 left.
            RecyclerView rows = allocation.findViewById(R.id.recyclerView);
            AppDriver.tap(SellingVisit.row(rows, "INV0003").findViewById(R.id.chkSelect));
            AppDriver.tap(SellingVisit.row(rows, "INV0004").findViewById(R.id.chkSelect));
            AppDriver.tap(AppDriver.rightIcon(allocation));
            assertTrue(allocation.isFinishing());
            assertEquals(750000, new FArTransDAOImpl(allocation).getUsedAmount("TRF001", "C001", "INV0003"), 0);
            assertEquals(250000, new FArTransDAOImpl(allocation).getUsedAmount("TRF001", "C001", "INV0004"), 0);
            assertEquals(250000, new FPiutangDAOImpl(allocation).read("INV0004").getAMOUNTPAID(), 0);
            AppDriver.back(allocation, invoices);
            AppDriver.tap(AppDriver.leftIcon(invoices));
            AppDriver.back(invoices, transaction);
            SellingVisit.complete(transaction);
            SellingVisit.backgroundSenderRuns();
            SellingVisit.received(own, "/api/v1/sendAr");
            Visit.await(() -> own.received("/api/v1/sendAr").size() == 2);
            String sent = String.join("\n", own.received("/api/v1/sendAr"));
            // One request per invoice, each with its share of the transfer and what stays open.
            assertTrue(sent, sent.contains("\"NOMINAL\":1000000.0,\"USEDAMOUNT\":750000.0,\"FLAG\":\"\",\"STFROM\":\"\",\"INVNO\":\"INV0003\",\"AR_OUT\":0.0"));
            assertTrue(sent, sent.contains("\"NOMINAL\":1000000.0,\"USEDAMOUNT\":250000.0,\"FLAG\":\"\",\"STFROM\":\"\",\"INVNO\":\"INV0004\",\"AR_OUT\":0.0,\"BANK_ASAL\":\"B02\",\"DINO\":\"\",\"DIDATE\":\"\",\"CUSTNO_ORIGIN\":\"\",\"SLSNO_ORIGIN\":\"\",\"BID_ORIGIN\":\"\",\"INV_OUT\":150000.0"));
        } finally {
            own.stop();
        }
    }

    @Test
    public void aCreditNoteIsSetAgainstAnOpenInvoice() throws Exception {
        // C001 holds credit note CN0001 of 100,000 (a RET entry of -100,000) besides INV0003.
        server.get().stop();
        EskaServer own = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(),
                Visit.seed("FPIUTANG: C001,CN0001,${TODAY-3},${TODAY-3},-100000,0,S001,RET,-100000,Y"));
        try {
            TransactionActivity transaction = SellingVisit.checkIn(own, "C001");
            Activity invoices = SellingVisit.openMenu(transaction, "Payment");
            Activity notes = addPayment(invoices, R.id.linearCndn);
            AppDriver.tap(SellingVisit.row(notes.findViewById(R.id.recyclerView), "CN0001").findViewById(R.id.cardCNDN));
            // "Use CN0001?" yes (its button comes alive after a moment), then the whole note.
            Visit.frames();
            AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            Dialog amount = ShadowDialog.getLatestDialog();
            ((TextView) amount.findViewById(R.id.edCash)).setText("100000");
            AppDriver.tap(amount.findViewById(R.id.btnSave));
            AppDriver.back(notes, invoices);
            Activity allocation = AppDriver.follow(invoices);
            AppDriver.tap(SellingVisit.row(allocation.findViewById(R.id.recyclerView), "INV0003").findViewById(R.id.chkSelect));
            AppDriver.tap(AppDriver.rightIcon(allocation));
            assertTrue(allocation.isFinishing());
            assertEquals(100000, new FPiutangDAOImpl(allocation).read("INV0003").getAMOUNTPAID(), 0);
            AppDriver.back(allocation, invoices);
            AppDriver.tap(AppDriver.leftIcon(invoices));
            AppDriver.back(invoices, transaction);
            SellingVisit.complete(transaction);
            SellingVisit.backgroundSenderRuns();
            String sent = SellingVisit.received(own, "/api/v1/sendAr");
            // The note's 100,000 set against INV0003's 750,000: 650,000 stays open.
            assertTrue(sent, sent.contains("\"FARCNDN\":[{\"CNDNNO\":\"CN0001\",\"CUSTNO\":\"C001\",\"INVNO\":\"INV0003\",\"USEDAMOUNT\":100000.0"));
            assertTrue(sent, sent.contains("\"INV_OUT\":650000.0"));
        } finally {
            own.stop();
        }
    }

    /**
     * A paper dated today and due in a fortnight (cheque or giro: its sheet row, number field and number), of this
     * amount, allocated to INV0003; returns what sendAr received after the visit.
     */
    private String payByDueDatedPaper(int kind, int numberField, String number, String amount, LocalDate due) throws Exception {
        EskaServer own = withBanks();
        try {
            TransactionActivity transaction = SellingVisit.checkIn(own, "C001");
            Activity invoices = SellingVisit.openMenu(transaction, "Payment");
            Activity paper = addPayment(invoices, kind);
            AppDriver.type(paper, numberField, number);
            dateAndBanks(paper);
            AppDriver.tap(paper.findViewById(R.id.txtInputDueDate));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.idle();
            AppDriver.type(paper, R.id.txtInputNominal, amount);
            AppDriver.tap(AppDriver.rightIcon(paper));
            AppDriver.back(paper, invoices);
            Activity allocation = AppDriver.follow(invoices);
            AppDriver.tap(SellingVisit.row(allocation.findViewById(R.id.recyclerView), "INV0003").findViewById(R.id.chkSelect));
            AppDriver.tap(AppDriver.rightIcon(allocation));
            assertTrue(allocation.isFinishing());
            assertEquals(Double.parseDouble(amount), new FPiutangDAOImpl(allocation).read("INV0003").getAMOUNTPAID(), 0);
            AppDriver.back(allocation, invoices);
            AppDriver.tap(AppDriver.leftIcon(invoices));
            AppDriver.back(invoices, transaction);
            SellingVisit.complete(transaction);
            SellingVisit.backgroundSenderRuns();
            return SellingVisit.received(own, "/api/v1/sendAr");
        } finally {
            own.stop();
        }
    }

    @Test
    public void aChequeDueLaterPaysAnInvoice() throws Exception {
        LocalDate fortnight = LocalDate.now().plusDays(14);
        String sent = payByDueDatedPaper(R.id.linearCheque, R.id.txtInputCheqno, "CQ001", "750000", fortnight);
        assertTrue(sent, sent.contains("\"FCHEQ\":[{\"CEKNO\":\"CQ001\",\"CUSTNO\":\"C001\",\"BANKNM\":\"B01\",\"CEKDATE\":\"" + LocalDate.now()
                + "\",\"CEKDUEDATE\":\"" + fortnight + "\",\"NOMINAL\":750000.0,\"USEDAMOUNT\":750000.0"));
        assertTrue(sent, sent.contains("\"BANK_ASAL\":\"B02\""));
    }

    @Test
    public void aGiroPaysPartOfAnInvoice() throws Exception {
        LocalDate month = LocalDate.now().plusDays(30);
        String sent = payByDueDatedPaper(R.id.linearGiro, R.id.txtInputGirono, "BG001", "400000", month);
        // 750,000 owed, 400,000 paid by giro: 350,000 stays open.
        assertTrue(sent, sent.contains("\"FGIRO\":[{\"CEKNO\":\"BG001\",\"CUSTNO\":\"C001\",\"BANKNM\":\"B01\",\"CEKDATE\":\"" + LocalDate.now()
                + "\",\"CEKDUEDATE\":\"" + month + "\",\"NOMINAL\":400000.0,\"USEDAMOUNT\":400000.0"));
        assertTrue(sent, sent.contains("\"INV_OUT\":350000.0"));
    }
}
