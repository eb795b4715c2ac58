/*
 * Records a survey result header as soon as the screen is created: it reads customer, document and
 * salesman values from the launching intent, deletes any earlier result for the same customer,
 * salesman and current survey, and inserts a new one built from App's parameters. Closing the
 * screen starts the SEND_SURVEY transfer through App.getRest() before finishing, and the layout
 * hooks do nothing.
 */
package com.solbetra.eskamobile.Activity.Briefing;

import android.os.Bundle;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

public class BriefingResultActivity extends BaseActivity {

    private Bundle bundle;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyHModel rptSfaSurveyHModel;
    private String custno;
    private String docno;
    private String slsno_t;
    private Integer insideCst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_briefingresult);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        // getExtras returns null when the intent carries no extras, so the launching code must put
        // at least one for the reads below to work.
        bundle = getIntent().getExtras();
        // A missing custno defaults to the one-time customer number, and an empty one is mapped to
        // it below, so both cases end up stored under that number.
        custno = bundle.getString("custno", App.getfParamModel().getCUSTNO_ONE_TIME());
        docno = bundle.getString("docno", "");
        slsno_t = bundle.getString("slsno_t", "");
        // Defaults to 1 when absent and is stored as INOUT on the new record.
        insideCst = bundle.getInt("insideCst", 1);

        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());

        // Delete any previous survey result before inserting a new one
        if ( !custno.contentEquals("") ) {
            rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID());
        } else {
            rptSfaSurveyHDAOImpl.delete(App.getfParamModel().getCUSTNO_ONE_TIME(), slsno_t, App.getSfaSurveyHModel().getID());
        }

        rptSfaSurveyHModel = new RptSfaSurveyHModel();
        rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
        rptSfaSurveyHModel.setKIRIM("A");
        rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());
        
        // Uses the same fallback as the delete above, so the delete and the insert target the same
        // customer number.
        if ( !custno.contentEquals("") ) {
            rptSfaSurveyHModel.setCUSTNO(custno);
        } else {
            rptSfaSurveyHModel.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());
        }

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
     * Takes a View so it can act as a click handler; it just runs onClose.
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    public void onClose() {

        // Sending is started before finish, so every exit through onClose triggers a SEND_SURVEY
        // run.
        App.getRest().run(getContext(), Rest.Channel.SEND_SURVEY);

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
