/*
 * Lists survey headers and handles an optional photo for the survey menu. On creation it sets the
 * menu code M120, loads that menu's settings and builds the photo file name from the current visit
 * parameters. The photo icon is shown only when the menu allows photos. Tapping the icon opens the
 * viewer if the photo exists, or the camera if it does not, and a visit record is created or
 * removed to match. The list is reloaded on every resume, and tapping a survey opens a list screen
 * for that survey.
 */
package com.solbetra.eskamobile.Activity.SurveyOutside;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SurveyAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;

public class SurveyOutsideActivity extends BaseActivity {
    /**
     * List handed to the adapter at construction. onFillLayout refills it in place, so the adapter
     * keeps working on the same object.
     */
    private ArrayList<SfaSurveyHModel> sfaSurveyHModels;
    /**
     * Rows from whichever query onFillLayout picked; they are copied into the adapter's list.
     */
    private ArrayList<SfaSurveyHModel> sfaSurveyHSourceModels;
    private SurveyAdapter surveyAdapter;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
    private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;
    private boolean canNext;
    private long mLastClickTime;
    private FMenuModel fMenuModel;
    private String photoNameMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveyoutside);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        sfaSurveyHModels = new ArrayList<>();
        sfaSurveyHSourceModels = new ArrayList<>();
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
        sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());
        // The menu code is set before the menu read and the photo name below, because both of them
        // take App.getMenuCode().
        App.setMenuCode("M120");
        surveyAdapter = new SurveyAdapter(getBaseActivity(), sfaSurveyHModels);
        FMenuDAOImpl fMenuDAOImpl = new FMenuDAOImpl(getContext());
        fMenuModel = fMenuDAOImpl.read(App.getMenuCode());
        // The name joins distributor, salesman, the one-time customer with slashes removed, the
        // transaction date with dashes removed, and the menu code. For example, distributor D1,
        // salesman S2 and customer C/9 give D1-S2-C9-<date digits>-M120.jpg.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfParamModel().getCUSTNO_ONE_TIME().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getMenuCode() + ".jpg";
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.survey));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        // The photo icon is shown only for the exact value Y.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean existFile;
                // Whether the photo file exists decides the action: an existing photo is opened in
                // the viewer, otherwise the camera is started to take one.
                if(FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                    existFile = true;
                }else{
                    existFile = false;
                }
                if(existFile){
                    Intent intent = new Intent();
                    intent.putExtra("path",App.getImageFolder());
                    intent.putExtra("fileName",photoNameMenu);
                    // The viewer is allowed to delete the photo, which is why the OK handler
                    // checks the file again.
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the photo; drop its visit record if so
                            if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }else{
                    // The target file is handed to the camera. A visit record is created only when
                    // the camera returns OK; a cancel leaves no record.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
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
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(surveyAdapter);
        surveyAdapter.setOnItemClickListener(new OnItemClickListener<SfaSurveyHModel>() {
            @Override
            public void onItemClick(View view, SfaSurveyHModel model, int position) {
                Intent intent = new Intent();
                // The opened screen receives only this header's id, under the key surveyId.
                intent.putExtra("surveyId", model.getID());
                intent.setClass(getContext(), SurveyOutsideListActivity.class);
                startActivityWithTransition(intent);
            }
        });
    }

    @Override
    public void onFillLayout() {
        surveyAdapter.setMoreDataAvailable(true);
        // The list is cleared and refilled instead of being replaced, because the adapter was
        // built on this list object.
        sfaSurveyHModels.clear();
        // Source priority: the Yakult non-survey-menu query if it returns any rows, else the
        // non-survey-menu query, else every header. The chosen query is called a second time to
        // take its rows.
        if(sfaSurveyHDAOImpl.readAllNonSurveyMenuYakult().size()>0){
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAllNonSurveyMenuYakult();
        }else if(sfaSurveyHDAOImpl.readAllNonSurveyMenu().size()>0){
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAllNonSurveyMenu();
        }else{
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAll();
        }
        sfaSurveyHModels.addAll(sfaSurveyHSourceModels);
        surveyAdapter.notifyDataChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back, for example after the survey list closes. On
        // first start this follows the load already done in onCreate.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed and do nothing, so the back key cannot
        // leave this screen and closing goes through the app bar's left icon. Any other key
        // returns false, meaning it is not handled here.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Do Nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            // Do Nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Do Nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Do Nothing
            return true;
        }
        return false;
    }
}
