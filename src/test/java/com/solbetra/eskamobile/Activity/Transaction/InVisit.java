package com.solbetra.eskamobile.Activity.Transaction;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Fragment.Visit.RouteFragment;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import eskastub.EskaServer;

/**
 * Salesman S001 inside a visit at route customer C001 as a user gets there: signed in, the day's visit
 * started on the Home card (its photo taken), the Visit tab, the customer's row, "Visit" and yes; then
 * the transaction menu list and one of its rows.
 */
public final class InVisit {
    private static final List<Intent> started = new java.util.ArrayList<>();

    private InVisit() {}

    /** Checks in at C001 and returns the visit's menu list (TransactionActivity). */
    public static TransactionActivity checkIn(EskaServer server) throws Exception {
        started.clear();
        // The phone stands at C001's door.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9175);
        here.setLongitude(107.6090);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity main = AppDriver.signIn(server, true);
        AppDriver.type(main, R.id.txtInputKMAwal, "12040");
        AppDriver.tap(main.findViewById(R.id.linearBtnStartVisit));
        photo(main);
        AppDriver.positive();

        AppDriver.tap(((ViewGroup) main.findViewById(R.id.readableBottomBar2)).getChildAt(1));
        frames();
        RecyclerView routes = route((FragmentActivity) main).getView().findViewById(R.id.recyclerView);
        AppDriver.tap(routes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearRoute));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.tap(sheet.findViewById(R.id.linearVisit));
        AppDriver.positive();
        gpsWait();
        assertNotNull("the first menu of the visit opens", AppDriver.follow(main));
        // The menu list, as the call review opens it.
        return AppDriver.open(TransactionActivity.class, new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class));
    }

    /** Taps the menu row with this code and opens its screen. */
    public static Activity menu(TransactionActivity transaction, String code) throws Exception {
        RecyclerView list = transaction.findViewById(R.id.recyclerView);
        List<?> rows = org.robolectric.util.ReflectionHelpers.getField(list.getAdapter(), "fMenuModelList");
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

    /** The camera the screen opened hands back a picture at the file it was given. */
    public static void photo(Activity screen) throws Exception {
        photo(screen, CameraActivity.class, new Intent());
    }

    /** The QR camera the screen opened hands back its picture and the code read from it. */
    public static void qr(Activity screen, String code) throws Exception {
        photo(screen, com.solbetra.eskamobile.Activity.Camera.CameraQrActivity.class, new Intent().putExtra("result", code));
    }

    private static void photo(Activity screen, Class<? extends Activity> cameraType, Intent result) throws Exception {
        Intent camera;
        while ((camera = shadowOf(screen).getNextStartedActivity()) != null
                && !cameraType.getName().equals(camera.getComponent() == null ? null : camera.getComponent().getClassName())) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(camera.getAction())) {
                // The user allows what the screen asks for.
                String[] names = camera.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] granted = new int[names.length];
                shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
                AppDriver.idle();
            }
        }
        if (camera == null && ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog)
            System.out.println("DEBUG dialog: " + ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText());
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
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static RouteFragment route(FragmentActivity main) {
        // The Visit tab's pager keeps its pages in the main screen's own fragments.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof RouteFragment) {
                return (RouteFragment) page;
            }
        }
        throw new AssertionError("no route list");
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

    /** Lets the app wait out a GPS fix that never comes (the helper then answers with the position known). */
    public static void gpsWait() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
    }

    /** Answers the app's message box on screen with its negative button. */
    public static void negative() {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        AppDriver.tap(dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE));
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
