/*
 * Builds and saves a sales facility request for the current customer in one of the modes read from
 * App.getSalesFacilityForm(): "view", "requestnew", "withdrawal", or any other value, which edits
 * the stored request held in App.getfSfRequestModel(). onCreate runs onInstance (document number,
 * labels and form-config flags), then onComponent (view binding), then onComponentController,
 * which needs both: it lays out the screen for the mode, prefills it from the shared App models,
 * wires the listeners and finally hides elements the form config turns off. Photos and signatures
 * pass between this screen and the camera, signature and photo viewer activities only as file
 * names under App.getImageFolder(); onUpdateFileName builds those names and onLoadFile checks them
 * on disk. The app bar's right icon validates the input and routes to onSaveDataRequest, which
 * inserts a new FSfRequestModel, or to onUpdateDataRequest, which updates the stored one, and both
 * close the screen afterwards.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityCapacityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityMerkDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityTypeDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FSalesFacilityCapacityModel;
import com.solbetra.eskamobile.Model.FSalesFacilityMerkModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.FSalesFacilityTypeModel;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen state lives in fields shared by the listeners: the picker choices, the withdrawal-type
 * text, the four image file names and the "Y"/"N" completeness flags are all read back when the
 * request is saved.
 */
public class SalesFacilityFormActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearWithdrawalType, linearDocumentNumber, linearSerialNumber, linearTypeSF, linearSFSize, linearBrand, linearCondition, linearReason, linearPhoto, linearSFName;
    private TextInputEditText edDocumentNumber, edSerialNumber, edTypeSF, edSF, edSFSize, edSFBrand, edReason;
    private LinearLayout linearSpecification, linearPhotoAndSig;
    private LinearLayoutCompat linearCompatSize, linearCompatType, linearCompatBrand, linearCompleteness;
    private SkyTextView txtSizeDropdown, txtTypeDropdown, txtBrandDropdown, txtDocumentNumber, txtSerialNumber, txtTypeSF, txtSFBrand, txtSFSize, txtSF, txtReason, txtConditions, txtWithdrawalTypes, txtSpecification, txtPhotoAndSig;
    private SkyTextView txtTitleTypeDropdown, txtTitleBrandDropdown, txtTitleSizeDropdown, txtTakePhotoSp, txtTakeSig, txtCompleteness, txtTakePhotoPIC, txtTakeSlsSig;
    private CheckBox chkQuilt, chkKey, chkShovel;
    private ImageView imgPhotoSp, imgCamera, imgPhotoPIC, imgCameraPIC;
    private RelativeLayout relativeTitleSpecification, relativePhotoAndSig, relativePhoto, relativeSignature, relativeTitleCompleteness, relativePhotoPIC, relativeSlsSignature;
    private SkySpinner spinnerConditions, spinnerWithdrawalTypes;
    /**
     * Translated labels for the two spinners. onComponentController adds them by index, and later
     * code compares spinner text against the same translations, so index 0 of wdTypes must stay
     * the plain withdrawal label and index 1 the withdrawal_requestnew label.
     */
    private String[] wdTypes, conditionTypes;
    /**
     * Last choices from the brand, size and type picker screens, set from the JSON each picker
     * returns; saving resolves ids from the displayed dropdown text, not from these objects.
     */
    private FSalesFacilityCapacityModel fSalesFacilityCapacityModel;
    private FSalesFacilityTypeModel fSalesFacilityTypeModel;
    private FSalesFacilityMerkModel fSalesFacilityMerkModel;
    private ImageView imgSig, imgSlsSig, imgIconSig, imgIconSlsSig;
    /**
     * wdTypeContent holds the withdrawal-type spinner text as last seen by its TextWatcher and
     * decides FLAG_REQUEST on save. shovel, like quilt and key, is "Y" while its checkbox is
     * ticked and "N" otherwise.
     */
    private String wdTypeContent, shovel;
    /**
     * The four image names are relative to App.getImageFolder(); an empty name or a missing file
     * means nothing has been captured for that tile yet.
     */
    private String docno, serialNumber, photoName, photoNamePIC, signame, sigSlsname, quilt, key;
    /**
     * Form-config switches read once in onInstance; most only hide views, but isUsingScan also
     * decides which photo cards the withdrawal-type spinner shows and which cards stay hidden at
     * startup.
     */
    private boolean isUsingScan, isUsingAsset, isUsingPIC, isUsingBrand, isUsingSize, isUsingType, isUsingOwner, isUsingCompleteness;
    private CardView cardPhoto, cardSig, cardPhotoPIC, cardSalesSig;
    private TextInputEditText edOwner;
    private LinearLayout linearOwner;
    private SkyTextView txtOwner;
    /**
     * Receives the file name that onLoadFile returns after each capture or viewer round trip, one
     * setter per image tile.
     */
    private FSalesFacilityModel fSalesFacilityModel;
    private Bundle bundle;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacilityform);
        // The order matters: onComponentController reads docno and the isUsing flags set by
        // onInstance and calls methods on the views bound by onComponent, so running it earlier
        // would dereference null fields.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        docno = bundle.getString("docno", "");
        // An empty or absent "docno" extra falls back to ParameterHelper.readDocno for the current
        // App.getFlagRoute(), so callers may open the form without passing a document number.
        if (docno.contentEquals("")) docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        wdTypeContent = "";
        wdTypes = new String[]{getTranslation(R.string.withdrawal), getTranslation(R.string.withdrawal_requestnew)};
        conditionTypes = new String[]{getTranslation(R.string.good), getTranslation(R.string.bad)};
        fSalesFacilityMerkModel = new FSalesFacilityMerkModel();
        fSalesFacilityCapacityModel = new FSalesFacilityCapacityModel();
        fSalesFacilityTypeModel = new FSalesFacilityTypeModel();
        fSalesFacilityModel = new FSalesFacilityModel();
        // All three completeness flags start at "N" and change only through the checkbox
        // listeners, so a request saved without touching the checkboxes records none of the items.
        quilt = "N";
        key = "N";
        shovel = "N";

        // Each flag asks MFormConfigDAOImpl whether one form element is visible; isUsingScan is
        // the only one taken from the mobile config instead.
        isUsingBrand = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_BRAND);
        isUsingSize = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_SIZE);
        isUsingType = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_TYPE);
        isUsingOwner = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_OWNER);
        isUsingAsset = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_PHOTOASSET);
        isUsingPIC = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_PHOTOPIC);
        isUsingScan = new MobileConfigDAOImpl(getContext()).isSalesFacilityScan();
        isUsingCompleteness = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_COMPLETENESS);
    }

    @Override
    public void onComponent() {
        // Binds every view by id from new_activity_salesfacilityform; each id must exist in that
        // layout, because later code calls methods on these fields without null checks.
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        spinnerWithdrawalTypes = (SkySpinner) findViewById(R.id.spinnerWithdrawalTypes);
        spinnerConditions = (SkySpinner) findViewById(R.id.spinnerConditions);
        linearWithdrawalType = (LinearLayout) findViewById(R.id.linearWithdrawalType);
        linearDocumentNumber = (LinearLayout) findViewById(R.id.linearDocumentNumber);
        linearSerialNumber = (LinearLayout) findViewById(R.id.linearSerialNumber);
        linearTypeSF = (LinearLayout) findViewById(R.id.linearTypeSF);
        linearSFSize = (LinearLayout) findViewById(R.id.linearSFSize);
        linearBrand = (LinearLayout) findViewById(R.id.linearBrand);
        linearCondition = (LinearLayout) findViewById(R.id.linearCondition);
        linearReason = (LinearLayout) findViewById(R.id.linearReason);
        linearPhoto = (LinearLayout) findViewById(R.id.linearPhoto);
        linearSFName = (LinearLayout) findViewById(R.id.linearSFName);
        edDocumentNumber = (TextInputEditText) findViewById(R.id.edDocumentNumber);
        edSerialNumber = (TextInputEditText) findViewById(R.id.edSerialNumber);
        edTypeSF = (TextInputEditText) findViewById(R.id.edTypeSF);
        edSF = (TextInputEditText) findViewById(R.id.edSF);
        edSFSize = (TextInputEditText) findViewById(R.id.edSFSize);
        edSFBrand = (TextInputEditText) findViewById(R.id.edSFBrand);
        edReason = (TextInputEditText) findViewById(R.id.edReason);
        relativeTitleSpecification = (RelativeLayout) findViewById(R.id.relativeTitleSpecification);
        linearSpecification = (LinearLayout) findViewById(R.id.linearSpecification);
        linearCompatSize = (LinearLayoutCompat) findViewById(R.id.linearCompatSize);
        linearCompatType = (LinearLayoutCompat) findViewById(R.id.linearCompatType);
        linearCompatBrand = (LinearLayoutCompat) findViewById(R.id.linearCompatBrand);
        txtSizeDropdown = (SkyTextView) findViewById(R.id.txtSizeDropdown);
        txtTypeDropdown = (SkyTextView) findViewById(R.id.txtTypeDropdown);
        txtBrandDropdown = (SkyTextView) findViewById(R.id.txtBrandDropdown);
        relativePhotoAndSig = (RelativeLayout) findViewById(R.id.relativePhotoAndSig);
        linearPhotoAndSig = (LinearLayout) findViewById(R.id.linearPhotoAndSig);
        cardPhoto = (CardView) findViewById(R.id.cardPhoto);
        cardSig = (CardView) findViewById(R.id.cardSig);
        cardSalesSig = (CardView) findViewById(R.id.cardSalesSig);
        relativePhoto = (RelativeLayout) findViewById(R.id.relativePhoto);
        imgPhotoSp = (ImageView) findViewById(R.id.imgPhotoSp);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        relativeSignature = (RelativeLayout) findViewById(R.id.relativeSignature);
        imgSig = (ImageView) findViewById(R.id.imgSig);
        imgIconSig = (ImageView) findViewById(R.id.imgIconSig);
        relativeSlsSignature = (RelativeLayout) findViewById(R.id.relativeSlsSignature);
        imgSlsSig = (ImageView) findViewById(R.id.imgSlsSig);
        imgIconSlsSig = (ImageView) findViewById(R.id.imgIconSlsSig);
        txtTakePhotoSp = (SkyTextView) findViewById(R.id.txtTakePhotoSp);
        txtTakeSig = (SkyTextView) findViewById(R.id.txtTakeSig);
        txtTakeSlsSig = (SkyTextView) findViewById(R.id.txtTakeSlsSig);
        txtDocumentNumber = (SkyTextView) findViewById(R.id.txtDocumentNumber);
        txtSerialNumber = (SkyTextView) findViewById(R.id.txtSerialNumber);
        txtTypeSF = (SkyTextView) findViewById(R.id.txtTypeSF);
        txtSFBrand = (SkyTextView) findViewById(R.id.txtSFBrand);
        txtSFSize = (SkyTextView) findViewById(R.id.txtSFSize);
        txtSF = (SkyTextView) findViewById(R.id.txtSF);
        txtReason = (SkyTextView) findViewById(R.id.txtReason);
        txtConditions = (SkyTextView) findViewById(R.id.txtConditions);
        txtWithdrawalTypes = (SkyTextView) findViewById(R.id.txtWithdrawalTypes);
        txtSpecification = (SkyTextView) findViewById(R.id.txtSpecification);
        txtPhotoAndSig = (SkyTextView) findViewById(R.id.txtPhotoAndSig);
        txtTitleTypeDropdown = (SkyTextView) findViewById(R.id.txtTitleTypeDropdown);
        txtTitleBrandDropdown = (SkyTextView) findViewById(R.id.txtTitleBrandDropdown);
        txtTitleSizeDropdown = (SkyTextView) findViewById(R.id.txtTitleSizeDropdown);
        linearCompleteness = (LinearLayoutCompat) findViewById(R.id.linearCompleteness);
        relativeTitleCompleteness = (RelativeLayout) findViewById(R.id.relativeTitleCompleteness);
        txtCompleteness = (SkyTextView) findViewById(R.id.txtCompleteness);
        chkQuilt = (CheckBox) findViewById(R.id.chkQuilt);
        chkKey = (CheckBox) findViewById(R.id.chkKey);
        chkShovel = (CheckBox) findViewById(R.id.chkShovel);
        cardPhotoPIC = (CardView) findViewById(R.id.cardPhotoPIC);
        relativePhotoPIC = (RelativeLayout) findViewById(R.id.relativePhotoPIC);
        imgPhotoPIC = (ImageView) findViewById(R.id.imgPhotoPIC);
        imgCameraPIC = (ImageView) findViewById(R.id.imgCameraPIC);
        txtTakePhotoPIC = (SkyTextView) findViewById(R.id.txtTakePhotoPIC);
        linearOwner = (LinearLayout) findViewById(R.id.linearOwner);
        txtOwner = (SkyTextView) findViewById(R.id.txtOwner);
        edOwner = (TextInputEditText) findViewById(R.id.edOwner);
    }

    @Override
    public void onComponentController() {
        //---TITLE
        skyAppBar.setTitle(getTranslation(R.string.sales_facility));
        txtDocumentNumber.setText(getTranslation(R.string.documentnumber));
        txtSerialNumber.setText(getTranslation(R.string.serial_number));
        txtTypeSF.setText(getTranslation(R.string.salesfacility_type));
        txtSFBrand.setText(getTranslation(R.string.salesfacility_brand));
        txtSFSize.setText(getTranslation(R.string.salesfacility_size));
        txtSF.setText(getTranslation(R.string.salesfacility_name));
        txtReason.setText(getTranslation(R.string.reason));
        txtConditions.setText(getTranslation(R.string.condition));
        spinnerConditions.setHint(getTranslation(R.string.select_condition));
        txtWithdrawalTypes.setText(getTranslation(R.string.withdrawal_type));
        spinnerWithdrawalTypes.setHint(getTranslation(R.string.select_withdrawaltype));
        txtSpecification.setText(getTranslation(R.string.message_salesfacilityspec));
        txtTitleTypeDropdown.setText(getTranslation(R.string.type));
        // All three dropdowns start with the translated "choose" text; onSaveDataRequest treats
        // that exact text as "not picked" when it checks the specification.
        txtTypeDropdown.setText(getTranslation(R.string.choose));
        txtTitleBrandDropdown.setText(getTranslation(R.string.brand));
        txtBrandDropdown.setText(getTranslation(R.string.choose));
        txtTitleSizeDropdown.setText(getTranslation(R.string.size));
        txtSizeDropdown.setText(getTranslation(R.string.choose));
        txtPhotoAndSig.setText(getTranslation(R.string.photo_signature));
        txtTakePhotoSp.setText(getTranslation(R.string.take_photoasset));
        txtTakeSig.setText(getTranslation(R.string.take_ownersignature));
        txtTakeSlsSig.setText(getTranslation(R.string.take_salessignature));
        txtCompleteness.setText(getTranslation(R.string.message_freezercompleteness));
        chkQuilt.setText(getTranslation(R.string.quilt));
        chkKey.setText(getTranslation(R.string.key));
        chkShovel.setText(getTranslation(R.string.shovel));
        txtTakePhotoPIC.setText(getTranslation(R.string.take_photopic));
        txtOwner.setText(getTranslation(R.string.owner));

        // Shows the docno chosen in onInstance; the edit branch below overwrites it with the
        // stored request's DOCNO.
        edDocumentNumber.setText(docno);

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_CANCELED tells the caller nothing was saved; this icon is the in-app way
                // out, since onKeyDown consumes the back key.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: a reason is required in every
                // mode, while condition and withdrawal type are required only in "withdrawal"
                // mode, where those spinners are shown. The mode then picks the save path:
                // "requestnew" inserts with flag "new", "withdrawal" inserts with "wd", and every
                // other mode, including edit, updates the stored request.
                if (edReason.getText().toString().contentEquals("")) SkyToast.warning(getContext(), getTranslation(R.string.message_filloutreason), Toast.LENGTH_SHORT).show();
                else if (App.getSalesFacilityForm().contentEquals("withdrawal") && spinnerConditions.getText().toString().contentEquals("")) SkyToast.warning(getContext(), getTranslation(R.string.message_selectcondition), Toast.LENGTH_SHORT).show();
                else if (App.getSalesFacilityForm().contentEquals("withdrawal") && spinnerWithdrawalTypes.getText().toString().contentEquals("")) SkyToast.warning(getContext(), getTranslation(R.string.message_selectwithdrawaltype), Toast.LENGTH_SHORT).show();
                else {
                    if (App.getSalesFacilityForm().contentEquals("requestnew")) onSaveDataRequest("new");
                    else if (App.getSalesFacilityForm().contentEquals("withdrawal")) onSaveDataRequest("wd");
                    else onUpdateDataRequest();
                }
            }
        });

        // Both spinners get fixed two-item lists from the translated arrays; a choice is later
        // detected by comparing the spinner's text with these labels, not by position.
        List<String> wdList = new ArrayList<String>();
        wdList.add(wdTypes[0]);
        wdList.add(wdTypes[1]);
        ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(SalesFacilityFormActivity.this, R.layout.spinner_list_item_multiline, wdList);
        spinnerWithdrawalTypes.setAdapter(arrAdapter);

        List<String> conditionList = new ArrayList<String>();
        conditionList.add(conditionTypes[0]);
        conditionList.add(conditionTypes[1]);
        ArrayAdapter<String> condAdapter = new ArrayAdapter<String>(SalesFacilityFormActivity.this, R.layout.spinner_list_item_multiline, conditionList);
        spinnerConditions.setAdapter(condAdapter);

        // View mode hides the save icon and every input section, leaving only the facility details
        // from App.getfSalesFacilityModel(); the three DAO reads turn its stored TYPE_SF, SIZE_SF
        // and MERK_SF values into the KET text shown in the fields.
        if (App.getSalesFacilityForm().contentEquals("view")) {
            skyAppBar.setVisibliltyRightIcon(false);
            linearDocumentNumber.setVisibility(View.GONE);
            linearWithdrawalType.setVisibility(View.GONE);
            linearCondition.setVisibility(View.GONE);
            linearReason.setVisibility(View.GONE);
            relativeTitleSpecification.setVisibility(View.GONE);
            linearSpecification.setVisibility(View.GONE);
            relativePhotoAndSig.setVisibility(View.GONE);
            linearPhotoAndSig.setVisibility(View.GONE);
            linearOwner.setVisibility(View.GONE);

            edSerialNumber.setText(App.getfSalesFacilityModel().getSERIALNUMBER());
            edTypeSF.setText((new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSalesFacilityModel().getTYPE_SF()).getKET()));
            edSFSize.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSalesFacilityModel().getSIZE_SF()).getKET());
            edSFBrand.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSalesFacilityModel().getMERK_SF()).getKET());
            edSF.setText(App.getfSalesFacilityModel().getNAME_SF());
        }
        else if (App.getSalesFacilityForm().contentEquals("requestnew")) {
            // A new request has no existing facility, so serial, type, size, brand, name,
            // condition, withdrawal type and completeness are hidden, leaving the specification
            // pickers, reason, owner, photos and signatures. onUpdateFileName then builds image
            // names without a serial number.
            skyAppBar.setTitle(getTranslation(R.string.salesfacility_requestform));

            linearSerialNumber.setVisibility(View.GONE);
            linearTypeSF.setVisibility(View.GONE);
            linearSFSize.setVisibility(View.GONE);
            linearBrand.setVisibility(View.GONE);
            linearWithdrawalType.setVisibility(View.GONE);
            linearCondition.setVisibility(View.GONE);
            linearSFName.setVisibility(View.GONE);
            linearCompleteness.setVisibility(View.GONE);

            onUpdateFileName();
        }
        else if (App.getSalesFacilityForm().contentEquals("withdrawal")) {
            // Withdrawal shows the existing facility from App.getfSalesFacilityModel() and keeps
            // the specification and photo/signature sections hidden until a withdrawal type is
            // picked. Image names are not built here: the TextWatcher builds them once a type is
            // chosen, by which time the serial field already holds the facility serial.
            skyAppBar.setTitle(getTranslation(R.string.salesfacility_withdrawalform));

            relativeTitleSpecification.setVisibility(View.GONE);
            linearSpecification.setVisibility(View.GONE);
            relativePhotoAndSig.setVisibility(View.GONE);
            linearPhotoAndSig.setVisibility(View.GONE);
            cardPhotoPIC.setVisibility(View.GONE);
            linearOwner.setVisibility(View.GONE);

            edSerialNumber.setText(App.getfSalesFacilityModel().getSERIALNUMBER());
            edTypeSF.setText((new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSalesFacilityModel().getTYPE_SF()).getKET()));
            edSFSize.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSalesFacilityModel().getSIZE_SF()).getKET());
            edSFBrand.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSalesFacilityModel().getMERK_SF()).getKET());
            edSF.setText(App.getfSalesFacilityModel().getNAME_SF());
        }
        //edit
        else {
            // Edit mode prefills from the stored request in App.getfSfRequestModel(); the picker
            // labels show the KET text for the stored type, size and brand, which
            // onUpdateDataRequest later turns back into ids with readId.
            edDocumentNumber.setText(App.getfSfRequestModel().getDOCNO());
            edReason.setText(App.getfSfRequestModel().getREASON());
            edOwner.setText(App.getfSfRequestModel().getOWNER());

            txtTypeDropdown.setText((new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSfRequestModel().getTYPE_SF()).getKET()));
            txtSizeDropdown.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSfRequestModel().getSIZE_SF()).getKET());
            txtBrandDropdown.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSfRequestModel().getMERK_SF()).getKET());

            //new
            if (App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("N") || App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("A")) {
                skyAppBar.setTitle(getTranslation(R.string.salesfacility_requestform));

                linearSerialNumber.setVisibility(View.GONE);
                linearTypeSF.setVisibility(View.GONE);
                linearSFSize.setVisibility(View.GONE);
                linearBrand.setVisibility(View.GONE);
                linearSFName.setVisibility(View.GONE);
                linearWithdrawalType.setVisibility(View.GONE);
                linearCondition.setVisibility(View.GONE);
                linearCompleteness.setVisibility(View.GONE);
            }
            //wd / requestnew
            else {
                skyAppBar.setTitle(getTranslation(R.string.salesfacility_withdrawalform));
                FSalesFacilityModel salesFacilityModel = new FSalesFacilityModel();
                // The facility name is read by serial number from FSalesFacilityDAOImpl, because
                // requests are saved with an empty NAME_SF.
                salesFacilityModel = new FSalesFacilityDAOImpl(getContext()).read(App.getfSfRequestModel().getSERIALNUMBER());

                edSerialNumber.setText(App.getfSfRequestModel().getSERIALNUMBER());
                edTypeSF.setText((new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSfRequestModel().getTYPE_SF()).getKET()));
                edSFSize.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSfRequestModel().getSIZE_SF()).getKET());
                edSFBrand.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSfRequestModel().getMERK_SF()).getKET());
                edSF.setText(salesFacilityModel.getNAME_SF());
                edReason.setText(App.getfSfRequestModel().getREASON());
                edOwner.setText(App.getfSfRequestModel().getOWNER());
                spinnerConditions.setText(App.getfSfRequestModel().getCONDITION());

                //withdrawal
                if (App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("W")) {
                    // "W" is a plain withdrawal, so the specification section stays hidden; an "S"
                    // record keeps it because that flag also carries type, size and brand.
                    relativeTitleSpecification.setVisibility(View.GONE);
                    linearSpecification.setVisibility(View.GONE);

                    spinnerWithdrawalTypes.setText(getTranslation(R.string.withdrawal));
                }
                //requestnew
                else if (App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("S")) {
                    spinnerWithdrawalTypes.setText(getTranslation(R.string.withdrawal_requestnew));
                }
            }

            // Each onLoadFile call shows a stored image if its file still exists. onUpdateFileName
            // then keeps every non-empty stored name and builds a default only for the empty ones,
            // so a later capture for a missing item gets a fresh name.
            onLoadFile(App.getfSfRequestModel().getPHOTO(), imgPhotoSp, imgCamera, txtTakePhotoSp);
            onLoadFile(App.getfSfRequestModel().getSIG(), imgSig, imgIconSig, txtTakeSig);
            onLoadFile(App.getfSfRequestModel().getSIG_SALES(), imgSlsSig, imgIconSlsSig, txtTakeSlsSig);
            onLoadFile(App.getfSfRequestModel().getPHOTO_PIC(), imgPhotoPIC, imgCameraPIC, txtTakePhotoPIC);
            onUpdateFileName(App.getfSfRequestModel().getPHOTO(), App.getfSfRequestModel().getSIG(), App.getfSfRequestModel().getSIG_SALES(), App.getfSfRequestModel().getPHOTO_PIC());
        }

        // Shows the sections that belong to the chosen withdrawal type and rebuilds the image
        // names from the current serial number. For example, choosing the plain withdrawal label
        // hides the specification and shows photos and signatures; with scanning on, it also shows
        // the asset card (if configured) and hides the PIC card. Choosing the other label shows
        // the specification too and, with scanning on, the PIC card.
        spinnerWithdrawalTypes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exact matches with the two labels act, so any other text, such as an empty
                // spinner, leaves the layout and file names as they were while still updating
                // wdTypeContent.
                wdTypeContent = spinnerWithdrawalTypes.getText().toString();
                if (wdTypeContent.contentEquals(getTranslation(R.string.withdrawal))) {
                    relativeTitleSpecification.setVisibility(View.GONE);
                    linearSpecification.setVisibility(View.GONE);
                    relativePhotoAndSig.setVisibility(View.VISIBLE);
                    linearPhotoAndSig.setVisibility(View.VISIBLE);
                    onUpdateFileName();

                    if (isUsingScan) {
                        if (isUsingAsset) cardPhoto.setVisibility(View.VISIBLE);
                        cardPhotoPIC.setVisibility(View.GONE);
                    }

                }
                else if (wdTypeContent.contentEquals(getTranslation(R.string.withdrawal_requestnew))) {
                    relativeTitleSpecification.setVisibility(View.VISIBLE);
                    linearSpecification.setVisibility(View.VISIBLE);
                    relativePhotoAndSig.setVisibility(View.VISIBLE);
                    linearPhotoAndSig.setVisibility(View.VISIBLE);
                    onUpdateFileName();

                    if (isUsingScan) cardPhotoPIC.setVisibility(View.VISIBLE);
                    if (isUsingAsset) cardPhoto.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same pattern serves all four image tiles. When the named file exists, it opens
        // PhotoViewerActivity with the folder, the name and delete permission; otherwise it opens
        // the capture activity for that name. Either way onResultOk re-runs onLoadFile, so the
        // tile shows a new capture or returns to the placeholder after a deletion.
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(App.getImageFolder() + photoName);
                // The non-empty check is needed because with an empty name the File is the image
                // folder itself, which exists, and the viewer would be opened with no file.
                if (file.exists() && !photoName.contentEquals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // Any exception while reloading is ignored, which leaves
                            // fSalesFacilityModel's PHOTO as it was before the round trip.
                            try {
                                fSalesFacilityModel.setPHOTO(onLoadFile(photoName, imgPhotoSp, imgCamera, txtTakePhotoSp));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
                else {
                    // CameraActivity receives the target File, built from photoName, as the "file"
                    // extra; onResultOk then checks that same path.
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setPHOTO(onLoadFile(photoName, imgPhotoSp, imgCamera, txtTakePhotoSp));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Mirrors the asset photo tile, but uses photoNamePIC, the PIC image views and PHOTO_PIC.
        relativePhotoPIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(App.getImageFolder() + photoNamePIC);
                if (file.exists() && !photoNamePIC.contentEquals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNamePIC);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setPHOTO_PIC(onLoadFile(photoNamePIC, imgPhotoPIC, imgCameraPIC, txtTakePhotoPIC));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
                else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setPHOTO_PIC(onLoadFile(photoNamePIC, imgPhotoPIC, imgCameraPIC, txtTakePhotoPIC));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(App.getImageFolder() + signame);
                if (file.exists() && !signame.contentEquals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setSIG(onLoadFile(signame, imgSig, imgIconSig, txtTakeSig));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
                else {
                    // SignatureActivity receives only the file name under "signame", unlike
                    // CameraActivity, which gets a full File; the result is checked under
                    // App.getImageFolder() using the same name.
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", signame);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setSIG(onLoadFile(signame, imgSig, imgIconSig, txtTakeSig));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Mirrors the owner signature tile, but uses sigSlsname, the sales signature views and
        // SIG_SALES.
        relativeSlsSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(App.getImageFolder() + sigSlsname);
                if (file.exists() && !sigSlsname.contentEquals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", sigSlsname);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setSIG_SALES(onLoadFile(sigSlsname, imgSlsSig, imgIconSlsSig, txtTakeSlsSig));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
                else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", sigSlsname);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fSalesFacilityModel.setSIG_SALES(onLoadFile(sigSlsname, imgSlsSig, imgIconSlsSig, txtTakeSlsSig));
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        linearCompatBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SalesFacilityBrandActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The picker returns its choice as JSON in the "result" extra; Gson parses
                        // it and only its KET text is shown. On cancel, the previous choice and
                        // label stay.
                        fSalesFacilityMerkModel = new Gson().fromJson(data.getStringExtra("result"), FSalesFacilityMerkModel.class);
                        txtBrandDropdown.setText(fSalesFacilityMerkModel.getKET());
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCompatSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SalesFacilitySizeActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Same round trip as the brand picker, for the size (capacity) choice.
                        fSalesFacilityCapacityModel = new Gson().fromJson(data.getStringExtra("result"), FSalesFacilityCapacityModel.class);
                        txtSizeDropdown.setText(fSalesFacilityCapacityModel.getKET());
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCompatType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SalesFacilityTypeActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Same round trip as the brand picker, for the type choice.
                        fSalesFacilityTypeModel = new Gson().fromJson(data.getStringExtra("result"), FSalesFacilityTypeModel.class);
                        txtTypeDropdown.setText(fSalesFacilityTypeModel.getKET());
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        chkQuilt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each checkbox keeps a "Y"/"N" string in step with its checked state; the strings
                // are copied into QUILT, KEY and SHOVEL on save.
                if (isChecked) quilt = "Y";
                else quilt = "N";
            }
        });

        chkKey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) key = "Y";
                else key = "N";
            }
        });

        chkShovel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) shovel = "Y";
                else shovel = "N";
            }
        });

        // Config-driven hiding runs after the mode layout, so on the initial screen an element the
        // form config turns off is hidden whatever the mode; these checks only ever hide.
        if (!isUsingBrand) {
            linearBrand.setVisibility(View.GONE);
            linearCompatBrand.setVisibility(View.GONE);
        }
        if (!isUsingSize) {
            linearSFSize.setVisibility(View.GONE);
            linearCompatSize.setVisibility(View.GONE);
        }
        if (!isUsingType) {
            linearTypeSF.setVisibility(View.GONE);
            linearCompatType.setVisibility(View.GONE);
        }
        if (!isUsingOwner) {
            linearOwner.setVisibility(View.GONE);
        }

        // With brand, size and type all switched off, the specification section would be an empty
        // header, so the header and body are hidden too.
        if (!isUsingBrand && !isUsingSize && !isUsingType) {
            relativeTitleSpecification.setVisibility(View.GONE);
            linearSpecification.setVisibility(View.GONE);
        }
        // Reads the completeness switch from the form config again, the same key that filled
        // isUsingCompleteness.
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_COMPLETENESS)) {
            linearCompleteness.setVisibility(View.GONE);
        }
        // The PIC card is hidden when PIC photos are off, or when the stored request is a plain
        // withdrawal ("W") and scanning is on.
        if (!isUsingPIC || (App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("W") && isUsingScan)) {
            cardPhotoPIC.setVisibility(View.GONE);
        }
        // The asset photo card is hidden when asset photos are off, or on a new request
        // ("requestnew" or "editnew" mode) with scanning on.
        if (!isUsingAsset || ((App.getSalesFacilityForm().contentEquals("requestnew") || App.getSalesFacilityForm().contentEquals("editnew")) && isUsingScan)) {
            cardPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs onFillLayout each time the screen returns to the foreground, including after the
        // camera, signature, viewer and picker screens close.
        onFillLayout();
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Builds the four default image names from DISTID, SLSNO, CUSTNO, the transaction date without
     * hyphens, docno and, in withdrawal mode, the serial number. For example, DISTID "10", SLSNO
     * "7", CUSTNO "C5", TRANSDATE "1-2-3", docno "99" and serial "SN1" give
     * "10-7-C5-123-99-SN1_PHOTO.jpg" in withdrawal mode and "10-7-C5-123-99-_PHOTO.jpg" in
     * requestnew mode. In any other mode the names are left unchanged.
     */
    private void onUpdateFileName() {
        // The serial is read from the field at call time, so it has to be filled first; in
        // withdrawal mode onComponentController sets it before the TextWatcher can call this
        // method.
        serialNumber = edSerialNumber.getText().toString();

        if (App.getSalesFacilityForm().contentEquals("withdrawal")) {
            photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + serialNumber
                    + "_PHOTO.jpg";

            photoNamePIC = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + serialNumber
                    + "_PIC.jpg";

            signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + serialNumber
                    + "_SIG.jpg";

            sigSlsname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + serialNumber
                    + "_SLSSIG.jpg";
        }
        else if (App.getSalesFacilityForm().contentEquals("requestnew")) {
            photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_PHOTO.jpg";

            photoNamePIC = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_PIC.jpg";

            signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_SIG.jpg";

            sigSlsname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_SLSSIG.jpg";
        }
    }

    /**
     * The edit variant keeps each stored name and builds the requestnew-style default only where
     * the stored name is exactly "". For example, a stored PHOTO "a.jpg" with an empty SIG gives
     * photoName "a.jpg" and a signame ending in "-99-_SIG.jpg" when docno is "99".
     */
    private void onUpdateFileName(String photo, String sig, String slssig, String pic) {
        if (photo.contentEquals("")) {
            photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_PHOTO.jpg";
        }
        else photoName = photo;

        if (sig.contentEquals("")) {
            signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_SIG.jpg";
        }
        else signame = sig;

        if (slssig.contentEquals("")) {
            sigSlsname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_SLSSIG.jpg";
        }
        else sigSlsname = slssig;

        if (pic.contentEquals("")) {
            photoNamePIC = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO()
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + docno
                    + "-" + "_PIC.jpg";
        }
        else photoNamePIC = pic;
    }

    /**
     * Inserts a new request built from the session's parameter and customer models and from the
     * form. The shared fields are filled first, then the flag adds the kind-specific fields and
     * FLAG_REQUEST. The specification check runs last, so a rejected save returns before anything
     * is written.
     */
    private void onSaveDataRequest (String flag) {
        FSfRequestModel fSfRequestModel = new FSfRequestModel();
        fSfRequestModel.setRID(App.getfParamModel().getREGION());
        fSfRequestModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fSfRequestModel.setEID(App.getfParamModel().getENTITY());
        fSfRequestModel.setENAME(App.getfParamModel().getENTITYNAME());
        fSfRequestModel.setBID(App.getfParamModel().getDISTID());
        fSfRequestModel.setBNAME(App.getfParamModel().getDISTNM());
        fSfRequestModel.setSLSNO(App.getfParamModel().getSLSNO());
        fSfRequestModel.setSLSNAME(App.getfParamModel().getSLSNAME());
        fSfRequestModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fSfRequestModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fSfRequestModel.setDOCNO(edDocumentNumber.getText().toString());
        fSfRequestModel.setREQUESTDATE(App.getfParamModel().getTRANSDATE());
        fSfRequestModel.setASSET_ID("");
        fSfRequestModel.setNAME_SF("");
        // onLoadFile doubles as an existence check: each image field gets its name only if the
        // file is on disk, otherwise "", and each tile is refreshed as a side effect.
        fSfRequestModel.setPHOTO(onLoadFile(photoName, imgPhotoSp, imgCamera, txtTakePhotoSp));
        fSfRequestModel.setPHOTO_PIC(onLoadFile(photoNamePIC, imgPhotoPIC, imgCameraPIC, txtTakePhotoPIC));
        fSfRequestModel.setSIG(onLoadFile(signame, imgSig, imgIconSig, txtTakeSig));
        fSfRequestModel.setSIG_SALES(onLoadFile(sigSlsname, imgSlsSig, imgIconSlsSig, txtTakeSlsSig));
        fSfRequestModel.setREASON(edReason.getText().toString());
        fSfRequestModel.setOWNER(edOwner.getText().toString());
        // FLAG_KIRIM "A" and FLAG_APPROVE "O" are written with the same values by
        // onUpdateDataRequest.
        fSfRequestModel.setFLAG_KIRIM("A");
        fSfRequestModel.setFLAG_APPROVE("O");
        fSfRequestModel.setQUILT(quilt);
        fSfRequestModel.setKEY(key);
        fSfRequestModel.setSHOVEL(shovel);

        if (flag.contentEquals("new")) {
            //requestnew
            fSfRequestModel.setTYPE_SF(new FSalesFacilityTypeDAOImpl(getContext()).readId(txtTypeDropdown.getText().toString()));
            fSfRequestModel.setSIZE_SF(new FSalesFacilityCapacityDAOImpl(getContext()).readId(txtSizeDropdown.getText().toString()));
            fSfRequestModel.setMERK_SF(new FSalesFacilityMerkDAOImpl(getContext()).readId(txtBrandDropdown.getText().toString()));
            fSfRequestModel.setOWNER(edOwner.getText().toString());

            // FLAG_REQUEST is "N" for customer numbers starting with "D" and "A" for all others;
            // for example, "D12" gives "N" and "C12" gives "A".
            if (App.getfCustmstModel().getCUSTNO().startsWith("D")) fSfRequestModel.setFLAG_REQUEST("N");
            else fSfRequestModel.setFLAG_REQUEST("A");
        }
        else if (flag.contentEquals("wd")) {
            // A withdrawal copies serial and condition from the form, and CLASS, MODEL,
            // PROPERTIES, ASSET_NO and ID_SF from the facility in App.getfSalesFacilityModel().
            fSfRequestModel.setSERIALNUMBER(edSerialNumber.getText().toString());
            fSfRequestModel.setCONDITION(spinnerConditions.getText().toString());
            fSfRequestModel.setCLASS(App.getfSalesFacilityModel().getCLASS());
            fSfRequestModel.setMODEL(App.getfSalesFacilityModel().getMODEL());
            fSfRequestModel.setPROPERTIES(App.getfSalesFacilityModel().getPROPERTIES());
            fSfRequestModel.setASSET_NO(App.getfSalesFacilityModel().getASSET_NO());
            fSfRequestModel.setID_SF(App.getfSalesFacilityModel().getID_SF());

            // The withdrawal type decides the flag: the plain withdrawal label gives "W" with no
            // specification, the withdrawal_requestnew label gives "S" plus the picked type, size
            // and brand, and any other text shows a warning and returns without saving.
            if (wdTypeContent.contentEquals(getTranslation(R.string.withdrawal))) fSfRequestModel.setFLAG_REQUEST("W");
            else if (wdTypeContent.contentEquals(getTranslation(R.string.withdrawal_requestnew))) {
                fSfRequestModel.setTYPE_SF(new FSalesFacilityTypeDAOImpl(getContext()).readId(txtTypeDropdown.getText().toString()));
                fSfRequestModel.setSIZE_SF(new FSalesFacilityCapacityDAOImpl(getContext()).readId(txtSizeDropdown.getText().toString()));
                fSfRequestModel.setMERK_SF(new FSalesFacilityMerkDAOImpl(getContext()).readId(txtBrandDropdown.getText().toString()));

                fSfRequestModel.setFLAG_REQUEST("S");
            }
            else {
                SkyToast.warning(getContext(), getTranslation(R.string.message_inputwithdrawaltype), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The specification check fails if any configured picker still shows the "choose"
        // placeholder, unless the type is plain withdrawal. Java precedence groups each
        // placeholder-and-configured pair before the ORs. For example, a "new" save leaves
        // wdTypeContent as "", so with size configured but not picked it warns and returns without
        // inserting.
        if (((txtTypeDropdown.getText().toString().contentEquals(getTranslation(R.string.choose)) && isUsingType)
                || (txtSizeDropdown.getText().toString().contentEquals(getTranslation(R.string.choose)) && isUsingSize)
                || txtBrandDropdown.getText().toString().contentEquals(getTranslation(R.string.choose)) && isUsingBrand)
                && !wdTypeContent.contentEquals(getTranslation(R.string.withdrawal))) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputallspecneeded), Toast.LENGTH_SHORT).show();
            return;
        }

        // Either outcome closes the screen; only success sets RESULT_OK, so after a failed insert
        // the caller gets the default canceled result.
        if (new FSfRequestDAOImpl(getContext()).insert(fSfRequestModel)) {
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            onClose();
        }
        else {
            SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_LONG).show();
            onClose();
        }
    }

    /**
     * Updates the stored request. RID, EID, BID, SLSNO, CUSTNO and DOCNO are copied from
     * App.getfSfRequestModel() rather than from the form, while REQUESTDATE takes the current
     * transaction date. The image names, reason, owner and completeness flags are filled exactly
     * as in onSaveDataRequest.
     */
    private void onUpdateDataRequest() {
        FSfRequestModel fSfRequestModel = new FSfRequestModel();
        fSfRequestModel.setRID(App.getfSfRequestModel().getRID());
        fSfRequestModel.setEID(App.getfSfRequestModel().getEID());
        fSfRequestModel.setBID(App.getfSfRequestModel().getBID());
        fSfRequestModel.setSLSNO(App.getfSfRequestModel().getSLSNO());
        fSfRequestModel.setCUSTNO(App.getfSfRequestModel().getCUSTNO());
        fSfRequestModel.setDOCNO(App.getfSfRequestModel().getDOCNO());
        fSfRequestModel.setREQUESTDATE(App.getfParamModel().getTRANSDATE());
        fSfRequestModel.setASSET_ID("");
        fSfRequestModel.setNAME_SF("");
        fSfRequestModel.setPHOTO(onLoadFile(photoName, imgPhotoSp, imgCamera, txtTakePhotoSp));
        fSfRequestModel.setPHOTO_PIC(onLoadFile(photoNamePIC, imgPhotoPIC, imgCameraPIC, txtTakePhotoPIC));
        fSfRequestModel.setSIG(onLoadFile(signame, imgSig, imgIconSig, txtTakeSig));
        fSfRequestModel.setSIG_SALES(onLoadFile(sigSlsname, imgSlsSig, imgIconSlsSig, txtTakeSlsSig));
        fSfRequestModel.setREASON(edReason.getText().toString());
        fSfRequestModel.setOWNER(edOwner.getText().toString());
        fSfRequestModel.setFLAG_KIRIM("A");
        fSfRequestModel.setFLAG_APPROVE("O");
        fSfRequestModel.setQUILT(quilt);
        fSfRequestModel.setKEY(key);
        fSfRequestModel.setSHOVEL(shovel);

        //new
        if (App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("N") || App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("A")) {
            // For "N" and "A" records, the new-request handling is kept: ids are re-read from the
            // dropdown text, and the flag is re-derived from the current customer number with the
            // same "D" rule as the insert.
            wdTypeContent = spinnerWithdrawalTypes.getText().toString();
            fSfRequestModel.setTYPE_SF(new FSalesFacilityTypeDAOImpl(getContext()).readId(txtTypeDropdown.getText().toString()));
            fSfRequestModel.setSIZE_SF(new FSalesFacilityCapacityDAOImpl(getContext()).readId(txtSizeDropdown.getText().toString()));
            fSfRequestModel.setMERK_SF(new FSalesFacilityMerkDAOImpl(getContext()).readId(txtBrandDropdown.getText().toString()));
            fSfRequestModel.setOWNER(edOwner.getText().toString());

            if (App.getfCustmstModel().getCUSTNO().startsWith("D")) fSfRequestModel.setFLAG_REQUEST("N");
            else fSfRequestModel.setFLAG_REQUEST("A");
        }
        else {
            // Withdrawal records take serial and condition from the form and CLASS, MODEL,
            // PROPERTIES and ASSET_NO from the stored request, then map the withdrawal-type text
            // to "W" or "S" as onSaveDataRequest does.
            fSfRequestModel.setSERIALNUMBER(edSerialNumber.getText().toString());
            fSfRequestModel.setCONDITION(spinnerConditions.getText().toString());
            fSfRequestModel.setCLASS(App.getfSfRequestModel().getCLASS());
            fSfRequestModel.setMODEL(App.getfSfRequestModel().getMODEL());
            fSfRequestModel.setPROPERTIES(App.getfSfRequestModel().getPROPERTIES());
            fSfRequestModel.setASSET_NO(App.getfSfRequestModel().getASSET_NO());

            if (wdTypeContent.contentEquals(getTranslation(R.string.withdrawal))) fSfRequestModel.setFLAG_REQUEST("W");
            else if (wdTypeContent.contentEquals(getTranslation(R.string.withdrawal_requestnew))) {
                fSfRequestModel.setTYPE_SF(new FSalesFacilityTypeDAOImpl(getContext()).readId(txtTypeDropdown.getText().toString()));
                fSfRequestModel.setSIZE_SF(new FSalesFacilityCapacityDAOImpl(getContext()).readId(txtSizeDropdown.getText().toString()));
                fSfRequestModel.setMERK_SF(new FSalesFacilityMerkDAOImpl(getContext()).readId(txtBrandDropdown.getText().toString()));

                fSfRequestModel.setFLAG_REQUEST("S");
            }
        }

        // Result and closing follow the insert path: RESULT_OK only when the DAO update returns
        // true, and the screen closes in both cases.
        if (new FSfRequestDAOImpl(getContext()).update(fSfRequestModel)) {
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            onClose();
        }
        else {
            SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_LONG).show();
            onClose();
        }
    }

    /**
     * When the name is non-empty and the file exists, shows the image, hides the placeholder icon
     * and the prompt, and returns the name. Otherwise it clears the image, shows the placeholder
     * and returns "". Callers store the return value, so it always reflects what is actually on
     * disk.
     */
    private String onLoadFile(String fileName, ImageView imageView, ImageView imgIcon, SkyTextView txtTake) {
        File file = new File(App.getImageFolder() + fileName);
        if (file.exists() && !fileName.contentEquals("")) {
            imageView.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + fileName));

            imgIcon.setVisibility(View.GONE);
            txtTake.setVisibility(View.GONE);
            return fileName;
        }
        else {
            // Clearing the bitmap and then setting the transparent resource resets the view, so no
            // earlier image stays visible behind the prompt.
            imageView.setImageBitmap(null);
            imageView.setImageResource(R.color.transparent);

            imgIcon.setVisibility(View.VISIBLE);
            txtTake.setVisibility(View.VISIBLE);
            return "";
        }
    }

    @Override
    public void onClose() {
        // finish is followed by overridePendingTransition, which applies the slide animations to
        // this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed: returning true skips the default
        // handling, so back does not close the form. Every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_CAMERA)  {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
