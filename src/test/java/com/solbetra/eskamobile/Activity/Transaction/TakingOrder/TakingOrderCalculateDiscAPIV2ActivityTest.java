package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pete.ocarinalibrary.helper.ZipHelper;

/**
 * The order's discounts asked of the back office (/api/v2/calculate-disc) by the order screen,
 * against the stand-in server and its seeded promotions, on the salesman's downloaded ESKA.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TakingOrderCalculateDiscAPIV2ActivityTest {
    /**
     * The rule supplies the server, whose data folder holds the salesman backup and which records
     * each posted body by path.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    private Application context;

    @Before
    public void downloadedSalesman() throws Exception {
        context = RuntimeEnvironment.getApplication();
        App.setSystemLogFolder(context.getCacheDir() + "/");
        // The database's parent folder is created first so the unzip has a place to write ESKA.db.
        File databases = context.getDatabasePath("ESKA.db").getParentFile();
        databases.mkdirs();
        assertTrue(ZipHelper.unzipping(new File(server.get().dataDir(), "ftp/D01/BackupSDF/S001/ESKA.zip"), databases.getPath() + "/"));
        // The database held in VariableConfig is reset before Migration runs on the freshly
        // unzipped file.
        VariableConfig.setDatabase(null);
        new Migration(context);
        App.setfParamModel(new FParamDAOImpl(context).read());
    }

    /** An order of the customer's with the given products and quantities ("UNIT1/../UNIT5"). */
    private void order(String custno, String... pcodeXqty) {
        // The customer is read from the unzipped database and set on App before any line is
        // inserted.
        App.setfCustmstModel(new FCustmstDAOImpl(context).read(custno));
        FOrderHModel header = new FOrderHModel();
        header.setORDERNO("SO-" + custno);
        header.setCUSTNO(custno);
        App.setfOrderHModel(header);
        new FOrderHDAOImpl(context).insert(header);
        // The arguments come in pairs: an even index holds the product code and the next index its
        // quantity. An odd count throws ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < pcodeXqty.length; i += 2) {
            TakingOrderProdListObject product = new TakingOrderProdListObject();
            product.setPCODE(pcodeXqty[i]);
            product.setXQTY(pcodeXqty[i + 1]);
            // Each line goes in with DiscountTypeEnum.NONE and zero amounts, so any discount found
            // afterwards comes from the screen's calculation.
            TakingOrderHelper.insertProduct(context, product, false, DiscountTypeEnum.NONE, 0, 0, "", 0, 0, 0, false, false, false, false, 0);
        }
    }

    private TakingOrderCalculateDiscAPIV2Activity calculate() throws Exception {
        TakingOrderCalculateDiscAPIV2Activity activity = Robolectric.buildActivity(TakingOrderCalculateDiscAPIV2Activity.class).setup().get();
        // The loop waits up to 10 s for the post to reach the server. If nothing arrives, it falls
        // through and the test's asserts fail.
        long deadline = System.currentTimeMillis() + 10000;
        while (server.get().received("/api/v2/calculate-disc").isEmpty() && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        // Fifty rounds of 20 ms sleep and main-looper idle, about 1 s in all, let the response's
        // main-thread work write the lines and start any picker.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Lines are keyed by PCODE, so if two lines of one product share a flag, the last one read
     * wins.
     */
    private Map<String, FOrderD1Model> lines(String orderNo, String flagPromo) {
        Map<String, FOrderD1Model> lines = new HashMap<>();
        for (FOrderD1Model line : new FOrderD1DAOImpl(context).readAll(orderNo))
            if (line.getFLAG_PROMO().equals(flagPromo))
                lines.put(line.getPCODE(), line);
        return lines;
    }

    @Test
    public void thePromotionsTheOrderReachesComeBackAsDiscountsFreeGoodsAndABonusToChoose() throws Exception {
        // 2 cartons of P001 (TPR01: 5 % from 2 cartons), 10 of P002 (TPR02: 6 free per 5 cartons),
        // 10 of P004 (TPR03, class A customers: 12 of a choice per 10 cartons), 1 of P003 (none).
        order("C001", "P001", "2/0/0/0/0", "P002", "10/0/0/0/0", "P004", "10/0/0/0/0", "P003", "1/0/0/0/0");

        TakingOrderCalculateDiscAPIV2Activity activity = calculate();

        // 2 cartons of P001 are sent as QTY 48, that is 2 × 24 pieces.
        assertTrue(server.get().received("/api/v2/calculate-disc").get(0).contains("{\"PCODE\":\"P001\",\"QTY\":48}"));
        Map<String, FOrderD1Model> regular = lines("SO-C001", "N");
        assertEquals("TPR01", regular.get("P001").getMST_CODEDISC());
        assertEquals(5, regular.get("P001").getMST_PRODISC(), 0);
        assertEquals(0, regular.get("P003").getMST_PRODISC(), 0);
        Map<String, FOrderD1Model> free = lines("SO-C001", "Y");
        // 10 cartons at 6 free per 5 cartons gives 10 / 5 = 2 steps, and 2 × 6 = 12 free pieces.
        assertEquals(12, free.get("P002").getQTY(), 0);
        // Only P002 gets a stored free line. P004's 12 pieces are left for the picker to choose.
        assertEquals(1, free.size());
        // Three products to choose the 12 pieces from: the picker opens with them.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakingOrderBonusListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(12, picker.getIntExtra("freeQty", 0));
        // The bonus candidates are held on App, led by P004 and marked mandatory.
        assertEquals("P004", App.getDiscountHeaderMBS().get(0).getCATALOG_NO());
        assertEquals("Y", App.getDiscountHeaderMBS().get(0).getFLAG_MANDATORY());
        assertEquals(3, App.getDiscountHeaderMBS().size());
    }

    @Test
    public void aCustomerOutsideAPromotionsClassOrBelowItsStepGetsNothingOfIt() throws Exception {
        // C004 is class C; 4 cartons of P002 stay below TPR02's 5.
        order("C004", "P004", "10/0/0/0/0", "P002", "4/0/0/0/0", "P001", "5/0/0/0/0");

        TakingOrderCalculateDiscAPIV2Activity activity = calculate();

        // C004 is outside TPR03's class A, so no picker opens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(lines("SO-C004", "Y").isEmpty());
        // 5 cartons of P001 reach TPR01's second tier.
        assertEquals(10, lines("SO-C004", "N").get("P001").getMST_PRODISC(), 0);
    }
}
