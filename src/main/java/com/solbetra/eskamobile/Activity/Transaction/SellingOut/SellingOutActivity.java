/*
 * Lists the selling-out records stored for the current customer. From the list the user can start
 * a new record, view, edit or delete an existing one, and optionally take a menu photo before
 * leaving. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that
 * order, and onResume reloads the list, so the rows are re-read whenever the screen comes back to
 * the front. Customer, parameter and current-record models are shared through static App getters
 * and setters. Leaving through Next or the left app-bar icon goes through onUpdatePhotoDialog,
 * which can end in onFinish to record the activity flag and then move to the next menu or close.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingOut;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SellingOutListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.SellingOutListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Menu settings are read under the code "M23", and the record list is paged in groups of 30 rows
 * from fSellOutHDAOImpl as the user scrolls.
 */
public class SellingOutActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    private LinearLayout linearEmptyOrder , linearNavigation;
    private CardView cardBack, cardNext;
    private RecyclerView recyclerView;
    private SellingOutListAdapter sellingOutListAdapter;
    /**
     * Rows currently shown. The list is handed to the adapter at construction and afterwards only
     * changed in place with clear and addAll, followed by notifyDataChanged, so it keeps one
     * identity for the activity's lifetime.
     */
    private ArrayList<SellingOutListObject> sellingOutListObjects;
    /**
     * Holds only the latest page returned by readSellingOutList; it is reassigned on each read and
     * its rows are appended to sellingOutListObjects.
     */
    private ArrayList<SellingOutListObject> sellingOutListSourceObjects;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FSellOutHDAOImpl fSellOutHDAOImpl;
    private FSellOutD1DAOImpl fSellOutD1DAOImpl;
    /**
     * Keeps Next from starting a second finish flow. It is set false when Next begins
     * onUpdatePhotoDialog and set back to true in two places where the screen stays open: when
     * onFinish finds a mandatory record missing, and when the camera opened from the
     * mandatory-photo warning is cancelled.
     */
    private boolean canNext;
    private View bottomSheet;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private FMenuModel fMenuModel;
    /**
     * File name of this menu's photo, built once in onInstance; both the app-bar photo icon and
     * onUpdatePhotoDialog look for it in App.getImageFolder().
     */
    private String photoNameMenu;
    /**
     * Debounce timestamp used only by onPause(View); the navigation cards use the click time kept
     * on App instead.
     */
    private long mLastClickTime ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellingout);

        // The order matters: onInstance creates the adapter and DAOs that onComponentController
        // wires up, onComponent must find the views before they are configured, and onFillLayout
        // needs both the adapter and the empty-state views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    //============================================================================================================
    //  COMPONENT - COMPONENT - COMPONENT - COMPONENT - COMPONENT - COMPONENT - COMPONENT - COMPONENT - COMPONENT
    //============================================================================================================
    @Override
    public void onInstance() {
        // Next starts enabled, and a zero timestamp means the first onPause(View) call is compared
        // against device boot time rather than a previous tap.
        canNext = true;
        mLastClickTime = 0;
        sellingOutListObjects = new ArrayList<>();
        sellingOutListSourceObjects = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fSellOutD1DAOImpl = new FSellOutD1DAOImpl(getContext());
        fSellOutHDAOImpl = new FSellOutHDAOImpl(getContext());
        sellingOutListAdapter = new SellingOutListAdapter(getContext(), sellingOutListObjects);
        // Menu row for code "M23"; its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive the
        // photo icon, the photo prompt and the visit entries created for the photo.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M23");
        // Joins DISTID, SLSNO, the customer number with slashes removed and TRANSDATE with hyphens
        // removed, separated by hyphens, and ends with "-M23.jpg". For example, DISTID "D1", SLSNO
        // "S5" and CUSTNO "C/7" give "D1-S5-C7-", then the date digits, then "-M23.jpg". Removing
        // the slashes keeps the customer number from adding a directory level to the path.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + "M23.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearEmptyOrder = (LinearLayout) findViewById(R.id.linearEmptyOrder);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        bottomSheet = findViewById(R.id.bottomSheet);
        // The behavior is attached to the layout's bottomSheet view; the row actions use a
        // separate BottomSheetDialog built in showBottomSheetDialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        txtBack = (SkyTextView) findViewById(R.id.txtBack);
        txtNext = (SkyTextView) findViewById(R.id.txtNext);

    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.selling_out));
        // Subtitle shows the customer number and name joined with a hyphen.
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_sellingout));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptysellingout));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left icon leaves with nextMenu false, so after the photo check onFinish
                // closes this screen instead of moving to the next menu.
                onUpdatePhotoDialog(false);
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the form config marks SELLINGOUT_AUTOGENERATE visible, manual creation is
                // blocked and only an informational dialog is shown; the same setting hides Edit
                // and Delete in the row sheet.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.information))
                            .content(getTranslation(R.string.message_autosellout))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                } else {
                    try {
                        // One document number serves as the card DOCNO and later as the
                        // selling-out ORDERNO, which is how edit and delete find both records from
                        // a list row's ORDERNO.
                        final String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
                        FCustcardModel custcardModel = new FCustcardModel();
                        custcardModel.setDOCNO(docno);
                        custcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                        // CDATE takes the working transaction date from the parameters, while
                        // ORDERDATE below takes the device's current date, so the two can differ.
                        custcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                        custcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                        custcardModel.setSTATUSSLM("");
                        custcardModel.setSTATUS("M");
                        custcardModel.setFLAG("1");

                        // The selling-out record is built only after the card row is inserted; if
                        // the insert returns false nothing more happens and no message is shown.
                        if (fCustcardDAOImpl.insert(custcardModel)) {
                            App.setfCustcardModel(custcardModel);
                            // The coordinate arrives through a listener, so the record is created
                            // only once a location is delivered, and it stores the latitude and
                            // longitude as strings.
                            App.getCoordinate(new OnGetCoordinateListener() {
                                @Override
                                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                    FSellOutHModel fSellOutHModel = new FSellOutHModel();
                                    fSellOutHModel.setORDERNO(docno);
                                    fSellOutHModel.setSLSNO(App.getfParamModel().getSLSNO());
                                    fSellOutHModel.setORDERDATE(DateTimeHelper.getDateNow());
                                    fSellOutHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                    fSellOutHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                                    fSellOutHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                                    fSellOutHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                                    fSellOutHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                                    fSellOutHModel.setCTERM(App.getfCustmstModel().getCTERM());
                                    fSellOutHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                    fSellOutHModel.setLA(Double.toString(coordinate.getLatitude()));
                                    fSellOutHModel.setLG(Double.toString(coordinate.getLongitude()));
                                    fSellOutHModel.setFLAG_KIRIM("A");
                                    if (fSellOutHDAOImpl.insert(fSellOutHModel)) {
                                        App.setfSellOutHModel(fSellOutHModel);
                                        // Both screens are started one after the other, only when
                                        // the insert succeeded. The product list, started second,
                                        // ends up on top, and leaving it returns to the checkout
                                        // screen.
                                        startActivity(new Intent(getContext(), SellingOutCheckoutActivity.class));
                                        startActivity(new Intent(getContext(), SellingOutProdListActivity.class));
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // An exception thrown while reading the document number or inserting the
                        // card is shown as its raw toString text in a warning dialog.
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.warning))
                                .content(e.toString())
                                .positiveText(getTranslation(R.string.ok))
                                .show();
                    }
                }
            }
        });

        // The extra app-bar icon, which opens the photo viewer or the camera, appears only when
        // the menu's PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a photo is already saved, the icon opens the viewer with deletion allowed;
                // otherwise it opens the camera to take one.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // An OK result from the viewer does not by itself mean the photo was
                            // deleted. The file is checked again, and the "M23" visit entry is
                            // removed only if the photo is actually gone.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M23", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The folder string is joined straight to the file name, so it is expected to
                    // end with a path separator.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A confirmed capture is recorded as a visit entry under "M23" with
                            // the menu's KET; a cancelled capture records nothing.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M23", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Rows are laid out in a vertical list, and paging is driven by the adapter's load-more
        // callback below.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(sellingOutListAdapter);
        sellingOutListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read runs in a Runnable posted to the RecyclerView, so it happens on a later
                // pass of the main thread rather than inside the load-more callback itself.
                recyclerView.post(new Runnable() {
                    public void run() {
                        // The number of rows already shown is the start index for the next page of
                        // 30; for example, after two loads of 30 rows the next read starts at 60.
                        int index = sellingOutListObjects.size();
                        sellingOutListSourceObjects = fSellOutHDAOImpl.readSellingOutList(App.getfCustmstModel().getCUSTNO(), index, 30);

                        if (sellingOutListSourceObjects.size() > 0) {
                            sellingOutListObjects.addAll(sellingOutListSourceObjects);
                            sellingOutListAdapter.notifyDataChanged();
                        } else {
                            // An empty page marks the adapter as having no more data; onFillLayout
                            // sets this back to true when the list is reloaded.
                            sellingOutListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        sellingOutListAdapter.setOnItemClickListener(new OnItemClickListener<SellingOutListObject>() {
            @Override
            public void onItemClick(View view, final SellingOutListObject sellingOutListObject, int position) {
                // Tapping a row opens the View, Edit, Delete and Cancel sheet for that row.
                showBottomSheetDialog(sellingOutListObject);
            }
        });
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap is ignored only when it comes within 2000 ms of the last recorded
                // navigation tap and the last recorded button was not "back". The time and the
                // button name are kept in App's static state rather than on this activity.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Back moves to the previous menu without the photo check or onFinish, so it
                // records no activity flag.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 2000 ms rule as Back, keyed to "next" instead.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext keeps a second Next tap from stacking another photo dialog or finish
                // flow while one is in progress.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });
        // On the first menu there is no earlier screen to return to, so Back is hidden. Here the
        // birthday pop-up is shown only when getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }
        // When the screen is opened with the fromTransaction extra, the menu navigation row is
        // hidden. The left app-bar icon is then the way out, and it closes the screen rather than
        // advancing.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Reloading restarts paging: more data is re-enabled, the shown rows are cleared in place
        // and the first 30 rows are read from index 0.
        sellingOutListAdapter.setMoreDataAvailable(true);
        sellingOutListObjects.clear();
        sellingOutListSourceObjects = fSellOutHDAOImpl.readSellingOutList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        sellingOutListObjects.addAll(sellingOutListSourceObjects);
        sellingOutListAdapter.notifyDataChanged();

        // The empty-state panel and the list are toggled as a pair, so exactly one of them is
        // visible.
        if (sellingOutListObjects.size() > 0) {
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Records through updateACTIVITY_SELLOUT whether selling-out was done for the customer. It
     * then moves to the next menu when nextMenu is true, or closes the screen when it is false.
     */
    private void onFinish(boolean nextMenu)
    {
        // For a mandatory "M23" menu the user can leave only when fSellOutHDAOImpl.exist returns
        // true for the customer. Otherwise the flag is set to "N", Next is re-enabled and a
        // warning is shown while the screen stays open.
        if (MenuHelper.isMandatory("M23"))
        {
            if (fSellOutHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLOUT(App.getfCustmstModel().getCUSTNO(), "Y");
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLOUT(App.getfCustmstModel().getCUSTNO(), "N");
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatorysellingout))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        } else
        {
            // When the menu is not mandatory, the flag still mirrors whether a record exists, but
            // the user always leaves.
            if (new FSellOutHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLOUT(App.getfCustmstModel().getCUSTNO(), "Y");
            }else{
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLOUT(App.getfCustmstModel().getCUSTNO(), "N");
            }

            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Takes a View, so it is a separate method from the lifecycle onPause(). Calls within 2000 ms
     * of the previous accepted call are ignored before VisitHelper.onValidatePause runs.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    private void showBottomSheetDialog(final SellingOutListObject sellingOutListObject)
    {
        // A fresh sheet is built for each row tap, and every action captures this row's object, so
        // it acts on the tapped ORDERNO.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_sellingout, null);

        SkyTextView txtView = (SkyTextView) view.findViewById(R.id.txtView);
        SkyTextView txtEdit = (SkyTextView) view.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = (SkyTextView) view.findViewById(R.id.txtDelete);
        SkyTextView txtCancel = (SkyTextView) view.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        // Under SELLINGOUT_AUTOGENERATE only View and Cancel remain, matching the blocked creation
        // behind the app-bar right icon.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
            view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            view.findViewById(R.id.linearDelete).setVisibility(View.GONE);
        }

        view.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit reloads the card and the selling-out record by ORDERNO into App before the
                // checkout screen opens; these are the same shared models that creation sets.
                App.setfCustcardModel(fCustcardDAOImpl.read(sellingOutListObject.getORDERNO()));
                App.setfSellOutHModel(fSellOutHDAOImpl.read(sellingOutListObject.getORDERNO()));
                startActivity(new Intent(getContext(), SellingOutCheckoutActivity.class));
                bottomSheetDialog.dismiss();
            }
        });
        // Delete asks for confirmation first. The sheet is dismissed right after the dialog is
        // shown, and the dialog's callbacks rely only on the captured row object.
        view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteorderno, sellingOutListObject.getORDERNO()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Deletion removes the card, then the D1 rows, then the
                                // selling-out record, each step only if the one before returned
                                // true. A failure stops the chain and leaves the shown list
                                // unchanged.
                                if (fCustcardDAOImpl.delete(sellingOutListObject.getORDERNO())) {
                                    if (fSellOutD1DAOImpl.delete(sellingOutListObject.getORDERNO())) {
                                        fSellOutHDAOImpl.delete(sellingOutListObject.getORDERNO());
                                        RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                                        // After removal, the customer's latest visit entry is
                                        // passed to updateFlagActivity and the list is reloaded
                                        // from index 0.
                                        RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAOImpl.readLast(App.getfCustmstModel().getCUSTNO());
                                        rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);
                                        onFillLayout();
                                    }
                                }
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).show();
                bottomSheetDialog.dismiss();
            }
        });
        // View loads only the selling-out record by ORDERNO into App and leaves the card model as
        // it was.
        view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfSellOutHModel(fSellOutHDAOImpl.read(sellingOutListObject.getORDERNO()));
                startActivity(new Intent(getContext(), SellingOutViewActivity.class));
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is created after the listeners are set but before show; the listeners call
        // bottomSheetDialog.dismiss() later, when the field holds this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the field on dismiss drops the reference until the next row tap creates a new
        // sheet.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Decides whether a menu photo must be taken before onFinish runs. When PHOTO_VISIBLE is "Y"
     * and the photo file is missing, the user is asked. Yes opens the camera: a capture records
     * the visit entry and finishes, while a cancel asks again if PHOTO_MANDATORY is "Y" and
     * otherwise finishes. No finishes unless the photo is mandatory, in which case a warning
     * offers only the camera.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                // The dialog cannot be cancelled, so the user must answer Yes or No.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_wanttakephoto))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                File file = new File(App.getImageFolder() + photoNameMenu);

                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                intent.putExtra("file", file);
                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M23", fMenuModel.getKET());
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        // When the photo is mandatory, a cancelled camera restarts
                                        // this method, bringing the question back with the same
                                        // nextMenu.
                                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                            onUpdatePhotoDialog(nextMenu);
                                        } else {
                                            onFinish(nextMenu);
                                        }
                                    }
                                });
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                            new MaterialDialog.Builder(getContext())
                                    .cancelable(false)
                                    .title(getTranslation(R.string.warning))
                                    .content(getTranslation(R.string.message_picturerequired))
                                    .positiveText(getTranslation(R.string.yes))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            File file = new File(App.getImageFolder() + photoNameMenu);

                                            Intent intent = new Intent(getContext(), CameraActivity.class);
                                            intent.putExtra("file", file);
                                            startActivityForResult(intent, new OnActivityResult() {
                                                @Override
                                                public void onResultOk(Intent data) {
                                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M23", fMenuModel.getKET());
                                                    onFinish(nextMenu);
                                                }

                                                @Override
                                                public void onResultCancel(Intent data) {
                                                    // Cancelling the camera opened from the mandatory
                                                    // warning leaves the screen open with no dialog, so
                                                    // Next is re-enabled for another try.
                                                    canNext = true;
                                                }
                                            });
                                        }
                                    }).show();
                        } else {
                            onFinish(nextMenu);
                        }
                    }
                }).show();
            } else {
                // An existing photo, or a menu with the photo hidden, goes straight to onFinish.
                onFinish(nextMenu);
            }
        } else {
            onFinish(nextMenu);
        }
    }

    @Override
    public void onClose() {
        finish();
        // The transition is applied right after finish, so closing uses the slide-in-left and
        // slide-out-right animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so on first start the list is loaded twice;
        // afterwards this refreshes it when returning from the checkout, view or camera screens.
        onFillLayout();
    }

    /**
     * Camera, call, Back and Home key presses are consumed by returning true, so the hardware Back
     * key does nothing here and the screen is left only through its own controls. Every other key
     * returns false without calling the superclass.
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
