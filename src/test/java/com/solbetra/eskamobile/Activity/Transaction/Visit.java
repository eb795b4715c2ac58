package com.solbetra.eskamobile.Activity.Transaction;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivityTest;
import com.solbetra.eskamobile.Activity.Camera.CameraQrActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Fragment.Visit.RouteFragment;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import eskastub.EskaServer;
import eskastub.shadows.ShadowImageCapture;
import me.pete.skywardlibrary.palette.SkyBottomSheet;

/**
 * A salesman's day out on the Visit tab: the day started, the device standing at a customer, a check-in there;
 * inside a visit, the transaction menu list and its screens.
 */
public final class Visit {
    /** Screens started and not yet opened (a screen may start two at once). */
    private static final List<Intent> started = new ArrayList<>();

    private Visit() {}

    /** The device's fix, as the GPS reports it. */
    public static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The stand-in server's seed folder with these rows added ("TABLE: cells"; "TABLE!: cells" for a table of only the rows given), as a back office set up so. */
    public static File seed(String... rows) throws IOException {
        Path from = Paths.get("stubs/seed"), to = Files.createTempDirectory("seed");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.equals(from)) Files.copy(file, to.resolve(from.relativize(file).toString()));
            }
        }
        for (String row : rows) {
            String[] tableAndCells = row.split(": ", 2);
            Path table = to.resolve(tableAndCells[0].replace("!", "") + ".csv");
            if (tableAndCells[0].endsWith("!")) { // the table holds only the rows given with "TABLE!: "
                List<String> lines = Files.readAllLines(table);
                Files.write(table, lines.subList(0, lines.indexOf(lines.stream().filter(l -> !l.startsWith("#")).findFirst().get()) + 1));
            }
            Files.write(table, ("\n" + tableAndCells[1] + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return to.toFile();
    }

    /** The app asks the GPS for a fresh fix and takes the last known one after ten seconds without. */
    public static void gpsAnswers() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    /** Lets the app's screens and its work in the background go on until done holds (30 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        if (!done.getAsBoolean()) throw new AssertionError("not done in 30 s");
    }

    /** A plain scene in front of the stand-in camera. */
    public static void sceneInFrontOfTheCamera() throws Exception {
        ShadowImageCapture.addBackCamera(RuntimeEnvironment.getApplication());
        Bitmap scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(30, 120, 200));
        File picture = Files.createTempFile("scene", ".jpg").toFile();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty(ShadowImageCapture.PICTURE_PROPERTY, picture.getPath());
    }

    /** The camera screen {@code caller} opened: a shot taken, kept, and handed back to the caller. */
    public static void takePhoto(Activity caller) throws Exception {
        Activity camera = AppDriver.follow(caller);
        CameraActivityTest.allowAsked(camera);
        CameraActivityTest.cameraUp();
        AppDriver.tap(camera.findViewById(R.id.imgTakePicture));
        CameraActivityTest.waitFor("the shot goes to its result screen", () -> shadowOf(camera).peekNextStartedActivity() != null);
        Activity result = AppDriver.follow(camera);
        CameraActivityTest.waitFor("the shot is stamped", () -> result.findViewById(R.id.linearAction).getVisibility() == View.VISIBLE);
        AppDriver.tap(result.findViewById(R.id.imgDone));
        AppDriver.back(result, camera);
        AppDriver.back(camera, caller);
    }

    /** Home's "Start visit" card: the odometer typed in, the start photo, then yes to "ready to visit". */
    public static void startTheDay(Activity main) throws Exception {
        sceneInFrontOfTheCamera();
        AppDriver.type(main, R.id.txtInputKMAwal, "12500");
        AppDriver.tap(main.findViewById(R.id.linearBtnStartVisit));
        takePhoto(main);
        AppDriver.positive();
    }

    /** The customer list of the Visit tab's page of this type (Route, Non-route, Not visited). */
    public static RecyclerView list(Activity main, Class<? extends Fragment> page) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no " + page.getSimpleName() + " on the Visit tab");
    }

    /** Another page of the Visit tab, as its tab is tapped (0 Route, 1 Non-route, 2 Not visited). */
    public static void page(Activity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tabs2);
        if (tabs.getTabCount() == 0) tabs = main.findViewById(R.id.tabs);
        AppDriver.tap(tabs.getTabAt(index).view);
        layOut(main.getWindow().getDecorView());
    }

    /** The bottom bar's Visit tab; returns the route list. */
    public static RecyclerView visitTab(Activity main) {
        SkyBottomSheet bar = main.findViewById(R.id.readableBottomBar);
        if (bar.getVisibility() != View.VISIBLE) bar = main.findViewById(R.id.readableBottomBar2);
        AppDriver.tap(((ViewGroup) bar).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab sets itself up 300 ms after it shows
        layOut(main.getWindow().getDecorView());
        return list(main, RouteFragment.class);
    }

    /** A layout pass, as the screen's next frame would make (pages of a ViewPager2 come to be in one). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        AppDriver.idle();
    }

    /** Taps the row of {@code custno} in a customer list. */
    public static void tapRow(RecyclerView list, String custno) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row).contains(custno)) {
                AppDriver.tap(row.findViewById(R.id.linearRoute) != null ? row.findViewById(R.id.linearRoute) : row);
                return;
            }
        }
        throw new AssertionError(custno + " is not in the list: " + text(list));
    }

    /** The row's action sheet, as it shows now. */
    public static View sheet() {
        return ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.linearVisit).getRootView();
    }

    /**
     * Checks in at a route customer with the day started: the row, its sheet's "Visit", yes to start the
     * visit. Returns the first screen of the visit.
     */
    public static Activity checkIn(Activity main, String custno) throws Exception {
        return checkIn(main, 0, RouteFragment.class, custno);
    }

    /** The same from the Visit tab's page {@code index} (a list of {@code page}'s type). */
    public static Activity checkIn(Activity main, int index, Class<? extends Fragment> page, String custno) throws Exception {
        visitTab(main);
        if (index > 0) page(main, index);
        tapRow(list(main, page), custno);
        AppDriver.tap(sheet().findViewById(R.id.linearVisit));
        gpsAnswers(); // where the radius rule asks for the fix
        AppDriver.positive();
        gpsAnswers();
        return AppDriver.follow(main);
    }

    /** All the text a view shows (its own, or its children's), space-separated. */
    public static String text(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Salesman S001 inside a visit at route customer C001 as a user gets there: standing at C001's door, signed
     * in, the day started on the Home card, checked in from the Visit tab. Returns the visit's menu list
     * (TransactionActivity), as the call review opens it.
     */
    public static TransactionActivity checkIn(EskaServer server) throws Exception {
        started.clear();
        standAt(-6.9175, 107.6090);
        Activity main = AppDriver.signIn(server, true);
        startTheDay(main);
        assertNotNull("the first menu of the visit opens", checkIn(main, "C001"));
        return AppDriver.open(TransactionActivity.class, new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class));
    }

    /** Taps the visit's menu row with this code and opens its screen. */
    public static Activity menu(TransactionActivity transaction, String code) throws Exception {
        RecyclerView list = transaction.findViewById(R.id.recyclerView);
        List<?> rows = ReflectionHelpers.getField(list.getAdapter(), "fMenuModelList");
        for (int i = 0; i < rows.size(); i++) {
            if (((FMenuModel) rows.get(i)).getKODE().equals(code)) {
                list.scrollToPosition(i);
                frames();
                AppDriver.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.linearMenu));
                return AppDriver.follow(transaction);
            }
        }
        throw new AssertionError("no menu " + code);
    }

    /** Checks in at C001, opens the visit's menu with this code and taps its app bar's add icon; returns the screen that opens. */
    public static Activity addScreen(EskaServer server, String code) throws Exception {
        Activity menu = menu(checkIn(server), code);
        AppDriver.tap(AppDriver.rightIcon(menu));
        return AppDriver.follow(menu);
    }

    /**
     * A visit's cart menu (sell-in, sell-out): its add icon, the checkout and product list it starts, 2 of unit 1
     * and 6 of unit 5 of the first product saved, processed and submitted. Returns the submit screen.
     */
    public static Activity submitFirstProduct(EskaServer server, String code, Class<? extends Activity> checkoutType,
                                              Class<? extends Activity> productsType) throws Exception {
        Activity cart = menu(checkIn(server), code);
        AppDriver.tap(AppDriver.rightIcon(cart));
        gpsAnswers();
        Activity checkout = open(cart, checkoutType);
        Activity products = open(cart, productsType);
        AppDriver.back(saveFirstProduct(products, "2", "6"), products);
        // Leaving the product list brings the checkout back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(checkout);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(checkout);

        tap(checkout, R.id.txtProcess);
        Activity submit = AppDriver.follow(checkout);
        tap(submit, R.id.btnSave);
        return submit;
    }

    /** The first product of a product list: its add screen, so many of unit 1 and of unit 5 typed in and saved. Returns the add screen. */
    public static Activity saveFirstProduct(Activity products, String unit1, String unit5) throws Exception {
        RecyclerView list = products.findViewById(R.id.recyclerView);
        frames();
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        Activity add = AppDriver.follow(products);
        AppDriver.type(add, R.id.edUnit1, unit1);
        AppDriver.type(add, R.id.edUnit5, unit5);
        tap(add, R.id.btnSave);
        return add;
    }

    /** The signature pad: a stroke drawn across it, then kept. */
    public static void sign(Activity pad) {
        ViewGroup area = pad.findViewById(R.id.relativeSignature);
        View canvas = area.getChildAt(area.getChildCount() - 1);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 60, 0));
        AppDriver.tap(pad.findViewById(R.id.btnGetSign));
    }

    /** The camera the screen opened hands back a picture at the file it was given. */
    public static void photo(Activity screen) throws Exception {
        photo(screen, CameraActivity.class, new Intent());
    }

    /** The QR camera the screen opened hands back its picture and the code read from it. */
    public static void qr(Activity screen, String code) throws Exception {
        photo(screen, CameraQrActivity.class, new Intent().putExtra("result", code));
    }

    private static void photo(Activity screen, Class<? extends Activity> cameraType, Intent result) throws Exception {
        Intent camera;
        while ((camera = shadowOf(screen).getNextStartedActivity()) != null
                && !cameraType.getName().equals(camera.getComponent() == null ? null : camera.getComponent().getClassName())) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(camera.getAction())) {
                // The user allows what the screen asks for.
                String[] names = camera.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                AppDriver.idle();
            }
        }
        assertNotNull("the camera opens", camera);
        File file = (File) camera.getSerializableExtra("file");
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, result);
        AppDriver.idle();
    }

    /** Lets the screen draw its next frames (pages and list rows are laid out then). */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the screen of this type among those started so far (a screen may start two at once). */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        for (Intent next : started) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started.remove(next);
                return AppDriver.open(type, next);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Answers the app's message box on screen with its negative button. */
    public static void negative() {
        AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
    }

    /** Waits up to ten seconds for a sender's thread to have posted to this API path of the server. */
    public static List<String> received(EskaServer server, String path) throws InterruptedException {
        for (int i = 0; i < 100 && server.received(path).isEmpty(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        return server.received(path);
    }

    /** The view with this id, tapped as a user taps it. */
    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        AppDriver.tap(view);
    }
}
