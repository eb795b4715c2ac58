package com.solbetra.eskamobile.Activity.Transaction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.Profile.ProfileActivity;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import eskastub.EskaServer;
import eskastub.device.BluetoothPrinter;

/**
 * A salesman inside a visit, reached as a user reaches it: signed in, the day's visit started from the Home
 * card (its photo taken), the route customer checked in from the Visit tab's sheet, and the customer's
 * transaction menu list open.
 */
public final class SellingVisit {
    private SellingVisit() {}

    /** Checks in at the route customer and returns TransactionActivity, the visit's menu list. */
    public static TransactionActivity checkIn(EskaServer server, String custno) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9175);
        here.setLongitude(107.6090);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        Activity main = AppDriver.signIn(server, true);
        AppDriver.type(main, R.id.txtInputKMAwal, "12500");
        AppDriver.tap(main.findViewById(R.id.linearBtnStartVisit));
        Intent camera = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.idle();
        AppDriver.positive();

        AppDriver.tap(main.findViewById(R.id.linearBtnVisitCustomer));
        // The Visit tab builds itself 300 ms after it shows; its pages are made when its pager is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView routes = main.findViewById(R.id.recyclerView);
        AppDriver.tap(row(routes, custno).findViewById(R.id.linearRoute));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearVisit));
        AppDriver.positive();
        located();
        // The app opens the customer's first menu (M36, the profile).
        if (!shadowOf(main).getNextStartedActivity().getComponent().getClassName().equals(ProfileActivity.class.getName())) {
            throw new AssertionError("the visit did not start");
        }
        // The visit's menu list, as the call review hands the salesman back to it.
        return AppDriver.open(TransactionActivity.class, new Intent(app, TransactionActivity.class));
    }

    /** The clock moves past the wait for a GPS fix; the app takes the last known place. */
    public static void located() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    /** Taps the menu row of that label (FMENU.KET) in the visit's menu list and returns the screen it opens. */
    public static Activity openMenu(TransactionActivity transaction, String label) throws Exception {
        tapRow(transaction, label, R.id.linearMenu);
        return AppDriver.follow(transaction);
    }

    /** Taps the part (its id) of the row that shows the text in the screen's list. */
    public static void tapRow(Activity screen, String text, int part) {
        AppDriver.tap(row(screen.findViewById(R.id.recyclerView), text).findViewById(part));
    }

    /** Taps the part of the row that shows the text, then the item of the sheet that opens (pay, print, ...). */
    public static void tapInSheet(Activity screen, String text, int part, int item) {
        tapRow(screen, text, part);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(item));
    }

    /** The add icon of the screen's app bar: returns the screen it opens. */
    public static Activity addNew(Activity list) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(list));
        return AppDriver.follow(list);
    }

    /** The add row of a document (gift, sample, swap, return): returns the product list it opens. */
    public static Activity products(Activity document) throws Exception {
        AppDriver.tap(document.findViewById(R.id.linearAdd));
        return AppDriver.follow(document);
    }

    /**
     * A new document (gift, sample, swap) from the list's add icon, with one product line added and its product list
     * left (beyondVanStock: the app asks whether to ask for approval; yes); returns the document's screen, not yet saved.
     */
    public static Activity newDocument(Activity list, String pcode, String cartons, boolean beyondVanStock) throws Exception {
        Activity document = addNew(list);
        Activity products = products(document);
        add(products, pcode, cartons, beyondVanStock);
        leave(products, document);
        return document;
    }

    /** The add icon of an order menu: returns the checkout it opens once the app has waited for a GPS fix. */
    public static Activity newOrder(Activity order) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(order));
        located();
        return AppDriver.follow(order);
    }

    /** Leaves the screen by its app bar's back arrow; its result goes to the screen that started it. */
    public static void leave(Activity screen, Activity caller) throws Exception {
        AppDriver.tap(AppDriver.leftIcon(screen));
        AppDriver.back(screen, caller);
    }

    /** Each finished screen hands its result to the next one, the screen that started it. */
    public static void backThrough(Activity... screens) {
        for (int i = 0; i + 1 < screens.length; i++) {
            AppDriver.back(screens[i], screens[i + 1]);
        }
    }

    /** Leaves the menu's screen, completes the visit, lets the background sender run; returns what the server got at the path. */
    public static String sentAfterTheVisit(EskaServer server, Activity menu, TransactionActivity transaction, String path) throws Exception {
        leave(menu, transaction);
        complete(transaction);
        backgroundSenderRuns();
        return received(server, path);
    }

    /** The checkout's process row, once the work behind its progress dialog is done. */
    public static void process(Activity checkout) throws Exception {
        settle();
        tapDeclared(checkout, R.id.linearProcess, "onProcess");
    }

    /** The checkout's process, then the order saved on the screen it opens; returns that screen once its work is done. */
    public static Activity saveOrder(Activity checkout) throws Exception {
        process(checkout);
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        settle();
        return submit;
    }

    /** Taps the product in a feed or food order's product list, picks distributor D01 and warehouse GD01 and submits; returns that screen. */
    public static Activity pickFromWarehouse(Activity products, String pcode) throws Exception {
        tapRow(products, pcode, R.id.linearProduct);
        Activity select = AppDriver.follow(products);
        AutoCompleteTextView dist = select.findViewById(R.id.spinnerDist);
        dist.setText("D01 - PT Sumber Rejeki Distribusi");
        dist.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((AutoCompleteTextView) select.findViewById(R.id.spinnerWarehouse)).setText("GD01 - Gudang Bandung");
        AppDriver.tap(select.findViewById(R.id.btnSubmit));
        return select;
    }

    /** A checkout's cash typed in, then its save. */
    public static void payCash(Activity checkout, String cash) throws Exception {
        tapDeclared(checkout, R.id.linearAddCash, "onAddCash");
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.edCash)).setText(cash);
        AppDriver.tap(amount.findViewById(R.id.btnSave));
        AppDriver.tap(AppDriver.rightIcon(checkout));
    }

    /** Saves the document by its app bar's save icon and waits for the approval request it sends to the path; returns the request. */
    public static String requested(EskaServer server, Activity document, String path) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(document));
        String request = received(server, path);
        // Waits until no more requests arrive: all answers are in before going on.
        for (int sent = 0; sent != server.received(path).size(); ) {
            sent = server.received(path).size();
            Thread.sleep(300);
            AppDriver.idle();
        }
        settle();
        return request;
    }

    /** The back office approves the document (a push of that type: DOCNO, CREATEDATE, FLAG A); returns the app's fetch at the path of what was granted. */
    public static String approved(EskaServer server, String type, String docNo, String createDate, String path) throws InterruptedException {
        push(type, "{\"DOCNO\":\"" + docNo + "\",\"CREATEDATE\":\"" + createDate + "\",\"FLAG\":\"A\"}");
        return received(server, path);
    }

    /** The back office's push message of that type arrives, as Firebase hands it to the app's messaging service. */
    public static void push(String type, String body) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type).putExtra("body", body);
        Robolectric.buildService(NotificationFirebase.class).create().get().handleIntent(push);
    }

    /** The list's row that shows the text (some screens fill their list in the background, or a second after they open). */
    public static View row(RecyclerView list, String text) {
        try {
            AppDriver.backgroundTasksDone();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the product in a product list and types the quantity of its first unit (cartons, boxes). */
    public static void add(Activity products, String pcode, String cartons) throws Exception {
        add(products, pcode, cartons, false);
    }

    private static void add(Activity products, String pcode, String cartons, boolean approval) throws Exception {
        tapRow(products, pcode, R.id.linearProduct);
        Activity add = AppDriver.follow(products);
        AppDriver.type(add, R.id.edUnit1, cartons);
        AppDriver.tap(add.findViewById(R.id.btnSave));
        if (approval) {
            AppDriver.positive();
        }
        AppDriver.back(add, products);
    }

    /**
     * An order on the order screen: its add icon, the checkout and its product list, the cartons of the product
     * added, processed and submitted; the checkout handed back to the order screen.
     */
    public static void takeOrder(Activity order, String pcode, String cartons) throws Exception {
        Activity checkout = newOrder(order);
        Activity products = AppDriver.follow(checkout);
        add(products, pcode, cartons);
        leave(products, checkout);
        settle();
        AppDriver.tap(checkout.findViewById(R.id.linearProcess));
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        Visit.await(submit::isFinishing);
        AppDriver.back(checkout, order);
    }

    /** The photo the screen asked its camera for: a small picture saved where it asked, and the camera's OK. */
    public static void photo(Activity screen) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivity();
        File file = (File) camera.getSerializableExtra("file");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.idle();
    }

    /** Waits (up to 10 s) for the work a screen runs in the background behind its progress dialog to end. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
    }

    /** Completes the visit from its menu list: no photo, "complete the visit?" yes. */
    public static void complete(TransactionActivity transaction) throws Exception {
        AppDriver.tap(transaction.findViewById(R.id.txtComplete));
        AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        AppDriver.positive();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        located();
        if (!transaction.isFinishing()) {
            throw new AssertionError("the visit did not complete");
        }
    }

    /**
     * A tap on a layout row whose android:onClick names the screen's handler. Under Robolectric a plain LinearLayout
     * here comes without the listener that attribute sets on a device, so the handler is called as that listener calls it.
     */
    public static void tapDeclared(Activity screen, int id, String handler) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.getClass().getMethod(handler, View.class).invoke(screen, screen.findViewById(id));
        AppDriver.idle();
    }

    /** The stand-in Bluetooth printer, paired as the only device of class "imaging, printer"; background tasks run at once. */
    public static BluetoothPrinter pairPrinter() throws Exception {
        BluetoothPrinter printer = AppDriver.pairPrinter();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return printer;
    }

    /** The app's periodic background sender comes round (its next period is due). */
    public static void backgroundSenderRuns() throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("BACKGROUND_WORKER").get();
        WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication()).setPeriodDelayMet(infos.get(infos.size() - 1).getId());
    }

    /** Waits up to 10 s for the server to have received a request at the path. */
    public static String received(EskaServer server, String path) throws InterruptedException {
        for (int i = 0; i < 100 && server.received(path).isEmpty(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        if (server.received(path).isEmpty()) {
            throw new AssertionError("nothing sent to " + path);
        }
        return server.received(path).get(0);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
