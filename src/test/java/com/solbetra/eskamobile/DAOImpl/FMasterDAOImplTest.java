/*
 * Checks the product-master DAO against a real ESKA.db built by Migration. A handful of rows are
 * inserted into FMASTER, FPRICE, FMSL_PRODUCT and FORDER_D1. The test then drives single reads,
 * the stock decrement, the stocked and deactivated flags and the taking-order product list, and
 * checks each result against the seeded numbers.
 */
package com.solbetra.eskamobile.DAOImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The product master read and written in ESKA.db as the app builds it (Core/Migration creates the
 * tables from the Models).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FMasterDAOImplTest {

    @Test
    public void readsAndWritesProductRows() {
        Application context = RuntimeEnvironment.getApplication();
        // The log folder is set to a writable cache folder before Migration or the DAO can write
        // logs.
        App.setSystemLogFolder(context.getCacheDir() + "/");
        // Clearing the cached database makes getDatabase open ESKA.db for this context, since
        // statics survive between Robolectric tests.
        VariableConfig.setDatabase(null);
        new Migration(context);
        SQLiteDatabase db = VariableConfig.getDatabase(context).getWritableDatabase();
        // P1 is stocked and priced, while P2 has zero stock and no FPRICE row; that is what later
        // keeps P2 out of the order list.
        db.execSQL("INSERT INTO FMASTER (PCODE, PCODENAME, STOCK, FLAG_AKTIF, FILE_NEW) VALUES ('P1', 'Tea 250g', 12, 'Y', 'p1.jpg')");
        db.execSQL("INSERT INTO FMASTER (PCODE, PCODENAME, STOCK, FLAG_AKTIF) VALUES ('P2', 'Coffee 100g', 0, 'Y')");
        db.execSQL("INSERT INTO FPRICE (GHARGA, PCODE, SELPRICE1) VALUES ('G1', 'P1', 15000)");
        db.execSQL("INSERT INTO FMSL_PRODUCT (ID, PCODE, MIN_QTY) VALUES ('MSL1', 'P1', 5)");
        db.execSQL("INSERT INTO FORDER_D1 (ORDERNO, PCODE, QTY, XQTY, FLAG_PROMO, CUSTNO) VALUES ('SO1', 'P1', 3, '0/0/0/0/3', 'N', 'C1')");
        FMasterDAOImpl dao = new FMasterDAOImpl(context);

        assertEquals("Tea 250g", dao.read("P1").getPCODENAME());
        assertEquals(12, dao.read("P1").getSTOCK(), 0);
        // A code shaped like an injection finds no row, so the read returns an empty model whose
        // PCODE is "".
        assertEquals("", dao.read("P1' OR '1' = '1").getPCODE());

        assertTrue(dao.updateStockMin("P1", 2));
        // updateStockMin subtracts the quantity from the stock: 12 − 2 = 10.
        assertEquals(10, dao.read("P1").getSTOCK(), 0);
        // P1 still has 10 units, so at least one product counts as stocked.
        assertTrue(dao.isStocked());
        assertFalse(dao.isDeactive());
        assertTrue(dao.updateDeactiveAllProduct());
        // Before the update both products are active, so isDeactive is false; afterwards every row
        // is deactivated and it turns true.
        assertTrue(dao.isDeactive());

        // The order's list holds only priced products, with the order's quantity and the MSL mark.
        FCustmstModel customer = new FCustmstModel();
        customer.setCUSTNO("C1");
        customer.setGHARGA("G1");
        // The customer's price group G1 joins P1 to its 15000 price. The quoted 'MSL1' list marks
        // P1 as MSL, and order SO1 supplies its quantity.
        ArrayList<TakingOrderProdListObject> rows = dao.readTakingOrderProductList(new ProductFilterObject(), customer, "SO1", "G0",
                "''", "'MSL1'", "''", "''", "''", "''", false, 0, 0, 0, 10);
        // Only P1 comes back, because P2 has no price in G1.
        assertEquals(1, rows.size());
        assertEquals("P1", rows.get(0).getPCODE());
        assertEquals(3, rows.get(0).getQTY(), 0);
        assertEquals("0/0/0/0/3", rows.get(0).getXQTY());
        assertEquals(15000, rows.get(0).getSELLPRICE1(), 0);
        assertEquals("Y", rows.get(0).getFLAGMSL());
        // No MSS id matches P1, so its MSS flag stays N.
        assertEquals("N", rows.get(0).getFLAGMSS());
    }
}
