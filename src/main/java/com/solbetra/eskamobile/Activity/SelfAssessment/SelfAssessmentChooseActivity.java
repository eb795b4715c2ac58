/*
 * Lets the user pick a salesman, a survey and, when the checkbox is ticked, a customer, and then
 * opens the survey detail screen for that choice. Each pick opens a list activity that returns the
 * chosen record as JSON in the "result" extra. Gson parses that JSON into a model, and the chosen
 * codes are kept in string fields that start empty. onSurvey checks those fields in a fixed order
 * and rejects a salesman who already has a stored report for this survey and menu code. It then
 * loads the survey header and detail rows into App's shared state and starts the detail screen
 * with the codes and a new document number as extras, after which the chooser finishes itself.
 */
package com.solbetra.eskamobile.Activity.SelfAssessment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Training.TrainingListCustomerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SelfAssessmentChooseActivity extends BaseActivity {
    private ProgressDialog dialog;

    private View bottomSheet;
    private SkyAppBar skyAppBar;
    private SkyTextView txtSls,txtCust,txtSurvey;
    private ImageView imgSig,imgIconSig,imgPhoto,imgCamera;
    private LinearLayoutCompat linearCompatSales,linearCompatCust,linearCompatSurvey;
    private CheckBox chkInOut;

    private FSalesmanModel fSalesmanModel;
    private FCustmstModel fCustmstModel;
    private SfaSurveyHModel sfaSurveyHModel;

    private BottomSheetBehavior bottomSheetBehavior;

    private boolean isMapReady;
    private boolean outOfRange;
    private double tolerance;
    private double accuracy;
    private LatLng latLng,latLngPhoto;
    private String la;
    private String lg;
    private ArrayList<Polyline> polylines;
    private Handler handler;
    /**
     * insideCst is 2 from onInstance until the checkbox is first toggled, then 0 when checked and
     * 1 when unchecked. Only 0 makes onSurvey require a customer, and the value goes to the detail
     * screen unchanged.
     */
    private Integer insideCst;
    /**
     * Chosen salesman, customer and survey codes. An empty string means nothing has been picked
     * yet, which is what onSurvey tests with contentEquals("").
     */
    private String slsno_t;
    private String custno;
    private String surveyId;

    /**
     * Runs before any lifecycle callback, so tolerance and accuracy already hold 999999999 when
     * onCreate starts.
     */
    public SelfAssessmentChooseActivity() {
        this.tolerance = 999999999;
        this.accuracy = 999999999;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfassessmentchoose);
        // onInstance runs first so the fields have defaults. onComponent must come before
        // onComponentController, because the listeners are attached to the views it looks up and
        // would otherwise hit null references.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isMapReady=false;
        outOfRange=false;
        polylines = new ArrayList<>();
        handler = new Handler();
        fSalesmanModel = new FSalesmanModel();
        fCustmstModel = new FCustmstModel();
        sfaSurveyHModel = new SfaSurveyHModel();
        latLngPhoto = new LatLng(0,0);
        insideCst=2;
        // The codes start empty so every check in onSurvey fails until the matching list returns a
        // result.
        slsno_t="";
        custno="";
        surveyId="";
    }

    @Override
    public void onComponent() {
        bottomSheet=findViewById(R.id.bottomSheet);
        imgCamera=(ImageView)findViewById(R.id.imgCamera);
        imgPhoto=(ImageView)findViewById(R.id.imgPhoto);
        skyAppBar=(SkyAppBar) findViewById(R.id.skyAppBar);
        txtSls=(SkyTextView) findViewById(R.id.txtSls);
        txtCust=(SkyTextView) findViewById(R.id.txtCust);
        txtSurvey=(SkyTextView) findViewById(R.id.txtSurvey);
        imgSig=(ImageView)findViewById(R.id.imgSig);
        imgIconSig=(ImageView)findViewById(R.id.imgIconSig);
        linearCompatSales=(LinearLayoutCompat)findViewById(R.id.linearCompatSales);
        linearCompatCust=(LinearLayoutCompat)findViewById(R.id.linearCompatCust);
        linearCompatSurvey=(LinearLayoutCompat)findViewById(R.id.linearCompatSurvey);
        chkInOut=(CheckBox) findViewById(R.id.chkInOut);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        // The customer row starts hidden, matching insideCst not yet being 0.
        linearCompatCust.setVisibility(View.GONE);
        linearCompatSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(),SelfAssessmentListSalesmanActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Each successful pick replaces the model and slsno_t, so a later salesman
                        // choice overrides an earlier one.
                        fSalesmanModel = new Gson().fromJson(data.getStringExtra("result"),FSalesmanModel.class);
                        txtSls.setText(fSalesmanModel.getSLSNAME());
                        slsno_t=fSalesmanModel.getSLSNO();
                        // la and lg are copied when at least one coordinate is non-empty. With LA
                        // "1.2" and LG "", both are copied, including the empty LG. A salesman
                        // with both blank leaves the previous values in place.
                        if(!fSalesmanModel.getLA().contentEquals("") || !fSalesmanModel.getLG().contentEquals("")){
                            la=fSalesmanModel.getLA();
                            lg=fSalesmanModel.getLG();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
        linearCompatCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customers are chosen from the training module's customer list, which returns its
                // pick as JSON under "result" like the other lists.
                startActivityWithTransitionForResult(new Intent(getContext(),TrainingListCustomerActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fCustmstModel = new Gson().fromJson(data.getStringExtra("result"), FCustmstModel.class);
                        txtCust.setText(fCustmstModel.getCUSTNAME());
                        custno=fCustmstModel.getCUSTNO();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        chkInOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Ticking sets insideCst to 0 and shows the customer row. Unticking sets 1 and
                // hides the row, but custno keeps any customer picked earlier.
                if(checked){
                    insideCst=0;
                    linearCompatCust.setVisibility(View.VISIBLE);
                }
                else{
                    insideCst=1;
                    linearCompatCust.setVisibility(View.GONE);
                }
            }
        });

        linearCompatSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    startActivityWithTransitionForResult(new Intent(getContext(),SelfAssessmentListSurveyActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // surveyId is the key onSurvey later uses for the duplicate check and
                            // for loading the header and detail rows.
                            sfaSurveyHModel = new Gson().fromJson(data.getStringExtra("result"),SfaSurveyHModel.class);
                            txtSurvey.setText(sfaSurveyHModel.getNAME());
                            surveyId=sfaSurveyHModel.getID();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }catch (Exception e){
                    e.toString();
                }
            }
        });

        // The bottom sheet cannot be dragged out of view and opens fully expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Takes a View, the shape of a click handler. Each failed check shows a non-cancelable warning
     * whose button does nothing, then returns before anything is read, stored or started.
     */
    public void onSurvey(View v){
        // The customer check fires only when insideCst is 0. For example, if the checkbox is never
        // touched insideCst stays 2, so only a salesman and a survey are required.
        if(insideCst==0 && custno.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select customer")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        // The salesman check runs after the customer check. With the box ticked and nothing
        // picked, the customer warning is the one shown.
        if(slsno_t.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select salesman")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        if(surveyId.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select survey")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        // A report already stored for this salesman, the current App menu code and this survey
        // blocks starting another one.
        RptSfaSurveyHDAOImpl rptSfaSurveyHDAO = new RptSfaSurveyHDAOImpl(getContext());
        if(rptSfaSurveyHDAO.existBySlsnotoSurveyID(slsno_t,App.getMenuCode(),surveyId)){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Warning")
                    .setMessage("This salesman already exist")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        // The detail screen gets the survey header and its detail rows through App's shared state,
        // not through extras. The index is reset to 0 so a position left over from an earlier
        // survey is not reused.
        SfaSurveyHDAOImpl sfaSurveyHDAO = new SfaSurveyHDAOImpl(getContext());
        App.setSfaSurveyHModel(sfaSurveyHDAO.read(surveyId));
        SfaSurveyD1DAOImpl sfaSurveyD1DAO = new SfaSurveyD1DAOImpl(getContext());
        App.setSfaSurveyD1Models(sfaSurveyD1DAO.readAll(surveyId));
        App.setIndexSurvey(0);
        // A new document number is generated each time a survey is started and is passed with
        // insideCst, custno and slsno_t.
        String docno= ParameterHelper.createSurveyDocno(getContext());

        Intent intent = new Intent();
        intent.putExtra("insideCst",insideCst);
        intent.putExtra("custno",custno);
        intent.putExtra("slsno_t",slsno_t);
        intent.putExtra("docno",docno);
        intent.setClass(getContext(),SelfAssessmentDetailActivity.class);
        startActivityWithTransition(intent);
        // Finishing right after starting the detail screen removes this chooser from the back
        // stack.
        onClose();
    }

    @Override
    public void onFillLayout() {
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish so the slide animation applies to
        // this activity's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed by returning true, so the hardware back
        // key never closes this screen and only the app bar's left icon does. Every other key
        // returns false without reaching the superclass handler.
        if(keyCode==KeyEvent.KEYCODE_CAMERA){
            return true;
        }
        else if(keyCode==KeyEvent.KEYCODE_CALL){
            return true;
        }
        else if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        else if(keyCode==KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }
}
