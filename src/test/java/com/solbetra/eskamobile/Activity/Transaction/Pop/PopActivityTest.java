/*
 * A Robolectric test that opens the M14 add screen inside a checked-in visit, picks the first POP
 * and saves. It then reads the stored FVisibilityPopModel rows back.
 */
package com.solbetra.eskamobile.Activity.Transaction.Pop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** POP material placed at the outlet (M14), chosen from the POP of the customer's outlet type inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void thePopPlacedIsStoredForTheCustomer() throws Exception {
        // Visit.addScreen checks in against the rule's server and opens the add form of menu M14.
        Activity add = Visit.addScreen(server.get(), "M14");
        AutoCompleteTextView pop = add.findViewById(R.id.spinnerPOP);
        // The outlet type's first POP picked from the drop-down.
        pop.setText("PT01 - Shelf talker");
        // Firing the item click for position 0 runs the form's own selection handling, which the
        // text alone does not.
        pop.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Visit.tap(add, R.id.btnSave);

        // A single row is expected, carrying code PT01, customer C001 and type "POP".
        List<FVisibilityPopModel> saved = new FVisibilityPopDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("PT01", saved.get(0).getKODE());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("POP", saved.get(0).getTYPE());
    }
}
