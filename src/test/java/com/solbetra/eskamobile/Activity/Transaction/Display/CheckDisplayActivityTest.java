/*
 * Drives the before-and-after display check of menu M122 at C001. An after photo asked for first
 * brings up a dialog and stores nothing. A before photo followed by an after photo makes one row
 * that holds both photos. The camera permission is granted before each test, so tapping a photo
 * goes straight to the camera.
 */
package com.solbetra.eskamobile.Activity.Transaction.Display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FCheckDisplayDAOImpl;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;
import com.solbetra.eskamobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The display checked before and after (M122); the after photo waits for the before photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckDisplayActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Before
    public void cameraAllowed() throws Exception {
        // Without this grant the photo taps would ask for the permission instead of starting the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void theBeforeAndAfterPhotosAreStoredForTheCustomer() throws Exception {
        Activity check = Visit.menu(Visit.checkIn(server.get()), "M122");
        // Tapping "after" before any "before" photo brings up a dialog; accepting it leaves C001
        // with no row.
        Visit.tap(check, R.id.txtTakePhotoAfter);
        AppDriver.positive();
        assertTrue(new FCheckDisplayDAOImpl(check).readAllByCustno("C001").isEmpty());

        Visit.tap(check, R.id.btnTakePhotoBefore);
        Visit.photo(check);
        Visit.tap(check, R.id.txtTakePhotoAfter);
        Visit.photo(check);

        // Both photos land on the same row, so exactly one row exists rather than one per photo.
        List<FCheckDisplayModel> saved = new FCheckDisplayDAOImpl(check).readAllByCustno("C001");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getFOTO_BEFORE().endsWith("_BEFORE.jpg"));
        assertTrue(saved.get(0).getFOTO_AFTER().endsWith("_AFTER.jpg"));
    }
}
