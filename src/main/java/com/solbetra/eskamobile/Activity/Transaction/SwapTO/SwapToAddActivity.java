/*
 * Lets the user record a product swapped for the same product: quantity across up to five units, a
 * reason, and whatever extra proof the chosen reason demands (photo, signature, QR scan, free
 * text). onCreate runs four steps in order: onInstance loads the product master, the reason list
 * and the photo and signature file names; onComponent binds views; onComponentController wires
 * labels and listeners; onFillLayout prefills from the shared swap object in App. On save, the
 * five unit fields are converted to one quantity and checked against the reason's flags. The
 * quantity goes back into the shared swap object and into an FTukarProdukModel, which is updated
 * or inserted and then handed to App before the screen closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.SwapTO;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonSwapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTukarProdukDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FReasonSwapModel;
import com.solbetra.eskamobile.Model.FTukarProdukModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen state is held in fields shared by listeners: the selected reason, the two file names
 * whose existence on disk stands for "photo taken" and "signature taken", and the scan flag.
 */
public class SwapToAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private LinearLayout linearUnit1;
    private LinearLayout linearUnit2;
    private LinearLayout linearUnit3;
    private LinearLayout linearUnit4;
    private LinearLayout linearUnit5;
    private LinearLayout linearPhoto;
    private LinearLayout linearSignature;
    private LinearLayout linearBarcode;
    private RelativeLayout relativePhoto;
    private RelativeLayout relativeSignature;
    private ImageView imgProduct;
    private ImageView imgAddUnit1;
    private ImageView imgAddUnit2;
    private ImageView imgAddUnit3;
    private ImageView imgAddUnit4;
    private ImageView imgAddUnit5;
    private ImageView imgHelpUnit1;
    private ImageView imgHelpUnit2;
    private ImageView imgHelpUnit3;
    private ImageView imgHelpUnit4;
    private ImageView imgMinusUnit1;
    private ImageView imgMinusUnit2;
    private ImageView imgMinusUnit3;
    private ImageView imgMinusUnit4;
    private ImageView imgMinusUnit5;
    private ImageView imgSig;
    private ImageView imgIconSig;
    private ImageView imgPhoto;
    private ImageView imgCamera;
    private ImageView imgCheck;
    private SkyTextView txtPcodename;
    private SkyTextView txtPcode;
    private SkyTextView txtUnit1;
    private SkyTextView txtUnit2;
    private SkyTextView txtUnit3;
    private SkyTextView txtUnit4;
    private SkyTextView txtUnit5;
    private SkyTextView txtTakeSig;
    private SkyTextView txtTakePhoto;
    private EditText edUnit1;
    private EditText edUnit2;
    private EditText edUnit3;
    private EditText edUnit4;
    private EditText edUnit5;
    private TextInputEditText txtInputEdFreeText;
    private TextInputLayout txtInputLayoutFreeText;
    private SkySpinner spinnerReason;

    /**
     * Reasons in the same order as the spinner entries, so a spinner index can be used directly as
     * an index here.
     */
    private ArrayList<FReasonSwapModel> fReasonSwapModels;
    /**
     * Set to an empty string in onInstance and concatenated into both file names, so it must be
     * assigned before they are built.
     */
    private String docno;
    /**
     * File name under App.getImageFolder(); whether this file exists is what decides the photo
     * thumbnail and the photo check in onSave.
     */
    private String photoname;
    /**
     * Signature file name in the same folder; its existence drives onLoadImageSig and the
     * signature check in onSave.
     */
    private String signame;
    private int statusPosition;

    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * Master record for the product being swapped; it supplies names, the five unit labels and the
     * conversion factors used by the help popups and by QtyHelper.
     */
    private FMasterModel fMasterModel;
    private FTukarProdukDAOImpl fTukarProdukDAOImpl;
    /**
     * Reason currently chosen in the spinner; it starts as a fresh empty model until an item is
     * clicked, and its FLAG_* values decide which sections are shown and what onSave requires.
     */
    private FReasonSwapModel fReasonSwapModel;
    private SkyButton btnSave;
    private SkyButton btnBarcode;
    private SkyTextView txtSwapWith;
    private SkyTextView txtSameProduct;
    private SkyTextView txtReason;
    private SkyTextView txtInputQty;
    private SkyTextView txtQty;
    /**
     * True only after a scan whose result matched the customer's DATA01; reset whenever the reason
     * changes.
     */
    private boolean isScanned;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swapto);
        // Order matters: onInstance must run first because later steps read fMasterModel and
        // fReasonSwapModels, and onFillLayout runs last so its prefilled values are not
        // overwritten by the setup steps.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // docno is set before the file names below because both names embed it.
        docno = "";

        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fTukarProdukDAOImpl = new FTukarProdukDAOImpl(getContext());
        // Every later use of fMasterModel depends on this lookup by the PCODE of the product
        // chosen on the previous screen.
        fMasterModel = fMasterDAOImpl.read(App.getSwapToProdListObject().getPCODE());
        fReasonSwapModels = new FReasonSwapDAOImpl(getContext()).readAll();
        statusPosition = 0;
        isScanned=false;
        // Builds the photo name from distributor, salesman, customer number with "/" stripped so
        // it cannot act as a path separator, transaction date with "-" stripped, docno, and the
        // product code twice.
        photoname = App.getfParamModel().getDISTID()
                + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/","") + "-" + App.getfParamModel().getTRANSDATE().replace("-","")
                + "-" + docno + "-" + fMasterModel.getPCODE() + "-"
                + fMasterModel.getPCODE() + "_TUKARPRODUK.jpg";
        // Signature name follows a similar pattern with a "sig_" prefix and underscores, but
        // without the salesman number.
        signame = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO().replace("/","") + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "-" + docno + "-"
                + fMasterModel.getPCODE() + "-" + fMasterModel.getPCODE() + "_TUKARPRODUK.jpg";
        // Placeholder until the user picks a reason; onSave reads its KODE and flags, so it must
        // never be null.
        fReasonSwapModel = new FReasonSwapModel();

    }

    @Override
    public void onComponent() {
        // Each cast must match the view type declared in new_activity_swapto, or the cast fails at
        // startup.
        this.skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        this.btnSave = (SkyButton) findViewById(R.id.btnSave);
        this.btnBarcode = (SkyButton) findViewById(R.id.btnBarcode);
        this.edUnit1 = (EditText) findViewById(R.id.edUnit1);
        this.edUnit2 = (EditText) findViewById(R.id.edUnit2);
        this.edUnit3 = (EditText) findViewById(R.id.edUnit3);
        this.edUnit4 = (EditText) findViewById(R.id.edUnit4);
        this.edUnit5 = (EditText) findViewById(R.id.edUnit5);
        this.imgProduct = (ImageView) findViewById(R.id.imgProduct);
        this.imgAddUnit1 = (ImageView) findViewById(R.id.imgAddUnit1);
        this.imgAddUnit2 = (ImageView) findViewById(R.id.imgAddUnit2);
        this.imgAddUnit3 = (ImageView) findViewById(R.id.imgAddUnit3);
        this.imgAddUnit4 = (ImageView) findViewById(R.id.imgAddUnit4);
        this.imgAddUnit5 = (ImageView) findViewById(R.id.imgAddUnit5);
        this.imgHelpUnit1 = (ImageView) findViewById(R.id.imgHelpUnit1);
        this.imgHelpUnit2 = (ImageView) findViewById(R.id.imgHelpUnit2);
        this.imgHelpUnit3 = (ImageView) findViewById(R.id.imgHelpUnit3);
        this.imgHelpUnit4 = (ImageView) findViewById(R.id.imgHelpUnit4);
        this.imgMinusUnit1 = (ImageView) findViewById(R.id.imgMinusUnit1);
        this.imgMinusUnit2 = (ImageView) findViewById(R.id.imgMinusUnit2);
        this.imgMinusUnit3 = (ImageView) findViewById(R.id.imgMinusUnit3);
        this.imgMinusUnit4 = (ImageView) findViewById(R.id.imgMinusUnit4);
        this.imgMinusUnit5 = (ImageView) findViewById(R.id.imgMinusUnit5);
        this.imgSig = (ImageView) findViewById(R.id.imgSig);
        this.imgIconSig = (ImageView) findViewById(R.id.imgIconSig);
        this.imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        this.imgCamera = (ImageView) findViewById(R.id.imgCamera);
        this.imgCheck = (ImageView) findViewById(R.id.imgCheck);
        this.linearUnit1 = (LinearLayout) findViewById(R.id.linearUnit1);
        this.linearUnit2 = (LinearLayout) findViewById(R.id.linearUnit2);
        this.linearUnit3 = (LinearLayout) findViewById(R.id.linearUnit3);
        this.linearUnit4 = (LinearLayout) findViewById(R.id.linearUnit4);
        this.linearUnit5 = (LinearLayout) findViewById(R.id.linearUnit5);
        this.linearPhoto = (LinearLayout) findViewById(R.id.linearPhoto);
        this.linearSignature = (LinearLayout) findViewById(R.id.linearSignature);
        this.linearBarcode = (LinearLayout) findViewById(R.id.linearBarcode);
        this.relativePhoto = (RelativeLayout) findViewById(R.id.relativePhoto);
        this.relativeSignature = (RelativeLayout) findViewById(R.id.relativeSignature);
        this.txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        this.txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        this.txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        this.txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        this.txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        this.txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        this.txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);
        this.txtTakeSig = (SkyTextView) findViewById(R.id.txtTakeSig);
        this.txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);
        this.spinnerReason = (SkySpinner) findViewById(R.id.spinnerReason);
        this.txtInputEdFreeText = (TextInputEditText) findViewById(R.id.txtInputEdFreeText);
        this.txtInputLayoutFreeText = (TextInputLayout) findViewById(R.id.txtInputLayoutFreeText);
        this.txtSwapWith = (SkyTextView) findViewById(R.id.txtSwapWith);
        this.txtSameProduct = (SkyTextView) findViewById(R.id.txtSameProduct);
        this.txtReason = (SkyTextView) findViewById(R.id.txtReason);
        this.txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        this.txtQty = (SkyTextView) findViewById(R.id.txtQty);
    }

    @Override
    public void onComponentController() {
        // Labels come from getTranslation rather than fixed layout text, so they follow the app's
        // translation source.
        skyAppBar.setTitle(getTranslation(R.string.swap_product));
        txtSwapWith.setText(getTranslation(R.string.swap_with));
        txtSameProduct.setText(getTranslation(R.string.same_product));
        txtReason.setText(getTranslation(R.string.reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));


        // The app bar's left icon is the only way to leave without saving, because onKeyDown
        // consumes the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Each entry reads "KODE - KET", for example KODE "R1" and KET "Damaged" give "R1 -
        // Damaged"; onSetData later takes the code back by splitting on " - ".
        List<String> reasons = new ArrayList<>();
        for (FReasonSwapModel fReasonSwapModel : fReasonSwapModels) {
            reasons.add(fReasonSwapModel.getKODE() + " - " + fReasonSwapModel.getKET());
        }
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinner_list_item_multiline,  reasons);
        spinnerReason.setAdapter(adapter);

        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked index matches the list order used to build the adapter, so it
                // selects the matching model.
                fReasonSwapModel = fReasonSwapModels.get(i);

                // a new reason invalidates any photo, signature or scan taken for the previous one
                FileHelper.delete(App.getImageFolder(), photoname);
                // Deleting both files before reloading makes the thumbnails fall back to their
                // placeholders, and onSave will demand a fresh capture if the new reason needs
                // one.
                FileHelper.delete(App.getImageFolder(), signame);
                isScanned = false;
                imgCheck.setVisibility(View.GONE);

                // Each flag is compared exactly with "Y"; any other value, including lowercase,
                // hides its section.
                if (fReasonSwapModel.getFLAG_CAP().contentEquals("Y")) {
                    linearPhoto.setVisibility(View.VISIBLE);
                } else {
                    linearPhoto.setVisibility(View.GONE);
                }
                if (fReasonSwapModel.getFLAG_SIG().contentEquals("Y")) {
                    linearSignature.setVisibility(View.VISIBLE);
                } else {
                    linearSignature.setVisibility(View.GONE);
                }
                if (fReasonSwapModel.getFLAG_BAR().contentEquals("Y")) {
                    linearBarcode.setVisibility(View.VISIBLE);
                } else {
                    linearBarcode.setVisibility(View.GONE);
                }
                if (fReasonSwapModel.getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutFreeText.setVisibility(View.GONE);
                }


                // Refreshes both thumbnails so they match the files that now exist on disk.
                onLoadImage();
                onLoadImageSig();
            }
        });

        // A tap opens the viewer when a photo already exists and the camera when it does not, so
        // the same area serves for both capture and review.
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is built by plain concatenation, so it names the same file that
                // FileHelper.exists checks only when the folder string already ends with a
                // separator.
                File file = new File(App.getImageFolder() + photoname);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoname);
                    // canDelete lets the viewer remove the photo, which is why both result
                    // callbacks reload the thumbnail.
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    getBaseActivity().startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImage();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onLoadImage();
                        }
                    });
                } else {
                    // The camera receives the target File itself, so the capture lands under
                    // photoname and onLoadImage can find it.
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    getBaseActivity().startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadImage();
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 4", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same view-or-capture choice as the photo area, but for the signature file.
                File file = new File(App.getImageFolder() + signame);
                if (file.exists()) {
                    Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    getBaseActivity().startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImageSig();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onLoadImageSig();
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    // SignatureActivity receives only the file name, and the image is looked up
                    // later under signame in the image folder.
                    intent.putExtra("signame", signame);
                    getBaseActivity().startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImageSig();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            // Reloads even on cancel so the thumbnail reflects whatever file
                            // exists afterwards.
                            onLoadImageSig();
                        }
                    });
                }
            }


        });


        btnBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful scan changes the state; a cancelled scan leaves isScanned and
                // the check mark as they were.
                getBaseActivity().startActivityWithTransitionForResult(new Intent(getContext(), ScanQRCodeActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The scanned text must exactly match the current customer's DATA01; any
                        // other value clears a previous success and shows a toast.
                        if(data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())) {
                            imgCheck.setVisibility(View.VISIBLE);
                            isScanned = true;
                        }else{
                            imgCheck.setVisibility(View.GONE);
                            isScanned = false;
                            SkyToast.info(getContext(), getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // Units form an ordered chain from 1 to 5, and a row is hidden when its label is empty or
        // repeats the previous one; with UNIT1 "CTN", UNIT2 "CTN" and UNIT3 "PCS", row 2 is hidden
        // and row 3 stays.
        if (fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
            linearUnit2.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
            linearUnit3.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
            linearUnit4.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
            linearUnit5.setVisibility(View.GONE);
        }
        // Hides the help icon of the first unit that has no distinct smaller unit after it, and
        // because this is an else-if chain at most one icon is hidden. With CTN, BOX, BOX, "", "",
        // the first test fails since UNIT2 is set and differs from UNIT1, the second passes since
        // UNIT2 equals UNIT3, and imgHelpUnit2 is hidden.
        if ((!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon passes its own unit level, which popupUnit uses to choose the anchor and
        // the conversions to list.
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(1);
            }
        });

        imgHelpUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(2);
            }
        });

        imgHelpUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(3);
            }
        });

        imgHelpUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(4);
            }
        });

        // Steps the field up by one and clamps at 9999; "9999" becomes 10000 and is written back
        // as "9999".
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit1_min = IntegerHelper.parseInt(edUnit1.getText().toString());
                int_ed_unit1_min = int_ed_unit1_min + 1;
                if (int_ed_unit1_min > 9999)
                    edUnit1.setText("9999");
                else
                    edUnit1.setText(Integer.toString(int_ed_unit1_min));
            }
        });

        // Steps down by one and floors at zero; "0" becomes -1 and is written back as "0".
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit1_min = IntegerHelper.parseInt(edUnit1.getText().toString());
                int_ed_unit1_min = int_ed_unit1_min - 1;
                if (int_ed_unit1_min < 0)
                    edUnit1.setText("0");
                else
                    edUnit1.setText(Integer.toString(int_ed_unit1_min));
            }
        });

        // Same step-up and clamp at 9999 as unit 1, applied to the second unit field.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit2_min = IntegerHelper.parseInt(edUnit2.getText().toString());
                int_ed_unit2_min = int_ed_unit2_min + 1;
                if (int_ed_unit2_min > 9999)
                    edUnit2.setText("9999");
                else
                    edUnit2.setText(Integer.toString(int_ed_unit2_min));
            }
        });

        // Same step-down and floor at zero as unit 1, for the second unit field.
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit2_min = IntegerHelper.parseInt(edUnit2.getText().toString());
                int_ed_unit2_min = int_ed_unit2_min - 1;
                if (int_ed_unit2_min < 0)
                    edUnit2.setText("0");
                else
                    edUnit2.setText(Integer.toString(int_ed_unit2_min));
            }
        });

        // Third unit field, same plus rule with the 9999 ceiling.
        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit3_min = IntegerHelper.parseInt(edUnit3.getText().toString());
                int_ed_unit3_min = int_ed_unit3_min + 1;
                if (int_ed_unit3_min > 9999)
                    edUnit3.setText("9999");
                else
                    edUnit3.setText(Integer.toString(int_ed_unit3_min));
            }
        });

        // Third unit field, same minus rule with the zero floor.
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit3_min = IntegerHelper.parseInt(edUnit3.getText().toString());
                int_ed_unit3_min = int_ed_unit3_min - 1;
                if (int_ed_unit3_min < 0)
                    edUnit3.setText("0");
                else
                    edUnit3.setText(Integer.toString(int_ed_unit3_min));
            }
        });

        // Fourth unit field, same plus rule.
        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit4_min = IntegerHelper.parseInt(edUnit4.getText().toString());
                int_ed_unit4_min = int_ed_unit4_min + 1;
                if (int_ed_unit4_min > 9999)
                    edUnit4.setText("9999");
                else
                    edUnit4.setText(Integer.toString(int_ed_unit4_min));
            }
        });

        // Fourth unit field, same minus rule.
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit4_min = IntegerHelper.parseInt(edUnit4.getText().toString());
                int_ed_unit4_min = int_ed_unit4_min - 1;
                if (int_ed_unit4_min < 0)
                    edUnit4.setText("0");
                else
                    edUnit4.setText(Integer.toString(int_ed_unit4_min));
            }
        });

        // Fifth unit field, same plus rule.
        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit5_min = IntegerHelper.parseInt(edUnit5.getText().toString());
                int_ed_unit5_min = int_ed_unit5_min + 1;
                if (int_ed_unit5_min > 9999)
                    edUnit5.setText("9999");
                else
                    edUnit5.setText(Integer.toString(int_ed_unit5_min));
            }
        });

        // Fifth unit field, same minus rule.
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer int_ed_unit5_min = IntegerHelper.parseInt(edUnit5.getText().toString());
                int_ed_unit5_min = int_ed_unit5_min - 1;
                if (int_ed_unit5_min < 0)
                    edUnit5.setText("0");
                else
                    edUnit5.setText(Integer.toString(int_ed_unit5_min));
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        this.txtPcodename.setText(fMasterModel.getPCODENAME());
        this.txtPcode.setText(fMasterModel.getPCODE());
        this.txtUnit1.setText(fMasterModel.getUNIT1());
        this.txtUnit2.setText(fMasterModel.getUNIT2());
        this.txtUnit3.setText(fMasterModel.getUNIT3());
        this.txtUnit4.setText(fMasterModel.getUNIT4());
        this.txtUnit5.setText(fMasterModel.getUNIT5());

        // The product picture is fetched from the configured web address under "/storage/extra/"
        // only when FILE_NEW is non-empty; the last argument passes on the mobile config setting
        // for downloading photos.
        if (!fMasterModel.getFILE_NEW().contentEquals("")){
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD()+"/storage/extra/", fMasterModel.getFILE_NEW(), imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto());

        }

        // A stored quantity is split back into five unit amounts; QtyHelper returns a
        // slash-separated string such as "1/2/0/0/0", and parts 0 to 4 go to edUnit1 to edUnit5,
        // so the string must have five parts.
        if (App.getSwapToProdListObject().getQTYA() > 0) {
            String[] setXQty = QtyHelper.convertQtyToXQty5(App.getSwapToProdListObject().getQTYA(), fMasterModel).split("/");
            this.edUnit1.setText(setXQty[0]);
            this.edUnit2.setText(setXQty[1]);
            this.edUnit3.setText(setXQty[2]);
            this.edUnit4.setText(setXQty[3]);
            this.edUnit5.setText(setXQty[4]);
        }

        // A previously saved reason is looked up in the notes table as a SWAP reason and only
        // written into the spinner text, so fReasonSwapModel stays the placeholder; onSave allows
        // that because the shared object's REASON is non-empty, and onSetData reads the code back
        // from this text.
        if (!App.getSwapToProdListObject().getREASON().contentEquals("")) {
            FNotecModel fNotecModel = new FNotecDAOImpl(getContext()).read(App.getSwapToProdListObject().getREASON(), ReasonTypeEnum.SWAP);
            spinnerReason.setText(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        }

        // Saved free text forces the note field visible even before any reason flag has been
        // checked.
        if (!App.getSwapToProdListObject().getFT().contentEquals("")) {
            txtInputLayoutFreeText.setVisibility(View.VISIBLE);
            txtInputEdFreeText.setText(App.getSwapToProdListObject().getFT());
        }

    }

    /**
     * Shows the saved signature when its file exists and otherwise clears the image and shows the
     * take-signature prompt; the file on disk is the only state consulted.
     */
    private void onLoadImageSig() {
        if (!FileHelper.exists(App.getImageFolder(), signame)) {
            imgSig.setImageBitmap(null);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle for the photo: bitmap when the file exists, camera icon and prompt when it does
     * not.
     */
    private void onLoadImage() {
        if (!FileHelper.exists(App.getImageFolder(), photoname)) {
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoname));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }

    }

    private void onSave(){
        // Blank unit fields are set to "0" so the slash-joined string built below always has five
        // numeric parts.
        if(edUnit1.getText().toString().trim().equals("")){
            edUnit1.setText("0");
        }

        if(edUnit2.getText().toString().trim().equals("")){
            edUnit2.setText("0");
        }

        if(edUnit3.getText().toString().trim().equals("")){
            edUnit3.setText("0");
        }

        if(edUnit4.getText().toString().trim().equals("")){
            edUnit4.setText("0");
        }

        if(edUnit5.getText().toString().trim().equals("")){
            edUnit5.setText("0");
        }
        // Reason checks run only when reasons exist; with an empty reason table the quantity is
        // saved without any of them.
        if (!fReasonSwapModels.isEmpty()) {
            // Checks run in a fixed order and the first failure shows one warning and returns, so
            // the user fixes one missing item at a time; a reason is missing only if none was
            // picked here and none was saved earlier.
            if (fReasonSwapModel.getKODE().contentEquals("") && App.getSwapToProdListObject().getREASON().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mustchoosereason))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            } else if (fReasonSwapModel.getFLAG_CAP().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoname)) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_musttakepicture))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            } else if (fReasonSwapModel.getFLAG_SIG().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), signame)) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_musttakesignature))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            } else if (fReasonSwapModel.getFLAG_BAR().contentEquals("Y") && !isScanned) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mustscanbarcode))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            } else if (fReasonSwapModel.getFLAG_FT().contentEquals("Y") && txtInputEdFreeText.getText().toString().trim().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mustinputnote))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }


        String xqty;
        // The five fields are joined in unit order, for example "1/2/0/0/0", and QtyHelper turns
        // that into one integer quantity using the master's conversion factors.
        xqty = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
        int qty = QtyHelper.convertStringToQty5(xqty, fMasterModel);

        // QTYA and QTYB receive the same value because the product is swapped for itself.
        App.getSwapToProdListObject().setQTYA(qty);
        App.getSwapToProdListObject().setQTYB(qty);

        onSetData(qty);


    }

    private void onSetData(int qty) {
        FTukarProdukModel fTukarProdukModel = new FTukarProdukModel();
        // The record carries an empty DOCNO, and the same code and name on both sides of the swap.
        fTukarProdukModel.setDOCNO("");
        fTukarProdukModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fTukarProdukModel.setPCODEA(App.getSwapToProdListObject().getPCODE());
        fTukarProdukModel.setPCODEB(App.getSwapToProdListObject().getPCODE());
        fTukarProdukModel.setPCODENAMEA(App.getSwapToProdListObject().getPCODENAME());
        fTukarProdukModel.setPCODENAMEB(App.getSwapToProdListObject().getPCODENAME());
        fTukarProdukModel.setQTYA(qty);
        fTukarProdukModel.setQTYB(qty);
        // The code is the text before the first " - " in the spinner; "R1 - Damaged" gives "R1",
        // and an empty spinner text gives an empty code because splitting "" yields one empty
        // element.
        fTukarProdukModel.setREASON(spinnerReason.getText().toString().split(" - ")[0]);
        fTukarProdukModel.setFT(txtInputEdFreeText.getText().toString());


        // exist decides whether the record is updated in place or inserted as a new one.
        if (fTukarProdukDAOImpl.exist(fTukarProdukModel)) {
            fTukarProdukDAOImpl.update(fTukarProdukModel);
        } else {
            try {
                fTukarProdukDAOImpl.insert(fTukarProdukModel);

            } catch (Exception e) {

            }
        }

        // The saved model is left in App for the screen that opened this one to read.
        App.setfTukarProdukModel(fTukarProdukModel);

        // The result is set before onClose finishes the activity so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * The popup anchors at the help icon of the given level; any value other than 2, 3 or 4
     * anchors at unit 1.
     */
    private void popupUnit(int pos) {
        PopupMenu popupMenu = new PopupMenu(getContext(), pos == 2 ? imgHelpUnit2 : pos == 3 ? imgHelpUnit3 : pos == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // The disabled header and disabled rows make the popup read-only information, with nothing
        // to select.
        popupMenu.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);
        if (pos == 1) {
            String unit1 = fMasterModel.getUNIT1();
            // Conversions from unit 1 are running products of the factors from CONVUNIT5 downward;
            // with CONVUNIT5 10 and CONVUNIT4 12, 1 UNIT1 equals 10 UNIT2 and 120 UNIT3.
            int num1 = fMasterModel.getCONVUNIT5();
            int num2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int num3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int num4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            // A row is added only for a lower unit that is non-empty and differs from the unit
            // before it, the same rule that hides unit rows.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + num1 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + num2 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + num3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + num4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (pos == 2) {
            String unit2 = fMasterModel.getUNIT2();
            // From unit 2 the products start at CONVUNIT4; with CONVUNIT4 12 and CONVUNIT3 6, 1
            // UNIT2 equals 12 UNIT3 and 72 UNIT4.
            int num1 = fMasterModel.getCONVUNIT4();
            int num2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int num3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + num1 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + num2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + num3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if (pos == 3) {
            String unit3 = fMasterModel.getUNIT3();
            // From unit 3 the chain starts at CONVUNIT3 and then multiplies by CONVUNIT2 to reach
            // unit 5.
            int num1 = fMasterModel.getCONVUNIT3();
            int num2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit3 + " = " + num1 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit3 + " = " + num2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (pos == 4) {
            String unit4 = fMasterModel.getUNIT4();
            // Unit 4 has only one lower unit, so its single row uses CONVUNIT2 directly.
            int num1 = fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit4 + " = " + num1 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // finish comes first, and the slide animation then replaces the default exit transition.
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the camera, call, back and home key events, so none of them
        // leaves this screen; every other key returns false without reaching the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {

            return true;
        } else
            return false;
    }
}
