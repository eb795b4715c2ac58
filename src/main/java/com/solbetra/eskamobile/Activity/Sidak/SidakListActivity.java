/*
 * Shows the survey results stored for the current menu and lets the user delete one, start a new
 * survey, or take and view a photo for the menu. onCreate runs setup in a fixed order: onInstance
 * sets the global menu code and builds the DAOs, adapter and photo file name; onComponent binds
 * the views; onComponentController wires the listeners; onFillLayout loads the rows. onResume
 * reloads the rows, so the list is fresh after returning from the survey, camera or viewer
 * screens. Leaving goes through onUpdatePhotoDialog, which may demand a photo, then onFinish,
 * which may demand a stored result before onClose. The menu model and photo name are computed once
 * and shared by every one of these paths.
 */
package com.solbetra.eskamobile.Activity.Sidak;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SidakListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyDeviceMenusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Uses BaseActivity's startActivityForResult overload that takes an OnActivityResult callback, so
 * camera and viewer results are handled inline rather than in onActivityResult.
 */
public class SidakListActivity extends BaseActivity {

    /** Components **/
    private LinearLayout linearNavigation, linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    /** Label **/
    private SkyTextView txtEmpty, txtEmptyMessage;

    /** DAOImpl **/
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
    private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;

    /** Model **/
    private SfaSurveyHModel sfaSurveyHModel;

    /**
     * rptSfaSurveyHModels is the list instance given to the adapter, so it must be changed in
     * place (clear and addAll) and never reassigned. rptSfaSurveyHSourceModels is replaced by a
     * fresh DAO result on every load.
     */
    private ArrayList<RptSfaSurveyHModel> rptSfaSurveyHModels,
                                          rptSfaSurveyHSourceModels;

    private SidakListAdapter sidakListAdapter;

    private FMenuModel fMenuModel;
    /**
     * Built once in onInstance from the parameter model and menu code, so later changes to those
     * values do not rename the photo.
     */
    private String photoNameMenu;
    /**
     * Elapsed-realtime stamp of the last accepted onPause tap; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listsidak);
        // onInstance must run first because the listeners set in onComponentController read
        // fMenuModel, photoNameMenu and the adapter, and onComponent must bind the views before
        // they are configured.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        mLastClickTime = 0;
        rptSfaSurveyHModels = new ArrayList<>();
        rptSfaSurveyHSourceModels = new ArrayList<>();
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
        sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());
        // Set before any DAO read or file name uses App.getMenuCode(), since all of them depend on
        // this global value.
        App.setMenuCode("M69");
        // The adapter keeps this exact list, which is why onFillLayout refills it instead of
        // replacing it.
        sidakListAdapter = new SidakListAdapter(getContext(), rptSfaSurveyHModels);
        fMenuModel = new FMenuDAOImpl(getContext()).read(App.getMenuCode());
        // Slashes are stripped from the customer number and dashes from the transaction date, so
        // the only dashes left are separators. Example: DISTID "D", SLSNO "S", CUSTNO_ONE_TIME
        // "C/1", TRANSDATE "T-1" gives "D-S-C1-T1-" plus the menu code plus ".jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfParamModel().getCUSTNO_ONE_TIME().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                + App.getMenuCode() + ".jpg";
        // Survey header for this menu; its ID is later used by the delete handler to list the
        // detail rows whose photos must be removed.
        sfaSurveyHModel = sfaSurveyHDAOImpl.readSurveyByMenu(App.getMenuCode());
    }

    @Override
    public void onComponent() {
        linearNavigation = findViewById(R.id.linearNavigation);
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMessage = findViewById(R.id.txtEmptyMessage);
    }

    @Override
    public void onComponentController() {
        // Title and both empty-state messages use the menu's KET text; each line does its own DAO
        // read.
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getKET());
        txtEmpty.setText(getTranslation(R.string.message_empty, new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getKET()));
        txtEmptyMessage.setText(getTranslation(R.string.message_nodatafound, new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getKET()));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon exits through the photo prompt rather than calling onClose
                // directly, so photo and mandatory-survey rules are checked on the way out.
                onUpdatePhotoDialog();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new survey opens only when a device-menu entry exists for this menu code;
                // otherwise an information dialog is shown whose button does nothing.
                if (new SfaSurveyDeviceMenusDAOImpl(getContext()).exist(App.getMenuCode())) {
                    startActivityWithTransition(new Intent(getContext(), SidakChooseActivity.class));
                } else {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle("Information")
                            .setMessage("There is no survey data")
                            .setDelayPositive(10L)
                            .setPositiveText("Yes")
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).show();
                }
            }
        });

        // The photo icon appears only when PHOTO_VISIBLE is exactly "Y"; any other value hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the menu photo is already on disk, the viewer opens with deletion allowed;
                // otherwise the camera opens to capture it.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the file, so the disk is checked rather
                            // than the result data; the visit record is removed only when the file
                            // is gone.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The camera writes to this file; on success a visit record is created for the
                    // photo, and cancelling leaves nothing behind.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    intent.putExtra("isAccurateLoc", false);
                    intent.putExtra("isCameraFront", false);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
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
        // Draws a divider between rows; the value 2 is passed to the decorator unchanged.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(sidakListAdapter);
        sidakListAdapter.setOnItemClickListener(new OnItemClickListener<RptSfaSurveyHModel>() {
            @Override
            public void onItemClick(View view, RptSfaSurveyHModel rptSfaSurveyHModel, int position) {
                // Tapping any row asks for confirmation and then deletes that result.
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want to delete this result ?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Removes the photo files of every detail question of the menu's
                                // survey. The name uses the tapped row's SLSNO_T, not the one-time
                                // customer number. Example: DISTID "D", SLSNO "S", SLSNO_T "X/2",
                                // TRANSDATE "T-1", SURVEY_ID "Q" gives prefix "D-S-X2-T1-Q" with
                                // suffix "_SURVEY.jpg".
                                ArrayList<SfaSurveyD1Model> sfaSurveyD1Models = sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID());
                                for (SfaSurveyD1Model sfaSurveyD1Model : sfaSurveyD1Models) {
                                        String photoNameSurvey = App.getfParamModel().getDISTID() + "-" +
                                                App.getfParamModel().getSLSNO() + "-" +
                                                rptSfaSurveyHModel.getSLSNO_T().replace("/", "") + "-" +
                                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                                sfaSurveyD1Model.getSURVEY_ID();
                                        /** Deleting File Photo Outside System **/
                                        FileHelper.deletes(App.getImageFolder(), photoNameSurvey, "_SURVEY.jpg");

                                }
                                // Deletion order: files, then photo rows by document number, then
                                // detail rows matched on eight key fields, then the header row
                                // itself.
                                new FSurveyPhotosDAOImpl(getContext()).deleteByDocno(rptSfaSurveyHModel.getDOCNO());
                                rptSfaSurveyD1DAOImpl.deleteSurveyOutside(
                                        rptSfaSurveyHModel.getRID(),
                                        rptSfaSurveyHModel.getEID(),
                                        rptSfaSurveyHModel.getBID(),
                                        App.getfParamModel().getSLSNO(),
                                        rptSfaSurveyHModel.getSLSNO_T(),
                                        rptSfaSurveyHModel.getTRANSDATE(),
                                        rptSfaSurveyHModel.getSURVEY_ID(),
                                        rptSfaSurveyHModel.getCUSTNO()

                                );
                                rptSfaSurveyHDAOImpl.deleteOutside(rptSfaSurveyHModel);
                                // Reloads from the database so the deleted row disappears and the
                                // empty view updates.
                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables loading on the adapter before its backing list is cleared and refilled from
        // the menu's answer list.
        sidakListAdapter.setMoreDataAvailable(true);
        rptSfaSurveyHModels.clear();
        rptSfaSurveyHSourceModels = rptSfaSurveyHDAOImpl.readAnswerList(App.getMenuCode());
        rptSfaSurveyHModels.addAll(rptSfaSurveyHSourceModels);
        sidakListAdapter.notifyDataChanged();
        // The empty-state panel is shown only when the load returned no rows.
        if (rptSfaSurveyHSourceModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    /** Custom function **/
    private void onFinish() {
        // When the menu is mandatory, the screen closes only if at least one result is stored for
        // this menu; otherwise a warning is shown and the user stays. Non-mandatory menus close
        // immediately.
        if (fMenuModel.getMANDATORY().contentEquals("Y")) {
            if (rptSfaSurveyHDAOImpl.existByMenu(App.getMenuCode())) {
                onClose();
            } else {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Sidak is mandatory activity. You have to do fill this survey.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        } else {
            onClose();
        }
    }

    /**
     * Takes a View, so it is a click handler and not the lifecycle onPause(). Taps within 2000 ms
     * of the last accepted tap are ignored without updating the stamp. Example: accepted at 10000,
     * tap at 11500 is ignored (1500 < 2000), tap at 12100 passes.
     */
    public void onPause(View view) {
        if(SystemClock.elapsedRealtime() - mLastClickTime < 2000L){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Prompts for a photo only when photos are visible for this menu and the file is still
     * missing; otherwise it goes straight to onFinish.
     */
    public void onUpdatePhotoDialog() {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title("Confirmation")
                    .content("Do you want take photo?")
                    .positiveText("Yes")
                    .negativeText("No")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            intent.putExtra("isAccurateLoc", false);
                            intent.putExtra("isCameraFront", false);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // After a successful capture, the photo is recorded before the
                                    // exit checks run.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                                    onFinish();
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // When the photo is mandatory, cancelling the camera reopens
                                    // this prompt, so the user cannot leave without a photo;
                                    // otherwise leaving continues.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog();
                                    } else {
                                        onFinish();
                                    }
                                }
                            });
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Declining a mandatory photo shows a non-cancelable warning whose
                            // only button opens the camera; when the photo is optional, declining
                            // continues to onFinish.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title("Warning")
                                        .content("Take picture is required")
                                        .positiveText("Yes")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                intent.putExtra("isAccurateLoc", false);
                                                intent.putExtra("isCameraFront", false);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                                                        onFinish();
                                                    }

                                                    // Cancelling this camera does nothing, which leaves
                                                    // the user on the list without closing.
                                                    @Override
                                                    public void onResultCancel(Intent data) {

                                                    }
                                                });
                                            }
                                        }).show();
                            } else {
                                onFinish();
                            }
                        }
                    }).show();
        } else {
            onFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Since onCreate also calls onFillLayout, the first launch loads the rows twice.
        onFillLayout();
    }

    @Override
    public void onClose(){
        finish();
        // The slide animation is set right after finish() so that it applies to this screen's
        // exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed by returning true, so the back key never
        // closes the screen. Any other key returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
