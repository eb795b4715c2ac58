/*
 * Lists the shelving racks recorded for the current customer, adds new racks through a dialog, and
 * guards leaving the screen with an optional or mandatory menu photo. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order: models and the adapter first,
 * then view lookups, then listeners that use both, then the first page of data. Tapping a rack
 * stores it in App and goes to ShelvingQtyCheckoutActivity, after a "before" photo when needed.
 * Leaving, by Next, Back or the left app-bar icon, always passes through onUpdatePhotoDialog and
 * then onFinish, which writes the customer's ACTIVITY_RAKDISPLAY flag before the next menu opens
 * or this screen closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.ShelvingQty;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.Shelving.ShelvingRegistProdListActivity;
import com.solbetra.eskamobile.Adapter.ShelvingQtyListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGrupoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlanogramDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlanogramHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FPlanogramDModel;
import com.solbetra.eskamobile.Model.FPlanogramHModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen state is kept in fields shared by the listeners below. Customer, parameters, the selected
 * rack and the debounce clock for Back and Next live in static App accessors.
 */
public class ShelvingQtyActivity extends BaseActivity {

    /**
     * Each later step depends on the one before it. onComponentController attaches the adapter
     * made in onInstance to views found in onComponent, and onFillLayout fills that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingqty);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    private CardView cardBack, cardNext;
    private RecyclerView recyclerView;
    private LinearLayout linearEmptyShelving, linearNavigation;
    private ShelvingQtyListAdapter shelvingQtyListAdapter;
    /**
     * Holds the most recent page returned by the DAO. Rows are copied from it into
     * fShelvingQtyHModels, which is the list the adapter shows, so clearing or reassigning this
     * list never changes what is on screen.
     */
    private ArrayList<FShelvingQtyHModel> fShelvingQtyHSourceModels;
    /**
     * Backing list of the adapter. It is never reassigned, only cleared and appended to, so the
     * adapter keeps a reference to the same list instance.
     */
    private ArrayList<FShelvingQtyHModel> fShelvingQtyHModels;
    private FShelvingQtyHDAOImpl fShelvingQtyHDAOImpl;
    private FMenuModel fMenuModel;
    private Dialog dialog;
    /**
     * Planogram headers offered in the add-shelf dialog, chosen once in onInstance and filtered by
     * the customer's group when isUsingGroupout is true.
     */
    private ArrayList<FPlanogramHModel> fPlanogramHModels;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    /**
     * Set only in the item-click confirmation to the "before" photo of the chosen rack; path is
     * the full file location of that photo inside the image folder.
     */
    private String photoName, path;
    /**
     * canNext blocks repeated Next handling while the photo prompt and onFinish are running.
     * isUsingGroupout switches planogram reads between the group-filtered and the unfiltered DAO
     * methods.
     */
    private boolean canNext, isUsingGroupout;
    /**
     * Debounce clock used only by onPause(View). Back and Next use the application-wide clock in
     * App instead.
     */
    private long mLastClickTime;
    /**
     * Name of the per-visit menu photo, built from distributor id, salesman, customer number with
     * "/" removed, and transaction date with "-" removed. For example, DISTID "D1", SLSNO "S2",
     * CUSTNO "A/7" and TRANSDATE "aa-bb-cc" give "D1-S2-A7-aabbcc-M119.jpg".
     */
    private String photoNameMenu;

    /**
     * Builds the models, the adapter, the menu record and the planogram list that the other setup
     * steps use.
     */
    @Override
    public void onInstance() {

        isUsingGroupout = false;
        canNext = true;
        mLastClickTime = 0L;
        fShelvingQtyHModels = new ArrayList<>();
        fShelvingQtyHSourceModels = new ArrayList<>();
        fShelvingQtyHDAOImpl = new FShelvingQtyHDAOImpl(getContext());
        shelvingQtyListAdapter = new ShelvingQtyListAdapter(getBaseActivity(), fShelvingQtyHModels);
        fMenuModel = new FMenuDAOImpl(getContext()).read("M119");
        // The same name is rebuilt here only once, so it stays fixed while this activity lives.
        // The additional-icon handler and onUpdatePhotoDialog both check for this exact file.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M119.jpg";

        // Group mode turns on if at least one planogram header has a non-empty GROUPOUT. The loop
        // does not stop at the first match, so every header is read.
        for (FPlanogramHModel fPlanogramHModel : new FPlanogramHDAOImpl(getContext()).readAll()) {
            if (!fPlanogramHModel.getGROUPOUT().contentEquals("")) {
                isUsingGroupout = true;
            }
        }

        // In group mode only the planograms of the customer's GRUPOUT, as read from the customer
        // table, are offered. Otherwise every header is listed.
        if (isUsingGroupout) {
            fPlanogramHModels = new FPlanogramHDAOImpl(getContext()).readAll(new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getGRUPOUT());
        } else {
            fPlanogramHModels = new FPlanogramHDAOImpl(getContext()).readAll();
        }

    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyShelving = findViewById(R.id.linearEmptyShelving);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    /**
     * Sets translated labels and wires the app bar, the list, paging, item taps, Back and Next. It
     * also adapts the layout to the first-menu and fromTransaction cases.
     */
    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_shelf));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyshelf));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left icon is shown only when the screen is opened with fromTransaction, and
                // it leaves through the photo check with isNext false, so onFinish ends in onClose
                // instead of the next menu.
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
                    onDialogCantTrans();
                } else {
                    onAddShelf();
                }
            }
        });

        // The additional icon is the menu-photo camera or viewer. It is shown only when the menu
        // record's PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the photo already on disk, the viewer opens with deletion allowed. If the
                // file is gone afterwards, the matching visit attachment record is deleted so the
                // record and the file stay in step.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M119", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // With no photo yet, the camera writes straight to the menu photo path. The
                    // visit attachment record is created only when the camera returns OK.
                    File photo = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", photo);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M119", fMenuModel.getKET());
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
        recyclerView.setAdapter(shelvingQtyListAdapter);
        // Paging uses the number of rows already shown as the offset and 30 as the third argument,
        // the same 30 that onFillLayout uses for the first page. An empty page turns off further
        // loading.
        shelvingQtyListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read is posted to the view's message queue, so the adapter is changed after
                // the scroll callback that asked for more rows has returned, not inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = fShelvingQtyHModels.size();
                        int end = 30;
                        fShelvingQtyHSourceModels = fShelvingQtyHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), start, end);
                        if (fShelvingQtyHSourceModels.size() > 0) {
                            fShelvingQtyHModels.addAll(fShelvingQtyHSourceModels);
                            shelvingQtyListAdapter.notifyDataChanged();
                        } else {
                            shelvingQtyListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        // The tapped rack is stored in App before any branch runs, because the checkout screen
        // reads the selected rack from App and not from the Intent.
        shelvingQtyListAdapter.setOnItemClickListener(new OnItemClickListener<FShelvingQtyHModel>() {
            @Override
            public void onItemClick(View view, final FShelvingQtyHModel fShelvingQtyHModel, int position) {
                App.setfShelvingQtyHModel(fShelvingQtyHModel);
                // After sell-out has been sent, the rack opens directly for checkout, with no
                // confirmation and no "before" photo.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)
                        && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO()
                )) {
                    startActivity(new Intent(getContext(), ShelvingQtyCheckoutActivity.class));
                } else {

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_shelfnow, fShelvingQtyHModel.getRAKID()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The "before" photo name adds RAKID and RAKNAME to the usual
                                    // distributor-salesman-customer-date prefix, so each rack gets
                                    // its own file for the day.
                                    photoName = App.getfParamModel().getDISTID() + "-"
                                            + App.getfParamModel().getSLSNO() + "-"
                                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                            + fShelvingQtyHModel.getRAKID() + "-"
                                            + fShelvingQtyHModel.getRAKNAME() + "_SHELFQTYBEFORE.jpg";
                                    path = App.getImageFolder() + photoName;

                                    File photo = new File(path);
                                    // If the photo already exists, checkout opens straight away.
                                    // Otherwise checkout opens only after the camera returns OK,
                                    // and a cancelled capture leaves the user on this list.
                                    if (photo.exists()) {
                                        getContext().startActivity(new Intent(getContext(), ShelvingQtyCheckoutActivity.class));
                                    } else {
                                        Intent intent = new Intent(getContext(), CameraActivity.class);
                                        intent.putExtra("file", photo);
                                        startActivityForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {

                                                // Any exception thrown while starting checkout from
                                                // the camera result is caught and dropped, so the
                                                // list screen stays open.
                                                try {
                                                    startActivity(new Intent(getContext(), ShelvingQtyCheckoutActivity.class));
                                                } catch (Exception e) {

                                                }
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {

                                            }
                                        });

                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    App.setfShelvingQtyHModel(fShelvingQtyHModel);
                                    getContext().startActivity(new Intent(getContext(), ShelvingRegistProdListActivity.class));
                                }
                            })
                            .show();

                }

            }
        });

        // Back and Next share one application-wide debounce. A tap is ignored only if it comes
        // within 2000 ms of the last one and the last button recorded in App was a different one.
        // For example, Next at 0 ms then Back at 1500 ms is ignored, while Back at 2500 ms goes
        // through.
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // The previous menu screen is started before this activity finishes, so the
                // reverse transition plays between the two.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                ShelvingQtyActivity.this.finish();
            }
        });
        // The same debounce applies to Next, and canNext adds a second guard. Until onFinish or a
        // cancelled mandatory capture sets it back to true, further Next taps do nothing.
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the flow there is nothing to go back to, so Back is hidden. The
        // customer birthday popup is also offered when getHbdCust returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // Opened from a transaction, the bottom Back and Next bar is hidden and the app-bar left
        // icon becomes the only way out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    /**
     * Reloads from the first page. More data is marked as available again, and the shown list is
     * cleared before the page at offset 0 with 30 is copied in. Either the list or the empty-shelf
     * panel is then made visible, depending on whether any row came back.
     */
    @Override
    public void onFillLayout() {
        shelvingQtyListAdapter.setMoreDataAvailable(true);
        fShelvingQtyHModels.clear();
        fShelvingQtyHSourceModels = fShelvingQtyHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fShelvingQtyHModels.addAll(fShelvingQtyHSourceModels);
        shelvingQtyListAdapter.notifyDataChanged();

        if (fShelvingQtyHModels.size() > 0) {
            linearEmptyShelving.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyShelving.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the ACTIVITY_RAKDISPLAY flag for the customer, "Y" if any shelving detail rows exist
     * for the customer and "N" otherwise, and then moves on. Moving on means the next menu when
     * isNext is true and onClose when it is false.
     */
    private void onFinish(boolean isNext) {
        // When the menu is mandatory and no detail rows exist, the flag is set to "N" and a
        // warning is shown, and the screen does not move. canNext is reset so the user can try
        // Next again after entering data.
        if (MenuHelper.isMandatory("M119")) {
            if (new FShelvingQtyDDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "Y");
                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    ShelvingQtyActivity.this.finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "N");
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatoryshelfing))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        } else {
            // When the menu is not mandatory, the flag still reflects whether detail rows exist,
            // but navigation always goes ahead.
            if (new FShelvingQtyDDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "N");
            }
            if (isNext) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                ShelvingQtyActivity.this.finish();
            } else {
                onClose();
            }
        }
    }

    public void onSave(View v) {
    }

    /**
     * This takes a View, so it is an overload meant for a click handler and not the Activity
     * lifecycle onPause(). It ignores calls within 2000 ms of the previous accepted one before the
     * visit pause check runs.
     */
    public void onPause(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Builds and shows the add-shelf dialog. The planogram spinner fills the shelf-name spinner,
     * and Save inserts a new shelving header and reloads the list.
     */
    public void onAddShelf() {

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_addshelving_qty);
        dialog.setCancelable(true);
        // The window is widened to MATCH_PARENT after the content is set, and the keyboard resizes
        // the dialog instead of covering it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        final SkySpinner spinnerPlano = dialog.findViewById(R.id.spinnerPlano);
        final SkySpinner spinnerRaknm = dialog.findViewById(R.id.spinnerRaknm);
        SkyButton btnSave = dialog.findViewById(R.id.btnSave);
        ImageButton imgBtnClose = dialog.findViewById(R.id.imgBtnClose);
        SkyTextView txtRakId = (SkyTextView) dialog.findViewById(R.id.txtRakId);
        SkyTextView txtAddShelf = (SkyTextView) dialog.findViewById(R.id.txtAddShelf);
        SkyTextView txtTitleRakId = (SkyTextView) dialog.findViewById(R.id.txtTitleRakId);
        ImageView imgAttach = dialog.findViewById(R.id.imgAttach);
        SkyTextView txtGroup = dialog.findViewById(R.id.txtGroup);

        txtAddShelf.setText(getTranslation(R.string.add_shelf_caps));
        txtTitleRakId.setText(getTranslation(R.string.rak_id));
        spinnerPlano.setHint(getTranslation(R.string.select_planogram));
        spinnerRaknm.setHint(getTranslation(R.string.select_shelfname));
        btnSave.setText(getTranslation(R.string.save));

        // The preview rack id is the transaction date with dashes removed plus the last three
        // characters of the document number. For example, docNo "RT00042" gives suffix "042". The
        // docNo must have at least three characters. This preview reads with false, while Save
        // reads again with true, so the saved id comes from a separate call.
        String docNo = ParameterHelper.readDocno(getContext(), App.getFlagRoute(), false);
        txtRakId.setText(App.getfParamModel().getTRANSDATE().replace("-", "") + docNo.substring(docNo.length() - 3));


        // Each entry is shown as "KODE - DESKRIPSI". Later code recovers the code by splitting on
        // " - " and taking the first part, so a code that itself contains " - " would be cut
        // short.
        List<String> spinnerPlanoList = new ArrayList<>();
        for (FPlanogramHModel fPlanogramHModel : fPlanogramHModels) {
            spinnerPlanoList.add(fPlanogramHModel.getKODE() + " - " + fPlanogramHModel.getDESKRIPSI());
        }

        ArrayAdapter arrayAdapterPlanogram = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, spinnerPlanoList);
        spinnerPlano.setAdapter(arrayAdapterPlanogram);

        // Choosing a planogram rebuilds the shelf-name list from that planogram's detail rows. In
        // group mode only the rows for the customer's group are read. The shelf-name spinner gets
        // a fresh adapter, which drops the previous choices.
        spinnerPlano.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                List<String> listRak = new ArrayList<>();
                String grupout = new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getGRUPOUT();

                if (isUsingGroupout) {
                    for (FPlanogramDModel fPlanogramDModel : new FPlanogramDDAOImpl(getContext()).readAll(spinnerPlano.getText().toString().split(" - ")[0], grupout)) {
                        listRak.add(fPlanogramDModel.getKODE() + " - " + fPlanogramDModel.getDESKRIPSI());
                    }
                } else {
                    for (FPlanogramDModel fPlanogramDModel : new FPlanogramDDAOImpl(getContext()).readAll(spinnerPlano.getText().toString().split(" - ")[0])) {
                        listRak.add(fPlanogramDModel.getKODE() + " - " + fPlanogramDModel.getDESKRIPSI());
                    }
                }

                ArrayAdapter arrayAdapterRak = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, listRak);
                spinnerRaknm.setAdapter(arrayAdapterRak);
            }
        });
        // The shelf-name spinner starts with an empty list, so no shelf can be picked until a
        // planogram has been chosen.
        List<String> listRak = new ArrayList<>();
        ArrayAdapter arrayAdapterRak = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, listRak);
        spinnerRaknm.setAdapter(arrayAdapterRak);

        imgAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The attachment is looked up by the chosen planogram code and the customer group
                // held in App. An empty LAMPIRAN does nothing.
                FPlanogramHModel fPlanogramHModel = new FPlanogramHDAOImpl(getContext()).read(spinnerPlano.getText().toString().split(" - ")[0], App.getfCustmstModel().getGRUPOUT());
                String attachmentName = fPlanogramHModel.getLAMPIRAN();
                if (!attachmentName.contentEquals("")) {
                    // Only names ending in ".pdf" or ".PDF" count as PDFs. A local copy in the
                    // media folder opens directly; without one, the file on the server's
                    // storage/extra path is opened in a web document viewer.
                    if (attachmentName.endsWith(".pdf") || attachmentName.endsWith(".PDF")) {
                        File file = new File(App.getMediaFolder() + "/" + attachmentName);
                        if (file.exists()) {
                            OpenFileHelper.openPDF(getContext(), file);
                        } else {
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse("https://drive.google.com/viewerng/viewer?embedded=true&url=" + App.getfParamModel().getWEBADD() + "/storage/extra/" + attachmentName));
                            startActivity(viewIntent);
                        }
                    } else {
                        // Attachments that are not PDFs are opened as a plain server URL under
                        // storage/extra, built from the parameter's WEBADD.
                        Intent viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse(App.getfParamModel().getWEBADD() + "/storage/extra/" + attachmentName));
                        startActivity(viewIntent);
                    }
                }


            }
        });
        // In group mode the dialog shows the customer's group code and name, read fresh from the
        // customer and group tables. Without groups the label is hidden.
        String grupout = new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getGRUPOUT();
        if (isUsingGroupout) {
            txtGroup.setText(grupout + " - "
                    + new FGrupoutDAOImpl(getContext()).read(grupout).getGROUPNAME()
            );
        } else {
            txtGroup.setVisibility(View.GONE);
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Validation errors keep the dialog open
                    if (spinnerPlano.getText().toString().contentEquals("")) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_planogramnotselected), Toast.LENGTH_LONG).show();
                        return;
                    } else if (spinnerRaknm.getText().toString().contentEquals("")) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_shelfnamenotselected), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        // Only a dialog with both spinners filled reaches this point. RAKNAME and
                        // PLANO_ID store just the code part before " - ", TYPE_RAK is left empty,
                        // and new racks start with INACTIVE "N".
                        FShelvingQtyHModel fShelvingQtyHModel = new FShelvingQtyHModel();
                        String docNo = ParameterHelper.readDocno(getContext(), App.getFlagRoute(), true);
                        fShelvingQtyHModel.setRAKID(App.getfParamModel().getTRANSDATE().replace("-", "") + docNo.substring(docNo.length() - 3));
                        fShelvingQtyHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                        fShelvingQtyHModel.setTGL(App.getfParamModel().getTRANSDATE());
                        fShelvingQtyHModel.setTYPE_RAK("");
                        fShelvingQtyHModel.setRAKNAME(spinnerRaknm.getText().toString().split(" - ")[0]);
                        fShelvingQtyHModel.setPLANO_ID(spinnerPlano.getText().toString().split(" - ")[0]);
                        // GROUPOUT and GROUPNAME come from the chosen planogram header, looked up
                        // with the customer group held in App. The header is read twice, once for
                        // each field.
                        fShelvingQtyHModel.setGROUPOUT(new FPlanogramHDAOImpl(getContext()).read(fShelvingQtyHModel.getPLANO_ID(), App.getfCustmstModel().getGRUPOUT()).getGROUPOUT());
                        fShelvingQtyHModel.setGROUPNAME(new FPlanogramHDAOImpl(getContext()).read(fShelvingQtyHModel.getPLANO_ID(), App.getfCustmstModel().getGRUPOUT()).getGROUPNAME());
                        fShelvingQtyHModel.setINACTIVE("N");

                        // After a successful insert, the customer's latest visit report has its
                        // activity flag updated and the list is reloaded from the first page, so
                        // the new rack shows up.
                        if (new FShelvingQtyHDAOImpl(getContext()).insert(fShelvingQtyHModel)) {
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                            onFillLayout();
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    // Any exception during save, including a too-short docNo, is logged and shown.
                    Log.e("Error", e.toString());
                    SkyToast.error(getContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
                // Reached after a successful save, a failed insert or a caught exception, so in
                // each of these cases the dialog closes. The validation returns above skip it.
                dialog.dismiss();
            }
        });
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The photo prompt appears only when the menu photo is enabled and its file does not exist
     * yet. Otherwise control goes straight to onFinish. Because the dialog cannot be cancelled,
     * the user must choose Yes or No.
     */
    public void onUpdatePhotoDialog(boolean isNext) {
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
                            File photo = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", photo);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M119", fMenuModel.getKET());
                                    onFinish(isNext);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // With a mandatory photo, cancelling the camera opens this
                                    // same prompt again. Without one, cancelling goes on as if No
                                    // had been chosen.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(isNext);
                                    } else {
                                        onFinish(isNext);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Declining a mandatory photo shows a warning whose only button opens
                            // the camera again. Cancelling that capture resets canNext and leaves
                            // the user on this screen.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                File photo = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", photo);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M119", fMenuModel.getKET());
                                                        onFinish(isNext);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).show();
                            } else {
                                onFinish(isNext);
                            }
                        }
                    })
                    .show();
        } else {
            onFinish(isNext);
        }
    }

    /**
     * Informs the user that sell-out has already been sent for this customer. It is shown instead
     * of the add-shelf dialog.
     */
    private void onDialogCantTrans() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_sellouthassent))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                }).show();
    }

    /**
     * Downloads into the media folder under the given attachment name. On success a PDF is opened
     * from that folder.
     */
    private void onDownloadAttachment(final String attachment, final boolean isPdf) {
        new HttpHelper.Download(getContext(),
                "http://203.0.113.10:8108/storage/extra/" + HttpHelper.urlEncoding("Backwall_jpg.jpg"),
                RequestMethodEnum.GET,
                App.getMediaFolder(),
                attachment,
                true,
                0,
                new OnDownloadListener() {
                    @Override
                    public void onSuccess() {
                        if (isPdf) {
                            OpenFileHelper.open(getContext(), new File(App.getMediaFolder() + attachment), false);
                        } else {
                            Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                            intent.putExtra("path", App.getMediaFolder());
                            intent.putExtra("fileName", attachment);
                            intent.putExtra("canDelete", false);
                        }
                    }

                    @Override
                    public void onFailed() {
                        // The failure dialog is built inside runOnUiThread, so it is created on
                        // the main thread even when the download listener reports from another
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_faileddownload))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                            }
                                        })
                                        .show();
                            }
                        });

                    }
                });

    }

    /**
     * The slide animation is set right after finish so it replaces the default exit animation of
     * this activity.
     */
    @Override
    public void onClose() {
        ShelvingQtyActivity.this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home keys are consumed so they can't leave or interrupt the flow.
     * Leaving has to go through Back, Next or the left icon, which run the photo check and
     * onFinish. Other keys return false without calling the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Disable camera button.
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            // Disable call button.
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Disable back button.
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Disable home button.
            return true;
        }

        return false;
    }

}
