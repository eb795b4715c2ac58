/*
 * Records a survey result header as soon as the screen is created and starts sending when the
 * screen closes. onInstance reads the customer, target salesman, document number and inside flag
 * from the intent. It then calls delete and insert on RptSfaSurveyHDAOImpl with those values, the
 * survey ID and fields from App.getfParamModel(). The view hooks are empty, and onClose starts the
 * Rest SEND_SURVEY channel before finishing.
 */
package com.solbetra.eskamobile.Activity.Training;

import android.os.Bundle;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

public class TrainingResultActivity extends BaseActivity {

    private Bundle bundle;
    private String custno;
    private String slsno_t;
    private Integer insideCst;
    private String docno;

    private RptSfaSurveyHModel rptSfaSurveyHModel;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainingresult);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras; an empty Bundle lets the
        // defaults below apply, so custno becomes CUSTNO_ONE_TIME and insideCst becomes 1.
        if (bundle == null) {
            bundle = new Bundle();
        }
        custno = bundle.getString("custno", App.getfParamModel().getCUSTNO_ONE_TIME());
        slsno_t = bundle.getString("slsno_t", "");
        docno = bundle.getString("docno", "");
        insideCst = bundle.getInt("insideCst", 1);

        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        // delete runs with custno, slsno_t and the current survey ID before the insert below, so
        // the new header is stored after whatever that call removes.
        rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID());

        rptSfaSurveyHModel = new RptSfaSurveyHModel();
        rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
        rptSfaSurveyHModel.setKIRIM("A");
        rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());
        rptSfaSurveyHModel.setCUSTNO(custno);
        rptSfaSurveyHModel.setSLSNO_T(slsno_t);
        rptSfaSurveyHModel.setINOUT(insideCst);
        rptSfaSurveyHModel.setDOCNO(docno);

        rptSfaSurveyHDAOImpl.insert(rptSfaSurveyHModel);
    }

    @Override
    public void onComponent() {

    }

    @Override
    public void onComponentController() {

    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Takes a View so it can act as a click handler, and defers to onClose().
     */
    public void onClose(View view){
        onClose();
    }

    @Override
    public void onClose() {
        // The send starts before finish, so it runs every time the screen is closed through
        // onClose.
        App.getRest().run(getContext(), Rest.Channel.SEND_SURVEY);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
