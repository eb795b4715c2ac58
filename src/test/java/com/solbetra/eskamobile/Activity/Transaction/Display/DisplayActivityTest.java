package com.solbetra.eskamobile.Activity.Transaction.Display;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FDisplayDAOImpl;
import com.solbetra.eskamobile.Model.FDisplayModel;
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

/** Job 62: a display photographed inside a visit (M97 other photos). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayActivityTest {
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
    public void theDisplayChosenWithItsPhotoIsStoredForTheCustomer() throws Exception {
        Activity displays = InVisit.menu(InVisit.checkIn(server), "M97");
        AppDriver.tap(AppDriver.rightIcon(displays));
        Activity add = AppDriver.follow(displays);
        AppDriver.type(add, R.id.spinnerDesc, "D02 - Floor stack");
        InVisit.tap(add, R.id.relativePhoto);
        InVisit.photo(add);
        InVisit.tap(add, R.id.btnSave);

        List<FDisplayModel> saved = new FDisplayDAOImpl(add).readAllByCustno("C001");
        assertEquals(1, saved.size());
        assertEquals("D02", saved.get(0).getKET());
        assertEquals(true, new File(com.solbetra.eskamobile.Application.App.getImageFolder() + saved.get(0).getFOTO()).exists());
    }
}
