/*
 * Collects one display record for the current customer. The user picks a master entry in a spinner
 * and takes a photo with CameraActivity, or views or deletes the existing one through
 * PhotoViewerActivity. onSave then inserts the record and closes. The document number is read once
 * in onInstance and shared by the photo file name and the saved record, so both refer to the same
 * entry. Saving is refused while the spinner text is blank or the photo file is missing.
 */
package com.solbetra.eskamobile.Activity.Transaction.Display;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayMstDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.Model.FDisplayMstModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayAddActivity extends BaseActivity {

    private ImageButton imgBtnClose;
    private SkyButton btnSave;

    private ImageView imgPhoto, imgCamera;
    private ImageView imgPhotoAfter, imgCameraAfter;
    private SkyTextView txtTakePhoto, txtTakePhotoAfter;
    private RelativeLayout relativePhoto, relativePhotoAfter;

    private SkyTextView txtDisplay;
    private SkySpinner spinnerDesc;

    private String docno;
    private String photoName;
    private ArrayList<FDisplayMstModel> fDisplayModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayadd);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Read once per screen; the photo name and the saved DOCNO both use this value.
        docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        fDisplayModels = new ArrayList<>();
        // The master list filled here feeds the spinner entries built in onComponentController.
        fDisplayModels = new FDisplayMstDAOImpl(getContext()).readAll();

        // Example: DISTID "D1", SLSNO "S2", CUSTNO "A/7", TRANSDATE "1-2" and docno "X" give
        // "DISPLAY_D1_S2_A7_12_X_OTHERPHOTO.jpg".
        photoName = "DISPLAY_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_OTHERPHOTO.jpg";
    }

    @Override
    public void onComponent() {
        imgBtnClose = findViewById(R.id.imgBtnClose);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        relativePhoto = findViewById(R.id.relativePhoto);
        txtDisplay = findViewById(R.id.txtDisplay);
        btnSave = findViewById(R.id.btnSave);
        spinnerDesc = findViewById(R.id.spinnerDesc);
        txtTakePhotoAfter = findViewById(R.id.txtTakePhotoAfter);
        relativePhotoAfter = findViewById(R.id.relativePhotoAfter);
        imgPhotoAfter = findViewById(R.id.imgPhotoAfter);
        imgCameraAfter = findViewById(R.id.imgCameraAfter);
    }

    @Override
    public void onComponentController() {
        txtDisplay.setText(getTranslation(R.string.display));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        txtTakePhotoAfter.setText(getTranslation(R.string.takephoto_after));
        btnSave.setText(getTranslation(R.string.save));

        List<String> fDescModels = new ArrayList<>();

        for (FDisplayMstModel fDisplayMstModel : fDisplayModels) {
            // Entries read "ID - DESCRIPTION"; onSave splits on " - " and keeps the first piece,
            // so "5 - Shelf" stores KET "5".
            String itemDesc = fDisplayMstModel.getID() + " - " + fDisplayMstModel.getDESCRIPTION();
            fDescModels.add(itemDesc);
        }

        ArrayAdapter<String> adapterDesc = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, fDescModels);
        spinnerDesc.setAdapter(adapterDesc);

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is rebuilt on each tap from the current App values and the docno fixed
                // at creation, so onLoadPhoto and onSave check the same file.
                photoName = "DISPLAY_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_OTHERPHOTO.jpg";

                String path = App.getImageFolder() + photoName;
                File file = new File(path);

                // An existing photo opens the viewer with deletion allowed, and onLoadPhoto then
                // shows either the photo or the empty placeholder; otherwise the camera is asked
                // to write to this exact file.
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadPhoto();
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadPhoto();
                            } catch (Exception e) {
                                Log.i("error", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        relativePhotoAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    private void onLoadPhoto() {
        if (!new File(App.getImageFolder() + photoName).exists()) {
            // The bitmap and the resource are both cleared so a deleted photo does not linger on
            // screen.
            imgPhoto.setImageBitmap(null);
            imgPhoto.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            // The photo is decoded straight from the image folder, and the camera icon and prompt
            // are hidden.
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * This public method takes a View parameter, the signature that a layout onClick attribute
     * needs.
     */
    public void onSave(View v) {
        // The spinner text is checked rather than a selection index, so blank or whitespace-only
        // text counts as no choice.
        if (spinnerDesc.getText().toString().trim().contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_choosedescfirst), Toast.LENGTH_LONG).show();
        } else {
            // The photo must exist on disk under the same name that the record stores in FOTO.
            if (!new File(App.getImageFolder() + photoName).exists()) {
                SkyToast.warning(getContext(), getTranslation(R.string.message_pleasetakephotofirst), Toast.LENGTH_SHORT).show();
                return;
            }

            FDisplayModel fDisplayModel = new FDisplayModel();
            fDisplayModel.setDOCNO(docno);
            fDisplayModel.setSEQ(fDisplayModel.getSEQ());
            fDisplayModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            // Only the ID part before the first " - " is stored as KET.
            fDisplayModel.setKET(spinnerDesc.getText().toString().split(" - ")[0]);
            fDisplayModel.setFOTO(photoName);
            fDisplayModel.setTGL(App.getfParamModel().getTRANSDATE());

            FDisplayDAOImpl fDisplayDAO = new FDisplayDAOImpl(getContext());

            // On success the screen closes, and DisplayActivity refills its list when it resumes;
            // on failure the form stays open for another try.
            if (fDisplayDAO.insert(fDisplayModel)) {
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();

                onClose();
            } else {
                SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This overload for layout click bindings just forwards to onClose().
     */
    public void onClose(View v) {
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }
}
