/*
 * Shows the saved training survey results for this screen's menu code and lets the user delete
 * one, start a new one, or take the menu's photo before leaving. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order. onInstance sets the global
 * menu code and loads the menu record, photo name and survey header that the later click handlers
 * read, so it must run first. onFillLayout reloads the list on create, on every resume and after
 * each delete. The left app bar icon leads out through onUpdatePhotoDialog, which may demand a
 * camera photo, and then onFinish, which enforces the mandatory flag; the back key is swallowed
 * and does not close the screen.
 */
package com.solbetra.eskamobile.Activity.Training;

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
import com.solbetra.eskamobile.Adapter.TrainingListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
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

import me.pete.ocarinalibrary.helper.FileHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class TrainingListActivity extends BaseActivity {
    // Menu code, add screen and name in the mandatory warning; the briefing list gives its own.
    protected String menuCode = "M67", name = "Training";
    /**
     * The screen started by the right app bar icon; it is protected like menuCode and name, so a
     * subclass can swap it.
     */
    protected Class<?> chooseActivity = TrainingChooseActivity.class;
    private LinearLayout linearNavigation, linearEmpty;
    private RecyclerView recyclerView;
    private TrainingListAdapter trainingListAdapter;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
    private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;

    /**
     * Elapsed-realtime of the last accepted onPause tap; starting at 0 lets the first tap through
     * once the device has been up for more than two seconds.
     */
    private long mLastClickTime;
    /**
     * The first list is the instance the adapter holds, so it is cleared and refilled in place;
     * the second is replaced by each DAO read.
     */
    private ArrayList<RptSfaSurveyHModel> rptSfaSurveyHModels, rptSfaSurveyHSourceModels;
    private SkyAppBar skyAppBar;

    /**
     * The survey header for this menu code, read once; the delete handler uses its ID to find the
     * detail rows whose photo names it builds.
     */
    private SfaSurveyHModel sfaSurveyHModel;
    private FMenuModel fMenuModel;
    private String photoNameMenu;

    /**
     * onCreate: the four steps must keep this order because the controllers read fields that
     * onInstance fills.
     */
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listtraining);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        mLastClickTime = 0;
        rptSfaSurveyHModels = new ArrayList<>();
        rptSfaSurveyHSourceModels = new ArrayList<>();
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
        sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());

        // This is set before the reads below because they query with App.getMenuCode(), so they
        // pick up this screen's code.
        App.setMenuCode(menuCode);

        // The adapter gets the same list object that onFillLayout later refills.
        trainingListAdapter = new TrainingListAdapter(getContext(), rptSfaSurveyHModels);
        fMenuModel = new FMenuDAOImpl(getContext()).read(App.getMenuCode());

        // Slashes are stripped from the customer number so it cannot add a path separator, and
        // dashes are stripped from the date; with DISTID "D1", SLSNO "S2", customer "C/3" and date
        // "01-02-03" the result is "D1-S2-C3-010203-M67.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfParamModel().getCUSTNO_ONE_TIME().replace("/","")
                + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "-" + App.getMenuCode() + ".jpg";
        sfaSurveyHModel = sfaSurveyHDAOImpl.readSurveyByMenu(App.getMenuCode());
    }

    @Override
    public void onComponent() {
        linearNavigation = findViewById(R.id.linearNavigation);
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController(){
        // The back icon does not close the screen directly; it goes through the photo check and
        // then the mandatory check in onFinish.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdatePhotoDialog();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransition(new Intent(getContext(), chooseActivity));
            }
        });


        // contentEquals is case-sensitive, so only an exact "Y" shows the photo icon.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the photo already exists, it opens in the viewer with deleting allowed;
                // otherwise the camera opens to create it.
                if(FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // An OK result alone does not mean the photo was deleted, so the file
                            // is checked again before its visit record is removed.
                            if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }else{
                    // The folder path and the file name are joined with no separator, so
                    // App.getImageFolder() must end with one.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    intent.putExtra("isAccurateLoc", false);
                    intent.putExtra("isCameraFront", false);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit record is created only on OK; a cancelled capture leaves
                            // nothing behind.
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
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(trainingListAdapter);
        // Tapping a row only offers to delete that result; there is no open or edit action here.
        trainingListAdapter.setOnItemClickListener(new OnItemClickListener<RptSfaSurveyHModel>() {
            @Override
            public void onItemClick(View view, final RptSfaSurveyHModel item, final int position) {
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want to delete this result ?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //HAPUS GAMBAR
                                ArrayList<SfaSurveyD1Model> sfaSurveyD1Models = sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID());

                                // There is one name per detail row of this menu's survey header,
                                // not of the tapped item: the menu photo prefix, but with the
                                // item's SLSNO_T (slashes removed) and the row's SURVEY_ID, handed
                                // to FileHelper.deletes with the "_SURVEY.jpg" suffix.
                                for(SfaSurveyD1Model sfaSurveyD1Model: sfaSurveyD1Models){
                                    String surveyPhotoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + item.getSLSNO_T().replace("/","")
                                            + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "-" + sfaSurveyD1Model.getSURVEY_ID();
                                    FileHelper.deletes(App.getImageFolder(), surveyPhotoName, "_SURVEY.jpg");
                                }

                                // Files are handled first, while the rows that name them still
                                // exist; after that the photo records (by DOCNO), the detail
                                // answers and the header are deleted in turn.
                                FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl = new FSurveyPhotosDAOImpl(getContext());
                                fSurveyPhotosDAOImpl.deleteByDocno(item.getDOCNO());

                                rptSfaSurveyD1DAOImpl.deleteSurveyOutside(item.getRID(), item.getEID(), item.getBID(), App.getfParamModel().getSLSNO(), item.getSLSNO_T(), item.getTRANSDATE(), item.getSURVEY_ID());
                                rptSfaSurveyHDAOImpl.delete(item.getCUSTNO(), item.getSLSNO_T(), item.getSURVEY_ID());
                                // The list reloads so the removed row disappears, and the empty
                                // view shows if it was the last one.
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
    public void onFillLayout(){
        // onFillLayout reads every stored answer header for the menu code in one go; it does not
        // page through them.
        trainingListAdapter.setMoreDataAvailable(true);
        rptSfaSurveyHModels.clear();
        rptSfaSurveyHSourceModels = rptSfaSurveyHDAOImpl.readAnswerList(App.getMenuCode());
        // The rows are copied into the adapter's own list rather than replacing it, because the
        // adapter keeps that reference.
        rptSfaSurveyHModels.addAll(rptSfaSurveyHSourceModels);
        trainingListAdapter.notifyDataChanged();

        // When the read returns zero rows, the empty placeholder is shown; any non-empty result
        // hides it.
        if(rptSfaSurveyHSourceModels.size() > 0){
            linearEmpty.setVisibility(View.GONE);
        }else{
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onFinish: when MANDATORY is "Y", the screen closes only if at least one result exists for
     * the menu; otherwise a warning appears and its OK button leaves the user on this screen.
     */
    private void onFinish(){
        if(fMenuModel.getMANDATORY().contentEquals("Y")){
            if(rptSfaSurveyHDAOImpl.existByMenu(App.getMenuCode())){
                onClose();
            }else{
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content(name + " is mandatory activity. You have to do fill this survey.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        }else{
            onClose();
        }
    }

    /**
     * This is a click handler that takes a View, not the lifecycle onPause. A tap within 2000 ms
     * of the last accepted one is ignored. For example, if a tap is accepted at 10000 ms, a tap at
     * 11500 is dropped and one at 12100 goes through.
     */
    public void onPause(View v){
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * The photo prompt appears only when the photo icon is enabled and no photo file exists yet;
     * in every other case it goes straight to onFinish. The dialog cannot be cancelled, so the
     * user must pick Yes or No.
     */
    public void onUpdatePhotoDialog(){
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)){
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
                                    // After a successful capture the visit record is written
                                    // first, and then the mandatory check runs.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                                    onFinish();
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // If the camera is cancelled and the photo is mandatory, the
                                    // whole prompt opens again. The user cannot get past it
                                    // without taking a photo.
                                    if(fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")){
                                        onUpdatePhotoDialog();
                                    }else{
                                        onFinish();
                                    }
                                }
                            });

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Saying No to a mandatory photo shows a warning whose only button
                            // opens the camera; cancelling that camera does nothing, so the user
                            // stays on the list.
                            if(fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")){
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

                                                    @Override
                                                    public void onResultCancel(Intent data) {

                                                    }
                                                });
                                            }
                                        }).show();
                            }else{
                                onFinish();
                            }
                        }
                    }).show();
        }else{
            onFinish();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The list reloads on every resume, so results saved in the screen opened by the right
        // icon show up on return.
        onFillLayout();
    }

    @Override
    public void onClose(){
        finish();
        // The slide animation is set right after finish() so that the screen leaves towards the
        // right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed, so the hardware back key never closes
        // this screen.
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
