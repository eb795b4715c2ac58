package com.solbetra.eskamobile.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotVisitActivity;
import com.solbetra.eskamobile.Activity.Transaction.Survey.SurveyActivity;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Adapter.CustomerNotVisitAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCusttvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.Price2RlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

/*
 * This class use for make a list of customers whose transaction is not complete */

public class CustomerNotCompleteActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Created in onInstance over routesListObjects; paging is driven by its load-more listener and
     * its more-data flag, which onFillLayout sets back to true.
     */
    private CustomerNotVisitAdapter routeAdapter;
    /**
     * Rows on screen: the list grows by one page on each load-more and is cleared and refilled in
     * place by onFillLayout, so it stays the same object that was handed to the adapter's
     * constructor.
     */
    private ArrayList<RoutesListObject> routesListObjects;
    /**
     * Holds only the most recently read page. It is replaced on every read and its rows are copied
     * into routesListObjects; an empty page here is how the end of the data is detected.
     */
    private ArrayList<RoutesListObject> routesListSourceObjects;

    private SkyAppBar skyAppBar;

    /**
     * In-layout sheet; its behavior is used only to collapse it before the modal sheet from
     * showBottomSheetDialog is shown.
     */
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Modal sheet for the most recently tapped row. Each showBottomSheetDialog call replaces it,
     * and the option handlers read this field only when clicked, by which time it points at the
     * dialog they were built for.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * The order matters: onInstance builds the lists and adapter, onComponent finds the views,
     * onComponentController needs both to attach the adapter and listeners, and onFillLayout loads
     * the first page. onResume then runs onFillLayout again, so on a fresh start the first page is
     * read twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customernotcomplete);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Resets App's shared filter keyword each time this screen is created.
        App.setFilterKeyword("");
        routesListObjects = new ArrayList<>();
        routesListSourceObjects = new ArrayList<>();
        // The adapter receives routesListObjects here, which is why later code changes that list
        // in place instead of assigning a new one.
        routeAdapter = new CustomerNotVisitAdapter(getContext(),routesListObjects);

    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);

        bottomSheet = findViewById(R.id.bottomSheet);
        // Needs a view with id bottomSheet in the layout that BottomSheetBehavior can attach to;
        // this must run before showBottomSheetDialog reads bottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves through onClose so the slide transition is applied.
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(routeAdapter);
        // Paging uses the number of rows already shown as the offset and 30 as the page size. With
        // 60 rows loaded, the next read starts at 60. A read that returns nothing turns load-more
        // off until onFillLayout turns it back on.
        routeAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the database read and the adapter update until the current
                // callback has returned.
                recyclerView.post(new Runnable() {
                    public void run() {
                        int start = routesListObjects.size();

                        routesListSourceObjects = new FRuteDAOImpl(getContext()).readNotCompleteTransactionList(start, 30);
                        // Only an empty page ends paging. A partial page, for example 12 rows, is
                        // still appended and the flag stays on, so one more empty read is needed
                        // before loading stops.
                        if (routesListSourceObjects.size() > 0) {
                            routesListObjects.addAll(routesListSourceObjects);
                            routeAdapter.notifyDataChanged();
                        } else {
                            routeAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        // A row with ST_VISIT "M" skips the sheet and goes straight to onVisit. Every other value,
        // including empty, opens the option sheet.
        routeAdapter.setOnItemClickListener(new OnItemClickListener<RoutesListObject>() {
            @Override
            public void onItemClick(View view, RoutesListObject data, int position) {
                if (data.getST_VISIT().contentEquals("M")) {
                    onVisit(data);
                }else{
                    showBottomSheetDialog(data);
                }
            }
        });
    }

    /**
     * Restarts paging from offset 0: the more-data flag goes back to true, the shown list is
     * emptied and the first 30 rows are read. This runs from onCreate, onResume and both results
     * of ReasonNotVisitActivity. A list that had grown to 90 rows drops back to 30, and the next
     * load-more uses offset 30.
     */
    @Override
    public void onFillLayout() {
        routeAdapter.setMoreDataAvailable(true);
        routesListObjects.clear();

        routesListSourceObjects = new FRuteDAOImpl(getContext()).readNotCompleteTransactionList(0, 30);
        routesListObjects.addAll(routesListSourceObjects);
        routeAdapter.notifyDataChanged();
    }

    /*  * This method use for when customer list is clicked.
        * Show a screen menu via bottom sheet
    */

    private void showBottomSheetDialog(final RoutesListObject routesListObject) {
        // Collapses the in-layout sheet if it is expanded before the modal sheet is built and
        // shown.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // A new view is inflated on every tap, so the visibility set below and the click listeners
        // apply only to this row.
        View view = getLayoutInflater().inflate(R.layout.sheet_route, null);
        // The visit record supplies the times tested below: TMGO, TMDistri and TMBCK.
        FVisitModel visit = new FVisitDAOImpl(getContext()).read();

        // Net effect of this chain: the not-visit option is visible only when ST_VISIT is empty
        // and TMGO is set, whatever TMDistri holds. Every other combination hides it. The blocks
        // below can still override this result.
        if (!routesListObject.getST_VISIT().contentEquals("") && !visit.getTMGO().contentEquals("") && visit.getTMDistri().contentEquals("")) {
            //Hide option not visit when customer activated
            view.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
        } else if (routesListObject.getST_VISIT().contentEquals("") && !visit.getTMGO().contentEquals("") && visit.getTMDistri().contentEquals("")) {
            //Show option not visit when customer not activated
            view.findViewById(R.id.linearNotVisit).setVisibility(View.VISIBLE);
        } else if (routesListObject.getST_VISIT().contentEquals("") && !visit.getTMGO().contentEquals("") && !visit.getTMDistri().contentEquals("")) {
            //Show option not visit when customer not activated
            view.findViewById(R.id.linearNotVisit).setVisibility(View.VISIBLE);
        } else if (!visit.getTMGO().contentEquals("") && !visit.getTMDistri().contentEquals("") && !visit.getTMBCK().contentEquals("")) {
            //Hide option not visit when the completion time is set
            view.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
        }else {
            //Hide option not visit in every other case
            view.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
        }

        //show option visit when still there is no activated or pause
        if (new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals("")) {
            // With no active customer stored, both options follow TMGO and TMBCK and override the
            // chain above. For example, TMGO set and TMBCK empty shows both, while a set TMBCK
            // hides both.
            if (!visit.getTMGO().contentEquals("") && visit.getTMBCK().contentEquals("")) {
                view.findViewById(R.id.linearVisit).setVisibility(View.VISIBLE);
                view.findViewById(R.id.linearNotVisit).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.linearVisit).setVisibility(View.GONE);
                view.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
            }
        } else {
            //hide the options when another customer is activated
            if (!new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {
                // Reached only when a different customer is stored as active. If the stored one is
                // this row, this block leaves both options as the earlier steps set them, and the
                // visit option keeps the visibility it was inflated with.
                view.findViewById(R.id.linearVisit).setVisibility(View.GONE);
                view.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
            }
        }

        //hide option visit when not today and no paused before
        if (!App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())
                && !routesListObject.getST_VISIT().contentEquals("T")
                && !routesListObject.getST_VISIT().contentEquals("M")) {
            // This test reads App's cached param model rather than a fresh FParamDAOImpl read. The
            // visit option is hidden for a transaction date other than today unless ST_VISIT is
            // "T" or "M" or the row is the active customer. For example, a TRANSDATE from a
            // previous day, an empty ST_VISIT and another active customer hides it.
            if (!App.getfParamModel().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {
                view.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        }

        //Hide reason not visit if customer was visited
        if (!routesListObject.getST_VISIT().contentEquals("")) {
            // Runs last, so any non-empty ST_VISIT hides the not-visit option whatever the checks
            // above decided.
            view.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
        }

        view.findViewById(R.id.linearVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onVisit makes its own time and active-customer checks, so the sheet is dismissed
                // whichever warning or screen results.
                onVisit(routesListObject);
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearNotVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check reads this row's customer number. App is switched to this row's
                // customer only after the check passes. When the check blocks, the method returns
                // before dismissing, so the sheet stays open behind the message.
                if (routesListObject.getCUSTNO().startsWith("D") && new FMenuDAOImpl(getContext()).isExist("M83")) {
                    // The block applies only to customer numbers starting with D while menu M83
                    // exists. It also needs FSfRequestDAOImpl to return no rows for this customer
                    // and the scan setting to be on. If any of these fails, the flow falls through
                    // to the reason screen.
                    if (new FSfRequestDAOImpl(getContext()).readAll(routesListObject.getCUSTNO()).size() == 0) {
                        if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
                            new MaterialDialog.Builder(getContext()).
                                    cancelable(false).
                                    title(getTranslation(R.string.information)).
                                    content(getTranslation(R.string.message_mustreqsf)).
                                    positiveText(getTranslation(R.string.ok)).
                                    onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).show();
                            return;
                        }
                    }
                }

                // The order of these setters matters: the price model and the product status
                // helper are built from the customer model set on the line before.
                App.setFlagRoute(routesListObject.getFLAG());
                App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()));
                App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                // Either result reloads the list from the first page, so a row whose state changed
                // on the reason screen is shown fresh.
                startActivityForResult(new Intent(getContext(), ReasonNotVisitActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        onFillLayout();
                    }
                });
                // The sheet closes right after launching, without waiting for the result.
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only switches App's current customer to this row and closes the sheet; no screen
                // is started here.
                App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()));
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Created after the listeners are attached, but they read the field only when clicked, so
        // they reach this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);
        // Adds the translucent status flag to the dialog's window before it is shown.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
    }

    /* * This method use for when customer will visit */

    public void onVisit(RoutesListObject routesListObject) {
        // Gate order: a missing TMGO shows one warning and a set TMBCK shows another. The visit
        // proceeds only when TMGO is set and TMBCK is empty. The FVisitModel created here is
        // replaced by the DAO read on the next line.
        FVisitModel model = new FVisitModel();
        model = new FVisitDAOImpl(getContext()).read();

        if (model.getTMGO().contentEquals("")) {
            new MaterialDialog.Builder(getContext()).
                    title("Warning").
                    content("Your start time not yet activated. Please start time first.").
                    positiveText("Ok").
                    onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        } else if (!model.getTMBCK().contentEquals("")) {
            new MaterialDialog.Builder(getContext()).
                    title("Warning").
                    content("Your completion time is activated.").
                    positiveText("Ok").
                    onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        } else {
            //update current customer models
            App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()));
            // App is switched to this row's customer before any branch below, so every later path,
            // including onVisitDialog and the warning about another active customer, leaves App
            // holding this customer.
            App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
            App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
            Log.i("custno", App.getfCustmstModel().getCUSTNO());
            App.setFlagRoute(routesListObject.getFLAG());

            // Three cases follow: no active customer stored, the stored one is this row, or
            // another customer is stored. The last case only shows a warning.
            if (!new FParamDAOImpl(getContext()).existActcust()) {
                // When an FCustcard1 row already exists for the customer, the visit resumes
                // without asking. Otherwise onVisitDialog asks first and inserts that row.
                if (new FCustcard1DAOImpl(getContext()).exist(routesListObject.getCUSTNO())) {
                    //get default dialog progress
                    final ProgressDialog pdLoading = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                    // The progress dialog is closed only at the end of the report's onFinish,
                    // after navigation has been started.
                    App.getCoordinate(coordinate -> {
                        // The coordinate from App.getCoordinate goes straight into the report;
                        // unlike onVisitDialog, this path does not check it for zero values.
                        new VisitHelper().createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                            @Override
                            public void onFinish() {
                                if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                                    new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                                }

                                // updateActcust receives this row's customer number here whatever
                                // complete returned.
                                new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                                App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));

                                // complete picks the target. False refreshes the models, loads
                                // special prices and menus, then goes to the first menu or the
                                // survey flow. True skips that setup and goes to
                                // TransactionActivity or the survey flow.
                                if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                                    // For ST_VISIT "T", updateTimeOut is called with the current
                                    // time only when updateStVisitIn returns true.
                                    if (routesListObject.getST_VISIT().contentEquals("T")) {
                                        if (new FRuteDAOImpl(getContext()).updateStVisitIn(routesListObject.getCUSTNO())) {
                                            new FCusttvDAOImpl(getContext()).updateTimeOut(routesListObject.getCUSTNO(), DateTimeHelper.getTimeNow());
                                        }
                                    }

                                    // The customer, price, product status and route flag were
                                    // already set before the branch; they are read again here
                                    // after the status update above.
                                    App.setfCustmstModel(new FCustmstDAOImpl(CustomerNotCompleteActivity.this.getContext()).read(routesListObject.getCUSTNO()));
                                    App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(CustomerNotCompleteActivity.this.getContext()).read(App.getfCustmstModel().getCUSTNO()));
                                    App.setProductStatusHelper(new ProductStatusHelper().onInstance(CustomerNotCompleteActivity.this.getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                                    App.setFlagRoute(routesListObject.getFLAG());

                                    // The Price2Rls model is loaded only when App reports special
                                    // pricing; otherwise App's Price2Rls model is left as it was.
                                    if (App.isUsingSpecialPrice()) {
                                        App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                                    }

                                    MenuHelper.setMenu(CustomerNotCompleteActivity.this.getContext(), App.getfCustmstModel());

                                    // Routing when the survey setting equals 1: FLAGCUST "8" with
                                    // ST_VISIT "S" calls onLowSurveyNoo, and FLAGCUST "8"
                                    // otherwise opens SurveyActivity with fromTransaction true.
                                    // FLAGCUST "9" calls onCompleteDataNoo, and any other flag
                                    // opens the first menu. Any other setting value opens the
                                    // first menu directly.
                                    if (App.getNooMandatorySurvey() == 1) {
                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                            if (routesListObject.getST_VISIT().contentEquals("S")) {
                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                            } else {
                                                Intent intent = new Intent();
                                                intent.setClass(CustomerNotCompleteActivity.this.getContext(), SurveyActivity.class);
                                                intent.putExtra("fromTransaction", true);
                                                startActivity(intent);
                                            }
                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                        } else {
                                            startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), MenuHelper.onFirstMenu()));
                                        }
                                    } else {
                                        startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), MenuHelper.onFirstMenu()));
                                    }
                                } else {
                                    // Same routing as above, but the fallback target is
                                    // TransactionActivity. For example, FLAGCUST "1" with the
                                    // setting at 1 opens TransactionActivity.
                                    if (App.getNooMandatorySurvey() == 1) {
                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                            if (routesListObject.getST_VISIT().contentEquals("S")) {
                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                            } else {
                                                Intent intent = new Intent();
                                                intent.setClass(CustomerNotCompleteActivity.this.getContext(), SurveyActivity.class);
                                                intent.putExtra("fromTransaction", true);
                                                startActivity(intent);
                                            }
                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                        } else {
                                            startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), TransactionActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), TransactionActivity.class));
                                    }
                                }
                                pdLoading.dismiss();
                            }
                        });
                    });
                } else {
                    onVisitDialog(routesListObject);
                }
            } else {
                // Resuming is allowed only when the stored active customer is this row. It follows
                // the same complete-based routing as the first case but skips the location fetch
                // and the report, and does not touch ST_VISIT.
                if (new FParamDAOImpl(getContext()).existActcust(routesListObject.getCUSTNO())) {
                    // Without an FCustcard1 row for this customer, the confirmation dialog runs
                    // instead.
                    if (new FCustcard1DAOImpl(getContext()).exist(routesListObject.getCUSTNO())) {
                        new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                        App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));

                        if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                            App.setfCustmstModel(new FCustmstDAOImpl(CustomerNotCompleteActivity.this.getContext()).read(routesListObject.getCUSTNO()));
                            App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(CustomerNotCompleteActivity.this.getContext()).read(App.getfCustmstModel().getCUSTNO()));
                            App.setProductStatusHelper(new ProductStatusHelper().onInstance(CustomerNotCompleteActivity.this.getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                            App.setFlagRoute(routesListObject.getFLAG());

                            if (App.isUsingSpecialPrice()) {
                                App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                            }

                            MenuHelper.setMenu(CustomerNotCompleteActivity.this.getContext(), App.getfCustmstModel());

                            if (App.getNooMandatorySurvey() == 1) {
                                if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                    if (routesListObject.getST_VISIT().contentEquals("S")) {
                                        CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(CustomerNotCompleteActivity.this.getContext(), SurveyActivity.class);
                                        intent.putExtra("fromTransaction", true);
                                        startActivity(intent);
                                    }
                                } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                    CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                } else {
                                    startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), MenuHelper.onFirstMenu()));
                                }
                            } else {
                                startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), MenuHelper.onFirstMenu()));
                            }
                        } else {
                            // Complete customers go to TransactionActivity unless the survey
                            // setting and FLAGCUST route them elsewhere, as in the first case.
                            if (App.getNooMandatorySurvey() == 1) {
                                if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                    if (routesListObject.getST_VISIT().contentEquals("S")) {
                                        CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(CustomerNotCompleteActivity.this.getContext(), SurveyActivity.class);
                                        intent.putExtra("fromTransaction", true);
                                        startActivity(intent);
                                    }
                                } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                    CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                } else {
                                    startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), TransactionActivity.class));
                                }
                            } else {
                                startActivity(new Intent(CustomerNotCompleteActivity.this.getContext(), TransactionActivity.class));
                            }
                        }
                    } else {
                        onVisitDialog(routesListObject);
                    }
                } else {
                    // Another customer is stored as active, so nothing is started; the message
                    // includes the value readActcust returns.
                    new MaterialDialog.Builder(getContext()).
                            title("Warning").
                            content(new FParamDAOImpl(getContext()).readActcust() + " is activated. Please pause before you make new visit.").
                            positiveText("Ok").
                            onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();
                }

            }
        }


    }

    /**
     * Asks before starting a visit for a customer with no FCustcard1 row yet. On Yes it passes the
     * customer to updateActcust when complete is false, then needs updateStVisitIn to return true
     * before it shows progress and fetches a location. If that call returns false, nothing more
     * happens and no message is shown. No does nothing.
     */
    public void onVisitDialog(final RoutesListObject routesListObject){
        new MaterialDialog.Builder(getContext()).
                title("Confirmation").
                content("Do you want start visit " + routesListObject.getCUSTNO() + " - " + routesListObject.getCUSTNAME() + "?").
                positiveText("Yes").
                negativeText("No").
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog1, @NonNull DialogAction which) {
                        if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                            // This runs before updateStVisitIn and the location check, so it has
                            // already been called even when the location warning appears later.
                            new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                        }

                        if (new FRuteDAOImpl(getContext()).updateStVisitIn(routesListObject.getCUSTNO())) {
                            //get default dialog progress
                            final ProgressDialog pdLoading = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                            App.getCoordinate(new OnGetCoordinateListener() {
                                // A coordinate counts only if latitude and longitude are both
                                // nonzero. A fix such as (0.0, 106.8) fails, leads to the location
                                // warning and inserts nothing.
                                @Override
                                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                    //start insert fcustcard1 for get GPS and GPS Log
                                    if (coordinate.getLatitude() != 0.0 && coordinate.getLongitude() != 0.0) {
                                        FCustcard1Model fcustcard1Model = new FCustcard1Model();
                                        fcustcard1Model.setCUSTNO(routesListObject.getCUSTNO());
                                        // TIMEIN takes the current date and time; LA and LG are
                                        // stored as Double.toString text, so 0.5 becomes "0.5".
                                        fcustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                        fcustcard1Model.setFLAG_PJP("R");
                                        fcustcard1Model.setSTATUS("M");
                                        fcustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                                        fcustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                                        fcustcard1Model.setFLAG_VISIT("Y");

                                        // If the insert fails, the progress dialog closes and the
                                        // flow stops without a message, so no report is created
                                        // and no screen is started.
                                        if(new FCustcard1DAOImpl(getContext()).insert(fcustcard1Model)){
                                            //insert to log gps
                                            EskaHelper.onLogGPS(getContext(), routesListObject.getCUSTNO());
                                            // When reached through onVisit, App already holds this
                                            // row's customer, so this read uses the customer
                                            // number just inserted.
                                            App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));

                                            new VisitHelper().createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    // The journey report's flag is true only while
                                                    // readCountVisit returns 1 or less; with 3 visit
                                                    // rows it is called with false.
                                                    if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                    } else {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                    }

                                                    //update current customer models
                                                    App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()));
                                                    // The price model and product status are rebuilt
                                                    // from the customer model set just before, in the
                                                    // same order as in onVisit.
                                                    App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                                                    App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                                                    App.setFlagRoute(routesListObject.getFLAG());

                                                    if (App.isUsingSpecialPrice()) {
                                                        App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                                                    }

                                                    MenuHelper.setMenu(getContext(), App.getfCustmstModel());

                                                    // Same survey routing as onVisit's incomplete path;
                                                    // this flow has no TransactionActivity branch.
                                                    if (App.getNooMandatorySurvey() == 1) {
                                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                                            if (routesListObject.getST_VISIT().contentEquals("S")) {
                                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                            } else {
                                                                Intent intent = new Intent();
                                                                intent.setClass(getContext(), SurveyActivity.class);
                                                                intent.putExtra("fromTransaction", true);
                                                                startActivity(intent);
                                                            }
                                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                        } else {
                                                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                        }
                                                    } else {
                                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                    }

                                                    //close dialog progress
                                                    pdLoading.dismiss();
                                                }
                                            });
                                        } else {
                                            pdLoading.dismiss();
                                        }
                                    }else {
                                        // Progress closes first, then a warning that can only be
                                        // closed with Ok.
                                        pdLoading.dismiss();
                                        new MaterialDialog.Builder(getContext()).
                                            title("Warning").
                                            content("You location is not detected. Please turn on Your GPS and go to outdoor to get location.").
                                            cancelable(false).
                                            positiveText("Ok").
                                            onPositive(new MaterialDialog.SingleButtonCallback() {
                                               @Override
                                               public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                               }
                                           }).show();
                                   }
                                }
                            });
                        }
                    }
                }).
                onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).show();
    }

    /**
     * Reloads the first page each time the screen returns to the foreground, for example after a
     * visit screen closes; any extra pages loaded earlier are dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    /**
     * Finishes with a slide-in-left, slide-out-right transition. This is the exit used by the app
     * bar's left icon.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    //consume the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key never closes this screen and the only
        // way out is the app bar's left icon through onClose. Every other key returns false and
        // gets its default handling.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }else {
            return false;
        }
    }
}
