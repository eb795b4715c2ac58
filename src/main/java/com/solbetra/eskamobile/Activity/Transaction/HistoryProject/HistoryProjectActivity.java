/*
 * Shows the current customer's project history as a list, paged 30 rows at a time from
 * FProjectHisDAOImpl, and handles an optional menu photo taken through CameraActivity. onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order, and each
 * step relies on fields set by the one before it. The adapter renders the same list object that
 * onFillLayout and the load-more callback fill. Leaving through the next button or the app bar's
 * left icon goes through onUpdatePhotoDialog, which may ask for or require a photo before onFinish
 * navigates. The back and next buttons share a two-second debounce kept in App, together with the
 * name of the last button pressed.
 */
package com.solbetra.eskamobile.Activity.Transaction.HistoryProject;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.HistoryProjectAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProjectHisDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FProjectHisModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class HistoryProjectActivity extends BaseActivity {

    private CardView cardBack, cardNext;
    private LinearLayout linearEmpty, linearNavigation;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;
    /**
     * fProjectHisModels is the list instance handed to the adapter, so it is only ever cleared or
     * appended to and never reassigned; fProjectHisSourceModels holds just the page most recently
     * read.
     */
    private ArrayList<FProjectHisModel> fProjectHisModels, fProjectHisSourceModels;
    private HistoryProjectAdapter historyProjectAdapter;
    private FProjectHisDAOImpl fProjectHisDAOImpl;
    private SkyTextView txtEmpty;
    private BottomSheetDialog bottomSheetDialog;
    private FMenuModel fMenuModel;
    /**
     * Built once in onInstance and used both to test whether the menu photo exists and as the
     * camera's target file name.
     */
    private String photoNameMenu;
    /**
     * Debounce timestamp used only by onPause(View); the back and next buttons use the shared one
     * in App instead.
     */
    private long mLastClickTime;
    /**
     * Stops repeated next taps from starting more than one photo prompt; it is set back to true
     * only when the camera is cancelled from the mandatory-photo warning.
     */
    private boolean canNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before onComponent, because every findViewById there looks in
        // this content view.
        setContentView(R.layout.new_activity_historyproj);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        fProjectHisDAOImpl = new FProjectHisDAOImpl(getContext());
        fProjectHisModels = new ArrayList<>();
        fProjectHisSourceModels = new ArrayList<>();
        // The adapter gets the very list that is filled later, so a change to that list only needs
        // a notifyDataSetChanged call to show.
        historyProjectAdapter = new HistoryProjectAdapter(getBaseActivity(), fProjectHisModels);

        // The "M126" menu row supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which drive all
        // photo handling below.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M126");
        // Example: DISTID "D1", SLSNO "S2" and CUSTNO "C/7" give "D1-S2-C7-", then TRANSDATE with
        // its hyphens removed, then "-M126.jpg". Slashes are stripped from the customer number so
        // it cannot add a path level.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-" + "M126" + ".jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearNavigation = findViewById(R.id.linearNavigation);
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws IllegalArgumentException if bottom_sheet is not a
        // CoordinatorLayout child with a bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.project_his));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_projecthistory));
        // The left icon leaves without moving to the next menu: onUpdatePhotoDialog(false) ends in
        // onFinish(false), which calls onClose.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdatePhotoDialog(false);
            }
        });
        // The photo icon appears only when PHOTO_VISIBLE is exactly "Y"; any other value,
        // including lower case, hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing photo opens the viewer with delete allowed. If the file is gone when
                // the viewer returns OK, the matching visit record is removed so the record and
                // the file stay in step.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent photoIntent = new Intent();
                    photoIntent.putExtra("path", App.getImageFolder());
                    photoIntent.putExtra("fileName", photoNameMenu);
                    photoIntent.putExtra("canDelete", true);
                    photoIntent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(photoIntent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M126", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    // The path is the folder string followed directly by the name, with no
                    // separator added here.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent photo = new Intent(getContext(), CameraActivity.class);
                    photo.putExtra("file", file);
                    startActivityForResult(photo, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            // A visit record is written only when the camera returns OK; a cancel
                            // leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M126", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(historyProjectAdapter);
        historyProjectAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the DAO read and the adapter update until after RecyclerView's
                // current pass, because the callback may fire while it is scrolling or laying out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start;
                        int perPage = 30;
                        // The next offset is the number of rows already loaded. Example: after the
                        // first 30 rows, this reads offset 30 with 30 rows; a page of 12 is
                        // appended, and the call after that reads offset 42, returns nothing and
                        // turns load-more off.
                        start = fProjectHisModels.size();
                        fProjectHisSourceModels = fProjectHisDAOImpl.readAByCustno(App.getfCustmstModel().getCUSTNO()
                                , start
                                , perPage);
                        if (fProjectHisSourceModels.isEmpty()) {
                            historyProjectAdapter.setMoreDataAvailable(false);
                        } else {
                            fProjectHisModels.addAll(fProjectHisSourceModels);
                            historyProjectAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        historyProjectAdapter.setOnItemClickListener(new OnItemClickListener<FProjectHisModel>() {
            @Override
            public void onItemClick(View view, final FProjectHisModel item, int position) {
                showBottomSheetDialog(item, position);
            }
        });
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Within 2000 ms of the last navigation tap, a tap passes only if the previous one
                // was also "back". Example: next at 0 ms and back at 1500 ms means back is
                // ignored; back at 2100 ms goes through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L) {
                    if (App.getMenuButton().contentEquals("back")) {
                    } else {
                        return;
                    }
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // This path goes straight to the previous menu screen and never runs the photo
                // prompt.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L) {
                    if (App.getMenuButton().contentEquals("next")) {
                    } else {
                        return;
                    }
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                // Once canNext is false, further next taps do nothing until the mandatory-photo
                // cancel path sets it back to true.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });
        // On the first menu there is nowhere to go back to, so back is hidden, and the birthday
        // popup is offered when getHbdCust() is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0)
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }
        // When opened from a transaction, the navigation bar is hidden and the left icon is the
        // on-screen way out, since onKeyDown also swallows the hardware back key.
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
        // Reloads from offset 0 and re-enables load-more, so an earlier empty page does not block
        // paging after a refill.
        fProjectHisModels.clear();
        historyProjectAdapter.setMoreDataAvailable(true);
        fProjectHisModels.addAll(fProjectHisDAOImpl.readAByCustno(App.getfCustmstModel().getCUSTNO(), 0, 30));
        historyProjectAdapter.notifyDataSetChanged();
        // The empty view is decided from the first page only; the load-more callback never shows
        // or hides it.
        if (fProjectHisModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View, so this is a click handler rather than the lifecycle onPause; taps within 2000
     * ms of the last accepted one are ignored.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Replaces the row at index what and then redraws the whole list; what must be within the
     * current list size, or ArrayList.set throws.
     */
    private void onRefreshItem(int what, FProjectHisModel item) {
        fProjectHisModels.set(what, item);
        historyProjectAdapter.notifyDataSetChanged();
    }

    /**
     * The prompt appears only when the photo is enabled and its file is missing; otherwise the
     * screen goes straight to onFinish. Yes opens the camera, and OK there writes the record
     * before navigating. No with a mandatory photo shows a warning whose only button opens the
     * camera again; with an optional photo it navigates at once.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent photo = new Intent(getContext(), CameraActivity.class);
                            photo.putExtra("file", file);
                            startActivityForResult(photo, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M126", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent intent) {
                                    // When the photo is mandatory, cancelling the camera shows the
                                    // prompt again, and this repeats until a photo is taken or No
                                    // is chosen.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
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
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent photo = new Intent(getContext(), CameraActivity.class);
                                                photo.putExtra("file", file);
                                                startActivityForResult(photo, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent intent) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M126", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent intent) {
                                                        // Cancelling here leaves the user on this screen, so
                                                        // canNext is reset; without it the next button would
                                                        // stay dead.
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
    }

    private void onFinish(boolean nextMenu) {
        // nextMenu true moves forward to the menu MenuHelper gives next; false only closes this
        // screen with the reverse slide.
        if (nextMenu) {
            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
            finish();
        } else {
            onClose();
        }
    }

    private void showBottomSheetDialog(final FProjectHisModel fProjectHisModel, int poItemNo) {
        // Collapses the layout's own bottom sheet so it does not stay open under the dialog.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Each tap inflates a fresh sheet view and builds a new dialog, so no listener state
        // carries over between items.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_historyproject, null);
        SkyTextView txtView = view.findViewById(R.id.txtView);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtCancel.setText(getTranslation(R.string.cancel));

        view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the full record again by customer number and project id and puts it in App
                // before the detail screen starts.
                App.setfProjectHisModel(fProjectHisDAOImpl.read(App.getfCustmstModel().getCUSTNO(), fProjectHisModel.getPROJECT_ID()));
                startActivity(new Intent(getContext(), HistoryProjectDetailActivity.class));
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The field is assigned before show because both click listeners dismiss through it. The
        // dismiss listener sets it back to null, so it refers to a dialog only while one is
        // showing.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onClose() {
        finish();
        // Slide-in-left with slide-out-right gives the backward transition, the reverse of
        // startActivityWithTransition.
        overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed and do nothing. Every other key
        // returns false without calling super, so Activity's default key handling is skipped for
        // them as well.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
