package com.solbetra.eskamobile.Fragment.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.Absent.AbsentActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivityTest;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.MainActivity;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eskastub.shadows.ShadowImageCapture;

/** The salesman's day from the Home cards of the main screen, signed in from a fresh install. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * The stand-in server on the seed, its salesman row given the extra settings (FPARAM column=value)
     * and the extra rows (TABLE:csv line, in place of the row with the same first cell; the first line of a new
     * table names its columns; TABLE::lines in place of the whole table) the back office sets for him; the phone at the office (-6.2, 106.8) with a camera.
     */
    private Activity signIn(String... fparam) throws Exception {
        Path seed = Visit.seed().toPath();
        List<String> lines = new ArrayList<>();
        boolean header = true;
        for (String line : Files.readAllLines(seed.resolve("FPARAM.csv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                for (String setting : fparam) if (!setting.contains(":")) line += "," + setting.split("=", 2)[header ? 0 : 1];
                header = false;
            }
            lines.add(line);
        }
        Files.write(seed.resolve("FPARAM.csv"), lines, StandardCharsets.UTF_8);
        for (String setting : fparam) {
            if (setting.contains(":")) {
                String[] row = setting.split(":", 2);
                Path table = seed.resolve(row[0] + ".csv");
                List<String> rows = Files.exists(table) ? new ArrayList<>(Files.readAllLines(table, StandardCharsets.UTF_8)) : new ArrayList<>();
                rows.removeIf(line -> row[1].startsWith(":") || line.startsWith(row[1].split(",")[0] + ","));
                rows.add(row[1].replaceFirst("^:", ""));
                Files.write(table, rows, StandardCharsets.UTF_8);
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Visit.sceneInFrontOfTheCamera();
        Activity main = AppDriver.signIn(server.restartOn(seed.toFile()), true);
        // The phone's GPS reports its fix to the main screen, which keeps it for every screen.
        Visit.standAt(-6.2, 106.8);
        AppDriver.idle();
        return main;
    }

    @After
    public void clearPicture() {
        System.clearProperty(ShadowImageCapture.PICTURE_PROPERTY);
    }

    /** The screen {@code from} started next, the permissions it asks for on the way allowed as a user allows them. */
    static Activity follow(Activity from) throws Exception {
        for (int i = 0; i < 600; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
                AppDriver.idle();
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] granted = new int[names.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                shadowOf(from).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
                AppDriver.idle();
            } else {
                return AppDriver.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        }
        return null;
    }

    /** The photo screen the caller started: the shot taken, stamped, kept and handed back. */
    private void takePhoto(Activity caller) throws Exception {
        Activity camera = follow(caller);
        CameraActivityTest.allowAsked(camera);
        CameraActivityTest.cameraUp();
        AppDriver.tap(camera.findViewById(R.id.imgTakePicture));
        File shot = (File) camera.getIntent().getSerializableExtra("file");
        CameraActivityTest.waitFor("the shot is saved", shot::exists);
        Activity result = follow(camera);
        CameraActivityTest.waitFor("the shot is stamped", () -> result.findViewById(R.id.linearAction).getVisibility() == View.VISIBLE);
        AppDriver.tap(result.findViewById(R.id.imgDone));
        AppDriver.back(result, camera);
        AppDriver.back(camera, caller);
    }

    private static View home(Activity main, int id) {
        View view = main.findViewById(id);
        assertTrue("the Home card " + main.getResources().getResourceEntryName(id) + " is shown", view.isShown());
        return view;
    }

    private String one(String sql, String... args) {
        try (Cursor c = VariableConfig.getDatabase(app).getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The morning attendance, photo and place sent to /api/v1/absent and kept in FABSENT. */
    @Test
    public void morningAttendanceSendsThePhotoAndPlace() throws Exception {
        Activity main = signIn("FLAG_ABSENT=Y", "ACCURACY=100");
        AppDriver.tap(home(main, R.id.linearBtnAbsent));
        AbsentActivity absent = (AbsentActivity) follow(main);
        assertEquals("the office is 45 m away", View.GONE, absent.findViewById(R.id.linearWarning).getVisibility());
        AppDriver.tap(absent.findViewById(R.id.txtTakePhoto));
        takePhoto(absent);
        AppDriver.tap(absent.findViewById(R.id.btnSend));
        AppDriver.positive();
        AppDriver.back(absent, main);

        String sent = server.get().received("/api/v1/absent").get(0);
        assertTrue(sent, sent.contains("\"FLAG_BACK\":\"N\"") && sent.contains("\"PHOTONAME\":\"ABSENT_D01-S001-"));
        assertEquals("-6.2", one("SELECT LA FROM FABSENT WHERE FLAG_BACK = 'N'"));
        assertTrue("the day goes on to its next card", main.findViewById(R.id.cardStartVisit).isShown());
    }

    /** An attendance the server answers with an error status (404 at an address it does not serve) is shown as failed. */
    @Test
    public void attendanceTheServerAnswersWithAnErrorIsShownAsFailed() throws Exception {
        Activity main = signIn("FLAG_ABSENT=Y", "ACCURACY=100");
        new FParamDAOImpl(app).updateWedadd(server.get().webadd() + "/old");
        attendance(main, R.id.linearBtnAbsent);
        assertEquals(main.getString(R.string.absent_failed), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /** The attendance screen from its Home card: photo, send, the server's answer confirmed. */
    private void attendance(Activity main, int card) throws Exception {
        AppDriver.tap(home(main, card));
        Activity absent = follow(main);
        AppDriver.tap(absent.findViewById(R.id.txtTakePhoto));
        takePhoto(absent);
        AppDriver.tap(absent.findViewById(R.id.btnSend));
        AppDriver.positive();
        AppDriver.back(absent, main);
    }

    /** The start-visit card: the odometer typed, the photo taken, the start confirmed. */
    private void startVisit(Activity main, String km) throws Exception {
        AppDriver.type(main, R.id.txtInputKMAwal, km);
        AppDriver.tap(home(main, R.id.linearBtnStartVisit));
        takePhoto(main);
        AppDriver.positive();
    }

    private void backToOffice(Activity main, String km) throws Exception {
        AppDriver.type(main, R.id.txtInputKMAkhir, km);
        AppDriver.tap(home(main, R.id.linearBtnBackToOffice));
        takePhoto(main);
        AppDriver.positive();
    }

    /** The radius rule of the morning attendance: 1.1 km from the office, the warning shows and the attendance is refused; none is sent. */
    @Test
    public void attendanceOutsideTheOfficeRadiusIsRefused() throws Exception {
        Activity main = signIn("FLAG_ABSENT=Y", "ACCURACY=100");
        Location away = new Location(LocationManager.GPS_PROVIDER);
        away.setLatitude(-6.21);
        away.setLongitude(106.8);
        away.setAccuracy(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        away.setTime(System.currentTimeMillis());
        away.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(away);
        AppDriver.idle();
        AppDriver.tap(home(main, R.id.linearBtnAbsent));
        Activity absent = follow(main);
        assertEquals(View.VISIBLE, absent.findViewById(R.id.linearWarning).getVisibility());
        AppDriver.tap(absent.findViewById(R.id.txtTakePhoto));
        takePhoto(absent);
        AppDriver.tap(absent.findViewById(R.id.btnSend));

        assertEquals(main.getString(R.string.message_outofarea), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(server.get().received("/api/v1/absent").isEmpty());
        assertEquals("0", one("SELECT COUNT(*) FROM FABSENT"));
    }

    /** The day's start stamped with the odometer and photo, the periodic senders scheduled. */
    @Test
    public void startingTheDayKeepsTheOdometerAndPhotoAndSchedulesTheSenders() throws Exception {
        Activity main = signIn();
        startVisit(main, "12000");

        String day = App.getfParamModel().getTRANSDATE().replace("-", "");
        assertEquals("12000", one("SELECT KM_START FROM FVISIT"));
        assertEquals("VISIT_D01-S001-" + day + ".jpg", one("SELECT FOTO_START FROM FVISIT"));
        assertTrue(new File(App.getImageFolder(), "VISIT_D01-S001-" + day + ".jpg").exists());
        assertTrue(one("SELECT TMGO FROM FVISIT").startsWith(App.getfParamModel().getTRANSDATE()));
        for (String work : new String[]{"GPS_LOG_WORKER", "BACKGROUND_WORKER"}) {
            assertEquals(work, WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().get(0).getState());
        }
        assertTrue(home(main, R.id.cardBackToOffice).isShown());
    }

    /** Back at the office, the end odometer and photo stamped on the day. */
    @Test
    public void backToOfficeKeepsTheEndOdometerAndPhoto() throws Exception {
        Activity main = signIn();
        startVisit(main, "12000");
        backToOffice(main, "12150");

        String day = App.getfParamModel().getTRANSDATE().replace("-", "");
        assertEquals("12150", one("SELECT KM_END FROM FVISIT"));
        assertEquals("VISITEND_D01-S001-" + day + ".jpg", one("SELECT FOTO_END FROM FVISIT"));
        assertTrue(one("SELECT TMDistri FROM FVISIT").startsWith(App.getfParamModel().getTRANSDATE()));
        assertTrue("the day goes on to the fullday card", main.findViewById(R.id.cardFullday).isShown());
    }

    /**
     * Back at the office with the warning system on: A1 (calls on route equal to the route plan) is missed, A2 (calls on route at
     * most the route plan less one) is kept; only A1 is recorded.
     */
    @Test
    public void backToOfficeRecordsOnlyTheAlertsMissed() throws Exception {
        Activity main = signIn("MOBILE_CONFIG:WARNING_SYSTEM,Y",
                "ALERT_H:ALERT_ID,PARAM_1,PARAM_2,OPERATOR", "ALERT_H:A1,B,A,=", "ALERT_H:A2,B,A,<=",
                "ALERT_D:ALERT_ID,REGION,ENTITY,BRANCH,VALUE", "ALERT_D:A1,ALL,ALL,ALL,0", "ALERT_D:A2,ALL,ALL,ALL,1");
        startVisit(main, "12000");
        backToOffice(main, "12150");

        assertEquals("1", one("SELECT COUNT(*) FROM ALERT_D_TRX"));
        assertEquals("A1", one("SELECT ALERT_ID FROM ALERT_D_TRX"));
    }

    /** The going-home attendance, sent with FLAG_BACK Y once back at the office. */
    @Test
    public void goingHomeAttendanceIsSentAfterBackToOffice() throws Exception {
        Activity main = signIn("FLAG_ABSENT=Y", "ACCURACY=100");
        attendance(main, R.id.linearBtnAbsent);
        startVisit(main, "12000");
        backToOffice(main, "12150");
        attendance(main, R.id.linearBtnAbsentBack);

        List<String> sent = server.get().received("/api/v1/absent");
        assertEquals(2, sent.size());
        assertTrue(sent.get(1), sent.get(1).contains("\"FLAG_BACK\":\"Y\"") && sent.get(1).contains("_B.jpg\""));
        assertEquals("-6.2", one("SELECT LA FROM FABSENT WHERE FLAG_BACK = 'Y'"));
        assertTrue(main.findViewById(R.id.cardFullday).isShown());
    }

    /** The finish gate's list of route customers not visited: each one closed with a reason. */
    private Activity closeUnvisited(Activity main) throws Exception {
        AppDriver.positive();
        Activity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        while (rows.getAdapter().getItemCount() > 0) {
            rows.measure(0, 0);
            rows.layout(0, 0, 320, 2000);
            AppDriver.tap(rows.getChildAt(0).findViewById(R.id.linearRoute));
            AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearNotVisit));
            Activity reason = follow(list);
            AppDriver.type(reason, R.id.spinnerReason, "V01 - Outlet closed");
            AppDriver.tap(reason.findViewById(R.id.btnSave));
            CameraActivityTest.waitFor("the reason is kept", reason::isFinishing);
            AppDriver.back(reason, list);
        }
        AppDriver.tap(AppDriver.leftIcon(list));
        return list;
    }

    /** The fullday refused while route customers are open; each closed with a reason from the list. */
    @Test
    public void customersNotVisitedAreClosedWithAReasonBeforeTheFullday() throws Exception {
        Activity main = signIn();
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        assertTrue(closeUnvisited(main).isFinishing());

        assertEquals("3", one("SELECT COUNT(*) FROM FCUSTCARD1 WHERE STATUS = 'M' AND FLAG_VISIT = 'N'"));
        assertEquals("0", one("SELECT COUNT(*) FROM FRUTE WHERE FLAG = 'R' AND ST_VISIT = ''"));
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        assertEquals(main.getString(R.string.message_ready_eod_now), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /** The fullday card: confirmed, the upload screen's FTP server chosen and the upload run to its end. */
    private void fullday(Activity main) throws Exception {
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        AppDriver.positive();
        Activity upload = follow(main);
        SkySpinner servers = upload.findViewById(R.id.spinnerServer);
        servers.setText(servers.getAdapter().getItem(0).toString());
        AppDriver.tap(upload.findViewById(R.id.btnFullday));
        Dialog job = ShadowDialog.getLatestDialog();
        CameraActivityTest.waitFor("the upload ends", () -> !job.isShowing());
        AppDriver.back(upload, main);
    }

    /** The day closed and its text, photos, GPS and database uploaded into the distributor's fileDevice. */
    @Test
    public void fulldayUploadsTheDayAndClosesIt() throws Exception {
        Activity main = signIn();
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        closeUnvisited(main);
        fullday(main);

        String day = "D01_S001_" + App.getfParamModel().getTRANSDATE().replace("-", "");
        List<String> uploaded = new ArrayList<>();
        for (File file : server.get().ftpUploads("D01")) uploaded.add(file.getName());
        assertTrue(uploaded.toString(), uploaded.contains(day + ".zip") && uploaded.contains("ESKADB_" + day + ".zip"));
        assertTrue(one("SELECT TMBCK FROM FVISIT").startsWith(App.getfParamModel().getTRANSDATE()));
        assertTrue(main.findViewById(R.id.cardEOD).isShown());
    }

    /** After the fullday, the next day picked on the EOD card; the app starts again from its splash on that date. */
    @Test
    public void nextDayMovesToThePickedDateAndRestartsTheApp() throws Exception {
        Activity main = signIn("FLAG_INOUT=O", "MOBILE_CONFIG:NEXTDAY_BY_DATE,Y");
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        closeUnvisited(main);
        fullday(main);

        String tomorrow = LocalDate.parse(App.getfParamModel().getTRANSDATE()).plusDays(1).toString();
        AppDriver.tap(home(main, R.id.linearBtnNextDay));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate next = LocalDate.parse(tomorrow);
        picker.updateDate(next.getYear(), next.getMonthValue() - 1, next.getDayOfMonth());
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.positive();

        assertEquals(tomorrow, one("SELECT TRANSDATE FROM FPARAM"));
        assertEquals("the new day is not started", "0", one("SELECT COUNT(*) FROM FVISIT WHERE TMGO <> ''"));
        assertTrue(main.isFinishing());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tab of the main screen's bottom bar, as the user taps it (0 Home, 1 Visit, ...). */
    private static void tab(Activity main, int index) {
        View bar = main.findViewById(R.id.readableBottomBar).isShown() ? main.findViewById(R.id.readableBottomBar) : main.findViewById(R.id.readableBottomBar2);
        AppDriver.tap(((ViewGroup) bar).getChildAt(index));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Today's call figures on Home follow the day's calls; a tile opens its list. */
    @Test
    public void todaysCallFiguresFollowTheDaysCalls() throws Exception {
        Activity main = signIn();
        assertEquals("3", text(main, R.id.txtCallPlan));
        assertEquals("0", text(main, R.id.txtNotVisit));
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        closeUnvisited(main);
        tab(main, 1);
        tab(main, 0);

        assertEquals("3", text(main, R.id.txtCallPlan));
        assertEquals("3", text(main, R.id.txtNotVisit));
        assertEquals("0", text(main, R.id.txtTotalEC));
        AppDriver.tap(home(main, R.id.linearNotVisit));
        Activity notVisited = follow(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, ((RecyclerView) notVisited.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The month's EC, value and quantity targets on the Home rings, as achieved so far. */
    @Test
    public void homeRingsShowTheMonthsTargetsAchieved() throws Exception {
        String month = LocalDate.now().toString().substring(0, 7).replace("-", "");
        Activity main = signIn("MOBILE_CONFIG:HOME_TARGET_EC,Y", "FTRGT_SLM:PERIODE,TRGT_EC,TRGT_QTY,TRGT_VALUE,ACT_EC,ACT_QTY,ACT_VALUE",
                "FTRGT_SLM:" + month + ",40,100,5000000,30,50,2500000");

        assertTrue(main.findViewById(R.id.cardTargetEC).isShown());
        assertEquals("30", text(main, R.id.txtECActual));
        assertEquals(75.0, (double) ReflectionHelpers.getField(main.findViewById(R.id.circularProgressEC), "currentProgress"), 0);
        assertEquals(50.0, (double) ReflectionHelpers.getField(main.findViewById(R.id.circularProgressValue), "currentProgress"), 0);
        assertEquals(50.0, (double) ReflectionHelpers.getField(main.findViewById(R.id.circularProgressQTY), "currentProgress"), 0);
    }

    /**
     * An incentive period as the back office sets it: rule R1 weighs 50 % on the value sold (K2) against its target (K1, 1,000,000),
     * paid 100,000 below 80 % achieved and 400,000 from 80 % on.
     */
    private static String[] incentive(String sold) {
        return new String[]{"FINSENTIF_PERIOD::ID,DESCRIPTION\nP1,Incentive this month",
                "FINSENTIF_KATEGORI::ID,ID_PERIOD,TYPE,DESCRIPTION,SUBTITLE,VALUE,QUERYVALUE,VALUETYPE\nK1,P1,1,Target,Value,1000000,0,MONEY\nK2,P1,1,Sold,Value," + sold + ",0,MONEY",
                "FINSENTIF_MAP::ID_PERIOD,ID_CLASS,TYPE,ID_RULE,ID_KATEGORI1,ID_KATEGORI2,CONTRIBUTION,THRESHOLD\nP1,C1,1,R1,K1,K2,50,N",
                "FINSENTIF_H::SEQ,MINRANGE,MAXRANGE,AMOUNT\n1,0,79.99,100000\n2,80,1000,400000"};
    }

    /** The Home incentive pager shows the period's incentive earned (80 % sold: 400,000 at 50 %); its detail opens IncentiveActivity with the rule's row. */
    @Test
    public void incentivePagerShowsThePeriodsIncentiveAndItsDetail() throws Exception {
        Activity main = signIn(incentive("800000"));
        View page = ((ViewGroup) home(main, R.id.viewPager)).getChildAt(0);
        assertEquals("Incentive this month", text(page, R.id.txtTitle));
        assertEquals(CurrencyHelper.doubleToCurrency(200000), text(page, R.id.txtIncentive));
        AppDriver.tap(page.findViewById(R.id.txtMoreDetail));
        Activity detail = follow(main);
        assertEquals(CurrencyHelper.doubleToCurrency(200000), text(detail, R.id.txtIncentive));
        RecyclerView rules = detail.findViewById(R.id.recyclerView);
        layOut(rules);
        assertEquals(1, rules.getAdapter().getItemCount());
        assertEquals("80%", text(rules.getChildAt(0), R.id.txtAchievement));
    }

    /**
     * The incentive rule with threshold bands and details: 80 % reaches band 0 (its header SEQ 1: 100,000, at 50 %) and not band 90;
     * detail D1 sold 150 of 200 (75 %) falls in its 70-100 % range and adds 25,000.
     */
    @Test
    public void incentiveTakesTheThresholdBandReachedAndAddsEachDetailsBonus() throws Exception {
        List<String> rows = new ArrayList<>(Arrays.asList(incentive("800000")));
        rows.set(2, rows.get(2).replace(",50,N", ",50,Y"));
        rows.add("FINSENTIF_THRESHOLD::ID_RULE,ID_PERIOD,ID_CLASS,SEQ_HEADER,MINIMAL\nR1,P1,C1,1,0\nR1,P1,C1,2,90");
        rows.add("FINSENTIF_KATEGORI_D1::ID_KATEGORI,SLSNO,TYPE,DETAIL,DESC,VALUE\nK1,S001,1,D1,Product A,200\nK2,S001,1,D1,Product A,150");
        rows.add("FINSENTIF_MAP_D1::ID_PERIOD,ID_MAP,TYPE,DETAIL,DESCRIPTION,VALUE,MIN,MAX\nP1,R1,1,D1,Product A,10000,0,70\nP1,R1,1,D1,Product A,25000,70,100");
        Activity main = signIn(rows.toArray(new String[0]));
        View page = ((ViewGroup) home(main, R.id.viewPager)).getChildAt(0);
        assertEquals(CurrencyHelper.doubleToCurrency(75000), text(page, R.id.txtIncentive));
    }

    /** The Account tab's more detail: the month's orders (ACTUAL_PO, as no ACTUAL_PO setting says otherwise) and quantity sold against their targets (75 %), and the incentives listed. */
    @Test
    public void performanceShowsTheMonthAgainstItsTargets() throws Exception {
        Activity main = signIn("TTARGET=4000000", "TSALES=2800000", "ACTUAL_PO=3000000", "TQTY_MTD=200", "AQTY_MTD=150",
                "FINSENTIF::KODEINCENTIVE,DESCRIPTION,AMOUNT_TARGET,AMOUNT_CAPAI\nI1,Sales value,4000000,3000000");
        tab(main, 3);
        AppDriver.tap(main.findViewById(R.id.txtMoreDetail));
        Activity performance = follow(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(CurrencyHelper.doubleToCurrency(2800000), text(performance, R.id.txtSalesMTDActual));
        assertEquals(75.0, (double) ReflectionHelpers.getField(performance.findViewById(R.id.circularProgressSalesMTD), "currentProgress"), 0);
        assertEquals("75%", text(performance, R.id.txtAchievementProductSoldMTD));
        assertEquals(1, ((RecyclerView) performance.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, performance.findViewById(R.id.relativeEmptyInsentive).getVisibility());
    }

    /** Today's sales from the Account tab: each effective call's orders and sales added up; its detail by product, sold by order and sale together. */
    @Test
    public void todaysSalesAddUpEachEffectiveCallsOrdersAndSales() throws Exception {
        Activity main = signIn("FRUTE::NORUTE,CUSTNO,FLAG,SEQ_ROUTE,NORUTEGENERATE,ST_VISIT\n0001,C001,R,1,1,S\n0001,C002,R,2,2,S\n0001,C003,R,3,3,\n0001,C004,N,4,4,",
                "FCUSTCARD1::CUSTNO,FLAG_VISIT,FLAG_EC\nC001,Y,Y\nC002,Y,N",
                "FORDER_H::ORDERNO,TRANSTYPE,CUSTNO,SUBTOTALR\nR0000001,O,C001,269064", "FORDER_D1::ORDERNO,PCODE,AMOUNT\nR0000001,P001,202464\nR0000001,P003,66600",
                "FJUAL_H::ORDERNO,SLSNO,CUSTNO,SUBTOTALR\nJ0000001,S001,C001,100000", "FJUAL_D1::ORDERNO,PCODE,AMOUNT\nJ0000001,P001,100000");
        tab(main, 3);
        AppDriver.tap(main.findViewById(R.id.linearTodaySales));
        Activity sales = follow(main);
        RecyclerView rows = sales.findViewById(R.id.recyclerView);
        layOut(rows);
        assertEquals("C002 called without a sale", 1, rows.getAdapter().getItemCount());
        assertEquals("C001", text(rows.getChildAt(0), R.id.txtCustno));
        assertEquals(CurrencyHelper.doubleToCurrency(369064), text(rows.getChildAt(0), R.id.txtOrder));
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.btnDetail));
        RecyclerView products = follow(sales).findViewById(R.id.recyclerView);
        layOut(products);

        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("P003", text(products.getChildAt(0), R.id.txtPcode));
        assertEquals(CurrencyHelper.doubleToCurrency(66600), text(products.getChildAt(0), R.id.txtOrder));
        assertEquals(CurrencyHelper.doubleToCurrency(302464), text(products.getChildAt(1), R.id.txtOrder));
    }

    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 320, 2000);
    }

    /** The invoices the salesman is handed for collection, none verified yet. */
    private static final String OPEN_INVOICES = "FPIUTANG::CUSTNO,INVNO,INVDATE,DUEDATE,INVAMOUNT,REALINV,AMOUNTPAID,SLSNO,INV_TYPE\n"
            + "C001,INV0001,${TODAY-20},${TODAY-6},1500000,1500000,0,S001,INV\n"
            + "C003,INV0002,${TODAY-10},${TODAY+20},3200000,3200000,1000000,S001,INV";

    /** The invoice verification card: the receivables fetched, the first invoice checked, signed for. */
    private void verifyInvoices(Activity main) throws Exception {
        AppDriver.tap(home(main, R.id.linearBtnInvoiceVerification));
        Activity verify = follow(main);
        AppDriver.tap(AppDriver.rightIcon(verify));
        CameraActivityTest.waitFor("the receivables are fetched", () -> !server.get().received("/api/v1/getAr").isEmpty());
        AppDriver.positive();
        RecyclerView rows = verify.findViewById(R.id.recyclerView);
        layOut(rows);
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.chkBoxPick));
        AppDriver.tap(verify.findViewById(R.id.txtSave));
        Activity pad = follow(verify);
        Visit.sign(pad);
        AppDriver.back(pad, verify);
        AppDriver.back(verify, main);
    }

    /** The invoices handed over for collection checked, signed for and the collection opened. */
    @Test
    public void invoiceVerificationSignsForTheInvoicesHandedOver() throws Exception {
        Activity main = signIn(OPEN_INVOICES, "FMENU:M27,Invoice Verification,2,0,Y,1,N,N");
        verifyInvoices(main);

        CameraActivityTest.waitFor("the verification is sent", () -> !server.get().received("/api/v1/sendInvVerify").isEmpty());
        assertTrue(server.get().received("/api/v1/sendInvVerify").get(0).contains("INV0001"));
        assertEquals("1", one("SELECT COLL_FLAG FROM FPARAM"));
        assertEquals("Y", one("SELECT FLAG_VERIFIKASI FROM FPIUTANG WHERE INVNO = 'INV0001'"));
        assertEquals("N", one("SELECT FLAG_VERIFIKASI FROM FPIUTANG WHERE INVNO = 'INV0002'"));
        assertTrue(main.findViewById(R.id.cardStartVisit).isShown());
    }

    /** Back at the office, the verified invoice not collected handed back, signed for and sent. */
    @Test
    public void uncollectedInvoicesAreReturnedAndSigned() throws Exception {
        Activity main = signIn(OPEN_INVOICES, "FMENU:M27,Invoice Verification,2,0,Y,1,N,N", "FMENU:M29,Return Invoice,5,0,Y,1,N,N");
        verifyInvoices(main);
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnReturnInvoice));
        Activity returns = follow(main);
        RecyclerView rows = returns.findViewById(R.id.recyclerView);
        layOut(rows);
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.chkBoxPick));
        AppDriver.tap(AppDriver.rightIcon(returns));
        Activity pad = follow(returns);
        Visit.sign(pad);
        AppDriver.back(pad, returns);
        AppDriver.back(returns, main);

        CameraActivityTest.waitFor("the return is sent", () -> !server.get().received("/api/v1/sendReturnInvoice").isEmpty());
        assertTrue(server.get().received("/api/v1/sendReturnInvoice").get(0).contains("INV0001"));
        assertEquals("Y", one("SELECT FLAG_VERIFIKASI_BACK FROM FPIUTANG WHERE INVNO = 'INV0001'"));
        assertEquals("2", one("SELECT COLL_FLAG FROM FPARAM"));
        assertTrue(main.findViewById(R.id.cardFullday).isShown());
    }

    /** The request stockvan card: a request for today, 5 of the first product, sent; the request list left open. */
    private Activity requestVanStock(Activity main) throws Exception {
        AppDriver.tap(home(main, R.id.linearBtnRequestStockvan));
        Activity list = follow(main);
        AppDriver.tap(list.findViewById(R.id.floatingActionButton));
        Activity request = follow(list);
        AppDriver.tap(request.findViewById(R.id.txtDate));
        AppDriver.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.tap(request.findViewById(R.id.floatingActionButton));
        Activity products = follow(request);
        RecyclerView rows = products.findViewById(R.id.recyclerView);
        layOut(rows);
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.linearProduct));
        Activity quantity = follow(products);
        AppDriver.type(quantity, R.id.edUnit1, "5");
        AppDriver.tap(quantity.findViewById(R.id.btnSave));
        AppDriver.back(quantity, products);
        AppDriver.tap(AppDriver.leftIcon(products));
        AppDriver.back(products, request);
        AppDriver.tap(AppDriver.rightIcon(request));
        Activity method = follow(request);
        AppDriver.tap(method.findViewById(R.id.relativeRequest));
        AppDriver.back(method, request);
        AppDriver.back(request, list);
        return list;
    }

    /** A van load requested from the Home card for today, one product, sent to the back office; its status read back. */
    @Test
    public void vanStockIsRequestedAndItsStatusReadBack() throws Exception {
        Activity main = signIn("FMENU:M1,Request Stockvan,1,0,Y,1,N,N");
        Activity list = requestVanStock(main);

        CameraActivityTest.waitFor("the request is sent", () -> !server.get().received("/api/v1/requestStockvan").isEmpty());
        String sent = server.get().received("/api/v1/requestStockvan").get(0);
        assertTrue(sent, sent.contains("\"PCODE\":\"P001\""));
        assertEquals("sent, waiting for the back office", "K", one("SELECT STATUS FROM FSTOCKVAN_H"));
        RecyclerView requests = list.findViewById(R.id.recyclerView);
        layOut(requests);
        AppDriver.tap(requests.getChildAt(0).findViewById(R.id.linearRequestStockvan));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearGetStatus));
        CameraActivityTest.waitFor("the status is read", () -> !server.get().received("/api/v1/getStockvanStatus").isEmpty());
        CameraActivityTest.waitFor("the issued load is fetched", () -> "V".equals(one("SELECT STATUS FROM FSTOCKVAN_H")));
        assertEquals("GI", one("SELECT substr(GINO, 1, 2) FROM FSTOCKVAN_H"));
        assertEquals("120", one("SELECT QTY_A FROM FSTOCKVAN_D WHERE PCODE = 'P001'"));
    }

    /** A request for tomorrow waiting to go, sent from its open list's send icon: its row turns to sent once the back office takes it. */
    @Test
    public void aRequestSentFromItsOpenListShowsAsSent() throws Exception {
        Activity list = requestList("FMENU:M1,Request Stockvan,1,0,Y,1,N,N", "RS010", "R");
        AppDriver.tap(AppDriver.rightIcon(list));
        RecyclerView requests = list.findViewById(R.id.recyclerView);
        CameraActivityTest.waitFor("the row shows it sent", () -> {
            layOut(requests);
            return "Send".equals(((TextView) requests.getChildAt(0).findViewById(R.id.txtStatus)).getText().toString());
        });
    }

    /** With the menu's photo mandatory and not taken, the request list's back icon asks for it, though the list's next page came back empty. */
    @Test
    public void theRequestListAsksForItsMandatoryPhotoBeforeLeaving() throws Exception {
        Activity list = requestList("FMENU:M1,Request Stockvan,1,0,Y,1,Y,Y", "RS011", "B");
        // Its one row shown, the list reads the next page, which is empty.
        layOut(list.findViewById(R.id.recyclerView));
        AppDriver.tap(AppDriver.leftIcon(list));
        assertTrue("the list stays open", !list.isFinishing());
    }

    /** A status answer with an empty body: the list says it could not read it. */
    @Test
    public void aStatusAnswerThatCantBeReadIsShownAsFailed() throws Exception {
        Activity list = requestList("FMENU:M1,Request Stockvan,1,0,Y,1,N,N", "RS012", "K");
        new FParamDAOImpl(app).updateWedadd(server.get().webadd() + "/storage/empty");
        File empty = new File(server.get().dataDir(), "files/storage/empty/api/v1/getStockvanStatus");
        assertTrue(empty.getParentFile().mkdirs() && empty.createNewFile());
        RecyclerView requests = list.findViewById(R.id.recyclerView);
        layOut(requests);
        AppDriver.tap(requests.getChildAt(0).findViewById(R.id.linearRequestStockvan));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearGetStatus));
        AppDriver.positive();
        assertEquals(list.getString(R.string.message_failedparsingdata), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /** Signed in with the menu row, one request for tomorrow in that status, its list opened from the Home card. */
    private Activity requestList(String menu, String docno, String status) throws Exception {
        Activity main = signIn(menu);
        FStockvanHModel request = new FStockvanHModel();
        request.setTGL_STOCK(App.getfParamModel().getTRANSDATE());
        request.setTGL_KIRIM(LocalDate.parse(App.getfParamModel().getTRANSDATE()).plusDays(1).toString());
        request.setDOCNO(docno);
        request.setSTATUS(status);
        new FStockvanHDAOImpl(app).insert(request);
        AppDriver.tap(home(main, R.id.linearBtnRequestStockvan));
        return follow(main);
    }

    /** The van stock requested, its issue read back, the load counted in and signed for; the request list left open. */
    private Activity receiveVanStock(Activity main) throws Exception {
        Activity list = requestVanStock(main);
        RecyclerView requests = list.findViewById(R.id.recyclerView);
        layOut(requests);
        AppDriver.tap(requests.getChildAt(0).findViewById(R.id.linearRequestStockvan));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearGetStatus));
        CameraActivityTest.waitFor("the load is issued", () -> "V".equals(one("SELECT STATUS FROM FSTOCKVAN_H")));
        AppDriver.tap(AppDriver.rightIcon(list));
        layOut(requests);
        AppDriver.tap(requests.getChildAt(0).findViewById(R.id.linearRequestStockvan));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearVerify));
        Activity verify = follow(list);
        RecyclerView lines = verify.findViewById(R.id.recyclerView);
        layOut(lines);
        AppDriver.tap(lines.getChildAt(0).findViewById(R.id.relativeRow));
        Activity counted = follow(verify);
        AppDriver.type(counted, R.id.edUnit1, "5");
        AppDriver.tap(counted.findViewById(R.id.btnSave));
        AppDriver.back(counted, verify);
        AppDriver.tap(verify.findViewById(R.id.relativeSignature));
        Activity pad = follow(verify);
        Visit.sign(pad);
        AppDriver.back(pad, verify);
        AppDriver.tap(AppDriver.rightIcon(verify));
        AppDriver.positive();
        AppDriver.back(verify, list);
        return list;
    }

    /** The issued van load counted in, signed for, sent to the back office as received and put on the van. */
    @Test
    public void receivedVanStockIsVerifiedAndSignedFor() throws Exception {
        Activity main = signIn("FMENU:M1,Request Stockvan,1,0,Y,1,N,N", "MFORM_CONFIG:STOCKVAN_SIGN,Y,Y,Y,Signature,Signature,N,");
        Activity list = receiveVanStock(main);

        CameraActivityTest.waitFor("the receipt is sent", () -> !server.get().received("/api/v1/sendGR").isEmpty());
        String sent = server.get().received("/api/v1/sendGR").get(0);
        assertTrue(sent, sent.contains("\"QTY_S\":120.0") && sent.matches("(?s).*\"SIGN\":\"[A-Za-z0-9+/=\\\\n]{100,}\".*"));
        assertEquals("G", one("SELECT STATUS FROM FSTOCKVAN_H"));
        assertEquals("on the van: the seeded 240 and the 120 received", "360", one("SELECT CAST(STOCK AS INTEGER) FROM FMASTER WHERE PCODE = 'P001'"));
        AppDriver.tap(AppDriver.leftIcon(list));
        AppDriver.back(list, main);
        assertTrue(main.findViewById(R.id.cardStartVisit).isShown());
    }

    /** Back at the office, what is left on the van unloaded with a signature and sent to the back office. */
    @Test
    public void theVanIsUnloadedWithASignature() throws Exception {
        Activity main = signIn("FLAG_INOUT=I", "FMENU:M1,Request Stockvan,1,0,Y,1,N,N", "MFORM_CONFIG:STOCKVAN_SIGN,Y,Y,Y,Signature,Signature,N,",
                "MFORM_CONFIG:UNLOADING_TAKESIGN,Y,Y,Y,Signature,Signature,N,");
        AppDriver.tap(AppDriver.leftIcon(receiveVanStock(main)));
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnUnloading));
        Activity unloading = follow(main);
        CameraActivityTest.waitFor("the van's load is listed", () -> ((RecyclerView) unloading.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        AppDriver.tap(unloading.findViewById(R.id.relativeSignature));
        Activity pad = follow(unloading);
        Visit.sign(pad);
        AppDriver.back(pad, unloading);
        AppDriver.tap(unloading.findViewById(R.id.btnUnloading));
        AppDriver.positive();
        AppDriver.back(unloading, main);

        CameraActivityTest.waitFor("the unloading is sent", () -> !server.get().received("/api/v1/unloading").isEmpty());
        String sent = server.get().received("/api/v1/unloading").get(0);
        assertTrue(sent, sent.contains("_UNLOADINGSIGN.jpg\"") && sent.contains("\"PCODE\":\"P001\"")
                && sent.matches("(?s)\\{[^}]*\"SIGNATURE\":\"[A-Za-z0-9+/=\\\\n]{100,}\".*"));
        assertTrue("the day goes on to the fullday", main.findViewById(R.id.cardFullday).isShown());
    }

    private static final String BANKS = "FBANK::KODE,KET,KODE_REKENING,FLAG_BANK_ASAL\nB01,Bank Central,1234567890,N\nB02,Bank Rakyat,0987654321,Y";

    /** From the deposit screen: a new deposit of the first cash on hand listed, to the first bank, its transfer number and proof photo. */
    private void deposit(Activity deposits, String transferNo) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(deposits));
        Activity invoices = follow(deposits);
        CameraActivityTest.waitFor("the cash on hand is listed", () -> ((ViewGroup) invoices.findViewById(R.id.linearDeposit)).getChildCount() > 0);
        AppDriver.tap(((ViewGroup) invoices.findViewById(R.id.linearDeposit)).getChildAt(0).findViewById(R.id.chkBoxPick));
        AppDriver.tap(invoices.findViewById(R.id.btnProcess));
        AppDriver.positive();
        Activity proof = follow(invoices);
        AppDriver.type(proof, R.id.txtInputTransno, transferNo);
        SkySpinner banks = proof.findViewById(R.id.spinnerBanknm);
        banks.setText(banks.getAdapter().getItem(0).toString());
        AppDriver.type(proof, R.id.txtInputDate, App.getfParamModel().getTRANSDATE());
        AppDriver.tap(proof.findViewById(R.id.relativePhoto));
        takePhoto(proof);
        AppDriver.tap(proof.findViewById(R.id.btnSave));
        AppDriver.back(proof, invoices);
        CameraActivityTest.waitFor("the deposit is sent", () -> !server.get().received("/api/v1/deposit").isEmpty());
    }

    /** Cash collected yesterday and not yet banked deposited from the Account tab, with the transfer's proof photo. */
    @Test
    public void collectedCashIsDepositedWithItsProof() throws Exception {
        Activity main = signIn("FAR_HIST:INVNO,CUSTNO,CASTAMOUNT,TGL_AR,SLSNO", "FAR_HIST:INV0009,C002,250000,${TODAY-1},S001", BANKS);
        tab(main, 3);
        AppDriver.tap(main.findViewById(R.id.linearDepositToBank));
        deposit(follow(main), "TRF-778");

        String sent = server.get().received("/api/v1/deposit").get(0);
        assertTrue(sent, sent.contains("\"PHOTONAME\":\"TRF-778-S001.jpg\"") && sent.contains("\"TRANSNO\":\"TRF-778\"") && sent.contains("\"INVNO\":\"INV0009\""));
        assertEquals("250000", one("SELECT CAST(NOMINAL AS INTEGER) FROM FTRANS_BANK WHERE TRANSNO = 'TRF-778' AND INVNO = 'INV0009'"));
    }

    /** The back office's DEPOSIT push marks the deposit sent from the deposit screens approved and reconciled, as its list then shows it. */
    @Test
    public void depositPushMarksTheSentDepositReconciled() throws Exception {
        Activity main = signIn("FAR_HIST:INVNO,CUSTNO,CASTAMOUNT,TGL_AR,SLSNO", "FAR_HIST:INV0009,C002,250000,${TODAY-1},S001", BANKS, "MOBILE_CONFIG:DEPOSIT_RECONSILE,Y");
        tab(main, 3);
        AppDriver.tap(main.findViewById(R.id.linearDepositToBank));
        Activity deposits = follow(main);
        deposit(deposits, "TRF-780");
        CameraActivityTest.waitFor("the deposit is marked sent", () -> "1".equals(one("SELECT FLAG FROM FTRANS_BANK WHERE TRANSNO = 'TRF-780'")));
        Robolectric.buildService(NotificationFirebase.class).create().get().handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "DEPOSIT")
                .putExtra("slsno", "S001").putExtra("body", "{\"FTRANSBANK\":{\"TRANSNO\":\"TRF-780\",\"INVNO\":\"INV0009\",\"RECONSILE\":\"Y\"}}"));
        AppDriver.tap(AppDriver.leftIcon(deposits));
        AppDriver.back(deposits, main);
        AppDriver.tap(main.findViewById(R.id.linearDepositToBank));
        RecyclerView rows = follow(main).findViewById(R.id.recyclerView);
        layOut(rows);

        assertEquals(main.getString(R.string.approved), text(rows.getChildAt(0), R.id.txtStatus));
        assertEquals(main.getString(R.string.reconsile), text(rows.getChildAt(0), R.id.txtReconsile));
    }

    /** The deposit's fullday gate (FULLDAY_DEPOSIT): today's cash collected at C001 holds the fullday, which leads to the deposit; once banked, the day may close. */
    @Test
    public void fulldayWaitsUntilTheCashCollectedIsDeposited() throws Exception {
        Activity main = signIn("MOBILE_CONFIG:FULLDAY_DEPOSIT,Y", "FAR::INVNO,CUSTNO,CASTAMOUNT,SLSNO\nINV0011,C001,250000,S001", BANKS,
                "FRUTE::NORUTE,CUSTNO,FLAG,SEQ_ROUTE,NORUTEGENERATE,ST_VISIT\n0001,C001,R,1,1,S\n0001,C002,R,2,2,\n0001,C003,R,3,3,\n0001,C004,N,4,4,");
        startVisit(main, "12000");
        backToOffice(main, "12150");
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        closeUnvisited(main);
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        assertEquals(main.getString(R.string.message_cashonhand), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        AppDriver.positive();
        Activity deposits = follow(main);
        deposit(deposits, "TRF-779");
        AppDriver.back(deposits, main);

        assertEquals("250000", one("SELECT CAST(NOMINAL AS INTEGER) FROM FTRANS_BANK WHERE INVNO = 'INV0011'"));
        AppDriver.tap(home(main, R.id.linearBtnFullday));
        assertEquals(main.getString(R.string.message_ready_eod_now), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /** The deposit rule (DEPOSIT_AMOUNTRULE) and cash collected today (FAR), as the back office and the day's visits leave them. */
    private static final String[] CASH_OVER_THE_RULE = {"MOBILE_CONFIG:DEPOSIT_AMOUNTRULE,500000", "FAR::INVNO,CUSTNO,CASTAMOUNT,SLSNO\nINV0011,C001,800000,S001"};

    /** Fifteen minutes on: the main screen's checking loops wake from their sleep (an interrupt ends it early) and check again. */
    private static void fifteenMinutesOn(Activity main) {
        for (Thread loop : Thread.getAllStackTraces().keySet()) {
            if (loop.getClass().getName().startsWith(MainActivity.class.getName() + "$") && ReflectionHelpers.getField(loop, "this$0") == main) loop.interrupt();
        }
    }

    private static MaterialDialog reminder() throws InterruptedException {
        CameraActivityTest.waitFor("the deposit reminder shows", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The main screen's deposit reminder, cash on hand over the rule; its Deposit button opens the deposit screen. */
    @Test
    public void depositReminderOffersTheDepositScreen() throws Exception {
        Activity main = signIn(CASH_OVER_THE_RULE);
        MaterialDialog alert = reminder();
        assertTrue(alert.getContentView().getText().toString(), alert.getContentView().getText().toString()
                .endsWith(main.getString(R.string.cash_on_hand) + ": " + CurrencyHelper.doubleToCurrency(800000)));
        AppDriver.tap(alert.getActionButton(DialogAction.POSITIVE));
        Activity deposit = follow(main);
        assertEquals(CurrencyHelper.doubleToCurrency(800000), text(deposit, R.id.txtTotalCash));
    }

    /** The deposit rule: cash collected less cash deposited under the rule, no reminder; at the rule, the next check shows it once. */
    @Test
    public void depositReminderWaitsForCashOnHandToReachTheRule() throws Exception {
        Activity main = signIn(CASH_OVER_THE_RULE[0], CASH_OVER_THE_RULE[1], "FTRANS_BANK::TRANSNO,INVNO,NOMINAL\nTRF-1,INV0010,300001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("499,999 on hand", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // 300,000 deposited in place of 300,001: 500,000 on hand, the rule itself
        VariableConfig.getDatabase(app).getWritableDatabase().execSQL("UPDATE FTRANS_BANK SET NOMINAL = ?", new Object[]{300000});
        fifteenMinutesOn(main);
        MaterialDialog alert = reminder();
        assertTrue(alert.getContentView().getText().toString().endsWith(CurrencyHelper.doubleToCurrency(500000)));
        fifteenMinutesOn(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("no second reminder over the first", alert == ShadowDialog.getLatestDialog());
    }
}
