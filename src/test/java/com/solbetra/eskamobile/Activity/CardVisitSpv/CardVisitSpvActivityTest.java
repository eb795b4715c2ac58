package com.solbetra.eskamobile.Activity.CardVisitSpv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvYtdDAOImpl;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eskastub.EskaServer;

/** Job 70: the supervisor's card of a salesman's visits (M118), fetched from the server inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardVisitSpvActivityTest {
    private EskaServer server;

    @Before
    public void startServer() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theChosenSalesmansCardComesFromTheServer() throws Exception {
        Activity card = InVisit.menu(InVisit.checkIn(server), "M118");
        android.widget.AutoCompleteTextView salesman = card.findViewById(R.id.spinnerSalesman);
        // The salesman picked from the drop-down's first row.
        salesman.setText("S001 - Budi Santoso");
        salesman.getOnItemClickListener().onItemClick(null, null, 0, 0);
        InVisit.tap(card, R.id.btnView);

        List<String> asked = InVisit.received(server, "/api/v1/getCardVisitSPV");
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).contains("S001"));
        for (int i = 0; i < 100 && new RptCardVisitSpvYtdDAOImpl(card).readAll("S001").isEmpty(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        assertEquals(1, new RptCardVisitSpvYtdDAOImpl(card).readAll("S001").size());
        String year = com.solbetra.eskamobile.Application.App.getfParamModel().getTRANSDATE().substring(0, 4);
        assertTrue(((TextView) card.findViewById(R.id.txtYtd)).getText().toString().startsWith(year));
    }
}
