package me.pete.ocarinalibrary.helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CoordinateHelperTest {

    @Test
    public void distanceIsInMetersOverTheEarth() {
        // One degree along a meridian.
        assertEquals(111195, CoordinateHelper.distance(0, 0, 1, 0, 0, 0), 1);
        // Monas, Jakarta to Gedung Sate, Bandung: about 119 km in a straight line.
        assertEquals(119307, CoordinateHelper.distance(-6.175392, 106.827153, -6.902477, 107.618782, 0, 0), 1500);
        // A salesman 30 m from the outlet is within a 50 m radius; heights add to the distance.
        assertEquals(30, CoordinateHelper.distance(-6.2, 106.8, -6.2 + 30 / 111195.0, 106.8, 0, 0), 0.01);
        assertEquals(100, CoordinateHelper.distance(-6.2, 106.8, -6.2, 106.8, 10, 110), 0);
    }
}
