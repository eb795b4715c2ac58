/*
 * Robolectric tests that drive a checked-in visit through the app's screens, then open
 * PerfectStoreActivity and read back the one PerfectStoreModel it stored for customer C001. Each
 * test checks in through Visit.checkIn before anything else. The first test records nothing and
 * expects every flag to be "N". The second records a stocked focus product (M2) and a placed POP
 * (M14), then expects the MSL and POSM flags to be "Y", the first two stars tinted amber and the
 * third grey.
 */
package com.solbetra.eskamobile.Activity.Transaction.PerfectStore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.PerfectStoreDAOImpl;
import com.solbetra.eskamobile.Model.PerfectStoreModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The perfect-store score of the customer being visited (no menu starts the screen; started, it scores). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfectStoreActivityTest {
    /**
     * The rule gives each test its own back end, reached through server.get() and seeded per test
     * by the Seed annotation.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void anOutletWithNothingRecordedScoresNoStar() throws Exception {
        Visit.checkIn(server.get());
        PerfectStoreModel saved = stored(score());
        assertEquals("N", saved.getFLAG_MSL());
        assertEquals("N", saved.getFLAG_PLANOGRAM());
        assertEquals("N", saved.getFLAG_POSM());
    }

    /**
     * The seeded FFOCUS row makes P001 a focus product for outlet type RT, so counting stock of it
     * is what should turn the MSL flag on.
     */
    @Test
    @AppDriver.Server.Seed("FFOCUS: PCODE,TYPEOUT\nP001,RT")
    public void aFocusProductInStockAndAPopPlacedEarnTwoStars() throws Exception {
        TransactionActivity visit = Visit.checkIn(server.get());
        Activity stock = Visit.menu(visit, "M2");
        AppDriver.tap(AppDriver.rightIcon(stock));
        Activity products = AppDriver.follow(stock);
        // Lets the product list lay out before its first row's view holder is looked up; an
        // unlaid-out RecyclerView has no holder to return.
        Visit.frames();
        AppDriver.tap(((RecyclerView) products.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        Activity count = AppDriver.follow(products); // P001, a focus product of C001's industry (RT)
        // A non-zero count of 2 units is entered for P001 before saving.
        AppDriver.type(count, R.id.edUnit1, "2");
        Visit.tap(count, R.id.btnSave);
        Activity pops = Visit.menu(visit, "M14");
        AppDriver.tap(AppDriver.rightIcon(pops));
        Activity pop = AppDriver.follow(pops);
        AutoCompleteTextView kind = pop.findViewById(R.id.spinnerPOP);
        kind.setText("PT01 - Shelf talker"); // the drop-down's first row picked
        // setText alone does not run the screen's selection handling, so the item click listener
        // is called for position 0 as a real pick would.
        kind.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Visit.tap(pop, R.id.btnSave);

        // Nothing is recorded for the planogram, so that flag stays "N" while the other two turn
        // "Y".
        PerfectStoreActivity screen = score();
        PerfectStoreModel saved = stored(screen);
        assertEquals("Y", saved.getFLAG_MSL());
        assertEquals("N", saved.getFLAG_PLANOGRAM());
        assertEquals("Y", saved.getFLAG_POSM());
        // Each star's tint is compared with a fresh SRC_IN filter of the expected colour, resolved
        // from the screen's resources.
        assertEquals(star(screen, R.color.amber_600), ((ImageView) screen.findViewById(R.id.imgStar1)).getColorFilter());
        assertEquals(star(screen, R.color.amber_600), ((ImageView) screen.findViewById(R.id.imgStar2)).getColorFilter());
        assertEquals(star(screen, R.color.grey_500), ((ImageView) screen.findViewById(R.id.imgStar3)).getColorFilter());
    }

    /** The screen as started in the visit. */
    private static PerfectStoreActivity score() {
        // Started with a bare explicit intent and no extras, so the screen works from the
        // checked-in visit's state alone.
        return AppDriver.open(PerfectStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerfectStoreActivity.class));
    }

    /** A star tinted in this colour. */
    private static PorterDuffColorFilter star(Activity screen, int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(screen, color), PorterDuff.Mode.SRC_IN);
    }

    /** The score the screen stored for C001. */
    private static PerfectStoreModel stored(Activity screen) {
        // Exactly one stored score is expected, and it must belong to the checked-in customer
        // C001.
        List<PerfectStoreModel> saved = new PerfectStoreDAOImpl(screen).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSTNO());
        return saved.get(0);
    }
}
