/*
 * Lets the user record a transfer payment for the customer held in App: transfer number, date,
 * customer bank, company bank, nominal and, when the form config asks for it, a proof photo.
 * onCreate calls the setup steps in a fixed order. onInstance builds the photo file name that the
 * photo, back and save handlers all share. Text watchers copy each input into its summary label
 * and flag a transfer number already used as a cheque, giro or transfer. Bank pickers and
 * camera/viewer callbacks fill fBankCustomer, fBankCompany and fTransModel's PHOTO. onSave
 * validates everything, then updates or inserts through FTransDAOImpl and returns the model as the
 * "data" extra.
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
import android.view.Menu;
import android.view.MenuItem;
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
import com.solbetra.eskamobile.Model.FTransModel;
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

public class PaymentAddTransActivity extends BaseActivity {
    private ArrayList<FBankModel> fBankModels;
    private ArrayList<FBankModel> fBankOurModels;

    /**
     * Replaced whole by the customer bank picker's result; onSave treats an empty KODE here as no
     * customer bank chosen yet.
     */
    private FBankModel fBankCustomer;
    /**
     * Same role as fBankCustomer for the company side; its KODE is saved as BANKNM, while the
     * customer's KODE becomes BANK_ASAL.
     */
    private FBankModel fBankCompany;
    /**
     * Built up in two stages: photo callbacks set only PHOTO, and onSave fills every other field
     * just before writing. The same instance is then put in the result intent.
     */
    private FTransModel fTransModel;

    /**
     * Each of these three DAOs is queried with the typed transfer number both while typing and in
     * onSave, so a number clashing with any of the three tables is caught.
     */
    private FCheqDAOImpl fCheqDAOImpl;
    private FGiroDAOImpl fGiroDAOImpl;
    private FTransDAOImpl fTransDAOImpl;

    private TextInputEditText txtInputTransno;
    private TextInputEditText txtInputDate;
    private TextInputEditText txtInputNominal;

    private SkyTextView txtTransno;
    private SkyTextView txtDate;
    private SkyTextView txtBanknm;
    private SkyTextView txtNominal;
    private SkyTextView txtTakePhoto;

    private SkyTextView txtCompanyBank;
    private SkyTextView txtCustomerBank;

    private RelativeLayout relativeCompanyBank;
    private RelativeLayout relativeCustomerBank;
    private RelativeLayout relativePhoto;

    private CircularImageView imgCustomerBank;
    private CircularImageView imgCompanyBank;
    private ImageView imgPhoto;
    private ImageView imgCamera;
    private ImageView imgWarning;
    private ImageView imgCheck;
    private LinearLayout linearPhoto;

    private SkyAppBar skyAppBar;

    /**
     * File name only, without folder; FileHelper.delete, the photo viewer and isExistPhoto all
     * take the bare name.
     */
    private String photo;
    /**
     * Full path of the photo for this screen; it is fixed once in onInstance, so every later
     * existence check looks at the same file.
     */
    private String pathPhoto;

    private SkyTextView txtTitleDate;
    private SkyTextView txtTitleBanknm;
    private SkyTextView txtTitleNominal;
    private SkyTextView txtTitleCompanyBank;
    private SkyTextView txtTitleCustomerBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be inflated before onComponent binds them, and onInstance
        // must run before onComponentController because the listeners read the DAOs, photo and
        // pathPhoto.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentaddtrans);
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
        fTransModel = new FTransModel();

        fCheqDAOImpl = new FCheqDAOImpl(getContext());
        fGiroDAOImpl = new FGiroDAOImpl(getContext());
        fTransDAOImpl = new FTransDAOImpl(getContext());

        // Joins DISTID, SLSNO, CUSTNO with "/" removed, TRANSDATE with "-" removed and the current
        // time with ":" removed, all separated by "-", then adds "_TRANS.jpg". For example, CUSTNO
        // "A/17" becomes "A17" and a time of "10:15:30" becomes "101530". The time part makes each
        // opening of the screen get its own name, down to the second.
        photo = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + DateTimeHelper.getTimeNow().replace(":", "") +  "_" + "TRANS.jpg";
        // The folder and name are joined with no separator added, so the folder string must
        // already end with one for the file to land inside it.
        pathPhoto = App.getImageFolder() + photo;
    }

    @Override
    public void onComponent() {
        // Binding only; findViewById returns null if an id is missing from the layout, and later
        // handlers would then fail on first use.
        txtInputTransno = findViewById(R.id.txtInputTransno);
        txtInputDate = findViewById(R.id.txtInputDate);
        txtInputNominal = findViewById(R.id.txtInputNominal);

        txtTransno = findViewById(R.id.txtTransno);
        txtDate = findViewById(R.id.txtDate);
        txtBanknm = findViewById(R.id.txtBanknm);
        txtNominal = findViewById(R.id.txtNominal);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);

        skyAppBar = findViewById(R.id.skyAppBar);

        txtCompanyBank = findViewById(R.id.txtCompanyBank);
        txtCustomerBank = findViewById(R.id.txtCustomerBank);

        relativeCompanyBank = findViewById(R.id.relativeCompanyBank);
        relativeCustomerBank = findViewById(R.id.relativeCustomerBank);
        relativePhoto = findViewById(R.id.relativePhoto);

        imgCustomerBank = findViewById(R.id.imgCustomerBank);
        imgCompanyBank = findViewById(R.id.imgCompanyBank);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        linearPhoto = findViewById(R.id.linearPhoto);
        imgWarning = findViewById(R.id.imgWarning);
        imgCheck = findViewById(R.id.imgCheck);

        txtTitleDate = findViewById(R.id.txtTitleDate);
        txtTitleBanknm = findViewById(R.id.txtTitleBanknm);
        txtTitleNominal = findViewById(R.id.txtTitleNominal);
        txtTitleCustomerBank = findViewById(R.id.txtTitleCustomerBank);
        txtTitleCompanyBank = findViewById(R.id.txtTitleCompanyBank);
    }

    @Override
    public void onComponentController() {
        // All visible labels and hints come from getTranslation rather than directly from the
        // string resources.
        skyAppBar.setTitle(getTranslation(R.string.transfer));
        txtTitleDate.setText(getTranslation(R.string.date_caps));
        txtTitleBanknm.setText(getTranslation(R.string.bank_name_caps));
        txtTitleNominal.setText(getTranslation(R.string.nominal_caps));

        txtInputTransno.setHint(getTranslation(R.string.transfer_number));
        txtInputDate.setHint(getTranslation(R.string.date));
        txtTitleCustomerBank.setText(getTranslation(R.string.customer_bank));
        txtCustomerBank.setText(getTranslation(R.string.select_customerbank));
        txtTitleCompanyBank.setText(getTranslation(R.string.company_bank));
        txtCompanyBank.setText(getTranslation(R.string.select_companybank));
        txtInputNominal.setHint(getTranslation(R.string.nominal));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backing out through the app bar removes a photo taken on this screen, but only
                // when no stored transfer already refers to that file name, so a photo belonging
                // to a saved record is kept.
                if (new File(pathPhoto).exists()) {
                    if (!new FTransDAOImpl(getContext()).isExistPhoto(photo)) {
                        FileHelper.delete(App.getImageFolder(), photo);
                    }
                }

                // Closes whether or not a photo was removed; nothing typed is saved.
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same validation and save path as the menu's save item.
                onSave();
            }
        });

        txtInputTransno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the typed number into the summary label on every edit.
                txtTransno.setText(txtInputTransno.getText().toString());

                // Checks cheques first, then giros, then transfers; the first hit shows the
                // warning icon and skips the rest. Only a non-empty number found in none of them
                // shows the check icon, and an empty field hides both. This is the same order
                // onSave checks in.
                if (txtInputTransno.getText().toString().length() > 0) {
                    if (fCheqDAOImpl.isExist(txtInputTransno.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else if (fGiroDAOImpl.isExist(txtInputTransno.getText().toString())) {
                        imgWarning.setVisibility(View.VISIBLE);
                        imgCheck.setVisibility(View.GONE);
                    } else if (fTransDAOImpl.isExist(txtInputTransno.getText().toString())) {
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
            public void onClick(View view) {
                // The picker's chosen date string is written into the field, which sets off the
                // watcher below, so the summary label follows.
                DateTimeHelper.dialogDatePickerLight(PaymentAddTransActivity.this, "", new OnDateSetListener() {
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
            public void afterTextChanged(Editable editable) {
                // Mirrors the date into its summary label, whether it came from the picker or from
                // any other edit.
                txtDate.setText(txtInputDate.getText().toString());
            }
        });

        relativeCustomerBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FBankDAOImpl fBankDAOImpl = new FBankDAOImpl(getContext());

                // The picker opens only when there is at least one customer bank; otherwise the
                // tap does nothing.
                if (fBankDAOImpl.readCustomerBank().size() > 0) {
                    boolean isCustomerBank = true;
                    Intent intent = new Intent();
                    // The bank list screen gets true here and false for the company side, so one
                    // screen serves both lists.
                    intent.putExtra("custBank", isCustomerBank);
                    intent.setClass(getContext(), PaymentBankListActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The chosen bank comes back as JSON in the "result" extra and
                            // replaces fBankCustomer entirely.
                            fBankCustomer = new Gson().fromJson(data.getStringExtra("result"), FBankModel.class);
                            txtCustomerBank.setText(fBankCustomer.getKET());

                            // ICON holds a Base64 image. An empty
                            // ICON leaves the image view as it was, so an earlier bank's icon can
                            // remain visible.
                            if (!fBankCustomer.getICON().contentEquals("")) {
                                imgCustomerBank.setVisibility(View.VISIBLE);
                                byte[] decodedBytes = Base64.decode(fBankCustomer.getICON(), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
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

                // Same flow as the customer bank, but it reads readOurBank and fills fBankCompany.
                if (fBankDAOImpl.readOurBank().size() > 0) {
                    boolean isCustomerBank = false;
                    Intent intent = new Intent();
                    intent.putExtra("custBank", isCustomerBank);
                    intent.setClass(getContext(), PaymentBankListActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // Replaces fBankCompany; its KODE is what onSave stores as BANKNM.
                            fBankCompany = new Gson().fromJson(data.getStringExtra("result"), FBankModel.class);
                            txtCompanyBank.setText(fBankCompany.getKET());

                            // As on the customer side, an empty ICON leaves the company image view
                            // unchanged.
                            if (!fBankCompany.getICON().contentEquals("")) {
                                imgCompanyBank.setVisibility(View.VISIBLE);
                                byte[] decodedBytes = Base64.decode(fBankCompany.getICON(), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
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

        // The helper formats the text as a currency decimal as it is typed; onSave removes commas
        // before parsing, so "1,250.50" is read as 1250.5.
        txtInputNominal.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrencyDecimal(txtInputNominal, new OnTextWatcherListener() {
            @Override
            public void beforeTextChanged() {

            }

            @Override
            public void onTextChanged() {

            }

            @Override
            public void afterTextChanged() {
                // Runs after the helper's formatting, so the summary label shows the formatted
                // amount.
                txtNominal.setText(txtInputNominal.getText().toString());
            }
        }));

        // Visibility only decides whether the photo block is shown; whether a photo is required is
        // checked separately with isMandatory in onSave.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.COLL_TRANSPHOTO)) {
            linearPhoto.setVisibility(View.VISIBLE);
        } else {
            linearPhoto.setVisibility(View.GONE);
        }

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(pathPhoto);
                // An existing file opens the viewer, with deletion allowed; a missing file opens
                // the camera so that it writes to pathPhoto.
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
                                // checked again: if present, the photo is kept and shown; if not,
                                // PHOTO is cleared and the camera prompt returns.
                                if (new File(pathPhoto).exists()) {
                                    fTransModel.setPHOTO(photo);
                                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(pathPhoto));
                                    imgCamera.setVisibility(View.GONE);
                                    txtTakePhoto.setVisibility(View.GONE);
                                } else {
                                    fTransModel.setPHOTO("");
                                    imgPhoto.setImageBitmap(null);
                                    // Clears the old bitmap and then shows a transparent colour,
                                    // so the removed photo no longer appears.
                                    imgPhoto.setImageResource(R.color.transparent);
                                    imgCamera.setVisibility(View.VISIBLE);
                                    txtTakePhoto.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // A failure while reading the image is only logged, leaving PHOTO
                                // and the views as they were before this step.
                                LogHelper.i("ErrorCompress", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The target File goes to the camera screen as an extra; the camera is
                    // expected to write the picture at this path.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // On OK the file is taken to exist at pathPhoto and is decoded
                                // straight from there; a decode error is only logged.
                                fTransModel.setPHOTO(photo);
                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(pathPhoto));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            // When the camera is cancelled, PHOTO keeps the planned name only if
                            // the file exists, and is cleared otherwise.
                            fTransModel.setPHOTO(new File(pathPhoto).exists() ? photo : "");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    public void onSave() {
        // Each check shows its own error toast and returns at the first failure. The order is:
        // number, duplicate in cheque, giro and transfer, date, customer bank, company bank,
        // mandatory photo, nominal.
        if (txtInputTransno.getText().toString().trim().contentEquals("")) {
            SkyToast.error(getContext(), getTranslation(R.string.message_emptytransfernumber), Toast.LENGTH_LONG).show();
            return;
        }

        // Repeats the live duplicate check, because the warning icon alone does not stop a save.
        if (fCheqDAOImpl.isExist(txtInputTransno.getText().toString())) {
            SkyToast.error(getContext(), getTranslation(R.string.message_transferalreadiusedcheq), Toast.LENGTH_LONG).show();
            return;
        }

        if (fGiroDAOImpl.isExist(txtInputTransno.getText().toString())) {
            SkyToast.error(getContext(), getTranslation(R.string.message_transferalreadiusedgiro), Toast.LENGTH_LONG).show();
            return;
        }

        if (fTransDAOImpl.isExist(txtInputTransno.getText().toString())) {
            SkyToast.error(getContext(), getTranslation(R.string.message_transferalreadiusedtransfer), Toast.LENGTH_LONG).show();
            return;
        }

        if (txtInputDate.getText().toString().trim().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_emptytransferdate), Toast.LENGTH_LONG).show();
            return;
        }

        // A bank counts as chosen only once the picker has returned a model with a non-empty KODE.
        if (fBankCustomer.getKODE().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_notyetselectedcustomerbank), Toast.LENGTH_LONG).show();
            return;
        }

        if (fBankCompany.getKODE().contentEquals("")) {
            SkyToast.error(this, getTranslation(R.string.message_notyetselectedcompanybank), Toast.LENGTH_LONG).show();
            return;
        }

        // The photo is demanded only when the config marks it mandatory, and it counts as missing
        // if PHOTO is empty or the file is no longer on disk.
        boolean isEmptyPhoto = false;
        File file = new File(pathPhoto);
        MFormConfigDAOImpl fFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
        if (fFormConfigDAOImpl.isMandatory(MFormConfigEnum.COLL_TRANSPHOTO)) {
            if (fTransModel.getPHOTO().contentEquals("") || !file.exists()) isEmptyPhoto = true;
        }

        if (isEmptyPhoto) {
            SkyToast.error(this, getTranslation(R.string.message_nottakenproof), Toast.LENGTH_LONG).show();
            return;
        }

        double nominal = 0;
        try {
            // Commas added by the currency formatter are removed before parsing; an empty field
            // throws and lands in the catch block.
            nominal = Double.parseDouble(txtInputNominal.getText().toString().replace(",", ""));
            // A zero amount and an unparseable one both get the same empty-nominal message.
            if (nominal == 0) {
                SkyToast.error(this, getTranslation(R.string.message_transfernominalempty), Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            SkyToast.error(this, getTranslation(R.string.message_transfernominalempty), Toast.LENGTH_LONG).show();
            return;
        }

        // Every field is set here from the inputs and the App customer, so values from earlier
        // callbacks other than PHOTO are overwritten.
        fTransModel.setTRANSNO(txtInputTransno.getText().toString());
        fTransModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fTransModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fTransModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fTransModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fTransModel.setBANKNM(fBankCompany.getKODE());
        fTransModel.setTRANSDATE(txtInputDate.getText().toString());
        fTransModel.setNOMINAL(nominal);
        // A new transfer starts with nothing used and empty FLAG and STFROM.
        fTransModel.setUSEDAMOUNT(0.0);
        fTransModel.setFLAG("");
        fTransModel.setSTFROM("");
        fTransModel.setBANK_ASAL(fBankCustomer.getKODE());

        Intent intent = new Intent();
        // The intent is built before the write but is returned only if the write succeeds.
        intent.putExtra("data", fTransModel);

        // If a row exists for this number and customer it is updated, otherwise one is inserted.
        // On success the result is set and the screen closes; on failure it stays open, and both
        // failure cases show the create-failed message.
        if (new FTransDAOImpl(this).isExist(fTransModel.getTRANSNO(), fTransModel.getCUSTNO())) {
            if (new FTransDAOImpl(this).update(fTransModel)) {
                SkyToast.success(this, getTranslation(R.string.message_successupdatetransfer), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK, intent);
                onClose();
            } else {
                SkyToast.error(this, getTranslation(R.string.message_failedcreatetransfer), Toast.LENGTH_LONG).show();
            }
        } else {
            if (new FTransDAOImpl(this).insert(fTransModel)) {
                SkyToast.success(this, getTranslation(R.string.message_successcreatetransfer), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK, intent);
                onClose();
            } else {
                SkyToast.error(this, getTranslation(R.string.message_failedcreatetransfer), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action from the menu resource, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_paymentaddtrans, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only closes; unlike the app bar's back icon, it does not remove a photo taken here.
        if (item.getItemId() == android.R.id.home) {
            onClose();
        } else if (item.getItemId() == R.id.action_save) {
            onSave();
        }

        // The event is passed to super even after it has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClose() {
        // Only finishes the activity; removing the photo happens solely in the app bar's back
        // handler.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the system's default action does not run; this
        // includes the back key, so the hardware back button does not leave this screen.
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
        // Any other key returns false directly, without calling super.
        return false;
    }
}
