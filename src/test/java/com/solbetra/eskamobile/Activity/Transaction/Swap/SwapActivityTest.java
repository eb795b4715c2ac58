package com.solbetra.eskamobile.Activity.Transaction.Swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: products swapped inside a visit from the van and sent after the visit. */
@RunWith(RobolectricTestRunner.class)
public class SwapActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void aSwapFromTheVanIsSent() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity swaps = SellingVisit.openMenu(transaction, "Swap");
        AppDriver.tap(AppDriver.rightIcon(swaps));
        Activity detail = AppDriver.follow(swaps);
        AppDriver.tap(detail.findViewById(R.id.linearAdd));
        Activity products = AppDriver.follow(detail);
        SellingVisit.add(products, "P001", "1");
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, detail);
        String docNo = App.getfSwapHModel().getDOCNO();
        AppDriver.tap(AppDriver.rightIcon(detail));
        assertTrue(detail.isFinishing());
        // No approval needed: swapped at once (FLAG Y), one carton out of the van's 240 pieces of P001.
        assertEquals("Y", App.getfSwapHModel().getFLAG());
        assertEquals(216, new FMasterDAOImpl(detail).read("P001").getSTOCK(), 0);

        AppDriver.back(detail, swaps);
        AppDriver.tap(AppDriver.leftIcon(swaps));
        AppDriver.back(swaps, transaction);
        SellingVisit.complete(transaction);
        SellingVisit.backgroundSenderRuns();
        String sent = SellingVisit.received(server.get(), "/api/v1/sendSwap");
        assertTrue(sent, sent.contains("\"DOCNO\":\"" + docNo + "\",\"CUSTNO\":\"C001\""));
        assertTrue(sent, sent.contains("\"PCODE\":\"P001\",\"PCODENAME\":\"Teh Melati 350ml\",\"PCODE_SWAP\":\"P001\""));
    }
}
