/*
 * Shows a searchable, filterable list of route customers read ten rows at a time from
 * FRuteDAOImpl.readNotVisitedList, and starts or resumes a visit to the customer the user taps.
 * onCreateView runs setup in a fixed order: state, views, listeners, then the first page. A tapped
 * row goes through a two-second throttle and an optional distance check, then onRouteSelected,
 * which either calls onVisit directly or opens an action sheet. onVisit checks the visit day's
 * start and end times, the customer's menus and the active customer, then either resumes the visit
 * or asks for confirmation in onVisitDialog, which records the check-in. The flags
 * isClickBottomSheet and isCustomerSelected are shared by these paths to block repeated actions,
 * and onResume clears them.
 */
package com.solbetra.eskamobile.Fragment.Visit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Transaction.Survey.SurveyActivity;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerDetailActivity;
import com.solbetra.eskamobile.Adapter.RouteAdapterCustom;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.VisitFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCusttvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteNotVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.Price2RlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.StVisitEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.Helper.RouteHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.Object.VisitFilterObject;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.ocarinalibrary.object.PinLocationObject;
import me.pete.skywardlibrary.palette.SkyEditText;

/**
 * Keeps a paged copy of the route list in routesListObjects, which is the same list the adapter
 * renders, so every change to it is followed by a matching notify call.
 */
public class NotVisitFragment extends BaseFragment {
    /**
     * Cast from getActivity() in onInstance; used for translated strings and the NOO helper calls,
     * so the host activity must be a BaseActivity.
     */
    private BaseActivity activity;
    /**
     * Behaviour of the bottom_sheet view in this fragment's layout; showBottomSheetDialog
     * collapses it if it is expanded before opening the action sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The action sheet most recently built by showBottomSheetDialog; a new dialog replaces it on
     * each call, and the sheet's button handlers dismiss whatever this field holds.
     */
    private BottomSheetDialog bottomSheetDialog;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FCusttvDAOImpl fCusttvDAOImpl;
    private FRuteDAOImpl fRuteDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    /**
     * Refreshed from fVisitDAOImpl.read() each time the action sheet is built, so the sheet's
     * visibility checks use the visit times as they are at that moment.
     */
    private FVisitModel fVisitModel;
    private ImageView imgFilter;
    private RouteAdapterCustom routeAdapter;
    /**
     * Current filter plus search keyword passed to readNotVisitedList; the search box writes the
     * keyword, and the filter sheet swaps in a new object but copies the keyword over.
     */
    private VisitFilterObject visitFilterObject;
    /**
     * Holds only the last page returned by readNotVisitedList; its size gives the count for
     * notifyItemRangeInserted.
     */
    private ArrayList<RoutesListObject> routesListSourceObjects;
    /**
     * False until the first onResume, which only sets it, so the list filled in onCreateView is
     * not read a second time straight away.
     */
    private boolean isOnResume;
    /**
     * True from the moment a page load is scheduled until its delayed task finishes, so further
     * scroll events cannot queue a second load.
     */
    private boolean isLoading;

    /**
     * Rows shown by the adapter; while a page is loading, its last element is a null placeholder.
     */
    private ArrayList<RoutesListObject> routesListObjects;
    private RecyclerView recyclerView;

    //Bottom
    private View bottomSheet;
    /**
     * Set by onRouteSelected (and by the direct visit path on tap); onRefreshItem reads this row's
     * CUSTNO to re-read it.
     */
    private RoutesListObject routesListObjectSelected;
    /**
     * Adapter position of the last selected row; it is only valid while the list has not been
     * reloaded or re-paged since the tap.
     */
    private int positionSelected;
    /**
     * Set true once onVisitDialog has moved the customer's route to the visit-in state; while
     * true, row taps are ignored until onResume refills the list and clears it.
     */
    private boolean isCustomerSelected;
    /**
     * Guards the sheet actions and visit dialogs against a second start; sheet buttons set it
     * true, dialog buttons that end a flow set it false, and onResume always clears it.
     */
    private boolean isClickBottomSheet;
    /**
     * Last accepted press of any of the three action-sheet buttons; all three share it, so a press
     * on one blocks the others for 2000 ms.
     */
    private long mLastClickTime;
    /**
     * Last accepted row tap, used for the 2000 ms throttle in the adapter click listener.
     */
    private long bottomLastClickTime;

    private FCustmstDAOImpl fCustmstDAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    private SkyEditText edSearch;

    /**
     * Starts as ALL in onInstance and can be replaced through setStVisitEnum.
     */
    private StVisitEnum stVisitEnum;

    /**
     * Each setup step depends on the one before it: views exist only after setContentView, and
     * onComponentController needs both the views and the adapter built in onInstance.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before onComponent, whose findViewById calls look up views in this layout.
        setContentView(inflater, container, R.layout.new_fragment_notvisit);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resets every flag and timer and clears the global filter keyword in App, so a recreated
     * fragment starts with no search text and no selection.
     */
    @Override
    public void onInstance() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        bottomLastClickTime = 0;
        mLastClickTime = 0;
        visitFilterObject = new VisitFilterObject();
        // Cleared here because visitFilterObject also starts with no keyword, so App and the
        // fragment agree on an empty search.
        App.setFilterKeyword("");
        isCustomerSelected = false;
        isOnResume = false;
        stVisitEnum = StVisitEnum.ALL;

        //Instance Object
        routesListObjects = new ArrayList<>();
        routesListSourceObjects = new ArrayList<>();

        //Instance DAO
        fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        fCusttvDAOImpl = new FCusttvDAOImpl(getContext());
        fCustcard1DAOImpl = new FCustcard1DAOImpl(getContext());
        fParamDAOImpl = new FParamDAOImpl(getContext());
        fRuteDAOImpl = new FRuteDAOImpl(getContext());
        fVisitDAOImpl = new FVisitDAOImpl(getContext());
        fVisitModel = new FVisitModel();

        // A fresh fragment starts with no page load pending.
        isLoading = false;

        //Instance Adapter
        routeAdapter = new RouteAdapterCustom(activity, routesListObjects);
        App.setSubBrandInformed(false);

    }

    /**
     * Only looks up views; all listeners are attached later in onComponentController.
     */
    @Override
    public void onComponent() {

        //Component Recycler View
        recyclerView = findViewById(R.id.recyclerView);

        edSearch = findViewById(R.id.edSearch);
        imgFilter = findViewById(R.id.imgFilter);

        bottomSheet = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_sheet is a child
        // of a CoordinatorLayout and carries a bottom sheet behaviour.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    }

    /**
     * Connects the search box, the filter sheet, the list's paging on scroll and the row tap flow;
     * each of these ends in onFillLayout, a page load or a visit action.
     */
    @Override
    public void onComponentController() {
        edSearch.setHint(activity.getTranslation(R.string.search));

        // When the filter sheet reports a new filter, it replaces the current one and the list
        // reloads from the first page.
        VisitFilterBottomSheet visitFilterBottomSheet = new VisitFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, new OnSetFilterListerner<VisitFilterObject>() {
            @Override
            public void onSetFilter(VisitFilterObject object) {
                // Copies the keyword typed so far into the new filter, so changing filters does
                // not lose the search text.
                object.setKeyword(visitFilterObject.getKeyword());
                visitFilterObject = object;
                onFillLayout();
            }
        });

        // The filter icon toggles the filter sheet, hiding it if it is open and showing it
        // otherwise.
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (visitFilterBottomSheet.isShow()) {
                    visitFilterBottomSheet.hide();
                } else {
                    visitFilterBottomSheet.show();
                }
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // are empty.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit stores the whole current text as the keyword and reloads the first page,
            // so every keystroke runs a new database read.
            @Override
            public void afterTextChanged(Editable editable) {
                visitFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        setHasOptionsMenu(true);
        // The row count changes often, but setHasFixedSize only says that list size changes never
        // resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        // onFillLayout sets this same adapter again on every reload.
        recyclerView.setAdapter(routeAdapter);

        // Loads more rows when the user scrolls to the end of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Paging starts only when no load is pending and at least one full page of 10 rows
                // is shown, and only once the last row is completely visible. Example: with 10
                // rows at positions 0 to 9, showing row 9 in full appends a null placeholder at
                // index 10.
                if (!isLoading && routesListObjects.size() >= 10)
                    if (manager != null && manager.findLastCompletelyVisibleItemPosition() == routesListObjects.size() - 1) {
                        routesListObjects.add(null);
                        routeAdapter.notifyItemInserted(routesListObjects.size() - 1);

                        // A no-argument Handler uses the current thread's looper; scroll callbacks
                        // run on the main thread, so the task runs there after 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If a search or filter reloaded the list during the delay, the
                                // placeholder is gone; the task then only clears isLoading and
                                // leaves the new list untouched.
                                if (routesListObjects.isEmpty() || routesListObjects.get(routesListObjects.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // Removes the placeholder and reports that removal. Example: 11
                                // elements gives val 10, and after removal size is 10, so
                                // notifyItemRemoved(10) matches the removed index.
                                int val = routesListObjects.size() - 1;
                                routesListObjects.remove(val);
                                int size = routesListObjects.size();
                                routeAdapter.notifyItemRemoved(size);
                                size = routesListObjects.size();
                                // Uses the current row count as the offset, so with 10 rows it
                                // reads rows 10 to 19; an empty result adds nothing, and the next
                                // scroll to the end repeats the cycle.
                                routesListSourceObjects = fRuteDAOImpl.readNotVisitedList(visitFilterObject, routesListObjects.size(), 10);
                                routesListObjects.addAll(routesListSourceObjects);
                                // Reports the new rows starting where the placeholder was, e.g.
                                // (10, 10) for a full page.
                                routeAdapter.notifyItemRangeInserted(size, routesListSourceObjects.size());
                                isLoading = false;
                            }
                        }, 2000);
                        // Set after postDelayed returns; the task cannot run before this because
                        // it runs later on the same thread.
                        isLoading = true;
                    }
            }
        });

        // Handles a tap on a route row: throttle, optional distance check, then onVisit or
        // onRouteSelected.
        routeAdapter.setOnItemClickListener(new OnItemClickListener<RoutesListObject>() {
            @Override
            public void onItemClick(View view, final RoutesListObject model, final int position) {

                //Check and Update Exist FCustCard
                if (new FCustcard1DAOImpl(getContext()).exist(model.getCUSTNO())) {
                    if (new FRuteDAOImpl(getContext()).existbyStVisit(model.getCUSTNO())) {
                        new FRuteDAOImpl(getContext()).updateStVisitIn(model.getCUSTNO());
                    }
                }

                // elapsedRealtime counts since boot and ignores wall-clock changes; a second tap
                // within 2000 ms of the last accepted one is dropped.
                if (SystemClock.elapsedRealtime() - bottomLastClickTime < 2000) {
                    return;
                }
                bottomLastClickTime = SystemClock.elapsedRealtime();

                // After a check-in in onVisitDialog, further taps do nothing until onResume
                // refills the list.
                if (!isCustomerSelected) {
                    // Rows with ST_VISIT "M" skip the distance check and the action sheet and go
                    // straight to onVisit.
                    if (model.getST_VISIT().contentEquals("M")) {
                        routesListObjectSelected = model;
                        onVisit(model);
                    } else {
                        // A positive getUseRadiusTrx enables the distance check; 1 shows a
                        // blocking warning when out of range, 2 lets the user continue anyway.
                        if (App.getUseRadiusTrx() > 0) {
                            // Shown while the device location is fetched; each handled outcome
                            // below dismisses it.
                            ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

                            // The customer's stored coordinates are read once, before the location
                            // request, and captured for the callback.
                            final FCustmstModel fCustmstModel = new FCustmstDAOImpl(getContext()).read(model.getCUSTNO());
                            final double laCust = DoubleHelper.parseDouble(fCustmstModel.getLA());
                            final double lgCust = DoubleHelper.parseDouble(fCustmstModel.getLG());

                            App.getCoordinate(new OnGetCoordinateListener() {
                                @Override
                                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                    double distance = CoordinateHelper.distance(laCust, lgCust, coordinate.getLatitude(), coordinate.getLongitude(), 0.0, 0.0);
                                    // The tap proceeds if the device is within App.getRadiusTrx of
                                    // the customer, or if the customer has no stored location.
                                    // Example: laCust 0 and lgCust 0 pass whatever the distance.
                                    if (distance < App.getRadiusTrx() || (laCust == 0 && lgCust == 0)) {
                                        progressDialog.dismiss();
                                        onRouteSelected(model, position);
                                    } else {
                                        // Mode 1: a map dialog pins the customer and shows the
                                        // distance; its only button dismisses the progress dialog
                                        // and clears isClickBottomSheet without continuing.
                                        if (App.getUseRadiusTrx() == 1) {
                                            new OcarinaDialog((AppCompatActivity) getActivity())
                                                    .setViewType(DialogTypeEnum.MAP)
                                                    .setUsePolygonForMapDialog(true)
                                                    .setPinLocation(new PinLocationObject(new LatLng(laCust, lgCust), fCustmstModel.getCUSTNAME()))
                                                    .cancelable(false)
                                                    .setTitle(activity.getTranslation(R.string.warning))
                                                    .setMessage(activity.getTranslation(R.string.message_outside_shop_area, distance))
                                                    .setDelayPositive(App.getDelayLong())
                                                    .setPositiveText(activity.getTranslation(R.string.ok))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                            progressDialog.dismiss();
                                                            isClickBottomSheet = false;
                                                        }
                                                    })
                                                    .show();
                                        } else if (App.getUseRadiusTrx() == 2) {
                                            // Mode 2: the same map dialog, but OK continues to
                                            // onRouteSelected while No only clears the guards.
                                            new OcarinaDialog((AppCompatActivity) getActivity())
                                                    .setViewType(DialogTypeEnum.MAP)
                                                    .setUsePolygonForMapDialog(true)
                                                    .setPinLocation(new PinLocationObject(new LatLng(laCust, lgCust), fCustmstModel.getCUSTNAME()))
                                                    .cancelable(false)
                                                    .setTitle(activity.getTranslation(R.string.warning))
                                                    .setMessage(activity.getTranslation(R.string.message_outside_shop_area_want_visit, distance))
                                                    .setDelayPositive(App.getDelayLong())
                                                    .setPositiveText(activity.getTranslation(R.string.ok))
                                                    .setNegativeText(activity.getTranslation(R.string.no))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                            progressDialog.dismiss();
                                                            onRouteSelected(model, position);
                                                        }
                                                    })
                                                    .setOnNegativeClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                            progressDialog.dismiss();
                                                            isClickBottomSheet = false;
                                                        }
                                                    }).show();
                                        }
                                    }
                                }
                            });
                        } else {
                            // With the distance check off, the tap goes straight on.
                            onRouteSelected(model, position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the list from the first page with the current filter; any pending page load then
     * finds no placeholder at the end and stops.
     */
    @Override
    public void onFillLayout() {
        routesListObjects.clear();
        // routesListObjects was just cleared, so the offset passed here is always 0 and the first
        // 10 rows are read.
        routesListSourceObjects = fRuteDAOImpl.readNotVisitedList(visitFilterObject, routesListObjects.size(), 10);
        routesListObjects.addAll(routesListSourceObjects);
        routeAdapter.notifyItemRangeInserted(0, routesListSourceObjects.size());
        // Setting the adapter again makes the RecyclerView drop its current views and lay out the
        // list as it now stands, which covers the rows removed by clear() that were never
        // reported.
        recyclerView.setAdapter(routeAdapter);
    }

    @Override
    public void onClose() {
    }

    /**
     * Records the selected row for onRefreshItem, then sends "M" rows to onVisit, blacklisted rows
     * to an information dialog, and all other rows to the action sheet.
     */
    private void onRouteSelected(final RoutesListObject model, final int position) {
        this.positionSelected = position;
        this.routesListObjectSelected = model;
        if (model.getST_VISIT().contentEquals("M")) {
            onVisit(model);
        } else {
            // A FLAG_BLACKLIST of "Y" blocks the action sheet; only the message is shown.
            if (model.getFLAG_BLACKLIST().contentEquals("Y")) {
                onBlacklistMessage();
            } else {
                showBottomSheetDialog(model);
            }
        }
    }

    /**
     * Information-only dialog; its OK callback is empty, so it changes no flags.
     */
    private void onBlacklistMessage() {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.information))
                .content(activity.getTranslation(R.string.message_customerblacklist))
                .positiveText(activity.getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).show();
    }

    /**
     * Re-reads one customer's row by CUSTNO and replaces it at positionSelected; the position must
     * still point at that customer in the current list.
     */
    private void onRefreshItem() {
        routesListObjects.set(positionSelected, new FRuteDAOImpl(getContext()).readRouteList(routesListObjectSelected.getCUSTNO()));
        routeAdapter.notifyItemChanged(positionSelected);
    }

    /**
     * Builds a new action sheet for one customer, with Visit, Profile, Direction and Cancel
     * buttons, and first decides whether Visit is shown.
     */
    private void showBottomSheetDialog(final RoutesListObject routesListObject) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // A fresh view is inflated on every call, so the visibility changes below never carry over
        // between customers.
        final View view = getLayoutInflater().inflate(R.layout.new_sheet_nonroute, null);

        //onCheck Customer Visit Time
        fVisitModel = fVisitDAOImpl.read();
        // Once the visit day has started (TMGO set) and TMDistri is still empty: Visit is shown
        // when no customer is active, hidden when another customer is active, and left as inflated
        // when this customer is the active one.
        if (!fVisitModel.getTMGO().contentEquals("")&&fVisitModel.getTMDistri().contentEquals("")){
            if (new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals("")) {
                view.findViewById(R.id.linearVisit).setVisibility(View.VISIBLE); //Active - Can Visit
            } else if (!new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {
                view.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        }

        //Check Disable Visit After BTO
        if (new MobileConfigDAOImpl(getContext()).isVisitDisableAfterBTO()){
            if (!fVisitModel.getTMDistri().contentEquals(""))
                view.findViewById(R.id.linearVisit).setVisibility(View.GONE);
        }

        //Hide Visit when transaction date is not today, unless the customer is in visit or active
        if (!App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow()))
            if (!routesListObject.getST_VISIT().contentEquals("T"))
                if (!routesListObject.getST_VISIT().contentEquals("M"))
                    if (!App.getfParamModel().getACTCUST().contentEquals(routesListObject.getCUSTNO()))
                        view.findViewById(R.id.linearVisit).setVisibility(View.GONE);

        // Visit: after the shared 2000 ms throttle, the guard is set before onVisit runs and stays
        // set until a dialog resets it or onResume clears it, for example after an activity
        // onVisit started.
        view.findViewById(R.id.linearVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    // onVisit runs before the sheet is dismissed, so any warning dialog it opens
                    // appears while the sheet is closing.
                    onVisit(routesListObject);
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Profile: stores the customer's FCustmst record in App before starting
        // CustomerDetailActivity.
        view.findViewById(R.id.linearProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    App.setfCustmstModel(fCustmstDAOImpl.read(routesListObject.getCUSTNO()));
                    startActivity(new Intent(getContext(), CustomerDetailActivity.class));
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Direction: gets the device location, then opens Google Maps directions from the device
        // to the customer, or warns if either location is missing.
        view.findViewById(R.id.linearDirection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                    App.getCoordinate(new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(CoordinateHelper.Coordinate coordinate) {
                            progressDialog.dismiss();

                            // A latitude or longitude of exactly 0.0 counts as no fix. Example:
                            // (0.0, 106.8) shows the location-not-detected warning.
                            if (coordinate.getLatitude() != 0.0 && coordinate.getLongitude() != 0.0) {
                                FCustmstModel table = new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO());
                                if (!table.getLA().contentEquals("") && !table.getLG().contentEquals("")) {
                                    // saddr is the device's position and daddr the customer's
                                    // stored LA/LG strings, as in the standard Google Maps
                                    // directions URL.
                                    String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + coordinate.getLatitude() + "," + coordinate.getLongitude() + "&daddr=" + table.getLA() + "," + table.getLG();
                                    Log.i("Uri-GoogleMaps", uri);
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                                    // setPackage limits the intent to the Google Maps app; when
                                    // resolveActivity returns null, nothing is started.
                                    intent.setPackage("com.google.android.apps.maps");
                                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                } else {
                                    new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(activity.getTranslation(R.string.warning))
                                            .content(activity.getTranslation(R.string.message_customer_location_unknown))
                                            .positiveText(activity.getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    isClickBottomSheet = false;
                                                }
                                            }).show();
                                }
                            } else {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(activity.getTranslation(R.string.warning))
                                        .content(activity.getTranslation(R.string.message_location_not_detected))
                                        .positiveText(activity.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                isClickBottomSheet = false;
                                            }
                                        }).show();
                            }
                        }
                    });
                    // Runs right after the location request, before its callback, so the progress
                    // dialog and any warning appear after the sheet has closed.
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Cancel only closes the sheet; it changes neither the throttle time nor
        // isClickBottomSheet.
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Created after all handlers are attached; the handlers read the field when clicked, so
        // they dismiss this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        // Adds FLAG_TRANSLUCENT_STATUS to the sheet's window.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
    }

    /**
     * Before the gates, the active-customer state decides the outcome: no active customer gives a
     * check-in or a confirmation, this customer active resumes the visit, and another customer
     * active gives a warning. The gates come first: a start time must be set (TMGO), no completion
     * time may be set (TMBCK), and the customer must have at least one transaction menu.
     */
    private void onVisit(final RoutesListObject model) {

        // This local shadows the field of the same name, so the field keeps what
        // showBottomSheetDialog last read.
        FVisitModel fVisitModel = new FVisitModel();
        fVisitModel = fVisitDAOImpl.read();
        if (fVisitModel.getTMGO().contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(activity.getTranslation(R.string.warning))
                    .content(activity.getTranslation(R.string.message_start_time_not_active))
                    .positiveText(activity.getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            isClickBottomSheet = false;
                        }
                    }).show();
        } else {
            if (!fVisitModel.getTMBCK().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(activity.getTranslation(R.string.warning))
                        .content(activity.getTranslation(R.string.message_completion_time_active))
                        .positiveText(activity.getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                isClickBottomSheet = false;
                            }
                        }).show();
            } else {
                // Zero transaction menus for this customer ends the flow with a warning.
                if (new FMenuDAOImpl(getContext()).readAllTransactionMenu(fCustmstDAOImpl.read(model.getCUSTNO())).size() == 0) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.message_no_menu_forcustomer))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    isClickBottomSheet = false;
                                }
                            }).show();
                } else {
                    // These App globals are set in order, because each one reads the one before
                    // it: the customer, then the price record for its CUSTNO, then the product
                    // status built from both. They are switched to this customer even if the
                    // active-customer check below ends in a warning.
                    App.setfCustmstModel(fCustmstDAOImpl.read(model.getCUSTNO()));
                    App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                    App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                    App.setFlagRoute("N");
                    MenuHelper.setMenu(getContext(), App.getfCustmstModel());

                    // The special-price record is loaded only when special pricing is on;
                    // otherwise the existing value in App is left in place.
                    if (App.isUsingSpecialPrice())
                        App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));

                    // When existActcust() is false and the customer already has an FCustcard1
                    // record, this customer is made active and the visit reports are created;
                    // without the record, the user is asked to confirm a new visit.
                    if (!fParamDAOImpl.existActcust()) {
                        if (fCustcard1DAOImpl.exist(model.getCUSTNO())) {
                            fParamDAOImpl.updateActcust(model.getCUSTNO());

                            ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                            // The visit report needs the device coordinate, so all later steps run
                            // inside its onFinish, on the callback's schedule.
                            App.getCoordinate(coordinate -> {
                                        new VisitHelper().createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                            @Override
                                            public void onFinish() {
                                                App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));
                                                // While the route is not complete, this path writes
                                                // the journey report and sends it before opening the
                                                // first menu. Once the route is complete, it goes to
                                                // TransactionActivity without new reports.
                                                if (!fRuteDAOImpl.complete(model.getCUSTNO())) {
                                                    // The last argument is true only when readCountVisit
                                                    // is 1 or less. Example: a count of 1 passes true, a
                                                    // count of 3 passes false.
                                                    if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                    } else {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                    }

                                                    new ServiceHelper().onSendTransaction();

                                                    // For a row in state "T", the route moves to
                                                    // visit-in, and the customer's time-out is stamped
                                                    // with the current time only if that update
                                                    // succeeds.
                                                    if (model.getST_VISIT().contentEquals("T")) {
                                                        if (fRuteDAOImpl.updateStVisitIn(model.getCUSTNO())) {
                                                            fCusttvDAOImpl.updateTimeOut(model.getCUSTNO(), DateTimeHelper.getTimeNow());
                                                        }
                                                    }

                                                    // With the NOO survey mandatory: FLAGCUST "8" goes
                                                    // to the low-survey helper for ST_VISIT "S" or to
                                                    // SurveyActivity otherwise, and FLAGCUST "9" goes to
                                                    // the complete-data helper. Other customers, and all
                                                    // customers when the survey is not mandatory, go to
                                                    // the usual destination.
                                                    if (App.getNooMandatorySurvey() == 1) {
                                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                                            if (model.getST_VISIT().contentEquals("S")) {
                                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                            } else {
                                                                Intent in = new Intent();
                                                                in.setClass(getContext(), SurveyActivity.class);
                                                                in.putExtra("fromTransaction", true);
                                                                startActivity(in);
                                                            }
                                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                        } else {
                                                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                        }
                                                    } else {
                                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                    }
                                                } else {
                                                    if (App.getNooMandatorySurvey() == 1) {
                                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                                            if (model.getST_VISIT().contentEquals("S")) {
                                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                            } else {
                                                                Intent in = new Intent();
                                                                in.setClass(getContext(), SurveyActivity.class);
                                                                in.putExtra("fromTransaction", true);
                                                                startActivity(in);
                                                            }
                                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                        } else {
                                                            startActivity(new Intent(getContext(), TransactionActivity.class));
                                                        }
                                                    } else {
                                                        startActivity(new Intent(getContext(), TransactionActivity.class));
                                                    }
                                                }
                                                // Dismissed only after the navigation step has been
                                                // started, at the end of onFinish.
                                                progressDialog.dismiss();
                                            }
                                        });
                                    }
                            );
                        } else {
                            onVisitDialog(model);
                        }
                    } else {
                        // This customer is already active: with a card record, the visit resumes
                        // directly without new reports or a location request. Without one, it goes
                        // to confirmation.
                        if (fParamDAOImpl.existActcust(model.getCUSTNO())) {
                            if (fCustcard1DAOImpl.exist(model.getCUSTNO())) {
                                // Writes this customer's number as ACTCUST again and loads its
                                // card into App before the survey or menu routing below.
                                fParamDAOImpl.updateActcust(model.getCUSTNO());
                                App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));
                                if (!fRuteDAOImpl.complete(model.getCUSTNO())) {

                                    if (App.getNooMandatorySurvey() == 1) {
                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                            if (model.getST_VISIT().contentEquals("S")) {
                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                            } else {
                                                Intent in = new Intent();
                                                in.setClass(getContext(), SurveyActivity.class);
                                                in.putExtra("fromTransaction", true);
                                                startActivity(in);
                                            }
                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                        } else {
                                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                        }
                                    } else {
                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                    }
                                } else {
                                    if (App.getNooMandatorySurvey() == 1) {
                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                            if (model.getST_VISIT().contentEquals("S")) {
                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                            } else {
                                                Intent in = new Intent();
                                                in.setClass(getContext(), SurveyActivity.class);
                                                in.putExtra("fromTransaction", true);
                                                startActivity(in);
                                            }
                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                        } else {
                                            startActivity(new Intent(getContext(), TransactionActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(getContext(), TransactionActivity.class));
                                    }
                                }
                            } else {
                                onVisitDialog(model);
                            }
                        } else {
                            // Another customer is active; the warning names readActcust() and the
                            // flow stops, with only the guard cleared.
                            new MaterialDialog.Builder(getContext())
                                    .cancelable(false)
                                    .title(activity.getTranslation(R.string.warning))
                                    .content(activity.getTranslation(R.string.message_actcust_isActive_please_pause, fParamDAOImpl.readActcust()))
                                    .positiveText(activity.getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            isClickBottomSheet = false;
                                        }
                                    }).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the user to confirm a new visit. The App customer globals must already hold this
     * customer, because the card read below uses App.getfCustmstModel(); onVisit sets them before
     * calling here.
     */
    public void onVisitDialog(final RoutesListObject model) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.message_want_start_visit_cust, model.getCUSTNO(), model.getCUSTNAME()))
                .positiveText(activity.getTranslation(R.string.yes))
                .negativeText(activity.getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTCUST is set only while the route is not complete, but the move to
                        // visit-in below is tried either way.
                        if (!fRuteDAOImpl.complete(model.getCUSTNO()))
                            fParamDAOImpl.updateActcust(model.getCUSTNO());

                        // Everything after this runs only when the route update returns true;
                        // otherwise the dialog closes and isClickBottomSheet keeps its value.
                        if (fRuteDAOImpl.updateStVisitIn(model.getCUSTNO())) {
                            // Blocks further row taps until onResume refills the list.
                            isCustomerSelected = true;

                            ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                            App.getCoordinate(new OnGetCoordinateListener() {
                                @Override
                                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                    // The check-in record takes the current date-time as TIMEIN
                                    // and the device coordinate as LA/LG text. Example: latitude
                                    // -6.2 becomes "-6.2".
                                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                                    fCustcard1Model.setCUSTNO(model.getCUSTNO());
                                    fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                    fCustcard1Model.setFLAG_PJP("N");
                                    fCustcard1Model.setSTATUS("M");
                                    fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                                    fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                                    fCustcard1Model.setFLAG_VISIT("Y");
                                    // Runs before the insert, so the flag is set even if the
                                    // insert fails.
                                    new FRuteNotVisitDAOImpl(getContext()).updateFlagVisit(model.getCUSTNO(), "Y");
                                    // Only a successful insert leads on to the GPS log, the
                                    // reports and the navigation; on failure the progress dialog
                                    // is not dismissed here.
                                    if (fCustcard1DAOImpl.insert(fCustcard1Model)) {
                                        EskaHelper.onLogGPS(getContext(), model.getCUSTNO());

                                        // The card just inserted is read back so App holds the
                                        // stored record.
                                        App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));

                                        new VisitHelper().createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                            @Override
                                            public void onFinish() {
                                                // Same rule as the other path: the journey report
                                                // gets true only while readCountVisit is 1 or less.
                                                if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                } else {
                                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                }

                                                new ServiceHelper().onSendTransaction();

                                                // The same survey routing as onVisit; the default
                                                // destination here is always
                                                // MenuHelper.onFirstMenu().
                                                if (App.getNooMandatorySurvey() == 1) {
                                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                                        if (model.getST_VISIT().contentEquals("S")) {
                                                            CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                        } else {
                                                            Intent in = new Intent();
                                                            in.setClass(getContext(), SurveyActivity.class);
                                                            in.putExtra("fromTransaction", true);
                                                            startActivity(in);
                                                        }
                                                    } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                        CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                    } else {
                                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                    }
                                                } else {
                                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                }

                                                progressDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // No clears the guard so the sheet actions work again.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        isClickBottomSheet = false;
                    }
                }).show();
    }

    /**
     * The keyword is already in visitFilterObject from the search box, so a plain reload applies
     * it.
     */
    public void onSearch() {
        onFillLayout();
    }

    /**
     * The first resume only marks that creation is done. Later resumes reload only when isServe()
     * is true; with the "L" sort setting, routes are regenerated by distance first. If isServe()
     * is false, the list is not reloaded and isCustomerSelected stays set.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Cleared on every resume, so sheet actions work again after returning from any activity a
        // visit or profile started.
        isClickBottomSheet = false;
        if (isOnResume && isServe()) {
            if (App.getRouteSortBy().contentEquals("L")) {
                isClickBottomSheet = false;

                RouteHelper.onRouteGeneratorByDistance(getContext(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        onFillLayout();
                        // Cleared only after the reload, so row taps stay blocked until the list
                        // shows the updated states.
                        isCustomerSelected = false;
                    }
                });
            } else {
                onFillLayout();
                isCustomerSelected = false;
            }
        } else {
            isOnResume = true;
        }
    }

    /**
     * Replaces the value set in onInstance; it does not reload the list.
     */
    public void setStVisitEnum(StVisitEnum stVisitEnum) {
        this.stVisitEnum = stVisitEnum;
    }
}
