/*
 * Saves a finished survey answer as a header row and shows a completion message. onInstance builds
 * the header from App's parameter model, the current survey header and the "docno" extra. It
 * inserts the header during onCreate, before the user does anything, and then updates the detail
 * rows' sequence. onClose(View) starts the SEND_SURVEY channel before closing, but the back path
 * through onClose() does not.
 */
package com.solbetra.eskamobile.Activity.SurveyOutside;

import android.os.Bundle;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyOutsideResultActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtCongratulation, txtCongratulationMsg, txtOkay;

    private RptSfaSurveyHModel rptSfaSurveyHModel;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveySFDAOImpl rptSfaSurveySFDAOImpl;

    private String docno;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveyresult);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        // Defaults to an empty document number when the extra is absent.
        docno = bundle.getString("docno", "");

        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveySFDAOImpl = new RptSfaSurveySFDAOImpl(getContext());

        rptSfaSurveyHModel = new RptSfaSurveyHModel();
        rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
        // The customer is always the one-time customer number from the parameter model.
        rptSfaSurveyHModel.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());
        rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());

        rptSfaSurveyHModel.setKIRIM("A");

        rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());
        // INOUT comes from the menu row for the current menu code; INOUT_MENU must hold an integer
        // string, or parseInt throws.
        rptSfaSurveyHModel.setINOUT(Integer.parseInt(new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getINOUT_MENU()));
        rptSfaSurveyHModel.setDOCNO(docno);

        rptSfaSurveyHDAOImpl.insert(rptSfaSurveyHModel);
        // This must follow the insert: getSeq is read for the current survey id and the result is
        // passed to updateSeq on the detail rows.
        new RptSfaSurveyD1DAOImpl(getContext()).updateSeq(rptSfaSurveyHDAOImpl.getSeq(App.getSfaSurveyHModel().getID()));
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtCongratulation = findViewById(R.id.txtCongratulation);
        txtCongratulationMsg = findViewById(R.id.txtCongratulationMsg);
        txtOkay = findViewById(R.id.txtOkay);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.survey));
        txtCongratulation.setText(getTranslation(R.string.congratulation_bang));
        txtCongratulationMsg.setText(getTranslation(R.string.message_donesurvey));
        txtOkay.setText(getTranslation(R.string.okay_caps));
    }

    /**
     * Left empty because all text is set in onComponentController and there is no list to fill.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * Takes a View so it can act as a click handler, and starts sending before finishing the
     * screen.
     */
    public void onClose(View view) {
        App.getRest().run(getContext(), Rest.Channel.SEND_SURVEY);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
