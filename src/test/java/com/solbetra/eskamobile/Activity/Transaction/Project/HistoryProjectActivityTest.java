/*
 * Checks that the history menu M126 of a visit at C001 lists one earlier project, and that opening
 * it shows that project's ID and name. The test seeds nothing of its own, so the row comes from
 * the data the server rule starts with.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The customer's earlier project visits (M126), listed and opened inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryProjectActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theEarlierProjectOpensWithItsDetails() throws Exception {
        Activity history = Visit.menu(Visit.checkIn(server.get()), "M126");
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Lays the list out before its count and its first view holder are read; unbound rows have
        // no holder.
        Visit.frames();
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSample));
        // The card tap opens a dialog, and its view row starts the detail screen, which follow
        // returns.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearView));
        Activity detail = AppDriver.follow(history);

        // PRJ001 and its name come from the server's data for C001, as no Seed is given.
        assertEquals("PRJ001", ((TextView) detail.findViewById(R.id.txtIdProject)).getText().toString());
        assertEquals("Toll road rest area", ((TextView) detail.findViewById(R.id.txtProjectName)).getText().toString());
    }
}
