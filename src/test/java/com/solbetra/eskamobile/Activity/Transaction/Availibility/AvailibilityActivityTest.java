/*
 * Robolectric tests of the M18 availability screen during a visit at C001, with our P001 seeded
 * against competitor K001. Each test checks in, opens the menu and lays the window out before
 * touching the list, because rows only get view holders once laid out. The tests cover saving
 * ticked rows with prices, blocking a mandatory check from being left unticked, and filtering by
 * brand.
 */
package com.solbetra.eskamobile.Activity.Transaction.Availibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FKompAvDAOImpl;
import com.solbetra.eskamobile.Model.FKompAvModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Which of our products and their competitors the outlet has on offer (M18), ticked inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvailibilityActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** Our P001 has the competitor K001. */
    private static final String K001 = "FMASTER: K001,Teh Saingan 350ml,KRT,PCS,24,1,1,1,90000,3800,1100,0,K01,Saingan,Y,0,",
            AGAINST_P001 = "FPCKOMPT: KODE,PCODE,PCODENAME\nP001,K001,Teh Saingan 350ml";

    /** The menu M18 at C001; its list laid out. */
    private Activity availability() throws Exception {
        Activity screen = Visit.menu(Visit.checkIn(server.get()), "M18");
        Visit.layOut(screen.getWindow().getDecorView());
        return screen;
    }

    private static void tick(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row with no bound holder, so ticking a
        // position that was never laid out fails with a NullPointerException.
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearProduct));
    }

    @Test
    @AppDriver.Server.Seed({K001, AGAINST_P001, "FMENU: M18,Availability,40,0,N,0,N,N"})
    public void ourProductAndTheCompetitorsWithItsPricesAreStored() throws Exception {
        Activity screen = availability();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The pattern needs P001 followed by a space to come before K001 in the list's text.
        assertTrue("our product first, then its competitor", Visit.text(list).matches(".*P001 .*K001 .*"));
        tick(list, 0);
        tick(list, 1);
        // The price dialog is whichever dialog the last tick opened; its three fields are typed
        // straight into it before Save.
        Dialog prices = ShadowDialog.getLatestDialog();
        ((TextView) prices.findViewById(R.id.edNormalPrice)).setText("3800");
        ((TextView) prices.findViewById(R.id.edPromoPrice)).setText("3500");
        ((TextView) prices.findViewById(R.id.edNote)).setText("Only the 350ml");
        AppDriver.tap(prices.findViewById(R.id.btnSave));
        AppDriver.tap(AppDriver.leftIcon(screen));
        assertTrue(screen.isFinishing());

        List<FKompAvModel> saved = new FKompAvDAOImpl(screen).readAll();
        assertEquals(2, saved.size());
        // The order readAll returns is not relied on: the P001 row is ours, and the other one,
        // found by reference, is the competitor's.
        FKompAvModel ours = saved.get(0).getPCODE().equals("P001") ? saved.get(0) : saved.get(1);
        FKompAvModel theirs = saved.get(0) == ours ? saved.get(1) : saved.get(0);
        assertEquals("C001", ours.getCUSTNO());
        // Nothing was typed for our own product, so its normal price is stored as 0.
        assertEquals(0, ours.getHARGA_NORMAL(), 0.001);
        assertEquals("K001", theirs.getPCODE());
        assertEquals(3800, theirs.getHARGA_NORMAL(), 0.001);
        assertEquals(3500, theirs.getHARGA_PROMO(), 0.001);
        assertEquals("Only the 350ml", theirs.getNOTE());
    }

    @Test
    @AppDriver.Server.Seed({K001, AGAINST_P001, "FMENU: M18,Availability,40,0,Y,0,N,N"})
    public void aMandatoryCheckIsNotLeftWithNothingTicked() throws Exception {
        Activity screen = availability();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        tick(list, 1);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.imgBtnClose)); // the competitor's prices dismissed: unticked
        AppDriver.tap(AppDriver.leftIcon(screen));
        // With Y in the menu row's fifth field, the back icon does not close the screen while
        // nothing is ticked.
        assertFalse(screen.isFinishing());
        AppDriver.positive();
        assertFalse(new FKompAvDAOImpl(screen).exist("C001"));
    }

    @Test
    @AppDriver.Server.Seed({K001, AGAINST_P001, "FMENU: M18,Availability,40,0,N,0,N,N",
            "FBRAND: BRAND,BRANDNAME\nMelati,Teh Melati\nSaingan,Teh Saingan"})
    public void ourBrandPickedInTheFilterLeavesOnlyItsProducts() throws Exception {
        Activity screen = availability();
        AppDriver.tap(AppDriver.rightIcon(screen));
        AutoCompleteTextView sortBy = screen.findViewById(R.id.spinnerSortBy);
        sortBy.setText(((BaseActivity) screen).getTranslation(R.string.principle));
        // setText on an AutoCompleteTextView never fires its item listener, so the listener is
        // called by hand with null views, as if row 0 were picked.
        sortBy.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AutoCompleteTextView brand = screen.findViewById(R.id.spinnerBrand);
        // The brand text is code, space, dash, space, name, matching the FBRAND row seeded for
        // this test.
        brand.setText("Melati - Teh Melati");
        brand.getOnItemClickListener().onItemClick(null, null, 0, 0);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        assertTrue(Visit.text(list).contains("P001"));
        assertFalse(Visit.text(list).contains("K001"));
    }
}
