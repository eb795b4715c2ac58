/*
 * Records the outlet's stock in general terms on menu M15 inside a visit. A state is picked in the
 * add sheet. Saving it without a note brings up a dialog and stores nothing; with a note it stores
 * one row with the state's code and the note. Hiding the sheet by dragging closes it, takes away
 * the backdrop and clears the state picked.
 */
package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FStokoutGenDAOImpl;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The outlet's stock in general terms (M15); a state that asks for a note is not stored without one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutletStockGeneralActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theStockStateWithItsNoteIsStored() throws Exception {
        Activity stock = Visit.menu(Visit.checkIn(server.get()), "M15");
        AppDriver.tap(AppDriver.rightIcon(stock));
        AutoCompleteTextView state = stock.findViewById(R.id.spinnerStock);
        // The first state picked from the drop-down.
        state.setText("G01 - Stock plenty");
        state.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // G01 needs a note. Saving without one brings up a dialog, and after it is accepted the
        // store is still empty.
        Visit.tap(stock, R.id.imgBtnSave);
        AppDriver.positive();
        assertTrue(new FStokoutGenDAOImpl(stock).readAll().isEmpty());

        // The same sheet is saved again with the note typed, and this time one row is stored.
        AppDriver.type(stock, R.id.txtInputNote, "Two cartons in the back");
        Visit.tap(stock, R.id.imgBtnSave);
        List<FStokoutGenModel> saved = new FStokoutGenDAOImpl(stock).readAll();
        assertEquals(1, saved.size());
        // Only the code G01 of the picked text is stored in KODE.
        assertEquals("G01", saved.get(0).getKODE());
        assertEquals("Two cartons in the back", saved.get(0).getFREETEKS());
    }

    @Test
    public void theAddSheetSwipedAwayClosesAndForgetsTheState() throws Exception {
        Activity stock = Visit.menu(Visit.checkIn(server.get()), "M15");
        AppDriver.tap(AppDriver.rightIcon(stock));
        AutoCompleteTextView state = stock.findViewById(R.id.spinnerStock);
        state.setText("G01 - Stock plenty");
        state.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The window is laid out before the sheet's state is changed.
        Visit.layOut(stock.getWindow().getDecorView());
        // The user drags the sheet down until it hides.
        BottomSheetBehavior.from(stock.findViewById(R.id.bottomSheet)).setState(BottomSheetBehavior.STATE_HIDDEN);
        // The hide has to run over frames before the backdrop and the state field show its effect.
        Visit.frames();
        assertEquals(View.GONE, stock.findViewById(R.id.viewBack).getVisibility());
        // The state picked is forgotten, so reopening the sheet starts empty.
        assertEquals("", state.getText().toString());
    }
}
