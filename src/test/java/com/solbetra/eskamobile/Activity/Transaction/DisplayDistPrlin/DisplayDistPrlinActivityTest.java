/*
 * Records products by product line inside a visit at C001 through two menus. M124 (distribution)
 * and M123 (display) follow the same path: a new record is started, the location is answered, the
 * detail opens, and then its product list opens. Tapping the first product and confirming stores
 * one detail row under the record. The delete test reopens M124 from the same visit and removes
 * the record through its bottom sheet.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinDAOImpl;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Products recorded by product line inside a visit, on display (M123) and distributed (M124). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayDistPrlinActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theProductConfirmedIsStoredAsDistributed() throws Exception {
        Activity distribution = Visit.menu(Visit.checkIn(server.get()), "M124");
        // The new record needs a location, so gpsAnswers must come right after this tap.
        AppDriver.tap(AppDriver.rightIcon(distribution));
        Visit.gpsAnswers();
        Activity detail = AppDriver.follow(distribution);
        // The product list is started by the detail itself, so it is followed from the detail and
        // not from the menu.
        Activity products = AppDriver.follow(detail);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        // Runs pending frames so the list has laid out its rows before position 0 is read.
        Visit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        AppDriver.positive();

        List<FDistribusiPrlinD1Model> saved = new FDistribusiPrlinD1DAOImpl(products).readAll();
        assertEquals(1, saved.size());
        assertEquals("P001", saved.get(0).getPCODE());
        // FLAG_DISTRIBUSI "1" marks the product confirmed as distributed at C001.
        assertEquals("1", saved.get(0).getFLAG_DISTRIBUSI());
        assertEquals("C001", saved.get(0).getCUSTNO());
    }

    @Test
    public void aDeletedRecordIsGoneFromTheStore() throws Exception {
        TransactionActivity visit = Visit.checkIn(server.get());
        Activity distribution = Visit.menu(visit, "M124");
        AppDriver.tap(AppDriver.rightIcon(distribution));
        Visit.gpsAnswers();
        // The detail is not used; its opening means the record made by the right-icon tap now
        // exists.
        AppDriver.follow(distribution);
        // Back on the list, the record is there; its sheet's delete, confirmed.
        Activity records = Visit.menu(visit, "M124");
        RecyclerView list = records.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeDisplayPrlin));
        // The bottom sheet opened by the row holds the delete entry; the confirmation that follows
        // is accepted.
        AppDriver.tap(((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.linearDelete));
        AppDriver.positive();

        // Deleting removes the header record, so the distribution store is empty.
        assertTrue(new FDistribusiPrlinDAOImpl(records).readAll().isEmpty());
    }

    @Test
    public void theProductOnDisplayIsStoredUnderItsLine() throws Exception {
        Activity line = Visit.addScreen(server.get(), "M123");
        // The line is chosen by its "code - name" text; only PL1 is expected on the stored header.
        AppDriver.type(line, R.id.spinnerPrlin, "PL1 - Minuman");
        Visit.tap(line, R.id.btnSave);
        // As with M124, the save asks for a location before the detail opens.
        Visit.gpsAnswers();
        Activity detail = AppDriver.follow(line);
        Activity products = AppDriver.follow(detail);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        Visit.frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        AppDriver.positive();

        // One header row for the line and one product row under it, flagged "1".
        List<FDisplayPrlinModel> lines = new FDisplayPrlinDAOImpl(products).readAll();
        assertEquals(1, lines.size());
        assertEquals("PL1", lines.get(0).getPRLIN());
        List<FDisplayPrlinD1Model> saved = new FDisplayPrlinD1DAOImpl(products).readAll();
        assertEquals(1, saved.size());
        assertEquals("P001", saved.get(0).getPCODE());
        assertEquals("1", saved.get(0).getFLAG());
    }
}
