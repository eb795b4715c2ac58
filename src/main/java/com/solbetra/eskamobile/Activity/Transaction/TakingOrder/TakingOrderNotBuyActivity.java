/*
 * Builds a screen where the salesperson gives a reason for each MSL, MSS and NPD product or
 * product line the current order did not buy, and stores those reasons per order. onInstance loads
 * the not-bought rows and the reason codes for each category from the DAOs, using the order,
 * customer and parameter models held by App. onFillLayout inflates one row per item, with a reason
 * spinner and a note field, and each change is written at once through onSetData into
 * RptProdSeasonR records keyed by order, customer, salesperson, product and category. onSave reads
 * the lists again and blocks leaving until every item has a reason, plus a note where that reason
 * requires one. Confirming the home menu item deletes the order's stored reasons and closes with
 * RESULT_CANCELED.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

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
 * The MSL, MSS and NPD sections share the same row layout and handlers; they differ only in the
 * source lists, the PROD_TYPE string passed to onSetData and onCheckData, and the ReasonTypeEnum
 * used to look up a stored reason.
 */
public class TakingOrderNotBuyActivity extends BaseActivity {
    private LinearLayout linearProductMSL, linearProductMSS, linearProductNPD, linearMSL, linearMSS, linearNPD;
    private SkyTextView txtReasonMSL, txtReasonMSLMsg, txtReasonMSS, txtReasonMSSMsg, txtReasonNPD, txtReasonNPDMsg;
    private SkyButton btnSave;
    private SkyAppBar skyAppBar;
    /**
     * Not-bought items per category, loaded once in onInstance; notBuyFocusObjects holds the MSL
     * items.
     */
    private ArrayList<NotBuyFocusObject> notBuyFocusObjects, notBuyMSSObjects, notBuyNPDObjects;
    /**
     * Reason code models per category. Each list is kept in the same order as its matching String
     * list, so a spinner position is also an index into the model list.
     */
    private ArrayList<FNotecModel> reasonMSLList, reasonMSSList, reasonNPDList;
    /**
     * Spinner labels built as "KODE - KET". onSetData recovers the code by splitting on " - ", so
     * the code part must not itself contain that separator.
     */
    private ArrayList<String> reasonMSL, reasonMSS, reasonNPD;
    /**
     * Read from the "canBack" intent extra, defaulting to true. When true, a valid save opens
     * TakingOrderSubmitActivity before closing; when false, a valid save just closes.
     */
    private boolean canBack;
    /**
     * Set by onCheckData as a side effect and read by onFillLayout right after that call. The
     * values are only meaningful for the item most recently checked.
     */
    private String reasonExisting, noteExisting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordernotbuy);

        // The order matters: data loads first, then views are bound, then labels are set, and
        // onFillLayout needs both the data and the bound containers.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Capture the extra here so onSave can choose between opening the submit screen and
        // closing directly.
        canBack = getIntent().getBooleanExtra("canBack", true);

        notBuyFocusObjects = new ArrayList<>();
        notBuyMSSObjects = new ArrayList<>();
        notBuyNPDObjects = new ArrayList<>();

        reasonMSLList = new ArrayList<>();
        reasonMSSList = new ArrayList<>();
        reasonNPDList = new ArrayList<>();
        // Three reason sources, one per category. An empty list hides that category in
        // onFillLayout and skips its check in onSave.
        reasonMSLList = new FNotecDAOImpl(getContext()).readNotBuyMSL();
        reasonMSSList = new FNotecDAOImpl(getContext()).readNotBuyMSS();
        reasonNPDList = new FNotecDAOImpl(getContext()).readNotBuyNPD();

        reasonMSL = new ArrayList<>();
        // Walking each model list in order keeps label position i matched to model i, which the
        // spinner click handlers rely on.
        for (FNotecModel m : reasonMSLList) {
            reasonMSL.add(m.getKODE() + " - " + m.getKET());
        }
        reasonMSS = new ArrayList<>();
        for (FNotecModel m : reasonMSSList) {
            reasonMSS.add(m.getKODE() + " - " + m.getKET());
        }
        reasonNPD = new ArrayList<>();
        for (FNotecModel m : reasonNPDList) {
            reasonNPD.add(m.getKODE() + " - " + m.getKET());
        }

        // Each not-bought query uses the current order number, customer model, the GHARGA
        // parameter and the category's id list from the product status helper. onSave repeats the
        // same three queries.
        notBuyFocusObjects = new FOrderD1DAOImpl(getContext()).readNotBuyMSLList(
                App.getfOrderHModel().getORDERNO(),
                App.getfCustmstModel(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getMslIdListToBreakdown());

        notBuyMSSObjects = new FOrderD1DAOImpl(getContext()).readNotBuyMSSList(
                App.getfOrderHModel().getORDERNO(),
                App.getfCustmstModel(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getMssIdListToBreakdown());

        notBuyNPDObjects = new FOrderD1DAOImpl(getContext()).readNotBuyNPDList(
                App.getfOrderHModel().getORDERNO(),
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
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtReasonMSL.setText(getTranslation(R.string.message_reasonnotbuymsl));
        txtReasonMSLMsg.setText(getTranslation(R.string.message_didntbuy_reason));
        txtReasonMSS.setText(getTranslation(R.string.message_reasonnotbuymss));
        txtReasonMSSMsg.setText(getTranslation(R.string.message_didntbuy_reason));
        txtReasonNPD.setText(getTranslation(R.string.message_reasonnotbuynpd));
        txtReasonNPDMsg.setText(getTranslation(R.string.message_didntbuy_reason));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // A section is filled only when it has both items and reason codes. Otherwise its whole
        // container is hidden.
        if (!notBuyFocusObjects.isEmpty() && !reasonMSLList.isEmpty()) {
            for (final NotBuyFocusObject notBuyFocusObject : notBuyFocusObjects) {
                // Each item gets its own inflated row, so the final locals captured by the
                // listeners below belong to that row alone.
                View row = getLayoutInflater().inflate(R.layout.row_takingordernotbuy, null);
                final EditText edNote = (EditText) row.findViewById(R.id.edNote);
                SkyTextView txtCode = (SkyTextView) row.findViewById(R.id.txtCode);
                SkyTextView txtDesc = (SkyTextView) row.findViewById(R.id.txtDesc);
                final SkySpinner spinnerReason = (SkySpinner) row.findViewById(R.id.spinnerReason);
                SkyTextView txtReason = (SkyTextView) row.findViewById(R.id.txtReason);

                txtReason.setText(getTranslation(R.string.reason));
                spinnerReason.setHint(getTranslation(R.string.select_reason));

                edNote.setHint(getTranslation(R.string.note));

                // The adapter is backed by reasonMSL, while the click handler indexes
                // reasonMSLList with the same position.
                spinnerReason.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, reasonMSL));
                spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // FLAG_FT "Y" marks a reason that takes free text, so the note field is
                        // shown. Any other value hides the field and empties it.
                        if (reasonMSLList.get(i).getFLAG_FT().contentEquals("Y")) {
                            edNote.setVisibility(View.VISIBLE);
                        } else {
                            // The note is cleared before onSetData runs, so a reason without free
                            // text is stored with an empty FREETEKS.
                            edNote.setText("");
                            edNote.setVisibility(View.GONE);
                        }
                        // The reason code is the part of the spinner label before " - ". For
                        // example, "A01 - Text" is stored as "A01". Passing false makes onSetData
                        // do a full update when the record already exists.
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), notBuyFocusObject.getKODE_REF(), spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(),
                                "MSL", false);
                    }
                });

                edNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each keystroke saves the note. With true, onSetData changes only the
                        // free text of an existing record, or inserts a new one when none exists
                        // yet.
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), notBuyFocusObject.getKODE_REF(), spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(),
                                "MSL", true);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // A row with no PCODE is shown at product-line level, using PRLIN and PRLINNAME
                // instead.
                if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                    txtCode.setText(notBuyFocusObject.getPCODE());
                    txtDesc.setText(notBuyFocusObject.getPCODENAME());
                } else {
                    txtCode.setText(notBuyFocusObject.getPRLIN());
                    txtDesc.setText(notBuyFocusObject.getPRLINNAME());
                }
                // Setting the text here also fires the TextWatcher above, which calls onSetData
                // for this row.
                if (!notBuyFocusObject.getNOTE().contentEquals("")) {
                    edNote.setText(notBuyFocusObject.getNOTE());
                }

                // onCheckData fills reasonExisting and noteExisting, and the lookup below must
                // come straight after it, before the next row overwrites those fields.
                if (onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "MSL")) {
                    FNotecModel f = new FNotecModel();
                    f = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.MSL);
                    // Shows the stored reason in the same "KODE - KET" form as the adapter labels,
                    // so the split in the handlers gets the same code back.
                    spinnerReason.setText(f.getKODE() + " - " + f.getKET());
                    // When either note source is non-empty, the stored note from onCheckData
                    // replaces the one set above. When both are empty, the note field stays
                    // hidden.
                    if (!notBuyFocusObject.getNOTE().contentEquals("") || !noteExisting.contentEquals("")) {
                        edNote.setText(noteExisting);
                    } else {
                        edNote.setVisibility(View.GONE);
                    }
                } else {
                    // Items with no stored reason start with the note hidden until a reason with
                    // FLAG_FT "Y" is picked.
                    edNote.setVisibility(View.GONE);
                }

                // Rows are appended in the order the DAO returned the items.
                linearProductMSL.addView(row);
            }
        } else {
            // Hides the whole MSL section, including its heading texts, not just the product
            // container.
            linearMSL.setVisibility(View.GONE);
        }

        // MSS section: same steps as MSL, using reasonMSS, reasonMSSList, "MSS" and
        // ReasonTypeEnum.MSS.
        if (!notBuyMSSObjects.isEmpty() && !reasonMSSList.isEmpty()) {
            for (final NotBuyFocusObject notBuyFocusObject : notBuyMSSObjects) {
                View row = getLayoutInflater().inflate(R.layout.row_takingordernotbuy, null);
                final EditText edNote = (EditText) row.findViewById(R.id.edNote);
                SkyTextView txtCode = (SkyTextView) row.findViewById(R.id.txtCode);
                SkyTextView txtDesc = (SkyTextView) row.findViewById(R.id.txtDesc);
                final SkySpinner spinnerReason = (SkySpinner) row.findViewById(R.id.spinnerReason);
                SkyTextView txtReason = (SkyTextView) row.findViewById(R.id.txtReason);

                txtReason.setText(getTranslation(R.string.reason));
                spinnerReason.setHint(getTranslation(R.string.select_reason));

                edNote.setHint(getTranslation(R.string.note));

                spinnerReason.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, reasonMSS));

                spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (reasonMSSList.get(i).getFLAG_FT().contentEquals("Y")) {
                            edNote.setVisibility(View.VISIBLE);
                        } else {
                            edNote.setText("");
                            edNote.setVisibility(View.GONE);
                        }
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), notBuyFocusObject.getKODE_REF(), spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(),
                                "MSS", false);
                    }
                });

                edNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), notBuyFocusObject.getKODE_REF(), spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "MSS", true);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                    txtCode.setText(notBuyFocusObject.getPCODE());
                    txtDesc.setText(notBuyFocusObject.getPCODENAME());
                } else {
                    txtCode.setText(notBuyFocusObject.getPRLIN());
                    txtDesc.setText(notBuyFocusObject.getPRLINNAME());
                }
                if (!notBuyFocusObject.getNOTE().contentEquals("")) {
                    edNote.setText(notBuyFocusObject.getNOTE());
                }

                if (onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "MSS")) {
                    FNotecModel f = new FNotecModel();
                    f = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.MSS);
                    spinnerReason.setText(f.getKODE() + " - " + f.getKET());
                    if (!notBuyFocusObject.getNOTE().contentEquals("") || !noteExisting.contentEquals("")) {
                        edNote.setText(noteExisting);
                    } else {
                        edNote.setVisibility(View.GONE);
                    }
                } else {
                    edNote.setVisibility(View.GONE);
                }

                linearProductMSS.addView(row);
            }
        } else {
            linearMSS.setVisibility(View.GONE);
        }

        // NPD section: same steps again, using reasonNPD, reasonNPDList, "NPD" and
        // ReasonTypeEnum.NPD.
        if (!notBuyNPDObjects.isEmpty() && !reasonNPDList.isEmpty()) {
            for (final NotBuyFocusObject notBuyFocusObject : notBuyNPDObjects) {
                View row = getLayoutInflater().inflate(R.layout.row_takingordernotbuy, null);
                final EditText edNote = (EditText) row.findViewById(R.id.edNote);
                SkyTextView txtCode = (SkyTextView) row.findViewById(R.id.txtCode);
                SkyTextView txtDesc = (SkyTextView) row.findViewById(R.id.txtDesc);
                final SkySpinner spinnerReason = (SkySpinner) row.findViewById(R.id.spinnerReason);
                SkyTextView txtReason = (SkyTextView) row.findViewById(R.id.txtReason);

                txtReason.setText(getTranslation(R.string.reason));
                spinnerReason.setHint(getTranslation(R.string.select_reason));

                edNote.setHint(getTranslation(R.string.note));

                spinnerReason.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, reasonNPD));
                spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (reasonNPDList.get(i).getFLAG_FT().contentEquals("Y")) {
                            edNote.setVisibility(View.VISIBLE);
                        } else {
                            edNote.setText("");
                            edNote.setVisibility(View.GONE);
                        }
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), notBuyFocusObject.getKODE_REF(), spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(),
                                "NPD", false);
                    }
                });

                edNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        onSetData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), notBuyFocusObject.getKODE_REF(), spinnerReason.getText().toString().split(" - ")[0], edNote.getText().toString(), "NPD", true);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                if (!notBuyFocusObject.getPCODE().contentEquals("")) {
                    txtCode.setText(notBuyFocusObject.getPCODE());
                    txtDesc.setText(notBuyFocusObject.getPCODENAME());
                } else {
                    txtCode.setText(notBuyFocusObject.getPRLIN());
                    txtDesc.setText(notBuyFocusObject.getPRLINNAME());
                }
                if (!notBuyFocusObject.getNOTE().contentEquals("")) {
                    edNote.setText(notBuyFocusObject.getNOTE());
                }

                if (onCheckData(notBuyFocusObject.getPCODE(), notBuyFocusObject.getPRLIN(), "NPD")) {
                    FNotecModel f = new FNotecModel();
                    f = new FNotecDAOImpl(getContext()).read(reasonExisting, ReasonTypeEnum.NPD);
                    spinnerReason.setText(f.getKODE() + " - " + f.getKET());
                    if (!notBuyFocusObject.getNOTE().contentEquals("") || !noteExisting.contentEquals("")) {
                        edNote.setText(noteExisting);
                    } else {
                        edNote.setVisibility(View.GONE);
                    }
                } else {
                    edNote.setVisibility(View.GONE);
                }

                linearProductNPD.addView(row);
            }
        } else {
            linearNPD.setVisibility(View.GONE);
        }
    }

    /**
     * Upserts one reason record for an item. Region, entity, distributor, salesperson and date
     * come from App's parameter model, customer fields from the customer model, and the order
     * number from the order header.
     */
    private void onSetData(String PCODE, String PRLIN, String KODE_REF, String REASON, String FREETEXT, String PROD_TYPE, boolean onTextChanged) {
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
        rptProdSeasonRModel.setORDERNO(App.getfOrderHModel().getORDERNO());
        rptProdSeasonRModel.setPCODE(PCODE);
        rptProdSeasonRModel.setPRLIN(PRLIN);
        rptProdSeasonRModel.setREASON(REASON);
        rptProdSeasonRModel.setFREETEKS(FREETEXT);
        // TRX_TYPE "O" is also set in onCheckData's lookup key, so records written here are the
        // ones found there.
        rptProdSeasonRModel.setTRX_TYPE("O");
        rptProdSeasonRModel.setPROD_TYPE(PROD_TYPE);
        rptProdSeasonRModel.setKODE_REF(KODE_REF);

        // Existing record: a note edit changes only the free text through updateFreetext, while a
        // spinner pick runs a full update including REASON. No record yet: either path inserts the
        // complete model, reason and note together.
        if (new RptProdSeasonRDAOImpl(getContext()).exist(rptProdSeasonRModel)) {
            if (onTextChanged) {
                new RptProdSeasonRDAOImpl(getContext()).updateFreetext(rptProdSeasonRModel);
            } else {
                new RptProdSeasonRDAOImpl(getContext()).update(rptProdSeasonRModel);
            }
        } else {
            new RptProdSeasonRDAOImpl(getContext()).insert(rptProdSeasonRModel);
        }
    }

    /**
     * Returns whether a reason record exists for this item and category in the current order. It
     * also loads that record's reason and note into reasonExisting and noteExisting, or sets both
     * to "" when none is found.
     */
    private boolean onCheckData(String PCODE, String PRLIN, String PROD_TYPE) {
        boolean check;

        RptProdSeasonRModel rptProdSeasonRModel = new RptProdSeasonRModel();
        // The lookup key uses only salesperson, customer, order, PCODE, PRLIN, PROD_TYPE and
        // TRX_TYPE. That is fewer fields than onSetData fills, so the match does not depend on
        // KODE_REF or the region fields.
        rptProdSeasonRModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdSeasonRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptProdSeasonRModel.setORDERNO(App.getfOrderHModel().getORDERNO());
        rptProdSeasonRModel.setPCODE(PCODE);
        rptProdSeasonRModel.setPRLIN(PRLIN);
        rptProdSeasonRModel.setPROD_TYPE(PROD_TYPE);
        rptProdSeasonRModel.setTRX_TYPE("O");

        if (new RptProdSeasonRDAOImpl(getContext()).exist(rptProdSeasonRModel)) {
            RptProdSeasonRModel existing = new RptProdSeasonRModel();
            existing = new RptProdSeasonRDAOImpl(getContext()).read(rptProdSeasonRModel);

            reasonExisting = existing.getREASON();
            noteExisting = existing.getFREETEKS();

            check = true;
        } else {
            // Reset to "" instead of being left unchanged, so a row without a record never sees
            // the previous row's values.
            reasonExisting = "";
            noteExisting = "";
            check = false;
        }

        return check;
    }

    /**
     * Save handler, bound from the layout (the View parameter is unused). It validates every
     * category and then leaves the screen or shows a warning.
     */
    public void onSave(View v) {
        ArrayList<NotBuyFocusObject> listMSL = new ArrayList<>();
        ArrayList<NotBuyFocusObject> listMSS = new ArrayList<>();
        ArrayList<NotBuyFocusObject> listNPD = new ArrayList<>();

        // The three lists are read again at save time instead of reusing the ones loaded in
        // onInstance, so the check runs against what the DAO returns now.
        listMSL = new FOrderD1DAOImpl(getContext()).readNotBuyMSLList(
                App.getfOrderHModel().getORDERNO(),
                App.getfCustmstModel(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getMslIdListToBreakdown());

        listMSS = new FOrderD1DAOImpl(getContext()).readNotBuyMSSList(
                App.getfOrderHModel().getORDERNO(),
                App.getfCustmstModel(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getMssIdListToBreakdown());

        listNPD = new FOrderD1DAOImpl(getContext()).readNotBuyNPDList(
                App.getfOrderHModel().getORDERNO(),
                App.getfCustmstModel(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getNpdIdListToBreakdown());

        // Each flag starts true and turns false on the first failing item in its category. A
        // category with no items therefore passes.
        boolean checkMSL = true;
        boolean checkMSS = true;
        boolean checkNPD = true;
        // Holds the name of the failing category for the warning text. Because MSL, MSS and NPD
        // are checked in that order, the last one to fail wins; if MSL and NPD both fail, the
        // message names NPD.
        String msg = "";

        // Skipped when the category has no reason codes, matching onFillLayout, which hid that
        // section and gave the user nothing to fill in.
        if (!reasonMSLList.isEmpty()) {
            for (NotBuyFocusObject notBuyFocusObject : listMSL) {
                // An empty KODE on an item counts as no reason chosen, and checking stops at the
                // first such item.
                if (notBuyFocusObject.getKODE().contentEquals("")) {
                    msg = getTranslation(R.string.msl);
                    checkMSL = false;
                    break;
                } else {
                    // A chosen reason flagged FLAG_FT "Y" also needs a non-empty NOTE. For
                    // example, KODE set, FLAG_FT "Y" and NOTE "" fails, while the same item with
                    // FLAG_FT "N" passes.
                    if (notBuyFocusObject.getFLAG_FT().contentEquals("Y")) {
                        if (notBuyFocusObject.getNOTE().contentEquals("")) {
                            msg = getTranslation(R.string.msl);
                            checkMSL = false;
                            break;
                        }
                    }
                }
            }
        }

        // Same two checks for MSS items.
        if (!reasonMSSList.isEmpty()) {
            for (NotBuyFocusObject notBuyFocusObject : listMSS) {
                if (notBuyFocusObject.getKODE().contentEquals("")) {
                    msg = getTranslation(R.string.mss);
                    checkMSS = false;
                    break;
                } else {
                    if (notBuyFocusObject.getFLAG_FT().contentEquals("Y")) {
                        if (notBuyFocusObject.getNOTE().contentEquals("")) {
                            msg = getTranslation(R.string.mss);
                            checkMSS = false;
                            break;
                        }
                    }
                }
            }
        }

        // Same two checks for NPD items, labeled with the npd_caps string.
        if (!reasonNPDList.isEmpty()) {
            for (NotBuyFocusObject notBuyFocusObject : listNPD) {
                if (notBuyFocusObject.getKODE().contentEquals("")) {
                    msg = getTranslation(R.string.npd_caps);
                    checkNPD = false;
                    break;
                } else {
                    if (notBuyFocusObject.getFLAG_FT().contentEquals("Y")) {
                        if (notBuyFocusObject.getNOTE().contentEquals("")) {
                            msg = getTranslation(R.string.npd_caps);
                            checkNPD = false;
                            break;
                        }
                    }
                }
            }
        }

        // Saving goes ahead only when all three categories pass.
        boolean check = (checkMSL && checkMSS && checkNPD);

        if (check) {
            if (canBack) {
                // The submit screen's result decides what happens here. On OK this screen also
                // finishes with RESULT_OK; on cancel nothing is done and the user stays on this
                // screen.
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderSubmitActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // Wrapped in try/catch, so an exception while setting the result or
                            // closing is swallowed and not rethrown.
                            setResult(RESULT_OK);
                            onClose();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            } else {
                // With canBack false, the screen closes without calling setResult.
                onClose();
            }
        } else {
            // A warning dialog whose text is built from message_reasontype with the failing
            // category name; its OK button only dismisses it.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_reasontype, msg))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // The dialog cannot be cancelled by tapping outside it, so the user has to answer yes
            // or no.
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_deletereason))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Yes deletes every reason record stored under this order number,
                            // across all three categories, then closes with RESULT_CANCELED. No
                            // leaves everything as it is.
                            setResult(RESULT_CANCELED);
                            // The app bar's left icon calls onClose directly instead, so leaving
                            // that way keeps the stored reasons and sets no result.
                            new RptProdSeasonRDAOImpl(getContext()).delete(App.getfOrderHModel().getORDERNO());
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
        finish();
        // Called after finish to set the slide animations used as this screen leaves.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        // With back consumed, leaving goes through the app bar icon, the home menu item or a valid
        // save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        // Any other key returns false, reporting it as not handled here.
        return false;
    }
}
