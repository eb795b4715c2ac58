/*
 * Robolectric test of the M12 competitor-activity screen: the form is filled, saved and
 * photographed, the stored row is checked as unsent, and SendCompetitorService is then run by hand
 * so the stub server's requests can be checked.
 */
package com.solbetra.eskamobile.Activity.Transaction.CompetitorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendCompetitorService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A competitor's activity seen at the outlet (M12), with a photo, stored and sent to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompetitorActivityActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theActivityWithItsPhotoIsStoredAndSent() throws Exception {
        Activity add = Visit.addScreen(server.get(), "M12");
        // The picker fields take code-dash-name text, yet only the code before the dash is stored,
        // as the K01 and A01 checks show.
        AppDriver.type(add, R.id.spinnerPrlin, "K01 - Teh Saingan");
        AppDriver.type(add, R.id.spinnerActivity, "A01 - Price cut");
        AppDriver.type(add, R.id.edRemark, "Buy 2 get 1");
        AppDriver.type(add, R.id.edPrice, "3500");
        Visit.tap(add, R.id.txtSave);
        AppDriver.positive();
        Visit.photo(add);
        Visit.negative();

        // readNotSent still finds the row because nothing has been sent before the service runs.
        List<FAktkomptModel> saved = new FAktkomptDAOImpl(add).readNotSent();
        assertEquals(1, saved.size());
        assertEquals("K01", saved.get(0).getKOMPCODE());
        assertEquals("A01", saved.get(0).getAKTIVITAS());
        assertEquals(3500, saved.get(0).getPRICE());
        // Only the end of the photo path is fixed; the folder before it is not checked.
        assertTrue(saved.get(0).getFOTO1().endsWith("AKTKOMPT1.jpg"));

        // What the background send does with it.
        new SendCompetitorService().onStart(add);
        List<String> sent = Visit.received(server.get(), "/api/v1/sendCompetitor");
        // Exactly one request reaches the send path, and it carries the remark typed into the
        // form.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("Buy 2 get 1"));
    }
}
