/*
 * Robolectric tests that drive the app's background work: periodic WorkManager jobs started
 * through ServiceHelper, on-demand senders, incoming Firebase data messages, backups, the guard
 * service and the main screen's scheduling. A local EskaServer is started before every test and
 * stopped after it, and tests that simulate an outage replace it with a new instance on the same
 * data directory and port. Most tests seed pending rows through the app's DAOs with their
 * not-yet-sent flags, trigger a job, then poll with SignedIn.await until the server has recorded a
 * request on a path and the row carries its sent flag. Helpers release a unique periodic work's
 * next run through the WorkManager test driver, feed GPS positions through the shadow
 * LocationManager, and hand data messages straight to the messaging service.
 */
package com.solbetra.eskamobile.Worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Login.LoginActivity;
import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Activity.Synchronize.SynchronizeFirebaseActivity;
import com.solbetra.eskamobile.Activity.Validation.DeveloperModeActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.GPSNotActiveActivity;
import com.solbetra.eskamobile.Activity.WarningECActivity;
import com.solbetra.eskamobile.Activity.WarningSystem.WarningSystemFirebaseActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.DAOImpl.BlastMessageDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAgendaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockGudangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FAgendaModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.FVisitNoteModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.Service.EskaGuardService;
import com.solbetra.eskamobile.Service.RequestStockvanService;
import com.solbetra.eskamobile.Service.SendGiftRequestService;
import com.solbetra.eskamobile.Service.SendSampleRequestService;
import com.solbetra.eskamobile.Service.SendVisitAnalystService;
import com.solbetra.eskamobile.Service.UpdateStockService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import eskastub.EskaServer;
import eskastub.shadows.ShadowFirebaseInstanceId;
import me.pete.ocarinalibrary.helper.PhoneHelper;

/** The background jobs as the app schedules them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private EskaServer server;
    /**
     * Application context used to build every DAO and to reach system services, WorkManager and
     * the shadow application.
     */
    private Application app;

    /**
     * Runs before every test, so each one starts with its own freshly started server.
     */
    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The tests read App.getfParamModel() and expect salesman S001 and distributor D01 in file
        // names and push bodies, so they rely on the signed-in state prepared by this call.
        server = SignedIn.start();
    }

    @After
    public void stopServer() {
        // Stops the current server after every test, including one restarted mid-test.
        server.stop();
    }

    /** A transfer as the deposit screen saves it: its proof photo in the image folder, named in KODE_REKENING. */
    private void pendingDeposit(String transNo) throws Exception {
        // The photo name is the transfer number plus "-S001.jpg", e.g. "TB001-S001.jpg"; the
        // upload test looks for this same name in the server's files/image/reason folder.
        String photo = transNo + "-S001.jpg";
        // The path is built by plain string concatenation, so App.getImageFolder() must already
        // end with a separator for the file to land inside that folder.
        try (FileOutputStream out = new FileOutputStream(App.getImageFolder() + photo)) {
            // An 8x8 bitmap compressed to JPEG at quality 90 gives a small but valid image file
            // for the upload to carry.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FTransBankModel deposit = new FTransBankModel();
        deposit.setTRANSNO(transNo);
        deposit.setINVNO("INV0001");
        deposit.setCUSTNO("C001");
        // The amount matters in the cash-on-hand test: 800000 collected less this 200000 deposit
        // is 600000, which matches the "600" that test looks for.
        deposit.setNOMINAL(200000);
        // The row is linked to its photo only through this file name.
        deposit.setKODE_REKENING(photo);
        // FLAG "0" is the unsent state; tests expect "1" after a successful post, "2" after a
        // DEPOSIT push reconciles the row, and "0" again when the post fails or is answered with
        // an error.
        deposit.setFLAG("0");
        new FTransBankDAOImpl(app).insert(deposit);
    }

    private void pendingVisitNote() {
        // A visit note for C001 with FLAG_KIRIM "A", the pending value the upload test expects to
        // turn into "Y".
        FVisitNoteModel note = new FVisitNoteModel();
        note.setCUSTNO("C001");
        note.setNOTE_VISIT("Toko tutup jam 3");
        note.setFLAG_KIRIM("A");
        new FVisitNoteDAOImpl(app).insert(note);
    }

    /** An order taken at C001 in a finished visit, as the order screen and the visit's close leave it. */
    private void pendingOrder() {
        // The order header; the upload test later expects its STATUS_APPR to read "W".
        FOrderHModel order = new FOrderHModel();
        order.setORDERNO("ORD001");
        order.setCUSTNO("C001");
        new FOrderHDAOImpl(app).insert(order);
        FCustcardModel card = new FCustcardModel();
        card.setDOCNO("ORD001");
        card.setCUSTNO("C001");
        // KIRIM "A" on the customer card marks ORD001 as waiting to be sent; after the upload it
        // is expected to be "K".
        card.setKIRIM("A");
        new FCustcardDAOImpl(app).insert(card);
        // Closes the route visit at C001 so the order sits in a finished visit when the upload
        // runs.
        new FRuteDAOImpl(app).updateStVisitComplete("C001");
    }

    /** A return at C001, a new outlet and a not-buying reason at C002, as their screens leave them. */
    private void pendingReturnOutletAndReason() {
        FReturHModel ret = new FReturHModel();
        ret.setRETURNO("RET002");
        ret.setCUSTNO("C001");
        // Dated with the signed-in transaction date, so the return belongs to the current day.
        ret.setRETURDATE(App.getfParamModel().getTRANSDATE());
        ret.setKIRIM("A");
        new FReturHDAOImpl(app).insert(ret);
        FCustmstModel outlet = new FCustmstModel();
        outlet.setCUSTNO("NOO001");
        outlet.setCUSTNAME("Toko Baru");
        // FLAGCUST "1" with FLAG_KIRIM "A" is a new outlet not yet sent; the on-demand test
        // expects FLAGCUST "4" and FLAG_KIRIM "Y" once it has gone.
        outlet.setFLAGCUST("1");
        outlet.setFLAG_KIRIM("A");
        new FCustmstDAOImpl(app).insert(outlet);
        // The reason is another customer card row, told apart from the order card by its NOTEC
        // code and FLAG_TRX; sent, its KIRIM is expected to become "K".
        FCustcardModel reason = new FCustcardModel();
        reason.setDOCNO("RSN001");
        reason.setCUSTNO("C002");
        reason.setNOTEC("01");
        reason.setKIRIM("A");
        reason.setFLAG_TRX("P");
        new FCustcardDAOImpl(app).insert(reason);
    }

    private void dayStarted() {
        // A visit row with a start time; the GPS tests and the main-screen tests seed it before
        // starting their jobs.
        FVisitModel visit = new FVisitModel();
        visit.setTMGO("07:30:00");
        new FVisitDAOImpl(app).insert(visit);
    }

    /** The device's position as its GPS reports it, to whoever is listening. */
    private void positionAt(double latitude, double longitude) {
        // Both location permissions are granted so the app's location requests are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on globally and for the GPS provider, the provider the simulated
        // position comes from.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time so the position is a recent one.
        location.setTime(System.currentTimeMillis());
        // The shadow delivers the position to the listeners registered with this LocationManager.
        shadowOf(locationManager).simulateLocation(location);
        // Idling the main looper runs the listener callbacks queued on it, so the position has
        // been handled before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WorkInfo unique(String name) throws Exception {
        // get() blocks on the ListenableFuture until WorkManager has answered.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        // Returns null when nothing was ever enqueued under the name, otherwise the most recently
        // added WorkInfo; tests use the null check to see whether a job was scheduled.
        return infos.isEmpty() ? null : infos.get(infos.size() - 1);
    }

    private void nextPeriod(String name) throws Exception {
        // Marks the period as elapsed for that work id so the periodic worker runs again; the work
        // must already exist under the name, or unique returns null.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(unique(name).getId());
    }

    /** A data message as Firebase's messaging hands it to the app's messaging service. */
    private void push(String... pairs) {
        // The action the messaging library uses for a received message.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Arguments are key then value, so the count must be even; push("type", "GPS", "body",
        // "GPS ON") puts type=GPS and body=GPS ON as extras.
        for (int i = 0; i < pairs.length; i += 2)
            message.putExtra(pairs[i], pairs[i + 1]);
        // The service is created and handleIntent is called directly, the same entry point the
        // messaging library uses for a received message, so the app's own message handling runs
        // with these extras.
        Robolectric.buildService(NotificationFirebase.class).create().get().handleIntent(message);
    }

    /**
     * Four kinds of pending rows go out in one background pass; each of six endpoints must receive
     * one post, then every row must show its sent flag.
     */
    @Test
    public void thePeriodicUploadSendsPendingRowsAndMarksThemSent() throws Exception {
        pendingDeposit("TB001");
        pendingVisitNote();
        pendingOrder();
        pendingReturnOutletAndReason();

        // Runs the background send directly instead of waiting for a scheduled period.
        new ServiceHelper().onSendBackground();

        // The deposit, visit note, order, return, new outlet and reason each have their own path;
        // the wait is for exactly one post per path.
        for (String path : new String[]{"deposit", "sendVisitNote", "sendOrder", "sendReturn", "noo", "sendReason"})
            SignedIn.await(() -> server.received("/api/v1/" + path).size() == 1);
        // Expected flags after sending: deposit FLAG "0" to "1", visit note and new outlet "A" to
        // "Y", order card, return and reason "A" to "K".
        SignedIn.await(() -> new FTransBankDAOImpl(app).read("TB001", "INV0001").getFLAG().equals("1")
                && new FVisitNoteDAOImpl(app).read("C001").getFLAG_KIRIM().equals("Y")
                && new FCustcardDAOImpl(app).read("ORD001").getKIRIM().equals("K")
                && new FReturHDAOImpl(app).read("RET002", "C001").getKIRIM().equals("K")
                && new FCustmstDAOImpl(app).read("NOO001").getFLAG_KIRIM().equals("Y")
                && new FCustcardDAOImpl(app).read("RSN001").getKIRIM().equals("K"));
        // After the upload the order header's approval status reads "W".
        assertEquals("W", new FOrderHDAOImpl(app).read("ORD001").getSTATUS_APPR());
        // The photo named in KODE_REKENING arrives in the server's data directory under
        // files/image/reason with its name unchanged.
        assertTrue(new File(server.dataDir(), "files/image/reason/TB001-S001.jpg").isFile());
    }

    @Test
    public void aSendTheServerNeverGotStaysPendingAndGoesInTheNextPeriod() throws Exception {
        pendingDeposit("TB002");
        // With the server down the deposit post cannot connect.
        server.stop();
        new ServiceHelper().onSendBackground();
        // The row must still read FLAG "0" after the failed post, so a later period picks it up
        // again.
        SignedIn.await(() -> new FTransBankDAOImpl(app).read("TB002", "INV0001").getFLAG().equals("0"));

        // A new server on the same data directory and HTTP port, so the web address the app has
        // stored reaches it again.
        server = EskaServer.start(server.dataDir(), new File("stubs/seed"), server.httpPort(), 0);
        // Releases the next BACKGROUND_WORKER period; the work must already be enqueued under that
        // name for unique to return it.
        nextPeriod("BACKGROUND_WORKER");
        SignedIn.await(() -> new FTransBankDAOImpl(app).read("TB002", "INV0001").getFLAG().equals("1"));
        // Exactly one deposit post reached the restarted server, the one from the new period.
        assertEquals(1, server.received("/api/v1/deposit").size());
    }

    /** A visit's order line and reason saved again while their post is on its way keep the change and wait to be sent. */
    @Test
    public void aVisitRowChangedWhileItsPostIsOnItsWayKeepsTheChangeAndWaitsToBeSent() throws Exception {
        RptVisitAnHModel visit = new RptVisitAnHModel();
        visit.setID(1);
        visit.setCUSTNO("C001");
        visit.setFLAG_KIRIM("A");
        // Header, line and reason all start as pending "A" and share ID 1 with customer C001.
        new RptVisitAnHDAOImpl(app).insert(visit);
        RptVisitAnDModel line = new RptVisitAnDModel();
        line.setID(1);
        line.setID_HEADER(1);
        line.setCUSTNO("C001");
        line.setQTY(2);
        line.setFLAG_KIRIM("A");
        new RptVisitAnDDAOImpl(app).insert(line);
        RptVisitAnRModel reason = new RptVisitAnRModel();
        reason.setID(1);
        reason.setCUSTNO("C001");
        reason.setREASON_ID("B01");
        reason.setFLAG_KIRIM("A");
        new RptVisitAnRDAOImpl(app).insert(reason);

        // Starts the visit-analysis send directly rather than through ServiceHelper.
        new SendVisitAnalystService().onStart(app);
        // The answer waits on the main looper, which runs again only in SignedIn.await.
        for (int i = 0; i < 100 && server.received("/api/v1/sendVisitAnalyst").isEmpty(); i++)
            Thread.sleep(100);
        // Saved again as the order and reason screens save them: new values, to be sent ("B").
        line.setQTY(5);
        line.setFLAG_KIRIM("B");
        new RptVisitAnDDAOImpl(app).update(line);
        reason.setREASON_ID("B02");
        reason.setFLAG_KIRIM("B");
        new RptVisitAnRDAOImpl(app).update(reason);
        // Once the header reads "K" the server's answer has been applied on the device.
        SignedIn.await(() -> new RptVisitAnHDAOImpl(app).read(1).getFLAG_KIRIM().equals("K"));

        // The line keeps QTY 5 and flag "B" instead of taking the answer's "K", so its newer
        // values go out on a later send; the reason is checked the same way.
        assertEquals(5, new RptVisitAnDDAOImpl(app).readAll().get(0).getQTY());
        assertEquals("B", new RptVisitAnDDAOImpl(app).readAll().get(0).getFLAG_KIRIM());
        assertEquals("B02", new RptVisitAnRDAOImpl(app).readAll().get(0).getREASON_ID());
        assertEquals("B", new RptVisitAnRDAOImpl(app).readAll().get(0).getFLAG_KIRIM());
    }

    @Test
    public void gpsAuthenticatesFirstThenReportsThePositionWithTheKey() throws Exception {
        // Opens the day before the GPS job is scheduled.
        dayStarted();
        new ServiceHelper().onGPS();
        // The first period has no key yet, so it authenticates at /mob/auth and stores the key
        // under registry APIKEY; the wait ends when that value is not empty.
        SignedIn.await(() -> !new RegistryDAOImpl(app).read("APIKEY").getVALUE().isEmpty());
        assertEquals(1, server.received("/mob/auth").size());

        // The second period reports the position; at -6.2, 106.8 the body carries "LA":"-6.2".
        nextPeriod("GPS_WORKER");
        positionAt(-6.2, 106.8);
        SignedIn.await(() -> server.received("/mob/v1/gps").size() == 1);
        assertTrue(server.received("/mob/v1/gps").get(0).contains("\"LA\":\"-6.2\""));
    }

    @Test
    public void withoutAMobileApiGpsGoesToTheMainApiUnauthenticated() throws Exception {
        // Removing WEBADD_API from MOBILE_CONFIG leaves no mobile API address; the report then
        // goes to /api/v1/gps and /mob/auth gets no request.
        VariableConfig.getDatabase(app).getWritableDatabase().delete("MOBILE_CONFIG", "PARAMETER = ?", new String[]{"WEBADD_API"});
        dayStarted();
        new ServiceHelper().onGPS();
        positionAt(-6.2, 106.8);
        SignedIn.await(() -> server.received("/api/v1/gps").size() == 1);
        assertTrue(server.received("/mob/auth").isEmpty());
    }

    @Test
    public void aKeyTheServerNoLongerKnowsIsDroppedAndTheNextPeriodAuthenticatesAgain() throws Exception {
        dayStarted();
        // A key stored before the job runs, one the server does not know.
        SignedIn.registry("APIKEY", "a-key-from-yesterday");
        new ServiceHelper().onGPS();
        positionAt(-6.2, 106.8);
        // The report with that key fails and the app clears APIKEY to an empty value.
        SignedIn.await(() -> new RegistryDAOImpl(app).read("APIKEY").getVALUE().isEmpty());

        // The next period finds no key and authenticates once.
        nextPeriod("GPS_WORKER");
        SignedIn.await(() -> !new RegistryDAOImpl(app).read("APIKEY").getVALUE().isEmpty());
        assertEquals(1, server.received("/mob/auth").size());
    }

    @Test
    public void theRuntimeLogGetsALineAndMarksIdleWithinTheRadius() throws Exception {
        // The last tracked point, as IdleReceiver stores it (nothing in the app broadcasts to it).
        SignedIn.registry("TRACK_LA", "-6.2");
        // The stored tracked point equals the position given below, a distance of 0, so the new
        // point falls inside any idle radius.
        SignedIn.registry("TRACK_LG", "106.8");
        // Starts the runtime GPS log job.
        new ServiceHelper().onGPSLogRuntime();
        positionAt(-6.2, 106.8);

        // Log file name: GPS_, distributor D01, salesman S001, then the transaction date with
        // dashes removed, so yyyy-MM-dd becomes yyyyMMdd.
        File log = new File(App.getLogsFolder(), "GPS_D01_S001_" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".txt");
        String line = new String(Files.readAllBytes(log.toPath())).trim();
        // One pipe-separated line: latitude -6.2, longitude 106.8, an empty field, a number, three
        // "Y" fields, then the transaction date.
        assertTrue(line, line.matches(".*\\|-6\\.2\\|106\\.8\\|\\|\\d+\\|Y\\|Y\\|Y\\|" + App.getfParamModel().getTRANSDATE()));
    }

    @Test
    public void onAFreshInstallTheFirstFixIsTrackedAndTheNextThereIsIdle() throws Exception {
        // No TRACK_LA or TRACK_LG is stored here, as on a fresh install.
        new ServiceHelper().onGPSLogRuntime();
        positionAt(-6.2, 106.8);
        // A second period with the same position produces a second line.
        nextPeriod("GPS_LOG_WORKER");
        positionAt(-6.2, 106.8);

        File log = new File(App.getLogsFolder(), "GPS_D01_S001_" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".txt");
        List<String> lines = Files.readAllLines(log.toPath());
        // Exactly two lines, one per period.
        assertEquals(2, lines.size());
        // The second line ends with "Y" before the date, because the second position equals the
        // point tracked by the first.
        assertTrue(lines.get(1), lines.get(1).endsWith("|Y|" + App.getfParamModel().getTRANSDATE()));
    }

    @Test
    public void gpsOnStartsLiveTrackingAndGpsOffStopsIt() throws Exception {
        // "GPS ON" starts live tracking; the next position is posted to /api/v1/setSR.
        push("type", "GPS", "slsno", "S001", "body", "GPS ON");
        positionAt(-6.21, 106.81);
        SignedIn.await(() -> server.received("/api/v1/setSR").size() == 1);
        assertTrue(server.received("/api/v1/setSR").get(0).contains("\"LA\":\"-6.21\""));

        push("type", "GPS", "slsno", "S001", "body", "GPS OFF");
        // Checked right after the push with no wait: "GPS OFF" cancels the TRACKER_WORKER unique
        // work while the message is handled.
        assertEquals(WorkInfo.State.CANCELLED, unique("TRACKER_WORKER").getState());
    }

    @Test
    public void pushMessagesDoWhatTheirTypeSays() throws Exception {
        pendingDeposit("TB003");
        // A MESSAGE push is stored in the blast message table.
        push("type", "MESSAGE", "slsno", "S001", "title", "Info", "body", "Rapat jam 4");
        // A DEPOSIT push with RECONSILE "Y" sets TB003's FLAG to "2".
        push("type", "DEPOSIT", "slsno", "S001", "body", "{\"FTRANSBANK\":{\"TRANSNO\":\"TB003\",\"INVNO\":\"INV0001\",\"RECONSILE\":\"Y\"}}");
        // A QUERY push runs its body as SQL on the device database, here deleting product P004's
        // warehouse stock.
        push("type", "QUERY", "slsno", "S001", "body", "DELETE FROM FSTOCKGUDANG WHERE PCODE = 'P004'");
        // A BACKORDER push posts the listed back orders to /api/v1/backOrder.
        push("type", "BACKORDER", "slsno", "S001", "body", "{\"FBO\":[\"SFA-D01-1\"]}");

        // These three checks run without waiting, so those pushes finish their work before
        // handleIntent returns.
        assertEquals("Rapat jam 4", new BlastMessageDAOImpl(app).readAll().get(0).getMESSAGE());
        assertEquals("2", new FTransBankDAOImpl(app).read("TB003", "INV0001").getFLAG());
        assertFalse(new FStockGudangDAOImpl(app).exist("P004"));
        SignedIn.await(() -> server.received("/api/v1/backOrder").size() == 1);

        // DELETEDB removes ESKA.db from the root database folder, checked at once.
        push("type", "DELETEDB", "slsno", "S001");
        assertFalse(new File(App.getRootDbFolder(), "ESKA.db").exists());
        // A SYNC push carrying this device's IMEI opens the synchronize screen.
        push("type", "SYNC", "imei", PhoneHelper.getIMEI(app), "server", "Public Server", "slsno", "S001", "distid", "D01", "clientid", "CL01");
        awaitStarted(SynchronizeFirebaseActivity.class);
    }

    @Test
    public void pushesOpenScreensFetchAndChangeSettings() throws Exception {
        // Each screen push is awaited before the next, because awaitStarted drains the
        // started-activity queue.
        push("type", "SPV_REVIEW", "slsno", "S001", "title", "Review", "body", "Kunjungan kurang");
        awaitStarted(WarningECActivity.class);
        push("type", "ALERT_SYSTEM", "slsno", "S001", "title", "Alert", "body", "Jam kerja");
        awaitStarted(WarningSystemFirebaseActivity.class);
        // With CODE 3 the GPS row of the mobile services table ends up inactive ("N").
        push("type", "SERVICE_SETTING", "slsno", "S001", "body", "{\"CODE\":3}");
        assertEquals("N", new MobileServiceDAOImpl(app).read(MobileServiceEnum.GPS).getACTIVE());
        // A REGISTRY push writes each PARAMETER/VALUE pair into the registry.
        push("type", "REGISTRY", "body", "{\"REGISTRY\":[{\"PARAMETER\":\"SERVICE_ONLINE\",\"VALUE\":\"Y\"}]}");
        assertEquals("Y", new RegistryDAOImpl(app).read("SERVICE_ONLINE").getVALUE());
        // An empty type posts a plain notification; the count of exactly 1 also shows that none of
        // the earlier pushes in this test posted one.
        push("type", "", "title", "EskaMobile", "body", "Selamat pagi");
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        String today = App.getfParamModel().getTRANSDATE();
        FSwapHModel swap = new FSwapHModel();
        swap.setDOCNO("SW001");
        swap.setCUSTNO("C001");
        swap.setCREATEDATE(today);
        // A swap for today, whose status the SWAPSTATUS push below changes.
        new FSwapHDAOImpl(app).insert(swap);
        // SWAPSTATUS fetches from /api/v1/getSwapApproval and leaves FLAG "A" on SW001.
        push("type", "SWAPSTATUS", "body", "{\"DOCNO\":\"SW001\",\"CREATEDATE\":\"" + today + "\",\"APPROVEDATE\":\"" + today + "\",\"FLAG\":\"A\"}");
        // TOPPINGUP with an empty ORDERNO fetches from /api/v1/getToppingup.
        push("type", "TOPPINGUP", "slsno", "S001", "body", "{\"ORDERDATE\":\"" + today + "\",\"FORDERH\":{\"ORDERNO\":\"\"}}");
        SignedIn.await(() -> server.received("/api/v1/getSwapApproval").size() == 1 && server.received("/api/v1/getToppingup").size() == 1);
        assertEquals("A", new FSwapHDAOImpl(app).read("SW001").getFLAG());

        // GETLASTGPS waits for a position, then posts it to /api/v1/getlastGPS.
        push("type", "GETLASTGPS", "slsno", "S001");
        positionAt(-6.2, 106.8);
        SignedIn.await(() -> server.received("/api/v1/getlastGPS").size() == 1);
    }

    @Test
    public void approvalPushesMarkTheDocumentAndFetchTheApprovedLines() throws Exception {
        String today = App.getfParamModel().getTRANSDATE();
        FOrderHModel order = new FOrderHModel();
        order.setORDERNO("ORD002");
        order.setCUSTNO("C001");
        order.setORDERDATE(today);
        new FOrderHDAOImpl(app).insert(order);
        FReturHModel ret = new FReturHModel();
        ret.setRETURNO("RET001");
        ret.setCUSTNO("C001");
        ret.setMODIFIED(today + " 10:00:00");
        new FReturHDAOImpl(app).insert(ret);
        FStockvanHModel load = new FStockvanHModel();
        load.setTGL_STOCK(today);
        load.setDOCNO("RS001");
        load.setSTATUS("P");
        // A van load for today with STATUS "P", which the LOADINGSTOCKVAN push below changes.
        new FStockvanHDAOImpl(app).insert(load);

        FJualHModel canvas = new FJualHModel();
        canvas.setORDERNO("CV001");
        canvas.setCUSTNO("C001");
        canvas.setORDERDATE(today);
        canvas.setMODIFIED(today + " 11:00:00");
        // The canvas sale waits for approval ("W") before its push arrives.
        canvas.setSTATUS_APPR("W");
        new FJualHDAOImpl(app).insert(canvas);

        // DATETIME carries the same value as the canvas row's MODIFIED; the return approval below
        // does the same with the return's MODIFIED.
        push("type", "CANVASAPPROVAL", "body", "{\"SLSNO\":\"S001\",\"CUSTNO\":\"C001\",\"ORDERNO\":\"CV001\",\"DATETIME\":\"" + today + " 11:00:00\",\"STATUS_APPR\":\"A\"}");
        push("type", "TAKINGORDER", "title", "Order", "body", "{\"ORDERNO\":\"ORD002\",\"ORDERDATE\":\"" + today + "\",\"CUSTNO\":\"C001\",\"STATUS_APPR\":\"R\"}");
        push("type", "RETURNAPPROVAL", "body", "{\"SLSNO\":\"S001\",\"CUSTNO\":\"C001\",\"RETURNO\":\"RET001\",\"DATETIME\":\"" + today + " 10:00:00\",\"STATUS_APPR\":\"A\"}");

        // The order takes "R", the return and canvas take "A", and the canvas also gets an
        // APPROVEDATE.
        assertEquals("R", new FOrderHDAOImpl(app).read("ORD002").getSTATUS_APPR());
        assertEquals("A", new FReturHDAOImpl(app).read("RET001", "C001").getSTATUS_APPR());
        assertEquals("A", new FJualHDAOImpl(app).read("CV001").getSTATUS_APPR());
        assertFalse(new FJualHDAOImpl(app).read("CV001").getAPPROVEDATE().isEmpty());
        // LOADINGSTOCKVAN sets RS001's STATUS to "C", checked without waiting.
        push("type", "LOADINGSTOCKVAN", "title", "Stock van", "body", "{\"FSTOCKVANH\":{\"TGL_STOCK\":\"" + today + "\",\"DOCNO\":\"RS001\",\"STATUS\":\"C\",\"FLAG\":\"C\"}}");
        assertEquals("C", new FStockvanHDAOImpl(app).read("RS001", today).getSTATUS());
        // The return approval and the stock van push also fetch their lines, from
        // /api/v1/getReturn and /api/v1/getStockvan.
        SignedIn.await(() -> server.received("/api/v1/getReturn").size() == 1 && server.received("/api/v1/getStockvan").size() == 1);
    }

    @Test
    public void theTokenIsRegisteredAndMarkedDone() throws Exception {
        // The token comes from the system property under ShadowFirebaseInstanceId.TOKEN_PROPERTY;
        // clearing it in finally keeps it from leaking into later tests.
        System.setProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY, "token-of-this-install");
        try {
            new ServiceHelper().onSendBackground();
            // TOKEN_UPDATE reads "Y" once the token has been registered.
            SignedIn.await(() -> new RegistryDAOImpl(app).read("TOKEN_UPDATE").getVALUE().equals("Y"));
        } finally {
            System.clearProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY);
        }
        assertEquals(1, server.received("/api/v1/firebase").size());
        // The single post to /api/v1/firebase carries the token in its TOKEN field.
        assertTrue(server.received("/api/v1/firebase").get(0).contains("\"TOKEN\":\"token-of-this-install\""));
    }

    @Test
    public void theBackupTextAndTheDatabaseCopyHoldTheDaysRecords() throws Exception {
        pendingDeposit("TB004");
        // The text backup goes to the tmp folder as D01_S001_ followed by the date without dashes.
        new ServiceHelper().onCreateBackup();

        File text = new File(App.getTmpFolder(), "D01_S001_" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".txt");
        assertTrue(new String(Files.readAllBytes(text.toPath())).contains("TB004"));

        // Copies the database into the backup folder; the copy is opened read-only and must hold
        // TB004's row.
        DatabaseHelper.backup();
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(App.getBackupFolder() + "ESKA.db", null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = copy.rawQuery("SELECT * FROM FTRANS_BANK WHERE TRANSNO = ?", new String[]{"TB004"})) {
            assertEquals(1, row.getCount());
        } finally {
            // Closed in finally so the copy's handle is released even when the count check fails.
            copy.close();
        }
    }

    @Test
    public void onDemandSendersSendWhatTheirNamesSay() throws Exception {
        pendingDeposit("TB005");
        pendingVisitNote();
        FAgendaModel agenda = new FAgendaModel();
        agenda.setTITLE("Rapat area");
        agenda.setSTATUS("A");
        new FAgendaDAOImpl(app).insert(agenda);
        FVisitModel day = new FVisitModel();
        day.setTMGO("07:30:00");
        // FLAG_START "A" marks the day's start as waiting to be sent; onSendStatusSales is
        // expected to post it to /api/v1/setVisit and set "K".
        day.setFLAG_START("A");
        new FVisitDAOImpl(app).insert(day);

        // Four senders start back to back and are awaited together, each on its own endpoint.
        new ServiceHelper().onSendDeposit();
        new ServiceHelper().onSendTransaction();
        new ServiceHelper().onSendAgenda();
        new ServiceHelper().onSendStatusSales();

        SignedIn.await(() -> server.received("/api/v1/deposit").size() == 1 && server.received("/api/v1/sendVisitNote").size() == 1
                && server.received("/api/v1/sendAgenda").size() == 1 && server.received("/api/v1/setVisit").size() == 1);
        SignedIn.await(() -> new FVisitDAOImpl(app).read().getFLAG_START().equals("K"));
    }

    private interface Step {
        /**
         * Like Runnable but allowed to throw checked exceptions, so seeding and calls can use code
         * that throws.
         */
        void run() throws Exception;
    }

    /** One on-demand sender: its pending row, the ServiceHelper call the app makes, then the server's copy and the row as its service marks it. */
    private void sends(Step pending, Step call, String path, Callable<Boolean> marked) throws Exception {
        // Seed, call, wait for the post, then wait for the mark; because each call waits for its
        // post, the next sender in a chain starts from a settled server.
        pending.run();
        call.run();
        // Every sender is expected to post exactly once to its own path.
        SignedIn.await(() -> server.received("/api/v1/" + path).size() == 1);
        SignedIn.await(marked);
    }

    private void invoice(String invno, String flagVerifikasiBack, String flag) {
        // A verified invoice for C001; flagVerifikasiBack and flag choose which sender picks it
        // up: "N" with "A" for the verify sender, "Y" with "R" for the return invoice sender.
        FPiutangModel invoice = new FPiutangModel();
        invoice.setCUSTNO("C001");
        invoice.setINVNO(invno);
        invoice.setINV_TYPE("INV");
        invoice.setFLAG_VERIFIKASI("Y");
        invoice.setFLAG_VERIFIKASI_BACK(flagVerifikasiBack);
        invoice.setFLAG(flag);
        new FPiutangDAOImpl(app).insert(invoice);
    }

    private void vanLoad(String docno, String status) {
        // Dated with today's transaction date; the status decides the sender, "R" for the stock
        // van request and "S" for onSendGR.
        FStockvanHModel load = new FStockvanHModel();
        load.setTGL_STOCK(App.getfParamModel().getTRANSDATE());
        load.setDOCNO(docno);
        load.setSTATUS(status);
        new FStockvanHDAOImpl(app).insert(load);
    }

    private String vanLoadStatus(String docno) {
        // Reads by document number and today's date, the same key vanLoad writes.
        return new FStockvanHDAOImpl(app).read(docno, App.getfParamModel().getTRANSDATE()).getSTATUS();
    }

    private boolean notified(String text) {
        // Scans every notification posted so far.
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text))
                return true;
        // String.valueOf turns a missing text into "null", so notifications without text are
        // skipped instead of throwing.
        return false;
    }

    @Test
    public void eachOtherOnDemandSenderSendsItsPendingRowAndMarksIt() throws Exception {
        // Each sends call below seeds one row, runs its ServiceHelper sender, then waits for its
        // post and its mark.
        String today = App.getfParamModel().getTRANSDATE();
        ServiceHelper helper = new ServiceHelper();
        sends(() -> {
            FCustmstModel outlet = new FCustmstModel();
            outlet.setCUSTNO("NOO002");
            outlet.setFLAGCUST("1");
            outlet.setFLAG_KIRIM("A");
            new FCustmstDAOImpl(app).insert(outlet);
        }, helper::onSendNOO, "noo", () -> new FCustmstDAOImpl(app).read("NOO002").getFLAG_KIRIM().equals("Y")
                && new FCustmstDAOImpl(app).read("NOO002").getFLAGCUST().equals("4"));
        sends(() -> invoice("INV0101", "N", "A"), helper::onSendInvVerify, "sendInvVerify",
                () -> new FPiutangDAOImpl(app).read("INV0101").getFLAG().equals("K"));
        sends(() -> invoice("INV0102", "Y", "R"), helper::onSendReturnInvoice, "sendReturnInvoice",
                () -> new FPiutangDAOImpl(app).read("INV0102").getFLAG().equals("K"));
        // The stock van request goes from "R" to "K", the goods receipt from "S" to "G".
        sends(() -> vanLoad("RS010", "R"), helper::onSendRequestStockvan, "requestStockvan", () -> vanLoadStatus("RS010").equals("K"));
        sends(() -> vanLoad("GR010", "S"), helper::onSendGR, "sendGR", () -> vanLoadStatus("GR010").equals("G"));
        sends(() -> {
            FUnloadingHModel unloading = new FUnloadingHModel();
            unloading.setTGL_STOCK(today);
            unloading.setDOCNO("UL010");
            unloading.setFLAG("A");
            new FUnloadingHDAOImpl(app).insert(unloading);
        }, helper::onSendUnloading, "unloading", () -> new FUnloadingHDAOImpl(app).readAll().get(0).getFLAG().equals("K"));
        sends(() -> {
            FReturHModel ret = new FReturHModel();
            ret.setRETURNO("RET010");
            ret.setCUSTNO("C001");
            ret.setRETURDATE(today);
            ret.setSTATUS_APPR("P");
            new FReturHDAOImpl(app).insert(ret);
            FReturDModel line = new FReturDModel();
            line.setRETURNO("RET010");
            line.setPCODE("P001");
            new FReturDDAOImpl(app).insert(line);
        }, helper::onSendReturnApproval, "sendReturnApprov", () -> new FReturHDAOImpl(app).read("RET010", "C001").getSTATUS_APPR().equals("W"));
        sends(() -> {
            FJualHModel canvas = new FJualHModel();
            canvas.setORDERNO("CV010");
            canvas.setCUSTNO("C001");
            canvas.setORDERDATE(today);
            canvas.setSTATUS_APPR("P");
            new FJualHDAOImpl(app).insert(canvas);
        }, helper::onSendCanvasApproval, "sendCanvasAppr", () -> new FJualHDAOImpl(app).read("CV010").getSTATUS_APPR().equals("W"));
        // The approval fetches that GIFTSTATUS and SAMPLESTATUS pushes start, for requests the detail screens sent; the push body is the worker's input.
        String status = "\",\"CREATEDATE\":\"" + today + "\",\"FLAG\":\"A\"}";
        // Declared outside the lambdas so the mark check can read the detail line by its header.
        FGiftProductHModel gift = new FGiftProductHModel();
        FSampleProductHModel sample = new FSampleProductHModel();
        sends(() -> {
            gift.setDOCNO("GF010");
            gift.setCUSTNO("C001");
            gift.setSLSNO("S001");
            gift.setCREATEDATE(today);
            new FGiftProductHDAOImpl(app).insert(gift);
            FGiftProductDModel line = new FGiftProductDModel();
            line.setDOCNO("GF010");
            line.setCUSTNO("C001");
            line.setSLSNO("S001");
            line.setPCODE("P001");
            line.setQTY(2);
            new FGiftProductDDAOImpl(app).insert(line);
            // The request is sent and awaited first, so the approval fetch concerns a request the
            // server already holds.
            new SendGiftRequestService().onStart(app, gift, () -> {});
            SignedIn.await(() -> server.received("/api/v1/sendGiftRequest").size() == 1);
        }, () -> helper.onGetGift("{\"DOCNO\":\"GF010" + status), "getGiftApproval",
                () -> new FGiftProductDDAOImpl(app).read(gift, "P001").getFLAG().equals("A") && notified("GF010 has been processed"));
        sends(() -> {
            sample.setDOCNO("SP010");
            sample.setCUSTNO("C001");
            sample.setSLSNO("S001");
            sample.setCREATEDATE(today);
            new FSampleProductHDAOImpl(app).insert(sample);
            FSampleProductDModel line = new FSampleProductDModel();
            line.setDOCNO("SP010");
            line.setCUSTNO("C001");
            line.setSLSNO("S001");
            line.setPCODE("P002");
            line.setQTY(2);
            new FSampleProductDDAOImpl(app).insert(line);
            new SendSampleRequestService().onStart(app, sample, () -> {});
            SignedIn.await(() -> server.received("/api/v1/sendSampleRequest").size() == 1);
        }, () -> helper.onGetSample("{\"DOCNO\":\"SP010" + status), "getSampleApproval",
                () -> new FSampleProductDDAOImpl(app).read(sample, "P002").getFLAG().equals("A") && notified("SP010 has been processed"));
    }

    /** A return invoice the server never got waits again and goes with the next send. */
    @Test
    public void aReturnInvoiceTheServerNeverGotIsSentWithTheNextSend() throws Exception {
        // A return invoice ("Y", "R") sent while the server is down.
        invoice("INV0103", "Y", "R");
        server.stop();
        new ServiceHelper().onSendReturnInvoice();
        // The failed send leaves FLAG "R", so the row is picked up again.
        SignedIn.await(() -> new FPiutangDAOImpl(app).read("INV0103").getFLAG().equals("R"));

        server = EskaServer.start(server.dataDir(), new File("stubs/seed"), server.httpPort(), 0);
        new ServiceHelper().onSendReturnInvoice();
        // After the restart the next send marks it "K".
        SignedIn.await(() -> new FPiutangDAOImpl(app).read("INV0103").getFLAG().equals("K"));
        // Only one post arrived, because the first never reached any server.
        assertEquals(1, server.received("/api/v1/sendReturnInvoice").size());
    }

    /** A deposit the server answers with an error status (404 at an address it does not serve) stays pending. */
    @Test
    public void aDepositTheServerAnswersWithAnErrorStaysPending() throws Exception {
        pendingDeposit("TB007");
        // The stored web address gets "/old" appended, so the deposit goes to /old/api/v1/deposit.
        new FParamDAOImpl(app).updateWedadd(server.webadd() + "/old");
        new ServiceHelper().onSendDeposit();
        // Waits until the request has been recorded and the row is not "3".
        SignedIn.await(() -> server.received("/old/api/v1/deposit").size() == 1
                && !new FTransBankDAOImpl(app).read("TB007", "INV0001").getFLAG().equals("3"));
        // The error answer leaves the deposit at FLAG "0", pending again.
        assertEquals("0", new FTransBankDAOImpl(app).read("TB007", "INV0001").getFLAG());
    }

    /** A return of two products waiting for approval is asked for once, not once for each of its lines; approved, both lines come back. */
    @Test
    public void aReturnOfTwoLinesIsSentForApprovalOnce() throws Exception {
        FReturHModel ret = new FReturHModel();
        ret.setRETURNO("RET011");
        ret.setCUSTNO("C001");
        ret.setRETURDATE(App.getfParamModel().getTRANSDATE());
        ret.setSTATUS_APPR("P");
        new FReturHDAOImpl(app).insert(ret);
        // Two lines, P001 and P003, under one return header.
        for (String pcode : new String[]{"P001", "P003"}) {
            FReturDModel line = new FReturDModel();
            line.setRETURNO("RET011");
            line.setPCODE(pcode);
            new FReturDDAOImpl(app).insert(line);
        }

        new ServiceHelper().onSendReturnApproval();
        // The header reads "W" once the request has been answered.
        SignedIn.await(() -> new FReturHDAOImpl(app).read("RET011", "C001").getSTATUS_APPR().equals("W"));
        // Time for a second request, had one gone out.
        Thread.sleep(2000);
        // Runs anything still queued on the main looper before counting requests.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.received("/api/v1/sendReturnApprov").size());
        // The single request carries both lines, including P003.
        assertTrue(server.received("/api/v1/sendReturnApprov").get(0).contains("\"PCODE\":\"P003\""));

        // Approved, with the lines no longer on the device: both lines the back office sends back are stored.
        new FReturDDAOImpl(app).deleteByReturno("RET011");
        // DATETIME is empty here, unlike the earlier approval test.
        push("type", "RETURNAPPROVAL", "body", "{\"SLSNO\":\"S001\",\"CUSTNO\":\"C001\",\"RETURNO\":\"RET011\",\"DATETIME\":\"\",\"STATUS_APPR\":\"A\"}");
        SignedIn.await(() -> !new FReturDDAOImpl(app).readAll("RET011").isEmpty());
        // Exactly two lines come back, one for each product.
        assertEquals(2, new FReturDDAOImpl(app).readAll("RET011").size());
    }

    /** A van stock request run with nothing waiting still tells its caller that it has finished. */
    @Test
    public void aVanStockRequestRunWithNothingToSendReportsItsEnd() throws Exception {
        // A one-element array so the lambda can write the result.
        boolean[] finished = {false};
        new RequestStockvanService().onStart(app, () -> finished[0] = true);
        // Checked without waiting: with nothing pending the end callback has run before onStart
        // returns.
        assertTrue(finished[0]);
    }

    @Test
    public void updateStockReplacesTheWarehouseStock() throws Exception {
        // Emptying the warehouse stock first means P001's value can only come from the update.
        new FStockGudangDAOImpl(app).delete();
        // The service is started from a real screen, here the login screen.
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        boolean[] finished = {false};
        new UpdateStockService().onStart(screen, () -> finished[0] = true);
        // Each poll idles the main looper so callbacks posted to it can run.
        SignedIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return finished[0];
        });
        // P001's STOCK is compared as a floating value with a 0.001 tolerance.
        assertEquals(480, new FStockGudangDAOImpl(app).read("P001").getSTOCK(), 0.001);
        assertEquals(1, server.received("/api/v1/updateStock").size());
    }

    /** Waits for the app to start a screen of the given class, from whichever thread it starts it. */
    private void awaitStarted(Class<? extends Activity> type) throws Exception {
        // Each poll drains the started-activity queue; intents for other screens are discarded, so
        // a screen started earlier and not awaited is lost.
        SignedIn.await(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
                if (next.getComponent().getClassName().equals(type.getName()))
                    return true;
            return false;
        });
    }

    @Test
    public void theGuardOpensTheValidationScreenForEachCause() throws Exception {
        // All four guard checks are switched on before the guard starts.
        App.setGuardDeveloperOption(true);
        App.setGuardGPS(true);
        App.setGuardTimeZone(true);
        App.setGuardMockLocation(true);
        // A login screen is open while the guard runs.
        Robolectric.buildActivity(LoginActivity.class).setup();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        // Location is off when the guard starts, so the first screen it opens is the GPS one.
        ServiceController<EskaGuardService> guard = Robolectric.buildService(EskaGuardService.class).create().startCommand(0, 1);
        try {
            awaitStarted(GPSNotActiveActivity.class);

            // Location on, automatic time and zone on, and developer settings on, so the
            // developer-mode screen is the one left to open.
            shadowOf(locationManager).setLocationEnabled(true);
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
            awaitStarted(DeveloperModeActiveActivity.class);
        } finally {
            // Destroyed in finally so the guard stops even when a wait fails.
            guard.destroy();
        }
    }

    @Test
    public void theMainScreenStartsTheGuardAndSchedulesTheOpenDaysJobs() throws Exception {
        // The day has started before the main screen opens.
        dayStarted();
        AppDriver.open(MainActivity.class, new Intent(app, MainActivity.class));
        // Each poll idles the app until BACKGROUND_WORKER has been enqueued.
        SignedIn.await(() -> {
            AppDriver.idle();
            return unique("BACKGROUND_WORKER") != null;
        });
        // The GPS and GPS log jobs are enqueued as well.
        assertTrue(unique("GPS_WORKER") != null && unique("GPS_LOG_WORKER") != null);
        // The first service started is the guard.
        assertEquals(EskaGuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theMainScreenRemindsOfCashOnHandFromTheDepositRule() throws Exception {
        // A deposit rule of 500000 in MOBILE_CONFIG.
        ContentValues rule = new ContentValues();
        rule.put("PARAMETER", "DEPOSIT_AMOUNTRULE");
        rule.put("NILAI", "500000");
        VariableConfig.getDatabase(app).getWritableDatabase().insert("MOBILE_CONFIG", null, rule);
        FArModel payment = new FArModel();
        payment.setINVNO("INV0001");
        payment.setCUSTNO("C001");
        // 800000 collected in cash; with TB006's 200000 deposited, 600000 is on hand, above the
        // 500000 rule.
        payment.setCASTAMOUNT(800000);
        new FArDAOImpl(app).insert(payment);
        pendingDeposit("TB006");

        AppDriver.open(MainActivity.class, new Intent(app, MainActivity.class));
        SignedIn.await(() -> {
            AppDriver.idle();
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
        });
        String content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        // The reminder dialog's text contains "600", matching 800000 less 200000.
        assertTrue(content, content.contains("600"));
    }
}
