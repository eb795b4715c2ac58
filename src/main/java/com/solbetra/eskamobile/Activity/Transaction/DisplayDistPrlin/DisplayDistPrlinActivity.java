/*
 * Shows one customer's records from the FDistribusiPrlin tables in a paged list and lets the user
 * add, edit or delete them, take a photo for this menu, and move to the previous or next menu.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, and
 * onResume reloads the list each time the screen returns. The adapter shares
 * fDistribusiPrlinModels and redraws only after notifyDataSetChanged. The current customer, the
 * parameters and the record handed to the detail screen live in App. Both exits, the next card and
 * the left app-bar icon, go through onUpdatePhotoDialog and then onFinish, which writes the
 * customer's SALES_ORDER flag before leaving.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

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
import com.solbetra.eskamobile.Adapter.DisplayDistPrlinListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Model.FMenuModel;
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
 * Most members are protected, so a subclass can replace the menu code, the list wiring and the
 * add, edit and delete steps.
 */
public class DisplayDistPrlinActivity extends BaseActivity {

    // Menu code of this screen; the display screen (M123) gives its own.
    protected String menuCode = "M124";

    private long mLastClickTime;

    /**
     * This is the menu row for menuCode. PHOTO_VISIBLE and PHOTO_MANDATORY, each compared with
     * "Y", steer the photo flow, and KET is both the app-bar title and the label of the visit
     * report entry.
     */
    private FMenuModel fMenuModel;
    /**
     * This is the file name of this menu's photo inside App.getImageFolder(). Its presence on disk
     * decides whether the camera or the viewer opens.
     */
    private String photoNameMenu;

    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll, remove) and
     * never reassigned.
     */
    private ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels;
    private FDistribusiPrlinDAOImpl fDistribusiPrlinDAOImpl;
    private FDistribusiPrlinD1DAOImpl fDistribusiPrlinD1DAOImpl;
    private DisplayDistPrlinListAdapter displayDistPrlinListAdapter;

    /**
     * Set to false on the first accepted tap of the next card, so onUpdatePhotoDialog(true) starts
     * only once. It is set back to true in onInstance, and when the camera is cancelled after the
     * required-photo warning.
     */
    private boolean canNext;
    private LinearLayout linearEmptyOrder, linearNavigation;
    protected RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;
    private SkyTextView txtBack, txtEmpty, txtEmptyMsg, txtNext;
    private BottomSheetDialog bottomSheetDialog;
    private CardView cardBack, cardNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayprlin);

        // onInstance must run first, because onComponentController reads fMenuModel and
        // photoNameMenu and hands the adapter to the RecyclerView.
        onInstance();
        onComponent();
        onComponentController();
        // The views must already be bound by onComponent, since this shows either the list or the
        // empty panel.
        onFillLayout();

    }

    @Override
    public void onInstance() {

        canNext = true;
        mLastClickTime = 0;

        fDistribusiPrlinModels = new ArrayList<>();
        fDistribusiPrlinDAOImpl = new FDistribusiPrlinDAOImpl(getContext());
        fDistribusiPrlinD1DAOImpl = new FDistribusiPrlinD1DAOImpl(getContext());

        displayDistPrlinListAdapter = new DisplayDistPrlinListAdapter(getContext(), fDistribusiPrlinModels);

        // onComponentController reads PHOTO_VISIBLE from this result without a check, so the menu
        // row for menuCode has to exist.
        fMenuModel = new FMenuDAOImpl(getContext()).read(menuCode);
        // Slashes are stripped from the customer number and dashes from the transaction date, so
        // the name holds no path separator. Example: DISTID "D1", SLSNO "7" and CUSTNO "C/9" give
        // "D1-7-C9-<date digits>-M124.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                menuCode + ".jpg";

    }

    @Override
    public void onComponent() {

        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyOrder = findViewById(R.id.linearEmptyOrder);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        bottomSheet = findViewById(R.id.bottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);

    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read(menuCode).getKET());
        // The subtitle is the current customer's number and name, joined by a dash.
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_display));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptydisplayprlin));

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon leaves without moving on: onUpdatePhotoDialog(false) ends in onClose. It
        // is only made visible when the screen was opened with fromTransaction.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdd();
            }
        });

        // The camera icon appears only when the menu's PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If the photo exists, it opens in the viewer with delete allowed. If not, the
                // camera writes it to the same path.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {

                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {

                            // The disk is checked again after the viewer returns OK, because the
                            // viewer may have deleted the file. In that case the visit report
                            // entry is removed too, so the entry and the file stay in step.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());
                            }

                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // TAKE A PICTURE
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {

                            // The report entry is created only on an OK result. A cancelled camera
                            // leaves no entry.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());

                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });

                }

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(
                new VerticalLineDecorator(2));
        // The adapter, paging and row clicks are wired only after the layout manager and divider
        // are set.
        onListController();

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is a double-tap guard that uses a timestamp shared through App. A tap
                // within 2000 ms of the last recorded tap is dropped unless that tap was also
                // "back". Example: next at 1000 ms and back at 2500 ms means the back tap is
                // ignored, but back at 3500 ms goes through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if (!App.getMenuButton().contentEquals("back")) return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // The previous menu's class comes from MenuHelper. finish() takes this screen off
                // the stack.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();

            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is the same 2000 ms guard as the back card, keyed on "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if (!App.getMenuButton().contentEquals("next")) return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    canNext = false;

                    onUpdatePhotoDialog(true);

                }
            }
        });

        // The first menu has nowhere to go back to, so the back card is hidden. The birthday
        // pop-up runs only when the config's getHbdCust() is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {

            cardBack.setVisibility(View.GONE);

            // BIRTHDAY POP DIALOG IF YOU'RE FIRST MENU
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {

                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());

            }

        }

        // When opened from a transaction, the menu navigation bar is hidden and the left app-bar
        // icon becomes the way out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());

    }

    /**
     * Starts a new record from the app bar's right icon: the header is written at the current
     * location and the detail screen opens.
     */
    protected void onAdd() {
        // The document number is read before the location request. The record itself is built in
        // the callback, so it carries the coordinate and TIMEIN from when the location arrived.
        final String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        App.getCoordinateHelper().getCoordinate(getContext(), new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {

                FDistribusiPrlinModel fDistribusiPrlinModel = new FDistribusiPrlinModel();
                fDistribusiPrlinModel.setORDERNO(docno);
                fDistribusiPrlinModel.setSLSNO(App.getfParamModel().getSLSNO());
                fDistribusiPrlinModel.setORDERDATE(DateTimeHelper.getDateNow());
                fDistribusiPrlinModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fDistribusiPrlinModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                fDistribusiPrlinModel.setLA(Double.toString(coordinate.getLatitude()));
                fDistribusiPrlinModel.setLG(Double.toString(coordinate.getLongitude()));

                // When the DAO's existPrlin finds a record for this customer with an empty second
                // argument, that record is updated instead of a new one being inserted. If the
                // write fails, nothing happens and no screen opens.
                if (new FDistribusiPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), "")) {
                    if (new FDistribusiPrlinDAOImpl(getContext()).update(fDistribusiPrlinModel)) {

                        // The detail screen takes its record and menu code from App, so both are
                        // set before it starts.
                        App.setfDistribusiPrlinModel(fDistribusiPrlinModel);
                        App.setMenuCode(menuCode);

                        // To Display Prlin Detail
                        startActivity(new Intent(getContext(), DisplayDistPrlinDetailActivity.class));

                    }
                } else {

                    if (new FDistribusiPrlinDAOImpl(getContext()).insert(fDistribusiPrlinModel)) {

                        App.setfDistribusiPrlinModel(fDistribusiPrlinModel);
                        App.setMenuCode(menuCode);

                        // To Display Prlin Detail
                        startActivity(new Intent(getContext(), DisplayDistPrlinDetailActivity.class));

                    }
                }

            }
        });
    }

    /** Gives the list its adapter, its paging and the edit/delete sheet of a row. */
    protected void onListController() {
        recyclerView.setAdapter(displayDistPrlinListAdapter);

        displayDistPrlinListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The load is posted to run after the current RecyclerView pass instead of inside
                // the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        // The current size is the offset of the next page of 30. Example: with 60
                        // rows shown, rows from offset 60 are read. If none come back, the adapter
                        // is told there is no more data.
                        int previousIndex = fDistribusiPrlinModels.size();

                        fDistribusiPrlinModels.addAll(fDistribusiPrlinDAOImpl.readDisplayPrlinList(App.getfCustmstModel().getCUSTNO(), fDistribusiPrlinModels.size(), 30));

                        if (previousIndex < fDistribusiPrlinModels.size()) {
                            displayDistPrlinListAdapter.notifyDataSetChanged();
                        } else {
                            displayDistPrlinListAdapter.setMoreDataAvailable(false);
                        }

                    }
                });
            }
        });

        // The sheet gets the row's ORDERNO and its position in fDistribusiPrlinModels. onDelete
        // later removes the row by that position.
        displayDistPrlinListAdapter.setOnItemClickListener(new OnItemClickListener<FDistribusiPrlinModel>() {
            @Override
            public void onItemClick(View view, FDistribusiPrlinModel item, int position) {

                // Show edit / delete options
                showBottomSheetDialog(item.getORDERNO(), position);

            }
        });
    }

    @Override
    public void onFillLayout() {

        // The choice between the list and the empty panel comes from the DAO's existOrderToppingUp
        // for the customer, not from the number of rows loaded.
        if (onLoadList()) {
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /** Loads the first page of the list; tells whether the customer has records to list. */
    protected boolean onLoadList() {
        // The list is cleared first, so the offset passed below is 0 and the first 30 rows are
        // read. Setting more-data on again lets paging restart after each reload.
        displayDistPrlinListAdapter.setMoreDataAvailable(true);
        fDistribusiPrlinModels.clear();
        fDistribusiPrlinModels.addAll(fDistribusiPrlinDAOImpl.readDisplayPrlinList(App.getfCustmstModel().getCUSTNO(), fDistribusiPrlinModels.size(), 30));
        displayDistPrlinListAdapter.notifyDataSetChanged();
        displayDistPrlinListAdapter.setMoreDataAvailable(true);
        return fDistribusiPrlinDAOImpl.existOrderToppingUp(App.getfCustmstModel().getCUSTNO());
    }

    /**
     * Decides whether a photo is asked for before leaving, then always ends in onFinish, except
     * when the camera is cancelled after the required-photo warning. No question is asked when
     * PHOTO_VISIBLE is not "Y" or the photo already exists. The dialogs cannot be cancelled, so
     * the user has to pick a button. With PHOTO_MANDATORY "Y", cancelling the camera asks again
     * through recursion, and answering no shows a warning whose only button opens the camera.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {

            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {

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
                                startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {

                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());

                                        // The photo is now on disk and reported, so the screen can
                                        // leave.
                                        onFinish(nextMenu);

                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {

                                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                            // A required photo was not taken, so the same question
                                            // is shown again.
                                            onUpdatePhotoDialog(nextMenu);
                                        } else {
                                            onFinish(nextMenu);
                                        }

                                    }
                                });

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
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
                                                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                                                        @Override
                                                        public void onResultOk(Intent data) {

                                                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());

                                                            onFinish(nextMenu);

                                                        }

                                                        @Override
                                                        public void onResultCancel(Intent data) {
                                                            // The user stays on the screen, so the next card has
                                                            // to work again.
                                                            canNext = true;
                                                        }
                                                    });

                                                }
                                            })
                                            .show();

                                } else {

                                    onFinish(nextMenu);

                                }

                            }
                        })
                        .show();

            } else {
                onFinish(nextMenu);
            }
        } else {
            onFinish(nextMenu);
        }
    }

    /**
     * Runs on every exit path. The customer's SALES_ORDER flag is set to "Y" or "N" from
     * existOrder, then the next menu opens or the screen closes.
     */
    private void onFinish(boolean nextMenu) {

        if (existOrder()) {
            new FFlagInputDAOImpl(getContext()).updateSALES_ORDER(App.getfCustmstModel().getCUSTNO(), "Y");
        } else {
            new FFlagInputDAOImpl(getContext()).updateSALES_ORDER(App.getfCustmstModel().getCUSTNO(), "N");
        }

        if (nextMenu) {

            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
            finish();

        } else {

            onClose();

        }

    }

    /** Whether the customer has a record (sets the SALES_ORDER flag on leaving). */
    protected boolean existOrder() {
        // Each call builds a new DAO and asks the database directly, so records added or deleted
        // on the detail screen are counted.
        return new FDistribusiPrlinDAOImpl(getContext()).existOrder(App.getfCustmstModel().getCUSTNO());
    }

    public void onPause(View view) {
        // This uses the same shared 2000 ms timestamp as the cards but checks no button name, so
        // any tap within the window is dropped.
        if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
            return;
        }
        App.setmLastClickTime(SystemClock.elapsedRealtime());

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Opens the edit, delete and cancel sheet for one row. The layout's own bottom sheet is
     * collapsed first if it is expanded. bottomSheetDialog refers only to the sheet that is open
     * and is cleared when that sheet is dismissed.
     */
    protected void showBottomSheetDialog(final String orderNo, final int position) {

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.new_sheet_displayprlin, null);

        SkyTextView txtEdit = view.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = view.findViewById(R.id.txtDelete);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        view.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onEdit starts the detail screen before the sheet is dismissed.
                onEdit(orderNo);
                bottomSheetDialog.dismiss();

            }
        });

        view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.canvas_confirmation_delete, orderNo))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Deletion happens only on yes. It uses the position captured when
                                // the sheet was opened.
                                onDelete(orderNo, position);

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();

                // The sheet closes at once, and the confirmation dialog stays up on its own.
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.dismiss();

            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        // The sheet window is made translucent under the status bar.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The dismiss listener is set after show(). It runs on every way the sheet closes and
        // nulls the field.
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetDialog = null;
            }
        });

    }

    /** Opens the detail screen of the record with this ORDERNO. */
    protected void onEdit(String orderNo) {
        // The full record is read again by ORDERNO and handed to the detail screen through App.
        // Unlike onAdd, this does not set App's menu code.
        App.setfDistribusiPrlinModel(fDistribusiPrlinDAOImpl.read(orderNo));
        startActivity(new Intent(getContext(), DisplayDistPrlinDetailActivity.class));
    }

    /** Deletes the record with this ORDERNO and takes its row (at position) off the list. */
    protected void onDelete(String orderNo, int position) {
        // Detail rows for this ORDERNO are deleted before the header. Each one is deleted through
        // its own ORDERNO.
        for (FDistribusiPrlinD1Model fDistribusiPrlinD1Model : fDistribusiPrlinD1DAOImpl.readAll(orderNo)) {
            fDistribusiPrlinD1DAOImpl.delete(fDistribusiPrlinD1Model.getORDERNO());
        }
        fDistribusiPrlinDAOImpl.delete(orderNo);

        // The position must still match this record's index in the list, because the row is
        // removed by index and not by ORDERNO.
        fDistribusiPrlinModels.remove(position);
        displayDistPrlinListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list whenever the screen returns, for example from the detail screen, so
        // added, edited or deleted records show. It also runs right after onCreate.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // The slide-in-left and slide-out-right pair reverses the forward transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key events are consumed, so the hardware back key does
        // nothing here. The screen is left only through its own controls.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }

}
