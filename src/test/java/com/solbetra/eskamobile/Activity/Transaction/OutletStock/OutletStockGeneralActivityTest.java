package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FStokoutGenDAOImpl;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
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

/** Job 50: the outlet's stock in general terms (M15); a state that asks for a note is not stored without one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutletStockGeneralActivityTest {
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
    public void theStockStateWithItsNoteIsStored() throws Exception {
        Activity stock = InVisit.menu(InVisit.checkIn(server), "M15");
        AppDriver.tap(AppDriver.rightIcon(stock));
        AutoCompleteTextView state = stock.findViewById(R.id.spinnerStock);
        // The first state picked from the drop-down.
        state.setText("G01 - Stock plenty");
        state.getOnItemClickListener().onItemClick(null, null, 0, 0);
        InVisit.tap(stock, R.id.imgBtnSave);
        AppDriver.positive();
        assertTrue(new FStokoutGenDAOImpl(stock).readAll().isEmpty());

        AppDriver.type(stock, R.id.txtInputNote, "Two cartons in the back");
        InVisit.tap(stock, R.id.imgBtnSave);
        List<FStokoutGenModel> saved = new FStokoutGenDAOImpl(stock).readAll();
        assertEquals(1, saved.size());
        assertEquals("G01", saved.get(0).getKODE());
        assertEquals("Two cartons in the back", saved.get(0).getFREETEKS());
    }
}
