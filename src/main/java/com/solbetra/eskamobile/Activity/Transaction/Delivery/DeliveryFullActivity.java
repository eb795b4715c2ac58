/*
 * Runs a full-screen dialog that collects proof of a full delivery: a photo and a customer
 * signature, both stored in App.getImageFolder(). Tapping a card opens CameraActivity or
 * SignatureActivity, and on an OK result the matching preview is reloaded from disk. Saving sets
 * RESULT_OK and finishes; any other exit leaves the result unset, and onDestroy then deletes both
 * files. onCreate runs onInstance before onComponentController because the click listeners read
 * photoFile and sigName.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.ImageHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DeliveryFullActivity extends BaseActivity {

    private SkyTextView txtPOD,txtPODMsg,txtTakePhoto,txtTakeSig,txtTakePhotoAction,txtTakeSigAction;
    private ImageView imgPhoto,imgCamera,imgSig,imgIconSig;
    private SkyButton btnCancel,btnSave;
    private CardView cardPhoto,cardSig;

    /**
     * The names depend only on distributor, salesman, customer and transaction date, so a later
     * dialog for the same visit looks for the same files.
     */
    private String photoName,sigName;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_deliveryfull);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Example: DISTID "D1", SLSNO "S2", CUSTNO "C3" and a dash-separated TRANSDATE give
        // "D1-S2-C3-<date with dashes removed>_SO.jpg"; the signature name is the same string with
        // "SIG_" in front.
        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_SO.jpg";
        sigName = "SIG_"+ App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_SO.jpg";
        // Only the photo gets a File, which is handed to CameraActivity; SignatureActivity
        // receives just sigName, and onLoadSig looks for that name in App.getImageFolder().
        photoFile = new File(App.getImageFolder() + photoName);
    }

    @Override
    public void onComponent() {
        cardPhoto = findViewById(R.id.cardPhotoAction);
        cardSig = findViewById(R.id.cardSigAction);
        imgPhoto = findViewById(R.id.imgPhotoAction);
        imgCamera = findViewById(R.id.imgCameraAction);
        imgSig = findViewById(R.id.imgSigAction);
        imgIconSig = findViewById(R.id.imgIconSigAction);
        txtTakePhoto = findViewById(R.id.txtTakePhotoAction);
        txtTakeSig = findViewById(R.id.txtTakeSigAction);
        txtPOD = findViewById(R.id.txtPOD);
        txtPODMsg = findViewById(R.id.txtPODMsg);
        txtTakePhotoAction = findViewById(R.id.txtTakePhotoAction);
        txtTakeSigAction = findViewById(R.id.txtTakeSigAction);
        btnSave = findViewById(R.id.btnSave);
        btnCancel = findViewById(R.id.btnCancel);
    }

    @Override
    public void onComponentController() {
        txtPOD.setText(getTranslation(R.string.pod_caps));
        txtPODMsg.setText(getTranslation(R.string.message_podasfulldelivery));
        txtTakePhotoAction.setText(getTranslation(R.string.take_photo));
        txtTakeSigAction.setText(getTranslation(R.string.take_signature));
        btnSave.setText(getTranslation(R.string.save));
        btnCancel.setText(getTranslation(R.string.cancel));

        // The window fills the screen over a transparent background, and touches outside it do not
        // finish the activity.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setFinishOnTouchOutside(false);

        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", photoFile);
                // On OK the preview is rebuilt from whatever file now exists; a cancel leaves the
                // card unchanged.
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        try {
                            onLoadPhoto();
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onResultCancel(Intent intent){

                    }
                });
            }
        });

        cardSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SignatureActivity.class);
                intent.putExtra("signame", sigName);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        onLoadSig();
                    }
                    @Override
                    public void onResultCancel(Intent intent){

                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Both previews are loaded at start, so files already on disk under these names are shown
        // at once instead of the placeholders.
        onLoadPhoto();
        onLoadSig();
    }

    private void onLoadPhoto(){
        // When the file exists it is decoded into imgPhoto and the camera icon and prompt are
        // hidden; otherwise the image is cleared and the placeholder returns.
        if(FileHelper.exists(App.getImageFolder(),photoName)){
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }else{
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    private void onLoadSig(){
        // Same pattern as onLoadPhoto, using sigName, imgSig and the signature icon and prompt.
        if(FileHelper.exists(App.getImageFolder(),sigName)){
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigName));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }else{
            imgSig.setImageBitmap(null);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting RESULT_OK before finishing is what makes onDestroy keep the photo and signature; the
     * View parameter fits an XML onClick handler.
     */
    public void onSave(View v){
        setResult(Activity.RESULT_OK);
        onClose();
    }

    /**
     * Finishes without setResult, so onDestroy takes the delete branch.
     */
    public void onClose(View View){
        onClose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discard the captured photo and signature unless the delivery was saved
        if(this.getResultActivity()!= Activity.RESULT_OK){
            // The photo is deleted through its File and the signature by folder and name; both
            // point into App.getImageFolder().
            FileHelper.delete(photoFile);
            FileHelper.delete(App.getImageFolder(),sigName);
        }
    }

    @Override
    public void onClose(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
