/*
 * Lets the user add or edit one line of a product swap for the current customer document and save
 * it. The product is the one held in App's swap product list object. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, so data is loaded before
 * views are bound, wired and filled. The chosen reason's flags decide which proofs must be given:
 * a photo taken through CameraActivity, a signature from SignatureActivity, a QR scan matched
 * against the customer, or a free-text note. onSave checks those proofs, adds up the unit
 * quantities and asks for confirmation when the line needs approval. onSetData then writes the
 * FSwapDModel row, stores it on App and closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Swap;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.solbetra.eskamobile.DAOImpl.FKplPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStatusRetSwDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen state is kept in fields shared by the click listeners, onSave and onSetData, so any
 * listener can change what a later save writes.
 */
public class SwapAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;

    /**
     * One quantity box per unit level, from UNIT1 to UNIT5; onSave joins their texts as
     * "u1/u2/u3/u4/u5".
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;

    private SkyButton btnSave, btnBarcode;

    private ImageView imgProduct;

    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5;
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    private ImageView imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;

    private ImageView imgSig, imgIconSig;
    private ImageView imgPhoto, imgCamera, imgCheck;

    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private LinearLayout linearPhoto, linearSignature, linearBarcode;
    private RelativeLayout relativePhoto, relativeSignature;

    private SkyTextView txtPcodename, txtPcode;
    private SkyTextView txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5;
    private SkyTextView txtTakeSig, txtTakePhoto;
    private SkyTextView txtSwapWith, txtSameProduct, txtStatus, txtReason, txtInputQty, txtQty;
    private SkySpinner spinnerReason, spinnerStatus;

    private TextInputLayout txtInputLayoutFreeText;
    private TextInputEditText txtInputEdFreeText;

    /**
     * Used in onSetData to decide between update and insert for the built detail row.
     */
    private FSwapDDAOImpl fSwapDDAOImpl;
    /**
     * Master record of the product being swapped; its unit names, conversion factors, prices and
     * STOCK drive the layout, the help popups and the save checks.
     */
    private FMasterModel fMasterModel;
    private FMasterDAOImpl fMasterDAOImpl;

    /**
     * All swap reasons from FNotecDAOImpl.readSwap, in the same order as the reason spinner, so a
     * spinner position indexes straight into this list.
     */
    private ArrayList<FNotecModel> fNotecModels;
    /**
     * Reason currently picked in the spinner; until the user picks one it is the blank model made
     * in onInstance, and its FLAG_CAP, FLAG_SIG, FLAG_BAR and FLAG_FT values gate the checks in
     * onSave.
     */
    private FNotecModel fNotecModel;

    /**
     * File names, inside App.getImageFolder(), of the photo and the signature for this line; both
     * are built in onInstance from the document, customer and product, so reopening the same line
     * points at the same files.
     */
    private String photoname, signame;
    /**
     * True only after a scanned QR result equals the customer's DATA01; choosing a reason resets
     * it to false.
     */
    private boolean isScanned;
    /**
     * 0 means no status chosen; 1, 2 and 3 match the spinner entries good, bs and expired, and the
     * same number is saved as STATUS.
     */
    private int statusPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swapadd);

        // Must run first, because onComponentController and onFillLayout read fMasterModel,
        // fNotecModels, photoname and signame set here.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // App must already hold the swap product list object, the param, customer and swap header
        // models before this screen starts; each is read here without a null check.
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSwapDDAOImpl = new FSwapDDAOImpl(getContext());
        // Loads the full master row for the product code carried by the swap line the caller put
        // on App.
        fMasterModel = fMasterDAOImpl.read(App.getSwapProdListObject().getPCODE());
        // Reasons are read once; the spinner adapter and the position lookup in the reason
        // listener both rely on this list not changing afterwards.
        fNotecModels = new FNotecDAOImpl(getContext()).readSwap();

        // Starting at 0 makes the status check in onSave fail until a status is picked or restored
        // by onFillLayout.
        statusPosition = 0;
        isScanned = false;

        // Slashes are stripped from CUSTNO and dashes from TRANSDATE so the values can be used
        // inside a file name; for example CUSTNO "A/01" becomes "A01". DOCNO follows the date with
        // no separator, and the name ends in "_SWAP.jpg".
        photoname = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                (App.getfCustmstModel().getCUSTNO()).replace("/", "") + "-" +
                (App.getfParamModel().getTRANSDATE()).replace("-", "") +
                App.getfSwapHModel().getDOCNO() + "-" +
                fMasterModel.getPCODE() + "-" +
                fMasterModel.getPCODE() + "_SWAP.jpg";

        // Built from the same pieces as photoname but starting with "sig_" and without SLSNO, so
        // the signature never overwrites the photo file.
        signame = "sig_" + App.getfParamModel().getDISTID() + "_" +
                (App.getfCustmstModel().getCUSTNO()).replace("/", "") +
                "_" + (App.getfParamModel().getTRANSDATE()).replace("-", "") +
                App.getfSwapHModel().getDOCNO() + "-" +
                fMasterModel.getPCODE() + "-" +
                fMasterModel.getPCODE() + "_SWAP.jpg";

        // Blank reason placeholder, replaced when the user taps a spinner entry.
        fNotecModel = new FNotecModel();
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);

        btnSave = findViewById(R.id.btnSave);
        btnBarcode = findViewById(R.id.btnBarcode);

        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);

        imgProduct = findViewById(R.id.imgProduct);
        imgAddUnit1 = findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = findViewById(R.id.imgAddUnit5);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);
        imgMinusUnit1 = findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = findViewById(R.id.imgMinusUnit5);

        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        imgCheck = findViewById(R.id.imgCheck);

        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);

        linearPhoto = findViewById(R.id.linearPhoto);
        linearSignature = findViewById(R.id.linearSignature);
        linearBarcode = findViewById(R.id.linearBarcode);

        relativePhoto = findViewById(R.id.relativePhoto);
        relativeSignature = findViewById(R.id.relativeSignature);

        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);

        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);

        txtTakeSig = findViewById(R.id.txtTakeSig);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);

        spinnerReason = findViewById(R.id.spinnerReason);
        spinnerStatus = findViewById(R.id.spinnerStatus);

        txtInputEdFreeText = findViewById(R.id.txtInputEdFreeText);
        txtInputLayoutFreeText = findViewById(R.id.txtInputLayoutFreeText);

        txtSwapWith = findViewById(R.id.txtSwapWith);
        txtSameProduct = findViewById(R.id.txtSameProduct);
        txtStatus = findViewById(R.id.txtStatus);
        txtReason = findViewById(R.id.txtReason);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtQty = findViewById(R.id.txtQty);
    }

    @Override
    public void onComponentController() {
        // All labels come through getTranslation, so the visible text follows the app's
        // translation setting and not the raw string resources.
        skyAppBar.setTitle(getTranslation(R.string.swap_product));
        txtSwapWith.setText(getTranslation(R.string.swap_with));
        txtSameProduct.setText(getTranslation(R.string.same_product));
        txtStatus.setText(getTranslation(R.string.status));
        spinnerStatus.setHint(getTranslation(R.string.select_status));
        txtReason.setText(getTranslation(R.string.reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));

        btnSave.setText(getTranslation(R.string.save));

        /* App Bar Icon Event */
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app bar's left icon is the way out of this screen, because onKeyDown
                // consumes the back key.
                onClose();
            }
        });

        // The order good, bs, expired fixes the status codes: position 0 becomes 1, position 1
        // becomes 2 and position 2 becomes 3.
        List<String> list = new ArrayList<>();
        list.add(getTranslation(R.string.good));
        list.add(getTranslation(R.string.bs));
        list.add(getTranslation(R.string.expired));
        // spinner_list_item_multiline lets long entries wrap instead of being cut off.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, list);

        spinnerStatus.setAdapter(adapter);

        // Only a click sets statusPosition; filling the spinner text in onFillLayout sets it
        // directly instead.
        spinnerStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the zero-based position to the 1-based status code, so 0 can stay free
                // for "nothing chosen".
                statusPosition = position + 1;
            }
        });

        // Each entry is "KODE - KET"; onSetData later recovers the code by splitting the spinner
        // text on " - " and taking the first part.
        List<String> newList = new ArrayList<>();
        for(FNotecModel f : fNotecModels) {
            newList.add(f.getKODE() + " - " + f.getKET());
        }
        ArrayAdapter<String> newAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, newList);

        spinnerReason.setAdapter(newAdapter);

        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The spinner list is built in the same order as fNotecModels, so the click
                // position picks the matching model.
                fNotecModel = fNotecModels.get(position);
                // Switching reason deletes any photo and signature already taken for this line and
                // clears the QR result, so proof gathered under one reason's rules does not count
                // for another.
                FileHelper.delete(App.getImageFolder(), photoname);
                FileHelper.delete(App.getImageFolder(), signame);
                isScanned = false;
                imgCheck.setVisibility(View.GONE);

                // Each Y flag shows the matching input section and any other value hides it;
                // onSave enforces the same four flags.
                if (fNotecModel.getFLAG_CAP().contentEquals("Y")) {
                    linearPhoto.setVisibility(View.VISIBLE);
                } else {
                    linearPhoto.setVisibility(View.GONE);
                }

                if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                    linearSignature.setVisibility(View.VISIBLE);
                } else {
                    linearSignature.setVisibility(View.GONE);
                }

                if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
                    linearBarcode.setVisibility(View.VISIBLE);
                } else {
                    linearBarcode.setVisibility(View.GONE);
                }

                if (fNotecModel.getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutFreeText.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutFreeText.setVisibility(View.GONE);
                }

                // Refreshes both previews after the deletions above, which sets their placeholders
                // back when the files are gone.
                onLoadImage();
                onLoadImageSig();
            }
        });

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo area works as a toggle: if the file exists it opens the viewer,
                // otherwise it opens the camera to create it.
                String filePath = App.getImageFolder() + photoname;
                File targetFile = new File(filePath);

                if (targetFile.exists()) {
                    Intent intent = new Intent();
                    // The viewer gets the folder and file name separately and may delete the file,
                    // because canDelete is true.
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoname);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                    // Reloads on both results, because the viewer may have deleted the photo
                    // whichever way it closed.
                    getBaseActivity().startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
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
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The camera receives the target File itself, so the picture lands directly at
                    // App.getImageFolder() + photoname, where onLoadImage, onSave and onSetData
                    // look for it.
                    intent.putExtra("file", targetFile);

                    getBaseActivity().startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // Any exception while reading the new picture back is only logged,
                                // so a failed preview leaves the screen open.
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
            public void onClick(View v) {
                // Same toggle as the photo area: view the existing signature file or capture a new
                // one.
                File targetFile = new File(App.getImageFolder() + signame);

                if (targetFile.exists()) {
                    Intent i = new Intent(getContext(), PhotoViewerActivity.class);
                    i.putExtra("path", App.getImageFolder());
                    i.putExtra("fileName", signame);
                    i.putExtra("canDelete", true);

                    // Reloads after either result because the viewer can delete the signature.
                    getBaseActivity().startActivityWithTransitionForResult(i, new OnActivityResult() {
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
                    Intent i = new Intent(getContext(), SignatureActivity.class);
                    // SignatureActivity gets only the bare file name, unlike the camera, which
                    // receives a full File.
                    i.putExtra("signame", signame);

                    // Reloads on cancel too, so the preview matches whatever file exists when the
                    // user comes back.
                    getBaseActivity().startActivityWithTransitionForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImageSig();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onLoadImageSig();
                        }
                    });
                }
            }
        });

        btnBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back in the "result" extra of the returned Intent.
                Intent intent = new Intent(getContext(), ScanQRCodeActivity.class);
                getBaseActivity().startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        String result = data.getStringExtra("result");
                        // Passes only on an exact text match with the customer master's DATA01;
                        // any other value clears the check mark and isScanned and shows a toast.
                        if (result.contentEquals(App.getfCustmstModel().getDATA01())) {
                            imgCheck.setVisibility(View.VISIBLE);
                            isScanned = true;
                        } else {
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

        // Unit row n is hidden when its unit name is empty or equals the unit above it; for
        // example units "BOX", "BOX", "PCS" hide row 2 and show rows 1 and 3.
        if (fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT2().contentEquals("")
                || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
            linearUnit2.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT3().contentEquals("")
                || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
            linearUnit3.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT4().contentEquals("")
                || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
            linearUnit4.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT5().contentEquals("")
                || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
            linearUnit5.setVisibility(View.GONE);
        }

        // The else-if chain hides at most one help icon: the first level, from 1 to 4, whose lower
        // units are all empty or whose next unit repeats its name, since its popup would have no
        // conversion to list.
        if ((!fMasterModel.getUNIT1().contentEquals("") &&
                fMasterModel.getUNIT2().contentEquals("") &&
                fMasterModel.getUNIT3().contentEquals("") &&
                fMasterModel.getUNIT4().contentEquals("") &&
                fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT1().contentEquals("") &&
                fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            // INVISIBLE rather than GONE keeps the space the icon takes, so the row layout does
            // not shift.
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("") &&
                fMasterModel.getUNIT3().contentEquals("") &&
                fMasterModel.getUNIT4().contentEquals("") &&
                fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT2().contentEquals("") &&
                fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("") &&
                fMasterModel.getUNIT4().contentEquals("") &&
                fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT3().contentEquals("") &&
                fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") &&
                fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT4().contentEquals("") &&
                fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon opens a popup that converts its own unit into the smaller units below it;
        // unit 5 has no help icon.
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(1);
            }
        });

        imgHelpUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(2);
            }
        });

        imgHelpUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(3);
            }
        });

        imgHelpUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(4);
            }
        });

        // The plus and minus buttons step one box by 1 and clamp the value to the range 0 to 9999;
        // the same pattern repeats for all five units.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                // At "9999" a press computes 10000, which is over the limit, so the box stays at
                // "9999".
                if (qty > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                // At "0" a press computes -1, which is below the limit, so the box stays at "0".
                if (qty < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });

        // All validation and storing happen in onSave; the button only forwards the click.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Fills the screen from the master record first, then copies any values already saved on
        // the swap line so an edit starts from the previous entry.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // The product picture is fetched from the server address in the param model under
        // "/storage/extra/"; the last argument passes the mobile config's download-photo setting
        // to ImageHelper.load.
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(),
                    App.getfParamModel().getWEBADD() + "/storage/extra/",
                    fMasterModel.getFILE_NEW(), imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        // A saved XQTY such as "2/0/0/0/5" is split on "/" and given to the five boxes in order.
        if (!App.getSwapProdListObject().getXQTY().contentEquals("")) {
            String[] x = App.getSwapProdListObject().getXQTY().split("/");
            edUnit1.setText(x[0]);
            edUnit2.setText(x[1]);
            edUnit3.setText(x[2]);
            edUnit4.setText(x[3]);
            edUnit5.setText(x[4]);
        }

        // Shows the saved reason's text without setting fNotecModel; the reason check in onSave
        // accepts the line's stored REASON, so saving again works without picking a reason anew.
        if (!App.getSwapProdListObject().getREASON().contentEquals("")) {
            FNotecModel fNotecModel = new FNotecDAOImpl(getContext()).read(
                    App.getSwapProdListObject().getREASON(), ReasonTypeEnum.SWAP);
            spinnerReason.setText(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        }

        // A saved note always shows the free-text field, even though that field is otherwise shown
        // only by the reason's FLAG_FT.
        if (!App.getSwapProdListObject().getNOTE().contentEquals("")) {
            txtInputLayoutFreeText.setVisibility(View.VISIBLE);
            txtInputEdFreeText.setText(App.getSwapProdListObject().getNOTE());
        }

        // Shows the photo under the stored PHOTO name when that file still exists; the placeholder
        // icon and text are hidden because a picture is shown.
        if (!App.getSwapProdListObject().getPHOTO().contentEquals("")
                && FileHelper.exists(App.getImageFolder(), App.getSwapProdListObject().getPHOTO())) {
            linearPhoto.setVisibility(View.VISIBLE);
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + App.getSwapProdListObject().getPHOTO()));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }

        // Same as the photo step, for the stored SIGN file.
        if (!App.getSwapProdListObject().getSIGN().contentEquals("")
                && FileHelper.exists(App.getImageFolder(), App.getSwapProdListObject().getSIGN())) {
            linearSignature.setVisibility(View.VISIBLE);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + App.getSwapProdListObject().getSIGN()));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }

        // Maps stored status "1", "2" or "3" back to spinner text and statusPosition, so an edited
        // line passes the status check unchanged; any other value leaves statusPosition at 0.
        if (App.getSwapProdListObject().getSTATUS().contentEquals("1")) {
            spinnerStatus.setText(getTranslation(R.string.good));
            statusPosition = 1;
        } else if (App.getSwapProdListObject().getSTATUS().contentEquals("2")) {
            spinnerStatus.setText(getTranslation(R.string.bs));
            statusPosition = 2;
        } else if (App.getSwapProdListObject().getSTATUS().contentEquals("3")) {
            spinnerStatus.setText(getTranslation(R.string.expired));
            statusPosition = 3;
        }
    }

    /**
     * Shows the signature file if it exists, otherwise clears the image and shows the capture icon
     * and hint; it is called after each visit to the viewer or signature screen.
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
     * Same as onLoadImageSig, for photoname with the camera icon and its hint.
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

    /**
     * Runs the checks in a fixed order, stopping at the first failure with a warning dialog. It
     * then computes the quantity, gathers approval reasons and either saves directly or asks the
     * user to confirm.
     */
    private void onSave() {
        String sReason = "";
        // Empty boxes become "0" so the joined xqty always has five numeric parts, as the split in
        // onSetData expects.
        if (edUnit1.getText().toString().trim().equals("")) {
            edUnit1.setText("0");
        }
        if (edUnit2.getText().toString().trim().equals("")) {
            edUnit2.setText("0");
        }
        if (edUnit3.getText().toString().trim().equals("")) {
            edUnit3.setText("0");
        }
        if (edUnit4.getText().toString().trim().equals("")) {
            edUnit4.setText("0");
        }
        if (edUnit5.getText().toString().trim().equals("")) {
            edUnit5.setText("0");
        }

        // All six checks below, status included, run only when at least one swap reason exists.
        if (!fNotecModels.isEmpty()) {
            // Passes once a reason was picked in the spinner or when the edited line already
            // stores one.
            if (fNotecModel.getKODE().contentEquals("") && App.getSwapProdListObject().getREASON().contentEquals("")) {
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
            }

            // A required photo is satisfied either by the file under this line's photoname or by a
            // PHOTO name already stored on the line.
            if (fNotecModel.getFLAG_CAP().contentEquals("Y")
                    && !FileHelper.exists(App.getImageFolder(), photoname)
                    && App.getSwapProdListObject().getPHOTO().contentEquals("")) {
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
            }

            // Same rule as the photo check, using signame and the line's stored SIGN.
            if (fNotecModel.getFLAG_SIG().contentEquals("Y")
                    && !FileHelper.exists(App.getImageFolder(), signame)
                    && App.getSwapProdListObject().getSIGN().contentEquals("")) {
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
            }

            // isScanned is true only after a matching scan since the last reason change, so
            // changing the reason means scanning again.
            if (fNotecModel.getFLAG_BAR().contentEquals("Y") && !isScanned) {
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
            }

            // Whitespace alone does not count as a note.
            if (fNotecModel.getFLAG_FT().contentEquals("Y")
                    && txtInputEdFreeText.getText().toString().trim().contentEquals("")) {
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

            // Both the spinner text and statusPosition must be set, because either can be filled
            // without the other.
            if (spinnerStatus.getText().toString().contentEquals("") || statusPosition == 0) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_statusnotselected))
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

        // Kept final because the approval dialog's callback passes these values on to onSetData
        // later.
        final String xqty = edUnit1.getText().toString() + "/" +
                edUnit2.getText().toString() + "/" +
                edUnit3.getText().toString() + "/" +
                edUnit4.getText().toString() + "/" +
                edUnit5.getText().toString();
        // convert the per-unit quantities to a single qty
        final int qtyInt = QtyHelper.convertStringToQty5(xqty, fMasterModel);
        // QTY and XQTY on the shared swap line object change here, before any dialog, so they keep
        // the new values even if the user answers No below.
        App.getSwapProdListObject().setQTY(qtyInt);

        // With the XQTY converter on, the stored breakdown is rebuilt from the total quantity;
        // otherwise the boxes are stored exactly as typed.
        if(App.isUsingXQtyConverter()) {
            App.getSwapProdListObject().setXQTY(
                    QtyHelper.convertQtyToXQty5(App.getSwapProdListObject().getQTY(),fMasterModel));
        } else {
            App.getSwapProdListObject().setXQTY(xqty);
        }

        // The three checks below each add their own translated message to sReason and set a flag;
        // any flag set means the line needs approval.
        boolean isHigherThanStock = false;
        // The stock limit applies only when the menu table holds entry "M4".
        if(new FMenuDAOImpl(getContext()).isExist("M4")) {
            // Saving replaces this product's line, and no line takes stock until the document is
            // saved, so the whole quantity is held against STOCK. With STOCK 10, 10 passes and 11
            // is flagged.
            if(qtyInt > fMasterModel.getSTOCK()) {
                sReason = sReason + getTranslation(R.string.message_orderlessstock, fMasterModel.getSTOCK());
                isHigherThanStock = true;
            }
        }

        boolean isNeverBuy = false;
        // When the last-buy config is on and the customer has no price row for this product, the
        // line is flagged as never bought.
        if(new MobileConfigDAOImpl(getContext()).isAppLastBuySwap() &&
                !new FKplPriceDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), fMasterModel.getPCODE())) {
            sReason = sReason + getTranslation(R.string.message_neverbuy);
            isNeverBuy = true;
        }

        // The min/max limits are looked up by product code together with the swap id list from
        // App's product status helper.
        FMstMaxMinQtyProductDAOImpl fMstMaxMinQtyProductDAOImpl = new FMstMaxMinQtyProductDAOImpl(getContext());
        FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = fMstMaxMinQtyProductDAOImpl.read(
                App.getSwapProdListObject().getPCODE(),
                App.getProductStatusHelper().getMaxMinSwapIdListToBreakdown()
        );

        // Flagged only when both limits are above 0 and qtyInt falls outside them; with MIN 5 and
        // MAX 20, 12 passes and 25 or 3 is flagged, and a MAX of 0 turns the check off.
        boolean flagMinMax = false;
        if (!(qtyInt <= fMstMaxMinQtyProductModel.getMAX_QTY()
                && qtyInt >= fMstMaxMinQtyProductModel.getMIN_QTY())
                && fMstMaxMinQtyProductModel.getMAX_QTY() > 0
                && fMstMaxMinQtyProductModel.getMIN_QTY() > 0) {
            flagMinMax = true;
            sReason = sReason + getTranslation(R.string.message_minmax,
                    fMstMaxMinQtyProductModel.getMAX_QTY(),
                    fMstMaxMinQtyProductModel.getMIN_QTY());
        }

        // Yes saves with the flags that were raised; No closes the dialog and leaves the screen
        // open for changes.
        if (flagMinMax || isHigherThanStock || isNeverBuy) {
            // Copied into final locals so the anonymous dialog callback can read them.
            final boolean finalFlagMinMax = flagMinMax;
            final boolean finalIsHigherThanStock = isHigherThanStock;
            final boolean finalIsNeverBuy = isNeverBuy;

            // message_swapneedsapproval gets the combined sReason text, so the user sees every
            // reason at once.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_swapneedsapproval, sReason))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onSetData(qtyInt, xqty, finalFlagMinMax, finalIsHigherThanStock, finalIsNeverBuy);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        } else {
            // With no flags raised, the line is saved straight away with all three flags "N".
            onSetData(qtyInt, xqty, false, false, false);
        }
    }

    /**
     * Builds the full detail row from the param, customer and swap header models on App, the
     * master record and the screen inputs. It then updates the existing row or inserts a new one,
     * and closes the screen.
     */
    private void onSetData(int qtyInt, String xqty, boolean flagMinMax, boolean flagOverStock, boolean flagLastBuy) {
        FSwapDModel fSwapDModel = new FSwapDModel();

        // Region, entity, distributor and salesman values come from the param model, so the row
        // belongs to the session that is logged in.
        fSwapDModel.setRID(App.getfParamModel().getREGION());
        fSwapDModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fSwapDModel.setEID(App.getfParamModel().getENTITY());
        fSwapDModel.setENAME(App.getfParamModel().getENTITYNAME());
        fSwapDModel.setBID(App.getfParamModel().getDISTID());
        fSwapDModel.setBNAME(App.getfParamModel().getDISTNM());
        fSwapDModel.setSLSNO(App.getfParamModel().getSLSNO());
        fSwapDModel.setDOCNO(App.getfSwapHModel().getDOCNO());

        fSwapDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fSwapDModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());

        // The swap target is set to the same product as the source; this screen only swaps a
        // product for itself.
        fSwapDModel.setPCODE(App.getSwapProdListObject().getPCODE());
        fSwapDModel.setPCODENAME(App.getSwapProdListObject().getPCODENAME());
        fSwapDModel.setPCODE_SWAP(App.getSwapProdListObject().getPCODE());
        fSwapDModel.setPCODENAME_SWAP(App.getSwapProdListObject().getPCODENAME());
        fSwapDModel.setQTY(qtyInt);
        fSwapDModel.setXQTY(xqty);
        // UNITMAIN is a string in the master record and is parsed to an int here.
        fSwapDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));

        /* Set QTY MAIN Unit Converter */
        if (App.isUsingQtyMainConverter()) {
            // With the main-unit converter on, QTY_MAIN and its five parts come from QtyHelper
            // using the master record; this branch converts the typed xqty, not the XQTY that may
            // have been rebuilt in onSave.
            fSwapDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel,
                    fSwapDModel.getXQTY()));
            fSwapDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel,
                    xqty)[0]);
            fSwapDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel,
                    xqty)[1]);
            fSwapDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel,
                    xqty)[2]);
            fSwapDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel,
                    xqty)[3]);
            fSwapDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel,
                    xqty)[4]);
        } else {
            // Without the converter, QTY_MAIN equals QTY and each part is the typed box value as a
            // double; for xqty "2/0/0/0/5" the parts are 2, 0, 0, 0 and 5.
            fSwapDModel.setQTY_MAIN(fSwapDModel.getQTY());
            fSwapDModel.setQTY_MAIN_1(DoubleHelper.parseDouble(xqty.split("/")[0]));
            fSwapDModel.setQTY_MAIN_2(DoubleHelper.parseDouble(xqty.split("/")[1]));
            fSwapDModel.setQTY_MAIN_3(DoubleHelper.parseDouble(xqty.split("/")[2]));
            fSwapDModel.setQTY_MAIN_4(DoubleHelper.parseDouble(xqty.split("/")[3]));
            fSwapDModel.setQTY_MAIN_5(DoubleHelper.parseDouble(xqty.split("/")[4]));
        }

        // Unit names, conversion factors and sell prices are copied from the master record at save
        // time, so the row keeps the values that applied when it was saved.
        fSwapDModel.setUNIT1(fMasterModel.getUNIT1());
        fSwapDModel.setUNIT2(fMasterModel.getUNIT2());
        fSwapDModel.setUNIT3(fMasterModel.getUNIT3());
        fSwapDModel.setUNIT4(fMasterModel.getUNIT4());
        fSwapDModel.setUNIT5(fMasterModel.getUNIT5());
        fSwapDModel.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fSwapDModel.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fSwapDModel.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fSwapDModel.setCONVUNIT5(fMasterModel.getCONVUNIT5());
        fSwapDModel.setSELLPRICE1(fMasterModel.getSELLPRICE1());
        fSwapDModel.setSELLPRICE2(fMasterModel.getSELLPRICE2());
        fSwapDModel.setSELLPRICE3(fMasterModel.getSELLPRICE3());
        fSwapDModel.setSELLPRICE4(fMasterModel.getSELLPRICE4());
        fSwapDModel.setSELLPRICE5(fMasterModel.getSELLPRICE5());

        // Takes the code before " - " in the spinner text; this works for both a fresh pick and
        // the text restored in onFillLayout, since both use "KODE - KET".
        fSwapDModel.setREASON(spinnerReason.getText().toString().split(" - ")[0]);
        fSwapDModel.setNOTE(txtInputEdFreeText.getText().toString());
        // statusPosition is 1 to 3 here because onSave lets nobody past with 0 when reasons exist.
        fSwapDModel.setSTATUS(Integer.toString(statusPosition));
        // The storage location is read from the status table using the same status code.
        fSwapDModel.setSLOC(new FStatusRetSwDAOImpl(getContext()).read(Integer.toString(statusPosition)).getSLOC());

        // PHOTO and SIGN are filled only when the files exist under this screen's names, so a
        // proof the viewer deleted is not referenced.
        if (FileHelper.exists(App.getImageFolder(), photoname)) {
            fSwapDModel.setPHOTO(photoname);
        }

        if (FileHelper.exists(App.getImageFolder(), signame)) {
            fSwapDModel.setSIGN(signame);
        }

        // Each approval flag is stored as "Y" or "N" text.
        if (flagMinMax) {
            fSwapDModel.setFLAG_MINMAX("Y");
        } else {
            fSwapDModel.setFLAG_MINMAX("N");
        }

        if (flagOverStock) {
            fSwapDModel.setFLAG_OVERSTOCK("Y");
        } else {
            fSwapDModel.setFLAG_OVERSTOCK("N");
        }

        if (flagLastBuy) {
            fSwapDModel.setFLAG_LASTBUY("Y");
        } else {
            fSwapDModel.setFLAG_LASTBUY("N");
        }

        // Whether an existing row is updated or a new one inserted depends on FSwapDDAOImpl.exists
        // for the built model.
        if (fSwapDDAOImpl.exists(fSwapDModel)) {
            fSwapDDAOImpl.update(fSwapDModel);
        } else {
            try {
                fSwapDDAOImpl.insert(fSwapDModel);
            } catch (Exception e) {
            }
        }

        // Puts the saved row on App and returns RESULT_OK so the calling screen can read it.
        App.setfSwapDModel(fSwapDModel);
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Shows a read-only popup that converts one unit into each smaller unit, as the product of the
     * factors between them. Here CONVUNIT5 links UNIT1 to UNIT2, CONVUNIT4 links UNIT2 to UNIT3,
     * CONVUNIT3 links UNIT3 to UNIT4 and CONVUNIT2 links UNIT4 to UNIT5.
     */
    private void popupUnit(int type) {
        // Anchors the popup to the tapped help icon; any type other than 2, 3 or 4 anchors to icon
        // 1.
        PopupMenu popupMenu = new PopupMenu(getContext(), type == 2 ? imgHelpUnit2 : type == 3 ? imgHelpUnit3 : type == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // The first entry is a disabled title; every entry is disabled, so the popup only shows
        // information.
        MenuItem itemName = popupMenu.getMenu().add(getTranslation(R.string.convertion));
        itemName.setEnabled(false);

        if (type == 1) {
            String converUnit1 = fMasterModel.getUNIT1();
            // With CONVUNIT5 4 and CONVUNIT4 6, the popup lists 1 UNIT1 = 4 UNIT2 and 1 UNIT1 = 24
            // UNIT3.
            int convertUnit2 = fMasterModel.getCONVUNIT5();
            int convertUnit3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int convertUnit4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int convertUnit5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A line appears only for a target unit that is named and differs from the unit above
            // it, matching the rows hidden in onComponentController.
            if (!fMasterModel.getUNIT2().contentEquals("")
                    && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                MenuItem mi1 = popupMenu.getMenu().add("1 " + converUnit1 + " = " + convertUnit2 + " " + fMasterModel.getUNIT2());
                mi1.setEnabled(false);
            }

            if (!fMasterModel.getUNIT3().contentEquals("")
                    && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                MenuItem mi1 = popupMenu.getMenu().add("1 " + converUnit1 + " = " + convertUnit3 + " " + fMasterModel.getUNIT3());
                mi1.setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("")
                    && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem mi1 = popupMenu.getMenu().add("1 " + converUnit1 + " = " + convertUnit4 + " " + fMasterModel.getUNIT4());
                mi1.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("")
                    && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem mi1 = popupMenu.getMenu().add("1 " + converUnit1 + " = " + convertUnit5 + " " + fMasterModel.getUNIT5());
                mi1.setEnabled(false);
            }

        } else if (type == 2) {
            // Same scheme starting one level lower; with CONVUNIT4 6 and CONVUNIT3 2, 1 UNIT2 = 6
            // UNIT3 and 1 UNIT2 = 12 UNIT4.
            String converUnit2 = fMasterModel.getUNIT2();
            int convertUnit3 = fMasterModel.getCONVUNIT4();
            int convertUnit4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int convertUnit5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("")
                    && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                MenuItem mi1_ = popupMenu.getMenu().add("1 " + converUnit2 + " = " + convertUnit3 + " " + fMasterModel.getUNIT3());
                mi1_.setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("")
                    && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem mi2_ = popupMenu.getMenu().add("1 " + converUnit2 + " = " + convertUnit4 + " " + fMasterModel.getUNIT4());
                mi2_.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("")
                    && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem mi3_ = popupMenu.getMenu().add("1 " + converUnit2 + " = " + convertUnit5 + " " + fMasterModel.getUNIT5());
                mi3_.setEnabled(false);
            }

        } else if (type == 3) {
            // From UNIT3, only CONVUNIT3 and CONVUNIT2 are used.
            String converUnit3 = fMasterModel.getUNIT3();
            int convertUnit4 = fMasterModel.getCONVUNIT3();
            int convertUnit5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("")
                    && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem mi2_ = popupMenu.getMenu().add("1 " + converUnit3 + " = " + convertUnit4 + " " + fMasterModel.getUNIT4());
                mi2_.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("")
                    && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem mi3_ = popupMenu.getMenu().add("1 " + converUnit3 + " = " + convertUnit5 + " " + fMasterModel.getUNIT5());
                mi3_.setEnabled(false);
            }

        } else if (type == 4) {
            // From UNIT4, the only possible line uses CONVUNIT2 on its own.
            String converUnit4 = fMasterModel.getUNIT4();
            int convertUnit5 = fMasterModel.getCONVUNIT2();


            if (!fMasterModel.getUNIT5().contentEquals("")
                    && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem mi3__ = popupMenu.getMenu().add("1 " + converUnit4 + " = " + convertUnit5 + " " + fMasterModel.getUNIT5());
                mi3__.setEnabled(false);
            }

        }

        // If no line passed its condition, the popup shows just the disabled title.
        popupMenu.show();
    }

    /**
     * Every exit path, including the app bar icon and a successful save, ends here, so the slide
     * animation always plays.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes the back, home, call and camera keys, so the screen ignores them;
     * leaving goes through onClose.
     */
    @Override
    public boolean onKeyDown(int KeyCode, android.view.KeyEvent event) {
        if ((KeyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else if ((KeyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        } else if ((KeyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        } else if ((KeyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }
}
