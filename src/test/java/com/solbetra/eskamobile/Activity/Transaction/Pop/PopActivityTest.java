package com.solbetra.eskamobile.Activity.Transaction.Pop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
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

/** Job 49: POP material placed at the outlet (M14), chosen from the POP of the customer's outlet type inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopActivityTest {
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
    public void thePopPlacedIsStoredForTheCustomer() throws Exception {
        Activity pops = InVisit.menu(InVisit.checkIn(server), "M14");
        AppDriver.tap(AppDriver.rightIcon(pops));
        Activity add = AppDriver.follow(pops);
        AutoCompleteTextView pop = add.findViewById(R.id.spinnerPOP);
        // The outlet type's first POP picked from the drop-down.
        pop.setText("PT01 - Shelf talker");
        pop.getOnItemClickListener().onItemClick(null, null, 0, 0);
        InVisit.tap(add, R.id.btnSave);

        List<FVisibilityPopModel> saved = new FVisibilityPopDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("PT01", saved.get(0).getKODE());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("POP", saved.get(0).getTYPE());
    }
}
