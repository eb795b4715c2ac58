/*
 * Lets the user pick a POP item, capture whatever that item requires, and save it as a visibility
 * record for the current customer, in a full-window dialog-style screen. The items come from the
 * reason DAO and fill a spinner. Picking one sets which controls are shown, from its SIG, BAR and
 * FLAG_FT flags, and builds a signature file name. The scan and signature screens write into the
 * shared fVisibilityPopModel. onSave checks that the required captures are present, then inserts
 * or updates through the visibility DAO, and under menu code M14 also flags the customer's last
 * visit report. Barcode, signature and save all expect an item to have been picked first.
 */
package com.solbetra.eskamobile.Activity.Transaction.Pop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FReasonVispopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Model.FReasonVispopModel;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PopAddActivity extends BaseActivity {

    private SkyButton btnSave;
    private ImageButton imgBtnBarcode, imgBtnSignature;
    private TextInputEditText txtInputNote;
    private SkySpinner spinnerPOP;
    private SkyTextView txtPop, txtChoosePop;
    private TextInputLayout txtInputLayoutNote;

    private FReasonVispopDAOImpl fReasonVispopDAOImpl;
    private FVisibilityPopDAOImpl fVisibilityPopDAOImpl;
    /**
     * One record object is kept for the whole life of the screen. Scan and signature results build
     * up on it until onSave fills in the remaining fields and writes it.
     */
    private FVisibilityPopModel fVisibilityPopModel;
    /**
     * Starts as an empty model and is replaced by the list entry on each pick. It is compared by
     * reference to tell whether the pick changed.
     */
    private FReasonVispopModel fReasonVispopModel;

    private ArrayAdapter<String> popsAdapter;
    /**
     * Indexed in step with the spinner adapter, so a click position maps straight to its model.
     */
    private ArrayList<FReasonVispopModel> fReasonVispopModels;

    /**
     * Set on every pick. It is passed to the signature screen and stored as SIG when that screen
     * returns OK.
     */
    private String signame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: onInstance loads the item list that onComponentController turns into the
        // adapter, and onComponent binds the views that the controller then configures.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_popadd);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fReasonVispopModels = new ArrayList<FReasonVispopModel>();
        fReasonVispopDAOImpl = new FReasonVispopDAOImpl(PopAddActivity.this);
        fVisibilityPopDAOImpl = new FVisibilityPopDAOImpl(PopAddActivity.this);
        fVisibilityPopModel = new FVisibilityPopModel();
        fReasonVispopModel = new FReasonVispopModel();
        // Under menu code M113 every item is loaded; otherwise the list is filtered by the current
        // customer's TYPEOUT. The empty list made above is replaced either way.
        if (App.getMenuCode().contentEquals("M113")) {
            fReasonVispopModels = fReasonVispopDAOImpl.readPopList();
        } else {
            fReasonVispopModels = fReasonVispopDAOImpl.readPopList(App.getfCustmstModel().getTYPEOUT());
        }
    }

    @Override
    public void onComponent() {
        imgBtnSignature = findViewById(R.id.imgBtnSignature);
        imgBtnBarcode = findViewById(R.id.imgBtnBarcode);
        spinnerPOP = findViewById(R.id.spinnerPOP);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        txtPop = findViewById(R.id.txtPop);
        txtChoosePop = findViewById(R.id.txtChoosePop);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        txtPop.setText(getTranslation(R.string.pop_caps));
        txtChoosePop.setText(getTranslation(R.string.choose_pop));
        spinnerPOP.setHint(getTranslation(R.string.select_pop));
        btnSave.setText(getTranslation(R.string.save));
        // The window fills the screen with a transparent background, and touches outside it do not
        // close it, so captured data is not lost by a stray tap.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        List<String> pops = new ArrayList<>();
        for (FReasonVispopModel model : fReasonVispopModels) {
            // Labels take the form "KODE - KET"; for example, code A1 with text Poster gives "A1 -
            // Poster". The code is read back later by splitting on " - " and taking the first
            // piece, so the round trip holds only while KODE itself has no " - ".
            pops.add(model.getKODE() + " - " + model.getKET());
        }

        popsAdapter = new ArrayAdapter<>(PopAddActivity.this, R.layout.spinner_list_item_multiline, pops);
        spinnerPOP.setAdapter(popsAdapter);

        spinnerPOP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Built from the distributor id, the customer number, the item code taken from the
                // spinner text and the current date with dashes removed. For example, DISTID D01,
                // CUSTNO C100 and code A1 give sig_D01_C100_A1_ followed by the dashless date and
                // .png.
                signame = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO() + "_" +
                        spinnerPOP.getText().toString().split(" - ")[0] + "_" + DateTimeHelper.getDateNow().replace("-", "") + ".png";
                // Each of the item's SIG, BAR and FLAG_FT flags shows its control only when it
                // equals Y and hides it otherwise.
                if (fReasonVispopModels.get(position).getSIG().contentEquals("Y")) {
                    imgBtnSignature.setVisibility(View.VISIBLE);
                } else {
                    imgBtnSignature.setVisibility(View.GONE);
                }
                if (fReasonVispopModels.get(position).getBAR().contentEquals("Y")) {
                    imgBtnBarcode.setVisibility(View.VISIBLE);
                } else {
                    imgBtnBarcode.setVisibility(View.GONE);
                }
                if (fReasonVispopModels.get(position).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
                // A barcode or signature captured for another POP item does not carry over.
                if (fReasonVispopModel != fReasonVispopModels.get(position)) {
                    fVisibilityPopModel.setBAR("");
                    fVisibilityPopModel.setSIG("");
                }
                // Because the reference is kept, picking the same item again keeps the barcode and
                // signature already captured.
                fReasonVispopModel = fReasonVispopModels.get(position);
            }
        });
    }

    public void onSave(View view) {
        // Empty spinner text means no item was chosen; that case ends with the warning in the
        // final else.
        if (!spinnerPOP.getText().toString().contentEquals("")) {
            fVisibilityPopModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fVisibilityPopModel.setKODE(spinnerPOP.getText().toString().split(" - ")[0]);
            fVisibilityPopModel.setTYPE("POP");
            fVisibilityPopModel.setRS("");
            // Under M14 the customer's origin fields are copied onto the record; other menus mark
            // it with FLAG_OUT Y instead.
            if (App.getMenuCode().contentEquals("M14")) {
                fVisibilityPopModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                fVisibilityPopModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                fVisibilityPopModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            } else {
                fVisibilityPopModel.setFLAG_OUT("Y");
            }
            // When the chosen item needs a barcode or signature that has not been captured, a
            // warning is shown and the method returns early. Nothing is written and the screen
            // stays open.
            if (fReasonVispopModel.getBAR().contentEquals("Y")) {
                if (fVisibilityPopModel.getBAR().contentEquals("")) {
                    SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_scanbeforesave), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            if (fReasonVispopModel.getSIG().contentEquals("Y")) {
                if (fVisibilityPopModel.getSIG().contentEquals("")) {
                    SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_signaturebeforesave), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // The note is trimmed. It is read even when its layout is hidden, in which case it
            // holds whatever was typed before.
            fVisibilityPopModel.setNOTE(txtInputNote.getText().toString().trim());
            fVisibilityPopModel.setSEQ(fVisibilityPopModel.getSEQ());
            // With FLAG_SEQ Y, an existing record is matched on code, customer and SEQ; otherwise
            // only on code and customer. A match is updated and no match is inserted, so each key
            // holds one record.
            if (fReasonVispopModel.getFLAG_SEQ().contentEquals("Y")) {
                if (!fVisibilityPopDAOImpl.exist(fVisibilityPopModel.getKODE(), App.getfCustmstModel().getCUSTNO(), fVisibilityPopModel.getSEQ())) {
                    if (fVisibilityPopDAOImpl.insert(fVisibilityPopModel)) {
                        // After a write succeeds under M14, the customer's last visit report is
                        // read and its activity flag updated before the screen closes. A failed
                        // write shows a warning and leaves the screen open so the user can retry.
                        if (App.getMenuCode().contentEquals("M14")) {
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(PopAddActivity.this).readLast(App.getfCustmstModel().getCUSTNO());
                            RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(PopAddActivity.this);
                            rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);
                        }
                        onClose();
                    } else {
                        SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_failedsavedata), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (fVisibilityPopDAOImpl.update(fVisibilityPopModel)) {
                        if (App.getMenuCode().contentEquals("M14")) {
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(PopAddActivity.this).readLast(App.getfCustmstModel().getCUSTNO());
                            RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(PopAddActivity.this);
                            rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);
                        }
                        onClose();
                    } else {
                        SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_failedupdatedata), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Same insert-or-update and M14 flagging as above, but the existence check ignores
                // SEQ.
                if (!fVisibilityPopDAOImpl.exist(fVisibilityPopModel.getKODE(), App.getfCustmstModel().getCUSTNO())) {
                    if (fVisibilityPopDAOImpl.insert(fVisibilityPopModel)) {
                        if (App.getMenuCode().contentEquals("M14")) {
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(PopAddActivity.this).readLast(App.getfCustmstModel().getCUSTNO());
                            RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(PopAddActivity.this);
                            rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);
                        }
                        onClose();
                    } else {
                        SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_failedsavedata), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (fVisibilityPopDAOImpl.update(fVisibilityPopModel)) {
                        if (App.getMenuCode().contentEquals("M14")) {
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(PopAddActivity.this).readLast(App.getfCustmstModel().getCUSTNO());
                            RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(PopAddActivity.this);
                            rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);
                        }
                        onClose();
                    } else {
                        SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_failedupdatedata), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_popnotselected), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs an item to be chosen. An OK result stores the scanner's "result" extra as BAR. Any
     * exception, such as a NullPointerException from null data, is swallowed and leaves BAR
     * unchanged, and a cancel changes nothing.
     */
    public void onBarcode(View view) {
        if (!spinnerPOP.getText().toString().contentEquals("")) {
            Intent intent = new Intent(PopAddActivity.this, ScanQRCodeActivity.class);
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    try {
                        fVisibilityPopModel.setBAR(data.getStringExtra("result"));
                    } catch (Exception e) {
                        // leave blank
                    }
                }

                @Override
                public void onResultCancel(Intent data) {
                    // leave blank
                }
            });
        } else {
            SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_popnotselected), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs an item to be chosen so that signame exists. An OK result stores the precomputed
     * signame as SIG rather than anything read from the returned data, and a cancel leaves SIG as
     * it was.
     */
    public void onSignature(View view) {
        if (!spinnerPOP.getText().toString().contentEquals("")) {
            Intent intent = new Intent(PopAddActivity.this, SignatureActivity.class);
            intent.putExtra("signame", signame);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    try {
                        fVisibilityPopModel.setSIG(signame);
                    } catch (Exception e) {
                        // leave blank
                    }
                }

                @Override
                public void onResultCancel(Intent data) {
                    // leave blank
                }
            });
        } else {
            SkyToast.warning(PopAddActivity.this, getTranslation(R.string.message_popnotselected), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gives onClose() a View-taking form; it finishes the screen without setting a result or
     * saving.
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onFillLayout() {
        // nothing to fill layout
    }

}
