/*
 * Enters a competitor's share of the outlet on M11's add screen inside a visit at C001. The first
 * test types a competitor, a quantity and an amount and checks the stored row. The second test
 * rewrites the seed's customer file so that each customer carries a branch and a salesman of
 * origin. It then restarts the server on that seed and checks that both values are copied onto the
 * row, each in its own field.
 */
package com.solbetra.eskamobile.Activity.Transaction.MarketShare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FPckompetitorDAOImpl;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

/** A competitor's share of the outlet (M11), typed inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketShareActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theCompetitorsQuantityAndTurnoverAreStored() throws Exception {
        Activity add = Visit.addScreen(server.get(), "M11");
        // Only the code K01 of the "code - name" text is expected in KOMPCODE.
        AppDriver.type(add, R.id.spinnerPrlin, "K01 - Teh Saingan");
        AppDriver.type(add, R.id.edQty, "30");
        AppDriver.type(add, R.id.edRp, "450000");
        Visit.tap(add, R.id.txtSave);

        List<FPckompetitorModel> saved = new FPckompetitorDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        // The customer number is read through getCUSNO, the name the model uses.
        assertEquals("C001", saved.get(0).getCUSNO());
        assertEquals("K01", saved.get(0).getKOMPCODE());
        assertEquals(30, saved.get(0).getQTY());
        // RP is compared as a number within 0.001, so "450000" typed is read back as 450000.
        assertEquals(450000, saved.get(0).getRP(), 0.001);
    }

    /** The customers come with their branch (D09) and salesman (S009) of origin: the row keeps each in its own field. */
    @Test
    public void theRowKeepsTheCustomersBranchOfOrigin() throws Exception {
        // Visit.seed() returns the seed folder, and the customer CSV inside it is rewritten in
        // place.
        Path customers = Visit.seed().toPath().resolve("FCUSTMST.csv");
        // The header gains BID_ORIGIN and SLSNO_ORIGIN after CUSTNO. Every row that starts with C
        // and digits gains the two values after its number, so "C001,..." becomes
        // "C001,D09,S009,...". Any other line is left unchanged.
        Files.write(customers, Files.readAllLines(customers).stream().map(line -> line.replaceFirst("^CUSTNO,", "CUSTNO,BID_ORIGIN,SLSNO_ORIGIN,")
                .replaceFirst("^(C\\d+),", "$1,D09,S009,")).collect(Collectors.toList()));
        // The server is restarted on the rewritten folder, so the visit loads customers that carry
        // the origin columns.
        Activity add = Visit.addScreen(server.restartOn(customers.getParent().toFile()), "M11");
        AppDriver.type(add, R.id.spinnerPrlin, "K01 - Teh Saingan");
        AppDriver.type(add, R.id.edQty, "30");
        Visit.tap(add, R.id.txtSave);

        FPckompetitorModel saved = new FPckompetitorDAOImpl(add).readAll().get(0);
        // Each origin value lands in its own field: S009 in SLSNO_ORIGIN and D09 in BID_ORIGIN,
        // not swapped.
        assertEquals("S009", saved.getSLSNO_ORIGIN());
        assertEquals("D09", saved.getBID_ORIGIN());
    }
}
