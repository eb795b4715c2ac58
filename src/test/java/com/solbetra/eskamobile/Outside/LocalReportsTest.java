/*
 * Robolectric tests of the reports under Account > Report, each computed on the device from the
 * back office's data. Each test seeds tables through the AppDriver.Server.Seed annotation, opens
 * one report with the report helper and compares the text of its list rows and total fields with
 * expected strings. Rows are found, counted and tapped with OutsideVisitJobsTest's static helpers,
 * so both classes rely on the same list id and the same 480 by 800 layout. The two today's-sales
 * tests first run a whole visit through the app, so that report reads data the app wrote itself. A
 * seed date such as ${TODAY-2} lies that many days from today, and the expected strings rebuild it
 * with LocalDate.now().
 */
package com.solbetra.eskamobile.Outside;

import static com.solbetra.eskamobile.Outside.OutsideVisitJobsTest.row;
import static com.solbetra.eskamobile.Outside.OutsideVisitJobsTest.rows;
import static com.solbetra.eskamobile.Outside.OutsideVisitJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The reports of Account > Report, computed on the device from ESKA.db as the back office filled it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalReportsTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own server,
     * fed by that test's Seed annotation.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Main screen of the signed-in app; report() starts every navigation from its Account tab.
     */
    private Activity main;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so each test starts on the main screen of a fresh sign-in.
        main = AppDriver.signIn(server.get(), true);
    }

    @Test
    @AppDriver.Server.Seed("FPIUTANG: C002,INV0004,${TODAY-3},${TODAY+11},400000,0,S001,TF,400000,")
    public void receivablesAreSummedPerCustomerAndByVerification() throws Exception {
        // Two rows: C001 with 750,000 and the seeded C002 with 400,000.
        Activity ar = report(R.id.linearAR);
        assertEquals(2, rows(ar));
        // The expected order is C001 before C002, and each row's texts are compared as one string,
        // with a bar between rows.
        assertEquals("Detail 1 C001 Toko Makmur Total invoice 750,000.00 Total AR |Detail 1 C002 Warung Bu Tini Total invoice 400,000.00 Total AR ",
                Visit.text(row(ar, 0)) + "|" + Visit.text(row(ar, 1)));
        // The screen's own total sums the rows: 750,000 + 400,000 = 1,150,000.
        assertEquals("1,150,000.00", text(ar, R.id.txtTotalAmount));

        // The right icon opens the verification filter; the not-verified choice then filters the
        // same list in place.
        AppDriver.tap(AppDriver.rightIcon(ar));
        AppDriver.tap(ar.findViewById(R.id.linearNotVerified));
        // After the filter only one row remains and the total drops to 400,000, the amount of the
        // seeded C002 invoice.
        assertEquals(1, rows(ar));
        assertEquals("400,000.00", text(ar, R.id.txtTotalAmount));
        // Tapping the remaining customer opens its invoice list as a new screen.
        tapRow(ar, 0);
        Activity invoices = AppDriver.follow(ar);
        String invoice = Visit.text(row(invoices, 0));
        // Only the start and the end of the invoice row are fixed, and the row text is the failure
        // message, so a mismatch shows the whole row.
        assertTrue(invoice, invoice.startsWith("Detail  INV0004 Exchange invoice ") && invoice.endsWith(" Invoice amount 400,000.00 Paid off Paid off today 0.00 0.00 "));
    }

    @Test
    @AppDriver.Server.Seed({"FBO: CUSTNO,I_NUMBER,I_ITEM,PCODE,I_QTY,BO_QTY,DOC_DATE,ORDERNO,MESSAGE",
            "FBO: C001,SO-881,1,P001,10,4,${TODAY-2},PO-001,Stok gudang habis",
            "FBO: C001,SO-881,2,P002,6,6,${TODAY-2},PO-001,Stok gudang habis"})
    public void backOrdersAreListedPerCustomerOrderAndProduct() throws Exception {
        // The two seeded lines share customer C001 and order PO-001, so the first level shows one
        // customer row ending in 1.
        Activity backOrders = report(R.id.linearBackOrder);
        assertEquals(1, rows(backOrders));
        assertEquals("Back order C001 Toko Makmur 1 ", Visit.text(row(backOrders, 0)));
        tapRow(backOrders, 0);
        Activity orders = AppDriver.follow(backOrders);
        // The order level shows the order number, the message and DOC_DATE in ISO form: ${TODAY-2}
        // becomes LocalDate.now().minusDays(2).
        assertEquals("Back order  PO-001 Stok gudang habis  " + LocalDate.now().minusDays(2) + " ", Visit.text(row(orders, 0)));
        tapRow(orders, 0);
        Activity products = AppDriver.follow(orders);
        // Only the product level splits the two seeded lines, giving one row each for P001 and
        // P002.
        assertEquals(2, rows(products));
        assertEquals("P001 Teh Melati 350ml  |P002 Kopi Susu 200ml  ", Visit.text(row(products, 0)) + "|" + Visit.text(row(products, 1)));
    }

    @Test
    @AppDriver.Server.Seed({"FORDER_D1_SUGGEST: CUSTNO,SLSNO,PCODE,FLAG_MSS,FLAG_MSS_OUTLET,TARGET_MSS,QTY_BUY",
            "FORDER_D1_SUGGEST: C001,S001,P001,Y,Y,10,15", "FORDER_D1_SUGGEST: C001,S001,P002,Y,N,10,4"})
    public void mssAchievementCountsEachProductUpToItsTarget() throws Exception {
        // Both seeded products of C001 are listed, whatever their FLAG_MSS_OUTLET value.
        Activity mss = report(R.id.linearOrderMSSProduct);
        assertEquals(2, rows(mss));
        // Worked numbers: the targets are 10 + 10 = 20; P001 bought 15 but counts only up to its
        // target of 10, and P002 counts its 4, so the actual is 14.
        assertEquals("20 14", text(mss, R.id.txtTarget) + " " + text(mss, R.id.txtActual));
    }

    @Test
    @AppDriver.Server.Seed({"Z_CALLSTATUS: PERIODE,KODECABANG,CUSTNO,ISEC,LVISITDATE",
            "Z_CALLSTATUS: ${TODAY},D01,C001,1,${TODAY-1}", "Z_CALLSTATUS: ${TODAY},D01,C003,0,${TODAY-1}",
            "Z_CALLSTATUS: ${TODAY},D01,C002,0,${TODAY-4}"})
    public void customersNotYetEffectiveThisPeriodAreListed() throws Exception {
        // C001 has ISEC 1 and is left out; C002 and C003 have ISEC 0 and are listed with their
        // LVISITDATE.
        Activity ec = report(R.id.linearECByPeriode);
        // The expected order is C002 before C003, which is customer-number order, not name order.
        assertEquals("C002 Warung Bu Tini " + LocalDate.now().minusDays(4) + "  |C003 Swalayan Sejahtera " + LocalDate.now().minusDays(1) + "  ",
                Visit.text(row(ec, 0)) + "|" + Visit.text(row(ec, 1)));
        assertEquals(2, rows(ec));
    }

    @Test
    @AppDriver.Server.Seed({"MOBILE_CONFIG: HBD_CUST,7",
            "FCUSTMST: C005,Toko Ulang Tahun,Jl. Riau 5,Bandung,Ibu Rina,081200000005,14,1000000,TK,G1,G1,C,RT,-6.90,107.62,Bandung Wetan,Kota Bandung,Jawa Barat,${TODAY}",
            "FCUSTMST: C006,Toko Bulan Depan,Jl. Riau 6,Bandung,Pak Dodi,081200000006,14,1000000,TK,G1,G1,C,RT,-6.90,107.62,Bandung Wetan,Kota Bandung,Jawa Barat,${TODAY+30}",
            "FCUSTMST: C007,Toko Kemarin,Jl. Riau 7,Bandung,Pak Eko,081200000007,14,1000000,TK,G1,G1,C,RT,-6.90,107.62,Bandung Wetan,Kota Bandung,Jawa Barat,${TODAY-1}"})
    public void birthdaysFromTodayWithinTheConfiguredDaysAreListed() throws Exception {
        // HBD_CUST is 7, so the window runs from today over the next days: C005 (today) is in,
        // C006 (today + 30) is past the window and C007 (yesterday) is before it.
        Activity birthdays = report(R.id.linearCustBirthday);
        assertEquals(1, rows(birthdays));
        assertEquals("C005 Toko Ulang Tahun " + LocalDate.now() + " Customer birthday ", Visit.text(row(birthdays, 0)));
    }

    @Test
    @AppDriver.Server.Seed({"FKPL_D1_MTD: CUSTNO,SLSNO,ORDERNO,TGLORDER,PCODE,QTY,AMOUNT",
            "FKPL_D1_MTD: C001,S001,PO-101,${TODAY-5},P001,24,96000", "FKPL_D1_MTD: C001,S001,PO-101,${TODAY-5},P002,12,30000",
            "FKPL_D1_MTD: C001,S001,PO-102,${TODAY-2},P001,48,192000", "FKPL_D1_MTD: C002,S001,PO-103,${TODAY-2},P001,5,20000"})
    public void monthToDateSalesOfACustomerAreSummedPerOrder() throws Exception {
        // Only C001 is checked here; C002's PO-103 must not appear among C001's sales below.
        Activity customers = report(R.id.linearActualMTD);
        assertEquals("Customer C001 Toko Makmur ", Visit.text(row(customers, 0)));
        tapRow(customers, 0);
        Activity sales = AppDriver.follow(customers);
        // Three rows, one for each order line of C001: PO-101 has two (P001 and P002), PO-102 has
        // one.
        assertEquals(3, rows(sales));
        // One row a day and product; the order's totals under its last row.
        String columns = "New MSS MSS outlet MSL Order date Product Qty Amount ";
        // Worked totals: PO-101 gives 24 + 12 = 36 and 96,000 + 30,000 = 126,000 on its second
        // row, and its first row leaves the total columns empty; PO-102 gives 48 and 192,000. The
        // date is shown only on an order's first row.
        assertEquals("TOTAL " + day(-5) + " P001 Teh Melati 350ml 24 96,000.00   " + columns
                + "|TOTAL  P002 Kopi Susu 200ml 12 30,000.00 36 126,000.00 " + columns
                + "|TOTAL " + day(-2) + " P001 Teh Melati 350ml 48 192,000.00 48 192,000.00 " + columns,
                Visit.text(row(sales, 0)) + "|" + Visit.text(row(sales, 1)) + "|" + Visit.text(row(sales, 2)));
    }

    @Test
    @AppDriver.Server.Seed({"FRUTE!: 0001,C001,R,1,1", "FRUTE: 0001,C002,R,2,2", "FRUTE: 0001,C003,R,3,3",
            "FRUTE: 0001,C004,N,4,4,N,Y,N,N,Y,Y,Y,Y,Y,Y,Y",
            "FPERIODE: PEKAN,TGLAWAL,TGL2,TGL3,TGL4,TGL5,TGL6,TGLAKHIR",
            "FPERIODE: 1,${TODAY+1},${TODAY+2},${TODAY+3},${TODAY+4},${TODAY+5},${TODAY+6},${TODAY+7}",
            "FPERIODE: 2,${TODAY+8},${TODAY+9},${TODAY+10},${TODAY+11},${TODAY+12},${TODAY+13},${TODAY+14}"})
    public void salesProgressDatesTheNextVisitOfAnOffRouteCustomerByItsRoutePlan() throws Exception {
        // C001 and C002 are left out of the expected rows; C003 and C004 follow one another by
        // name.
        Activity progress = report(R.id.linearSalesProgress);
        // Sorted by name: Swalayan Sejahtera (C003, on today's route), Toko Berkah (C004, planned for week 2 only).
        OutsideVisitJobsTest.waitFor(() -> Visit.text(row(progress, 1)).contains(LocalDate.now().plusDays(8).toString()));
        String labels = " Route Non-route Plan Average order Last order date Last order value Next visit date ";
        // C003 is on today's route, so its next visit is today; C004's is the first day of the
        // seeded week 2, today + 8.
        assertEquals("C003 Swalayan Sejahtera 0.00 0.00  " + LocalDate.now() + labels + "|C004 Toko Berkah 0.00 0.00  " + LocalDate.now().plusDays(8) + labels,
                Visit.text(row(progress, 0)) + "|" + Visit.text(row(progress, 1)));
    }

    @Test
    // Taking Order is a must in a visit: a visit with an order counts as effective (EC).
    @AppDriver.Server.Seed({"FMENU!: M36,Profile,1,0,N,0,Y,N", "FMENU: M3,Taking Order,2,0,Y,0,N,N"})
    public void todaysSalesShowTheOrderTakenInTodaysVisit() throws Exception {
        // Places the device at the coordinates the visit start and check-in below run with.
        Visit.standAt(-6.9175, 107.6090);
        AppDriver.type(main, R.id.txtInputKMAwal, "12500");
        // Start of the day: odometer typed in, start tapped, photo taken, then the confirmation
        // accepted.
        AppDriver.tap(main.findViewById(R.id.linearBtnStartVisit));
        SellingVisit.photo(main);
        AppDriver.positive();
        Visit.checkIn(main, "C001");
        // The transaction screen is opened directly with an Intent after checking in at C001.
        TransactionActivity transaction = AppDriver.open(TransactionActivity.class, new Intent(main, TransactionActivity.class));
        Activity order = SellingVisit.openMenu(transaction, "Taking Order");
        SellingVisit.takeOrder(order, "P003", "1");
        // The order screen's left icon is tapped before going back to the transaction screen.
        AppDriver.tap(AppDriver.leftIcon(order));
        AppDriver.back(order, transaction);
        // The visit is completed before the report opens, so the report reads the order as part of
        // a finished visit.
        SellingVisit.complete(transaction);

        Activity today = report(R.id.linearTodaySales);
        // One row for C001 with the amount of the single P003 ordered.
        assertEquals("Detail C001 Toko Makmur 66,600.00 Order ", Visit.text(row(today, 0)));
        assertEquals(1, rows(today));
    }

    @Test
    // Taking Order is a must in a visit (the visit counts as effective); the van sale goes in the same visit.
    @AppDriver.Server.Seed({"FMENU!: M36,Profile,1,0,N,0,Y,N", "FMENU: M3,Taking Order,2,0,Y,0,N,N", "FMENU: M4,Canvas,3,0,N,0,N,N"})
    public void todaysSalesDetailAddsAProductsOrderAndVanSale() throws Exception {
        Visit.standAt(-6.9175, 107.6090);
        AppDriver.type(main, R.id.txtInputKMAwal, "12500");
        AppDriver.tap(main.findViewById(R.id.linearBtnStartVisit));
        SellingVisit.photo(main);
        AppDriver.positive();
        Visit.checkIn(main, "C001");
        TransactionActivity transaction = AppDriver.open(TransactionActivity.class, new Intent(main, TransactionActivity.class));
        // 1 carton of P001 ordered, and 1 more sold from the van for cash: 96,000 plus 11 % tax each.
        Activity order = SellingVisit.openMenu(transaction, "Taking Order");
        // One unit of P001 goes into the order; the same product is then sold through Canvas in
        // the same visit.
        SellingVisit.takeOrder(order, "P001", "1");
        AppDriver.tap(AppDriver.leftIcon(order));
        AppDriver.back(order, transaction);
        Activity canvas = SellingVisit.openMenu(transaction, "Canvas");
        Activity checkout = SellingVisit.newOrder(canvas);
        Activity products = AppDriver.follow(checkout);
        SellingVisit.add(products, "P001", "1");
        SellingVisit.leave(products, checkout);
        // Checkout is processed, then saved on the submit screen, and saving opens the payment
        // screen.
        SellingVisit.process(checkout);
        Activity submit = AppDriver.follow(checkout);
        AppDriver.tap(submit.findViewById(R.id.btnSave));
        Activity payment = AppDriver.follow(submit);
        // Cash for the van sale: 96,000 plus 11 % tax is 96,000 × 1.11 = 106,560.
        SellingVisit.payCash(payment, "106560");
        AppDriver.back(payment, submit);
        // Back out through submit, checkout and canvas in the order they were opened, then
        // complete the visit.
        SellingVisit.backThrough(submit, checkout, canvas);
        AppDriver.tap(AppDriver.leftIcon(canvas));
        AppDriver.back(canvas, transaction);
        SellingVisit.complete(transaction);

        Activity today = report(R.id.linearTodaySales);
        // The detail screen opens from the row's detail button, not from a tap on the row itself.
        AppDriver.tap(row(today, 0).findViewById(R.id.btnDetail));
        Activity detail = AppDriver.follow(today);
        assertEquals(1, rows(detail));
        // The order and the van sale of P001 land on one product row: 2 × 106,560 = 213,120.
        assertEquals("P001 Teh Melati 350ml 213,120.00 Order ", Visit.text(row(detail, 0)));
    }

    /** Account > Report, then the report's row. */
    private Activity report(int rowId) throws Exception {
        AppDriver.accountTab(main);
        AppDriver.tap(main.findViewById(R.id.linearReport));
        Activity report = AppDriver.follow(main);
        // rowId must be a view on the report menu screen; the second follow returns the report
        // that row opens.
        AppDriver.tap(report.findViewById(rowId));
        return AppDriver.follow(report);
    }

    private static String day(int fromToday) {
        // Two-digit day, full English month name and four-digit year: the form the month-to-date
        // list shows its order dates in.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH));
    }

    /** The text of the screen's own view with this id (its list rows may use the same ids). */
    private static String text(Activity activity, int id) {
        // Searches from the window's decor view, so views outside the content area are included
        // too; the result is null when no view outside a list carries the id.
        TextView view = find(activity.getWindow().getDecorView(), id);
        return view == null ? null : view.getText().toString();
    }

    private static TextView find(View view, int id) {
        // The cast holds only for TextViews; an id on any other kind of view throws
        // ClassCastException.
        if (view.getId() == id) return (TextView) view;
        // Lists are not entered, so a row view with the same id as a header field cannot match.
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView) return null;
        // Depth-first in child order: the first match wins.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
