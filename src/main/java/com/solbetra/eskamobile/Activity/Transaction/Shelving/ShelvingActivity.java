/*
 * Shows the current customer's shelf header records and drives the shelving step of a visit:
 * adding shelves, taking photos and moving to the neighbouring menu. onCreate must run onInstance,
 * onComponent, onComponentController and then onFillLayout in that order, because the controller
 * wiring uses the adapter, menu record and planogram list that onInstance builds. The list loads
 * 30 rows at a time through FShelfingHDAOImpl into fShelfingHModels, and the adapter shares that
 * same list. Tapping a row stores it in App, then leads through a confirmation and an optional
 * before-photo to ShelvingCheckoutActivity. Leaving with Next, or with the left app-bar icon,
 * passes through onUpdatePhotoDialog, which may ask for the "M22" menu photo, and then through
 * onFinish, which writes the ACTIVITY_RAKDISPLAY flag and navigates.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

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
import android.widget.EditText;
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
import com.solbetra.eskamobile.Adapter.ShelvingListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGrupoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlanogramDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlanogramHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingHDAOImpl;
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
import com.solbetra.eskamobile.Model.FShelfingHModel;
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

public class ShelvingActivity extends BaseActivity {

    //Component Activity
    private LinearLayout linearEmptyShelving, linearNavigation;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    private CardView cardBack, cardNext;
    private RecyclerView recyclerView;

    /**
     * Debounce timestamp used only by onPause(View). The Back and Next cards use the App-wide
     * timestamp instead.
     */
    private long mLastClickTime;
    /**
     * fShelfingHModels is the list instance handed to the adapter, so it is only changed in place
     * with clear and addAll. fShelfingHSourceModels holds just the most recent page read from the
     * DAO.
     */
    private ArrayList<FShelfingHModel> fShelfingHModels, fShelfingHSourceModels;
    private ShelvingListAdapter shelvingListAdapter;
    private FShelfingHDAOImpl fShelfingHDAOImpl;
    private Dialog dialog;
    /**
     * Planogram headers offered in the add-shelf dialog. onInstance fills them once, either
     * filtered by the customer's GRUPOUT or unfiltered.
     */
    private ArrayList<FPlanogramHModel> fPlanogramHModels;
    private FMenuModel fMenuModel;
    /**
     * Name of the before-photo for the row last confirmed with Yes. It is rebuilt on each
     * confirmation together with path.
     */
    private String photoName;
    /**
     * Name of the menu photo. It stays fixed for the life of this screen and is checked by the
     * app-bar icon and by onUpdatePhotoDialog.
     */
    private String photoNameMenu;
    private String path;
    /**
     * True when at least one planogram header has a non-empty GROUPOUT. It switches both the
     * planogram and the shelf-name lookups to their GRUPOUT-filtered forms.
     */
    private boolean isUsingGroupout;
    /**
     * Stops a second Next tap from starting onUpdatePhotoDialog again while a flow is running. It
     * is set back to true only where the flow stops and the screen stays open: the
     * mandatory-shelving warning in onFinish, and a cancelled camera after the mandatory-photo
     * warning.
     */
    private boolean canNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelving);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {
        // The flag is reset before the scan below, so it ends up true only when the current
        // planogram data has a non-empty GROUPOUT.
        isUsingGroupout = false;
        canNext = true;
        mLastClickTime = 0;
        fShelfingHModels = new ArrayList<>();
        fShelfingHSourceModels = new ArrayList<>();
        fShelfingHDAOImpl = new FShelfingHDAOImpl(getContext());
        shelvingListAdapter = new ShelvingListAdapter(getBaseActivity(), fShelfingHModels);
        // The "M22" menu record supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which drive every
        // menu-photo decision in this screen.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M22");
        // Slashes are removed from CUSTNO and dashes from TRANSDATE so the name has no path
        // separators and no extra dashes. For example, a CUSTNO of "C/01" becomes "C01" in the
        // file name.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M22.jpg";

        // The loop does not break, so every header row is read even after a non-empty GROUPOUT is
        // found.
        for (FPlanogramHModel fPlanogramHModel : new FPlanogramHDAOImpl(getContext()).readAll()) {
            if (!fPlanogramHModel.getGROUPOUT().contentEquals("")) {
                isUsingGroupout = true;
            }
        }

        if (isUsingGroupout) {
            // Here the customer's GRUPOUT is read back from the customer table by CUSTNO, not
            // taken from the in-memory App customer model.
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

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_shelf));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyshelf));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon is visible only when the screen was opened with fromTransaction. It runs
        // the photo gate with isNext false, so onFinish ends in onClose instead of opening the
        // next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding shelves is blocked when the SELLINGOUT_AUTOGENERATE form config is
                // visible and existKirim reports a sell-out for this customer. In that case only
                // an information dialog is shown.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
                    onDialogCantTrans();
                } else {
                    onAddShelf();
                }
            }
        });

        // The additional icon, the manual entry point for the menu photo, appears only when
        // PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing photo opens in the viewer with deletion allowed. After an OK result,
                // the file is checked again and the visit photo record is deleted if the file is
                // gone, which keeps the record and the file in step.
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
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M22", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    // With no photo yet, CameraActivity is given the target File, and a visit
                    // photo record for "M22" is created only on an OK result.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M22", fMenuModel.getKET());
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
        // VerticalLineDecorator receives 2 as its only argument, and the list uses a vertical
        // LinearLayoutManager.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(shelvingListAdapter);

        shelvingListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page read is posted to the RecyclerView, so the list is changed after the
                // current load-more callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. After two full pages,
                        // size is 60, so the next read asks for rows 60 to 89. An empty page turns
                        // off more-data loading for good, until onFillLayout turns it back on.
                        int index = fShelfingHModels.size();
                        fShelfingHSourceModels = fShelfingHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), index, 30);

                        if (fShelfingHSourceModels.size() > 0) {
                            fShelfingHModels.addAll(fShelfingHSourceModels);
                            shelvingListAdapter.notifyDataChanged();
                        } else {
                            shelvingListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        shelvingListAdapter.setOnItemClickListener(new OnItemClickListener<FShelfingHModel>() {
            @Override
            public void onItemClick(View view, final FShelfingHModel item, int position) {
                // The tapped header is stored in App before anything else, because the checkout
                // and product-registration screens opened below run on that shared selection.
                App.setfShelfingHModel(item);

                // Under the same sell-out condition that blocks adding shelves, the row opens the
                // checkout screen directly, with no confirmation or before-photo.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
                    startActivity(new Intent(getContext(), ShelvingCheckoutActivity.class));
                } else {

                    // Yes leads to the before-photo and then checkout, No does nothing, and the
                    // neutral Register button opens product registration for this shelf.
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_shelfnow, item.getRAKID()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.register))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The before-photo name adds RAKID, RAKNAME and the
                                    // "_SHELFBEFORE" suffix to the same prefix as the menu photo.
                                    // This makes it unique per shelf within one transaction date.
                                    photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + item.getRAKID() + "-" + item.getRAKNAME() + "_SHELFBEFORE.jpg";
                                    path = App.getImageFolder() + photoName;

                                    File file = new File(path);

                                    // When the before-photo already exists, the camera is skipped
                                    // and checkout opens at once.
                                    if (file.exists()) {
                                        getContext().startActivity(new Intent(getContext(), ShelvingCheckoutActivity.class));
                                    } else {
                                        Intent intent = new Intent(getContext(), CameraActivity.class);
                                        intent.putExtra("file", file);

                                        startActivityForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                try {
                                                    // Checkout opens only after the camera returns OK. A
                                                    // cancelled capture leaves the user on this list.
                                                    startActivity(new Intent(getContext(), ShelvingCheckoutActivity.class));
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
                                    // The selection is stored again here, so the registration
                                    // screen gets this row even if App's selection changed while
                                    // the dialog was open.
                                    App.setfShelfingHModel(item);
                                    getContext().startActivity(new Intent(getContext(), ShelvingRegistProdListActivity.class));
                                }
                            })
                            .show();
                }
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The debounce uses a timestamp and last-button name that all screens share
                // through App. Within 2000 ms, a tap is ignored only if the previous tap was on a
                // different button. For example, Next at 0 ms and then Back at 1500 ms drops the
                // Back tap, while two Back taps 500 ms apart are both handled.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if (!App.getMenuButton().contentEquals("back"))
                        return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Back goes straight to the previous menu and skips both the photo gate and
                // onFinish, so no ACTIVITY_RAKDISPLAY flag is written on this path.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same shared debounce as the Back card, keyed on "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if (!App.getMenuButton().contentEquals("next"))
                        return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext is cleared before the gate starts, so repeated taps while dialogs or the
                // camera are open do nothing.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // When this activity is the first menu of the visit, there is nothing to go back to, so
        // Back is hidden. The birthday pop-up is offered when the mobile config value is zero or
        // more.
        if (this.getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            final int intMobileConfig = new MobileConfigDAOImpl(this.getContext()).getHbdCust();

            if (intMobileConfig >= 0) {
                CustomerHelper.onCustBirthdayPopUp(this.getBaseActivity());
            }
        }

        // Opened from a transaction, the screen hides the Back/Next bar and uses the left icon as
        // its only exit, because the back key is swallowed by onKeyDown.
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
        // This reloads from the first page and turns load-more back on. It runs at creation and
        // again after each shelf insert, so a new shelf shows up and paging restarts at offset 30.
        shelvingListAdapter.setMoreDataAvailable(true);
        fShelfingHModels.clear();
        fShelfingHSourceModels = fShelfingHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fShelfingHModels.addAll(fShelfingHSourceModels);

        shelvingListAdapter.notifyDataChanged();

        // The empty-state panel and the list are shown one at a time, chosen by whether the first
        // page returned any rows.
        if (fShelfingHModels.size() > 0) {
            linearEmptyShelving.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyShelving.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The result depends on whether "M22" is mandatory and whether any shelving detail rows exist
     * for this customer. The flag is written "Y" when details exist and "N" when they do not.
     * Navigation happens on every path except a mandatory menu without details, which shows a
     * warning, keeps the screen open and re-enables Next.
     */
    private void onFinish(boolean isNext) {
        if (MenuHelper.isMandatory("M22")) {
            if (new FShelfingDDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "Y");

                // isNext true replaces this screen with the next menu. isNext false closes it with
                // the reverse slide animation.
                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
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
            if (new FShelfingDDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_RAKDISPLAY(App.getfCustmstModel().getCUSTNO(), "N");
            }

            if (isNext) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * This method takes a View, so it is a separate click handler and not the lifecycle onPause().
     * It has its own 2000 ms debounce based on mLastClickTime before handing off to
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
     * Builds a fresh full-width dialog on each call and stores it in the dialog field, which the
     * save and close handlers dismiss.
     */
    public void onAddShelf() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_addshelving);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        // The dialog resizes when the keyboard opens, so the shelf-count field and the Save button
        // stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        final SkySpinner spinnerPlano = dialog.findViewById(R.id.spinnerPlano);
        final SkySpinner spinnerRaknm = dialog.findViewById(R.id.spinnerRaknm);
        final EditText edShelf = dialog.findViewById(R.id.edShelf);
        SkyButton btnSave = dialog.findViewById(R.id.btnSave);
        ImageButton imgBtnClose = dialog.findViewById(R.id.imgBtnClose);

        SkyTextView txtRakId = dialog.findViewById(R.id.txtRakId);
        SkyTextView txtAddShelf = dialog.findViewById(R.id.txtAddShelf);
        SkyTextView txtTitleRakId = dialog.findViewById(R.id.txtTitleRakId);
        SkyTextView txtShelf = dialog.findViewById(R.id.txtShelf);
        ImageView imgAttach = dialog.findViewById(R.id.imgAttach);
        final SkyTextView txtGroup = dialog.findViewById(R.id.txtGroup);

        txtAddShelf.setText(getTranslation(R.string.add_shelf_caps));
        txtTitleRakId.setText(getTranslation(R.string.rak_id));
        spinnerPlano.setHint(getTranslation(R.string.select_planogram));
        spinnerRaknm.setHint(getTranslation(R.string.select_shelfname));
        txtShelf.setText(getTranslation(R.string.total_shelf));
        btnSave.setText(getTranslation(R.string.save));

        // The preview RAK ID is built like the saved one, but with readDocno's last argument
        // false, while Save passes true. The ID is TRANSDATE without dashes plus the last three
        // characters of docno, so a docno ending in "042" gives an ID ending in "042". docno must
        // be at least three characters long.
        String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute(), false);
        txtRakId.setText(App.getfParamModel().getTRANSDATE().replace("-", "") + docno.substring(docno.length() - 3, docno.length()));

        List<String> listPlano = new ArrayList<>();

        // Entries are shown as "KODE - DESKRIPSI". Later code splits on " - " and takes the first
        // part to recover KODE, so this relies on KODE itself not containing " - ".
        for (FPlanogramHModel fPlanogramHModel : fPlanogramHModels) {
            listPlano.add(fPlanogramHModel.getKODE() + " - " + fPlanogramHModel.getDESKRIPSI());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, listPlano);
        spinnerPlano.setAdapter(dataAdapter);

        spinnerPlano.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Picking a planogram rebuilds the shelf-name choices from its detail rows. When
                // isUsingGroupout is set, those rows are also filtered by the customer's GRUPOUT,
                // read from the customer table.
                List<String> listRaknm = new ArrayList<>();
                String grupout = new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getGRUPOUT();

                if (isUsingGroupout) {
                    for (FPlanogramDModel fPlanogramDModel : new FPlanogramDDAOImpl(getContext()).readAll(spinnerPlano.getText().toString().split(" - ")[0], grupout)) {
                        listRaknm.add(fPlanogramDModel.getKODE() + " - " + fPlanogramDModel.getDESKRIPSI());
                    }
                } else {
                    for (FPlanogramDModel fPlanogramDModel : new FPlanogramDDAOImpl(getContext()).readAll(spinnerPlano.getText().toString().split(" - ")[0])) {
                        listRaknm.add(fPlanogramDModel.getKODE() + " - " + fPlanogramDModel.getDESKRIPSI());
                    }
                }

                ArrayAdapter<String> adapterRaknm = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, listRaknm);
                spinnerRaknm.setAdapter(adapterRaknm);
            }
        });

        // The shelf-name spinner starts with an empty adapter, so it offers nothing until a
        // planogram has been picked.
        List<String> listRaknm = new ArrayList<>();
        ArrayAdapter<String> adapterRaknm = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, listRaknm);
        spinnerRaknm.setAdapter(adapterRaknm);

        imgAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment is looked up by the selected planogram KODE and the App
                // customer's GRUPOUT. An empty LAMPIRAN makes the icon do nothing.
                String attachment = new FPlanogramHDAOImpl(getContext()).read(spinnerPlano.getText().toString().split(" - ")[0], App.getfCustmstModel().getGRUPOUT()).getLAMPIRAN();

                if (!attachment.contentEquals("")) {
                    // Only a ".pdf" or ".PDF" ending counts as a PDF. A PDF with a local copy in
                    // the media folder opens on the device, and one without a local copy opens as
                    // a web document-viewer page through ACTION_VIEW. Any other file type opens
                    // its server URL under WEBADD directly.
                    if (attachment.endsWith(".pdf") || attachment.endsWith(".PDF")) {
                        if (new File(App.getMediaFolder() + "/" + attachment).exists()) {
                            OpenFileHelper.openPDF(getContext(), new File(App.getMediaFolder() + "/" + attachment));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/viewerng/viewer?embedded=true&url=" + App.getfParamModel().getWEBADD() + "/storage/extra/" + attachment));
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getfParamModel().getWEBADD() + "/storage/extra/" + attachment));
                        startActivity(intent);
                    }
                }
            }
        });

        String grupout = new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getGRUPOUT();

        // The group label appears only in GRUPOUT mode, showing the code and its group name.
        if (isUsingGroupout) {
            txtGroup.setText(grupout + " - " + new FGrupoutDAOImpl(getContext()).read(grupout).getGROUPNAME());
        } else {
            txtGroup.setVisibility(View.GONE);
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Checks run in this order: planogram, shelf name, then shelf count. Each
                    // failure shows a toast and returns before the final dismiss, so the dialog
                    // stays open for correction.
                    if (spinnerPlano.getText().toString().contentEquals("")) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_planogramnotselected), Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (spinnerRaknm.getText().toString().contentEquals("")) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_shelfnamenotselected), Toast.LENGTH_LONG).show();
                        return;
                    }

                    int totalShelf;
                    // Input that cannot be parsed, such as an empty field or "abc", becomes 0 and
                    // is then rejected like an explicit 0.
                    try {
                        totalShelf = Integer.parseInt(edShelf.getText().toString());
                    } catch (Exception e) {
                        totalShelf = 0;
                    }

                    if (totalShelf == 0) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_shelfmustbigger), Toast.LENGTH_LONG).show();
                        return;
                    }

                    FShelfingHModel fShelfingHModel = new FShelfingHModel();

                    // The document number is read here with true, and the RAK ID is derived
                    // exactly as in the preview: the date without dashes plus the last three docno
                    // characters.
                    String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute(), true);
                    fShelfingHModel.setRAKID(App.getfParamModel().getTRANSDATE().replace("-", "") + docno.substring(docno.length() - 3, docno.length()));
                    fShelfingHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fShelfingHModel.setTGL(App.getfParamModel().getTRANSDATE());
                    // Length, width and type are not collected by this dialog and are stored as 0,
                    // 0 and an empty string.
                    fShelfingHModel.setPANJANG_RAK(0);
                    fShelfingHModel.setLEBAR_RAK(0);
                    fShelfingHModel.setTYPE_RAK("");
                    fShelfingHModel.setSHELFING(totalShelf);
                    // Only the KODE part before " - " is stored for both the shelf name and the
                    // planogram.
                    fShelfingHModel.setRAKNAME(spinnerRaknm.getText().toString().split(" - ")[0]);
                    fShelfingHModel.setPLANO_ID(spinnerPlano.getText().toString().split(" - ")[0]);
                    // GROUPOUT and GROUPNAME are copied from the planogram header, found by
                    // PLANO_ID and the App customer's GRUPOUT.
                    fShelfingHModel.setGROUPOUT(new FPlanogramHDAOImpl(getContext()).read(fShelfingHModel.getPLANO_ID(), App.getfCustmstModel().getGRUPOUT()).getGROUPOUT());
                    fShelfingHModel.setGROUPNAME(new FPlanogramHDAOImpl(getContext()).read(fShelfingHModel.getPLANO_ID(), App.getfCustmstModel().getGRUPOUT()).getGROUPNAME());
                    fShelfingHModel.setINACTIVE("N");

                    // A successful insert marks the customer's latest visit record through
                    // updateFlagActivity and reloads the list from the first page.
                    if (new FShelfingHDAOImpl(getContext()).insert(fShelfingHModel)) {
                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                        onFillLayout();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
                // After validation passes, the dialog closes whether the insert succeeded, failed
                // or threw, and any exception is only logged.
                dialog.dismiss();
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void onSave(View view) {

    }

    /**
     * This is the exit gate for both Next and the left icon. It may ask for the "M22" photo, and
     * every path that gets a photo or does not need one ends in onFinish(isNext).
     */
    public void onUpdatePhotoDialog(final boolean isNext) {
        // No prompt is needed when menu photos are not enabled or the photo file already exists.
        if (!fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") || FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            onFinish(isNext);
            return;
        }

        // The dialog cannot be cancelled, so the user must answer Yes or No before the flow goes
        // on.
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

                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // A visit photo record is created before onFinish, so it exists by
                                // the time the next menu opens.
                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M22", fMenuModel.getKET());
                                onFinish(isNext);
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                // Cancelling the camera while the photo is mandatory shows the
                                // same prompt again. This repeats until a photo is taken.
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
                        // Declining a mandatory photo shows a warning whose only button goes back
                        // to the camera. Cancelling that camera ends the flow and re-enables Next
                        // without calling onFinish.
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

                                            Intent intent = new Intent(getContext(), CameraActivity.class);
                                            intent.putExtra("file", file);

                                            startActivityForResult(intent, new OnActivityResult() {
                                                @Override
                                                public void onResultOk(Intent data) {
                                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M22", fMenuModel.getKET());
                                                    onFinish(isNext);
                                                }

                                                @Override
                                                public void onResultCancel(Intent data) {
                                                    canNext = true;
                                                }
                                            });
                                        }
                                    })
                                    .show();
                        } else {
                            onFinish(isNext);
                        }
                    }
                })
                .show();
    }

    /**
     * Information-only dialog, shown instead of the add-shelf dialog when the sell-out condition
     * in the right-icon handler holds.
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
                })
                .show();
    }

    private void onDownloadAttachment(final String fileName, final boolean isPdf) {
        // The downloaded file is saved in the media folder under fileName. The final argument is
        // the listener that reacts to success or failure.
        new HttpHelper.Download(getContext(), "http://203.0.113.10:8108/storage/extra/" + HttpHelper.urlEncoding("Backwall_jpg.jpg"), RequestMethodEnum.GET, App.getMediaFolder(), fileName, true, 0, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                if (isPdf) {
                    OpenFileHelper.open(getContext(), new File(App.getMediaFolder() + fileName), false);
                } else {
                    Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("canDelete", false);
                }
            }

            @Override
            public void onFailed() {
                // The failure warning is built through runOnUiThread, so the dialog is created on
                // the UI thread. It cannot be cancelled and needs OK.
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

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home key codes are consumed and do nothing, so this screen is
        // left only through its own buttons and icons. Other keys return false, so this method
        // does not handle them.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
