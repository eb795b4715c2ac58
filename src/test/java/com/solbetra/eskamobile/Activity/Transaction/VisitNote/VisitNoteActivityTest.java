package com.solbetra.eskamobile.Activity.Transaction.VisitNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.Model.FVisitNoteModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendVisitNoteService;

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

/** Job 59: the visit note (M56), typed and photographed inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitNoteActivityTest {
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
    public void theNoteWithItsPhotoIsStoredAndSent() throws Exception {
        Activity note = InVisit.menu(InVisit.checkIn(server), "M56");
        AppDriver.type(note, R.id.edNote, "Owner asks for a new cooler");
        InVisit.tap(note, R.id.relativePhoto1);
        InVisit.photo(note);
        InVisit.tap(note, R.id.btnSave);

        FVisitNoteModel saved = new FVisitNoteDAOImpl(note).read("C001");
        assertEquals("Owner asks for a new cooler", saved.getNOTE_VISIT());
        assertEquals("A", saved.getFLAG_KIRIM());
        assertEquals(1, saved.getSEQ());

        // What the background send does with it.
        new SendVisitNoteService().onStart(note);
        List<String> sent = InVisit.received(server, "/api/v1/sendVisitNote");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("Owner asks for a new cooler"));
    }
}
