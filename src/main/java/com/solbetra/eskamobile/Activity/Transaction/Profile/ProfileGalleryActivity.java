/*
 * Shows one customer's document photos and two signatures, each with a thumbnail and a done or
 * missing badge, and lets the user capture, view or delete each item. onCreate waits one second,
 * then builds file names, binds views, wires clicks and runs onFillLayout. onFillLayout uses the
 * form configuration map in App to decide which rows appear and which titles turn crimson. Each
 * tap opens a viewer, an example dialog, or the camera or signature screen under a request code.
 * onActivityResult matches that code, stores or clears the name in App's customer model, saves it
 * through onSetData and redraws.
 */
package com.solbetra.eskamobile.Activity.Transaction.Profile;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Every item follows one pattern across parallel field groups: a row container, a circular
 * thumbnail, a title, a check icon with its round background, a target file name built in
 * onInstance, and a TAKE/OPEN request-code pair. Adding an item means one member in each group, a
 * block in onFillLayout, a click handler, a case in photosExampleDialog if it can show an example,
 * and two branches in onActivityResult.
 */
public class ProfileGalleryActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    /**
     * Tappable row containers. onFillLayout sets each one to VISIBLE or GONE, and each row calls
     * the same handler as its thumbnail, so a tap anywhere on the row behaves alike.
     */
    private LinearLayout linearOutlet, linearInsideStore, linearStamp, linearOwner, linearOwnerIdCard, linearOwnerSig,
            linearTax, linearPKP, linearPIC, linearPICIdCard, linearPICSig;
    /**
     * Thumbnails. Each one gets ImageHelper.load with the stored file name when a name is present,
     * or the bundled no-image bitmap when it is empty.
     */
    private CircularImageView circleImgOutlet, circleImgInside, circleImgOwner, circleImgOwnerIdCard, circleImgTax, circleImgPKP, circleImgStamp,
            circleImgPIC, circleImgPICIdCard, circleImgPICSig, circleImgOwnerSig;
    /**
     * Views shown and hidden together with their rows in onFillLayout. No field of this group is
     * declared for the PIC signature row, so only linearPICSig is toggled for it.
     */
    private View viewOutlet, viewInsideStore, viewStamp, viewOwner, viewOwnerIdCard, viewOwnerSig, viewTax, viewPKP, viewPIC, viewPICIdCard;
    /**
     * Row titles. onComponentController gives most of them translated text, and onFillLayout
     * recolours a title crimson when its item's config has MANDATORY "Y".
     */
    private SkyTextView  txtTitlePhotoOutlet, txtTitlePhotoOwner, txtTitlePhotoOwnerIdCard,  txtTitlePhotoOwnerSig, txtTitlePhotoTax,
            txtTitlePhotoPKP, txtTitlePhotoPIC, txtTitlePhotoPICIdCard, txtTitlePhotoPICSig,
            txtTitlePhotoStamp, txtTitlePhotoInside;
    /**
     * Status icons: ic_done_white_24dp while a file name is stored for the item,
     * ic_close_white_24dp while it is empty.
     */
    private ImageView imgCheckOutlet, imgCheckOwner, imgCheckOwnerIdCard, imgCheckTax, imgCheckPKP, imgCheckStamp,
            imgCheckPIC, imgCheckPICIdCard, imgCheckPICSig, imgCheckOwnerSig, imgCheckInside;
    /**
     * Round backgrounds behind the status icons, shape_circle_green or shape_circle_red. Every
     * place that sets an imgCheck icon switches the matching background in the same step.
     */
    private RelativeLayout relativeCheckOutlet, relativeCheckOwner, relativeCheckOwnerSig, relativeCheckOwnerIdCard, relativeCheckTax, relativeCheckPKP,
            relativeCheckPIC, relativeCheckPICIdCard, relativeCheckPICSig, relativeCheckImgInside, relativeCheckStamp;

    /**
     * Target file names for new captures, built once in onInstance. The same value goes to the
     * camera or signature screen and is saved into the customer model when that screen returns
     * RESULT_OK. The name stored therefore matches the file the capture was asked to write.
     */
    private String photoNameOutlet, photoNameInside, photoNameTax, photoNamePKP, photoNamePIC, photoNamePICIdCard, photoNameOwner, photoNameOwnerIdCard, sigNamePIC, sigNameOwner,
            photoNameStamp;
    private String path, title;

    /**
     * Request codes come in pairs: the TAKE_* code starts a capture and the OPEN_* code after it
     * opens the stored image in the viewer. onActivityResult tells which item and which action a
     * result belongs to only by this number, so all 22 values must stay distinct. For example,
     * 9001 and 9002 both belong to the outlet photo but lead to opposite branches: store the name
     * or clear it.
     */
    private final int TAKE_PHOTO_OUTLET = 9001;
    private final int OPEN_PHOTO_OUTLET = 9002;
    private final int TAKE_PHOTO_INSIDE = 9003;
    private final int OPEN_PHOTO_INSIDE = 9004;
    private final int TAKE_PHOTO_STAMP = 9005;
    private final int OPEN_PHOTO_STAMP = 9006;
    private final int TAKE_PHOTO_OWNER = 9007;
    private final int OPEN_PHOTO_OWNER = 9008;
    private final int TAKE_PHOTO_OWNERIDCARD = 9009;
    private final int OPEN_PHOTO_OWNERIDCARD = 9010;
    /**
     * The signature pairs start SignatureActivity instead of CameraActivity and never pass through
     * the example dialog.
     */
    private final int TAKE_SIG_OWNER = 9011;
    private final int OPEN_SIG_OWNER = 9012;
    private final int TAKE_PHOTO_TAX = 9013;
    private final int OPEN_PHOTO_TAX = 9014;
    private final int TAKE_PHOTO_PKP = 9015;
    private final int OPEN_PHOTO_PKP = 9016;
    private final int TAKE_PHOTO_PIC = 9017;
    private final int OPEN_PHOTO_PIC = 9018;
    private final int TAKE_PHOTO_PICIDCARD = 9019;
    private final int OPEN_PHOTO_PICIDCARD = 9020;
    private final int TAKE_SIG_PIC = 9021;
    private final int OPEN_SIG_PIC = 9022;

    /**
     * The photo list stays hidden behind linearLoading until the delayed block finishes. Rows
     * therefore appear only after onFillLayout has decided which are visible and what status each
     * one shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_profilegallery);
        final LinearLayout linearLoading = findViewById(R.id.linearLoading);
        final LinearLayout linearPhotos = findViewById(R.id.linearPhotos);
        linearPhotos.setVisibility(View.GONE);
        // A Handler built with no arguments uses the Looper of the thread that creates it, here
        // the main thread. The block therefore runs on the UI thread one second later, which it
        // must, because every step touches views. Until it runs, the name and view fields are
        // still null, and onActivityResult checks for that case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Order matters here: file names first, then findViewById bindings, then titles
                // and listeners, and finally onFillLayout. onFillLayout writes through the bound
                // views and must come after onComponentController so its own outlet title wins.
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
                // The loading panel and the photo list are swapped only after onFillLayout
                // returns, so the rows never show half-filled state.
                linearLoading.setVisibility(View.GONE);
                linearPhotos.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * Builds the eleven target file names from one shared prefix: DISTID, SLSNO, CUSTNO with every
     * slash removed and TRANSDATE with every dash removed, joined by dashes, then a per-item
     * suffix and .jpg. For example, DISTID "D1", SLSNO "S2", CUSTNO "A/7" and TRANSDATE "11-22"
     * give "D1-S2-A7-1122_T.jpg" for the outlet photo. Because TRANSDATE is part of the name, a
     * capture under another transaction date writes a different file.
     */
    @Override
    public void onInstance () {
        // String.replace works on literal characters and removes every occurrence, so "A/7/B"
        // becomes "A7B". The suffix is the only part that tells the eleven names apart for the
        // same customer and date.
        photoNameOutlet = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_T.jpg";
        photoNameInside = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_INSIDE.jpg";
        photoNameStamp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_STAMP.jpg";
        photoNameOwner = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_P.jpg";
        photoNameOwnerIdCard =  App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_KTP.jpg";
        // Signature names use the same prefix and the .jpg extension as the photos. They are
        // passed to SignatureActivity as a plain String under "signame", while photos go to
        // CameraActivity as a File.
        sigNameOwner = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_SIG.jpg";
        photoNameTax =  App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_TAX.jpg";
        photoNamePKP =  App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_PKP.jpg";
        photoNamePIC =  App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_SM.jpg";
        photoNamePICIdCard =  App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_SMKTP.jpg";
        // The PIC signature name differs from the owner's only in its suffix. Since both are
        // stored in separate model fields, deleting one does not touch the other.
        sigNamePIC = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_SMSIG.jpg";
        // path is set to an empty string here each time onInstance runs, including the rerun from
        // onActivityResult.
        path = "";
    }

    /**
     * Binds every widget of new_activity_profilegallery by id. This must happen before
     * onComponentController and onFillLayout. It runs again from onActivityResult when the delayed
     * setup has not run yet, because every other method writes through these fields.
     */
    @Override
    public void onComponent() {
        circleImgOutlet = findViewById(R.id.circleImgOutlet);
        circleImgInside = findViewById(R.id.circleImgInside);
        circleImgStamp = findViewById(R.id.circleImgStamp);
        circleImgOwner = findViewById(R.id.circleImgOwner);
        circleImgOwnerIdCard = findViewById(R.id.circleImgOwnerIdCard);
        circleImgOwnerSig = findViewById(R.id.circleImgOwnerSig);
        circleImgTax = findViewById(R.id.circleImgTax);
        circleImgPKP = findViewById(R.id.circleImgPKP);
        circleImgPIC = findViewById(R.id.circleImgPIC);
        circleImgPICIdCard = findViewById(R.id.circleImgPICIdCard);
        circleImgPICSig = findViewById(R.id.circleImgPICSig);
        imgCheckOutlet = findViewById(R.id.imgCheckOutlet);
        imgCheckInside = findViewById(R.id.imgCheckInside);
        imgCheckStamp = findViewById(R.id.imgCheckStamp);
        imgCheckOwner = findViewById(R.id.imgCheckOwner);
        imgCheckOwnerIdCard = findViewById(R.id.imgCheckOwnerIdCard);
        imgCheckOwnerSig = findViewById(R.id.imgCheckOwnerSig);
        imgCheckTax = findViewById(R.id.imgCheckTax);
        imgCheckPKP = findViewById(R.id.imgCheckPKP);
        imgCheckPIC = findViewById(R.id.imgCheckPIC);
        imgCheckPICIdCard = findViewById(R.id.imgCheckPICIdCard);
        imgCheckPICSig = findViewById(R.id.imgCheckPICSig);
        linearOutlet = findViewById(R.id.linearOutlet);
        linearInsideStore = findViewById(R.id.linearInsideStore);
        linearStamp = findViewById(R.id.linearStamp);
        linearOwner = findViewById(R.id.linearOwner);
        linearOwnerIdCard = findViewById(R.id.linearOwnerIdCard);
        linearOwnerSig = findViewById(R.id.linearOwnerSig);
        linearTax = findViewById(R.id.linearTax);
        linearPKP = findViewById(R.id.linearPKP);
        linearPIC = findViewById(R.id.linearPIC);
        linearPICIdCard = findViewById(R.id.linearPICIdCard);
        linearPICSig = findViewById(R.id.linearPICSig);
        relativeCheckOutlet = findViewById(R.id.relativeCheckOutlet);
        relativeCheckImgInside = findViewById(R.id.relativeCheckImgInside);
        relativeCheckStamp = findViewById(R.id.relativeCheckStamp);
        relativeCheckOwner = findViewById(R.id.relativeCheckOwner);
        relativeCheckOwnerIdCard = findViewById(R.id.relativeCheckOwnerIdCard);
        relativeCheckOwnerSig = findViewById(R.id.relativeCheckOwnerSig);
        relativeCheckTax = findViewById(R.id.relativeCheckTax);
        relativeCheckPKP = findViewById(R.id.relativeCheckPKP);
        relativeCheckPIC = findViewById(R.id.relativeCheckPIC);
        relativeCheckPICIdCard = findViewById(R.id.relativeCheckPICIdCard);
        relativeCheckPICSig = findViewById(R.id.relativeCheckPICSig);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTitlePhotoOutlet = findViewById(R.id.txtTitlePhotoOutlet);
        txtTitlePhotoInside = findViewById(R.id.txtTitlePhotoInside);
        txtTitlePhotoStamp = findViewById(R.id.txtTitlePhotoStamp);
        txtTitlePhotoOwner = findViewById(R.id.txtTitlePhotoOwner);
        txtTitlePhotoOwnerIdCard = findViewById(R.id.txtTitlePhotoOwnerIdCard);
        txtTitlePhotoOwnerSig = findViewById(R.id.txtTitlePhotoOwnerSig);
        txtTitlePhotoTax = findViewById(R.id.txtTitlePhotoTax);
        txtTitlePhotoPKP = findViewById(R.id.txtTitlePhotoPKP);
        txtTitlePhotoPIC = findViewById(R.id.txtTitlePhotoPIC);
        txtTitlePhotoPICIdCard = findViewById(R.id.txtTitlePhotoPICIdCard);
        txtTitlePhotoPICSig = findViewById(R.id.txtTitlePhotoPICSig);
        viewOutlet = findViewById(R.id.viewOutlet);
        viewInsideStore = findViewById(R.id.viewInsideStore);
        viewStamp = findViewById(R.id.viewStamp);
        viewOwner = findViewById(R.id.viewOwner);
        viewOwnerIdCard = findViewById(R.id.viewOwnerIdCard);
        viewOwnerSig = findViewById(R.id.viewOwnerSig);
        viewTax = findViewById(R.id.viewTax);
        viewPKP = findViewById(R.id.viewPKP);
        viewPIC = findViewById(R.id.viewPIC);
        viewPICIdCard = findViewById(R.id.viewPICIdCard);
    }

    /**
     * Sets translated titles on the app bar and most rows, then attaches click handlers. Each item
     * has two listeners, one on the thumbnail and one on the row, and both call the same handler,
     * so the two targets can never behave differently.
     */
    @Override
    public void onComponentController () {
        skyAppBar.setTitle(getTranslation(R.string.gallery));
        txtTitlePhotoOutlet.setText(getTranslation(R.string.outlet_photo));
        txtTitlePhotoInside.setText(getTranslation(R.string.inside_storephoto));
        txtTitlePhotoStamp.setText(getTranslation(R.string.stamp_photo));
        txtTitlePhotoOwnerIdCard.setText(getTranslation(R.string.idcardowner_photo));
        txtTitlePhotoOwnerSig.setText(getTranslation(R.string.owner_signature));
        txtTitlePhotoTax.setText(getTranslation(R.string.tax_photo));
        txtTitlePhotoPKP.setText(getTranslation(R.string.pkp_photo));
        txtTitlePhotoPIC.setText(getTranslation(R.string.pic_photo));
        txtTitlePhotoPICSig.setText(getTranslation(R.string.pic_signature));

        // The app bar's left icon leaves the screen through onClose, the same exit the home menu
        // item uses.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        // The outlet thumbnail and linearOutlet below both lead to onOutletPhoto, which decides
        // between viewer, example dialog and camera.
        circleImgOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOutletPhoto();
            }
        });
        linearOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOutletPhoto();
            }
        });
        circleImgInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInsidePhoto();
            }
        });
        linearInsideStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInsidePhoto();
            }
        });
        circleImgStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStampPhoto();
            }
        });
        linearStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStampPhoto();
            }
        });
        circleImgOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOwnerPhoto();
            }
        });
        linearOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOwnerPhoto();
            }
        });
        circleImgOwnerIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOwnerIdCardPhoto();
            }
        });
        linearOwnerIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOwnerIdCardPhoto();
            }
        });
        // The owner signature uses onOwnerSig, which has no example-dialog step, unlike the photo
        // handlers around it.
        circleImgOwnerSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOwnerSig();
            }
        });
        linearOwnerSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOwnerSig();
            }
        });
        circleImgTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaxPhoto();
            }
        });
        linearTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaxPhoto();
            }
        });
        circleImgPKP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPKPPhoto();
            }
        });
        linearPKP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPKPPhoto();
            }
        });
        circleImgPIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPICPhoto();
            }
        });
        linearPIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPICPhoto();
            }
        });
        circleImgPICIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPICIdCardPhoto();
            }
        });
        linearPICIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPICIdCardPhoto();
            }
        });
        // The PIC signature listeners mirror the owner signature pair but store into SM_SIG
        // through the TAKE_SIG_PIC and OPEN_SIG_PIC codes.
        circleImgPICSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPICSig();
            }
        });
        linearPICSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPICSig();
            }
        });
    }

    /**
     * Runs once after setup and again after every deletion. Each block therefore sets a row's full
     * state instead of relying on defaults: visibility, image or placeholder, and badge. In each
     * block, a missing config key or a VISIBLE value other than "Y" hides the row. Otherwise
     * MANDATORY "Y" turns the title crimson, and the stored file name chooses between a loaded
     * image with a green check and a placeholder with a red cross. The stamp block decides
     * visibility in another way.
     */
    @Override
    public void onFillLayout() {
        // Keys are the String.valueOf form of the enum constant. containsKey is tested before get,
        // so an item absent from the map hides its row instead of dereferencing a null entry.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_OUTLETPHOTO))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETPHOTO)).getVISIBLE().contentEquals("Y")) {
                // This fixed English text replaces the translated outlet title set in
                // onComponentController, because onFillLayout runs after it, and again after every
                // deletion.
                txtTitlePhotoOutlet.setText("Outside Store Photo");
                // Only "Y" recolours the title. Any other MANDATORY value leaves whatever colour
                // the title already has.
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETPHOTO)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoOutlet.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                // contentEquals("") compares content, so only an empty name counts as no photo. A
                // stored value is the name that the TAKE_PHOTO_OUTLET branch saved, such as
                // photoNameOutlet.
                if (!App.getfCustmstModel().getFOTO_T().contentEquals("")) {
                    // Images are requested from the server base WEBADD plus "/image/reason/", with
                    // App.isUsingDownloadPhoto passed to ImageHelper as given. The same base
                    // appears in every block here and in each TAKE branch of onActivityResult, so
                    // a change must be made in all of them.
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_T(), circleImgOutlet, App.isUsingDownloadPhoto());
                    imgCheckOutlet.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckOutlet.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    // The placeholder is decoded from resources on every refill. After a deletion,
                    // this replaces the image the earlier load had put into the thumbnail.
                    circleImgOutlet.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckOutlet.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckOutlet.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                // The row and its companion view are shown together, so the list never shows a
                // companion view without its row.
                linearOutlet.setVisibility(View.VISIBLE);
                viewOutlet.setVisibility(View.VISIBLE);
            }
            else {
                // VISIBLE is present but not "Y": the row and its companion view are hidden the
                // same way as when the key is missing.
                linearOutlet.setVisibility(View.GONE);
                viewOutlet.setVisibility(View.GONE);
            }
        }
        else {
            // No config entry for the outlet photo: the row stays hidden regardless of whether
            // FOTO_T holds a name.
            linearOutlet.setVisibility(View.GONE);
            viewOutlet.setVisibility(View.GONE);
        }

       // The inside photo block follows the same decisions with the NOO_OUTLETINSIDEPHOTO entry
       // and the FOTO_INSIDE field. It does not override its translated title.
       if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO))) {
           if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)).getVISIBLE().contentEquals("Y")) {
               if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)).getMANDATORY().contentEquals("Y")) {
                   txtTitlePhotoInside.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
               }
               // FOTO_INSIDE is the field the TAKE_PHOTO_INSIDE branch fills with photoNameInside
               // and the OPEN_PHOTO_INSIDE branch clears.
               if (!App.getfCustmstModel().getFOTO_INSIDE().contentEquals("")) {
                   ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_INSIDE(), circleImgInside, App.isUsingDownloadPhoto());
                   imgCheckInside.setImageResource(R.drawable.ic_done_white_24dp);
                   relativeCheckImgInside.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
               } else {
                   circleImgInside.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                   imgCheckInside.setImageResource(R.drawable.ic_close_white_24dp);
                   relativeCheckImgInside.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
               }
               linearInsideStore.setVisibility(View.VISIBLE);
               viewInsideStore.setVisibility(View.VISIBLE);
           }
           else {
               linearInsideStore.setVisibility(View.GONE);
               viewInsideStore.setVisibility(View.GONE);
           }
       }
       else {
           linearInsideStore.setVisibility(View.GONE);
           viewInsideStore.setVisibility(View.GONE);
       }

        // Stamp row: the config key must exist, but visibility comes from FLAG_STAMP of the
        // outlet-type record for the customer's TYPEOUT. This block reads only the config's
        // MANDATORY field, not its VISIBLE field.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_TAKESTAMP))) {
            // A new DAO reads the outlet type on every refill, so the current TYPEOUT of App's
            // customer model is used each time, for example after a deletion triggers onFillLayout
            // again.
            if (new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_STAMP().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAKESTAMP)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoStamp.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getFOTO_STAMP().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_STAMP(), circleImgStamp, App.isUsingDownloadPhoto());
                    imgCheckStamp.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckStamp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgStamp.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckStamp.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckStamp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearStamp.setVisibility(View.VISIBLE);
                viewStamp.setVisibility(View.VISIBLE);
            }
            else {
                linearStamp.setVisibility(View.GONE);
                viewStamp.setVisibility(View.GONE);
            }
        }
        else {
            linearStamp.setVisibility(View.GONE);
            viewStamp.setVisibility(View.GONE);
        }

        // The owner photo block reads FOTO_P, the field set from photoNameOwner after a capture.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_OWNERPHOTO))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERPHOTO)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERPHOTO)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoOwner.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getFOTO_P().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_P(), circleImgOwner, App.isUsingDownloadPhoto());
                    imgCheckOwner.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckOwner.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgOwner.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckOwner.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckOwner.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearOwner.setVisibility(View.VISIBLE);
                viewOwner.setVisibility(View.VISIBLE);
            }
            else {
                linearOwner.setVisibility(View.GONE);
                viewOwner.setVisibility(View.GONE);
            }
        }
        else {
            linearOwner.setVisibility(View.GONE);
            viewOwner.setVisibility(View.GONE);
        }

        // The owner ID card block reads OWNER_FOTOKTP instead of a FOTO_ field. The getter here
        // must stay paired with the setter used in the TAKE_PHOTO_OWNERIDCARD and
        // OPEN_PHOTO_OWNERIDCARD branches.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoOwnerIdCard.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getOWNER_FOTOKTP().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getOWNER_FOTOKTP(), circleImgOwnerIdCard, App.isUsingDownloadPhoto());
                    imgCheckOwnerIdCard.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckOwnerIdCard.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgOwnerIdCard.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckOwnerIdCard.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckOwnerIdCard.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearOwnerIdCard.setVisibility(View.VISIBLE);
                viewOwnerIdCard.setVisibility(View.VISIBLE);
            }
            else {
                linearOwnerIdCard.setVisibility(View.GONE);
                viewOwnerIdCard.setVisibility(View.GONE);
            }
        }
        else {
            linearOwnerIdCard.setVisibility(View.GONE);
            viewOwnerIdCard.setVisibility(View.GONE);
        }

        // The owner signature is shown like a photo: a loaded image with a green check when
        // OWNER_SIG holds the sigNameOwner value, or a placeholder with a red cross when it is
        // empty.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_OWNERSIG))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERSIG)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERSIG)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoOwnerSig.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getOWNER_SIG().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getOWNER_SIG(), circleImgOwnerSig, App.isUsingDownloadPhoto());
                    imgCheckOwnerSig.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckOwnerSig.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgOwnerSig.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckOwnerSig.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckOwnerSig.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearOwnerSig.setVisibility(View.VISIBLE);
                viewOwnerSig.setVisibility(View.VISIBLE);
            }
            else {
                linearOwnerSig.setVisibility(View.GONE);
                viewOwnerSig.setVisibility(View.GONE);
            }
        }
        else {
            linearOwnerSig.setVisibility(View.GONE);
            viewOwnerSig.setVisibility(View.GONE);
        }

        // The tax photo block reads TAX_PHOTO and is governed by the NOO_TAXPHOTO entry.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_TAXPHOTO))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAXPHOTO)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAXPHOTO)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoTax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getTAX_PHOTO().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getTAX_PHOTO(), circleImgTax, App.isUsingDownloadPhoto());
                    imgCheckTax.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckTax.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgTax.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckTax.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckTax.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearTax.setVisibility(View.VISIBLE);
                viewTax.setVisibility(View.VISIBLE);
            }
            else {
                linearTax.setVisibility(View.GONE);
                viewTax.setVisibility(View.GONE);
            }
        }
        else {
            linearTax.setVisibility(View.GONE);
            viewTax.setVisibility(View.GONE);
        }

        // The PKP block reads FOTO_PKP under the NOO_PKPFOTO entry.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_PKPFOTO))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_PKPFOTO)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_PKPFOTO)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoPKP.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getFOTO_PKP().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_PKP(), circleImgPKP, App.isUsingDownloadPhoto());
                    imgCheckPKP.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckPKP.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgPKP.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckPKP.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckPKP.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearPKP.setVisibility(View.VISIBLE);
                viewPKP.setVisibility(View.VISIBLE);
            }
            else {
                linearPKP.setVisibility(View.GONE);
                viewPKP.setVisibility(View.GONE);
            }
        }
        else {
            linearPKP.setVisibility(View.GONE);
            viewPKP.setVisibility(View.GONE);
        }

        // The PIC photo block reads FOTO_SM under the NOO_SMPHOTO entry. Its row is linearPIC and
        // its companion view is viewPIC.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_SMPHOTO))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMPHOTO)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMPHOTO)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoPIC.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getFOTO_SM().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_SM(), circleImgPIC, App.isUsingDownloadPhoto());
                    imgCheckPIC.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckPIC.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgPIC.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckPIC.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckPIC.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearPIC.setVisibility(View.VISIBLE);
                viewPIC.setVisibility(View.VISIBLE);
            }
            else {
                linearPIC.setVisibility(View.GONE);
                viewPIC.setVisibility(View.GONE);
            }
        }
        else {
            linearPIC.setVisibility(View.GONE);
            viewPIC.setVisibility(View.GONE);
        }

        // The PIC ID card block reads SM_FOTOKTP under the NOO_SMFOTOKTP entry.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_SMFOTOKTP))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMFOTOKTP)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMFOTOKTP)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoPICIdCard.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getSM_FOTOKTP().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getSM_FOTOKTP(), circleImgPICIdCard, App.isUsingDownloadPhoto());
                    imgCheckPICIdCard.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckPICIdCard.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgPICIdCard.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckPICIdCard.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckPICIdCard.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                linearPICIdCard.setVisibility(View.VISIBLE);
                viewPICIdCard.setVisibility(View.VISIBLE);
            }
            else {
                linearPICIdCard.setVisibility(View.GONE);
                viewPICIdCard.setVisibility(View.GONE);
            }
        }
        else {
            linearPICIdCard.setVisibility(View.GONE);
            viewPICIdCard.setVisibility(View.GONE);
        }

        // The PIC signature block reads SM_SIG under the NOO_SMSIG entry and decides visibility
        // from VISIBLE like most items.
        if (App.getHashMap().containsKey(String. valueOf(MFormConfigEnum.NOO_SMSIG))) {
            if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMSIG)).getVISIBLE().contentEquals("Y")) {
                if (App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMSIG)).getMANDATORY().contentEquals("Y")) {
                    txtTitlePhotoPICSig.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.crimson)));
                }
                if (!App.getfCustmstModel().getSM_SIG().contentEquals("")) {
                    ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getSM_SIG(), circleImgPICSig, App.isUsingDownloadPhoto());
                    imgCheckPICSig.setImageResource(R.drawable.ic_done_white_24dp);
                    relativeCheckPICSig.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
                } else {
                    circleImgPICSig.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_no_image_available));
                    imgCheckPICSig.setImageResource(R.drawable.ic_close_white_24dp);
                    relativeCheckPICSig.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_red));
                }
                // Only the row container is toggled for this item, in all three branches, since no
                // companion view field exists for it.
                linearPICSig.setVisibility(View.VISIBLE);
            }
            else {
                linearPICSig.setVisibility(View.GONE);
            }
        }
        else {
            linearPICSig.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the three-way choice that every photo handler shares. A stored name opens
     * PhotoViewerActivity with deletion allowed, under OPEN_PHOTO_OUTLET. Otherwise, a non-empty
     * HINT_VALUE in the item's config shows the example dialog first. Otherwise the camera opens
     * at once. Only this handler checks for a local copy before picking the viewer's path; the
     * others always give the server path.
     */
    private void onOutletPhoto () {
        if (!App.getfCustmstModel().getFOTO_T().contentEquals("")) {
            Intent intent = new Intent();
            // The outlet viewer prefers the local image folder when the file is already on the
            // device and falls back to the server folder. It passes the stored FOTO_T value.
            if (new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_T()).exists())
                intent.putExtra("path", App.getImageFolder());
            else
                intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            // The viewer gets the bare stored name under "fileName" and combines it with whichever
            // "path" was chosen above.
            intent.putExtra("fileName", App.getfCustmstModel().getFOTO_T());
            // onActivityResult treats RESULT_OK under OPEN_PHOTO_OUTLET as a deletion: it clears
            // FOTO_T and refills the layout.
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_OUTLET);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETPHOTO)).getHINT_VALUE().contentEquals("")) {
            // The dialog receives the same File and TAKE code as the direct camera path below, so
            // both routes end in the same onActivityResult branch and store photoNameOutlet.
            photosExampleDialog(TAKE_PHOTO_OUTLET, new File(App.getImageFolder() + photoNameOutlet));
        }
        else {
            // The target is App.getImageFolder plus photoNameOutlet. The folder string is joined
            // without adding a separator, so it must already end with one.
            File file = new File(App.getImageFolder() + photoNameOutlet);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            // File is Serializable, so it travels to CameraActivity as a Serializable extra under
            // the key "file".
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_OUTLET);
        }
    }

    /**
     * Same choice as onOutletPhoto, except the viewer always gets the server path WEBADD plus
     * "/image/reason/", even when the file was captured on this device.
     */
    private void onInsidePhoto () {
        if (!App.getfCustmstModel().getFOTO_INSIDE().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getFOTO_INSIDE());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_INSIDE);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)).getHINT_VALUE().contentEquals("")) {
            // The HINT_VALUE test reads the NOO_OUTLETINSIDEPHOTO entry, the same entry whose
            // VISIBLE flag decides whether this row is shown.
            photosExampleDialog(TAKE_PHOTO_INSIDE, new File(App.getImageFolder() + photoNameInside));
        }
        else {
            File file = new File(App.getImageFolder() + photoNameInside);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_INSIDE);
        }
    }

    /**
     * The stamp handler uses the NOO_TAKESTAMP entry for its hint, the same entry whose MANDATORY
     * flag colours the stamp title.
     */
    private void onStampPhoto () {
        if (!App.getfCustmstModel().getFOTO_STAMP().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getFOTO_STAMP());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_STAMP);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAKESTAMP)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_STAMP, new File(App.getImageFolder() + photoNameStamp));
        }
        else {
            File file = new File(App.getImageFolder() + photoNameStamp);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_STAMP);
        }
    }

    /**
     * The owner photo handler: view FOTO_P if set, else optional example dialog, else camera, all
     * keyed by the TAKE_PHOTO_OWNER and OPEN_PHOTO_OWNER codes.
     */
    private void onOwnerPhoto () {
        if (!App.getfCustmstModel().getFOTO_P().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getFOTO_P());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_OWNER);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERPHOTO)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_OWNER, new File(App.getImageFolder() + photoNameOwner));
        }
        else {
            File file = new File(App.getImageFolder() + photoNameOwner);

            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_OWNER);
        }
    }

    /**
     * The owner ID card handler works on OWNER_FOTOKTP and photoNameOwnerIdCard; the dialog maps
     * TAKE_PHOTO_OWNERIDCARD to the NOO_OWNERFOTOKTP entry.
     */
    private void onOwnerIdCardPhoto () {
        if (!App.getfCustmstModel().getOWNER_FOTOKTP().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getOWNER_FOTOKTP());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_OWNERIDCARD);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_OWNERIDCARD, new File(App.getImageFolder() + photoNameOwnerIdCard));
        }
        else {
            File file = new File(App.getImageFolder() + photoNameOwnerIdCard);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_OWNERIDCARD);
        }
    }

    /**
     * Signatures have only two branches. A stored name opens the viewer with deletion allowed.
     * Otherwise SignatureActivity starts with the target name, and no example dialog is shown.
     */
    private void onOwnerSig () {
        if (!App.getfCustmstModel().getOWNER_SIG().contentEquals("")) {
            // This intent names its target class in the constructor; the photo handlers call
            // setClass afterwards. Both forms produce the same explicit intent.
            Intent intent = new Intent(this, PhotoViewerActivity.class);
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getOWNER_SIG());
            intent.putExtra("canDelete", true);
            startActivityForResult(intent, OPEN_SIG_OWNER);
        }
        else {
            Intent intent = new Intent(this, SignatureActivity.class);
            // SignatureActivity gets the name under "signame". The TAKE_SIG_OWNER branch then
            // stores this same sigNameOwner, so the saved name matches the one requested.
            intent.putExtra("signame", sigNameOwner);
            startActivityForResult(intent, TAKE_SIG_OWNER);
        }
    }

    /**
     * The tax handler follows the photo pattern with TAX_PHOTO, photoNameTax and the NOO_TAXPHOTO
     * entry.
     */
    private void onTaxPhoto () {
        if (!App.getfCustmstModel().getTAX_PHOTO().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getTAX_PHOTO());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_TAX);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAXPHOTO)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_TAX, new File(App.getImageFolder() + photoNameTax));
        }
        else {
            File file = new File(App.getImageFolder() + photoNameTax);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_TAX);
        }
    }

    /**
     * The PKP handler follows the photo pattern with FOTO_PKP, photoNamePKP and the NOO_PKPFOTO
     * entry.
     */
    private void onPKPPhoto () {
        if (!App.getfCustmstModel().getFOTO_PKP().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getFOTO_PKP());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_PKP);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_PKPFOTO)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_PKP, new File(App.getImageFolder() + photoNamePKP));
        }
        else {
            File file = new File(App.getImageFolder() + photoNamePKP);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_PKP);
        }
    }

    /**
     * The PIC photo handler follows the photo pattern with FOTO_SM, photoNamePIC and the
     * NOO_SMPHOTO entry.
     */
    private void onPICPhoto () {
        if (!App.getfCustmstModel().getFOTO_SM().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getFOTO_SM());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_PIC);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMPHOTO)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_PIC, new File(App.getImageFolder() + photoNamePIC));
        }
        else {
            File file = new File(App.getImageFolder() + photoNamePIC);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_PIC);
        }
    }

    /**
     * The PIC ID card handler follows the photo pattern with SM_FOTOKTP, photoNamePICIdCard and
     * the NOO_SMFOTOKTP entry.
     */
    private void onPICIdCardPhoto () {
        if (!App.getfCustmstModel().getSM_FOTOKTP().contentEquals("")) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getSM_FOTOKTP());
            intent.putExtra("canDelete", true);
            intent.setClass(this, PhotoViewerActivity.class);
            startActivityForResult(intent, OPEN_PHOTO_PICIDCARD);
        }
        else if (!App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMFOTOKTP)).getHINT_VALUE().contentEquals("")) {
            photosExampleDialog(TAKE_PHOTO_PICIDCARD, new File(App.getImageFolder() + photoNamePICIdCard));
        }
        else {
            File file = new File(App.getImageFolder() + photoNamePICIdCard);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, TAKE_PHOTO_PICIDCARD);
        }
    }

    /**
     * The PIC signature handler mirrors onOwnerSig, using SM_SIG, sigNamePIC and the TAKE_SIG_PIC
     * and OPEN_SIG_PIC codes.
     */
    private void onPICSig () {
        if (!App.getfCustmstModel().getSM_SIG().contentEquals("")) {
            Intent intent = new Intent(this, PhotoViewerActivity.class);
            intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
            intent.putExtra("fileName", App.getfCustmstModel().getSM_SIG());
            intent.putExtra("canDelete", true);
            startActivityForResult(intent, OPEN_SIG_PIC);
        }
        else {
            Intent intent = new Intent(this, SignatureActivity.class);
            intent.putExtra("signame", sigNamePIC);
            startActivityForResult(intent, TAKE_SIG_PIC);
        }
    }

    /**
     * Shows a title-less dialog with the item's example image and description before a capture.
     * requestCode does two jobs: it selects the title and config entry to show, and it is reused
     * as the camera request code. The result therefore reaches the same TAKE_* branch as a direct
     * capture. The if-chain maps the nine TAKE_PHOTO_* codes, which are the only codes the
     * handlers pass.
     */
    private void photosExampleDialog (final int requestCode, final File file) {
        final Dialog MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.dialog_photosexample);
        SkyButton btnCancel = MyDialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = MyDialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = MyDialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = MyDialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = MyDialog.findViewById(R.id.imgPhoto);

        // The empty model is only a starting value. Each code the handlers pass replaces it with
        // that item's config entry before the fields below are read.
        MFormConfigModel model = new MFormConfigModel();
        if (requestCode == TAKE_PHOTO_OUTLET) {
            txtTitle.setText(getTranslation(R.string.outlet_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETPHOTO));
        }
        else if (requestCode == TAKE_PHOTO_INSIDE) {
            txtTitle.setText(getTranslation(R.string.inside_storephoto));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO));
        }
        else if (requestCode == TAKE_PHOTO_STAMP) {
            txtTitle.setText(getTranslation(R.string.stamp_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAKESTAMP));
        }
        else if (requestCode == TAKE_PHOTO_OWNER) {
            // The owner title uses R.string.owner_photo here, while the row title for the owner is
            // not set by onComponentController.
            txtTitle.setText(getTranslation(R.string.owner_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERPHOTO));
        }
        else if (requestCode == TAKE_PHOTO_OWNERIDCARD) {
            txtTitle.setText(getTranslation(R.string.idcardowner_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_OWNERFOTOKTP));
        }
        else if (requestCode == TAKE_PHOTO_PIC) {
            txtTitle.setText(getTranslation(R.string.pic_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMPHOTO));
        }
        else if (requestCode == TAKE_PHOTO_PICIDCARD) {
            txtTitle.setText(getTranslation(R.string.idcard_pic_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_SMFOTOKTP));
        }
        else if (requestCode == TAKE_PHOTO_PKP) {
            txtTitle.setText(getTranslation(R.string.pkp_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_PKPFOTO));
        }
        else if (requestCode == TAKE_PHOTO_TAX) {
            txtTitle.setText(getTranslation(R.string.tax_photo));
            model = App.getHashMap().get(String. valueOf(MFormConfigEnum.NOO_TAXPHOTO));
        }

        // DESCRIPTION from the config entry is shown as given, as the text under the example
        // image.
        txtDesc.setText(model.getDESCRIPTION());
        // The example image is loaded from WEBADD plus "/storage/noo_photo/", not the
        // "/image/reason/" base used for captures. The last argument here is always true instead
        // of App.isUsingDownloadPhoto.
        ImageHelper.load(this, App.getfParamModel().getWEBADD() + "/storage/noo_photo/", model.getHINT_VALUE(), imgPhoto, true);
        // Copied into a final local so the anonymous click listener below can capture it.
        final String fileName = model.getHINT_VALUE();
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only names ending in .jpg, .jpeg or .png open the zoom viewer. endsWith is
                // case-sensitive, so a name like "A.JPG" does nothing when tapped.
                if ((fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png"))) {
                    Intent intent = new Intent(ProfileGalleryActivity.this, PhotoZoomViewerActivity.class);
                    File imageFile = new File(App.getImageFolder() + fileName);
                    File mediaFile = new File(App.getMediaFolder() + fileName);

                    // The lookup order is the local image folder, then the media folder, then the
                    // server folder. A name found in both local folders is read from the image
                    // folder.
                    if (imageFile.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    }
                    else if (mediaFile.exists()) {
                        intent.putExtra("path", App.getMediaFolder());
                    }
                    else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/noo_photo/");
                    }

                    // The zoom viewer receives the name under the lowercase key "filename", unlike
                    // the "fileName" key given to PhotoViewerActivity.
                    intent.putExtra("filename", fileName);
                    startActivity(intent);
                }
            }
        });
        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the camera starts, so it is already gone when
                // this screen resumes with the result.
                MyDialog.cancel();

                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", file);
                // Using the caller's requestCode and File means the TAKE_* branch stores the
                // onInstance name for the item, exactly as a direct capture would.
                startActivityForResult(intent, requestCode);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog. No activity starts and the model is left
                // unchanged.
                MyDialog.cancel();
            }
        });
        // show is the last step, after every listener is attached, so taps can only arrive once
        // all three handlers are in place.
        MyDialog.show();
    }

    /**
     * Saves the current customer model after any photo or signature is added or removed. It first
     * updates the activity flag on the latest visit record, then moves FLAGCUST forward. A stored
     * value of 2, 3 or 5 becomes 6. Otherwise an in-memory value of 4 becomes 7. Any other value
     * is left alone. Finally FLAG_KIRIM is set to "A" and the whole model is written back.
     */
    private void onSetData() {
        // readLast picks the record and updateFlagActivity marks it, each through a new DAO
        // instance. This runs on every call, so each add or delete touches the latest visit
        // record.
        new RptVisitAnHDAOImpl(this).updateFlagActivity(new RptVisitAnHDAOImpl(this).readLast());

        // This test reads FLAGCUST from the database row for the current CUSTNO, not from App's
        // model. For example, a stored 3 yields 6 even if the in-memory model holds 4.
        if (new FCustmstDAOImpl(this).read(App.getfCustmstModel().getCUSTNO()).getFLAGCUST().contentEquals("2") ||
                new FCustmstDAOImpl(this).read(App.getfCustmstModel().getCUSTNO()).getFLAGCUST().contentEquals("3") ||
                new FCustmstDAOImpl(this).read(App.getfCustmstModel().getCUSTNO()).getFLAGCUST().contentEquals("5")) {
            // Only the in-memory model is changed here; the database row gets the new value
            // through the update at the end.
            App.getfCustmstModel().setFLAGCUST("6");
        }
        else if (App.getfCustmstModel().getFLAGCUST().contentEquals("4")) {
            // Reached only when the stored value is none of 2, 3 or 5. This test reads the
            // in-memory model, so a model value of 4 becomes 7, while 6 or 7 stay as they are.
            // Repeated calls therefore settle on one value.
            App.getfCustmstModel().setFLAGCUST("7");
        }

        // Set on every call, after the FLAGCUST step, so the single update below carries both
        // changes.
        App.getfCustmstModel().setFLAG_KIRIM("A");
        // The update writes the in-memory model, including the photo or signature field the caller
        // just set or cleared. Callers must change that field before calling onSetData.
        new FCustmstDAOImpl(this).update(App.getfCustmstModel());
    }

    /**
     * Maps each request code to one item and one action. A TAKE code with RESULT_OK stores the
     * onInstance name, saves it, and redraws only that row's thumbnail and badge. An OPEN code
     * with RESULT_OK clears the name, saves, and reruns onFillLayout to redraw every row. Any
     * other result code, such as a cancelled capture, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a result arrives before the delayed setup in onCreate has run, for instance after the
        // activity was recreated, the name and view fields are still null. This rebuilds them so
        // the branches below can use them. photoNameOutlet stands in for all of them because
        // onInstance sets every name together.
        if (photoNameOutlet == null) {
            onInstance();
            onComponent();
        }
        if (requestCode == TAKE_PHOTO_OUTLET && resultCode == RESULT_OK) {
            try {
                // The name is set before onSetData because onSetData saves the whole model, and
                // the thumbnail load below reads the same field.
                App.getfCustmstModel().setFOTO_T(photoNameOutlet);
                onSetData();

                // Only this row is refreshed; its visibility and title colour keep the state from
                // the last onFillLayout.
                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_T(), circleImgOutlet, App.isUsingDownloadPhoto());
                imgCheckOutlet.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckOutlet.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_OUTLET && resultCode == RESULT_OK) {
            // An empty string marks the photo as absent. Every presence check in this class tests
            // contentEquals(""), so the empty value is what turns the row back to placeholder and
            // red cross.
            App.getfCustmstModel().setFOTO_T("");
            onSetData();
            // The full refill restores the placeholder and red badge for this row and reapplies
            // every other row's state.
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_INSIDE && resultCode == RESULT_OK) {
            try {
                // The inside-store capture stores photoNameInside in FOTO_INSIDE, the field
                // onInsidePhoto and onFillLayout read.
                App.getfCustmstModel().setFOTO_INSIDE(photoNameInside);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_INSIDE(), circleImgInside, App.isUsingDownloadPhoto());
                imgCheckInside.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckImgInside.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_INSIDE && resultCode == RESULT_OK) {
            // Clearing FOTO_INSIDE makes the next tap on this row take the example-dialog or
            // camera route again.
            App.getfCustmstModel().setFOTO_INSIDE("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_STAMP && resultCode == RESULT_OK) {
            try {
                // The stamp capture stores photoNameStamp in FOTO_STAMP. The stamp row's
                // visibility still depends on the outlet type, not on this field.
                App.getfCustmstModel().setFOTO_STAMP(photoNameStamp);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_STAMP(), circleImgStamp, App.isUsingDownloadPhoto());
                imgCheckStamp.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckStamp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_STAMP && resultCode == RESULT_OK) {
            App.getfCustmstModel().setFOTO_STAMP("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_OWNER && resultCode == RESULT_OK) {
            try {
                // The owner photo capture stores photoNameOwner in FOTO_P.
                App.getfCustmstModel().setFOTO_P(photoNameOwner);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_P(), circleImgOwner, App.isUsingDownloadPhoto());
                imgCheckOwner.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckOwner.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_OWNER && resultCode == RESULT_OK) {
            App.getfCustmstModel().setFOTO_P("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_OWNERIDCARD && resultCode == RESULT_OK) {
            try {
                // The owner ID card capture stores photoNameOwnerIdCard in OWNER_FOTOKTP.
                App.getfCustmstModel().setOWNER_FOTOKTP(photoNameOwnerIdCard);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getOWNER_FOTOKTP(), circleImgOwnerIdCard, App.isUsingDownloadPhoto());
                imgCheckOwnerIdCard.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckOwnerIdCard.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_OWNERIDCARD && resultCode == RESULT_OK) {
            App.getfCustmstModel().setOWNER_FOTOKTP("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_SIG_OWNER && resultCode == RESULT_OK) {
            try {
                // The signature branch stores sigNameOwner, the same name handed to
                // SignatureActivity under "signame".
                App.getfCustmstModel().setOWNER_SIG(sigNameOwner);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getOWNER_SIG(), circleImgOwnerSig, App.isUsingDownloadPhoto());
                imgCheckOwnerSig.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckOwnerSig.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_SIG_OWNER && resultCode == RESULT_OK) {
            // Clearing OWNER_SIG makes the next tap on this row open SignatureActivity again.
            App.getfCustmstModel().setOWNER_SIG("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_TAX && resultCode == RESULT_OK) {
            try {
                // The tax capture stores photoNameTax in TAX_PHOTO.
                App.getfCustmstModel().setTAX_PHOTO(photoNameTax);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getTAX_PHOTO(), circleImgTax, App.isUsingDownloadPhoto());
                imgCheckTax.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckTax.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_TAX && resultCode == RESULT_OK) {
            App.getfCustmstModel().setTAX_PHOTO("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_PKP && resultCode == RESULT_OK) {
            try {
                // The PKP capture stores photoNamePKP in FOTO_PKP.
                App.getfCustmstModel().setFOTO_PKP(photoNamePKP);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_PKP(), circleImgPKP, App.isUsingDownloadPhoto());
                imgCheckPKP.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckPKP.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_PKP && resultCode == RESULT_OK) {
            App.getfCustmstModel().setFOTO_PKP("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_PIC && resultCode == RESULT_OK) {
            try {
                // The PIC photo capture stores photoNamePIC in FOTO_SM.
                App.getfCustmstModel().setFOTO_SM(photoNamePIC);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getFOTO_SM(), circleImgPIC, App.isUsingDownloadPhoto());
                imgCheckPIC.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckPIC.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_PIC && resultCode == RESULT_OK) {
            App.getfCustmstModel().setFOTO_SM("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_PHOTO_PICIDCARD && resultCode == RESULT_OK) {
            try {
                // The PIC ID card capture stores photoNamePICIdCard in SM_FOTOKTP.
                App.getfCustmstModel().setSM_FOTOKTP(photoNamePICIdCard);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getSM_FOTOKTP(), circleImgPICIdCard, App.isUsingDownloadPhoto());
                imgCheckPICIdCard.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckPICIdCard.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_PHOTO_PICIDCARD && resultCode == RESULT_OK) {
            App.getfCustmstModel().setSM_FOTOKTP("");
            onSetData();
            onFillLayout();
        }
        else if (requestCode == TAKE_SIG_PIC && resultCode == RESULT_OK) {
            try {
                // The PIC signature capture stores sigNamePIC in SM_SIG.
                App.getfCustmstModel().setSM_SIG(sigNamePIC);
                onSetData();

                ImageHelper.load(ProfileGalleryActivity.this, App.getfParamModel().getWEBADD() + "/image/reason/", App.getfCustmstModel().getSM_SIG(), circleImgPICSig, App.isUsingDownloadPhoto());
                imgCheckPICSig.setImageResource(R.drawable.ic_done_white_24dp);
                relativeCheckPICSig.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_green));
            } catch (Exception e) {
            }
        }
        else if (requestCode == OPEN_SIG_PIC && resultCode == RESULT_OK) {
            // The last OPEN branch follows the same clear, save and full-refill sequence as every
            // other deletion.
            App.getfCustmstModel().setSM_SIG("");
            onSetData();
            onFillLayout();
        }
    }

    /**
     * Returns true for any menu item, reporting it as handled. Only the home item acts, closing
     * the screen through onClose.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onClose();
        }
        return true;
    }

    /**
     * finish comes first, and the override right after it sets the exit animation to the
     * slide_in_left and slide_out_right pair.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys without calling the superclass, so
     * Activity's own onKeyDown handling is skipped for those keys. With back consumed here,
     * leaving the screen goes through the app bar's left icon or the home menu item, both of which
     * call onClose.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean abc = true;
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            abc = true;
            return abc;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            abc = true;
            return abc;
        }
        // abc only holds the return value. Returning false reports every other key as unhandled,
        // so normal dispatch continues for it.
        abc = false;
        return abc;
    }
}
