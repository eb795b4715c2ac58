/*
 * Android screen that records a cheque payment for the current customer and hands the finished
 * FCheqModel back to the screen that opened it. onCreate calls onInstance, onComponent,
 * onComponentController and onFillLayout in that order. That order matters because the listeners
 * use the DAOs, the bank holders and the photo path set up first. Inputs are mirrored into summary
 * text views as they change. Bank choices come back from PaymentBankListActivity as JSON, and the
 * photo comes from CameraActivity or PhotoViewerActivity. onSave validates everything, then
 * inserts or updates the cheque and returns it in the "data" extra.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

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
import com.solbetra.eskamobile.Model.FCheqModel;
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

public class PaymentAddCheqActivity extends BaseActivity {
    /**
     * Collects the cheque's fields during editing: the dates from the pickers and PHOTO from the
     * photo flow. onSave fills in the rest just before saving, and the same object is returned to
     * the caller.
     */
    private FCheqModel fCheqModel;
    private ArrayList<FBankModel> fBankModels, fBankOurModels;
    /**
     * Each starts as an empty FBankModel and is replaced by the bank list result. onSave treats an
     * empty KODE as "no bank selected yet".
     */
    private FBankModel fBankCustomer, fBankCompany;
    /**
     * Shared by the live cheque-number check and by onSave, so both look up the same cheque, giro
     * and transfer records.
     */
    private FCheqDAOImpl fCheqDAOImpl;
    private FGiroDAOImpl fGiroDAOImpl;
    private FTransDAOImpl fTransDAOImpl;
    private TextInputEditText txtInputCheqno, txtInputDate, txtInputDueDate, txtInputNominal;
    private RelativeLayout relativeCustomerBank, relativeCompanyBank, relativePhoto;
    private SkyTextView txtCheqno, txtDate, txtDueDate, txtBanknm, txtNominal, txtCustomerBank, txtCompanyBank, txtTakePhoto,
    txtTitleDate, txtTitleDueDate, txtTitleBanknm, txtTitleNominal, txtTitleCustomerBank, txtTitleCompanyBank;
    private ImageView imgCamera, imgPhoto, imgWarning, imgCheck;
    private LinearLayout linearPhoto;
    private CircularImageView imgCustomerBank, imgCompanyBank;
    private SkyAppBar skyAppBar;
    /**
     * photo holds only the file name, and pathPhoto holds the full path. Both are built once per
     * activity instance, so retaking the photo reuses the same file.
     */
    private String photo;
    private String pathPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onInstance must run before onComponentController, because the listeners read the DAOs,
        // pathPhoto and the bank holders. onComponent must also run first, because the listeners
        // are attached to the views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentaddcheq);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fBankModels = new ArrayList<>();
        fBankOurModels = new ArrayList<>();
        fBankCustomer = new FBankModel();
        fBankCompany = new FBankModel();
        fCheqModel = new FCheqModel();
        fCheqDAOImpl = new FCheqDAOImpl(getContext());
        fGiroDAOImpl = new FGiroDAOImpl(getContext());
        fTransDAOImpl = new FTransDAOImpl(getContext());

        // The name joins DISTID, SLSNO, the customer number, the transaction date and the current
        // time with dashes. Slashes are removed from the customer number so it cannot add a
        // directory level ("A/B" becomes "AB"). Dashes and colons are dropped from the date and
        // time, so a time like "10:15:30" becomes "101530".
        photo = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                + DateTimeHelper.getTimeNow().replace(":", "")
                + "_CHEQUE.jpg";
        // The folder and the name are joined with no separator, so this path is only right if
        // getImageFolder already ends with one.
        pathPhoto = App.getImageFolder() + photo;
    }

    @Override
    public void onComponent() {
        txtInputCheqno = (TextInputEditText) findViewById(R.id.txtInputCheqno);
        txtInputDate = (TextInputEditText) findViewById(R.id.txtInputDate);
        txtInputDueDate = (TextInputEditText) findViewById(R.id.txtInputDueDate);
        txtInputNominal = (TextInputEditText) findViewById(R.id.txtInputNominal);
        txtCheqno = (SkyTextView) findViewById(R.id.txtCheqno);
        txtDate = (SkyTextView) findViewById(R.id.txtDate);
        txtDueDate = (SkyTextView) findViewById(R.id.txtDueDate);
        txtBanknm = (SkyTextView) findViewById(R.id.txtBanknm);
        txtNominal = (SkyTextView) findViewById(R.id.txtNominal);
        txtCompanyBank = (SkyTextView) findViewById(R.id.txtCompanyBank);
        txtCustomerBank = (SkyTextView) findViewById(R.id.txtCustomerBank);
        txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        relativeCompanyBank = (RelativeLayout) findViewById(R.id.relativeCompanyBank);
        relativeCustomerBank = (RelativeLayout) findViewById(R.id.relativeCustomerBank);
        relativePhoto = (RelativeLayout) findViewById(R.id.relativePhoto);
        imgCustomerBank = (CircularImageView) findViewById(R.id.imgCustomerBank);
        imgCompanyBank = (CircularImageView) findViewById(R.id.imgCompanyBank);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        linearPhoto = (LinearLayout) findViewById(R.id.linearPhoto);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgCheck = (ImageView) findViewById(R.id.imgCheck);
        txtTitleDate = (SkyTextView) findViewById(R.id.txtTitleDate);
        txtTitleDueDate = (SkyTextView) findViewById(R.id.txtTitleDueDate);
        txtTitleBanknm = (SkyTextView) findViewById(R.id.txtTitleBanknm);
        txtTitleNominal = (SkyTextView) findViewById(R.id.txtTitleNominal);
        txtTitleCustomerBank = (SkyTextView) findViewById(R.id.txtTitleCustomerBank);
        txtTitleCompanyBank = (SkyTextView) findViewById(R.id.txtTitleCompanyBank);
    }

    @Override
    public void onComponentController() {
        // Every caption and hint goes through getTranslation instead of using the raw string
        // resource.
        skyAppBar.setTitle(getTranslation(R.string.cheque));
        txtTitleDate.setText(getTranslation(R.string.date_caps));
        txtTitleDueDate.setText(getTranslation(R.string.expire_caps));
        txtTitleBanknm.setText(getTranslation(R.string.bank_name_caps));
        txtTitleNominal.setText(getTranslation(R.string.nominal_caps));
        txtInputCheqno.setHint(getTranslation(R.string.cheque_number));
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
                // Before closing, the captured photo file is deleted unless a stored cheque
                // already refers to it by name. An abandoned capture is removed, while a saved
                // cheque's photo is kept.
                File file = new File(pathPhoto);
                if(file.exists()) {
                    FCheqDAOImpl fCheqDAOImpl = new FCheqDAOImpl(getContext());
                    if (!fCheqDAOImpl.isExistPhoto(photo)) {
                        FileHelper.delete(App.getImageFolder(), photo);
                    }
                }
                // Closes without calling setResult, so the caller receives the default cancelled
                // result and no data.
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        txtInputCheqno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the typed number into the summary view on every change.
                txtCheqno.setText(txtInputCheqno.getText().toString());

                // A non-empty number is checked against stored cheques, then giros, then
                // transfers. Any match shows the warning icon, and no match shows the check icon.
                // An empty field hides both icons. This runs up to three DAO lookups on each
                // keystroke.
                if (txtInputCheqno.getText().toString().length() > 0) {
                    if (fCheqDAOImpl.isExist(txtInputCheqno.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else if (fGiroDAOImpl.isExist(txtInputCheqno.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else if (fTransDAOImpl.isExist(txtInputCheqno.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else {
                        imgWarning.setVisibility(View.GONE);
                        imgCheck.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    imgWarning.setVisibility(View.GONE);
                    imgCheck.setVisibility(View.GONE);
                }
            }
        });
        txtInputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date goes into both the field and the model. onSave later overwrites
                // CEKDATE from the field text, so the field text is the value that is stored.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String datePickerResult) {
                        txtInputDate.setText(datePickerResult);
                        fCheqModel.setCEKDATE(datePickerResult);
                    }
                }, false);
            }
        });
        txtInputDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the summary date in step with the field, including text set by the picker.
                txtDate.setText(txtInputDate.getText().toString());
            }
        });
        txtInputDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works the same way as the cheque date picker, but fills the due date and
                // CEKDUEDATE.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String datePickerResult) {
                        txtInputDueDate.setText(datePickerResult);
                        fCheqModel.setCEKDUEDATE(datePickerResult);
                    }
                }, false);
            }
        });
        txtInputDueDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the summary due date in step with its field.
                txtDueDate.setText(txtInputDueDate.getText().toString());
            }
        });
        relativeCustomerBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bank list opens only when at least one customer bank exists; otherwise the
                // tap does nothing. The "custBank" extra set to true asks for the customer bank
                // list.
                FBankDAOImpl fBankDAOImpl = new FBankDAOImpl(getContext());
                if(fBankDAOImpl.readCustomerBank().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("custBank", true);
                    intent.setClass(getContext(), PaymentBankListActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The chosen bank comes back as JSON in the "result" extra and is
                            // parsed with Gson, replacing the previous selection.
                            fBankCustomer = new Gson().fromJson(data.getStringExtra("result"), FBankModel.class);
                            txtCustomerBank.setText(fBankCustomer.getKET());

                            // ICON is a Base64 string. The image is made visible and updated only
                            // when the string is non-empty; otherwise the view keeps whatever it
                            // showed before.
                            if (!fBankCustomer.getICON().contentEquals("")) {
                                imgCustomerBank.setVisibility(View.VISIBLE);

                                byte[] byte_arr = Base64.decode(fBankCustomer.getICON(), Base64.DEFAULT);

                                // BitmapFactory.decodeByteArray returns null when the bytes are
                                // not a decodable image, which leaves the view blank.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(byte_arr, 0, byte_arr.length);
                                imgCustomerBank.setImageBitmap(bitmap);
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
            public void onClick(View view) {
                FBankDAOImpl fBankDAOImpl = new FBankDAOImpl(getContext());
                // Mirrors the customer bank flow, but uses the company's own banks and sends
                // "custBank" as false.
                if(fBankDAOImpl.readOurBank().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("custBank", false);
                    intent.setClass(getContext(), PaymentBankListActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The company bank result is parsed the same way and later stored as
                            // BANKNM in onSave.
                            fBankCompany = new Gson().fromJson(data.getStringExtra("result"), FBankModel.class);
                            txtCompanyBank.setText(fBankCompany.getKET());

                            if (!fBankCompany.getICON().contentEquals("")) {
                                imgCompanyBank.setVisibility(View.VISIBLE);

                                byte[] byte_arr = Base64.decode(fBankCompany.getICON(), Base64.DEFAULT);

                                Bitmap bitmap = BitmapFactory.decodeByteArray(byte_arr, 0, byte_arr.length);
                                imgCompanyBank.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
            }
        });
        // The helper's currency watcher formats the typed amount, and afterTextChanged copies the
        // formatted text to the summary. onSave removes commas before parsing, so it relies on
        // commas being the only grouping marks.
        txtInputNominal.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrencyDecimal(txtInputNominal
                , new OnTextWatcherListener() {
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
        // Form config decides only whether the photo section is shown. Whether the photo is
        // required is checked separately in onSave.
        if(mFormConfigDAOImpl.isVisible(MFormConfigEnum.COLL_CHEQUEPHOTO)){
            linearPhoto.setVisibility(View.VISIBLE);
        }
        else{
            linearPhoto.setVisibility(View.GONE);
        }
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo file already exists, the tap opens the viewer with deletion
                // allowed; otherwise it opens the camera for that same path.
                final File file = new File(pathPhoto);
                if(file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photo);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // The viewer may have deleted the file, so its presence after an
                                // OK result decides the outcome. If the file is gone, the photo is
                                // cleared and the camera prompt is restored; if it exists, the
                                // photo is reloaded.
                                if (!new File(pathPhoto).exists()) {
                                    fCheqModel.setPHOTO("");
                                    imgPhoto.setImageBitmap(null);
                                    imgPhoto.setImageResource(R.color.transparent);
                                    imgCamera.setVisibility(View.VISIBLE);
                                    txtTakePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    fCheqModel.setPHOTO(photo);
                                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(pathPhoto));
                                    imgCamera.setVisibility(View.GONE);
                                    txtTakePhoto.setVisibility(View.GONE);
                                }
                            } catch (Exception exception) {
                                // Failures are only logged, and the model and image are left as
                                // they were.
                                LogHelper.i("ErrorCompress", exception.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
                else{
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // Passes the target File as an extra. On an OK result the same pathPhoto is
                    // decoded and shown.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fCheqModel.setPHOTO(photo);
                                // decodeFile returns null if nothing was written to the path,
                                // which leaves the image blank even though PHOTO was set.
                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(pathPhoto));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception exception) {
                                LogHelper.i("ErrorCompress", exception.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            // In this branch no file existed before, so cancelling leaves the
                            // cheque with no photo.
                            fCheqModel.setPHOTO("");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * The checks run in a fixed order. The first one that fails shows its own message and returns,
     * so nothing is saved until every check passes.
     */
    public void onSave(){
        if(txtInputCheqno.getText().toString().trim().contentEquals("")){
            SkyToast.error(getContext(), getTranslation(R.string.message_chequenumberempty), Toast.LENGTH_LONG).show();
            return;
        }
        // These are the same three lookups as the live warning. Here they block the save, while
        // the watcher only changes the icons.
        if(fCheqDAOImpl.isExist(txtInputCheqno.getText().toString())){
            SkyToast.error(getContext(), getTranslation(R.string.message_cheqalreadyused), Toast.LENGTH_LONG).show();
            return;
        }
        if(fGiroDAOImpl.isExist(txtInputCheqno.getText().toString())){
            SkyToast.error(getContext(), getTranslation(R.string.message_cheqalreadyusedgiro), Toast.LENGTH_LONG).show();
            return;
        }
        if(fTransDAOImpl.isExist(txtInputCheqno.getText().toString())){
            SkyToast.error(getContext(), getTranslation(R.string.message_cheqalreadyusedtransfer), Toast.LENGTH_LONG).show();
            return;
        }
        if(txtInputDate.getText().toString().trim().contentEquals("")){
            SkyToast.error(getContext(), getTranslation(R.string.message_chequedateempty), Toast.LENGTH_LONG).show();
            return;
        }
        if(txtInputDueDate.getText().toString().trim().contentEquals("")){
            SkyToast.error(getContext(), getTranslation(R.string.message_cheqexpiredateempty), Toast.LENGTH_LONG).show();
            return;
        }
        // getKODE is still empty when the user never picked a bank, because the holders start as
        // new FBankModel instances.
        if(fBankCustomer.getKODE().contentEquals("")){
            SkyToast.error(getContext(), getTranslation(R.string.message_notyetselectedcustomerbank), Toast.LENGTH_LONG).show();
            return;
        }
        if(fBankCompany.getKODE().contentEquals("")){
            SkyToast.error(getContext(), getTranslation(R.string.message_notyetselectedcompanybank), Toast.LENGTH_LONG).show();
            return;
        }
        // When the photo is mandatory, both conditions must hold: the model must name a photo and
        // the file must still exist on disk. A file deleted outside this screen therefore fails
        // the check.
        File file = new File(pathPhoto);
        MFormConfigDAOImpl mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
        if(mFormConfigDAOImpl.isMandatory(MFormConfigEnum.COLL_CHEQUEPHOTO)
                && (fCheqModel.getPHOTO().contentEquals("") || !file.exists())){
            SkyToast.error(getContext(), getTranslation(R.string.message_nottakenproof), Toast.LENGTH_LONG).show();
            return;
        }
        // Commas are removed before parsing, so "1,250,000.50" becomes 1250000.5. Empty or
        // non-numeric text throws and gets the same "nominal empty" message as a value of zero.
        double nominal = 0.0d;
        try {
            nominal = Double.parseDouble(txtInputNominal.getText().toString().replace(",", ""));
        }
        catch (Exception exception){
            SkyToast.error(getContext(), getTranslation(R.string.message_cheqnominalempty), Toast.LENGTH_LONG).show();
            return;
        }
        if(nominal == 0){
            SkyToast.error(getContext(), getTranslation(R.string.message_cheqnominalempty), Toast.LENGTH_LONG).show();
            return;
        }

        // The model is filled from the form and the current customer. BANKNM receives the company
        // bank's KODE and BANK_ASAL the customer bank's KODE. USEDAMOUNT starts at zero, and FLAG
        // and STFROM start empty.
        fCheqModel.setCEKNO(txtInputCheqno.getText().toString());
        fCheqModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCheqModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fCheqModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fCheqModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fCheqModel.setBANKNM(fBankCompany.getKODE());
        // Reading the dates from the text fields here overwrites the values the pickers stored
        // earlier.
        fCheqModel.setCEKDATE(txtInputDate.getText().toString());
        fCheqModel.setCEKDUEDATE(txtInputDueDate.getText().toString());
        fCheqModel.setNOMINAL(nominal);
        fCheqModel.setUSEDAMOUNT(0.0d);
        fCheqModel.setFLAG("");
        fCheqModel.setSTFROM("");
        fCheqModel.setBANK_ASAL(fBankCustomer.getKODE());

        Intent intent = new Intent();
        // The whole model goes into the "data" extra, so FCheqModel must be a type that putExtra
        // accepts, such as Parcelable or Serializable.
        intent.putExtra("data", fCheqModel);

        // A cheque already stored under this number and customer is updated; otherwise a new one
        // is inserted. Both success paths show the same message and return RESULT_OK with the
        // model. On failure, an error is shown and the screen stays open so the user can retry.
        if(fCheqDAOImpl.isExist(fCheqModel.getCEKNO(), fCheqModel.getCUSTNO())){
            if(fCheqDAOImpl.update(fCheqModel)){
                SkyToast.success(getContext(), getTranslation(R.string.message_successupdatecheq), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK, intent);
                onClose();
            }
            else{
                SkyToast.error(getContext(), getTranslation(R.string.message_failedcreatenewcheq), Toast.LENGTH_LONG).show();
            }
        }
        else{
            if(fCheqDAOImpl.insert(fCheqModel)){
                SkyToast.success(getContext(), getTranslation(R.string.message_successupdatecheq), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK, intent);
                onClose();
            }
            else{
                SkyToast.error(getContext(), getTranslation(R.string.message_failedcreatenewcheq), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClose() {
        // The only close path. It ends the activity with whatever result was set before.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the camera, call, back and home keys, so the screen consumes those keys
        // instead of closing. The screen can then leave only through the app bar icon or a
        // successful save. Other keys return false, without calling the superclass.
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
