/*
 * Shows the current customer's general outlet stock rows, lets the user add rows through a bottom
 * sheet and delete them by tapping, and manages one optional menu photo before moving to the next
 * or previous menu step. onCreate runs setup in a fixed order: models first, then views, then
 * listeners, then the first page of data. The list is read from the DAO 30 rows at a time into a
 * list the adapter shares, and every save or delete reloads it from the first page. Leaving the
 * screen goes through onUpdatePhotoDialog, which settles the photo rules and then hands off to
 * onFinish for the mandatory-stock check, with canNext guarding against a second Next tap while
 * that flow runs.
 */
package com.solbetra.eskamobile.Activity.Transaction.OutletStockGeneral;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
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
import com.solbetra.eskamobile.Adapter.OutletStockGeneralAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.OutletStockGeneralAddBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutGenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSaveListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class OutletStockGeneralActivity extends BaseActivity {

    /**
     * Latch for the Next flow: set false when Next starts it, and set true again only where the
     * flow stops without leaving (the mandatory-stock warning, or a cancelled camera after the
     * required-picture warning).
     */
    private boolean canNext;
    private FMenuModel fMenuModel;
    /**
     * fStokoutGenModels is the same instance handed to the adapter, so it is only cleared and
     * appended, never reassigned; fStokoutGenSourceModels just holds the last page the DAO
     * returned.
     */
    private ArrayList<FStokoutGenModel> fStokoutGenModels, fStokoutGenSourceModels;
    /**
     * Used only by onPause(View) for its own 2000 ms debounce, separate from the App-wide click
     * stamp that Back and Next share.
     */
    private long mLastClickTime;
    private OutletStockGeneralAdapter outletStockGeneralAdapter;
    /**
     * File name of the menu photo in App.getImageFolder(); it is built once, so every check,
     * viewer and camera call in this screen points at the same file.
     */
    private String photoNameMenu;

    private CardView cardBack, cardNext;
    private FStokoutGenDAOImpl fStokoutGenDAOImpl;
    private LinearLayout linearEmptyStock, linearNavigation;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtBack, txtNext, txtEmpty, txtEmptyMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_outletstockgeneral);

        // Order matters: onComponentController needs the views found by onComponent and the
        // adapter and menu model created by onInstance, and onFillLayout needs the adapter to
        // already be attached.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        fStokoutGenModels = new ArrayList<>();
        fStokoutGenSourceModels = new ArrayList<>();
        fStokoutGenDAOImpl = new FStokoutGenDAOImpl(getContext());
        // The adapter keeps a reference to fStokoutGenModels, which is why paging and reloads
        // mutate that list in place.
        outletStockGeneralAdapter = new OutletStockGeneralAdapter(getBaseActivity(), fStokoutGenModels);
        // Menu config for code M15; its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive all
        // the photo handling below.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M15");
        // Slashes are stripped from the customer number and hyphens from the transaction date, so
        // a customer number "A/7" contributes "A7"; the name always ends in "-M15.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + "M15" + ".jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyStock = findViewById(R.id.linearEmptyStock);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.outlet_stock_general));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputstock));

        // Saving a row from the sheet reloads the list from page one so the new row shows;
        // discarding changes nothing.
        final OutletStockGeneralAddBottomSheet outletStockGeneralAddBottomSheet = new OutletStockGeneralAddBottomSheet(
                getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5,
                new OnSaveListener() {
                    @Override
                    public void onSaved() {
                        onFillLayout();
                    }

                    @Override
                    public void onDiscard() {
                    }
                });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon runs the same photo and mandatory checks as Next, then closes
                // this screen backward.
                onUpdatePhotoDialog(false);
            }
        });

        // The right icon toggles the add sheet open or closed.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outletStockGeneralAddBottomSheet.isShow()) {
                    outletStockGeneralAddBottomSheet.hide();
                } else {
                    outletStockGeneralAddBottomSheet.show();
                }
            }
        });

        // The photo icon appears only when PHOTO_VISIBLE is exactly "Y"; any other value,
        // including lowercase, hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an existing photo the icon opens the viewer with deletion allowed;
                // otherwise it opens the camera to take one.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent i = new Intent();
                    i.putExtra("path", App.getImageFolder());
                    i.putExtra("fileName", photoNameMenu);
                    i.putExtra("canDelete", true);
                    i.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the file, so the attachment record is
                            // removed only when the file is really gone, keeping record and file
                            // in step.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M15", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    File tempPath = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", tempPath);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A record is written only when the camera returns OK; a cancelled
                            // capture leaves neither record nor entry.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M15", fMenuModel.getKET());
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
        recyclerView.setAdapter(outletStockGeneralAdapter);
        // Paging uses the count already loaded as the offset: with 30 rows shown, the next read
        // starts at row 30 and asks for 30 more, and an empty page switches further loading off.
        outletStockGeneralAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to the RecyclerView so the list and adapter are changed after the scroll
                // callback that asked for more, not during it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int current_page = fStokoutGenModels.size();
                        fStokoutGenSourceModels = fStokoutGenDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), current_page, 30);
                        if (fStokoutGenSourceModels.size() > 0) {
                            fStokoutGenModels.addAll(fStokoutGenSourceModels);
                            outletStockGeneralAdapter.notifyDataChanged();
                        } else {
                            outletStockGeneralAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // Tapping a row asks for confirmation before deleting it; declining does nothing.
        outletStockGeneralAdapter.setOnItemClickListener(new OnItemClickListener<FStokoutGenModel>() {
            @Override
            public void onItemClick(View view, final FStokoutGenModel fStokoutGenModel, int position) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletestock))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // read header log transaction stock outlet general
                                RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                // Before the row goes, the flag of the customer's latest visit
                                // header is updated, so the visit reflects that this activity
                                // changed.
                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                // The row is deleted together with its photo and signature files,
                                // then the list is rebuilt from page one, which also re-enables
                                // paging and may show the empty view.
                                fStokoutGenDAOImpl.delete(fStokoutGenModel);
                                FileHelper.delete(App.getImageFolder(), fStokoutGenModel.getPHOTO());
                                FileHelper.delete(App.getImageFolder(), fStokoutGenModel.getSIG());
                                onFillLayout();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).show();
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 &&
                        !App.getMenuButton().contentEquals("back"))
                    return;
                // The stamp and last button live in App, so the 2000 ms guard spans screens;
                // repeated Back taps always pass, but Back within 2000 ms of a Next tap is
                // ignored.
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Unlike the left icon, this Back skips the photo and mandatory checks and simply
                // opens the previous menu.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 &&
                        !App.getMenuButton().contentEquals("next"))
                    return;
                // Same guard as Back: Next within 2000 ms of a Back tap is ignored, while Next
                // after Next reaches the canNext latch, which blocks a second run.
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the sequence there is no previous step, so Back is hidden, and the
        // birthday pop-up is offered when the configured value is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction the bottom navigation is hidden and the left icon becomes
        // the way out, since onKeyDown swallows the hardware Back key.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // A reload always restarts paging: load-more is re-enabled, the list is emptied, and rows
        // 0 to 29 are read again.
        outletStockGeneralAdapter.setMoreDataAvailable(true);
        fStokoutGenModels.clear();
        fStokoutGenSourceModels = fStokoutGenDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fStokoutGenModels.addAll(fStokoutGenSourceModels);
        outletStockGeneralAdapter.notifyDataChanged();
        // The empty-stock panel is shown exactly when the first page came back with no rows.
        if (!fStokoutGenModels.isEmpty()) {
            linearEmptyStock.setVisibility(View.GONE);
        } else {
            linearEmptyStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Final step of leaving: isForward opens the next menu and finishes this one, otherwise
     * onClose slides back out.
     */
    private void onFinish(boolean isForward) {
        // When M15 is mandatory the customer must have at least one stock row; without one the
        // user stays here, a warning is shown, and canNext is reset so Next can be tried again.
        if (MenuHelper.isMandatory("M15")) {
            if (fStokoutGenDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                if (isForward) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_outletstockmandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        }).show();
            }
        } else {
            if (isForward) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Taps within 2000 ms of the previous accepted one are ignored; accepted taps are passed to
     * VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Asks for the menu photo only when the photo is enabled and the file is missing; otherwise it
     * goes straight to onFinish with the same direction.
     */
    public void onUpdatePhotoDialog(final boolean isForward) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File tempPath = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", tempPath);

                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M15", fMenuModel.getKET());
                                    onFinish(isForward);
                                }

                                // A cancelled capture re-asks when the photo is mandatory, so the
                                // user keeps being prompted until a picture exists; otherwise the
                                // exit goes on without one.
                                @Override
                                public void onResultCancel(Intent data) {
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(isForward);
                                    } else {
                                        onFinish(isForward);
                                    }
                                }
                            });
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Declining a mandatory photo shows a warning whose only button opens the
                    // camera again; declining an optional one just continues.
                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_picturerequired))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        File tempPath = new File(App.getImageFolder() + photoNameMenu);
                                        Intent intent = new Intent(getContext(), CameraActivity.class);
                                        intent.putExtra("file", tempPath);

                                        startActivityForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M15", fMenuModel.getKET());
                                                onFinish(isForward);
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                // Cancelling at this point stops the exit flow and
                                                // re-opens the Next latch, leaving the user on this
                                                // screen.
                                                canNext = true;
                                            }
                                        });
                                    }
                                }).show();
                    } else {
                        onFinish(isForward);
                    }
                }
            }).show();
        } else {
            onFinish(isForward);
        }
    }

    @Override
    public void onClose() {
        // The slide animation is set after finish so it applies to this screen closing, giving the
        // backward direction.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, Back and Home keys are consumed so they have no effect here; any other key
        // is reported as unhandled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true; // return true to prevent from being passed to the next recipient
            case KeyEvent.KEYCODE_CALL:
                return true; // disable call button
            case KeyEvent.KEYCODE_BACK:
                return true; // disable back button
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
