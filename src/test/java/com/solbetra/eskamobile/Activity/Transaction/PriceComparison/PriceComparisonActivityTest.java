/*
 * Drives the price comparison menu M16 of a visit at C001 through Robolectric and checks what is
 * stored and what is refused. Each test is seeded with one competitor product, K001, set against
 * our P001. priceForm walks a fixed order: menu, add icon, product list, first row. Each step
 * follows the activity the step before started. It leaves the menu screen in prices, so the photo
 * test can later leave that screen through its left icon.
 */
package com.solbetra.eskamobile.Activity.Transaction.PriceComparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompHDAOImpl;
import com.solbetra.eskamobile.Model.FPriceProdKompDModel;
import com.solbetra.eskamobile.Model.FPriceProdKompHModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A competitor's prices at the outlet next to our own product's (M16), typed inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceComparisonActivityTest {
    /** K001, a competitor's tea, set against our P001. */
    private static final String K001 = "FMASTER: K001,Teh Saingan 350ml,KRT,PCS,24,1,1,1,90000,3800,1100,0,K01,Saingan,Y,0,",
            AGAINST_P001 = "FPCKOMPT: KODE,PCODE,PCODENAME\nP001,K001,Teh Saingan 350ml";

    /**
     * A JUnit rule field is built anew for each test instance, so every test gets its own server,
     * read through server.get() before check-in.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * The menu screen reached by priceForm or by the filter test; kept so a test can act on it
     * after the form it opened is done.
     */
    private Activity prices;

    /** The menu M16, its add icon, K001 picked from the competitor products; returns the price form. */
    private Activity priceForm() throws Exception {
        prices = Visit.menu(Visit.checkIn(server.get()), "M16");
        AppDriver.tap(AppDriver.rightIcon(prices));
        Activity products = AppDriver.follow(prices);
        // Runs before the list is read, because a RecyclerView hands out view holders only for
        // rows that have been laid out; findViewHolderForAdapterPosition(0) would otherwise return
        // null.
        Visit.frames();
        RecyclerView list = products.findViewById(R.id.recyclerView);
        // K001 is the only competitor product seeded, so row 0, tapped next, is K001.
        assertTrue(Visit.text(list).contains("K001"));
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        // follow returns the activity the tap started, here the price form for K001.
        return AppDriver.follow(products);
    }

    /**
     * Normal 3800, promo 3500 and discount 300 are typed as whole numbers and read back as
     * doubles, compared within 0.001.
     */
    @Test
    @AppDriver.Server.Seed({K001, AGAINST_P001, "FMENU: M16,Price Comparison,40,0,N,0,N,N"})
    public void theCompetitorsPricesAreStoredBesideOurs() throws Exception {
        Activity form = priceForm();
        AppDriver.type(form, R.id.edNormalPrice, "3800");
        AppDriver.type(form, R.id.edPromoPrice, "3500");
        AppDriver.type(form, R.id.edDisc, "300");
        AppDriver.type(form, R.id.edNote, "Promo until month end");
        AppDriver.tap(AppDriver.rightIcon(form));
        // A finishing form means the save passed its checks; the zero-price test below expects the
        // opposite.
        assertTrue(form.isFinishing());

        // The header is read by customer C001 and competitor product K001, the pair the visit and
        // the picked row give.
        FPriceProdKompHModel header = new FPriceProdKompHDAOImpl(form).read("C001", "K001");
        assertEquals(3800, header.getHARGA_KOMP_NORMAL(), 0.001);
        assertEquals(3500, header.getHARGA_KOMP_PROMO(), 0.001);
        assertEquals(300, header.getKOMP_DISC(), 0.001);
        assertEquals("Promo until month end", header.getNOTE());
        assertEquals("S001", header.getSLSNO());
        List<FPriceProdKompDModel> ours = new FPriceProdKompDDAOImpl(form).readAll();
        // AGAINST_P001 lists P001 as the only product set against K001, so exactly one detail row
        // holds our side of the comparison.
        assertEquals(1, ours.size());
        assertEquals("P001", ours.get(0).getPCODE_PRIN());
        assertEquals("our piece price in the customer's price group", 4000, ours.get(0).getHARGA_PRIN(), 0.001);
    }

    /** The product list's filter sheet offers the competitors' product lines (C001 has no team origin). */
    @Test
    @AppDriver.Server.Seed({K001, AGAINST_P001, "FMENU: M16,Price Comparison,40,0,N,0,N,N"})
    public void theFilterOffersTheCompetitorsProductLines() throws Exception {
        prices = Visit.menu(Visit.checkIn(server.get()), "M16");
        AppDriver.tap(AppDriver.rightIcon(prices));
        ListAdapter lines = ((AutoCompleteTextView) AppDriver.follow(prices).findViewById(R.id.spinnerPrlin)).getAdapter();
        // One entry, because K001 is the only competitor product seeded; its line K01 is shown as
        // code and name.
        assertEquals(1, lines.getCount());
        assertEquals("K01 - Teh Saingan", lines.getItem(0));
    }

    @Test
    @AppDriver.Server.Seed({K001, AGAINST_P001, "FMENU: M16,Price Comparison,40,0,N,0,Y,Y"})
    public void aPriceOfZeroIsRefusedAndAMandatoryPhotoIsAskedFor() throws Exception {
        Activity form = priceForm();
        // A normal price of 0: the save leaves the form open and writes no header for C001, and
        // positive answers the dialog the refusal shows.
        AppDriver.type(form, R.id.edNormalPrice, "0");
        AppDriver.tap(AppDriver.rightIcon(form));
        assertFalse(form.isFinishing());
        assertFalse(new FPriceProdKompHDAOImpl(form).isExist("C001"));
        AppDriver.positive();

        // Leaving the screen without the menu's photo: "No" to the camera is answered by "picture required", then the camera.
        AppDriver.tap(AppDriver.leftIcon(prices));
        // This test's menu seed ends Y,Y instead of N,N; with it the screen stays open after the
        // refused camera and closes only once Visit.photo supplies the picture.
        Visit.negative();
        assertFalse(prices.isFinishing());
        AppDriver.positive();
        Visit.photo(prices);
        assertTrue(prices.isFinishing());
    }
}
