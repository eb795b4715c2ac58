package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendRequestSFService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 60: the outlet's sales facilities (coolers) inside a visit (M83): a new one requested, one withdrawn, surveyed, tagged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesFacilityActivityTest {
    /** The menu, the kinds of cooler a request names, and C001's cooler SN-001 standing at its door. */
    private static final String[] FACILITIES = {
            "FMENU: M83,Sales Facility,40,0,N,0,N,N",
            "FSALESFACILITY_TYPE: ID,KET,FLAG_ACTIVE", "FSALESFACILITY_TYPE: T1,Chiller 1 door,Y",
            "FSALESFACILITY_SIZE: ID,KET,FLAG_ACTIVE", "FSALESFACILITY_SIZE: Z1,300 litre,Y",
            "FSALESFACILITY_MERK: ID,KET,FLAG_ACTIVE", "FSALESFACILITY_MERK: B1,Dingin,Y",
            "FSALESFACILITY: CUSTNO,CUSTNAME,ID_SF,SERIALNUMBER,TYPE_SF,SIZE_SF,MERK_SF,NAME_SF,FLAG_STATUS,LA,LG,CLASS,MODEL,ASSET_NO",
            "FSALESFACILITY: C001,Toko Makmur,SF01,SN-001,T1,Z1,B1,Chiller Makmur,Y,-6.9175,107.6090,A,CH1,AS-01"};

    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** The visit's sales facility screen at C001 with these rows added to the back office's. */
    private Activity facilities(String... more) throws Exception {
        String[] rows = java.util.Arrays.copyOf(FACILITIES, FACILITIES.length + more.length);
        System.arraycopy(more, 0, rows, FACILITIES.length, more.length);
        return Visit.menu(Visit.checkIn(server.seed(rows)), "M83");
    }

    /** A row of the screen's bottom sheet, tapped. */
    private static void sheet(int id) {
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Picks the first entry of the pick list the form's field opens. */
    private static void pick(Activity form, int field) throws Exception {
        Visit.tap(form, field);
        Activity list = AppDriver.follow(form);
        Visit.layOut(list.getWindow().getDecorView());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppDriver.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearRow));
        AppDriver.back(list, form);
    }

    /** The request form for a new cooler, from the screen's add icon and the request list. */
    private Activity requestForm() throws Exception {
        Activity screen = facilities();
        AppDriver.tap(AppDriver.rightIcon(screen));
        sheet(R.id.linearRequest);
        Activity requests = AppDriver.follow(screen);
        AppDriver.tap(AppDriver.rightIcon(requests));
        return AppDriver.follow(requests);
    }

    @Test
    public void aNewCoolerIsRequestedAndSent() throws Exception {
        Activity form = requestForm();
        pick(form, R.id.linearCompatType);
        pick(form, R.id.linearCompatSize);
        pick(form, R.id.linearCompatBrand);
        AppDriver.type(form, R.id.edReason, "Sales grew, the shelf has no cold drinks");
        AppDriver.tap(AppDriver.rightIcon(form));
        assertTrue(form.isFinishing());

        List<FSfRequestModel> requests = new FSfRequestDAOImpl(form).readAll("C001");
        assertEquals(1, requests.size());
        FSfRequestModel request = requests.get(0);
        assertEquals("A", request.getFLAG_REQUEST());
        assertEquals("T1", request.getTYPE_SF());
        assertEquals("Z1", request.getSIZE_SF());
        assertEquals("B1", request.getMERK_SF());

        // What the background send does with it (it also posts when nothing is waiting).
        int before = server.get().received("/api/v1/sendRequestSF").size();
        new SendRequestSFService().onStart(form);
        Visit.await(() -> server.get().received("/api/v1/sendRequestSF").size() > before);
        String sent = server.get().received("/api/v1/sendRequestSF").get(before);
        assertTrue(sent.contains(request.getDOCNO()));
        assertTrue(sent.contains("Sales grew"));
    }
}
