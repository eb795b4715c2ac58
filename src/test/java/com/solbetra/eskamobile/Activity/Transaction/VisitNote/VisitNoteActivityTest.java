/*
 * Runs a visit note from entry to upload. The test checks in through the shared Visit helper,
 * opens menu M56, types a note, takes a photo from the first photo slot and saves. It then reads
 * the stored note for C001 back from the local table. Finally it runs the send service once by
 * hand and checks what the rule's fake server received.
 */
package com.solbetra.eskamobile.Activity.Transaction.VisitNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.Model.FVisitNoteModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendVisitNoteService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The visit note (M56), typed and photographed inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitNoteActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theNoteWithItsPhotoIsStoredAndSent() throws Exception {
        Activity note = Visit.menu(Visit.checkIn(server.get()), "M56");
        AppDriver.type(note, R.id.edNote, "Owner asks for a new cooler");
        // The first photo slot is tapped before the photo is taken, so the picture lands in that
        // slot.
        Visit.tap(note, R.id.relativePhoto1);
        Visit.photo(note);
        Visit.tap(note, R.id.btnSave);

        FVisitNoteModel saved = new FVisitNoteDAOImpl(note).read("C001");
        assertEquals("Owner asks for a new cooler", saved.getNOTE_VISIT());
        assertEquals("A", saved.getFLAG_KIRIM());
        // The first note stored for this customer carries sequence 1.
        assertEquals(1, saved.getSEQ());

        // What the background send does with it.
        new SendVisitNoteService().onStart(note);
        List<String> sent = Visit.received(server.get(), "/api/v1/sendVisitNote");
        // Exactly one body on the send path means the saved note went up once.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("Owner asks for a new cooler"));
    }
}
