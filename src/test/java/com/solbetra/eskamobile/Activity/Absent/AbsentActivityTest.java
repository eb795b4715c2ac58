package com.solbetra.eskamobile.Activity.Absent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        VariableConfig.setDatabase(null);
        new Migration(app);
        SQLiteDatabase db = VariableConfig.getDatabase(app).getWritableDatabase();
        ContentValues fparam = new ContentValues();
        fparam.put("SLSNO", "S001");
        fparam.put("DISTID", "D01");
        fparam.put("TRANSDATE", "2026-12-17");
        fparam.put("ACCURACY", 100);
        db.insert("FPARAM", null, fparam);
        App.setfParamModel(new FParamDAOImpl(app).read());
        db.execSQL("CREATE TABLE IF NOT EXISTS FLOCSLS (LA TEXT, LG TEXT)");
        db.execSQL("INSERT INTO FLOCSLS (LA, LG) VALUES ('-6.2004', '106.8'), ('-6.3', '106.9')");

        App.setCoordinate(new CoordinateHelper.Coordinate(-6.2, 106.8, 5)); // as the main screen keeps it
        StandInMap.drawn.clear();

        AbsentActivity absent = AppDriver.open(AbsentActivity.class,
                new Intent(app, AbsentActivity.class).putExtra("isAbsentHome", true));

        List<List<LatLng>> lines = new ArrayList<>();
        for (Object[] call : StandInMap.drawn) {
            if (((String) call[0]).endsWith(".addPolyline")) lines.add(((PolylineOptions) ((Object[]) call[1])[0]).getPoints());
        }
        assertEquals(2, lines.size());
        assertEquals(-6.2004, lines.get(0).get(1).latitude, 1e-9);
        assertEquals(-6.3, lines.get(1).get(1).latitude, 1e-9);
        // 45 m from the first place, within the 100 m allowed: no out-of-range warning.
        assertEquals(View.GONE, absent.findViewById(R.id.linearWarning).getVisibility());
    }

    @After
    public void forgetTheFix() {
        App.setCoordinate(null);
    }
}
