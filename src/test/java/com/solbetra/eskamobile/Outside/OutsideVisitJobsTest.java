/*
 * Robolectric tests of a salesman's work outside a customer visit: costs, surveys, coaching,
 * briefing and self-assessment, Sidak, the plan calendar, topping-up orders, POP placement,
 * product files and ads, downloaded and printed reports, agenda, order tracking, inbox, pushed
 * warnings and the interface screens. Each test signs in against its own AppDriver server and most
 * reach their screen through fromMenu or fromAccount. Results are checked in ESKA.db with query,
 * in the bodies the server received, or in the intents the app started as seen through Robolectric
 * shadows. Background work is awaited with waitFor, and back-office events arrive through push as
 * Firebase messages. The static helpers row, rows, tapRow, waitFor and query are also used by
 * LocalReportsTest.
 */
package com.solbetra.eskamobile.Outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import android.content.DialogInterface;
import java.time.LocalDate;
import eskastub.device.BluetoothPrinter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import eskastub.shadows.ShadowFirebaseInstanceId;
import com.solbetra.eskamobile.Activity.Inbox.InboxActivity;
import com.solbetra.eskamobile.Activity.Interface.FirebaseInterfaceActivity;
import com.solbetra.eskamobile.Activity.Interface.LostFieldInterfaceActivity;
import com.solbetra.eskamobile.Activity.Interface.ParameterInterfaceActivity;
import com.solbetra.eskamobile.Activity.PdfViewerActivity;
import com.solbetra.eskamobile.Activity.PrintDocument.PrintDailySalesActivity;
import com.solbetra.eskamobile.Activity.Sidak.SidakChooseActivity;
import com.solbetra.eskamobile.Activity.Sidak.SidakListActivity;
import com.solbetra.eskamobile.Activity.Sidak.SidakListSalesmanActivity;
import com.solbetra.eskamobile.Activity.ToppingUpSales.ToppingUpSalesActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Product.ProductActivity;
import org.robolectric.Robolectric;
import com.solbetra.eskamobile.Activity.SurveyOutside.SurveyOutsideActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import com.solbetra.eskamobile.Activity.SetPlanCalendar.SetPlanCalendarActivity;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;
import com.solbetra.eskamobile.Activity.WarningECActivity;
import com.solbetra.eskamobile.Activity.Agenda.AgendaActivity;
import com.solbetra.eskamobile.Activity.PopOutside.PopOutsideActivity;
import com.solbetra.eskamobile.Activity.WarningSystem.WarningSystemActivity;
import com.solbetra.eskamobile.Activity.WarningSystem.WarningSystemFirebaseActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.Cost.CostActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Work outside a visit, from the Menu tab's grid and the Account tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideVisitJobsTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets a fresh server;
     * server.get().received lists the bodies posted to a path.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Main screen after sign-in; every tab and menu helper taps on it.
     */
    private Activity main;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so each one starts on the main screen of a fresh sign-in.
        main = AppDriver.signIn(server.get(), true);
    }

    @Test
    public void aCostTypedInIsStoredAndTotalled() throws Exception {
        // Cost is a cell of the Menu tab's grid.
        Activity cost = fromMenu("Cost");
        assertEquals(CostActivity.class, cost.getClass());
        // The right icon opens the entry form as a MaterialDialog; the latest dialog shown is that
        // form.
        AppDriver.tap(AppDriver.rightIcon(cost));
        MaterialDialog form = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The category at position 1 is the one stored below as B02.
        choose(form.getCustomView().findViewById(R.id.spinnerCategory), 1);
        ((EditText) form.getCustomView().findViewById(R.id.edNominal)).setText("25000");
        AppDriver.tap(form.getActionButton(DialogAction.POSITIVE));

        // The cost is stored under the transaction date; NILAI reads back as 25000.0, a number
        // with a decimal part rather than the typed text.
        assertEquals("B02 25000.0", query("SELECT KODE, NILAI FROM FBIAYA WHERE TGL = ?", App.getfParamModel().getTRANSDATE()));
        // Only "25" is required in the total, so the check holds however the amount is formatted.
        assertTrue(((TextView) cost.findViewById(R.id.txtTotal)).getText().toString().contains("25"));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: SV02,Street check,Survey outside a visit",
            "SFA_SURVEY_D1: Q3,SV02,Who runs the shop?,1,1,0,essay,0,0,10,Y",
            "SFA_SURVEY_D1: Q4,SV02,How busy is the street?,2,1,0,rating,1,5,5,Y"})
    public void aSurveyOutsideAVisitIsAnsweredSentAndSharedAsPdf() throws Exception {
        // Tab 2 is the Menu tab; the survey cell is tapped before the day's start on purpose.
        tab(2);
        AppDriver.tap(clickableWithText(main.findViewById(R.id.content), "Survey Outside"));
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your start time not yet activated. Please start time first.", warning.getContentView().getText().toString());
        // Without a started day the app only warns: no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the day has started, the same menu opens the survey list.
        startVisit();
        Activity surveys = fromMenu("Survey Outside");
        assertEquals(SurveyOutsideActivity.class, surveys.getClass());
        // The survey the back office gave no menu of its own.
        assertEquals(1, rows(surveys));
        tapRow(surveys, 0);
        Activity list = AppDriver.follow(surveys);
        // The list's right icon starts a new set of answers for the chosen survey.
        AppDriver.tap(AppDriver.rightIcon(list));
        String sent = sent(answer(AppDriver.follow(list), "Pak Darto"));
        // The body sent must name the survey and hold the essay.
        assertTrue(sent, sent.contains("\"SURVEY_ID\":\"SV02\"") && sent.contains("Pak Darto"));
        // Worked rows: Q3 is the essay with an empty rating and the seeded point 10; Q4 is the
        // rating with no essay, 4 stars and point 0. Empty cells are empty strings, since a NULL
        // cell would print as null.
        assertEquals("Q3 Pak Darto  10\nQ4  4 0", query("SELECT QUESTION_ID, ESSAY, RATING, POINT FROM RPT_SFA_SURVEY_D1 ORDER BY QUESTION_ID"));

        // Resuming the list reloads it, so the sent survey shows as its one row.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertEquals(1, rows(list));
        tapRow(list, 0);
        // Tapping the row opens a bottom sheet; its share-PDF entry builds the file and starts the
        // share intent.
        AppDriver.tap(((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.linearSharePdf));
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The file name starts with D01 and S001, the distributor and salesman numbers the
        // interface test reads back; pdfs[0] needs at least one match.
        File[] pdfs = new File(App.getPdfFolder()).listFiles((dir, name) -> name.startsWith("SURVEY_D01_S001_"));
        // Only the first page's text is extracted and searched.
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(pdfs[0].getPath()), 1);
        assertTrue(text, text.contains("Who runs the shop?") && text.contains("Pak Darto"));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: SV02,Street check,Survey outside a visit",
            "SFA_SURVEY_D1: Q3,SV02,Who runs the shop?,1,1,0,essay,0,0,10,N",
            "SFA_SURVEY_D1: Q4,SV02,How busy is the street?,2,1,0,rating,1,5,5,N"})
    public void thePdfGridShowsEachQuestionOfAShortLastRow() throws Exception {
        startVisit();
        Activity surveys = fromMenu("Survey Outside");
        tapRow(surveys, 0);
        Activity list = AppDriver.follow(surveys);
        AppDriver.tap(AppDriver.rightIcon(list));
        sent(answer(AppDriver.follow(list), "Pak Darto"));
        // The back office put both questions in the PDF's three-wide grid, so its only row holds two.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(App.getRootDbFolder() + "ESKA.db", null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("UPDATE SFA_SURVEY_D1 SET PDF_COLUMN = 'Y' WHERE SURVEY_ID = 'SV02'");
        }

        // The list is resumed again so that the row tapped next reflects the current data.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        tapRow(list, 0);
        AppDriver.tap(((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.linearSharePdf));
        File[] pdfs = new File(App.getPdfFolder()).listFiles((dir, name) -> name.startsWith("SURVEY_D01_S001_"));
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(pdfs[0].getPath()), 1);
        // Both question texts must appear, the rating question included.
        assertTrue(text, text.contains("Who runs the shop?") && text.contains("Pak Darto") && text.contains("How busy is the street?"));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: SV02,Street check,Survey outside a visit",
            "SFA_SURVEY_D1: Q3,SV02,Who runs the shop?,1,1,0,essay,0,0,10,Y",
            "SFA_SURVEY_D1: Q4,SV02,Where is the shop?,2,1,0,location,0,0,5,Y"})
    public void clearingTheAnswerOfALocationQuestionKeepsTheOtherAnswers() throws Exception {
        startVisit();
        Activity surveys = fromMenu("Survey Outside");
        tapRow(surveys, 0);
        Activity list = AppDriver.follow(surveys);
        AppDriver.tap(AppDriver.rightIcon(list));
        // The first screen is the essay question; Next leads to the location question.
        Activity essay = AppDriver.follow(list);
        ((EditText) essay.findViewById(R.id.edEssay)).setText("Pak Darto");
        AppDriver.tap(essay.findViewById(R.id.btnNext));
        // The geocoder finds no address for the device's position.
        Activity location = AppDriver.follow(essay);
        // The field shows the device position: 107.6090 prints as 107.609, because a double drops
        // the trailing zero.
        assertEquals("-6.9175, 107.609", ((EditText) location.findViewById(R.id.edLocation)).getText().toString());

        // The confirmed right-icon action on the location screen leaves only Q3's stored answer,
        // the essay typed before it.
        AppDriver.tap(AppDriver.rightIcon(location));
        AppDriver.positive();
        assertEquals("Q3 Pak Darto", query("SELECT QUESTION_ID, ESSAY FROM RPT_SFA_SURVEY_D1"));
    }

    /** A survey's question screens as the user goes through them: the essay typed in, 4 stars; returns the result screen. */
    private static Activity answer(Activity essay, String text) throws Exception {
        ((EditText) essay.findViewById(R.id.edEssay)).setText(text);
        AppDriver.tap(essay.findViewById(R.id.btnNext));
        Activity rating = AppDriver.follow(essay);
        ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        AppDriver.tap(rating.findViewById(R.id.btnNext));
        return AppDriver.follow(rating);
    }

    @Test
    public void sidakFetchesTheSalesmenPositionsThenTheChosenSalesmansCustomers() throws Exception {
        Activity list = fromMenu("Sidak");
        assertEquals(SidakListActivity.class, list.getClass());
        // The list's right icon opens the choose screen, where the salesman and customer entries
        // are picked.
        AppDriver.tap(AppDriver.rightIcon(list));
        Activity choose = AppDriver.follow(list);
        assertEquals(SidakChooseActivity.class, choose.getClass());
        AppDriver.tap(choose.findViewById(R.id.linearCompatSales));
        Activity salesmen = AppDriver.follow(choose);
        assertEquals(SidakListSalesmanActivity.class, salesmen.getClass());
        // The right icon asks the server for the salesmen's last positions.
        AppDriver.tap(AppDriver.rightIcon(salesmen));
        // The device position is reported after the tap; the wait below covers both the request
        // and the handling of its answer.
        positionAt(-6.9, 107.6);
        // sent, and its answer handled: the progress dialog is dismissed before the list is read again
        waitFor(() -> !server.get().received("/api/v1/getlastGPS").isEmpty()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        // Exactly one request, so the position update did not post a second one.
        assertEquals(1, server.get().received("/api/v1/getlastGPS").size());

        // Row 1, the second salesman, then the confirmation answered once its button is enabled.
        tapRow(salesmen, 1);
        answer(AlertDialog.BUTTON_POSITIVE);
        AppDriver.back(salesmen, choose);
        // Back on the choose screen the chosen salesman's name is shown.
        assertEquals("Andi Wijaya", ((TextView) choose.findViewById(R.id.txtSls)).getText().toString());
        AppDriver.tap(choose.findViewById(R.id.linearCompatCust));
        Activity customers = AppDriver.follow(choose);
        // The customer list gets the chosen salesman's number S002 as its slsno extra.
        assertEquals("S002", customers.getIntent().getStringExtra("slsno"));
        AppDriver.tap(AppDriver.rightIcon(customers));
        waitFor(() -> !server.get().received("/api/v1/getCustomer").isEmpty());
        // The customer request body carries that same number.
        assertTrue(server.get().received("/api/v1/getCustomer").get(0).contains("\"S002\""));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: TR01,Coaching,Field coaching", "SFA_SURVEY_DEVICE_MENUS: TR01,M67,Training",
            "SFA_SURVEY_D1: T1,TR01,What did the salesman say first?,1,1,0,essay,0,0,10",
            "SFA_SURVEY_D1: T2,TR01,How well did he present?,2,1,0,rating,1,5,5"})
    public void aCoachingOfAnotherSalesmanIsAnsweredAndSent() throws Exception {
        // For Training the first salesman in the list is Andi Wijaya, stored and sent as SLSNO_T
        // S002.
        String sent = answered("Training", "Andi Wijaya", "Coaching", "Salam dan senyum");
        assertTrue(sent, sent.contains("\"SLSNO_T\":\"S002\"") && sent.contains("Salam dan senyum"));
        // The header row ties the menu M67 and survey TR01 to the coached salesman.
        assertEquals("M67 S002 TR01", query("SELECT MENU_ID, SLSNO_T, SURVEY_ID FROM RPT_SFA_SURVEY_H"));
        // The essay reads back with a trailing space, and the rating row has an empty essay and 4
        // stars.
        assertEquals("T1 Salam dan senyum \nT2  4", query("SELECT QUESTION_ID, ESSAY, RATING FROM RPT_SFA_SURVEY_D1 ORDER BY QUESTION_ID"));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: BR01,Morning briefing,Room talk", "SFA_SURVEY_DEVICE_MENUS: BR01,M66,Briefing",
            "SFA_SURVEY_D1: B1,BR01,Today's focus?,1,1,0,essay,0,0,10",
            "SFA_SURVEY_D1: B2,BR01,How ready is the team?,2,1,0,rating,1,5,5"})
    public void aBriefingIsAnsweredAndSent() throws Exception {
        // For Briefing the first salesman listed is Budi Santoso, so SLSNO_T is S001 and the first
        // row differs from Training's list.
        assertTrue(answered("Briefing", "Budi Santoso", "Morning briefing", "Produk baru P004").contains("Produk baru P004"));
        assertEquals("M66 S001 BR01", query("SELECT MENU_ID, SLSNO_T, SURVEY_ID FROM RPT_SFA_SURVEY_H"));
        assertEquals("B1 Produk baru P004 \nB2  4", query("SELECT QUESTION_ID, ESSAY, RATING FROM RPT_SFA_SURVEY_D1 ORDER BY QUESTION_ID"));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: SA01,Self check,Self-assessment", "SFA_SURVEY_DEVICE_MENUS: SA01,M70,Self Assessment",
            "SFA_SURVEY_D1: A1,SA01,What went well?,1,1,0,essay,0,0,10",
            "SFA_SURVEY_D1: A2,SA01,How do you rate the week?,2,1,0,rating,1,5,5"})
    public void aSelfAssessmentIsAnsweredAndSent() throws Exception {
        // For Self Assessment the first salesman listed is Andi Wijaya, S002.
        assertTrue(answered("Self Assessment", "Andi Wijaya", "Self check", "Target tercapai").contains("Target tercapai"));
        assertEquals("M70 S002 SA01", query("SELECT MENU_ID, SLSNO_T, SURVEY_ID FROM RPT_SFA_SURVEY_H"));
        assertEquals("A1 Target tercapai \nA2  4", query("SELECT QUESTION_ID, ESSAY, RATING FROM RPT_SFA_SURVEY_D1 ORDER BY QUESTION_ID"));
    }

    @Test
    @AppDriver.Server.Seed({"SFA_SURVEY_H: SA01,Self check,Self-assessment", "SFA_SURVEY_DEVICE_MENUS: SA01,M70,Self Assessment",
            "SFA_SURVEY_D1: A1,SA01,Show the shelf you set up,1,1,1,essay,0,0,10"})
    public void selfAssessmentQuestionWithItsPhotoTakenGoesOn() throws Exception {
        Activity surveys = fromMenu("Self Assessment");
        AppDriver.tap(AppDriver.rightIcon(surveys));
        // The salesman and survey are picked on the choose screen and the survey started; the
        // essay screen comes back.
        Activity essay = survey(AppDriver.follow(surveys), "Andi Wijaya", "Self check");
        ((EditText) essay.findViewById(R.id.edEssay)).setText("Rak depan rapi");
        // The question asks for a photo: the photo card is tapped and the picture delivered before
        // Next.
        AppDriver.tap(essay.findViewById(R.id.cardPhoto));
        Visit.photo(essay);
        // The survey has one question, so Next leads straight to the result screen.
        AppDriver.tap(essay.findViewById(R.id.btnNext));
        assertTrue(sent(AppDriver.follow(essay)).contains("Rak depan rapi"));
    }

    /** The survey's result screen closed; returns what the app sent to the server. */
    private String sent(Activity result) throws Exception {
        // Closing the result screen sends the survey.
        AppDriver.tap(result.findViewById(R.id.btnClose));
        waitFor(() -> !server.get().received("/api/v1/sendSurvey").isEmpty());
        // Only the first body posted to sendSurvey is returned.
        return server.get().received("/api/v1/sendSurvey").get(0);
    }

    /** The menu's list, its add icon, on the choose screen this salesman and survey, the survey answered with the essay; returns what was sent. */
    private String answered(String menu, String salesman, String survey, String essay) throws Exception {
        // The menu opens the list, the list's right icon opens the choose screen, and from there
        // the survey is answered and sent.
        Activity surveys = fromMenu(menu);
        AppDriver.tap(AppDriver.rightIcon(surveys));
        Activity choose = AppDriver.follow(surveys);
        return sent(answer(survey(choose, salesman, survey), essay));
    }

    /** On a choose screen (training, briefing, self-assessment): the first salesman and the menu's first survey picked, then the survey started. */
    private static Activity survey(Activity choose, String salesman, String survey) throws Exception {
        // Salesman first: the list opens, its first row is picked and the screen is left back to
        // the choose screen.
        AppDriver.tap(choose.findViewById(R.id.linearCompatSales));
        Activity salesmen = AppDriver.follow(choose);
        tapRow(salesmen, 0);
        AppDriver.back(salesmen, choose);
        assertEquals(salesman, ((TextView) choose.findViewById(R.id.txtSls)).getText().toString());
        // Then the survey list, again its first row, and the choice checked on the choose screen.
        AppDriver.tap(choose.findViewById(R.id.linearCompatSurvey));
        Activity surveys = AppDriver.follow(choose);
        tapRow(surveys, 0);
        AppDriver.back(surveys, choose);
        assertEquals(survey, ((TextView) choose.findViewById(R.id.txtSurvey)).getText().toString());
        // Starting the survey opens its first question screen, which is returned.
        AppDriver.tap(choose.findViewById(R.id.btnSurvey));
        return AppDriver.follow(choose);
    }

    @Test
    public void aJoinVisitPlannedOnTheSalesmanRouteIsStored() throws Exception {
        Activity plans = fromMenu("Set Plan Calendar");
        // The floating button starts a new plan.
        AppDriver.tap(plans.findViewById(R.id.floatingActionButton));
        Activity plan = AppDriver.follow(plans);
        assertEquals(SetPlanCalendarActivity.class, plan.getClass());

        // Type first: row 0 of the type list is taken.
        AppDriver.tap(plan.findViewById(R.id.txtType));
        Activity type = AppDriver.follow(plan);
        tapRow(type, 0);
        AppDriver.back(type, plan);
        AppDriver.tap(plan.findViewById(R.id.txtSalesman));
        Activity salesmen = AppDriver.follow(plan);
        // The salesman list closes itself only once the route fetch has ended, so the test waits
        // for it to finish before going back.
        tapRow(salesmen, 0);
        waitFor(salesmen::isFinishing);
        AppDriver.back(salesmen, plan);
        // Choosing the salesman fetched that salesman's route once.
        assertEquals(1, server.get().received("/api/v1/getSalesmanRoute").size());

        AppDriver.tap(plan.findViewById(R.id.btnNext));
        Activity customers = AppDriver.follow(plan);
        // The next screen lists the route's customers for the plan day.
        assertTrue(rows(customers) > 0);
        // The right icon saves the plan for the listed customers.
        AppDriver.tap(AppDriver.rightIcon(customers));
        String today = App.getfParamModel().getTRANSDATE();
        // The calls already on the salesman's route that day are now planned under both types ("2").
        assertEquals("C001 2\nC002 2\nC003 2", query("SELECT CUSTNO, FLAG FROM FSALESMAN_TRX WHERE TGL = ? AND SLSNO = 'S001' ORDER BY CUSTNO", today));
    }

    @Test
    public void aPlanForAnotherDayAsksForTheSalesmanAgainAndFetchesThatDaysRoute() throws Exception {
        Activity plans = fromMenu("Set Plan Calendar");
        AppDriver.tap(plans.findViewById(R.id.floatingActionButton));
        Activity plan = AppDriver.follow(plans);
        AppDriver.tap(plan.findViewById(R.id.txtType));
        Activity type = AppDriver.follow(plan);
        tapRow(type, 0);
        AppDriver.back(type, plan);
        AppDriver.tap(plan.findViewById(R.id.txtSalesman));
        Activity salesmen = AppDriver.follow(plan);
        tapRow(salesmen, 0);
        waitFor(salesmen::isFinishing);
        AppDriver.back(salesmen, plan);

        // The date field opens a DatePickerDialog, found as the latest dialog.
        AppDriver.tap(plan.findViewById(R.id.txtDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.parse(App.getfParamModel().getTRANSDATE()).plusDays(1);
        // DatePicker months run from 0, so getMonthValue() - 1 is needed; otherwise the date lands
        // a month late.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(tomorrow.toString(), ((TextView) plan.findViewById(R.id.txtDate)).getText().toString());
        // Changing the date resets the salesman field to the set prompt, so the salesman has to be
        // chosen again.
        assertEquals(plan.getString(R.string.set), ((TextView) plan.findViewById(R.id.txtSalesman)).getText().toString());

        // Choosing the salesman again fetches the route for the new date.
        AppDriver.tap(plan.findViewById(R.id.txtSalesman));
        salesmen = AppDriver.follow(plan);
        tapRow(salesmen, 0);
        waitFor(salesmen::isFinishing);
        AppDriver.back(salesmen, plan);
        // Index 1 is the second route request, the one for tomorrow's date.
        assertTrue(server.get().received("/api/v1/getSalesmanRoute").get(1).contains("\"ROUTEDATE\":\"" + tomorrow + "\""));
        AppDriver.tap(plan.findViewById(R.id.btnNext));
        // The back office has no calls planned for S001 that day.
        assertEquals(0, rows(AppDriver.follow(plan)));
    }

    @Test
    public void withTheServerDownTheChosenSalesmanStillClosesTheList() throws Exception {
        Activity plans = fromMenu("Set Plan Calendar");
        AppDriver.tap(plans.findViewById(R.id.floatingActionButton));
        Activity plan = AppDriver.follow(plans);
        AppDriver.tap(plan.findViewById(R.id.txtSalesman));
        Activity salesmen = AppDriver.follow(plan);
        // The server is stopped after the list opens and before a salesman is chosen.
        server.get().stop();
        tapRow(salesmen, 0);
        // The route cannot be fetched; the wait ends all the same and the list hands the salesman back.
        waitFor(salesmen::isFinishing);
    }

    @Test
    public void aToppingUpOrderFromAnotherSalesmanIsFetchedAndConfirmed() throws Exception {
        // The order from S002 reaches this device through the topping-up push.
        toppingUpOrderFromS002();
        waitFor(() -> !server.get().received("/api/v1/getToppingup").isEmpty());
        // The app fetched the topping-up order, and that request names the order.
        assertTrue(server.get().received("/api/v1/getToppingup").get(0).contains("PO-S002-0001"));

        Activity toppingUp = fromMenu("Topping Up Sales");
        assertEquals(ToppingUpSalesActivity.class, toppingUp.getClass());
        // One order waiting for confirmation.
        assertEquals(1, rows(toppingUp));
        // The order is stored under its own ORDERNO with S002 as SLSNO_F, still unconfirmed (N).
        assertEquals("S002 C001 N", query("SELECT SLSNO_F, CUSTNO, TOPPINGUP_CONFIRM FROM FORDER_H WHERE ORDERNO_TOPUP = 'PO-S002-0001'"));

        tapRow(toppingUp, 0);
        Activity detail = AppDriver.follow(toppingUp);
        // The detail's right icon asks to confirm, and the positive answer confirms.
        AppDriver.tap(AppDriver.rightIcon(detail));
        AppDriver.positive();
        AppDriver.back(detail, toppingUp);
        assertEquals("Y", query("SELECT TOPPINGUP_CONFIRM FROM FORDER_H WHERE ORDERNO_TOPUP = 'PO-S002-0001'"));
        // The customer card entry is keyed by the local ORDERNO, not by the topping-up number.
        assertEquals("T", query("SELECT FLAG_TRX FROM FCUSTCARD WHERE DOCNO = (SELECT ORDERNO FROM FORDER_H WHERE ORDERNO_TOPUP = 'PO-S002-0001')"));
        // A confirmed order drops out of the list.
        assertEquals(0, rows(toppingUp));
    }

    @Test
    public void aConfirmedToppingUpIsSentByHand() throws Exception {
        toppingUpOrderFromS002();
        Activity send = sendScreenAfterConfirming();
        AppDriver.tap(send.findViewById(R.id.sendOrder));
        // The helper's own post was the first sendOrder the server received, so the app's send is
        // the second, index 1.
        waitFor(() -> server.get().received("/api/v1/sendOrder").size() == 2);
        String sent = server.get().received("/api/v1/sendOrder").get(1);
        // Sent under S001, this device's salesman, with the topping-up number kept.
        assertTrue(sent, sent.contains("\"SLSNO\":\"S001\"") && sent.contains("\"ORDERNO_TOPUP\":\"PO-S002-0001\""));
    }

    @Test
    public void withOrderSendingSwitchedOffSendOrderEndsInItsResult() throws Exception {
        toppingUpOrderFromS002();
        // SEND_ORDER is switched off by a SERVICE_SETTING push before the order is confirmed.
        push("SERVICE_SETTING", "{\"MOBILE_SERVICE\":[{\"PARAMETER\":\"SEND_ORDER\",\"DESCRIPTION\":\"Send orders\",\"INSECONDS\":60,\"FLAG_REPEAT\":\"N\",\"ACTIVE\":\"N\"}]}");
        Activity send = sendScreenAfterConfirming();
        AppDriver.tap(send.findViewById(R.id.sendOrder));
        // The progress dialog gives way to the send's result; nothing is posted.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The only sendOrder received is the helper's own post.
        assertEquals(1, server.get().received("/api/v1/sendOrder").size());
    }

    @Test
    public void aPopPlacedOutsideAVisitIsStored() throws Exception {
        Activity pops = fromAccount(R.id.linearPOPOutside);
        assertEquals(PopOutsideActivity.class, pops.getClass());
        AppDriver.tap(AppDriver.rightIcon(pops));
        Activity add = AppDriver.follow(pops);
        // The first POP entry, stored below as PB01.
        choose(add.findViewById(R.id.spinnerPOP), 0);
        AppDriver.type(add, R.id.txtInputNote, "dipasang di kasir");
        AppDriver.tap(add.findViewById(R.id.btnSave));
        // Saving closes the add screen.
        assertTrue(add.isFinishing());
        // The list comes back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pops);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pops);

        // FLAG_OUT Y stands on the row stored from this screen outside a visit.
        assertEquals("PB01 POP Y dipasang di kasir", query("SELECT KODE, TYPE, FLAG_OUT, NOTE FROM FVISIBILITY_POP"));
        assertEquals(1, rows(pops));
    }

    @Test
    @AppDriver.Server.Seed({"MOBILE_CONFIG: DOWNLOAD_FOTO,Y",
            "FMASTER: P005,Sirup Jeruk 500ml,KRT,PCS,12,1,1,1,60000,5000,1100,120,PL1,Melati,Y,0,,Backwall_jpg.jpg"})
    public void aProductsPictureIsFetchedFromTheServerOnItsMasterPage() throws Exception {
        // The master data screen, opened from the Account tab.
        Activity master = fromAccount(R.id.linearMaster);
        AppDriver.tap(master.findViewById(R.id.linearProduct));
        Activity products = AppDriver.follow(master);
        assertEquals(ProductActivity.class, products.getClass());
        // The list may fill in after it opens, so the test waits for five rows; row 4, the fifth,
        // is the seeded P005 as the detail's name confirms.
        waitFor(() -> rows(products) == 5);
        tapRow(products, 4);
        Activity detail = AppDriver.follow(products);
        assertEquals("Sirup Jeruk 500ml", ((TextView) detail.findViewById(R.id.txtPcodename)).getText().toString());
        File picture = new File(App.getMediaFolder(), "Backwall_jpg.jpg");
        // The picture is named by the last field of the FMASTER seed and is awaited in the media
        // folder before its view is checked.
        waitFor(picture::exists);
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.imgProduct)).getDrawable());
    }

    @Test
    @AppDriver.Server.Seed({"FPRODUCT_ADS: ID,NAME,VIDEO_FILE", "FPRODUCT_ADS: 1,Katalog Teh Melati,Katalog_Teh_Melati.pdf",
            "FMASTER!: P001,Teh Melati 350ml,KRT,PCS,24,1,1,1,96000,4000,1100,480,PL1,Melati,Y,240,,,Backwall_jpg.jpg"})
    public void aProductsFileAndAnAdInAnOrdersProductListAreDownloadedAndOpened() throws Exception {
        // Taking Order needs a started day and a check-in.
        startVisit();
        Visit.checkIn(main, "C001");
        TransactionActivity transaction = AppDriver.open(TransactionActivity.class, new Intent(main, TransactionActivity.class));
        Activity order = SellingVisit.openMenu(transaction, "Taking Order");
        // The order screen's right icon, the position fix, and two screens on lead to the product
        // list.
        AppDriver.tap(AppDriver.rightIcon(order));
        SellingVisit.located();
        Activity products = AppDriver.follow(AppDriver.follow(order));
        // The product's brochure, from the file icon of its row.
        AppDriver.tap(SellingVisit.row(products.findViewById(R.id.recyclerView), "P001").findViewById(R.id.imgFile));
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's list is laid out at phone size so that its first row exists to tap.
        files.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 480, 800);
        AppDriver.tap(files.getChildAt(0).findViewById(R.id.relativeFile));
        // The positive button lets the download go on; the viewer starts once the file is in.
        AppDriver.positive();
        waitFor(() -> shadowOf(products).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent in place for reading, and
        // getNextStartedActivity then consumes it, so later waits see only new starts.
        assertEquals(Intent.ACTION_VIEW + " image/jpeg", shadowOf(products).peekNextStartedActivity().getAction() + " " + shadowOf(products).getNextStartedActivity().getType());
        // The picture file must be in the media folder and not empty.
        assertTrue(new File(App.getMediaFolder(), "Backwall_jpg.jpg").length() > 0);

        AppDriver.tap(AppDriver.rightIcon(products));
        // The right icon's bottom sheet leads to the ads list.
        AppDriver.tap(((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.linearAdvertisement));
        Activity ads = AppDriver.follow(products);
        assertEquals("Katalog Teh Melati", ((TextView) row(ads, 0).findViewById(R.id.txtName)).getText().toString());

        tapRow(ads, 0);
        File ad = new File(App.getMediaFolder(), "Katalog_Teh_Melati.pdf");
        waitFor(() -> shadowOf(ads).peekNextStartedActivity() != null);
        Intent view = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
        // The downloaded PDF must match the seed file byte for byte; the path is relative to the
        // test's working directory.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new File("stubs/seed/files/storage/extra/Katalog_Teh_Melati.pdf").toPath()),
                java.nio.file.Files.readAllBytes(ad.toPath())));
    }

    @Test
    public void pdfReportIsDownloadedAndShown() throws Exception {
        Activity report = fromAccount(R.id.linearReport);
        // Downloading the report opens the PDF viewer.
        AppDriver.tap(report.findViewById(R.id.linearDownloadReport));
        Activity viewer = AppDriver.follow(report);
        assertEquals(PdfViewerActivity.class, viewer.getClass());
        // The file name holds R01, E01, D01 and S001.
        assertTrue(new File(App.getPdfFolder(), "R01_E01_D01_S001.pdf").length() > 0);
    }

    @Test
    public void dailySalesGoesToThePrinter() throws Exception {
        Activity print = fromAccount(R.id.linearPrint);
        AppDriver.tap(print.findViewById(R.id.linearDailySales));
        Activity daily = AppDriver.follow(print);
        assertEquals(PrintDailySalesActivity.class, daily.getClass());
        // Bluetooth permissions are granted and the printer paired before printing starts.
        BluetoothPrinter printer = pairPrinter();
        AppDriver.tap(AppDriver.rightIcon(daily));
        // Printing runs in the background; TOTAL marks that the report has been written.
        waitFor(() -> printer.getText().contains("TOTAL"));
        // The header must match line by line: transaction date, unit and salesman name. With no
        // sales, two dash lines follow one another with no row between them.
        assertTrue(printer.getText(), printer.getText().contains("LAPORAN PENJUALAN HARIAN\n\nTanggal          : " + App.getfParamModel().getTRANSDATE()
                + "\nUnit             : PT Sumber Rejeki Distribusi\nSalesman         : Budi Santoso\n") && printer.getText().contains("-\n-")); // no sale, no row
    }

    @Test
    public void anAgendaWaitsForTheVisitThenIsStoredWithItsPhotoAndSent() throws Exception {
        Activity agenda = fromAccount(R.id.linearAgenda);
        assertEquals(AgendaActivity.class, agenda.getClass());
        AppDriver.tap(AppDriver.rightIcon(agenda));
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Before the day's start only a warning shows: no screen is started and FAGENDA stays
        // empty, which query returns as "".
        assertEquals(agenda.getString(R.string.message_visitfirst), warning.getContentView().getText().toString());
        assertNull(shadowOf(agenda).getNextStartedActivity());
        assertEquals("", query("SELECT SEQ FROM FAGENDA"));

        startVisit();
        // A new agenda screen is opened after the day's start.
        agenda = fromAccount(R.id.linearAgenda);
        AppDriver.tap(AppDriver.rightIcon(agenda));
        Activity add = AppDriver.follow(agenda);
        AppDriver.type(add, R.id.edTitle, "Rapat area");
        AppDriver.type(add, R.id.edNote, "Target minggu ini");
        // Photo slot 1 starts the camera; takePicture hands it a picture.
        AppDriver.tap(add.findViewById(R.id.relativePhoto1));
        takePicture(add);
        AppDriver.tap(add.findViewById(R.id.btnFinish));
        // Finishing closes the add screen; the send runs in the background.
        assertTrue(add.isFinishing());
        waitFor(() -> !server.get().received("/api/v1/sendAgenda").isEmpty());
        assertTrue(server.get().received("/api/v1/sendAgenda").get(0).contains("Rapat area"));
        // Finished ("A"), then marked sent ("K") once the server took it.
        waitFor(() -> query("SELECT SEQ, TITLE, STATUS FROM FAGENDA").equals("1 Rapat area K"));
    }

    @Test
    public void aRejectedOrderIsFlaggedAndTrackedWithItsStatus() throws Exception {
        toppingUpOrderFromS002();
        // The local order number of the topping-up order, the one the status push below refers to.
        String orderNo = query("SELECT ORDERNO FROM FORDER_H WHERE ORDERNO_TOPUP = 'PO-S002-0001'");
        // Status R for that order.
        push("TAKINGORDER", "{\"ORDERNO\":\"" + orderNo + "\",\"CUSTNO\":\"C001\",\"ORDERDATE\":\""
                + App.getfParamModel().getTRANSDATE() + "\",\"STATUS_APPR\":\"R\"}");

        Activity tracking = fromAccount(R.id.linearTracking);
        // The rejection shows a warning icon on the main screen as well as in the list.
        assertTrue(main.findViewById(R.id.imgTrackingWarning).isShown());
        AppDriver.tap(tracking.findViewById(R.id.linearOrder));
        Activity orders = AppDriver.follow(tracking);
        View row = row(orders, 0);
        assertEquals(orderNo, ((TextView) row.findViewById(R.id.txtDocno)).getText().toString());
        // R reads as Reject in the order's tracking row.
        assertEquals("Reject", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void alertSystemOpensFromAccount() throws Exception {
        assertEquals(WarningSystemActivity.class, fromAccount(R.id.linearAlertSystem).getClass());
    }

    @Test
    public void aPushedMessageIsReadInTheInbox() throws Exception {
        // A message pushed before the inbox opens.
        push("MESSAGE", "Rapat jam 3");
        // Tab 3 is the Account tab, which holds the notification icon.
        tab(3);
        AppDriver.tap(main.findViewById(R.id.imgNotification));
        Activity inbox = AppDriver.follow(main);
        assertEquals(InboxActivity.class, inbox.getClass());
        assertEquals(1, rows(inbox));
        push("SPV_REVIEW", "EC kurang");
        // SPV_REVIEW starts WarningECActivity from the application; it is opened here before the
        // inbox's count is read again.
        AppDriver.open(WarningECActivity.class, shadowOf(main.getApplication()).getNextStartedActivity());
        // The review message is counted in the inbox too.
        assertEquals(2, rows(inbox));
    }

    @Test
    public void supervisorReviewAndAlertPushesOpenTheirWarnings() throws Exception {
        push("SPV_REVIEW", "EC kurang");
        Intent review = shadowOf(main.getApplication()).getNextStartedActivity();
        // The started intent targets WarningECActivity and carries the pushed text as its body
        // extra.
        assertEquals(WarningECActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("EC kurang", review.getStringExtra("body"));

        push("ALERT_SYSTEM", "Belum mulai kunjungan");
        // ALERT_SYSTEM starts the alert screen, which shows the pushed text.
        Activity alert = AppDriver.open(WarningSystemFirebaseActivity.class, shadowOf(main.getApplication()).getNextStartedActivity());
        assertEquals("Belum mulai kunjungan", ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        AppDriver.tap(alert.findViewById(R.id.btnClose));
        // The close button finishes the alert screen.
        assertTrue(alert.isFinishing());
    }

    @Test
    public void interfaceScreensHandTheSessionToAnotherApp() throws Exception {
        // Adds a Firebase project to the application before the Firebase screen runs.
        ShadowFirebaseInstanceId.addStandInProject(main.getApplication());
        // Each interface screen works on its own, finishes, and leaves its answer in its result
        // intent.
        ParameterInterfaceActivity parameters = Robolectric.buildActivity(ParameterInterfaceActivity.class).setup().get();
        waitFor(parameters::isFinishing);
        Intent result = shadowOf(parameters).getResultIntent();
        assertEquals("S001", result.getStringExtra("slsno"));
        assertEquals("D01", result.getStringExtra("distid"));
        // webadd is this test's server address.
        assertEquals(server.get().webadd(), result.getStringExtra("webadd"));

        // The token is set through a system property before the Firebase screen is built.
        System.setProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY, "tok-9");
        FirebaseInterfaceActivity firebase = Robolectric.buildActivity(FirebaseInterfaceActivity.class).setup().get();
        waitFor(firebase::isFinishing);
        // Cleared once the screen has finished: system properties are shared by the whole JVM, so
        // later tests would see the token.
        System.clearProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY);
        assertEquals("tok-9", shadowOf(firebase).getResultIntent().getStringExtra("token"));
        assertEquals("S001", shadowOf(firebase).getResultIntent().getStringExtra("slsno"));

        LostFieldInterfaceActivity lost = Robolectric.buildActivity(LostFieldInterfaceActivity.class).setup().get();
        waitFor(lost::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lost).getResultCode());
        // The lost-field answer is a string starting with "[".
        assertTrue(shadowOf(lost).getResultIntent().getStringExtra("lostField").startsWith("["));
    }

    // ---- the user's way in ----

    /** Taps the Menu tab of the main screen, then the grid cell with this label; returns the screen it opens. */
    private Activity fromMenu(String label) throws Exception {
        // Tab 2 is the Menu tab; the label must match exactly and be shown on screen.
        tab(2);
        AppDriver.tap(clickableWithText(main.findViewById(R.id.content), label));
        return AppDriver.follow(main);
    }

    /** Taps the Account tab, then the row with this label. */
    private Activity fromAccount(int rowId) throws Exception {
        // Tab 3 is the Account tab; rowId must be a view on it.
        tab(3);
        AppDriver.tap(main.findViewById(rowId));
        return AppDriver.follow(main);
    }

    private void tab(int index) {
        // The tab is the child at that index of the bottom bar: 0 Home, 2 Menu, 3 Account.
        AppDriver.tap(((ViewGroup) main.findViewById(R.id.readableBottomBar2)).getChildAt(index));
    }

    /** The view a user taps to hit this label: the label's nearest clickable ancestor (or itself). */
    static View clickableWithText(View root, String text) {
        // Fails with the label in its message when nothing shown carries it.
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", found);
        // Climbs until a clickable view or until the parent is no longer a View; when no ancestor
        // is clickable the topmost view reached is returned.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match, and isShown skips views that are hidden, so
        // labels on other tabs do not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first shown match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses a button of the app's latest message box once the box lets it be pressed. */
    private static void answer(int button) throws InterruptedException {
        // The button may be disabled for a while after the box appears, so the test waits for both
        // the box and the enabled button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).isEnabled());
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /** The day's visit started from the Home card, its odometer typed in and its photo taken. */
    private void startVisit() throws Exception {
        // The position is set before the visit starts and stays for later steps.
        positionAt(-6.9175, 107.6090);
        // The day starts from tab 0, the Home tab.
        tab(0);
        AppDriver.type(main, R.id.txtInputKMAwal, "12500");
        AppDriver.tap(main.findViewById(R.id.linearBtnStartVisit));
        takePicture(main);
        // Accepts the confirmation shown after the photo.
        AppDriver.positive();
    }

    /** The camera screen the activity started saves a picture to the file it was given and answers OK. */
    private static void takePicture(Activity activity) throws Exception {
        // The last started activity must be the camera intent, carrying the target File as its
        // file extra; otherwise this fails with an exception.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        File file = (File) camera.getSerializableExtra("file");
        // The parent folder may not exist yet, so it is created before writing.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A 64 by 48 JPEG at quality 80, enough for a non-empty picture file.
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // RESULT_OK with an empty intent; idle then runs the work the result posted to the main
        // thread.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.idle();
    }

    /** Picks an entry of a drop-down field as its list does on a tap: the entry's text goes in, the field's listener hears of it. */
    private static void choose(SkySpinner field, int position) {
        // setText with false sets the text without filtering the list.
        field.setText(field.getAdapter().getItem(position).toString(), false);
        // The listener gets a null parent and the position as both position and id.
        field.getOnItemClickListener().onItemClick(null, field, position, position);
        AppDriver.idle();
    }

    static void tapRow(Activity activity, int position) {
        // The tap goes to the part of the row that has a click listener.
        AppDriver.tap(listening(row(activity, position)));
    }

    /** The row at this position of the screen's list, laid out as on a phone. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Laid out at 480 by 800 pixels, so only rows that fit are bound; a position outside them
        // has no view holder and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a row that takes the tap: the row itself or the first part of it with a click listener. */
    private static View listening(View view) {
        // A view with its own listener, or a leaf view, is the target itself.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            // Depth-first: the first child whose search ends at a view with a listener wins; if
            // none has one, the row itself is returned.
            View child = listening(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A list without an adapter counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Salesman S002's device sends an order that S001 is to deliver; the back office tells S001. */
    private void toppingUpOrderFromS002() throws Exception {
        // The same header goes into the post and into the push, so the order numbers match.
        String header = "{\"ORDERNO\":\"PO-S002-0001\",\"CUSTNO\":\"C001\",\"SLSNO\":\"S002\",\"SUBTOTALR\":150000,\"TOPPINGUP_CONFIRM\":\"N\",\"ORDERDATE\":\"" + App.getfParamModel().getTRANSDATE() + "\"}";
        // The order is posted directly to the server as S002's device would, so it counts as the
        // first sendOrder the server received.
        HttpURLConnection post = (HttpURLConnection) new URL(server.get().webadd() + "/api/v1/sendOrder").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"FORDERH\":" + header + ",\"FORDERD1\":[{\"ORDERNO\":\"PO-S002-0001\",\"CUSTNO\":\"C001\",\"PCODE\":\"P001\",\"QTY\":2}]}").getBytes(StandardCharsets.UTF_8));
        // The server must accept the post before the push announces it.
        assertEquals(200, post.getResponseCode());
        // The push hands S001's device the header of the order.
        push("TOPPINGUP", "{\"FORDERH\":" + header + "}");
    }

    /** The topping-up order confirmed from its menu's first row, then the Account tab's send screen; returns that screen. */
    private Activity sendScreenAfterConfirming() throws Exception {
        // The order is confirmed, the step that lets it be sent.
        Activity toppingUp = fromMenu("Topping Up Sales");
        tapRow(toppingUp, 0);
        Activity detail = AppDriver.follow(toppingUp);
        AppDriver.tap(AppDriver.rightIcon(detail));
        AppDriver.positive();

        Activity send = fromAccount(R.id.linearSendData);
        // The screen's once-a-second check posts from a thread that never ends: its posts are dropped, so that
        // none runs inside a test that follows.
        ReflectionHelpers.setField(send, "handlerGuard", new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                // Returning false drops every message, posts included, since they pass through
                // sendMessageAtTime.
                return false;
            }
        });
        return send;
    }

    /** A push from the back office for salesman S001, as Firebase hands it to the app. */
    private static void push(String type, String body) {
        // A fresh service instance is built and created for each push.
        NotificationFirebase service = Robolectric.buildService(NotificationFirebase.class).create().get();
        // Sent to salesman S001, the signed-in salesman, with the type and the text as extras.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type)
                .putExtra("slsno", "S001").putExtra("title", "Info").putExtra("body", body));
        // Runs the main-thread work the message started before the test goes on.
        AppDriver.idle();
    }

    /** The stand-in printer as the only paired device, the app allowed to use Bluetooth. */
    private BluetoothPrinter pairPrinter() throws Exception {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted before the printer is paired.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        return AppDriver.pairPrinter();
    }

    /** The device's position as its GPS reports it, to whoever listens. */
    private void positionAt(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are switched on first, so the app can read the fix.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        // Lets the listeners run before the test goes on.
        AppDriver.idle();
    }

    /** Waits up to 30 s for work in the background. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms: real sleep lets background threads run, and idling the main
        // looper for 100 ms runs posted work and moves its clock on.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The rows of a query on ESKA.db, cells joined by spaces, rows by newlines. */
    static String query(String sql, String... args) {
        StringBuilder out = new StringBuilder();
        // Opened read-only and closed with the cursor after each call, so the app's own writes can
        // be read right away.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(App.getRootDbFolder() + "ESKA.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // The first cell of a row starts a new line, except on the first row. A NULL
                    // cell comes back from getString as null and is written as the text null; no
                    // rows give "".
                    out.append(i == 0 ? (out.length() == 0 ? "" : "\n") : " ").append(c.getString(i));
                }
            }
        }
        return out.toString();
    }
}
