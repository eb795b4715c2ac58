/*
 * Finishes a canvas sale held in the shared App.getfJualHModel() header: the user picks a TOP
 * entry, edits the PO number, and may capture an SP photo and two signatures stored as JPEG files
 * under App.getImageFolder(). A rebate checkbox rewrites the order's detail amounts through
 * FOrderD1DAOImpl. Save and Print both lead to onSaveData, which in the background updates the
 * header, customer card, BO rows and visit-report details, and creates an invoice when
 * validateContrabon holds. onPost then either opens PaymentCheckoutActivity or shows an approval
 * message. onCreate must run onInstance, onComponent, onComponentController and onFillLayout in
 * that order, because each step uses fields set by the one before it.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Activity.Transaction.Payment.PaymentCheckoutActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FClassoutPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FBOModel;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

@SuppressWarnings("ALL")
public class CanvasSubmitActivity extends BaseActivity {
    /**
     * View references looked up once in onComponent; every later method assumes onComponent has
     * already filled them.
     */
    private CheckBox chkRebate;
    private ImageView imgCamera, imgSig, imgIconSig, imgPhotoSp, imgSlsSig, imgIconSlsSig;
    private LinearLayout linearRebate;
    private RelativeLayout relativePhotoSp, relativeSignature, relativeSlsSignature;
    private SkyAppBar skyAppBar;
    private SkySpinner spinnerTOP;
    private TextInputEditText txtInputPono;
    private SkyTextView txtOrderno, txtAmount, txtTitleOrderno, txtTitleAmount, txtTitleTotal, txtTitleTOP, txtTotal, txtTakePhotoSp, txtTakeSig, txtTakeSlsSig;
    private SkyButton btnSave, btnPrint;

    /**
     * Holds the spinner rows built from fTopModels, each formatted as "TOP1 - KET".
     */
    private ArrayAdapter<String> topsAdapter;
    /**
     * Replaced by each call to showBottomSheetDialog; the sheet's row listeners dismiss whichever
     * instance is stored here.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Starts true in onInstance and is only recomputed in onSaveData when CREDITTOCONTRABON is
     * visible and a CTERM is chosen; otherwise it keeps its last value, which onPost uses to
     * choose between the payment flow and the approval message.
     */
    private boolean validateContrabon;

    /**
     * TOP rows the customer may choose from, loaded once in onInstance and turned into the spinner
     * adapter in onComponentController.
     */
    private ArrayList<FTopModel> fTopModels;
    private FTopDAOImpl fTopDAOImpl;

    /**
     * File names and the photo's full path, all built in onInstance from the same order key so
     * that the camera, signature and viewer screens, the onLoad methods and onSaveData refer to
     * the same files.
     */
    private String photoName, path, signame, sigSlsname;
    /**
     * Set by onPrint and read after payment or in the No branch to decide whether to send the
     * document to the printer before closing; each path that handles the flag clears it.
     */
    private boolean isPrint;

    /**
     * Setup order matters: fields from onInstance feed the views and listeners, and onFillLayout
     * overwrites default texts with the saved order's values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvassubmit);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTopModels = new ArrayList<>();
        fTopDAOImpl = new FTopDAOImpl(getContext());
        // An empty customer CTERM is passed as "0" rather than "", so readAllByBelowTop always
        // receives a numeric-looking limit.
        fTopModels = fTopDAOImpl.readAllByBelowTop(App.getfCustmstModel().getCTERM().contentEquals("") ? "0" : App.getfCustmstModel().getCTERM());
        // Name pattern DISTID-SLSNO-CUSTNO-date-ORDERNO_SP.jpg, with the dashes removed from
        // TRANSDATE; for example DISTID "D1", SLSNO "S2", CUSTNO "C3", TRANSDATE "YYYY-MM-DD" and
        // ORDERNO "O9" give "D1-S2-C3-YYYYMMDD-O9_SP.jpg".
        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfJualHModel().getORDERNO() + "_SP.jpg";
        // Full file path for the SP photo; the camera writes here and the existence checks read
        // it.
        path = App.getImageFolder() + photoName;
        // Same key as the photo name, with the _CANVASSIG suffix, so each order has its own
        // customer signature file.
        signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfJualHModel().getORDERNO() + "_CANVASSIG.jpg";
        // Sales signature file, with the same key and the _CANVASSLSSIG suffix.
        sigSlsname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfJualHModel().getORDERNO() + "_CANVASSLSSIG.jpg";
        // Default allows the invoice and payment flow unless onSaveData later finds that contrabon
        // validation fails.
        validateContrabon = true;
        isPrint = false;
    }

    @Override
    public void onComponent() {
        chkRebate = (CheckBox) findViewById(R.id.chkRebate);
        imgPhotoSp = (ImageView) findViewById(R.id.imgPhotoSp);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        imgSig = (ImageView) findViewById(R.id.imgSig);
        imgSlsSig = (ImageView) findViewById(R.id.imgSlsSig);
        imgIconSig = (ImageView) findViewById(R.id.imgIconSig);
        imgIconSlsSig = (ImageView) findViewById(R.id.imgIconSlsSig);
        linearRebate = (LinearLayout) findViewById(R.id.linearRebate);
        relativePhotoSp = (RelativeLayout) findViewById(R.id.relativePhotoSp);
        relativeSignature = (RelativeLayout) findViewById(R.id.relativeSignature);
        relativeSlsSignature = (RelativeLayout) findViewById(R.id.relativeSlsSignature);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        spinnerTOP = (SkySpinner) findViewById(R.id.spinnerTOP);
        txtInputPono = (TextInputEditText) findViewById(R.id.txtInputPono);
        txtOrderno = (SkyTextView) findViewById(R.id.txtOrderno);
        txtAmount = (SkyTextView) findViewById(R.id.txtAmount);
        txtTotal = (SkyTextView) findViewById(R.id.txtTotal);
        txtTakePhotoSp = (SkyTextView) findViewById(R.id.txtTakePhotoSp);
        txtTakeSig = (SkyTextView) findViewById(R.id.txtTakeSig);
        txtTakeSlsSig = (SkyTextView) findViewById(R.id.txtTakeSlsSig);
        txtTitleOrderno = (SkyTextView) findViewById(R.id.txtTitleOrderno);
        txtTitleAmount = (SkyTextView) findViewById(R.id.txtTitleAmount);
        txtTitleTotal = (SkyTextView) findViewById(R.id.txtTitleTotal);
        txtTitleTOP = (SkyTextView) findViewById(R.id.txtTitleTOP);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        btnPrint = (SkyButton) findViewById(R.id.btnPrint);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.canvas));
        txtTitleOrderno.setText(getTranslation(R.string.order_number));
        txtTitleAmount.setText(getTranslation(R.string.amount));
        txtTitleTotal.setText(getTranslation(R.string.total));
        txtTitleTOP.setText(getTranslation(R.string.term_of_payment));
        // Placeholder text only; onFillLayout runs afterwards and replaces it with the header's
        // PONO.
        txtInputPono.setText(getTranslation(R.string.po_number));
        txtTakePhotoSp.setText(getTranslation(R.string.take_photosp));
        txtTakeSig.setText(getTranslation(R.string.take_signature));
        txtTakeSlsSig.setText(getTranslation(R.string.take_salessignature));
        btnSave.setText(getTranslation(R.string.save));
        btnPrint.setText(getTranslation(R.string.print));
        spinnerTOP.setHint(getTranslation(R.string.select_top));
        chkRebate.setText(getTranslation(R.string.message_rebatenow));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        // The right app-bar icon opens the sheet for the suggestion and ship-note screens.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
            }
        });

        // The TOP spinner is locked only when the canvas-attribute setting is on and the header
        // already has a CTERM; in every other case the user can change it.
        if(new MobileConfigDAOImpl(getContext()).isCanvasAttribute()&&!App.getfJualHModel().getCTERM().contentEquals("")){
            spinnerTOP.setEnabled(false);
        }else {
            spinnerTOP.setEnabled(true);
        }
        // Each row text is "TOP1 - KET"; onSave, onSaveData and onFillLayout depend on this exact
        // " - " separator to recover the TOP1 code, e.g. "30 - text" yields "30".
        List<String> says = new ArrayList<>();
        for(FTopModel say : fTopModels) {
            says.add(say.getTOP1()+" - "+say.getKET());
        }
        topsAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, says);
        spinnerTOP.setAdapter(topsAdapter);
        spinnerTOP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        txtOrderno.setText(App.getfJualHModel().getORDERNO());
        txtAmount.setText(CurrencyHelper.doubleToCurrency(App.getfJualHModel().getSUBTOTALR()));
        // The rebate row is hidden each time the screen opens.
        linearRebate.setVisibility(View.GONE);
        // Registered before the setChecked calls below, so restoring a checked state fires this
        // listener and reapplies the rebate updates to the order lines.
        chkRebate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    // DISC_REBATE is stored as a percentage and turned into a fraction, e.g. 5
                    // becomes 0.05, read from the class price row of the customer's CLASSID.
                    double discRebate = new FClassoutPrcDAOImpl(getContext()).read(App.getfCustmstPrcModel().getCLASSID()).getDISC_REBATE()/100.0;
                    // Writes the rebate rate, recomputes the line amounts with it, and then
                    // updates tax; updateTax runs last in both branches, after the amounts are
                    // rewritten.
                    new FOrderD1DAOImpl(getContext()).updateDiscRebate(App.getfJualHModel().getORDERNO(), discRebate);
                    new FOrderD1DAOImpl(getContext()).updateAmountWithRebate(App.getfJualHModel().getORDERNO());
                    new FOrderD1DAOImpl(getContext()).updateTax(App.getfJualHModel().getORDERNO());

                    // The global flag remembers the choice so that the checkbox is restored below
                    // when this screen opens again.
                    App.setUsingRebateOrder(true);
                }else {
                    // Unchecking restores amounts without the rebate and recomputes tax on the
                    // same order lines.
                    new FOrderD1DAOImpl(getContext()).updateAmountWithoutRebate(App.getfJualHModel().getORDERNO());
                    new FOrderD1DAOImpl(getContext()).updateTax(App.getfJualHModel().getORDERNO());

                    App.setUsingRebateOrder(false);
                }
            }
        });
        // CompoundButton only notifies on an actual state change, so this fires the listener when
        // the saved flag is true and the box was unchecked, but not when both are false.
        if(App.isUsingRebateOrder()) {
            chkRebate.setChecked(true);
        }else {
            chkRebate.setChecked(false);
        }

        // Opens the existing photo in the viewer with deletion allowed, or the camera if no file
        // exists; in both cases onLoadPhotoSp afterwards syncs the view and the header's PHOTO_SP
        // with what is on disk.
        relativePhotoSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file's existence decides which screen to open, so deleting the photo in the
                // viewer makes the next tap start the camera.
                File file = new File(path);
                if(file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // Failures while reloading the image are swallowed, so the screen
                                // keeps its previous display.
                                onLoadPhotoSp();
                            }catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The camera screen receives the target File and is expected to write the
                    // photo to path.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadPhotoSp();
                            }catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // The customer signature area: view or delete an existing file, otherwise open
        // SignatureActivity to draw a new one.
        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new File(App.getImageFolder()+signame).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadSignature();
                            }catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    // Only the file name is passed, not the folder; the existence check and
                    // onLoadSignature look for it under App.getImageFolder().
                    intent.putExtra("signame", signame);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadSignature();
                            }catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // The sales signature area works like the customer signature but uses sigSlsname and
        // onLoadSlsSignature.
        relativeSlsSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new File(App.getImageFolder()+sigSlsname).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", sigSlsname);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadSlsSignature();
                            }catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", sigSlsname);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadSlsSignature();
                            }catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Capture areas are hidden per form configuration; onSave only enforces one as mandatory
        // when it is also visible, so a hidden area never blocks saving.
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_TAKEPHOTOSP)) {
            relativePhotoSp.setVisibility(View.GONE);
        }
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_TAKESIGNATURE)) {
            relativeSignature.setVisibility(View.GONE);
        }
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_TAKESLSSIGNATURE)) {
            relativeSlsSignature.setVisibility(View.GONE);
        }

        // The Print button appears only when the mobile configuration enables order printing.
        if(new MobileConfigDAOImpl(getContext()).isPrintOrder()) {
            btnPrint.setVisibility(View.VISIBLE);
        }else {
            btnPrint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout() {
        // With a stored CTERM, the spinner shows the matching TOP row in the same "TOP1 - KET"
        // format that saving later splits; with an empty CTERM the spinner keeps its hint.
        if(!App.getfJualHModel().getCTERM().contentEquals("")) {
            FTopModel fTopModel = new FTopModel();
            fTopModel = fTopDAOImpl.read(App.getfJualHModel().getCTERM());
            spinnerTOP.setText(fTopModel.getTOP1()+" - "+fTopModel.getKET());
        }
        txtInputPono.setText(App.getfJualHModel().getPONO());

        // The three loaders also write the file names, or "", into the header, so the model
        // matches the files before any save.
        onLoadPhotoSp();
        onLoadSignature();
        onLoadSlsSignature();
    }

    /**
     * Save button handler: runs the checks in order and stops at the first one that fails with a
     * warning dialog, and only when all pass does it call onSaveData.
     */
    public void onSave(View view) {
        // If StringHelper.removeSymbols drops any character, the cleaned text is shorter than the
        // original and the PO number is rejected.
        if(StringHelper.removeSymbols(txtInputPono.getText().toString()).length() != txtInputPono.getText().toString().length()) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("PO Number have illegal character. Please check your PO Number.")
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // The Ok action does nothing; returning afterwards leaves the user on the
                        // screen to correct the input.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
            return;
        }

        // The SP photo is required only when its form entry is both visible and mandatory and the
        // file at path does not exist yet.
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_TAKEPHOTOSP)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.CANVAS_TAKEPHOTOSP)) {
            if(!new File(path).exists()) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Please take photo SP before save this transaction.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }

        // Same rule for the customer signature, checked against the file under the image folder.
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_TAKESIGNATURE)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.CANVAS_TAKESIGNATURE)) {
            if(!new File(App.getImageFolder()+signame).exists()) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Please take signature before save this transaction.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }

        // Same rule for the sales signature file.
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_TAKESLSSIGNATURE)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.CANVAS_TAKESLSSIGNATURE)) {
            if(!new File(App.getImageFolder()+sigSlsname).exists()) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Please take sales signature before save this transaction.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }

        // Blocks saving only when all four conditions hold: contrabon configured as visible, a TOP
        // code selected, that TOP's SDAY greater than 0, and existNeedApproval reporting an
        // earlier transaction for this order and customer. An empty spinner text splits to a
        // single "" entry, so the second condition stops the chain before the TOP lookup.
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CREDITTOCONTRABON) && !spinnerTOP.getText().toString().split(" - ")[0].contentEquals("")
                && new FTopDAOImpl(getContext()).read(spinnerTOP.getText().toString().split(" - ")[0]).getSDAY()>0
                && new FJualHDAOImpl(getContext()).existNeedApproval(App.getfJualHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO())) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("You need approval for the previous transaction")
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
            return;
        }

        onSaveData();
    }

    /**
     * Print button handler: marks the save as a print run, then goes straight to onSaveData
     * without the checks that onSave runs.
     */
    public void onPrint(View view) {
        isPrint = true;
        // An empty printer type stops the flow with a warning, and confirming it clears isPrint so
        // a later save does not print.
        if(new MobileConfigDAOImpl(this).getPrinterType().contentEquals("")) {
            new MaterialDialog.Builder(this)
                    .title("Warning")
                    .content("Please setting printer type first")
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            isPrint = false;
                        }
                    })
                    .show();
        }else {
            onSaveData();
        }
    }

    /**
     * Writes the form into the shared header and related tables on a background thread, then
     * drives the payment or approval dialogs in onPost on completion.
     */
    private void onSaveData() {
        // Blocks the screen while the background work runs; onPost dismisses it before showing
        // anything else.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "Please wait", "Your transaction on setting up.");
        onRunInBackground(new OnRunInBackgroundListener() {
            @Override
            public void onBackground() {
                FJualD1DAOImpl fJualD1DAOImpl = new FJualD1DAOImpl(getContext());
                FJualHDAOImpl fJualHDAOImpl = new FJualHDAOImpl(getContext());

                // Header fields are updated on the App model itself, so other screens reading
                // App.getfJualHModel() see these values.
                App.getfJualHModel().setPONO(txtInputPono.getText().toString());
                // PAYTYPE is always "K" on this screen, and FLAGCL and SLSDIV are reset to "N" and
                // "0" on every save.
                App.getfJualHModel().setPAYTYPE("K");
                try {
                    // Takes the TOP1 code before " - "; any exception while reading or splitting
                    // the text leaves CTERM as "".
                    App.getfJualHModel().setCTERM(spinnerTOP.getText().toString().split(" - ")[0]);
                } catch (Exception e) {
                    App.getfJualHModel().setCTERM("");
                }
                App.getfJualHModel().setORDERDATE(App.getfParamModel().getTRANSDATE());
                App.getfJualHModel().setFLAGCL("N");
                App.getfJualHModel().setSLSDIV("0");
                // COMPLETE is "Y" unless the discount API mode is active, in which case it stays
                // "N".
                if(!App.isUsingToDiscAPI()) {
                    App.getfJualHModel().setCOMPLETE("Y");
                }else {
                    App.getfJualHModel().setCOMPLETE("N");
                }

                // PHOTO_SP and FLAG_SP are set only when the file exists; an absent file leaves
                // whatever onLoadPhotoSp last wrote.
                if(new File(path).exists()) {
                    App.getfJualHModel().setPHOTO_SP(photoName);
                    App.getfJualHModel().setFLAG_SP("Y");
                }

                // Only the customer signature name is set here; SLS_SIGNATURE is carried on the
                // model by onLoadSlsSignature.
                if(new File(App.getImageFolder()+signame).exists()) {
                    App.getfJualHModel().setSIGNATURE(signame);
                }

                // The stored header decides the timestamps: on the first save TIMEOUT is empty, so
                // TIMEOUT and MODIFIED get the same current time; later saves refresh only
                // MODIFIED.
                if(new FJualHDAOImpl(getContext()).read(App.getfJualHModel().getORDERNO()).getTIMEOUT().contentEquals("")) {
                    App.getfJualHModel().setTIMEOUT(DateTimeHelper.getDateTimeNow());
                    App.getfJualHModel().setMODIFIED(App.getfJualHModel().getTIMEOUT());
                }else {
                    App.getfJualHModel().setMODIFIED(DateTimeHelper.getDateTimeNow());
                }

                // FLAG_CUST_DISC starts as "N" and becomes "Y" only if an order line has a
                // submission discount.
                App.getfJualHModel().setFLAG_CUST_DISC("N");
                if(new FOrderD1DAOImpl(getContext()).existSubmissionDiscount(App.getfJualHModel().getORDERNO())) {
                    App.getfJualHModel().setFLAG_CUST_DISC("Y");
                }
                // The invoice takes the order's SUBTOTALR and reuses ORDERNO as INVNO, which is
                // why the cleanup in onPost deletes receivable rows by ORDERNO.
                App.getfJualHModel().setINVAMOUNT(App.getfJualHModel().getSUBTOTALR());
                App.getfJualHModel().setINVNO(App.getfJualHModel().getORDERNO());

                // Contrabon validation runs only when that form entry is visible and a CTERM was
                // set; otherwise validateContrabon keeps its previous value.
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CREDITTOCONTRABON)
                        && !App.getfJualHModel().getCTERM().contentEquals("")) {
                    validateContrabon = new CanvasHelper().onValidateContrabon(getContext(), App.getfJualHModel().getCTERM());
                }
                // All following writes depend on the header update succeeding; if it fails none of
                // them run, but onPost still acts on validateContrabon.
                if(fJualHDAOImpl.update(App.getfJualHModel())) {
                    // Update FCustcard
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    FCustcardDAOImpl fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
                    // The customer card is read by order number, then closed with the current
                    // time, an empty note and status "S".
                    fCustcardModel = fCustcardDAOImpl.read(App.getfJualHModel().getORDERNO());
                    fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
                    fCustcardModel.setNOTEC("");
                    fCustcardModel.setSTATUS("S");
                    // Clears the notes for the whole customer before the card read above is
                    // written back.
                    fCustcardDAOImpl.updateClearNotec(App.getfCustmstModel().getCUSTNO());

                    // When menu "M30" exists, one open FBO row with zero quantities is inserted
                    // per order line, keyed by customer, PCODE and order number.
                    if(new FMenuDAOImpl(getContext()).isExist("M30")) {
                        ArrayList<FJualD1Model> fJualD1Models = fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO());
                        for(FJualD1Model say : fJualD1Models) {
                            FBOModel fboModel = new FBOModel();
                            fboModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            fboModel.setI_NUMBER("");
                            fboModel.setI_ITEM("");
                            fboModel.setPCODE(say.getPCODE());
                            fboModel.setI_QTY(0);
                            fboModel.setBO_QTY(0);
                            fboModel.setPESAN("OPEN");
                            fboModel.setDOC_DATE(App.getfParamModel().getTRANSDATE());
                            fboModel.setSFA_ORDER_NO("");
                            fboModel.setORDERNO(say.getORDERNO());
                            new FBODAOImpl(getContext()).insert(fboModel);
                        }
                    }

                    // The visit report is rebuilt only after the customer card update succeeds, so
                    // its times come from the updated card.
                    if(fCustcardDAOImpl.update(fCustcardModel)) {
                        // Rebuild the visit report details for this order
                        new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                        // Details for this order and the customer's "B" rows are deleted first, so
                        // the loop below writes a fresh set from the current lines.
                        new RptVisitAnDDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                        new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), "B");

                        ArrayList<FJualD1Model> fJualD1Models = fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO());
                        for(FJualD1Model fJualD1Model : fJualD1Models) {
                            RptVisitAnDModel rptVisitAnDModel = new RptVisitAnDModel();
                            // The ID is taken as last sequence plus one and read again for each
                            // line, after the previous line has been written.
                            rptVisitAnDModel.setID(new RptVisitAnDDAOImpl(getContext()).readLastSeq()+1);
                            rptVisitAnDModel.setRID(App.getfParamModel().getREGION());
                            rptVisitAnDModel.setEID(App.getfParamModel().getENTITY());
                            rptVisitAnDModel.setBID(App.getfParamModel().getDISTID());
                            rptVisitAnDModel.setMUID(App.getfParamModel().getSLSNO());
                            rptVisitAnDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            rptVisitAnDModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
                            // TIME_GO takes the card's TIMEIN and TIME_IN takes the TIMEOUT set
                            // above.
                            rptVisitAnDModel.setTIME_GO(fCustcardModel.getTIMEIN());
                            rptVisitAnDModel.setTIME_IN(fCustcardModel.getTIMEOUT());
                            rptVisitAnDModel.setDOCNO(App.getfJualHModel().getORDERNO());
                            rptVisitAnDModel.setPCODE(fJualD1Model.getPCODE());
                            rptVisitAnDModel.setPCODENAME(new FMasterDAOImpl(getContext()).read(fJualD1Model.getPCODE()).getPCODENAME());
                            // The line quantity is narrowed to int for the report.
                            rptVisitAnDModel.setQTY((int) fJualD1Model.getQTY());
                            rptVisitAnDModel.setAMOUNT(fJualD1Model.getAMOUNT());
                            rptVisitAnDModel.setF_BONUS(fJualD1Model.getFLAG_PROMO());
                            // Rows are marked as transaction type "C" with FLAG_KIRIM "B", the
                            // same flag used by the delete above.
                            rptVisitAnDModel.setTRX_TYPE("C");
                            rptVisitAnDModel.setFLAG_KIRIM("B");
                            rptVisitAnDModel.setCBY(DateTimeHelper.getDateTimeNow());
                            rptVisitAnDModel.setMBY(DateTimeHelper.getDateTimeNow());
                            rptVisitAnDModel.setFLAG_SAMPLE(fJualD1Model.getFLAG_SAMPLE());
                            rptVisitAnDModel.setFLAG_GIFT(fJualD1Model.getFLAG_GIFT());
                            // A detail row for the same DOCNO and PCODE is updated; otherwise a
                            // new row is inserted.
                            if(new RptVisitAnDDAOImpl(getContext()).isExist(rptVisitAnDModel.getDOCNO(), rptVisitAnDModel.getPCODE())) {
                                new RptVisitAnDDAOImpl(getContext()).update(rptVisitAnDModel);
                            }else {
                                new RptVisitAnDDAOImpl(getContext()).insert(rptVisitAnDModel);
                            }
                        }
                        // Logs an error when the stored parameter row has lost its SLSNO, without
                        // stopping the save.
                        if(new FParamDAOImpl(getContext()).read().getSLSNO().contentEquals("")) {
                            Log.e("DBCorrupt", "Canvas Submit");
                        }

                        // When validation passes, the invoice is created from the header and the
                        // matching FPiutang row becomes the current App model for the payment
                        // screen.
                        if(validateContrabon) {
                            CanvasHelper.onCreateInvoice(getContext(), App.getfJualHModel());
                            App.setfPiutangModel(new FPiutangDAOImpl(getContext()).read(App.getfJualHModel().getORDERNO()));
                        }
                    }
                }
            }

            @Override
            public void onPost() {
                progressDialog.dismiss();
                // validateContrabon decides the flow: true leads to invoice payment, false to the
                // approval message.
                if(validateContrabon) {
                    // A TOP with SDAY above 0 lets the user choose whether to pay now; otherwise
                    // payment opens directly.
                    if(new FTopDAOImpl(getContext()).read(App.getfJualHModel().getCTERM()).getSDAY()>0) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title("Confirmation")
                                .content("Do you want to pay this transaction?")
                                .positiveText("Yes")
                                .negativeText("No")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Paying now opens the checkout; a successful result
                                        // prints if requested, then backs up and closes.
                                        startActivityForResult(new Intent(getContext(), PaymentCheckoutActivity.class), new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                if(isPrint) {
                                                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                                                    isPrint = false;
                                                    DatabaseHelper.backup();
                                                    new ServiceHelper().onCreateBackup();
                                                    setResult(RESULT_OK);
                                                    onClose();
                                                }else {
                                                    DatabaseHelper.backup();
                                                    new ServiceHelper().onCreateBackup();
                                                    setResult(RESULT_OK);
                                                    onClose();
                                                }
                                            }

                                            // A cancelled checkout deletes the receivable, cheque,
                                            // giro, transaction and other rows for this order
                                            // number and stays on this screen; the invoice row is
                                            // not removed on this branch.
                                            @Override
                                            public void onResultCancel(Intent data) {
                                                isPrint = false;
                                                new FArDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                                new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                                new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                                new FArTransDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                                new FArOthersDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                            }
                                        });
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Declining payment still finishes the order; a print
                                        // failure only shows a toast and leaves the screen open
                                        // with isPrint still set.
                                        if(isPrint) {
                                            try {
                                                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                                                isPrint = false;
                                                DatabaseHelper.backup();
                                                new ServiceHelper().onCreateBackup();
                                                setResult(RESULT_OK);
                                                onClose();
                                            }catch (Exception e) {
                                                SkyToast.warning(getContext(), "Can't print document", Toast.LENGTH_LONG).show();
                                            }
                                        }else {
                                            DatabaseHelper.backup();
                                            new ServiceHelper().onCreateBackup();
                                            setResult(RESULT_OK);
                                            onClose();
                                        }
                                    }
                                })
                                .show();
                    }else {
                        // With SDAY not above 0 there is no choice, and payment is required to
                        // close the screen this way.
                        startActivityForResult(new Intent(getContext(), PaymentCheckoutActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                if(isPrint) {
                                    // Here the close waits for the printer's OnFinishListener, so
                                    // the backup and finish run only after printing completes.
                                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS, new OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            isPrint = false;
                                            DatabaseHelper.backup();
                                            new ServiceHelper().onCreateBackup();
                                            setResult(RESULT_OK);
                                            onClose();
                                        }
                                    });
                                }else {
                                    DatabaseHelper.backup();
                                    new ServiceHelper().onCreateBackup();
                                    setResult(RESULT_OK);
                                    onClose();
                                }
                            }

                            // Cancelling here also deletes the FPiutang row along with the same
                            // receivable tables as the other branch.
                            @Override
                            public void onResultCancel(Intent data) {
                                isPrint = false;
                                new FPiutangDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                new FArDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                new FArTransDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                new FArOthersDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                            }
                        });
                    }
                }else {
                    // Builds a message with one line per flagged reason (overdue, credit limit,
                    // outstanding payment, exceeded quantity), then adds the prompt to continue.
                    String message = getTranslation(R.string.message_needaprovaladmin)+"\n";
                    if (App.getfJualHModel().getFLAG_OVERDUE().contentEquals("Y")) {
                        message = message + getTranslation(R.string.message_haveoverdueinvoice) + "\n";
                    }
                    if (App.getfJualHModel().getFLAGCL().contentEquals("Y")) {
                        message = message + getTranslation(R.string.message_morethancreditlimit) + "\n";
                    }
                    if (App.getfJualHModel().getFLAG_OVERNOTA().contentEquals("Y")) {
                        message = message + getTranslation(R.string.message_outstandingpayment) + "\n";
                    }
                    if (new FJualD1DAOImpl(getContext()).existMinMax(App.getfJualHModel().getORDERNO())) {
                        message = message + getTranslation(R.string.message_exceedqtycanvas) + "\n";
                    }
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(message + getTranslation(R.string.message_continuetransaction))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Confirming sends the approval request, then backs up and
                                    // closes with RESULT_OK even though no invoice was created.
                                    new ServiceHelper().onSendCanvasApproval();
                                    isPrint = false;
                                    DatabaseHelper.backup();
                                    new ServiceHelper().onCreateBackup();
                                    setResult(RESULT_OK);
                                    onClose();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Syncs the SP photo view and the header's PHOTO_SP with the file: if the file is missing the
     * name is cleared and the camera prompt shown, otherwise the bitmap is loaded and the prompt
     * hidden.
     */
    private void onLoadPhotoSp() {
        if(!new File(path).exists()) {
            App.getfJualHModel().setPHOTO_SP("");
            // Clearing the bitmap before setting the transparent resource makes sure a deleted
            // photo no longer shows.
            imgPhotoSp.setImageBitmap(null);
            imgPhotoSp.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhotoSp.setVisibility(View.VISIBLE);
        }else {
            App.getfJualHModel().setPHOTO_SP(photoName);
            imgPhotoSp.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhotoSp.setVisibility(View.GONE);
        }
    }

    /**
     * Same sync for the customer signature and the header's SIGNATURE.
     */
    private void onLoadSignature() {
        if(!new File(App.getImageFolder()+signame).exists()) {
            App.getfJualHModel().setSIGNATURE("");
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        }else {
            App.getfJualHModel().setSIGNATURE(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder()+signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Same sync for the sales signature and the header's SLS_SIGNATURE, which onSaveData does not
     * set itself.
     */
    private void onLoadSlsSignature() {
        if(!new File(App.getImageFolder()+sigSlsname).exists()) {
            App.getfJualHModel().setSLS_SIGNATURE("");
            imgSlsSig.setImageBitmap(null);
            imgSlsSig.setImageResource(R.color.transparent);
            imgIconSlsSig.setVisibility(View.VISIBLE);
            txtTakeSlsSig.setVisibility(View.VISIBLE);
        }else {
            App.getfJualHModel().setSLS_SIGNATURE(sigSlsname);
            imgSlsSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder()+sigSlsname));
            imgIconSlsSig.setVisibility(View.GONE);
            txtTakeSlsSig.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a sheet with suggestion, ship-note and cancel rows; each row dismisses the sheet, and
     * results from the opened screens go into the header's KS and CTO.
     */
    private void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_canvassubmit, null);
        final LinearLayout linearSuggestion = view.findViewById(R.id.linearSuggestion);
        final LinearLayout linearShipNote = view.findViewById(R.id.linearShipNote);
        final LinearLayout linearCancel = view.findViewById(R.id.linearCancel);

        linearSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasSuggestionActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // The "result" extra is stored on the header in memory and only
                            // reaches the database when onSaveData updates the header; any
                            // exception reading it is ignored.
                            App.getfJualHModel().setKS(data.getStringExtra("result"));
                        }catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        linearShipNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasShipNoteActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // The ship note result goes into CTO in the same way.
                            App.getfJualHModel().setCTO(data.getStringExtra("result"));
                        }catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is assigned before show(), so the row listeners above find it set when they
        // are clicked.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
