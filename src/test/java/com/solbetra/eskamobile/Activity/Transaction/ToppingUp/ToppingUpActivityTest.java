/*
 * Drives the topping-up menu M40 through the screens of a visit at route customer C001, then
 * checks what the order's DAOs stored. products() checks in, opens M40, taps its add icon and
 * waits out the GPS fix the order's header needs. It then opens the checkout and the product list
 * that start together, and keeps the visit, menu and checkout screens in fields for the later
 * steps. The tests add lines, process the checkout, pick a salesman and save. They also cover an
 * empty line, an empty order, deleting a line, and writing the same promo line twice. Each test is
 * seeded with the M40 menu row.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.ToppingUpHelper;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** An order taken at the outlet on behalf of another salesman (topping up, M40). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToppingUpActivityTest {
    /**
     * The FMENU row that each test seeds, so that the signed-in salesman's menus include M40.
     */
    private static final String M40 = "FMENU: M40,Topping Up,40,0,N,0,N,N";

    @Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * These fields are null until products() sets them. The tests read checkout after it returns.
     */
    private TransactionActivity visit;
    private Activity toppingUp, checkout;

    /** The menu M40 at C001, its add icon: a new order's checkout and the product list it opens; returns the list. */
    private Activity products() throws Exception {
        // Signs in as S001, starts the day at the Home card and checks in at C001.
        visit = Visit.checkIn(server.get());
        toppingUp = Visit.menu(visit, "M40");
        AppDriver.tap(AppDriver.rightIcon(toppingUp));
        Visit.gpsAnswers(); // the order's header waits for a fix
        // The add icon starts both the checkout and the product list. Visit.open finds each one by
        // class among the started intents, so they can be opened in either order.
        checkout = Visit.open(toppingUp, ToppingUpCheckoutActivity.class);
        Activity products = Visit.open(checkout, ToppingUpProdListActivity.class);
        // The list fills itself about a second after opening, so the frames run before layout.
        // Without the layout pass, the rows would have no view holders to tap.
        Visit.frames(); // the list fills itself a second after it opens
        Visit.layOut(products.getWindow().getDecorView());
        return products;
    }

    /** The first product's quantity screen. */
    private static Activity firstProduct(Activity products) throws Exception {
        RecyclerView list = products.findViewById(R.id.recyclerView);
        // An empty list would leave findViewHolderForAdapterPosition(0) null, so the assert fails
        // first with a readable message.
        assertTrue("the priced products are listed", list.getAdapter().getItemCount() > 0);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        return AppDriver.follow(products);
    }

    @Test
    @AppDriver.Server.Seed(M40)
    public void theOrderIsStoredForTheSalesmanChosen() throws Exception {
        Activity products = products();
        Activity add = firstProduct(products);
        assertEquals("the discount field is set up in percent, at 0", "0", ((EditText) add.findViewById(R.id.edDisc)).getText().toString());
        AppDriver.type(add, R.id.edUnit1, "2");
        Visit.tap(add, R.id.btnSave);
        AppDriver.back(add, products);
        // The left icon leaves the product list, and back returns to the checkout that now lists
        // the saved line.
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, checkout);
        assertEquals("the checkout lists the line", 1, ((RecyclerView) checkout.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Processing the checkout starts the submit screen, which follow opens.
        Visit.tap(checkout, R.id.txtProcess);
        Activity submit = AppDriver.follow(checkout);
        SkySpinner salesman = submit.findViewById(R.id.spinnerSls);
        // Setting the text and calling the item-click listener with position 1 stands in for
        // picking the list's second entry.
        salesman.setText("S002 - Andi Wijaya", false); // the list's second entry, as picked from it
        salesman.getOnItemClickListener().onItemClick(null, salesman, 1, 1);
        Visit.tap(submit, R.id.btnSave);
        // The save works in the background, so the test waits up to 30 s for the screen to finish.
        Visit.await(submit::isFinishing);

        List<FToppingUpHModel> orders = new FToppingUpHDAOImpl(submit).readAll("C001");
        assertEquals(1, orders.size());
        FToppingUpHModel order = orders.get(0);
        // SLSNO holds the salesman picked on the submit screen; SLSNO_F holds S001, the one signed
        // in.
        assertEquals("for", "S002", order.getSLSNO());
        assertEquals("by", "S001", order.getSLSNO_F());
        assertEquals("C001", order.getCUSTNOTO());
        assertEquals("Y", order.getCOMPLETE());
        List<FToppingUpDModel> lines = new FToppingUpDDAOImpl(submit).readAll(order.getORDERNO());
        assertEquals(1, lines.size());
        assertEquals("P001", lines.get(0).getPCODE());
        // 2 cartons of unit 1 are stored as 2 × 24 = 48 pieces.
        assertEquals("2 cartons of 24 pieces", 48, lines.get(0).getQTY(), 0.001);
        // A customer-card row keyed by the order number is stored with status S.
        assertEquals("S", new FCustcardDAOImpl(submit).read(order.getORDERNO()).getSTATUS());

        // Opening M40 again should list the new order by its number.
        Activity again = Visit.menu(visit, "M40");
        Visit.layOut(again.getWindow().getDecorView());
        assertTrue("the order is listed", Visit.text(again.findViewById(R.id.recyclerView)).contains(order.getORDERNO()));
    }

    @Test
    @AppDriver.Server.Seed(M40)
    public void aLineWithoutQuantityAndAnOrderWithoutLinesAreRefused() throws Exception {
        Activity products = products();
        Activity add = firstProduct(products);
        // Saving with no quantity keeps the add screen open and shows a message, which the
        // positive button closes.
        Visit.tap(add, R.id.btnSave);
        assertFalse(add.isFinishing());
        AppDriver.positive();
        AppDriver.tap(AppDriver.leftIcon(add));
        AppDriver.back(add, products);
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, checkout);

        // Processing a checkout with no lines shows a message, and no screen is started after it.
        Visit.tap(checkout, R.id.txtProcess);
        AppDriver.positive();
        assertNull("no submit screen for an empty order", shadowOf(checkout).peekNextStartedActivity());
    }

    /** Of three lines, the first is deleted from the checkout: the other two stay, listed and stored. */
    @Test
    @AppDriver.Server.Seed(M40)
    public void aDeletedLineLeavesTheOthersListed() throws Exception {
        Activity products = products();
        // Lines are added in the order P004, P002, P001, so the checkout's position 0 is P004, the
        // line deleted.
        SellingVisit.add(products, "P004", "3");
        SellingVisit.add(products, "P002", "1");
        SellingVisit.add(products, "P001", "2");
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, checkout);
        RecyclerView list = checkout.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeOrder));
        AppDriver.positive(); // "Delete product ...?" yes; the list lays out again in the next frame
        SellingVisit.settle(); // the promos are worked out again for the lines left

        assertEquals("the other lines are listed", 2, list.getAdapter().getItemCount());
        List<String> stored = new FToppingUpDDAOImpl(checkout).readAll(App.getfToppingUpHModel().getORDERNO())
                .stream().map(FToppingUpDModel::getPCODE).collect(Collectors.toList());
        // The stored lines keep their insert order, without the deleted P004.
        assertEquals("P004 is gone, the others are stored", Arrays.asList("P002", "P001"), stored);
    }

    /** The same free-good line (promo code D1) written twice to the order: the order keeps one. */
    @Test
    @AppDriver.Server.Seed(M40)
    public void aPromoLineWrittenAgainReplacesTheOldOne() throws Exception {
        products();
        ToppingUpProdListObject freeGood = new ToppingUpProdListObject();
        freeGood.setPCODE("P002");
        freeGood.setXQTY("1");
        // Both calls pass the same product, promo code D1 and the promo flag set. The order should
        // end with a single line flagged Y.
        ToppingUpHelper.insertProduct(checkout, freeGood, false, DiscountTypeEnum.NONE, 0, "D1", 0, 0, 1, true, false, false);
        ToppingUpHelper.insertProduct(checkout, freeGood, false, DiscountTypeEnum.NONE, 0, "D1", 0, 0, 1, true, false, false);

        List<FToppingUpDModel> lines = new FToppingUpDDAOImpl(checkout).readAll(App.getfToppingUpHModel().getORDERNO());
        assertEquals(1, lines.size());
        assertEquals("Y", lines.get(0).getFLAG_PROMO());
    }
}
