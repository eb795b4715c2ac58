package com.solbetra.eskamobile.Outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.Cost.CostActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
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

/** Jobs 71-89: work outside a visit, from the Menu tab's grid and the Account tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideVisitJobsTest {
    private EskaServer server;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
        main = AppDriver.signIn(server, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void job77ACostTypedInIsStoredAndTotalled() throws Exception {
        Activity cost = fromMenu("Cost");
        assertEquals(CostActivity.class, cost.getClass());
        AppDriver.tap(AppDriver.rightIcon(cost));
        MaterialDialog form = (MaterialDialog) ShadowDialog.getLatestDialog();
        SkySpinner category = form.getCustomView().findViewById(R.id.spinnerCategory);
        category.getOnItemClickListener().onItemClick(null, category, 1, 1);
        ((EditText) form.getCustomView().findViewById(R.id.edNominal)).setText("25000");
        AppDriver.tap(form.getActionButton(DialogAction.POSITIVE));

        assertEquals("B02 25000.0", query("SELECT KODE, NILAI FROM FBIAYA WHERE TGL = ?", App.getfParamModel().getTRANSDATE()));
        assertTrue(((TextView) cost.findViewById(R.id.txtTotal)).getText().toString().contains("25"));
    }

    // ---- the user's way in ----

    /** Taps the Menu tab of the main screen, then the grid cell with this label; returns the screen it opens. */
    private Activity fromMenu(String label) throws Exception {
        tab(2);
        AppDriver.tap(clickableWithText(main.findViewById(R.id.content), label));
        return AppDriver.follow(main);
    }

    /** Taps the Account tab, then the row with this label. */
    private Activity fromAccount(int rowId) throws Exception {
        tab(3);
        AppDriver.tap(main.findViewById(rowId));
        return AppDriver.follow(main);
    }

    private void tab(int index) {
        AppDriver.tap(((ViewGroup) main.findViewById(R.id.readableBottomBar2)).getChildAt(index));
    }

    /** The view a user taps to hit this label: the label's nearest clickable ancestor (or itself). */
    static View clickableWithText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of a query on ESKA.db, cells joined by spaces, rows by newlines. */
    static String query(String sql, String... args) {
        StringBuilder out = new StringBuilder();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(App.getRootDbFolder() + "ESKA.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    out.append(i == 0 ? (out.length() == 0 ? "" : "\n") : " ").append(c.getString(i));
                }
            }
        }
        return out.toString();
    }
}
