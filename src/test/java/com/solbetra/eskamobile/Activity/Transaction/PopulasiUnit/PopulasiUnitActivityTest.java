/*
 * Robolectric tests of the unit population screen (M127), run on a server restarted with one unit
 * for C001 and two plants. units() seeds and opens the screen. sheetAction taps the unit's row and
 * one action of the sheet that appears. updateForm goes through the "update population" action and
 * the first row of the detail list to reach the edit form. One test opens the unit check and
 * leaves it, then saves a status and plant. The other shows that the status, then the plant, must
 * be chosen before saving.
 */
package com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.CekUnit.CekUnitActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FMasterPopulasiDAOImpl;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.R;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import eskastub.EskaServer;

/** The customer's units (M127): a unit checked, a unit's plant and status updated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopulasiUnitActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** C001 runs truck TR-01 (serial SN-77, hull number 12); the back office lists plants PL-A and PL-B. */
    private Activity units() throws Exception {
        // restartOn replaces the default data with these rows; each table gets a header row, then
        // data rows. INACTIVE and PLANT are left empty, so the unit starts with no status and no
        // plant.
        EskaServer seeded = server.restartOn(Visit.seed(
                "FMENU: M127,Unit Population,40,0,N,0,N,N",
                "FMASTER_POPULASI: CUSTNO,PCODE,TRUCKTYPE,VIN,MATERIAL_SN,NO_LAMBUNG,INACTIVE,QTY,PLANT",
                "FMASTER_POPULASI: C001,P001,TR-01,VIN9,SN-77,12,,1,",
                "FPLANT: REGIONCODE,REGIONNAME,BRANCHCODE,BRANCHNAME,SELLINGPOINTCODE,SELLINGPOINTNAME",
                "FPLANT: R1,West,B1,Bandung,PL-A,Plant A",
                "FPLANT: R1,West,B1,Bandung,PL-B,Plant B"));
        return Visit.menu(Visit.checkIn(seeded), "M127");
    }

    /** The unit's row, then one action of its sheet; returns the screen that action opens. */
    private static Activity sheetAction(Activity units, int action) throws Exception {
        RecyclerView list = units.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        // The list text is the failure message, so a miss shows what rendered; a row reads
        // "TRUCKTYPE - NO_LAMBUNG" and "MATERIAL_SN - VIN".
        assertTrue(Visit.text(list), Visit.text(list).contains("TR-01 - 12") && Visit.text(list).contains("SN-77 - VIN9"));
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSample));
        // Tapping the row shows a sheet dialog, so the action view is found in the most recent
        // dialog rather than in the activity.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(action));
        // Returns the activity that the chosen action started from the units screen.
        return AppDriver.follow(units);
    }

    /** The update form of the unit, reached through the sheet's "update population" and the unit list. */
    private static Activity updateForm(Activity units) throws Exception {
        Activity detail = sheetAction(units, R.id.linearUpdatePopulasi);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSample));
        return AppDriver.follow(detail);
    }

    /**
     * Sets the shown text with filtering off (the false argument), then fires the item click with
     * the position as both position and id. It then idles so any posted work completes before the
     * caller goes on.
     */
    private static void choose(Activity form, int id, int position) {
        SkySpinner field = form.findViewById(id);
        field.setText(field.getAdapter().getItem(position).toString(), false);
        field.getOnItemClickListener().onItemClick(null, field, position, position);
        AppDriver.idle();
    }

    @Test
    public void theUnitIsCheckedAndItsPlantAndStatusAreStored() throws Exception {
        Activity units = units();
        Activity check = sheetAction(units, R.id.linearCekUnit);
        assertEquals(CekUnitActivity.class, check.getClass());
        AppDriver.tap(AppDriver.leftIcon(check));
        assertTrue("the unit check is left through its app bar", check.isFinishing());

        Activity form = updateForm(units);
        assertEquals("SN-77 - VIN9", ((android.widget.TextView) form.findViewById(R.id.edVinNo)).getText().toString());
        // Status position 1 is stored as "Non Active", and plant position 1 is the second seeded
        // plant, PL-B.
        choose(form, R.id.spinnerStatus, 1);
        choose(form, R.id.spinnerPlant, 1);
        Visit.tap(form, R.id.btnSave);

        assertTrue(form.isFinishing());
        // The unit is looked up by customer, serial and truck type, the same values seeded for it.
        FMasterPopulasiModel unit = new FMasterPopulasiDAOImpl(form).read("C001", "SN-77", "TR-01");
        assertEquals("Non Active", unit.getINACTIVE());
        assertEquals("PL-B", unit.getPLANT());
    }

    @Test
    public void aStatusAndAPlantMustBeChosenBeforeSaving() throws Exception {
        BaseActivity form = (BaseActivity) updateForm(units());
        // With nothing chosen, the status warning comes first.
        Visit.tap(form, R.id.btnSave);
        assertEquals(form.getTranslation(R.string.message_selectstatus), warning());
        // Each warning is dismissed through its positive button before the next step.
        AppDriver.positive();

        // With only the status chosen, saving now stops at the plant warning.
        choose(form, R.id.spinnerStatus, 0);
        Visit.tap(form, R.id.btnSave);
        assertEquals(form.getTranslation(R.string.message_selectplant), warning());
        AppDriver.positive();

        // Both refusals leave the form open and the unit's stored INACTIVE still empty, as seeded.
        assertFalse(form.isFinishing());
        assertEquals("", new FMasterPopulasiDAOImpl(form).read("C001", "SN-77", "TR-01").getINACTIVE());
    }

    private static String warning() {
        // The warning is the text of the most recent dialog, read as a MaterialDialog's content
        // view.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }
}
