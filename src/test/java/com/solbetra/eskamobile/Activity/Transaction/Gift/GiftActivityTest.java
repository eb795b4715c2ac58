package com.solbetra.eskamobile.Activity.Transaction.Gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FGiftProductHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eskastub.device.BluetoothPrinter;

/** Gifts given inside a visit from the van, the note printed and the gifts sent after the visit. */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void giftsGivenFromTheVanArePrinted() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity gifts = SellingVisit.openMenu(transaction, "Gift");
        Activity detail = SellingVisit.newDocument(gifts, "P004", "1", false);
        String docNo = App.getfGiftProductHModel().getDOCNO();
        AppDriver.tap(AppDriver.rightIcon(detail));
        assertTrue(detail.isFinishing());
        // No approval needed: given at once (FLAG Y) from the van's 240 pieces of P004.
        assertEquals("Y", App.getfGiftProductHModel().getFLAG());
        assertEquals(216, new FMasterDAOImpl(detail).read("P004").getSTOCK(), 0);

        AppDriver.back(detail, gifts);
        SellingVisit.tapInSheet(gifts, docNo, R.id.cardSample, R.id.linearPrint);
        String ticket = printer.getText();
        assertTrue(ticket, ticket.contains("No.Doc    : D01/GIFT/" + docNo + "\n"));
        assertTrue(ticket, ticket.contains("Air Mineral 600ml\n                                        24.0"));

        String sent = SellingVisit.sentAfterTheVisit(server.get(), gifts, transaction, "/api/v1/sendGift");
        assertTrue(sent, sent.contains("\"DOCNO\":\"" + docNo + "\",\"CUSTNO\":\"C001\""));
    }

    @Test
    public void giftsBeyondTheVanStockWaitForApproval() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity gifts = SellingVisit.openMenu(transaction, "Gift");
        // 11 cartons (264 pieces) of P004: the van carries 240, so the line asks for approval; yes.
        Activity detail = SellingVisit.newDocument(gifts, "P004", "11", true);
        FGiftProductHModel header = App.getfGiftProductHModel();
        String request = SellingVisit.requested(server.get(), detail, "/api/v1/sendGiftRequest");
        assertTrue(request, request.contains("\"PCODE\":\"P004\""));
        assertTrue(request, request.contains("\"QTY\":264"));
        // Sent; the screen keeps it pending (P) until the answer, nothing taken from the van yet.
        assertTrue(detail.isFinishing());
        assertEquals("P", new FGiftProductHDAOImpl(detail).read(header.getDOCNO()).getFLAG());
        assertEquals(240, new FMasterDAOImpl(detail).read("P004").getSTOCK(), 0);
        // The back office approves: its push starts the fetch of what was granted.
        assertTrue(SellingVisit.approved(server.get(), "GIFTSTATUS", header.getDOCNO(), header.getCREATEDATE(), "/api/v1/getGiftApproval").contains("\"DOCNO\":\"" + header.getDOCNO() + "\""));
        // The warehouse holds 1,200 pieces: all 264 granted.
        Visit.await(() -> new FGiftProductDDAOImpl(detail).read(header, "P004").getFLAG().equals("A"));
        assertEquals(264, new FGiftProductDDAOImpl(detail).read(header, "P004").getQTY_APPROVE());
    }
}
