/*
 * Lists customers read by FRuteDAOImpl.readNonRoutesList ten rows at a time, filtered by a keyword
 * and a filter sheet, and drives the check-in of a tapped customer. A tap goes to onVisit or opens
 * a bottom sheet whose actions use two-second debounces and the isClickBottomSheet latch. onVisit
 * checks the visit record, menus, opening time, distance and NFC, then onVisitCustomer puts the
 * customer into App and either resumes a check-in or asks to start one. Starting writes an
 * FCustcard1 row and visit reports, sometimes after a visit photo and a QR scan that pass their
 * results through fields. The next screen depends on the survey setting and FLAGCUST.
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

public class NonRouteFragment extends BaseFragment {
    /**
     * Set by casting getActivity() in onInstance, so the host must be a BaseActivity or the cast
     * throws ClassCastException. The dialogs use its getTranslation for their text.
     */
    private BaseActivity activity;
    /**
     * The sheet view declared in the layout. Its BottomSheetBehavior is collapsed by
     * showBottomSheetDialog before the modal sheet opens, so the two sheets are not expanded
     * together.
     */
    private View bottomSheet;
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to RouteAdapterCustom, so rows change only by mutating it
     * in place and sending the matching notify call. Reassigning the field would detach it from
     * the adapter. While a page loads, its last element is a null placeholder.
     */
    private ArrayList<RoutesListObject> routesListObjects;
    /**
     * Holds only the page returned by the latest readNonRoutesList call, at most ten rows. It is
     * copied into routesListObjects and is not the full list.
     */
    private ArrayList<RoutesListObject> routesListSourceObjects;
    /**
     * The customer last picked through onRouteSelected or a tap on an "M" row. onRefreshItem
     * reloads this customer's row.
     */
    private RoutesListObject routesListObjectSelected;
    private RouteAdapterCustom routeAdapter;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * A new dialog is built on each showBottomSheetDialog call and stored here. The sheet's click
     * handlers dismiss whatever dialog this field holds when they run.
     */
    private BottomSheetDialog bottomSheetDialog;
    private SkyEditText edSearch;
    private ImageView imgFilter;
    /**
     * Carries both the search keyword, written by the text watcher, and the settings from the
     * filter sheet. Each readNonRoutesList call receives it.
     */
    private VisitFilterObject visitFilterObject;
    private FCustmstDAOImpl fCustmstDAOImpl;
    private FCusttvDAOImpl fCusttvDAOImpl;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    private FRuteDAOImpl fRuteDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    /**
     * Refreshed from fVisitDAOImpl.read() on each showBottomSheetDialog call. Its TMGO, TMBCK and
     * TMDistri values decide whether the visit action is shown.
     */
    private FVisitModel fVisitModel;
    /**
     * A one-action latch. A sheet action or a visit flow sets it to true, and later sheet actions
     * are ignored while it stays true. Cancel buttons and warning dialogs reset it, and so does
     * onResume, which covers the paths that start another screen.
     */
    private boolean isClickBottomSheet;
    /**
     * Stays false until the first onResume, so that first resume does not reload the rows
     * onCreateView has just loaded. Later resumes refresh the list.
     */
    private boolean isOnResume;
    /**
     * Set to true once a check-in is recorded. While it is true, list taps do nothing. The reload
     * in onResume sets it back to false.
     */
    private boolean isCustomerSelected;
    private StVisitEnum stVisitEnum;
    /**
     * Timestamps from SystemClock.elapsedRealtime(), which counts up steadily and does not follow
     * wall-clock changes. List taps use bottomLastClickTime and sheet actions use mLastClickTime.
     * Each ignores a second click within 2000 ms.
     */
    private long bottomLastClickTime;
    private long mLastClickTime;
    /**
     * Date fragments built in onInstance, one per day from TRANSDATE up to getHbdCust() days
     * later. getTTLQuery turns them into LIKE clauses.
     */
    private ArrayList<String> dates;
    /**
     * True from the moment a placeholder row is added until the delayed page load finishes. It
     * stops further scroll events from starting a second load.
     */
    private boolean isLoading;
    /**
     * Starts at (0, 0). onSetDataQr overwrites it with the "coordinate" parcelable returned by
     * CameraQrActivity.
     */
    private LatLng latLngPhoto;
    /**
     * State passed between steps of the QR flow. scanQRDialog sets photoName, path and qrcode
     * before it calls onSetDataQr or QRDialogExisting, which read them back. onTakePhotoVisit sets
     * photoNameVisit, and onSetDataQr stores it. Those steps must therefore run in that order.
     */
    private String photoName, path, address, qrcode, photoNameVisit;
    /**
     * The adapter position passed to onRouteSelected. The visit action and onRefreshItem use it.
     * It goes stale if the list reloads in between.
     */
    private int positionSelected;
    /**
     * The current time as an HHMM integer: getTimeNow gives "09:30", the colon is removed, and the
     * result parses to 930.
     */
    private int timeNow;
    /**
     * Read once from MobileConfigDAOImpl and passed to every readNonRoutesList call in the class.
     */
    private boolean isQRIdVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order is required. The layout must be inflated before onComponent looks up views.
        // onInstance must create the adapter, lists and DAOs before onComponentController wires
        // them. onFillLayout can load rows only after the RecyclerView has its adapter.
        setContentView(inflater, container, R.layout.new_fragment_nonroute);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        photoNameVisit = "";
        photoName = "";
        qrcode = "";
        address = "";
        activity = (BaseActivity) getActivity();
        bottomLastClickTime = 0;
        mLastClickTime = 0;
        visitFilterObject = new VisitFilterObject();
        // Clears the filter keyword held in App when the fragment is created. The fragment's own
        // filter object starts empty as well.
        App.setFilterKeyword("");
        isCustomerSelected = false;
        isOnResume = false;
        stVisitEnum = StVisitEnum.ALL;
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
        isLoading = false;
        // Built with the same routesListObjects instance the fragment mutates later, which is why
        // that list is never reassigned.
        routeAdapter = new RouteAdapterCustom(activity, routesListObjects);
        // Resets the App flags for this screen: sub-brand "informed" is set to false and the route
        // flag to "N". onVisitCustomer sets "N" again before a visit starts.
        App.setSubBrandInformed(false);
        App.setFlagRoute("N");

        // The bound includes getHbdCust() and is re-read from a new MobileConfigDAOImpl on each
        // check. A value of 2 gives i = 0, 1 and 2, so three entries: TRANSDATE plus zero, one and
        // two days. A negative value leaves the list empty.
        for (int i = 0; i <= new MobileConfigDAOImpl(getContext()).getHbdCust(); i++) {
            // addDate returns a dash-separated value. Only its second and third parts are kept,
            // rejoined with a dash, so "A-B-C" becomes "B-C".
            String[] splitDate = DateTimeHelper.addDate(App.getfParamModel().getTRANSDATE(), i).split("-");
            dates.add(splitDate[1] + "-" + splitDate[2]);
        }

        // Takes the HH:MM string, removes the colon and parses the rest as an int.
        timeNow = Integer.parseInt(DateTimeHelper.getTimeNow(TimeFormatEnum.HHMM).replace(":", ""));
        latLngPhoto = new LatLng(0, 0);
        isQRIdVisible = new MobileConfigDAOImpl(getContext()).isQrIdVisible();
    }

    @Override
    public void onComponent() {
        // The findViewById calls need the view from setContentView in onCreateView.
        // BottomSheetBehavior.from throws IllegalArgumentException if bottom_sheet is not a
        // CoordinatorLayout child with a bottom-sheet behavior.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        edSearch = (SkyEditText) findViewById(R.id.edSearch);
        imgFilter = (ImageView) findViewById(R.id.imgFilter);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    }

    @Override
    public void onComponentController() {
        // The hint comes from the activity's translation lookup rather than straight from the
        // string resource.
        edSearch.setHint(activity.getTranslation(R.string.search));

        // Applying a filter replaces the whole filter object, keeping the keyword typed, and
        // reloads from the first page.
        VisitFilterBottomSheet visitFilterBottomSheet = new VisitFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 0x00000005, new OnSetFilterListerner<VisitFilterObject>() {
            @Override
            public void onSetFilter(VisitFilterObject object) {
                object.setKeyword(visitFilterObject.getKeyword());
                visitFilterObject = object;
                onFillLayout();
            }
        });

        // The filter icon toggles the sheet: a tap hides it while it is shown and shows it
        // otherwise.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit writes the whole text into the filter's keyword and reloads the first
                // page straight away, on the UI thread, with one database read per keystroke.
                visitFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        setHasOptionsMenu(true);
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so
        // inserts and removals can skip a full re-measure.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(routeAdapter);
        // A manual paging scheme. Reaching the bottom adds a null placeholder row. Two seconds
        // later the placeholder is swapped for the next ten rows read from the database.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging starts only if at least ten rows are shown and the last fully visible
                    // position is the last index. With ten rows the last index is 9. With fewer
                    // than ten rows the first page was short, so no page follows.
                    if (routesListObjects.size() >= 10 && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == routesListObjects.size() - 1) {
                        //bottom of list
                        routesListObjects.add(null);
                        routeAdapter.notifyItemInserted(routesListObjects.size() - 1);

                        // new Handler() is tied to the looper of the current thread, the UI thread
                        // here. The delayed load therefore runs on the same thread as the scroll
                        // callbacks and list edits.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If onFillLayout cleared and refilled the list during the delay,
                                // the placeholder is gone: the list is empty or ends in a real
                                // row. The load is then dropped and only the loading flag is
                                // reset, so no row is removed by mistake.
                                if (routesListObjects.isEmpty() || routesListObjects.get(routesListObjects.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                //remove loading item
                                routesListObjects.remove(routesListObjects.size() - 1);
                                // After the placeholder is removed, the old size minus one equals
                                // the new size, which is the index the placeholder held.
                                int scollPosition = routesListObjects.size();
                                routeAdapter.notifyItemRemoved(scollPosition);

                                //load data
                                int currentSize = routesListObjects.size();
                                // The offset is the count of rows already loaded. With 10 rows the
                                // next read uses offset 10 and limit 10, and the new rows go in at
                                // index 10 onward. An empty page inserts nothing.
                                routesListSourceObjects = fRuteDAOImpl.readNonRoutesList(visitFilterObject, getTTLQuery(), isQRIdVisible, routesListObjects.size(), 10);
                                routesListObjects.addAll(routesListSourceObjects);
                                routeAdapter.notifyItemRangeInserted(currentSize, routesListSourceObjects.size());
                                isLoading = false;
                            }
                        }, 2000);

                        // The flag is set after posting. The runnable cannot run before this
                        // method returns, because it runs later on the same thread.
                        isLoading = true;
                    }
                }
            }
        });

        routeAdapter.setOnItemClickListener(new OnItemClickListener<RoutesListObject>() {
            @Override
            public void onItemClick(View v, RoutesListObject object, int position) {
                // Runs before the double-tap guard below. A customer with an FCustcard1 row who
                // passes existbyStVisit gets updateStVisitIn even when the guard then drops the
                // tap.
                if (new FCustcard1DAOImpl(getContext()).exist(object.getCUSTNO())) {
                    if (new FRuteDAOImpl(getContext()).existbyStVisit(object.getCUSTNO())) {
                        new FRuteDAOImpl(getContext()).updateStVisitIn(object.getCUSTNO());
                    }
                }

                // A second tap within 2000 ms of the last accepted one is ignored. The timestamp
                // is updated only for taps that pass.
                if (SystemClock.elapsedRealtime() - bottomLastClickTime < 2000) {
                    return;
                }
                bottomLastClickTime = SystemClock.elapsedRealtime();

                // Taps do nothing once a check-in has been recorded, until onResume reloads the
                // list. Rows with ST_VISIT "M" skip the bottom sheet and go straight to onVisit,
                // without updating positionSelected.
                if (!isCustomerSelected) {
                    if (!object.getST_VISIT().contentEquals("M")) {
                        onRouteSelected(object, position);
                    } else {
                        routesListObjectSelected = object;
                        onVisit(object, position);
                    }
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // A full reset to the first page: the list is cleared and filled with offset 0, because
        // its size is zero right after clear(), and limit 10.
        routesListObjects.clear();
        routesListSourceObjects = fRuteDAOImpl.readNonRoutesList(visitFilterObject, getTTLQuery(), isQRIdVisible, routesListObjects.size(), 10);
        routesListObjects.addAll(routesListSourceObjects);
        routeAdapter.notifyItemRangeInserted(0, routesListSourceObjects.size());
        // Reattaching the same adapter makes RecyclerView drop its current row views and lay out
        // again from the list. The clear() above sent no removal notice of its own, so this step
        // is what drops the old rows from the screen.
        recyclerView.setAdapter(routeAdapter);
    }

    /**
     * Called from a list tap for rows whose ST_VISIT is not "M". Blacklisted customers
     * (FLAG_BLACKLIST "Y") first see a notice. Other rows go straight to the action sheet.
     */
    private void onRouteSelected(RoutesListObject objectSelected, int position) {
        positionSelected = position;
        routesListObjectSelected = objectSelected;

        if (objectSelected.getST_VISIT().contentEquals("M")) {
            onVisit(objectSelected, position);
        } else {
            if (!objectSelected.getFLAG_BLACKLIST().contentEquals("Y")) {
                showBottomSheetDialog(objectSelected);
            } else {
                onBlacklistMessage(objectSelected);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and its OK button opens the same action sheet. A blacklisted
     * customer is therefore warned but not blocked here.
     */
    private void onBlacklistMessage(RoutesListObject routesListObject) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.information))
                .content(activity.getTranslation(R.string.message_customerblacklist))
                .positiveText(activity.getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showBottomSheetDialog(routesListObject);
                    }
                }).show();
    }

    private void onRefreshItem() {
        // Reads the selected customer again by CUSTNO and replaces the row at positionSelected.
        // This is correct only while that index still holds the same customer.
        RoutesListObject fRuteModel = new FRuteDAOImpl(getContext()).readRouteList(routesListObjectSelected.getCUSTNO());
        routesListObjects.set(positionSelected, fRuteModel);
        routeAdapter.notifyItemChanged(positionSelected);
    }

    private void showBottomSheetDialog(RoutesListObject routesListObject) {
        // Collapses the in-layout sheet if it is expanded, so it does not stay open behind the
        // modal sheet.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        final View sheetView = getLayoutInflater().inflate(R.layout.new_sheet_nonroute, null);
        // The latest visit record is read on each opening, so the visibility rules below use its
        // current values.
        fVisitModel = fVisitDAOImpl.read();
        //Penentuan Button Visit, Button Visit akan hilang ketika Customer Aktif bukan ActCust dan Visit Customer Aktif = Ya (TMGO terisi dan TMBCK ==)
        if (new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals("")) {
            if ((!fVisitModel.getTMGO().contentEquals("") && fVisitModel.getTMBCK().contentEquals(""))) {
                sheetView.findViewById(R.id.linearVisit).setVisibility(View.VISIBLE);
            } else {
                sheetView.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        } else {
            // When the active customer is this one, visibility is left as the layout has it.
            if (new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {

            } else {
                sheetView.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        }

        // With the config option on, a non-empty TMDistri on the visit record hides the visit
        // action, whatever was decided above.
        if (new MobileConfigDAOImpl(getContext()).isVisitDisableAfterBTO()) {
            if (!fVisitModel.getTMDistri().contentEquals("")) {
                sheetView.findViewById(R.id.linearVisit).setVisibility(View.GONE);
            }
        }

        // If TRANSDATE is not today's date, the visit action is hidden unless the row's ST_VISIT
        // is "T" or "M", or the customer is the active one.
        if (App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())) {

        } else {
            if (routesListObject.getST_VISIT().contentEquals("T") || routesListObject.getST_VISIT().contentEquals("M")) {

            } else {
                if (App.getfParamModel().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {

                } else {
                    sheetView.findViewById(R.id.linearVisit).setVisibility(View.GONE);
                }
            }
        }


        sheetView.findViewById(R.id.linearVisit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares mLastClickTime with the profile and direction actions, so a click on any
                // of the three blocks the others for 2000 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    // The visit uses positionSelected, set when onRouteSelected opened this sheet.
                    // The sheet is dismissed after onVisit returns, even if onVisit only showed a
                    // warning.
                    onVisit(routesListObject, positionSelected);
                    bottomSheetDialog.dismiss();
                }
            }
        });

        sheetView.findViewById(R.id.linearProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    // The customer's master record is stored in App before CustomerDetailActivity
                    // starts. The latch stays set until onResume runs on return.
                    App.setfCustmstModel(fCustmstDAOImpl.read(routesListObject.getCUSTNO()));
                    startActivity(new Intent(getContext(), CustomerDetailActivity.class));
                    bottomSheetDialog.dismiss();
                }
            }
        });

        sheetView.findViewById(R.id.linearDirection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (!isClickBottomSheet) {
                    isClickBottomSheet = true;
                    // The progress dialog waits for a location fix. The sheet is dismissed right
                    // after the request, so the callback runs after the sheet has closed.
                    final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                    App.getCoordinate(new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(Coordinate coordinate) {
                            progressDialog.dismiss();
                            // A fix with a zero latitude or a zero longitude counts as no location
                            // and shows the warning instead.
                            if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                                FCustmstModel fCustmstModel = new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO());
                                if (!fCustmstModel.getLA().contentEquals("") && !fCustmstModel.getLG().contentEquals("")) {
                                    // Builds a directions URI with the current position as the
                                    // source and the master LA/LG strings as the destination, in
                                    // that order.
                                    String data = "http://maps.google.com/maps?f=d&hl=en&saddr=" + coordinate.getLatitude() + "," + coordinate.getLongitude() + "&daddr=" + fCustmstModel.getLA() + "," + fCustmstModel.getLG();
                                    Log.i("Uri-GoogleMaps", data);
                                    Intent intent2 = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(data));
                                    // setPackage limits the intent to the maps app.
                                    // resolveActivity returns null when that app is missing, and
                                    // then nothing is started and no message appears.
                                    intent2.setPackage("com.google.android.apps.maps");
                                    if (intent2.resolveActivity(getContext().getPackageManager()) != null) {
                                        startActivity(intent2);
                                    } else {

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
                                                    // Resetting the latch here lets the user pick
                                                    // another sheet action after the warning. The sheet
                                                    // is already gone, so that means opening a new one.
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
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Only dismisses the sheet. The latch is not touched because cancel never set it.
        sheetView.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is created after the listeners above, but they read the field only on click.
        // By then this assignment has run, so they dismiss this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
    }

    private void onVisit(RoutesListObject routesListObject, int position) {
        // The local variable hides the field of the same name. The new FVisitModel is thrown away
        // straight away, since read() replaces it.
        FVisitModel fVisitModel = new FVisitModel();
        fVisitModel = fVisitDAOImpl.read();

        // Checks run in this order, and each failure only shows a warning that resets the latch:
        // an empty TMGO, then a non-empty TMBCK, then no transaction menu, then an opening time
        // later than now.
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
                // The menu count uses the master record of the customer being visited, read here
                // before onVisitCustomer loads it into App.
                if (new FMenuDAOImpl(getContext()).readAllTransactionMenu(fCustmstDAOImpl.read(routesListObject.getCUSTNO())).size() != 0) {
                    // This applies only when JAM_BUKA is set and SLSTP is "SC". Both times lose
                    // their colons and the current one keeps its first four digits. Opening
                    // "08:30" gives 830 and now "07:45:12" gives "0745", or 745. Since 830 is
                    // greater than 745, the visit is refused until opening time.
                    if (!new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()).getJAM_BUKA().equals("") && App.getfParamModel().getSLSTP().contentEquals("SC") && Integer.valueOf(new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()).getJAM_BUKA().replace(":", "")) > Integer.valueOf(DateTimeHelper.getTimeNow().replace(":", "").substring(0, 4))) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.message_opening_outlet) + " " + new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()).getJAM_BUKA())
                                .positiveText(activity.getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        isClickBottomSheet = false;
                                    }
                                })
                                .show();
                    } else {
                        // A value above zero turns on the radius check. The position is fetched,
                        // and its distance from the master LA/LG is compared with
                        // App.getRadiusTrx().
                        if (App.getUseRadiusTrx() > 0) {
                            final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                            App.getCoordinate(new OnGetCoordinateListener() {
                                @Override
                                public void onLocation(Coordinate coordinate) {
                                    FCustmstModel fCustmstModel = new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO());
                                    // DoubleHelper parses the master LA/LG. The (0, 0) test below
                                    // treats a customer stored at zero coordinates as a customer
                                    // with no location.
                                    double latitudeCustomer = DoubleHelper.parseDouble(fCustmstModel.getLA());
                                    double longitudeCustomer = DoubleHelper.parseDouble(fCustmstModel.getLG());
                                    double distance = CoordinateHelper.distance(latitudeCustomer, longitudeCustomer, coordinate.getLatitude(), coordinate.getLongitude(), 0, 0);

                                    // The visit goes on when the distance is under the radius, or
                                    // when the customer's coordinates are both zero and no
                                    // location is recorded. An outlet without coordinates can
                                    // therefore be visited from anywhere.
                                    if (distance < App.getRadiusTrx() || (latitudeCustomer == 0 && longitudeCustomer == 0)) {
                                        progressDialog.dismiss();

                                        //Jika menggunakan NFC
                                        if (App.getfParamModel().getSLSTP().contentEquals("SC") && new MobileConfigDAOImpl(getContext()).isVisitWithNFC() && !routesListObject.getNFC_CODE().contentEquals("")) {
                                            onVisitNFC(routesListObject);
                                        } else {
                                            onVisitCustomer(routesListObject);
                                        }
                                    } else {
                                        // Mode 1 refuses the visit outside the radius. The map
                                        // dialog shows the customer pin and the distance, and its
                                        // only button resets the latch and closes the progress
                                        // dialog.
                                        if (App.getUseRadiusTrx() == 1) {
                                            new me.pete.ocarinalibrary.dialog.OcarinaDialog((AppCompatActivity) getActivity())
                                                    .setViewType(DialogTypeEnum.MAP)
                                                    .setUsePolygonForMapDialog(true)
                                                    .setPinLocation(new PinLocationObject(new LatLng(latitudeCustomer, longitudeCustomer), fCustmstModel.getCUSTNAME()))
                                                    .cancelable(false)
                                                    .setTitle(activity.getTranslation(R.string.warning))
                                                    .setMessage(activity.getTranslation(R.string.message_outside_shop_area, distance))
                                                    .setDelayPositive(App.getDelayLong())
                                                    .setPositiveText(activity.getTranslation(R.string.ok))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                            isClickBottomSheet = false;
                                                            progressDialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        } else if (App.getUseRadiusTrx() == 2) {
                                            // Mode 2 lets the user go ahead outside the radius. OK
                                            // takes the same NFC-or-direct path as an in-radius
                                            // visit, and No resets the latch. The progress dialog
                                            // stays up behind the map dialog until one of the two
                                            // is pressed.
                                            new me.pete.ocarinalibrary.dialog.OcarinaDialog((AppCompatActivity) getActivity())
                                                    .setViewType(DialogTypeEnum.MAP)
                                                    .setUsePolygonForMapDialog(true)
                                                    .setPinLocation(new PinLocationObject(new LatLng(latitudeCustomer, longitudeCustomer), fCustmstModel.getCUSTNAME()))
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
                                                            //Jika menggunakan NFC
                                                            if (App.getfParamModel().getSLSTP().contentEquals("SC") && new MobileConfigDAOImpl(getContext()).isVisitWithNFC() && !routesListObject.getNFC_CODE().contentEquals("")) {
                                                                onVisitNFC(routesListObject);
                                                            } else {
                                                                onVisitCustomer(routesListObject);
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
                            //Jika menggunakan NFC
                            if (App.getfParamModel().getSLSTP().contentEquals("SC") && new MobileConfigDAOImpl(getContext()).isVisitWithNFC() && !routesListObject.getNFC_CODE().contentEquals("")) {
                                // With the radius check off, the same NFC-or-direct choice runs
                                // without waiting for a location.
                                onVisitNFC(routesListObject);
                            } else {
                                onVisitCustomer(routesListObject);
                            }
                        }
                    }
                } else {
                    // Shown when readAllTransactionMenu returns no menus for this customer. A
                    // visit is not allowed without a menu.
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
                }
            }
        }
    }

    /**
     * Loads this customer into App. It then resumes an existing check-in, asks to start a new one
     * through onVisitDialog, or refuses because another customer is active. The rest of the visit
     * flow reads App.getfCustmstModel(), so these first steps must come first.
     */
    private void onVisitCustomer(RoutesListObject routesListObject) {
        App.setfCustmstModel(fCustmstDAOImpl.read(routesListObject.getCUSTNO()));
        // The price record is keyed by the CUSTNO just stored in App. ProductStatusHelper is then
        // built from both the master and the price models.
        App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
        App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));

        App.setFlagRoute("N");

        // Builds the menu from the customer model that was just loaded. MenuHelper.onFirstMenu()
        // later gives the screen class to open.
        MenuHelper.setMenu(getContext(), App.getfCustmstModel());
        if (App.isUsingSpecialPrice()) {
            App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
        }

        // No active customer is recorded. A customer with an FCustcard1 row is treated as already
        // checked in: the visit resumes and becomes active. A customer without one gets the
        // start-visit confirmation.
        if (!fParamDAOImpl.existActcust()) {
            if (fCustcard1DAOImpl.exist(routesListObject.getCUSTNO())) {
                final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                App.getCoordinate(coordinate -> {
                    // The customer becomes the active one only after a location fix arrives. The
                    // visit report is then created with that coordinate.
                    fParamDAOImpl.updateActcust(routesListObject.getCUSTNO());
                    VisitHelper visitHelper = new VisitHelper();
                    visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // This runs only once the visit report helper calls back. The card
                            // model, journey report, sending and navigation all wait for it.
                            App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));

                            if (!fRuteDAOImpl.complete(routesListObject.getCUSTNO())) {
                                // The last flag is true only when readCountVisit() is 1 or less.
                                // On the first visit that makes the journey report call pass true,
                                // and on later visits false.
                                if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                } else {
                                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                }

                                ServiceHelper serviceHelper = new ServiceHelper();
                                // Starts sending stored transactions once both reports have been
                                // created.
                                serviceHelper.onSendTransaction();

                                // A row with ST_VISIT "T" is moved to the visited state. When that
                                // update succeeds, the customer's time-out is stamped with the
                                // current time.
                                if (routesListObject.getST_VISIT().contentEquals("T")) {
                                    if (fRuteDAOImpl.updateStVisitIn(routesListObject.getCUSTNO())) {
                                        fCusttvDAOImpl.updateTimeOut(routesListObject.getCUSTNO(), DateTimeHelper.getTimeNow());
                                    }
                                }
                                // With the survey setting at 1, FLAGCUST "8" goes to
                                // onLowSurveyNoo when ST_VISIT is "S" and to SurveyActivity
                                // otherwise. FLAGCUST "9" goes to onCompleteDataNoo. Any other
                                // flag, or any other setting, opens the first menu screen.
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

                            } else {
                                // When the route row is complete, the routing is the same except
                                // that the default target is TransactionActivity rather than the
                                // first menu. No reports are created and nothing is sent.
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
                                        startActivity(new Intent(getContext(), TransactionActivity.class));
                                    }
                                } else {
                                    startActivity(new Intent(getContext(), TransactionActivity.class));
                                }
                            }
                            // Closed only at the end of the callback, so the spinner covers the
                            // reports and the start of the next screen.
                            progressDialog.dismiss();
                        }
                    });
                });
            } else {
                // No active customer and no FCustcard1 row, so the user is asked to confirm a new
                // visit.
                onVisitDialog(routesListObject);
            }
        } else {
            // The customer is already the active one. The card row is reloaded and navigation
            // follows at once, with no location fetch and no reports.
            if (fParamDAOImpl.existActcust(routesListObject.getCUSTNO())) {
                if (fCustcard1DAOImpl.exist(routesListObject.getCUSTNO())) {
                    fParamDAOImpl.updateActcust(routesListObject.getCUSTNO());
                    App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));
                    if (!fRuteDAOImpl.complete(routesListObject.getCUSTNO())) {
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
                    } else {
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
                                startActivity(new Intent(getContext(), TransactionActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getContext(), TransactionActivity.class));
                        }
                    }
                } else {
                    onVisitDialog(routesListObject);
                }
            } else {
                // Another customer is still active. The message includes that customer's ACTCUST
                // value, and no visit starts.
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
                        })
                        .show();
            }
        }
    }

    /**
     * Asks the user to confirm the visit. When SLS_ONEKINO is 1, Yes goes through the photo and QR
     * steps. Otherwise Yes writes the check-in directly, and No only resets the latch.
     */
    public void onVisitDialog(RoutesListObject routesListObject) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.message_want_start_visit_cust, routesListObject.getCUSTNO(), routesListObject.getCUSTNAME()))
                .positiveText(activity.getTranslation(R.string.yes))
                .negativeText(activity.getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (new MobileConfigDAOImpl(getContext()).getSLS_ONEKINO() == 1) {
                            onTakePhotoVisit(routesListObject);
                        } else {
                            // The customer becomes active only while its route row is not
                            // complete.
                            if (!fRuteDAOImpl.complete(routesListObject.getCUSTNO())) {
                                fParamDAOImpl.updateActcust(routesListObject.getCUSTNO());
                            }
                            // Everything after this runs only when updateStVisitIn succeeds.
                            // isCustomerSelected is set at once, so list taps are blocked while
                            // the location fix is pending.
                            if (fRuteDAOImpl.updateStVisitIn(routesListObject.getCUSTNO())) {
                                isCustomerSelected = true;
                                final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                                App.getCoordinate(new OnGetCoordinateListener() {
                                    @Override
                                    public void onLocation(Coordinate coordinate) {
                                        // Builds the check-in row: time in now, FLAG_PJP "N",
                                        // STATUS "M", FLAG_VISIT "Y", and the position just
                                        // fetched.
                                        FCustcard1Model fCustcard1Model = new FCustcard1Model();
                                        fCustcard1Model.setCUSTNO(routesListObject.getCUSTNO());
                                        fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                        fCustcard1Model.setFLAG_PJP("N");
                                        fCustcard1Model.setSTATUS("M");
                                        fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                                        fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                                        fCustcard1Model.setFLAG_VISIT("Y");
                                        if (fCustcard1DAOImpl.insert(fCustcard1Model)) {
                                            //Menambahkan log GPS
                                            EskaHelper.onLogGPS(getContext(), routesListObject.getCUSTNO());
                                            // Reads the card back by the CUSTNO stored in App,
                                            // which onVisitCustomer loaded for this same customer
                                            // before the dialog.
                                            App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));
                                            VisitHelper visitHelper = new VisitHelper();
                                            visitHelper.createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    // As in onVisitCustomer, the journey report's last
                                                    // flag is true only while readCountVisit() is 1 or
                                                    // less.
                                                    if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                    } else {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                    }

                                                    ServiceHelper serviceHelper = new ServiceHelper();
                                                    serviceHelper.onSendTransaction();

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

                                                    progressDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            // If the insert fails, the spinner is closed and
                                            // nothing else happens: no GPS log, no reports, no
                                            // navigation.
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
                        // Declining resets the latch so another sheet action can start.
                        isClickBottomSheet = false;
                    }
                })
                .show();
    }

    private void onTakePhotoVisit(RoutesListObject routesListObject) {
        // Cleared first, so a photo from an earlier visit is never recorded against this one.
        photoNameVisit = "";
        // A setting of 1 makes the photo optional, with Yes and No. A setting of 2 offers only
        // Yes. Any other value goes straight to the QR step.
        if (new MobileConfigDAOImpl(getContext()).getVisitPhoto() == 1) {
            new MaterialDialog.Builder(getContext())
                    .title(activity.getTranslation(R.string.confirmation))
                    .content(activity.getTranslation(R.string.message_takephotovisit))
                    .positiveText(activity.getTranslation(R.string.yes))
                    .negativeText(activity.getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The file name is
                            // DISTID-SLSNO-CUSTNO-TRANSDATE-timestamp_FOTODEPAN.jpg. Slashes are
                            // stripped from CUSTNO and dashes from TRANSDATE. CUSTNO comes from
                            // App's customer model, loaded earlier by onVisitCustomer.
                            String photoNameV = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + DateTimeHelper.getDateTimeStamp() + "_FOTODEPAN.jpg";
                            File file = new File(App.getImageFolder() + photoNameV);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent dataIntent) {
                                    // The name is stored only after the camera reports success,
                                    // and onSetDataQr then saves it as FOTO_VISIT.
                                    photoNameVisit = photoNameV;
                                    onScanQR(routesListObject);
                                }

                                // A cancelled camera stops the chain: the QR step is skipped and
                                // the latch is left for onResume to clear.
                                @Override
                                public void onResultCancel(Intent dataIntent) {

                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Skipping the photo goes on to the QR step with no visit-photo name.
                            photoNameVisit = "";
                            onScanQR(routesListObject);
                        }
                    })
                    .show();
        } else if (new MobileConfigDAOImpl(getContext()).getVisitPhoto() == 2) {
            // The same photo step with no No button. Cancelling the camera again ends the chain.
            new MaterialDialog.Builder(getContext())
                    .title(activity.getTranslation(R.string.confirmation))
                    .content(activity.getTranslation(R.string.message_takephotovisit))
                    .positiveText(activity.getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String photoNameV = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + DateTimeHelper.getDateTimeStamp() + "_FOTODEPAN.jpg";
                            File file = new File(App.getImageFolder() + photoNameV);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent dataIntent) {
                                    photoNameVisit = photoNameV;
                                    onScanQR(routesListObject);
                                }

                                @Override
                                public void onResultCancel(Intent dataIntent) {

                                }
                            });
                        }
                    })
                    .show();
        } else {
            onScanQR(routesListObject);
        }
    }

    private void onScanQR(RoutesListObject routesListObject) {
        // The client name goes into both button labels. A customer with an FMapQR mapping gets a
        // scan label, and one without gets a register label.
        String clientName = new MobileConfigDAOImpl(getContext()).getClientName();
        String titlesuccessbtn = "";
        String titlefailbtn = "";
        if (new FMapQRDAOImpl(getContext()).isExistbycustno(routesListObject.getCUSTNO())) {
            titlefailbtn = activity.getTranslation(R.string.noqrclient, clientName);
            titlesuccessbtn = activity.getTranslation(R.string.scanqrclient, clientName);
        } else {
            titlefailbtn = activity.getTranslation(R.string.noqrclient, clientName);
            titlesuccessbtn = activity.getTranslation(R.string.registqrclient, clientName);
        }

        new MaterialDialog.Builder(getContext())
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.message_customerscanqr))
                .positiveText(titlesuccessbtn)
                .negativeText(titlefailbtn)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The positive button goes to the QR camera. scanQRDialog then decides
                        // whether the code checks in the customer or registers a new one.
                        scanQRDialog(routesListObject);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The negative button asks for a reason for not scanning. Only an OK
                        // result records the visit.
                        startActivityForResult(new Intent(getContext(), ReasonNotScanActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent dataIntent) {
                                // The same check-in as onVisitDialog, with fresh DAO instances:
                                // the customer becomes active if the route is not complete, and
                                // the card row is written only after updateStVisitIn succeeds.
                                if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                                    new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                                }
                                if (new FRuteDAOImpl(getContext()).updateStVisitIn(routesListObject.getCUSTNO())) {
                                    isCustomerSelected = true;
                                    final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                                    App.getCoordinate(new OnGetCoordinateListener() {
                                        @Override
                                        public void onLocation(Coordinate coordinate) {
                                            FCustcard1Model fCustcard1Model = new FCustcard1Model();
                                            fCustcard1Model.setCUSTNO(routesListObject.getCUSTNO());
                                            fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                            fCustcard1Model.setFLAG_PJP("N");
                                            fCustcard1Model.setSTATUS("M");
                                            fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                                            fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                                            fCustcard1Model.setFLAG_VISIT("Y");
                                            // A failed insert only closes the spinner.
                                            if (new FCustcard1DAOImpl(getContext()).insert(fCustcard1Model)) {
                                                //Menambahkan log GPS
                                                EskaHelper.onLogGPS(getContext(), routesListObject.getCUSTNO());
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
                            public void onResultCancel(Intent dataIntent) {
                                // Cancelling the reason screen resets the latch without recording
                                // anything.
                                isClickBottomSheet = false;
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * The QR photo name has no timestamp: "QR_" + DISTID-SLSNO-CUSTNO-TRANSDATE.jpg, with slashes
     * stripped from CUSTNO. The same customer on the same transaction date therefore always maps
     * to the same file path.
     */
    private void scanQRDialog(RoutesListObject routesListObject) {
        new MaterialDialog.Builder(getContext())
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.scanqrclient, "Acme"))
                .positiveText(activity.getTranslation(R.string.yes))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The fields are set before the camera starts so that onSetDataQr and
                        // QRDialogExisting can store photoName later.
                        photoName = "QR_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + routesListObject.getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
                        path = App.getImageFolder() + photoName;
                        File file = new File(path);
                        Intent intent = new Intent(getContext(), CameraQrActivity.class);
                        intent.putExtra("file", file);
                        // Passed as an intent extra. Its effect depends on CameraQrActivity.
                        intent.putExtra("isAccurateLoc", true);
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent dataIntent) {
                                try {
                                    // An empty result does nothing. A missing "result" extra makes
                                    // getStringExtra return null, and the equals call then throws
                                    // into the catch below.
                                    if (!dataIntent.getStringExtra("result").equals("")) {
                                        if (!new MobileConfigDAOImpl(getContext()).getQrReplaceValue().contentEquals("")) {
                                            // Newlines in the code are replaced with the
                                            // configured value, or removed if that value is empty.
                                            // With "-", "AB\nCD" becomes "AB-CD". Without it, it
                                            // becomes "ABCD".
                                            qrcode = dataIntent.getStringExtra("result").replace("\n", new MobileConfigDAOImpl(getContext()).getQrReplaceValue());
                                        } else {
                                            qrcode = dataIntent.getStringExtra("result").replace("\n", "");
                                        }

                                        String qrStartWith = new MobileConfigDAOImpl(getContext()).getQRStartWith();

                                        // String.startsWith returns true for an empty prefix, so
                                        // an empty QRStartWith accepts any code.
                                        if (qrcode.startsWith(qrStartWith)) {

                                            // A customer with a mapping must scan its own code.
                                            // read(custno, qrcode) returns a record with a
                                            // non-empty CUSTNO only for that pair. Any other code
                                            // shows a warning and does not check in.
                                            if (new FMapQRDAOImpl(getContext()).isExistbycustno(routesListObject.getCUSTNO())) {
                                                if (!new FMapQRDAOImpl(getContext()).read(routesListObject.getCUSTNO(), qrcode).getCUSTNO().contentEquals("")) {
                                                    QRDialogExisting(routesListObject);
                                                } else {
                                                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_qrwarning, "Acme Pass"), Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                // A customer with no mapping can register only a
                                                // code that appears neither in FMapQR nor in
                                                // FMapQRTrx, so one code cannot be linked to a
                                                // second customer.
                                                if (!new FMapQRDAOImpl(getContext()).isExist(qrcode) && !new FMapQRTrxDAOImpl(getContext()).isExist(qrcode)) {
                                                    onSetDataQr(dataIntent, routesListObject);
                                                } else {
                                                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_qralreadyuse), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            SkyToast.warning(getContext(), activity.getTranslation(R.string.message_qrnotmatch), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Any exception thrown while handling the result is logged and
                                    // shown as a short toast. The latch is not reset.
                                    Log.e("NonRouteFragment", "QR scan result", ex);
                                    SkyToast.warning(getContext(), "QR scan failed", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onResultCancel(Intent dataIntent) {
                                // Backing out of the camera resets the latch.
                                isClickBottomSheet = false;
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Records a QR check-in for a newly registered code: a FMapQRTrx row, then the same card row,
     * reports and navigation as the other check-ins. It reads qrcode, photoName and photoNameVisit
     * from the fields set earlier in the flow.
     */
    private void onSetDataQr(final Intent dataIntent, final RoutesListObject routesListObject) {
        final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(Coordinate coordinate) {
                // As in the direction action, a zero latitude or longitude means no fix. The
                // spinner closes, the latch resets and a warning is shown.
                if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                    // Starts at 0, so any exception in the try block leaves a deviation of 0 in
                    // the record.
                    double deviasi = 0;
                    FCustmstModel fCustmstModel = new FCustmstModel();
                    fCustmstModel = new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO());
                    try {
                        // latLngPhoto takes the location parcelable that CameraQrActivity returned
                        // under "coordinate".
                        latLngPhoto = dataIntent.getExtras().getParcelable("coordinate");
                        address = App.getGoogleadress();
                        if (!fCustmstModel.getLA().contentEquals("") && !fCustmstModel.getLG().contentEquals("")) {
                            // The deviation is the distance between the master LA/LG and the
                            // current fix, or 0 when the master has no coordinates. Double.valueOf
                            // throws on text that is not a number, and the catch then keeps 0.
                            deviasi = CoordinateHelper.distance(Double.valueOf(fCustmstModel.getLA()), Double.valueOf(fCustmstModel.getLG()), coordinate.getLatitude(), coordinate.getLongitude(), 0.0, 0.0);
                        } else {
                            deviasi = 0;
                        }
                    } catch (Exception ex) {

                    }
                    // FLAGNEW is "N" when FMapQR already holds this customer-and-code pair, and
                    // "Y" otherwise. The two records are identical apart from that flag.
                    if (new FMapQRDAOImpl(getContext()).isExist(routesListObject.getCUSTNO(), qrcode)) {
                        FMapQRTrxModel mapQRTrxModel = new FMapQRTrxModel();
                        mapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        mapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        mapQRTrxModel.setCUSTNO(routesListObject.getCUSTNO());
                        mapQRTrxModel.setCUSTNAME(routesListObject.getCUSTNAME());
                        mapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        mapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        mapQRTrxModel.setQRCODE(qrcode);
                        mapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        mapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        mapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        mapQRTrxModel.setFLAGNEW("N");
                        mapQRTrxModel.setGOOGLE_ADDRESS(address);
                        mapQRTrxModel.setFOTO(photoName);
                        // The visit-photo name set by onTakePhotoVisit, or empty if no photo was
                        // taken.
                        mapQRTrxModel.setFOTO_VISIT(photoNameVisit);
                        mapQRTrxModel.setMLA(fCustmstModel.getLA());
                        mapQRTrxModel.setMLG(fCustmstModel.getLG());
                        mapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(mapQRTrxModel);
                    } else {
                        FMapQRTrxModel mapQRTrxModel = new FMapQRTrxModel();
                        mapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        mapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        mapQRTrxModel.setCUSTNO(routesListObject.getCUSTNO());
                        mapQRTrxModel.setCUSTNAME(routesListObject.getCUSTNAME());
                        mapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        mapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        mapQRTrxModel.setQRCODE(qrcode);
                        mapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        mapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        mapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        mapQRTrxModel.setFLAGNEW("Y");
                        mapQRTrxModel.setGOOGLE_ADDRESS(address);
                        mapQRTrxModel.setFOTO(photoName);
                        mapQRTrxModel.setFOTO_VISIT(photoNameVisit);
                        mapQRTrxModel.setMLA(fCustmstModel.getLA());
                        mapQRTrxModel.setMLG(fCustmstModel.getLG());
                        mapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(mapQRTrxModel);
                    }

                    // The customer becomes active only while its route row is not complete.
                    if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                        new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                    }

                    // Unlike onVisitDialog, the card row below is written whether or not
                    // updateStVisitIn succeeds. Only isCustomerSelected depends on it.
                    if (new FRuteDAOImpl(getContext()).updateStVisitIn(routesListObject.getCUSTNO())) {
                        isCustomerSelected = true;
                    }

                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                    fCustcard1Model.setCUSTNO(routesListObject.getCUSTNO());
                    fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    fCustcard1Model.setFLAG_PJP("N");
                    fCustcard1Model.setSTATUS("M");
                    fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                    fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                    fCustcard1Model.setFLAG_VISIT("Y");

                    //Menambahkan log GPS
                    if (fCustcard1DAOImpl.insert(fCustcard1Model)) {
                        EskaHelper.onLogGPS(getContext(), routesListObject.getCUSTNO());
                        App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));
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
                                    // Here FLAGCUST "8" and "9" both open SurveyActivity and
                                    // ST_VISIT is not checked, unlike the routing in
                                    // onVisitCustomer.
                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8") || App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), SurveyActivity.class);
                                        intent.putExtra("fromTransaction", true);
                                        startActivity(intent);
                                    } else {
                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                    }
                                } else {
                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                }

                                // The success toast depends on FMapQR after the scan. If the
                                // customer has a mapping there, it shows the check-in text.
                                // Otherwise it shows the registration text, and only when a code
                                // was read.
                                if (!qrcode.contentEquals("") && new FMapQRDAOImpl(getContext()).isExistbycustno(routesListObject.getCUSTNO())) {
                                    SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccesscheckin, "Acme Pass ID", routesListObject.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                } else {
                                    if (!qrcode.contentEquals("")) {
                                        SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccess, "Acme Pass ID", routesListObject.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                    }
                                }

                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        // A failed card insert only closes the spinner. The QR transaction row
                        // inserted above stays.
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    isClickBottomSheet = false;
                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_location_not_detected), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Records a QR check-in for a customer whose mapped code matched. It follows onSetDataQr,
     * except that FOTO_VISIT is left empty and the camera's coordinate extra is not read.
     */
    private void QRDialogExisting(final RoutesListObject routesListObject) {
        final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(Coordinate coordinate) {
                if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                    // Every path sets the deviation: the computed distance, 0 when the master has
                    // no coordinates, or 0 when parsing throws.
                    double deviasi;
                    FCustmstModel fCustmstModel = new FCustmstModel();
                    fCustmstModel = new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO());
                    try {
                        address = App.getGoogleadress();
                        if (!fCustmstModel.getLA().contentEquals("") && !fCustmstModel.getLG().contentEquals("")) {
                            deviasi = CoordinateHelper.distance(Double.valueOf(fCustmstModel.getLA()), Double.valueOf(fCustmstModel.getLG()), coordinate.getLatitude(), coordinate.getLongitude(), 0.0, 0.0);
                        } else {
                            deviasi = 0;
                        }
                    } catch (Exception ex) {
                        deviasi = 0;
                    }


                    if (new FMapQRDAOImpl(getContext()).isExist(routesListObject.getCUSTNO(), qrcode)) {
                        FMapQRTrxModel mapQRTrxModel = new FMapQRTrxModel();
                        mapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        mapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        mapQRTrxModel.setCUSTNO(routesListObject.getCUSTNO());
                        mapQRTrxModel.setCUSTNAME(routesListObject.getCUSTNAME());
                        mapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        mapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        mapQRTrxModel.setQRCODE(qrcode);
                        mapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        mapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        mapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        mapQRTrxModel.setFLAGNEW("N");
                        mapQRTrxModel.setGOOGLE_ADDRESS(address);
                        mapQRTrxModel.setFOTO(photoName);
                        // The visit photo is not stored on this path, even if onTakePhotoVisit
                        // took one.
                        mapQRTrxModel.setFOTO_VISIT("");
                        mapQRTrxModel.setMLA(fCustmstModel.getLA());
                        mapQRTrxModel.setMLG(fCustmstModel.getLG());
                        mapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(mapQRTrxModel);
                    } else {
                        FMapQRTrxModel mapQRTrxModel = new FMapQRTrxModel();
                        mapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
                        mapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        mapQRTrxModel.setCUSTNO(routesListObject.getCUSTNO());
                        mapQRTrxModel.setCUSTNAME(routesListObject.getCUSTNAME());
                        mapQRTrxModel.setCUSTADD(fCustmstModel.getCUSTADD1());
                        mapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        mapQRTrxModel.setQRCODE(qrcode);
                        mapQRTrxModel.setLA(Double.toString(coordinate.getLatitude()));
                        mapQRTrxModel.setLG(Double.toString(coordinate.getLongitude()));
                        mapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
                        mapQRTrxModel.setFLAGNEW("Y");
                        mapQRTrxModel.setGOOGLE_ADDRESS(address);
                        mapQRTrxModel.setFOTO(photoName);
                        mapQRTrxModel.setFOTO_VISIT("");
                        mapQRTrxModel.setMLA(fCustmstModel.getLA());
                        mapQRTrxModel.setMLG(fCustmstModel.getLG());
                        mapQRTrxModel.setDEVIASI(deviasi);
                        new FMapQRTrxDAOImpl(getContext()).insert(mapQRTrxModel);
                    }

                    if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                        new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                    }

                    // As in onSetDataQr, isCustomerSelected depends on updateStVisitIn, but the
                    // card row below is written either way.
                    if (new FRuteDAOImpl(getContext()).updateStVisitIn(routesListObject.getCUSTNO())) {
                        isCustomerSelected = true;
                    }

                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                    fCustcard1Model.setCUSTNO(routesListObject.getCUSTNO());
                    fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    fCustcard1Model.setFLAG_PJP("N");
                    fCustcard1Model.setSTATUS("M");
                    fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                    fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                    fCustcard1Model.setFLAG_VISIT("Y");

                    //Menambahkan log GPS
                    if (fCustcard1DAOImpl.insert(fCustcard1Model)) {
                        EskaHelper.onLogGPS(getContext(), routesListObject.getCUSTNO());
                        App.setfCustcard1Model(fCustcard1DAOImpl.read(App.getfCustmstModel().getCUSTNO()));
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
                                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("8") || App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), SurveyActivity.class);
                                        intent.putExtra("fromTransaction", true);
                                        startActivity(intent);
                                    } else {
                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                    }
                                } else {
                                    startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                }

                                // After a successful check-in, this customer normally has a
                                // mapping, so the check-in toast is shown. The registration text
                                // is used only if that lookup finds none.
                                if (!qrcode.contentEquals("") && new FMapQRDAOImpl(getContext()).isExistbycustno(routesListObject.getCUSTNO())) {
                                    SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccesscheckin, "Acme Pass ID", routesListObject.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                } else {
                                    if (!qrcode.contentEquals("")) {
                                        SkyToast.success(getContext(), activity.getTranslation(R.string.message_qrsuccess, "Acme Pass ID", routesListObject.getCUSTNAME(), qrcode), Toast.LENGTH_LONG).show();
                                    }
                                }

                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                    }
                } else {
                    // No usable fix: the spinner closes, the latch resets so the user can try
                    // again, and a warning toast is shown.
                    progressDialog.dismiss();
                    isClickBottomSheet = false;
                    SkyToast.warning(getContext(), activity.getTranslation(R.string.message_location_not_detected), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Reads an NFC card. An empty result or a code that differs from NFC_CODE only shows a toast.
     * A match starts the visit through onVisitCustomer for the same customer. Cancelling
     * clears isClickBottomSheet.
     */
    private void onVisitNFC(RoutesListObject routesListObject) {
        startActivityForResult(new Intent(activity.getContext(), NFCActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent dataIntent) {
                // getStringExtra returns null when "result" is missing, which would throw here.
                // NFCActivity must therefore always return that extra with an OK result.
                if (!dataIntent.getStringExtra("result").contentEquals("")) {
                    if (routesListObject.getNFC_CODE().contentEquals(dataIntent.getStringExtra("result"))) {
                        onVisitCustomer(routesListObject);
                    } else {
                        SkyToast.warning(activity.getContext(), "Outlet card data doesn't match", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    SkyToast.warning(activity.getContext(), "Card data is empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResultCancel(Intent dataIntent) {
                isClickBottomSheet = false;
            }
        });
    }

    /**
     * Joins the date fragments into the tail of a SQL condition. Entries are quoted inline, not
     * bound as parameters. The first clause has no column name, so readNonRoutesList must put the
     * column before it. Two entries x and y give "LIKE '%x%' OR TTL LIKE '%y%' ". An empty list
     * gives "".
     */
    private String getTTLQuery() {
        String ttlQuery = "";
        int column = 0;
        for (String date : dates) {
            if (column == 0) {
                ttlQuery += "LIKE '%" + date + "%' ";
            } else {
                ttlQuery += "OR TTL LIKE '%" + date + "%' ";
            }
            column++;

        }

        return ttlQuery;
    }

    /**
     * Reloads the first page with the current filter and keyword.
     */
    public void onSearch() {
        onFillLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the latch on every resume re-enables the sheet actions after any screen the
        // visit flow opened.
        isClickBottomSheet = false;
        // The first resume after creation only sets isOnResume, because onCreateView has already
        // filled the list. Later resumes reload when isServe() is true.
        if (isOnResume && isServe()) {
            // With a sort mode other than "L", the list reloads at once. With "L", RouteHelper
            // first regenerates the route order by distance, and the reload and tap unlock wait
            // for its callback.
            if (!App.getRouteSortBy().contentEquals("L")) {
                onFillLayout();
                isCustomerSelected = false;
            } else {
                isClickBottomSheet = false;
                RouteHelper.onRouteGeneratorByDistance(getContext(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        onFillLayout();
                        isCustomerSelected = false;
                    }
                });
            }
        } else {
            // Also reached on later resumes when isServe() is false. The list is not refreshed
            // then, and isCustomerSelected stays as it was.
            isOnResume = true;
        }
    }

    @Override
    public void onClose() {

    }

    public void setStVisitEnum(StVisitEnum stVisitEnum) {
        this.stVisitEnum = stVisitEnum;
    }
}
