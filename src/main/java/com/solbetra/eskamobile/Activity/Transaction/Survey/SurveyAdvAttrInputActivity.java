/*
 * Shows a full-screen, dialog-style form for entering one free-text answer for the survey
 * attribute chosen on the list screen. The activity, customer, question and attribute all come
 * from static getters on App. Setup runs in a fixed order: create the DAOs and read the suggest
 * flag, find the views, configure them from the question's FLAG_INPUT and ISNUMERIC values, then
 * prefill any stored answer. Save writes one answer row keyed by region, entity, distributor,
 * salesman, customer, transaction date, survey, question and answer ID, updating it or inserting
 * it. Delete removes that stored row. Both then finish with RESULT_OK so the caller reloads.
 */
package com.solbetra.eskamobile.Activity.Transaction.Survey;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyFillSuggestDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyFillSuggestModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SurveyAdvAttrInputActivity extends BaseActivity {

    private TextInputEditText txtInputNote;
    private SkyTextView textView;
    private SkyButton btnSave, btnDelete;
    /**
     * isSurveyFreeteksSuggest picks which widget holds the answer: autoNote when true,
     * txtInputNote when false. onSave reads the same widget.
     */
    private boolean isSave, isSurveyFreeteksSuggest;
    private ProgressDialog progressDialog;

    /**
     * Holds the stored answer loaded in onFillLayout, then the trimmed text that onSave writes.
     */
    private String note;

    private RptSfaSurveyD1Model rptSfaSurveyD1Model;

    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private TextInputLayout txtInputLayoutNote;
    private AutoCompleteTextView autoNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyadvattrinput);
        // The order matters: onComponentController reads the flag set in onInstance and the views
        // found in onComponent, and onFillLayout writes into those views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        note = "";
        isSave = false;
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        // The mobile config is read once per activity instance, so changing it later does not
        // affect a form that is already open.
        isSurveyFreeteksSuggest = new MobileConfigDAOImpl(getContext()).isSurveyFreeteksSuggest();

    }

    @Override
    public void onComponent() {
        txtInputLayoutNote = (TextInputLayout) findViewById(R.id.txtInputLayoutNote);
        txtInputNote = (TextInputEditText) findViewById(R.id.txtInputNote);
        textView = (SkyTextView) findViewById(R.id.textView);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        btnDelete = (SkyButton) findViewById(R.id.btnDelete);

        autoNote = (AutoCompleteTextView) findViewById(R.id.autoNote);
    }

    @Override
    public void onComponentController() {

        textView.setText(App.getSurveyAdvAttrObject().getATTR1());
        btnSave.setText(getTranslation(R.string.save));
        // The window fills the screen with a transparent background, so the layout draws as an
        // overlay. Touching outside does not dismiss it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        // FLAG_INPUT "1" means the question takes typed text. For any other value both inputs are
        // hidden, and onSave then stores only whatever text onFillLayout put into the hidden
        // widget, or an empty string.
        if (App.getSfaSurveyD1Model().getFLAG_INPUT().contentEquals("1")) {
            if (isSurveyFreeteksSuggest) {
                txtInputLayoutNote.setVisibility(View.GONE);
                autoNote.setVisibility(View.VISIBLE);
                autoNote.setVisibility ( View.VISIBLE );
                txtInputLayoutNote.setVisibility ( View.GONE );
                // The suggestions are the DESC of each suggest row for this survey and question
                // ID, in the order the DAO returns them.
                List<String> suggestList = new ArrayList<> ();
                List<SfaSurveyFillSuggestModel> sfaSurveyFillSuggestModels = new SfaSurveyFillSuggestDAOImpl ( getContext() ).readList ( App.getSfaSurveyD1Model ().getSURVEY_ID (), App.getSfaSurveyD1Model ().getID () );
                for(SfaSurveyFillSuggestModel model: sfaSurveyFillSuggestModels) {
                    suggestList.add(model.getDESC());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>( getBaseActivity(),R.layout.spinner_list_item_multiline , suggestList);
                autoNote.setAdapter(adapter);
                // Choosing a suggestion only relies on AutoCompleteTextView replacing its own
                // text. onSave picks up that text from autoNote.
                autoNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
            } else {
                txtInputLayoutNote.setVisibility(View.VISIBLE);
                autoNote.setVisibility(View.GONE);
            }
            // isnumeric 1 --> numeric input
            if (App.getSfaSurveyD1Model().getISNUMERIC().contentEquals("1")) {
                txtInputNote.setInputType(InputType.TYPE_CLASS_NUMBER);
                autoNote.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else {
            txtInputLayoutNote.setVisibility(View.GONE);
            autoNote.setVisibility(View.GONE);
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete checks for the answer first, using the question ID from the current
                // question and the answer ID from the selected attribute. RESULT_OK is returned
                // even when no row existed, so the list always reloads.
                if (rptSfaSurveyD1DAOImpl.isExistAnswer(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID(), App.getSurveyAdvAttrObject().getID())) {

                    rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                            App.getfParamModel().getTRANSDATE(),
                            App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID(), App.getSurveyAdvAttrObject().getID());
                }
                setResult(RESULT_OK);
                onClose();

            }
        });
    }

    @Override
    public void onFillLayout() {
        // Both widgets are prefilled so that whichever one is visible shows the stored FREETEXT.
        // When no answer exists, both stay empty.
        if (rptSfaSurveyD1DAOImpl.isExistAnswer(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                App.getfParamModel().getTRANSDATE(),
                App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID(), App.getSurveyAdvAttrObject().getID())) {
            note = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID(), App.getSurveyAdvAttrObject().getID()).getFREETEXT();
            txtInputNote.setText(note);
            autoNote.setText(note);
        }
    }

    /**
     * Returns RESULT_CANCELED. The list screen's cancel handler then re-binds only the tapped row
     * instead of reloading.
     */
    public void onCancel(View v) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    private void onSave() {

        if (isSurveyFreeteksSuggest) {
            note = autoNote.getText().toString().trim();
        } else {
            note = txtInputNote.getText().toString().trim();
        }

        // Each save builds a fresh model. Here the survey and question IDs come from the selected
        // attribute object, not from the current question model.
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyD1Model.setSURVEY_ID(App.getSurveyAdvAttrObject().getSURVEY_ID());
        rptSfaSurveyD1Model.setQUESTION_ID(App.getSurveyAdvAttrObject().getQUESTION_ID());
        rptSfaSurveyD1Model.setANSWER_ID(App.getSurveyAdvAttrObject().getID());
        // Only FREETEXT and the three attribute texts carry data. The other answer columns are
        // blank, POINT is 0 and SEQ is 1.
        rptSfaSurveyD1Model.setSTUFFING("");
        rptSfaSurveyD1Model.setESSAY("");
        rptSfaSurveyD1Model.setBARCODE("");
        rptSfaSurveyD1Model.setLOCATION("");
        rptSfaSurveyD1Model.setTIMESTAMP("");
        rptSfaSurveyD1Model.setDATE_SURVEY("");
        rptSfaSurveyD1Model.setRANKING("");
        rptSfaSurveyD1Model.setRATING("");
        rptSfaSurveyD1Model.setFREETEXT(note);
        rptSfaSurveyD1Model.setPOINT(0);
        rptSfaSurveyD1Model.setPOINT_CODE("");
        rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());
        rptSfaSurveyD1Model.setATTRIBUT1(App.getSurveyAdvAttrObject().getATTR1());
        rptSfaSurveyD1Model.setATTRIBUT2(App.getSurveyAdvAttrObject().getATTR2());
        rptSfaSurveyD1Model.setATTRIBUT3(App.getSurveyAdvAttrObject().getATTR3());
        rptSfaSurveyD1Model.setSEQ(1);
        // If a row matching this model already exists, it is overwritten in place with the new
        // text.
        if (rptSfaSurveyD1DAOImpl.isExist(rptSfaSurveyD1Model)) {
            rptSfaSurveyD1DAOImpl.update(rptSfaSurveyD1Model);
            setResult(RESULT_OK);
            onClose();
        } else {
            // The "advanced_checklist" type inserts without the question-level check below, so
            // several attributes of one question can each hold an answer.
            if (App.getSfaSurveyD1Model().getTYPE().contentEquals("advanced_checklist")) {
                rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
                setResult(RESULT_OK);
                onClose();
            } else {
                // For other types, any existing answer to the question blocks the insert, because
                // this key has no answer ID. For example, after attribute A is saved, saving
                // attribute B shows the warning and the form stays open.
                if (rptSfaSurveyD1DAOImpl.isExist(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID())) {
                    SkyToast.warning(this, "Answer already exist", Toast.LENGTH_LONG).show();
                } else {
                    rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
                    setResult(RESULT_OK);
                    onClose();
                }
            }
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys are consumed without calling super, so Back does not close the form; only the
        // buttons do. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        if (keyCode == KeyEvent.KEYCODE_HOME) return true;
        return false;
    }
}
