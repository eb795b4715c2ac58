/*
 * Drives the sales facility menu M83 of a visit at C001 through Robolectric. The tests cover a
 * cooler request, a withdrawal, a survey, a scanned tag and reasons for untagged coolers. Each
 * result is checked in the rows written and, for some, in what a background service posts to the
 * server. MENU puts M83 among the visit's menus, reached by facilities(). MENU_ONLY with SCANNING
 * makes check-in open the facility screen itself, reached by firstScreen(). The transaction field
 * keeps the visit's menu screen so complete can end the visit before a send service runs.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.Transaction.CallReview.CallReviewActivity;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecSFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.Model.RptProdNotecSFModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendReasonSFService;
import com.solbetra.eskamobile.Service.SendRequestSFService;
import com.solbetra.eskamobile.Service.SendSurveyService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The outlet's sales facilities (coolers) inside a visit (M83): a new one requested, one withdrawn, surveyed, tagged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesFacilityActivityTest {
    /** The kinds of cooler a request names; C001's cooler SN-001 standing at its door; the visit's menu (one of several, or alone). */
    private static final String TYPES = "FSALESFACILITY_TYPE: ID,KET,FLAG_ACTIVE\nT1,Chiller 1 door,Y",
            SIZES = "FSALESFACILITY_SIZE: ID,KET,FLAG_ACTIVE\nZ1,300 litre,Y",
            BRANDS = "FSALESFACILITY_MERK: ID,KET,FLAG_ACTIVE\nB1,Dingin,Y",
            COOLER = "FSALESFACILITY: CUSTNO,CUSTNAME,ID_SF,SERIALNUMBER,TYPE_SF,SIZE_SF,MERK_SF,NAME_SF,FLAG_STATUS,LA,LG,CLASS,MODEL,ASSET_NO\n"
                    + "C001,Toko Makmur,SF01,SN-001,T1,Z1,B1,Chiller Makmur,Y,-6.9175,107.6090,A,CH1,AS-01",
            MENU = "FMENU: M83,Sales Facility,40,0,N,0,N,N",
            MENU_ONLY = "FMENU!: M83,Sales Facility,1,0,N,0,N,N",
            SURVEY = "SFA_SURVEY_DEVICE_MENUS: SV01,M83,Sales Facility",
            SCANNING = "MOBILE_CONFIG: SALESFACILITY_SCAN,Y";

    /**
     * Built anew for each test instance, so each test has its own server seeded from its Seed
     * list.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * Set by facilities() and, in the untagged-cooler test, replaced by the screen the call review
     * leads to; complete and the send services run on it.
     */
    private Activity transaction;

    /** The visit's sales facility screen at C001, from the visit's menu list. */
    private Activity facilities() throws Exception {
        transaction = Visit.checkIn(server.get());
        // The cast is needed because the field is typed Activity.
        return Visit.menu((TransactionActivity) transaction, "M83");
    }

    /** A row of the screen's bottom sheet, tapped. */
    private static void sheet(int id) {
        // Reads the latest dialog, so it must come straight after the tap that opened the sheet;
        // any dialog opened in between would be searched instead.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Picks the first entry of the pick list the form's field opens. */
    private static void pick(Activity form, int field) throws Exception {
        Visit.tap(form, field);
        Activity list = AppDriver.follow(form);
        // Lays out the whole pick screen so the list's row 0 has a view holder.
        Visit.layOut(list.getWindow().getDecorView());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppDriver.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearRow));
        // Returns to the form after the pick, so the next field's list opens from it.
        AppDriver.back(list, form);
    }

    /** The request form for a new cooler, from the screen's add icon and the request list. */
    private Activity requestForm() throws Exception {
        Activity screen = facilities();
        // Add icon, the sheet's request row, the request list, then that list's add icon: follow
        // returns each screen in turn.
        AppDriver.tap(AppDriver.rightIcon(screen));
        sheet(R.id.linearRequest);
        Activity requests = AppDriver.follow(screen);
        AppDriver.tap(AppDriver.rightIcon(requests));
        return AppDriver.follow(requests);
    }

    @Test
    @AppDriver.Server.Seed({TYPES, SIZES, BRANDS, MENU})
    public void aNewCoolerIsRequestedAndSent() throws Exception {
        Activity form = requestForm();
        pick(form, R.id.linearCompatType);
        pick(form, R.id.linearCompatSize);
        pick(form, R.id.linearCompatBrand);
        AppDriver.type(form, R.id.edReason, "Sales grew, the shelf has no cold drinks");
        AppDriver.tap(AppDriver.rightIcon(form));
        // Type, size, brand and reason are all set here, so the save passes and the form closes.
        assertTrue(form.isFinishing());

        List<FSfRequestModel> requests = new FSfRequestDAOImpl(form).readAll("C001");
        assertEquals(1, requests.size());
        FSfRequestModel request = requests.get(0);
        // FLAG_REQUEST is A for this new-cooler request and W in the withdrawal test.
        assertEquals("A", request.getFLAG_REQUEST());
        assertEquals("T1", request.getTYPE_SF());
        assertEquals("Z1", request.getSIZE_SF());
        assertEquals("B1", request.getMERK_SF());

        // What the background send does with it (it also posts when nothing is waiting).
        int before = server.get().received("/api/v1/sendRequestSF").size();
        // The service is started by hand. Counting the bodies received beforehand makes the wait
        // hold until a new post arrives, and get(before) reads exactly that one.
        new SendRequestSFService().onStart(form);
        Visit.await(() -> server.get().received("/api/v1/sendRequestSF").size() > before);
        String sent = server.get().received("/api/v1/sendRequestSF").get(before);
        // The request's DOCNO and its reason text must both appear in the posted body.
        assertTrue(sent.contains(request.getDOCNO()));
        assertTrue(sent.contains("Sales grew"));
    }

    @Test
    @AppDriver.Server.Seed({TYPES, SIZES, BRANDS, MENU})
    public void aRequestNeedsAReasonAndTheCoolersKind() throws Exception {
        Activity form = requestForm();
        // The first save has no reason at all; the second has a reason and a type but no size or
        // brand. Both are refused, and no request row is written.
        AppDriver.tap(AppDriver.rightIcon(form));
        assertFalse("no reason", form.isFinishing());
        AppDriver.type(form, R.id.edReason, "Sales grew");
        pick(form, R.id.linearCompatType);
        AppDriver.tap(AppDriver.rightIcon(form));
        assertFalse("no size or brand", form.isFinishing());
        assertTrue(new FSfRequestDAOImpl(form).readAll("C001").isEmpty());
    }

    /** The sheet of the screen's cooler SN-001. */
    private static void coolerSheet(Activity screen) {
        Visit.layOut(screen.getWindow().getDecorView());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // SN-001 is the only cooler seeded for C001, so row 0 is its card.
        assertTrue(Visit.text(list).contains("SN-001"));
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSalesFacility));
    }

    /** Picks an entry of a drop-down field as its list does on a tap. */
    private static void choose(Activity screen, int id, int position) {
        SkySpinner field = screen.findViewById(id);
        // setText with false sets the text without filtering or opening the drop-down; the text is
        // the adapter's entry at that position.
        field.setText(field.getAdapter().getItem(position).toString(), false);
        AppDriver.idle();
    }

    @Test
    @AppDriver.Server.Seed({TYPES, SIZES, BRANDS, COOLER, MENU})
    public void theCoolerIsWithdrawnInTheStateFound() throws Exception {
        Activity screen = facilities();
        coolerSheet(screen);
        sheet(R.id.linearWithdraw);
        // Answers yes to the dialog that follows the sheet's withdraw row; the withdrawal form
        // then opens.
        AppDriver.positive();
        Activity form = AppDriver.follow(screen);
        AppDriver.type(form, R.id.edReason, "The outlet closes its drinks corner");
        // Condition takes the second entry and withdrawal type the first; the stored CONDITION is
        // compared to the adapter's entry 1.
        choose(form, R.id.spinnerConditions, 1);
        choose(form, R.id.spinnerWithdrawalTypes, 0);
        AppDriver.tap(AppDriver.rightIcon(form));
        assertTrue(form.isFinishing());

        FSfRequestModel request = new FSfRequestDAOImpl(form).readAll("C001").get(0);
        assertEquals("W", request.getFLAG_REQUEST());
        assertEquals("SN-001", request.getSERIALNUMBER());
        assertEquals("SF01", request.getID_SF());
        assertEquals("AS-01", request.getASSET_NO());
        // The serial, ID and asset number come from the COOLER seed, not from the form.
        assertEquals(((SkySpinner) form.findViewById(R.id.spinnerConditions)).getAdapter().getItem(1), request.getCONDITION());
    }

    @Test
    @AppDriver.Server.Seed({COOLER, SURVEY, "FMENU: M83,Sales Facility,40,0,Y,0,N,N"})
    public void aMandatoryMenuIsLeftOnlyWithTheCoolerSurveyed() throws Exception {
        Activity screen = facilities();
        // This test's menu seed has Y in its fifth field where MENU has N; with it, leaving before
        // the survey keeps the screen open.
        AppDriver.tap(AppDriver.leftIcon(screen));
        assertFalse(screen.isFinishing());
        AppDriver.positive();

        coolerSheet(screen);
        sheet(R.id.linearSurvey);
        // Essay, next, rating, next: each next starts the following screen, and the last one shows
        // the result.
        AppDriver.positive();
        Activity essay = AppDriver.follow(screen);
        AppDriver.type(essay, R.id.edEssay, "Half full, running warm");
        Visit.tap(essay, R.id.btnNext);
        Activity rating = AppDriver.follow(essay);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(3);
        Visit.tap(rating, R.id.btnNext);
        Activity result = AppDriver.follow(rating);

        Visit.await(() -> !new RptSfaSurveySFDAOImpl(result).readAll("C001").isEmpty()); // written with the salesman's position
        List<RptSfaSurveySFModel> surveyed = new RptSfaSurveySFDAOImpl(result).readAll("C001");
        assertEquals(1, surveyed.size());
        assertEquals("SN-001", surveyed.get(0).getSERIALNUMBER());
        // VLA holds the COOLER seed's latitude, -6.9175.
        assertEquals("-6.9175", surveyed.get(0).getVLA());
        assertEquals("SV01", surveyed.get(0).getSURVEY_ID());
        List<RptSfaSurveyD1Model> answers = new RptSfaSurveyD1DAOImpl(result).readAll();
        // Two answers in the order asked, essay then rating; the rating is stored as text, and it
        // carries the survey header's DOCNO.
        assertEquals(2, answers.size());
        assertEquals("Half full, running warm", answers.get(0).getESSAY());
        assertEquals("3", answers.get(1).getRATING());
        assertEquals(surveyed.get(0).getDOCNO(), answers.get(1).getDOCNO());

        Visit.tap(result, R.id.btnClose);
        AppDriver.tap(AppDriver.leftIcon(screen));
        // Once the cooler is surveyed, the same left icon closes the screen.
        assertTrue(screen.isFinishing());

        // The survey goes to the back office once the visit is complete.
        complete(transaction);
        // The send runs in the background after complete, so the wait polls for a body carrying
        // the essay text.
        new SendSurveyService().onStart(transaction);
        Visit.await(() -> server.get().received("/api/v1/sendSurvey").stream().anyMatch(body -> body.contains("Half full, running warm")));
    }

    /** C001's visit with the sales facility menu alone: the first screen check-in opens. */
    private Activity firstScreen() throws Exception {
        // Stands the salesman at the COOLER seed's LA and LG, so the location checks at check-in
        // and at the scan match the cooler.
        Visit.standAt(-6.9175, 107.6090);
        Activity main = AppDriver.signIn(server.get(), true);
        Visit.startTheDay(main);
        Activity screen = Visit.checkIn(main, "C001");
        // M83 is the visit's only menu, so check-in opens this screen rather than a menu list.
        assertEquals(SalesFacilityActivity.class, screen.getClass());
        return screen;
    }

    @Test
    @AppDriver.Server.Seed({COOLER, SURVEY, MENU_ONLY, SCANNING})
    public void theCoolersScannedTagOpensItsSurvey() throws Exception {
        Activity screen = firstScreen();
        Visit.tap(screen, R.id.fabBarcode);
        // The barcode button starts ScanQRCodeActivity; the result is then handed back as if the
        // scanner had read SF01 under the extra "result".
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SF01"));
        Visit.gpsAnswers(); // the cooler must stand where the salesman is
        AppDriver.positive();
        Activity survey = AppDriver.follow(screen);
        assertEquals(SalesFacilitySurveyActivity.class, survey.getClass());
        // App holds the cooler whose ID_SF matched the scanned value.
        assertEquals("SF01", App.getfSalesFacilityModel().getID_SF());
    }

    @Test
    @AppDriver.Server.Seed({COOLER, MENU_ONLY, SCANNING, "FNOTEC: T01,TAGGING,Tag torn off,Y,N,N,N,"})
    public void anUntaggedCoolerNeedsAReasonWithItsNoteBeforeTheVisitGoesOn() throws Exception {
        Activity screen = firstScreen();
        // Moving on with no tag scanned leads, after yes, to the reason screen for the untagged
        // cooler.
        Visit.tap(screen, R.id.cardNext);
        AppDriver.positive();
        Activity reasons = AppDriver.follow(screen);
        // The reason rows are added after the screen opens, so the wait polls until the spinner
        // exists.
        Visit.await(() -> reasons.findViewById(R.id.spinnerReason) != null);
        SkySpinner reason = reasons.findViewById(R.id.spinnerReason);
        reason.setText("T01 - Tag torn off", false);
        // The text alone does not record a pick; the listener is called with position 0, the T01
        // row.
        reason.getOnItemClickListener().onItemClick(null, reason, 0, 0);
        AppDriver.tap(AppDriver.rightIcon(reasons));
        assertFalse("this reason asks for a note", reasons.isFinishing());
        AppDriver.type(reasons, R.id.txtInputNote, "Torn off in the rain");
        AppDriver.tap(AppDriver.rightIcon(reasons));
        assertTrue(reasons.isFinishing());

        // One reason row for customer C001 and code T01, tied to the only cooler, SF01, with its
        // note.
        List<RptProdNotecSFModel> given = new RptProdNotecSFDAOImpl(reasons).readReason("C001", "T01");
        assertEquals(1, given.size());
        assertEquals("SF01", given.get(0).getID_SF());
        assertEquals("Torn off in the rain", given.get(0).getREASON_NOTE());

        AppDriver.back(reasons, screen);
        // Back from the reasons, the facility screen goes on to the call review.
        Activity review = AppDriver.follow(screen);
        assertEquals("the visit goes on", CallReviewActivity.class, review.getClass());

        // The reason goes to the back office once the visit is complete.
        AppDriver.tap(review.findViewById(R.id.txtClose));
        // The review's close leads to the visit's menu screen, kept in transaction so complete and
        // the send run on it.
        transaction = AppDriver.follow(review);
        complete(transaction);
        new SendReasonSFService().onStart(transaction);
        Visit.await(() -> server.get().received("/api/v1/sendReasonSF").stream().anyMatch(body -> body.contains("Torn off in the rain")));
    }

    @Test
    @AppDriver.Server.Seed({COOLER, "FSALESFACILITY: C001,Toko Makmur,SF02,SN-002,T1,Z1,B1,Chiller Kedua,Y,-6.9175,107.6090,A,CH1,AS-02",
            MENU_ONLY, SCANNING, "FNOTEC: T01,TAGGING,Tag torn off,Y,N,N,N,"})
    public void eachUntaggedCoolerNeedsItsOwnNote() throws Exception {
        Activity screen = firstScreen();
        Visit.tap(screen, R.id.cardNext);
        AppDriver.positive();
        Activity reasons = AppDriver.follow(screen);
        // One reason row per cooler, SF01 from COOLER and SF02 from the second seed, so the wait
        // is for two children.
        Visit.await(() -> ((ViewGroup) reasons.findViewById(R.id.linearReason)).getChildCount() == 2);
        ViewGroup rows = reasons.findViewById(R.id.linearReason);
        for (int i = 0; i < 2; i++) {
            SkySpinner reason = rows.getChildAt(i).findViewById(R.id.spinnerReason);
            reason.setText("T01 - Tag torn off", false);
            reason.getOnItemClickListener().onItemClick(null, reason, 0, 0);
            // Only the first row gets a note; T01 asks for one per row, so the save stays refused.
            if (i == 0) ((TextView) rows.getChildAt(0).findViewById(R.id.txtInputNote)).setText("Torn off in the rain");
        }
        AppDriver.tap(AppDriver.rightIcon(reasons));
        assertFalse("the second cooler has no note of its own", reasons.isFinishing());
    }

    /** Ends the visit from its menu list as the salesman does: Complete, the visit's photo, yes. */
    private static void complete(Activity transaction) throws Exception {
        // Complete, yes to the visit photo, the photo, yes again, then the GPS answers, in that
        // order.
        AppDriver.tap(transaction.findViewById(R.id.txtComplete));
        AppDriver.positive(); // a photo of the visit
        Visit.takePhoto(transaction);
        AppDriver.positive();
        Visit.gpsAnswers();
        // Waits until C001's route row shows ST_VISIT S, taken here as the visit being complete
        // before a send service runs.
        Visit.await(() -> new FRuteDAOImpl(transaction).read("C001").getST_VISIT().equals("S"));
    }
}
