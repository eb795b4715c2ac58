/*
 * Shows a read-only view of one sales facility request held in App's shared request model. It
 * includes the document number, the requested type, size and brand, the reason, and the stored
 * photos and signatures. Which sections appear depends on App.getSalesFacilityForm(): "requestnew"
 * shows only the request part, while "withdrawal" also reads the existing facility by serial
 * number and labels the request type from FLAG_REQUEST. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, because each later step uses the
 * configuration flags or the views that an earlier step prepares. Images are read from
 * App.getImageFolder() using the file names stored on the request.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityCapacityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityMerkDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityTypeDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SalesFacilityViewReqActivity extends BaseActivity{
    private SkyAppBar skyAppBar;
    private TextInputEditText edRequestType,edSF,edSFBrand,edSFSize,edReason,edWithdrawalCondition;
    private LinearLayout linearRequestType,linearSerialNumber,linearTypeSF,linearSFSize,linearBrand,linearSFName,linearCondition,linearReason,linearSpecification;
    private CardView cardPhoto,cardPhotoPIC;
    private RelativeLayout relativeTitleSpecification;

    private SkyTextView txtDocumentNumber,txtSerialNumber,txtTypeSF,txtSFBrand,txtSFSize,txtSF,txtReason,txtSpecification,txtPhotoAndSig,txtRequestType,txtCondition,txtTypeSFReq,txtSFBrandReq,txtSFSizeReq,txtTakePhotoSp,txtTakeSig,txtTakeSlsSig,txtTakePhotoPIC;
    private TextInputEditText edDocumentNumber,edSerialNumber,edTypeSF,edTypeSFReq,edSFBrandReq,edSFSizeReq;
    private ImageView imgCamera,imgCameraPIC,imgPhotoSp,imgIconSig,imgSig,imgIconSlsSig,imgSlsSig,imgPhotoPIC;
    /**
     * Whether the asset photo card and the PIC photo card are shown. They are read once in
     * onInstance and applied only at the end of onFillLayout.
     */
    private boolean isUsingAsset=false,isUsingPIC=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacilityviewreq);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Each flag builds a new MFormConfigDAOImpl and asks whether one MFormConfigEnum entry is
        // visible.
        isUsingAsset=new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_PHOTOASSET);
        isUsingPIC=new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_PHOTOPIC);
    }

    @Override
    public void onComponent() {
        skyAppBar=(SkyAppBar)findViewById(R.id.skyAppBar);
        linearRequestType=(LinearLayout)findViewById(R.id.linearRequestType);
        linearSerialNumber=(LinearLayout)findViewById(R.id.linearSerialNumber);
        linearTypeSF=(LinearLayout)findViewById(R.id.linearTypeSF);
        linearSFName=(LinearLayout)findViewById(R.id.linearSFName);
        linearSFSize=(LinearLayout)findViewById(R.id.linearSFSize);
        linearBrand=(LinearLayout)findViewById(R.id.linearBrand);
        linearCondition=(LinearLayout)findViewById(R.id.linearCondition);
        linearReason=(LinearLayout)findViewById(R.id.linearReason);
        edDocumentNumber=(TextInputEditText)findViewById(R.id.edDocumentNumber);
        edSerialNumber=(TextInputEditText)findViewById(R.id.edSerialNumber);
        edTypeSF=(TextInputEditText)findViewById(R.id.edTypeSF);
        edSF=(TextInputEditText)findViewById(R.id.edSF);
        edSFSize=(TextInputEditText)findViewById(R.id.edSFSize);
        edSFBrand=(TextInputEditText)findViewById(R.id.edSFBrand);
        edReason=(TextInputEditText)findViewById(R.id.edReason);
        relativeTitleSpecification=(RelativeLayout)findViewById(R.id.relativeTitleSpecification);
        linearSpecification=(LinearLayout)findViewById(R.id.linearSpecification);
        imgPhotoSp=(ImageView) findViewById(R.id.imgPhotoSp);
        // imgCamera, imgIconSig, imgIconSlsSig and imgCameraPIC are prompt icons that onLoadFile
        // hides along with the matching txtTake labels. The imgPhotoSp, imgSig, imgSlsSig and
        // imgPhotoPIC views hold the loaded images.
        imgCamera=findViewById(R.id.imgCamera);
        imgSig=(ImageView) findViewById(R.id.imgSig);
        imgIconSig=findViewById(R.id.imgIconSig);
        imgSlsSig=(ImageView) findViewById(R.id.imgSlsSig);
        imgIconSlsSig=findViewById(R.id.imgIconSlsSig);
        txtTakePhotoSp=(SkyTextView)findViewById(R.id.txtTakePhotoSp);
        txtTakeSig=(SkyTextView)findViewById(R.id.txtTakeSig);
        txtTakeSlsSig=(SkyTextView)findViewById(R.id.txtTakeSlsSig);
        edTypeSFReq=(TextInputEditText)findViewById(R.id.edTypeSFReq);
        edSFSizeReq=(TextInputEditText)findViewById(R.id.edSFSizeReq);
        edSFBrandReq=(TextInputEditText)findViewById(R.id.edSFBrandReq);
        edRequestType=(TextInputEditText)findViewById(R.id.edRequestType);
        edWithdrawalCondition=(TextInputEditText)findViewById(R.id.edWithdrawalCondition);
        txtDocumentNumber=(SkyTextView) findViewById(R.id.txtDocumentNumber);
        txtSerialNumber=(SkyTextView)findViewById(R.id.txtSerialNumber);
        txtTypeSF=(SkyTextView)findViewById(R.id.txtTypeSF);
        txtSFBrand=(SkyTextView)findViewById(R.id.txtSFBrand);
        txtSFSize=(SkyTextView)findViewById(R.id.txtSFSize);
        txtSF=(SkyTextView)findViewById(R.id.txtSF);
        txtReason=(SkyTextView)findViewById(R.id.txtReason);
        txtSpecification=(SkyTextView)findViewById(R.id.txtSpecification);
        txtPhotoAndSig=(SkyTextView)findViewById(R.id.txtPhotoAndSig);
        txtRequestType=(SkyTextView)findViewById(R.id.txtRequestType);
        txtCondition=(SkyTextView)findViewById(R.id.txtCondition);
        txtTypeSFReq=(SkyTextView)findViewById(R.id.txtTypeSFReq);
        txtSFBrandReq=(SkyTextView)findViewById(R.id.txtSFBrandReq);
        txtSFSizeReq=(SkyTextView)findViewById(R.id.txtSFSizeReq);
        cardPhoto=(CardView)findViewById(R.id.cardPhoto);
        txtTakePhotoPIC=findViewById(R.id.txtTakePhotoPIC);
        imgPhotoPIC=findViewById(R.id.imgPhotoPIC);
        imgCameraPIC=findViewById(R.id.imgCameraPIC);
        cardPhotoPIC=findViewById(R.id.cardPhotoPIC);

    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.salesfacility_request));
        txtDocumentNumber.setText(getTranslation(R.string.documentnumber));
        txtSerialNumber.setText(getTranslation(R.string.serial_number));
        txtTypeSF.setText(getTranslation(R.string.salesfacility_type));
        txtSFBrand.setText(getTranslation(R.string.salesfacility_brand));
        txtSFSize.setText(getTranslation(R.string.salesfacility_size));
        txtSF.setText(getTranslation(R.string.salesfacility_name));
        txtReason.setText(getTranslation(R.string.reason));
        txtRequestType.setText(getTranslation(R.string.request_type));
        txtCondition.setText(getTranslation(R.string.condition));
        txtSpecification.setText(getTranslation(R.string.message_salesfacilityspec));
        txtTypeSFReq.setText(getTranslation(R.string.salesfacility_type));
        txtSFBrandReq.setText(getTranslation(R.string.salesfacility_brand));
        txtSFSizeReq.setText(getTranslation(R.string.salesfacility_size));
        txtPhotoAndSig.setText(getTranslation(R.string.photo_signature));
        txtTakePhotoSp.setText(getTranslation(R.string.take_photo));
        txtTakeSig.setText(getTranslation(R.string.take_ownersignature));
        txtTakeSlsSig.setText(getTranslation(R.string.take_salessignature));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED tells the caller that leaving this view changed nothing before
                // the activity finishes.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });
    }

    /**
     * Loads one stored image into the given ImageView and returns the file name it used, or an
     * empty string when nothing was loaded. The prompt icon and label are hidden in both branches,
     * so an empty slot appears as a blank transparent area rather than a take-photo prompt.
     */
    private String onLoadFile(String filename, ImageView imgPhotoSp,ImageView icon,SkyTextView skyTextView){
        String signame="";
        File imgFile=new File(App.getImageFolder() + filename );
        icon.setVisibility(View.GONE);
        skyTextView.setVisibility(View.GONE);
        // exists() is checked first, but an empty name makes the path the image folder itself,
        // which exists as a directory. The contentEquals("") check sends that case to the else
        // branch. If the name is "a.png" and that file is present, its bitmap is decoded and
        // shown, and "a.png" is returned.
        if ((imgFile.exists())&&(!filename.contentEquals(""))) {
            imgPhotoSp.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + filename));
            signame=filename;
        } else {
            // Clearing the bitmap and then setting a transparent resource makes sure no earlier
            // image stays visible in the slot.
            imgPhotoSp.setImageBitmap(null);
            imgPhotoSp.setImageResource(R.color.transparent);
        }
        return signame;
    }

    @Override
    public void onFillLayout() {
        // These fields are filled for every form type. The requested type, size and brand codes
        // are resolved through their DAOs so that the KET description is shown.
        edDocumentNumber.setText(App.getfSfRequestModel().getDOCNO());
        edTypeSFReq.setText(new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSfRequestModel().getTYPE_SF()).getKET());
        edSFSizeReq.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSfRequestModel().getSIZE_SF()).getKET());
        edSFBrandReq.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSfRequestModel().getMERK_SF()).getKET());
        edReason.setText(App.getfSfRequestModel().getREASON());
        // A new request has no existing facility, so the serial number, current type, size, brand,
        // name, request type and condition rows are hidden. A form value other than "requestnew"
        // or "withdrawal" hides nothing and leaves those fields empty.
        if(App.getSalesFacilityForm().contentEquals("requestnew")){
            linearSerialNumber.setVisibility(View.GONE);
            linearTypeSF.setVisibility(View.GONE);
            linearSFSize.setVisibility(View.GONE);
            linearBrand.setVisibility(View.GONE);
            linearSFName.setVisibility(View.GONE);
            linearRequestType.setVisibility(View.GONE);
            linearCondition.setVisibility(View.GONE);
        }else if(App.getSalesFacilityForm().contentEquals("withdrawal")){
            // The facility name is not stored on the request, so the facility record is read by
            // the request's serial number. Type, size and brand still come from the request
            // model's codes.
            FSalesFacilityModel fSalesFacilityModel=new FSalesFacilityModel();
            fSalesFacilityModel=new FSalesFacilityDAOImpl(getContext()).read(App.getfSfRequestModel().getSERIALNUMBER());
            edSerialNumber.setText(App.getfSfRequestModel().getSERIALNUMBER());
            edTypeSF.setText(new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSfRequestModel().getTYPE_SF()).getKET());
            edSFSize.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSfRequestModel().getSIZE_SF()).getKET());
            edSFBrand.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSfRequestModel().getMERK_SF()).getKET());
            edSF.setText(fSalesFacilityModel.getNAME_SF());
            edWithdrawalCondition.setText(App.getfSfRequestModel().getCONDITION());
            // For FLAG_REQUEST "W" the requested specification section is hidden and the
            // withdrawal label is shown. For "S" the section stays visible and the
            // withdrawal_requestnew label is used. Any other flag leaves the request type field
            // empty and the section visible.
            if(App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("W")){
                relativeTitleSpecification.setVisibility(View.GONE);
                linearSpecification.setVisibility(View.GONE);
                edRequestType.setText(getTranslation(R.string.withdrawal));
            }else if(App.getfSfRequestModel().getFLAG_REQUEST().contentEquals("S")){
                edRequestType.setText(getTranslation(R.string.withdrawal_requestnew));
            }
        }

        // All four image slots are loaded whatever the form type. The PIC and asset cards are
        // hidden afterwards when the configuration turns them off, so their images are already set
        // even when they are not shown.
        onLoadFile(App.getfSfRequestModel().getPHOTO(),imgPhotoSp,imgCamera,txtTakePhotoSp);
        onLoadFile(App.getfSfRequestModel().getSIG(),imgSig,imgIconSig,txtTakeSig);
        onLoadFile(App.getfSfRequestModel().getSIG_SALES(),imgSlsSig,imgIconSlsSig,txtTakeSlsSig);
        onLoadFile(App.getfSfRequestModel().getPHOTO_PIC(),imgPhotoPIC,imgCameraPIC,txtTakePhotoPIC);
        if(isUsingPIC==false){
            cardPhotoPIC.setVisibility(View.GONE);
        }
        if(isUsingAsset==false){
            cardPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        // overridePendingTransition right after finish applies the slide animations to this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
