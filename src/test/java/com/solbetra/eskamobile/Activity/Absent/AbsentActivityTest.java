/*
 * Drives the attendance screen under Robolectric. salesmansDay builds the database through
 * Migration, adds an FPARAM row for S001 of D01 and loads it into App. The first test adds two
 * check-in places to FLOCSLS, sets App's coordinate and reads the polylines recorded in
 * StandInMap.drawn. The second test recreates the screen while the camera permission is being
 * asked for and again while the camera is open. forgetTheFix clears App's coordinate after each
 * test, since App keeps it from one test to the next.
 */
package com.solbetra.eskamobile.Activity.Absent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivityTest;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import eskastub.shadows.StandInMap;
import me.pete.ocarinalibrary.helper.CoordinateHelper;

/** The attendance screen's map: a line from the salesman to each place he may check in at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbsentActivityTest {

    @Test
    public void theMapDrawsALineToEachCheckInPlaceAndNoWarningWhenOneIsNear() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = salesmansDay(app);
        db.execSQL("CREATE TABLE IF NOT EXISTS FLOCSLS (LA TEXT, LG TEXT)");
        // The first place lies 0.0004 degrees of latitude south of the fix, about 44 m. The second
        // is about 0.1 degrees away on each axis.
        db.execSQL("INSERT INTO FLOCSLS (LA, LG) VALUES ('-6.2004', '106.8'), ('-6.3', '106.9')");

        App.setCoordinate(new CoordinateHelper.Coordinate(-6.2, 106.8, 5)); // as the main screen keeps it
        // drawn is shared across tests, so it is emptied before the screen opens and only this
        // screen's map calls are counted.
        StandInMap.drawn.clear();

        AbsentActivity absent = AppDriver.open(AbsentActivity.class,
                new Intent(app, AbsentActivity.class).putExtra("isAbsentHome", true));

        List<List<LatLng>> lines = new ArrayList<>();
        for (Object[] call : StandInMap.drawn) {
            // Each recorded call holds the method name and its argument array; for addPolyline,
            // the first argument is the PolylineOptions.
            if (((String) call[0]).endsWith(".addPolyline")) lines.add(((PolylineOptions) ((Object[]) call[1])[0]).getPoints());
        }
        assertEquals(2, lines.size());
        // Each line starts at the fix itself, the position that is sent.
        assertEquals(-6.2, lines.get(0).get(0).latitude, 1e-9);
        // Point 0 of each line is the fix and point 1 is its place, and the lines follow the
        // FLOCSLS rows in order.
        assertEquals(-6.2004, lines.get(0).get(1).latitude, 1e-9);
        assertEquals(-6.3, lines.get(1).get(1).latitude, 1e-9);
        // 45 m from the first place, within the 100 m allowed: no out-of-range warning.
        assertEquals(View.GONE, absent.findViewById(R.id.linearWarning).getVisibility());
    }

    @Test
    public void turningThePhoneWhileTheCameraIsAskedForOrOpenLeavesTheScreenStanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        salesmansDay(app);
        // Built through a controller rather than AppDriver.open, so the test can recreate the same
        // screen.
        ActivityController<AbsentActivity> absent = Robolectric.buildActivity(AbsentActivity.class,
                new Intent(app, AbsentActivity.class).putExtra("isAbsentHome", true)).setup();
        AppDriver.idle();

        // The phone turns while the camera permission is asked for, then the user allows it.
        AppDriver.tap(absent.get().findViewById(R.id.txtTakePhoto));
        absent.recreate();
        // allowAsked answers the request on the recreated screen, and it discards every other
        // started intent it meets.
        CameraActivityTest.allowAsked(absent.get());

        // The phone turns while the camera is open, then the photo comes back.
        AppDriver.tap(absent.get().findViewById(R.id.txtTakePhoto));
        // The second tap starts a permission request again. It is answered by hand with CAMERA
        // granted, and only then is the camera screen started.
        Intent asked = shadowOf(absent.get()).getNextStartedActivity();
        shadowOf(absent.get()).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        Intent camera = shadowOf(absent.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        absent.recreate();
        // The camera's result arrives at the screen built by the second recreate, not at the one
        // that started the camera.
        shadowOf(absent.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.idle();

        assertFalse(absent.get().isFinishing());
    }

    private static SQLiteDatabase salesmansDay(Application app) {
        VariableConfig.setDatabase(null);
        new Migration(app);
        SQLiteDatabase db = VariableConfig.getDatabase(app).getWritableDatabase();
        ContentValues fparam = new ContentValues();
        fparam.put("SLSNO", "S001");
        fparam.put("DISTID", "D01");
        fparam.put("TRANSDATE", "2026-12-17");
        // ACCURACY 100 sets the 100 m limit that the first test's warning check relies on.
        fparam.put("ACCURACY", 100);
        db.insert("FPARAM", null, fparam);
        App.setfParamModel(new FParamDAOImpl(app).read());
        return db;
    }

    @After
    public void forgetTheFix() {
        App.setCoordinate(null);
    }
}
