/*
 * Adds a display from M97's add screen inside a visit. A description is picked by its "code -
 * name" text, a photo is taken, and the entry is saved. The stored row is then checked for the
 * code and for a photo file on disk.
 */
package com.solbetra.eskamobile.Activity.Transaction.Display;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FDisplayDAOImpl;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** A display photographed inside a visit (M97 other photos). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theDisplayChosenWithItsPhotoIsStoredForTheCustomer() throws Exception {
        Activity add = Visit.addScreen(server.get(), "M97");
        // The text typed has the form "code - name", but only the code D02 is expected in KET.
        AppDriver.type(add, R.id.spinnerDesc, "D02 - Floor stack");
        Visit.tap(add, R.id.relativePhoto);
        Visit.photo(add);
        Visit.tap(add, R.id.btnSave);

        List<FDisplayModel> saved = new FDisplayDAOImpl(add).readAllByCustno("C001");
        assertEquals(1, saved.size());
        assertEquals("D02", saved.get(0).getKET());
        // FOTO holds a file name relative to App.getImageFolder(); the image file itself has to
        // exist, not only its name.
        assertEquals(true, new File(com.solbetra.eskamobile.Application.App.getImageFolder() + saved.get(0).getFOTO()).exists());
    }
}
