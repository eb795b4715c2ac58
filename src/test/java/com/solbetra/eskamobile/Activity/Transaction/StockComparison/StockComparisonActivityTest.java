/*
 * Checks in at an outlet, counts P001 on the warehouse screen, then opens the stock comparison and
 * reads its single row. The consigned quantity seeded for C001 is the starting stock, the
 * warehouse count is what remains, and the sell-out order shown is their difference.
 * countInTheWarehouse must run before M116 opens, and it waits until the count is stored, because
 * the comparison reads the stored count.
 */
package com.solbetra.eskamobile.Activity.Transaction.StockComparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The consigned stock compared with what the salesman counted and the sell-out made from it (M116). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockComparisonActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** Counts 3 cartons and 5 pieces (77 pieces) of P001 in the outlet's warehouse (M21). */
    private void countInTheWarehouse(TransactionActivity transaction) throws Exception {
        Activity stock = Visit.menu(transaction, "M21");
        AppDriver.tap(AppDriver.rightIcon(stock));
        // Saving 3 and 5 in the first product's two unit fields makes 77 pieces, which means 24
        // pieces to a carton (3 × 24 + 5 = 77).
        Activity add = Visit.saveFirstProduct(AppDriver.follow(stock), "3", "5");
        // Saving does not finish on the test thread, so the test polls the sell-out detail table
        // until the P001 row keyed under AC001 exists; opening M116 sooner could show no count.
        Visit.await(() -> new FSellOutD1DAOImpl(add).read("AC001", "P001").getPCODE().equals("P001"));
    }

    /** 100 pieces of P001 left at C001 on consignment; the sell-out is made from the warehouse count. */
    @Test
    @AppDriver.Server.Seed({"FMENU: M116,Stock Comparison,40,0,N,0,N,N",
            "MFORM_CONFIG: SELLINGOUT_AUTOGENERATE,Y,N,Y,,Auto sell-out,N,",
            "FSTOCK_KONSINYASI: DISTID,CUSTNO,PCODE,QTY_CONSIGNED",
            "FSTOCK_KONSINYASI: D01,C001,P001,100"})
    public void theConsignedStockIsComparedWithTheCountAndTheSellOut() throws Exception {
        TransactionActivity transaction = Visit.checkIn(server.get());
        countInTheWarehouse(transaction);

        Activity comparison = Visit.menu(transaction, "M116");
        // Frames are pumped so the comparison's list is filled before its adapter is read.
        Visit.frames();
        RecyclerView list = comparison.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Visit.text(row), Visit.text(row).contains("P001-Teh Melati 350ml"));
        assertEquals("100", Visit.text(row.findViewById(R.id.txtStockBeginValue)).trim());
        assertEquals("77", Visit.text(row.findViewById(R.id.txtWarehouseValue)).trim());
        // The sell-out order is the consigned stock less the count: 100 - 77 = 23.
        assertEquals("23", Visit.text(row.findViewById(R.id.txtSelloutOrder)).trim());
    }
}
