/*
 * On creation, writes one survey header row for the current survey, customer and target salesman,
 * taking the remaining fields from global parameters. Before the insert, a delete is called with
 * that same customer, salesman and survey id. The screen wires no views or listeners. Closing,
 * whether from a view click or directly, runs the SEND_SURVEY channel through the app's Rest
 * helper and then finishes with a slide animation.
 */
package com.solbetra.eskamobile.Activity.Sidak;

import android.os.Bundle;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

public class SidakResultActivity extends BaseActivity {
    private String slsno_t;
    private String custno;
    private String docno;
    private Integer insideCst;

    private Bundle bundle;

    private RptSfaSurveyHModel rptSfaSurveyHModel;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sidakresult);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();

        // CUSTNO_ONE_TIME is the default only when the "custno" extra is absent. An extra that is
        // present but empty is replaced by the same number in the branches below; for example,
        // custno "" leads to CUSTNO_ONE_TIME for both the delete and the insert.
        custno = bundle.getString("custno", App.getfParamModel().getCUSTNO_ONE_TIME());
        slsno_t = bundle.getString("slsno_t", "");

        docno = bundle.getString("docno", "");

        // insideCst defaults to 1 when the extra is missing and is stored as INOUT.
        insideCst = bundle.getInt("insideCst", 1);

        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());

        // The delete uses the same customer, target salesman and survey id as the insert below, so
        // the new header takes the place of whatever rows that call removes.
        if (!custno.contentEquals("")) {
            rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID());
        } else {
            rptSfaSurveyHDAOImpl.delete(App.getfParamModel().getCUSTNO_ONE_TIME(), slsno_t, App.getSfaSurveyHModel().getID());
        }

        rptSfaSurveyHModel = new RptSfaSurveyHModel();

        rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
        // SLSNO is the logged-in salesman from the parameters, while SLSNO_T is the salesman
        // passed in the intent.
        rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
        rptSfaSurveyHModel.setKIRIM("A");
        rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());

        if (!custno.contentEquals("")) {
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
     * The View parameter gives this the shape an android:onClick layout handler needs; it only
     * delegates to onClose().
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    public void onClose() {
        // The send request is made before finish, so every exit through onClose triggers
        // SEND_SURVEY.
        App.getRest().run(getContext(), Rest.Channel.SEND_SURVEY);

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
