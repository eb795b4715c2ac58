/*
 * Drives the stock-on-hand menu through the shared Visit and SellingVisit helpers and checks both
 * the screens and the FStokoutSOH table behind them. The first test opens the add screen for the
 * first product and saves twice, first with nothing entered and then with a quantity. The second
 * test checks in, adds three products from the product list, returns to the stock screen and
 * deletes one row through its confirm dialog. Each check on screen text first lays the view out,
 * so that every row is bound before its text is read.
 */
package com.solbetra.eskamobile.Activity.Transaction.StockOnHand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FStokoutSOHDAOImpl;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Stock on hand (M26) counted inside a visit; a count of nothing is refused; the counts saved are listed, and one deleted leaves the list and its table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockOnHandActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void aCountAboveNothingIsStored() throws Exception {
        Activity products = Visit.addScreen(server.get(), "M26");
        RecyclerView list = products.findViewById(R.id.recyclerView);
        // The list must be laid out before position 0 has a view holder to tap.
        Visit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        Activity add = AppDriver.follow(products);

        Visit.tap(add, R.id.btnSave);
        AppDriver.positive();
        // Saving with every unit empty shows a dialog and writes nothing, so the table is still
        // empty after the dialog is dismissed.
        assertTrue(new FStokoutSOHDAOImpl(add).readAll().isEmpty());

        AppDriver.type(add, R.id.edUnit5, "12");
        Visit.tap(add, R.id.btnSave);
        List<FStokoutSOHModel> saved = new FStokoutSOHDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("P001", saved.get(0).getPCODE());
        // The quantity is stored as five slash-separated unit slots; typing 12 in the fifth unit
        // field fills only the last slot.
        assertEquals("0/0/0/0/12", saved.get(0).getXQTY());
    }

    @Test
    public void theSavedCountsAreListed() throws Exception {
        Activity stock = Visit.menu(Visit.checkIn(server.get()), "M26");
        AppDriver.tap(AppDriver.rightIcon(stock));
        Activity products = AppDriver.follow(stock);
        SellingVisit.add(products, "P001", "3");
        SellingVisit.add(products, "P002", "3");
        SellingVisit.add(products, "P003", "1");
        // The left icon closes the product list; the test then waits to be back on the stock
        // screen before reading its rows.
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, stock);
        Visit.layOut(stock.getWindow().getDecorView());
        String rows = Visit.text(stock.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("P001") && rows.contains("P002") && rows.contains("P003"));

        SellingVisit.tapRow(stock, "P001", R.id.relativeRow);
        // Tapping a saved row asks for confirmation, and the positive button deletes it.
        AppDriver.positive();
        Visit.layOut(stock.getWindow().getDecorView());
        rows = Visit.text(stock.findViewById(R.id.recyclerView));
        assertTrue(rows, !rows.contains("P001") && rows.contains("P002") && rows.contains("P003"));
        // The deletion must reach the table as well as the list, so no stored count for P001 may
        // remain.
        assertTrue(new FStokoutSOHDAOImpl(stock).readAll().stream().noneMatch(left -> left.getPCODE().equals("P001")));
    }
}
