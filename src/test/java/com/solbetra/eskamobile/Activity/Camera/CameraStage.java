package com.solbetra.eskamobile.Activity.Camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import eskastub.shadows.ShadowImageCapture;

/**
 * The camera screens' stage for each test: salesman S001 of D01 in a fresh database, camera, storage and
 * location allowed, a back camera and a GPS fix (Visit.standAt); after the test no picture is left in
 * front of the camera.
 */
public final class CameraStage extends ExternalResource {
    @Override
    protected void before() {
        Application app = RuntimeEnvironment.getApplication();
        VariableConfig.setDatabase(null);
        new Migration(app);
        ContentValues fparam = new ContentValues();
        fparam.put("SLSNO", "S001");
        fparam.put("DISTID", "D01");
        VariableConfig.getDatabase(app).getWritableDatabase().insert("FPARAM", null, fparam);
        App.setfParamModel(new FParamDAOImpl(app).read());
        new File(App.getImageFolder()).mkdirs();

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowImageCapture.addBackCamera(app);
        Visit.standAt(-6.2, 106.8);
    }

    @Override
    protected void after() {
        System.clearProperty(ShadowImageCapture.PICTURE_PROPERTY);
    }

    /** Puts this scene where the stand-in camera takes its pictures from. */
    public static void show(Bitmap scene) throws Exception {
        File picture = Files.createTempFile("scene", ".jpg").toFile();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty(ShadowImageCapture.PICTURE_PROPERTY, picture.getPath());
    }
}
