package com.solbetra.eskamobile.Activity.Transaction.Sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.Model.FSampleProductHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eskastub.device.BluetoothPrinter;

/** Product samples given inside a visit from the van, the note printed and the samples sent after the visit. */
@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void samplesGivenFromTheVanArePrinted() throws Exception {
        BluetoothPrinter printer = SellingVisit.pairPrinter();
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity samples = SellingVisit.openMenu(transaction, "Sample");
        Activity detail = SellingVisit.newDocument(samples, "P004", "1", false);
        String docNo = App.getfSampleProductHModel().getDOCNO();
        AppDriver.tap(AppDriver.rightIcon(detail));
        assertTrue(detail.isFinishing());
        // No approval needed: given at once (FLAG Y) from the van's 240 pieces of P004.
        assertEquals("Y", App.getfSampleProductHModel().getFLAG());
        assertEquals(216, new FMasterDAOImpl(detail).read("P004").getSTOCK(), 0);

        AppDriver.back(detail, samples);
        SellingVisit.tapInSheet(samples, docNo, R.id.cardSample, R.id.linearPrint);
        String ticket = printer.getText();
        assertTrue(ticket, ticket.contains("No.Doc    : D01/SAMPLE/" + docNo + "\n"));
        assertTrue(ticket, ticket.contains("Air Mineral 600ml\n                                        24.0"));

        String sent = SellingVisit.sentAfterTheVisit(server.get(), samples, transaction, "/api/v1/sendSample");
        assertTrue(sent, sent.contains("\"DOCNO\":\"" + docNo + "\",\"CUSTNO\":\"C001\""));
    }

    @Test
    public void samplesBeyondTheVanStockWaitForApproval() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity samples = SellingVisit.openMenu(transaction, "Sample");
        // 3 cartons (144 pieces) of P002: the van carries 96, so the line asks for approval; yes.
        Activity detail = SellingVisit.newDocument(samples, "P002", "3", true);
        FSampleProductHModel header = App.getfSampleProductHModel();
        String request = SellingVisit.requested(server.get(), detail, "/api/v1/sendSampleRequest");
        assertTrue(request, request.contains("\"PCODE\":\"P002\",\"PCODENAME\":\"Kopi Susu 200ml\",\"QTY\":144"));
        // Sent once, not a second time among the day's pending requests.
        assertEquals(1, server.get().received("/api/v1/sendSampleRequest").size());
        // Sent and waiting (W), nothing taken from the van yet.
        assertTrue(detail.isFinishing());
        assertEquals("W", new FSampleProductHDAOImpl(detail).read(header.getDOCNO()).getFLAG());
        assertEquals(96, new FMasterDAOImpl(detail).read("P002").getSTOCK(), 0);
        // The back office approves: its push starts the fetch of what was granted.
        assertTrue(SellingVisit.approved(server.get(), "SAMPLESTATUS", header.getDOCNO(), header.getCREATEDATE(), "/api/v1/getSampleApproval").contains("\"DOCNO\":\"" + header.getDOCNO() + "\""));
        // The warehouse holds 240 pieces: all 144 granted.
        Visit.await(() -> new FSampleProductDDAOImpl(detail).read(header, "P002").getFLAG().equals("A"));
        assertEquals(144, new FSampleProductDDAOImpl(detail).read(header, "P002").getQTY_APPROVE());
    }
}
