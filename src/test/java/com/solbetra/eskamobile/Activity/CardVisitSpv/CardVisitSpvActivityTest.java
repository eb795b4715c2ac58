/*
 * Checks the supervisor's card screen reached through menu M118 inside a checked-in visit.
 * Choosing the first salesman and pressing view sends one request to getCardVisitSPV naming S001.
 * The answer is stored, and the year-to-date label starts with the year of TRANSDATE.
 */
package com.solbetra.eskamobile.Activity.CardVisitSpv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvYtdDAOImpl;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The supervisor's card of a salesman's visits (M118), fetched from the server inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardVisitSpvActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theChosenSalesmansCardComesFromTheServer() throws Exception {
        Activity card = Visit.menu(Visit.checkIn(server.get()), "M118");
        android.widget.AutoCompleteTextView salesman = card.findViewById(R.id.spinnerSalesman);
        // The salesman picked from the drop-down's first row.
        salesman.setText("S001 - Budi Santoso");
        // setText alone fires no item click, so the listener is called directly with position 0,
        // as a tap on the first row would do.
        salesman.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Visit.tap(card, R.id.btnView);

        List<String> asked = Visit.received(server.get(), "/api/v1/getCardVisitSPV");
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).contains("S001"));
        // Polls up to 100 times, 100 ms apart and idling the main looper each time, until the
        // answer has been stored for S001.
        for (int i = 0; i < 100 && new RptCardVisitSpvYtdDAOImpl(card).readAll("S001").isEmpty(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        assertEquals(1, new RptCardVisitSpvYtdDAOImpl(card).readAll("S001").size());
        // The first four characters of TRANSDATE give the year.
        String year = com.solbetra.eskamobile.Application.App.getfParamModel().getTRANSDATE().substring(0, 4);
        assertTrue(((TextView) card.findViewById(R.id.txtYtd)).getText().toString().startsWith(year));
    }
}
