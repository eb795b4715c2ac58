/*
 * Lists the route customers for the current transaction dates, ten rows per page from
 * FRuteDAOImpl, narrowed by the search keyword and the filter sheet, and drives the check-in of a
 * tapped customer. A tap goes through onRouteSelected and an action sheet, or goes straight to
 * onVisit, whose gates lead to onVisitCustomer. That either resumes the active customer or
 * confirms a new visit, optionally through a visit photo and a QR scan. A check-in writes an
 * FCustcard1Model row, the route status and the active customer, builds visit reports, sends
 * transactions, then opens the next screen. App's static customer models and the
 * isClickBottomSheet flag are shared across these steps.
 */
package com.solbetra.eskamobile.Fragment.Visit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraQrActivity;
import com.solbetra.eskamobile.Activity.NFCActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotScanActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotVisitActivity;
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
import com.solbetra.eskamobile.DAOImpl.FMapQRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMapQRTrxDAOImpl;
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
import com.solbetra.eskamobile.Helper.RouteHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.Object.VisitFilterObject;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.enumerator.TimeFormatEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper.Coordinate;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.ocarinalibrary.object.PinLocationObject;
import me.pete.skywardlibrary.palette.SkyEditText;

public class RouteFragment extends BaseFragment {

    /**
     * Holds the action sheet made by the latest showBottomSheetDialog call. Its buttons call
     * dismiss on this field at click time, and its dismiss listener clears isClickBottomSheet, so
     * closing the sheet always re-enables the sheet actions.
     */
    private BottomSheetDialog bottomSheetDialog;
    private SkyEditText edSearch;
    private ImageView imgFilter;
    /**
     * Two separate 2000 ms tap guards, both on SystemClock.elapsedRealtime(), which counts from
     * boot and ignores wall-clock changes. bottomLastClickTime guards list rows; itemLastClickTime
     * guards the sheet buttons. Example: a row tapped at 10000 ms sets the guard, a second tap at
     * 11500 ms returns early, and one at 12100 ms goes through. Starting at 0 lets the first tap
     * pass once the device has been up for two seconds.
     */
    private long bottomLastClickTime, itemLastClickTime;
    /**
     * The filter passed to every readRoutesList call. The search box writes only its keyword,
     * while the filter sheet replaces the whole object, so its listener copies the keyword over
     * first.
     */
    private VisitFilterObject visitFilterObject;
    /**
     * isClickBottomSheet blocks the sheet's actions while one flow is running; dialog OK or No
     * handlers, activity cancel callbacks, sheet dismissal and every onResume set it back to
     * false. isCustomerSelected is set after a check-in is written and makes list taps do nothing
     * until a reload clears it. isOnResume stays false until the first onResume, so that call does
     * not reload what onCreateView has just filled.
     */
    private boolean isClickBottomSheet, isCustomerSelected, isOnResume;
    /**
     * routesListObjects is the very list handed to RouteAdapterCustom, so it is changed in place
     * and the adapter is then notified; a trailing null marks the loading row during paging.
     * routesListSourceObjects holds only the page most recently read.
     */
    private ArrayList<RoutesListObject> routesListObjects, routesListSourceObjects;
    /**
     * One entry per day from the transaction date onward, each made of the second and third
     * dash-separated parts of the date joined with a dash; getTTLQuery turns them into LIKE
     * patterns.
     */
    private ArrayList<String> dates;
    /**
     * The clock time as a number, taken once in onInstance and passed to every readRoutesList
     * call, so paging and reloads keep using the creation time until the fragment is created
     * again.
     */
    private int timeNow;

    private FCustmstDAOImpl fCustmstDAOImpl;
    private FCusttvDAOImpl fCusttvDAOImpl;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FRuteDAOImpl fRuteDAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    /**
     * The visit-day record whose TMGO, TMBCK and TMDistri strings gate the sheet and onVisit; the
     * code treats an empty string as a time that is not set. It is read in onInstance and re-read
     * each time the action sheet opens, so onVisit sees the times as of the last read.
     */
    private FVisitModel fVisitModel;

    private RecyclerView recyclerView;
    private RouteAdapterCustom routeAdapter;
    private boolean isLoading;
    private BaseActivity activity;
    /**
     * Row and adapter position of the customer last chosen through onRouteSelected; onRefreshItem
     * reloads exactly this row after a not-visit reason is saved.
     */
    private RoutesListObject routesListObjectSelected;
    private int positionSelected;
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;
    /**
     * Values carried between the steps of the QR flow: qrcode is the scanned text after newline
     * handling, photoName and path name the QR photo file, photoNameVisit is the visit photo name
     * or an empty string when none was taken, and address is taken from App when the QR record is
     * built.
     */
    private String qrcode, photoName, photoNameVisit, path, address;
    /**
     * Coordinate returned by the QR camera screen under the "coordinate" extra; it starts at 0,0
     * and is overwritten in onSetDataQr.
     */
    private LatLng latLngPhoto;
    /**
     * Read once from the mobile config and passed unchanged to each readRoutesList call.
     */
    private boolean isQRIdVisible;


    /**
     * Order matters here: setContentView runs first so findViewById can resolve the layout,
     * onInstance creates the lists, DAOs and adapter that onComponentController attaches to the
     * RecyclerView, and onFillLayout needs both the views and the filter before it loads the first
     * page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setContentView(inflater, container, R.layout.new_fragment_route);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resets all per-screen state; the string fields start as empty strings so the later
     * contentEquals checks never meet null.
     */
    @Override
    public void onInstance() {
        photoNameVisit = "";
        photoName = "";
        qrcode = "";
        address = "";
        activity = (BaseActivity) getActivity();
        bottomLastClickTime = 0;
        itemLastClickTime = 0;
        visitFilterObject = new VisitFilterObject();
        isClickBottomSheet = false;
        isCustomerSelected = false;
        isOnResume = false;
        routesListObjects = new ArrayList<>();
        routesListSourceObjects = new ArrayList<>();
        dates = new ArrayList<>();
        fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        fCusttvDAOImpl = new FCusttvDAOImpl(getContext());
        fCustcard1DAOImpl = new FCustcard1DAOImpl(getContext());
        fParamDAOImpl = new FParamDAOImpl(getContext());
        fRuteDAOImpl = new FRuteDAOImpl(getContext());
        fVisitDAOImpl = new FVisitDAOImpl(getContext());
        fVisitModel = new FVisitModel();
        fVisitModel = fVisitDAOImpl.read();
        isLoading = false;

        routeAdapter = new RouteAdapterCustom(activity, routesListObjects);
        // These global flags in App are reset whenever this fragment is created; the route flag
        // "R" is set again before each visit and each not-visit reason.
        App.setSubBrandInformed(false);
        App.setFlagRoute("R");

        // The bound is inclusive, so getHbdCust() + 1 dates are collected: a value of 0 yields
        // only the transaction date, a value of 2 yields it plus the next two days. The config is
        // read again each time the loop condition is checked.
        for (int i = 0; i <= new MobileConfigDAOImpl(getContext()).getHbdCust(); i++) {
            String[] ds = DateTimeHelper.addDate(App.getfParamModel().getTRANSDATE(), i).split("-");
            dates.add(ds[1] + "-" + ds[2]);
        }

        // Colons are removed before parsing, so a time of 08:45 becomes "0845" and then 845; the
        // lost leading zero keeps the value comparable as an HHMM number.
        timeNow = Integer.parseInt(DateTimeHelper.getTimeNow(TimeFormatEnum.HHMM).replace(":", ""));
        latLngPhoto = new LatLng(0, 0);
        isQRIdVisible = new MobileConfigDAOImpl(getContext()).isQrIdVisible();
    }

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException when bottom_sheet is not a child of
     * a CoordinatorLayout with a bottom sheet behavior, so the layout must keep that structure.
     */
    @Override
    public void onComponent() {
        edSearch = (SkyEditText) findViewById(R.id.edSearch);
        imgFilter = (ImageView) findViewById(R.id.imgFilter);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    }

    @Override
    public void onComponentController() {
        edSearch.setHint(activity.getTranslation(R.string.search));

        // The returned filter object replaces the current one, keeping a keyword typed into the
        // search box.
        final VisitFilterBottomSheet visitFilterBottomSheet = new VisitFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5,
                new OnSetFilterListerner<VisitFilterObject>() {
                    @Override
                    public void onSetFilter(VisitFilterObject object) {
                        object.setKeyword(visitFilterObject.getKeyword());
                        visitFilterObject = object;
                        onFillLayout();
                    }
                });

        // The same icon opens and closes the filter sheet, decided by isShow().
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visitFilterBottomSheet.isShow()) {
                    visitFilterBottomSheet.hide();
                } else {
                    visitFilterBottomSheet.show();
                }

            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the box, stores the whole text as the keyword and
            // reloads the first page straight away, so each keystroke runs one database query.
            @Override
            public void afterTextChanged(Editable s) {
                visitFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        setHasOptionsMenu(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(routeAdapter);
        // Endless paging: when the user scrolls to the last loaded row, a loading row is shown for
        // two seconds and then the next ten rows are appended from the database.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Loads the next page of 10 routes once the last item is fully visible
                if (!isLoading) {
                    // Paging starts only once at least ten rows are loaded. Example: ten rows with
                    // the last one (position 9) fully visible appends the null marker at index 10;
                    // with seven rows nothing happens.
                    if (routesListObjects.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == routesListObjects.size() - 1) {
                            // The null row is the loading marker; it is inserted and announced
                            // before the delayed read so the adapter shows it at once.
                            routesListObjects.add(null);
                            routeAdapter.notifyItemInserted(routesListObjects.size() - 1);

                            // new Handler() binds to the calling thread's Looper, here the main
                            // thread, so the delayed runnable can touch the list and adapter
                            // directly.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If onFillLayout cleared or refilled the list during the
                                    // two-second wait, the last element is no longer the marker;
                                    // removing it would drop a real row, so the run just ends
                                    // loading.
                                    if (routesListObjects.isEmpty() || routesListObjects.get(routesListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // The offset is the row count after the marker is removed.
                                    // Example: 10 rows plus marker, removal leaves 10, so the read
                                    // uses offset 10 and limit 10 and inserts from position 10. A
                                    // page with fewer than ten rows, or none, does not stop later
                                    // attempts, since each one reads from the current size.
                                    routesListObjects.remove(routesListObjects.size() - 1);
                                    int scrollPosition = routesListObjects.size();
                                    routeAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;
                                    routesListSourceObjects = fRuteDAOImpl.readRoutesList(visitFilterObject, getTTLQuery(), App.isUsingOpeningHour(), timeNow, isQRIdVisible, routesListObjects.size(), 10);
                                    routesListObjects.addAll(routesListSourceObjects);
                                    routeAdapter.notifyItemRangeInserted(currentSize, routesListSourceObjects.size());
                                    isLoading = false;
                                }
                            }, 2000);

                            // Set synchronously right after posting, so scroll events during the
                            // delay skip the block; the runnable clears it on both of its paths.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        // Runs on every row tap, even one the 2000 ms guard below rejects: when the customer
        // already has a check-in row and existbyStVisit holds, its route status is updated through
        // updateStVisitIn.
        routeAdapter.setOnItemClickListener(new OnItemClickListener<RoutesListObject>() {
            @Override
            public void onItemClick(View view, RoutesListObject object, int positsion) {

                if (new FCustcard1DAOImpl(getContext()).exist(object.getCUSTNO())) {
                    if (new FRuteDAOImpl(getContext()).existbyStVisit(object.getCUSTNO())) {
                        new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO());
                    }
                }


                if (SystemClock.elapsedRealtime() - bottomLastClickTime < 2000) return;
                bottomLastClickTime = SystemClock.elapsedRealtime();

                // Taps are ignored while a freshly checked-in customer waits for a reload. A row
                // whose ST_VISIT is "M" goes straight to onVisit without the sheet or the
                // blacklist notice; it records routesListObjectSelected but leaves
                // positionSelected as it was.
                if (!isCustomerSelected) {
                    if (object.getST_VISIT().contentEquals("M")) {
                        routesListObjectSelected = object;
                        onVisit(object, positsion);
                    } else {
                        onRouteSelected(object, positsion);
                    }
                }
            }
        });
    }

    /**
     * Reads the first page: the list is cleared first so routesListObjects.size() gives offset 0.
     * The cleared rows are never announced as removed; setting the adapter again makes the
     * RecyclerView drop its old views and bind the new contents from scratch.
     */
    @Override
    public void onFillLayout() {
        routesListObjects.clear();
        routesListSourceObjects = fRuteDAOImpl.readRoutesList(visitFilterObject, getTTLQuery(), App.isUsingOpeningHour(), timeNow, isQRIdVisible, routesListObjects.size(), 10);
        routesListObjects.addAll(routesListSourceObjects);
        routeAdapter.notifyItemRangeInserted(0, routesListSourceObjects.size());
        recyclerView.setAdapter(routeAdapter);
    }

    /**
     * Stores the row for onRefreshItem, then decides: ST_VISIT "M" visits at once, FLAG_BLACKLIST
     * "Y" shows a notice before the sheet, and any other row opens the sheet directly.
     */
    private void onRouteSelected(RoutesListObject object, int position) {

        positionSelected = position;
        routesListObjectSelected = object;

        if (object.getST_VISIT().contentEquals("M")) {
            onVisit(object, position);
        } else {
            if (object.getFLAG_BLACKLIST().contentEquals("Y")) {
                onBlacklistMessage(object);
            } else {
                showBottomSheetDialog(object);
            }
        }
    }

    /**
     * The blacklist notice only informs: it cannot be cancelled, and its single OK button still
     * opens the action sheet.
     */
    private void onBlacklistMessage(RoutesListObject object) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.information))
                .content(activity.getTranslation(R.string.message_customerblacklist))
                .positiveText(activity.getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showBottomSheetDialog(object);
                    }
                })
                .show();
    }

    /**
     * Replaces just the chosen row with a fresh read by CUSTNO and rebinds that one position,
     * instead of reloading the page.
     */
    private void onRefreshItem() {
        routesListObjects.set(positionSelected, new FRuteDAOImpl(getContext()).readRouteList(routesListObjectSelected.getCUSTNO()));
        routeAdapter.notifyItemChanged(positionSelected);
    }

    /**
     * Builds a new action sheet for one customer. The visibility of linearVisit and linearNotVisit
     * is set by five rules in sequence, and a later rule can overrule an earlier one, so their
     * order decides what the user sees.
     */
    private void showBottomSheetDialog(RoutesListObject object) {

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View viewDailog = getLayoutInflater().inflate(R.layout.new_sheet_route, null);
        // Reads the visit record again so the rules below, and any onVisit started from this
        // sheet, use the current TMGO, TMBCK and TMDistri.
        fVisitModel = fVisitDAOImpl.read();

        // First rule, for linearNotVisit only: across all four branches it ends up visible exactly
        // when ST_VISIT is empty and TMGO is set. Example: ST_VISIT "", TMGO set, TMDistri set
        // gives visible; ST_VISIT "T" with the same times gives gone.
        if (!object.getST_VISIT().contentEquals("") && !fVisitModel.getTMGO().contentEquals("") &&
                fVisitModel.getTMDistri().contentEquals("")) {

            viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
        } else {

            if (object.getST_VISIT().contentEquals("") && !fVisitModel.getTMGO().contentEquals("") &&
                    fVisitModel.getTMDistri().contentEquals("")) {

                viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.VISIBLE);
            } else {

                if (object.getST_VISIT().contentEquals("") && !fVisitModel.getTMGO().contentEquals("") &&
                        !fVisitModel.getTMDistri().contentEquals("")) {

                    viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.VISIBLE);
                } else {

                    if (!fVisitModel.getTMGO().contentEquals("") &&
                            !fVisitModel.getTMDistri().contentEquals("") && !fVisitModel.getTMBCK().contentEquals("")) {

                        viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
                    } else {
                        viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);

                    }
                }
            }
        }

        // Second rule, on the stored active customer ACTCUST. With none, both actions follow the
        // visit record, shown when TMGO is set and TMBCK is empty and hidden otherwise, overruling
        // the first rule. With another customer active, both are hidden. When this customer is the
        // active one, the earlier result stands.
        if (new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals("")) {

            if (!fVisitModel.getTMGO().contentEquals("") && fVisitModel.getTMBCK().contentEquals("")) {
                viewDailog.findViewById(R.id.linearVisit).setVisibility(View.VISIBLE);
                viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.VISIBLE);
            } else {
                viewDailog.findViewById(R.id.linearVisit).setVisibility(View.GONE);
                viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
            }
        } else {
            if (!new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals(object.getCUSTNO())) {
                viewDailog.findViewById(R.id.linearVisit).setVisibility(View.GONE);
                viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
            }
        }

        // Third rule: with this config switch on, a set TMDistri hides the visit action.
        if (new MobileConfigDAOImpl(getContext()).isVisitDisableAfterBTO()) {
            if (!fVisitModel.getTMDistri().contentEquals("")) {
                viewDailog.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        }

        // Fourth rule, when the transaction date in App is not today: the visit action is hidden
        // unless ST_VISIT is "T" or "M" or this customer is App's active customer. This check
        // reads App.getfParamModel(), while the second rule reads the parameters from the
        // database.
        if (!App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())) {
            if (!object.getST_VISIT().contentEquals("T") &&
                    !object.getST_VISIT().contentEquals("M") && !App.getfParamModel().getACTCUST().contentEquals(object.getCUSTNO())) {
                viewDailog.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        }

        // Last rule: any non-empty ST_VISIT hides the not-visit action, whatever the earlier rules
        // set. Example: ST_VISIT "", TMGO set, TMBCK empty and no active customer leaves both
        // actions shown; ST_VISIT "T" with this customer active leaves only linearVisit, at its
        // layout visibility.
        if (!object.getST_VISIT().contentEquals("")) {
            viewDailog.findViewById(R.id.linearNotVisit).setVisibility(View.GONE);
        }

        // Visit uses positionSelected from onRouteSelected. Dismissing the sheet fires its dismiss
        // listener, which sets isClickBottomSheet back to false right after onVisit has started
        // its dialogs.
        viewDailog.findViewById(R.id.linearVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - itemLastClickTime < 2000) return;
                itemLastClickTime = SystemClock.elapsedRealtime();

                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    onVisit(object, positionSelected);
                    bottomSheetDialog.dismiss();
                }
            }
        });

        viewDailog.findViewById(R.id.linearNotVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // This check reads the tapped customer's number. App is updated to the tapped
                // customer only further down. When it blocks, the sheet stays open and OK clears
                // the flag.
                if (object.getCUSTNO().startsWith("D")) {
                    if (new FMenuDAOImpl(getContext()).isExist("M83")) {
                        if (new FSfRequestDAOImpl(getContext()).readAll(object.getCUSTNO()).size() == 0) {
                            if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(activity.getTranslation(R.string.information))
                                        .content(activity.getTranslation(R.string.message_mustreqsf))
                                        .positiveText(activity.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                isClickBottomSheet = false;
                                            }
                                        })
                                        .show();
                                return;
                            }
                        }
                    }
                }
                // The tap guard is checked only after the "D" check, so a blocked tap does not
                // refresh itemLastClickTime.
                if (SystemClock.elapsedRealtime() - itemLastClickTime < 2000) return;
                itemLastClickTime = SystemClock.elapsedRealtime();
                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    // The not-visit flow does not pass through onVisitCustomer, so App is loaded
                    // here with this customer's master, price and product status before the reason
                    // screen opens.
                    App.setFlagRoute("R");
                    App.setfCustmstModel(fCustmstDAOImpl.read(object.getCUSTNO()));
                    App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                    App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));

                    startActivityForResult(new Intent(getContext(), ReasonNotVisitActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // After a saved reason, routes sorted by "L" are regenerated by
                            // distance and the whole list is reloaded; any other sort refreshes
                            // just this row in place.
                            if (App.getRouteSortBy().contentEquals("L")) {
                                isClickBottomSheet = false;
                                isOnResume = false;
                                RouteHelper.onRouteGeneratorByDistance(getContext(), new OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        onFillLayout();
                                        isCustomerSelected = false;
                                    }
                                });
                            } else {
                                onRefreshItem();
                                isCustomerSelected = false;
                            }
                        }

                        // Cancelling the reason screen only re-enables the sheet actions; nothing
                        // is saved.
                        @Override
                        public void onResultCancel(Intent data) {

                            isClickBottomSheet = false;
                        }
                    });
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Profile puts this customer in App and opens CustomerDetailActivity without any visit
        // gate.
        viewDailog.findViewById(R.id.linearProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - itemLastClickTime < 2000) return;
                itemLastClickTime = SystemClock.elapsedRealtime();

                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    App.setfCustmstModel(fCustmstDAOImpl.read(object.getCUSTNO()));
                    startActivity(new Intent(getContext(), CustomerDetailActivity.class));
                    bottomSheetDialog.dismiss();
                }
            }
        });


        viewDailog.findViewById(R.id.linearDirection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - itemLastClickTime < 2000) return;
                itemLastClickTime = SystemClock.elapsedRealtime();


                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    // The progress dialog stays up until the location callback runs; the sheet
                    // itself is dismissed at once below.
                    ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                    App.getCoordinate(new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(Coordinate coordinate) {

                            // A latitude or longitude of exactly 0 counts as no fix. With a fix
                            // and a stored customer location, a directions URL from the current
                            // position (saddr) to the customer's LA and LG (daddr) is opened,
                            // limited to the Google Maps app; if no activity can handle it,
                            // resolveActivity returns null and nothing opens.
                            if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                                FCustmstModel model = new FCustmstDAOImpl(getContext()).read(object.getCUSTNO());
                                if (!model.getLA().contentEquals("") && !model.getLG().contentEquals("")) {
                                    String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + coordinate.getLatitude() + "," + coordinate.getLongitude() + "&daddr=" + model.getLA() + "," + model.getLG();
                                    Log.i("Uri-GoogleMaps", uri);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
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
                                            })
                                            .show();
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
                                        })
                                        .show();
                            }

                            progressDialog.dismiss();
                        }
                    });
                }


                // Dismisses even when isClickBottomSheet blocked the action, so a second tap
                // during a running lookup just closes the sheet.
                bottomSheetDialog.dismiss();
            }
        });

        viewDailog.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


        // The dialog is created only after every button listener is attached, and it replaces the
        // field; the listeners read the field when clicked, so they close this same sheet unless a
        // newer one has been opened meanwhile.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(viewDailog);
        // FLAG_TRANSLUCENT_STATUS lets the sheet's window draw under the status bar.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isClickBottomSheet = false;
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Gate chain for starting a visit; each refusal shows a non-cancelable dialog whose OK clears
     * isClickBottomSheet. The order is TMGO set, TMBCK empty, at least one transaction menu for
     * the customer, opening and closing hours when SLSTP is "SC", then the distance radius, and
     * only then NFC or onVisitCustomer. fVisitModel is the copy last read, not a fresh read.
     */
    public void onVisit(RoutesListObject object, int position) {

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
                    })
                    .show();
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
                        })
                        .show();
            } else {
                // The menu check uses the tapped customer's master record. App is loaded with
                // that customer only later, in onVisitCustomer.
                if (new FMenuDAOImpl(getContext()).readAllTransactionMenu(fCustmstDAOImpl.read(object.getCUSTNO())).size() == 0) {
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
                            })
                            .show();
                } else {

                    // Opening-hour check, only when JAM_BUKA is set and SLSTP is "SC": both times
                    // are compared as HHMM numbers, the current one taken from its first four
                    // digits after removing colons. Example: JAM_BUKA "09:00" gives 900, a current
                    // time of 08:30:15 gives "083015", then "0830" and 830; 900 > 830 refuses the
                    // visit and shows the opening time.
                    if (!new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()).getJAM_BUKA().equals("")) {
                        if (App.getfParamModel().getSLSTP().contentEquals("SC")) {
                            if (Integer.valueOf(new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()).getJAM_BUKA().replace(":", "")) > Integer.valueOf(DateTimeHelper.getTimeNow().replace(":", "").substring(0, 4))) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(activity.getTranslation(R.string.warning))
                                        .content(activity.getTranslation(R.string.message_opening_outlet) + " " + new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()).getJAM_BUKA())
                                        .positiveText(activity.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                isClickBottomSheet = false;
                                            }
                                        })
                                        .show();
                                return;
                            }
                        }

                    }

                    // The closing-hour check mirrors it: JAM_TUTUP "17:00" gives 1700, and at
                    // 17:45 the current value 1745 exceeds it, so the visit is refused. At exactly
                    // 17:00 the visit goes through, as 1700 is not less than 1700.
                    if (!new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()).getJAM_TUTUP().equals("")) {
                        if (App.getfParamModel().getSLSTP().contentEquals("SC")) {
                            if (Integer.valueOf(new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()).getJAM_TUTUP().replace(":", "")) < Integer.valueOf(DateTimeHelper.getTimeNow().replace(":", "").substring(0, 4))) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(activity.getTranslation(R.string.warning))
                                        .content(activity.getTranslation(R.string.message_closingoutlet) + " " + new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()).getJAM_TUTUP())
                                        .positiveText(activity.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                isClickBottomSheet = false;
                                            }
                                        })
                                        .show();
                                return;
                            }
                        }
                    }

                    // With the radius setting above 0 the location decides: 1 only warns and
                    // stops, 2 asks whether to visit anyway. Values other than 1 or 2 match
                    // neither dialog branch.
                    if (App.getUseRadiusTrx() > 0) {
                        ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                        App.getCoordinate(new OnGetCoordinateListener() {
                            @Override
                            public void onLocation(Coordinate coordinate) {

                                FCustmstModel customer = new FCustmstDAOImpl(getContext()).read(object.getCUSTNO());
                                double customerLatitude = DoubleHelper.parseDouble(customer.getLA());
                                double customerLongitude = DoubleHelper.parseDouble(customer.getLG());
                                // Distance from CoordinateHelper with both altitudes 0, compared
                                // with App.getRadiusTrx(). A customer stored at exactly 0,0 passes
                                // as if no location were known. Example: radius 100 and distance
                                // 80 proceeds; distance 150 shows the map dialog with 150 in its
                                // message.
                                double distance = CoordinateHelper.distance(customerLatitude, customerLongitude, coordinate.getLatitude(), coordinate.getLongitude(), 0, 0);

                                if (distance < App.getRadiusTrx()
                                        || customerLatitude == 0 && customerLongitude == 0) {
                                    progressDialog.dismiss();
                                    // Next-step choice, used the same way in three places: SLSTP
                                    // "SC" with NFC visits enabled and a non-empty NFC_CODE on the
                                    // row requires the card through onVisitNFC; every other case
                                    // goes straight to onVisitCustomer.
                                    if (App.getfParamModel().getSLSTP().contentEquals("SC")) {
                                        if (new MobileConfigDAOImpl(getContext()).isVisitWithNFC()) {
                                            if (!object.getNFC_CODE().contentEquals("")) {
                                                onVisitNFC(object);
                                            } else {
                                                onVisitCustomer(object);
                                            }
                                        } else {
                                            onVisitCustomer(object);
                                        }
                                    } else {
                                        onVisitCustomer(object);
                                    }

                                } else {

                                    if (App.getUseRadiusTrx() == 1) {
                                        // Refusing dialog: shows the customer's pin on a map and
                                        // delays the OK button by App.getDelayLong(); OK only
                                        // closes the progress dialog and re-enables the sheet.
                                        new OcarinaDialog((AppCompatActivity) getActivity())
                                                .setViewType(DialogTypeEnum.MAP)
                                                .setUsePolygonForMapDialog(true)
                                                .setPinLocation(new PinLocationObject(new LatLng(customerLatitude, customerLongitude), customer.getCUSTNAME()))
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
                                        // Asking dialog: OK proceeds through the same NFC choice
                                        // as inside the radius, while No ends the flow the same
                                        // way as the refusing dialog.
                                        new OcarinaDialog((AppCompatActivity) getActivity())
                                                .setViewType(DialogTypeEnum.MAP)
                                                .setUsePolygonForMapDialog(true)
                                                .setPinLocation(new PinLocationObject(new LatLng(customerLatitude, customerLongitude), customer.getCUSTNAME()))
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
                                                        if (App.getfParamModel().getSLSTP().contentEquals("SC")) {
                                                            if (new MobileConfigDAOImpl(getContext()).isVisitWithNFC()) {
                                                                if (!object.getNFC_CODE().contentEquals("")) {
                                                                    onVisitNFC(object);
                                                                } else {
                                                                    onVisitCustomer(object);
                                                                }
                                                            } else {
                                                                onVisitCustomer(object);
                                                            }
                                                        } else {
                                                            onVisitCustomer(object);
                                                        }
                                                    }
                                                })
                                                .setOnNegativeClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        progressDialog.dismiss();
                                                        isClickBottomSheet = false;
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            }
                        });
                    } else {
                        // Without a radius setting no location is requested and the NFC choice
                        // runs at once.
                        if (App.getfParamModel().getSLSTP().contentEquals("SC")) {
                            if (new MobileConfigDAOImpl(getContext()).isVisitWithNFC()) {
                                if (!object.getNFC_CODE().contentEquals("")) {
                                    onVisitNFC(object);
                                } else {
                                    onVisitCustomer(object);
                                }
                            } else {
                                onVisitCustomer(object);
                            }
                        } else {
                            onVisitCustomer(object);
                        }
                    }
                }

            }
        }
    }

    /**
     * The NFC screen returns the card text in the "result" extra, which must equal the row's
     * NFC_CODE exactly. An empty or different value shows a toast and stops there; only a cancel
     * clears isClickBottomSheet.
     */
    private void onVisitNFC(RoutesListObject object) {
        startActivityForResult(new Intent(activity.getContext(), NFCActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {

                if (!data.getStringExtra("result").contentEquals("")) {
                    if (object.getNFC_CODE().contentEquals(data.getStringExtra("result"))) {
                        onVisitCustomer(object);
                    } else {
                        SkyToast.warning(activity.getContext(), "Outlet card data doesn't match", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    SkyToast.warning(activity.getContext(), "Card data is empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResultCancel(Intent data) {
                isClickBottomSheet = false;
            }
        });
    }

    /**
     * Loads the customer into App, then branches on the stored active customer. With none, an
     * existing check-in row resumes the visit with fresh reports, while no row asks to start one
     * through onVisitDialog. With this customer active, an existing row resumes without new
     * reports. With another customer active, a warning names it and nothing else happens.
     */
    private void onVisitCustomer(RoutesListObject object) {

        App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(object.getCUSTNO()));
        App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
        App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
        App.setFlagRoute("R");

        // The special price is set only when enabled; otherwise App keeps whatever Price2RlsModel
        // it held.
        if (App.isUsingSpecialPrice()) {
            App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
        }

        // MenuHelper.setMenu runs before any branch, so the menu reflects this customer even when
        // a warning then stops the flow.
        MenuHelper.setMenu(getContext(), App.getfCustmstModel());

        if (!new FParamDAOImpl(getContext()).existActcust()) {
            if (new FCustcard1DAOImpl(getContext()).exist(object.getCUSTNO())) {
                ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                // The report builder receives the location, and everything after it runs in its
                // onFinish callback.
                App.getCoordinate(coordinate -> {
                    VisitHelper visitHelper = new VisitHelper();
                    visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // A route not yet complete makes this customer the active one and
                            // writes a journey report plus a transaction send. The boolean passed
                            // is true only while readCountVisit() is 1 or less: a count of 1 gives
                            // true, a count of 3 gives false.
                            if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                                new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                                if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                } else {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                }
                                ServiceHelper serviceHelper = new ServiceHelper();
                                serviceHelper.onSendTransaction();
                            }

                            // Runs whether or not the route is complete, so the active customer is
                            // set in both cases; the check-in row is then marked FLAG_VISIT "Y"
                            // and written back. App's copy is read by App's CUSTNO, which the top
                            // of this method set to this row's customer.
                            new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                            App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                            App.getfCustcard1Model().setFLAG_VISIT("Y");
                            new FCustcard1DAOImpl(getContext()).update(App.getfCustcard1Model());

                            // For an incomplete route, ST_VISIT "T" is moved on through
                            // updateStVisitIn and, when that succeeds, FCusttvDAOImpl's time-out
                            // for the customer is set to now.
                            if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                                if (object.getST_VISIT().contentEquals("T")) {
                                    if (new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO())) {
                                        new FCusttvDAOImpl(getContext()).updateTimeOut(object.getCUSTNO(), DateTimeHelper.getTimeNow());
                                    }
                                }

                                // Next screen, same pattern in each check-in path of this method:
                                // with getNooMandatorySurvey() equal to 1, FLAGCUST "8" goes to
                                // CustomerHelper.onLowSurveyNoo when ST_VISIT is "S" and to
                                // SurveyActivity with fromTransaction true otherwise, and FLAGCUST
                                // "9" goes to CustomerHelper.onCompleteDataNoo; any other case
                                // opens the screen from MenuHelper.onFirstMenu().
                                if (App.getNooMandatorySurvey() == 1) {
                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                        if (object.getST_VISIT().contentEquals("S")) {
                                            CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                        } else {
                                            Intent surveyIntent = new Intent();
                                            surveyIntent.setClass(getContext(), SurveyActivity.class);
                                            surveyIntent.putExtra("fromTransaction", true);
                                            startActivity(surveyIntent);
                                        }
                                    } else {
                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                        } else {
                                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                        }
                                    }

                                } else {
                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                }
                            } else {


                                // Complete route: the same choices, except that the fallback opens
                                // TransactionActivity instead of the first menu.
                                if (App.getNooMandatorySurvey() == 1) {
                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                        if (object.getST_VISIT().contentEquals("S")) {
                                            CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                        } else {
                                            Intent surveyIntent = new Intent();
                                            surveyIntent.setClass(getContext(), SurveyActivity.class);
                                            surveyIntent.putExtra("fromTransaction", true);
                                            startActivity(surveyIntent);
                                        }
                                    } else {
                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                        } else {
                                            startActivity(new Intent(getContext(), TransactionActivity.class));
                                        }
                                    }
                                } else {
                                    startActivity(new Intent(getContext(), TransactionActivity.class));
                                }
                            }

                            // Closes the progress dialog only after the report callback has
                            // finished and the next screen was started.
                            progressDialog.dismiss();
                        }
                    });
                });
            } else {
                onVisitDialog(object);
            }
        } else {
            // This progress dialog is opened and closed within the same call, as no step in this
            // branch waits for a callback.
            ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

            // Resuming the active customer writes no reports: the parameter and route status are
            // refreshed and the next screen opens by the same rules as above.
            if (new FParamDAOImpl(getContext()).existActcust(object.getCUSTNO())) {
                if (new FCustcard1DAOImpl(getContext()).exist(object.getCUSTNO())) {
                    new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                    App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));

                    new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO());

                    if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                        if (App.getNooMandatorySurvey() == 1) {
                            if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                if (object.getST_VISIT().contentEquals("S")) {
                                    CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                } else {
                                    Intent surveyIntent = new Intent();
                                    surveyIntent.setClass(getContext(), SurveyActivity.class);
                                    surveyIntent.putExtra("fromTransaction", true);
                                    startActivity(surveyIntent);
                                }

                            } else {
                                if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                    CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                } else {
                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                }
                            }

                        } else {
                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                        }
                    } else {

                        if (App.getNooMandatorySurvey() == 1) {
                            if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                if (object.getST_VISIT().contentEquals("S")) {
                                    CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                } else {
                                    Intent surveyIntent = new Intent();
                                    surveyIntent.setClass(getContext(), SurveyActivity.class);
                                    surveyIntent.putExtra("fromTransaction", true);
                                    startActivity(surveyIntent);
                                }
                            } else {
                                if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                    CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                } else {
                                    startActivity(new Intent(getContext(), TransactionActivity.class));
                                }
                            }
                        } else {
                            startActivity(new Intent(getContext(), TransactionActivity.class));
                        }
                    }

                } else {
                    onVisitDialog(object);
                }
            } else {
                // Another customer is active; the warning names it from readActcust() and the flow
                // ends at OK.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(activity.getTranslation(R.string.warning))
                        .content(activity.getTranslation(R.string.message_actcust_isActive_please_pause, new FParamDAOImpl(getContext()).readActcust()))
                        .positiveText(activity.getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                isClickBottomSheet = false;
                            }
                        })
                        .show();
            }

            progressDialog.dismiss();
        }
    }


    /**
     * Confirm-and-check-in step. With SLS_ONEKINO equal to 1 the photo and QR flow takes over;
     * otherwise the customer becomes active if its route is incomplete, and the check-in is
     * written only when updateStVisitIn returns true. No closes the dialog and re-enables the
     * sheet.
     */
    private void onVisitDialog(RoutesListObject object) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.message_want_start_visit_cust, object.getCUSTNO(), object.getCUSTNAME()))
                .positiveText(activity.getTranslation(R.string.yes))
                .negativeText(activity.getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        if (new MobileConfigDAOImpl(getContext()).getSLS_ONEKINO() == 1) {
                            onTakePhotoVisit(object);
                        } else {
                            if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                                new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                            }

                            // isCustomerSelected blocks row taps until the next reload clears it.
                            if (new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO())) {
                                isCustomerSelected = true;

                                ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                                App.getCoordinate(new OnGetCoordinateListener() {
                                    @Override
                                    public void onLocation(Coordinate coordinate) {

                                        // Check-in row: this customer, time in now, FLAG_PJP "R",
                                        // STATUS "M", FLAG_VISIT "Y", and the fix as text, e.g. a
                                        // latitude of -6.2 is stored as "-6.2". A failed insert
                                        // only closes the progress dialog, so no report is built
                                        // or sent.
                                        FCustcard1Model fCustcard1Model = new FCustcard1Model();
                                        fCustcard1Model.setCUSTNO(object.getCUSTNO());
                                        fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                        fCustcard1Model.setFLAG_PJP("R");
                                        fCustcard1Model.setSTATUS("M");
                                        fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                                        fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                                        fCustcard1Model.setFLAG_VISIT("Y");

                                        if (new FCustcard1DAOImpl(getContext()).insert(fCustcard1Model)) {
                                            EskaHelper.onLogGPS(getContext(), object.getCUSTNO());
                                            // Reads back by App's customer number, which
                                            // onVisitCustomer set to this row's customer before
                                            // this dialog opened.
                                            App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));

                                            VisitHelper visitHelper = new VisitHelper();
                                            visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                                @Override
                                                public void onFinish() {

                                                    if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                    } else {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                    }
                                                    ServiceHelper serviceHelper = new ServiceHelper();
                                                    serviceHelper.onSendTransaction();

                                                    // The next screen follows the same survey rules, but
                                                    // the fallback here is always the first menu, as
                                                    // this path has no complete-route branch.
                                                    if (App.getNooMandatorySurvey() == 1) {
                                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                                            if (object.getST_VISIT().contentEquals("S")) {
                                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                            } else {
                                                                Intent surveyIntent = new Intent();
                                                                surveyIntent.setClass(getContext(), SurveyActivity.class);
                                                                surveyIntent.putExtra("fromTransaction", true);
                                                                startActivity(surveyIntent);
                                                            }
                                                        } else {
                                                            if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                                CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                            } else {
                                                                startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                            }
                                                        }

                                                    } else {
                                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                    }

                                                    progressDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        isClickBottomSheet = false;
                    }
                })
                .show();
    }

    /**
     * Optional visit photo before the QR step, chosen by getVisitPhoto(): 1 offers Yes and No, 2
     * offers only Yes, and any other value goes straight to onScanQR. photoNameVisit is cleared
     * first so a name from an earlier customer is never carried over.
     */
    private void onTakePhotoVisit(RoutesListObject object) {
        photoNameVisit = "";
        if (new MobileConfigDAOImpl(getContext()).getVisitPhoto() == 1) {
            new MaterialDialog.Builder(getContext())
                    .title(activity.getTranslation(R.string.confirmation))
                    .content(activity.getTranslation(R.string.message_takephotovisit))
                    .positiveText(activity.getTranslation(R.string.yes))
                    .negativeText(activity.getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // The file name joins DISTID, SLSNO, App's customer number without
                            // "/", the transaction date without dashes and a timestamp, and ends
                            // in _FOTODEPAN.jpg; the timestamp keeps repeated photos apart. The
                            // File goes to CameraActivity as the "file" extra, as File is
                            // Serializable.
                            final String photoNameV = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + DateTimeHelper.getDateTimeStamp() + "_FOTODEPAN.jpg";
                            final File file = new File(App.getImageFolder() + photoNameV);
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", file);
                            startActivityForResult(cameraIntent, new BaseFragment.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // The name is stored only on a confirmed result; cancelling
                                    // the camera ends the flow with no QR step.
                                    photoNameVisit = photoNameV;
                                    onScanQR(object);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // No photo: an empty name is kept and the QR step follows.
                            photoNameVisit = "";
                            onScanQR(object);
                        }
                    })
                    .show();

        } else if (new MobileConfigDAOImpl(getContext()).getVisitPhoto() == 2) {

            new MaterialDialog.Builder(getContext())
                    .title(activity.getTranslation(R.string.confirmation))
                    .content(activity.getTranslation(R.string.message_takephotovisit))
                    .positiveText(activity.getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String photoNameV = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + DateTimeHelper.getDateTimeStamp() + "_FOTODEPAN.jpg";
                            final File file = new File(App.getImageFolder() + photoNameV);
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", file);
                            startActivityForResult(cameraIntent, new BaseFragment.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    photoNameVisit = photoNameV;
                                    onScanQR(object);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                }
                            });
                        }
                    })
                    .show();
        } else {
            onScanQR(object);
        }
    }


    /**
     * Offers a QR scan for the customer. The positive button scans and is labelled with
     * scanqrclient when FMapQRDAOImpl already maps a code to this customer, or registqrclient
     * otherwise; the negative button, labelled noqrclient in both cases, asks for a no-scan
     * reason. The client name from the config fills both labels.
     */
    private void onScanQR(RoutesListObject object) {
        String kino = new MobileConfigDAOImpl(getContext()).getClientName();
        String message = "";
        String negative = "";

        if (new FMapQRDAOImpl(getContext()).isExistbycustno(object.getCUSTNO())) {
            message = activity.getTranslation(R.string.noqrclient, kino);
            negative = activity.getTranslation(R.string.scanqrclient, kino);
        } else {
            message = activity.getTranslation(R.string.noqrclient, kino);
            negative = activity.getTranslation(R.string.registqrclient, kino);
        }

        new MaterialDialog.Builder(getContext())
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.message_customerscanqr))
                .positiveText(negative)
                .negativeText(message)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        scanQRDialog(object);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // No scan: after a saved reason the check-in follows the same steps as
                        // onVisitDialog without any QR record; a cancelled reason only re-enables
                        // the sheet.
                        startActivityForResult(new Intent(getContext(), ReasonNotScanActivity.class), new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                                    new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                                }

                                if (new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO())) {
                                    isCustomerSelected = true;

                                    ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                                    App.getCoordinate(new OnGetCoordinateListener() {
                                        @Override
                                        public void onLocation(Coordinate coordinate) {

                                            FCustcard1Model fCustcard1Model = new FCustcard1Model();
                                            fCustcard1Model.setCUSTNO(object.getCUSTNO());
                                            fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                            fCustcard1Model.setFLAG_PJP("R");
                                            fCustcard1Model.setSTATUS("M");
                                            fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                                            fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                                            fCustcard1Model.setFLAG_VISIT("Y");

                                            if (new FCustcard1DAOImpl(getContext()).insert(fCustcard1Model)) {
                                                EskaHelper.onLogGPS(getContext(), object.getCUSTNO());
                                                App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                                                VisitHelper visitHelper = new VisitHelper();
                                                visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                                    @Override
                                                    public void onFinish() {

                                                        if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                            new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                        } else {
                                                            new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                        }
                                                        ServiceHelper serviceHelper = new ServiceHelper();
                                                        serviceHelper.onSendTransaction();

                                                        if (App.getNooMandatorySurvey() == 1) {
                                                            if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                                                if (object.getST_VISIT().contentEquals("S")) {
                                                                    CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                                } else {
                                                                    Intent surveyIntent = new Intent();
                                                                    surveyIntent.setClass(getContext(), SurveyActivity.class);
                                                                    surveyIntent.putExtra("fromTransaction", true);
                                                                    startActivity(surveyIntent);
                                                                }

                                                            } else {
                                                                if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                                    CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                                } else {
                                                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                                }
                                                            }

                                                        } else {
                                                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                        }
                                                        progressDialog.dismiss();
                                                    }
                                                });
                                            } else {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                isClickBottomSheet = false;
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Confirms, then opens CameraQrActivity, which returns the decoded text in "result" and a
     * location under "coordinate".
     */
    private void scanQRDialog(RoutesListObject object) {

        // The message uses a fixed label rather than the configured client name used in onScanQR.
        String message = activity.getTranslation(R.string.scanqrclient, "Orbis");

        new MaterialDialog.Builder(getContext())
                .title(activity.getTranslation(R.string.confirmation))
                .content(message)
                .positiveText(activity.getTranslation(R.string.yes))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The QR photo name has no timestamp: "QR_" + DISTID-SLSNO-CUSTNO- +
                        // TRANSDATE without dashes + ".jpg". Scanning the same customer again on
                        // the same transaction date maps to the same file path. "/" is stripped
                        // from CUSTNO, as for the visit photo.
                        photoName = "QR_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + object.getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
                        path = App.getImageFolder() + photoName;
                        File file = new File(path);

                        Intent cameraIntent = new Intent(getContext(), CameraQrActivity.class);
                        cameraIntent.putExtra("file", file);
                        // isAccurateLoc true is passed to the camera screen along with the target
                        // file.
                        cameraIntent.putExtra("isAccurateLoc", true);
                        startActivityWithTransitionForResult(cameraIntent, new BaseFragment.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    // An empty result does nothing, and isClickBottomSheet keeps
                                    // its value.
                                    if (!data.getStringExtra("result").equals("")) {

                                        // Line breaks in the scanned text are replaced by the
                                        // configured value, or removed when that is empty.
                                        // Example: "AB\nCD" becomes "AB|CD" with "|" configured,
                                        // or "ABCD" with none.
                                        if (!new MobileConfigDAOImpl(getContext()).getQrReplaceValue().contentEquals("")) {
                                            qrcode = data.getStringExtra("result").replace("\n", new MobileConfigDAOImpl(getContext()).getQrReplaceValue());
                                        } else {
                                            qrcode = data.getStringExtra("result").replace("\n", "");
                                        }

                                        String qrStartWith = new MobileConfigDAOImpl(getContext()).getQRStartWith();

                                        // The code must start with the configured prefix. For a
                                        // customer that already has a mapping, the scan must match
                                        // that customer's own code and then checks in through
                                        // QRDialogExisting; for a customer without one, the code
                                        // must be unused in both FMapQRDAOImpl and
                                        // FMapQRTrxDAOImpl and is registered through onSetDataQr.
                                        if (qrcode.startsWith(qrStartWith)) {
                                            if (new FMapQRDAOImpl(getContext()).isExistbycustno(object.getCUSTNO())) {
                                                if (!new FMapQRDAOImpl(getContext()).read(object.getCUSTNO(), qrcode).getCUSTNO().contentEquals("")) {

                                                    QRDialogExisting(object);
                                                } else {
                                                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_qrwarning, "Prime Orbis"), Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                if (new FMapQRDAOImpl(getContext()).isExist(qrcode) || new FMapQRTrxDAOImpl(getContext()).isExist(qrcode)) {
                                                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_qralreadyuse), Toast.LENGTH_LONG).show();
                                                } else {

                                                    onSetDataQr(data, object);
                                                }
                                            }
                                        } else {
                                            SkyToast.warning(getContext(), activity.getTranslation(R.string.message_qrnotmatch), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while handling the result, such as
                                    // getStringExtra returning null for a missing "result" extra,
                                    // is logged and shown as a short toast instead of ending the
                                    // app.
                                    Log.e("RouteFragment", "QR scan result", e);
                                    SkyToast.warning(getContext(), "QR scan failed", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                                isClickBottomSheet = false;
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Writes the QR record for a newly registered code and then the check-in, both only after a
     * location fix.
     */
    private void onSetDataQr(Intent data, RoutesListObject object) {
        ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(Coordinate coordinate) {

                // A fix with a latitude or longitude of exactly 0 counts as no location. Nothing
                // is saved in that case, and a warning toast is shown.
                if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {

                    // deviasi is the distance from the customer's stored LA and LG to the current
                    // fix, or 0 when either is empty or parsing fails; the empty catch lets the
                    // record go ahead with whatever was read before the failure. latLngPhoto and
                    // address are read inside the same try.
                    double deviasi = 0;
                    FCustmstModel fCustmstModel = new FCustmstModel();
                    fCustmstModel = new FCustmstDAOImpl(getContext()).read(object.getCUSTNO());

                    try {

                        latLngPhoto = data.getExtras().getParcelable("coordinate");
                        address = App.getGoogleadress();

                        if (!fCustmstModel.getLA().contentEquals("") && !fCustmstModel.getLG().contentEquals("")) {
                            double distance = CoordinateHelper.distance(Double.valueOf(fCustmstModel.getLA()), Double.valueOf(fCustmstModel.getLG()), coordinate.getLatitude(), coordinate.getLongitude(), 0, 0);
                            deviasi = distance;
                        }

                    } catch (Exception e) {

                    }


                    // Both branches build the same record except FLAGNEW, which is "N" when
                    // FMapQRDAOImpl already holds this customer and code and "Y" otherwise. FOTO
                    // carries the QR photo name and FOTO_VISIT the visit photo name.
                    if (new FMapQRDAOImpl(getContext()).isExist(object.getCUSTNO(), qrcode)) {

                        FMapQRTrxModel fMapQRTrxModel = new FMapQRTrxModel();
                        fMapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        fMapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        fMapQRTrxModel.setCUSTNO(object.getCUSTNO());
                        fMapQRTrxModel.setCUSTNAME(object.getCUSTNAME());
                        fMapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        fMapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        fMapQRTrxModel.setQRCODE(qrcode);
                        fMapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        fMapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        fMapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        fMapQRTrxModel.setFLAGNEW("N");
                        fMapQRTrxModel.setGOOGLE_ADDRESS(address);
                        fMapQRTrxModel.setFOTO(photoName);
                        fMapQRTrxModel.setFOTO_VISIT(photoNameVisit);
                        fMapQRTrxModel.setMLA(fCustmstModel.getLA());
                        fMapQRTrxModel.setMLG(fCustmstModel.getLG());
                        fMapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(fMapQRTrxModel);
                    } else {

                        FMapQRTrxModel fMapQRTrxModel = new FMapQRTrxModel();
                        fMapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        fMapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        fMapQRTrxModel.setCUSTNO(object.getCUSTNO());
                        fMapQRTrxModel.setCUSTNAME(object.getCUSTNAME());
                        fMapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        fMapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        fMapQRTrxModel.setQRCODE(qrcode);
                        fMapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        fMapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        fMapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        fMapQRTrxModel.setFLAGNEW("Y");
                        fMapQRTrxModel.setGOOGLE_ADDRESS(address);
                        fMapQRTrxModel.setFOTO(photoName);
                        fMapQRTrxModel.setFOTO_VISIT(photoNameVisit);
                        fMapQRTrxModel.setMLA(fCustmstModel.getLA());
                        fMapQRTrxModel.setMLG(fCustmstModel.getLG());
                        fMapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(fMapQRTrxModel);
                    }

                    // The customer becomes active for an incomplete route, and isCustomerSelected
                    // is set only on a successful status update. Unlike onVisitDialog, the
                    // check-in row below is written whether or not that update succeeds.
                    if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                        new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                    }

                    if (new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO())) {
                        isCustomerSelected = true;
                    }

                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                    fCustcard1Model.setCUSTNO(object.getCUSTNO());
                    fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    fCustcard1Model.setFLAG_PJP("R");
                    fCustcard1Model.setSTATUS("M");
                    fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                    fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                    fCustcard1Model.setFLAG_VISIT("Y");

                    if (new FCustcard1DAOImpl(getContext()).insert(fCustcard1Model)) {
                        EskaHelper.onLogGPS(getContext(), object.getCUSTNO());
                        App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                        VisitHelper visitHelper = new VisitHelper();
                        visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                            @Override
                            public void onFinish() {

                                if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                } else {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                }
                                ServiceHelper serviceHelper = new ServiceHelper();
                                serviceHelper.onSendTransaction();

                                // The survey choice here ignores ST_VISIT and FLAGCUST "9":
                                // FLAGCUST "8" opens SurveyActivity and anything else the first
                                // menu.
                                if (App.getNooMandatorySurvey() == 1) {
                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                        Intent surveyIntent = new Intent();
                                        surveyIntent.setClass(getContext(), SurveyActivity.class);
                                        surveyIntent.putExtra("fromTransaction", true);
                                        startActivity(surveyIntent);
                                    } else {
                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                    }
                                } else {
                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                }
                                // The success toast is chosen after the record is written: the
                                // check-in text when the customer now has a mapping in
                                // FMapQRDAOImpl, the plain success text otherwise.
                                if (!qrcode.contentEquals("")) {
                                    if (new FMapQRDAOImpl(getContext()).isExistbycustno(object.getCUSTNO())) {
                                        SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccesscheckin, "Prime Orbis Code", object.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                    } else {
                                        SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccess, "Prime Orbis Code", object.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                    }
                                }

                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_location_not_detected), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Handles a scan that matched the customer's existing mapping and follows onSetDataQr step by
     * step, except that it does not read the camera's coordinate and stores FOTO_VISIT as an empty
     * string.
     */
    private void QRDialogExisting(RoutesListObject object) {
        ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(Coordinate coordinate) {

                if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {

                    double deviasi = 0;
                    FCustmstModel fCustmstModel = new FCustmstModel();
                    fCustmstModel = new FCustmstDAOImpl(getContext()).read(object.getCUSTNO());

                    try {

                        address = App.getGoogleadress();

                        if (!fCustmstModel.getLA().contentEquals("") && !fCustmstModel.getLG().contentEquals("")) {
                            double distance = CoordinateHelper.distance(Double.valueOf(fCustmstModel.getLA()), Double.valueOf(fCustmstModel.getLG()), coordinate.getLatitude(), coordinate.getLongitude(), 0, 0);
                            deviasi = distance;
                        }

                    } catch (Exception e) {

                    }


                    if (new FMapQRDAOImpl(getContext()).isExist(object.getCUSTNO(), qrcode)) {

                        FMapQRTrxModel fMapQRTrxModel = new FMapQRTrxModel();
                        fMapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        fMapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        fMapQRTrxModel.setCUSTNO(object.getCUSTNO());
                        fMapQRTrxModel.setCUSTNAME(object.getCUSTNAME());
                        fMapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        fMapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        fMapQRTrxModel.setQRCODE(qrcode);
                        fMapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        fMapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        fMapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        fMapQRTrxModel.setFLAGNEW("N");
                        fMapQRTrxModel.setGOOGLE_ADDRESS(address);
                        fMapQRTrxModel.setFOTO(photoName);
                        fMapQRTrxModel.setFOTO_VISIT("");
                        fMapQRTrxModel.setMLA(fCustmstModel.getLA());
                        fMapQRTrxModel.setMLG(fCustmstModel.getLG());
                        fMapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(fMapQRTrxModel);
                    } else {

                        FMapQRTrxModel fMapQRTrxModel = new FMapQRTrxModel();
                        fMapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        fMapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        fMapQRTrxModel.setCUSTNO(object.getCUSTNO());
                        fMapQRTrxModel.setCUSTNAME(object.getCUSTNAME());
                        fMapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        fMapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        fMapQRTrxModel.setQRCODE(qrcode);
                        fMapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        fMapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        fMapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        fMapQRTrxModel.setFLAGNEW("Y");
                        fMapQRTrxModel.setGOOGLE_ADDRESS(address);
                        fMapQRTrxModel.setFOTO(photoName);
                        fMapQRTrxModel.setFOTO_VISIT("");
                        fMapQRTrxModel.setMLA(fCustmstModel.getLA());
                        fMapQRTrxModel.setMLG(fCustmstModel.getLG());
                        fMapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(fMapQRTrxModel);
                    }

                    if (!new FRuteDAOImpl(getContext()).complete(object.getCUSTNO())) {
                        new FParamDAOImpl(getContext()).updateActcust(object.getCUSTNO());
                    }

                    if (new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO())) {
                        isCustomerSelected = true;
                    }

                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                    fCustcard1Model.setCUSTNO(object.getCUSTNO());
                    fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    fCustcard1Model.setFLAG_PJP("R");
                    fCustcard1Model.setSTATUS("M");
                    fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                    fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                    fCustcard1Model.setFLAG_VISIT("Y");

                    if (new FCustcard1DAOImpl(getContext()).insert(fCustcard1Model)) {
                        EskaHelper.onLogGPS(getContext(), object.getCUSTNO());
                        App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                        VisitHelper visitHelper = new VisitHelper();
                        visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                            @Override
                            public void onFinish() {

                                if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                } else {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                }
                                ServiceHelper serviceHelper = new ServiceHelper();
                                serviceHelper.onSendTransaction();

                                if (App.getNooMandatorySurvey() == 1) {
                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {

                                        Intent surveyIntent = new Intent();
                                        surveyIntent.setClass(getContext(), SurveyActivity.class);
                                        surveyIntent.putExtra("fromTransaction", true);
                                        startActivity(surveyIntent);
                                    } else {
                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                    }
                                } else {
                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                }
                                if (!qrcode.contentEquals("")) {
                                    if (new FMapQRDAOImpl(getContext()).isExistbycustno(object.getCUSTNO())) {
                                        SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccesscheckin, "Prime Orbis Code", object.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                    } else {
                                        SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccess, "Prime Orbis Code", object.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                    }
                                }

                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_location_not_detected), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the date part of the route query. The first pattern has no column name, so the caller
     * must place it after one. Example: two dates A and B give "LIKE '%A%' OR TTL LIKE '%B%' "; an
     * empty list gives "".
     */
    private String getTTLQuery() {
        String query = "";
        int counter = 0;

        for (String date : dates) {
            if (counter == 0) {
                query += "LIKE '%" + date + "%' ";
            } else {
                query += "OR TTL LIKE '%" + date + "%' ";
            }
            counter++;
        }

        return query;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i("onDestroyView", "onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("onDestroyView", "masuk sini");
    }

    /**
     * Runs on every return to this screen. It re-enables the sheet and skips the first call, which
     * follows creation; on later calls, when isServe() holds, it reloads the list, regenerating
     * the distance order first when sorting by "L".
     */
    @Override
    public void onResume() {
        super.onResume();
        isClickBottomSheet = false;
        if (isOnResume && isServe()) {
            if (App.getRouteSortBy().contentEquals("L")) {
                isClickBottomSheet = false;
                RouteHelper.onRouteGeneratorByDistance(getContext(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        onFillLayout();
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

    @Override
    public void onClose() {

    }
}
