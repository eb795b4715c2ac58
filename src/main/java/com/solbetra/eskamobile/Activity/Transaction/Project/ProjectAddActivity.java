/*
 * Shows an edit form for the project held in the app-wide model returned by
 * App.getfProjectModel(), lets the user pick a place of visit, a customer status and a call status
 * from lists read through local DAOs, checks the required inputs and then saves the project.
 * onCreate runs four steps in a fixed order: onInstance builds the lists and DAOs, onComponent
 * binds the views, onComponentController loads the three pick lists and their listeners, and
 * onFillLayout copies the model into the fields. onSave validates the inputs, and onSetupAttribute
 * writes the widget values back into the shared model and inserts or updates the row through
 * FProjectDAOImpl. Both save and cancel end in onClose, and the hardware back key is swallowed, so
 * those buttons are the way out.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCallStatusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustStatusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlaceVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProjectDAOImpl;
import com.solbetra.eskamobile.Model.FCallStatusModel;
import com.solbetra.eskamobile.Model.FCustStatusModel;
import com.solbetra.eskamobile.Model.FPlaceVisitModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Each pick list keeps a model list and an adapter built from it in the same order, so a list
 * position maps straight back to its model.
 */
public class ProjectAddActivity extends BaseActivity{
    private SkyTextView textView,txtTitleProjectid,txtTitleVisitDate;
    private EditText edProjectid,edVisitDate,edProjectName,edProjecLoc,edContactPerson,edPosition,edPhoneNumber,edEstimasiDeal,edEstimasiValue;
    /**
     * Adapters hold display labels of the form "KODE - KET", one per model row.
     */
    private ArrayAdapter<String> placeofvisitAdapter, custstatustAdapter,callstatustAdapter;
    private ArrayList<FPlaceVisitModel> fPlaceVisitModels;
    private FPlaceVisitModel fPlaceVisitModel;
    private FPlaceVisitDAOImpl fPlaceVisitDAOImpl;
    private ArrayList<FCustStatusModel> fCustStatusModels;
    private FCustStatusModel fCustStatusModel;
    private FCustStatusDAOImpl fCustStatusDAOImpl;
    private ArrayList<FCallStatusModel> fCallStatusModels;
    private FCallStatusModel fCallStatusModel;
    private FCallStatusDAOImpl fCallStatusDAOImpl;
    /**
     * placeofvisit starts as "" so the first check in onSave works before any item is clicked;
     * custstatus and callstatus are assigned in onSave before they are read.
     */
    private String placeofvisit="",custstatus,callstatus;
    private TextInputLayout txtInputLayoutNotePv,txtInputLayoutNoteCuststatus,txtInputLayoutNoteCallStatus;
    private TextInputEditText txtInputNotePv,txtInputNoteCustStatus,txtInputNoteCallStatus;
    private SkyButton btnSave;
    private SkySpinner spinnerPlaceVisit,spinnerCustStatus,spinnerCallstatus;
    private LinearLayout linearPlaceVisit,linearCustStatus,linearcallstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_projectadd);
        // onInstance must run before onComponentController, which calls the DAOs, and onComponent
        // must run before both of the later steps, which use the bound views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        setFinishOnTouchOutside(false); /** nonaktifkan klik diluar activity **/
        fPlaceVisitModels   = new ArrayList<>();
        fPlaceVisitModel    = new FPlaceVisitModel();
        // Each DAO is built with the activity context and is used here only to read rows: readAll
        // fills a list, and read looks up a single code.
        fPlaceVisitDAOImpl  = new FPlaceVisitDAOImpl(getContext());
        fCustStatusModels   = new ArrayList<>();
        fCustStatusModel    = new FCustStatusModel();
        fCustStatusDAOImpl  = new FCustStatusDAOImpl(getContext());
        fCallStatusModels   = new ArrayList<>();
        fCallStatusModel    = new FCallStatusModel();
        fCallStatusDAOImpl  = new FCallStatusDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        linearPlaceVisit    = (LinearLayout) findViewById(R.id.linearPlaceVisit);
        linearCustStatus    = (LinearLayout) findViewById(R.id.linearCustStatus);
        linearcallstatus    = (LinearLayout) findViewById(R.id.linearcallstatus);

        spinnerPlaceVisit   = (SkySpinner)findViewById(R.id.spinnerPlaceVisit);
        spinnerCustStatus   = (SkySpinner)findViewById(R.id.spinnerCustStatus);
        spinnerCallstatus = (SkySpinner)findViewById(R.id.spinnerCallstatus);

        textView            = (SkyTextView)findViewById(R.id.textView);
        txtTitleProjectid   = (SkyTextView)findViewById(R.id.txtTitleProjectid);
        txtTitleVisitDate   = (SkyTextView)findViewById(R.id.txtTitleVisitDate);

        edProjectid         = (EditText)findViewById(R.id.edProjectid);
        edVisitDate         = (EditText)findViewById(R.id.edVisitDate);
        edProjectName       = (EditText)findViewById(R.id.edProjectName);
        edProjecLoc         = (EditText)findViewById(R.id.edProjecLoc);
        edContactPerson     = (EditText)findViewById(R.id.edContactPerson);
        edPosition          = (EditText)findViewById(R.id.edPosition);
        edPhoneNumber       = (EditText)findViewById(R.id.edPhoneNumber);
        edEstimasiDeal      = (EditText)findViewById(R.id.edEstimasiDeal);
        edEstimasiValue     = (EditText)findViewById(R.id.edEstimasiValue);

        txtInputLayoutNotePv        = (TextInputLayout) findViewById(R.id.txtInputLayoutNotePv);
        txtInputNotePv              = (TextInputEditText)findViewById(R.id.txtInputNotePv);
        txtInputLayoutNoteCuststatus= (TextInputLayout) findViewById(R.id.txtInputLayoutNoteCuststatus);
        txtInputNoteCustStatus      = (TextInputEditText)findViewById(R.id.txtInputNoteCustStatus);
        txtInputLayoutNoteCallStatus= (TextInputLayout) findViewById(R.id.txtInputLayoutNoteCallStatus);
        txtInputNoteCallStatus      = (TextInputEditText)findViewById(R.id.txtInputNoteCallStatus);

        btnSave             = (SkyButton)findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.product_consultant)); /** PRODUCT CONSULTANT **/
        txtTitleProjectid.setText(getTranslation(R.string.id_project));
        txtTitleVisitDate.setText(getTranslation(R.string.visit_date));
        // Hints are shown while nothing is selected, and each spinner's text is what onSave splits
        // to get the chosen code.
        spinnerPlaceVisit.setHint(getTranslation(R.string.select_placeofvisit));
        spinnerCustStatus.setHint(getTranslation(R.string.select_custstatus));
        spinnerCallstatus.setHint(getTranslation(R.string.select_callstatus));
        btnSave.setText(getTranslation(R.string.save));

        /**
         ** Set Window Size
         **/
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        /**
         ** PROJECT PLACE VISIT
         **/
        linearPlaceVisit.setVisibility(View.VISIBLE);
        // data receives one label per row in readAll order, which keeps adapter positions equal to
        // indexes in fPlaceVisitModels.
        ArrayList<String> data  = new ArrayList<String>();
        fPlaceVisitModels       = fPlaceVisitDAOImpl.readAll();
        // For example, KODE "A1" and KET "Office" give "A1 - Office", and splitting on " - " with
        // index 0 gives back "A1"; this holds only while a KODE has no " - " inside it.
        for (FPlaceVisitModel model : fPlaceVisitModels){ data.add(model.getKODE()+" - "+model.getKET()); }
        placeofvisitAdapter     = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline,data);
        spinnerPlaceVisit.setAdapter(placeofvisitAdapter);
        spinnerPlaceVisit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The code is taken from the text the spinner now shows, not from the model list,
                // so it matches what the user sees.
                placeofvisit  = spinnerPlaceVisit.getText().toString().split(" - ")[0];
                // Position i indexes the model list built in the same loop as the adapter; FLAG_FT
                // "Y" shows the note field for the place of visit, and any other value hides it.
                if (fPlaceVisitModels.get(i).getFLAG_FT().contentEquals("Y")){
                    txtInputLayoutNotePv.setVisibility(View.VISIBLE);
                }else{
                    txtInputLayoutNotePv.setVisibility(View.GONE);
                }
            }
        });

        /**
         ** Cust Status
         **/
        ArrayList<String> custdata  = new ArrayList<String>();
        // Same pattern as the place-of-visit list: labels are built in readAll order so position i
        // matches fCustStatusModels.
        fCustStatusModels           = fCustStatusDAOImpl.readAll();
        for (FCustStatusModel model : fCustStatusModels){ custdata.add(model.getKODE()+" - "+model.getKET()); }
        custstatustAdapter          = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline,custdata);
        spinnerCustStatus.setAdapter(custstatustAdapter);
        spinnerCustStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                custstatus             = spinnerCustStatus.getText().toString().split(" - ")[0];
                // A customer status with FLAG_FT "Y" shows its note field, and any other value
                // hides it again when the choice changes.
                if (fCustStatusModels.get(i).getFLAG_FT().contentEquals("Y")){
                    txtInputLayoutNoteCuststatus.setVisibility(View.VISIBLE);
                }else{
                    txtInputLayoutNoteCuststatus.setVisibility(View.GONE);
                }
            }
        });

        /**
         ** CALL STATUS
         **/
        ArrayList<String> calldata  = new ArrayList<String>();
        // Call status labels are built in readAll order so position i in the listener matches
        // fCallStatusModels.
        fCallStatusModels           = fCallStatusDAOImpl.readAll();
        for (FCallStatusModel model : fCallStatusModels){ calldata.add(model.getKODE()+" - "+model.getKET());}
        callstatustAdapter          = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline,calldata);
        spinnerCallstatus.setAdapter(callstatustAdapter);
        spinnerCallstatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                callstatus  = spinnerCallstatus.getText().toString().split(" - ")[0];
                // A call status with FLAG_FT "Y" shows its note field, and any other value hides
                // it.
                if (fCallStatusModels.get(i).getFLAG_FT().contentEquals("Y")){
                    txtInputLayoutNoteCallStatus.setVisibility(View.VISIBLE);
                }else{
                    txtInputLayoutNoteCallStatus.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Every field is filled from the shared project model, but onSetupAttribute never writes
        // the project id or the visit date back, so those two show values only.
        edProjectid.setText(App.getfProjectModel().getPROJECT_ID());
        edVisitDate.setText(App.getfProjectModel().getTGL());
        edProjectName.setText(App.getfProjectModel().getPROJECT_NAME());
        edProjecLoc.setText(App.getfProjectModel().getPROJECT_LOC());
        edContactPerson.setText(App.getfProjectModel().getCCONTACT());
        edPhoneNumber.setText(App.getfProjectModel().getCPHONE());
        edPosition.setText(App.getfProjectModel().getPOSITION());
        edEstimasiDeal.setText(App.getfProjectModel().getESTIMASI_DATE());
        edEstimasiValue.setText(App.getfProjectModel().getESTIMASI_NILAI());
    }

    /**
     * The checks run in a fixed order and the first one that fails shows a toast or dialog and
     * returns, so nothing is saved until every check passes.
     */
    public void onSave(View v){
        String pv ="";
        String cs ="";
        String ct ="";
        // trim makes input made only of spaces count as empty.
        if (edProjectName.getText().toString().trim().contentEquals("")){
            SkyToast.warning(this,getTranslation(R.string.projectname_cantempty),Toast.LENGTH_LONG).show();
            return;
        }

        if (edProjecLoc.getText().toString().trim().contentEquals("")){
            SkyToast.warning(this,getTranslation(R.string.projectloc_cantempty),Toast.LENGTH_LONG).show();
            return;
        }

        if (edContactPerson.getText().toString().trim().contentEquals("")){
            SkyToast.warning(this,getTranslation(R.string.contact_cantempty),Toast.LENGTH_LONG).show();
            return;
        }
        if(edPhoneNumber.getText().toString().trim().contentEquals("")){
            SkyToast.warning(this,getTranslation(R.string.telp_cantempty),Toast.LENGTH_LONG).show();
            return;
        }

        // placeofvisit stays "" until a place-of-visit item has been clicked, so this dialog
        // appears when no choice was made.
        if (placeofvisit.contentEquals("")){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_chooseplaceofvisit))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {}
                    })
                    .show();
            return;
        }
        if (fPlaceVisitModel.getFLAG_FT().contentEquals("Y")){
            if (txtInputNotePv.getText().toString().trim().contentEquals("")){
                SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The code is read again from the spinner text, and the record for that code is loaded, so
        // the FLAG_FT test below uses the current selection.
        placeofvisit    = spinnerPlaceVisit.getText().toString().split(" - ")[0];
        fPlaceVisitModel= fPlaceVisitDAOImpl.read(placeofvisit);
        // pv keeps the place-of-visit code for onSetupAttribute.
        pv              = placeofvisit;
        // With empty spinner text, "".split(" - ") returns one empty string, so index 0 is "" and
        // this dialog is shown.
        if (placeofvisit.contentEquals("")){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_chooseplaceofvisit))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {}
                    })
                    .show();
            return;
        }
        // When the chosen place needs free text, an empty or blank note blocks the save.
        if (fPlaceVisitModel.getFLAG_FT().contentEquals("Y")){
            if (txtInputNotePv.getText().toString().trim().contentEquals("")){
                SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                return;
            }
        }

        // custstatus comes from the spinner text whether or not an item was clicked; empty text
        // gives "" as traced above.
        custstatus     = spinnerCustStatus.getText().toString().split(" - ")[0];
        fCustStatusModel= fCustStatusDAOImpl.read(custstatus);
        // ct holds the customer status code and cs holds the call status code, and
        // onSetupAttribute stores them as CUSTOMER_STS and CALL_STS.
        ct              = custstatus;
        if (custstatus.contentEquals("")){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_choosecuststatus))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {}
                    })
                    .show();
            return;
        }
        // A customer status flagged "Y" requires a non-blank note in txtInputNoteCustStatus.
        if (fCustStatusModel.getFLAG_FT().contentEquals("Y")){
            if (txtInputNoteCustStatus.getText().toString().trim().contentEquals("")){
                SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The call status code is found the same way, by splitting the spinner text and taking the
        // part before " - ".
        callstatus     = spinnerCallstatus.getText().toString().split(" - ")[0];
        fCallStatusModel= fCallStatusDAOImpl.read(callstatus);
        cs              = callstatus;
        if (callstatus.contentEquals("")){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_choosecallstatus))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) { }
                    })
                    .show();
            return;
        }
        // A call status flagged "Y" requires a non-blank note in txtInputNoteCallStatus.
        if (fCallStatusModel.getFLAG_FT().contentEquals("Y")){
            if (txtInputNoteCallStatus.getText().toString().trim().contentEquals("")){
                SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                return;
            }
        }
        // This line runs only after every check above has passed.
        onSetupAttribute(pv,ct,cs);
    }

    /**
     * Writes the edited text and the three codes into the shared project model, then persists it,
     * so other screens reading App.getfProjectModel() see the new values.
     */
    private void onSetupAttribute(String pv,String ct,String cs){
        App.getfProjectModel().setPROJECT_NAME(edProjectName.getText().toString());
        App.getfProjectModel().setPROJECT_LOC(edProjecLoc.getText().toString());
        App.getfProjectModel().setCCONTACT(edContactPerson.getText().toString());
        App.getfProjectModel().setCPHONE(edPhoneNumber.getText().toString());
        App.getfProjectModel().setPOSITION(edPosition.getText().toString());
        App.getfProjectModel().setESTIMASI_DATE(edEstimasiDeal.getText().toString());
        App.getfProjectModel().setESTIMASI_NILAI(edEstimasiValue.getText().toString());
        App.getfProjectModel().setPLACE_VISIT(pv);
        // The note texts are copied even when their layouts are hidden, so any text typed before a
        // layout was hidden is still stored.
        App.getfProjectModel().setFT_PV(txtInputNotePv.getText().toString());
        App.getfProjectModel().setCALL_STS(cs);
        App.getfProjectModel().setCUSTOMER_STS(ct);
        App.getfProjectModel().setFT_CS(txtInputNoteCustStatus.getText().toString());
        // The call status note is stored in FREETEKS, while the place and customer notes go to
        // FT_PV and FT_CS.
        App.getfProjectModel().setFREETEKS(txtInputNoteCallStatus.getText().toString());
        // Existence is keyed on the current customer's CUSTNO and the project id: a match leads to
        // update, otherwise insert; each call builds its own DAO instance.
        if (new FProjectDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID())){
            new FProjectDAOImpl(getContext()).update(App.getfProjectModel());
        }else{
            new FProjectDAOImpl(getContext()).insert(App.getfProjectModel());
        }
        // The screen closes only after the write, so returning to the caller means the save call
        // has finished.
        onClose();
    }

    public void onCancel(View v){
        // Cancel clears the shared filter keyword and closes without writing the form back to the
        // model or the database.
        App.setFilterKeyword("");
        onClose();
    }

    @Override
    public void onClose() {
        // overridePendingTransition after finish makes the closing use the slide-left and
        // slide-right animations.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the camera, call, back and home keys as handled, so the back key
        // does not close the screen.
        if ( keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if ( keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if ( keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Any other key returns false, which leaves it unhandled here.
        return false;
    }
}
