package com.solbetra.eskamobile.Activity.Transaction.PerfectStore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.PerfectStoreDAOImpl;
import com.solbetra.eskamobile.Model.PerfectStoreModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Job 69: the perfect-store score of the customer being visited (no menu starts the screen; started, it scores). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfectStoreActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void anOutletWithNothingRecordedScoresNoStar() throws Exception {
        Visit.checkIn(server.get());
        PerfectStoreActivity score = AppDriver.open(PerfectStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerfectStoreActivity.class));

        List<PerfectStoreModel> saved = new PerfectStoreDAOImpl(score).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("N", saved.get(0).getFLAG_MSL());
        assertEquals("N", saved.get(0).getFLAG_PLANOGRAM());
        assertEquals("N", saved.get(0).getFLAG_POSM());
    }
}
