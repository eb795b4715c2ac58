package com.solbetra.eskamobile.Activity.Transaction.Project;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import eskastub.EskaServer;

/** Job 67: the customer's earlier project visits (M126), listed and opened inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryProjectActivityTest {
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
    public void theEarlierProjectOpensWithItsDetails() throws Exception {
        Activity history = InVisit.menu(InVisit.checkIn(server), "M126");
        RecyclerView list = history.findViewById(R.id.recyclerView);
        InVisit.frames();
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSample));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearView));
        Activity detail = AppDriver.follow(history);

        assertEquals("PRJ001", ((TextView) detail.findViewById(R.id.txtIdProject)).getText().toString());
        assertEquals("Toll road rest area", ((TextView) detail.findViewById(R.id.txtProjectName)).getText().toString());
    }
}
