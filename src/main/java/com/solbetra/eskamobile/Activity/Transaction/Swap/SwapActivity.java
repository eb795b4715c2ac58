/*
 * Lists the swap documents for the current customer and transaction date, ten rows at a time, and
 * lets the user add, open or delete one, take the M7 menu photo, and leave through the previous or
 * next menu. onCreate runs onInstance, onComponent, onComponentController and then onFillLayout;
 * views must be found before the controller wires them, and the adapter must exist before the list
 * is bound. The chosen header is passed to SwapDetailActivity and back through App's static swap
 * header, and customer and parameter data come from App too. A receiver registered in onInstance
 * and unregistered in onDestroy reloads rows whose status changes while the screen is open.
 */
package com.solbetra.eskamobile.Activity.Transaction.Swap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SwapAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SwapActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty;
    private LinearLayout linearNavigation;
    private RecyclerView recyclerView;
    private CardView cardBack;
    private CardView cardNext;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtBack;
    private SkyTextView txtNext;
    /**
     * Set true right after a delayed page load is posted and false when it runs, so scrolling
     * cannot queue a second load while one is pending.
     */
    private boolean isLoading;
    /**
     * Cleared when Next starts the photo and finish flow so repeated taps cannot start it twice;
     * set back to true only where that flow stops without leaving the screen.
     */
    private boolean canNext;
    /**
     * Used only by onPause(View). It is separate from the app-wide click time that the Back and
     * Next cards share.
     */
    private long mLastClickTime;
    private SwapAdapter swapAdapter;
    private FSwapHDAOImpl fSwapHDAOImpl;
    private FSwapDDAOImpl fSwapDDAOImpl;
    /**
     * The same list object is handed to the adapter, so each change here must be followed by a
     * notify call. While a page is loading it can end with a null placeholder.
     */
    private ArrayList<FSwapHModel> fSwapHModels;
    /**
     * Menu row read with key "M7". Its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values control the
     * photo icon and the photo prompt on exit.
     */
    private FMenuModel fMenuModel;
    /**
     * File name of the menu photo. For example, DISTID "D1", SLSNO "S2", CUSTNO "C/10" and
     * TRANSDATE "1-2" give "D1-S2-C10-12-M7.jpg", because slashes and dashes are stripped.
     */
    private String photoNameMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swap);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        canNext = true;
        mLastClickTime = 0;
        fSwapHDAOImpl = new FSwapHDAOImpl(getContext());
        fSwapDDAOImpl = new FSwapDDAOImpl(getContext());
        fSwapHModels = new ArrayList<>();
        swapAdapter = new SwapAdapter(getBaseActivity(), fSwapHModels);
        // Not exported, so broadcasts from other apps are not delivered here. It must stay paired
        // with the unregisterReceiver call in onDestroy.
        ContextCompat.registerReceiver(this, onIncomingOrderStatus, new IntentFilter("incoming_docstatus"), ContextCompat.RECEIVER_NOT_EXPORTED);
        fMenuModel = new FMenuDAOImpl(getContext()).read("M7");
        // Built once from App's customer and parameter models, so it depends on those being set
        // before this screen opens.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M7.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearNavigation = findViewById(R.id.linearNavigation);
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.swap_product));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_swap));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyswap));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes false so that, once the photo check passes, onFinish closes this screen
                // instead of opening the next menu.
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });

        // Only the exact value "Y" shows the photo icon. Any other value hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing photo opens in the viewer with deletion allowed. Otherwise the
                // camera is started to write the photo to the same path.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A result of OK from the viewer does not prove a deletion, so the
                            // file is checked again and the visit record is removed only if the
                            // file is gone.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M7", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit record is created only on OK. Cancelling the camera leaves
                            // no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M7", fMenuModel.getKET());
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
        recyclerView.setAdapter(swapAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // A page load starts only when none is pending, at least 10 rows are loaded, and
                // the last row is fully visible. For example, with 10 rows, last visible position
                // 9 equals size - 1, so a placeholder is appended at index 10.
                if (!isLoading) {
                    if (fSwapHModels.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fSwapHModels.size() - 1) {
                            // Placeholder item shown while the next page loads
                            fSwapHModels.add(null);
                            swapAdapter.notifyItemInserted(fSwapHModels.size() - 1);

                            // The no-argument Handler posts to the current thread's looper, which
                            // is the main thread here, so the runnable touches the list and
                            // adapter on the UI thread after 2000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the list was reloaded in the meantime, for example by
                                    // onFillLayout, its last element is no longer the placeholder.
                                    // Nothing is removed then, and only the loading flag is
                                    // cleared.
                                    if (fSwapHModels.isEmpty() || fSwapHModels.get(fSwapHModels.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // The null placeholder is now the last element, so it is
                                    // removed before the next page is read. The remaining size is
                                    // the offset: after a first page of 10, rows from offset 10,
                                    // count 10, are requested.
                                    fSwapHModels.remove(fSwapHModels.size() - 1);
                                    int extraSize = fSwapHModels.size();

                                    // After the removal the size equals the placeholder's old
                                    // index, so this notifies exactly the placeholder row.
                                    swapAdapter.notifyItemRemoved(extraSize);
                                    int startSize = fSwapHModels.size();
                                    fSwapHModels.addAll(fSwapHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), startSize, 10));
                                    // The inserted range is whatever the DAO returned: for
                                    // example, 4 rows from offset 10 notify positions 10 to 13.
                                    swapAdapter.notifyItemRangeInserted(startSize, fSwapHModels.size() - startSize);
                                    isLoading = false;
                                }
                            }, 2000);

                            // Set after posting, but the runnable cannot run before this callback
                            // returns on the same thread, so it always sees this flag set.
                            isLoading = true;
                        }
                    }
                }
            }

        });

        swapAdapter.setOnItemClickListener(new OnItemClickListener<FSwapHModel>() {
            @Override
            public void onItemClick(View view, final FSwapHModel fSwapHModel, final int position) {
                // Rows whose flag is "R" or "Y" ignore taps. Every other flag gets the open, keep
                // or delete dialog.
                if (!fSwapHModel.getFLAG().contentEquals("R") && !fSwapHModel.getFLAG().contentEquals("Y")) {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC).cancelable(false)
                            .setTitle(getTranslation(R.string.confirmation))
                            .setMessage(getTranslation(R.string.message_processdocno, fSwapHModel.getDOCNO()))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.yes))
                            .setNegativeText(getTranslation(R.string.no))
                            .setNeutralText(getTranslation(R.string.delete))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    // SwapDetailActivity works on this static header, and the
                                    // result handler reads it back from App.
                                    App.setfSwapHModel(fSwapHModel);
                                    Intent intent = new Intent(getContext(), SwapDetailActivity.class);
                                    // Flag "A" opens the detail in RECEIVE mode. Every other
                                    // allowed flag opens it in ADD mode.
                                    if (fSwapHModel.getFLAG().contentEquals("A")) {
                                        intent.putExtra("detailType", SwapDetailActivity.DetailType.RECEIVE);
                                    } else {
                                        intent.putExtra("detailType", SwapDetailActivity.DetailType.ADD);
                                    }
                                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            // Replaces the tapped row with the header as
                                            // SwapDetailActivity left it in App.
                                            onRefreshItem(position, App.getfSwapHModel());
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                            // On cancel the first page is reloaded from the
                                            // database, so any pages loaded by scrolling are
                                            // dropped.
                                            onFillLayout();
                                        }
                                    });
                                }
                            }).setOnNegativeClicked(new OnClickListener() {
                        @Override
                        public void onClick() {
                        }
                    }).setOnNeutralClicked(new OnClickListener() {
                        @Override
                        public void onClick() {
                            new OcarinaDialog(getAppCompatActivity())
                                    .setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                    .setTitle(getTranslation(R.string.confirmation))
                                    .setMessage(getTranslation(R.string.message_deletedocument, fSwapHModel.getDOCNO()))
                                    .setDelayPositive(App.getDelayShort())
                                    .setPositiveText(getTranslation(R.string.yes))
                                    .setNegativeText(getTranslation(R.string.no))
                                    .setOnPositiveClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // onDeleteImg reads this header's detail rows to find
                                            // the file names, so it is called before the detail
                                            // rows are deleted.
                                            onDeleteImg(fSwapHModel);
                                            fSwapHDAOImpl.delete(fSwapHModel);
                                            fSwapDDAOImpl.delete(fSwapHModel);
                                            // Removes by the position captured when the row was
                                            // tapped.
                                            fSwapHModels.remove(position);
                                            swapAdapter.notifyDataSetChanged();
                                        }
                                    })
                                    .setOnNegativeClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                        }
                                    })
                                    .show();
                        }
                    }).show();
                }
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click time and last button are shared through App. A second tap within 2000
                // ms is ignored unless the last recorded button was also Back. For example, Next
                // at t=0 then Back at t=1500 is ignored, but Back at t=0 then Back at t=1500 goes
                // through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back"))
                    return;

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Back leaves straight to the previous menu without the photo check or the
                // activity flag update that Next performs.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same shared 2000 ms rule as Back, keyed on "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next"))
                    return;

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext stays false until onFinish or the mandatory-photo cancel path sets it
                // back to true.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu there is nothing to go back to, so Back is hidden. The birthday pop-up
        // is shown only when getHbdCust returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with "fromTransaction", the Back and Next cards are hidden and the app bar's
        // left icon is the only exit, through onUpdatePhotoDialog(false).
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        // Duration
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // After the clear, startSize is always 0, so this always reloads the first 10 rows for the
        // current customer and date.
        fSwapHModels.clear();
        int startSize = fSwapHModels.size();
        fSwapHModels.addAll(fSwapHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), startSize, 10));
        swapAdapter.notifyItemRangeInserted(0, fSwapHModels.size());
        // Setting the adapter again makes the RecyclerView rebind all rows from the reloaded list.
        recyclerView.setAdapter(swapAdapter);

        if (fSwapHModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the photo and signature files named in each detail row of the header. Empty names
     * are skipped, and any exception while reading or deleting is caught, so the caller's database
     * deletes still run.
     */
    public void onDeleteImg(FSwapHModel fSwapHModel) {
        try {
            ArrayList<FSwapDModel> fSwapDModels = new ArrayList<>();
            fSwapDModels = new FSwapDDAOImpl(getContext()).readAll(fSwapHModel);
            for (FSwapDModel fSwapDModel : fSwapDModels) {
                if (!fSwapDModel.getPHOTO().contentEquals("")) {
                    FileHelper.delete(App.getImageFolder(), fSwapDModel.getPHOTO());
                }
                if (!fSwapDModel.getSIGN().contentEquals("")) {
                    FileHelper.delete(App.getImageFolder(), fSwapDModel.getSIGN());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes a View, so it can serve as a click handler. It is an overload, not the lifecycle
     * onPause(), and it forwards to VisitHelper at most once per 2000 ms, using this screen's own
     * click time.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
            return;

        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    private void onRefreshItem(final int position, FSwapHModel fSwapHModel) {
        // Set by index, so the position must still match the row that was opened.
        fSwapHModels.set(position, fSwapHModel);
        swapAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a new header from App's parameter and customer data, saves it, and opens
     * SwapDetailActivity in ADD mode for it.
     */
    private void onAdd() {
        FSwapHModel fSwapHModel = new FSwapHModel();
        fSwapHModel.setRID(App.getfParamModel().getREGION());
        fSwapHModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fSwapHModel.setEID(App.getfParamModel().getENTITY());
        fSwapHModel.setENAME(App.getfParamModel().getENTITYNAME());
        fSwapHModel.setBID(App.getfParamModel().getDISTID());
        fSwapHModel.setBNAME(App.getfParamModel().getDISTNM());
        fSwapHModel.setSLSNO(App.getfParamModel().getSLSNO());
        // The document number comes from ParameterHelper, using the current route flag.
        fSwapHModel.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
        fSwapHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fSwapHModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fSwapHModel.setCREATEDATE(App.getfParamModel().getTRANSDATE());
        fSwapHModel.setFLAG("O");

        // TRX_TYPE is "C" when menu "M4" exists and "T" otherwise. The same menu check decides in
        // onFinish whether unfinished swaps block leaving.
        if (new FMenuDAOImpl(getContext()).isExist("M4"))
            fSwapHModel.setTRX_TYPE("C");
        else
            fSwapHModel.setTRX_TYPE("T");

        // The header is saved before the detail screen opens, so a cancelled detail still leaves a
        // stored header, which the reload in onResultCancel then shows.
        fSwapHDAOImpl.insert(fSwapHModel);
        App.setfSwapHModel(fSwapHModel);
        Intent intent = new Intent(getContext(), SwapDetailActivity.class);
        intent.putExtra("detailType", SwapDetailActivity.DetailType.ADD);
        startActivityWithTransitionForResult(intent, new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                // On OK the header from App is appended at the end, and the list is then
                // non-empty, so the empty view is hidden.
                fSwapHModels.add(App.getfSwapHModel());
                swapAdapter.notifyDataSetChanged();
                if (fSwapHModels.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                } else {
                    linearEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultCancel(Intent data) {
                onFillLayout();
            }
        });

    }

    /**
     * Leaving is blocked while menu M4 exists and the DAO reports an unfinished swap for this
     * customer and date. canNext is then reset so the user can try again after fixing it.
     */
    private void onFinish(final boolean nextMenu) {
        if (new FMenuDAOImpl(getContext()).isExist("M4") && fSwapHDAOImpl.isNotComplete(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            canNext = true;
            new MaterialDialog.Builder(getContext()).title(getTranslation(R.string.warning)).content(getTranslation(R.string.message_completeswapreq))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
        } else {

            // Otherwise the customer's swap activity flag is set to "Y" if any swap exists for
            // this date and "N" if none does, before navigating.
            if (fSwapHDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SWAP(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SWAP(App.getfCustmstModel().getCUSTNO(), "N");
            }
            // true moves on to the next menu and finishes this screen. false closes it with the
            // slide-out animation.
            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    public void onUpdatePhotoDialog(final boolean nextMenu) {
        // The prompt appears only when the photo is visible and its file is missing. In every
        // other case the code goes straight to onFinish.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation)).content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M7", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // When the photo is mandatory, cancelling the camera shows
                                    // this prompt again. Otherwise the flow finishes without a
                                    // photo.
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
                public void onClick(final MaterialDialog dialog, DialogAction which) {
                    // Refusing a mandatory photo shows a warning whose only button opens the
                    // camera. Refusing an optional photo finishes straight away.
                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(getTranslation(R.string.warning)).content(getTranslation(R.string.message_picturerequired))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        File file = new File(App.getImageFolder() + photoNameMenu);
                                        Intent intent = new Intent(getContext(), CameraActivity.class);
                                        intent.putExtra("file", file);
                                        startActivityForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M7", fMenuModel.getKET());
                                                onFinish(nextMenu);
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                // Cancelling here stops the flow on this screen, so
                                                // canNext is reset and Next can be used again.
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
            onFinish(nextMenu);
        }
    }

    @Override
    public void onClose() {
        // Finishes with a slide-right animation, matching the reverse transition used by Back.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true marks the key as handled. Any key other than these four returns false and
        // is not handled here.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return keyCode == KeyEvent.KEYCODE_HOME;
    }

    @Override
    protected void onDestroy() {
        // Must match the registration in onInstance. Without it, the receiver would stay
        // registered with this destroyed activity.
        unregisterReceiver(onIncomingOrderStatus);
        super.onDestroy();
    }

    /**
     * Handles the "incoming_docstatus" broadcast. For each loaded row whose DOCNO matches the
     * "docno" extra, it reads the header again from the database and puts it in that row.
     */
    private BroadcastReceiver onIncomingOrderStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("id", 0);
            String DOCNO = intent.getStringExtra("docno");

            // The loop does not stop at the first match, so every row with the same DOCNO is
            // replaced.
            for (int i = 0; i < fSwapHModels.size(); i++) {
                if (fSwapHModels.get(i).getDOCNO().contentEquals(DOCNO)) {
                    FSwapHModel fSwapHModel = new FSwapHDAOImpl(getContext()).read(DOCNO);
                    fSwapHModels.set(i, fSwapHModel);
                    swapAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
