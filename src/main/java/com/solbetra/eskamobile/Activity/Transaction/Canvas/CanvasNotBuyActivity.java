/*
 * Shows the products in three groups (MSL, MSS, NPD) that the DAO reports as not bought for the
 * current canvas order, and has the user pick a not-buy reason for each one, plus a note when the
 * reason asks for one. onInstance loads the reason catalogs and product lists through the DAOs.
 * onFillLayout builds one row per product and restores any reason already stored. Each spinner
 * pick or note edit is written at once to the reason table through onSetData. onSave rereads the
 * products and shows a warning instead of continuing while any row lacks a reason or a required
 * note. The order, customer and parameters all come from shared state held by App.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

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
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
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
 * The UI state lives in per-row listeners. The fields below hold only the shared catalogs, the
 * product lists and the scratch values that onCheckData hands to onFillLayout.
 */
public class CanvasNotBuyActivity extends BaseActivity {
    /**
     * Reason catalogs per group, as read from FNotecDAOImpl. Each list is index-aligned with its
     * display list below, and the spinner click handlers rely on that when they look up FLAG_FT by
     * the clicked position.
     */
    private ArrayList<FNotecModel> reasonMSLList;
    private ArrayList<FNotecModel> reasonMSSList;
    private ArrayList<FNotecModel> reasonNPDList;
    /**
     * Display strings in the form "KODE - KET", built in the same order as the catalogs. Callers
     * of onSetData split on the " - " separator to get the code back.
     */
    private ArrayList<String> reasonMSL;
    private ArrayList<String> reasonMSS;
    private ArrayList<String> reasonNPD;
    private LinearLayout linearNPD;
    private LinearLayout linearMSL;
    private LinearLayout linearMSS;
    private LinearLayout linearProductNPD;
    private LinearLayout linearProductMSL;
    private LinearLayout linearProductMSS;
    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    private SkyTextView txtReasonTitleMSL;
    private SkyTextView txtReasonNPD;
    private SkyTextView txtReasonMSS;
    private SkyTextView txtDidntBuyMSL;
    private SkyTextView txtDidntBuyNPD;
    private SkyTextView txtDidntBuyMSS;

    /**
     * Taken from the "canBack" intent extra, default true. It decides whether a valid save goes on
     * to CanvasSubmitActivity or just closes.
     */
    private boolean canBack;
    /**
     * Products per group, read once in onInstance to build the rows. onSave reads its own fresh
     * copies instead of using these.
     */
    private ArrayList<NotBuyFocusObject> notBuyFocusObjects, notBuyMSSObjects, notBuyNPDObjects;

    /**
     * Scratch output of onCheckData: the stored reason code and free text for the product checked
     * last, or empty strings when none is stored. They are valid only right after that call.
     */
    private String reasonExisting;
    private String noteExisting;

    /**
     * The four setup calls must run in this order: data first, then view lookup, then static texts
     * and listeners, then rows. The rows need both the loaded data and the views found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasnotbuy);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        canBack = getIntent().getBooleanExtra("canBack", true);
        notBuyFocusObjects = new ArrayList<>();
        notBuyMSSObjects = new ArrayList<>();
        notBuyNPDObjects = new ArrayList<>();
        reasonMSLList = new ArrayList<>();
        reasonMSSList = new ArrayList<>();
        reasonNPDList = new ArrayList<>();

        // These reads replace the empty lists created just above. The catalogs decide whether each
        // section is shown at all.
        reasonMSLList = new FNotecDAOImpl(getContext()).readNotBuyMSL();
        reasonMSSList = new FNotecDAOImpl(getContext()).readNotBuyMSS();
        reasonNPDList = new FNotecDAOImpl(getContext()).readNotBuyNPD();

        reasonMSL = new ArrayList<>();
        // A reason with KODE "R1" and KET "Closed" becomes "R1 - Closed", at the same index as its
        // model.
        for(FNotecModel data : reasonMSLList)
            reasonMSL.add(data.getKODE() + " - " +data.getKET());

        reasonMSS = new ArrayList<>();
        for(FNotecModel data : reasonMSSList)
            reasonMSS.add(data.getKODE() + " - " +data.getKET());

        reasonNPD = new ArrayList<>();
        for(FNotecModel data : reasonNPDList)
            reasonNPD.add(data.getKODE() + " - " +data.getKET());

        // Each product query is scoped to the current order number, customer and price group. It
        // is narrowed by the ID list that the product status helper gives for that group.
        notBuyFocusObjects = new FJualD1DAOImpl(getContext()).readNotBuyMSLList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMslIdListToBreakdown());
        notBuyMSSObjects = new FJualD1DAOImpl(getContext()).readNotBuyMSSList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown());
        notBuyNPDObjects = new FJualD1DAOImpl(getContext()).readNotBuyNPDList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown());
    }

    @Override
    public void onComponent(){
        linearProductMSL = (LinearLayout) findViewById(R.id.linearProductMSL);
        linearProductMSS = (LinearLayout) findViewById(R.id.linearProductMSS);
        linearProductNPD = (LinearLayout) findViewById(R.id.linearProductNPD);
        linearMSL = (LinearLayout) findViewById(R.id.linearMSL);
        linearMSS = (LinearLayout) findViewById(R.id.linearMSS);
        linearNPD = (LinearLayout) findViewById(R.id.linearNPD);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        txtReasonTitleMSL = (SkyTextView) findViewById(R.id.txtReasonTitleMSL);
        txtReasonNPD = (SkyTextView) findViewById(R.id.txtReasonNPD);
        txtReasonMSS = (SkyTextView) findViewById(R.id.txtReasonMSS);
        txtDidntBuyMSL = (SkyTextView) findViewById(R.id.txtDidntBuyMSL);
        txtDidntBuyNPD = (SkyTextView) findViewById(R.id.txtDidntBuyNPD);
        txtDidntBuyMSS = (SkyTextView) findViewById(R.id.txtDidntBuyMSS);
    }

    @Override
    public void onComponentController(){
        btnSave.setText(getTranslation(R.string.save));

        txtReasonTitleMSL.setText(getTranslation(R.string.message_reasonnotbuymsl));
        txtReasonNPD.setText(getTranslation(R.string.message_reasonnotbuynpd));
        txtReasonMSS.setText(getTranslation(R.string.message_reasonnotbuymss));
        txtDidntBuyMSL.setText(getTranslation(R.string.message_didntbuy_reason));
        txtDidntBuyNPD.setText(getTranslation(R.string.message_didntbuy_reason));
        txtDidntBuyMSS.setText(getTranslation(R.string.message_didntbuy_reason));

        // The app bar left icon closes the screen directly through onClose. It runs neither the
        // reason check in onSave nor any deletion of stored reasons.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout(){
        // A section is shown only when it has both products and reasons to choose from; otherwise
        // its whole block is hidden. The MSS and NPD blocks below repeat this MSL block with their
        // own lists, containers and type tag.
        if (!notBuyFocusObjects.isEmpty() && !reasonMSLList.isEmpty()){
            for (final NotBuyFocusObject notBuyFocusObject : notBuyFocusObjects){
                // Each product gets its own inflated row. The listeners below capture that row's
                // product, spinner and note, so each edit is saved against the right product.
                View view = getLayoutInflater().inflate(R.layout.row_takingordernotbuy,null);
                final EditText edNote = (EditText) view.findViewById(R.id.edNote);
                final SkyTextView txtCode = (SkyTextView) view.findViewById(R.id.txtCode);
                final SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);

                final SkySpinner spinnerReason = (SkySpinner) view.findViewById(R.id.spinnerReason);
                ArrayAdapter adapterReason = new ArrayAdapter(this, R.layout.spinner_list_item_multiline, reasonMSL);
                spinnerReason.setAdapter(adapterReason);

                spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes the catalog because the adapter shows reasonMSL,
                        // which was built from reasonMSLList in the same order. A FLAG_FT of "Y"
                        // opens the note. Any other reason clears and hides the note, and clearing
                        // it fires the note watcher, which also writes.
                        if(reasonMSLList.get(i).getFLAG_FT().contentEquals("Y")){
                            edNote.setVisibility(View.VISIBLE);
                        }else {
                            edNote.setText("");
                            edNote.setVisibility(View.GONE);
                        }
                        // Saves the full record, reason and note, keyed by this product with type
                        // MSL. The reason code is the text before the first " - ", so "R1 -
                        // Closed" gives "R1", and an empty spinner gives an empty code.
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(),notBuyFocusObject.getKODE_REF() ,spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "MSL", false);
                    }
                });

                edNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every keystroke writes. With freetextOnly true, an existing record gets
                        // only its free text updated. If no record exists yet, a full record is
                        // inserted, using whatever reason the spinner shows at that moment.
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(),notBuyFocusObject.getKODE_REF() ,spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "MSL", true);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Rows for a whole product line have an empty PCODE, so they show the line code
                // and name instead.
                if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                    txtCode.setText(notBuyFocusObject.getPCODE());
                    txtDesc.setText(notBuyFocusObject.getPCODENAME());
                } else {
                    txtCode.setText(notBuyFocusObject.getPRLIN());
                    txtDesc.setText(notBuyFocusObject.getPRLINNAME());
                }

                // Setting the text here already fires the watcher above, which runs onSetData for
                // this product before the stored reason is restored below.
                if (!notBuyFocusObject.getNOTE().contentEquals("")){
                    edNote.setText(notBuyFocusObject.getNOTE());
                }

                // onCheckData fills reasonExisting and noteExisting as a side effect, and this
                // branch reads them at once. The stored code is looked up in the catalog for this
                // group. It is shown in the same "KODE - KET" form as the list entries, so later
                // splits still yield the code.
                if (onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "MSL")){
                    FNotecModel fNotecModel = new FNotecModel();
                    fNotecModel = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.MSL);
                    spinnerReason.setText(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
                    // The note stays hidden only when both the product's own note and the stored
                    // note are empty. Otherwise the stored note replaces the text set above, even
                    // when the stored note is empty.
                    if (notBuyFocusObject.getNOTE().contentEquals("") && noteExisting.contentEquals("")){
                        edNote.setVisibility(View.GONE);
                    } else {
                        edNote.setText(noteExisting);
                    }
                } else {
                    // No reason is stored yet, so nothing has been chosen and the note starts
                    // hidden.
                    edNote.setVisibility(View.GONE);
                }

                linearProductMSL.addView(view);
            }
        } else {
            linearMSL.setVisibility(View.GONE);
        }

        // Same as the MSL block, using the MSS catalog, the MSS containers and the type tag "MSS".
        if (!notBuyMSSObjects.isEmpty() && !reasonMSSList.isEmpty()){
            for (final NotBuyFocusObject notBuyFocusObject : notBuyMSSObjects){
                View view = getLayoutInflater().inflate(R.layout.row_takingordernotbuy,null);
                final EditText edNote = (EditText) view.findViewById(R.id.edNote);
                final SkyTextView txtCode = (SkyTextView) view.findViewById(R.id.txtCode);
                final SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);

                final SkySpinner spinnerReason = (SkySpinner) view.findViewById(R.id.spinnerReason);
                ArrayAdapter adapterReason = new ArrayAdapter(this, R.layout.spinner_list_item_multiline, reasonMSS);
                spinnerReason.setAdapter(adapterReason);

                spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Indexes reasonMSSList, which is aligned with reasonMSS shown by this
                        // adapter.
                        if(reasonMSSList.get(i).getFLAG_FT().contentEquals("Y")){
                            edNote.setVisibility(View.VISIBLE);
                        }else {
                            edNote.setText("");
                            edNote.setVisibility(View.GONE);
                        }
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(),notBuyFocusObject.getKODE_REF() ,spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "MSS", false);
                    }
                });

                edNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(),notBuyFocusObject.getKODE_REF() ,spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "MSS", true);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                    txtCode.setText(notBuyFocusObject.getPCODE());
                    txtDesc.setText(notBuyFocusObject.getPCODENAME());
                } else {
                    txtCode.setText(notBuyFocusObject.getPRLIN());
                    txtDesc.setText(notBuyFocusObject.getPRLINNAME());
                }

                if (!notBuyFocusObject.getNOTE().contentEquals("")){
                    edNote.setText(notBuyFocusObject.getNOTE());
                }

                // Restores a stored MSS reason, reading the catalog entry with ReasonTypeEnum.MSS.
                if (onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "MSS")){
                    FNotecModel fNotecModel = new FNotecModel();
                    fNotecModel = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.MSS);
                    spinnerReason.setText(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
                    if (notBuyFocusObject.getNOTE().contentEquals("") && noteExisting.contentEquals("")){
                        edNote.setVisibility(View.GONE);
                    } else {
                        edNote.setText(noteExisting);
                    }
                } else {
                    edNote.setVisibility(View.GONE);
                }

                linearProductMSS.addView(view);
            }
        } else {
            linearMSS.setVisibility(View.GONE);
        }

        // Same pattern again for NPD, with its own catalog, containers and type tag.
        if (!notBuyNPDObjects.isEmpty() && !reasonNPDList.isEmpty()){
            for (final NotBuyFocusObject notBuyFocusObject : notBuyNPDObjects){
                View view = getLayoutInflater().inflate(R.layout.row_takingordernotbuy,null);
                final EditText edNote = (EditText) view.findViewById(R.id.edNote);
                final SkyTextView txtCode = (SkyTextView) view.findViewById(R.id.txtCode);
                final SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);

                final SkySpinner spinnerReason = (SkySpinner) view.findViewById(R.id.spinnerReason);
                ArrayAdapter adapterReason = new ArrayAdapter(this, R.layout.spinner_list_item_multiline, reasonNPD);
                spinnerReason.setAdapter(adapterReason);

                spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Indexes reasonNPDList, which is aligned with reasonNPD shown by this
                        // adapter.
                        if(reasonNPDList.get(i).getFLAG_FT().contentEquals("Y")){
                            edNote.setVisibility(View.VISIBLE);
                        }else {
                            edNote.setText("");
                            edNote.setVisibility(View.GONE);
                        }
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(),notBuyFocusObject.getKODE_REF() ,spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "NPD", false);
                    }
                });

                edNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(),notBuyFocusObject.getKODE_REF() ,spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "NPD", true);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                    txtCode.setText(notBuyFocusObject.getPCODE());
                    txtDesc.setText(notBuyFocusObject.getPCODENAME());
                } else {
                    txtCode.setText(notBuyFocusObject.getPRLIN());
                    txtDesc.setText(notBuyFocusObject.getPRLINNAME());
                }

                if (!notBuyFocusObject.getNOTE().contentEquals("")){
                    edNote.setText(notBuyFocusObject.getNOTE());
                }

                // Restores a stored NPD reason, reading the catalog entry with ReasonTypeEnum.NPD.
                if (onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "NPD")){
                    FNotecModel fNotecModel = new FNotecModel();
                    fNotecModel = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.NPD);
                    spinnerReason.setText(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
                    if (notBuyFocusObject.getNOTE().contentEquals("") && noteExisting.contentEquals("")){
                        edNote.setVisibility(View.GONE);
                    } else {
                        edNote.setText(noteExisting);
                    }
                } else {
                    edNote.setVisibility(View.GONE);
                }

                linearProductNPD.addView(view);
            }
        } else {
            linearNPD.setVisibility(View.GONE);
        }
    }

    /**
     * Upserts one reason record for a product in the current order. Besides the given values, it
     * stamps region, entity, distributor, salesman and transaction date from the parameter model,
     * and the customer and origin fields from the customer model. It also sets the order number
     * and the transaction type "C". A new DAO is built for each call.
     */
    private void onSetData(String pCODE, String pRLIN, String kODE_REF ,String reason, String freeText, String productType, boolean freetextOnly) {
        RptProdSeasonRModel rptProdSeasonRModel = new RptProdSeasonRModel();

        rptProdSeasonRModel.setRID(App.getfParamModel().getREGION());
        rptProdSeasonRModel.setEID(App.getfParamModel().getENTITY());
        rptProdSeasonRModel.setBID(App.getfParamModel().getDISTID());
        rptProdSeasonRModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdSeasonRModel.setTGL(App.getfParamModel().getTRANSDATE());
        rptProdSeasonRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptProdSeasonRModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        rptProdSeasonRModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        rptProdSeasonRModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        rptProdSeasonRModel.setORDERNO(App.getfJualHModel().getORDERNO());
        rptProdSeasonRModel.setPCODE(pCODE);
        rptProdSeasonRModel.setPRLIN(pRLIN);
        rptProdSeasonRModel.setREASON(reason);
        rptProdSeasonRModel.setFREETEKS(freeText);
        rptProdSeasonRModel.setTRX_TYPE("C");
        rptProdSeasonRModel.setPROD_TYPE(productType);
        rptProdSeasonRModel.setKODE_REF(kODE_REF);

        // If a matching record exists, freetextOnly chooses between updating only the free text
        // and updating everything. Otherwise a full record is inserted, whatever freetextOnly
        // says.
        if (new RptProdSeasonRDAOImpl(getContext()).exist(rptProdSeasonRModel)){
            if (freetextOnly){
                new RptProdSeasonRDAOImpl(getContext()).updateFreetext(rptProdSeasonRModel);
            } else {
                new RptProdSeasonRDAOImpl(getContext()).update(rptProdSeasonRModel);
            }
        } else {
            new RptProdSeasonRDAOImpl(getContext()).insert(rptProdSeasonRModel);
        }
    }

    /**
     * Looks up the stored reason for a product of the given group in the current order. It matches
     * on salesman, customer, order number, product code, product line, group and type "C". Besides
     * returning whether a record exists, it overwrites reasonExisting and noteExisting on every
     * call, with the stored values or with empty strings.
     */
    private boolean onCheckData(String pCODE, String pRLIN, String productType){
        RptProdSeasonRModel rptProdSeasonRModel = new RptProdSeasonRModel();

        rptProdSeasonRModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdSeasonRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptProdSeasonRModel.setORDERNO(App.getfJualHModel().getORDERNO());
        rptProdSeasonRModel.setPCODE(pCODE);
        rptProdSeasonRModel.setPRLIN(pRLIN);
        rptProdSeasonRModel.setPROD_TYPE(productType);
        rptProdSeasonRModel.setTRX_TYPE("C");

        if (new RptProdSeasonRDAOImpl(getContext()).exist(rptProdSeasonRModel)){
            rptProdSeasonRModel = new RptProdSeasonRDAOImpl(getContext()).read(rptProdSeasonRModel);
            reasonExisting = rptProdSeasonRModel.getREASON();
            noteExisting = rptProdSeasonRModel.getFREETEKS();
            return true;
        } else {
            reasonExisting = "";
            noteExisting = "";
            return false;
        }
    }

    //method save, ketika data belum diisi / reason belum dipilih maka pop up akan muncul meminta mengisi 1 reason
    public void onSave(View v) {
        // The lists are read again from the DAO rather than reusing those from onInstance, so the
        // check runs on what the data source returns now. The empty lists created first are
        // replaced at once.
        ArrayList<NotBuyFocusObject> mslList = new ArrayList<>();
        ArrayList<NotBuyFocusObject> mssList = new ArrayList<>();
        ArrayList<NotBuyFocusObject> npdList = new ArrayList<>();
        mslList = new FJualD1DAOImpl(getContext()).readNotBuyMSLList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMslIdListToBreakdown());
        mssList = new FJualD1DAOImpl(getContext()).readNotBuyMSSList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown());
        npdList = new FJualD1DAOImpl(getContext()).readNotBuyNPDList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown());

        // reason belum dipilih, atau reason wajib free text tetapi note masih kosong
        boolean reasonFlag = false;
        String reasonType = "";
        // A group is checked only when it has reasons, matching onFillLayout, which hides such a
        // group. A row fails when it has no reason code, or when its reason needs free text
        // (FLAG_FT "Y") and its note is empty. The break leaves only the current group's loop, so
        // later groups are still checked and reasonType ends as the last failing group. With MSL
        // and NPD both incomplete, for example, the message names NPD.
        if (!reasonMSLList.isEmpty()) {
            for (NotBuyFocusObject data : mslList) {
                if (data.getKODE().contentEquals("") || (data.getFLAG_FT().contentEquals("Y") && data.getNOTE().contentEquals(""))){
                    reasonFlag = true;
                    reasonType = "MSL";
                    break;
                }
            }
        }

        if (!reasonMSSList.isEmpty()) {
            for (NotBuyFocusObject data : mssList) {
                if (data.getKODE().contentEquals("") || (data.getFLAG_FT().contentEquals("Y") && data.getNOTE().contentEquals(""))){
                    reasonFlag = true;
                    reasonType = "MSS";
                    break;
                }
            }
        }

        if (!reasonNPDList.isEmpty()) {
            for (NotBuyFocusObject data : npdList) {
                if (data.getKODE().contentEquals("") || (data.getFLAG_FT().contentEquals("Y") && data.getNOTE().contentEquals(""))){
                    reasonFlag = true;
                    reasonType = "NPD";
                    break;
                }
            }
        }

        // The warning names the group held in reasonType. OK only dismisses it, and the user stays
        // on this screen.
        if (reasonFlag) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_reasontypenotselected, reasonType))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        } else {
            // With canBack set, the submit screen opens next. This screen closes with RESULT_OK
            // only once that screen returns OK; cancelling there leaves this screen open. Without
            // canBack, the screen just closes and sets no result here.
            if (canBack){
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasSubmitActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            setResult(RESULT_OK);
                            onClose();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }else{
                onClose();
            }
        }
    }

    //method home, ketika user menekan tombol home pada app bar maka akan muncul pop up konfirmasi,
    // jika yes, maka reason yang tersimpan untuk order ini akan dihapus
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog cannot be dismissed without choosing. Yes deletes the stored reason records
        // by the current order number alone, sets RESULT_CANCELED and closes; No does nothing. The
        // method still returns the base class result whichever item was chosen.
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
                            setResult(RESULT_CANCELED);
                            new RptProdSeasonRDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {
        // finish comes first, and the slide animation is set right after it so that it replaces
        // the default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so they do nothing here, and the hardware
        // back key cannot leave the screen. Other keys return false without calling the base
        // class, which skips its default key handling.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
