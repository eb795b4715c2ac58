/*
 * Collects a giro's number, issue and due dates, customer and company banks, nominal amount and an
 * optional photo, checks them, and stores the record through FGiroDAOImpl as an insert or an
 * update. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that
 * order. onInstance must come first because the listeners use the DAOs, the models and the photo
 * name it builds. Each input field copies its text into a matching summary SkyTextView through a
 * watcher. Bank choices and the photo come back from other activities as results and are kept in
 * fBankCustomer, fBankCompany and fGiroModel, which onSave reads and sends back to the caller as
 * "data" with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.FBankModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.TextInputEditTextHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.ocarinalibrary.listener.OnTextWatcherListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentAddGiroActivity extends BaseActivity {
    private TextInputEditText txtInputGirono;
    private TextInputEditText txtInputDate;
    private TextInputEditText txtInputDueDate;
    private TextInputEditText txtInputNominal;

    private SkyTextView txtGirono;
    private SkyTextView txtDate;
    private SkyTextView txtDueDate;
    private SkyTextView txtBanknm;
    private SkyTextView txtNominal;

    private SkyAppBar skyAppBar;
    private SkyTextView txtCompanyBank, txtCustomerBank, txtTakePhoto;
    private RelativeLayout relativeCompanyBank, relativeCustomerBank, relativePhoto;
    private CircularImageView imgCustomerBank, imgCompanyBank;

    private ArrayList<FBankModel> fBankModels;

    /**
     * Both bank fields start as new FBankModel instances from onInstance and are replaced by the
     * model returned from PaymentBankListActivity; onSave rejects a bank while its KODE is the
     * empty string.
     */
    private FBankModel fBankCustomer;
    private FBankModel fBankCompany;
    /**
     * Shared between the photo callbacks, which set PHOTO, and onSave, which fills the remaining
     * fields and writes this same instance.
     */
    private FGiroModel fGiroModel;

    private FCheqDAOImpl fCheqDAOImpl;
    private FGiroDAOImpl fGiroDAOImpl;
    private FTransDAOImpl fTransDAOImpl;

    private ImageView imgWarning, imgCheck;

    private ImageView imgPhoto, imgCamera;
    private LinearLayout linearPhoto;

    /**
     * photo holds only the file name and pathPhoto the full path in App.getImageFolder(); both are
     * fixed once per screen, so retaking or deleting the photo always works on the same file.
     */
    private String photo;
    private String pathPhoto;

    private SkyTextView txtTitleDate, txtTitleDueDate, txtTitleBanknm, txtTitleNominal, txtTitleCustomerBank, txtTitleCompanyBank;

    private ArrayList<FBankModel> fBankOurModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentaddgiro);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Binds every view from new_activity_paymentaddgiro; onComponentController dereferences these
     * fields, so this must run before it.
     */
    @Override
    public void onComponent() {
        txtInputGirono = findViewById(R.id.txtInputGirono);
        txtInputDate = findViewById(R.id.txtInputDate);
        txtInputDueDate = findViewById(R.id.txtInputDueDate);
        txtInputNominal = findViewById(R.id.txtInputNominal);

        txtGirono = findViewById(R.id.txtGirono);
        txtDate = findViewById(R.id.txtDate);
        txtDueDate = findViewById(R.id.txtDueDate);
        txtBanknm = findViewById(R.id.txtBanknm);
        txtNominal = findViewById(R.id.txtNominal);

        skyAppBar = findViewById(R.id.skyAppBar);
        txtCompanyBank = findViewById(R.id.txtCompanyBank);
        txtCustomerBank = findViewById(R.id.txtCustomerBank);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        relativeCompanyBank = findViewById(R.id.relativeCompanyBank);
        relativeCustomerBank = findViewById(R.id.relativeCustomerBank);
        relativePhoto = findViewById(R.id.relativePhoto);
        imgCustomerBank = findViewById(R.id.imgCustomerBank);
        imgCompanyBank = findViewById(R.id.imgCompanyBank);
        imgCustomerBank = findViewById(R.id.imgCustomerBank);
        imgCompanyBank = findViewById(R.id.imgCompanyBank);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        linearPhoto = findViewById(R.id.linearPhoto);

        imgWarning = findViewById(R.id.imgWarning);
        imgCheck = findViewById(R.id.imgCheck);

        txtTitleDate = findViewById(R.id.txtTitleDate);
        txtTitleDueDate = findViewById(R.id.txtTitleDueDate);
        txtTitleBanknm = findViewById(R.id.txtTitleBanknm);
        txtTitleNominal = findViewById(R.id.txtTitleNominal);
        txtTitleCustomerBank = findViewById(R.id.txtTitleCustomerBank);
        txtTitleCompanyBank = findViewById(R.id.txtTitleCompanyBank);
    }

    @Override
    public void onInstance() {
        fBankModels = new ArrayList<>();
        fBankOurModels = new ArrayList<>();

        fBankCustomer = new FBankModel();
        fBankCompany = new FBankModel();
        fGiroModel = new FGiroModel();

        fCheqDAOImpl = new FCheqDAOImpl(getContext());
        fGiroDAOImpl = new FGiroDAOImpl(getContext());
        fTransDAOImpl = new FTransDAOImpl(getContext());

        // The name joins DISTID, SLSNO, CUSTNO with slashes removed, TRANSDATE with dashes removed
        // and the current time with colons removed, then adds "_GIRO.jpg"; a time of 09:30:15
        // becomes 093015, and dropping slashes keeps the customer number from adding folder levels
        // to the path.
        photo = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + DateTimeHelper.getTimeNow().replace(":", "") + "_GIRO.jpg";
        pathPhoto = App.getImageFolder() + photo;
    }

    /**
     * Sets translated labels and hints first, then attaches the listeners; all later behaviour of
     * the screen is driven from the listeners set here.
     */
    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.giro));
        txtTitleDate.setText(getTranslation(R.string.date_caps));
        txtTitleDueDate.setText(getTranslation(R.string.expire_caps));
        txtTitleBanknm.setText(getTranslation(R.string.bank_name_caps));
        txtTitleNominal.setText(getTranslation(R.string.nominal_caps));

        txtInputGirono.setHint(getTranslation(R.string.giro_number));
        txtInputDate.setHint(getTranslation(R.string.date));
        txtInputDueDate.setHint(getTranslation(R.string.due_date));

        txtTitleCustomerBank.setText(getTranslation(R.string.customer_bank));
        txtCustomerBank.setText(getTranslation(R.string.select_customerbank));
        txtTitleCompanyBank.setText(getTranslation(R.string.company_bank));
        txtCompanyBank.setText(getTranslation(R.string.select_companybank));
        txtInputNominal.setHint(getTranslation(R.string.nominal));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On leaving through the back icon, a photo file left on disk is removed unless
                // fGiroDAOImpl reports the name through isExistPhoto, so a photo already named by
                // a stored giro is kept.
                File file = new File(pathPhoto);
                if (file.exists()) {
                    // This local DAO shadows the field of the same name; it is created fresh for
                    // the check.
                    FGiroDAOImpl fGiroDAOImpl = new FGiroDAOImpl(getContext());
                    if (!fGiroDAOImpl.isExistPhoto(photo))
                        FileHelper.delete(App.getImageFolder(), photo);
                }

                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right icon is the only path that stores the giro; all validation happens
                // inside onSave.
                onSave();
            }
        });
        txtInputGirono.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the summary text and the icon state below always match
                // the current field content.
                txtGirono.setText(txtInputGirono.getText().toString());

                // The typed number is checked against the cheque, giro and transfer DAOs in that
                // order; the first one that reports it shows the warning icon, and only a number
                // none of them reports shows the check icon. An empty field hides both icons.
                if (txtInputGirono.getText().toString().length() > 0) {
                    if (fCheqDAOImpl.isExist(txtInputGirono.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else if (fGiroDAOImpl.isExist(txtInputGirono.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else if (fTransDAOImpl.isExist(txtInputGirono.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else {
                        imgWarning.setVisibility(View.GONE);
                        imgCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgWarning.setVisibility(View.GONE);
                    imgCheck.setVisibility(View.GONE);
                }
            }
        });
        txtInputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date straight into the field; the watcher below
                // then copies it into txtDate, so the summary never needs updating here.
                DateTimeHelper.dialogDatePickerLight(PaymentAddGiroActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtInputDate.setText(date);
                    }
                }, false);
            }
        });
        txtInputDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txtDate.setText(txtInputDate.getText().toString());
            }
        });
        txtInputDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the issue date: the picked value lands in txtInputDueDate and its
                // watcher copies it into txtDueDate.
                DateTimeHelper.dialogDatePickerLight(PaymentAddGiroActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtInputDueDate.setText(date);
                    }
                }, false);
            }
        });
        txtInputDueDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txtDueDate.setText(txtInputDueDate.getText().toString());
            }
        });
        relativeCustomerBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen is opened only when readCustomerBank returns at least one entry;
                // with none, the tap does nothing and fBankCustomer keeps its current value.
                FBankDAOImpl fBankDAOImpl = new FBankDAOImpl(getContext());

                if (fBankDAOImpl.readCustomerBank().size() > 0) {
                    Intent intent = new Intent();
                    // The "custBank" extra is true here and false for the company bank, so both
                    // pickers share PaymentBankListActivity.
                    intent.putExtra("custBank", true);
                    intent.setClass(getContext(), PaymentBankListActivity.class);

                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The chosen bank comes back as a JSON string under "result" and is
                            // rebuilt with Gson, replacing the previous selection entirely.
                            fBankCustomer = new Gson().fromJson(data.getStringExtra("result"), FBankModel.class);

                            txtCustomerBank.setText(fBankCustomer.getKET());

                            // The icon is decoded and shown only when the Base64 string is
                            // non-empty.
                            if (!fBankCustomer.getICON().contentEquals("")) {
                                imgCustomerBank.setVisibility(View.VISIBLE);

                                // The icon text is Base64-decoded into bytes and then into a
                                // Bitmap with BitmapFactory before being shown.
                                byte[] decodedBytes = Base64.decode(fBankCustomer.getICON(), Base64.DEFAULT);
                                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                imgCustomerBank.setImageBitmap(decodedBitmap);
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }

            }
        });
        relativeCompanyBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FBankDAOImpl fBankDAOImpl = new FBankDAOImpl(getContext());

                // Mirrors the customer-bank picker but reads readOurBank and passes "custBank"
                // false; the result replaces fBankCompany.
                if (fBankDAOImpl.readOurBank().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("custBank", false);
                    intent.setClass(getContext(), PaymentBankListActivity.class);

                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            fBankCompany = new Gson().fromJson(data.getStringExtra("result"), FBankModel.class);

                            txtCompanyBank.setText(fBankCompany.getKET());

                            // As with the customer bank, the icon view is made visible and filled
                            // only when the returned ICON text is non-empty.
                            if (!fBankCompany.getICON().contentEquals("")) {
                                imgCompanyBank.setVisibility(View.VISIBLE);
                                byte[] decodedBytes = Base64.decode(fBankCompany.getICON(), Base64.DEFAULT);
                                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                imgCompanyBank.setImageBitmap(decodedBitmap);
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }

            }
        });
        // The currency-decimal watcher from TextInputEditTextHelper handles the input format;
        // onSave later strips commas before parsing, and afterTextChanged only copies the text
        // into txtNominal.
        txtInputNominal.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrencyDecimal(txtInputNominal, new OnTextWatcherListener() {
            @Override
            public void beforeTextChanged() {

            }

            @Override
            public void onTextChanged() {

            }

            @Override
            public void afterTextChanged() {
                txtNominal.setText(txtInputNominal.getText().toString());
            }
        }));

        MFormConfigDAOImpl mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
        // The form configuration only shows or hides the photo section; whether a photo is
        // required is read separately through isMandatory in onSave.
        boolean foto = mFormConfigDAOImpl.isVisible(MFormConfigEnum.COLL_GIROPHOTO);
        if (foto) linearPhoto.setVisibility(View.VISIBLE);
        else linearPhoto.setVisibility(View.GONE);

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The existence of the file at pathPhoto decides the action: no file opens the
                // camera to create it, an existing file opens the viewer for it.
                final File file = new File(pathPhoto);

                if (!file.exists()) {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The File itself is passed as the "file" extra, which works because
                    // java.io.File is Serializable.
                    intent.putExtra("file", file);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // On success the name is recorded in the model and the image is
                                // decoded from pathPhoto; any exception is only logged, so the
                                // screen stays usable even if decoding fails.
                                fGiroModel.setPHOTO(photo);

                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(pathPhoto));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            // On cancel the name is kept only if a file is still at pathPhoto, for
                            // example from an earlier capture, otherwise PHOTO is cleared.
                            fGiroModel.setPHOTO(file.exists() ? photo : "");
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    // The viewer receives the folder and the file name separately, and "canDelete"
                    // true lets it remove the photo.
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photo);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // After the viewer closes, the screen re-checks the disk rather
                                // than trusting the result: a missing file resets the model and
                                // brings back the camera prompt, and a present file is reloaded.
                                boolean isExist = new File(pathPhoto).exists();
                                if (!isExist) {
                                    fGiroModel.setPHOTO("");

                                    imgPhoto.setImageBitmap(null);
                                    // The bitmap is cleared and a transparent resource set so no
                                    // earlier photo stays visible after deletion.
                                    imgPhoto.setImageResource(R.color.transparent);
                                    imgCamera.setVisibility(View.VISIBLE);
                                    txtTakePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    fGiroModel.setPHOTO(photo);

                                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(pathPhoto));
                                    imgCamera.setVisibility(View.GONE);
                                    txtTakePhoto.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress", e.toString());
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

    /**
     * Nothing is pre-filled; every field starts empty and the models start as new instances from
     * onInstance.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * Closing simply finishes the activity; any result must already be set with setResult before
     * this is called.
     */
    @Override
    public void onClose() {
        finish();
    }

    /**
     * Each check runs in order and the first failure shows a toast and stops: empty number, number
     * reported by the cheque, giro or transfer DAO, empty date, empty due date, customer bank,
     * company bank, mandatory photo, then nominal. Only when all pass is the model filled and
     * written.
     */
    public void onSave() {
        File file = new File(pathPhoto);

        if (txtInputGirono.getText().toString().trim().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_emptygironumber), Toast.LENGTH_LONG).show();
        } else if (fCheqDAOImpl.isExist(txtInputGirono.getText().toString())) {
            SkyToast.error(getContext(), getTranslation(R.string.message_giroalreadyusedcheq), Toast.LENGTH_LONG).show();
        } else if (fGiroDAOImpl.isExist(txtInputGirono.getText().toString())) {
            SkyToast.error(getContext(), getTranslation(R.string.message_giroalreadyusedgiro), Toast.LENGTH_LONG).show();
        } else if (fTransDAOImpl.isExist(txtInputGirono.getText().toString())) {
            SkyToast.error(getContext(), getTranslation(R.string.message_giroalreadyusedtransfer), Toast.LENGTH_LONG).show();
        } else if (txtInputDate.getText().toString().trim().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_emptygirodate), Toast.LENGTH_LONG).show();
        } else if (txtInputDueDate.getText().toString().trim().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_emptygiroexpdate), Toast.LENGTH_LONG).show();
        } else if (fBankCustomer.getKODE().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_notyetselectedcustomerbank), Toast.LENGTH_LONG).show();
        } else if (fBankCompany.getKODE().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_notyetselectedcompanybank), Toast.LENGTH_LONG).show();
        } else {
            MFormConfigDAOImpl mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
            boolean isPhotoMandatory = mFormConfigDAOImpl.isMandatory(MFormConfigEnum.COLL_GIROPHOTO);

            // When the photo is mandatory both conditions are required: a recorded name in the
            // model and a file actually present at pathPhoto.
            if (isPhotoMandatory && (fGiroModel.getPHOTO().contentEquals("") || !file.exists())) {
                SkyToast.error(this, getTranslation(R.string.message_nottakenproof), Toast.LENGTH_LONG).show();
                return;
            }

            double nominal;

            try {
                // Commas are removed before parsing, so "1,250,000.50" becomes 1250000.5; empty or
                // non-numeric text throws and gets the same message as a zero amount.
                nominal = Double.parseDouble(txtInputNominal.getText().toString().replace(",", ""));
                if (nominal == 0) {
                    SkyToast.error(this, getTranslation(R.string.message_emptygironominal), Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                SkyToast.error(this, getTranslation(R.string.message_emptygironominal), Toast.LENGTH_LONG).show();
                return;
            }

            fGiroModel.setCEKNO(txtInputGirono.getText().toString());
            fGiroModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fGiroModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            fGiroModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            fGiroModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            // BANKNM takes the company bank's KODE and BANK_ASAL the customer bank's KODE, so the
            // two selections end up in different columns.
            fGiroModel.setBANKNM(fBankCompany.getKODE());
            fGiroModel.setCEKDATE(txtInputDate.getText().toString());
            fGiroModel.setCEKDUEDATE(txtInputDueDate.getText().toString());
            fGiroModel.setNOMINAL(nominal);
            // A new giro starts with no amount used and with empty FLAG and STFROM values.
            fGiroModel.setUSEDAMOUNT(0);
            fGiroModel.setFLAG("");
            fGiroModel.setSTFROM("");
            fGiroModel.setBANK_ASAL(fBankCustomer.getKODE());

            Intent intent = new Intent();
            // The model is put in the result intent before the write; putExtra with an object
            // requires FGiroModel to be Serializable or Parcelable.
            intent.putExtra("data", fGiroModel);

            // The two-argument isExist, using number and customer, decides between update and
            // insert; both branches show a success toast, set the result and close, while a failed
            // write keeps the screen open with an error toast.
            boolean isUpdate = fGiroDAOImpl.isExist(fGiroModel.getCEKNO(), fGiroModel.getCUSTNO());

            if (isUpdate) {
                if (fGiroDAOImpl.update(fGiroModel)) {
                    SkyToast.success(this, getTranslation(R.string.message_successupdategiro), Toast.LENGTH_LONG).show();

                    // setResult is called before onClose so the caller receives RESULT_OK with the
                    // model when this activity finishes.
                    setResult(Activity.RESULT_OK, intent);

                    onClose();
                } else {
                    SkyToast.error(getContext(), getTranslation(R.string.message_failedcreategiro), Toast.LENGTH_LONG).show();
                }
            } else {
                if (fGiroDAOImpl.insert(fGiroModel)) {
                    SkyToast.success(getContext(), getTranslation(R.string.message_successcreategiro), Toast.LENGTH_LONG).show();

                    setResult(Activity.RESULT_OK, intent);

                    onClose();
                } else {
                    SkyToast.error(getContext(), getTranslation(R.string.message_failedcreategiro), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the camera, call, back and home keys on this screen
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        // Returning false without calling super.onKeyDown leaves every other key unhandled here;
        // because back is consumed, leaving the screen goes through the app bar's left icon, which
        // also removes an unsaved photo.
        return false;
    }
}
