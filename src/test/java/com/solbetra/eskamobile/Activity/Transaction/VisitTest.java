package com.solbetra.eskamobile.Activity.Transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivityTest;
import com.solbetra.eskamobile.Activity.Camera.CameraQrActivityTest;
import com.solbetra.eskamobile.Activity.Direction.DirectionActivity;
import com.solbetra.eskamobile.Activity.Maps.PinMapsActivity;
import com.solbetra.eskamobile.Activity.NFCActivity;
import com.solbetra.eskamobile.Activity.Transaction.CallReview.CallReviewActivity;
import com.solbetra.eskamobile.Activity.Transaction.Greeting.GreetingActivity;
import com.solbetra.eskamobile.Activity.Transaction.Profile.ProfileActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotBuyActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotVisitActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonPauseActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerDetailActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCusttvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMapQRTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstGiftOutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZCallStatusDAOImpl;
import com.solbetra.eskamobile.Fragment.Visit.NonRouteFragment;
import com.solbetra.eskamobile.Fragment.Visit.NotVisitFragment;
import com.solbetra.eskamobile.Fragment.Visit.RouteFragment;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.NOOService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import eskastub.shadows.ShadowImageCapture;
import eskastub.shadows.StandInMap;
import me.pete.skywardlibrary.palette.SkyEditText;

/** Customer visits from the Visit tab, the salesman's day started. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitTest {
    private static final String[] WITHIN_100M = {"MOBILE_CONFIG: USE_RADIUS_TRX,1", "MOBILE_CONFIG: RADIUS_TRX,100"};

    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** The salesman logged in from a fresh install, standing where given, his day started. */
    private Activity dayStarted(double latitude, double longitude, String... seedRows) throws Exception {
        return dayStarted(latitude, longitude, seedRows.length == 0 ? new File("stubs/seed") : Visit.seed(seedRows));
    }

    private Activity dayStarted(double latitude, double longitude, File seed) throws Exception {
        Visit.standAt(latitude, longitude);
        Activity main = AppDriver.signIn(server.restartOn(seed), true);
        Visit.startTheDay(main);
        return main;
    }

    @After
    public void clearPicture() {
        System.clearProperty(ShadowImageCapture.PICTURE_PROPERTY);
    }

    /** At the shop's door, the visit starts on its first menu and the customer is the active one. */
    @Test
    public void checkInAtARouteCustomerWithinTheRadius() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, WITHIN_100M);

        Activity first = Visit.checkIn(main, "C001");
        assertEquals(ProfileActivity.class, first.getClass());
        assertEquals("C001", new FParamDAOImpl(main).read().getACTCUST());
        assertEquals("M", new FCustcard1DAOImpl(main).read("C001").getSTATUS());

        assertEquals("M", new FRuteDAOImpl(main).read("C001").getST_VISIT());
    }

    /** Off the route: a customer from the Non-route tab is visited the same way, as a call off the route. */
    @Test
    public void checkInAtANonRouteCustomer() throws Exception {
        Activity main = dayStarted(-6.8990, 107.6040, WITHIN_100M);

        Activity first = Visit.checkIn(main, 1, NonRouteFragment.class, "C004");
        assertEquals(ProfileActivity.class, first.getClass());
        assertEquals("C004", new FParamDAOImpl(main).read().getACTCUST());
        assertEquals("N", new FCustcard1DAOImpl(main).read("C004").getFLAG_PJP());
    }

    /** From the Not visited tab (set on by the back office): a customer left over from yesterday is visited today. */
    @Test
    public void checkInAtACustomerFromTheNotVisitedList() throws Exception {
        Activity main = dayStarted(-6.8935, 107.6130, "MOBILE_CONFIG: ROUTE_NOTVISITED_LIST,Y",
                "FRUTE_NOT_VISIT: TGL,BID,MUID,CUSTNO,FLAG_VISIT", "FRUTE_NOT_VISIT: ${TODAY-1},D01,S001,C002,N");

        Activity first = Visit.checkIn(main, 2, NotVisitFragment.class, "C002");
        assertEquals(ProfileActivity.class, first.getClass());
        assertEquals("C002", new FParamDAOImpl(main).read().getACTCUST());
    }

    /** Opening hours (a canvas salesman, SC): a shop that opens at 23:59 and closes at 00:00 is shut at any hour; no visit starts. */
    @Test
    public void outsideTheShopsOpeningHoursTheVisitIsRefused() throws Exception {
        File seed = Visit.seed();
        set(seed, "FPARAM", "S001", "SLSTP", "SC");
        set(seed, "FCUSTMST", "C001", "JAM_BUKA", "23:59");
        set(seed, "FCUSTMST", "C001", "JAM_TUTUP", "00:00");
        Activity main = dayStarted(-6.9175, 107.6090, seed);

        Visit.tapRow(Visit.visitTab(main), "C001");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearVisit));
        String said = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(said, said.equals("The outlet is open. 23:59") || said.equals("The outlet is closed. 00:00"));
        assertFalse(new FCustcard1DAOImpl(main).exist("C001"));
    }

    /** The NFC rule (set on by the back office for a canvas salesman): only the shop's own card, held to the phone, lets the visit start. */
    @Test
    public void theShopsNfcCardStartsTheVisit() throws Exception {
        File seed = Visit.seed(WITHIN_100M[0], WITHIN_100M[1], "MOBILE_CONFIG: VISIT_WNFC,Y");
        set(seed, "FPARAM", "S001", "SLSTP", "SC");
        set(seed, "FCUSTMST", "C001", "NFC_CODE", "CARD-C001");
        Activity main = dayStarted(-6.9175, 107.6090, seed);

        Visit.tapRow(Visit.visitTab(main), "C001");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearVisit));
        Visit.gpsAnswers();
        holdCard(main, "CARD-C002");
        assertEquals("Outlet card data doesn't match", Visit.text(ShadowToast.getLatestToast().getView()).trim());
        assertFalse(new FCustcard1DAOImpl(main).exist("C001"));

        Visit.tapRow(Visit.list(main, RouteFragment.class), "C001");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearVisit));
        Visit.gpsAnswers();
        holdCard(main, "CARD-C001");
        AppDriver.positive();
        Visit.gpsAnswers();
        assertEquals(ProfileActivity.class, AppDriver.follow(main).getClass());
        assertEquals("C001", new FParamDAOImpl(main).read().getACTCUST());
    }

    /** The NFC rule off the route: on the Non-route tab the shop's own card starts the visit, as on the route. */
    @Test
    public void theShopsNfcCardStartsANonRouteVisit() throws Exception {
        File seed = Visit.seed(WITHIN_100M[0], WITHIN_100M[1], "MOBILE_CONFIG: VISIT_WNFC,Y");
        set(seed, "FPARAM", "S001", "SLSTP", "SC");
        set(seed, "FCUSTMST", "C004", "NFC_CODE", "CARD-C004");
        Activity main = dayStarted(-6.8990, 107.6040, seed);

        Visit.visitTab(main);
        Visit.page(main, 1);
        Visit.tapRow(Visit.list(main, NonRouteFragment.class), "C004");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearVisit));
        Visit.gpsAnswers();
        holdCard(main, "CARD-C004");
        AppDriver.positive();
        Visit.gpsAnswers();
        assertEquals(ProfileActivity.class, AppDriver.follow(main).getClass());
        assertEquals("C004", new FParamDAOImpl(main).read().getACTCUST());
    }

    /** The NFC screen {@code caller} opened, a card holding this text put to the phone (the system hands the tag to the screen in front). */
    private static void holdCard(Activity caller, String text) throws Exception {
        Activity nfc = AppDriver.follow(caller);
        assertEquals(NFCActivity.class, nfc.getClass());
        NdefMessage card = new NdefMessage(NdefRecord.createTextRecord("en", text));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(nfc, new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {card}));
        AppDriver.back(nfc, caller);
    }

    /** The seed as a back office set it: in the table's row starting with {@code key}, {@code column} (added if the table lacks it) holds {@code value}. */
    private static void set(File seed, String table, String key, String column, String value) throws IOException {
        Path csv = seed.toPath().resolve(table + ".csv");
        List<String> lines = new ArrayList<>();
        int at = -1;
        for (String line : Files.readAllLines(csv)) {
            List<String> cells = new ArrayList<>(Arrays.asList(line.split(",", -1)));
            if (!line.startsWith("#") && !line.isEmpty()) {
                if (at < 0) {
                    at = cells.indexOf(column);
                    if (at < 0) cells.add(column);
                    at = cells.indexOf(column);
                } else {
                    while (cells.size() <= at) cells.add("");
                    if (cells.get(0).equals(key)) cells.set(at, value);
                }
            }
            lines.add(String.join(",", cells));
        }
        Files.write(csv, lines);
    }

    /** The visit's profile screen shows the customer's record. */
    @Test
    public void theProfileShowsTheCustomer() throws Exception {
        Activity main = dayStarted(-6.8935, 107.6130);

        Activity profile = Visit.checkIn(main, "C002");
        assertEquals(ProfileActivity.class, profile.getClass());
        String shown = Visit.text(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Warung Bu Tini") && shown.contains("Ibu Tini") && shown.contains("Jl. Dago 45"));
    }

    /** A greeting first (M37 set first by the back office), listing the visit's menus; Next goes on to the second. */
    @Test
    public void theGreetingListsTheVisitsMenusAndNextGoesOn() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, "FMENU: M37,Greeting,0,0,N,0,N,N");

        Activity greeting = Visit.checkIn(main, "C001");
        assertEquals(GreetingActivity.class, greeting.getClass());
        assertEquals("Budi Santoso", ((TextView) greeting.findViewById(R.id.txtSalesname)).getText().toString());
        assertTrue(((TextView) greeting.findViewById(R.id.txtMenu)).getText().toString()
                .startsWith("1. Greeting\n2. Profile\n3. Taking Order\n4. Payment\n5. Return\n6. Visit Note\n"));

        AppDriver.tap(greeting.findViewById(R.id.cardNext));
        assertEquals(ProfileActivity.class, AppDriver.follow(greeting).getClass());
    }

    /** Pause on the visit's screen, a reason chosen: the visit is paused and no customer is active. */
    @Test
    public void pauseAVisit() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090);
        Activity profile = Visit.checkIn(main, "C001");

        AppDriver.tap(profile.findViewById(R.id.btnPause));
        Activity pause = AppDriver.follow(profile);
        assertEquals(ReasonPauseActivity.class, pause.getClass());
        AppDriver.type(pause, R.id.spinnerReason, "P01 - Owner busy");
        AppDriver.tap(pause.findViewById(R.id.btnSave));
        Visit.gpsAnswers();
        AppDriver.idle();
        assertEquals("", new FParamDAOImpl(main).read().getACTCUST());
        assertEquals("P01", new FCusttvDAOImpl(main).readAll().get(0).getKODEREASON());
    }

    /** A reason asking for a photo and a note: the photo taken with the note left empty, the pause waits for the note. */
    @Test
    public void aPauseReasonAskingForANoteWaitsForIt() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, "FNOTEC: P09,PAUSE,Owner out,Y,Y,N,N,");
        Activity profile = Visit.checkIn(main, "C001");

        AppDriver.tap(profile.findViewById(R.id.btnPause));
        Activity pause = AppDriver.follow(profile);
        AppDriver.type(pause, R.id.spinnerReason, "P09 - Owner out");
        AppDriver.tap(pause.findViewById(R.id.btnSave));
        Visit.takePhoto(pause);
        Visit.gpsAnswers();
        AppDriver.idle();
        assertTrue("nothing paused", new FCusttvDAOImpl(main).readAll().isEmpty());
        assertEquals("Please enter a note.", Visit.text(ShadowToast.getLatestToast().getView()).trim());
    }

    /** Next past the visit's last menu: the call review, closed; returns the visit's menu list that opens. */
    private static Activity reviewed(Activity last) throws Exception {
        AppDriver.tap(last.findViewById(R.id.cardNext));
        Activity review = AppDriver.follow(last);
        assertEquals(CallReviewActivity.class, review.getClass());
        AppDriver.tap(review.findViewById(R.id.txtClose));
        return AppDriver.follow(review);
    }

    /** After Complete: a photo of the visit taken, "Please complete the transaction." yes; waits until C001's call is closed. */
    private static void photoAndComplete(Activity main, Activity transaction) throws Exception {
        AppDriver.positive();
        Visit.takePhoto(transaction);
        AppDriver.positive();
        Visit.gpsAnswers();
        Visit.await(() -> new FRuteDAOImpl(main).read("C001").getST_VISIT().equals("S"));
    }

    /** Next past the last menu opens the review; closed, the visit's menus; Complete ends the visit (nothing bought: no effective call) and sends it. */
    @Test
    public void reviewAndCompleteTheVisit() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, "FMENU!: M37,Greeting,1,0,N,0,N,N");
        Activity greeting = Visit.checkIn(main, "C001");

        Activity transaction = reviewed(greeting);
        assertEquals(TransactionActivity.class, transaction.getClass());
        RecyclerView menus = transaction.findViewById(R.id.recyclerView);
        Visit.layOut(menus);
        assertTrue(Visit.text(menus).startsWith("Greeting "));

        AppDriver.tap(transaction.findViewById(R.id.txtComplete));
        photoAndComplete(main, transaction);
        assertEquals("", new FParamDAOImpl(main).read().getACTCUST());
        assertEquals("nothing bought: not an effective call", "N", new FCustcard1DAOImpl(main).read("C001").getFLAG_EC());
        Visit.await(() -> server.get().received("/api/v1/sendVisitAnalyst").stream().anyMatch(body -> body.contains("C001")));
    }

    /** A mandatory order menu left without an order: Complete asks why the customer did not buy. */
    @Test
    public void completingWithoutTheMandatoryOrderAsksForANotBuyReason() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, "FMENU!: M37,Greeting,1,0,N,0,N,N", "FMENU: M3,Taking Order,2,0,Y,0,N,N");
        Activity greeting = Visit.checkIn(main, "C001");
        AppDriver.tap(greeting.findViewById(R.id.cardNext));
        Activity order = AppDriver.follow(greeting);
        assertEquals(TakingOrderActivity.class, order.getClass());
        Activity transaction = reviewed(order);

        AppDriver.tap(transaction.findViewById(R.id.txtComplete));
        Activity reason = AppDriver.follow(transaction);
        assertEquals(ReasonNotBuyActivity.class, reason.getClass());
        AppDriver.type(reason, R.id.spinnerReason, "B01 - Stock still plenty");
        AppDriver.tap(reason.findViewById(R.id.btnSave));
        Visit.await(reason::isFinishing);
        AppDriver.back(reason, transaction);
        photoAndComplete(main, transaction);
        assertTrue(new FCustcardDAOImpl(main).existNotBuy("C001"));
        Visit.await(() -> server.get().received("/api/v1/sendReason").stream().anyMatch(body -> body.contains("B01")));
    }

    /** The effective call: the mandatory order taken, Complete asks no reason and the visit counts as effective. */
    @Test
    public void anOrderTakenMakesTheVisitAnEffectiveCall() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, "FMENU!: M3,Taking Order,1,0,Y,0,N,N", "MOBILE_CONFIG: POP_CUSTNOTEC,Y");
        ZCallStatusModel month = new ZCallStatusModel(); // C001 visited this month, no effective call yet
        month.setPERIODE("MTD");
        month.setKODECABANG("D01");
        month.setCUSTNO("C001");
        new ZCallStatusDAOImpl(main).insert(month);
        Activity order = Visit.checkIn(main, "C001");
        assertEquals(TakingOrderActivity.class, order.getClass());
        SellingVisit.takeOrder(order, "P001", "1");

        Activity transaction = reviewed(order);
        AppDriver.tap(transaction.findViewById(R.id.txtComplete));
        photoAndComplete(main, transaction);
        assertEquals("Y", new FCustcard1DAOImpl(main).read("C001").getFLAG_EC());
        assertFalse("no not-buy reason", new FCustcardDAOImpl(main).existNotBuy("C001"));
        assertEquals("the month's last effective call", new FParamDAOImpl(main).read().getTRANSDATE(), new ZCallStatusDAOImpl(main).readAll().get(0).getLECDATE());
    }

    /** "Not visited" on a route customer's sheet, a reason chosen: the call is closed and the reason sent. */
    @Test
    public void recordWhyACustomerWasNotVisited() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090);

        Visit.tapRow(Visit.visitTab(main), "C003");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearNotVisit));
        Activity reason = AppDriver.follow(main);
        assertEquals(ReasonNotVisitActivity.class, reason.getClass());
        AppDriver.type(reason, R.id.spinnerReason, "V01 - Outlet closed");
        AppDriver.tap(reason.findViewById(R.id.btnSave));
        Visit.gpsAnswers();
        Visit.await(reason::isFinishing);
        assertEquals("N", new FCustcard1DAOImpl(main).read("C003").getFLAG_VISIT());
        Visit.await(() -> server.get().received("/api/v1/sendReason").stream().anyMatch(body -> body.contains("V01")));
    }

    /** The Visit tab's Direction, from one customer to another: the maps app opens on the route between their coordinates. */
    @Test
    public void directionsBetweenTwoCustomers() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090);
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, view);

        Visit.visitTab(main);
        AppDriver.tap(main.findViewById(R.id.floatingActionButton));
        AppDriver.tap(main.findViewById(R.id.fabDirection));
        Activity direction = AppDriver.follow(main);
        assertEquals(DirectionActivity.class, direction.getClass());
        AppDriver.type(direction, R.id.spinnerFrom, "C001 - Toko Makmur");
        AppDriver.type(direction, R.id.spinnerTo, "C003 - Swalayan Sejahtera");
        AppDriver.tap(direction.findViewById(R.id.btnFindDirection));
        AppDriver.positive();
        Intent route = shadowOf(direction).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", route.getPackage());
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=-6.9175,107.609&daddr=-6.921,107.605", route.getDataString());
    }

    /** "Profile" on a customer's sheet shows the record; its edit form, saved with what the form config makes mandatory, sends the change. */
    @Test
    public void editACustomerRecordAndSendTheChange() throws Exception {
        Activity main = dayStarted(-6.8935, 107.6130);
        Visit.tapRow(Visit.visitTab(main), "C002");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearProfile));
        Activity detail = AppDriver.follow(main);
        assertEquals(CustomerDetailActivity.class, detail.getClass());
        String shown = Visit.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Warung Bu Tini") && shown.contains("Jl. Dago 45"));
        // The long record scrolls on under a finger dragged up it, the second time from its call icon too.
        ScrollView record = detail.findViewById(R.id.lockableScrollView);
        dragUp(detail, record);
        int scrolled = record.getScrollY();
        dragUp(detail, detail.findViewById(R.id.imgCall));
        assertTrue(scrolled + " then " + record.getScrollY(), record.getScrollY() > scrolled);
        AppDriver.tap(AppDriver.rightIcon(detail));
        Activity edit = AppDriver.follow(detail);
        Visit.await(() -> edit.findViewById(R.id.relativePhotoOutlet) != null); // the form builds itself 100 ms after it opens
        AppDriver.tap(edit.findViewById(R.id.lyt_next));
        assertEquals("the form's mandatory outlet photo first", "The outlet photo has not been taken.", Visit.text(ShadowToast.getLatestToast().getView()).trim());

        formPhoto(edit, R.id.relativePhotoOutlet);
        AppDriver.type(edit, R.id.edCustadd1, "Jl. Dago 47");
        AppDriver.type(edit, R.id.edKelurahan, "LEBAK SILIWANGI"); // mandatory, not in the record
        next(edit);
        formPhoto(edit, R.id.relativePhotoOwner);
        AppDriver.type(edit, R.id.edHP1, "081299990002");
        routeAndSave(edit, detail); // "Edit the new outlet?", "... has been updated."
        assertEquals("Jl. Dago 47", new FCustmstDAOImpl(main).read("C002").getCUSTADD1());
        Visit.await(() -> server.get().received("/api/v1/noo").stream().anyMatch(body -> body.contains("\"CUSTNO\":\"C002\"") && body.contains("\"CUSTADD1\":\"Jl. Dago 47\"")));
    }

    /**
     * The location edit by pin (CUSTOMER_EDIT_LOC P) from the visit's profile: the map rests on a spot whose address
     * the geocoder does not find yet, then is panned on to the shop; Set keeps the spot panned to.
     */
    @Test
    @Config(shadows = StreetGeocoder.class)
    public void thePinMapKeepsTheSpotItWasPannedTo() throws Exception {
        StreetGeocoder.street = null;
        Activity main = dayStarted(-6.8935, 107.6130, "MOBILE_CONFIG: CUSTOMER_EDIT,Y", "MOBILE_CONFIG: CUSTOMER_EDIT_LOC,P");
        Activity profile = Visit.checkIn(main, "C002");
        AppDriver.tap(AppDriver.rightIcon(profile));
        Activity pin = AppDriver.follow(profile);
        assertEquals(PinMapsActivity.class, pin.getClass());
        Visit.gpsAnswers(); // the map goes to the device's fix

        pan(-6.8900, 107.6100);
        Visit.await(() -> !ShadowLog.getLogsForTag("PinMaps").isEmpty()); // at rest there: its address looked up, none found
        StreetGeocoder.street = "Jl. Dago 45";
        pan(-6.8936, 107.6131);
        Visit.await(() -> pin.findViewById(R.id.btnSet).getVisibility() == View.VISIBLE);
        AppDriver.tap(pin.findViewById(R.id.btnSet));
        AppDriver.back(pin, profile);
        assertEquals("-6.8936,107.6131", new FCustmstDAOImpl(main).read("C002").getLA() + "," + new FCustmstDAOImpl(main).read("C002").getLG());
    }

    /** The device's geocoder: for any spot the street set here, or no address while it is null. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        static String street;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, street);
            return street == null ? new ArrayList<>() : Arrays.asList(address);
        }
    }

    /** A finger pans the pin screen's map to the point and lifts: the camera rests there and the map tells the screen it moved. */
    private static void pan(double latitude, double longitude) throws Exception {
        // the stand-in's maps share one camera, so any of them moves the screen's
        new SupportMapFragment().getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 20)));
        AppDriver.idle();
        Object[] listener = null; // the screen's move listener, as the map was handed it last
        for (Object[] call : StandInMap.drawn) if (call[0].equals("IGoogleMapDelegate.setOnCameraMoveListener")) listener = (Object[]) call[1];
        for (Method set : IGoogleMapDelegate.class.getMethods()) {
            if (set.getName().equals("setOnCameraMoveListener")) set.getParameterTypes()[0].getDeclaredMethods()[0].invoke(listener[0]);
        }
        AppDriver.idle();
    }

    /** The Visit tab's "New customer" at a shop not yet served: the form filled, photos taken, types picked, saved under the next dummy number and sent. */
    @Test
    public void registerANewOutlet() throws Exception {
        File seed = Visit.seed("FGHARGA: GHARGA,KET", "FGHARGA: G1,Harga Umum", "FDISTRIK: KODE,KET", "FDISTRIK: DS1,Bandung",
                "GM_CUST_WILAYAH: WC_DISTRICT_ID,WC_WILAYAH_ID,WC_WILAYAH_DESC", "GM_CUST_WILAYAH: DS1,W02,Sukajadi Timur",
                "GM_CUST_RAYON: RC_DISTRICT_ID,RC_WILAYAH_ID,RC_RAYON_ID,RC_RAYON_DESC", "GM_CUST_RAYON: DS1,W02,R01,Pasar Sukajadi");
        for (String area : new String[]{"NOO_DISTRIK", "NOO_BEAT", "NOO_SUBBEAT"}) set(seed, "MFORM_CONFIG", area, "VISIBLE", "Y");
        set(seed, "MFORM_CONFIG", "NOO_OWNERSIG", "VISIBLE", "Y"); // the owner signs the form
        set(seed, "MFORM_CONFIG", "NOO_OWNERSIG", "MANDATORY", "Y");
        Activity main = dayStarted(-6.9000, 107.6200, seed);
        Visit.visitTab(main);
        AppDriver.tap(main.findViewById(R.id.floatingActionButton));
        AppDriver.tap(main.findViewById(R.id.fabNewCustomer));
        Visit.gpsAnswers();
        Activity form = AppDriver.follow(main);
        Visit.await(() -> form.findViewById(R.id.relativePhotoOutlet) != null);

        formPhoto(form, R.id.relativePhotoOutlet);
        AppDriver.type(form, R.id.edCustname, "Toko Baru Jaya");
        AppDriver.type(form, R.id.edCustadd1, "Jl. Sukajadi 5");
        AppDriver.type(form, R.id.edKelurahan, "CIPEDES");
        AppDriver.type(form, R.id.edKecamatan, "Sukajadi");
        AppDriver.type(form, R.id.edCity, "Bandung");
        AppDriver.type(form, R.id.edProvinsi, "Jawa Barat");
        pick(form, R.id.linearOutletType, "Warung");
        pick(form, R.id.linearPriceGroup, "Harga Umum");
        pick(form, R.id.linearDistrik, "Bandung");
        pick(form, R.id.linearBeat, "Timur", "Sukajadi Timur"); // the beat found by a part of its name
        pick(form, R.id.linearSubBeat, "Pasar Sukajadi");
        next(form);
        formPhoto(form, R.id.relativePhotoOwner);
        AppDriver.type(form, R.id.edOwnername, "Pak Dedi");
        AppDriver.type(form, R.id.edHP1, "081277770005");
        AppDriver.tap(form.findViewById(R.id.relativeSignature));
        Activity pad = AppDriver.follow(form);
        Visit.sign(pad);
        AppDriver.back(pad, form);
        routeAndSave(form, main); // "Save the new outlet?", "New customer ... has been created."

        String custno = "D" + new FParamDAOImpl(main).read().getTRANSDATE().replace("-", "") + "1"; // "D", the day, the dummy counter 0 plus one
        assertEquals("WR", new FCustmstDAOImpl(main).read(custno).getTYPEOUT());
        assertEquals("W02", new FCustmstDAOImpl(main).read(custno).getBEAT());
        assertEquals("R01", new FCustmstDAOImpl(main).read(custno).getSUBBEAT());
        assertEquals("1", new FParamDAOImpl(main).read().getDUMMYNO());
        Visit.await(() -> server.get().received("/api/v1/noo").stream().anyMatch(body -> body.contains("\"CUSTNO\":\"" + custno + "\"") && body.contains("Toko Baru Jaya")
                && body.contains("\"OWNERSIGNAME\":\"D01-S001-" + custno)));
    }

    /** The new-outlet sender: a new outlet goes up with its family card photo, and with the salesman's signature under his own file name. */
    @Test
    public void aNewOutletGoesUpWithItsFamilyCardPhotoAndTheSalesmansSignatureName() throws Exception {
        Activity main = AppDriver.signIn(server.get(), true);
        FCustmstModel outlet = new FCustmstDAOImpl(main).read("C002");
        outlet.setFLAGCUST("1");
        outlet.setFLAG_KIRIM("A");
        outlet.setFOTO_KK("C002_KK.jpg");
        outlet.setOWNER_SIG("C002_OWNERSIG.png");
        outlet.setSM_SIG("C002_SMSIG.png");
        new FCustmstDAOImpl(main).update(outlet);
        try (FileOutputStream out = new FileOutputStream(App.getImageFolder() + "C002_KK.jpg")) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        new NOOService().onStart(main);
        Visit.await(() -> !server.get().received("/api/v1/noo").isEmpty());
        String sent = server.get().received("/api/v1/noo").get(0);
        assertFalse("the family card photo goes up", sent.contains("\"FOTO_KK\":\"\""));
        assertTrue("the salesman's signature under its own name", sent.contains("\"SMSIGNAME\":\"C002_SMSIG.png\""));
    }

    /** The Visit tab's "Gift product" (menu M19 given by the back office): a new outlet entered, a carton of the giftable water given and saved; the van's stock goes down by it. */
    @Test
    public void giveAGiftToAnOutletOutsideAVisit() throws Exception {
        Activity main = dayStarted(-6.9000, 107.6200, "FMENU: M19,Gift Product,16,0,N,1,N,N");
        Activity outlet = newGiftOutlet(main);
        AppDriver.type(outlet, R.id.edCustname, "Kios Pak Ujang");
        AppDriver.type(outlet, R.id.edName, "Ujang");
        AppDriver.type(outlet, R.id.edPhoneNumber, "0812-5555-0001");
        AppDriver.type(outlet, R.id.edCity, "Bandung");
        AppDriver.tap(outlet.findViewById(R.id.btnSubmit));
        Visit.gpsAnswers();
        Activity detail = AppDriver.follow(outlet);
        AppDriver.tap(detail.findViewById(R.id.linearAdd));
        Activity products = AppDriver.follow(detail);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        assertEquals("only the giftable product", 1, list.getAdapter().getItemCount());
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.linearProduct));
        Activity qty = AppDriver.follow(products);
        AppDriver.type(qty, R.id.edUnit1, "1");
        AppDriver.tap(qty.findViewById(R.id.btnSave));
        AppDriver.back(qty, products);
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, detail);
        AppDriver.tap(AppDriver.rightIcon(detail));
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("saved and closed", detail.isFinishing());
        FGiftOutsideHModel gift = new FGiftOutsideHDAOImpl(main).readAll().get(0);
        assertEquals("Kios Pak Ujang", gift.getCUSTNAME());
        assertEquals("G" + new FParamDAOImpl(main).read().getTRANSDATE().replace("-", "") + "1", gift.getCUSTNO()); // "G", the day, the dummy counter 0 plus one
        assertEquals("ready to go up", "A", gift.getKIRIM());
        assertEquals("a carton of 24 given from the van's 240", 216, new FMasterDAOImpl(main).read("P004").getSTOCK(), 0);
    }

    /** A new outlet typed with the phone of an outlet already stored, the replace confirmed: the outlet keeps its number and the gift goes to it. */
    @Test
    public void anOutletReplacedByItsPhoneKeepsItsNumber() throws Exception {
        Activity main = dayStarted(-6.9000, 107.6200, "FMENU: M19,Gift Product,16,0,N,1,N,N");
        FMstGiftOutModel known = new FMstGiftOutModel();
        known.setCUSTNO("G202401017");
        known.setTELP("081255550001");
        new FMstGiftOutDAOImpl(main).insert(known);
        Activity outlet = newGiftOutlet(main);
        AppDriver.type(outlet, R.id.edCustname, "Kios Pak Ujang");
        AppDriver.type(outlet, R.id.edPhoneNumber, "0812-5555-0001");
        AppDriver.tap(outlet.findViewById(R.id.btnSubmit));
        Visit.gpsAnswers();
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Kios Pak Ujang", new FMstGiftOutDAOImpl(main).read("G202401017", "081255550001").getCUSTNAME());
        assertEquals("G202401017", new FGiftOutsideHDAOImpl(main).readAll().get(0).getCUSTNO());
    }

    /** From the Visit tab's gift button to the outlet list's create button: the new outlet's form. */
    private static Activity newGiftOutlet(Activity main) throws Exception {
        Visit.visitTab(main);
        AppDriver.tap(main.findViewById(R.id.floatingActionButton));
        AppDriver.tap(main.findViewById(R.id.fabGift));
        Activity gifts = AppDriver.follow(main);
        Activity choose = SellingVisit.addNew(gifts);
        AppDriver.tap(choose.findViewById(R.id.btnCreate));
        return AppDriver.follow(choose);
    }

    /** A finger drawn 400 px up the screen from the middle of the view, and held still before it lifts. */
    private static void dragUp(Activity screen, View from) {
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + (i == 5 ? 900 : 0),
                    i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y - 100 * Math.min(i, 4), 0));
        }
        AppDriver.idle();
    }

    /** The form's Next (Save on its last page); the next page shows. */
    private static void next(Activity form) {
        AppDriver.tap(form.findViewById(R.id.lyt_next));
        Visit.frames();
    }

    /** The customer form's route page (week 1, Monday), then Save, both its questions answered yes; the form hands back to the caller. */
    private static void routeAndSave(Activity form, Activity caller) throws Exception {
        next(form);
        AppDriver.tap(form.findViewById(R.id.chkWeek1));
        AppDriver.tap(form.findViewById(R.id.chkMonday));
        next(form);
        AppDriver.positive();
        AppDriver.positive();
        AppDriver.back(form, caller);
    }

    /** A pick list of the customer form: the field tapped, the row showing {@code text} chosen. */
    private static void pick(Activity form, int field, String text) throws Exception {
        pick(form, field, "", text);
    }

    /** A pick list of the customer form: the field tapped, {@code search} typed in the list's search box, the row showing {@code text} chosen. */
    private static void pick(Activity form, int field, String search, String text) throws Exception {
        AppDriver.tap(form.findViewById(field));
        Activity list = AppDriver.follow(form);
        Field box = SkyAppBar.class.getDeclaredField("edSearch");
        box.setAccessible(true);
        if (!search.isEmpty()) ((SkyEditText) box.get(list.findViewById(R.id.skyAppBar))).setText(search);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Visit.layOut(rows);
        for (int i = 0; i < rows.getChildCount() && !list.isFinishing(); i++) {
            View row = rows.getChildAt(i); // a row's tap target: the outlet type's, or the one named as the form's field
            if (Visit.text(row).contains(text)) AppDriver.tap(row.findViewById(row.findViewById(R.id.linearOutletType) != null ? R.id.linearOutletType : field));
        }
        assertTrue("no row showing " + text, list.isFinishing());
        AppDriver.back(list, form);
    }

    /** A photo slot of the customer form: its example shown first, then the camera. */
    private static void formPhoto(Activity form, int slot) throws Exception {
        AppDriver.tap(form.findViewById(slot));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnTakePicture));
        Visit.takePhoto(form);
    }

    /** The Visit tab's QR button, the customer's code in front of the camera: his visit starts. */
    @Test
    public void startAVisitByScanningTheCustomersQrCode() throws Exception {
        Activity main = dayStarted(-6.9175, 107.6090, "MOBILE_CONFIG: SLS_ONEKINO,1", "FMAP_QR: CUSTNO,QRCODE,ONEID", "FMAP_QR: C001,ORB-C001,ONE-C001");
        CameraQrActivityTest.putInFrontOfTheCamera("ORB-C001");

        Visit.visitTab(main);
        AppDriver.tap(main.findViewById(R.id.fabBarcode));
        Activity camera = AppDriver.follow(main);
        CameraActivityTest.allowAsked(camera);
        CameraActivityTest.cameraUp();
        AppDriver.tap(camera.findViewById(R.id.imgTakePicture));
        CameraActivityTest.waitFor("the code is read", camera::isFinishing);
        AppDriver.back(camera, main);
        AppDriver.positive(); // start the visit to C001
        Visit.gpsAnswers();
        assertEquals(ProfileActivity.class, AppDriver.follow(main).getClass());
        assertEquals("C001", new FParamDAOImpl(main).read().getACTCUST());
        assertTrue(new FMapQRTrxDAOImpl(main).isExist("ORB-C001"));
    }

    /** The radius rule: a kilometre off the shop the visit is refused. */
    @Test
    public void farFromTheShopTheVisitIsRefused() throws Exception {
        Activity main = dayStarted(-6.9265, 107.6090, WITHIN_100M);

        Visit.tapRow(Visit.visitTab(main), "C001");
        AppDriver.tap(Visit.sheet().findViewById(R.id.linearVisit));
        Visit.gpsAnswers();
        assertTrue(Visit.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1000.75"));
        assertFalse(new FCustcard1DAOImpl(main).exist("C001"));
    }
}
