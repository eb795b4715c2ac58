/*
 * Robolectric tests that sign a salesman in against a seeded server rule, then drive the app only
 * by tapping the bottom bar, the menu grid and the print screens. They assert which activity each
 * tap starts, what dialog text appears, or what text reaches a paired Bluetooth printer. Each test
 * sets `main` with `AppDriver.signIn` before any helper runs, because every helper looks up views
 * through it. Ending the day is simulated by rewriting FVISIT straight in the app's SQLite
 * database rather than through the UI.
 */
package com.solbetra.eskamobile.Outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Briefing.BriefingListActivity;
import com.solbetra.eskamobile.Activity.PrintDocument.PrintCashierActivity;
import com.solbetra.eskamobile.Activity.PrintDocument.PrintInvoiceActivity;
import com.solbetra.eskamobile.Activity.PrintDocument.PrintLoadingActivity;
import com.solbetra.eskamobile.Activity.PrintDocument.PrintUnloadingActivity;
import com.solbetra.eskamobile.Activity.RequestStockvan.RequestStockvanListActivity;
import com.solbetra.eskamobile.Activity.SetPlanCalendar.SetPlanCalendarListActivity;
import com.solbetra.eskamobile.Activity.Sidak.SidakListActivity;
import com.solbetra.eskamobile.Activity.Training.TrainingListActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import eskastub.device.BluetoothPrinter;

/**
 * Who may use the supervisor menus (the Menu tab lays out the FMENU rows the back office gave the salesman,
 * INOUT_MENU 1, and refuses every menu but Request Stockvan once the day has ended), and the prints
 * other than the daily sales.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupervisorMenusAndPrintsTest {
    /**
     * A fresh server for each test; a method's `Seed` annotation adds the listed table rows before
     * sign-in.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * The signed-in main activity that `tab`, `menu`, `fromMenu` and `print` all search and follow
     * from; null until a test signs in.
     */
    private Activity main;

    @Test
    public void aSupervisorsMenusOpenTheirScreensUntilTheDayHasEnded() throws Exception {
        // With the default seed the menu grid holds the four supervisor menus, so each opens its
        // own list screen.
        main = AppDriver.signIn(server.get(), true);
        assertEquals(SidakListActivity.class, fromMenu("Sidak").getClass());
        assertEquals(TrainingListActivity.class, fromMenu("Training").getClass());
        assertEquals(BriefingListActivity.class, fromMenu("Briefing").getClass());
        assertEquals(SetPlanCalendarListActivity.class, fromMenu("Set Plan Calendar").getClass());

        // After this, FVISIT has both a start and a return time, which the Menu tab reads as an
        // ended day.
        endTheDay();
        // Each supervisor menu must both show the refusal dialog and start nothing; checking only
        // the dialog would miss a screen opened anyway.
        for (String menu : new String[]{"Sidak", "Training", "Briefing", "Set Plan Calendar"}) {
            menu(menu);
            assertEquals(menu, "You already end of day", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
            assertNull(menu, shadowOf(main).getNextStartedActivity());
        }
        // Request Stockvan is the exception and still opens after the day has ended.
        assertEquals(RequestStockvanListActivity.class, fromMenu("Request Stockvan").getClass());
    }

    @Test
    @AppDriver.Server.Seed({"FMENU!: M36,Profile,1,0,N,0,Y,N", "FMENU: M1,Request Stockvan,1,0,N,1,N,N",
            "FMENU: M34,Cost,2,0,N,1,N,N", "FMENU: M75,Deposit,3,0,N,1,N,N"})
    public void anOrdinarySalesmanIsOfferedNoSupervisorMenu() throws Exception {
        // The seed gives this salesman only Profile, Request Stockvan, Cost and Deposit rows in
        // FMENU.
        main = AppDriver.signIn(server.get(), true);
        tab(2);
        // `Visit.text` flattens the grid's text, so one string holds every label offered.
        String grid = Visit.text(main.findViewById(R.id.linearMeet));
        assertTrue(grid, grid.contains("Request Stockvan") && grid.contains("Cost") && grid.contains("Deposit"));
        // "More" is also checked, so a grid that only hides supervisor menus behind an overflow
        // entry would fail too.
        for (String menu : new String[]{"Sidak", "Training", "Briefing", "Self Assessment", "Set Plan Calendar", "More"}) {
            assertTrue(menu, !grid.contains(menu));
        }
    }

    @Test
    @AppDriver.Server.Seed({"FMENU: M58,Print Cashier,16,0,N,1,N,N", "FMENU: M59,Print Loading,17,0,N,1,N,N",
            "FMENU: M60,Print Unloading,18,0,N,1,N,N", "FMENU: M61,Print Invoice,19,0,N,1,N,N",
            "FAR: CUSTNO,INVNO,CASTAMOUNT", "FAR: C001,INV0003,150000",
            "FSTOCKVAN_H: TGL_STOCK,DOCNO,STATUS", "FSTOCKVAN_H: ${TODAY},LD-001,Y",
            "FSTOCKVAN_D: TGL_STOCK,DOCNO,PCODE,QTY_S", "FSTOCKVAN_D: ${TODAY},LD-001,P001,240",
            "FUNLOADING_H: TGL_STOCK,DOCNO,SLSNO", "FUNLOADING_H: ${TODAY},UL-001,S001",
            // A second product of P004's brand, not given away.
            "FMASTER: P005,Air Mineral 1500ml,KRT,PCS,12,1,1,1,60000,5000,1100,0,PL1,Segar,Y,0,",
            "FUNLOADING_D: TGL_STOCK,DOCNO,PCODE,QTY_BAIK", "FUNLOADING_D: ${TODAY},UL-001,P005,12", "FUNLOADING_D: ${TODAY},UL-001,P004,24"})
    public void cashierLoadingUnloadingAndInvoiceGoToThePrinter() throws Exception {
        // The FAR row for C001 yields the single cash receipt of 150000 on the cashier print.
        main = AppDriver.signIn(server.get(), true);
        // The header expected right after the loading and unloading titles: today's transaction
        // date, then the unit line.
        String head = "Tanggal          : " + App.getfParamModel().getTRANSDATE() + "\nUnit             : PT Sumber Rejeki Distribusi\n";

        // A null `itemId` makes `print` tap the app-bar icon; "Kasir" marks the last line, so the
        // receipt is complete.
        String cashier = print(R.id.linearCashier, PrintCashierActivity.class, null, "Kasir");
        assertTrue(cashier, cashier.contains("BUKTI PENERIMAAN KAS, BG, TRANSFER") && cashier.contains("No. Dok         : 1\n")
                && cashier.contains(" CASH ") && cashier.contains("Rp.150,000.00"));

        // Loading prints from its first list row's request-stockvan view, and its first item is
        // P001's name.
        String loading = print(R.id.linearLoading, PrintLoadingActivity.class, R.id.linearRequestStockvan, "Gudang                            Salesman");
        assertTrue(loading, loading.contains("LAPORAN STOCK MOBIL AWAL HARI\n\n" + head) && loading.contains("1  Teh Melati 350ml\n"));

        // The unloading document holds P005, returned as normal stock, and P004, which must appear
        // under the GIFT heading.
        String unloading = print(R.id.linearUnloading, PrintUnloadingActivity.class, R.id.linearUnloading, "Gudang");
        assertTrue(unloading, unloading.contains("LAPORAN STOCK MOBIL AKHIR HARI\n\n" + head) && !unloading.contains("KAS"));
        // The gift comes back under its own heading, though its brand is that of the row before.
        assertTrue(unloading, unloading.contains("GIFT\n------------------------------------------------\n2  Air Mineral 600ml\n"));

        // The invoice print lists INV0003 from the FAR seed next to its customer's name.
        String invoice = print(R.id.linearInvoice, PrintInvoiceActivity.class, null, "Admin");
        assertTrue(invoice, invoice.contains("LAPORAN NOTA PENAGIHAN") && invoice.contains("INV0003    Toko Makmur"));
    }

    // ---- the user's way in ----

    /**
     * Account > Print document > the row {@code rowId}, then the print screen's app-bar icon, or its first list row
     * {@code itemId}; returns what the stand-in printer received, once its last line {@code end} is in.
     */
    private String print(int rowId, Class<? extends Activity> screen, Integer itemId, String end) throws Exception {
        // Tab index 3 is the Account tab, where the Print document row lives.
        tab(3);
        AppDriver.tap(main.findViewById(R.id.linearPrint));
        Activity documents = AppDriver.follow(main);
        AppDriver.tap(documents.findViewById(rowId));
        Activity print = AppDriver.follow(documents);
        assertEquals(screen, print.getClass());
        ShadowBluetoothDevice.reset(); // the last print closed the socket: the printer is paired afresh
        BluetoothPrinter printer = AppDriver.pairPrinter();
        // Either the screen's app-bar icon or a view inside its first list row starts the print.
        AppDriver.tap(itemId == null ? AppDriver.rightIcon(print) : OutsideVisitJobsTest.row(print, 0).findViewById(itemId));
        // Printing runs asynchronously, so the test polls until the closing line `end` has arrived
        // and only then reads the full text.
        OutsideVisitJobsTest.waitFor(() -> printer.getText().contains(end));
        return printer.getText();
    }

    /**
     * Taps the labelled menu and returns the activity that tap started.
     */
    private Activity fromMenu(String label) throws Exception {
        menu(label);
        return AppDriver.follow(main);
    }

    /**
     * Tab index 2 is the Menu tab; the label is matched against clickable views under the content
     * root.
     */
    private void menu(String label) {
        tab(2);
        AppDriver.tap(OutsideVisitJobsTest.clickableWithText(main.findViewById(R.id.content), label));
    }

    /**
     * `index` is the child position inside the bottom bar, not a menu id.
     */
    private void tab(int index) {
        AppDriver.tap(((ViewGroup) main.findViewById(R.id.readableBottomBar2)).getChildAt(index));
    }

    /** The day as its end leaves it: started and closed (FVISIT's TMGO and TMBCK set). */
    private static void endTheDay() {
        // Opens the app's own ESKA.db read-write; try-with-resources closes it before the next tap
        // reads FVISIT.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(App.getRootDbFolder() + "ESKA.db", null, SQLiteDatabase.OPEN_READWRITE)) {
            ContentValues day = new ContentValues();
            day.put("TMGO", "07:30");
            day.put("TMBCK", "17:00");
            // Clearing the table first leaves exactly one visit row, so no earlier open day can be
            // read instead.
            db.delete("FVISIT", null, null);
            // `insertOrThrow` makes a failed write stop the test here rather than leave the day
            // open.
            db.insertOrThrow("FVISIT", null, day);
        }
    }
}
