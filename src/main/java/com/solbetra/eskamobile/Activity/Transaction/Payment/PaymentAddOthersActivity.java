/*
 * Records one "other" payment entry against the invoice and customer currently held in App. The
 * user picks a payment type, enters an amount and may attach a proof photo, and the entry is then
 * inserted through FArOthersDAOImpl. onCreate calls onInstance, onComponent and
 * onComponentController in that order, because each later step uses fields or views set by the
 * step before it. Choosing a spinner item sets the shared fields fPayOthersModel, minValue,
 * maxValue and isUnlimited, which onSave then checks. Saving either calls onSetData directly or
 * first opens the camera when the chosen type's FLAG_CAP is "Y".
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPayOtherDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FPayOthersModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentAddOthersActivity extends BaseActivity {
    private SkySpinner spinnerOthers;
    private EditText edNominal;
    private LinearLayout linearPhoto;
    private RelativeLayout relativePhoto;
    private ImageView imgPhoto, imgCamera;
    private SkyTextView txtTakePhoto, txtPaymentOthers, txtPaymentMethod, txtNominal;
    private SkyButton btnSave;

    /**
     * Loaded in onInstance, and also the source of the spinner labels in the same order, so a
     * spinner position is a valid index into this list.
     */
    private ArrayList<FPayOthersModel> fPayOthersModels = new ArrayList<>();

    /**
     * photo and pathPhoto name the proof photo and are built once per activity. photoName and path
     * are set only in onSave's FLAG_CAP branch, so photoName stays null for other payment types
     * and onSetData stores that null in FOTO.
     */
    private String photoName, photo, pathPhoto, path;

    /**
     * Until a spinner item is chosen, the limits stay at the onInstance defaults: minValue 0,
     * maxValue 999999999, and isUnlimited true, which disables the upper-limit check.
     */
    private double nominal, minValue, maxValue;
    private boolean isUnlimited;

    /**
     * Starts as an empty model and is replaced by the chosen list entry. onSave reads its FLAG_CAP
     * once the amount checks pass.
     */
    private FPayOthersModel fPayOthersModel;
    private FArOthersModel fArOthersModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentothers);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Only the payment types available for the current invoice number and customer are loaded.
        fPayOthersModels = new FPayOtherDAOImpl(this).readAllAvailable(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());
        minValue = 0;
        maxValue = 999999999;
        nominal = 0;
        isUnlimited = true;

        fPayOthersModel = new FPayOthersModel();
        fArOthersModel = new FArOthersModel();

        // The name joins DISTID, SLSNO, CUSTNO, TRANSDATE and the current time with "-", and ends
        // in "_OTHERS.jpg". Slashes, dashes and colons are stripped first, so a CUSTNO of "A/7"
        // contributes "A7". The time part changes each second, so a new activity instance usually
        // gets a new file name.
        photo = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                + DateTimeHelper.getTimeNow().replace(":", "") + "_"
                + "OTHERS.jpg";

        pathPhoto = App.getImageFolder() + photo;
    }

    @Override
    public void onComponent() {
        edNominal = (EditText) findViewById(R.id.edNominal);
        spinnerOthers = (SkySpinner) findViewById(R.id.spinnerOthers);
        linearPhoto = (LinearLayout) findViewById(R.id.linearPhoto);
        relativePhoto = (RelativeLayout) findViewById(R.id.relativePhoto);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);
        txtPaymentOthers = (SkyTextView) findViewById(R.id.txtPaymentOthers);
        txtPaymentMethod = (SkyTextView) findViewById(R.id.txtPaymentMethod);
        txtNominal = (SkyTextView) findViewById(R.id.txtNominal);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        //      **   Text Property
        txtPaymentOthers.setText(getTranslation(R.string.payment_othersmethod));
        txtPaymentMethod.setText(getTranslation(R.string.payment_method));
        spinnerOthers.setHint(getTranslation(R.string.select_payment));
        txtNominal.setText(getTranslation(R.string.nominal));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        btnSave.setText(getTranslation(R.string.save));

        // Makes the window full width while its height wraps its content.
        getWindow().setLayout(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);

        // Each label has the form "KODE - KET". onSetData recovers the code as the text before the
        // first " - " in the spinner text.
        List<String> spinnerOtherList = new ArrayList<>();
        for (FPayOthersModel model : fPayOthersModels) {
            spinnerOtherList.add(model.getKODE() + " - " + model.getKET());
        }

        ArrayAdapter<String> otherAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, spinnerOtherList);
        spinnerOthers.setAdapter(otherAdapter);
        spinnerOthers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes fPayOthersModels directly, because spinnerOtherList was built
                // from that list in the same order.
                PaymentAddOthersActivity.this.fPayOthersModel = fPayOthersModels.get(i);
                // A negative MIN_VALUE means no minimum, so minValue falls back to zero.
                if (fPayOthersModels.get(i).getMIN_VALUE() >= 0) {
                    minValue = fPayOthersModels.get(i).getMIN_VALUE();
                } else {
                    minValue = 0;
                }
                // A MAX_VALUE of zero or less leaves maxValue unchanged but sets isUnlimited,
                // which makes onSave skip the upper check. For example, MIN_VALUE -1 and MAX_VALUE
                // 0 give a minimum of 0 and no maximum.
                if (fPayOthersModels.get(i).getMAX_VALUE() > 0) {
                    maxValue = fPayOthersModels.get(i).getMAX_VALUE();
                    isUnlimited = false;
                } else {
                    isUnlimited = true;
                }

            }
        });

        //   **  Visibility
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.COLL_OTHERSPHOTO)) {
            linearPhoto.setVisibility(View.VISIBLE);
        } else {
            linearPhoto.setVisibility(View.GONE);
        }

        //      **  View Controller
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If a photo already exists at pathPhoto, it is opened in the viewer with deletion
                // allowed. Otherwise the camera is opened to take a new one.
                File file = new File(pathPhoto);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photo);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {

                            try {
                                // The viewer may have deleted the file, so its existence is
                                // checked again. The UI and the PHOTO field are then reset or
                                // refreshed to match.
                                if (!new File(pathPhoto).exists()) {
                                    fArOthersModel.setPHOTO("");
                                    imgPhoto.setImageBitmap(null);
                                    imgPhoto.setImageResource(R.color.transparent);
                                    imgCamera.setVisibility(View.VISIBLE);
                                    txtTakePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    fArOthersModel.setPHOTO(photo);
                                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(pathPhoto));
                                    imgCamera.setVisibility(View.GONE);
                                    txtTakePhoto.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                LogHelper.i("ErrorCompress", ex.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });

                } else {
                    // The camera receives the target File through the "file" extra. On RESULT_OK,
                    // the image is read back from pathPhoto.
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fArOthersModel.setPHOTO(photo);
                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(pathPhoto));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                LogHelper.i("ErrorCompress", ex.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            // No photo was taken, so the name is cleared. onSave's mandatory-photo check also
                            // requires the file to exist, so a missing file is still caught.
                            fArOthersModel.setPHOTO("");
                        }
                    });
                }
            }
        });

        // The watcher formats input as a currency decimal. onSave turns that text back into a
        // number with CurrencyHelper.currencyToDouble.
        edNominal.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(edNominal));
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * The cancel path deletes the proof photo unless FCheqDAOImpl reports it in use, and returns
     * RESULT_CANCELED. It then calls onClose(), which checks the file again against
     * FArOthersDAOImpl before finishing.
     */
    public void onClose(View view) {
        if (new File(pathPhoto).exists()) {
            if (!new FCheqDAOImpl(getContext()).isExistPhoto(photo)) {
                FileHelper.delete(App.getImageFolder(), photo);
            }
        }
        this.setResult(RESULT_CANCELED);
        onClose();
    }

    public void onSave(View view) {
        // An empty spinner text means no payment type was chosen. The dialog's positive callback
        // is empty, so the user simply stays on the form.
        if (spinnerOthers.getText().toString().contentEquals("")) {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_paymentnotselected))
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return;
        }

        File file = new File(pathPhoto);
        // When the photo is mandatory, both a recorded PHOTO name and an existing file are
        // required. A name left over from a file deleted outside the viewer would fail the second
        // test.
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.COLL_OTHERSPHOTO)) {

            if (fArOthersModel.getPHOTO().contentEquals("") || !file.exists()) {
                SkyToast.error(this, getTranslation(R.string.message_nottakenproof), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // nominal is reset before parsing, so a failed parse cannot leave an earlier value behind.
        // Both a zero amount and unparsable text show the same error.
        nominal = 0;
        try {
            nominal = CurrencyHelper.currencyToDouble(edNominal.getText().toString());

            if (nominal == 0) {
                SkyToast.error(this, getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception x) {
            SkyToast.error(this, getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
            return;
        }

        // Example: with minValue 5000, an amount of 4000 shows the "must be higher" dialog. With
        // maxValue 100000 and isUnlimited false, 150000 shows the "must be lower" dialog. With
        // isUnlimited true, any amount at or above the minimum passes.
        if (!(nominal >= minValue)) {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_musthigher, CurrencyHelper.doubleToCurrency(minValue)))
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        } else if (!(nominal <= maxValue) && !isUnlimited) {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_mustlower, CurrencyHelper.doubleToCurrency(maxValue)))
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        } else {
            // Types with FLAG_CAP "Y" need a second photo. Its name adds the invoice number and
            // the type code and ends in "_PAYOTHER.jpg". onSetData runs only after the camera
            // returns RESULT_OK, and a cancel leaves the form open.
            if (fPayOthersModel.getFLAG_CAP().contentEquals("Y")) {
                photoName = App.getfParamModel().getDISTID() + "-"
                        + App.getfParamModel().getSLSNO() + "-"
                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                        + App.getfPiutangModel().getINVNO() + "-"
                        + fPayOthersModel.getKODE() + "_"
                        + "PAYOTHER.jpg";

                path = App.getImageFolder() + photoName;

                File file_ = new File(path);
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("file", file_);
                // Any exception thrown by onSetData is caught here and ignored. If it is thrown
                // before onClose is reached, the activity stays open.
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            onSetData();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });

            } else {
                onSetData();
            }
        }
    }

    /**
     * Copies invoice and customer data from App into fArOthersModel. PHOTO was already set by the
     * photo callbacks. KODE is taken from the spinner text, not from fPayOthersModel.
     */
    private void onSetData() {
        fArOthersModel.setINVNO(App.getfPiutangModel().getINVNO());
        fArOthersModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fArOthersModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fArOthersModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fArOthersModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fArOthersModel.setKODE(spinnerOthers.getText().toString().split(" - ")[0]);
        fArOthersModel.setNOMINAL(nominal);
        fArOthersModel.setFOTO(photoName);
        fArOthersModel.setDINO(App.getfPiutangModel().getDINO());
        fArOthersModel.setDIDATE(App.getfPiutangModel().getDIDATE());
        // NOSEQ comes from App's shared payment index. The index moves forward only when the
        // insert returns true, so a failed insert leaves the same number for the next entry.
        fArOthersModel.setNOSEQ(App.getIndexPayment());

        if (new FArOthersDAOImpl(this).insert(fArOthersModel))
            App.setIndexPayment(App.getIndexPayment() + 1);
        // RESULT_OK is set whether or not the insert succeeded.
        this.setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // The proof photo file is deleted only when FArOthersDAOImpl.isExist(photo) returns false.
        // finish() runs in both cases.
        if (new File(pathPhoto).exists()) {
            if (!new FArOthersDAOImpl(getContext()).isExist(photo)) {
                FileHelper.delete(App.getImageFolder(), photo);
            }
        }
        finish();
    }
}
