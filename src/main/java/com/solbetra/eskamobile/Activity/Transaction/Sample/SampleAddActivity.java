/*
 * Lets the user enter a sample quantity for one product in up to five units, attach a photo if
 * wanted, and save it as a sample-product detail line. onCreate calls four steps in order:
 * onInstance loads the product master record and works out the photo file, onComponent binds the
 * views, onComponentController hides unused unit rows and wires every button, and onFillLayout
 * fills in the labels and any earlier quantity. Saving goes from onSave, which checks the photo
 * rule, the min/max range and the stock, through an optional confirmation dialog, to onSetData,
 * which inserts or updates the line and closes the screen with RESULT_OK. The photo handlers,
 * onSetPhoto and onSetData share path, photoName and file. The product, customer, document header
 * and parameters all come from static state on App, which must be set before this screen starts.
 */
package com.solbetra.eskamobile.Activity.Transaction.Sample;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * getTranslation, startActivityWithTransitionForResult and OnActivityResult come from
 * BaseActivity. Lifecycle work is split into the onInstance, onComponent, onComponentController,
 * onFillLayout and onClose hooks.
 */
public class SampleAddActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    /**
     * Each field holds a count for one unit as text, and field N matches UNITN of fMasterModel.
     * onSave joins all five in order into one "a/b/c/d/e" string.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    /**
     * Only four help icons exist, and popupUnit handles rows 1 to 4.
     */
    private ImageView imgProduct, imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5, imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtInputQty, txtQty, txtTakePhoto;

    private CardView cardPhoto;
    private ImageView imgCamera, imgPhoto;
    private RelativeLayout relativePhoto;
    private FMasterDAOImpl fMasterDAOImpl;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;
    /**
     * Read once in onInstance and used for unit labels, conversion factors, stock, prices and the
     * image name for the whole life of the screen.
     */
    private FMasterModel fMasterModel;
    /**
     * photoName is built from the session and document, so the same product on the same document
     * always maps to the same file. Reopening the screen therefore finds the photo taken earlier.
     */
    private String path, photoName;
    /**
     * The photo target, tested with exists() to choose between viewing and taking a photo, and
     * again on save to decide whether FOTO is set.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sampleadd);
        // onInstance must run first, because onComponentController reads fMasterModel and
        // onFillLayout reads file.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());
        // Looks up the master record by the PCODE of the product chosen in the sample list held on
        // App.
        fMasterModel = fMasterDAOImpl.read(App.getSampleProdListObject().getPCODE());
        // The name joins DISTID, SLSNO, CUSTNO with slashes removed, and TRANSDATE with dashes
        // removed, using dashes between them. DOCNO, PCODE and "_S.jpg" follow with no separator.
        // For example, CUSTNO "C/01" appears as "C01", which keeps the slash from acting as a
        // directory separator.
        photoName = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + App.getfSampleProductHModel().getDOCNO()
                + App.getSampleProdListObject().getPCODE() + "_S" + ".jpg";
        // The image folder and the name are joined directly, with nothing added between them.
        path = App.getImageFolder() + photoName;
        file = new File(path);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        btnSave = findViewById(R.id.btnSave);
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
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtQty = findViewById(R.id.txtQty);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);

        cardPhoto = findViewById(R.id.cardPhoto);
        imgPhoto = findViewById(R.id.imgPhoto);
        relativePhoto = findViewById(R.id.relativePhoto);
        imgCamera = findViewById(R.id.imgCamera);
    }

    @Override
    public void onComponentController() {
        // Every visible text goes through getTranslation, so labels follow the app's own
        // translation lookup.
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));
        txtTakePhoto.setText(getTranslation(R.string.takephoto_sample));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the app bar icon reports RESULT_CANCELED and saves nothing. Together
                // with save, it is a normal way out, because onKeyDown swallows Back.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        // A unit row is hidden when its unit is empty or repeats the unit just before it. For
        // example, UNIT1 "BOX" with UNIT2 "BOX" hides row 2. Only the direct predecessor is
        // compared, so a unit can still show twice if another unit sits between the two copies.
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

        // Because && binds tighter than ||, each test reads as "this unit is set and every later
        // unit is empty" or "this unit is set and equals the next one". The else-if chain hides at
        // most one help icon: the one on the last distinct unit, which has nothing after it to
        // convert to. For example, with "BOX","PCS","","","" the first test fails and imgHelpUnit2
        // is hidden.
        if ((!(fMasterModel.getUNIT1().contentEquals("")))
                && fMasterModel.getUNIT2().contentEquals("")
                && fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")|| !fMasterModel.getUNIT1().contentEquals("")
                && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2())) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT2().contentEquals("")
                && fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")|| !fMasterModel.getUNIT2().contentEquals("")
                && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if (!(fMasterModel.getUNIT3().contentEquals(""))
                && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")|| !fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4())) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")|| !fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5())) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon opens the conversion popup for its own row number.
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
        // The plus button reads the field, adds one and caps the value at 9999. So 9999 stays
        // 9999, and 41 becomes 42.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit1.getText().toString());
                i++;
                if (i > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(i));
                }
            }
        });
        // The minus button never goes below 0, so pressing it at 0 writes "0" back.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit1.getText().toString());
                i--;
                if (i < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(i));
                }
            }
        });
        // Rows 2 to 5 repeat the same plus and minus pair with the same 0 to 9999 limits, each on
        // its own field.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit2.getText().toString());
                i++;
                if (i > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(i));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit2.getText().toString());
                i--;
                if (i < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(i));
                }
            }
        });
        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit3.getText().toString());
                i++;
                if (i > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(i));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit3.getText().toString());
                i--;
                if (i < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(i));
                }
            }
        });
        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit4.getText().toString());
                i++;
                if (i > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(i));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit4.getText().toString());
                i--;
                if (i < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(i));
                }
            }
        });
        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit5.getText().toString());
                i++;
                if (i > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(i));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit5.getText().toString());
                i--;
                if (i < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(i));
                }
            }
        });
        // Hides the photo card when the form config says SAMPLE_PHOTO is not visible. onSave
        // checks the same config, so a hidden photo is never demanded.
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SAMPLE_PHOTO)) {
            cardPhoto.setVisibility(View.GONE);
        }
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds path and file from photoName before checking. Both listeners and onSave
                // then work on the same file object.
                path = App.getImageFolder() + photoName;
                file = new File(path);
                // If a photo exists, it opens the viewer with delete allowed. Otherwise it opens
                // the camera to write into file.
                if (file.exists()) {
                    Intent i = new Intent();
                    i.putExtra("path", App.getImageFolder());
                    i.putExtra("fileName", photoName);
                    i.putExtra("canDelete", true);
                    i.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the photo. After it returns, the preview
                            // is cleared and the take-photo prompt is shown again only when the
                            // file is gone.
                            if (!file.exists()) {
                                imgPhoto.setImageBitmap(null);
                                imgCamera.setVisibility(View.VISIBLE);
                                txtTakePhoto.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The File itself is passed as the extra, so the camera writes to the exact
                    // path this screen checks later.
                    intent.putExtra("file", file);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // Decodes the new photo straight from path into the preview and
                                // hides the camera prompt. Any exception is only logged, so a
                                // failed decode leaves the screen usable.
                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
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

        // The card does the same viewer-or-camera choice as relativePhoto. After either activity
        // returns OK, onSetPhoto redraws from the current state of the file, which covers both a
        // new photo and a deleted one.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.exists()) {
                    Intent i = new Intent();
                    i.putExtra("path", App.getImageFolder());
                    i.putExtra("fileName", photoName);
                    i.putExtra("canDelete", true);
                    i.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onSetPhoto();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onSetPhoto();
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Shows a photo left from an earlier visit, because the file name is the same for this
        // product and document.
        onSetPhoto();
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());
        // The product image is loaded only when FILE_NEW is set. It comes from the WEBADD
        // parameter plus "/storage/extra/". The mobile config's isDownloadFoto flag is passed
        // through to ImageHelper.
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/extra/", fMasterModel.getFILE_NEW(), imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }
        // A quantity saved earlier is restored by splitting XQTY on "/". It must have five parts,
        // in the form onSave writes, so that each field gets its value.
        if (!App.getSampleProdListObject().getXQTY().contentEquals("")) {
            String[] aQty = App.getSampleProdListObject().getXQTY().split("/");
            edUnit1.setText(aQty[0]);
            edUnit2.setText(aQty[1]);
            edUnit3.setText(aQty[2]);
            edUnit4.setText(aQty[3]);
            edUnit5.setText(aQty[4]);
        }
    }

    /**
     * Syncs the preview with the disk. If the file exists, it shows the bitmap and hides the
     * camera prompt. If not, it clears the image and shows the prompt.
     */
    private void onSetPhoto() {
        if (file.exists()) {
            imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
            imgPhoto.setImageBitmap(null);
        }
    }

    private void onSave() {

        // The photo is required only when SAMPLE_PHOTO is both visible and mandatory. If it is
        // missing, a warning is shown and the method returns before anything is changed.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SAMPLE_PHOTO)) {
            if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.SAMPLE_PHOTO)) {
                if (!file.exists()) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_takephoto))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            .show();
                    return;
                }
            }
        }

        // Blank fields become "0", so the joined string always has five numeric parts.
        if (edUnit1.getText().toString().trim().equals("")) {
            edUnit1.setText("0");
        }if (edUnit2.getText().toString().trim().equals("")) {
            edUnit2.setText("0");
        }if (edUnit3.getText().toString().trim().equals("")) {
            edUnit3.setText("0");
        }if (edUnit4.getText().toString().trim().equals("")) {
            edUnit4.setText("0");
        }if (edUnit5.getText().toString().trim().equals("")) {
            edUnit5.setText("0");
        }

        // For example, fields 2, empty, empty, empty and 5 give "2/0/0/0/5".
        String xQty = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
        // QtyHelper turns the five-part string into one int quantity using fMasterModel. This int
        // is what the min/max and stock checks compare.
        final int qty = QtyHelper.convertStringToQty5(xQty, fMasterModel);
        App.getSampleProdListObject().setQTY(qty);
        // With the XQty converter on, the list object's XQTY is rebuilt from qty. onSetData still
        // receives xQty as typed, so the saved line's XQTY can differ from the list object's.
        if (App.isUsingXQtyConverter()) {
            App.getSampleProdListObject().setXQTY(QtyHelper.convertQtyToXQty5(App.getSampleProdListObject().getQTY(), fMasterModel));
        } else {
            App.getSampleProdListObject().setXQTY(xQty);
        }

        String message = "";
        boolean flagOverstock = false, flagMinmax = false;

        // Setting Minmax
        FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = new FMstMaxMinQtyProductDAOImpl(getContext()).read(App.getSampleProdListObject().getPCODE(), App.getProductStatusHelper().getMaxMinSampleIdListToBreakdown());
        // The range check applies only when MAX_QTY and MIN_QTY are both above 0, and it flags any
        // qty outside [MIN, MAX]. With MIN 5 and MAX 20, a qty of 3 or 21 is flagged and 12
        // passes. With MIN 0, nothing is flagged.
        if ((!(qty <= fMstMaxMinQtyProductModel.getMAX_QTY() && qty >= fMstMaxMinQtyProductModel.getMIN_QTY())) && (fMstMaxMinQtyProductModel.getMAX_QTY() > 0 && fMstMaxMinQtyProductModel.getMIN_QTY() > 0)) {
            flagMinmax = true;
            message += getTranslation(R.string.message_minmax, fMstMaxMinQtyProductModel.getMAX_QTY(), fMstMaxMinQtyProductModel.getMIN_QTY());
        }

        // The stock check below runs only when FMenuDAOImpl reports menu "M4" exists.
        boolean haveClaim = new FMenuDAOImpl(getContext()).isExist("M4");

        if (haveClaim) {
            // Stock is deducted only when the document is saved, so a line saved earlier in this
            // document does not add to it. Example: STOCK 10 lets a qty of 10 pass, while 11 is
            // flagged.
            if (qty > fMasterModel.getSTOCK()) {   //VALIDASI ORDER <= STOCK ON HAND
                flagOverstock = true;
                message += getTranslation(R.string.message_orderlessstock, fMasterModel.getSTOCK());
            }
        }

        // Any flag asks for confirmation and shows all the collected messages. Yes saves with the
        // flags recorded, and No leaves the screen open with nothing saved. With no flags, it
        // saves right away.
        if (flagOverstock || flagMinmax) {
            // The flags are copied into finals so the dialog callback can capture them.
            final boolean finalOverstock = flagOverstock;
            final boolean finalFlagMinmax = flagMinmax;
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_sample_approval, message))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onSetData(qty, xQty, finalOverstock, finalFlagMinmax);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        } else {
            onSetData(qty, xQty, flagOverstock, flagMinmax);
        }
    }

    /**
     * Builds a full detail record from the session parameters, customer, document header, selected
     * product and master data. It then stores the record, publishes it on App and closes with
     * RESULT_OK.
     */
    private void onSetData(int qty, String qtyMutiUnit, boolean flagOverstock, boolean flagMinmax) {
        FSampleProductDModel fSampleProductDModel = new FSampleProductDModel();
        fSampleProductDModel.setRID(App.getfParamModel().getREGION());
        fSampleProductDModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fSampleProductDModel.setEID(App.getfParamModel().getENTITY());
        fSampleProductDModel.setENAME(App.getfParamModel().getENTITYNAME());
        fSampleProductDModel.setBID(App.getfParamModel().getDISTID());
        fSampleProductDModel.setBNAME(App.getfParamModel().getDISTNM());
        fSampleProductDModel.setSLSNO(App.getfParamModel().getSLSNO());
        fSampleProductDModel.setDOCNO(App.getfSampleProductHModel().getDOCNO());
        fSampleProductDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fSampleProductDModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fSampleProductDModel.setPCODE(App.getSampleProdListObject().getPCODE());
        fSampleProductDModel.setPCODENAME(App.getSampleProdListObject().getPCODENAME());
        fSampleProductDModel.setQTY(qty);
        fSampleProductDModel.setXQTY(qtyMutiUnit);
        // UNITMAIN is stored as text on the master and parsed to an int here.
        fSampleProductDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
        // With the main-qty converter, QTY_MAIN comes from the unit string. Each QTY_MAIN_n is
        // index n-1 of the array returned by convertToXQtyMain.
        if (App.isUsingQtyMainConverter()) {
            fSampleProductDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fSampleProductDModel.getXQTY()));
            fSampleProductDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, qtyMutiUnit)[0]);
            fSampleProductDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, qtyMutiUnit)[1]);
            fSampleProductDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, qtyMutiUnit)[2]);
            fSampleProductDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, qtyMutiUnit)[3]);
            fSampleProductDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, qtyMutiUnit)[4]);
        } else {
            // Without the converter, QTY_MAIN copies QTY. The five QTY_MAIN_n values are the typed
            // counts parsed as doubles, one for each part of the "/" string.
            fSampleProductDModel.setQTY_MAIN(fSampleProductDModel.getQTY());
            fSampleProductDModel.setQTY_MAIN_1(DoubleHelper.parseDouble(qtyMutiUnit.split("/")[0]));
            fSampleProductDModel.setQTY_MAIN_2(DoubleHelper.parseDouble(qtyMutiUnit.split("/")[1]));
            fSampleProductDModel.setQTY_MAIN_3(DoubleHelper.parseDouble(qtyMutiUnit.split("/")[2]));
            fSampleProductDModel.setQTY_MAIN_4(DoubleHelper.parseDouble(qtyMutiUnit.split("/")[3]));
            fSampleProductDModel.setQTY_MAIN_5(DoubleHelper.parseDouble(qtyMutiUnit.split("/")[4]));
        }
        fSampleProductDModel.setUNIT1(fMasterModel.getUNIT1());
        fSampleProductDModel.setUNIT2(fMasterModel.getUNIT2());
        fSampleProductDModel.setUNIT3(fMasterModel.getUNIT3());
        fSampleProductDModel.setUNIT4(fMasterModel.getUNIT4());
        fSampleProductDModel.setUNIT5(fMasterModel.getUNIT5());
        fSampleProductDModel.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fSampleProductDModel.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fSampleProductDModel.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fSampleProductDModel.setCONVUNIT5(fMasterModel.getCONVUNIT5());
        fSampleProductDModel.setSELLPRICE1(fMasterModel.getSELLPRICE1());
        fSampleProductDModel.setSELLPRICE2(fMasterModel.getSELLPRICE2());
        fSampleProductDModel.setSELLPRICE3(fMasterModel.getSELLPRICE3());
        fSampleProductDModel.setSELLPRICE4(fMasterModel.getSELLPRICE4());
        fSampleProductDModel.setSELLPRICE5(fMasterModel.getSELLPRICE5());

        // The confirmation flags are saved as "Y" or "N", so an approved overstock or out-of-range
        // line stays marked.
        if (flagOverstock) {
            fSampleProductDModel.setFLAG_OVERSTOCK("Y");
        } else {
            fSampleProductDModel.setFLAG_OVERSTOCK("N");
        }
        if (flagMinmax) {
            fSampleProductDModel.setFLAG_MINMAX("Y");
        } else {
            fSampleProductDModel.setFLAG_MINMAX("N");
        }

        // FOTO is filled only when the photo file exists at save time. Otherwise the model's
        // default is kept.
        if (file.exists()) {
            fSampleProductDModel.setFOTO(photoName);
        }

        // The line is updated when the DAO reports that it already exists and inserted otherwise,
        // so saving the same product again replaces the line instead of adding a second one.
        if (fSampleProductDDAOImpl.exists(fSampleProductDModel)){
            fSampleProductDDAOImpl.update(fSampleProductDModel);
        }else {
            fSampleProductDDAOImpl.insert(fSampleProductDModel);
        }
        // The saved record is left on App for the calling screen to read after RESULT_OK.
        App.setfSampleProductDModel(fSampleProductDModel);
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Shows a display-only popup of conversion factors from the unit in row dropdown to each later
     * distinct unit. Each factor is a product of CONVUNIT values.
     */
    private void popupUnit(int dropdown) {
        // Anchors the popup to the help icon of the requested row. Any value other than 2, 3 or 4
        // falls back to row 1.
        final PopupMenu dropDownMenu = new PopupMenu(getContext(), dropdown == 2 ? imgHelpUnit2 : dropdown == 3 ? imgHelpUnit3 : dropdown == 4 ? imgHelpUnit4 : imgHelpUnit1);
        final Menu menu1 = dropDownMenu.getMenu();
        String info1, info2, info3, info4;

        // A disabled header item starts the list. Every item is disabled, so the menu only shows
        // information and choosing an item does nothing.
        final MenuItem itemInfo = menu1.add(R.string.convertion);
        itemInfo.setEnabled(false);
        if (dropdown == 1) {
            String unit1, unit2, unit3, unit4, unit5;
            int satuan1, satuan2, satuan3, satuan4;
            unit1 = fMasterModel.getUNIT1();
            unit2 = fMasterModel.getUNIT2();
            unit3 = fMasterModel.getUNIT3();
            unit4 = fMasterModel.getUNIT4();
            unit5 = fMasterModel.getUNIT5();
            // Row 1 pairs CONVUNIT5 with UNIT2 and multiplies factors moving toward CONVUNIT2.
            // With CONVUNIT5 4 and CONVUNIT4 12, the items read "1 UNIT1 = 4 UNIT2" and "1 UNIT1 =
            // 48 UNIT3".
            satuan1 = fMasterModel.getCONVUNIT5();
            satuan2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            satuan3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            satuan4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            info1 = "1 " + unit1 + " = " + satuan1 + " " + unit2;
            info2 = "1 " + unit1 + " = " + satuan2 + " " + unit3;
            info3 = "1 " + unit1 + " = " + satuan3 + " " + unit4;
            info4 = "1 " + unit1 + " = " + satuan4 + " " + unit5;

            // A line is listed only when its target unit is set and differs from the unit before
            // it, the same rule that hides unit rows.
            if (!(unit2.contentEquals("")) && !(unit2.contentEquals(unit1))) {
                final MenuItem satuan = menu1.add(info1);
                satuan.setEnabled(false);
            }
            if (!(unit3.contentEquals("")) && !(unit3.contentEquals(unit2))) {
                final MenuItem satuan = menu1.add(info2);
                satuan.setEnabled(false);
            }
            if (!(unit4.contentEquals("")) && !(unit4.contentEquals(unit3))) {
                final MenuItem satuan = menu1.add(info3);
                satuan.setEnabled(false);
            }
            if (!(unit5.contentEquals("")) && !(unit5.contentEquals(unit4))) {
                final MenuItem satuan = menu1.add(info4);
                satuan.setEnabled(false);
            }

        } else if (dropdown == 2) {
            String unit2, unit3, unit4, unit5;
            int satuan1, satuan2, satuan3;

            unit2 = fMasterModel.getUNIT2();
            unit3 = fMasterModel.getUNIT3();
            unit4 = fMasterModel.getUNIT4();
            unit5 = fMasterModel.getUNIT5();
            // Row 2 starts from CONVUNIT4 and multiplies in CONVUNIT3, then CONVUNIT2, for UNIT3,
            // UNIT4 and UNIT5.
            satuan1 = fMasterModel.getCONVUNIT4();
            satuan2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            satuan3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            info1 = "1 " + unit2 + " = " + satuan1 + " " + unit3;
            info2 = "1 " + unit2 + " = " + satuan2 + " " + unit4;
            info3 = "1 " + unit2 + " = " + satuan3 + " " + unit5;

            if (!(unit3.contentEquals("")) && !(unit3.contentEquals(unit2))) {
                final MenuItem satuan = menu1.add(info1);
                satuan.setEnabled(false);
            }
            if (!(unit4.contentEquals("")) && !(unit4.contentEquals(unit3))) {
                final MenuItem satuan = menu1.add(info2);
                satuan.setEnabled(false);
            }
            if (!(unit5.contentEquals("")) && !(unit5.contentEquals(unit4))) {
                final MenuItem satuan = menu1.add(info3);
                satuan.setEnabled(false);
            }
        } else if (dropdown == 3) {
            String unit3, unit4, unit5;
            int satuan1, satuan2;

            unit3 = fMasterModel.getUNIT3();
            unit4 = fMasterModel.getUNIT4();
            unit5 = fMasterModel.getUNIT5();
            // Row 3 uses CONVUNIT3 for UNIT4, and CONVUNIT3 times CONVUNIT2 for UNIT5.
            satuan1 = fMasterModel.getCONVUNIT3();
            satuan2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            info1 = "1 " + unit3 + " = " + satuan1 + " " + unit4;
            info2 = "1 " + unit3 + " = " + satuan2 + " " + unit5;

            if (!(unit4.contentEquals("")) && !(unit4.contentEquals(unit3))) {
                final MenuItem satuan = menu1.add(info1);
                satuan.setEnabled(false);
            }
            if (!(unit5.contentEquals("")) && !(unit5.contentEquals(unit4))) {
                final MenuItem satuan = menu1.add(info2);
                satuan.setEnabled(false);
            }

        } else if (dropdown == 4) {
            String unit4, unit5;
            int satuan1;

            unit4 = fMasterModel.getUNIT4();
            unit5 = fMasterModel.getUNIT5();
            // Row 4 has a single factor, CONVUNIT2, from UNIT4 to UNIT5.
            satuan1 = fMasterModel.getCONVUNIT2();

            info1 = "1 " + unit4 + " = " + satuan1 + " " + unit5;

            if (!(unit5.contentEquals("")) && !(unit5.contentEquals(unit4))) {
                final MenuItem satuan = menu1.add(info1);
                satuan.setEnabled(false);
            }

        }

        dropDownMenu.show();
    }

    @Override
    public void onClose() {
        // finish comes first, and the slide animation set right after it applies to this screen's
        // exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, Call, Back and Home all return true, which marks them as handled, so Back does
        // not close this screen. Any other key returns false and is left unhandled here.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else return keyCode == KeyEvent.KEYCODE_HOME;
    }

}
