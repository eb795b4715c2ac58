/*
 * A dialog-style screen where the user picks a company code from a list loaded for the current
 * customer, takes a photo for that code, captures a QR value from the camera result and saves it
 * as a transaction record. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order. The spinner selection sets kode and photoname, the camera callback
 * sets photstatus and qrother, and onSave reads all of these. Saving needs a selection, a
 * non-empty QR value and an existing photo file, and then updates or inserts the record. onCancel
 * deletes a photo taken here before closing.
 */
package com.solbetra.eskamobile.Activity.Transaction.QROthers;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraQrActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FQROthersTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FmstQrOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.Model.FmstQrOthersModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class QROthersAddActivity extends BaseActivity {

    /**
     * Master codes for the current customer, in the same order as the spinner labels, so a spinner
     * position indexes straight into this list.
     */
    private ArrayList<FmstQrOthersModel> fmstQrOthersModels;

    private FmstQrOthersDAOImpl fmstQrOthersDAOImpl;
    private FQROthersTrxDAOImpl fqrOthersTrxDAOImpl;

    /**
     * Filled in onSave by reading kode, and its KET is copied into the saved record.
     */
    private FmstQrOthersModel fmstQrOthersModel;

    // layout
    private SkySpinner spinnerKode;
    private TextInputEditText txtInputNote;
    private SkyTextView txtTitleLabel, txtTitleServer, txtTakePhoto;
    private RelativeLayout relativePhotoOutlet;
    private SkyButton btnSave;
    private SkyButton btnScanBarcode;
    private ImageView imgPhoto, imgCamera;

    /**
     * Code of the chosen spinner item; empty until the user picks one.
     */
    private String kode;

    /**
     * File name of the photo for the current selection, built in the spinner listener; while
     * empty, onLoadImage does nothing and the photo outlet asks the user to choose a company
     * first.
     */
    private String photoname;
    /**
     * Full path of the current photo, set again whenever the photo is opened or loaded; the camera
     * callback decodes the preview from it.
     */
    private String path;
    /**
     * True only once the camera returned OK since the last selection; onCancel deletes the photo
     * only in that case.
     */
    private boolean photstatus;

    /**
     * Captured QR text; an empty value blocks saving, and each new selection clears it.
     */
    private String qrother;
    /**
     * Set true when a non-empty QR value is captured and false when reading the result throws.
     */
    private boolean isTakenBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrothersadd);

        // Order matters: onInstance loads the list that onComponentController turns into spinner
        // labels, and onComponent must find the views before the controller configures them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fmstQrOthersDAOImpl = new FmstQrOthersDAOImpl(getContext());
        fqrOthersTrxDAOImpl = new FQROthersTrxDAOImpl(getContext());

        fmstQrOthersModels = new ArrayList<>();
        // Replaces the empty list created above with the rows for the current customer number.
        fmstQrOthersModels = fmstQrOthersDAOImpl.readList(App.getfCustmstModel().getCUSTNO());

        path = App.getImageFolder();
        kode = "";
        photoname = "";
        photstatus = false;
        qrother = "";
        isTakenBarcode = false;
    }


    @Override
    public void onComponent() {
        spinnerKode = (SkySpinner) findViewById(R.id.spinnerKode);
        txtInputNote = (TextInputEditText) findViewById(R.id.txtInputNote);

        txtTitleLabel = (SkyTextView) findViewById(R.id.txtTitleLabel);
        txtTitleServer = (SkyTextView) findViewById(R.id.txtTitleServer);
        txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);

        btnSave = (SkyButton) findViewById(R.id.btnSave);
        btnScanBarcode = (SkyButton) findViewById(R.id.btnScanBarcode);

        relativePhotoOutlet = (RelativeLayout) findViewById(R.id.relativePhotoOutlet);

        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
    }

    @Override
    public void onComponentController() {
        // The scan button starts hidden, so the QR value is normally taken from the camera result
        // in the photo outlet flow.
        btnScanBarcode.setVisibility(View.GONE);
        txtTitleLabel.setText(getTranslation(R.string.qr_others));
        txtTitleServer.setText(getTranslation(R.string.choose_company));
        spinnerKode.setHint(getTranslation(R.string.select_company));
        btnSave.setText(getTranslation(R.string.save));

        // Full-screen window, transparent background, portrait only and no finish on an outside
        // touch; along with onKeyDown, this means the dialog closes only through its buttons.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFinishOnTouchOutside(false);

        // Each label is "KODE - KET", so code A1 with text Shop gives "A1 - Shop".
        List<String> objects = new ArrayList<>();
        for (FmstQrOthersModel models : fmstQrOthersModels) {
            objects.add(models.getKODE() + " - " + models.getKET());
        }

        ArrayAdapter arrayAdapterSpinner = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, objects);
        spinnerKode.setAdapter(arrayAdapterSpinner);
        spinnerKode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new selection clears the QR value and the photo flag, so a value captured for
                // the previous company cannot be saved under the new one.
                qrother = "";
                kode = fmstQrOthersModels.get(position).getKODE();
                // Joins distributor id, salesman number, customer number without slashes,
                // transaction date without dashes and code without dashes, then adds _M117.jpg;
                // customer C/12 gives C12 and code A-1 gives A1.
                photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                        + "-" + kode.replace("-", "") + "_M117.jpg";
                photstatus = false;
                // Shows an existing photo for this name, or the camera placeholder if there is
                // none.
                onLoadImage();
            }
        });

        relativePhotoOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo file name depends on the selection, so nothing can open before one is
                // made.
                if (photoname.contentEquals("")) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_choosecompany), Toast.LENGTH_LONG).show();
                } else {
                    path = App.getImageFolder() + photoname;
                    final File file = new File(path);
                    // An existing photo opens in the viewer, which may delete it; on OK the
                    // preview reloads, so a deleted photo goes back to the placeholder.
                    if (file.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoname);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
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
                        // With no file yet, the camera gets the target File, and on OK the preview
                        // is decoded from path, the same location.
                        Intent intent = new Intent(getContext(), CameraQrActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
                                    imgCamera.setVisibility(View.GONE);
                                    txtTakePhoto.setVisibility(View.GONE);
                                    // Marks the photo as taken on this screen, so cancelling
                                    // deletes it.
                                    photstatus = true;

                                    // If the result extra is missing, equals on null throws and
                                    // the catch clears the QR state, but the photo state set above
                                    // stays.
                                    if (!data.getStringExtra("result").equals("")) {
                                        // Line breaks in the scanned text become the configured
                                        // replace value, or are removed if it is empty: "AB\nCD"
                                        // with "|" gives "AB|CD", and with nothing gives "ABCD".
                                        if (!new MobileConfigDAOImpl(QROthersAddActivity.this.getContext()).getQrReplaceValue().contentEquals("")) {
                                            qrother = data.getStringExtra("result").replace("\n", new MobileConfigDAOImpl(QROthersAddActivity.this.getContext()).getQrReplaceValue());
                                        } else {
                                            qrother = data.getStringExtra("result").replace("\n", "");
                                        }

                                        // Recolouring the scan button shows that a QR value was
                                        // captured.
                                        btnScanBarcode.setBorderColor(R.color.colorPrimary);
                                        btnScanBarcode.setButtonColor(R.color.colorPrimary);
                                        isTakenBarcode = true;
                                    }

                                } catch (Exception e) {
                                    qrother = "";
                                    isTakenBarcode = false;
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


        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QROthersAddActivity.this.getContext(), ScanQRCodeActivity.class);
                // Same QR handling as the camera callback, but no photo state changes here.
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            if (!data.getStringExtra("result").equals("")) {
                                if (!new MobileConfigDAOImpl(QROthersAddActivity.this.getContext()).getQrReplaceValue().contentEquals("")) {
                                    qrother = data.getStringExtra("result").replace("\n", new MobileConfigDAOImpl(QROthersAddActivity.this.getContext()).getQrReplaceValue());
                                } else {
                                    qrother = data.getStringExtra("result").replace("\n", "");
                                }

                                btnScanBarcode.setBorderColor(R.color.colorPrimary);
                                btnScanBarcode.setButtonColor(R.color.colorPrimary);
                                isTakenBarcode = true;
                            }
                        } catch (Exception e) {
                            qrother = "";
                            isTakenBarcode = false;
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // At startup photoname is empty, so nothing changes until a company is chosen.
        onLoadImage();
    }

    /**
     * Switches the preview between the saved image and the camera placeholder, depending on
     * whether the file exists.
     */
    private void onLoadImage() {
        if (!photoname.contentEquals("")) {
            path = App.getImageFolder() + photoname;
            File f = new File(path);
            if (!f.exists()) {
                imgPhoto.setImageResource(android.R.color.transparent);
                imgCamera.setVisibility(View.VISIBLE);
                txtTakePhoto.setVisibility(View.VISIBLE);
            } else {
                imgPhoto.setImageBitmap(ImageHelper.readFromFile(path));
                imgCamera.setVisibility(View.GONE);
                txtTakePhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes the photo taken on this screen for the current selection before closing. Failures,
     * such as when nothing was chosen, are ignored.
     */
    public void onCancel(View view) {
        try {
            if (photstatus) {
                // A photo that already existed when the selection was made leaves photstatus false
                // and is kept.
                FileHelper.delete(App.getImageFolder(), photoname);
            }
        } catch (Exception e) {
        }

        setResult(RESULT_CANCELED);
        onClose();
    }

    public void onSave(View view) {
        // The check uses the spinner text rather than kode, so any text in the spinner counts as a
        // selection.
        if (spinnerKode.getText().toString().trim().contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_choosecompany), Toast.LENGTH_LONG).show();
            return;
        }

        if (qrother.contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_scanqrbeforesave), Toast.LENGTH_LONG).show();
            return;
        }

        // Reads the master row for the chosen code; its KET is copied into the record below.
        fmstQrOthersModel = fmstQrOthersDAOImpl.read(kode);

        FQROthersTrxModel fqrOthersTrxModel = new FQROthersTrxModel();

        // PHOTO is set only if the file is on disk, so a photo deleted in the viewer leaves it
        // empty and the save is refused.
        if (!photoname.contentEquals("")) {
            if (FileHelper.exists(App.getImageFolder(), photoname)) {
                fqrOthersTrxModel.setPHOTO(photoname);
            } else {
                fqrOthersTrxModel.setPHOTO("");
            }
        } else {
            fqrOthersTrxModel.setPHOTO("");
        }

        if (fqrOthersTrxModel.getPHOTO().contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_takephoto), Toast.LENGTH_LONG).show();
            return;
        }

        // Customer, date, branch and salesman come from the app-wide customer and parameter
        // models.
        fqrOthersTrxModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fqrOthersTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        fqrOthersTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
        fqrOthersTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
        fqrOthersTrxModel.setQR_OTHER(qrother);
        fqrOthersTrxModel.setKODE(kode);
        fqrOthersTrxModel.setKET(fmstQrOthersModel.getKET());

        // The DAO's exist check decides between update and insert, so saving the same record again
        // overwrites it instead of inserting again.
        if (fqrOthersTrxDAOImpl.exist(fqrOthersTrxModel)) {
            fqrOthersTrxDAOImpl.update(fqrOthersTrxModel);
        } else {
            fqrOthersTrxDAOImpl.insert(fqrOthersTrxModel);
        }

        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // Callers set the result before calling this, so it only finishes the activity.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // swallow hardware keys so the dialog can only be left through its buttons
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            // Other keys return false without calling super, so this activity does not handle
            // them.
            default:
                break;
        }

        return false;
    }
}
