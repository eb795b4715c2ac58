/*
 * Edits the received quantity of one delivery line held in App.getDeliveryDetailObject(), for the
 * document type given by App.getDeliveryObject().getTYPE_DOC() (SO, SR, SW, SS or SG). onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order: DAOs and the
 * product master load first, then views are bound, then listeners and the type-specific reason
 * list are set up, and stored values fill the form last. The chosen action (full, partial or
 * reject) decides which quantity fields can be edited. The chosen reason's Y flags decide whether
 * a photo, signature, barcode scan or note is required. Saving checks all of these, converts the
 * unit quantities and updates the line through FDeliverDDAOImpl.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.cardview.widget.CardView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonGiftDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonPartialDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonSampleDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonSwapDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FReasonGiftModel;
import com.solbetra.eskamobile.Model.FReasonPartialModel;
import com.solbetra.eskamobile.Model.FReasonReturModel;
import com.solbetra.eskamobile.Model.FReasonSampleModel;
import com.solbetra.eskamobile.Model.FReasonSwapModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.ImageHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Every App accessor used here reads shared state that has to be in place before this activity
 * starts, because onInstance already dereferences the delivery detail object. The
 * startActivityForResult overloads that take an OnActivityResult callback, used for the camera,
 * signature and scan screens, come from BaseActivity.
 */
public class InputQtyActivity extends BaseActivity {
    private SkyAppBar skyAppBar;

    /**
     * Product master row for the line's PCODE, read once in onInstance. Its UNIT1 to UNIT5 names,
     * CONVUNIT factors and UNITMAIN control which unit rows are shown, the text of the conversion
     * popups and which price the amount uses on save.
     */
    private FMasterModel fMasterModel;

    //dao dan model
    private ArrayList<FReasonPartialModel> fReasonPartialModels = new ArrayList<>();
    /**
     * getReasonList fills only the list that matches TYPE_DOC; the others stay empty. The reason
     * spinner's item positions index straight into that list, so its order has to match the
     * adapter built from it.
     */
    private ArrayList<FReasonReturModel> fReasonReturModels = new ArrayList<>();
    private ArrayList<FReasonSwapModel> fReasonSwapModels = new ArrayList<>();
    private ArrayList<FReasonSampleModel> fReasonSampleModels = new ArrayList<>();
    private ArrayList<FReasonGiftModel> fReasonGiftModels = new ArrayList<>();
    /**
     * Each reason DAO supplies readAll for one document type. fDeliverDDAOImpl is the one that
     * reads and updates the delivery line on save.
     */
    private FReasonPartialDAOImpl fReasonPartialDAOImpl;
    private FReasonReturDAOImpl fReasonReturDAOImpl;
    private FReasonSwapDAOImpl fReasonSwapDAOImpl;
    private FReasonSampleDAOImpl fReasonSampleDAOImpl;
    private FReasonGiftDAOImpl fReasonGiftDAOImpl;
    private FDeliverD2DAOImpl fDeliverD2DAOImpl;
    private FDeliverDDAOImpl fDeliverDDAOImpl;

    //komponen
    private SkySpinner spinnerReason, spinnerAction;
    /**
     * Per-unit received quantity inputs, edUnit1 to edUnit5, paired with UNIT1 to UNIT5. On save
     * their texts are joined as a/b/c/d/e and passed to QtyHelper.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5, linearQty,
            linearReason, LinearBatch, LinearWrh;
    private SkyTextView txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtTitleQtyOrder,
            txtOrder1, txtOrder2, txtOrder3, txtOrder4, txtOrder5,
            txtTitleQtyPOD, txtTitleBatchNo, txtWarehouse, txtTitleStaging,
            txtInputQty, txtAction, txtReason, txtTakePhoto, txtTakeSig,
            txtPcodename, txtPcode, txtBatchNo, txtStaging;
    private TextInputLayout txtInputLayoutFreeText;
    private TextInputEditText txtInputEdFreeText;
    private SkyButton btnScanBarcode;
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4,
            imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5,
            imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5,
            imgProduct, imgPhoto, imgCamera, imgSig, imgIconSig;
    private CardView cardPhoto, cardSig;
    /**
     * photoName and sigName are recomputed from the current reason text by the reason listener,
     * onLoadPhoto and onLoadSig. photoFile is the camera target; it is set by the reason listener,
     * or by onLoadPhoto when it finds an existing photo.
     */
    private File photoFile;
    private String photoName, sigName;
    /**
     * Becomes true only when a scan result equals the customer's DATA01. It is reset when the
     * activity starts and whenever a reason is picked, and it is checked on save while the scan
     * button is visible.
     */
    private boolean isTakenBarcode;
    /**
     * Translated action labels. Index 0 is full, 1 is partial and 2 is reject. The listeners
     * compare spinner text against these entries, and onSettingAction takes the same index as its
     * mode.
     */
    private String[] lstAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters. onComponentController reads fMasterModel and lstAction set in
        // onInstance and uses the views bound in onComponent. onFillLayout relies on the reason
        // list that gets loaded while onComponentController builds the reason adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_inputqtydeliver);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Creates the DAOs and loads the product master and the action labels that later steps use. It
     * touches no views, which is why it can run before onComponent.
     */
    @Override
    public void onInstance() {
        isTakenBarcode = false;

        //instance dao
        fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
        fReasonPartialDAOImpl = new FReasonPartialDAOImpl(getContext());
        fReasonReturDAOImpl = new FReasonReturDAOImpl(getContext());
        fReasonSwapDAOImpl = new FReasonSwapDAOImpl(getContext());
        fReasonSampleDAOImpl = new FReasonSampleDAOImpl(getContext());
        fReasonGiftDAOImpl = new FReasonGiftDAOImpl(getContext());
        // Fresh empty lists replace the field initializers. getReasonList later clears whichever
        // one matches the document type and replaces it.
        fReasonPartialModels = new ArrayList<>();
        fReasonReturModels = new ArrayList<>();
        fReasonSwapModels = new ArrayList<>();
        fReasonSampleModels = new ArrayList<>();
        fReasonGiftModels = new ArrayList<>();
        fDeliverDDAOImpl = new FDeliverDDAOImpl(getContext());
        // Reads the product master by the line's PCODE. All unit names, conversion factors and
        // UNITMAIN used on this screen come from this one row.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getDeliveryDetailObject().getPCODE());

        // The labels are translated once, when the activity is created. Later string comparisons
        // against spinner text depend on the spinner showing exactly these strings.
        lstAction = new String[]{getTranslation(R.string.full),getTranslation(R.string.partial),getTranslation(R.string.reject)};
    }

    /**
     * Binds every view from new_activity_inputqtydeliver. No data is read here, so all texts and
     * listeners are applied afterwards in onComponentController.
     */
    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        spinnerReason = findViewById(R.id.spinnerReason);
        spinnerAction = findViewById(R.id.spinnerAction);
        txtInputLayoutFreeText = findViewById(R.id.txtInputLayoutFreeText);
        txtInputEdFreeText = findViewById(R.id.txtInputEdFreeText);

        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);
        txtBatchNo = findViewById(R.id.txtBatchNo);
        txtStaging = findViewById(R.id.txtStaging);

        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtTakeSig = findViewById(R.id.txtTakeSig);

        txtTitleQtyOrder = findViewById(R.id.txtTitleQtyOrder);
        txtTitleQtyPOD = findViewById(R.id.txtTitleQtyPOD);

        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);

        imgMinusUnit1 = findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = findViewById(R.id.imgMinusUnit5);

        imgAddUnit1 = findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = findViewById(R.id.imgAddUnit5);

        txtOrder1 = findViewById(R.id.txtOrder1);
        txtOrder2 = findViewById(R.id.txtOrder2);
        txtOrder3 = findViewById(R.id.txtOrder3);
        txtOrder4 = findViewById(R.id.txtOrder4);
        txtOrder5 = findViewById(R.id.txtOrder5);

        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);

        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);

        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);
        linearQty = findViewById(R.id.linearQty);
        linearReason = findViewById(R.id.linearReason);
        LinearBatch = findViewById(R.id.LinearBatch);
        LinearWrh = findViewById(R.id.LinearWrh);

        cardPhoto = findViewById(R.id.cardPhoto);
        cardSig = findViewById(R.id.cardSig);
        btnScanBarcode = findViewById(R.id.btnScanBarcode);

        txtTitleBatchNo = findViewById(R.id.txtTitleBatchNo);
        txtWarehouse = findViewById(R.id.txtWarehouse);
        txtTitleStaging = findViewById(R.id.txtTitleStaging);
        txtAction = findViewById(R.id.txtAction);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtReason = findViewById(R.id.txtReason);

        // The reason section starts hidden. onFillLayout or the action listener shows it for
        // partial and reject.
        linearReason.setVisibility(View.GONE);
    }

    /**
     * Sets translated labels and the title, wires the listeners, and builds both spinner adapters.
     * It also applies the first unit-row and help-icon visibility and the type-specific quantity
     * titles. Building the reason adapter loads the reason list, which onFillLayout needs.
     */
    @Override
    public void onComponentController() {
        txtTitleBatchNo.setText(getTranslation(R.string.batch_number_equals));
        txtWarehouse.setText(getTranslation(R.string.warehouse));
        txtTitleStaging.setText(getTranslation(R.string.staging));
        txtAction.setText(getTranslation(R.string.action));
        spinnerAction.setHint(getTranslation(R.string.choose_action));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtTitleQtyOrder.setText(getTranslation(R.string.qty_order));
        txtTitleQtyPOD.setText(getTranslation(R.string.qty_pod));
        txtReason.setText(getTranslation(R.string.reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        txtTakeSig.setText(getTranslation(R.string.take_signature));
        btnScanBarcode.setText(getTranslation(R.string.scan_barcode_caps));
        // The free-text field starts empty, with the translated write_note text as its hint.
        txtInputEdFreeText.setHint(getTranslation(R.string.write_note));

        // The app bar title follows TYPE_DOC. Any other code leaves whatever title the layout
        // gives.
        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
            skyAppBar.setTitle(getTranslation(R.string.delivery));
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
            skyAppBar.setTitle(getTranslation(R.string.rreturn));
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
            skyAppBar.setTitle(getTranslation(R.string.swap));
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
            skyAppBar.setTitle(getTranslation(R.string.sample));
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
            skyAppBar.setTitle(getTranslation(R.string.gift));
        }

        // The left icon closes without saving. No result is set, so the caller receives the
        // default cancelled result.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // The right icon runs the save path. The screen closes only when every check in onPartial
        // passes.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        FDeliverD2Model fDeliverD2Model = new FDeliverD2Model();
        FDeliverD2DAOImpl fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
        // The action spinner lists the three lstAction labels with a multi-line item layout.
        ArrayAdapter adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, lstAction);
        spinnerAction.setAdapter(adapter2);
        spinnerAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The reason section is hidden only for full. Partial and reject both show it,
                // because both can require a reason.
                if (spinnerAction.getText().toString().equals(lstAction[0])) {
                    linearReason.setVisibility(View.GONE);
                }else {
                    linearReason.setVisibility(View.VISIBLE);
                }

                // For partial, unit rows are re-shown. Rows 1 and 2 appear only when the order has
                // a quantity in that unit, row 3 always appears, and rows 4 and 5 appear whenever
                // their unit name is non-empty. No row is hidden by this listener, so rows shown
                // earlier stay visible.
                if (spinnerAction.getText().toString().equals(lstAction[1])) {

                    if (App.getDeliveryDetailObject().getQTY_1() > 0){
                        linearUnit1.setVisibility(View.VISIBLE);
                    }
                    if (App.getDeliveryDetailObject().getQTY_2() > 0){
                        linearUnit2.setVisibility(View.VISIBLE);
                    }

                    linearUnit3.setVisibility(View.VISIBLE);
                    if (fMasterModel.getUNIT4().contentEquals("")) {

                    }else{
                        linearUnit4.setVisibility(View.VISIBLE);
                    }
                    if (fMasterModel.getUNIT5().contentEquals("")) {

                    }else{
                        linearUnit5.setVisibility(View.VISIBLE);
                    }
                }
                // Changing the action clears the chosen reason and hides every reason-driven
                // control, so the flags are evaluated again from nothing after the next reason
                // pick. onLoadPhoto then rebuilds photoName with an empty reason code and shows a
                // preview only if a file of that name exists.
                spinnerReason.setText("");
                cardPhoto.setVisibility(View.GONE);
                cardSig.setVisibility(View.GONE);
                btnScanBarcode.setVisibility(View.GONE);
                txtInputLayoutFreeText.setVisibility(View.GONE);
                onLoadPhoto();

                // Runs last so the quantity fields are reset for the new action. Full refills them
                // with the order quantities; partial and reject set them to zero.
                onSettingAction(position);
            }
        });

        //sesuai jenis, maka reasonnya yang ditampilkan
        final ArrayAdapter adapter3 = new ArrayAdapter<String>(
                getContext(), R.layout.spinner_list_item_multiline, getReasonList());
        // getReasonList was called while adapter3 was built, so the model list that matches
        // TYPE_DOC is already loaded when this listener indexes it by position.
        spinnerReason.setAdapter(adapter3);
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Picking a reason throws away earlier evidence. The scan flag resets, and the
                // photo and signature files stored under the old names are deleted before the
                // names are rebuilt below.
                isTakenBarcode = false;
                FileHelper.delete(App.getImageFolder(), photoName);
                FileHelper.delete(App.getImageFolder(), sigName);
                // The note field's visibility follows the chosen reason's FLAG_FT here.
                // onLoadValidationViewReason below sets it again along with the other three flags.
                if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
                    if (fReasonPartialModels.get(position).getFLAG_FT().contentEquals("Y")){
                        txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                    }else{
                        txtInputLayoutFreeText.setVisibility(View.GONE);
                    }
                }else{
                    if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                        if (fReasonReturModels.get(position).getFLAG_FT().contentEquals("Y")){
                            txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                        }else{
                            txtInputLayoutFreeText.setVisibility(View.GONE);
                        }
                    }else{
                        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                            if (fReasonSwapModels.get(position).getFLAG_FT().contentEquals("Y")){
                                txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                            }else{
                                txtInputLayoutFreeText.setVisibility(View.GONE);
                            }
                        }else{
                            if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                                if (fReasonGiftModels.get(position).getFLAG_FT().contentEquals("Y")){
                                    txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                                }else{
                                    txtInputLayoutFreeText.setVisibility(View.GONE);
                                }
                            }else{
                                if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                                    if (fReasonSampleModels.get(position).getFLAG_FT().contentEquals("Y")){
                                        txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                                    }else{
                                        txtInputLayoutFreeText.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
                // The note text is cleared on every reason pick, even when the field stays
                // visible.
                txtInputEdFreeText.setText("");
                onLoadValidationViewReason(position);

                // tipedoc is the file-name suffix. SO stays SO, SR becomes RETURN, SW becomes
                // SWAP, SG becomes GIFT and SS becomes SAMPLE; any other code leaves it empty.
                String tipedoc = "";
                if(!App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
                    if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                        tipedoc = "RETURN";
                    }else
                    if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                        tipedoc = "SWAP";
                    }else
                    if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                        tipedoc = "GIFT";
                    }else
                    if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                        tipedoc = "SAMPLE";
                    }
                }else{
                    tipedoc = "SO";
                }

                // The photo name joins PCODE, reason code, DISTID, SLSNO and CUSTNO with dashes,
                // then TRANSDATE with its dashes removed, then an underscore and tipedoc. The
                // reason code is the spinner text before the first " - ". Example: PCODE P1,
                // reason "R01 - Broken", DISTID D, SLSNO S, CUSTNO C, TRANSDATE "T-1" and type SO
                // give P1-R01-D-S-C-T1_SO.jpg.
                photoName = App.getDeliveryDetailObject().getPCODE() + "-" +
                        spinnerReason.getText().toString().split(" - ")[0] + "-" +
                        App.getfParamModel().getDISTID() + "-" +
                        App.getfParamModel().getSLSNO() + "-" +
                        App.getDeliveryObject().getCUSTNO() + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "_" +
                        tipedoc +
                        ".jpg";
                // The photo card passes photoFile to CameraActivity as the "file" extra.
                // Afterwards onLoadPhoto looks for photoName in the image folder.
                photoFile = new File(App.getImageFolder(), photoName);

                // The signature name uses the same parts with SIG_ inserted after the reason code,
                // so the example above becomes P1-R01-SIG_D-S-C-T1_SO.jpg. The signature card
                // passes this name to SignatureActivity.
                sigName = App.getDeliveryDetailObject().getPCODE() + "-" +
                        spinnerReason.getText().toString().split(" - ")[0] + "-" +
                        "SIG_" +
                        App.getfParamModel().getDISTID() + "-" +
                        App.getfParamModel().getSLSNO() + "-" +
                        App.getDeliveryObject().getCUSTNO() + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "_" +
                        tipedoc +
                        ".jpg";
            }
        });

        // Starting row visibility: rows 1 to 3 are hidden when the order has no quantity in that
        // unit.
        if (App.getDeliveryDetailObject().getQTY_1() == 0) {
            linearUnit1.setVisibility(View.GONE);
        }

        if (App.getDeliveryDetailObject().getQTY_2() == 0) {
            linearUnit2.setVisibility(View.GONE);
        }

        if (App.getDeliveryDetailObject().getQTY_3() == 0) {
            linearUnit3.setVisibility(View.GONE);
        }

        // Rows 4 and 5 are hidden when their unit name is empty or repeats the unit before it, so
        // a repeated name gets no row of its own.
        if (fMasterModel.getUNIT4().contentEquals("")) {
            linearUnit4.setVisibility(View.GONE);
        } else {
            if (fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                linearUnit4.setVisibility(View.GONE);
            }
        }

        if (fMasterModel.getUNIT5().contentEquals("")) {
            linearUnit5.setVisibility(View.GONE);
        } else {
            if (fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                linearUnit5.setVisibility(View.GONE);
            }
        }

        // Each help icon opens popupUnit with its unit number. Units 1 to 4 have help icons; unit
        // 5 has none.
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(1);
            }
        });

        imgHelpUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(2);
            }
        });

        imgHelpUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(3);
            }
        });

        imgHelpUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(4);
            }
        });

        // The plus and minus buttons change the field by one and keep it between 0 and 9999.
        // "9999" plus one gives 10000, which is shown as "9999"; "0" minus one gives -1, which is
        // shown as "0". They change the text directly, but onSettingAction makes them visible only
        // for partial.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit1 = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (iUnit1 > 9999){
                    edUnit1.setText("9999");
                }else{
                    edUnit1.setText(Integer.toString(iUnit1));
                }
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit1 = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (iUnit1 < 0){
                    edUnit1.setText("0");
                }else{
                    edUnit1.setText(Integer.toString(iUnit1));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit2 = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (iUnit2 > 9999){
                    edUnit2.setText("9999");
                }else{
                    edUnit2.setText(Integer.toString(iUnit2));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit2 = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (iUnit2 < 0){
                    edUnit2.setText("0");
                }else{
                    edUnit2.setText(Integer.toString(iUnit2));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit3 = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (iUnit3 > 9999){
                    edUnit3.setText("9999");
                }else{
                    edUnit3.setText(Integer.toString(iUnit3));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit3 = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (iUnit3 < 0){
                    edUnit3.setText("0");
                }else{
                    edUnit3.setText(Integer.toString(iUnit3));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit4 = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (iUnit4 > 9999){
                    edUnit4.setText("9999");
                }else{
                    edUnit4.setText(Integer.toString(iUnit4));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit4 = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (iUnit4 < 0){
                    edUnit4.setText("0");
                }else{
                    edUnit4.setText(Integer.toString(iUnit4));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit5 = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (iUnit5 > 9999){
                    edUnit5.setText("9999");
                }else{
                    edUnit5.setText(Integer.toString(iUnit5));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iUnit5 = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (iUnit5 < 0){
                    edUnit5.setText("0");
                }else{
                    edUnit5.setText(Integer.toString(iUnit5));
                }
            }
        });

        // A unit's help icon becomes invisible when no later unit has a name, because there is
        // nothing to convert to. For unit 1 that means UNIT2 to UNIT5 are all empty. INVISIBLE
        // keeps the icon's space in the layout.
        if (!fMasterModel.getUNIT1().contentEquals("")){
            if (fMasterModel.getUNIT2().contentEquals("")){
                if (fMasterModel.getUNIT3().contentEquals("")){
                    if (fMasterModel.getUNIT4().contentEquals("")){
                        if (fMasterModel.getUNIT5().contentEquals("")){
                            imgHelpUnit1.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
        if (!fMasterModel.getUNIT2().contentEquals("")){
            if (fMasterModel.getUNIT3().contentEquals("")){
                if (fMasterModel.getUNIT4().contentEquals("")){
                    if (fMasterModel.getUNIT5().contentEquals("")){
                        imgHelpUnit2.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        if (!fMasterModel.getUNIT3().contentEquals("")){
            if (fMasterModel.getUNIT4().contentEquals("")){
                if (fMasterModel.getUNIT5().contentEquals("")){
                    imgHelpUnit3.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (!fMasterModel.getUNIT4().contentEquals("")){
            if (fMasterModel.getUNIT5().contentEquals("")){
                imgHelpUnit4.setVisibility(View.INVISIBLE);
            }
        }

        // The photo card opens CameraActivity with photoFile. On OK the preview reloads through
        // onLoadPhoto; cancelling changes nothing.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", photoFile);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            onLoadPhoto();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });

        // The signature card passes only the file name, as "signame". On OK, onLoadSig rebuilds
        // the name from the current reason and shows the file if it exists.
        cardSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SignatureActivity.class);
                intent.putExtra("signame",sigName);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onLoadSig();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // A scan counts only when its "result" extra equals the customer's DATA01. Then the button
        // is recoloured and isTakenBarcode is set. Any other value changes nothing, so the save
        // check still stops the save.
        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ScanQRCodeActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            if (data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())) {
                                btnScanBarcode.setBorderColor(R.color.colorPrimary);
                                btnScanBarcode.setButtonColor(R.color.colorPrimary);
                                isTakenBarcode = true;
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // The warehouse row is hidden here, and no other code in this class shows it again.
        LinearWrh.setVisibility(View.GONE);

        // The quantity column titles depend on TYPE_DOC. SO repeats the defaults set above; SR,
        // SW, SG and SS replace them with return, swap, gift or sample wording.
        if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
            txtTitleQtyOrder.setText(getTranslation(R.string.qty_order));
            txtTitleQtyPOD.setText(getTranslation(R.string.qty_pod));
        }else{
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                txtTitleQtyOrder.setText(getTranslation(R.string.qty_return));
                txtTitleQtyPOD.setText(getTranslation(R.string.qty_pickup));
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                txtTitleQtyOrder.setText(getTranslation(R.string.qty_swap));
                txtTitleQtyPOD.setText(getTranslation(R.string.qty_swapped));
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                txtTitleQtyOrder.setText(getTranslation(R.string.qty_gift));
                txtTitleQtyPOD.setText(getTranslation(R.string.qty_gifted));
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                txtTitleQtyOrder.setText(getTranslation(R.string.qty_sample));
                txtTitleQtyPOD.setText(getTranslation(R.string.qty_sampled));
            }
        }
    }

    /**
     * Fills in product and order data, picks the starting action from what was stored, and
     * restores the stored quantities, reason, note and previews. Last, it re-shows unit rows for a
     * stored partial.
     */
    @Override
    public void onFillLayout() {
        // Batch and staging fall back to fixed English labels when empty; all the other texts on
        // this screen go through getTranslation.
        txtPcodename.setText(App.getDeliveryDetailObject().getPCODENAME());
        txtPcode.setText(App.getDeliveryDetailObject().getPCODE());
        txtBatchNo.setText(App.getDeliveryDetailObject().getBATCH().contentEquals("") ? "Not Available" : App.getDeliveryDetailObject().getBATCH());
        txtStaging.setText(App.getDeliveryDetailObject().getSTAGING().contentEquals("") ? "Unknown" : App.getDeliveryDetailObject().getSTAGING());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());
        // Order quantities are cast to int for display, which drops any fraction: 2.5 shows as
        // "2".
        txtOrder1.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_1()));
        txtOrder2.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_2()));
        txtOrder3.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_3()));
        txtOrder4.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_4()));
        txtOrder5.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_5()));

        // The starting action comes from the stored received quantity QTY_R compared with the
        // ordered QTY. Zero selects reject, less than QTY selects partial, and equal or more
        // selects full. For example, QTY 10 with QTY_R 4 gives partial, and QTY_R 12 falls through
        // to full.
        if (App.getDeliveryDetailObject().getQTY_R() == 0) {
            spinnerAction.setText(lstAction[2]);
            linearReason.setVisibility(View.VISIBLE);
            onSettingAction(2);
        } else if (App.getDeliveryDetailObject().getQTY_R() < App.getDeliveryDetailObject().getQTY()) {
            spinnerAction.setText(lstAction[1]);
            linearReason.setVisibility(View.VISIBLE);
            onSettingAction(1);
        } else if (App.getDeliveryDetailObject().getQTY_R() == App.getDeliveryDetailObject().getQTY()) {
            spinnerAction.setText(lstAction[0]);
            linearReason.setVisibility(View.GONE);
            onSettingAction(0);
        } else{
            spinnerAction.setText(lstAction[0]);
            linearReason.setVisibility(View.GONE);
            onSettingAction(0);
        }

        // These lines must run after onSettingAction, which overwrites the fields with order
        // quantities or zeros. They put the stored received quantities back, so a saved line
        // reopens with its saved values.
        edUnit1.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTYR_1()));
        edUnit2.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTYR_2()));
        edUnit3.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTYR_3()));
        edUnit4.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTYR_4()));
        edUnit5.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTYR_5()));

        // A stored reason code is compared with the trimmed KODE of each entry in the list for
        // TYPE_DOC; the stored code itself is not trimmed. On a match the spinner shows "KODE -
        // KET". The flags are applied here directly instead of through the reason listener.
        if (!App.getDeliveryDetailObject().getREASON_PARTIAL().contentEquals("")) {
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
                int index = 0;
                boolean isFound=false;
                for (int i=0; i < fReasonPartialModels.size(); i++){
                    String getreason = fReasonPartialModels.get(i).getKODE().trim();
                    if(App.getDeliveryDetailObject().getREASON_PARTIAL().equals(getreason)){
                        index = i;
                        isFound = true;
                    }
                    if(isFound){
                        spinnerReason.setText(fReasonPartialModels.get(index).getKODE()+" - "+fReasonPartialModels.get(index).getKET());
                    }

                    // The four flags are applied from entry index on every pass of the loop, so
                    // the last pass decides which controls stay visible.
                    if (fReasonPartialModels.get(index).getFLAG_CAP().contentEquals("Y")){
                        cardPhoto.setVisibility(View.VISIBLE);
                    }else{
                        cardPhoto.setVisibility(View.GONE);
                    }

                    if (fReasonPartialModels.get(index).getFLAG_SIG().contentEquals("Y")){
                        cardSig.setVisibility(View.VISIBLE);
                    }else{
                        cardSig.setVisibility(View.GONE);
                    }

                    if (fReasonPartialModels.get(index).getFLAG_BAR().contentEquals("Y")){
                        btnScanBarcode.setVisibility(View.VISIBLE);
                    }else{
                        btnScanBarcode.setVisibility(View.GONE);
                    }

                    if (fReasonPartialModels.get(index).getFLAG_FT().contentEquals("Y")){
                        txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                    }else{
                        txtInputLayoutFreeText.setVisibility(View.GONE);
                    }
                }

                // A stored note is restored only when it is non-empty. Then the photo and
                // signature previews load under names built from the restored reason text.
                if(!App.getDeliveryDetailObject().getFT().equals("")) {
                    txtInputEdFreeText.setText(App.getDeliveryDetailObject().getFT());
                }
                onLoadPhoto();
                onLoadSig();
            }else{
                // Same restore as the SO branch, using the return reason list.
                if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                    int index = 0;
                    boolean isFound=false;
                    for (int i=0; i < fReasonReturModels.size(); i++){
                        String getreason = fReasonReturModels.get(i).getKODE().trim();
                        if(App.getDeliveryDetailObject().getREASON_PARTIAL().equals(getreason)){
                            index = i;
                            isFound = true;
                        }
                        if(isFound){
                            spinnerReason.setText(fReasonReturModels.get(index).getKODE()+" - "+fReasonReturModels.get(index).getKET());
                        }

                        if (fReasonReturModels.get(index).getFLAG_CAP().contentEquals("Y")){
                            cardPhoto.setVisibility(View.VISIBLE);
                        }else{
                            cardPhoto.setVisibility(View.GONE);
                        }

                        if (fReasonReturModels.get(index).getFLAG_SIG().contentEquals("Y")){
                            cardSig.setVisibility(View.VISIBLE);
                        }else{
                            cardSig.setVisibility(View.GONE);
                        }

                        if (fReasonReturModels.get(index).getFLAG_BAR().contentEquals("Y")){
                            btnScanBarcode.setVisibility(View.VISIBLE);
                        }else{
                            btnScanBarcode.setVisibility(View.GONE);
                        }

                        if (fReasonReturModels.get(index).getFLAG_FT().contentEquals("Y")){
                            txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                        }else{
                            txtInputLayoutFreeText.setVisibility(View.GONE);
                        }
                    }
                    if(!App.getDeliveryDetailObject().getFT().equals("")) {
                        txtInputEdFreeText.setText(App.getDeliveryDetailObject().getFT());
                    }
                    onLoadPhoto();
                    onLoadSig();
                }else{
                    // Same restore, using the swap reason list.
                    if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                        int index = 0;
                        boolean isFound=false;
                        for (int i=0; i < fReasonSwapModels.size(); i++){
                            String getreason = fReasonSwapModels.get(i).getKODE().trim();
                            if(App.getDeliveryDetailObject().getREASON_PARTIAL().equals(getreason)){
                                index = i;
                                isFound = true;
                            }
                            if(isFound){
                                spinnerReason.setText(fReasonSwapModels.get(index).getKODE()+" - "+fReasonSwapModels.get(index).getKET());
                            }

                            if (fReasonSwapModels.get(index).getFLAG_CAP().contentEquals("Y")){
                                cardPhoto.setVisibility(View.VISIBLE);
                            }else{
                                cardPhoto.setVisibility(View.GONE);
                            }

                            if (fReasonSwapModels.get(index).getFLAG_SIG().contentEquals("Y")){
                                cardSig.setVisibility(View.VISIBLE);
                            }else{
                                cardSig.setVisibility(View.GONE);
                            }

                            if (fReasonSwapModels.get(index).getFLAG_BAR().contentEquals("Y")){
                                btnScanBarcode.setVisibility(View.VISIBLE);
                            }else{
                                btnScanBarcode.setVisibility(View.GONE);
                            }

                            if (fReasonSwapModels.get(index).getFLAG_FT().contentEquals("Y")){
                                txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                            }else{
                                txtInputLayoutFreeText.setVisibility(View.GONE);
                            }
                        }
                        if(!App.getDeliveryDetailObject().getFT().equals("")) {
                            txtInputEdFreeText.setText(App.getDeliveryDetailObject().getFT());
                        }
                        onLoadPhoto();
                        onLoadSig();
                    }else{
                        // Same restore, using the sample reason list.
                        if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                            int index = 0;
                            boolean isFound=false;
                            for (int i=0; i < fReasonSampleModels.size(); i++){
                                String getreason = fReasonSampleModels.get(i).getKODE().trim();
                                if(App.getDeliveryDetailObject().getREASON_PARTIAL().equals(getreason)){
                                    index = i;
                                    isFound = true;
                                }
                                if(isFound){
                                    spinnerReason.setText(fReasonSampleModels.get(index).getKODE()+" - "+fReasonSampleModels.get(index).getKET());
                                }

                                if (fReasonSampleModels.get(index).getFLAG_CAP().contentEquals("Y")){
                                    cardPhoto.setVisibility(View.VISIBLE);
                                }else{
                                    cardPhoto.setVisibility(View.GONE);
                                }

                                if (fReasonSampleModels.get(index).getFLAG_SIG().contentEquals("Y")){
                                    cardSig.setVisibility(View.VISIBLE);
                                }else{
                                    cardSig.setVisibility(View.GONE);
                                }

                                if (fReasonSampleModels.get(index).getFLAG_BAR().contentEquals("Y")){
                                    btnScanBarcode.setVisibility(View.VISIBLE);
                                }else{
                                    btnScanBarcode.setVisibility(View.GONE);
                                }

                                if (fReasonSampleModels.get(index).getFLAG_FT().contentEquals("Y")){
                                    txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                                }else{
                                    txtInputLayoutFreeText.setVisibility(View.GONE);
                                }
                            }
                            if(!App.getDeliveryDetailObject().getFT().equals("")) {
                                txtInputEdFreeText.setText(App.getDeliveryDetailObject().getFT());
                            }
                            onLoadPhoto();
                            onLoadSig();
                        }else{
                            // Same restore, using the gift reason list. Any other TYPE_DOC
                            // restores no reason, note or previews.
                            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                                int index = 0;
                                boolean isFound=false;
                                for (int i=0; i < fReasonGiftModels.size(); i++){
                                    String getreason = fReasonGiftModels.get(i).getKODE().trim();
                                    if(App.getDeliveryDetailObject().getREASON_PARTIAL().equals(getreason)){
                                        index = i;
                                        isFound = true;
                                    }
                                    if(isFound){
                                        spinnerReason.setText(fReasonGiftModels.get(index).getKODE()+" - "+fReasonGiftModels.get(index).getKET());
                                    }

                                    if (fReasonGiftModels.get(index).getFLAG_CAP().contentEquals("Y")){
                                        cardPhoto.setVisibility(View.VISIBLE);
                                    }else{
                                        cardPhoto.setVisibility(View.GONE);
                                    }

                                    if (fReasonGiftModels.get(index).getFLAG_SIG().contentEquals("Y")){
                                        cardSig.setVisibility(View.VISIBLE);
                                    }else{
                                        cardSig.setVisibility(View.GONE);
                                    }

                                    if (fReasonGiftModels.get(index).getFLAG_BAR().contentEquals("Y")){
                                        btnScanBarcode.setVisibility(View.VISIBLE);
                                    }else{
                                        btnScanBarcode.setVisibility(View.GONE);
                                    }

                                    if (fReasonGiftModels.get(index).getFLAG_FT().contentEquals("Y")){
                                        txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                                    }else{
                                        txtInputLayoutFreeText.setVisibility(View.GONE);
                                    }
                                }
                                if(!App.getDeliveryDetailObject().getFT().equals("")) {
                                    txtInputEdFreeText.setText(App.getDeliveryDetailObject().getFT());
                                }
                                onLoadPhoto();
                                onLoadSig();
                            }
                        }
                    }
                }
            }

        }

        // For a stored partial, rows 1 to 3 are re-shown when the stored received quantity in that
        // unit is positive, and rows 4 and 5 whenever their unit name is non-empty. This overrides
        // the hiding done in onComponentController.
        if (spinnerAction.getText().toString().equals(lstAction[1])) {
            if (App.getDeliveryDetailObject().getQTYR_1() > 0){
                linearUnit1.setVisibility(View.VISIBLE);
            }
            if (App.getDeliveryDetailObject().getQTYR_2() > 0){
                linearUnit2.setVisibility(View.VISIBLE);
            }
            if (App.getDeliveryDetailObject().getQTYR_3() > 0){
                linearUnit3.setVisibility(View.VISIBLE);
            }
            if (fMasterModel.getUNIT4().contentEquals("")) {

            }else{
                linearUnit4.setVisibility(View.VISIBLE);
            }
            if (fMasterModel.getUNIT5().contentEquals("")) {

            }else{
                linearUnit5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * mode is the lstAction index. Mode 0 (full) fills the fields with order quantities and locks
     * them. Mode 1 (partial) sets them to zero, unlocks them and shows the plus and minus buttons.
     * Any other value (reject) sets them to zero and locks them. Locking clears clickable,
     * focusable and focusable-in-touch-mode together, so neither touch nor focus can open a field
     * for editing.
     */
    private void onSettingAction(int mode) {
        if (mode == 0) {
            // Full copies the ordered quantities into the received fields, so a full save records
            // exactly what was ordered.
            edUnit1.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_1()));
            edUnit2.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_2()));
            edUnit3.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_3()));
            edUnit4.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_4()));
            edUnit5.setText(String.valueOf((int) App.getDeliveryDetailObject().getQTY_5()));

            edUnit1.setClickable(false);
            edUnit2.setClickable(false);
            edUnit3.setClickable(false);
            edUnit4.setClickable(false);
            edUnit5.setClickable(false);

            edUnit1.setFocusableInTouchMode(false);
            edUnit2.setFocusableInTouchMode(false);
            edUnit3.setFocusableInTouchMode(false);
            edUnit4.setFocusableInTouchMode(false);
            edUnit5.setFocusableInTouchMode(false);

            edUnit1.setFocusable(false);
            edUnit2.setFocusable(false);
            edUnit3.setFocusable(false);
            edUnit4.setFocusable(false);
            edUnit5.setFocusable(false);

            imgMinusUnit1.setVisibility(View.INVISIBLE);
            imgMinusUnit2.setVisibility(View.INVISIBLE);
            imgMinusUnit3.setVisibility(View.INVISIBLE);
            imgMinusUnit4.setVisibility(View.INVISIBLE);
            imgMinusUnit5.setVisibility(View.INVISIBLE);

            imgAddUnit1.setVisibility(View.INVISIBLE);
            imgAddUnit2.setVisibility(View.INVISIBLE);
            imgAddUnit3.setVisibility(View.INVISIBLE);
            imgAddUnit4.setVisibility(View.INVISIBLE);
            imgAddUnit5.setVisibility(View.INVISIBLE);
        } else {

            // Partial and reject both start from zero in every unit. For reject the fields then
            // stay locked, so its total is 0.
            edUnit1.setText("0");
            edUnit2.setText("0");
            edUnit3.setText("0");
            edUnit4.setText("0");
            edUnit5.setText("0");

            if (mode == 1) {
                edUnit1.setClickable(true);
                edUnit2.setClickable(true);
                edUnit3.setClickable(true);
                edUnit4.setClickable(true);
                edUnit5.setClickable(true);

                edUnit1.setFocusableInTouchMode(true);
                edUnit2.setFocusableInTouchMode(true);
                edUnit3.setFocusableInTouchMode(true);
                edUnit4.setFocusableInTouchMode(true);
                edUnit5.setFocusableInTouchMode(true);

                edUnit1.setFocusable(true);
                edUnit2.setFocusable(true);
                edUnit3.setFocusable(true);
                edUnit4.setFocusable(true);
                edUnit5.setFocusable(true);

                // Only partial shows the plus and minus buttons, so only partial can change
                // quantities through them.
                imgMinusUnit1.setVisibility(View.VISIBLE);
                imgMinusUnit2.setVisibility(View.VISIBLE);
                imgMinusUnit3.setVisibility(View.VISIBLE);
                imgMinusUnit4.setVisibility(View.VISIBLE);
                imgMinusUnit5.setVisibility(View.VISIBLE);

                imgAddUnit1.setVisibility(View.VISIBLE);
                imgAddUnit2.setVisibility(View.VISIBLE);
                imgAddUnit3.setVisibility(View.VISIBLE);
                imgAddUnit4.setVisibility(View.VISIBLE);
                imgAddUnit5.setVisibility(View.VISIBLE);
            } else {

                edUnit1.setClickable(false);
                edUnit2.setClickable(false);
                edUnit3.setClickable(false);
                edUnit4.setClickable(false);
                edUnit5.setClickable(false);

                edUnit1.setFocusableInTouchMode(false);
                edUnit2.setFocusableInTouchMode(false);
                edUnit3.setFocusableInTouchMode(false);
                edUnit4.setFocusableInTouchMode(false);
                edUnit5.setFocusableInTouchMode(false);

                edUnit1.setFocusable(false);
                edUnit2.setFocusable(false);
                edUnit3.setFocusable(false);
                edUnit4.setFocusable(false);
                edUnit5.setFocusable(false);

                imgMinusUnit1.setVisibility(View.INVISIBLE);
                imgMinusUnit2.setVisibility(View.INVISIBLE);
                imgMinusUnit3.setVisibility(View.INVISIBLE);
                imgMinusUnit4.setVisibility(View.INVISIBLE);
                imgMinusUnit5.setVisibility(View.INVISIBLE);

                imgAddUnit1.setVisibility(View.INVISIBLE);
                imgAddUnit2.setVisibility(View.INVISIBLE);
                imgAddUnit3.setVisibility(View.INVISIBLE);
                imgAddUnit4.setVisibility(View.INVISIBLE);
                imgAddUnit5.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads the reasons for the current TYPE_DOC into the matching model field and returns "KODE -
     * KET" labels in the same order. The reason listener and onFillLayout depend on that order
     * when they index by position or split on " - ". An unrecognised type loads nothing and
     * returns an empty list.
     */
    private ArrayList<String> getReasonList() {
        final ArrayList<String> list = new ArrayList<String>();
        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
            fReasonPartialModels.clear();
            fReasonPartialModels = fReasonPartialDAOImpl.readAll();
            for (FReasonPartialModel fReasonPartialModel : fReasonPartialModels) {
                list.add(fReasonPartialModel.getKODE() + " - " + fReasonPartialModel.getKET());
            }
        }else{
            if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                fReasonReturModels.clear();
                fReasonReturModels = fReasonReturDAOImpl.readAll();
                for (FReasonReturModel fReasonReturModel : fReasonReturModels) {
                    list.add(fReasonReturModel.getKODE() + " - " + fReasonReturModel.getKET());
                }
            }else{
                if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                    fReasonSwapModels.clear();
                    fReasonSwapModels = fReasonSwapDAOImpl.readAll();
                    for (FReasonSwapModel fReasonSwapModel : fReasonSwapModels) {
                        list.add(fReasonSwapModel.getKODE() + " - " + fReasonSwapModel.getKET());
                    }
                }else{
                    if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                        fReasonGiftModels.clear();
                        fReasonGiftModels = fReasonGiftDAOImpl.readAll();
                        for (FReasonGiftModel fReasonGiftModel : fReasonGiftModels) {
                            list.add(fReasonGiftModel.getKODE() + " - " + fReasonGiftModel.getKET());
                        }
                    }else{
                        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                            fReasonSampleModels.clear();
                            fReasonSampleModels = fReasonSampleDAOImpl.readAll();
                            for (FReasonSampleModel fReasonSampleModel : fReasonSampleModels) {
                                list.add(fReasonSampleModel.getKODE() + " - " + fReasonSampleModel.getKET());
                            }
                        }
                    }
                }
            }

        }
        return list;
    }

    /**
     * Shows or hides the photo card, signature card, scan button and note field from the reason at
     * index, using FLAG_CAP, FLAG_SIG, FLAG_BAR and FLAG_FT respectively. index has to be valid in
     * the list for TYPE_DOC; it is, because it comes from the adapter built from that same list.
     */
    private void onLoadValidationViewReason(int index){
        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
            if (fReasonPartialModels.get(index).getFLAG_CAP().contentEquals("Y")){
                cardPhoto.setVisibility(View.VISIBLE);
            }else{
                cardPhoto.setVisibility(View.GONE);
            }

            if (fReasonPartialModels.get(index).getFLAG_SIG().contentEquals("Y")){
                cardSig.setVisibility(View.VISIBLE);
            }else{
                cardSig.setVisibility(View.GONE);
            }

            if (fReasonPartialModels.get(index).getFLAG_BAR().contentEquals("Y")){
                btnScanBarcode.setVisibility(View.VISIBLE);
            }else{
                btnScanBarcode.setVisibility(View.GONE);
            }

            if (fReasonPartialModels.get(index).getFLAG_FT().contentEquals("Y")){
                txtInputLayoutFreeText.setVisibility(View.VISIBLE);
            }else{
                txtInputLayoutFreeText.setVisibility(View.GONE);
            }
        }else {
            if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                if (fReasonReturModels.get(index).getFLAG_CAP().contentEquals("Y")){
                    cardPhoto.setVisibility(View.VISIBLE);
                }else{
                    cardPhoto.setVisibility(View.GONE);
                }

                if (fReasonReturModels.get(index).getFLAG_SIG().contentEquals("Y")){
                    cardSig.setVisibility(View.VISIBLE);
                }else{
                    cardSig.setVisibility(View.GONE);
                }

                if (fReasonReturModels.get(index).getFLAG_BAR().contentEquals("Y")){
                    btnScanBarcode.setVisibility(View.VISIBLE);
                }else{
                    btnScanBarcode.setVisibility(View.GONE);
                }

                if (fReasonReturModels.get(index).getFLAG_FT().contentEquals("Y")){
                    txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                }else{
                    txtInputLayoutFreeText.setVisibility(View.GONE);
                }
            }else{
                if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                    if (fReasonSwapModels.get(index).getFLAG_CAP().contentEquals("Y")){
                        cardPhoto.setVisibility(View.VISIBLE);
                    }else{
                        cardPhoto.setVisibility(View.GONE);
                    }

                    if (fReasonSwapModels.get(index).getFLAG_SIG().contentEquals("Y")){
                        cardSig.setVisibility(View.VISIBLE);
                    }else{
                        cardSig.setVisibility(View.GONE);
                    }

                    if (fReasonSwapModels.get(index).getFLAG_BAR().contentEquals("Y")){
                        btnScanBarcode.setVisibility(View.VISIBLE);
                    }else{
                        btnScanBarcode.setVisibility(View.GONE);
                    }

                    if (fReasonSwapModels.get(index).getFLAG_FT().contentEquals("Y")){
                        txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                    }else{
                        txtInputLayoutFreeText.setVisibility(View.GONE);
                    }
                }else{
                    if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                        if (fReasonGiftModels.get(index).getFLAG_CAP().contentEquals("Y")){
                            cardPhoto.setVisibility(View.VISIBLE);
                        }else{
                            cardPhoto.setVisibility(View.GONE);
                        }

                        if (fReasonGiftModels.get(index).getFLAG_SIG().contentEquals("Y")){
                            cardSig.setVisibility(View.VISIBLE);
                        }else{
                            cardSig.setVisibility(View.GONE);
                        }

                        if (fReasonGiftModels.get(index).getFLAG_BAR().contentEquals("Y")){
                            btnScanBarcode.setVisibility(View.VISIBLE);
                        }else{
                            btnScanBarcode.setVisibility(View.GONE);
                        }

                        if (fReasonGiftModels.get(index).getFLAG_FT().contentEquals("Y")){
                            txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                        }else{
                            txtInputLayoutFreeText.setVisibility(View.GONE);
                        }
                    }else{
                        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                            if (fReasonSampleModels.get(index).getFLAG_CAP().contentEquals("Y")){
                                cardPhoto.setVisibility(View.VISIBLE);
                            }else{
                                cardPhoto.setVisibility(View.GONE);
                            }

                            if (fReasonSampleModels.get(index).getFLAG_SIG().contentEquals("Y")){
                                cardSig.setVisibility(View.VISIBLE);
                            }else{
                                cardSig.setVisibility(View.GONE);
                            }

                            if (fReasonSampleModels.get(index).getFLAG_BAR().contentEquals("Y")){
                                btnScanBarcode.setVisibility(View.VISIBLE);
                            }else{
                                btnScanBarcode.setVisibility(View.GONE);
                            }

                            if (fReasonSampleModels.get(index).getFLAG_FT().contentEquals("Y")){
                                txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                            }else{
                                txtInputLayoutFreeText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists how many of each later, distinct unit make up one of the chosen unit. Going from unit
     * k to unit k+1 multiplies by CONVUNIT(6-k). For unit 1 with CONVUNIT5 4 and CONVUNIT4 6,
     * UNIT2 shows 4 and UNIT3 shows 24. Entries are disabled, so they can be read but not picked.
     */
    private void popupUnit(int index) {
        PopupMenu popupUnit = null;

        // The popup is anchored on the tapped help icon. Any index other than 1 to 3 anchors on
        // imgHelpUnit4.
        if (index == 1) {
            popupUnit = new PopupMenu(getContext(), imgHelpUnit1);
        } else if (index == 2) {
            popupUnit = new PopupMenu(getContext(), imgHelpUnit2);
        } else if (index == 3) {
            popupUnit = new PopupMenu(getContext(), imgHelpUnit3);
        } else {
            popupUnit = new PopupMenu(getContext(), imgHelpUnit4);
        }

        if (index == 1) {
            String unit1 = fMasterModel.getUNIT1();
            int conv5to4 = fMasterModel.getCONVUNIT5();
            // These are int products, each factor multiplied onto the previous one, so a CONVUNIT
            // of 0 makes every later entry 0.
            int conv4to3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int conv3to2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int conv2to1 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // An entry is added only when the target unit has a name and differs from the unit
            // before it. This matches the rule that hides rows 4 and 5.
            if (!fMasterModel.getUNIT2().contentEquals("")){
                if (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())){
                    popupUnit.getMenu().add("1" + " " + unit1 + " = " + conv5to4 + " " + fMasterModel.getUNIT2()).setEnabled(false);
                }
            }

            if (!fMasterModel.getUNIT3().contentEquals("")){
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
                    popupUnit.getMenu().add("1" + " " + unit1 + " = " + conv4to3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
                }
            }

            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                    popupUnit.getMenu().add("1" + " " + unit1 + " = " + conv3to2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
                }
            }

            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                    popupUnit.getMenu().add("1" + " " + unit1 + " = " + conv2to1 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        } else if (index == 2) {
            String unit2 = fMasterModel.getUNIT2();
            int conv5to4 = fMasterModel.getCONVUNIT4();
            int conv4to3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int conv3to2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();


            if (!fMasterModel.getUNIT3().contentEquals("")){
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
                    popupUnit.getMenu().add("1" + " " + unit2 + " = " + conv5to4 + " " + fMasterModel.getUNIT3()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                    popupUnit.getMenu().add("1" + " " + unit2 + " = " + conv4to3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                    popupUnit.getMenu().add("1" + " " + unit2 + " = " + conv3to2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        } else if (index == 3) {
            String unit3 = fMasterModel.getUNIT3();
            int conv5to4 = fMasterModel.getCONVUNIT3();
            int conv4to3 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("")){
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                    popupUnit.getMenu().add("1" + " " + unit3 + " = " + conv5to4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                    popupUnit.getMenu().add("1" + " " + unit3 + " = " + conv4to3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        } else if (index == 4) {
            String unit4 = fMasterModel.getUNIT4();
            int conv5to4 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("")){
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                    popupUnit.getMenu().add("1" + " " + unit4 + " = " + conv5to4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        }
        popupUnit.show();
    }

    /**
     * Rebuilds photoName from the current reason text with the same pattern as the reason
     * listener. If the file exists in the image folder, it is shown; otherwise the preview is
     * cleared and the camera prompt is shown. photoFile changes only when the file exists.
     */
    private void onLoadPhoto() {
        String tipedoc = "";
        if(!App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                tipedoc = "RETURN";
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                tipedoc = "SWAP";
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                tipedoc = "GIFT";
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                tipedoc = "SAMPLE";
            }
        }else{
            tipedoc = "SO";
        }
        photoName = App.getDeliveryDetailObject().getPCODE() + "-" +
                spinnerReason.getText().toString().split(" - ")[0] + "-" +
                App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getDeliveryObject().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_" +
                tipedoc +
                ".jpg";
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            photoFile = new File(App.getImageFolder(), photoName);
            // The bitmap path is built by plain string concatenation of folder and name, so the
            // folder value has to end with a path separator for this to name the file inside it.
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like onLoadPhoto for the signature. It rebuilds sigName with the SIG_ part and
     * switches between the signature preview and the signature icon and prompt.
     */
    private void onLoadSig() {
        String tipedoc = "";
        if(!App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")){
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
                tipedoc = "RETURN";
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")){
                tipedoc = "SWAP";
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")){
                tipedoc = "GIFT";
            }else
            if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")){
                tipedoc = "SAMPLE";
            }
        }else{
            tipedoc = "SO";
        }
        sigName = App.getDeliveryDetailObject().getPCODE() + "-" +
                spinnerReason.getText().toString().split(" - ")[0] + "-" +
                "SIG_" +
                App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getDeliveryObject().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_" +
                tipedoc +
                ".jpg";
        if (FileHelper.exists(App.getImageFolder(), sigName)) {
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigName));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        } else {
            imgSig.setImageBitmap(null);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to onPartial for every action, not only for partial.
     */
    public void onSave() {
        onPartial();
    }

    /**
     * Checks the form and, at the first failed check, shows a warning and returns. Otherwise it
     * copies the line's values into the stored row and updates it. The row is read first by NOSEQ,
     * DOCNO, customer, SONO, warehouse, line number, from-location and PCODE, and the same key
     * fields are written back before the update.
     */
    private void onPartial() {
        FDeliverDModel fDeliverDModel = fDeliverDDAOImpl.read(
                App.getDeliveryDetailObject().getNOSEQ(),
                App.getDeliveryDetailObject().getDOCNO(),
                App.getfCustmstModel().getCUSTNO(),
                App.getDeliveryDetailObject().getSONO(),
                App.getDeliveryDetailObject().getWAREHOUSE(),
                App.getDeliveryDetailObject().getLINE_NO(),
                App.getDeliveryDetailObject().getFROM_LOCATION_NO(),
                App.getDeliveryDetailObject().getPCODE());

        // Total received quantity from the five fields, joined as "a/b/c/d/e" and converted by
        // QtyHelper with the product master. This one number is compared with the ordered QTY
        // below.
        double qty = QtyHelper.convertStringToQty5(
                edUnit1.getText().toString() + "/" +
                edUnit2.getText().toString() + "/" +
                edUnit3.getText().toString() + "/" +
                edUnit4.getText().toString() + "/" +
                edUnit5.getText().toString(), fMasterModel);

        // Partial always needs a reason, and this is checked before any quantity rule.
        if (spinnerAction.getText().toString().equals(lstAction[1])) {
            if (spinnerReason.getText().toString().contentEquals("")) {
                // Each warning is a non-cancelable dialog with an empty OK handler. The method
                // returns right after show, so nothing is saved and the user stays on the form.
                new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                        .setTitle(getTranslation(R.string.warning))
                        .setViewType(DialogTypeEnum.BASIC)
                        .setMessage(getTranslation(R.string.message_selectreasonrejection))
                        .setDelayPositive(App.getDelayShort())
                        .setPositiveText(getTranslation(R.string.ok))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        }).show();
                return;
            }
        }

        // The checks run in order and the first failure wins. More than ordered is refused for
        // every action. Partial on a document with exactly one product may not equal the order or
        // be zero. Full or reject below the order needs a reason. With QTY 10: entering 12 warns,
        // and a reasoned partial totalling 10 with one product warns.
        if (qty > App.getDeliveryDetailObject().getQTY()) {
            new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                    .setTitle(getTranslation(R.string.warning))
                    .setViewType(DialogTypeEnum.BASIC)
                    .setMessage(getTranslation(R.string.message_qtyreceivemore))
                    .setDelayPositive(App.getDelayShort())
                    .setPositiveText(getTranslation(R.string.ok))
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {
                        }
                    }).show();
            return;

        } else if (spinnerAction.getText().toString().equals(lstAction[1])) {

            // These two partial checks apply only when App.getTotalProduct() is 1. With more
            // products, a partial may equal the order or be zero.
            if (App.getTotalProduct() == 1) {
                if (qty == App.getDeliveryDetailObject().getQTY()) {
                    new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                            .setTitle(getTranslation(R.string.warning))
                            .setViewType(DialogTypeEnum.BASIC)
                            .setMessage(getTranslation(R.string.message_podcannotsame))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                    return;
                } else if (QtyHelper.convertStringToQty5(edUnit1.getText().toString() + "/" +
                        edUnit2.getText().toString() + "/" +
                        edUnit3.getText().toString() + "/" +
                        edUnit4.getText().toString() + "/" +
                        edUnit5.getText().toString(), fMasterModel) == 0) {
                    new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                            .setTitle(getTranslation(R.string.warning))
                            .setViewType(DialogTypeEnum.BASIC)
                            .setMessage(getTranslation(R.string.message_qtypodcannotzero))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                    return;
                }
            }
        } else if (qty < App.getDeliveryDetailObject().getQTY()) {
            if (spinnerReason.getText().toString().contentEquals("")) {
                new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                        .setTitle(getTranslation(R.string.warning))
                        .setViewType(DialogTypeEnum.BASIC)
                        .setMessage(getTranslation(R.string.message_selectreasonrejection))
                        .setDelayPositive(App.getDelayShort())
                        .setPositiveText(getTranslation(R.string.ok))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        }).show();
                return;
            }
        }

        // The full action skips the evidence checks. For partial and reject, each requirement is
        // enforced only while its control is visible, so the visibility set from the reason flags
        // decides what must be supplied.
        if (!spinnerAction.getText().toString().equals(lstAction[0])) {
            if (cardPhoto.getVisibility() == View.VISIBLE) {
                // The photo has to exist under the current photoName. A photo taken under an
                // earlier reason was deleted when that reason changed.
                if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                    new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                            .setTitle(getTranslation(R.string.warning))
                            .setViewType(DialogTypeEnum.BASIC)
                            .setMessage(getTranslation(R.string.message_takephoto))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                    return;
                }
            }

            if (cardSig.getVisibility() == View.VISIBLE) {
                if (!FileHelper.exists(App.getImageFolder(), sigName)) {
                    new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                            .setViewType(DialogTypeEnum.BASIC)
                            .setTitle(getTranslation(R.string.warning))
                            .setMessage(getTranslation(R.string.message_signaturebeforesave))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                    return;
                }
            }

            // Only a matching scan made since the last reason change meets this requirement.
            if (btnScanBarcode.getVisibility() == View.VISIBLE) {
                if (!isTakenBarcode) {
                    new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                            .setViewType(DialogTypeEnum.BASIC)
                            .setTitle(getTranslation(R.string.warning))
                            .setMessage(getTranslation(R.string.message_scanbeforesave))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                    return;
                }
            }

            // A visible note field may not be empty. The text is not trimmed, so whitespace alone
            // passes.
            if (txtInputLayoutFreeText.getVisibility() == View.VISIBLE) {
                if (txtInputEdFreeText.getText().toString().contentEquals("")) {
                    new OcarinaDialog(getAppCompatActivity()).cancelable(false)
                            .setViewType(DialogTypeEnum.BASIC)
                            .setTitle(getTranslation(R.string.warning))
                            .setMessage(getTranslation(R.string.message_inputnote))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                    return;
                }
            }
        }

        fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        // Key and identity fields are copied from the detail object, so the updated row stays tied
        // to the same line.
        fDeliverDModel.setFROM_LOCATION_NO(App.getDeliveryDetailObject().getFROM_LOCATION_NO());
        fDeliverDModel.setLINE_NO(App.getDeliveryDetailObject().getLINE_NO());
        fDeliverDModel.setPCODE(App.getDeliveryDetailObject().getPCODE());
        fDeliverDModel.setDOCNO(App.getDeliveryDetailObject().getDOCNO());
        fDeliverDModel.setBATCH(App.getDeliveryDetailObject().getBATCH());
        fDeliverDModel.setWAREHOUSE(App.getDeliveryDetailObject().getWAREHOUSE());
        // QTY_B and QTY_R both take the converted total, while QTY_A below keeps the ordered
        // total. The row therefore holds ordered and received quantities side by side.
        fDeliverDModel.setQTY_B(qty);
        fDeliverDModel.setQTY_R(qty);

        // For partial, the per-unit split comes from QtyHelper.convertQtyToXQty5 applied to the
        // total, not from the fields; other actions store the field values as entered. The
        // helper's result has to contain five "/"-separated parts, because temp[0] to temp[4] are
        // read.
        String[] temp = QtyHelper.convertQtyToXQty5(qty, fMasterModel).split("/");
        if  (spinnerAction.getText().toString().equals(lstAction[1])) {
            fDeliverDModel.setQTYR_1(DoubleHelper.parseDouble(temp[0]));
            fDeliverDModel.setQTYR_2(DoubleHelper.parseDouble(temp[1]));
            fDeliverDModel.setQTYR_3(DoubleHelper.parseDouble(temp[2]));
            fDeliverDModel.setQTYR_4(DoubleHelper.parseDouble(temp[3]));
            fDeliverDModel.setQTYR_5(DoubleHelper.parseDouble(temp[4]));
        }else {
            fDeliverDModel.setQTYR_1(DoubleHelper.parseDouble(edUnit1.getText().toString()));
            fDeliverDModel.setQTYR_2(DoubleHelper.parseDouble(edUnit2.getText().toString()));
            fDeliverDModel.setQTYR_3(DoubleHelper.parseDouble(edUnit3.getText().toString()));
            fDeliverDModel.setQTYR_4(DoubleHelper.parseDouble(edUnit4.getText().toString()));
            fDeliverDModel.setQTYR_5(DoubleHelper.parseDouble(edUnit5.getText().toString()));
        }

        // strQtyR joins the stored per-unit received values with "/" and is the input for the QTYC
        // conversions below.
        String strQtyR = fDeliverDModel.getQTYR_1() +"/" +
                fDeliverDModel.getQTYR_2() +"/" +
                fDeliverDModel.getQTYR_3() +"/" +
                fDeliverDModel.getQTYR_4() +"/" +
                fDeliverDModel.getQTYR_5();

        // Each QTYC_n calls convertToXQtyMain again on the same input and takes element n-1. QTYC
        // holds the total in the main unit, from convertToQtyMain.
        fDeliverDModel.setQTYC_1(QtyHelper.convertToXQtyMain(fMasterModel, strQtyR)[0]);
        fDeliverDModel.setQTYC_2(QtyHelper.convertToXQtyMain(fMasterModel, strQtyR)[1]);
        fDeliverDModel.setQTYC_3(QtyHelper.convertToXQtyMain(fMasterModel, strQtyR)[2]);
        fDeliverDModel.setQTYC_4(QtyHelper.convertToXQtyMain(fMasterModel, strQtyR)[3]);
        fDeliverDModel.setQTYC_5(QtyHelper.convertToXQtyMain(fMasterModel, strQtyR)[4]);
        fDeliverDModel.setQTYC(QtyHelper.convertToQtyMain(fMasterModel, strQtyR));

        // The reason code is written only when a reason is selected. Otherwise the REASON read
        // from the stored row stays as it was.
        if (!spinnerReason.getText().toString().split(" - ")[0].equals("")) {
            fDeliverDModel.setREASON(spinnerReason.getText().toString().split(" - ")[0]);
        }

        // The ordered per-unit quantities, prices, UOMs and bonus flag are copied unchanged from
        // the detail object.
        fDeliverDModel.setQTY_1(App.getDeliveryDetailObject().getQTY_1());
        fDeliverDModel.setQTY_2(App.getDeliveryDetailObject().getQTY_2());
        fDeliverDModel.setQTY_3(App.getDeliveryDetailObject().getQTY_3());
        fDeliverDModel.setQTY_4(App.getDeliveryDetailObject().getQTY_4());
        fDeliverDModel.setQTY_5(App.getDeliveryDetailObject().getQTY_5());
        fDeliverDModel.setQTY_A(App.getDeliveryDetailObject().getQTY());
        fDeliverDModel.setSELLPRICE1(App.getDeliveryDetailObject().getSELLPRICE1());
        fDeliverDModel.setSELLPRICE2(App.getDeliveryDetailObject().getSELLPRICE2());
        fDeliverDModel.setSELLPRICE3(App.getDeliveryDetailObject().getSELLPRICE3());
        fDeliverDModel.setSELLPRICE4(App.getDeliveryDetailObject().getSELLPRICE4());
        fDeliverDModel.setSELLPRICE5(App.getDeliveryDetailObject().getSELLPRICE5());
        fDeliverDModel.setAMOUNT(App.getDeliveryDetailObject().getAMOUNT());
        fDeliverDModel.setBRUTAMOUNT(App.getDeliveryDetailObject().getBRUTAMOUNT());

        // Every save that reaches this point marks the line as verified, whatever the action.
        fDeliverDModel.setFLAG_VERIFIKASI("Y");
        fDeliverDModel.setUOM1(App.getDeliveryDetailObject().getUOM1());
        fDeliverDModel.setUOM2(App.getDeliveryDetailObject().getUOM2());
        fDeliverDModel.setUOM3(App.getDeliveryDetailObject().getUOM3());
        fDeliverDModel.setUOM4(App.getDeliveryDetailObject().getUOM4());
        fDeliverDModel.setUOM5(App.getDeliveryDetailObject().getUOM5());

        fDeliverDModel.setBRUTAMOUNT(App.getDeliveryDetailObject().getBRUTAMOUNT());

        // The amount is recomputed from QTYC at the price for UNITMAIN, with the price index
        // running opposite to the unit number: "1" uses SELLPRICE5 and "5" uses SELLPRICE1. With
        // QTYC 3 and SELLPRICE3 1500, UNITMAIN "3" gives 4500. Any other UNITMAIN keeps the AMOUNT
        // copied from the detail object.
        if(fMasterModel.getUNITMAIN().equals("1")){
            fDeliverDModel.setAMOUNT(fDeliverDModel.getQTYC() * fDeliverDModel.getSELLPRICE5());
        }else if(fMasterModel.getUNITMAIN().equals("2")) {
            fDeliverDModel.setAMOUNT(fDeliverDModel.getQTYC() * fDeliverDModel.getSELLPRICE4());
        }else if(fMasterModel.getUNITMAIN().equals("3")){
            fDeliverDModel.setAMOUNT(fDeliverDModel.getQTYC() * fDeliverDModel.getSELLPRICE3());
        }else if(fMasterModel.getUNITMAIN().equals("4")){
            fDeliverDModel.setAMOUNT(fDeliverDModel.getQTYC() * fDeliverDModel.getSELLPRICE2());
        }else if(fMasterModel.getUNITMAIN().equals("5")){
            fDeliverDModel.setAMOUNT(fDeliverDModel.getQTYC() * fDeliverDModel.getSELLPRICE1());
        }

        // The note is saved whether or not its field is visible. Until a reason is picked or a
        // stored note is loaded, the field is empty.
        fDeliverDModel.setFT(txtInputEdFreeText.getText().toString());

        // FOTO records the photo name only if that file exists at this moment; otherwise it is set
        // to an empty string.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            fDeliverDModel.setFOTO(photoName);
        } else {
            fDeliverDModel.setFOTO("");
        }

        fDeliverDModel.setNOSEQ(App.getDeliveryDetailObject().getNOSEQ());
        fDeliverDModel.setSONO(App.getDeliveryDetailObject().getSONO());
        fDeliverDModel.setFLAG_BONUS(App.getDeliveryDetailObject().getFLAG_BONUS());

        // Writes the row. RESULT_OK then tells the caller that a save happened before the screen
        // closes.
        fDeliverDDAOImpl.update(fDeliverDModel);

        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Finishes the activity and plays the slide-out transition. Callers set any result before
     * calling it.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home return true, marking them as handled without passing them to
        // super, so the back key does not reach the default handling here and the screen is left
        // through the app bar icons. Every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Stop Camera
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            // Stop Call
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Stop Back
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Stop Home
        } else {
            return false;
        }
        return true;
    }
}
