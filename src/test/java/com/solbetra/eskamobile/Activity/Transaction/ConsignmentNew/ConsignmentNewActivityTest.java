package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.Consignment.ConsignmentProdListActivity;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import eskastub.EskaServer;
import eskastub.device.BluetoothPrinter;

/** Consignment stock at the outlet (M105): filled from the van, its note printed, what was sold invoiced, all sent. */
@RunWith(RobolectricTestRunner.class)
public class ConsignmentNewActivityTest {
    private EskaServer server;
    private TransactionActivity transaction;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Checks in at C001 with the consignment menu (and the seed rows given); returns the consignment screen. */
    private Activity consignment(String... rows) throws Exception {
        String[] seed = new String[rows.length + 1];
        seed[0] = "FMENU: M105,Consignment,10,0,N,0,N,N";
        System.arraycopy(rows, 0, seed, 1, rows.length);
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), Visit.seed(seed));
        transaction = SellingVisit.checkIn(server, "C001");
        return SellingVisit.openMenu(transaction, "Consignment");
    }

    /** The consignment screen's add sheet, the choice tapped; returns the checkout and its product list with the product's count typed. */
    private Activity checkout(Activity consignment, int choice, String pcode, String cartons) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(consignment));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(choice));
        SellingVisit.located();
        Activity checkout = AppDriver.follow(consignment);
        Activity products = AppDriver.follow(checkout);
        SellingVisit.add(products, pcode, cartons);
        SellingVisit.leave(products, checkout);
        SellingVisit.process(checkout);
        return checkout;
    }

    /** Leaves the consignment screen, completes the visit, lets the background sender run; returns what the server got at the path. */
    private String sendAfterTheVisit(Activity consignment, String path) throws Exception {
        String sent = SellingVisit.sentAfterTheVisit(server, consignment, transaction, path);
        assertTrue("the consignment menu is left", consignment.isFinishing());
        return sent;
    }

    /** The add sheet's document list: the consigned document's note printed, the list left; returns what the printer got. */
    private static String printedNote(Activity consignment, BluetoothPrinter printer) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(consignment));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearTransaction));
        Activity documents = AppDriver.follow(consignment);
        AppDriver.tap(documents.findViewById(R.id.linearConsigned));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearPrint));
        SellingVisit.settle();
        String ticket = printer.getText();
        AppDriver.tap(AppDriver.leftIcon(documents));
        return ticket;
    }

    @Test
    public void theOutletIsFilledFromTheVanAndTheNoteIsPrintedAndSent() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        Activity consignment = consignment();
        // 2 cartons of P001 left at C001 from the van's 240 pieces.
        Activity checkout = checkout(consignment, R.id.linearFillUp, "P001", "2");
        assertTrue(checkout.isFinishing());
        assertEquals(192, new FMasterDAOImpl(checkout).read("P001").getSTOCK(), 0);
        assertEquals(48, new FStockKonsinyasiDAOImpl(checkout).read("C001", "P001").getQTY_CONSIGNED());
        AppDriver.back(checkout, consignment);

        // The document list: the fill-up printed.
        String ticket = printedNote(consignment, printer);
        assertTrue(ticket, ticket.contains("PENGISIAN STOK"));
        assertTrue(ticket, ticket.contains("1  P001 Teh Melati 350ml\n   2.0    KRT                      2.0   KRT\n"));

        String sent = sendAfterTheVisit(consignment, "/api/v1/sendConsignment");
        assertTrue(sent, sent.contains("\"TYPE\":\"FILL\""));
        assertTrue(sent, sent.contains("\"CUSTNO\":\"C001\",\"CUSTNOPRC\":\"\",\"PCODE\":\"P001\""));
        assertTrue(sent, sent.contains("\"QTY_FILL\":48,\"QTY_PICK\":0,\"QTY_AKHIR\":48"));
        assertTrue(sent, sent.contains("\"FLAG_PRINT\":\"Y\""));
    }

    @Test
    public void theConsignedStockSoldIsInvoicedFromTheRemainder() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        // C001 holds 2 cartons (48 pieces) of P001 on consignment since an earlier visit.
        Activity consignment = consignment("FSTOCK_KONSINYASI: DISTID,CUSTNO,PCODE,QTY_CONSIGNED,ORDER_NO\nD01,C001,P001,48,K0000001");
        // 1 carton is left on the shelf: 24 pieces were sold.
        Activity checkout = checkout(consignment, R.id.linearRemaining, "P001", "1");
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnPrint));
        SellingVisit.settle();
        String invoiceNo = App.getfJualHModel().getORDERNO();
        // 24 pieces at 4,000 plus 11 % tax; the van's stock stays, the outlet holds the remainder.
        assertEquals(106560, new FPiutangDAOImpl(submit).read(invoiceNo).getREALINV(), 0.5);
        assertEquals(24, new FStockKonsinyasiDAOImpl(submit).read("C001", "P001").getQTY_CONSIGNED());
        assertEquals(240, new FMasterDAOImpl(submit).read("P001").getSTOCK(), 0);
        // 14 days' terms: paid now all the same, in cash.
        AppDriver.positive();
        Activity payment = AppDriver.follow(submit);
        SellingVisit.payCash(payment, "106560");
        AppDriver.back(payment, submit);
        String ticket = printer.getText();
        assertTrue(ticket, ticket.contains("No.Faktur : " + invoiceNo + "\n"));
        assertTrue(ticket, ticket.contains("TOTAL NETT                            106,560.00"));
        SellingVisit.backThrough(submit, checkout, consignment);
        // Its note printed from the document list states P001's tax rate.
        ShadowBluetoothDevice.reset(); // the last print closed the socket: the printer is paired afresh
        printer = SellingVisit.pairPrinter();
        ticket = printedNote(consignment, printer);
        assertTrue(ticket, ticket.contains("Harga sudah termasuk PPN 11%\n"));
        String sent = sendAfterTheVisit(consignment, "/api/v1/sendConsignment");
        assertTrue(sent, sent.contains("\"TYPE\":\"SISA\""));
        assertTrue(sent, sent.contains("\"QTY_AWAL\":48,\"QTY_FISIK\":24,\"QTY_JUAL\":24,\"QTY_FILL\":0,\"QTY_PICK\":0,\"QTY_AKHIR\":24"));
        assertTrue(sent, sent.contains("\"ORDER_NO\":\"" + invoiceNo + "\""));
        String invoice = SellingVisit.received(server, "/api/v1/sendCanvas");
        assertTrue(invoice, invoice.contains("\"INVAMOUNT\":106560.0"));
        assertTrue(invoice, invoice.contains("\"FLAG_CONS\":\"Y\"}"));
    }

    @Test
    public void theConsignedStockSoldIsRecordedAsSellOut() throws Exception {
        // The back office takes what the outlet sold from consignment as its sell-out (CONSIGMEN_AUTOQTYJUAL 2).
        Activity consignment = consignment("FSTOCK_KONSINYASI: DISTID,CUSTNO,PCODE,QTY_CONSIGNED,ORDER_NO\nD01,C001,P001,48,K0000001",
                "MOBILE_CONFIG: CONSIGMEN_AUTOQTYJUAL,2");
        AppDriver.tap(AppDriver.rightIcon(consignment));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearRemaining));
        SellingVisit.located();
        Activity checkout = Visit.open(consignment, ConsignmentNewSellOutCheckoutActivity.class);
        Activity products = Visit.open(consignment, ConsignmentNewSellOutProdListActivity.class);
        // Half a carton (12 pieces) is left on the shelf: 36 sold.
        SellingVisit.tapRow(products, "P001", R.id.linearProduct);
        Activity add = AppDriver.follow(products);
        AppDriver.type(add, R.id.edUnit5, "12");
        SellingVisit.tapDeclared(add, R.id.btnSave, "onSave");
        // The outlet now holds the 12 left; 36 sold.
        assertEquals(12, new FStockKonsinyasiDAOImpl(add).read("C001", "P001").getQTY_CONSIGNED());
        AppDriver.back(add, products);
        SellingVisit.leave(products, checkout);
        SellingVisit.tapDeclared(checkout, R.id.linearProcess, "onProcess");
        Activity submit = AppDriver.follow(checkout);
        SellingVisit.tapDeclared(submit, R.id.btnSave, "onSave");
        SellingVisit.settle();
        assertTrue(submit.isFinishing());
        AppDriver.back(submit, checkout);
        String sent = sendAfterTheVisit(consignment, "/api/v1/sendConsignment");
        assertTrue(sent, sent.contains("\"TYPE\":\"SISA\""));
        assertTrue(sent, sent.contains("\"QTY_AWAL\":48,\"QTY_FISIK\":12,\"QTY_JUAL\":36,\"QTY_FILL\":0,\"QTY_PICK\":0,\"QTY_AKHIR\":12"));
        String sellOut = SellingVisit.received(server, "/api/v1/sendSellingOut");
        assertTrue(sellOut, sellOut.contains("\"PCODE\":\"P001\""));
        assertTrue(sellOut, sellOut.contains("\"XQTY\":\"1/0/0/0/12\",\"XQTYS\":\"\",\"QTY\":36.0"));
        assertTrue(sellOut, sellOut.contains("\"AMOUNT\":144000.0"));
    }

    @Test
    public void theConsignedStockListTitlesEachFigure() throws Exception {
        consignment("FSTOCK_KONSINYASI: DISTID,CUSTNO,PCODE,QTY_CONSIGNED,ORDER_NO\nD01,C001,P001,48,K0000001");
        Activity stock = AppDriver.open(ConsignmentProdListActivity.class, new Intent(transaction, ConsignmentProdListActivity.class));
        View row = SellingVisit.row(stock.findViewById(R.id.recyclerView), "P001");
        assertEquals("Reserve", Visit.text(row.findViewById(R.id.txtTitleReserve)).trim());
        assertEquals("Not reserved", Visit.text(row.findViewById(R.id.txtTitleNotReserve)).trim());
        assertEquals("Suggest", Visit.text(row.findViewById(R.id.txtTitleSuggest)).trim());
    }
}
