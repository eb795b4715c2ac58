/*
 * Runs the owner, contact and tax part of a customer form and keeps it in step with the shared
 * customer record returned by App.getfCustmstModel(). onCreateView calls onInstance, onComponent,
 * onComponentController and onFillLayout in that order. File names are fixed first, then views are
 * looked up, then form-config rules and listeners are attached, and only after that are stored
 * values loaded into the fields. Text watchers, pickers and photo callbacks write each change
 * straight into the shared record. Each photo slot opens the saved file in a viewer, or else
 * starts the camera, sometimes after a sample-photo dialog, and can fill owner fields from OCR.
 */
package com.solbetra.eskamobile.Fragment.Customer;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerGenderActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerTaxTypeActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerTitleActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.GMCustTitleDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.OCRHelper;
import com.solbetra.eskamobile.Model.GMCustTitleModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.Object.OCRKTPObject;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.io.File;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The record being edited is not held in this class. Every read and write goes through
 * App.getfCustmstModel(). Whatever this fragment sets is seen by any other code that reads that
 * record, and onFillLayout shows whatever the record holds at the moment it runs.
 */
public class CustomerAddOwnerInfoFragment extends BaseFragment {
    private View view;
    /**
     * The host activity is cast once in onInstance. Every label and picked gender text comes from
     * its getTranslation, so this fragment must be hosted by a BaseActivity, or the cast throws
     * ClassCastException.
     */
    private BaseActivity activity;
    private RelativeLayout relativePhotoOwner, relativeSignature, relativePhotoIdCard, relativePhotoPKP, relativePhotoTax, relativePhotoOwnerStat, relativePhotoSignFile;

    private LinearLayoutCompat linearPhotoOwner, linearOwnerIdCard, linearPhotoTax, linearTaxNumber, linearTaxName,
            linearTaxAddress, linearPhotoPKP, linearPKPNo, linearPKPDate, linearOwnerName, linearOwnerLastName, linearCompatTaxType,
            linearCompatGender, linearOwnerTitle, linearTTL, linearReligion, linearKTP, linearSignature, linearHP1, linearHP2,
            linearTlp1, linearTlp2, linearFax, linearEmail, linearPhotoOwnerStat, linearPhotoSignFile;

    private EditText edHP1, edHP2, edTlp1, edTlp2, edFax, edEmail, edOwnername, edOwnerLastname, edTTL, edReligion, edKTP,
            edTaxNumber, edTaxName, edTaxAddress, edPKPNo, edPKPDate;

    private ImageView imgPhotoOwner, imgCameraOwner, imgPhotoIdCard, imgCameraIdCard, imgCameraPKP, imgPhotoPKP,
            imgIconSig, imgSig, imgPhotoTax, imgCameraTax, imgPhotoOwnerStat, imgPhotoSignFile, imgCameraOwnerStat, imgCameraSignFile;

    private CheckBox chkTaxName;

    /**
     * onInstance builds these file names and their full paths under App.getImageFolder(). A name
     * depends only on DISTID, SLSNO, CUSTNO and TRANSDATE plus a per-slot suffix. Taking a slot's
     * picture again therefore writes to the same file, and the onLoadImage* methods treat a slot
     * as filled exactly when that file exists.
     */
    private String photoName, photoNameIdCard, photoNamePKP, photoNameTax, photoOwnerStat, photoSigFile, signame, pathIdCard, path, pathSig, pathPKP, pathTax, pathOwnerStat, pathSigFile;

    private SkyTextView txtTitleOwnerInfo, txtTitlePhotoOwner, txtTakePhotoOwner, txtTitlePhotoOwnerIdCard, txtTakePhotoIdCard, txtTitleOwnerName,
            txtTitleOwnerLastName, txtTitleGenderDropdown, txtGender, txtTitleTTL, txtTitleReligion, txtTitleKTP, txtTitleSignature, txtTakeSig,
            txtTitleHP1, txtTitleHP2, txtTitleTlp1, txtTitleTlp2, txtTitleFax, txtTitleEmail, txtTitleTaxNumber, txtTitleTaxName, txtTaxAddress,
            txtTitleTaxType, txtTaxType, txtTitlePhotoTax, txtTakePhotoTax, txtTitlePKPNo, txtTitlePKPDate, txtTitlePhotoPKP, txtTakePhotoPKP,
            txtTitleOwnerTitle, txtOwnerTitle, txtTitleCustContactInfo, txtCustTaxInfo, txtTitlePhotoOwnerStat, txtTakePhotoOwnerStat,
            txtTitlePhotoSignFile, txtTakePhotoSignFile;

    /**
     * Holds the last honorific returned by CustomerTitleActivity, parsed from JSON. It starts as
     * an empty model, so it is never null, and each pick replaces it.
     */
    private GMCustTitleModel gmCustTitleModel;

    /**
     * These tags are only compared inside photosExampleDialog, to pick the title, the hint entry
     * and the result handling for a slot. Results come back through OnActivityResult callbacks, so
     * these numbers are never passed to startActivityForResult.
     */
    private final int TAKE_PHOTO_OWNER = 1;
    private final int TAKE_PHOTO_IDCARD = 3;
    private final int TAKE_PHOTO_PKP = 5;
    private final int TAKE_PHOTO_TAX = 6;
    private final int TAKE_PHOTO_SIGFILE = 11;
    private final int TAKE_PHOTO_OWNERSTAT = 13;

    private MFormConfigDAOImpl mFormConfigDAOImpl;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come first: the findViewById calls in onComponent look up views of this layout.
        setContentView(inflater, container, R.layout.new_fragment_customeraddownerinfo);


        // Order matters. The paths must exist before any listener can read them.
        // onComponentController attaches the text watchers before onFillLayout calls setText, so
        // each loaded value also passes back through its watcher into the record, and the stored
        // tax number is reformatted on load.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        activity = (BaseActivity) getActivity();

        // Example with DISTID "D01", SLSNO "S7" and CUSTNO "C100": the name is "D01-S7-C100-",
        // then TRANSDATE with every '-' removed, then "_P.jpg". The dashes between parts stay. The
        // six names below follow the same pattern and differ only in suffix: _KTP, _PKP, _SIG,
        // _TAX, _SIGFILE and _OWNERSTAT.
        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_P" + ".jpg";
        photoNameIdCard = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_KTP" + ".jpg";
        photoNamePKP = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_PKP" + ".jpg";
        signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_SIG" + ".jpg";
        photoNameTax = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_TAX" + ".jpg";
        photoSigFile = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_SIGFILE" + ".jpg";
        photoOwnerStat = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "_OWNERSTAT" + ".jpg";

        // Each path is plain string concatenation with no separator added, so the string from
        // App.getImageFolder() alone decides which folder the file lands in.
        path = App.getImageFolder() + photoName;
        pathIdCard = App.getImageFolder() + photoNameIdCard;
        pathSig = App.getImageFolder() + signame;
        pathPKP = App.getImageFolder() + photoNamePKP;
        pathTax = App.getImageFolder() + photoNameTax;
        pathSigFile = App.getImageFolder() + photoSigFile;
        pathOwnerStat = App.getImageFolder() + photoOwnerStat;

        gmCustTitleModel = new GMCustTitleModel();
        mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());

    }

    /**
     * Every cast must match the view type in new_fragment_customeraddownerinfo. A wrong type
     * throws ClassCastException here, before any listener is set.
     */
    @Override
    public void onComponent() {
        //TITLE
        txtTitleOwnerInfo = (SkyTextView) findViewById(R.id.txtTitleOwnerInfo);
        txtTitleCustContactInfo = (SkyTextView) findViewById(R.id.txtTitleCustContactInfo);
        txtCustTaxInfo = (SkyTextView) findViewById(R.id.txtCustTaxInfo);
        //COMPONENT
        chkTaxName = (CheckBox) findViewById(R.id.chkTaxName);
        // edTaxName is filled from edOwnername when chkTaxName is ticked. The listener in
        // onComponentController links the two.
        edTaxName = (EditText) findViewById(R.id.edTaxName);
        edOwnername = (EditText) findViewById(R.id.edOwnername);
        edOwnerLastname = (EditText) findViewById(R.id.edOwnerLastname);
        edKTP = (EditText) findViewById(R.id.edKTP);
        edTTL = (EditText) findViewById(R.id.edTTL);
        edReligion = (EditText) findViewById(R.id.edReligion);
        edHP1 = (EditText) findViewById(R.id.edHP1);
        edHP2 = (EditText) findViewById(R.id.edHP2);
        edTlp1 = (EditText) findViewById(R.id.edTlp1);
        edTlp2 = (EditText) findViewById(R.id.edTlp2);
        edFax = (EditText) findViewById(R.id.edFax);
        edEmail = (EditText) findViewById(R.id.edEmail);
        edTaxNumber = (EditText) findViewById(R.id.edTaxNumber);
        edTaxAddress = (EditText) findViewById(R.id.edTaxAddress);
        edPKPNo = (EditText) findViewById(R.id.edPKPNo);
        edPKPDate = (EditText) findViewById(R.id.edPKPDate);
        imgPhotoOwner = (ImageView) findViewById(R.id.imgPhotoOwner);
        imgCameraOwner = (ImageView) findViewById(R.id.imgCameraOwner);
        imgPhotoIdCard = (ImageView) findViewById(R.id.imgPhotoIdCard);
        imgCameraIdCard = (ImageView) findViewById(R.id.imgCameraIdCard);
        imgCameraPKP = (ImageView) findViewById(R.id.imgCameraPKP);
        imgPhotoPKP = (ImageView) findViewById(R.id.imgPhotoPKP);
        imgSig = (ImageView) findViewById(R.id.imgSig);
        imgIconSig = (ImageView) findViewById(R.id.imgIconSig);
        imgPhotoTax = (ImageView) findViewById(R.id.imgPhotoTax);
        imgCameraTax = (ImageView) findViewById(R.id.imgCameraTax);
        imgPhotoOwnerStat = (ImageView) findViewById(R.id.imgPhotoOwnerStat);
        imgPhotoSignFile = (ImageView) findViewById(R.id.imgPhotoSignFile);
        imgCameraOwnerStat = (ImageView) findViewById(R.id.imgCameraOwnerStat);
        imgCameraSignFile = (ImageView) findViewById(R.id.imgCameraSignFile);
        //LINEAR
        linearPhotoOwner = (LinearLayoutCompat) findViewById(R.id.linearPhotoOwner);
        linearOwnerIdCard = (LinearLayoutCompat) findViewById(R.id.linearOwnerIdCard);
        linearOwnerTitle = (LinearLayoutCompat) findViewById(R.id.linearOwnerTitle);
        linearTTL = (LinearLayoutCompat) findViewById(R.id.linearTTL);
        linearReligion = (LinearLayoutCompat) findViewById(R.id.linearReligion);
        linearKTP = (LinearLayoutCompat) findViewById(R.id.linearKTP);
        linearSignature = (LinearLayoutCompat) findViewById(R.id.linearSignature);
        linearHP1 = (LinearLayoutCompat) findViewById(R.id.linearHP1);
        linearHP2 = (LinearLayoutCompat) findViewById(R.id.linearHP2);
        linearTlp1 = (LinearLayoutCompat) findViewById(R.id.linearTlp1);
        linearTlp2 = (LinearLayoutCompat) findViewById(R.id.linearTlp2);
        linearFax = (LinearLayoutCompat) findViewById(R.id.linearFax);
        linearEmail = (LinearLayoutCompat) findViewById(R.id.linearEmail);
        linearPhotoTax = (LinearLayoutCompat) findViewById(R.id.linearPhotoTax);
        linearTaxNumber = (LinearLayoutCompat) findViewById(R.id.linearTaxNumber);
        linearTaxName = (LinearLayoutCompat) findViewById(R.id.linearTaxName);
        linearTaxAddress = (LinearLayoutCompat) findViewById(R.id.linearTaxAddress);
        linearTaxNumber = (LinearLayoutCompat) findViewById(R.id.linearTaxNumber);
        linearPhotoPKP = (LinearLayoutCompat) findViewById(R.id.linearPhotoPKP);
        linearPKPNo = (LinearLayoutCompat) findViewById(R.id.linearPKPNo);
        linearPKPDate = (LinearLayoutCompat) findViewById(R.id.linearPKPDate);
        // The tax-type and gender rows are tap targets that open picker activities. Their state is
        // shown in txtTaxType and txtGender, not in an editor.
        linearCompatTaxType = (LinearLayoutCompat) findViewById(R.id.linearCompatTaxType);
        linearCompatGender = (LinearLayoutCompat) findViewById(R.id.linearCompatGender);
        linearOwnerName = (LinearLayoutCompat) findViewById(R.id.linearOwnerName);
        linearOwnerLastName = (LinearLayoutCompat) findViewById(R.id.linearOwnerLastName);
        linearPhotoOwnerStat = (LinearLayoutCompat) findViewById(R.id.linearPhotoOwnerStat);
        linearPhotoSignFile = (LinearLayoutCompat) findViewById(R.id.linearPhotoSignFile);
        //FORM CONFIG
        txtTitlePhotoOwner = (SkyTextView) findViewById(R.id.txtTitlePhotoOwner);
        txtTitlePhotoOwnerIdCard = (SkyTextView) findViewById(R.id.txtTitlePhotoOwnerIdCard);
        txtTitleOwnerTitle = (SkyTextView) findViewById(R.id.txtTitleOwnerTitle);
        txtTitleOwnerName = (SkyTextView) findViewById(R.id.txtTitleOwnerName);
        txtTitleOwnerLastName = (SkyTextView) findViewById(R.id.txtTitleOwnerLastName);
        txtTitleGenderDropdown = (SkyTextView) findViewById(R.id.txtTitleGenderDropdown);
        txtTitleTTL = (SkyTextView) findViewById(R.id.txtTitleTTL);
        txtTitleReligion = (SkyTextView) findViewById(R.id.txtTitleReligion);
        txtTitleKTP = (SkyTextView) findViewById(R.id.txtTitleKTP);
        txtTitleSignature = (SkyTextView) findViewById(R.id.txtTitleSignature);
        txtTitleHP1 = (SkyTextView) findViewById(R.id.txtTitleHP1);
        txtTitleHP2 = (SkyTextView) findViewById(R.id.txtTitleHP2);
        txtTitleTlp1 = (SkyTextView) findViewById(R.id.txtTitleTlp1);
        txtTitleTlp2 = (SkyTextView) findViewById(R.id.txtTitleTlp2);
        txtTitleFax = (SkyTextView) findViewById(R.id.txtTitleFax);
        txtTitleEmail = (SkyTextView) findViewById(R.id.txtTitleEmail);
        txtTitlePhotoTax = (SkyTextView) findViewById(R.id.txtTitlePhotoTax);
        txtTitleTaxNumber = (SkyTextView) findViewById(R.id.txtTitleTaxNumber);
        txtTitleTaxName = (SkyTextView) findViewById(R.id.txtTitleTaxName);
        txtTaxAddress = (SkyTextView) findViewById(R.id.txtTaxAddress);
        txtTitleTaxType = (SkyTextView) findViewById(R.id.txtTitleTaxType);
        txtTitlePhotoPKP = (SkyTextView) findViewById(R.id.txtTitlePhotoPKP);
        txtTitlePKPNo = (SkyTextView) findViewById(R.id.txtTitlePKPNo);
        txtTitlePKPDate = (SkyTextView) findViewById(R.id.txtTitlePKPDate);
        txtTitlePhotoOwnerStat = (SkyTextView) findViewById(R.id.txtTitlePhotoOwnerStat);
        txtTitlePhotoSignFile = (SkyTextView) findViewById(R.id.txtTitlePhotoSignFile);
        //NILAI
        txtTaxType = (SkyTextView) findViewById(R.id.txtTaxType);
        // These value labels start with the translated "set" text from onComponentController. A
        // pick, OCR or a stored value in onFillLayout replaces it. The txtTake* labels are hints
        // that the onLoadImage* methods hide once a slot's file exists.
        txtOwnerTitle = (SkyTextView) findViewById(R.id.txtOwnerTitle);
        txtTakePhotoOwner = (SkyTextView) findViewById(R.id.txtTakePhotoOwner);
        txtGender = (SkyTextView) findViewById(R.id.txtGender);
        txtTakePhotoIdCard = (SkyTextView) findViewById(R.id.txtTakePhotoIdCard);
        txtTakePhotoPKP = (SkyTextView) findViewById(R.id.txtTakePhotoPKP);
        txtTakeSig = (SkyTextView) findViewById(R.id.txtTakeSig);
        txtTakePhotoTax = (SkyTextView) findViewById(R.id.txtTakePhotoTax);
        txtTakePhotoOwnerStat = (SkyTextView) findViewById(R.id.txtTakePhotoOwnerStat);
        txtTakePhotoSignFile = (SkyTextView) findViewById(R.id.txtTakePhotoSignFile);
        //RELATIVE
        relativePhotoOwner = (RelativeLayout) findViewById(R.id.relativePhotoOwner);
        // Each RelativeLayout is the tap area of one photo slot. A slot only gets a click listener
        // when it may be changed, so a locked slot ignores taps.
        relativePhotoIdCard = (RelativeLayout) findViewById(R.id.relativePhotoIdCard);
        relativeSignature = (RelativeLayout) findViewById(R.id.relativeSignature);
        relativePhotoTax = (RelativeLayout) findViewById(R.id.relativePhotoTax);
        relativePhotoPKP = (RelativeLayout) findViewById(R.id.relativePhotoPKP);
        relativePhotoOwnerStat = (RelativeLayout) findViewById(R.id.relativePhotoOwnerStat);
        relativePhotoSignFile = (RelativeLayout) findViewById(R.id.relativePhotoSignFile);
    }

    /**
     * Sets translated labels and applies the all-caps setting. It then applies the form-config
     * rules for each row, which decide visibility, the mandatory colour and edit locking. Last, it
     * wires click listeners, pickers and text watchers that write into the customer record.
     */
    @Override
    public void onComponentController() {

        // Labels are set before the form-config pass because the last-name block further down
        // replaces txtTitleOwnerName's text. If that pass ran first, the replacement would be
        // lost.
        txtTitleOwnerInfo.setText(activity.getTranslation(R.string.customer_owner_information));
        txtTitlePhotoOwner.setText(activity.getTranslation(R.string.customer_owner_photo));
        txtTakePhotoOwner.setText(activity.getTranslation(R.string.customer_take_photo_owner));
        txtTitlePhotoOwnerIdCard.setText(activity.getTranslation(R.string.id_card));
        txtTakePhotoIdCard.setText(activity.getTranslation(R.string.customer_take_photo_id_card));
        txtTitlePhotoOwnerStat.setText(activity.getTranslation(R.string.customer_owner_stat));
        txtTakePhotoOwnerStat.setText(activity.getTranslation(R.string.customer_take_photo_owner_stat));
        txtTitleOwnerTitle.setText(activity.getTranslation(R.string.honorific));
        txtOwnerTitle.setText(activity.getTranslation(R.string.set));
        txtTitleOwnerName.setText(activity.getTranslation(R.string.name));
        txtTitleOwnerLastName.setText(activity.getTranslation(R.string.last_name));
        txtTitleGenderDropdown.setText(activity.getTranslation(R.string.sex));
        txtGender.setText(activity.getTranslation(R.string.set));
        txtTitleTTL.setText(activity.getTranslation(R.string.date_of_birth));
        txtTitleReligion.setText(activity.getTranslation(R.string.religion));
        txtTitleKTP.setText(activity.getTranslation(R.string.ktp));
        txtTitleSignature.setText(activity.getTranslation(R.string.signature));
        txtTakeSig.setText(activity.getTranslation(R.string.customer_take_signature));
        txtTitlePhotoSignFile.setText(activity.getTranslation(R.string.customer_owner_sign_file));
        txtTakePhotoSignFile.setText(activity.getTranslation(R.string.customer_take_photo_owner_sign_file));

        txtTitleCustContactInfo.setText(activity.getTranslation(R.string.customer_contact_information));
        txtTitleHP1.setText(activity.getTranslation(R.string.customer_mobile1));
        txtTitleHP2.setText(activity.getTranslation(R.string.customer_mobile2));
        txtTitleTlp1.setText(activity.getTranslation(R.string.customer_phone1));
        txtTitleTlp2.setText(activity.getTranslation(R.string.customer_phone2));
        txtTitleFax.setText(activity.getTranslation(R.string.fax_number));
        txtTitleEmail.setText(activity.getTranslation(R.string.email));

        txtCustTaxInfo.setText(activity.getTranslation(R.string.customer_tax_information));
        txtTitlePhotoTax.setText(activity.getTranslation(R.string.tax));
        txtTakePhotoTax.setText(activity.getTranslation(R.string.customer_take_photo_tax));
        txtTitleTaxNumber.setText(activity.getTranslation(R.string.tax_number));
        txtTitleTaxName.setText(activity.getTranslation(R.string.tax_owner_name));
        chkTaxName.setText(activity.getTranslation(R.string.customer_use_owner_name));
        txtTaxAddress.setText(activity.getTranslation(R.string.tax_address));
        txtTitleTaxType.setText(activity.getTranslation(R.string.tax_type));
        txtTaxType.setText(activity.getTranslation(R.string.set));
        txtTitlePhotoPKP.setText(activity.getTranslation(R.string.pkp));
        txtTakePhotoPKP.setText(activity.getTranslation(R.string.takephoto_pkp));
        txtTitlePKPNo.setText(activity.getTranslation(R.string.pkp_number));
        txtTitlePKPDate.setText(activity.getTranslation(R.string.pkp_date));

        // Runs before onFillLayout. Android applies a TextView's input filters to text set in code
        // as well, so stored values loaded later are shown in capitals, and the watchers write
        // those capitalised values back into the record.
        if (new MobileConfigDAOImpl(getContext()).isNooInputAllCaps()) {
            setInputAllCaps();
        }

        // Each row follows the same rule. isVisible shows or hides the row. The title turns
        // crimson when the field is mandatory and the user can change it, which means a new
        // customer or a field marked editable. Example: while editing, a visible and mandatory
        // NOO_OWNERPHOTO that is not editable shows the row with a normal title, and the click
        // listener below is never attached.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHOTO)) {
            linearPhotoOwner.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHOTO)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHOTO)){
                txtTitlePhotoOwner.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
        } else {
            linearPhotoOwner.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP)) {
            linearOwnerIdCard.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFOTOKTP)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERFOTOKTP)){
                txtTitlePhotoOwnerIdCard.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
        } else {
            linearOwnerIdCard.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)) {
            linearPhotoOwnerStat.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)){
                txtTitlePhotoOwnerStat.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
        } else {
            linearPhotoOwnerStat.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)) {
            linearPhotoSignFile.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)){
                txtTitlePhotoSignFile.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
        } else {
            linearPhotoSignFile.setVisibility(View.GONE);
        }

        // Honorific, gender and tax type are picked by tapping a row, so they are locked by
        // disabling the row and greying it. A disabled view does not deliver clicks, so the picker
        // listener attached later never fires.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERTITLENAME)) {
            linearOwnerTitle.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERTITLENAME)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERTITLENAME)){
                txtTitleOwnerTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERTITLENAME)){
                linearOwnerTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                linearOwnerTitle.setEnabled(false);
            }
        } else {
            linearOwnerTitle.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERNAME)) {
            linearOwnerName.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERNAME)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERNAME)){
                txtTitleOwnerName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            // Text fields are locked by disabling the EditText and swapping in the disabled box
            // drawable. onFillLayout still fills them, and their watchers still run when the code
            // sets text.
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERNAME)){
                edOwnername.setEnabled(false);
                edOwnername.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearOwnerName.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERLASTNAME)) {
            linearOwnerLastName.setVisibility(View.VISIBLE);
            // When a last name is shown, the owner name label becomes "first name". This replaces
            // the text set earlier in this method.
            txtTitleOwnerName.setText(activity.getTranslation(R.string.first_name));
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERLASTNAME)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERLASTNAME)){
                txtTitleOwnerLastName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERLASTNAME)){
                edOwnerLastname.setEnabled(false);
                edOwnerLastname.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearOwnerLastName.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERGENDER)) {
            linearCompatGender.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERGENDER)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERGENDER)){
                txtTitleGenderDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERGENDER)){
                linearCompatGender.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                linearCompatGender.setEnabled(false);
            }
        } else {
            linearCompatGender.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERBIRTH)) {
            linearTTL.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERBIRTH)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERBIRTH)){
                txtTitleTTL.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERBIRTH)){
                edTTL.setEnabled(false);
                edTTL.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTTL.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERRELIGION)) {
            linearReligion.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERRELIGION)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERRELIGION)){
                txtTitleReligion.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERRELIGION)){
                edReligion.setEnabled(false);
                edReligion.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearReligion.setVisibility(View.GONE);
        }

        // KTP uses its own visibility rule. A new customer sees the row when it is visible. While
        // editing, the row shows only when the field is editable, whatever isVisible says.
        // Example: editing with NOO_OWNERKTP visible but not editable hides the row.
        if ((!App.isNowEditCustomer() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERKTP)) || (App.isNowEditCustomer() && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERKTP))) {
            linearKTP.setVisibility(View.VISIBLE);
            // Because of the outer condition, this test holds whenever the row is shown and the
            // field is mandatory.
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERKTP)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERKTP)){
                txtTitleKTP.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERKTP)){
                edKTP.setEnabled(false);
                edKTP.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearKTP.setVisibility(View.GONE);
        }

        // The signature row has no lock branch. Whether it can be changed depends only on whether
        // the click listener at the relativeSignature block is attached.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSIG)) {
            linearSignature.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSIG)) &&  MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERSIG)){
                txtTitleSignature.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

        } else {
            linearSignature.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP1)) {
            linearHP1.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP1)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERHP1)){
                txtTitleHP1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP1)){
                edHP1.setEnabled(false);
                edHP1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearHP1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP2)) {
            linearHP2.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP2))&& MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERHP2)){
                txtTitleHP2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP2)){
                edHP2.setEnabled(false);
                edHP2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearHP2.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE1)) {
            linearTlp1.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE1)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHONE1)){
                txtTitleTlp1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE1)){
                edTlp1.setEnabled(false);
                edTlp1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTlp1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE2)) {
            linearTlp2.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE2)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHONE2)) {
                txtTitleTlp2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE2)){
                edTlp2.setEnabled(false);
                edTlp2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTlp2.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFAX)) {
            linearFax.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFAX)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERFAX)){
                txtTitleFax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFAX)){
                edFax.setEnabled(false);
                edFax.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearFax.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNEREMAIL)) {
            linearEmail.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNEREMAIL)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNEREMAIL)){
                txtTitleEmail.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNEREMAIL)){
                edEmail.setEnabled(false);
                edEmail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearEmail.setVisibility(View.GONE);
        }

        // Photo rows such as tax and PKP are not greyed. They are locked only by leaving out their
        // click listener further down.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXPHOTO)) {
            linearPhotoTax.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXPHOTO)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXPHOTO)){
                txtTitlePhotoTax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
        } else {
            linearPhotoTax.setVisibility(View.GONE);
        }

        // The lock disables edTaxNumber, but the formatting watcher attached later stays in place
        // and still reformats text that onFillLayout sets.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXCODE)) {
            linearTaxNumber.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXCODE)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXCODE)){
                txtTitleTaxNumber.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXCODE)){
                edTaxNumber.setEnabled(false);
                edTaxNumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTaxNumber.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXNAME)) {
            linearTaxName.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXNAME)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXNAME)){
                txtTitleTaxName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXNAME)){
                edTaxName.setEnabled(false);
                edTaxName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTaxName.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXADDRESS)) {
            linearTaxAddress.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXADDRESS)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXADDRESS)){
                txtTaxAddress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXADDRESS)){
                edTaxAddress.setEnabled(false);
                edTaxAddress.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTaxAddress.setVisibility(View.GONE);
        }

        // A locked tax type keeps its stored value. FLAG_PKP and TAX_TYPE then only change through
        // the picker, which the disabled row blocks.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXTYPE)) {
            linearCompatTaxType.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXTYPE)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXTYPE)){
                txtTitleTaxType.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXTYPE)){
                linearCompatTaxType.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                linearCompatTaxType.setEnabled(false);
            }
        } else {
            linearCompatTaxType.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPFOTO)) {
            linearPhotoPKP.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPFOTO)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPFOTO)){
                txtTitlePhotoPKP.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
        } else {
            linearPhotoPKP.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPNO)) {
            linearPKPNo.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPNO)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPNO)){
                txtTitlePKPNo.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPNO)){
                edPKPNo.setEnabled(false);
                edPKPNo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearPKPNo.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPTGL)) {
            linearPKPDate.setVisibility(View.VISIBLE);
            if((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPTGL)) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPTGL)){
                txtTitlePKPDate.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPTGL)){
                edPKPDate.setEnabled(false);
                edPKPDate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearPKPDate.setVisibility(View.GONE);
        }

        // Photo slot flow: an existing file opens PhotoViewerActivity with deletion allowed. A
        // missing file goes either to the sample dialog, when the slot's form config has a hint
        // image, or straight to the camera. The listener is attached only for a new customer or an
        // editable slot.
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHOTO)) {
            relativePhotoOwner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The path is read at click time from the field set in onInstance, so it
                    // always points at this slot's fixed file.
                    File fSource = new File(path);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path",App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete",true);

                        // On OK the viewer may have deleted the file, so onLoadImage checks the
                        // disk again. It clears the preview, and for a new customer FOTO_P too, or
                        // it shows the file. Cancel changes nothing.
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        // Looks up the slot's config by the enum constant's string. The map must
                        // hold an entry with a non-null HINT_VALUE for this key. A non-empty hint
                        // means the camera is started from photosExampleDialog after the sample is
                        // shown.
                        MFormConfigModel hashMap = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OWNERPHOTO));
                        if(!hashMap.getHINT_VALUE().contentEquals("")){
                            photosExampleDialog(TAKE_PHOTO_OWNER, fSource);
                        }else{
                            // The camera gets fSource, the slot's fixed file. The OK branch reads
                            // the picture back from that same path, so both must refer to one
                            // file.
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", fSource);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {

                                    // Owner-photo OCR runs only when OCR is enabled and the ID
                                    // card slot is hidden. When that slot is visible, the ID card
                                    // photo is scanned instead. Every path, including OCR failure
                                    // and exceptions, ends in onCompressingPhotoOwner, so FOTO_P
                                    // is recorded whether or not OCR worked.
                                    if (App.isUsingPhotoOwnerOCR()) {
                                        if (!MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP)) {
                                            try {
                                                // The bitmap comes from the saved file through
                                                // ImageHelper.onRotate and is read with the KTP
                                                // image type. The result arrives later through the
                                                // listener.
                                                Bitmap bitmap = ImageHelper.onRotate(path);
                                                OCRHelper.onReadImageToText(getContext(), bitmap, OCRHelper.OCRImageType.KTP, new OCRHelper.OnOCRReaderListener<OCRKTPObject>() {
                                                    @Override
                                                    public void onSuccess(OCRKTPObject object) {
                                                        // Setting these fields fires their watchers, so the
                                                        // record's KTP, CCONTACT and AGAMA take the OCR
                                                        // values at once. A locked field still receives
                                                        // them, because the text is set in code.
                                                        edKTP.setText(object.getNik());
                                                        edOwnername.setText(object.getName());
                                                        edTTL.setText(object.getBirthdate());
                                                        edReligion.setText(object.getReligion());

                                                        // Gender code 1 maps to "M" and 2 to "W". Any other
                                                        // code leaves both the label and JENIS_KELAMIN as
                                                        // they were.
                                                        if (object.getGender() == 1) {
                                                            txtGender.setText(activity.getTranslation(R.string.male));
                                                            App.getfCustmstModel().setJENIS_KELAMIN("M");
                                                        } else if (object.getGender() == 2) {
                                                            txtGender.setText(activity.getTranslation(R.string.female));
                                                            App.getfCustmstModel().setJENIS_KELAMIN("W");
                                                        }
                                                        onCompressingPhotoOwner();
                                                    }

                                                    @Override
                                                    public void onFailure(String message) {
                                                        onCompressingPhotoOwner();
                                                    }
                                                });

                                            } catch (Exception e) {
                                                LogHelper.i("ErrorCompress " + "TAKE_PHOTO_OWNER", e.toString());
                                                onCompressingPhotoOwner();
                                            }
                                        } else {
                                            onCompressingPhotoOwner();
                                        }
                                    } else {
                                        onCompressingPhotoOwner();
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        // Same flow as the owner photo, for the ID card file. On viewer OK, onLoadImageIdCard
        // re-checks the file, and every camera OK path ends in onCompressingPhotoIdCard.
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFOTOKTP)) {
            relativePhotoIdCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File fSource = new File(pathIdCard);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path",App.getImageFolder());
                        intent.putExtra("fileName", photoNameIdCard);
                        intent.putExtra("canDelete",true);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageIdCard();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        MFormConfigModel hashMap = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP));
                        if(!hashMap.getHINT_VALUE().contentEquals("")){
                            photosExampleDialog(TAKE_PHOTO_IDCARD, fSource);
                        }else{
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", fSource);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // Unlike the owner photo, the ID card is scanned whenever OCR
                                    // is enabled. Its results overwrite any values typed earlier.
                                    if (App.isUsingPhotoOwnerOCR()) {
                                        try {
                                            Bitmap bitmap = ImageHelper.onRotate(pathIdCard);
                                            OCRHelper.onReadImageToText(getContext(), bitmap, OCRHelper.OCRImageType.KTP, new OCRHelper.OnOCRReaderListener<OCRKTPObject>() {
                                                @Override
                                                public void onSuccess(OCRKTPObject object) {
                                                    edKTP.setText(object.getNik());
                                                    edOwnername.setText(object.getName());
                                                    edTTL.setText(object.getBirthdate());
                                                    edReligion.setText(object.getReligion());

                                                    if (object.getGender() == 1) {
                                                        txtGender.setText(activity.getTranslation(R.string.male));
                                                        App.getfCustmstModel().setJENIS_KELAMIN("M");
                                                    } else if (object.getGender() == 2) {
                                                        txtGender.setText(activity.getTranslation(R.string.female));
                                                        App.getfCustmstModel().setJENIS_KELAMIN("W");
                                                    }
                                                    onCompressingPhotoIdCard();
                                                }

                                                @Override
                                                public void onFailure(String message) {
                                                    onCompressingPhotoIdCard();
                                                }
                                            });

                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress " + "TAKE_PHOTO_IDCARD", e.toString());
                                            onCompressingPhotoIdCard();
                                        }
                                    } else {
                                        onCompressingPhotoIdCard();
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        // The PKP slot has no OCR. On camera OK it records FOTO_PKP and shows the file. On viewer
        // OK, onLoadImagePKP re-syncs FOTO_PKP with the disk.
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPFOTO)) {
            relativePhotoPKP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File fSource = new File(pathPKP);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path",App.getImageFolder());
                        intent.putExtra("fileName", photoNamePKP);
                        intent.putExtra("canDelete",true);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImagePKP();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        MFormConfigModel hashMap = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_PKPFOTO));
                        if(!hashMap.getHINT_VALUE().contentEquals("")){
                            photosExampleDialog(TAKE_PHOTO_PKP, fSource);
                        }else{
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", fSource);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    try {
                                        // The name is stored before decoding.
                                        // BitmapFactory.decodeFile returns null for a file it
                                        // cannot decode, which leaves the preview empty while
                                        // FOTO_PKP stays set.
                                        App.getfCustmstModel().setFOTO_PKP(photoNamePKP);
                                        imgPhotoPKP.setImageBitmap(BitmapFactory.decodeFile(pathPKP));
                                        imgCameraPKP.setVisibility(View.GONE);
                                        txtTakePhotoPKP.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress " + "TAKE_PHOTO_PKP", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSIG)) {
            relativeSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The signature is drawn in SignatureActivity, which gets the file name to
                    // write, rather than taken with the camera. OWNER_SIG is set when that
                    // activity returns OK. An existing signature opens in the viewer instead, and
                    // onLoadImageSig reloads the preview and OWNER_SIG on OK.
                    File fSource = new File(App.getImageFolder() + signame);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path",App.getImageFolder());
                        intent.putExtra("fileName", signame);
                        intent.putExtra("canDelete",true);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageSig();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {

                        // SignatureActivity receives only the file name. The preview is read back
                        // from App.getImageFolder() plus signame, so the activity must write the
                        // file into that same folder for the preview to appear.
                        Intent intent = new Intent(getContext(), SignatureActivity.class);
                        intent.putExtra("signame", signame);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    App.getfCustmstModel().setOWNER_SIG(signame);
                                    imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
                                    imgIconSig.setVisibility(View.GONE);
                                    txtTakeSig.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    LogHelper.i("ErrorCompress " + "TAKE_SIG_OWNER", e.toString());
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });
        }

        // The tax photo follows the PKP pattern. Camera OK sets TAX_PHOTO and shows the file, and
        // viewer OK hands over to onLoadImageTax.
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXPHOTO)) {
            relativePhotoTax.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File fSource = new File(pathTax);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path",App.getImageFolder());
                        intent.putExtra("fileName", photoNameTax);
                        intent.putExtra("canDelete",true);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageTax();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        MFormConfigModel hashMap = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAXPHOTO));
                        if (!hashMap.getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_TAX, fSource);
                        } else {
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", fSource);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    try {
                                        App.getfCustmstModel().setTAX_PHOTO(photoNameTax);
                                        imgPhotoTax.setImageBitmap(BitmapFactory.decodeFile(pathTax));
                                        imgCameraTax.setVisibility(View.GONE);
                                        txtTakePhotoTax.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress " + "TAKE_PHOTO_TAX", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        // The owner statement slot follows the same pattern. Camera OK sets
        // FOTO_OWNERSTATEMENTPHOTO. onLoadImageOwnerStat, run after the viewer, clears that name
        // when the file is gone but does not set it when the file exists.
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)) {
            relativePhotoOwnerStat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File fSource = new File(pathOwnerStat);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoOwnerStat);
                        intent.putExtra("canDelete", true);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageOwnerStat();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        MFormConfigModel hashMap = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO));
                        if (!hashMap.getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_OWNERSTAT, fSource);
                        } else {
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", fSource);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    try {
                                        App.getfCustmstModel().setFOTO_OWNERSTATEMENTPHOTO(photoOwnerStat);
                                        imgPhotoOwnerStat.setImageBitmap(BitmapFactory.decodeFile(pathOwnerStat));
                                        imgCameraOwnerStat.setVisibility(View.GONE);
                                        txtTakePhotoOwnerStat.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress " + "TAKE_PHOTO_OWNERSTAT", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        // The signature-file photo follows the same pattern. On viewer OK, onLoadImageSigFile sets
        // or clears FOTO_PHOTO_OWNER_SIGNATURE_FILE to match the disk.
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)) {
            relativePhotoSignFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File fSource = new File(pathSigFile);
                    if (fSource.exists()) {

                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path",App.getImageFolder());
                        intent.putExtra("fileName", photoSigFile);
                        intent.putExtra("canDelete",true);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageSigFile();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        MFormConfigModel hashMap = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE));
                        if(!hashMap.getHINT_VALUE().contentEquals("")){
                            photosExampleDialog(TAKE_PHOTO_SIGFILE, fSource);
                        }else{
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", fSource);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    try {
                                        App.getfCustmstModel().setFOTO_PHOTO_OWNER_SIGNATURE_FILE(photoSigFile);
                                        imgPhotoSignFile.setImageBitmap(BitmapFactory.decodeFile(pathSigFile));
                                        imgCameraSignFile.setVisibility(View.GONE);
                                        txtTakePhotoSignFile.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress " + "TAKE_PHOTO_SIGFILE", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        // The gender row always gets this listener. Locking relies on setEnabled(false) from the
        // form-config pass blocking the click.
        linearCompatGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CustomerGenderActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The result text is shown as returned. It counts as male if it equals
                        // "Male", "Laki-Laki" or the translated male label. Any other string, an
                        // empty one included, is stored as "W".
                        txtGender.setText(data.getStringExtra("result"));
                        if (data.getStringExtra("result").contentEquals("Male") || data.getStringExtra("result").contentEquals("Laki-Laki") || data.getStringExtra("result").contentEquals(activity.getTranslation(R.string.male))) {
                            App.getfCustmstModel().setJENIS_KELAMIN("M");
                        } else {
                            App.getfCustmstModel().setJENIS_KELAMIN("W");
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearOwnerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CustomerTitleActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The picker returns the chosen title as JSON. The code goes into
                        // OWNER_TITLE and the description is shown. onFillLayout reverses this by
                        // reading the description back through GMCustTitleDAOImpl.
                        gmCustTitleModel = new Gson().fromJson(data.getStringExtra("result"), GMCustTitleModel.class);
                        txtOwnerTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
                        App.getfCustmstModel().setOWNER_TITLE(gmCustTitleModel.getCT_CUST_TITLE_CODE());
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCompatTaxType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CustomerTaxTypeActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Only the exact text "PKP" sets FLAG_PKP to "Y"; any other result sets
                        // "N". TAX_TYPE keeps the displayed text itself, which onFillLayout shows
                        // again when the tax-type row is visible.
                        txtTaxType.setText(data.getStringExtra("result"));
                        if (data.getStringExtra("result").contentEquals("PKP")) {
                            App.getfCustmstModel().setFLAG_PKP("Y");
                        } else {
                            App.getfCustmstModel().setFLAG_PKP("N");
                        }
                        App.getfCustmstModel().setTAX_TYPE(data.getStringExtra("result"));
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // Ticking copies the owner name once. Later edits to the owner name are not carried over.
        // The setText also fires edTaxName's watcher, so TAX_NAME gets the same text twice.
        // Unticking sets the text to "", which clears TAX_NAME through that watcher.
        // onFillLayout's setChecked(true) runs this too.
        chkTaxName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edTaxName.setText(edOwnername.getText().toString());
                    App.getfCustmstModel().setTAX_NAME(edOwnername.getText().toString());
                } else {
                    edTaxName.setText("");
                }
            }
        });

        edTTL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The picked date string is shown and stored in TTL exactly as the helper formats
                // it. Nothing is parsed or checked here.
                DateTimeHelper.dialogDatePickerLight(getBaseActivity().getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        edTTL.setText(date);
                        App.getfCustmstModel().setTTL(date);
                    }
                }, false);
            }
        });

        edPKPDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same picker for the PKP date. PKP_DATE takes the helper's string unchanged.
                DateTimeHelper.dialogDatePickerLight(getBaseActivity().getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        edPKPDate.setText(date);
                        App.getfCustmstModel().setPKP_DATE(date);
                    }
                }, false);
            }
        });

        // Each simple watcher copies the whole current text into its record field on every change,
        // whether typed, set by OCR or set by onFillLayout. The record always holds the full
        // value, never a partial edit. The owner name is kept in CCONTACT.
        edOwnername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCCONTACT(edOwnername.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edOwnerLastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setOWNER_LASTNAME(edOwnerLastname.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edReligion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setAGAMA(edReligion.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // After every change KTP holds exactly the field text, with capitals when the all-caps
        // filter is on.
        edKTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setKTP(edKTP.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edHP1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setHP1(edHP1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edHP2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setHP2(edHP2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edHP2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setHP2(edHP2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edTlp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setTELP1(edTlp1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edTlp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setTELP2(edTlp2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edFax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setFAX(edFax.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setEMAIL(edEmail.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Formats the tax number as the user types. current is shared across calls and holds the
        // last text this watcher accepted. It starts as "", so the first text set by onFillLayout
        // counts as an insertion and is formatted.
        edTaxNumber.addTextChangedListener(new TextWatcher() {

            String current = "";

            public void afterTextChanged(Editable s) {
            }

            boolean isFormat = false;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text equal to current needs no formatting, so only current is refreshed.
                if (!s.toString().contentEquals(current)) {
                    // A shorter text means a deletion. It is accepted exactly as typed, with no
                    // reformatting, and stored in TAX_CODE as shown. Reformatting here would put
                    // back a dot or dash the user has just deleted.
                    if (s.toString().length() < current.length()) {
                        current = s.toString();
                        App.getfCustmstModel().setTAX_CODE(current);
                        return;
                    }
                    // The listener is removed so that the setText below does not call
                    // onTextChanged again and recurse. It is added back once the new text is in
                    // place.
                    edTaxNumber.removeTextChangedListener(this);

                    // Only dots and dashes are stripped. Any other character, letters included, is
                    // kept and takes up a position in the layout below.
                    String newRaw = s.toString();
                    newRaw = newRaw.replace(".", "");
                    newRaw = newRaw.replace("-", "");
                    newRaw = newRaw + "";
                    String newString = "";

                    // Tax number layout: dots after digits 2, 5, 8 and 12, dash after digit 9
                    int i = 0;
                    while (i < newRaw.length()) {
                        if (i == 1 || i == 4 || i == 7 || i == 11) {
                            newString = newString + newRaw.substring(i, i + 1) + ".";
                        } else if (i == 8) {
                            newString = newString + newRaw.substring(i, i + 1) + "-";
                        } else {
                            newString = newString + newRaw.substring(i, i + 1);
                        }
                        i++;
                    }

                    current = newString;
                    edTaxNumber.setText(newString);
                    // setText resets the cursor, so it is moved to the end. Typing therefore
                    // always continues after the last character, even if the user was editing in
                    // the middle.
                    edTaxNumber.setSelection(edTaxNumber.getText().length());

                    // TAX_CODE stores the formatted text, separators included.
                    App.getfCustmstModel().setTAX_CODE(edTaxNumber.getText().toString());

                    edTaxNumber.addTextChangedListener(this);
                } else {
                    current = s.toString();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        edTaxName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setTAX_NAME(edTaxName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edTaxAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setTAX_ADDRESS1(edTaxAddress.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edPKPNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setPKP_NO(edPKPNo.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * setFilters replaces each field's whole filter array, so any filter set on these fields
     * earlier is dropped and only AllCaps remains.
     */
    private void setInputAllCaps() {
        edTaxName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edOwnername.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edOwnerLastname.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edKTP.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edTTL.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edReligion.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edHP1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edHP2.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edTlp1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edTlp2.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edFax.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edEmail.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edTaxNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edTaxAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edPKPNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edPKPDate.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    /**
     * Images are synced first, which sets or clears the slots' file-name fields from what is on
     * disk. Text comes next. Each setText here passes through the watchers attached in
     * onComponentController.
     */
    @Override
    public void onFillLayout() {
        onLoadImage();
        onLoadImageIdCard();
        onLoadImagePKP();
        onLoadImageSig();
        onLoadImageTax();
        onLoadImageSigFile();
        onLoadImageOwnerStat();

        // An empty OWNER_TITLE leaves the "set" label. Otherwise the description is read by code,
        // which requires GMCustTitleDAOImpl to return a model for that code.
        if (!App.getfCustmstModel().getOWNER_TITLE().contentEquals("")) {
            GMCustTitleModel gmCustTitleModel = new GMCustTitleDAOImpl(getContext()).read(App.getfCustmstModel().getOWNER_TITLE());
            txtOwnerTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
        }

        edOwnername.setText(App.getfCustmstModel().getCCONTACT());
        edOwnerLastname.setText(App.getfCustmstModel().getOWNER_LASTNAME());

        // "M" shows male_caps. Any other non-empty value shows female_caps. An empty value keeps
        // the "set" label.
        if (!App.getfCustmstModel().getJENIS_KELAMIN().contentEquals("")) {
            if (App.getfCustmstModel().getJENIS_KELAMIN().contentEquals("M")) {
                txtGender.setText(activity.getTranslation(R.string.male_caps));
            } else {
                txtGender.setText(activity.getTranslation(R.string.female_caps));
            }
        }

        edTTL.setText(App.getfCustmstModel().getTTL());
        edReligion.setText(App.getfCustmstModel().getAGAMA());
        edKTP.setText(App.getfCustmstModel().getKTP());
        edHP1.setText(App.getfCustmstModel().getHP1());
        edHP2.setText(App.getfCustmstModel().getHP2());
        edTlp1.setText(App.getfCustmstModel().getTELP1());
        edTlp2.setText(App.getfCustmstModel().getTELP2());
        edFax.setText(App.getfCustmstModel().getFAX());
        edEmail.setText(App.getfCustmstModel().getEMAIL());
        edTaxNumber.setText(App.getfCustmstModel().getTAX_CODE());
        edTaxName.setText(App.getfCustmstModel().getTAX_NAME());
        edTaxAddress.setText(App.getfCustmstModel().getTAX_ADDRESS1());
        edPKPNo.setText(App.getfCustmstModel().getPKP_NO());
        edPKPDate.setText(App.getfCustmstModel().getPKP_DATE());

        // The box is ticked only when the owner name is non-empty and TAX_NAME equals it exactly.
        // Ticking fires the checkbox listener, which writes the same name into TAX_NAME again.
        if (!App.getfCustmstModel().getCCONTACT().contentEquals("")) {
            if (App.getfCustmstModel().getTAX_NAME().contentEquals(App.getfCustmstModel().getCCONTACT())) {
                chkTaxName.setChecked(true);
            }
        }

        // A stored tax type is shown only while its row is visible. A hidden row keeps the "set"
        // label, but TAX_TYPE stays in the record.
        if(!App.getfCustmstModel().getTAX_TYPE().contentEquals("")) {
            if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXTYPE)) {
                txtTaxType.setText(App.getfCustmstModel().getTAX_TYPE());
            }
        }

    }

    @Override
    public void onClose() {

    }

    /**
     * Matches the signature preview and OWNER_SIG to the file on disk. It runs on load and after
     * the viewer returns.
     */
    private void onLoadImageSig() {
        File fSource = new File(App.getImageFolder() + signame);
        if (!fSource.exists()) {
            // In edit mode a missing local file leaves OWNER_SIG as it was. Only a new customer
            // has it cleared.
            if (!App.isNowEditCustomer()) {
                App.getfCustmstModel().setOWNER_SIG("");
            }
            imgSig.setImageResource(android.R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            App.getfCustmstModel().setOWNER_SIG(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * When the file exists, FOTO_P is left as it is. It is set only by onCompressingPhotoOwner
     * after a camera result. A missing file clears it for a new customer only.
     */
    private void onLoadImage() {
        File fSource = new File(path);
        if (!fSource.exists()) {
            if (!App.isNowEditCustomer()) {
                App.getfCustmstModel().setFOTO_P("");
            }
            imgPhotoOwner.setImageResource(android.R.color.transparent);
            imgCameraOwner.setVisibility(View.VISIBLE);
            txtTakePhotoOwner.setVisibility(View.VISIBLE);
        } else {
            imgPhotoOwner.setImageBitmap(ImageHelper.readFromFile(path));
            imgCameraOwner.setVisibility(View.GONE);
            txtTakePhotoOwner.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the ID card. OWNER_FOTOKTP is cleared only for a new customer whose file is
     * missing, and is set by onCompressingPhotoIdCard.
     */
    private void onLoadImageIdCard() {
        File fSource = new File(pathIdCard);
        if (!fSource.exists()) {
            if (!App.isNowEditCustomer()) {
                App.getfCustmstModel().setOWNER_FOTOKTP("");
            }
            imgPhotoIdCard.setImageResource(android.R.color.transparent);
            imgCameraIdCard.setVisibility(View.VISIBLE);
            txtTakePhotoIdCard.setVisibility(View.VISIBLE);
        } else {
            imgPhotoIdCard.setImageBitmap(ImageHelper.readFromFile(pathIdCard));
            imgCameraIdCard.setVisibility(View.GONE);
            txtTakePhotoIdCard.setVisibility(View.GONE);
        }
    }

    /**
     * Records FOTO_P and shows the file at path without checking that it exists. Every owner-photo
     * camera result ends here, whatever the OCR outcome.
     */
    public void onCompressingPhotoOwner() {
        App.getfCustmstModel().setFOTO_P(photoName);
        imgPhotoOwner.setImageBitmap(ImageHelper.readFromFile(path));
        imgCameraOwner.setVisibility(View.GONE);
        txtTakePhotoOwner.setVisibility(View.GONE);
    }

    /**
     * Unlike the owner photo, an existing file also sets FOTO_PKP here. A missing file clears it
     * for a new customer only.
     */
    private void onLoadImagePKP() {
        File fSource = new File(pathPKP);
        if (!fSource.exists()) {
            if (!App.isNowEditCustomer()) {
                App.getfCustmstModel().setFOTO_PKP("");
            }
            imgPhotoPKP.setImageResource(android.R.color.transparent);
            imgCameraPKP.setVisibility(View.VISIBLE);
            txtTakePhotoPKP.setVisibility(View.VISIBLE);
        } else {
            App.getfCustmstModel().setFOTO_PKP(photoNamePKP);
            imgPhotoPKP.setImageBitmap(ImageHelper.readFromFile(pathPKP));
            imgCameraPKP.setVisibility(View.GONE);
            txtTakePhotoPKP.setVisibility(View.GONE);
        }
    }

    /**
     * Records OWNER_FOTOKTP and shows the ID card file. Every ID card camera result ends here,
     * whether OCR succeeded, failed or threw.
     */
    public void onCompressingPhotoIdCard() {
        App.getfCustmstModel().setOWNER_FOTOKTP(photoNameIdCard);
        imgPhotoIdCard.setImageBitmap(ImageHelper.readFromFile(pathIdCard));
        imgCameraIdCard.setVisibility(View.GONE);
        txtTakePhotoIdCard.setVisibility(View.GONE);
    }

    /**
     * An existing file sets TAX_PHOTO. A missing one clears it only for a new customer.
     */
    private void onLoadImageTax() {
        File fSource = new File(pathTax);
        if (!fSource.exists()) {
            if (!App.isNowEditCustomer()) {
                App.getfCustmstModel().setTAX_PHOTO("");
            }
            imgPhotoTax.setImageResource(android.R.color.transparent);
            imgCameraTax.setVisibility(View.VISIBLE);
            txtTakePhotoTax.setVisibility(View.VISIBLE);
        } else {
            App.getfCustmstModel().setTAX_PHOTO(photoNameTax);
            imgPhotoTax.setImageBitmap(ImageHelper.readFromFile(pathTax));
            imgCameraTax.setVisibility(View.GONE);
            txtTakePhotoTax.setVisibility(View.GONE);
        }
    }

    /**
     * This slot clears its name whenever the file is missing, in edit mode too. An existing file
     * sets it.
     */
    private void onLoadImageSigFile() {
        File fSource = new File(pathSigFile);
        if (!fSource.exists()) {
            App.getfCustmstModel().setFOTO_PHOTO_OWNER_SIGNATURE_FILE("");
            imgPhotoSignFile.setImageResource(android.R.color.transparent);
            imgCameraSignFile.setVisibility(View.VISIBLE);
            txtTakePhotoSignFile.setVisibility(View.VISIBLE);
        } else {
            App.getfCustmstModel().setFOTO_PHOTO_OWNER_SIGNATURE_FILE(photoSigFile);
            imgPhotoSignFile.setImageBitmap(ImageHelper.readFromFile(pathSigFile));
            imgCameraSignFile.setVisibility(View.GONE);
            txtTakePhotoSignFile.setVisibility(View.GONE);
        }
    }

    /**
     * The name is cleared whenever the file is missing, in edit mode too. An existing file only
     * updates the preview and leaves FOTO_OWNERSTATEMENTPHOTO as it was.
     */
    private void onLoadImageOwnerStat() {
        File fSource = new File(pathOwnerStat);
        if (!fSource.exists()) {
            App.getfCustmstModel().setFOTO_OWNERSTATEMENTPHOTO("");
            imgPhotoOwnerStat.setImageResource(android.R.color.transparent);
            imgCameraOwnerStat.setVisibility(View.VISIBLE);
            txtTakePhotoOwnerStat.setVisibility(View.VISIBLE);
        } else {
            imgPhotoOwnerStat.setImageBitmap(ImageHelper.readFromFile(pathOwnerStat));
            imgCameraOwnerStat.setVisibility(View.GONE);
            txtTakePhotoOwnerStat.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a sample picture and description for the slot given by requestCode before taking a
     * photo. Take Picture closes the dialog and starts the camera on fSource. The result is then
     * handled as in that slot's direct camera flow.
     */
    public void photosExampleDialog(int requestCode, File fSource) {
        final Dialog MyDialog = new Dialog(getContext());
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.dialog_photosexample);

        SkyButton btnCancel = (SkyButton) MyDialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = (SkyButton) MyDialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = (SkyTextView) MyDialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = (SkyTextView) MyDialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = (ImageView) MyDialog.findViewById(R.id.imgPhoto);

        // The empty model is replaced by the branch matching requestCode. A code outside the six
        // slot tags keeps the empty model.
        MFormConfigModel mFormConfigModel = new MFormConfigModel();
        if (requestCode == TAKE_PHOTO_OWNER) {
            txtTitle.setText(activity.getTranslation(R.string.owner_photo));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OWNERPHOTO));
        } else if (requestCode == TAKE_PHOTO_IDCARD) {
            txtTitle.setText(activity.getTranslation(R.string.idcardowner_photo));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP));
        } else if (requestCode == TAKE_PHOTO_PKP) {
            txtTitle.setText(activity.getTranslation(R.string.pkp_photo));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_PKPFOTO));
        } else if (requestCode == TAKE_PHOTO_SIGFILE) {
            txtTitle.setText(activity.getTranslation(R.string.signature_file));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE));
        } else if (requestCode == TAKE_PHOTO_OWNERSTAT) {
            txtTitle.setText(activity.getTranslation(R.string.customer_owner_stat));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO));
        } else if (requestCode == TAKE_PHOTO_TAX) {
            txtTitle.setText(activity.getTranslation(R.string.tax));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAXPHOTO));
        }

        txtDesc.setText(mFormConfigModel.getDESCRIPTION());
        // The sample picture is loaded from WEBADD + "/storage/noo_photo/" + HINT_VALUE. The same
        // hint is the file name that the tap handler below looks for.
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/noo_photo/", mFormConfigModel.getHINT_VALUE(), imgPhoto, true);

        String fileName = mFormConfigModel.getHINT_VALUE();
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only names ending in ".jpg", ".jpeg" or ".png" open the zoom viewer. endsWith is
                // case-sensitive, so ".JPG" does nothing.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    File fileUsingData = new File(App.getImageFolder() + fileName);
                    File fileUsingMedia = new File(App.getMediaFolder() + fileName);
                    // The first location that holds the file wins: the image folder, then the
                    // media folder, then the web address. The viewer gets the key "filename" in
                    // lower case, unlike the "fileName" key passed to PhotoViewerActivity.
                    if (fileUsingData.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    } else if (fileUsingMedia.exists()) {
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/noo_photo/");
                    }

                    intent.putExtra("filename", fileName);

                    // Started with plain startActivity, so nothing comes back to this dialog.
                    getContext().startActivity(intent);
                }
            }
        });

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is closed before the camera starts. A camera cancel therefore leaves
                // no dialog open, and the slot stays empty until tapped again.
                MyDialog.cancel();
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", fSource);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // The owner and ID card branches follow the direct camera flows, OCR
                            // included. The other four slots only record their file name and show
                            // the decoded file.
                            if (requestCode == TAKE_PHOTO_OWNER) {
                                if (App.isUsingPhotoOwnerOCR()) {
                                    if (!MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP)) {
                                        try {
                                            Bitmap bitmap = ImageHelper.onRotate(path);
                                            OCRHelper.onReadImageToText(getContext(), bitmap, OCRHelper.OCRImageType.KTP, new OCRHelper.OnOCRReaderListener<OCRKTPObject>() {
                                                @Override
                                                public void onSuccess(OCRKTPObject object) {
                                                    edKTP.setText(object.getNik());
                                                    edOwnername.setText(object.getName());
                                                    edTTL.setText(object.getBirthdate());
                                                    edReligion.setText(object.getReligion());

                                                    if (object.getGender() == 1) {
                                                        txtGender.setText(activity.getTranslation(R.string.male));
                                                        App.getfCustmstModel().setJENIS_KELAMIN("M");
                                                    } else if (object.getGender() == 2) {
                                                        txtGender.setText(activity.getTranslation(R.string.female));
                                                        App.getfCustmstModel().setJENIS_KELAMIN("W");
                                                    }
                                                    onCompressingPhotoOwner();
                                                }

                                                @Override
                                                public void onFailure(String message) {
                                                    onCompressingPhotoOwner();
                                                }
                                            });

                                        } catch (Exception e) {
                                            onCompressingPhotoOwner();
                                        }
                                    } else {
                                        onCompressingPhotoOwner();
                                    }
                                } else {
                                    onCompressingPhotoOwner();
                                }
                            } else if (requestCode == TAKE_PHOTO_IDCARD) {
                                if (App.isUsingPhotoOwnerOCR()) {
                                    try {
                                        Bitmap bitmap = ImageHelper.onRotate(pathIdCard);
                                        OCRHelper.onReadImageToText(getContext(), bitmap, OCRHelper.OCRImageType.KTP, new OCRHelper.OnOCRReaderListener<OCRKTPObject>() {
                                            @Override
                                            public void onSuccess(OCRKTPObject object) {
                                                edKTP.setText(object.getNik());
                                                edOwnername.setText(object.getName());
                                                edTTL.setText(object.getBirthdate());
                                                edReligion.setText(object.getReligion());

                                                if (object.getGender() == 1) {
                                                    txtGender.setText(activity.getTranslation(R.string.male));
                                                    App.getfCustmstModel().setJENIS_KELAMIN("M");
                                                } else if (object.getGender() == 2) {
                                                    txtGender.setText(activity.getTranslation(R.string.female));
                                                    App.getfCustmstModel().setJENIS_KELAMIN("W");
                                                }
                                                onCompressingPhotoIdCard();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                onCompressingPhotoIdCard();
                                            }
                                        });

                                    } catch (Exception e) {
                                        onCompressingPhotoIdCard();

                                    }
                                } else {
                                    onCompressingPhotoIdCard();
                                }
                            } else if (requestCode == TAKE_PHOTO_PKP) {
                                try {
                                    App.getfCustmstModel().setFOTO_PKP(photoNamePKP);
                                    imgPhotoPKP.setImageBitmap(BitmapFactory.decodeFile(pathPKP));
                                    imgCameraPKP.setVisibility(View.GONE);
                                    txtTakePhotoPKP.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            } else if (requestCode == TAKE_PHOTO_TAX) {
                                try {
                                    App.getfCustmstModel().setTAX_PHOTO(photoNameTax);
                                    imgPhotoTax.setImageBitmap(BitmapFactory.decodeFile(pathTax));
                                    imgCameraTax.setVisibility(View.GONE);
                                    txtTakePhotoTax.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            } else if (requestCode == TAKE_PHOTO_OWNERSTAT) {
                                try {
                                    App.getfCustmstModel().setFOTO_OWNERSTATEMENTPHOTO(photoOwnerStat);
                                    imgPhotoOwnerStat.setImageBitmap(BitmapFactory.decodeFile(pathOwnerStat));
                                    imgCameraOwnerStat.setVisibility(View.GONE);
                                    txtTakePhotoOwnerStat.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            } else if (requestCode == TAKE_PHOTO_SIGFILE) {
                                try {
                                    App.getfCustmstModel().setFOTO_PHOTO_OWNER_SIGNATURE_FILE(photoSigFile);
                                    imgPhotoSignFile.setImageBitmap(BitmapFactory.decodeFile(pathSigFile));
                                    imgCameraSignFile.setVisibility(View.GONE);
                                    txtTakePhotoSignFile.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.i("ErrorCompress " + "4", e.toString());
                        }

                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel only closes the dialog. No file is written and no field changes.
                MyDialog.cancel();
            }
        });
        MyDialog.show();
    }
}
