package com.solbetra.eskamobile.Activity.Transaction.Display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FCheckDisplayDAOImpl;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eskastub.EskaServer;

/** Job 62: the display checked before and after (M122); the after photo waits for the before photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckDisplayActivityTest {
    private EskaServer server;

    @Before
    public void startServer() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBeforeAndAfterPhotosAreStoredForTheCustomer() throws Exception {
        Activity check = InVisit.menu(InVisit.checkIn(server), "M122");
        InVisit.tap(check, R.id.txtTakePhotoAfter);
        AppDriver.positive();
        assertTrue(new FCheckDisplayDAOImpl(check).readAllByCustno("C001").isEmpty());

        InVisit.tap(check, R.id.btnTakePhotoBefore);
        InVisit.photo(check);
        InVisit.tap(check, R.id.txtTakePhotoAfter);
        InVisit.photo(check);

        List<FCheckDisplayModel> saved = new FCheckDisplayDAOImpl(check).readAllByCustno("C001");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getFOTO_BEFORE().endsWith("_BEFORE.jpg"));
        assertTrue(saved.get(0).getFOTO_AFTER().endsWith("_AFTER.jpg"));
    }
}
