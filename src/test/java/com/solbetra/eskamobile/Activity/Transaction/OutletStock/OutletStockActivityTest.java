/*
 * Counts outlet stock inside a visit at C001. The shelf menu M2 and the outlet warehouse menu M21
 * share count, which saves 3 cartons and 5 pieces of the first product and checks the single
 * stored row. The two menus differ only in FLAG_STOCKOUT. The third test opens
 * WarehouseStockAddActivity directly and checks that good and bad quantities go into separate
 * slash-separated fields.
 */
package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Activity.Transaction.WarehouseStock.WarehouseStockAddActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Stock counted per product inside a visit, on the shelf (M2) and in the outlet's warehouse (M21). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutletStockActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theOutletStockCountIsStoredForTheProduct() throws Exception {
        // A shelf count from M2 is stored with FLAG_STOCKOUT Y.
        FStokoutModel counted = count("M2");
        assertEquals("Y", counted.getFLAG_STOCKOUT());
    }

    @Test
    public void theWarehouseStockCountIsStoredApartFromTheShelf() throws Exception {
        // The same count from M21 is stored with FLAG_STOCKOUT N, which keeps it apart from the
        // shelf.
        FStokoutModel counted = count("M21");
        assertEquals("N", counted.getFLAG_STOCKOUT());
    }

    /** The warehouse count's own screen for a product: the good and the bad stock are each stored in their own field. */
    @Test
    public void theWarehouseBadStockIsStoredApartFromTheGood() throws Exception {
        Visit.checkIn(server.get());
        // The screen is given its product through App, so the object has to be set before the
        // activity is opened.
        OutletStockProdListObject product = new OutletStockProdListObject();
        product.setPCODE("P001");
        App.setOutletStockProdListObject(product);
        Activity add = AppDriver.open(WarehouseStockAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), WarehouseStockAddActivity.class));
        // Good field 1 and bad field 5 fill the first slot of XQTY and the fifth slot of BAD_XQTY.
        // That gives "3/0/0/0/0" and "0/0/0/0/2".
        AppDriver.type(add, R.id.edGoodQty1, "3");
        AppDriver.type(add, R.id.edBadQty5, "2");
        Visit.tap(add, R.id.btnSave);

        FStokoutModel saved = new FStokoutDAOImpl(add).readAll().get(0);
        assertEquals("3/0/0/0/0", saved.getXQTY());
        assertEquals("0/0/0/0/2", saved.getBAD_XQTY());
    }

    /** Counts 3 cartons and 5 pieces of the first product with the given menu and returns the row stored. */
    private FStokoutModel count(String menu) throws Exception {
        Activity stock = Visit.menu(Visit.checkIn(server.get()), menu);
        AppDriver.tap(AppDriver.rightIcon(stock));
        // "3" and "5" fill the first and the last of the five slots, which gives "3/0/0/0/5"
        // below.
        Activity add = Visit.saveFirstProduct(AppDriver.follow(stock), "3", "5");

        List<FStokoutModel> saved = new FStokoutDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("P001", saved.get(0).getPCODE());
        assertEquals("3/0/0/0/5", saved.get(0).getXQTY());
        return saved.get(0);
    }
}
