package com.solbetra.eskamobile.Activity.Transaction.Project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FProjectDAOImpl;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A project visit (M128) recorded inside a visit: the project, its contact and how the call went. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theProjectTypedInIsStoredForTheCustomer() throws Exception {
        Activity add = Visit.addScreen(server.get(), "M128");
        save(add, "Warehouse Cimahi");

        List<FProjectModel> saved = new FProjectDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("C001", saved.get(0).getCUSTNO());
        assertEquals("Warehouse Cimahi", saved.get(0).getPROJECT_NAME());
        assertEquals("V01", saved.get(0).getPLACE_VISIT());
        assertEquals("S01", saved.get(0).getCUSTOMER_STS());
        assertEquals("C01", saved.get(0).getCALL_STS());
    }

    /** A call status that asks for a note (FLAG_FT Y): the note typed in is stored with the project. */
    @Test
    @AppDriver.Server.Seed("FCALL_STATUS!: C01,Met the owner,Y")
    public void theCallStatusNoteIsStoredWithTheProject() throws Exception {
        Activity add = Visit.addScreen(server.get(), "M128");
        AppDriver.type(add, R.id.txtInputNoteCallStatus, "Call back after the tender");
        save(add, "Warehouse Cimahi");

        assertEquals("Call back after the tender", new FProjectDAOImpl(add).readAll().get(0).getFREETEKS());
    }

    /** Two projects added one after the other are both kept, each under its own ID. */
    @Test
    public void aSecondProjectIsStoredBesideTheFirst() throws Exception {
        Activity projects = Visit.menu(Visit.checkIn(server.get()), "M128");
        for (String name : new String[]{"Warehouse Cimahi", "Office Dago"}) {
            addProject(projects, name);
        }

        List<FProjectModel> saved = new FProjectDAOImpl(projects).readAll();
        assertEquals(2, saved.size());
        assertNotEquals(saved.get(0).getPROJECT_ID(), saved.get(1).getPROJECT_ID());
    }

    /** A stored project's "update" from its row's sheet opens the form on that project. */
    @Test
    public void aStoredProjectOpensForUpdate() throws Exception {
        Activity projects = Visit.menu(Visit.checkIn(server.get()), "M128");
        addProject(projects, "Warehouse Cimahi");

        RecyclerView list = projects.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSample));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearUpdateProject));
        Activity update = AppDriver.follow(projects);
        assertEquals("Warehouse Cimahi", ((TextView) update.findViewById(R.id.edProjectName)).getText().toString());
    }

    /** The list's add icon, a project of this name saved on the form it opens, and back to the list. */
    private static void addProject(Activity projects, String name) throws Exception {
        Activity add = SellingVisit.addNew(projects);
        save(add, name);
        AppDriver.back(add, projects);
    }

    /** The project's form filled in with this name and saved. */
    private static void save(Activity add, String name) {
        AppDriver.type(add, R.id.edProjectName, name);
        AppDriver.type(add, R.id.edProjecLoc, "Jl. Industri 5, Cimahi");
        AppDriver.type(add, R.id.edContactPerson, "Pak Hadi");
        AppDriver.type(add, R.id.edPhoneNumber, "081200000009");
        pick(add, R.id.spinnerPlaceVisit, "V01 - Site office");
        pick(add, R.id.spinnerCustStatus, "S01 - Interested");
        pick(add, R.id.spinnerCallstatus, "C01 - Met the owner");
        Visit.tap(add, R.id.btnSave);
    }

    /** The row picked from a drop-down: its text, and the screen told of the pick (first row). */
    private static void pick(Activity screen, int id, String row) {
        AutoCompleteTextView spinner = screen.findViewById(id);
        spinner.setText(row);
        if (spinner.getOnItemClickListener() != null) {
            spinner.getOnItemClickListener().onItemClick(null, null, 0, 0);
        }
    }
}
