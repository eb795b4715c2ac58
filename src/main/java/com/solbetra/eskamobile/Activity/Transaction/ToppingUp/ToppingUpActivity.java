/*
 * Shows the current customer's topping-up records (the customer comes from App) in a paged list,
 * ten rows per page. Each row opens a bottom sheet to view, edit or delete that record. onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order: first data
 * setup, then view lookup, then listener wiring, then the first page load. Back and next move
 * between menus through MenuHelper. Next first passes through onUpdatePhotoDialog, which may
 * demand the "M40" menu photo, and then onFinish, which writes the ACTIVITY_TOPPINGUP flag before
 * leaving. Static state held in App (customer, params, last click time, last menu button) is read
 * and written throughout.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.solbetra.eskamobile.Adapter.ToppingUpListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ToppingUpHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Object.ToppingUpListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Relies on BaseActivity's lifecycle hooks (onInstance, onComponent, onComponentController,
 * onFillLayout, onClose) and on its callback form of startActivityForResult, which takes an
 * OnActivityResult with onResultOk and onResultCancel.
 */
public class ToppingUpActivity extends BaseActivity {

    private CardView cardBack, cardNext;

    private LinearLayout linearEmptyOrder, linearNavigation;

    private RecyclerView recyclerView;

    /**
     * The adapter is built over this same list, so every change to toppingUpListObjects must be
     * followed by the matching notify call to keep the rows in step.
     */
    private ToppingUpListAdapter toppingUpListAdapter;
    /**
     * Holds the rows loaded so far, in pages of 10. While a page is being fetched, the last entry
     * is a null that stands for the loading row.
     */
    private ArrayList<ToppingUpListObject> toppingUpListObjects;
    private SkyAppBar skyAppBar;

    /**
     * A new dialog is built on each item tap and the field is set back to null when that dialog is
     * dismissed.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Belongs to the bottomSheet view inside the layout. It is only used to collapse that sheet
     * before a dialog opens.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;

    private FToppingUpDDAOImpl fToppingUpDDAOImpl;
    private FToppingUpHDAOImpl fToppingUpHDAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;

    /**
     * True from the moment the loading row is added until the delayed page fetch ends. This stops
     * onScrolled from queueing a second fetch while one is pending.
     */
    private boolean isLoading;

    /**
     * Set to false when next starts the photo-and-finish flow. It is set back to true only on the
     * paths where the user stays on this screen, so double taps cannot start two flows.
     */
    private boolean canNext;

    /**
     * Name of this screen's menu photo inside App.getImageFolder(). It is built once in onInstance
     * and is used both to test whether the photo exists and as the camera target.
     */
    private String photoNameMenu;

    /**
     * Menu record "M40". Its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive the photo icon
     * and the photo prompts.
     */
    private FMenuModel fMenuModel;

    /**
     * Used only by the onPause(View) debounce. Back and next use the click time kept in App
     * instead.
     */
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingup);
        // Must run first: the later steps read fMenuModel, photoNameMenu, the adapter and the DAOs
        // created here.
        onInstance();
        onComponent();
        // Needs the views found by onComponent. It also reads fMenuModel, so it would fail if
        // onInstance had not run.
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        canNext = true;
        mLastClickTime = 0;

        // Clears the discount code and the create-order guard. Without the reset, the right icon
        // could stay blocked by a guard left set earlier.
        App.setDiscCode("");
        App.setOnCreateOrder(false);
        // Keeps the first onResume, which follows onCreate directly, from reloading the list that
        // onFillLayout has just filled.
        isResume = false;

        toppingUpListObjects = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());

        fToppingUpDDAOImpl = new FToppingUpDDAOImpl(getContext());
        fToppingUpHDAOImpl = new FToppingUpHDAOImpl(getContext());
        // Loads every topping-up header for the current customer so each one can be checked for a
        // matching custcard row.
        ArrayList<FToppingUpHModel> fToppingUpHModels = fToppingUpHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO());

        // Backfills one custcard row for each header whose order number has no row yet. The
        // existByDocno check makes the loop repeatable, so reopening the screen never inserts
        // duplicates.
        for (FToppingUpHModel fToppingUpHModel : fToppingUpHModels){
            FCustcardDAOImpl fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
            if (!fCustcardDAOImpl.existByDocno(fToppingUpHModel.getORDERNO())) {
                // The new row takes the header's order number as DOCNO, the current customer, the
                // transaction date from params, an empty STATUSSLM, STATUS "M" and FLAG "1".
                FCustcardModel fCustcardModel = new FCustcardModel();
                fCustcardModel.setDOCNO(fToppingUpHModel.getORDERNO());
                fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                fCustcardModel.setSTATUSSLM("");
                fCustcardModel.setSTATUS("M");
                fCustcardModel.setFLAG("1");
                new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
            }
        }

        // Wraps toppingUpListObjects directly, not a copy, which is why the scroll and fill code
        // can change the list and then notify.
        toppingUpListAdapter = new ToppingUpListAdapter(getContext(), toppingUpListObjects);
        // Reads the menu record for code "M40". The same code is passed to the photo helpers and
        // MenuHelper.isMandatory.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M40");

        // Joins DISTID, SLSNO, CUSTNO with "/" removed, TRANSDATE with "-" removed, and "M40"
        // using dashes. For example DISTID "A", SLSNO "7" and CUSTNO "C/01" give
        // "A-7-C01-<TRANSDATE digits>-M40.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "-" + "M40" + ".jpg";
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
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        txtBack = (SkyTextView) findViewById(R.id.txtBack);
        txtNext = (SkyTextView) findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.topping_up));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO()+"-"+App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_toppingup));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyorder));

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon is only made visible when the screen was opened with fromTransaction. It
        // runs the same photo check as next but with isNext false, so onFinish ends in onClose and
        // not in the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);

            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // App.isOnCreateOrder acts as a one-shot guard, so repeated taps call
                    // ToppingUpHelper.create only once. onInstance clears the guard the next time
                    // this screen is created.
                    if (!App.isOnCreateOrder()) {
                        App.setOnCreateOrder(true);
                        ToppingUpHelper.create(getContext(), false, App.getfCustmstModel().getCTERM(),  "");
                    }
            }
        });

        // The photo icon appears only when the menu record's PHOTO_VISIBLE is exactly "Y". Any
        // other value hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }
        else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo already exists, the viewer opens with delete allowed. Otherwise the
                // camera opens to take it.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);

                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // An OK result from the viewer does not mean the file was removed, so
                            // the file is checked again. The visit record is deleted only when the
                            // file is really gone.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                               VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M40", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The path is plain string concatenation, so App.getImageFolder() must end in
                    // its own separator for the file to land inside that folder.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit record for the photo is written only on an OK camera
                            // result. A cancel leaves nothing behind.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M40",  fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
            }
        });

        // Rows are added and removed only through notify calls, so the RecyclerView's own size can
        // be treated as fixed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(toppingUpListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Paging only starts once the list holds at least one full page of 10 and no fetch
                // is pending. A shorter first page means there is nothing more to load.
                if (!isLoading && toppingUpListObjects.size() >= 10) {
                    // Fires when the last row is fully visible. For example, with 10 rows,
                    // position 9 on screen adds a null at index 10 and notifies an insert at 10.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == toppingUpListObjects.size() - 1) {
                        // Null item acts as the loading row until the next page arrives
                        toppingUpListObjects.add(null);
                        toppingUpListAdapter.notifyItemInserted(toppingUpListObjects.size() - 1);

                        // The page is fetched after a 2000 ms delay so the loading row stays
                        // visible. The Handler posts to the thread that created it, here the UI
                        // thread, so the list is not changed from two threads.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the list was emptied, or its last entry is no longer the
                                // loading null (for example onFillLayout reloaded page one during
                                // the wait), the pending fetch is dropped and only isLoading is
                                // cleared.
                                if (toppingUpListObjects.isEmpty() || toppingUpListObjects.get(toppingUpListObjects.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // Trace with 10 rows plus the null: removing it leaves 10,
                                // notifyItemRemoved(10), offset 10, then up to 10 more are read
                                // from offset 10. If 4 come back, notifyItemRangeInserted(10, 4)
                                // is called.
                                toppingUpListObjects.remove(toppingUpListObjects.size() - 1);
                                int startIndex = toppingUpListObjects.size();
                                toppingUpListAdapter.notifyItemRemoved(startIndex);
                                int offset = toppingUpListObjects.size();
                                toppingUpListObjects.addAll(fToppingUpHDAOImpl.readToppingUpList(App.getfCustmstModel().getCUSTNO(), offset, 10));
                                // If the read returns nothing, the inserted count is 0 and the
                                // list still holds at least 10 rows. Scrolling to the bottom again
                                // will then queue another fetch.
                                toppingUpListAdapter.notifyItemRangeInserted(offset, toppingUpListObjects.size() - offset);

                                isLoading = false;
                            }
                        }, 2000);
                        // Set right after posting. The runnable cannot run before this line,
                        // because it waits on the same thread for at least 2000 ms.
                        isLoading = true;
                    }
                }
            }
        });


        toppingUpListAdapter.setOnItemClickListener(new OnItemClickListener<ToppingUpListObject>() {
            @Override
            public void onItemClick(View view, ToppingUpListObject data, int position) {
            showBottomSheetDialog(data);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click time and last button are shared through App across menu screens. A
                // back tap within 2000 ms of a different button's tap is ignored, while
                // back-after-back passes this check.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // Goes to the previous menu class from MenuHelper and finishes this screen without
                // writing the ACTIVITY_TOPPINGUP flag.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same debounce rule as back, keyed on "next". The canNext check below then lets
                // only one photo-and-finish flow run at a time.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("next")) {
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

        // On the first menu screen there is nothing to go back to, so back is hidden. The birthday
        // popup shows only when getHbdCust() returns 0 or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction, the bottom navigation is hidden and the left app-bar
        // icon becomes the way out.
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
        // Clearing first makes offset always 0, so this call always loads page one (up to 10
        // rows). Deletes and resumes therefore reset the list to the top.
        toppingUpListObjects.clear();
        int offset = toppingUpListObjects.size();
        toppingUpListObjects.addAll(fToppingUpHDAOImpl.readToppingUpList(App.getfCustmstModel().getCUSTNO(), offset, 10));
        // The range starts at 0 because the list was just cleared. Setting the adapter again below
        // makes the RecyclerView rebind from scratch.
        toppingUpListAdapter.notifyItemRangeInserted(0, toppingUpListObjects.size());
        recyclerView.setAdapter(toppingUpListAdapter);

        // The empty panel depends on whether any header exists in storage, not on the size of the
        // page just read.
        if (fToppingUpHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Writes ACTIVITY_TOPPINGUP as "Y" or "N" depending on whether the customer has any topping-up
     * header. It then leaves to the next menu (isNext) or closes (onClose).
     */
    private void onFinish(boolean isNext) {
        // For a mandatory menu, leaving requires at least one record. Without one, the flag is set
        // to "N", canNext is restored so the user can try again, and a warning is shown instead of
        // navigating.
        if (MenuHelper.isMandatory("M40")) {
            if (fToppingUpHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_TOPPINGUP(App.getfCustmstModel().getCUSTNO(), "Y");
                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_TOPPINGUP(App.getfCustmstModel().getCUSTNO(), "N");
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatorytoppingup))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        }).show();
            }
        }
        else{
            // For an optional menu the flag is still written either way, and navigation always
            // proceeds.
            if (fToppingUpHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_TOPPINGUP(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_TOPPINGUP(App.getfCustmstModel().getCUSTNO(), "N");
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
     * Takes a View, so it is a click handler overload and not the lifecycle onPause. Taps within
     * 2000 ms of the last accepted one are ignored before the check is passed to
     * VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    private void showBottomSheetDialog( ToppingUpListObject data) {
        // Collapses the sheet in the layout, if it is expanded, so it does not sit behind the
        // dialog that opens next.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // A fresh sheet is inflated for each tap, so the click listeners below always capture the
        // tapped row's data.
        final View sheetView = getLayoutInflater().inflate(R.layout.sheet_toppinguplist, null);
        SkyTextView txtEdit = (SkyTextView) sheetView.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = (SkyTextView) sheetView.findViewById(R.id.txtDelete);
        SkyTextView txtView = (SkyTextView) sheetView.findViewById(R.id.txtView);
        SkyTextView txtCancel = (SkyTextView) sheetView.findViewById(R.id.txtCancel);

        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtView.setText(getTranslation(R.string.view));
        txtCancel.setText(getTranslation(R.string.cancel));

        // Rows whose KIRIM is "K" or "P", or whose order RptVisitAnDDAOImpl reports as sending or
        // sent, become read-only. Only View is offered for them, and Edit and Delete are hidden.
        if (data.getKIRIM().contentEquals("K")|| data.getKIRIM().contentEquals("P") || new RptVisitAnDDAOImpl(getContext()).isSending(data.getORDERNO()) || new RptVisitAnDDAOImpl(getContext()).isSend(data.getORDERNO())) {
            sheetView.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header is stored in App before ToppingUpViewActivity starts, so it is in
                    // place by the time that activity launches.
                    App.setfToppingUpHModel(fToppingUpHDAOImpl.read(data.getORDERNO()));
                    startActivity(new Intent(getContext(), ToppingUpViewActivity.class));
                    bottomSheetDialog.dismiss();
                }
            });
            sheetView.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            sheetView.findViewById(R.id.linearDelete).setVisibility(View.GONE);
        } else {
            sheetView.findViewById(R.id.linearView).setVisibility(View.GONE);
            sheetView.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

            sheetView.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit places both the custcard row and the header for this order in App
                    // before opening the checkout screen.
                    App.setfCustcardModel(fCustcardDAOImpl.read(data.getORDERNO()));
                    App.setfToppingUpHModel(fToppingUpHDAOImpl.read(data.getORDERNO()));
                    startActivity(new Intent(getContext(), ToppingUpCheckoutActivity.class));
                    bottomSheetDialog.dismiss();
                }
            });

            sheetView.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation with the order number in the message. Only Yes
                    // deletes, and after the helper reports it has finished, onFillLayout reloads
                    // from page one.
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteorderno, data.getORDERNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    new ToppingUpHelper().deleteOrder(getContext(), data.getORDERNO(), new OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            onFillLayout();
                                        }
                                    });
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
                    // The sheet closes as soon as the confirmation appears, whatever the user
                    // answers.
                    bottomSheetDialog.dismiss();
                }
            });
        }

        sheetView.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


        // Assigned before show(), so the listeners above, which read this field, find the dialog
        // set by the time any option can be tapped.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Cleared on dismiss so the finished dialog is not kept. The next tap builds a new
                // one.
                bottomSheetDialog = null;
            }
        });


    }

    /**
     * Decides whether the menu photo is needed before onFinish. This check happens only when
     * PHOTO_VISIBLE is "Y" and the photo file is missing; otherwise onFinish runs at once.
     */
    public void onUpdatePhotoDialog(final boolean isNext) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                // Not cancelable, so the user has to pick Yes or No. Dismissing the dialog
                // otherwise would leave canNext false, with no path setting it back.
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
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M40", fMenuModel.getKET());
                                        onFinish(isNext);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        // When the photo is mandatory, cancelling the camera asks
                                        // again by calling this method recursively. When it is
                                        // optional, the flow goes on to onFinish.
                                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                            onUpdatePhotoDialog(isNext);
                                        } else {
                                            onFinish(isNext);
                                        }

                                    }
                                });
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Saying No to a mandatory photo shows a second, also non-cancelable
                        // prompt whose only button opens the camera.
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
                                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M40", fMenuModel.getKET());
                                                    onFinish(isNext);
                                                }

                                                @Override
                                                public void onResultCancel(Intent data) {
                                                    // Cancelling the camera from the mandatory prompt
                                                    // keeps the user on this screen and re-enables next
                                                    // for another try.
                                                    canNext = true;
                                                }
                                            });
                                        }
                                    }).show();
                        } else {
                            // Saying No to an optional photo re-enables next without calling
                            // onFinish.
                            canNext = true;
                        }

                    }
                }).show();
            } else {
                // The photo already exists, so no prompt is needed.
                onFinish(isNext);

            }
        } else {
            onFinish(isNext);

        }
    }

    /**
     * False until the first onResume after onCreate has passed.
     */
    private boolean isResume;

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, for example on return from the view, checkout or camera screens, reload
        // page one so edits and deletes made elsewhere show up.
        if (isResume) {
            onFillLayout();
        } else {
            isResume = true;
        }
    }

    @Override
    public void onClose() {
        // The slide animation is applied right after finish, so the exit looks like moving back.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Hardware camera, call, back and home keys are swallowed on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
