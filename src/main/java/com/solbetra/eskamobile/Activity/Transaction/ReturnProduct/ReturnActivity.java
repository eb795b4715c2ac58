/*
 * Lists the return headers recorded for the current customer on the current transaction date, and
 * lets the user add, view, edit, receive or delete them. Leaving the screen is gated by an
 * optional menu photo and by the menu's mandatory-return rule. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, since each step uses fields
 * the previous one set, and onResume reloads the list again. The list is paged: onFillLayout reads
 * the first page with 0 and 30, and the adapter's load-more callback appends further pages
 * starting from the current list size. Back, next and the app bar left icon all go through
 * onUpdatePhotoDialog and then onFinish, which decides between the next menu, closing, or staying
 * on this screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.solbetra.eskamobile.Adapter.ReturnProductListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturPhotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ReturnProductHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ReturnActivity extends BaseActivity {

    private CardView cardBack;
    private CardView cardNext;
    private LinearLayout linearEmptyOrder;
    private LinearLayout linearNavigation;
    private RecyclerView recyclerView;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;

    /**
     * fReturHSourceModels holds only the last page returned by readAll. fReturHModels is the list
     * passed to the adapter at construction; the code changes it in place with clear, addAll,
     * remove and set, and then notifies the adapter.
     */
    private ArrayList<FReturHModel> fReturHSourceModels;
    private ArrayList<FReturHModel> fReturHModels;

    private FReturHDAOImpl fReturHDAOImpl;
    private FReturDDAOImpl fReturDDAOImpl;

    private ReturnProductListAdapter returnProductListAdapter;
    private SkyAppBar skyAppBar;
    private FMenuModel fMenuModel;
    /**
     * Name of the menu photo file inside App.getImageFolder(). It is built once in onInstance and
     * used by the photo icon, onUpdatePhotoDialog and the visit-record helpers.
     */
    private String photoNameMenu;
    /**
     * Gate for the next button so a second accepted tap cannot start another photo/finish flow
     * while one is still open. It is set to true again where the flow ends without leaving: return
     * missing in onFinish, or the camera cancelled after the picture-required warning.
     */
    private boolean canNext;
    private long mLastClickTime;

    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtBack;
    private SkyTextView txtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before onComponent, because every findViewById call there needs
        // the inflated views.
        setContentView(R.layout.new_activity_return);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Starts true so the first accepted tap on next runs the photo/finish flow.
        canNext = true;
        mLastClickTime = 0;
        fReturHDAOImpl = new FReturHDAOImpl(getContext());
        fReturDDAOImpl = new FReturDDAOImpl(getContext());
        fReturHModels = new ArrayList<>();
        fReturHSourceModels = new ArrayList<>();
        returnProductListAdapter = new ReturnProductListAdapter(getBaseActivity(), fReturHModels);
        // Supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET for menu "M6". onComponentController
        // reads getPHOTO_VISIBLE from this result without a null check, so the record must exist.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M6");
        // Slashes are stripped from the customer number so the name adds no path separator when
        // joined to the image folder; dashes are stripped from the transaction date. For example
        // DISTID "D01", SLSNO "S07", CUSTNO "C/12" and TRANSDATE "1-2-3" give
        // "D01-S07-C12-123-M6.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-M6.jpg";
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
        // Behavior of the bottom sheet view inside this layout; showBottomSheetDialog collapses it
        // when expanded before opening the separate BottomSheetDialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.rreturn));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_return));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyreturn));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon runs the same photo check as next but with nextMenu false, so a successful
        // exit ends in onClose instead of opening the next menu.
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

        // The photo icon is shown only when PHOTO_VISIBLE is exactly "Y"; any other value,
        // including lowercase, hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y"))
            skyAppBar.setVisibliltyAdditionalIcon(true);
        else
            skyAppBar.setVisibliltyAdditionalIcon(false);

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon toggles on whether the photo file already exists: an existing photo
                // opens the viewer, and a missing one opens the camera targeting mFile.
                File mFile = new File(App.getImageFolder() + photoNameMenu);

                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent viewer = new Intent();
                    viewer.putExtra("path", App.getImageFolder());
                    viewer.putExtra("fileName", photoNameMenu);
                    viewer.putExtra("canDelete", true);
                    viewer.setClass(getContext(), PhotoViewerActivity.class);
                    // The viewer is allowed to delete the file. On OK the file is checked again,
                    // and if it is gone the matching visit entry for "M6" is removed with
                    // deleteRptVisitAnA.
                    startActivityForResult(viewer, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M6", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent mIntent = new Intent(getContext(), CameraActivity.class);
                    mIntent.putExtra("file", mFile);
                    // After the camera returns OK, createRptVisitAnA records the photo name under
                    // menu "M6" with the menu's KET; cancelling records nothing.
                    startActivityForResult(mIntent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M6", fMenuModel.getKET());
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
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(returnProductListAdapter);
        returnProductListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // post defers the read and the adapter update to a later message on the UI thread,
                // instead of running them inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // start is the number of rows already loaded and end is fixed at 30, the
                        // same pair that onFillLayout passes as 0 and 30. After one full first
                        // page the next call passes start 30.
                        int start = fReturHModels.size();
                        int end = 30;
                        fReturHSourceModels = fReturHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), start, end);

                        // A non-empty page is appended and the adapter notified. An empty page
                        // switches load-more off until onFillLayout turns it on again.
                        if (fReturHSourceModels.size() > 0) {
                            fReturHModels.addAll(fReturHSourceModels);
                            returnProductListAdapter.notifyDataChanged();
                        } else {
                            returnProductListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        returnProductListAdapter.setOnItemClickListener(new OnItemClickListener<FReturHModel>() {
            @Override
            public void onItemClick(View view, FReturHModel fReturHModel, int position) {
                // Rows whose STATUS_APPR is "R" open no sheet at all, so showBottomSheetDialog
                // never receives such a header from here.
                if (!fReturHModel.getSTATUS_APPR().contentEquals("R"))
                    showBottomSheetDialog(fReturHModel, position);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce on the click time shared through App. A tap within 2000 ms of the last
                // recorded tap is ignored unless the last button was also "back". For example,
                // next recorded at 10000 ms and back at 11500 ms gives 1500 < 2000 with button
                // "next", so back is ignored; a second back at 11500 after back at 10000 passes.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("back"))
                    return;

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Opens whatever class MenuHelper.onPrevMenu returns with the reverse animation,
                // then finishes this screen.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same debounce as back, but repeat taps are let through only when the last
                // recorded button was "next".
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("next"))
                    return;

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                // canNext is cleared before the dialog flow starts, so further accepted taps do
                // nothing until a path in the flow sets it back to true.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // When this screen is the first menu, back is hidden. The birthday popup is shown when
        // getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0)
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }
        // When opened with the "fromTransaction" extra, the bottom navigation is hidden and the
        // app bar left icon is shown for exiting. Otherwise the left icon is hidden and the
        // back/next cards remain.
        if(getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Load-more is re-enabled and the list cleared before the first page is read, so a reload
        // after add, edit or delete starts again from 0.
        returnProductListAdapter.setMoreDataAvailable(true);
        fReturHModels.clear();
        fReturHSourceModels = fReturHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), 0, 30);
        fReturHModels.addAll(fReturHSourceModels);
        returnProductListAdapter.notifyDataChanged();
        // The empty view is chosen by a separate exist query for this customer and transaction
        // date, not by the size of the page just read.
        if (fReturHDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the menu photo only when PHOTO_VISIBLE is "Y" and the file is missing; otherwise it
     * goes straight to onFinish. nextMenu is passed through every branch so the final onFinish
     * knows whether to move forward or close.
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
                        // Yes opens the camera. OK records the visit photo and finishes. Cancel
                        // re-asks by calling this method again when the photo is mandatory, and
                        // otherwise finishes without a photo.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File mFile = new File(App.getImageFolder() + photoNameMenu);
                            Intent mIntent = new Intent(getContext(), CameraActivity.class);
                            mIntent.putExtra("file", mFile);
                            startActivityForResult(mIntent, new BaseActivity.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M6", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y"))
                                        onUpdatePhotoDialog(nextMenu);
                                    else
                                        onFinish(nextMenu);
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // No with a mandatory photo shows a non-cancelable warning whose only
                            // button opens the camera. No without a mandatory photo finishes at
                            // once.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                File mFile = new File(App.getImageFolder() + photoNameMenu);
                                                Intent mIntent = new Intent(getContext(), CameraActivity.class);
                                                mIntent.putExtra("file", mFile);
                                                startActivityForResult(mIntent, new BaseActivity.OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M6", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling the camera after the warning stays on
                                                        // this screen, and canNext is restored so next can
                                                        // start the flow again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else onFinish(nextMenu);
                        }
                    })
                    .show();
        } else onFinish(nextMenu);
    }

    /**
     * When isMandatory("M6") is true, leaving requires at least one return header for this
     * customer and date; without one, canNext is reset and a warning is shown. When it is false,
     * the RETURN flag is set to "Y" or "N" from that same existence check, and then the screen
     * leaves.
     */
    private void onFinish(boolean nextMenu) {
        if (MenuHelper.isMandatory("M6")) {
            if (new FReturHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE())) {
                if (nextMenu) {
                    // The next menu class comes from MenuHelper.onNextMenu, and this screen
                    // finishes after starting it.
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else onClose();
            } else {
                // Re-enabled before the warning so the user can add a return and tap next again.
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_returnismandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        } else {
            if (new FReturHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE())) {
                // The flag records whether any return header exists for this customer on this
                // date.
                new FFlagInputDAOImpl(getContext()).updateRETURN(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateRETURN(App.getfCustmstModel().getCUSTNO(), "N");
            }

            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else onClose();
        }
    }

    /**
     * An empty "returno" with isEdit true opens ReturnAddActivity for a new header. The list is
     * reloaded on both OK and cancel, so rows saved before a cancel still appear.
     */
    private void onAdd() {
        Intent mIntent = new Intent(getContext(), ReturnAddActivity.class);
        mIntent.putExtra("returno", "");
        mIntent.putExtra("isEdit", true);
        startActivityWithTransitionForResult(mIntent, new BaseActivity.OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                onFillLayout();
            }

            @Override
            public void onResultCancel(Intent data) {
                onFillLayout();
            }
        });
    }

    /**
     * This method takes a View, so it is an overload and not the lifecycle onPause. It uses the
     * shared 2000 ms debounce without the same-button exception that back and next have, then
     * hands off to VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000)
            return;

        App.setmLastClickTime(SystemClock.elapsedRealtime());
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Builds a fresh sheet for each tap, and the options shown depend on KIRIM, STATUS_APPR and
     * the salesman type SLSTP. For example, with KIRIM other than "K" or "P": STATUS_APPR "S"
     * shows view, edit and delete; "A" with SLSTP "C" shows view, edit, delete and receive; "Y"
     * shows only view.
     */
    private void showBottomSheetDialog(final FReturHModel fReturHModel, final int position) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        View view = getLayoutInflater().inflate(R.layout.new_sheet_return, null);

        SkyTextView txtView = view.findViewById(R.id.txtView);
        SkyTextView txtEdit = view.findViewById(R.id.txtEdit);
        SkyTextView txtReceive = view.findViewById(R.id.txtReceive);
        SkyTextView txtDelete = view.findViewById(R.id.txtDelete);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);
        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtReceive.setText(getTranslation(R.string.receive));
        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        // With KIRIM "K" or "P", only view and, for STATUS_APPR "A" with SLSTP "C", receive are
        // offered. The edit and delete listeners below are not attached in this branch.
        if (fReturHModel.getKIRIM().contentEquals("K") || fReturHModel.getKIRIM().contentEquals("P")) {
            view.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            if (fReturHModel.getSTATUS_APPR().contentEquals("A"))
                if (App.getfParamModel().getSLSTP().contentEquals("C"))
                    view.findViewById(R.id.linearReceive).setVisibility(View.VISIBLE);
                else view.findViewById(R.id.linearReceive).setVisibility(View.GONE);
            else
                view.findViewById(R.id.linearReceive).setVisibility(View.GONE);
            view.findViewById(R.id.linearDelete).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.linearView).setVisibility(View.VISIBLE);

            // Edit and delete are first set from "R"/"Y"; the later block then sets delete again,
            // so delete ends up visible only for "S" or "A".
            if (fReturHModel.getSTATUS_APPR().contentEquals("R") || fReturHModel.getSTATUS_APPR().contentEquals("Y")) {
                view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                view.findViewById(R.id.linearDelete).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
                view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
            }
            if (fReturHModel.getSTATUS_APPR().contentEquals("A")) {
                if (App.getfParamModel().getSLSTP().contentEquals("C"))
                    view.findViewById(R.id.linearReceive).setVisibility(View.VISIBLE);
                else view.findViewById(R.id.linearReceive).setVisibility(View.GONE);
            } else view.findViewById(R.id.linearReceive).setVisibility(View.GONE);
            if (fReturHModel.getSTATUS_APPR().contentEquals("S") || fReturHModel.getSTATUS_APPR().contentEquals("A"))
                view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
            else
                view.findViewById(R.id.linearDelete).setVisibility(View.GONE);

            // The sheet is dismissed before the editor opens. On OK the row at position is
            // replaced with App.getfReturHModel(), and the list is then reloaded in either case.
            view.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    Intent mIntent = new Intent(getContext(), ReturnAddActivity.class);
                    mIntent.putExtra("returno", fReturHModel.getRETURNO());
                    mIntent.putExtra("isEdit", true);
                    startActivityWithTransitionForResult(mIntent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position, App.getfReturHModel());
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onFillLayout();
                        }
                    });
                }
            });

            view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletereturnnumber, fReturHModel.getRETURNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Deletion proceeds only when FArReturDAOImpl.isExist is false
                                    // for this return number and customer; otherwise a warning
                                    // toast is shown and nothing is removed.
                                    if (!new FArReturDAOImpl(getContext()).isExist(fReturHModel.getRETURNO(),
                                            App.getfCustmstModel().getCUSTNO())) {

                                        // Photos are looked up by customer number without slashes,
                                        // SLSNO and RETURNO. The loop walks this copy while
                                        // deleting each file from the image folder and its photo
                                        // row.
                                        ArrayList<FReturPhotoModel> arrayListModel = new ArrayList<>(new FReturPhotoDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO().replace("/", ""), App.getfParamModel().getSLSNO(), fReturHModel.getRETURNO()));
                                        for (FReturPhotoModel fReturPhotoModel : arrayListModel) {
                                            String photoName = fReturPhotoModel.getPHOTONAME();
                                            FileHelper.delete(App.getImageFolder(), photoName);
                                            new FReturPhotoDAOImpl(getContext()).delete(photoName);
                                        }
                                        ReturnProductHelper.deleteReturnProduct(getContext(), fReturHModel);
                                        // After ReturnProductHelper.deleteReturnProduct, the row
                                        // is removed locally at the captured position. An emptied
                                        // list goes through onFillLayout so the empty view is
                                        // shown; otherwise only the adapter is notified.
                                        fReturHModels.remove(position);
                                        if (fReturHModels.isEmpty())
                                            onFillLayout();
                                        else
                                            returnProductListAdapter.notifyDataChanged();
                                    } else {
                                        SkyToast.warning(getContext(), getTranslation(R.string.message_alreadyusedaspayment), Toast.LENGTH_LONG).show();
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                    // The sheet is dismissed as soon as the confirmation dialog is shown. The
                    // dialog's callbacks work from the captured fReturHModel and position, not
                    // from the sheet.
                    bottomSheetDialog.dismiss();
                }
            });
        }

        // View opens the same editor with isEdit false and handles the result the same way as
        // edit.
        view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                Intent mIntent = new Intent(getContext(), ReturnAddActivity.class);
                mIntent.putExtra("returno", fReturHModel.getRETURNO());
                mIntent.putExtra("isEdit", false);
                startActivityWithTransitionForResult(mIntent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onRefreshItem(position, App.getfReturHModel());
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        onFillLayout();
                    }
                });
            }
        });

        view.findViewById(R.id.linearReceive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected header is put into App before ReturnVerificationActivity starts. On
                // OK the row is replaced with App.getfReturHModel(). Here the sheet is dismissed
                // after the activity starts instead of before.
                App.setfReturHModel(fReturHModel);
                Intent mIntent = new Intent(getContext(), ReturnVerificationActivity.class);
                mIntent.putExtra("returno", fReturHModel.getRETURNO());
                mIntent.putExtra("isEdit", true);
                startActivityWithTransitionForResult(mIntent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onRefreshItem(position, App.getfReturHModel());
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        onFillLayout();
                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is created only after every option listener is set. Those listeners call
        // bottomSheetDialog.dismiss() through the field, which holds this dialog while it is
        // shown.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        // Clearing the field on dismiss leaves nothing referring to the finished sheet; the next
        // row tap creates a new one.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });
    }

    /**
     * position must still be a valid index in fReturHModels. This uses notifyDataSetChanged, while
     * the rest of the class calls the adapter's notifyDataChanged.
     */
    private void onRefreshItem(int position, FReturHModel fReturHModel) {
        fReturHModels.set(position, fReturHModel);
        returnProductListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the activity comes to the front, such as when returning
        // from the camera, viewer or another screen.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // The slide-in-left/slide-out-right animation gives the close the same backward direction
        // as the back button's reverse transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 27, 5, 4 and 3 are consumed by returning true. Every other key returns false
        // without calling the superclass handler.
        switch (keyCode) {
            case 27:
            case 5:
            case 4:
            case 3:
                return true;
        }
        return false;
    }

}
