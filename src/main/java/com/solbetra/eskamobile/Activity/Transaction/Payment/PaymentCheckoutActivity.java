/*
 * Records a collection payment against the invoice held in App.getfPiutangModel() for the customer
 * in App.getfCustmstModel(). onInstance loads the invoice's FAr row, or inserts a default one,
 * into farModel. onFillLayout then rebuilds the payment list from the cash amount on that row and
 * from the cheque, giro, transfer, others, return and CN/DN tables, summing the table rows into
 * amountPaid. Cash, exchange-invoice and credit-to-contrabon entries use dialogs on this screen;
 * the other payment types open separate screens, whose rows show up when onResume redraws the
 * list. Saving runs onSave's checks and then onSetData, which writes the FAr and receivable
 * records.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPayOtherDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FBankModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Util.ViewAnimation;

import java.io.File;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.OnTextWatcherListener;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Uses the BaseActivity hooks onInstance, onComponent, onComponentController, onFillLayout and
 * onClose, and its startActivityForResult overload that takes an OnActivityResult callback. The
 * isPaidMethod field stops a second payment action from starting while one is still open.
 */
public class PaymentCheckoutActivity extends BaseActivity {
    /**
     * Passed to toggleFabMode by each dialog opener, so starting a payment action from the menu
     * also closes the menu and rotates the button back.
     */
    private SkyFloatingActionButton floatingActionButton;
    /**
     * linearPayment holds the rows that onFillLayout rebuilds. The linearAdd* rows and
     * linearExchangeInvoice are the menu entries. They all start GONE, and toggleFabMode decides
     * which of them appear for the current invoice and configuration.
     */
    private LinearLayout linearPayment, linearExchangeInvoice, linearAddCash, linearAddCheque, linearAddGiro, linearAddTransfer, linearAddOthers, linearAddReturn, linearAddCreditContrabon, linearAddCNDN;
    private SkyTextView txtInvno, txtDueDate, txtResidual, txtTotalAmountPaid, txtOutstanding, txtTitleDueDate, txtTitleResidual, txtTitleOutstanding, txtExchangeInvoice, txtCash, txtCheque, txtGiro, txtTransfer, txtOthers, txtReturn, txtCreditToContrabon, txtCndn, txtTotalPayment;
    /**
     * Visible only while the add menu is open.
     */
    private View viewBack;

    /**
     * A single Dialog that the exchange-invoice, contrabon and cash openers each replace.
     * onAddCash checks it for null and isShowing, and the save and close handlers dismiss
     * whichever dialog it currently holds.
     */
    private Dialog dialog;
    private Toolbar toolbar;
    private SkyAppBar skyAppBar;

    private FArReasonDAOImpl fArReasonDAOImpl;
    /**
     * In-memory copy of the FAr row for this invoice. It carries the cash amount (CASTAMOUNT), the
     * exchange number (NO_TF), SIG, PHOTO and NOSEQ. Changes to NO_TF and SIG reach the database
     * only at the next update or insert of farModel, for example in onSetData.
     */
    private FArModel farModel;
    /**
     * signame is the collection signature file used by onSigValidation. sigName is overwritten by
     * the exchange-invoice and credit-signature paths. sigContrabonName is set when the contrabon
     * dialog opens.
     */
    private String signame, sigName, sigContrabonName;

    /**
     * Sum of the cheque, giro, transfer, others, return and CN/DN amounts from the last
     * onFillLayout. It does not include CASTAMOUNT; the code adds the cash amount separately
     * wherever totals are shown or saved.
     */
    private double amountPaid;
    /**
     * isRotate mirrors the open state of the menu as returned by rotateFab. isPaidMethod stays
     * true while a payment dialog or action is in progress and blocks the other add handlers.
     * isExchangeInvoice gates the save buttons of the exchange and contrabon dialogs.
     */
    private boolean isRotate, isPaidMethod, isExchangeInvoice;
    private String reasonExchange, reasonNoteExchange, photoName;
    /**
     * photoCash is the cash photo file name and pathPhotoCash is its full path. Both are fixed in
     * onInstance, so the cash dialog, the viewer and onSaveCash all check the same file.
     */
    private String photoCash, photoContrabonName, pathPhotoCash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentcheckout);
        // The order matters. onInstance fills farModel and the file names; onComponent looks up
        // the views; onComponentController wires them; onFillLayout reads both farModel and the
        // views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // All three flags start false, so the menu starts closed and no payment action is blocked.
        isRotate = false;
        isPaidMethod = false;
        isExchangeInvoice = false;
        reasonExchange = "";
        reasonNoteExchange = "";

        // Starts as a blank model that is either replaced by the stored row or filled with
        // defaults below.
        farModel = new FArModel();
        fArReasonDAOImpl = new FArReasonDAOImpl(getContext());

        // The name is "sig_<DISTID>_<SLSNO>_<TRANSDATE without '-'><CUSTNO>_<INVNO>_INV.png". The
        // customer number follows the date with no separator between them.
        signame = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + App.getfCustmstModel().getCUSTNO() + "_" + App.getfPiutangModel().getINVNO() + "_INV.png";
        // The payment index restarts at 1 each time the screen opens. A cash entry takes it as
        // NOSEQ only when NOSEQ is still 0.
        App.setIndexPayment(1);

        // An existing row is reused, so cash, the exchange number, the photo and other earlier
        // data for this invoice reappear. Without one, a default row is inserted at once, so that
        // the later update calls have a row to change.
        if (new FArDAOImpl(getContext()).isExist(App.getfPiutangModel().getINVNO())) {
            farModel = new FArDAOImpl(getContext()).read(App.getfPiutangModel().getINVNO());
        } else {
            // A new row copies the invoice, customer and origin fields from App. All amounts are
            // zero, all document numbers are empty, FLAG is "A" and TGL_AR is the transaction
            // date.
            farModel.setINVNO(App.getfPiutangModel().getINVNO());
            farModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            farModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            farModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            farModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            farModel.setCASTAMOUNT(0);
            farModel.setCEK1NO("");
            farModel.setPAY1AMOUNT(0);
            farModel.setCEK2NO("");
            farModel.setPAY2AMOUNT(0);
            farModel.setFLAG("A");
            farModel.setREMARK("");
            farModel.setSLSNO(App.getfParamModel().getSLSNO());
            farModel.setCASHDISC(0);
            farModel.setTRSNO("");
            farModel.setTRSAMT(0);
            farModel.setRTNNO("");
            farModel.setRTNAMT(0);
            farModel.setRTNSLSNO("");
            farModel.setNCDNO("");
            farModel.setNCDAMT(0);
            farModel.setMATERAI(0);
            // AR_OUT is recomputed in onSetData as REALINV minus the total paid.
            farModel.setAR_OUT(0);
            farModel.setTGL_AR(App.getfParamModel().getTRANSDATE());
            farModel.setNO_TF("");
            farModel.setDINO(App.getfPiutangModel().getDINO());
            farModel.setDIDATE(App.getfPiutangModel().getDIDATE());
            farModel.setINVAMOUNT(App.getfPiutangModel().getINVAMOUNT());
            farModel.setREALINV(App.getfPiutangModel().getREALINV());
            farModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

            // onSetData checks again whether the row exists and inserts it if it is still absent.
            new FArDAOImpl(getContext()).insert(farModel);
        }

        // The name is "<DISTID>-<SLSNO>-<CUSTNO without '/'>-<TRANSDATE without
        // '-'>-<INVNO>_CASH.jpg". The slashes are removed from the customer number because a '/'
        // would split the name into folders.
        photoCash = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfPiutangModel().getINVNO() + "_CASH.jpg";
        pathPhotoCash = App.getImageFolder() + photoCash;
    }

    @Override
    public void onComponent() {
        floatingActionButton = findViewById(R.id.floatingActionButton);

        linearPayment = findViewById(R.id.linearPayment);
        linearExchangeInvoice = findViewById(R.id.linearExchangeInvoice);
        linearAddCash = findViewById(R.id.linearAddCash);
        linearAddCheque = findViewById(R.id.linearAddCheque);
        linearAddGiro = findViewById(R.id.linearAddGiro);
        linearAddTransfer = findViewById(R.id.linearAddTransfer);
        linearAddOthers = findViewById(R.id.linearAddOthers);
        linearAddReturn = findViewById(R.id.linearAddReturn);
        linearAddCreditContrabon = findViewById(R.id.linearAddCreditContrabon);
        linearAddCNDN = findViewById(R.id.linearAddCNDN);

        toolbar = findViewById(R.id.toolbar);
        txtInvno = findViewById(R.id.txtInvno);
        txtDueDate = findViewById(R.id.txtDueDate);
        txtResidual = findViewById(R.id.txtResidual);
        txtTotalAmountPaid = findViewById(R.id.txtTotalAmountPaid);
        txtOutstanding = findViewById(R.id.txtOutstanding);
        viewBack = findViewById(R.id.viewBack);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTitleDueDate = findViewById(R.id.txtTitleDueDate);
        txtTitleResidual = findViewById(R.id.txtTitleResidual);
        txtTitleOutstanding = findViewById(R.id.txtTitleOutstanding);
        txtExchangeInvoice = findViewById(R.id.txtExchangeInvoice);
        txtCash = findViewById(R.id.txtCash);
        txtCheque = findViewById(R.id.txtCheque);
        txtGiro = findViewById(R.id.txtGiro);
        txtTransfer = findViewById(R.id.txtTransfer);
        txtOthers = findViewById(R.id.txtOthers);
        txtReturn = findViewById(R.id.txtReturn);
        txtCreditToContrabon = findViewById(R.id.txtCreditToContrabon);
        txtCndn = findViewById(R.id.txtCndn);
        txtTotalPayment = findViewById(R.id.txtTotalPayment);
    }

    @Override
    public void onComponentController() {
        // Every label comes from getTranslation, so the screen text follows the app's translation
        // tables rather than the layout's static text.
        skyAppBar.setTitle(getTranslation(R.string.payment));
        txtTitleDueDate.setText(getTranslation(R.string.due_date_equals));
        txtTitleResidual.setText(getTranslation(R.string.residual));
        txtTitleOutstanding.setText(getTranslation(R.string.outstanding));
        txtExchangeInvoice.setText(getTranslation(R.string.exchange_invoice));
        txtCash.setText(getTranslation(R.string.cash));
        txtCheque.setText(getTranslation(R.string.cheque));
        txtGiro.setText(getTranslation(R.string.giro));
        txtTransfer.setText(getTranslation(R.string.transfer));
        txtOthers.setText(getTranslation(R.string.others));
        txtReturn.setText(getTranslation(R.string.rreturn));
        txtCreditToContrabon.setText(getTranslation(R.string.credit_to_contrabon));
        txtCndn.setText(getTranslation(R.string.cndn_caps));
        txtTotalPayment.setText(getTranslation(R.string.total_payment));

        // The left icon is the only exit path, because onKeyDown consumes the back key. It goes
        // through onCancelPayment, which can wipe the collection.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelPayment();
            }
        });
        // When the configuration requires a collection signature, onSigValidation makes sure the
        // signature exists and SIG is set before onSave runs. Otherwise the right icon saves
        // directly.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new MobileConfigDAOImpl(getContext()).isCollSig()) {
                    onSigValidation();
                } else {
                    onSave();
                }
            }
        });

        // The header shows the invoice number, the due date and REALINV as the outstanding amount.
        // The residual and total-paid fields are written by onFillLayout.
        txtInvno.setText(App.getfPiutangModel().getINVNO());
        txtDueDate.setText(App.getfPiutangModel().getDUEDATE());
        txtOutstanding.setText(CurrencyHelper.doubleToCurrency(App.getfPiutangModel().getREALINV()));

        // Every menu entry is hidden until the button is first toggled.
        linearExchangeInvoice.setVisibility(View.GONE);

        linearAddCash.setVisibility(View.GONE);
        linearAddCheque.setVisibility(View.GONE);
        linearAddGiro.setVisibility(View.GONE);
        linearAddTransfer.setVisibility(View.GONE);
        linearAddOthers.setVisibility(View.GONE);
        linearAddReturn.setVisibility(View.GONE);
        linearAddCreditContrabon.setVisibility(View.GONE);
        linearAddCNDN.setVisibility(View.GONE);

        viewBack.setVisibility(View.GONE);
    }

    /**
     * Skips the signature screen when a file named signame already exists in the image folder. In
     * both paths SIG is set to signame before onSave runs.
     */
    private void onSigValidation() {
        File f = new File(App.getImageFolder() + signame);
        if (f.exists()) {
            farModel.setSIG(signame);
            onSave();
        } else {
            Intent i = new Intent(getContext(), SignatureActivity.class);
            i.putExtra("signame", signame);
            // SignatureActivity receives the target file name in the "signame" extra. Any
            // exception thrown by onSave inside the callback is logged and shown as a
            // failed-update toast.
            startActivityForResult(i, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    try {
                        farModel.setSIG(signame);
                        onSave();
                    } catch (Exception ex) {
                        LogHelper.i("ErrorSave", ex.toString());
                        SkyToast.error(getContext(), getTranslation(R.string.message_failedupdatepayment), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }
    }

    @Override
    public void onFillLayout() {
        // This runs again after every delete and on every resume. The container is cleared and
        // amountPaid is reset first, so rows are not duplicated and amounts are not counted twice.
        linearPayment.removeAllViews();
        amountPaid = 0;

        // The exchange row is drawn whenever NO_TF is non-empty. It adds nothing to amountPaid.
        if (!farModel.getNO_TF().contentEquals("")) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentexchangeinvoice, null);
            SkyTextView txtInv = view.findViewById(R.id.txtInvno);
            SkyTextView txtNoTF = view.findViewById(R.id.txtNoTF);

            SkyTextView txtExchangeInvoiceCaps = view.findViewById(R.id.txtExchangeInvoice);
            txtExchangeInvoiceCaps.setText(getTranslation(R.string.exchange_invoice_caps));

            txtInv.setText(farModel.getINVNO());
            txtNoTF.setText(farModel.getNO_TF());

            // Removing the exchange number only clears NO_TF in memory and redraws the list. The
            // stored value stays until farModel is next written.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteexchangeinvoice))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    farModel.setNO_TF("");
                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // The cash row comes from CASTAMOUNT on farModel, not from a table, and it is not added to
        // amountPaid. The residual and total lines at the end add it separately.
        if (farModel.getCASTAMOUNT() > 0) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentcash, null);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtCash = view.findViewById(R.id.txtCash);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtCash.setText(getTranslation(R.string.cash_caps));
            txtTitleNominal.setText(getTranslation(R.string.nominal));

            txtNominal.setText(CurrencyHelper.doubleToCurrency(farModel.getCASTAMOUNT()));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletecash))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Deleting cash zeroes both the amount and NOSEQ and writes
                                    // the row at once, so the next cash entry takes the payment
                                    // index again.
                                    farModel.setCASTAMOUNT(0);
                                    farModel.setNOSEQ(0);
                                    new FArDAOImpl(getContext()).update(farModel);

                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // Cheque allocations are read by invoice and customer. Each row shows its USEDAMOUNT, and
        // that value is what gets added to amountPaid.
        List<FArCheqModel> farCheqModelList = new FArCheqDAOImpl(getContext()).readAll(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());

        for (final FArCheqModel farCheqModel : farCheqModelList) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentcheq, null);
            SkyTextView txtCheqno = view.findViewById(R.id.txtCheqno);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtCheque = view.findViewById(R.id.txtCheque);
            SkyTextView txtChequeNumber = view.findViewById(R.id.txtChequeNumber);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtCheque.setText(getTranslation(R.string.cheque_caps));
            txtChequeNumber.setText(getTranslation(R.string.cheque_number));
            txtTitleNominal.setText(getTranslation(R.string.nominal));

            txtCheqno.setText(farCheqModel.getCEKNO());
            txtNominal.setText(CurrencyHelper.doubleToCurrency(farCheqModel.getUSEDAMOUNT()));
            amountPaid += farCheqModel.getUSEDAMOUNT();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletecheque, farCheqModel.getCEKNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Deleting a cheque also removes the others rows recorded
                                    // against that cheque number, so no others row keeps pointing
                                    // at a removed cheque.
                                    new FArCheqDAOImpl(getContext()).delete(farCheqModel.getCEKNO(), farCheqModel.getINVNO(), farCheqModel.getCUSTNO());
                                    new FArOthersDAOImpl(getContext()).deleteCheq(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), farCheqModel.getCEKNO());
                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // Giro rows work the same way as cheque rows: they are listed by invoice and customer, and
        // USEDAMOUNT is what counts.
        List<FArGiroModel> farGiroModelList = new FArGiroDAOImpl(getContext()).readAll(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());

        for (final FArGiroModel farGiroModel : farGiroModelList) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentgiro, null);
            SkyTextView txtGirono = view.findViewById(R.id.txtGirono);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtGiro = view.findViewById(R.id.txtGiro);
            SkyTextView txtGiroNumber = view.findViewById(R.id.txtGiroNumber);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtGiro.setText(getTranslation(R.string.giro_caps));
            txtGiroNumber.setText(getTranslation(R.string.giro_number));
            txtTitleNominal.setText(getTranslation(R.string.nominal));

            txtGirono.setText(farGiroModel.getCEKNO());
            txtNominal.setText(CurrencyHelper.doubleToCurrency(farGiroModel.getUSEDAMOUNT()));
            amountPaid += farGiroModel.getUSEDAMOUNT();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletegiro, farGiroModel.getCEKNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The same pairing applies here: the giro allocation and its
                                    // linked others rows are removed together.
                                    new FArGiroDAOImpl(getContext()).delete(farGiroModel.getCEKNO(), farGiroModel.getINVNO(), farGiroModel.getCUSTNO());
                                    new FArOthersDAOImpl(getContext()).deleteGiro(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), farGiroModel.getCEKNO());

                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // Transfer allocations for this invoice and customer.
        List<FArTransModel> farTransModel = new FArTransDAOImpl(getContext()).readAll(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());

        for (final FArTransModel farTransModel1 : farTransModel) {
            View view = getLayoutInflater().inflate(R.layout.row_paymenttransfer, null);
            SkyTextView txtBank = view.findViewById(R.id.txtBank);
            SkyTextView txtTransno = view.findViewById(R.id.txtTransno);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtTransferTo = view.findViewById(R.id.txtTransferTo);
            SkyTextView txtTitleTransno = view.findViewById(R.id.txtTitleTransno);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtTransferTo.setText(getTranslation(R.string.transfer_to));
            txtTitleTransno.setText(getTranslation(R.string.transfer_number));
            txtTitleNominal.setText(getTranslation(R.string.nominal));

            // For each transfer the FTrans record is read twice: once for the destination bank
            // BANKNM and once for the source BANK_ASAL. Both are resolved through FBankDAOImpl for
            // the label "<KODE_REKENING>(<destination KET> To <source KET>)".
            FBankModel fBankModel = new FBankDAOImpl(getContext()).read(new FTransDAOImpl(getContext()).read(farTransModel1.getTRANSNO(), farTransModel1.getCUSTNO()).getBANKNM());
            FBankModel fBankAsal = new FBankDAOImpl(getContext()).read(new FTransDAOImpl(getContext()).read(farTransModel1.getTRANSNO(), farTransModel1.getCUSTNO()).getBANK_ASAL());

            txtBank.setText(fBankModel.getKODE_REKENING() + "(" + fBankModel.getKET() + " To " + fBankAsal.getKET() + ")");
            txtTransno.setText(farTransModel1.getTRANSNO());
            txtNominal.setText(CurrencyHelper.doubleToCurrency(farTransModel1.getUSEDAMOUNT()));
            amountPaid += farTransModel1.getUSEDAMOUNT();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletetransfer, farTransModel1.getTRANSNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Removes the transfer allocation together with the others
                                    // rows linked to that transfer number.
                                    new FArTransDAOImpl(getContext()).delete(farTransModel1.getTRANSNO(), farTransModel1.getINVNO(), farTransModel1.getCUSTNO());
                                    new FArOthersDAOImpl(getContext()).deleteTrans(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), farTransModel1.getTRANSNO());

                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // Others payments may be tied to a cheque, giro or transfer number, or stand alone with
        // only a KODE.
        List<FArOthersModel> fArOthersModelList = new FArOthersDAOImpl(getContext()).readOthersList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());

        for (final FArOthersModel fArOthersModel : fArOthersModelList) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentothers, null);
            LinearLayout linearAdditional = view.findViewById(R.id.linearAdditional);
            SkyTextView txtPayment = view.findViewById(R.id.txtPayment);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtDocument = view.findViewById(R.id.txtDocument);
            SkyTextView txtDocno = view.findViewById(R.id.txtDocno);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtTitleNominal.setText(getTranslation(R.string.nominal));

            // The extra line appears only when a linked number is set. The cheque number is
            // checked first, then the giro number, then the transfer number, the same order the
            // delete handler below uses.
            if (!fArOthersModel.getCHEQNO().contentEquals("") || !fArOthersModel.getGIRONO().contentEquals("") || !fArOthersModel.getTRANSNO().contentEquals("")) {
                linearAdditional.setVisibility(View.VISIBLE);

                if (!fArOthersModel.getCHEQNO().contentEquals("")) {
                    txtDocument.setText(getTranslation(R.string.additional_cheque));
                    txtDocno.setText(fArOthersModel.getCHEQNO());
                } else if (!fArOthersModel.getGIRONO().contentEquals("")) {
                    txtDocument.setText(getTranslation(R.string.additional_giro));
                    txtDocno.setText(fArOthersModel.getGIRONO());
                } else if (!fArOthersModel.getTRANSNO().contentEquals("")) {
                    txtDocument.setText(getTranslation(R.string.additional_transfer));
                    txtDocno.setText(fArOthersModel.getTRANSNO());
                }
            } else {
                linearAdditional.setVisibility(View.GONE);
            }

            // The payment label is the KET of the FPayOther record found by KODE. The confirmation
            // dialog repeats the same lookup.
            txtPayment.setText(new FPayOtherDAOImpl(getContext()).read(fArOthersModel.getKODE()).getKET());
            txtNominal.setText(CurrencyHelper.doubleToCurrency(fArOthersModel.getNOMINAL()));
            amountPaid += fArOthersModel.getNOMINAL();

            linearPayment.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletepayment, new FPayOtherDAOImpl(getContext()).read(fArOthersModel.getKODE()).getKET()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Picks the delete call from the linked number, in the same
                                    // precedence. A stand-alone row is deleted by invoice,
                                    // customer and KODE.
                                    if (!fArOthersModel.getCHEQNO().contentEquals("")) {
                                        new FArOthersDAOImpl(getContext()).deleteCheq(fArOthersModel.getINVNO(), fArOthersModel.getCUSTNO(), fArOthersModel.getCHEQNO());
                                    } else if (!fArOthersModel.getGIRONO().contentEquals("")) {
                                        new FArOthersDAOImpl(getContext()).deleteGiro(fArOthersModel.getINVNO(), fArOthersModel.getCUSTNO(), fArOthersModel.getGIRONO());
                                    } else if (!fArOthersModel.getTRANSNO().contentEquals("")) {
                                        new FArOthersDAOImpl(getContext()).deleteTrans(fArOthersModel.getINVNO(), fArOthersModel.getCUSTNO(), fArOthersModel.getTRANSNO());
                                    } else {
                                        new FArOthersDAOImpl(getContext()).delete(fArOthersModel.getINVNO(), fArOthersModel.getCUSTNO(), fArOthersModel.getKODE());
                                    }

                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });
        }

        // Returns applied to this invoice. The row shows RETURNO, and its USEDAMOUNT counts toward
        // amountPaid.
        List<FArReturModel> fArReturModelList = new FArReturDAOImpl(getContext()).readAPaymentReturList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());

        for (final FArReturModel fArReturModel : fArReturModelList) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentretur, null);
            SkyTextView txtCheqno = view.findViewById(R.id.txtCheqno);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtRetur = view.findViewById(R.id.txtRetur);
            SkyTextView txtReturNumber = view.findViewById(R.id.txtReturNumber);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtRetur.setText(getTranslation(R.string.retur_caps));
            txtReturNumber.setText(getTranslation(R.string.retur_number));
            txtTitleNominal.setText(getTranslation(R.string.nominal));

            txtCheqno.setText(fArReturModel.getRETURNO());
            txtNominal.setText(CurrencyHelper.doubleToCurrency(fArReturModel.getUSEDAMOUNT()));
            amountPaid += fArReturModel.getUSEDAMOUNT();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteretur, fArReturModel.getRETURNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Deleting a return removes only its allocation; no others
                                    // rows are touched.
                                    new FArReturDAOImpl(getContext()).delete(fArReturModel.getRETURNO(), fArReturModel.getINVNO(), fArReturModel.getCUSTNO());

                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // CN/DN allocations, listed and summed the same way as returns.
        List<FArCndnModel> fArCndnModelList = new FArCndnDAOImpl(getContext()).readAPaymentCndnList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());

        for (final FArCndnModel fArCndnModel : fArCndnModelList) {
            View view = getLayoutInflater().inflate(R.layout.row_paymentcndn, null);
            SkyTextView txtCheqno = view.findViewById(R.id.txtCheqno);
            SkyTextView txtNominal = view.findViewById(R.id.txtNominal);

            SkyTextView txtCndn = view.findViewById(R.id.txtCndn);
            SkyTextView txtCndnNo = view.findViewById(R.id.txtCndnNo);
            SkyTextView txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            txtCndn.setText(getTranslation(R.string.cndn_caps));
            txtCndnNo.setText(getTranslation(R.string.cndn_number));
            txtTitleNominal.setText(getTranslation(R.string.nominal));

            txtCheqno.setText(fArCndnModel.getCNDNNO());
            txtNominal.setText(CurrencyHelper.doubleToCurrency(fArCndnModel.getUSEDAMOUNT()));
            amountPaid += fArCndnModel.getUSEDAMOUNT();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletecndn, fArCndnModel.getCNDNNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    new FArCndnDAOImpl(getContext()).delete(fArCndnModel.getCNDNNO(), fArCndnModel.getINVNO(), fArCndnModel.getCUSTNO());

                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            linearPayment.addView(view);
        }

        // A blank view from view_blank is appended after all the payment rows.
        View view = getLayoutInflater().inflate(R.layout.view_blank, null);
        linearPayment.addView(view);

        // Example: REALINV 1000, cheques 300 and cash 200 give residualCheck 700, so the residual
        // shows 500 and the total paid shows 300 + 200 = 500. When the table rows alone reach
        // REALINV, the residual shows "0" whatever the cash amount. When cash exceeds
        // residualCheck, the value shown is negative, for example 700 - 900 = -200.
        double residualCheck = 0;
        residualCheck = App.getfPiutangModel().getREALINV() - amountPaid;

        if (residualCheck > 0) {
            txtResidual.setText(CurrencyHelper.doubleToCurrency(residualCheck - farModel.getCASTAMOUNT()));
        } else {
            txtResidual.setText("0");
        }
        // App's AMOUNTPAID holds only the table-row sum at this point. toggleFabMode reads it to
        // decide whether to offer the exchange entry, and onSetData later overwrites it with cash
        // included.
        App.getfPiutangModel().setAMOUNTPAID(amountPaid);
        txtTotalAmountPaid.setText(CurrencyHelper.doubleToCurrency(amountPaid + farModel.getCASTAMOUNT()));
    }

    private void onCancelPayment() {
        // amountPaid covers only the table rows, so cash alone exits without the confirmation
        // prompt.
        if (amountPaid > 0) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_exitwithoutsave))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // A confirmed exit wipes the stored collection for the invoice and
                            // finishes without setting a result code.
                            onResetCollection();
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        } else {
            onResetCollection();
            onClose();
        }
    }

    private void onSave() {
        // At least one of these must be recorded: cash, a table row, or an exchange number.
        // Otherwise a warning is shown and nothing is saved.
        if (farModel.getCASTAMOUNT() > 0 || amountPaid > 0 || !farModel.getNO_TF().contentEquals("")) {
            // A negative overpayment setting skips the excess check entirely. Zero or more is the
            // allowed excess over the invoice value.
            if (new MobileConfigDAOImpl(getContext()).getCollPayMore() >= 0) {
                double paymentMore = Double.valueOf(new MobileConfigDAOImpl(getContext()).getCollPayMore());
                double getMaxPayment = 0.0;

                // When the residual text contains "(", the part before the first '.' is taken and
                // its parentheses and commas are stripped before parsing. For example,
                // "(1,500.00)" becomes "(1,500", then "1500", which parses to 1500.
                if (txtResidual.getText().toString().contains("(")) {
                    String paymentNumber = txtResidual.getText().toString();

                    String[] splitPayment = paymentNumber.split("\\.");
                    paymentNumber = splitPayment[0];
                    paymentNumber = paymentNumber.replace("(", "").replace(",","");

                    getMaxPayment = DoubleHelper.parseDouble(paymentNumber);
                } else {
                    // Otherwise the excess is the table-row sum minus REALINV. For example, 1200 -
                    // 1000 = 200, which exceeds a limit of 100 and produces the warning. 1050 -
                    // 1000 = 50 passes.
                    getMaxPayment = amountPaid - App.getfPiutangModel().getREALINV();
                }

                // Going over the limit only shows a warning; nothing is saved.
                if (getMaxPayment > paymentMore) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_paymentmoreoutstanding))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    // When INVAMOUNT is above amountPaid, the save first gathers extra proof.
                    // Photo capture takes priority and may chain on to the signature; otherwise
                    // the signature is taken alone; with neither option enabled, the data is saved
                    // directly.
                    if (App.getfPiutangModel().getINVAMOUNT() > amountPaid) {
                        if (App.isUsingPaymentCreditCapture()) {
                            onCreditCaptureValidate();
                        } else if (App.isUsingPaymentCreditSignature()) {
                            onCreditSignatureValidate();
                        } else {
                            onSetData();
                        }
                    } else {
                        onSetData();
                    }
                }
            } else {
                // The same routing as above, used when the overpayment check is turned off.
                if (App.getfPiutangModel().getINVAMOUNT() > amountPaid) {
                    if (App.isUsingPaymentCreditCapture()) {
                        onCreditCaptureValidate();
                    } else if (App.isUsingPaymentCreditSignature()) {
                        onCreditSignatureValidate();
                    } else {
                        onSetData();
                    }
                } else {
                    onSetData();
                }
            }
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_notransactionaccurred))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Takes a View, so it can serve as a click handler. It only toggles the menu.
     */
    public void onAdd(View view) {
        toggleFabMode(view);
    }

    private void toggleFabMode(View v) {
        // rotateFab returns the new state. True means the menu is opening, and the entries are
        // chosen below.
        isRotate = ViewAnimation.rotateFab(v, !isRotate);

        // Credit-to-contrabon is offered only when the form configuration shows it and a sales
        // header exists for this invoice number with FLAG_OVERNOTA, FLAGCL and FLAG_OVERDUE all
        // "N".
        boolean isCreditContrabon = false;
        // Return and CN/DN entries depend on mobile configuration. CN/DN also requires isRetExist
        // to be true for the customer.
        boolean getVisitReturn = new MobileConfigDAOImpl(getContext()).isPaymentReturn();
        boolean getCndnReturn = new MobileConfigDAOImpl(getContext()).isPaymentCndn();

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CREDITTOCONTRABON)) {
            if (new FJualHDAOImpl(getContext()).existByOrderno(App.getfPiutangModel().getINVNO())) {
                FJualHModel fJualHModel = new FJualHModel();
                fJualHModel = new FJualHDAOImpl(getContext()).read(App.getfPiutangModel().getINVNO());

                if (fJualHModel.getFLAG_OVERNOTA().contentEquals("N") && fJualHModel.getFLAGCL().contentEquals("N") && fJualHModel.getFLAG_OVERDUE().contentEquals("N")) {
                    isCreditContrabon = true;
                }
            }
        }

        if (isRotate) {
            // This branch handles a "TF" invoice when the configuration allows paying exchange
            // invoices. In canvas cash-only mode with a sales record for this customer and
            // invoice, only cash is offered, plus the exchange entry while App's AMOUNTPAID is
            // still 0.
            if (App.getfPiutangModel().getINV_TYPE().contentEquals("TF") && new MobileConfigDAOImpl(this).isExcInvCanPay()) {
                if (App.isUsingCanvasCashOnly() && new FJualHDAOImpl(this).existByCustnoOrderno(App.getfPiutangModel().getCUSTNO(), App.getfPiutangModel().getINVNO())) {
                    linearAddCash.setVisibility(View.VISIBLE);

                    linearAddCheque.setVisibility(View.GONE);
                    linearAddGiro.setVisibility(View.GONE);
                    linearAddTransfer.setVisibility(View.GONE);
                    linearAddOthers.setVisibility(View.GONE);
                    linearAddReturn.setVisibility(View.GONE);
                    linearAddCreditContrabon.setVisibility(View.GONE);
                    linearAddCNDN.setVisibility(View.GONE);

                    if (App.getfPiutangModel().getAMOUNTPAID() > 0) {
                        linearExchangeInvoice.setVisibility(View.GONE);
                    } else {
                        linearExchangeInvoice.setVisibility(View.VISIBLE);
                        ViewAnimation.showIn(linearExchangeInvoice);
                    }

                    ViewAnimation.showIn(linearAddCash);
                } else {
                    // Payment types are offered only while no exchange number is recorded. Once
                    // NO_TF is set, every type entry is hidden.
                    if (farModel.getNO_TF().contentEquals("")) {
                        linearAddCash.setVisibility(View.VISIBLE);
                        linearAddCheque.setVisibility(View.VISIBLE);
                        linearAddGiro.setVisibility(View.VISIBLE);
                        linearAddTransfer.setVisibility(View.VISIBLE);
                        linearAddOthers.setVisibility(View.VISIBLE);

                        ViewAnimation.showIn(linearAddCash);
                        ViewAnimation.showIn(linearAddCheque);
                        ViewAnimation.showIn(linearAddGiro);
                        ViewAnimation.showIn(linearAddTransfer);
                        ViewAnimation.showIn(linearAddOthers);

                        if (getVisitReturn) {
                            linearAddReturn.setVisibility(View.VISIBLE);

                            ViewAnimation.showIn(linearAddReturn);
                        }

                        if (isCreditContrabon) {
                            linearAddCreditContrabon.setVisibility(View.VISIBLE);

                            ViewAnimation.showIn(linearAddCreditContrabon);
                        }

                        if (getCndnReturn) {
                            if (new FPiutangDAOImpl(getContext()).isRetExist(App.getfCustmstModel().getCUSTNO())) {
                                linearAddCNDN.setVisibility(View.VISIBLE);

                                ViewAnimation.showIn(linearAddCNDN);
                            }
                        }
                    } else {
                        linearAddCash.setVisibility(View.GONE);
                        linearAddCheque.setVisibility(View.GONE);
                        linearAddGiro.setVisibility(View.GONE);
                        linearAddTransfer.setVisibility(View.GONE);
                        linearAddOthers.setVisibility(View.GONE);
                        linearAddReturn.setVisibility(View.GONE);
                        linearAddCreditContrabon.setVisibility(View.GONE);
                        linearAddCNDN.setVisibility(View.GONE);
                    }

                    // The exchange entry is offered only while no table-row payment exists, which
                    // is when amountPaid is 0.
                    if (amountPaid > 0) {
                        linearExchangeInvoice.setVisibility(View.GONE);
                    } else {
                        linearExchangeInvoice.setVisibility(View.VISIBLE);
                        ViewAnimation.showIn(linearExchangeInvoice);
                    }

                    // When App enables others payments, the others entry is shown here even if the
                    // block above hid it.
                    if (App.isUsingPaymentOthers()) {
                        linearAddOthers.setVisibility(View.VISIBLE);

                        ViewAnimation.showIn(linearAddOthers);
                    }
                }
            } else {
                // A "TF" invoice that cannot be paid offers only the exchange entry.
                if (App.getfPiutangModel().getINV_TYPE().contentEquals("TF")) {
                    // faktur exchange
                    ViewAnimation.showIn(linearExchangeInvoice);

                    linearAddCash.setVisibility(View.GONE);
                    linearAddCheque.setVisibility(View.GONE);
                    linearAddGiro.setVisibility(View.GONE);
                    linearAddTransfer.setVisibility(View.GONE);
                    linearAddOthers.setVisibility(View.GONE);
                    linearAddReturn.setVisibility(View.GONE);
                    linearAddCreditContrabon.setVisibility(View.GONE);
                    linearAddCNDN.setVisibility(View.GONE);
                } else {
                    // A normal invoice in canvas cash-only mode with a matching sales record
                    // offers cash alone.
                    if (App.isUsingCanvasCashOnly() && new FJualHDAOImpl(this).existByCustnoOrderno(App.getfPiutangModel().getCUSTNO(), App.getfPiutangModel().getINVNO())) {
                        linearAddCash.setVisibility(View.VISIBLE);

                        linearExchangeInvoice.setVisibility(View.GONE);
                        linearAddCheque.setVisibility(View.GONE);
                        linearAddGiro.setVisibility(View.GONE);
                        linearAddTransfer.setVisibility(View.GONE);
                        linearAddOthers.setVisibility(View.GONE);
                        linearAddReturn.setVisibility(View.GONE);
                        linearAddCreditContrabon.setVisibility(View.GONE);
                        linearAddCNDN.setVisibility(View.GONE);

                        ViewAnimation.showIn(linearAddCash);
                    } else {
                        // normal faktur
                        linearExchangeInvoice.setVisibility(View.GONE);

                        // A normal invoice offers cash, cheque, giro and transfer, plus others,
                        // return, contrabon and CN/DN when their conditions hold.
                        linearAddCash.setVisibility(View.VISIBLE);
                        linearAddCheque.setVisibility(View.VISIBLE);
                        linearAddGiro.setVisibility(View.VISIBLE);
                        linearAddTransfer.setVisibility(View.VISIBLE);

                        ViewAnimation.showIn(linearAddCash);
                        ViewAnimation.showIn(linearAddCheque);
                        ViewAnimation.showIn(linearAddGiro);
                        ViewAnimation.showIn(linearAddTransfer);
                        ViewAnimation.showIn(linearAddTransfer);

                        if (App.isUsingPaymentOthers()) {
                            linearAddOthers.setVisibility(View.VISIBLE);

                            ViewAnimation.showIn(linearAddOthers);
                        }

                        if (getVisitReturn) {
                            linearAddReturn.setVisibility(View.VISIBLE);

                            ViewAnimation.showIn(linearAddReturn);
                        }

                        if (isCreditContrabon) {
                            linearAddCreditContrabon.setVisibility(View.VISIBLE);

                            ViewAnimation.showIn(linearAddCreditContrabon);
                        }

                        if (getCndnReturn) {
                            if (new FPiutangDAOImpl(getContext()).isRetExist(App.getfCustmstModel().getCUSTNO())) {
                                linearAddCNDN.setVisibility(View.VISIBLE);

                                ViewAnimation.showIn(linearAddCNDN);
                            }
                        }
                    }
                }
            }

            // viewBack is shown while the menu is open.
            viewBack.setVisibility(View.VISIBLE);
        } else {
            // Closing the menu re-evaluates the same invoice type and configuration to choose
            // which entries to animate out.
            if (App.getfPiutangModel().getINV_TYPE().contentEquals("TF") && new MobileConfigDAOImpl(this).isExcInvCanPay()) {
                ViewAnimation.showOut(linearExchangeInvoice);

                ViewAnimation.showOut(linearAddCash);
                ViewAnimation.showOut(linearAddCheque);
                ViewAnimation.showOut(linearAddGiro);
                ViewAnimation.showOut(linearAddTransfer);

                if (App.isUsingPaymentOthers()) {
                    ViewAnimation.showOut(linearAddOthers);
                }

                if (getVisitReturn) {
                    ViewAnimation.showOut(linearAddReturn);
                }

                if (isCreditContrabon) {
                    ViewAnimation.showOut(linearAddCreditContrabon);
                }

                if (getCndnReturn) {
                    if (new FPiutangDAOImpl(getContext()).isRetExist(App.getfCustmstModel().getCUSTNO())) {
                        ViewAnimation.showOut(linearAddCNDN);
                    }
                }
            } else if (App.getfPiutangModel().getINV_TYPE().contentEquals("TF")) {
                ViewAnimation.showOut(linearExchangeInvoice);
            } else {
                ViewAnimation.showOut(linearAddCash);
                ViewAnimation.showOut(linearAddCheque);
                ViewAnimation.showOut(linearAddGiro);
                ViewAnimation.showOut(linearAddTransfer);

                if (App.isUsingPaymentOthers()) {
                    ViewAnimation.showOut(linearAddOthers);
                }

                if (getVisitReturn) {
                    ViewAnimation.showOut(linearAddReturn);
                }

                if (isCreditContrabon) {
                    ViewAnimation.showOut(linearAddCreditContrabon);
                }

                if (getCndnReturn) {
                    if (new FPiutangDAOImpl(getContext()).isRetExist(App.getfCustmstModel().getCUSTNO())) {
                        ViewAnimation.showOut(linearAddCNDN);
                    }
                }
            }

            viewBack.setVisibility(View.GONE);
        }
    }

    /**
     * Only "TF" invoices can take an exchange number, and only while no other payment action is
     * running. The TF photo and signature names are set here.
     */
    public void onExchangeInvoice(View view) {
        if (App.getfPiutangModel().getINV_TYPE().contentEquals("TF") && !isPaidMethod) {
            isPaidMethod = true;
            isExchangeInvoice = true;

            SkyTextView txtExchangeInvoice, txtInputExchange;
            SkyButton btnSave;
            EditText edInvNumber;
            ImageButton imgBtnClose;

            // photoName becomes "<DISTID>_<SLSNO>_<CUSTNO>_<TRANSDATE with '_'
            // removed>_<INVNO>_TF.jpg"; sigName uses DISTID, CUSTNO, the date and INVNO with the
            // suffix "_TF.png".
            photoName = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + App.getfParamModel().getTRANSDATE().replace("_", "") + "_" + App.getfPiutangModel().getINVNO() + "_TF.jpg";
            sigName = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + App.getfParamModel().getTRANSDATE().replace("_", "") + "_" + App.getfPiutangModel().getINVNO() + "_TF.png";

            // The dialog has no title, can be cancelled, resizes when the keyboard opens, and
            // spans the full width with content height.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_paymentexchangeinvoice);
            dialog.setCancelable(true);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            edInvNumber = dialog.findViewById(R.id.edInvNumber);
            btnSave = dialog.findViewById(R.id.btnSave);
            imgBtnClose = dialog.findViewById(R.id.imgBtnClose);
            txtExchangeInvoice = dialog.findViewById(R.id.txtExchangeInvoice);
            txtInputExchange = dialog.findViewById(R.id.txtInputExchange);

            txtExchangeInvoice.setText(getTranslation(R.string.exchange_invoice_caps));
            txtInputExchange.setText(getTranslation(R.string.message_inputexchangenumber));
            btnSave.setText(getTranslation(R.string.save));

            // A number already recorded is prefilled, so the user can edit it.
            if (!farModel.getNO_TF().contentEquals("")) {
                edInvNumber.setText(farModel.getNO_TF());
            }

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank or whitespace-only input is refused. The text that is passed on is the
                    // untrimmed field value.
                    if (isExchangeInvoice) {
                        if (edInvNumber.getText().toString().trim().contentEquals("")) {
                            SkyToast.info(getContext(), getTranslation(R.string.message_mustfillexchangeinvoice), Toast.LENGTH_LONG).show();
                        } else {
                            onSetDataExchangeInvoice(edInvNumber.getText().toString());
                        }
                    }
                }
            });

            imgBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button dismisses the dialog and unblocks other payment actions.
                    // isExchangeInvoice stays true.
                    dialog.dismiss();
                    isPaidMethod = false;
                }
            });

            dialog.show();

            // This flips the menu state. Because this method is reached from an open menu, the
            // call closes it.
            toggleFabMode(floatingActionButton);
        }
    }

    /**
     * Credit-to-contrabon reuses the exchange-invoice flow: the number entered here is stored in
     * NO_TF through onSetDataExchangeInvoice, and it is prefilled from NO_TF in the same way.
     */
    public void onCredittoContrabon(View view) {
        isPaidMethod = true;
        isExchangeInvoice = true;

        SkyTextView txtCreditToContrabon, txtInvoiceNumberTitle;
        SkyButton btnSave;
        EditText edInvNumber;
        ImageButton imgBtnClose;

        // The names use the same pattern as the exchange-invoice names, but with the suffix
        // "_CBTF".
        photoContrabonName = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + App.getfParamModel().getTRANSDATE().replace("_", "") + "_" + App.getfPiutangModel().getINVNO() + "_CBTF.jpg";
        sigContrabonName = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + App.getfParamModel().getTRANSDATE().replace("_", "") + "_" + App.getfPiutangModel().getINVNO() + "_CBTF.png";

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paymentcredittocontrabon);
        dialog.setCancelable(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        edInvNumber = dialog.findViewById(R.id.edInvNumber);
        btnSave = dialog.findViewById(R.id.btnSave);
        imgBtnClose = dialog.findViewById(R.id.imgBtnClose);

        txtCreditToContrabon = dialog.findViewById(R.id.txtCreditToContrabon);
        txtInvoiceNumberTitle = dialog.findViewById(R.id.txtInvoiceNumber);

        txtCreditToContrabon.setText(getTranslation(R.string.credit_tocontrabon_caps));
        txtInvoiceNumberTitle.setText(getTranslation(R.string.input_invoicenumber));
        btnSave.setText(getTranslation(R.string.save));

        if (!farModel.getNO_TF().contentEquals("")) {
            edInvNumber.setText(farModel.getNO_TF());
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExchangeInvoice) {
                    if (edInvNumber.getText().toString().trim().contentEquals("")) {
                        SkyToast.info(getContext(), getTranslation(R.string.message_mustfillinvoicenumber), Toast.LENGTH_LONG).show();
                    } else {
                        onSetDataExchangeInvoice(edInvNumber.getText().toString());
                    }
                }
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isPaidMethod = false;
            }
        });

        dialog.show();
        toggleFabMode(floatingActionButton);
    }

    /**
     * Sets NO_TF only in memory and deletes the RptVisitAnR entry of type "TF" for this customer
     * and invoice. It then redraws the list so the exchange row appears, closes the dialog and
     * clears isPaidMethod. It expects dialog to hold the open dialog.
     */
    private void onSetDataExchangeInvoice(String no_tf) {
        if (isExchangeInvoice) {
            farModel.setNO_TF(no_tf);
            new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(),"TF",App.getfPiutangModel().getINVNO());
            onFillLayout();
            dialog.dismiss();
            isPaidMethod = false;
        }
    }

    public void onAddCash(View view) {
        // Runs only when no other payment action is active and no dialog is showing. This branch
        // covers a dialog created earlier; the else branch covers the case where none has been
        // created yet. In paid-off mode "A" the cash is set straight from the residual without a
        // dialog; any other mode opens the cash dialog.
        if (dialog != null && !dialog.isShowing() && !isPaidMethod) {
            isPaidMethod = true;
            if (new MobileConfigDAOImpl(this).getPaidOff().contentEquals("A")) {
                double residualCheck = 0;
                // The residual text is parsed with its commas removed. For example, "500.00"
                // becomes 500 and is taken as the cash amount.
                residualCheck = CurrencyHelper.currencyToDouble(txtResidual.getText().toString().replace(",", ""));
                farModel.setCASTAMOUNT(residualCheck);
                // NOSEQ takes the payment index only if it is unset, so an existing sequence
                // number is kept.
                if (farModel.getNOSEQ() == 0) {
                    farModel.setNOSEQ(App.getIndexPayment());
                }
                double residualCheckPay = App.getfPiutangModel().getREALINV() - amountPaid;
                String residualSplit = CurrencyHelper.doubleToCurrency(residualCheckPay);
                String[] splitStr = residualSplit.split("\\.");
                if (Integer.parseInt(splitStr[1]) > 0) {
                    txtTotalAmountPaid.setText(DoubleHelper.bigValue(residualCheckPay, 2));
                } else {
                    txtTotalAmountPaid.setText(DoubleHelper.bigValue(residualCheckPay, 2));
                }
                // After a successful update, NOSEQ is raised to the payment index plus 1 and the
                // row is written again.
                if (new FArDAOImpl(getContext()).update(farModel)) {
                    farModel.setNOSEQ(App.getIndexPayment() + 1);
                }

                new FArDAOImpl(getContext()).update(farModel);
                // Closes the menu, redraws the list so the cash row appears, and unblocks other
                // actions.
                toggleFabMode(floatingActionButton);
                onFillLayout();
                isPaidMethod = false;
            } else {
                onOpenCashDialog();
            }
        } else {
            if (dialog == null && !isPaidMethod) {
                isPaidMethod = true;
                if (new MobileConfigDAOImpl(this).getPaidOff().contentEquals("A")) {
                    double residualCheck = 0;
                    residualCheck = CurrencyHelper.currencyToDouble(txtResidual.getText().toString().replace(",", ""));
                    farModel.setCASTAMOUNT(residualCheck);
                    if (farModel.getNOSEQ() == 0) {
                        farModel.setNOSEQ(App.getIndexPayment());
                    }
                    double residualCheckPay = App.getfPiutangModel().getREALINV() - amountPaid;
                    String residualSplit = CurrencyHelper.doubleToCurrency(residualCheckPay);
                    String[] splitStr = residualSplit.split("\\.");
                    if (Integer.parseInt(splitStr[1]) > 0) {
                        txtTotalAmountPaid.setText(DoubleHelper.bigValue(residualCheckPay, 2));
                    } else {
                        txtTotalAmountPaid.setText(DoubleHelper.bigValue(residualCheckPay, 2));
                    }
                    if (new FArDAOImpl(getContext()).update(farModel)) {
                        farModel.setNOSEQ(App.getIndexPayment() + 1);
                    }

                    new FArDAOImpl(getContext()).update(farModel);
                    toggleFabMode(floatingActionButton);
                    onFillLayout();
                    isPaidMethod = false;
                } else {
                    onOpenCashDialog();
                }
            }
        }
    }

    private void onOpenCashDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paymentcash);
        // Back and outside touches cannot dismiss this dialog. Only the close button or onSaveCash
        // end it, and both clear isPaidMethod.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        CheckBox chkPaidOff = dialog.findViewById(R.id.chkPaidOff);
        final EditText edCash = dialog.findViewById(R.id.edCash);
        SkyButton btnSave = dialog.findViewById(R.id.btnSave);
        ImageButton imgBtnClose = dialog.findViewById(R.id.imgBtnClose);

        RelativeLayout photoLayout = dialog.findViewById(R.id.relativePhoto);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        ImageView imgCamera = dialog.findViewById(R.id.imgCamera);
        SkyTextView txtTakePhoto = dialog.findViewById(R.id.txtTakePhoto);
        LinearLayout ll = dialog.findViewById(R.id.linearPhoto);
        SkyTextView txtCash = dialog.findViewById(R.id.txtCash);
        SkyTextView txtTitleServer = dialog.findViewById(R.id.txtTitleServer);

        txtCash.setText(getTranslation(R.string.cash_caps));
        chkPaidOff.setText(getTranslation(R.string.paid_off));

        txtTitleServer.setText(getTranslation(R.string.input_nominal));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        btnSave.setText(getTranslation(R.string.save));

        // The paid-off check box is hidden for "N" and shown for "Y". Any other value leaves the
        // layout default.
        if (new MobileConfigDAOImpl(this).getPaidOff().contentEquals("N")) {
            chkPaidOff.setVisibility(View.GONE);
        } else if (new MobileConfigDAOImpl(this).getPaidOff().contentEquals("Y")) {
            chkPaidOff.setVisibility(View.VISIBLE);
        }

        // The photo area appears only when the form configuration marks the cash photo as visible.
        // Whether the photo is required is checked in onSaveCash.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.COLL_CASHPHOTO)) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }

        // Every edit parses the text, with commas removed, into CASTAMOUNT, so farModel tracks the
        // field as it changes. A parse failure resets both the amount and the field to 0.
        edCash.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(edCash, new OnTextWatcherListener() {
            @Override
            public void beforeTextChanged() {

            }

            @Override
            public void onTextChanged() {
                try {
                    double residualCheck = 0;
                    String editText = edCash.getText().toString();
                    residualCheck = CurrencyHelper.currencyToDouble(editText.replace(",", ""));
                    farModel.setCASTAMOUNT(residualCheck);
                    if (farModel.getNOSEQ() == 0) {
                        farModel.setNOSEQ(App.getIndexPayment());
                    }
                } catch (Exception ex) {
                    farModel.setCASTAMOUNT(0);
                    edCash.setText("0");
                }
            }

            @Override
            public void afterTextChanged() {

            }
        }));

        // Prefills any earlier cash amount. This setText fires the watcher, which writes the same
        // value back into farModel.
        if (farModel.getCASTAMOUNT() > 0) {
            edCash.setText(CurrencyHelper.doubleToCurrency(farModel.getCASTAMOUNT()));
        }

        chkPaidOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box fills the field with REALINV minus amountPaid, formatted by
                // DoubleHelper.bigValue with two decimals. For example, 1000 - 300 = 700.
                // Unchecking sets "0", which the watcher turns into CASTAMOUNT 0.
                if (isChecked) {
                    double residualCheck = 0;
                    residualCheck = App.getfPiutangModel().getREALINV() - (amountPaid);

                    try {
                        String residualSplit = CurrencyHelper.doubleToCurrency(residualCheck);
                        String[] splitStr = residualSplit.split("\\.");
                        if (Integer.parseInt(splitStr[1]) > 0) {
                            edCash.setText(DoubleHelper.bigValue(residualCheck, 2));
                        } else {
                            edCash.setText(DoubleHelper.bigValue(residualCheck, 2));
                        }
                    } catch (Exception e) {
                        edCash.setText(DoubleHelper.bigValue(residualCheck, 2));
                    }
                } else {
                    edCash.setText("0");
                }
            }
        });

        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo exists, it opens in the viewer with deletion allowed. On return the
                // file is checked again, so PHOTO and the preview match what is left on disk.
                File f = new File(pathPhotoCash);

                if (f.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoCash);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                if (!new File(pathPhotoCash).exists()) {
                                    farModel.setPHOTO("");
                                    imgPhoto.setImageBitmap(null);
                                    imgPhoto.setImageResource(R.color.transparent);
                                    imgCamera.setVisibility(View.VISIBLE);
                                    txtTakePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    farModel.setPHOTO(photoCash);
                                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(pathPhotoCash));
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
                    // With no photo yet, CameraActivity receives the target File in the "file"
                    // extra. On OK, PHOTO is set and the preview is decoded from that path.
                    Intent i = new Intent(getContext(), CameraActivity.class);
                    i.putExtra("file", f);
                    startActivityForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                farModel.setPHOTO(photoCash);
                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(pathPhotoCash));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                LogHelper.i("ErrorCompress", ex.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the typed cash amount in memory only. Setting the text to "0" also
                // passes through the watcher.
                isPaidMethod = false;
                farModel.setCASTAMOUNT(0);
                edCash.setText("0");

                dialog.dismiss();
            }
        });

        dialog.show();

        toggleFabMode(floatingActionButton);
    }

    public void onAddCheque(View view) {
        if (!isPaidMethod) {
            // Cheque, giro and transfer entries are made on separate screens. This screen reads
            // those tables again when onResume calls onFillLayout.
            startActivity(new Intent(getContext(), PaymentListChequeActivity.class));
            toggleFabMode(floatingActionButton);
        }
    }

    public void onAddGiro(View view) {
        if (!isPaidMethod) {
            startActivity(new Intent(getContext(), PaymentListGiroActivity.class));
            toggleFabMode(floatingActionButton);
        }
    }

    public void onAddTransfer(View view) {
        if (!isPaidMethod) {
            startActivity(new Intent(getContext(), PaymentListTransActivity.class));
            toggleFabMode(floatingActionButton);
        }
    }

    /**
     * Unlike cheque, giro and transfer, the others, return and CN/DN entries do not toggle the
     * menu before opening their screen.
     */
    public void onAddOthers(View view) {
        if (!isPaidMethod) {
            startActivity(new Intent(getContext(), PaymentAddOthersActivity.class));
        }
    }

    public void onAddReturn(View view) {
        if (!isPaidMethod) {
            startActivity(new Intent(getContext(), PaymentAddReturnActivity.class));
        }
    }

    public void onAddCNDN(View view) {
        if (!isPaidMethod) {
            App.setCndnview("checkout");

            startActivity(new Intent(getContext(), PaymentAddCNDNActivity.class));
        }
    }

    public void onSaveCash(View view) {
        File f = new File(pathPhotoCash);

        // When the cash photo is mandatory, saving needs both a PHOTO name and the file at
        // pathPhotoCash on disk.
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.COLL_CASHPHOTO) && (farModel.getPHOTO().contentEquals("") || !f.exists())) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_pleasetakephotofirst), Toast.LENGTH_LONG).show();
        } else {
            if (new FArDAOImpl(getContext()).update(farModel)) {
                // Uses the same write, raise NOSEQ to index plus 1, and write again sequence as
                // onAddCash.
                farModel.setNOSEQ(App.getIndexPayment() + 1);
            }
            new FArDAOImpl(getContext()).update(farModel);
            onFillLayout();
            isPaidMethod = false;
            // The dialog is dismissed last, after the list has been redrawn behind it.
            dialog.dismiss();
        }
    }

    public void onSetData() {
        // The saved total includes cash. For example, table rows 300 plus cash 700 give AMOUNTPAID
        // 1000; with REALINV 1000, AR_OUT is 0.
        App.getfPiutangModel().setAMOUNTPAID(amountPaid + farModel.getCASTAMOUNT());

        farModel.setAR_OUT(App.getfPiutangModel().getREALINV() - App.getfPiutangModel().getAMOUNTPAID());

        FJualHModel fJualHModel = new FJualHModel();
        fJualHModel = new FJualHDAOImpl(getContext()).read(App.getfPiutangModel().getINVNO());

        // The FAr row is updated if it exists and inserted otherwise. The receivable record is
        // written, and PiutangHelper.updateInvOut is called, only when that FAr write succeeds.
        if (new FArDAOImpl(getContext()).isExist(farModel.getINVNO())) {
            if (new FArDAOImpl(getContext()).update(farModel)) {
                new FPiutangDAOImpl(getContext()).update(App.getfPiutangModel());
                PiutangHelper.updateInvOut(getContext(),App.getfPiutangModel());

                // A full payment closes the screen with RESULT_OK. A partial payment is accepted
                // only when the sales header's term has SDAY above 0 and STATUS_APPR is "S" or
                // "A". Any other partial payment leaves the screen open with RESULT_CANCELED.
                if (onCheckPaidOff()) {
                    setResult(RESULT_OK);
                    SkyToast.success(getContext(), getTranslation(R.string.message_successupdatepayment), Toast.LENGTH_LONG).show();
                    onUpdateReport();
                } else if (new FTopDAOImpl(getContext()).read(fJualHModel.getCTERM()).getSDAY() > 0 && (fJualHModel.getSTATUS_APPR().contentEquals("S") || fJualHModel.getSTATUS_APPR().contentEquals("A"))) {
                    setResult(RESULT_OK);
                    SkyToast.success(getContext(), getTranslation(R.string.message_successupdatepayment), Toast.LENGTH_LONG).show();
                    onUpdateReport();
                } else {
                    setResult(RESULT_CANCELED);
                    SkyToast.error(getContext(), getTranslation(R.string.message_mustbepaidoff), Toast.LENGTH_LONG).show();
                }
            } else {
                setResult(RESULT_CANCELED);
                SkyToast.error(getContext(), getTranslation(R.string.message_failedupdatepayment), Toast.LENGTH_LONG).show();
            }
        } else {
            if (new FArDAOImpl(getContext()).insert(farModel)) {
                new FPiutangDAOImpl(getContext()).update(App.getfPiutangModel());
                PiutangHelper.updateInvOut(getContext(),App.getfPiutangModel());

                if (onCheckPaidOff()) {
                    setResult(RESULT_OK);
                    SkyToast.success(getContext(), getTranslation(R.string.message_successcreatepayment), Toast.LENGTH_LONG).show();
                    onUpdateReport();
                } else if (new FTopDAOImpl(getContext()).read(fJualHModel.getCTERM()).getSDAY() > 0 && (fJualHModel.getSTATUS_APPR().contentEquals("S") || fJualHModel.getSTATUS_APPR().contentEquals("A"))) {
                    setResult(RESULT_OK);
                    SkyToast.success(getContext(), getTranslation(R.string.message_successupdatepayment), Toast.LENGTH_LONG).show();
                    onUpdateReport();
                } else {
                    setResult(RESULT_CANCELED);
                    SkyToast.error(getContext(), getTranslation(R.string.message_mustbepaidoff), Toast.LENGTH_LONG).show();
                }
            } else {
                setResult(RESULT_CANCELED);
                SkyToast.success(getContext(), getTranslation(R.string.message_failedcreatepayment), Toast.LENGTH_LONG).show();
            }
        }

        // Reason rows for this customer and invoice are deleted at the end, whatever the outcome
        // above.
        fArReasonDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), App.getfPiutangModel().getINVNO());
    }

    public void dialogPrint() {
        // The print prompt appears only when canvas printing is enabled and a sales header exists
        // for this invoice number.
        if (new MobileConfigDAOImpl(getContext()).isPrintCanvas() && new FJualHDAOImpl(getContext()).existByOrderno(App.getfPiutangModel().getINVNO())) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.print))
                    .content(getTranslation(R.string.message_printorder))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // An empty printer type produces a warning. Otherwise the sales header
                            // is placed in App and the printer connection starts in CANVAS mode.
                            if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")) {
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_setprintertype))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        })
                                        .show();
                            } else {
                                App.setfJualHModel(new FJualHDAOImpl(getContext()).read(App.getfPiutangModel().getINVNO()));
                                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    private boolean onCheckPaidOff() {
        // Returns false only when FLAG is "C" and AMOUNTPAID falls short of REALINV by at least
        // 0.01. For example, with REALINV 1000 and AMOUNTPAID 999.995 the gap is 0.005, so the
        // invoice counts as paid off. A FLAG other than "C" always returns true.
        return !(App.getfPiutangModel().getFLAG().contentEquals("C") && (App.getfPiutangModel().getAMOUNTPAID() < App.getfPiutangModel().getREALINV()) && ((App.getfPiutangModel().getREALINV() - App.getfPiutangModel().getAMOUNTPAID()) >= 0.01));

    }

    private void onUpdateReport() {
        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHModel();
        // Updates the activity flag on the customer's latest visit header, removes that visit's
        // "PAYMENT" entry for this invoice, and then finishes the screen.
        rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
        new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), "PAYMENT", App.getfPiutangModel().getINVNO());

        onClose();
    }

    private void onResetCollection() {
        // AMOUNTPAID is zeroed and written back first. Then the invoice's FAr row and its cheque,
        // giro, transfer and others rows are deleted by invoice number.
        App.getfPiutangModel().setAMOUNTPAID(0);
        new FPiutangDAOImpl(getContext()).update(App.getfPiutangModel());

        new FArDAOImpl(getContext()).delete(App.getfPiutangModel().getINVNO());
        new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
        new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
        new FArTransDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
        new FArOthersDAOImpl(getContext()).delete(App.getfPiutangModel().getINVNO());
    }

    /**
     * Takes the partial-payment photo as
     * "<DISTID>_<SLSNO>_<CUSTNO without '/'>_<TRANSDATE>_<INVNO>_PAYMENTCREDIT.jpg". Cancelling
     * saves nothing.
     */
    public void onCreditCaptureValidate() {
        photoName = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + App.getfParamModel().getTRANSDATE().replace("_", "") + "_" + App.getfPiutangModel().getINVNO() + "_PAYMENTCREDIT.jpg";
        File f = new File(App.getImageFolder() + photoName);

        Intent i = new Intent(getContext(), CameraActivity.class);
        i.putExtra("file", f);
        // After the photo, the signature follows when it is enabled and INVAMOUNT still exceeds
        // amountPaid; otherwise the data is saved. Any error from the save is logged and shown as
        // a failed-update toast.
        startActivityForResult(i, new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                try {
                    if (App.getfPiutangModel().getINVAMOUNT() > amountPaid) {
                        if (App.isUsingPaymentCreditSignature()) {
                            onCreditSignatureValidate();
                        } else {
                            onSetData();
                        }
                    } else {
                        onSetData();
                    }
                } catch (Exception ex) {
                    LogHelper.i("ErrorSave", ex.toString());
                    SkyToast.error(getContext(), getTranslation(R.string.message_failedupdatepayment), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResultCancel(Intent data) {

            }
        });
    }

    public void onCreditSignatureValidate() {
        // The signature file name is "sig_<DISTID>_<CUSTNO>_<TRANSDATE with '_'
        // removed>_<INVNO>_PAYMENTCREDIT.png". Only an OK result saves; cancelling saves nothing.
        sigName = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + App.getfParamModel().getTRANSDATE().replace("_", "") + "_" + App.getfPiutangModel().getINVNO() + "_PAYMENTCREDIT.png";
        Intent i = new Intent(this, SignatureActivity.class);
        i.putExtra("signame", sigName);
        startActivityForResult(i, new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                try {
                    onSetData();
                } catch (Exception ex) {
                    LogHelper.i("ErrorSave", ex.toString());
                    SkyToast.error(getContext(), getTranslation(R.string.message_failedupdatepayment), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResultCancel(Intent data) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from any sub-screen unblocks payment actions and re-reads every payment
        // table, so rows added or removed elsewhere appear here.
        isPaidMethod = false;
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed by returning true, so the screen is left only
        // through the app bar icons or a successful save. Every other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                break;
        }
        return false;
    }
}
