/*
 * Drives the customer form step for the person in charge. It builds per-customer photo and
 * signature file names, shows or hides each field according to form configuration, and copies
 * every edit straight into the shared customer model from App.getfCustmstModel(). onCreateView
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order: names and
 * paths first, then view lookup, then labels, visibility, tap handlers and text watchers, and last
 * the filling of views from the model. Photos and the signature are files in App.getImageFolder().
 * Tapping a tile opens a viewer when its file exists, and the camera or signature screen when it
 * does not; each result refreshes the preview and the matching model field.
 */
package com.solbetra.eskamobile.Fragment.Customer;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
 * The fragment keeps no form data of its own beyond view references and file names. Every value
 * lives in the shared customer model, and the text watchers write into it on each keystroke, so
 * the model already holds the latest input while this screen is open. Config lookups go through
 * the static MFormConfigAppendix, so visibility, mandatory and edit flags must already be loaded
 * before the view is created.
 */
public class CustomerAddPersonInChargeInfoFragment extends BaseFragment {
    /**
     * Set in onInstance from getActivity(). Its getTranslation supplies every label and the male
     * and female words, so it must be assigned before onComponentController or any OCR or gender
     * callback runs.
     */
    private BaseActivity activity;

    //Linear
    private LinearLayoutCompat linearHP1, linearHP2, linearTlp1, linearTlp2, linearFax, linearEmail, linearPICFamilyCard, linearPICDomicile,
            linearPICElectricity, linearPICLandTax, linearPICLicense, linearLastName, linearPICName, linearPhotoPIC, linearSignature,
            linearPICIdCard, linearPICTitle, linearReligion, linearTTL, linearKTP, linearCompatGender, linearRelativesName,
            linearRelativesAddress, linearRelativesNumber, linearRelationPIC, linearRelatives;

    //RelativeLayout
    private RelativeLayout relativePIC, relativeSignature, relativePhotoPICIdCard, relativePhotoPICFamilyCard, relativePhotoPICDomicile,
            relativePhotoPICElectricity, relativePhotoPICLandTax, relativePhotoPICLicense, relativeRelatives;

    //EditText
    private EditText edHP1, edHP2, edTlp1, edTlp2, edFax, edEmail, edReligion, edKTP, edPICname, edLastName, edTTL, edRelativesName,
            edRelativesAddress, edRelativesNumber, edRelationPIC;

    //ImageView
    private ImageView imgPhotoOutlet, imgCamera, imgSig, imgIconSig, imgPhotoIdCard, imgCameraIdCard, imgPhotoFamilyCard, imgCameraFamilyCard ,
            imgPhotoDomicile, imgCameraDomicile, imgPhotoElectricity, imgCameraElectricity, imgPhotoLandTax, imgCameraLandTax,
            imgPhotoLicense, imgCameraLicense;

    //TextView
    private SkyTextView txtTitleFax, txtTakeSig, txtTitlePICTitle, txtTitlePIC, txtTitlePICName, txtTitleTlp2, txtPICTitle,
            txtTitleEmail, txtTitleTlp1,  txtTakePhoto, txtTitleHP2, txtPicContact, txtTitlePhotoPIC, txtTitlePICIdCard,
            txtTitlePICFamilyCard, txtTitlePICDomicile, txtTitlePICElectricity, txtTitlePICLandTax, txtTitlePICLicense,
            txtTitleKTP, txtTitleTTL, txtTitleGenderDropdown,
            txtTitleReligion, txtTitleLastName, txtTitleHP1, txtTitleSignature, txtGender, txtTakePhotoFamilyCard, txtTakePhotoDomicile,
            txtTakePhotoElectricity, txtTakePhotoLandTax, txtTakePhotoLicense, txtRelatives, txtTitleRelativesName, txtTitleRelativesAddress,
            txtTitleRelativesNumber, txtTitleRelationPIC, txtTakePhotoIdCard;

    //GM MODEL
    private GMCustTitleModel gmCustTitleModel;

    //DAO IMPL
    private MFormConfigDAOImpl mFormConfigDAOImpl;

    /**
     * Built once in onInstance and not reassigned afterwards. Each photo name is the same customer
     * prefix with a different suffix, and each path is App.getImageFolder() with that name
     * appended. Whether a file exists at these paths, checked on every tap and every reload, is
     * what decides if a photo counts as taken. signame has no stored path; callers join it to the
     * image folder each time they need it.
     */
    private String photoName, photoNamePICIdCard, photoNamePICFamilyCard, photoNamePICDomicile, photoNamePICElectricity, photoNamePICLandTax,
            photoNamePICLicense, path, pathPICIdCard, pathPICFamilyCard, pathPICDomicile, pathPICElectricity, pathPICLandTax, pathPICLicense, signame;
    /**
     * Selectors used by photosExampleDialog: 1 stands for the main person-in-charge photo and 3
     * for the ID card photo. In this class they are only compared inside that dialog and its
     * camera result, never stored.
     */
    private final int TAKE_PHOTO_SM = 1, TAKE_PHOTO_IDCARD = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The layout must be set first, because the findViewById calls in onComponent look inside
        // it.
        setContentView(inflater,container, R.layout.new_fragment_customeraddpicinfo);
        // onInstance comes before everything else because the paths it builds are read by
        // onFillLayout and by every tap handler.
        onInstance();
        onComponent();
        // Runs before onFillLayout so the text watchers and any all-caps filters are already
        // attached. The values set during filling therefore pass through the filters, and the
        // watchers write them back into the model.
        onComponentController();
        onFillLayout();
        // Returns the result of BaseFragment.onCreateView once the four setup steps have run.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance(){
        // The cast requires the hosting activity to be a BaseActivity, since getTranslation is
        // called on it throughout the screen.
        activity = (BaseActivity)getActivity();
        // The name joins DISTID, SLSNO, the customer number with every slash removed and the
        // transaction date with every dash removed, separated by dashes and ending in _SM.jpg. For
        // example DISTID D1, SLSNO S2, CUSTNO A/7 and TRANSDATE X-Y-Z give D1-S2-A7-XYZ_SM.jpg.
        // Dropping the slash keeps the customer number from adding a folder level to the path.
        photoName = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_SM.jpg";
        // Same prefix with the _SMSIG.jpg suffix. The signature tap handler, the signature
        // screen's extra and onLoadImageSig all use this one name.
        signame = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_SMSIG.jpg";
        // The following names repeat the prefix and differ only by suffix. Each document therefore
        // gets its own file for the same customer, salesman and transaction date, and taking a
        // document photo again overwrites only that document's file.
        photoNamePICIdCard = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_SMKTP.jpg";
        photoNamePICFamilyCard = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_KK.jpg";
        photoNamePICDomicile = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_DOMISILI.jpg";
        photoNamePICElectricity = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_LISTRIK.jpg";
        photoNamePICLandTax = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_PBB.jpg";
        photoNamePICLicense = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+ App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_IZINUSAHA.jpg";
        // Paths are plain string concatenation with no separator added, so they are only correct
        // when App.getImageFolder() already ends with one.
        pathPICIdCard = App.getImageFolder()+photoNamePICIdCard;
        pathPICFamilyCard = App.getImageFolder()+photoNamePICFamilyCard;
        pathPICDomicile = App.getImageFolder()+photoNamePICDomicile;
        pathPICElectricity = App.getImageFolder()+photoNamePICElectricity;
        pathPICLandTax = App.getImageFolder()+photoNamePICLandTax;
        pathPICLicense = App.getImageFolder()+photoNamePICLicense;

        // Path of the main person-in-charge photo. It is read by onLoadImage(), the camera result
        // handlers and the example dialog.
        path = App.getImageFolder()+photoName;
        // Starts as an empty model. The title picker's result replaces it, and onFillLayout uses a
        // separate local instead of this field.
        gmCustTitleModel = new GMCustTitleModel();
        mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());

    }

    /**
     * Only looks up views and stores them in fields; the layout from setContentView must already
     * be set. Every field filled here is used unguarded in onComponentController, so an id missing
     * from the layout would fail there on first use.
     */
    @Override
    public void onComponent(){
        //LinearLayout
        linearCompatGender = (LinearLayoutCompat) findViewById(R.id.linearCompatGender);
        linearPhotoPIC = (LinearLayoutCompat)findViewById(R.id.linearPhotoPIC);
        linearPICIdCard = (LinearLayoutCompat)findViewById(R.id.linearPICIdCard);

        linearPICTitle = (LinearLayoutCompat)findViewById(R.id.linearPICTitle);
        linearPICName = (LinearLayoutCompat)findViewById(R.id.linearPICName);
        linearLastName = (LinearLayoutCompat)findViewById(R.id.linearLastName);
        linearTTL = (LinearLayoutCompat)findViewById(R.id.linearTTL);
        linearReligion = (LinearLayoutCompat)findViewById(R.id.linearReligion);
        linearKTP = (LinearLayoutCompat)findViewById(R.id.linearKTP);
        linearSignature = (LinearLayoutCompat)findViewById(R.id.linearSignature);

        linearHP1 = (LinearLayoutCompat)findViewById(R.id.linearHP1);
        linearHP2 = (LinearLayoutCompat)findViewById(R.id.linearHP2);
        linearTlp1 = (LinearLayoutCompat)findViewById(R.id.linearTlp1);
        linearTlp2 = (LinearLayoutCompat)findViewById(R.id.linearTlp2);
        linearFax = (LinearLayoutCompat)findViewById(R.id.linearFax);
        linearEmail = (LinearLayoutCompat)findViewById(R.id.linearEmail);

        //Relative Layout
        relativePIC = (RelativeLayout) findViewById(R.id.relativePIC);
        relativePhotoPICIdCard = (RelativeLayout)findViewById(R.id.relativePhotoPICIdCard);
        // The signature tile itself is the view shown or hidden for NOO_SMSIG. linearSignature is
        // declared, but no visibility rule is applied to it in this class.
        relativeSignature = (RelativeLayout)findViewById(R.id.relativeSignature);

        //EdItText
        edKTP = (EditText)findViewById(R.id.edKTP);
        edPICname = (EditText)findViewById(R.id.edPICname);
        edLastName = (EditText)findViewById(R.id.edLastName);
        edTTL = (EditText)findViewById(R.id.edTTL);
        edReligion = (EditText)findViewById(R.id.edReligion);
        edHP1 = (EditText)findViewById(R.id.edHP1);
        edHP2 = (EditText)findViewById(R.id.edHP2);
        edTlp1 = (EditText)findViewById(R.id.edTlp1);
        edTlp2 = (EditText)findViewById(R.id.edTlp2);
        edFax = (EditText)findViewById(R.id.edFax);
        edEmail = (EditText)findViewById(R.id.edEmail);

        //ImageView
        imgPhotoOutlet = (ImageView)findViewById(R.id.imgPhotoOutlet);
        imgCamera = (ImageView)findViewById(R.id.imgCamera);
        imgCameraIdCard = (ImageView)findViewById(R.id.imgCameraIdCard);
        imgPhotoIdCard = (ImageView)findViewById(R.id.imgPhotoIdCard);
        imgSig = (ImageView)findViewById(R.id.imgSig);
        imgIconSig = (ImageView)findViewById(R.id.imgIconSig);

        //TextView
        txtTakePhoto = (SkyTextView)findViewById(R.id.txtTakePhoto);
        txtTakePhotoIdCard = (SkyTextView)findViewById(R.id.txtTakePhotoIdCard);
        txtGender = (SkyTextView)findViewById(R.id.txtGender);
        txtTitlePhotoPIC = (SkyTextView)findViewById(R.id.txtTitlePhotoPIC);
        txtTitlePICIdCard = (SkyTextView)findViewById(R.id.txtTitlePICIdCard);
        txtTakeSig = (SkyTextView)findViewById(R.id.txtTakeSig);

        txtTitlePICName = (SkyTextView)findViewById(R.id.txtTitlePICName);
        txtTitleLastName= (SkyTextView)findViewById(R.id.txtTitleLastName);
        txtTitleGenderDropdown = (SkyTextView)findViewById(R.id.txtTitleGenderDropdown);
        txtTitleTTL = (SkyTextView)findViewById(R.id.txtTitleTTL);
        txtTitleReligion = (SkyTextView)findViewById(R.id.txtTitleReligion);
        txtTitleKTP = (SkyTextView)findViewById(R.id.txtTitleKTP);
        txtTitleHP1 = (SkyTextView)findViewById(R.id.txtTitleHP1);
        txtTitleHP2 = (SkyTextView)findViewById(R.id.txtTitleHP2);
        txtTitleTlp1 = (SkyTextView)findViewById(R.id.txtTitleTlp1);
        txtTitleTlp2 = (SkyTextView)findViewById(R.id.txtTitleTlp2);
        txtTitleFax = (SkyTextView)findViewById(R.id.txtTitleFax);
        txtTitleEmail = (SkyTextView)findViewById(R.id.txtTitleEmail);

        txtPICTitle = (SkyTextView)findViewById(R.id.txtPICTitle);
        txtTitlePICTitle = (SkyTextView)findViewById(R.id.txtTitlePICTitle);
        txtTitleSignature = (SkyTextView)findViewById(R.id.txtTitleSignature);
        txtTitlePIC = (SkyTextView)findViewById(R.id.txtTitlePIC);
        txtPicContact = (SkyTextView)findViewById(R.id.txtPicContact);

        //Photo Family Card
        linearPICFamilyCard = (LinearLayoutCompat)findViewById(R.id.linearPICFamilyCard);
        // Each document block finds six views: row container, title, tapped tile, preview image,
        // camera icon and prompt text. The preview, icon and prompt are later passed together to
        // the four-argument onLoadImage and to onCompressingPhoto.
        txtTitlePICFamilyCard = (SkyTextView)findViewById(R.id.txtTitlePICFamilyCard);
        relativePhotoPICFamilyCard = (RelativeLayout)findViewById(R.id.relativePhotoPICFamilyCard);
        imgPhotoFamilyCard = (ImageView)findViewById(R.id.imgPhotoFamilyCard);
        imgCameraFamilyCard = (ImageView)findViewById(R.id.imgCameraFamilyCard);
        txtTakePhotoFamilyCard = (SkyTextView)findViewById(R.id.txtTakePhotoFamilyCard);

        //Photo Domicile
        linearPICDomicile = (LinearLayoutCompat)findViewById(R.id.linearPICDomicile);
        txtTitlePICDomicile = (SkyTextView)findViewById(R.id.txtTitlePICDomicile);
        relativePhotoPICDomicile = (RelativeLayout)findViewById(R.id.relativePhotoPICDomicile);
        imgPhotoDomicile = (ImageView)findViewById(R.id.imgPhotoDomicile);
        imgCameraDomicile = (ImageView)findViewById(R.id.imgCameraDomicile);
        txtTakePhotoDomicile = (SkyTextView)findViewById(R.id.txtTakePhotoDomicile);

        //Photo Electricity
        linearPICElectricity = (LinearLayoutCompat)findViewById(R.id.linearPICElectricity);
        txtTitlePICElectricity = (SkyTextView)findViewById(R.id.txtTitlePICElectricity);
        relativePhotoPICElectricity = (RelativeLayout)findViewById(R.id.relativePhotoPICElectricity);
        imgPhotoElectricity = (ImageView)findViewById(R.id.imgPhotoElectricity);
        imgCameraElectricity = (ImageView)findViewById(R.id.imgCameraElectricity);
        txtTakePhotoElectricity = (SkyTextView)findViewById(R.id.txtTakePhotoElectricity);

        //Photo Land Tax
        linearPICLandTax = (LinearLayoutCompat)findViewById(R.id.linearPICLandTax);
        txtTitlePICLandTax = (SkyTextView)findViewById(R.id.txtTitlePICLandTax);
        relativePhotoPICLandTax = (RelativeLayout)findViewById(R.id.relativePhotoPICLandTax);
        imgPhotoLandTax = (ImageView)findViewById(R.id.imgPhotoLandTax);
        imgCameraLandTax = (ImageView)findViewById(R.id.imgCameraLandTax);
        txtTakePhotoLandTax = (SkyTextView)findViewById(R.id.txtTakePhotoLandTax);

        //Photo License
        linearPICLicense = (LinearLayoutCompat)findViewById(R.id.linearPICLicense);
        txtTitlePICLicense = (SkyTextView)findViewById(R.id.txtTitlePICLicense);
        relativePhotoPICLicense = (RelativeLayout)findViewById(R.id.relativePhotoPICLicense);
        imgPhotoLicense = (ImageView)findViewById(R.id.imgPhotoLicense);
        imgCameraLicense = (ImageView)findViewById(R.id.imgCameraLicense);
        txtTakePhotoLicense = (SkyTextView)findViewById(R.id.txtTakePhotoLicense);

        //Relatives
        linearRelatives = (LinearLayoutCompat)findViewById(R.id.linearRelatives);
        // linearRelatives is the container for the four relatives rows. onComponentController
        // hides it first and shows it again if any of those rows is configured as visible.
        linearRelativesName = (LinearLayoutCompat)findViewById(R.id.linearRelativesName);
        linearRelativesAddress = (LinearLayoutCompat)findViewById(R.id.linearRelativesAddress);
        linearRelativesNumber = (LinearLayoutCompat)findViewById(R.id.linearRelativesNumber);
        linearRelationPIC = (LinearLayoutCompat)findViewById(R.id.linearRelationPIC);

        edRelativesName = (EditText)findViewById(R.id.edRelativesName);
        edRelativesAddress = (EditText)findViewById(R.id.edRelativesAddress);
        edRelativesNumber = (EditText)findViewById(R.id.edRelativesNumber);
        edRelationPIC = (EditText)findViewById(R.id.edRelationPIC);

        txtRelatives = (SkyTextView)findViewById(R.id.txtRelatives);
        txtTitleRelativesName = (SkyTextView)findViewById(R.id.txtTitleRelativesName);
        txtTitleRelativesAddress = (SkyTextView)findViewById(R.id.txtTitleRelativesAddress);
        txtTitleRelativesNumber = (SkyTextView)findViewById(R.id.txtTitleRelativesNumber);
        txtTitleRelationPIC = (SkyTextView)findViewById(R.id.txtTitleRelationPIC);
        relativeRelatives = (RelativeLayout)findViewById(R.id.relativeRelatives);

    }

    /**
     * Sets labels, applies form configuration field by field, and attaches tap handlers and text
     * watchers. The per-field rule: a field that is not visible hides its row. A visible field is
     * shown; when an existing customer is being edited and the field is not editable, it gets no
     * mandatory colour and is locked. Otherwise a mandatory field gets a crimson title. Typed
     * fields are locked with setEnabled(false) and a grey drawable, pickers with a grey
     * background, and photo and signature tiles by not attaching their tap handler.
     */
    @Override
    public void onComponentController() {

        // Every label text comes from activity.getTranslation with a string resource id instead of
        // being left as the layout text.
        txtTitlePIC.setText(activity.getTranslation(R.string.person_in_charge));
        /*PIC Photo*/
        txtTitlePhotoPIC.setText(activity.getTranslation(R.string.person_in_charge));
        txtTakePhoto.setText(activity.getTranslation(R.string.take_photo));

        /*Photo ID Card*/
        txtTitlePICIdCard.setText(activity.getTranslation(R.string.id_card));
        txtTakePhotoIdCard.setText(activity.getTranslation(R.string.take_photo));

        txtTitlePICTitle.setText(activity.getTranslation(R.string.honorific));
        // txtPICTitle and txtGender start with the 'set' prompt. onFillLayout replaces the title
        // text if the model already holds a title code, while the gender text changes only through
        // the gender picker or ID card reading.
        txtPICTitle.setText(activity.getTranslation(R.string.set));
        txtTitlePICName.setText(activity.getTranslation(R.string.name));
        txtTitleLastName.setText(activity.getTranslation(R.string.last_name));
        txtTitleGenderDropdown.setText(activity.getTranslation(R.string.sex));
        txtGender.setText(activity.getTranslation(R.string.set));
        txtTitleTTL.setText(activity.getTranslation(R.string.date_of_birth));
        txtTitleReligion.setText(activity.getTranslation(R.string.religion));
        txtTitleKTP.setText(activity.getTranslation(R.string.ktp));

        /*Signature*/
        txtTitleSignature.setText(activity.getTranslation(R.string.signature));
        txtTakeSig.setText(activity.getTranslation(R.string.customer_take_signature));

        /*Pic Contact*/
        txtPicContact.setText(activity.getTranslation(R.string.pic_contact));
        txtTitleHP1.setText(activity.getTranslation(R.string.customer_mobile1));
        txtTitleHP2.setText(activity.getTranslation(R.string.customer_mobile2));
        txtTitleTlp1.setText(activity.getTranslation(R.string.customer_phone1));
        txtTitleTlp2.setText(activity.getTranslation(R.string.customer_phone2));
        txtTitleFax.setText(activity.getTranslation(R.string.fax_number));
        txtTitleEmail.setText(activity.getTranslation(R.string.email));

        /*Photo Family Card*/
        txtTitlePICFamilyCard.setText(activity.getTranslation(R.string.family_card));
        txtTakePhotoFamilyCard.setText(activity.getTranslation(R.string.take_photo));

        /*Photo Domicile*/
        txtTitlePICDomicile.setText(activity.getTranslation(R.string.domicile_statement));
        txtTakePhotoDomicile.setText(activity.getTranslation(R.string.take_photo));

        /*Photo Electricity*/
        txtTitlePICElectricity.setText(activity.getTranslation(R.string.electricity_bill));
        txtTakePhotoElectricity.setText(activity.getTranslation(R.string.take_photo));

        /*Photo Land Tax*/
        txtTitlePICLandTax.setText(activity.getTranslation(R.string.land_tax));
        txtTakePhotoLandTax.setText(activity.getTranslation(R.string.take_photo));

        /*Photo License*/
        txtTitlePICLicense.setText(activity.getTranslation(R.string.business_license));
        txtTakePhotoLicense.setText(activity.getTranslation(R.string.take_photo));

        // Hidden first. Each of the four relatives blocks below shows it again when its own field
        // is visible, so it stays hidden only when none of them is.
        linearRelatives.setVisibility(View.GONE);

        // One mobile config check. When it is on, all fifteen text fields get an all-caps filter
        // before onFillLayout sets their text.
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        if(mobileConfigDAOImpl.isNooInputAllCaps()){
            setInputAllCaps();
        }

        // Photo rows get visibility and mandatory colour here but no setEnabled call. Locking a
        // photo is done further down by attaching its tap handler only when it may be edited.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHOTO)){
            linearPhotoPIC.setVisibility(View.VISIBLE);
            // The empty branch keeps a locked field in edit mode from being coloured as mandatory.
            // Crimson is applied only when the field can actually be filled in, either for a new
            // customer or for an editable one.
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHOTO)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHOTO)){
                txtTitlePhotoPIC.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPhotoPIC.setVisibility(View.GONE);
        }


        // Same rule for the ID card photo. Its tap handler below also depends on NOO_SMFOTOKTP
        // being editable when an existing customer is being edited.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFOTOKTP)){
            linearPICIdCard.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFOTOKTP)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMFOTOKTP)){
                txtTitlePICIdCard.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPICIdCard.setVisibility(View.GONE);
        }


        // The family card, domicile, electricity, land tax and license blocks follow the same
        // pattern, each with its own config key and row container.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKK)){
            linearPICFamilyCard.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKK)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOKK)){
                txtTitlePICFamilyCard.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPICFamilyCard.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKETDOMISILI)){
            linearPICDomicile.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKETDOMISILI)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOKETDOMISILI)){
                txtTitlePICDomicile.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPICDomicile.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOREKLISTRIK)){
            linearPICElectricity.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOREKLISTRIK)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOREKLISTRIK)){
                txtTitlePICElectricity.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPICElectricity.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOPBB)){
            linearPICLandTax.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOPBB)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOPBB)){
                txtTitlePICLandTax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPICLandTax.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)){
            linearPICLicense.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)){
                txtTitlePICLicense.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            linearPICLicense.setVisibility(View.GONE);
        }


        // In edit mode with the title locked, the row is greyed and disabled. The click listener
        // is still attached below, but a disabled view does not deliver clicks, so the picker does
        // not open.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMTITLENAME)){
            linearPICTitle.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMTITLENAME)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMTITLENAME)){
                // Here the crimson goes on txtPICTitle, the text that shows the chosen title, and
                // not on txtTitlePICTitle.
                txtPICTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMTITLENAME)) {
                linearPICTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                linearPICTitle.setEnabled(false);
            }

            linearPICTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title picker returns its choice as JSON under the result extra, and Gson
                    // turns it back into a GMCustTitleModel.
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerTitleActivity.class), new BaseFragment.OnActivityResult() {

                        @Override
                        public void onResultOk(Intent data) {
                            gmCustTitleModel = new Gson().fromJson(data.getStringExtra("result"), GMCustTitleModel.class);
                            txtPICTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
                            // The model keeps the title code while the view shows the description.
                            // onFillLayout turns the stored code back into a description through
                            // GMCustTitleDAOImpl, so both must refer to the same title table.
                            App.getfCustmstModel().setSM_TITLE(gmCustTitleModel.getCT_CUST_TITLE_CODE());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            });
        } else {
            linearPICTitle.setVisibility(View.GONE);
        }

        // This block sets the row visible after the lock checks instead of before. The order makes
        // no difference, since nothing in between depends on visibility.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMNAME)){
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMNAME)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMNAME)){
                txtTitlePICName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMNAME)) {
                edPICname.setEnabled(false);
                edPICname.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
            linearPICName.setVisibility(View.VISIBLE);
        } else {
            linearPICName.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMLASTNAME)){
            linearLastName.setVisibility(View.VISIBLE);
            // When a last name is shown, the name label is replaced with the literal text First
            // Name so the two fields read as first and last name. This text does not pass through
            // getTranslation, so it stays the same in every language.
            txtTitlePICName.setText("First Name");
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMLASTNAME)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMLASTNAME)){
                txtTitleLastName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMLASTNAME)) {
                edLastName.setEnabled(false);
                edLastName.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearLastName.setVisibility(View.GONE);
        }

        // Gender is chosen from a list, so locking greys and disables the container instead of a
        // text field. The gender click listener further down relies on that disabled state.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMGENDER)){
            linearCompatGender.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMGENDER)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMGENDER)){
                txtTitleGenderDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMGENDER)) {
                linearCompatGender.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_200));
                linearCompatGender.setEnabled(false);
            }
        } else {
            linearCompatGender.setVisibility(View.GONE);
        }


        // Date of birth uses the same lock rule. Its text can also come from the date picker
        // attached to edTTL further down.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMBIRTH)){
            linearTTL.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMBIRTH)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMBIRTH)){
                txtTitleTTL.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMBIRTH)) {
                edTTL.setEnabled(false);
                edTTL.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTTL.setVisibility(View.GONE);
        }

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMRELIGION)){
            linearReligion.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMRELIGION)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMRELIGION)){
                txtTitleReligion.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMRELIGION)) {
                edReligion.setEnabled(false);
                edReligion.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearReligion.setVisibility(View.GONE);
        }



        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMKTP)){
            linearKTP.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMKTP)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMKTP)){
                txtTitleKTP.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMKTP)) {
                edKTP.setEnabled(false);
                edKTP.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearKTP.setVisibility(View.GONE);
        }


        // The signature tile gets the visibility and mandatory colour here. Its lock comes from
        // attaching the tap handler only when NOO_SMSIG is editable.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMSIG)){
            relativeSignature.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMSIG)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMSIG)){
                txtTitleSignature.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }
        } else {
            relativeSignature.setVisibility(View.GONE);
        }


        // The contact fields HP1, HP2, Tlp1, Tlp2, Fax and Email each apply the same show,
        // mandatory and lock rule with their own config key.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP1)){
            linearHP1.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP1)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMHP1)){
                txtTitleHP1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP1)) {
                edHP1.setEnabled(false);
                edHP1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearHP1.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP2)){
            linearHP2.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP2)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMHP2)){
                txtTitleHP2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP2)) {
                edHP2.setEnabled(false);
                edHP2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearHP2.setVisibility(View.GONE);
        }

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE1)){
            linearTlp1.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE1)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHONE1)){
                txtTitleTlp1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE1)) {
                edTlp1.setEnabled(false);
                edTlp1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTlp1.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE2)){
            linearTlp2.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE2)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHONE2)){
                txtTitleTlp2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE2)) {
                edTlp2.setEnabled(false);
                edTlp2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearTlp2.setVisibility(View.GONE);
        }

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFAX)){
            linearFax.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFAX)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMFAX)){
                txtTitleFax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFAX)) {
                edFax.setEnabled(false);
                edFax.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearFax.setVisibility(View.GONE);
        }


        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMEMAIL)){
            linearEmail.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMEMAIL)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMEMAIL)){
                txtTitleEmail.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMEMAIL)) {
                edEmail.setEnabled(false);
                edEmail.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearEmail.setVisibility(View.GONE);
        }


        /*Relatives Layout*/

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESADDRESS)){
            // Each visible relatives field shows the shared container that was hidden earlier. A
            // field that is not visible hides only its own row, never the container.
            linearRelatives.setVisibility(View.VISIBLE);
            linearRelativesAddress.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESADDRESS)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESADDRESS)){
                txtTitleRelativesAddress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESADDRESS)) {
                edRelativesAddress.setEnabled(false);
                edRelativesAddress.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearRelativesAddress.setVisibility(View.GONE);
        }

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNAME)){
            linearRelatives.setVisibility(View.VISIBLE);
            linearRelativesName.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNAME)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESNAME)){
                txtTitleRelativesName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNAME)) {
                edRelativesName.setEnabled(false);
                edRelativesName.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearRelativesName.setVisibility(View.GONE);
        }

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNUMBER)){
            linearRelatives.setVisibility(View.VISIBLE);
            linearRelativesNumber.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNUMBER)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESNUMBER)){
                txtTitleRelativesNumber.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNUMBER)) {
                edRelativesNumber.setEnabled(false);
                edRelativesNumber.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearRelativesNumber.setVisibility(View.GONE);
        }

        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESRELATION)){
            linearRelatives.setVisibility(View.VISIBLE);
            linearRelationPIC.setVisibility(View.VISIBLE);
            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESRELATION)) {

            }else if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESRELATION)){
                txtTitleRelationPIC.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.crimson)));
            }

            if(App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESRELATION)) {
                edRelationPIC.setEnabled(false);
                edRelationPIC.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearRelationPIC.setVisibility(View.GONE);
        }

        /*PIC Photo*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHOTO)) {
            // Attached only for a new customer or when the photo may be edited. A locked photo
            // tile therefore does nothing when tapped, although its preview still shows any
            // existing file.
            relativePIC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // File existence decides the action. An existing photo opens the viewer, where
                    // it may be deleted. A missing one leads to the camera, through the example
                    // dialog when an example is configured.
                    File file = new File(path);
                    if (file.exists()) {
                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        // canDelete lets the viewer remove the photo. The reload on return checks
                        // the file again, so the preview and FOTO_SM follow whatever is left on
                        // disk.
                        intent.putExtra("canDelete", true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                // onLoadImage() clears FOTO_SM if the file is gone and this is a
                                // new customer. In edit mode the stored name is left unchanged.
                                onLoadImage();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        // A non-empty hint value in this field's form config means an example
                        // photo is configured, so the dialog is shown before the camera. The
                        // lookup expects App.getHashMap() to hold an entry under the NOO_SMPHOTO
                        // key.
                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SMPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_SM, file);
                        } else {
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            // The result handler reads the picture from path, the same location as
                            // this File, so the preview shows whatever the camera left there.
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                                @Override
                                public void onResultOk(Intent data) {
                                    try {
                                        // FOTO_SM is set before the image is read. If reading
                                        // throws, the name stays set and only a log line is
                                        // written.
                                        App.getfCustmstModel().setFOTO_SM(photoName);
                                        imgPhotoOutlet.setImageBitmap(ImageHelper.readFromFile(path));
                                        imgCamera.setVisibility(View.GONE);
                                        txtTakePhoto.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_SM", e.toString());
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


        /*ID Card Photo*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFOTOKTP)) {

            relativePhotoPICIdCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as the main photo, using the ID card path and name, with the
                    // NOO_SMFOTOKTP hint deciding on the example dialog.
                    File file = new File(pathPICIdCard);
                    if (file.exists()) {
                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNamePICIdCard);
                        intent.putExtra("canDelete", true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageIdCard();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SMFOTOKTP)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_IDCARD, file);
                        } else {
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                                @Override
                                public void onResultOk(Intent data) {
                                    // With photo OCR on, the captured image is rotated and passed
                                    // to the KTP reader before the preview is updated. Success,
                                    // reader failure, a thrown exception and OCR being off each
                                    // end in onCompressingPhotoIdCard, which stores SM_FOTOKTP and
                                    // shows the picture.
                                    if (App.isUsingPhotoOwnerOCR()) {
                                        try {
                                            // The rotated bitmap is used only for reading text.
                                            // The preview is later read again from the file on
                                            // disk.
                                            Bitmap bitmap = ImageHelper.onRotate(pathPICIdCard);
                                            OCRHelper.onReadImageToText(getContext(), bitmap, OCRHelper.OCRImageType.KTP, new OCRHelper.OnOCRReaderListener<OCRKTPObject>() {
                                                @Override
                                                public void onSuccess(OCRKTPObject ktpObject) {
                                                    // Setting these texts fires their text watchers, so
                                                    // the identity number, name, birth date and religion
                                                    // reach the customer model with no extra code here.
                                                    // The all-caps filter, when on, also applies to
                                                    // them.
                                                    edKTP.setText(ktpObject.getNik());
                                                    edPICname.setText(ktpObject.getName());
                                                    edTTL.setText(ktpObject.getBirthdate());
                                                    edReligion.setText(ktpObject.getReligion());

                                                    // Gender code 1 maps to M and 2 to W, the same codes
                                                    // the gender picker writes. Any other value leaves
                                                    // the current gender text and model value untouched.
                                                    if (ktpObject.getGender() == 1) {
                                                        txtGender.setText(activity.getTranslation(R.string.male));
                                                        App.getfCustmstModel().setSM_JENIS_KELAMIN("M");
                                                    } else if (ktpObject.getGender() == 2) {
                                                        txtGender.setText(activity.getTranslation(R.string.female));
                                                        App.getfCustmstModel().setSM_JENIS_KELAMIN("W");
                                                    }

                                                    // The preview and SM_FOTOKTP are updated only after
                                                    // the reader answers. Until then the tile still
                                                    // shows the camera prompt.
                                                    onCompressingPhotoIdCard();
                                                }

                                                @Override
                                                public void onFailure(String message) {
                                                    onCompressingPhotoIdCard();
                                                }
                                            });
                                        } catch (Exception e) {
                                            // A failure before or during reading is logged, and
                                            // the photo is still recorded and shown.
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_IDCARD", e.toString());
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

        /*Family Card Photo*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKK)) {

            // Document photos have no example dialog and no text reading. A tap opens the viewer
            // if the file exists and the camera otherwise.
            relativePhotoPICFamilyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(pathPICFamilyCard);
                    if (file.exists()) {
                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNamePICFamilyCard);
                        intent.putExtra("canDelete", true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                // The four-argument onLoadImage only updates views, so the model
                                // field is cleared here when the viewer has removed the file. file
                                // is the object created at tap time, so this checks the same path.
                                onLoadImage(pathPICFamilyCard, imgPhotoFamilyCard, imgCameraFamilyCard, txtTakePhotoFamilyCard);
                                if(!file.exists()){
                                    App.getfCustmstModel().setFOTO_KK("");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                // A capture shows the preview and stores the family card file name
                                // in FOTO_KK. The name is stored after the preview is read.
                                onCompressingPhoto(pathPICFamilyCard, imgPhotoFamilyCard, imgCameraFamilyCard, txtTakePhotoFamilyCard);
                                App.getfCustmstModel().setFOTO_KK(photoNamePICFamilyCard);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });

                    }
                }
            });
        }

        /*Domicile Photo*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKETDOMISILI)) {

            // Same flow as the family card, using the domicile path, views and FOTO_KETDOMISILI.
            relativePhotoPICDomicile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(pathPICDomicile);
                    if (file.exists()) {
                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNamePICDomicile);
                        intent.putExtra("canDelete", true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage(pathPICDomicile, imgPhotoDomicile, imgCameraDomicile, txtTakePhotoDomicile);
                                if(!file.exists()){
                                    App.getfCustmstModel().setFOTO_KETDOMISILI("");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onCompressingPhoto(pathPICDomicile, imgPhotoDomicile, imgCameraDomicile, txtTakePhotoDomicile);
                                App.getfCustmstModel().setFOTO_KETDOMISILI(photoNamePICDomicile);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });

                    }
                }
            });
        }

        /*Electricity Photo*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOREKLISTRIK)){

            // Same flow as the family card, using the electricity path, views and FOTO_REKLISTRIK.
            relativePhotoPICElectricity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(pathPICElectricity);
                    if(file.exists()){
                        Intent intent = new Intent(getContext(),PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNamePICElectricity);
                        intent.putExtra("canDelete",true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage(pathPICElectricity, imgPhotoElectricity, imgCameraElectricity, txtTakePhotoElectricity);
                                if(!file.exists()){
                                    App.getfCustmstModel().setFOTO_REKLISTRIK("");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(),CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onCompressingPhoto(pathPICElectricity, imgPhotoElectricity, imgCameraElectricity, txtTakePhotoElectricity);
                                App.getfCustmstModel().setFOTO_REKLISTRIK(photoNamePICElectricity);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });

                    }
                }
            });
        }

        /*Land Tax Photo*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOPBB)){
            // Same flow as the family card, using the land tax path, views and FOTO_PBB.
            relativePhotoPICLandTax.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(pathPICLandTax);
                    if(file.exists()){
                        Intent intent = new Intent(getContext(),PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNamePICLandTax);
                        intent.putExtra("canDelete",true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage(pathPICLandTax, imgPhotoLandTax, imgCameraLandTax, txtTakePhotoLandTax);
                                if(!file.exists()){
                                    App.getfCustmstModel().setFOTO_PBB("");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(),CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onCompressingPhoto(pathPICLandTax, imgPhotoLandTax, imgCameraLandTax, txtTakePhotoLandTax);
                                App.getfCustmstModel().setFOTO_PBB(photoNamePICLandTax);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });
        }

        /*Business License*/
        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)){

            // Same flow as the family card, using the license path, views and FOTO_SURATIZINUSAHA.
            relativePhotoPICLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(pathPICLicense);
                    if(file.exists()){
                        Intent intent = new Intent(getContext(),PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNamePICLicense);
                        intent.putExtra("canDelete",true);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage(pathPICLicense, imgPhotoLicense, imgCameraLicense, txtTakePhotoLicense);
                                if(!file.exists()){
                                    App.getfCustmstModel().setFOTO_SURATIZINUSAHA("");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(),CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onCompressingPhoto(pathPICLicense, imgPhotoLicense, imgCameraLicense, txtTakePhotoLicense);
                                App.getfCustmstModel().setFOTO_SURATIZINUSAHA(photoNamePICLicense);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });
        }

        if(!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMSIG)){
            // Attached only for a new customer or an editable signature; otherwise the signature
            // tile ignores taps.
            relativeSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The signature path is rebuilt from signame on every tap.
                    File sig_sm = new File(App.getImageFolder() + signame);
                    if (sig_sm.exists()) {
                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", signame);
                        intent.putExtra("canDelete", true);
                        // SM_SIG is set before the viewer opens. On return, onLoadImageSig clears
                        // it again for a new customer if the file has been removed, or sets it
                        // again if the file is still there.
                        App.getfCustmstModel().setSM_SIG(signame);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageSig();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(), SignatureActivity.class);
                        // The signature screen gets only the file name, not a full path. The
                        // result handler then reads the image from the image folder under that
                        // name.
                        intent.putExtra("signame", signame);
                        startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    // SM_SIG is set before the image is read, so a failed read
                                    // still leaves the name stored and only writes a log line.
                                    App.getfCustmstModel().setSM_SIG(signame);
                                    imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
                                    imgIconSig.setVisibility(View.GONE);
                                    txtTakeSig.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    LogHelper.i("ErrorCompress TAKE_SIG_SM", e.toString());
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

        // Attached without an edit check. When gender is locked in edit mode, the container was
        // disabled above, which keeps this click from arriving.
        linearCompatGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), CustomerGenderActivity.class), new BaseFragment.OnActivityResult() {

                    @Override
                    public void onResultOk(Intent data) {
                        txtGender.setText(data.getStringExtra("result"));
                        // The picker returns display text, not a code, so the text is compared
                        // with Male, Laki-Laki and the translated male word. Any other text, for
                        // example Female, becomes W.
                        if(data.getStringExtra("result").contentEquals("Male") || data.getStringExtra("result").contentEquals("Laki-Laki") || data.getStringExtra("result").contentEquals(activity.getTranslation(R.string.male))){
                            App.getfCustmstModel().setSM_JENIS_KELAMIN("M");
                        }else{
                            App.getfCustmstModel().setSM_JENIS_KELAMIN("W");
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // The date picker sets the text and SM_TTL directly. The setText also fires the edTTL
        // watcher, which stores the same value a second time.
        edTTL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment itself is passed with an empty string and false. The chosen date
                // arrives as a String and is stored exactly as received.
                DateTimeHelper.dialogDatePickerLight(CustomerAddPersonInChargeInfoFragment.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String data) {
                        edTTL.setText(data);
                        App.getfCustmstModel().setSM_TTL(data);
                    }
                },false);
            }
        });


        // Each watcher copies the whole current text into the customer model on every change, so
        // the model always matches the field. Clearing a field stores an empty string, not null.
        edPICname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText instead of s. Both hold the new full text at this point.
                App.getfCustmstModel().setSM_NAME(edPICname.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The last name is stored from afterTextChanged instead of onTextChanged. Either way the
        // whole text is written after each edit.
        edLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable data) {
                App.getfCustmstModel().setSM_LAST_NAME(data.toString());
            }
        });

        edTTL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_TTL(edTTL.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edReligion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_AGAMA(edReligion.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edKTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_KTP(edKTP.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edHP1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_HP1(edHP1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edHP2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_HP2(edHP2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edTlp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_TELP1(edTlp1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edTlp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_TELP2(edTlp2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edFax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_FAX(edFax.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setSM_EMAIL(edEmail.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /*Relatives*/
        edRelativesName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The four relatives fields map one to one onto the RELATIVES_ fields of the
                // customer model, the same way as the contact fields above.
                App.getfCustmstModel().setRELATIVES_NAME(edRelativesName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edRelativesAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setRELATIVES_ADDRESS(edRelativesAddress.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edRelativesNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setRELATIVES_NUMBER(edRelativesNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edRelationPIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setRELATIVES_RELATION(edRelationPIC.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * setFilters replaces each field's whole filter array with a single AllCaps filter. Any length
     * limit set in the layout, which is also stored as a filter, therefore no longer applies to
     * these fields.
     */
    private void setInputAllCaps(){
        // The filter also applies to text set from code. Values loaded in onFillLayout and OCR
        // results appear upper-cased, and the watchers store them that way; for example a stored
        // name like Budi becomes BUDI in the model once filled.
        edKTP.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edPICname.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edLastName.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edReligion.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edTTL.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edHP1.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edHP2.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edTlp1.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edTlp2.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edFax.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edEmail.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        /*Relatives Layout*/
        edRelativesName.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edRelativesAddress.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edRelativesNumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edRelationPIC.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
    }

    /**
     * Runs last during setup, after the watchers exist, so every setText here also writes its
     * value back into the model.
     */
    @Override
    public void onFillLayout(){
        // Each loader checks its file on disk: a missing file shows the camera prompt and a
        // present one shows the picture. The three no-argument loaders also clear their model
        // field for a new customer when the file is missing.
        onLoadImage();
        onLoadImageIdCard();
        onLoadImageSig();
        onLoadImage(pathPICFamilyCard, imgPhotoFamilyCard, imgCameraFamilyCard, txtTakePhotoFamilyCard);
        onLoadImage(pathPICDomicile, imgPhotoDomicile, imgCameraDomicile, txtTakePhotoDomicile);
        onLoadImage(pathPICElectricity, imgPhotoElectricity, imgCameraElectricity, txtTakePhotoElectricity);
        onLoadImage(pathPICLandTax, imgPhotoLandTax, imgCameraLandTax, txtTakePhotoLandTax);
        onLoadImage(pathPICLicense, imgPhotoLicense, imgCameraLicense, txtTakePhotoLicense);


        // An empty SM_TITLE keeps the 'set' prompt. A stored code is looked up to show its
        // description.
        if(!App.getfCustmstModel().getSM_TITLE().contentEquals("")){
            // A local model is used here, so the gmCustTitleModel field keeps whatever the picker
            // last returned.
            GMCustTitleModel gmCustTitleModel = new GMCustTitleDAOImpl(getContext()).read(App.getfCustmstModel().getSM_TITLE());
            txtPICTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
        }

           // The texts come straight from the shared model. Recreating this view restores what was
           // entered, because every edit already went into the model.
           edPICname.setText(App.getfCustmstModel().getSM_NAME());
        edLastName.setText(App.getfCustmstModel().getSM_LAST_NAME());
          edTTL.setText(App.getfCustmstModel().getSM_TTL());
       edReligion.setText(App.getfCustmstModel().getSM_AGAMA());
            edKTP.setText(App.getfCustmstModel().getSM_KTP());

            edHP1.setText(App.getfCustmstModel().getSM_HP1());
            edHP2.setText(App.getfCustmstModel().getSM_HP2());
           edTlp1.setText(App.getfCustmstModel().getSM_TELP1());
           edTlp2.setText(App.getfCustmstModel().getSM_TELP2());
            edFax.setText(App.getfCustmstModel().getSM_FAX());
          edEmail.setText(App.getfCustmstModel().getSM_EMAIL());

        /*Relatives*/
    edRelativesName.setText(App.getfCustmstModel().getRELATIVES_NAME());
    edRelativesAddress.setText(App.getfCustmstModel().getRELATIVES_ADDRESS());
    edRelativesNumber.setText(App.getfCustmstModel().getRELATIVES_NUMBER());
    edRelationPIC.setText(App.getfCustmstModel().getRELATIVES_RELATION());
    }

    /**
     * Refreshes the main photo preview from disk. When the file is missing, FOTO_SM is cleared
     * only for a new customer; in edit mode the stored name is kept even without a local file.
     * When the file is present the bitmap is shown, but FOTO_SM is not set here; the camera
     * handlers do that.
     */
    private void onLoadImage(){
        if(!new File(path).exists()){
            if(!App.isNowEditCustomer()) {
                App.getfCustmstModel().setFOTO_SM("");
            }
            // A transparent resource replaces any earlier bitmap, so a removed photo does not stay
            // visible.
            imgPhotoOutlet.setImageResource(android.R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            imgPhotoOutlet.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Same as onLoadImage() for the ID card photo. A missing file clears SM_FOTOKTP only for a new
     * customer, and a present file is shown without setting the field.
     */
    private void onLoadImageIdCard(){
        if(!new File(pathPICIdCard).exists()){
            if(!App.isNowEditCustomer()) {
                App.getfCustmstModel().setSM_FOTOKTP("");
            }
            imgPhotoIdCard.setImageResource(android.R.color.transparent);
            imgCameraIdCard.setVisibility(View.VISIBLE);
            txtTakePhotoIdCard.setVisibility(View.VISIBLE);
        } else {
            imgPhotoIdCard.setImageBitmap(ImageHelper.readFromFile(pathPICIdCard));
            imgCameraIdCard.setVisibility(View.GONE);
            txtTakePhotoIdCard.setVisibility(View.GONE);
        }
    }

    /**
     * Variant for the five document photos. It only swaps the preview and the prompt and never
     * touches the model, so callers set or clear the matching field themselves.
     */
    private void onLoadImage(String picture_location, ImageView imgPhoto, ImageView imgCamera, SkyTextView txtTakePhoto){
        if(!new File(picture_location).exists()){
            imgPhoto.setImageResource(android.R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(picture_location));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the signature preview and, unlike the photo loaders, keeps SM_SIG in step with the
     * file.
     */
    private void onLoadImageSig(){
        if(!new File(App.getImageFolder()+signame).exists()){
            if(!App.isNowEditCustomer()) {
                App.getfCustmstModel().setSM_SIG("");
            }
            imgSig.setImageResource(android.R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            // A signature found on disk is always recorded in the model, even in edit mode.
            App.getfCustmstModel().setSM_SIG(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder()+signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose(){

    }

    /**
     * Last step of every ID card capture path, whether or not the reader ran. It records the ID
     * card file name in SM_FOTOKTP and reads the file for the preview, hiding the camera icon and
     * prompt.
     */
    public void onCompressingPhotoIdCard(){
        App.getfCustmstModel().setSM_FOTOKTP(photoNamePICIdCard);
        imgPhotoIdCard.setImageBitmap(ImageHelper.readFromFile(pathPICIdCard));
        imgCameraIdCard.setVisibility(View.GONE);
        txtTakePhotoIdCard.setVisibility(View.GONE);
    }

    /**
     * Shows a freshly captured document photo and hides its prompt. It neither changes the file
     * nor writes the model.
     */
    public void onCompressingPhoto(String picture_location,ImageView imgPhoto, ImageView imgCamera,SkyTextView txtTakePhoto){
        imgPhoto.setImageBitmap(ImageHelper.readFromFile(picture_location));
        imgCamera.setVisibility(View.GONE);
        txtTakePhoto.setVisibility(View.GONE);
    }

    /**
     * Shows the configured example photo and description before opening the camera for the main or
     * ID card photo. requestCode selects both the config entry and how the capture is handled.
     * file is the target passed on to CameraActivity.
     */
    public void photosExampleDialog(final int requestCode, final File file) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photosexample);

        SkyButton btnCancel = (SkyButton) dialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = (SkyButton) dialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = (SkyTextView) dialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = (SkyTextView) dialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = (ImageView) dialog.findViewById(R.id.imgPhoto);

        final MFormConfigModel mFormConfigModel;

        // The title and config entry follow requestCode: 1 uses NOO_SMPHOTO and 3 uses
        // NOO_SMFOTOKTP.
        if (requestCode == TAKE_PHOTO_SM) {
            txtTitle.setText(activity.getTranslation(R.string.pic_photo));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SMPHOTO));
        } else if(requestCode == TAKE_PHOTO_IDCARD){
            txtTitle.setText(activity.getTranslation(R.string.idcard_pic_photo));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SMFOTOKTP));
        } else {
            // Any other code gets a fresh MFormConfigModel. No title is set, and the description
            // and hint come from that new object.
            mFormConfigModel = new MFormConfigModel();
        }
        txtDesc.setText(mFormConfigModel.getDESCRIPTION());

        // The example image is loaded from WEBADD joined with /storage/noo_photo/, with the hint
        // value as the file name.
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD()+"/storage/noo_photo/", mFormConfigModel.getHINT_VALUE(), imgPhoto, true);

        // Captured by the image click handler below. It is read again on each tap, not only when
        // the dialog is built.
        String fileName = mFormConfigModel.getHINT_VALUE();
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only names ending in .jpg, .jpeg or .png open the zoom viewer, and the check is
                // case-sensitive: photo.jpg opens, photo.JPG does nothing.
                if(fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")){
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    File file1 = new File(App.getImageFolder()+fileName);
                    File file2 = new File(App.getMediaFolder()+fileName);
                    // The zoom viewer is given the first place that holds the file: the image
                    // folder, then the media folder, and otherwise the web folder the preview was
                    // loaded from.
                    if(file1.exists()){
                        intent.putExtra("path", App.getImageFolder());
                    } else if(file2.exists()){
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path",App.getfParamModel().getWEBADD()+"/storage/noo_photo/");
                    }

                    // This extra key is the lower-case filename, unlike the fileName key passed to
                    // PhotoViewerActivity elsewhere in this class.
                    intent.putExtra("filename", fileName);
                    getContext().startActivity(intent);
                }
            }
        });

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the camera opens, so cancelling the camera returns
                // to the form and not to the example.
                dialog.cancel();
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", file);
                startActivityForResult(intent, new BaseFragment.OnActivityResult() {

                    @Override
                    public void onResultOk(Intent data) {
                        // These branches do what the direct camera paths do for the same photo.
                        // The result is the same whether or not the example was shown, apart from
                        // the log tag used on failure.
                        if (requestCode == TAKE_PHOTO_SM) {
                            try {
                                App.getfCustmstModel().setFOTO_SM(photoName);
                                imgPhotoOutlet.setImageBitmap(ImageHelper.readFromFile(path));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 4", e.toString());
                            }
                        } else if (requestCode == TAKE_PHOTO_IDCARD) {
                            if (App.isUsingPhotoOwnerOCR()) {
                                try {
                                    Bitmap bitmap = ImageHelper.onRotate(pathPICIdCard);
                                    OCRHelper.onReadImageToText(getContext(), bitmap, OCRHelper.OCRImageType.KTP, new OCRHelper.OnOCRReaderListener<OCRKTPObject>() {
                                        @Override
                                        public void onSuccess(OCRKTPObject ktpObject) {
                                            edKTP.setText(ktpObject.getNik());
                                            edPICname.setText(ktpObject.getName());
                                            edTTL.setText(ktpObject.getBirthdate());
                                            edReligion.setText(ktpObject.getReligion());

                                            if (ktpObject.getGender() == 1) {
                                                txtGender.setText(activity.getTranslation(R.string.male));
                                                App.getfCustmstModel().setSM_JENIS_KELAMIN("M");
                                            } else if (ktpObject.getGender() == 2) {
                                                txtGender.setText(activity.getTranslation(R.string.female));
                                                App.getfCustmstModel().setSM_JENIS_KELAMIN("W");
                                            }

                                            onCompressingPhotoIdCard();
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            onCompressingPhotoIdCard();
                                        }
                                    });

                                } catch (Exception ex) {
                                    // An exception from rotation or reading still ends in the ID
                                    // card preview. Unlike the direct camera path, nothing is
                                    // logged here.
                                    onCompressingPhotoIdCard();
                                }

                            } else {
                                onCompressingPhotoIdCard();
                            }
                        }

                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // Cancel only closes the dialog. No camera opens and neither the model nor the preview
        // changes.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Shown without waiting for a result. Everything after this happens in the button and
        // image handlers above.
        dialog.show();
    }
}
