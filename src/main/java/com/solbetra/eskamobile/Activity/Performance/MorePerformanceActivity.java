/*
 * Builds a performance dashboard that sets targets against actuals for sales, product, outlet and
 * priority-sales measures, and lists incentive records in a RecyclerView. onCreate posts one
 * delayed task that runs onInstance, onComponent, onComponentController and onFillLayout in that
 * order, then hides the loading placeholders and reveals the four section containers. Today
 * figures mostly come from SummaryDAOImpl queries, while month-to-date and outlet figures are read
 * from the shared object returned by App.getfParamModel(). Most measures follow one pattern: an
 * actual/target ratio clamped to at most 1 for drawing, NaN or infinite results from a zero target
 * reset to 0, and a truncated whole percent for the label. Priority sales are parsed from
 * slash-separated strings and drawn as 20 tinted bars of 5 percent each.
 */
package com.solbetra.eskamobile.Activity.Performance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.TodaySalesActivity;
import com.solbetra.eskamobile.Adapter.PerformanceMTDInsentiveAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FInsentifModel;
import com.solbetra.eskamobile.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Apart from handler and decimalFormat, every field stays null until the delayed task from
 * onCreate has run. Code that reads the view fields or lists earlier, for example in another
 * lifecycle callback, would meet nulls.
 */
public class MorePerformanceActivity extends BaseActivity {

    /**
     * The one-shot setup task built in onCreate and queued on handler; it does not re-post itself,
     * so the screen is filled once per creation.
     */
    private Runnable runnable;
    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * activity, the main thread on Android. The posted setup therefore runs on the same thread as
     * onCreate, where touching views is allowed.
     */
    private final Handler handler = new Handler();
    /**
     * Pattern "#.##" keeps at most two fraction digits and drops trailing zeros, so 0.3333 formats
     * as "0.33" and 0.5 as "0.5". It formats with the default locale's symbols, which is why every
     * caller swaps a comma for a dot before handing the text to Double.parseDouble.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Five loading placeholders that stay on screen until the delayed setup has filled every
     * section; they are looked up inside the runnable, not in onComponent.
     */
    private LinearLayout linearLoading;
    private LinearLayout linearLoading2;
    private LinearLayout linearLoading3;
    private LinearLayout linearLoading4;
    private LinearLayout linearLoading5;
    /**
     * Section containers that become visible only after all four sections have been filled, so
     * half-filled figures are not shown.
     */
    private LinearLayout linearSalesPerformance;
    private LinearLayout linearProductPerformance;
    private LinearLayout linearOutletPerformance;
    private LinearLayout linearPrioritySalesPerformance;

    /**
     * Incentive rows read once in onInstance; the same list is handed to the adapter and decides
     * in onFillLayout whether the empty-state view shows.
     */
    private ArrayList<FInsentifModel> fInsentifModels;

    /**
     * Circle gauges with a maximum of 100, so their current value reads as a percent; each gets
     * its value and "%" text formatter in the matching onSet method.
     */
    private CircularProgressIndicator circularProgressSalesToday;
    private CircularProgressIndicator circularProgressSalesMTD;
    private CircularProgressIndicator circularProgressOutletActive;
    private CircularProgressIndicator circularProgressOutletPjp;
    private CircularProgressIndicator circularProgressEffectiveCall;

    /**
     * Tapping this view opens TodaySalesActivity.
     */
    private LinearLayout linearSalesToday;

    private RecyclerView recyclerView;
    private PerformanceMTDInsentiveAdapter performanceMTDInsentiveAdapter;

    /**
     * Each bar measure uses a pair of views sharing a weighted LinearLayout parent: the plain view
     * gets weight (1 − ratio) and the Invert view gets weight ratio, so their weights add up to
     * about 1 after rounding to two decimals.
     */
    private RelativeLayout relativeProductSoldToday;
    private RelativeLayout relativeInvertProductSoldToday;
    private RelativeLayout relativeProductSoldMTD;
    private RelativeLayout relativeInvertProductSoldMTD;

    private RelativeLayout relativeLineSoldToday;
    private RelativeLayout relativeInvertLineSoldToday;
    private RelativeLayout relativeLineSoldMTD;
    private RelativeLayout relativeInvertLineSoldMTD;

    private RelativeLayout relativeMSLToday;
    private RelativeLayout relativeInvertMSLToday;
    private RelativeLayout relativeMSLMTD;
    private RelativeLayout relativeInvertMSLMTD;

    private RelativeLayout relativeNPDToday;
    private RelativeLayout relativeInvertNPDToday;
    private RelativeLayout relativeNPDMTD;
    private RelativeLayout relativeInvertNPDMTD;

    /**
     * Shown only when fInsentifModels is empty, hidden otherwise.
     */
    private RelativeLayout relativeEmptyInsentive;

    private SkyAppBar skyAppBar;

    /**
     * Target and actual text views receive figures only, written by the onSet methods; the caption
     * views further down receive translated labels.
     */
    private SkyTextView txtSalesTodayTarget, txtSalesTodayActual;
    private SkyTextView txtSalesMTDTarget, txtSalesMTDActual, txtSalesMTDActualPO, txtSalesMTDInvoice;
    private SkyTextView txtAchievementProductSoldToday, txtTodayTargetProductSold, txtTodayActualProductSold;
    private SkyTextView txtAchievementProductSoldMTD, txtMTDTargetProductSold, txtMTDActualProductSold;
    private SkyTextView txtAchievementLineSoldToday, txtTodayTargetLineSold, txtTodayActualLineSold;
    private SkyTextView txtAchievementLineSoldMTD, txtMTDTargetLineSold, txtMTDActualLineSold;
    private SkyTextView txtAchievementMSLToday, txtTodayTargetMSL, txtTodayActualMSL;
    private SkyTextView txtAchievementMSLMTD, txtMTDTargetMSL, txtMTDActualMSL;
    private SkyTextView txtAchievementNPDToday, txtTodayTargetNPD, txtTodayActualNPD;
    private SkyTextView txtAchievementNPDMTD, txtMTDTargetNPD, txtMTDActualNPD;

    private SkyTextView txtActiveOutletTarget, txtActiveOutletActual;
    private SkyTextView txtOutletPjpTarget, txtOutletPjpActual;
    private SkyTextView txtECTarget, txtECActual;

    /**
     * Twenty bar views per list, added in id order 1 to 20; each bar stands for 5 percent of
     * achievement, and index 0 is lit first.
     */
    private ArrayList<RelativeLayout> relativeGaugeBarSalesPriorityOutlets;
    private ArrayList<RelativeLayout> relativeGaugeBarSalesPrioritySales;
    /**
     * Percent, target and actual labels for the two priority-sales halves; the outlet half shows
     * plain integers and the sales half shows currency.
     */
    private SkyTextView txtAchievementSalesPriorityOutlet, txtTargetSalesPriorityOutlet, txtActualSalesPriorityOutlet;
    private SkyTextView txtAchievementSalesPrioritySales, txtTargetSalesPrioritySales, txtActualSalesPrioritySales;

    /**
     * Caption views that onComponentController fills with translated strings; they hold labels
     * only, never computed figures.
     */
    private SkyTextView txtTitleSalesPerform;
    private SkyTextView txtTodaySalesPerform, txtTargetTSalesPerform, txtActualTSalesPerform;
    private SkyTextView txtMTDSalesPerform, txtTargetMSalesPerform, txtActualMSalesPerform;
    private SkyTextView txtReturnInvSalesPerform;

    private SkyTextView txtTitleProductPerform;
    private SkyTextView txtTitleProductSold, txtTodayProductSold, txtTargetTProductSold, txtActualTProductSold;
    private SkyTextView txtMTDProductSold, txtTargetMProductSold, txtActualMProductSold;

    private SkyTextView txtTitleLineSold, txtTodayLineSold, txtTargetTLineSold, txtActualTLineSold;
    private SkyTextView txtMTDLineSold, txtTargetMLineSold, txtActualMLineSold;

    private SkyTextView txtTitleMSLDist, txtTodayMSLDist, txtTargetTMSLDist, txtActualTMSLDist;
    private SkyTextView txtMTDMSLDist, txtTargetMMLDist, txtActualMMLDist;

    private SkyTextView txtTitleNewProductDist, txtTodayNewProductDist, txtTargetTNewProductDist, txtActualTNewProductDist;
    private SkyTextView txtMTDNewProductDist, txtTargetMNewProductDist, txtActualMNewProductDist;

    private SkyTextView txtTitleOutletPerformance, txtActiveOutletPerformance, txtPJPOutletPerformance, txtECOutletPerformance;

    private SkyTextView txtTitlePrioritySales;
    private SkyTextView txtOutletPrioritySales, txtTargetOPrioritySales, txtActualOPrioritySales;
    private SkyTextView txtSalesPrioritySales, txtTargetSPrioritySales, txtActualSPrioritySales;

    /**
     * Heading and message text for the incentive section; the message text is always set, and its
     * visibility is left to the layout.
     */
    private SkyTextView txtKeyPerformIndicator;
    private SkyTextView txtMessageKeyPerformIndicator;

    private SkyTextView txtActualPOMSalesPerform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, and the delayed task relies on
        // every id used below existing in it.
        setContentView(R.layout.new_activity_moreperformance);
        // Deferring all setup into this task lets the layout, with its loading placeholders, be
        // drawn before the database reads and view filling run on the same thread.
        runnable = new Runnable() {
            @Override
            public void run() {
                // When getActivity() returns null the whole setup is skipped, so no section is
                // filled and the placeholders stay as they are.
                if (getActivity()!=null){
                    // Order matters: onInstance creates the gauge lists and the adapter,
                    // onComponent appends views to those lists, onComponentController attaches
                    // captions and the adapter to the found views, and onFillLayout writes data
                    // into them. Swapping any two leaves a null list, adapter or view.
                    onInstance();
                    onComponent();
                    onComponentController();
                    onFillLayout();

                    // Looked up only after filling, so the placeholders are hidden no earlier than
                    // the moment every section holds its figures.
                    linearLoading = findViewById(R.id.linearLoading);
                    linearLoading2 = findViewById(R.id.linearLoading2);
                    linearLoading3 = findViewById(R.id.linearLoading3);
                    linearLoading4 = findViewById(R.id.linearLoading4);
                    linearLoading5 = findViewById(R.id.linearLoading5);

                    // Only the first placeholder is null-checked; the other four are assumed to
                    // exist whenever it does, and a layout without linearLoading skips hiding all
                    // five.
                    if (linearLoading != null) {
                        linearLoading.setVisibility(View.GONE);
                        linearLoading2.setVisibility(View.GONE);
                        linearLoading3.setVisibility(View.GONE);
                        linearLoading4.setVisibility(View.GONE);
                        linearLoading5.setVisibility(View.GONE);
                    }

                    // These four containers are used without a null check, so the layout must
                    // contain all of them.
                    linearSalesPerformance = findViewById(R.id.linearSalesPerformance);
                    linearProductPerformance = findViewById(R.id.linearProductPerformance);
                    linearOutletPerformance = findViewById(R.id.linearOutletPerformance);
                    linearPrioritySalesPerformance = findViewById(R.id.linearPrioritySalesPerformance);

                    // Revealed last, after the placeholders are gone, so the user never sees a
                    // section with its default texts.
                    linearSalesPerformance.setVisibility(View.VISIBLE);
                    linearProductPerformance.setVisibility(View.VISIBLE);
                    linearOutletPerformance.setVisibility(View.VISIBLE);
                    linearPrioritySalesPerformance.setVisibility(View.VISIBLE);
                }
            }
        };
        // Queues the setup once, 300 ms later on the handler's looper.
        handler.postDelayed(runnable,300);
    }

    @Override
    public void onInstance() {
        // Both lists must exist before onComponent appends the 20 bar views to each.
        relativeGaugeBarSalesPriorityOutlets = new ArrayList<>();
        relativeGaugeBarSalesPrioritySales = new ArrayList<>();

        // Reads every incentive row once; the list passed to the adapter is the same one that
        // onFillLayout checks for emptiness.
        FInsentifDAOImpl fInsentifDAOImpl = new FInsentifDAOImpl(getContext());
        fInsentifModels = fInsentifDAOImpl.readAll();
        performanceMTDInsentiveAdapter = new PerformanceMTDInsentiveAdapter(getContext(), fInsentifModels);
    }

    @Override
    public void onComponent() {
        // Only looks up views and fills the two gauge lists; it assumes onInstance has already
        // created those lists.
        circularProgressSalesToday = findViewById(R.id.circularProgressSalesToday);
        circularProgressSalesMTD = findViewById(R.id.circularProgressSalesMTD);
        circularProgressOutletActive = findViewById(R.id.circularProgressOutletActive);
        circularProgressOutletPjp = findViewById(R.id.circularProgressOutletPjp);
        circularProgressEffectiveCall = findViewById(R.id.circularProgressEffectiveCall);

        linearSalesToday = findViewById(R.id.linearSalesToday);

        recyclerView = findViewById(R.id.recyclerView);

        relativeProductSoldToday = findViewById(R.id.relativeProductSoldToday);
        relativeInvertProductSoldToday = findViewById(R.id.relativeInvertProductSoldToday);
        relativeProductSoldMTD = findViewById(R.id.relativeProductSoldMTD);
        relativeInvertProductSoldMTD = findViewById(R.id.relativeInvertProductSoldMTD);

        relativeLineSoldToday = findViewById(R.id.relativeLineSoldToday);
        relativeInvertLineSoldToday = findViewById(R.id.relativeInvertLineSoldToday);
        relativeLineSoldMTD = findViewById(R.id.relativeLineSoldMTD);
        relativeInvertLineSoldMTD = findViewById(R.id.relativeInvertLineSoldMTD);

        relativeMSLToday = findViewById(R.id.relativeMSLToday);
        relativeInvertMSLToday = findViewById(R.id.relativeInvertMSLToday);
        relativeMSLMTD = findViewById(R.id.relativeMSLMTD);
        relativeInvertMSLMTD = findViewById(R.id.relativeInvertMSLMTD);

        relativeNPDToday = findViewById(R.id.relativeNPDToday);
        relativeInvertNPDToday = findViewById(R.id.relativeInvertNPDToday);
        relativeNPDMTD = findViewById(R.id.relativeNPDMTD);
        relativeInvertNPDMTD = findViewById(R.id.relativeInvertNPDMTD);

        relativeEmptyInsentive = findViewById(R.id.relativeEmptyInsentive);

        skyAppBar = findViewById(R.id.skyAppBar);

        txtSalesTodayTarget = findViewById(R.id.txtSalesTodayTarget);
        txtSalesTodayActual = findViewById(R.id.txtSalesTodayActual);
        txtSalesMTDTarget = findViewById(R.id.txtSalesMTDTarget);
        txtSalesMTDActual = findViewById(R.id.txtSalesMTDActual);
        txtSalesMTDInvoice = findViewById(R.id.txtSalesMTDInvoice);
        txtAchievementProductSoldToday = findViewById(R.id.txtAchievementProductSoldToday);
        txtTodayTargetProductSold = findViewById(R.id.txtTodayTargetProductSold);
        txtTodayActualProductSold = findViewById(R.id.txtTodayActualProductSold);
        txtAchievementProductSoldMTD = findViewById(R.id.txtAchievementProductSoldMTD);
        txtMTDTargetProductSold = findViewById(R.id.txtMTDTargetProductSold);
        txtMTDActualProductSold = findViewById(R.id.txtMTDActualProductSold);
        txtAchievementLineSoldToday = findViewById(R.id.txtAchievementLineSoldToday);
        txtTodayTargetLineSold = findViewById(R.id.txtTodayTargetLineSold);
        txtTodayActualLineSold = findViewById(R.id.txtTodayActualLineSold);
        txtAchievementLineSoldMTD = findViewById(R.id.txtAchievementLineSoldMTD);
        txtMTDTargetLineSold = findViewById(R.id.txtMTDTargetLineSold);
        txtMTDActualLineSold = findViewById(R.id.txtMTDActualLineSold);
        txtAchievementMSLToday = findViewById(R.id.txtAchievementMSLToday);
        txtTodayTargetMSL = findViewById(R.id.txtTodayTargetMSL);
        txtTodayActualMSL = findViewById(R.id.txtTodayActualMSL);
        txtAchievementMSLMTD = findViewById(R.id.txtAchievementMSLMTD);
        txtMTDTargetMSL = findViewById(R.id.txtMTDTargetMSL);
        txtMTDActualMSL = findViewById(R.id.txtMTDActualMSL);
        txtAchievementNPDToday = findViewById(R.id.txtAchievementNPDToday);
        txtTodayTargetNPD = findViewById(R.id.txtTodayTargetNPD);
        txtTodayActualNPD = findViewById(R.id.txtTodayActualNPD);
        txtAchievementNPDMTD = findViewById(R.id.txtAchievementNPDMTD);
        txtMTDTargetNPD = findViewById(R.id.txtMTDTargetNPD);
        txtMTDActualNPD = findViewById(R.id.txtMTDActualNPD);

        txtActiveOutletTarget = findViewById(R.id.txtActiveOutletTarget);
        txtActiveOutletActual = findViewById(R.id.txtActiveOutletActual);
        txtOutletPjpTarget = findViewById(R.id.txtOutletPjpTarget);
        txtOutletPjpActual = findViewById(R.id.txtOutletPjpActual);
        txtECTarget = findViewById(R.id.txtECTarget);
        txtECActual = findViewById(R.id.txtECActual);

        txtAchievementSalesPriorityOutlet = findViewById(R.id.txtAchievementSalesPriorityOutlet);
        txtTargetSalesPriorityOutlet = findViewById(R.id.txtTargetSalesPriorityOutlet);
        txtActualSalesPriorityOutlet = findViewById(R.id.txtActualSalesPriorityOutlet);
        txtAchievementSalesPrioritySales = findViewById(R.id.txtAchievementSalesPrioritySales);
        txtTargetSalesPrioritySales = findViewById(R.id.txtTargetSalesPrioritySales);
        txtActualSalesPrioritySales = findViewById(R.id.txtActualSalesPrioritySales);

        // Insertion order here is fill order: relativeOutletPercent1 is lit for the first 5
        // percent and relativeOutletPercent20 for the last. Each of these ids must exist, because
        // the tint loops call methods on every entry without a null check.
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent1));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent2));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent3));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent4));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent5));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent6));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent7));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent8));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent9));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent10));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent11));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent12));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent13));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent14));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent15));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent16));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent17));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent18));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent19));
        relativeGaugeBarSalesPriorityOutlets.add(findViewById(R.id.relativeOutletPercent20));

        // Same rule for the sales half: id 1 is lit first and all 20 ids must be present in the
        // layout.
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent1));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent2));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent3));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent4));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent5));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent6));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent7));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent8));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent9));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent10));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent11));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent12));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent13));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent14));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent15));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent16));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent17));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent18));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent19));
        relativeGaugeBarSalesPrioritySales.add(findViewById(R.id.relativeSalesPercent20));

        txtTitleSalesPerform = findViewById(R.id.txtTitleSalesPerform);
        txtTodaySalesPerform = findViewById(R.id.txtTodaySalesPerform);
        txtTargetTSalesPerform = findViewById(R.id.txtTargetTSalesPerform);
        txtActualTSalesPerform = findViewById(R.id.txtActualTSalesPerform);
        txtMTDSalesPerform = findViewById(R.id.txtMTDSalesPerform);
        txtTargetMSalesPerform = findViewById(R.id.txtTargetMSalesPerform);
        txtActualMSalesPerform = findViewById(R.id.txtActualMSalesPerform);
        txtReturnInvSalesPerform = findViewById(R.id.txtReturnInvSalesPerform);

        txtTitleProductPerform = findViewById(R.id.txtTitleProductPerform);
        txtTitleProductSold = findViewById(R.id.txtTitleProductSold);
        txtTodayProductSold = findViewById(R.id.txtTodayProductSold);
        txtTargetTProductSold = findViewById(R.id.txtTargetTProductSold);
        txtActualTProductSold = findViewById(R.id.txtActualTProductSold);
        txtMTDProductSold = findViewById(R.id.txtMTDProductSold);
        txtTargetMProductSold = findViewById(R.id.txtTargetMProductSold);
        txtActualMProductSold = findViewById(R.id.txtActualMProductSold);

        txtTitleLineSold = findViewById(R.id.txtTitleLineSold);
        txtTodayLineSold = findViewById(R.id.txtTodayLineSold);
        txtTargetTLineSold = findViewById(R.id.txtTargetTLineSold);
        txtActualTLineSold = findViewById(R.id.txtActualTLineSold);
        txtMTDLineSold = findViewById(R.id.txtMTDLineSold);
        txtTargetMLineSold = findViewById(R.id.txtTargetMLineSold);
        txtActualMLineSold = findViewById(R.id.txtActualMLineSold);

        txtTitleMSLDist = findViewById(R.id.txtTitleMSLDist);
        txtTodayMSLDist = findViewById(R.id.txtTodayMSLDist);
        txtTargetTMSLDist = findViewById(R.id.txtTargetTMSLDist);
        txtActualTMSLDist = findViewById(R.id.txtActualTMSLDist);
        txtMTDMSLDist = findViewById(R.id.txtMTDMSLDist);
        txtTargetMMLDist = findViewById(R.id.txtTargetMMLDist);
        txtActualMMLDist = findViewById(R.id.txtActualMMLDist);

        txtTitleNewProductDist = findViewById(R.id.txtTitleNewProductDist);
        txtTodayNewProductDist = findViewById(R.id.txtTodayNewProductDist);
        txtTargetTNewProductDist = findViewById(R.id.txtTargetTNewProductDist);
        txtActualTNewProductDist = findViewById(R.id.txtActualTNewProductDist);
        txtMTDNewProductDist = findViewById(R.id.txtMTDNewProductDist);
        txtTargetMNewProductDist = findViewById(R.id.txtTargetMNewProductDist);
        txtActualMNewProductDist = findViewById(R.id.txtActualMNewProductDist);

        txtTitleOutletPerformance = findViewById(R.id.txtTitleOutletPerformance);
        txtActiveOutletPerformance = findViewById(R.id.txtActiveOutletPerformance);
        txtPJPOutletPerformance = findViewById(R.id.txtPJPOutletPerformance);
        txtECOutletPerformance = findViewById(R.id.txtECOutletPerformance);

        txtTitlePrioritySales = findViewById(R.id.txtTitlePrioritySales);
        txtOutletPrioritySales = findViewById(R.id.txtOutletPrioritySales);
        txtTargetOPrioritySales = findViewById(R.id.txtTargetOPrioritySales);
        txtActualOPrioritySales = findViewById(R.id.txtActualOPrioritySales);
        txtSalesPrioritySales = findViewById(R.id.txtSalesPrioritySales);
        txtTargetSPrioritySales = findViewById(R.id.txtTargetSPrioritySales);
        txtActualSPrioritySales = findViewById(R.id.txtActualSPrioritySales);

        txtKeyPerformIndicator = findViewById(R.id.txtKeyPerformIndicator);
        txtMessageKeyPerformIndicator = findViewById(R.id.txtMessageKeyPerformIndicator);

        // Both views are found here, so onSetSalesPerformance can write the actual PO caption and
        // figure once onFillLayout runs.
        txtActualPOMSalesPerform = findViewById(R.id.txtActualPOMSalesPerform);
        txtSalesMTDActualPO = findViewById(R.id.txtSalesMTDActualPO);
    }

    @Override
    public void onComponentController() {
        // Only captions are set here, all through getTranslation; every figure is written later by
        // onFillLayout.
        skyAppBar.setTitle(getTranslation(R.string.performance));
        txtTitleSalesPerform.setText(getTranslation(R.string.sales_performance));
        txtTodaySalesPerform.setText(getTranslation(R.string.today));
        txtTargetTSalesPerform.setText(getTranslation(R.string.target));
        txtActualTSalesPerform.setText(getTranslation(R.string.actual));
        txtMTDSalesPerform.setText(getTranslation(R.string.mtd));
        txtTargetMSalesPerform.setText(getTranslation(R.string.target));
        txtActualMSalesPerform.setText(getTranslation(R.string.actual));
        txtReturnInvSalesPerform.setText(getTranslation(R.string.return_invoice));
        txtTitleProductPerform.setText(getTranslation(R.string.performance_productperformance));
        txtTitleProductSold.setText(getTranslation(R.string.product_sold));
        txtTodayProductSold.setText(getTranslation(R.string.today));
        txtTargetTProductSold.setText(getTranslation(R.string.target));
        txtActualTProductSold.setText(getTranslation(R.string.actual));
        txtMTDProductSold.setText(getTranslation(R.string.mtd));
        txtTargetMProductSold.setText(getTranslation(R.string.target));
        txtActualMProductSold.setText(getTranslation(R.string.actual));
        txtTitleLineSold.setText(getTranslation(R.string.line_sold));
        txtTodayLineSold.setText(getTranslation(R.string.today));
        txtTargetTLineSold.setText(getTranslation(R.string.target));
        txtActualTLineSold.setText(getTranslation(R.string.actual));
        txtMTDLineSold.setText(getTranslation(R.string.mtd));
        txtTargetMLineSold.setText(getTranslation(R.string.target));
        txtActualMLineSold.setText(getTranslation(R.string.actual));
        txtTitleMSLDist.setText(getTranslation(R.string.performance_msldistribution));
        txtTodayMSLDist.setText(getTranslation(R.string.today));
        txtTargetTMSLDist.setText(getTranslation(R.string.target));
        txtActualTMSLDist.setText(getTranslation(R.string.actual));
        txtMTDMSLDist.setText(getTranslation(R.string.mtd));
        txtTargetMMLDist.setText(getTranslation(R.string.target));
        txtActualMMLDist.setText(getTranslation(R.string.actual));
        txtTitleNewProductDist.setText(getTranslation(R.string.performance_newproductdistribution));
        txtTodayNewProductDist.setText(getTranslation(R.string.today));
        txtTargetTNewProductDist.setText(getTranslation(R.string.target));
        txtActualTNewProductDist.setText(getTranslation(R.string.actual));
        txtMTDNewProductDist.setText(getTranslation(R.string.mtd));
        txtTargetMNewProductDist.setText(getTranslation(R.string.target));
        txtActualMNewProductDist.setText(getTranslation(R.string.actual));
        txtTitleOutletPerformance.setText(getTranslation(R.string.performance_outletperformance));
        txtActiveOutletPerformance.setText(getTranslation(R.string.active_outlet));
        txtPJPOutletPerformance.setText(getTranslation(R.string.outlet_pjp));
        txtECOutletPerformance.setText(getTranslation(R.string.effective_call));
        txtTitlePrioritySales.setText(getTranslation(R.string.performance_prioritysales));
        txtOutletPrioritySales.setText(getTranslation(R.string.outlet));
        txtTargetOPrioritySales.setText(getTranslation(R.string.target));
        txtActualOPrioritySales.setText(getTranslation(R.string.actual));
        txtSalesPrioritySales.setText(getTranslation(R.string.sales));
        txtTargetSPrioritySales.setText(getTranslation(R.string.target));
        txtActualSPrioritySales.setText(getTranslation(R.string.actual));
        txtKeyPerformIndicator.setText(getTranslation(R.string.performance_keyperformanceindicator));
        txtMessageKeyPerformIndicator.setText(getTranslation(R.string.performance_notfoundkeyperformanceindicator));
        txtActualPOMSalesPerform.setText(getTranslation(R.string.actual_po));

        // The app bar's left icon runs onClose, the exit path from this screen, since onKeyDown
        // consumes the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        // Opens the today sales report with the base activity's transition helper.
        linearSalesToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TodaySalesActivity.class);
                startActivityWithTransition(intent);
            }
        });

        // A fixed size tells RecyclerView that changes in the adapter's items do not change the
        // view's own size; the LinearLayoutManager stacks the incentive rows built in onInstance
        // in a vertical list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(performanceMTDInsentiveAdapter);
    }

    @Override
    public void onFillLayout() {
        // Each section reads its own data and writes only its own views; they share no computed
        // values, so their order only sets the order of the DAO reads.
        this.onSetSalesPerformance();
        this.onSetProductPerformance();
        this.onSetOutletPerformance();
        this.onSetSalesPriorityPerformance();

        // An empty incentive list shows the placeholder view; a non-empty list hides it.
        if (fInsentifModels.isEmpty()){
            relativeEmptyInsentive.setVisibility(View.VISIBLE);
        } else {
            relativeEmptyInsentive.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two sales circles: today compares SummaryDAOImpl.readActualOrder() with the
     * parameter TARGET, and month-to-date compares TSALES, or ACTUAL_PO when the mobile config
     * asks for it, with TTARGET.
     */
    private void onSetSalesPerformance() {
        SummaryDAOImpl summaryDAOImpl = new SummaryDAOImpl(getContext());
        double ACTUAL_ORDER = summaryDAOImpl.readActualOrder();
        // ACTUAL_ORDER is a double, so this is floating division: a zero target gives NaN for 0/0
        // or Infinity otherwise instead of throwing.
        double todayPercentOrder = ACTUAL_ORDER / App.getfParamModel().getTARGET();
        // Caps the ratio at 1 and resets NaN or infinity to 0; only the zero test below reads this
        // value, and a ratio of 0 leaves the circle at 0.
        if (todayPercentOrder > 1) {
            todayPercentOrder = 1;
        } else if (Double.isNaN(todayPercentOrder) || Double.isInfinite(todayPercentOrder)) {
            todayPercentOrder = 0;
        }
        int todayProgressBarOrder = 0;
        // The circle value is recomputed from the raw ratio, not the clamped one, and truncated:
        // 450 actual against a target of 300 gives 150, and 200 against 300 gives 66.
        if (todayPercentOrder != 0) {
            if (App.getfParamModel().getTARGET() != 0) {
                todayProgressBarOrder = (int) (ACTUAL_ORDER / App.getfParamModel().getTARGET() * 100);
            } else {
                todayProgressBarOrder = 100;
            }
        }

        final int MASTER_TODAY = todayProgressBarOrder;
        // A maximum of 100 makes the circle value a percent; the text adapter prints the current
        // value as a whole number with a percent sign, so 66.0 becomes "66%".
        circularProgressSalesToday.setMaxProgress(100);
        circularProgressSalesToday.setCurrentProgress(MASTER_TODAY);
        circularProgressSalesToday.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });

        // Target and actual are printed as currency beside the circle, independent of the percent
        // logic above.
        txtSalesTodayTarget.setText(CurrencyHelper.doubleToCurrency(App.getfParamModel().getTARGET()));
        txtSalesTodayActual.setText(CurrencyHelper.doubleToCurrency(ACTUAL_ORDER));

        // Month-to-date figures are taken from the shared parameter model, not from a summary
        // query.
        double TSALES = App.getfParamModel().getTSALES();
        double actualPOMPercent = TSALES / App.getfParamModel().getTTARGET();
        double actualPOM = App.getfParamModel().getACTUAL_PO();

        // Same clamp as for today: values above 1 become 1, and NaN or infinity from a zero
        // TTARGET becomes 0.
        if (actualPOMPercent > 1) {
            actualPOMPercent = 1;
        } else if (Double.isNaN(actualPOMPercent) || Double.isInfinite(actualPOMPercent)) {
            actualPOMPercent = 0;
        }

        int actualPOMProgressBar = 0;
        // As for today: a ratio of 0 leaves 0, otherwise the truncated raw percent, so TSALES of
        // 1,200 against TTARGET of 1,000 gives 120.
        if (actualPOMPercent != 0) {
            if (App.getfParamModel().getTTARGET() != 0) {
                actualPOMProgressBar = (int) (App.getfParamModel().getTSALES() / App.getfParamModel().getTTARGET() * 100);
            } else {
                actualPOMProgressBar = 100;
            }
        }

        // When isActualPOMTD() is true the circle value is recomputed from ACTUAL_PO instead of
        // TSALES, replacing the value above. This branch ignores actualPOMPercent, so with TTARGET
        // of 0 it shows 100 even when ACTUAL_PO is 0.
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        if (mobileConfigDAOImpl.isActualPOMTD()) {
            if (App.getfParamModel().getTTARGET() != 0) {
                actualPOMProgressBar = (int) (App.getfParamModel().getACTUAL_PO() / App.getfParamModel().getTTARGET() * 100);
            } else {
                actualPOMProgressBar = 100;
            }
        }

        // TSALES and ACTUAL_PO are both printed whichever one drove the circle, so the labels do
        // not change with the config flag.
        txtSalesMTDTarget.setText(CurrencyHelper.doubleToCurrency(App.getfParamModel().getTTARGET()));
        txtSalesMTDActual.setText(CurrencyHelper.doubleToCurrency(TSALES));
        txtSalesMTDActualPO.setText(CurrencyHelper.doubleToCurrency(actualPOM));

        // The return amount comes from the performance record looked up by the parameter model's
        // REGION, ENTITY and DISTID with period "MTD".
        double INV_RETURN_AMOUNT = App.getzPerformanceModel(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), "MTD").getINV_RETURN_AMOUNT();
        txtSalesMTDInvoice.setText(CurrencyHelper.doubleToCurrency(INV_RETURN_AMOUNT));

        // Applied with the same maximum of 100 and "%" formatter as the today circle.
        final int MASTER_MTD = actualPOMProgressBar;
        circularProgressSalesMTD.setMaxProgress(100);
        circularProgressSalesMTD.setCurrentProgress(MASTER_MTD);
        circularProgressSalesMTD.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
    }

    /**
     * Four independent bar measures; each writes a today pair and an MTD pair of weighted views
     * plus a percent, target and actual label for each.
     */
    private void onSetProductPerformance() {
        this.onSetProductSoldPerformance();
        this.onSetLineSoldPerformance();
        this.onSetMSLPerformance();
        this.onSetNPDPerformance();
    }

    /**
     * Product sold: today's ordered quantity from SummaryDAOImpl against the parameter TQTY, and
     * month-to-date AQTY_MTD against TQTY_MTD.
     */
    private void onSetProductSoldPerformance() {
        int TARGET_P_SOLD = App.getfParamModel().getTQTY();
        SummaryDAOImpl summaryDAOImpl = new SummaryDAOImpl(getContext());
        int QTY_ORDER = summaryDAOImpl.readSummaryQtyOrderSales();
        // The cast to double before dividing makes a zero target give NaN or Infinity, reset to 0
        // below, instead of an ArithmeticException from integer division.
        double todayPercentProductSold = (double) QTY_ORDER / TARGET_P_SOLD;
        if (todayPercentProductSold > 1) {
            todayPercentProductSold = 1;
        } else if (Double.isNaN(todayPercentProductSold) || Double.isInfinite(todayPercentProductSold)) {
            todayPercentProductSold = 0;
        }
        // The label becomes "0" when the clamped ratio is 0 and otherwise the truncated raw
        // percent, so 30 sold against a target of 20 reads "150" while the bar stays full at ratio
        // 1.
        String todayProgressBarProductSold = "100";
        if (todayPercentProductSold != 0) {
            if (TARGET_P_SOLD != 0) {
                todayProgressBarProductSold = Integer.toString((int) (((double) QTY_ORDER / TARGET_P_SOLD) * 100));
            }
        } else {
            todayProgressBarProductSold = "0";
        }

        // Weights use the clamped ratio rounded to two decimals through decimalFormat; the comma
        // replace lets Double.parseDouble read output from locales with a decimal comma. For 7
        // sold against 12 the ratio is 0.5833, so this view gets 0.42 and the Invert view 0.58.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - todayPercentProductSold)).replace(",", ".")));
        relativeProductSoldToday.setLayoutParams(param);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((todayPercentProductSold)).replace(",", ".")));
        relativeInvertProductSoldToday.setLayoutParams(param2);
        // The percent label uses the unclamped value computed above; target and actual are plain
        // counts formatted by NumberHelper.beautifulNumber.
        txtAchievementProductSoldToday.setText(todayProgressBarProductSold + "%");
        txtTodayTargetProductSold.setText(NumberHelper.beautifulNumber(TARGET_P_SOLD));
        txtTodayActualProductSold.setText(NumberHelper.beautifulNumber(QTY_ORDER));

        // Month-to-date repeats the same steps on values already held by the parameter model, with
        // no database read; widening first keeps a zero TQTY_MTD from throwing.
        double monthPercentProductSold = (double) App.getfParamModel().getAQTY_MTD() / App.getfParamModel().getTQTY_MTD();
        if (monthPercentProductSold > 1) {
            monthPercentProductSold = 1;
        } else if (Double.isNaN(monthPercentProductSold) || Double.isInfinite(monthPercentProductSold)) {
            monthPercentProductSold = 0;
        }

        // As for today: "0" when the clamped ratio is 0, otherwise the truncated raw percent, e.g.
        // AQTY_MTD 90 against TQTY_MTD 120 gives "75".
        String monthProgressBarProductSold = "100";
        if (monthPercentProductSold != 0) {
            if (App.getfParamModel().getTQTY_MTD() != 0) {
                monthProgressBarProductSold = Integer.toString((int) (((double) App.getfParamModel().getAQTY_MTD() / App.getfParamModel().getTQTY_MTD()) * 100));
            }
        } else {
            monthProgressBarProductSold = "0";
        }

        // For a ratio of 0.75 this view gets weight 0.25 and the Invert view 0.75.
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - monthPercentProductSold)).replace(",", ".")));
        relativeProductSoldMTD.setLayoutParams(param3);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((monthPercentProductSold)).replace(",", ".")));
        relativeInvertProductSoldMTD.setLayoutParams(param4);
        txtAchievementProductSoldMTD.setText(monthProgressBarProductSold + "%");
        txtMTDTargetProductSold.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTQTY_MTD()));
        txtMTDActualProductSold.setText(NumberHelper.beautifulNumber(App.getfParamModel().getAQTY_MTD()));
    }

    /**
     * Line sold mirrors product sold: today's item count from readSummaryItem() against the
     * parameter ITEM, and month-to-date ALINESOLD against TLINESOLD.
     */
    private void onSetLineSoldPerformance() {
        int TARGET_LINE_SOLD = App.getfParamModel().getITEM();
        SummaryDAOImpl summaryDAOImpl = new SummaryDAOImpl(getContext());
        int QTY_ITEM = summaryDAOImpl.readSummaryItem();
        // Both operands are ints widened first, so an ITEM of 0 becomes NaN or Infinity and then 0
        // rather than throwing.
        double todayPercentLineSold = (double) QTY_ITEM / TARGET_LINE_SOLD;
        if (todayPercentLineSold > 1) {
            todayPercentLineSold = 1;
        } else if (Double.isNaN(todayPercentLineSold) || Double.isInfinite(todayPercentLineSold)) {
            todayPercentLineSold = 0;
        }
        // For 5 items against a target of 6 the ratio is 0.8333 and the label reads "83"; a ratio
        // of 0 gives "0".
        String todayProgressBarLineSold = "100";
        if (todayPercentLineSold != 0) {
            if (TARGET_LINE_SOLD != 0) {
                todayProgressBarLineSold = Integer.toString((int) (((double) QTY_ITEM / TARGET_LINE_SOLD) * 100));
            }
        } else {
            todayProgressBarLineSold = "0";
        }

        // With ratio 0.8333 the plain view gets weight 0.17 and the Invert view 0.83; a clamped
        // ratio of 1 gives weights 0 and 1.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - todayPercentLineSold)).replace(",", ".")));
        relativeLineSoldToday.setLayoutParams(param);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((todayPercentLineSold)).replace(",", ".")));
        relativeInvertLineSoldToday.setLayoutParams(param2);
        txtAchievementLineSoldToday.setText(todayProgressBarLineSold + "%");
        txtTodayTargetLineSold.setText(NumberHelper.beautifulNumber(TARGET_LINE_SOLD));
        txtTodayActualLineSold.setText(NumberHelper.beautifulNumber(QTY_ITEM));

        // Month-to-date uses the parameter model's ALINESOLD and TLINESOLD with the same clamp,
        // NaN and infinity rules.
        double monthPercentLineSold = (double) App.getfParamModel().getALINESOLD() / App.getfParamModel().getTLINESOLD();
        if (monthPercentLineSold > 1) {
            monthPercentLineSold = 1;
        } else if (Double.isNaN(monthPercentLineSold) || Double.isInfinite(monthPercentLineSold)) {
            monthPercentLineSold = 0;
        }
        String monthProgressBarLineSold = "100";
        if (monthPercentLineSold != 0) {
            if (App.getfParamModel().getTLINESOLD() != 0) {
                monthProgressBarLineSold = Integer.toString((int) (((double) App.getfParamModel().getALINESOLD() / App.getfParamModel().getTLINESOLD()) * 100));
            }
        } else {
            monthProgressBarLineSold = "0";
        }

        // Same weight split as today, from the clamped month ratio.
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - monthPercentLineSold)).replace(",", ".")));
        relativeLineSoldMTD.setLayoutParams(param3);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((monthPercentLineSold)).replace(",", ".")));
        relativeInvertLineSoldMTD.setLayoutParams(param4);
        txtAchievementLineSoldMTD.setText(monthProgressBarLineSold + "%");
        txtMTDTargetLineSold.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTLINESOLD()));
        txtMTDActualLineSold.setText(NumberHelper.beautifulNumber(App.getfParamModel().getALINESOLD()));
    }

    /**
     * MSL: today's target is summed per customer on the route, today's actual is one
     * SummaryDAOImpl query, and the MTD pair is AMSL against TMSL from the parameter model.
     */
    private void onSetMSLPerformance() {
        double TARGET_MSL = 0;
        FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        ArrayList<FCustmstModel> fCustmstModels = fCustmstDAOImpl.readCustRute();
        // One target query per route customer; an empty route leaves TARGET_MSL at 0, which the
        // ratio step below turns into 0%.
        for (int i = 0; i < fCustmstModels.size(); i++) {
            // The fresh customer model is replaced by the list entry at once; the fresh price
            // model stays empty unless App.isUsingPrcTable() is true.
            FCustmstModel fCustmstModel = new FCustmstModel();
            FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcModel();
            fCustmstModel = fCustmstModels.get(i);

            // With the price table in use, the customer's price row is read by CUSTNO and passed
            // to the target query together with the customer.
            if (App.isUsingPrcTable()) {
                FCustmstPrcDAOImpl fCustmstPrcDAOImpl = new FCustmstPrcDAOImpl(getContext());
                fCustmstPrcModel = fCustmstPrcDAOImpl.read(fCustmstModel.getCUSTNO());
            }

            SummaryDAOImpl summaryDAOImpl = new SummaryDAOImpl(getContext());
            double msl = summaryDAOImpl.readTargetFocusMSL(fCustmstModel, fCustmstPrcModel);
            TARGET_MSL = TARGET_MSL + msl;
        }

        SummaryDAOImpl summaryDAOImplActual = new SummaryDAOImpl(getContext());
        double ACTUAL_MSL = summaryDAOImplActual.actualFocusMSL();
        // Both operands are double, so an empty route gives 0/0 = NaN or x/0 = Infinity, both
        // reset to 0 by the next check.
        double todayPercentMSL = ACTUAL_MSL / TARGET_MSL;
        if (todayPercentMSL > 1) {
            todayPercentMSL = 1;
        } else if (Double.isNaN(todayPercentMSL) || Double.isInfinite(todayPercentMSL)) {
            todayPercentMSL = 0;
        }
        // Label rule as elsewhere: "0" for a clamped ratio of 0, else the truncated raw percent,
        // e.g. 9 against 12 gives "75".
        String todayProgressBarMSL = "100";
        if (todayPercentMSL != 0) {
            if (TARGET_MSL != 0) {
                todayProgressBarMSL = Integer.toString((int) ((ACTUAL_MSL / TARGET_MSL) * 100));
            }
        } else {
            todayProgressBarMSL  = "0";
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - todayPercentMSL)).replace(",", ".")));
        relativeMSLToday.setLayoutParams(param);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((todayPercentMSL)).replace(",", ".")));
        relativeInvertMSLToday.setLayoutParams(param2);
        txtAchievementMSLToday.setText(todayProgressBarMSL + "%");
        // The int cast drops any fraction from the summed target and the actual, so 12.5 displays
        // as 12.
        txtTodayTargetMSL.setText(NumberHelper.beautifulNumber((int) TARGET_MSL));
        txtTodayActualMSL.setText(NumberHelper.beautifulNumber((int) ACTUAL_MSL));

        // Month-to-date MSL comes straight from AMSL and TMSL, widened before dividing so a zero
        // TMSL does not throw.
        double monthPercentMSL = (double) App.getfParamModel().getAMSL() / App.getfParamModel().getTMSL();
        if (monthPercentMSL > 1) {
            monthPercentMSL = 1;
        } else if (Double.isNaN(monthPercentMSL) || Double.isInfinite(monthPercentMSL)) {
            monthPercentMSL = 0;
        }
        String monthProgressBarMSL = "100";
        if (monthPercentMSL != 0) {
            if (App.getfParamModel().getTMSL() != 0) {
                monthProgressBarMSL = Integer.toString((int) (((double) App.getfParamModel().getAMSL() / App.getfParamModel().getTMSL()) * 100));
            }
        } else {
            monthProgressBarMSL  = "0";
        }

        // Weight split from the clamped month ratio, rounded to two decimals as for today.
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - monthPercentMSL)).replace(",", ".")));
        relativeMSLMTD.setLayoutParams(param3);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((monthPercentMSL)).replace(",", ".")));
        relativeInvertMSLMTD.setLayoutParams(param4);
        txtAchievementMSLMTD.setText(monthProgressBarMSL + "%");
        txtMTDTargetMSL.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTMSL()));
        txtMTDActualMSL.setText(NumberHelper.beautifulNumber(App.getfParamModel().getAMSL()));
    }

    /**
     * New product distribution works like MSL: per-customer targets from readTargetFocusNPD summed
     * over readCustRute(), one actualNPD() query for today, and ANPD against TNPD for
     * month-to-date.
     */
    private void onSetNPDPerformance() {
        double TARGET_NPD = 0;
        FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        ArrayList<FCustmstModel> fCustmstModels = fCustmstDAOImpl.readCustRute();
        // The route list is read again here, independent of the MSL pass, and the price row is
        // fetched again per customer when the price table is in use.
        for (int i = 0; i < fCustmstModels.size(); i++) {
            FCustmstModel fCustmstModel = new FCustmstModel();
            FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcModel();
            fCustmstModel = fCustmstModels.get(i);

            if (App.isUsingPrcTable()) {
                FCustmstPrcDAOImpl fCustmstPrcDAOImpl = new FCustmstPrcDAOImpl(getContext());
                fCustmstPrcModel = fCustmstPrcDAOImpl.read(fCustmstModel.getCUSTNO());
            }

            SummaryDAOImpl summaryDAOImpl = new SummaryDAOImpl(getContext());
            double npd = summaryDAOImpl.readTargetFocusNPD(fCustmstModel, fCustmstPrcModel);
            TARGET_NPD = TARGET_NPD + npd;
        }

        SummaryDAOImpl summaryDAOImplActual = new SummaryDAOImpl(getContext());
        double ACTUAL_NPD = summaryDAOImplActual.actualNPD();
        // With a summed target of 8 and an actual of 2 the ratio is 0.25, giving a "25" label and
        // weights 0.75 and 0.25.
        double todayPercentNPD = ACTUAL_NPD / TARGET_NPD;
        if (todayPercentNPD > 1) {
            todayPercentNPD = 1;
        } else if (Double.isNaN(todayPercentNPD) || Double.isInfinite(todayPercentNPD)) {
            todayPercentNPD = 0;
        }
        String todayProgressBarNPD = "100";
        if (todayPercentNPD != 0) {
            if (TARGET_NPD != 0) {
                todayProgressBarNPD = Integer.toString((int) ((ACTUAL_NPD / TARGET_NPD) * 100));
            }
        } else {
            todayProgressBarNPD = "0";
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - todayPercentNPD)).replace(",", ".")));
        relativeNPDToday.setLayoutParams(param);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((todayPercentNPD)).replace(",", ".")));
        relativeInvertNPDToday.setLayoutParams(param2);
        txtAchievementNPDToday.setText(todayProgressBarNPD + "%");
        // Target and actual are cast to int for display, dropping any fraction.
        txtTodayTargetNPD.setText(NumberHelper.beautifulNumber((int) TARGET_NPD));
        txtTodayActualNPD.setText(NumberHelper.beautifulNumber((int) ACTUAL_NPD));

        // Month-to-date ANPD against TNPD, widened first so a zero TNPD ends as 0 through the NaN
        // and infinity check.
        double monthPercentNPD = (double) App.getfParamModel().getANPD() / App.getfParamModel().getTNPD();
        if (monthPercentNPD > 1) {
            monthPercentNPD = 1;
        } else if (Double.isNaN(monthPercentNPD) || Double.isInfinite(monthPercentNPD)) {
            monthPercentNPD = 0;
        }
        String monthProgressBarNPD = "100";
        if (monthPercentNPD != 0) {
            if (App.getfParamModel().getTNPD() != 0) {
                monthProgressBarNPD = Integer.toString((int) (((double) App.getfParamModel().getANPD() / App.getfParamModel().getTNPD()) * 100));
            }
        } else {
            monthProgressBarNPD = "0";
        }

        // Weight split from the clamped month ratio.
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((1 - monthPercentNPD)).replace(",", ".")));
        relativeNPDMTD.setLayoutParams(param3);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) Double.parseDouble(decimalFormat.format((monthPercentNPD)).replace(",", ".")));
        relativeInvertNPDMTD.setLayoutParams(param4);
        txtAchievementNPDMTD.setText(monthProgressBarNPD + "%");
        txtMTDTargetNPD.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTNPD()));
        txtMTDActualNPD.setText(NumberHelper.beautifulNumber(App.getfParamModel().getANPD()));
    }

    /**
     * Three circle measures, all from the parameter model: ACALL against TCALL, APJP against TPJP,
     * and AEC against TEC.
     */
    private void onSetOutletPerformance() {
        this.onSetActiveOutletPerformance();
        this.onSetOutletPjpPerformance();
        this.onSetECPerformance();
    }

    private void onSetActiveOutletPerformance() {
        // Widened to double first, so a zero TCALL gives NaN or Infinity, which the check below
        // resets to 0.
        double ACTIVE_OUTLET = (double) App.getfParamModel().getACALL() / App.getfParamModel().getTCALL();
        if (ACTIVE_OUTLET > 1) {
            ACTIVE_OUTLET = 1;
        } else if (Double.isNaN(ACTIVE_OUTLET) || Double.isInfinite(ACTIVE_OUTLET)) {
            ACTIVE_OUTLET = 0;
        }
        // 0 when the clamped ratio is 0, otherwise the truncated raw percent: 45 of 60 gives 75,
        // and 70 of 60 gives 116.
        int PROGRESS_ACTIVE_OUTLET = 0;
        if (ACTIVE_OUTLET != 0) {
            if (App.getfParamModel().getTCALL() != 0) {
                PROGRESS_ACTIVE_OUTLET = (int) (((double) App.getfParamModel().getACALL() / App.getfParamModel().getTCALL()) * 100);
            } else {
                PROGRESS_ACTIVE_OUTLET = 100;
            }
        } else {
            PROGRESS_ACTIVE_OUTLET = 0;
        }

        final int MASTER_ACTIVE_OUTLET = PROGRESS_ACTIVE_OUTLET;
        // The same maximum of 100 and "%" text formatter as the sales circles.
        circularProgressOutletActive.setMaxProgress(100);
        circularProgressOutletActive.setCurrentProgress(MASTER_ACTIVE_OUTLET);
        circularProgressOutletActive.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        // Target and actual counts come straight from the parameter model, not from the computed
        // ratio.
        txtActiveOutletTarget.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTCALL()));
        txtActiveOutletActual.setText(NumberHelper.beautifulNumber(App.getfParamModel().getACALL()));
    }

    private void onSetOutletPjpPerformance() {
        // Same steps for the PJP outlets: ratio clamped to 1, NaN or infinity from a zero TPJP
        // reset to 0.
        double OUTLET_PJP = (double) App.getfParamModel().getAPJP() / App.getfParamModel().getTPJP();
        if (OUTLET_PJP > 1) {
            OUTLET_PJP = 1;
        } else if (Double.isNaN(OUTLET_PJP) || Double.isInfinite(OUTLET_PJP)) {
            OUTLET_PJP = 0;
        }
        // For 18 of 24 outlets visited the circle shows 75; above-target values are not capped,
        // e.g. 30 of 24 gives 125.
        int PROGRESS_OUTLET_PJP = 0;
        if (OUTLET_PJP != 0) {
            if (App.getfParamModel().getTPJP() != 0) {
                PROGRESS_OUTLET_PJP = (int) (((double) App.getfParamModel().getAPJP() / App.getfParamModel().getTPJP()) * 100);
            } else {
                PROGRESS_OUTLET_PJP = 100;
            }
        } else {
            PROGRESS_OUTLET_PJP = 0;
        }

        final int MASTER_OUTLET_PJP = PROGRESS_OUTLET_PJP;
        circularProgressOutletPjp.setMaxProgress(100);
        circularProgressOutletPjp.setCurrentProgress(MASTER_OUTLET_PJP);
        circularProgressOutletPjp.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        txtOutletPjpTarget.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTPJP()));
        txtOutletPjpActual.setText(NumberHelper.beautifulNumber(App.getfParamModel().getAPJP()));
    }

    private void onSetECPerformance() {
        // Effective calls use the same ratio rules, with TEC as the target.
        double EC = (double) App.getfParamModel().getAEC() / App.getfParamModel().getTEC();
        if (EC > 1) {
            EC = 1;
        } else if (Double.isNaN(EC) || Double.isInfinite(EC)) {
            EC = 0;
        }
        // For 12 effective calls against 20 the circle shows 60; a ratio of 0 leaves 0.
        int PROGRESS_EC = 0;
        if (EC != 0) {
            if (App.getfParamModel().getTEC() != 0) {
                PROGRESS_EC = (int) (((double) App.getfParamModel().getAEC() / App.getfParamModel().getTEC()) * 100);
            } else {
                PROGRESS_EC = 100;
            }
        } else {
            PROGRESS_EC = 0;
        }

        final int MASTER_PROGRESS_EC = PROGRESS_EC;
        circularProgressEffectiveCall.setMaxProgress(100);
        circularProgressEffectiveCall.setCurrentProgress(MASTER_PROGRESS_EC);
        circularProgressEffectiveCall.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        txtECTarget.setText(NumberHelper.beautifulNumber(App.getfParamModel().getTEC()));
        txtECActual.setText(NumberHelper.beautifulNumber(App.getfParamModel().getAEC()));
    }

    /**
     * Both halves read the same two parameter strings, TSLSPRIO for target and ASLSPRIO for
     * actual, each holding two numbers around a slash: the part after the slash feeds the outlet
     * half and the part before it the sales half.
     */
    private void onSetSalesPriorityPerformance() {
        this.onSetSalesPriorityOutletPerformance();
        this.onSetSalesPrioritySalesPerformance();
    }

    private void onSetSalesPriorityOutletPerformance() {
        int TARGET = 0;
        // Any failure, such as a null string, no slash so index 1 is out of bounds, or text that
        // is not an integer, leaves the value at 0. For example " 250000 / 12" splits into "
        // 250000 " and " 12", and trimming gives 12.
        try {
            String TLSPRIO = App.getfParamModel().getTSLSPRIO().split("/")[1];
            TARGET = Integer.parseInt(TLSPRIO.trim());
        } catch (Exception ex) {
        }

        int ACTUAL = 0;
        try {
            String ALSPRIO = App.getfParamModel().getASLSPRIO().split("/")[1];
            ACTUAL = Integer.parseInt(ALSPRIO.trim());
        } catch (Exception ex) {
        }

        // A percent is computed only for a positive target, otherwise it stays 0; it is truncated
        // and not capped, so 7 of 12 gives 58 and 15 of 12 gives 125.
        int PERCENT = 0;
        if (TARGET > 0) {
            double ACHIEVEMENT = ((double) ACTUAL) / TARGET;
            PERCENT = (int) (ACHIEVEMENT * 100);
        }

        // Resets every bar to the light tint first, so only the bars lit by the next loop show the
        // dark tint.
        for (int i = 0; i < relativeGaugeBarSalesPriorityOutlets.size(); i++) {
            relativeGaugeBarSalesPriorityOutlets.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.cyan_100));
        }

        // each gauge bar stands for 5 percent
        int step = 5;
        int i = 0;
        // Lights one bar for each started 5 percent, stopping at the list size: 58 runs p = 0, 5,
        // …, 55 and lights 12 bars, 0 lights none, and 125 stops after all 20.
        for (int p = 0; p < PERCENT && i < relativeGaugeBarSalesPriorityOutlets.size(); p = p + step) {
            relativeGaugeBarSalesPriorityOutlets.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.cyan_500));
            i++;
        }

        // The label shows the uncapped percent even when all 20 bars are already lit.
        txtAchievementSalesPriorityOutlet.setText(PERCENT + "%");
        txtTargetSalesPriorityOutlet.setText(Integer.toString(TARGET));
        txtActualSalesPriorityOutlet.setText(Integer.toString(ACTUAL));
    }

    /**
     * Sales half of priority sales: the part before the slash in TSLSPRIO and ASLSPRIO, with the
     * same parse, percent and bar rules as the outlet half.
     */
    private void onSetSalesPrioritySalesPerformance() {
        int TARGET = 0;
        // A missing or non-integer first part leaves TARGET at 0, so the percent below stays 0 and
        // no bar is lit.
        try {
            String TLSPRIO = App.getfParamModel().getTSLSPRIO().split("/")[0];
            TARGET = Integer.parseInt(TLSPRIO.trim());
        } catch (Exception ex) {
        }

        int ACTUAL = 0;
        try {
            String ALSPRIO = App.getfParamModel().getASLSPRIO().split("/")[0];
            ACTUAL = Integer.parseInt(ALSPRIO.trim());
        } catch (Exception ex) {
        }

        int PERCENT = 0;
        // Integer parse means the amounts have no fraction; 300000 of 400000 gives 75.
        if (TARGET > 0) {
            double ACHIEVEMENT = ((double) ACTUAL) / TARGET;
            PERCENT = (int) (ACHIEVEMENT * 100);
        }

        // Light indigo on all bars first, dark indigo only on those the next loop lights.
        for (int i = 0; i < relativeGaugeBarSalesPrioritySales.size(); i++) {
            relativeGaugeBarSalesPrioritySales.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.indigo_100));
        }

        // each gauge bar stands for 5 percent
        int step = 5;
        int i = 0;
        // As with outlets: 75 lights 15 bars, and 100 runs p = 0 to 95 and lights all 20.
        for (int p = 0; p < PERCENT && i < relativeGaugeBarSalesPrioritySales.size(); p = p + step) {
            relativeGaugeBarSalesPrioritySales.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.indigo_500));
            i++;
        }

        txtAchievementSalesPrioritySales.setText(PERCENT + "%");
        // The int amounts are widened to double for the currency formatter.
        txtTargetSalesPrioritySales.setText(CurrencyHelper.doubleToCurrency(TARGET));
        txtActualSalesPrioritySales.setText(CurrencyHelper.doubleToCurrency(ACTUAL));
    }

    /**
     * Closes the screen and plays the slide-in-left and slide-out-right animations;
     * overridePendingTransition is called right after finish so the animation applies to this
     * exit.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes the camera, call, back and home keys, so the back key does not close
     * this screen; every other key returns false without calling the superclass, which leaves it
     * unhandled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
