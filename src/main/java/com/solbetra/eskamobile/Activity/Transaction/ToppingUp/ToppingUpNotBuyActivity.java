/*
 * Collects a reason, and sometimes a free-text note, for each MSL, MSS and NPD item in the current
 * topping-up order that the customer did not buy. onInstance loads the reason codes through
 * FNotecDAOImpl and the not-bought items through FOrderD1DAOImpl, using the order number, customer
 * and GHARGA value held on App. onFillLayout inflates one row per item and hides any section whose
 * list is empty. Each spinner pick or note edit is written to storage at once through onSetData,
 * and onCheckData restores an earlier pick when a row is built. onSave re-reads and validates the
 * lists, then moves on to TakingOrderSubmitActivity or closes; the home button instead offers to
 * delete every stored reason for the order.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderSubmitActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Keeps no save buffer of its own: the RptProdSeasonRDAOImpl table is the working state, so
 * whatever a row shows has already been stored by the time onSave runs.
 */
public class ToppingUpNotBuyActivity extends BaseActivity {

    /**
     * linearProductX are the containers that receive inflated rows, while linearX wrap a whole
     * section (title, message and rows) and are the views hidden when that category has no items.
     */
    private LinearLayout linearProductMSL,linearProductMSS,linearProductNPD,linearMSL,linearMSS,linearNPD;
    /**
     * Rows to build, one list per category; all three share the NotBuyFocusObject type, so the MSL
     * list's name alone does not mark it as different.
     */
    private ArrayList<NotBuyFocusObject> notBuyFocusObjects, notBuyMSSObjects, notBuyNPDObjects;
    /**
     * Raw reason records per category; a spinner position indexes into the matching list to read
     * FLAG_FT, so each list must stay in the same order as its display strings.
     */
    private ArrayList<FNotecModel> reasonMSLList, reasonMSSList, reasonNPDList;
    /**
     * Scratch output of onCheckData, overwritten on every call and read straight after it in
     * onFillLayout; a call made between the two would change which reason a row shows.
     */
    private String reasonExisting, noteExisting;
    /**
     * Display strings fed to the spinners, each built as KODE + " - " + KET, for example "A1 -
     * Closed", from which the code is later taken back by splitting on " - ".
     */
    private ArrayList<String> reasonMSL, reasonMSS, reasonNPD;
    /**
     * Read from the "canBack" intent extra; it decides whether the home arrow is shown and whether
     * a valid save goes on to the submit screen or just closes.
     */
    private boolean canBack;
    private SkyAppBar skyAppBar;
    private SkyTextView txtReasonMSL, txtReasonMSLMsg, txtReasonMSS, txtReasonMSSMsg, txtReasonNPD, txtReasonNPDMsg;
    private SkyButton btnSave;

    /**
     * Runs the BaseActivity setup hooks in a fixed order: data first, then view lookup, then
     * labels, then rows, because onFillLayout needs both the loaded lists and the found views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordernotbuy);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The extra defaults to true, so a caller that omits it gets the back arrow and the submit
        // step.
        canBack = getIntent().getBooleanExtra("canBack", true);
        notBuyFocusObjects = new ArrayList<>();
        notBuyMSSObjects = new ArrayList<>();
        notBuyNPDObjects = new ArrayList<>();
        // These empty lists are replaced at once by the DAO results just below.
        reasonMSLList = new ArrayList<>();
        reasonMSSList = new ArrayList<>();
        reasonNPDList = new ArrayList<>();
        // Each category reads its own reason set; a separate FNotecDAOImpl instance is made per
        // call and none is kept.
        reasonMSLList = new FNotecDAOImpl(getContext()).readNotBuyMSL();
        reasonMSSList = new FNotecDAOImpl(getContext()).readNotBuyMSS();
        reasonNPDList = new FNotecDAOImpl(getContext()).readNotBuyNPD();
        reasonMSL = new ArrayList<>();
        // Loop order keeps the display list index-aligned with reasonMSLList; with no reasons the
        // spinner is simply empty.
        for(FNotecModel fNotecModel : reasonMSLList)
            reasonMSL.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        reasonMSS = new ArrayList<>();
        for(FNotecModel fNotecModel : reasonMSSList)
            reasonMSS.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        reasonNPD = new ArrayList<>();
        for(FNotecModel fNotecModel : reasonNPDList)
            reasonNPD.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        // All three not-bought lists are keyed by the current order number, the current customer,
        // the GHARGA value and the category's id list from the product status helper, and the same
        // four inputs are used again in onSave.
        notBuyFocusObjects = new FOrderD1DAOImpl(getContext())
                .readNotBuyMSLList(
                    App.getfToppingUpHModel().getORDERNO(),
                    App.getfCustmstModel(),
                    App.getfParamModel().getGHARGA(),
                    App.getProductStatusHelper().getMslIdListToBreakdown());
        notBuyMSSObjects = new FOrderD1DAOImpl(getContext())
                .readNotBuyMSSList(
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfCustmstModel(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getMssIdListToBreakdown());
        notBuyNPDObjects = new FOrderD1DAOImpl(getContext())
                .readNotBuyNPDList(
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfCustmstModel(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown());

    }

    @Override
    public void onComponent() {
        linearProductMSL = (LinearLayout) findViewById(R.id.linearProductMSL);
        linearProductMSS = (LinearLayout) findViewById(R.id.linearProductMSS);
        linearProductNPD = (LinearLayout) findViewById(R.id.linearProductNPD);
        linearMSL = (LinearLayout) findViewById(R.id.linearMSL);
        linearMSS = (LinearLayout) findViewById(R.id.linearMSS);
        linearNPD = (LinearLayout) findViewById(R.id.linearNPD);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtReasonMSL = (SkyTextView) findViewById(R.id.txtReasonMSL);
        txtReasonMSLMsg = (SkyTextView) findViewById(R.id.txtReasonMSLMsg);
        txtReasonMSS = (SkyTextView) findViewById(R.id.txtReasonMSS);
        txtReasonMSSMsg = (SkyTextView) findViewById(R.id.txtReasonMSSMsg);
        txtReasonNPD = (SkyTextView) findViewById(R.id.txtReasonNPD);
        txtReasonNPDMsg = (SkyTextView) findViewById(R.id.txtReasonNPDMsg);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        // Every visible label goes through getTranslation, so text comes from the translation
        // lookup rather than the string resource directly.
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtReasonMSL.setText(getTranslation(R.string.message_reasonnotbuymsl));
        txtReasonMSLMsg.setText(getTranslation(R.string.message_didntbuy_reason));
        txtReasonMSS.setText(getTranslation(R.string.message_reasonnotbuymss));
        txtReasonMSSMsg.setText(getTranslation(R.string.message_didntbuy_reason));
        txtReasonNPD.setText(getTranslation(R.string.message_reasonnotbuynpd));
        txtReasonNPDMsg.setText(getTranslation(R.string.message_didntbuy_reason));
        btnSave.setText(getTranslation(R.string.save));
        // The action bar can be absent, so it is only styled when present;
        // setDisplayHomeAsUpEnabled(canBack) is what makes the home item reach
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(canBack);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public void onFillLayout() {
        // An empty category hides its whole section, and its loop below then adds no rows.
        if(notBuyFocusObjects.isEmpty())
            linearMSL.setVisibility(View.GONE);
        if(notBuyMSSObjects.isEmpty())
            linearMSS.setVisibility(View.GONE);
        if(notBuyNPDObjects.isEmpty())
            linearNPD.setVisibility(View.GONE);

        // One row per MSL item; the MSS and NPD loops below repeat this exact pattern with their
        // own reason lists, reason type and "MSS" or "NPD" tag.
        for(final NotBuyFocusObject notBuyFocusObject : notBuyFocusObjects) {
            // Inflated without a parent; addView at the end of the loop attaches it to the MSL
            // container.
            View view = getLayoutInflater().inflate(R.layout.row_takingordernotbuy, null);
            final EditText edNote = (EditText) view.findViewById(R.id.edNote);
            SkyTextView txtCode = (SkyTextView) view.findViewById(R.id.txtCode);
            SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);
            final SkySpinner spinnerReason = (SkySpinner) view.findViewById(R.id.spinnerReason);
            SkyTextView txtReason = (SkyTextView) view.findViewById(R.id.txtReason);

            txtReason.setText(getTranslation(R.string.reason));
            spinnerReason.setHint(getTranslation(R.string.select_reason));
            edNote.setHint(getTranslation(R.string.note));

            // The adapter shows the shared reasonMSL strings, so every MSL row offers the same
            // choices.
            spinnerReason.setAdapter(new ArrayAdapter<>(ToppingUpNotBuyActivity.this, R.layout.spinner_list_item_multiline, reasonMSL));
            spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // FLAG_FT "Y" marks a reason that needs a note, so the note box is shown; for
                    // any other reason the note is cleared and hidden, and that clear itself fires
                    // the text watcher below.
                    if(reasonMSLList.get(position).getFLAG_FT().contentEquals("Y"))
                        edNote.setVisibility(View.VISIBLE);
                    else {
                        edNote.setText("");
                        edNote.setVisibility(View.GONE);
                    }
                    // Spinner picks save the full record (freetexOnly false), so an existing row
                    // gets update rather than updateFreetext; the reason code is the text before "
                    // - ", e.g. "A1 - Closed" gives "A1".
                    onSetData(
                            notBuyFocusObject.getPCODE(),
                            notBuyFocusObject.getPRLIN(),
                            notBuyFocusObject.getKODE_REF(),
                            spinnerReason.getText().toString().split(" - ")[0],
                            edNote.getText().toString(),
                            "MSL",
                            false);
                }
            });

            // Every keystroke in the note calls onSetData with freetexOnly true; setText calls
            // made later in this loop fire it too, so it also runs while rows are being built.
            edNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When no reason is chosen yet the spinner text is empty and split yields a
                    // single empty string, so the reason passed is "".
                    onSetData(
                            notBuyFocusObject.getPCODE(),
                            notBuyFocusObject.getPRLIN(),
                            notBuyFocusObject.getKODE_REF(),
                            spinnerReason.getText().toString().split(" - ")[0],
                            edNote.getText().toString(),
                            "MSL",
                            true);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // An item is shown by product code and name when PCODE is set, otherwise by product
            // line and its name, e.g. PCODE "" with PRLIN "L7" shows "L7".
            if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                txtCode.setText(notBuyFocusObject.getPCODE());
                txtDesc.setText(notBuyFocusObject.getPCODENAME());
            }
            else {
                txtCode.setText(notBuyFocusObject.getPRLIN());
                txtDesc.setText(notBuyFocusObject.getPRLINNAME());
            }

            // A note carried on the item itself is shown first; because the watcher is already
            // attached, this setText also stores it through onSetData.
            if(!notBuyFocusObject.getNOTE().contentEquals(""))
                edNote.setText(notBuyFocusObject.getNOTE());

            // onCheckData fills reasonExisting and noteExisting as a side effect; the read on the
            // next lines depends on those fields being from this call.
            if(onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "MSL")) {
                FNotecModel fNotecModelExisting = new FNotecModel();
                // The new FNotecModel is replaced by the DAO result; the stored reason code is
                // looked up within the MSL reason type to rebuild the "KODE - KET" text.
                fNotecModelExisting = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.MSL);
                spinnerReason.setText(fNotecModelExisting.getKODE() + " - " + fNotecModelExisting.getKET());
                // A stored record keeps the note visible and fills it with the stored note when
                // either the item or the record has one; otherwise the note box is hidden.
                if(!notBuyFocusObject.getNOTE().contentEquals("") || !noteExisting.contentEquals(""))
                    edNote.setText(noteExisting);
                else
                    edNote.setVisibility(View.GONE);
            }
            else
                edNote.setVisibility(View.GONE);


            linearProductMSL.addView(view);
        }

        // MSS rows follow the MSL steps with reasonMSS, reasonMSSList, ReasonTypeEnum.MSS and the
        // "MSS" tag for storage.
        for(final NotBuyFocusObject notBuyFocusObject : notBuyMSSObjects) {

            View view = getLayoutInflater().inflate(R.layout.row_takingordernotbuy, null);
            final EditText edNote = (EditText) view.findViewById(R.id.edNote);
            SkyTextView txtCode = (SkyTextView) view.findViewById(R.id.txtCode);
            SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);
            final SkySpinner spinnerReason = (SkySpinner) view.findViewById(R.id.spinnerReason);
            SkyTextView txtReason = (SkyTextView) view.findViewById(R.id.txtReason);


            txtReason.setText(getTranslation(R.string.reason));
            spinnerReason.setHint(getTranslation(R.string.select_reason));
            edNote.setHint(getTranslation(R.string.note));

            spinnerReason.setAdapter(new ArrayAdapter<>(ToppingUpNotBuyActivity.this, R.layout.spinner_list_item_multiline, reasonMSS));
            spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes reasonMSSList, which matches the reasonMSS strings shown in
                    // this spinner.
                    if(reasonMSSList.get(position).getFLAG_FT().contentEquals("Y"))
                        edNote.setVisibility(View.VISIBLE);
                    else {
                        edNote.setText("");
                        edNote.setVisibility(View.GONE);
                    }
                    onSetData(
                            notBuyFocusObject.getPCODE(),
                            notBuyFocusObject.getPRLIN(),
                            notBuyFocusObject.getKODE_REF(),
                            spinnerReason.getText().toString().split(" - ")[0],
                            edNote.getText().toString(),
                            "MSS",
                            false);
                }
            });

            edNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onSetData(
                            notBuyFocusObject.getPCODE(),
                            notBuyFocusObject.getPRLIN(),
                            notBuyFocusObject.getKODE_REF(),
                            spinnerReason.getText().toString().split(" - ")[0],
                            edNote.getText().toString(),
                            "MSS",
                            true);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                txtCode.setText(notBuyFocusObject.getPCODE());
                txtDesc.setText(notBuyFocusObject.getPCODENAME());
            }
            else {
                txtCode.setText(notBuyFocusObject.getPRLIN());
                txtDesc.setText(notBuyFocusObject.getPRLINNAME());
            }

            if(!notBuyFocusObject.getNOTE().contentEquals(""))
                edNote.setText(notBuyFocusObject.getNOTE());

            // Restores a stored MSS choice using the same field side effects of onCheckData as the
            // MSL loop.
            if(onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "MSS")) {
                FNotecModel fNotecModelExisting = new FNotecModel();
                fNotecModelExisting = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.MSS);
                spinnerReason.setText(fNotecModelExisting.getKODE() + " - " + fNotecModelExisting.getKET());
                if(!notBuyFocusObject.getNOTE().contentEquals("") || !noteExisting.contentEquals(""))
                    edNote.setText(noteExisting);
                else
                    edNote.setVisibility(View.GONE);
            }
            else
                edNote.setVisibility(View.GONE);

            linearProductMSS.addView(view);
        }

        // NPD rows follow the same steps with reasonNPD, reasonNPDList, ReasonTypeEnum.NPD and the
        // "NPD" tag.
        for(final NotBuyFocusObject notBuyFocusObject : notBuyNPDObjects) {
            View view = getLayoutInflater().inflate(R.layout.row_takingordernotbuy, null);
            final EditText edNote = (EditText) view.findViewById(R.id.edNote);
            SkyTextView txtCode = (SkyTextView) view.findViewById(R.id.txtCode);
            SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);
            final SkySpinner spinnerReason = (SkySpinner) view.findViewById(R.id.spinnerReason);
            SkyTextView txtReason = (SkyTextView) view.findViewById(R.id.txtReason);


            txtReason.setText(getTranslation(R.string.reason));
            spinnerReason.setHint(getTranslation(R.string.select_reason));
            edNote.setHint(getTranslation(R.string.note));

            spinnerReason.setAdapter(new ArrayAdapter<>(ToppingUpNotBuyActivity.this, R.layout.spinner_list_item_multiline, reasonNPD));
            spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes reasonNPDList, which matches the reasonNPD strings shown in
                    // this spinner.
                    if(reasonNPDList.get(position).getFLAG_FT().contentEquals("Y"))
                        edNote.setVisibility(View.VISIBLE);
                    else {
                        edNote.setText("");
                        edNote.setVisibility(View.GONE);
                    }
                    onSetData(
                            notBuyFocusObject.getPCODE(),
                            notBuyFocusObject.getPRLIN(),
                            notBuyFocusObject.getKODE_REF(),
                            spinnerReason.getText().toString().split(" - ")[0],
                            edNote.getText().toString(),
                            "NPD",
                            false);
                }
            });

            edNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onSetData(
                            notBuyFocusObject.getPCODE(),
                            notBuyFocusObject.getPRLIN(),
                            notBuyFocusObject.getKODE_REF(),
                            spinnerReason.getText().toString().split(" - ")[0],
                            edNote.getText().toString(),
                            "NPD",
                            true);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                txtCode.setText(notBuyFocusObject.getPCODE());
                txtDesc.setText(notBuyFocusObject.getPCODENAME());
            }
            else {
                txtCode.setText(notBuyFocusObject.getPRLIN());
                txtDesc.setText(notBuyFocusObject.getPRLINNAME());
            }

            if(!notBuyFocusObject.getNOTE().contentEquals(""))
                edNote.setText(notBuyFocusObject.getNOTE());

            // Restores a stored NPD choice the same way, reading reasonExisting and noteExisting
            // right after onCheckData sets them.
            if(onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "NPD")) {
                FNotecModel fNotecModelExisting = new FNotecModel();
                fNotecModelExisting = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.NPD);
                spinnerReason.setText(fNotecModelExisting.getKODE() + " - " + fNotecModelExisting.getKET());
                if(!notBuyFocusObject.getNOTE().contentEquals("") || !noteExisting.contentEquals(""))
                    edNote.setText(noteExisting);
                else
                    edNote.setVisibility(View.GONE);
            }
            else
                edNote.setVisibility(View.GONE);

            linearProductNPD.addView(view);
        }
    }

    /**
     * Builds a full record from the App parameter, customer and topping-up header models plus the
     * row's values, then upserts it; freetexOnly chooses between updateFreetext and a full update
     * when the record already exists.
     */
    private void onSetData(String pcode, String prlin, String kode_ref, String reason, String freetext, String prod_type, boolean freetexOnly){
        final RptProdSeasonRModel rptProdSeasonRModel = new RptProdSeasonRModel();

        rptProdSeasonRModel.setRID(App.getfParamModel().getREGION());
        rptProdSeasonRModel.setEID(App.getfParamModel().getENTITY());
        rptProdSeasonRModel.setBID(App.getfParamModel().getDISTID());
        rptProdSeasonRModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdSeasonRModel.setTGL(App.getfParamModel().getTRANSDATE());
        rptProdSeasonRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptProdSeasonRModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        rptProdSeasonRModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        rptProdSeasonRModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        rptProdSeasonRModel.setORDERNO(App.getfToppingUpHModel().getORDERNO());
        rptProdSeasonRModel.setPCODE(pcode);
        rptProdSeasonRModel.setPRLIN(prlin);
        rptProdSeasonRModel.setREASON(reason);
        rptProdSeasonRModel.setFREETEKS(freetext);
        // Every record written from this screen carries transaction type "O".
        rptProdSeasonRModel.setTRX_TYPE("O");
        rptProdSeasonRModel.setPROD_TYPE(prod_type);
        rptProdSeasonRModel.setKODE_REF(kode_ref);

        // The exist check decides insert versus update, so repeated picks or keystrokes on one row
        // change one stored record rather than adding copies, as far as exist matches on these
        // fields.
        if(new RptProdSeasonRDAOImpl(getContext()).exist(rptProdSeasonRModel)){
            if(freetexOnly)
                new RptProdSeasonRDAOImpl(getContext()).updateFreetext(rptProdSeasonRModel);
            else
                new RptProdSeasonRDAOImpl(getContext()).update(rptProdSeasonRModel);
        }
        else
            new RptProdSeasonRDAOImpl(getContext()).insert(rptProdSeasonRModel);
    }

    /**
     * Looks up a stored record by salesman, customer, order, product code, product line and
     * category; on a hit it copies the stored reason and note into the shared fields and returns
     * true.
     */
    private boolean onCheckData(String pcode, String prlin, String prod_type){
        RptProdSeasonRModel rptProdSeasonRModel = new RptProdSeasonRModel();
        rptProdSeasonRModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdSeasonRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptProdSeasonRModel.setORDERNO(App.getfToppingUpHModel().getORDERNO());
        rptProdSeasonRModel.setPCODE(pcode);
        rptProdSeasonRModel.setPRLIN(prlin);
        rptProdSeasonRModel.setPROD_TYPE(prod_type);
        // Only the key fields are set on this probe model, so exist and read see the other fields
        // as unset.
        if(new RptProdSeasonRDAOImpl(getContext()).exist(rptProdSeasonRModel)) {
            RptProdSeasonRModel rptProdSeasonRModelExisting = new RptProdSeasonRModel();
            rptProdSeasonRModelExisting = new RptProdSeasonRDAOImpl(getContext()).read(rptProdSeasonRModel);
            // These two fields are the channel back to onFillLayout; the boolean only says whether
            // they hold stored values.
            reasonExisting = rptProdSeasonRModelExisting.getREASON();
            noteExisting = rptProdSeasonRModelExisting.getFREETEKS();
            return true;
        }
        else {
            // A miss resets both fields to "" so no earlier row's values carry over into the next
            // row.
            reasonExisting = "";
            noteExisting = "";
            return false;
        }
    }



    /**
     * Bound from the layout rather than in onComponentController; it re-reads the three lists
     * through the same DAO calls as onInstance, so validation sees what the DAO returns now
     * instead of the lists loaded when the screen opened.
     */
    public void onSave(View v) {
        ArrayList<NotBuyFocusObject> notBuyMSLObjects = new ArrayList<>();
        ArrayList<NotBuyFocusObject> notBuyMSSObjects = new ArrayList<>();
        ArrayList<NotBuyFocusObject> notBuyNPDObjects = new ArrayList<>();
        notBuyMSLObjects = new FOrderD1DAOImpl(getContext())
                .readNotBuyMSLList(
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfCustmstModel(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getMslIdListToBreakdown());
        notBuyMSSObjects = new FOrderD1DAOImpl(getContext())
                .readNotBuyMSSList(
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfCustmstModel(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getMssIdListToBreakdown());
        notBuyNPDObjects = new FOrderD1DAOImpl(getContext())
                .readNotBuyNPDList(
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfCustmstModel(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown());
        // Every product needs a reason, and a note when the reason requires free text
        Boolean ok = true;
        String otw = "";
        // Each category stops at its first failing item, but the next category is still checked
        // and overwrites otw, so with failures in MSL and NPD the warning names NPD.
        for(NotBuyFocusObject notBuyFocusObject : notBuyMSLObjects){
            // An empty KODE means no reason is recorded for the item; the else-if then catches a
            // note-requiring reason (FLAG_FT "Y") with an empty NOTE.
            if(notBuyFocusObject.getKODE().contentEquals("")) {
                ok = false;
                otw = getTranslation(R.string.msl);
                break;
            }
            else if(notBuyFocusObject.getFLAG_FT().contentEquals("Y") && notBuyFocusObject.getNOTE().contentEquals("")){
                ok = false;
                otw = getTranslation(R.string.msl);
                break;
            }
        }
        // MSS check, with the same rules as MSL.
        for(NotBuyFocusObject notBuyFocusObject : notBuyMSSObjects){
            if(notBuyFocusObject.getKODE().contentEquals("")) {
                ok = false;
                otw = getTranslation(R.string.mss);
                break;
            }
            else if(notBuyFocusObject.getFLAG_FT().contentEquals("Y") && notBuyFocusObject.getNOTE().contentEquals("")){
                ok = false;
                otw = getTranslation(R.string.mss);
                break;
            }
        }
        // NPD check, with the same rules; its label comes from the npd_caps string.
        for(NotBuyFocusObject notBuyFocusObject : notBuyNPDObjects) {
            if (notBuyFocusObject.getKODE().contentEquals("")) {
                ok = false;
                otw = getTranslation(R.string.npd_caps);
                break;
            }
            else if(notBuyFocusObject.getFLAG_FT().contentEquals("Y") && notBuyFocusObject.getNOTE().contentEquals("")){
                ok = false;
                otw = getTranslation(R.string.npd_caps);
                break;
            }
        }
        // Only when all three categories pass does the screen leave.
        if(ok) {
            // With canBack true the submit screen is opened and this one closes with RESULT_OK
            // only if that screen returns OK; with canBack false the screen closes at once and
            // sets no result here.
            if(canBack) {
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderSubmitActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // An exception thrown here is caught and ignored, so the screen may
                            // stay open after a successful submit.
                            setResult(RESULT_OK);
                            onClose();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
            else
                onClose();
        }
        else {
            // The warning fills message_reasontype with the category label in otw; its OK button
            // only dismisses the dialog.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_reasontype,otw))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow asks before leaving, because confirming deletes every stored reason
        // record for the current order number, not only the rows of this screen.
        if (item.getItemId() == android.R.id.home) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_deletereason))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // RESULT_CANCELED is set before the delete and the close so the caller
                            // sees a cancel whatever happens next.
                            ToppingUpNotBuyActivity.this.setResult(RESULT_CANCELED);
                            new RptProdSeasonRDAOImpl(getContext()).delete(App.getfToppingUpHModel().getORDERNO());
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        // Choosing no dismisses the dialog and keeps all stored reasons.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
        }


        // The superclass handler is still called for every item, including home after the dialog
        // has been shown.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to the superclass; row state is rebuilt only in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        // Because the back key is consumed here, the home arrow dialog and onSave are the only
        // ways out of the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        if (keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        // Any other key returns false without going to the superclass handler.
        return false;
    }
}
