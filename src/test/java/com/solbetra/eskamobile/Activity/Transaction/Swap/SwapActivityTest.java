package com.solbetra.eskamobile.Activity.Transaction.Swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTukarProdukDAOImpl;
import com.solbetra.eskamobile.Model.FTukarProdukModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Products swapped inside a visit from the van and sent after the visit. */
@RunWith(RobolectricTestRunner.class)
public class SwapActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void aSwapFromTheVanIsSent() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity swaps = SellingVisit.openMenu(transaction, "Swap");
        Activity detail = SellingVisit.newDocument(swaps, "P001", "1", false);
        String docNo = App.getfSwapHModel().getDOCNO();
        AppDriver.tap(AppDriver.rightIcon(detail));
        assertTrue(detail.isFinishing());
        // No approval needed: swapped at once (FLAG Y), one carton out of the van's 240 pieces of P001.
        assertEquals("Y", App.getfSwapHModel().getFLAG());
        assertEquals(216, new FMasterDAOImpl(detail).read("P001").getSTOCK(), 0);

        AppDriver.back(detail, swaps);
        String sent = SellingVisit.sentAfterTheVisit(server.get(), swaps, transaction, "/api/v1/sendSwap");
        assertTrue(sent, sent.contains("\"DOCNO\":\"" + docNo + "\",\"CUSTNO\":\"C001\""));
        assertTrue(sent, sent.contains("\"PCODE\":\"P001\",\"PCODENAME\":\"Teh Melati 350ml\",\"PCODE_SWAP\":\"P001\""));
    }

    /** A swap left open is checked again at its save against what the van holds by then. */
    @Test
    public void aSwapBeyondWhatTheVanStillHoldsIsNotSaved() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity swaps = SellingVisit.openMenu(transaction, "Swap");
        Activity first = SellingVisit.newDocument(swaps, "P001", "10", false);
        String docNo = App.getfSwapHModel().getDOCNO();
        SellingVisit.leave(first, swaps);
        Activity second = SellingVisit.newDocument(swaps, "P001", "1", false);
        AppDriver.tap(AppDriver.rightIcon(second));
        AppDriver.back(second, swaps);

        // The first swap, all ten cartons, reopened and saved while the van holds nine.
        SellingVisit.tapRow(swaps, docNo, R.id.cardSample);
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Activity detail = AppDriver.follow(swaps);
        AppDriver.tap(AppDriver.rightIcon(detail));
        assertEquals(216, new FMasterDAOImpl(detail).read("P001").getSTOCK(), 0);
        assertFalse(detail.isFinishing());
    }

    /** A line changed to more than the van holds asks for approval, and the swap is sent for it. */
    @Test
    public void aLineChangedBeyondTheVanStockWaitsForApproval() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity detail = SellingVisit.newDocument(SellingVisit.openMenu(transaction, "Swap"), "P001", "1", false);
        SellingVisit.tapRow(detail, "P001", R.id.cardSample);
        AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL));
        Activity edit = AppDriver.follow(detail);
        // 11 cartons (264 pieces) of P001: the van carries 240.
        AppDriver.type(edit, R.id.edUnit1, "11");
        AppDriver.tap(edit.findViewById(R.id.btnSave));
        assertFalse("the line asks for approval", edit.isFinishing());
        AppDriver.positive();
        AppDriver.back(edit, detail);
        String request = SellingVisit.requested(server.get(), detail, "/api/v1/sendSwapRequest");
        assertTrue(request, request.contains("\"QTY\":264"));
        assertEquals(240, new FMasterDAOImpl(detail).read("P001").getSTOCK(), 0);
    }

    /** M125 lists the products the customer has bought (FKPL); each product swapped is a row of its own. */
    @Test
    @AppDriver.Server.Seed({"FMENU: M125,Swap To,11,0,N,0,N,N", "FKPL: SLSNO,CUSTNO,PCODE,BELI\nS001,C001,P002,2\nS001,C001,P004,2"})
    public void aLikeForLikeSwapIsRecorded() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity swaps = SellingVisit.openMenu(transaction, "Swap To");
        Activity products = SellingVisit.addNew(swaps);
        SellingVisit.add(products, "P002", "1");
        SellingVisit.add(products, "P004", "3");
        AppDriver.back(products, swaps);
        // One carton (48 pieces) of P002, which C001 buys, swapped for the same product; P004 beside it.
        List<FTukarProdukModel> stored = new FTukarProdukDAOImpl(swaps).readAll("C001", 0, 10);
        assertEquals(2, stored.size());
        FTukarProdukModel swap = stored.stream().filter(model -> model.getPCODEA().equals("P002")).findFirst().get();
        assertEquals("P002", swap.getPCODEA());
        assertEquals("P002", swap.getPCODEB());
        assertEquals(48, swap.getQTYA());
        assertEquals(48, swap.getQTYB());
        String row = Visit.text(SellingVisit.row(swaps.findViewById(R.id.recyclerView), "P002"));
        assertTrue(row, row.contains("48"));
        row = Visit.text(SellingVisit.row(swaps.findViewById(R.id.recyclerView), "P004"));
        assertTrue(row, row.contains("72"));
    }

    /** The swap's own screen lists the product just added to it. */
    @Test
    public void theSwapListsItsProducts() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity detail = SellingVisit.newDocument(SellingVisit.openMenu(transaction, "Swap"), "P001", "1", false);
        SellingVisit.row(detail.findViewById(R.id.recyclerView), "P001");
    }

    /** A saved swap is listed on the visit's swap screen. */
    @Test
    public void aSavedSwapIsListed() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity swaps = SellingVisit.openMenu(transaction, "Swap");
        Activity detail = SellingVisit.newDocument(swaps, "P001", "1", false);
        String docNo = App.getfSwapHModel().getDOCNO();
        AppDriver.tap(AppDriver.rightIcon(detail));
        AppDriver.back(detail, swaps);
        SellingVisit.row(swaps.findViewById(R.id.recyclerView), docNo);
    }
}
