/*
 * Lists the current customer's projects in a paged RecyclerView, lets the user add a project or
 * open one of several project screens for a chosen row, and handles an optional menu photo before
 * leaving. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that
 * order, so fields exist before views are looked up and listeners are wired before the first page
 * is loaded. fProjectModels is the list given to ProjectAdapter, and each change to it here is
 * followed by notifyDataSetChanged. Leaving forward, or through the left icon, goes through
 * onUpdatePhotoDialog, which may open CameraActivity before onFinish moves on or closes. The
 * customer, parameters and selected project are shared with other screens through App.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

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
import com.solbetra.eskamobile.Adapter.ProjectAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProjectDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProjectActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty, linearNavigation;
    private CardView cardBack, cardNext;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;
    /**
     * fProjectModels holds every row shown so far; fProjectSourceModels only holds the latest page
     * read by load-more before it is appended.
     */
    private ArrayList<FProjectModel> fProjectModels, fProjectSourceModels;
    private ProjectAdapter projectAdapter;
    private FProjectDAOImpl fProjectDAOImpl;
    private SkyTextView txtEmpty;
    /**
     * Guards the next button so the leave flow starts once; it is cleared on the first allowed tap
     * and set back to true only when the camera is cancelled after the photo-required warning.
     */
    private boolean canNext ;
    /**
     * Whether this file exists in App.getImageFolder() decides whether the additional icon views
     * or takes the photo, and whether the leave dialog is shown at all.
     */
    private String photoNameMenu;

    private FMenuModel fMenuModel ;

    /**
     * Debounce time for onPause(View) only, kept apart from the shared time in App that the
     * navigation buttons use.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_project);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        fProjectDAOImpl = new FProjectDAOImpl(getContext());
        fProjectModels = new ArrayList<>();
        fProjectSourceModels = new ArrayList<>();
        // fProjectModels is passed to the adapter, and this class only changes that list, then
        // notifies the adapter.
        projectAdapter = new ProjectAdapter(getBaseActivity(), fProjectModels);
        // The menu record read here supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET for all the
        // photo logic below.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M128");
        // Built as DISTID-SLSNO-CUSTNO-TRANSDATE-M128.jpg, with '/' stripped from the customer
        // number and '-' stripped from the date, so the only dashes are the separators; for
        // example DISTID D1, SLSNO S2 and CUSTNO A/01 give a name starting "D1-S2-A01-".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") +
                "-M128.jpg";

    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // The behavior of the layout's own bottom_sheet view is kept only so showBottomSheetDialog
        // can collapse it before opening the dialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.aktifitas_project));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_project));

        // The left icon is visible only when the screen was started with fromTransaction; it runs
        // the photo check and then closes instead of moving to the next menu.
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

        // Only the exact value "Y" shows the photo icon; any other value, including lowercase,
        // hides it.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a photo present, the viewer opens with delete allowed; after an OK result
                // the file is checked again, and its visit record is removed only if the file is
                // gone.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu , "M128", fMenuModel.getKET());

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // Folder and name are joined with no separator added, so this path relies on
                    // App.getImageFolder() ending in one.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit record is created only on an OK result; a cancelled camera
                            // leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu , "M128", fMenuModel.getKET());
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
        recyclerView.setAdapter(projectAdapter);

        // Each load asks for up to 30 rows starting at the current list size, so pages follow on;
        // with 30 rows shown the next read uses start 30, max 30. An empty page turns off more
        // data so the adapter stops asking.
        projectAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the read and the list change until after the adapter's current
                // callback returns, rather than changing the list from inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = fProjectModels.size();
                        int max = 30;

                        // The field is replaced by each new page and not accumulated; only
                        // fProjectModels grows.
                        fProjectSourceModels = fProjectDAOImpl.readAByCustno(App.getfCustmstModel().getCUSTNO(), start, max);
                        if (fProjectSourceModels.isEmpty()) {
                            projectAdapter.setMoreDataAvailable(false);
                        } else {
                            fProjectModels.addAll(fProjectSourceModels);
                            projectAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        // The tapped row's model and position go to the bottom sheet, which uses the model's
        // CUSTNO and PROJECT_ID.
        projectAdapter.setOnItemClickListener(new OnItemClickListener<FProjectModel>() {
            @Override
            public void onItemClick(View view, FProjectModel projectModel, int position) {
                showBottomSheetDialog(projectModel, position);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last navigation tap are dropped unless that tap was
                // also back, so a quick back after next is ignored; next at 1000 ms and back at
                // 2500 ms gives 1500 < 2000 with last button "next", so it returns. Time and
                // button live in App and so carry across screens.
                if(SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000
                        && !App.getMenuButton().contentEquals("back")){
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Going back skips the photo check and finishes this screen after starting the
                // previous menu.
                Intent intent = new Intent(getContext(), MenuHelper.onPrevMenu());
                startActivityWithReverseTransition(intent);
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared debounce as back, keyed on "next".
                if(SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000
                        && !App.getMenuButton().contentEquals("next")){
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext stays false while the dialog or camera flow runs, so repeated taps
                // cannot start it twice.
                if(canNext){
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }

            }
        });

        // On the first menu there is no previous screen to return to, and the birthday pop-up is
        // offered when getHbdCust() is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction, the back and next bar is hidden and the left icon
        // becomes the only way out.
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
        // Resets to the first page: the list is cleared, load-more re-enabled and rows 0 to 30
        // read again, so a reload after adding drops any extra pages loaded before.
        fProjectModels.clear();
        projectAdapter.setMoreDataAvailable(true);
        fProjectModels.addAll(fProjectDAOImpl.readAByCustno(App.getfCustmstModel().getCUSTNO(), 0, 30));
        projectAdapter.notifyDataSetChanged();

        // The empty view depends only on the first page, since load-more never runs on an empty
        // list.
        if (fProjectModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * A click handler taking a View, not the lifecycle onPause; taps within 2000 ms of the
     * previous one are ignored before VisitHelper.onValidatePause runs.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * position must be inside the list, or ArrayList.set throws IndexOutOfBoundsException.
     */
    private void onRefreshItem(int position, FProjectModel model) {
        fProjectModels.set(position, model);
        projectAdapter.notifyDataSetChanged();
    }

    /**
     * The new row is inserted before ProjectAddActivity opens. The model is handed over through
     * App. On OK or cancel, the first page is reloaded from storage.
     */
    private void onAdd() {
        FProjectModel model = new FProjectModel();
        model.setSLSNO(App.getfParamModel().getSLSNO());
        // The project id comes from ParameterHelper.readDocno for App.getFlagRoute(), before
        // anything is stored.
        model.setPROJECT_ID(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
        model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        model.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        model.setTGL(App.getfParamModel().getTRANSDATE());

        // The row is stored before the add screen opens, so it exists whether that screen returns
        // OK or cancel.
        fProjectDAOImpl.insert(model);

        // ProjectAddActivity gets the model through App, not through the intent.
        App.setfProjectModel(model);

        startActivityWithTransitionForResult(new Intent(getContext(), ProjectAddActivity.class), new BaseActivity.OnActivityResult() {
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
     * The dialog appears only when PHOTO_VISIBLE is "Y" and the photo file is missing; otherwise
     * onFinish runs at once. Both dialogs are non-cancelable, so one of their buttons must be
     * chosen. Yes opens the camera; No either finishes or, when the photo is mandatory, shows a
     * warning whose single button opens the camera again.
     */
    public void onUpdatePhotoDialog(boolean nextMenu) {
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)){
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
                                    // An OK camera result records the photo and then continues in
                                    // the direction given by nextMenu.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu , "M128", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    if(fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        // With a mandatory photo, a cancelled camera shows this
                                        // dialog again, so leaving needs a photo or choosing No.
                                        onUpdatePhotoDialog(nextMenu);
                                    }else{
                                        onFinish(nextMenu);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if(fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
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
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu , "M128", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling here keeps the screen open and is the
                                                        // only place canNext returns to true, so next can be
                                                        // tapped again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).show();
                            }else{
                                onFinish(nextMenu);
                            }

                        }
                    }).show();
        }else{
            onFinish(nextMenu);
        }
    }

    /**
     * nextMenu true starts the next menu with a forward transition and finishes; false closes
     * through onClose.
     */
    private void onFinish(boolean nextMenu){
        if(nextMenu) {
            Intent intent = new Intent(getContext(), MenuHelper.onNextMenu());
            startActivityWithTransition(intent);
            finish();
        }else{
            onClose();
        }
    }

    /**
     * A new dialog is built on each tap. Each option reads the project from storage into App,
     * starts its screen and dismisses the sheet; the field is only assigned below, but it is set
     * before any option can be clicked.
     */
    private void showBottomSheetDialog(final FProjectModel fProjectModel, int position) {
        // An expanded bottom sheet in the layout is collapsed so it does not sit over the dialog.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.new_sheet_project, null);

        SkyTextView txtUpdateProject = (SkyTextView) view.findViewById(R.id.txtUpdateProject);
        SkyTextView txtSegment = (SkyTextView) view.findViewById(R.id.txtSegment);
        SkyTextView txtTypeProd = (SkyTextView) view.findViewById(R.id.txtTypeProd);
        SkyTextView txtReasonDeal = (SkyTextView) view.findViewById(R.id.txtReasonDeal);
        SkyTextView txtReasonLost = (SkyTextView) view.findViewById(R.id.txtReasonLost);
        SkyTextView txtCancel = (SkyTextView) view.findViewById(R.id.txtCancel);

        txtUpdateProject.setText(getTranslation(R.string.update_dataproject));
        txtSegment.setText(getTranslation(R.string.segment));
        txtTypeProd.setText(getTranslation(R.string.type_product));
        txtReasonDeal.setText(getTranslation(R.string.reason_deal));
        txtReasonLost.setText(getTranslation(R.string.reason_lost));
        txtCancel.setText(getTranslation(R.string.cancel));

        view.findViewById(R.id.linearUpdateProject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The project is read again from storage by CUSTNO and PROJECT_ID, so the opened
                // screen gets the stored row rather than the copy held by the list.
                App.setfProjectModel(fProjectDAOImpl.read(fProjectModel.getCUSTNO(), fProjectModel.getPROJECT_ID()));
                startActivity(new Intent(getContext(), ProjectAddActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearSegment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reload as the update option, so each project screen opens with the stored
                // row.
                App.setfProjectModel(fProjectDAOImpl.read(fProjectModel.getCUSTNO(), fProjectModel.getPROJECT_ID()));
                startActivity(new Intent(getContext(), ProjectSegmentActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearTypeProd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfProjectModel(fProjectDAOImpl.read(fProjectModel.getCUSTNO(), fProjectModel.getPROJECT_ID()));
                startActivity(new Intent(getContext(), ProjectTypeProductActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearReasonDeal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfProjectModel(fProjectDAOImpl.read(fProjectModel.getCUSTNO(), fProjectModel.getPROJECT_ID()));
                startActivity(new Intent(getContext(), ProjectReasonDealActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearReasonLost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfProjectModel(fProjectDAOImpl.read(fProjectModel.getCUSTNO(), fProjectModel.getPROJECT_ID()));
                startActivity(new Intent(getContext(), ProjectReasonLostActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);

        // The flag is added to the dialog's window only, not to the activity.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        // Clearing the field on dismiss means it refers only to a sheet that is still open.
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
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {//Ignore Camera Button
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {//Ignore Call Sign
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {//Ignore Back Button
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {//Ignore Home Button
            return true;
        }
        // Other keys return false so the framework handles them as usual.
        return false; // Else it will perform normally
    }
}
