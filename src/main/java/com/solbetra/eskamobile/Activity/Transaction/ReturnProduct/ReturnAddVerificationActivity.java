/*
 * Verifies the received quantity for one product line of a return. It reads the current return
 * detail held in App, then loads the product master and price record for that detail. It shows up
 * to five unit rows, and each row has plus and minus buttons, an edit field, the approved count
 * and a help popup. The setup hooks run in a fixed order because later steps read the models and
 * views that earlier steps create. On save, the five counts are joined into a slash-separated
 * string and checked against zero and against the approved quantity. They are then written into
 * the detail, the header subtotal is recomputed, and onClose, the only caller of finish, clears
 * the shared App objects.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Object.ReturnProdListObject;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Inherits getContext, getTranslation, setResultActivity, getResultActivity and the onInstance,
 * onComponent, onComponentController, onFillLayout and onClose hooks that are overridden below.
 */
public class ReturnAddVerificationActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private ImageView imgProduct;
    /**
     * Index 1 to 5 of each view group belongs to the same row: row 1 shows UNIT1 of the product
     * master and row 5 shows UNIT5.
     */
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5;
    private ImageView imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgHelpUnit5;
    private SkyTextView txtPcodename, txtPcode, txtInputQty, txtApproved, txtApproved1, txtApproved2, txtApproved3, txtApproved4, txtApproved5;
    private SkyTextView txtReceived;
    private SkyTextView txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private SkyButton btnSave;
    
    /**
     * Product master for the detail's PCODE, read once in onInstance. It supplies unit names, show
     * flags and conversion factors, and onSetData passes it to QtyHelper.
     */
    private FMasterModel fMasterModel;
    private FReturHDAOImpl fReturHDAOImpl;
    private FReturDDAOImpl fReturDDAOImpl;

    private File file;
    private String path;
    /**
     * Name of a photo file in App's image folder; onClose deletes that file when the result is
     * RESULT_CANCELED.
     */
    private String photoName;
    private Handler handler;
    private int statusPosition;
    private FPriceDAOImpl fPriceDAOImpl;
    /**
     * Price record looked up for this product; popupUnit reads its five selling prices from it.
     */
    private FPriceModel fPriceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_returnaddverification);
        // The hooks must keep this order: models first, then view lookups, then listeners and
        // visibility checks that read fMasterModel, and finally the data fill that writes into the
        // views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        photoName = "";
        file = null;
        onCheckPhoto();

        handler = new Handler();
        fPriceDAOImpl = new FPriceDAOImpl(getContext());
        fReturHDAOImpl = new FReturHDAOImpl(getContext());
        fReturDDAOImpl = new FReturDDAOImpl(getContext());
        // App's current return detail must already be set before this screen opens, since its
        // PCODE keys both this master lookup and the price lookup below; a null detail fails here.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getfReturDModel().getPCODE());
        statusPosition = 0;
        // The price lookup is keyed by the parameter price group, the customer price group and the
        // product code, in that order.
        fPriceModel = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(),
                App.getfCustmstModel().getGHARGA(), App.getfReturDModel().getPCODE());
    }

    @Override
    public void onComponent() {
        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        imgProduct = (ImageView) findViewById(R.id.imgProduct);
        imgAddUnit1 = (ImageView) findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = (ImageView) findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = (ImageView) findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = (ImageView) findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = (ImageView) findViewById(R.id.imgAddUnit5);
        imgHelpUnit1 = (ImageView) findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = (ImageView) findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = (ImageView) findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = (ImageView) findViewById(R.id.imgHelpUnit4);
        imgHelpUnit5 = (ImageView) findViewById(R.id.imgHelpUnit5);
        imgMinusUnit1 = (ImageView) findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = (ImageView) findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = (ImageView) findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = (ImageView) findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = (ImageView) findViewById(R.id.imgMinusUnit5);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearUnit1 = (LinearLayout) findViewById(R.id.linearUnit1);
        linearUnit2 = (LinearLayout) findViewById(R.id.linearUnit2);
        linearUnit3 = (LinearLayout) findViewById(R.id.linearUnit3);
        linearUnit4 = (LinearLayout) findViewById(R.id.linearUnit4);
        linearUnit5 = (LinearLayout) findViewById(R.id.linearUnit5);
        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);
        edUnit1 = (EditText) findViewById(R.id.edUnit1);
        edUnit2 = (EditText) findViewById(R.id.edUnit2);
        edUnit3 = (EditText) findViewById(R.id.edUnit3);
        edUnit4 = (EditText) findViewById(R.id.edUnit4);
        edUnit5 = (EditText) findViewById(R.id.edUnit5);
        txtApproved1 = (SkyTextView) findViewById(R.id.txtApproved1);
        txtApproved2 = (SkyTextView) findViewById(R.id.txtApproved2);
        txtApproved3 = (SkyTextView) findViewById(R.id.txtApproved3);
        txtApproved4 = (SkyTextView) findViewById(R.id.txtApproved4);
        txtApproved5 = (SkyTextView) findViewById(R.id.txtApproved5);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtApproved = (SkyTextView) findViewById(R.id.txtApproved);
        txtReceived = (SkyTextView) findViewById(R.id.txtReceived);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        // Every label is filled through getTranslation rather than taken from fixed layout text.
        skyAppBar.setTitle(getTranslation(R.string.verification_return));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtApproved.setText(getTranslation(R.string.approved));
        txtReceived.setText(getTranslation(R.string.received));
        btnSave.setText(getTranslation(R.string.save));

        // The left app bar icon leaves without saving; onClose then runs with whatever result has
        // been set so far.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Check Show Layout
        if (fMasterModel.getUNIT1().contentEquals("")) linearUnit1.setVisibility(View.GONE);
        else if (fMasterModel.getFILL5().contentEquals("N")) linearUnit1.setVisibility(View.GONE);

        // As with row 1, a row is hidden when its unit name is empty or its show flag is "N". The
        // flags run in reverse, so FILL5 controls row 1 and FILL1 controls row 5. A row with a
        // name and any other flag keeps the visibility set in the layout.
        if (fMasterModel.getUNIT2().contentEquals("")) linearUnit2.setVisibility(View.GONE);
        else if (fMasterModel.getFILL4().contentEquals("N")) linearUnit2.setVisibility(View.GONE);

        if (fMasterModel.getUNIT3().contentEquals("")) linearUnit3.setVisibility(View.GONE);
        else if (fMasterModel.getFILL3().contentEquals("N")) linearUnit3.setVisibility(View.GONE);

        if (fMasterModel.getUNIT4().contentEquals("")) linearUnit4.setVisibility(View.GONE);
        else if (fMasterModel.getFILL2().contentEquals("N")) linearUnit4.setVisibility(View.GONE);

        if (fMasterModel.getUNIT5().contentEquals("")) linearUnit5.setVisibility(View.GONE);
        else if (fMasterModel.getFILL1().contentEquals("N")) linearUnit5.setVisibility(View.GONE);

        // Button Help
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message Pop Up
                popupUnit(1);
            }
        });

        // Each help icon passes its own row number, and popupUnit anchors the popup to the
        // matching icon.
        imgHelpUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message Pop Up
                popupUnit(2);
            }
        });

        imgHelpUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message Pop Up
                popupUnit(3);
            }
        });

        imgHelpUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message Pop Up
                popupUnit(4);
            }
        });

        imgHelpUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message Pop Up
                popupUnit(5);
            }
        });

        // Button Add Edittext
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add Edittext
                String strQty = edUnit1.getText().toString();
                // Adds one to the current count and caps the result at 9999. For example, text
                // "9999" becomes 10000 and is written back as "9999". The base value is whatever
                // IntegerHelper returns for the current text.
                int qty = IntegerHelper.parseInt(strQty) + 1;
                if (qty > 9999) edUnit1.setText("9999");
                else edUnit1.setText(Integer.toString(qty));
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Min Edittext
                String strQty = edUnit1.getText().toString();
                // Subtracts one and floors the result at 0. For example, "0" becomes -1 and is
                // written back as "0", so the buttons alone keep the field within 0 to 9999.
                int qty = IntegerHelper.parseInt(strQty) - 1;
                if (qty < 0) edUnit1.setText("0");
                else edUnit1.setText(Integer.toString(qty));
            }
        });

        // Rows 2 to 5 repeat the row 1 plus and minus rule, each on its own edit field.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add Edittext
                String strQty = edUnit2.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) + 1;
                if (qty > 9999) edUnit2.setText("9999");
                else edUnit2.setText(Integer.toString(qty));
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Min Edittext
                String strQty = edUnit2.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) - 1;
                if (qty < 0) edUnit2.setText("0");
                else edUnit2.setText(Integer.toString(qty));
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add Edittext
                String strQty = edUnit3.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) + 1;
                if (qty > 9999) edUnit3.setText("9999");
                else edUnit3.setText(Integer.toString(qty));
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Min Edittext
                String strQty = edUnit3.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) - 1;
                if (qty < 0) edUnit3.setText("0");
                else edUnit3.setText(Integer.toString(qty));
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add Edittext
                String strQty = edUnit4.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) + 1;
                if (qty > 9999) edUnit4.setText("9999");
                else edUnit4.setText(Integer.toString(qty));
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Min Edittext
                String strQty = edUnit4.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) - 1;
                if (qty < 0) edUnit4.setText("0");
                else edUnit4.setText(Integer.toString(qty));
            }
        });

        // Row 5 uses the same 9999 cap as the other rows.
        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add Edittext
                String strQty = edUnit5.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) + 1;
                if (qty > 9999) edUnit5.setText("9999");
                else edUnit5.setText(Integer.toString(qty));
            }
        });

        // Row 5 uses the same 0 floor as the other rows.
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Min Edittext
                String strQty = edUnit5.getText().toString();
                int qty = IntegerHelper.parseInt(strQty) - 1;
                if (qty < 0) edUnit5.setText("0");
                else edUnit5.setText(Integer.toString(qty));
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Fill Layout
        // Image Product
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(),
                    App.getfParamModel().getWEBADD() + "/storage/extra/",
                    fMasterModel.getFILE_NEW(), imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcodename.setSelected(true);
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        String[] arrayXQty;
        try {
            // XQTYA holds five slash-separated counts in row order. A count is copied into its
            // edit field only when it is positive, so rows with zero keep the field's layout text.
            // A non-numeric part, or a string with fewer than five parts, throws into the empty
            // catch and leaves the remaining rows untouched. For example, "2/0/5" fills row 1 with
            // 2 and row 3 with 5, and then index 3 throws.
            arrayXQty = App.getfReturDModel().getXQTYA().split("/");

            if (Integer.parseInt(arrayXQty[0]) > 0) {
                edUnit1.setText(arrayXQty[0]);
            }
            if (Integer.parseInt(arrayXQty[1]) > 0) {
                edUnit2.setText(arrayXQty[1]);
            }
            if (Integer.parseInt(arrayXQty[2]) > 0) {
                edUnit3.setText(arrayXQty[2]);
            }
            if (Integer.parseInt(arrayXQty[3]) > 0) {
                edUnit4.setText(arrayXQty[3]);
            }
            if (Integer.parseInt(arrayXQty[4]) > 0) {
                edUnit5.setText(arrayXQty[4]);
            }
        } catch (Exception ex) {

        }

        // A second pass over the same XQTYA string fills the approved labels, where non-positive
        // values are shown as "0". With the same "2/0/5", labels 1 to 3 become 2, 0 and 5, while
        // labels 4 and 5 keep their previous text.
        String[] arrayXQtyApproved;
        try {
            arrayXQtyApproved = App.getfReturDModel().getXQTYA().split("/");
            if (Integer.parseInt(arrayXQtyApproved[0]) > 0) {
                txtApproved1.setText(arrayXQtyApproved[0]);
            } else {
                txtApproved1.setText("0");
            }

            if (Integer.parseInt(arrayXQtyApproved[1]) > 0) {
                txtApproved2.setText(arrayXQtyApproved[1]);
            } else {
                txtApproved2.setText("0");
            }

            if (Integer.parseInt(arrayXQtyApproved[2]) > 0) {
                txtApproved3.setText(arrayXQtyApproved[2]);
            } else {
                txtApproved3.setText("0");
            }

            if (Integer.parseInt(arrayXQtyApproved[3]) > 0) {
                txtApproved4.setText(arrayXQtyApproved[3]);
            } else {
                txtApproved4.setText("0");
            }

            if (Integer.parseInt(arrayXQtyApproved[4]) > 0) {
                txtApproved5.setText(arrayXQtyApproved[4]);
            } else {
                txtApproved5.setText("0");
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Takes a View, the signature of a click handler, though none of the listeners set up in this
     * class calls it. Any unexpected exception inside cancels the result, shows an error toast and
     * closes the screen.
     */
    public void onSave(View view) {
        try {
            FMasterModel fMasterModel;
            fMasterModel = new FMasterModel();
            // This local master is re-read by PCODE and shadows the field. It is used only for the
            // Qty5 conversion below, while onSetData converts with the field that onInstance read.
            fMasterModel = new FMasterDAOImpl(getContext()).read(App.getfReturDModel().getPCODE());

            // Set Data Edit Text
            if (edUnit1.getText().toString().trim().equals("")) edUnit1.setText("0");
            // Blank fields are written back as "0" so that no part of the joined string or the sum
            // below is empty.
            if (edUnit2.getText().toString().trim().equals("")) edUnit2.setText("0");
            if (edUnit3.getText().toString().trim().equals("")) edUnit3.setText("0");
            if (edUnit4.getText().toString().trim().equals("")) edUnit4.setText("0");
            if (edUnit5.getText().toString().trim().equals("")) edUnit5.setText("0");

            // Set XQty5 From Edit Text
            String XQty5;
            // Joins the raw counts in row order. For example, rows 1 to 5 holding 1, 0, 3, 0 and 0
            // give "1/0/3/0/0".
            XQty5 = edUnit1.getText().toString()+"/"+
                    edUnit2.getText().toString()+"/"+
                    edUnit3.getText().toString()+"/"+
                    edUnit4.getText().toString()+"/"+
                    edUnit5.getText().toString();

            // SET Qty Received
            int QtyA;
            try {
                // A plain sum of the five counts that ignores unit sizes, so it only tests that
                // something was entered: "1/0/3/0/0" gives 4 and passes. Non-numeric text throws
                // into the catch below, which shows the same dialog.
                QtyA = Integer.parseInt(edUnit1.getText().toString()) +
                        Integer.parseInt(edUnit2.getText().toString()) +
                        Integer.parseInt(edUnit3.getText().toString()) +
                        Integer.parseInt(edUnit4.getText().toString()) +
                        Integer.parseInt(edUnit5.getText().toString());

                if (QtyA == 0) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_qty_morethan))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            }).show();
                    // Returning here keeps the screen open and writes nothing.
                    return;
                }
            } catch (Exception ex) {
                // A parse failure in any field is reported with the same message as a zero total.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
                return;
            }

            // Convert Qty5 From Function
            int Qty5;
            // QtyHelper converts the five unit counts into a single quantity using the master
            // record. That quantity is compared with the detail's QTYA, and a larger value shows a
            // dialog and stops the save.
            Qty5 = QtyHelper.convertStringToQty5(XQty5, fMasterModel);
            if (Qty5 > App.getfReturDModel().getQTYA()) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qtymustbegreater))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
                return;
            }

            // Reached only when the raw sum is non-zero and the converted quantity does not exceed
            // QTYA.
            onSetData(Qty5, XQty5);
        } catch (Exception ex) {
            setResultActivity(RESULT_CANCELED);
            SkyToast.error(getContext(), getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
            onClose();
        }
    }

    /**
     * Writes the checked quantities into App's detail model and stores it, then refreshes the
     * header subtotal. Qty5 and XQty5 arrive from onSave after validation.
     */
    private void onSetData(int Qty5, String XQty5) {
        // Update DB fReturD
        FReturDModel fReturDModel;
        fReturDModel = App.getfReturDModel();

        // QTYR is recomputed from XQty5 with the field fMasterModel, although onSave derived Qty5
        // from its own freshly read master for the same PCODE.
        fReturDModel.setQTYR(QtyHelper.convertStringToQty5(XQty5, fMasterModel));
        // With the converter enabled, XQTYR is rebuilt from the total Qty5 through QtyHelper
        // rather than kept as typed; otherwise the typed string is stored.
        if (App.isUsingXQtyConverter()) {
            fReturDModel.setXQTYR(QtyHelper.convertQtyToXQty5(Qty5, fMasterModel));
        } else {
            fReturDModel.setXQTYR(XQty5);
        }
        // With the main-unit converter enabled, QtyHelper derives the total and five per-unit
        // values. convertToXQtyMain is called once per setter and read at indexes 0 to 4.
        if (App.isUsingQtyMainConverter()) {
            fReturDModel.setQTY_R_MAIN(QtyHelper.convertToQtyMain(fMasterModel,
                    XQty5));
            fReturDModel.setQTY_R_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, XQty5)[0]);
            fReturDModel.setQTY_R_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, XQty5)[1]);
            fReturDModel.setQTY_R_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, XQty5)[2]);
            fReturDModel.setQTY_R_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, XQty5)[3]);
            fReturDModel.setQTY_R_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, XQty5)[4]);
        } else {
            // Without the main-unit converter, QTY_R_MAIN takes Qty5 and each per-unit value is
            // the matching part of XQty5 parsed as a double. For example, "1/0/3/0/0" sets 1, 0,
            // 3, 0 and 0.
            fReturDModel.setQTY_R_MAIN(Qty5);
            fReturDModel.setQTY_R_MAIN_1(DoubleHelper.parseDouble(XQty5.split("/")[0]));
            fReturDModel.setQTY_R_MAIN_2(DoubleHelper.parseDouble(XQty5.split("/")[1]));
            fReturDModel.setQTY_R_MAIN_3(DoubleHelper.parseDouble(XQty5.split("/")[2]));
            fReturDModel.setQTY_R_MAIN_4(DoubleHelper.parseDouble(XQty5.split("/")[3]));
            fReturDModel.setQTY_R_MAIN_5(DoubleHelper.parseDouble(XQty5.split("/")[4]));
        }
        // The detail must be stored before the header total is read, so that readTotalAmount
        // includes the new values for this RETURNO.
        fReturDDAOImpl.update(fReturDModel);
        SkyToast.success(getContext(),
                getTranslation(R.string.message_updateddata),
                Toast.LENGTH_LONG).show();

        // Update DB fReturH
        App.getfReturHModel().setSUBTOTALR(fReturDDAOImpl.readTotalAmount(App.getfReturHModel().getRETURNO()));
        // The header is stored after its SUBTOTALR has been replaced by the total read for this
        // return number.
        fReturHDAOImpl.update(App.getfReturHModel());

        // Flags in App that a transaction was changed.
        App.setTransaction(true);

        // RESULT_OK is set before onClose, so the photo deletion there does not run.
        setResultActivity(RESULT_OK);
        onClose();
    }

    /**
     * Returns true only when file exists; any exception, including one from a null file, yields
     * false.
     */
    private boolean onCheckPhoto() {
        try {
            if (file.exists()) return true;
            else return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Builds a popup under the help icon of the given row. It first shows the row's selling price;
     * rows 1 to 4 then add a blank line, a heading and one line per lower unit. Prices map in
     * reverse, so row 1 shows SELPRICE5 and row 5 shows SELPRICE1. Any index other than 1 to 4
     * takes the row 5 branch.
     */
    private void popupUnit(int Index) {
        PopupMenu popup = null;
        double Price1, Price2, Price3, Price4, Price5;

        if (Index == 1) {
            popup = new PopupMenu(getContext(), imgHelpUnit1);
            Price5 = fPriceModel.getSELPRICE5();

            // Every entry is added disabled, so the popup only displays information and has no
            // click handling.
            popup.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(Price5))).setEnabled(false);
        } else if (Index == 2) {
            popup = new PopupMenu(getContext(), imgHelpUnit2);
            Price4 = fPriceModel.getSELPRICE4();

            popup.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(Price4))).setEnabled(false);
        } else if (Index == 3) {
            popup = new PopupMenu(getContext(), imgHelpUnit3);
            Price3 = fPriceModel.getSELPRICE3();

            popup.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(Price3))).setEnabled(false);
        } else if (Index == 4) {
            popup = new PopupMenu(getContext(), imgHelpUnit4);
            Price2 = fPriceModel.getSELPRICE2();

            popup.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(Price2))).setEnabled(false);
        } else {
            popup = new PopupMenu(getContext(), imgHelpUnit5);
            Price1 = fPriceModel.getSELPRICE1();

            popup.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(Price1))).setEnabled(false);
        }

        // Units 1 to 4, which have lower units, get a blank spacer row and the conversion heading.
        if (Index < 5) {
            popup.getMenu().add("").setEnabled(false);
            popup.getMenu().add(R.string.convertion).setEnabled(false);
        }

        if (Index == 1) {
            String calc;

            // For row 1, the factors to lower units are running products of the conversion fields.
            // For example, CONVUNIT5 = 12 and CONVUNIT4 = 10 give Conv5 = 12 and Conv4 = 120,
            // shown as "1 <UNIT1> = 12 <UNIT2>" and "1 <UNIT1> = 120 <UNIT3>".
            String Unit5 = fMasterModel.getUNIT1();
            int Conv5 = fMasterModel.getCONVUNIT5();
            int Conv4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int Conv3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int Conv2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A line is added only when the lower unit has a name and differs from the unit just
            // above it, so a repeated unit name produces no line.
            if (!fMasterModel.getUNIT2().contentEquals("")) {
                if (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                    calc = "1 "+Unit5+" = "+Conv5+" "+fMasterModel.getUNIT2();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    calc = "1 "+Unit5+" = "+Conv4+" "+fMasterModel.getUNIT3();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    calc = "1 "+Unit5+" = "+Conv3+" "+fMasterModel.getUNIT4();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    calc = "1 "+Unit5+" = "+Conv2+" "+fMasterModel.getUNIT5();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
        } else if (Index == 2) {
            String calc;

            // Row 2 starts the product chain at CONVUNIT4, one factor shorter than row 1, and
            // lists UNIT3 to UNIT5.
            String Unit5 = fMasterModel.getUNIT2();
            int Conv5 = fMasterModel.getCONVUNIT4();
            int Conv4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int Conv3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    calc = "1 "+Unit5+" = "+Conv5+" "+fMasterModel.getUNIT3();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    calc = "1 "+Unit5+" = "+Conv4+" "+fMasterModel.getUNIT4();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    calc = "1 "+Unit5+" = "+Conv3+" "+fMasterModel.getUNIT5();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
        } else if (Index == 3) {
            String calc;

            // Row 3 chains CONVUNIT3 and CONVUNIT2 to reach UNIT4 and UNIT5.
            String Unit5 = fMasterModel.getUNIT3();
            int Conv5 = fMasterModel.getCONVUNIT3();
            int Conv4 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    calc = "1 "+Unit5+" = "+Conv5+" "+fMasterModel.getUNIT4();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    calc = "1 "+Unit5+" = "+Conv4+" "+fMasterModel.getUNIT5();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
        } else if (Index == 4) {
            String calc;

            String Unit5 = fMasterModel.getUNIT4();
            // Row 4 has a single factor, CONVUNIT2, from UNIT4 to UNIT5.
            int Conv5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    calc = "1 " + Unit5 + " = " +Conv5+" "+fMasterModel.getUNIT5();
                    popup.getMenu().add(calc).setEnabled(false);
                }
            }
        }
        // Row 5 arrives here with only its price line.
        popup.show();
    }

    /**
     * Shared exit for the app bar icon, a successful save and a failed save.
     */
    @Override
    public void onClose() {
        // Replaces App's shared list object and detail model with new instances, so later readers
        // of App get empty ones.
        App.setReturnProdListObject(new ReturnProdListObject());
        App.setfReturDModel(new FReturDModel());

        if (getResultActivity() == RESULT_CANCELED) {
            // When the result is cancelled, the file named photoName is deleted from App's image
            // folder.
            FileHelper.delete(App.getImageFolder(), photoName);
        }

        finish();
        // The slide animation is applied after finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Prevent Android Button
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed by returning true, so the screen is left
        // through the app bar icon or the save path. All other keys return false without calling
        // the superclass.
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

        return false;
    }
}
