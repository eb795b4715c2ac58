/*
 * Records one product's consignment movement for the current customer in one of three modes read
 * from App.getConsignmentType(): "FILL", "PICK" or "SISA". onCreate first loads the product
 * master, the reason list and the current consigned stock, then binds and wires the views. It then
 * prefills five unit fields from any transaction already saved for this customer, product and
 * order. onSave joins the unit fields into a slash-separated string, converts it to a base
 * quantity through QtyHelper and branches by mode into onFillUp, onPickUp, or onSetData followed
 * by onSisa. FILL and PICK write a customer card row and a consignment transaction, while SISA
 * rewrites order lines, writes the transaction and updates the consigned stock; each success path
 * then sets RESULT_OK, runs two backups and closes. Reason, note, photo and signature are demanded
 * only on the PICK path, where the chosen reason's flags decide which are shown and so validated.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.ConsignmentNewObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Builds on BaseActivity's lifecycle hooks (onInstance, onComponent, onComponentController,
 * onFillLayout, onClose) and on an inherited startActivityForResult overload that takes an
 * OnActivityResult callback instead of a request code.
 */
public class ConsignmentNewAddActivity extends BaseActivity
{
    /**
     * View references, all bound by findViewById in onComponent; they are null until that step, so
     * no code touching them may run earlier in onCreate.
     */
    private ImageButton imgBtnClose;
    private SkyAppBar skyAppBar;

    private SkyTextView txtPcodename;
    private SkyTextView txtPcode;
    private SkyTextView txtQty;
    private SkyTextView txtInputQty;
    private SkyTextView txtUnit1;
    private SkyTextView txtUnit2;
    private SkyTextView txtUnit3;
    private SkyTextView txtUnit4;
    private SkyTextView txtUnit5;
    private SkyTextView txtConsigned;
    private SkyTextView txtConsigned1;
    private SkyTextView txtConsigned2;
    private SkyTextView txtConsigned3;
    private SkyTextView txtConsigned4;
    private SkyTextView txtConsigned5;
    private SkyButton btnSave;
    private LinearLayout linearReason;
    private LinearLayout linearUnit1;
    private LinearLayout linearUnit2;
    private LinearLayout linearUnit3;
    private LinearLayout linearUnit4;
    private LinearLayout linearUnit5;
    private SkyTextView txtReason;
    private SkySpinner spinnerReason;
    /**
     * The five quantity inputs, unit 1 to unit 5, in the same order as the parts of the
     * slash-separated quantity string that onSave builds from them.
     */
    private EditText edUnit1;
    private EditText edUnit2;
    private EditText edUnit3;
    private EditText edUnit4;
    private EditText edUnit5;
    /**
     * Help icons exist only for units 1 to 4; popupUnit's last case, index 4, already covers the
     * conversion to unit 5.
     */
    private ImageView imgHelpUnit1;
    private ImageView imgHelpUnit2;
    private ImageView imgHelpUnit3;
    private ImageView imgHelpUnit4;
    private ImageView imgMinusUnit1;
    private ImageView imgMinusUnit2;
    private ImageView imgMinusUnit3;
    private ImageView imgMinusUnit4;
    private ImageView imgMinusUnit5;
    private ImageView imgAddUnit1;
    private ImageView imgAddUnit2;
    private ImageView imgAddUnit3;
    private ImageView imgAddUnit4;
    private ImageView imgAddUnit5;
    private LinearLayout linearNote;
    private SkyTextView txtNote;
    private TextInputEditText txtInputNote;
    private RelativeLayout relativePhoto;
    private RelativeLayout relativeSignature;
    private ImageView imgCamera;
    private SkyTextView txtTakePhoto;
    private ImageView imgPhoto;
    private ImageView imgSig;
    private ImageView imgIconSig;
    private SkyTextView txtTakeSig;
    private LinearLayout linearPhotoSig;

    /**
     * Current consigned stock for this customer and product, read once in onInstance and never
     * reassigned; its QTY_CONSIGNED feeds the consigned display, the SISA prefill, the SISA upper
     * bound in onSave and the sold quantity in onSetData.
     */
    private ConsignmentNewObject consignmentNewObject;
    /**
     * Product master for pcode, the source of unit names, CONVUNIT factors and STOCK; every
     * QtyHelper conversion here receives it.
     */
    private FMasterModel fMasterModel;
    /**
     * Reason list from readConsList; the spinner's entries are built from it in the same order, so
     * a spinner position indexes straight into this list.
     */
    private ArrayList<FNotecModel> fNotecModels;
    /**
     * Product code and order number come from the intent extras "pcode" and "orderno";
     * getStringExtra yields null when an extra is absent.
     */
    private String pcode;
    private String orderno;
    /**
     * Slash-separated quantity built by onSave, such as "1/0/2/0/0"; onFillUp, onPickUp, onSetData
     * and onSisa each convert it back to a base quantity.
     */
    private String xqty;
    private String note;
    /**
     * Image file names under App.getImageFolder(), set when the photo or signature area is tapped.
     * onLoadPhoto and onLoadSignature reset them to "" when the file is absent, so an empty value
     * means none taken, which is what onReasonValidation tests.
     */
    private String photoName;
    private String signame;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The four steps must run in this order: onInstance loads the models that
        // onComponentController and onFillLayout read, and onComponent binds the views both of
        // them touch; swapping any two would dereference nulls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentnewadd);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        // Needs App.getfCustmstModel() to hold the customer being served, since its CUSTNO keys
        // the consigned-stock read. pcode must be taken from the intent before the two lookups
        // that use it.
        note = "";
        photoName = "";
        signame = "";
        fNotecModels = new ArrayList<>();
        // The reason list ends up as whatever readConsList returns; onSpinnerController iterates
        // it directly.
        fNotecModels = new FNotecDAOImpl(getContext()).readConsList();
        pcode = getIntent().getStringExtra("pcode");
        orderno = getIntent().getStringExtra("orderno");
        fMasterModel = new FMasterDAOImpl(getContext()).read(pcode);
        consignmentNewObject = new FStockKonsinyasiDAOImpl(getContext()).readByPcode(App.getfCustmstModel().getCUSTNO(), pcode);
    }

    @Override
    public void onComponent()
    {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtQty = findViewById(R.id.txtQty);
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);
        imgMinusUnit1 = findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = findViewById(R.id.imgMinusUnit5);
        txtConsigned = findViewById(R.id.txtConsigned);
        txtConsigned1 = findViewById(R.id.txtConsigned1);
        txtConsigned2 = findViewById(R.id.txtConsigned2);
        txtConsigned3 = findViewById(R.id.txtConsigned3);
        txtConsigned4 = findViewById(R.id.txtConsigned4);
        txtConsigned5 = findViewById(R.id.txtConsigned5);
        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);
        imgAddUnit1 = findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = findViewById(R.id.imgAddUnit5);
        btnSave = findViewById(R.id.btnSave);
        linearReason = findViewById(R.id.linearReason);
        spinnerReason = findViewById(R.id.spinnerReason);
        txtReason = findViewById(R.id.txtReason);
        linearNote = findViewById(R.id.linearNote);
        txtNote = findViewById(R.id.txtNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        relativePhoto = findViewById(R.id.relativePhoto);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        relativeSignature = findViewById(R.id.relativeSignature);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        txtTakeSig = findViewById(R.id.txtTakeSig);
        linearPhotoSig = findViewById(R.id.linearPhotoSig);
    }

    @Override
    public void onComponentController()
    {
        // Labels come from getTranslation. The note block and the photo/signature block start
        // hidden, and only the reason spinner's item handler can show them again.
        skyAppBar.setTitle(getTranslation(R.string.consignment));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtConsigned.setText(getTranslation(R.string.consigned));
        txtReason.setText(getTranslation(R.string.reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtUnit1.setText(getTranslation(R.string.unit1));
        txtUnit2.setText(getTranslation(R.string.unit2));
        txtUnit3.setText(getTranslation(R.string.unit3));
        txtUnit4.setText(getTranslation(R.string.unit4));
        txtUnit5.setText(getTranslation(R.string.unit5));
        btnSave.setText(getTranslation(R.string.save));
        linearNote.setVisibility(View.GONE);
        linearPhotoSig.setVisibility(View.GONE);
        // The mode picks the quantity caption. FILL and SISA hide the reason block, so only PICK
        // asks for a reason; any other mode value leaves the caption with its layout text and the
        // reason block visible.
        if(App.getConsignmentType().contentEquals("FILL"))
        {
            txtQty.setText(R.string.fill_up);
            linearReason.setVisibility(View.GONE);
        }
        else if(App.getConsignmentType().contentEquals("PICK"))
        {
            txtQty.setText(R.string.pick_up);
        }
        else if(App.getConsignmentType().contentEquals("SISA"))
        {
            txtQty.setText(R.string.remaining_stock);
            linearReason.setVisibility(View.GONE);
        }
        // Full-width window, only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Must follow onInstance, because the adapter is built from fNotecModels.
        onSpinnerController();
        // Leaving through the app bar icon reports RESULT_CANCELED. Since onKeyDown consumes the
        // back key, this icon and the success paths of the save handlers are the ways this code
        // closes the screen.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(RESULT_CANCELED);
                onClose();
            }
        });
        relativePhoto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The name is rebuilt on every tap from DISTID, SLSNO, CUSTNO with "/" removed,
                // orderno and TRANSDATE with "-" removed, always ending in "_PICK_R.jpg". For one
                // customer, order and TRANSDATE the same file is reused, so a tap either views the
                // existing photo or captures it anew. A CUSTNO of "A/01", for example, contributes
                // "A01".
                photoName = "PHOTO_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + orderno + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PICK_R.jpg";
                String path = App.getImageFolder() + photoName;
                File fTemp = new File(path);
                // An existing file opens the viewer with deletion allowed. On OK, onLoadPhoto
                // re-checks the disk, so a deleted photo clears photoName and validation will ask
                // for a new one.
                if(fTemp.exists())
                {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent intent)
                        {
                            try
                            {
                                onLoadPhoto();
                            }
                            catch (Exception ex)
                            {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent)
                        {

                        }
                    });
                }
                else
                {
                    // With no file yet, the camera screen receives the target File as an extra. On
                    // OK, onLoadPhoto shows the file if it now exists, or clears photoName if it
                    // does not.
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", fTemp);
                    startActivityForResult(intent, new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent intent)
                        {
                            try
                            {
                                onLoadPhoto();
                            }
                            catch (Exception ex)
                            {
                                Log.i("error", ex.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent)
                        {

                        }
                    });
                }
            }
        });
        relativeSignature.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same scheme as the photo name but with a "SIG_" prefix, so photo and signature
                // for one order never share a file.
                signame = "SIG_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + orderno + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PICK_R.jpg";
                String path = App.getImageFolder() + signame;
                File fTemp = new File(path);
                if(fTemp.exists())
                {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent intent)
                        {
                            try
                            {
                                // A failure while loading drops signame so validation treats the
                                // signature as missing.
                                onLoadSignature();
                            }
                            catch (Exception ex)
                            {
                                signame = "";
                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent)
                        {

                        }
                    });
                }
                else
                {
                    // Only the bare name is passed. onLoadSignature afterwards looks for that name
                    // under App.getImageFolder() and either shows the file or clears signame.
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", signame);
                    startActivityForResult(intent, new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent intent)
                        {
                            try
                            {
                                onLoadSignature();
                            }
                            catch (Exception ex)
                            {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent)
                        {

                        }
                    });
                }
            }
        });
        // Consigned quantities are shown only when positive; otherwise the five labels keep their
        // layout text. The indexing below needs convertQtyToXQty5 to yield at least five
        // slash-separated parts, and nothing around it catches an out-of-bounds index.
        if(consignmentNewObject.getQTY_CONSIGNED() > 0)
        {
            String[] arrQty = QtyHelper.convertQtyToXQty5(consignmentNewObject.getQTY_CONSIGNED(), fMasterModel).split("/");
            txtConsigned1.setText(arrQty[0]);
            txtConsigned2.setText(arrQty[1]);
            txtConsigned3.setText(arrQty[2]);
            txtConsigned4.setText(arrQty[3]);
            txtConsigned5.setText(arrQty[4]);
        }
        // Each help icon passes its level so popupUnit can choose both the anchor and the
        // conversion factors.
        imgHelpUnit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(1);
            }
        });
        imgHelpUnit2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(2);
            }
        });
        imgHelpUnit3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(3);
            }
        });
        imgHelpUnit4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(4);
            }
        });
        // Each plus/minus pair steps its field by one and clamps to 0..9999. Plus on "9999"
        // computes 10000, which is written back as "9999". The clamps apply only to button steps,
        // not to typed text.
        imgAddUnit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if(temp > 9999)
                    edUnit1.setText("9999");
                else
                    edUnit1.setText(Integer.toString(temp));
            }
        });
        // Minus on "0" computes -1, which is written back as "0"; the same lower bound holds for
        // all five units.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if(temp < 0)
                    edUnit1.setText("0");
                else
                    edUnit1.setText(Integer.toString(temp));
            }
        });
        imgAddUnit2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if(temp > 9999)
                    edUnit2.setText("9999");
                else
                    edUnit2.setText(Integer.toString(temp));
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if(temp < 0)
                    edUnit2.setText("0");
                else
                    edUnit2.setText(Integer.toString(temp));
            }
        });
        imgAddUnit3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if(temp > 9999)
                    edUnit3.setText("9999");
                else
                    edUnit3.setText(Integer.toString(temp));
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if(temp < 0)
                    edUnit3.setText("0");
                else
                    edUnit3.setText(Integer.toString(temp));
            }
        });
        imgAddUnit4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if(temp > 9999)
                    edUnit4.setText("9999");
                else
                    edUnit4.setText(Integer.toString(temp));
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if(temp < 0)
                    edUnit4.setText("0");
                else
                    edUnit4.setText(Integer.toString(temp));
            }
        });
        // Unit 5 has plus and minus buttons even though it has no help popup.
        imgAddUnit5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if(temp > 9999)
                    edUnit5.setText("9999");
                else
                    edUnit5.setText(Integer.toString(temp));
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int temp = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if(temp < 0)
                    edUnit5.setText("0");
                else
                    edUnit5.setText(Integer.toString(temp));
            }
        });
    }

    private void onSpinnerController()
    {
        // Each entry reads "KODE - KET". onReasonValidation later splits the selected text on " -
        // " to recover the code, so the separator here and there must stay identical.
        List<String> listStock = new ArrayList<String>();
        for(FNotecModel item : fNotecModels)
        {
            listStock.add(item.getKODE() + " - " + item.getKET());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, listStock);
        spinnerReason.setAdapter(adapter);
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // A reason's flags decide what a PICK must collect: FLAG_FT "Y" shows the note,
                // FLAG_CAP shows the photo area, and FLAG_SIG shows the signature area.
                // onReasonValidation checks each view's own visibility, so this handler is what
                // turns each requirement on or off.
                if(fNotecModels.get(position).getFLAG_FT().contentEquals("Y"))
                    linearNote.setVisibility(View.VISIBLE);
                else
                    linearNote.setVisibility(View.GONE);
                if(fNotecModels.get(position).getFLAG_CAP().contentEquals("Y"))
                {
                    // The outer container is only ever made visible here, never hidden again.
                    // After switching to a reason with neither flag, the container stays visible
                    // while both of its children are gone.
                    linearPhotoSig.setVisibility(View.VISIBLE);
                    relativePhoto.setVisibility(View.VISIBLE);
                }
                else
                    relativePhoto.setVisibility(View.GONE);
                if(fNotecModels.get(position).getFLAG_SIG().contentEquals("Y"))
                {
                    linearPhotoSig.setVisibility(View.VISIBLE);
                    relativeSignature.setVisibility(View.VISIBLE);
                }
                else
                    relativeSignature.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Syncs the signature area with the disk. A missing file resets signame to "", blanks the
     * image and shows the prompt icon and text again; an existing file is decoded and shown with
     * the prompt hidden.
     */
    private void onLoadSignature()
    {
        String path = App.getImageFolder() + signame;
        File temp = new File(path);
        if(!temp.exists())
        {
            signame = "";
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        }
        else
        {
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Same contract as onLoadSignature, applied to the photo. photoName is emptied when the file
     * is gone, which is what onReasonValidation tests.
     */
    private void onLoadPhoto()
    {
        String path = App.getImageFolder() + photoName;
        File temp = new File(path);
        if(!temp.exists())
        {
            photoName = "";
            imgPhoto.setImageBitmap(null);
            imgPhoto.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
        else
        {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout()
    {
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());
        // Unit levels with an empty name are hidden, so a product with two units shows two rows.
        // The hidden fields are still filled below and are still joined into xqty by onSave.
        if(fMasterModel.getUNIT1().contentEquals(""))
            linearUnit1.setVisibility(View.GONE);
        if(fMasterModel.getUNIT2().contentEquals(""))
            linearUnit2.setVisibility(View.GONE);
        if(fMasterModel.getUNIT3().contentEquals(""))
            linearUnit3.setVisibility(View.GONE);
        if(fMasterModel.getUNIT4().contentEquals(""))
            linearUnit4.setVisibility(View.GONE);
        if(fMasterModel.getUNIT5().contentEquals(""))
            linearUnit5.setVisibility(View.GONE);
        // Prefills from a transaction already saved for this customer, product, order and mode, so
        // reopening the screen shows the earlier entry. PICK shows the stored QTY_PICK and FILL
        // the stored QTY_FILL. Every other mode shows QTY_CONSIGNED minus the stored QTY_JUAL, so
        // 10 and 6 prefill 4. With no saved row, qty stays 0 and is converted like any other
        // value.
        double qty = 0;
        if(App.getConsignmentType().contentEquals("PICK"))
        {
            if(!new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "PICK"))
                qty = 0;
            else
                qty = (double) new FStockKonsinyasiTrxDAOImpl(getContext()).readByOrderno(App.getfCustmstModel().getCUSTNO(), pcode, orderno,"PICK").getQTY_PICK();
        }
        else if(App.getConsignmentType().contentEquals("FILL"))
        {
            if(!new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, orderno,"FILL"))
                qty = 0;
            else
                qty = (double) new FStockKonsinyasiTrxDAOImpl(getContext()).readByOrderno(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "FILL").getQTY_FILL();
        }
        else
        {
            if(!new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "SISA"))
                qty = 0;
            else
                qty = (double) consignmentNewObject.getQTY_CONSIGNED() - (double) new FStockKonsinyasiTrxDAOImpl(getContext()).readByOrderno(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "SISA").getQTY_JUAL();
        }
        // A conversion or indexing failure is ignored and leaves the unit fields as the layout set
        // them.
        try
        {
            String[] arrQty = QtyHelper.convertQtyToXQty5(qty, fMasterModel).split("/");
            edUnit1.setText(arrQty[0]);
            edUnit2.setText(arrQty[1]);
            edUnit3.setText(arrQty[2]);
            edUnit4.setText(arrQty[3]);
            edUnit5.setText(arrQty[4]);
        }
        catch(Exception ex) {}
    }

    /**
     * Shows a read-only popup of how one unit at the given level converts to each lower level.
     * Factors chain: unit 1 to unit 2 uses CONVUNIT5, and unit 1 to unit 3 uses
     * CONVUNIT5×CONVUNIT4. With CONVUNIT5 = 2 and CONVUNIT4 = 12, the popup reads "1 U1 = 2 U2"
     * and "1 U1 = 24 U3".
     */
    private void popupUnit(int index)
    {
        // Anchors at the tapped help icon; any index other than 2, 3 or 4 falls back to the unit 1
        // icon.
        PopupMenu popup = new PopupMenu(getContext(), index == 2 ? imgHelpUnit2 : index == 3 ? imgHelpUnit3 : index == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // Disabled items make the title and every line informational only; tapping them does
        // nothing.
        popup.getMenu().add(R.string.convertion).setEnabled(false);
        if(index == 1)
        {
            String unit = fMasterModel.getUNIT1();
            int qty1 = fMasterModel.getCONVUNIT5();
            // The products are computed in int, so a chain whose product passes Integer.MAX_VALUE
            // wraps around.
            int qty2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int qty3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int qty4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            // A line is skipped when its target unit is empty or has the same name as the level
            // just above it, so repeated unit names produce no line.
            if(!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
                popup.getMenu().add("1 " + unit + " = " + qty1 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popup.getMenu().add("1 " + unit + " = " + qty2 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popup.getMenu().add("1 " + unit + " = " + qty3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popup.getMenu().add("1 " + unit + " = " + qty4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }
        else if(index == 2)
        {
            // Unit 2 starts its chain at CONVUNIT4, one factor shorter than unit 1's chain.
            String unit = fMasterModel.getUNIT2();
            int qty1 = fMasterModel.getCONVUNIT4();
            int qty2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int qty3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popup.getMenu().add("1 " + unit + " = " + qty1 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popup.getMenu().add("1 " + unit + " = " + qty2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popup.getMenu().add("1 " + unit + " = " + qty3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }
        else if(index == 3)
        {
            String unit = fMasterModel.getUNIT3();
            // Unit 3 converts by CONVUNIT3 to unit 4 and by CONVUNIT3×CONVUNIT2 to unit 5.
            int qty1 = fMasterModel.getCONVUNIT3();
            int qty2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popup.getMenu().add("1 " + unit + " = " + qty1 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popup.getMenu().add("1 " + unit + " = " + qty2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }
        else if(index == 4)
        {
            String unit = fMasterModel.getUNIT4();
            // Unit 4 converts only to unit 5, by CONVUNIT2.
            int qty1 = fMasterModel.getCONVUNIT2();
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popup.getMenu().add("1 " + unit + " = " + qty1 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }
        popup.show();
    }

    /**
     * Save handler; its public signature taking a View fits an android:onClick layout attribute.
     * It validates the quantity and dispatches by mode. Any exception is shown as a toast and the
     * result set to RESULT_CANCELED, but the screen stays open.
     */
    public void onSave(View view)
    {
        try
        {
            // Blank fields become "0" on screen as well as in xqty, so the joined string always
            // has five non-empty parts.
            if(edUnit1.getText().toString().trim().equals(""))
                edUnit1.setText("0");
            if(edUnit2.getText().toString().trim().equals(""))
                edUnit2.setText("0");
            if(edUnit3.getText().toString().trim().equals(""))
                edUnit3.setText("0");
            if(edUnit4.getText().toString().trim().equals(""))
                edUnit4.setText("0");
            if(edUnit5.getText().toString().trim().equals(""))
                edUnit5.setText("0");
            // Parts follow unit order 1 to 5, so fields 2, 0, 5, 0, 0 give "2/0/5/0/0", the format
            // that convertStringToQty5 reads back.
            xqty = edUnit1.getText().toString() + "/" +
                   edUnit2.getText().toString() + "/" +
                   edUnit3.getText().toString() + "/" +
                   edUnit4.getText().toString() + "/" +
                   edUnit5.getText().toString();
            // All-zero input is refused for FILL and PICK only; SISA accepts it as a remaining
            // quantity of 0. The test compares text, so it matches only when each field reads
            // exactly "0".
            if(xqty.contentEquals("0/0/0/0/0") && !App.getConsignmentType().contentEquals("SISA"))
            {
                SkyToast.warning(getContext(), getTranslation(R.string.message_qty_morethan), Toast.LENGTH_SHORT).show();
            }
            else
            {
                if(App.getConsignmentType().contentEquals("FILL"))
                {
                    onFillUp();
                }
                else if(App.getConsignmentType().contentEquals("PICK"))
                {
                    onPickUp();
                }
                else if(App.getConsignmentType().contentEquals("SISA"))
                {
                    // The remaining quantity may not exceed what is consigned. With 10 consigned,
                    // an entry converting to 12 only shows a warning and nothing is written.
                    double qty = QtyHelper.convertStringToQty5(xqty, fMasterModel);
                    if(qty > consignmentNewObject.getQTY_CONSIGNED())
                    {
                        SkyToast.warning(getContext(), getTranslation(R.string.message_remainingconsignment), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Order lines are written by onSetData before onSisa writes the
                        // transaction row; both reconvert the same xqty.
                        onSetData();
                        onSisa();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Inserts one customer card row keyed by the transaction's DOCNO and tagged with trxFlag,
     * which is "F" from onFillUp and "C" from onPickUp. TIMEIN and TIMEOUT both take the current
     * time.
     */
    private void onCreateCustcard(String docno, String trxFlag)
    {
        FCustcardModel fCustcardModel = new FCustcardModel();
        fCustcardModel.setDOCNO(docno);
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("M");
        fCustcardModel.setFLAG("1");
        fCustcardModel.setKIRIM("B");
        // When FLAGCUST is "1", "4" or "7", FLAG_NOO becomes "Y" and onUpdateCustmst rewrites
        // FLAGCUST to "1", so later cards for this customer keep taking this branch.
        if(App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7"))
        {
            fCustcardModel.setFLAG_NOO("Y");
            onUpdateCustmst();
        }
        else
            fCustcardModel.setFLAG_NOO("N");
        fCustcardModel.setFLAG_TRX(trxFlag);
        new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
    }

    private void onUpdateCustmst()
    {
        // Changes the shared customer model held by App in place before persisting it, so any code
        // reading App.getfCustmstModel() sees FLAG_CONS "Y" and FLAGCUST "1" from now on.
        App.getfCustmstModel().setFLAG_CONS("Y");
        App.getfCustmstModel().setFLAGCUST("1");
        new FCustmstDAOImpl(getContext()).update(App.getfCustmstModel());
    }

    private void onFillUp()
    {
        // Records a fill by checking the entered base quantity against STOCK, then writing a
        // customer card and a FILL transaction. The transaction's QTY_AKHIR is the previous
        // consigned quantity plus the fill. This path does not call updateQtyConsign, so the stock
        // record's consigned quantity is left as it was.
        FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxModel();
        // onCreateTrx runs before the stock check, so a DOCNO is read from ParameterHelper even
        // when the fill is then refused.
        onCreateTrx(fStockKonsinyasiTrxModel);
        fStockKonsinyasiTrxModel.setREASON("");
        fStockKonsinyasiTrxModel.setORDER_NO(orderno);
        fStockKonsinyasiTrxModel.setTYPE("FILL");
        fStockKonsinyasiTrxModel.setQTY_JUAL(0);
        fStockKonsinyasiTrxModel.setQTY_PICK(0);
        // With STOCK 20, an entry converting to 25 only shows a warning and nothing is written.
        if(QtyHelper.convertStringToQty5(xqty, fMasterModel) > fMasterModel.getSTOCK())
            SkyToast.warning(getContext(), getTranslation(R.string.message_fillupconsignment), Toast.LENGTH_SHORT).show();
        else
        {
            onCreateCustcard(fStockKonsinyasiTrxModel.getDOCNO(), "F");
            FStockKonsinyasiModel fStockKonsinyasiModel = new FStockKonsinyasiDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
            // There are three starting points. With no stock record but earlier transactions for
            // this customer and product, the fill starts from the read record's QTY_CONSIGNED.
            // With no record and no transactions it starts at 0. With an existing record it starts
            // from that record's QTY_CONSIGNED. So 10 consigned plus a fill of 5 gives QTY_AWAL
            // and QTY_FISIK 10 and QTY_AKHIR 15, while a first fill of 5 gives 0 and 5.
            if(!new FStockKonsinyasiDAOImpl(getContext()).exists(App.getfCustmstModel().getCUSTNO(), pcode))
            {
                if(new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode))
                {
                    fStockKonsinyasiTrxModel.setREGISTERED_DATE(App.getfParamModel().getTRANSDATE());
                    fStockKonsinyasiTrxModel.setQTY_FISIK(fStockKonsinyasiModel.getQTY_CONSIGNED());
                    fStockKonsinyasiTrxModel.setQTY_AWAL(fStockKonsinyasiModel.getQTY_CONSIGNED());
                    fStockKonsinyasiTrxModel.setQTY_FILL(QtyHelper.convertStringToQty5(xqty, fMasterModel));
                    fStockKonsinyasiTrxModel.setQTY_AKHIR(fStockKonsinyasiModel.getQTY_CONSIGNED() + QtyHelper.convertStringToQty5(xqty, fMasterModel));
                }
                else
                {
                    fStockKonsinyasiTrxModel.setREGISTERED_DATE(App.getfParamModel().getTRANSDATE());
                    fStockKonsinyasiTrxModel.setQTY_FISIK(0);
                    fStockKonsinyasiTrxModel.setQTY_AWAL(0);
                    fStockKonsinyasiTrxModel.setQTY_FILL(QtyHelper.convertStringToQty5(xqty, fMasterModel));
                    fStockKonsinyasiTrxModel.setQTY_AKHIR(QtyHelper.convertStringToQty5(xqty, fMasterModel));
                }
            }
            else
            {
                FStockKonsinyasiModel fStockKonsinyasiModelForQty = new FStockKonsinyasiDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
                fStockKonsinyasiTrxModel.setREGISTERED_DATE(App.getfParamModel().getTRANSDATE());
                fStockKonsinyasiTrxModel.setQTY_FISIK(fStockKonsinyasiModelForQty.getQTY_CONSIGNED());
                fStockKonsinyasiTrxModel.setQTY_AWAL(fStockKonsinyasiModelForQty.getQTY_CONSIGNED());
                fStockKonsinyasiTrxModel.setQTY_FILL(QtyHelper.convertStringToQty5(xqty, fMasterModel));
                fStockKonsinyasiTrxModel.setQTY_AKHIR(QtyHelper.convertStringToQty5(xqty, fMasterModel) + fStockKonsinyasiModelForQty.getQTY_CONSIGNED());
            }
            // A FILL row already saved for this order is updated with the new fill and final
            // quantity rather than inserting a second row; this is the row onFillLayout prefills
            // from.
            if(new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "FILL"))
                new FStockKonsinyasiTrxDAOImpl(getContext()).updateFill(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "FILL", QtyHelper.convertStringToQty5(xqty, fMasterModel), fStockKonsinyasiTrxModel.getQTY_AKHIR());
            else
                new FStockKonsinyasiTrxDAOImpl(getContext()).insert(fStockKonsinyasiTrxModel);
            // Result, toast, local database backup and service backup run only after the write,
            // and then the screen closes.
            setResult(RESULT_OK);
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
            DatabaseHelper.backup();
            new ServiceHelper().onCreateBackup();
            onClose();
        }
    }

    private void onPickUp()
    {
        // Records a pick-up. onReasonValidation must pass first and fills REASON, NOTE, PHOTO and
        // SIG. onCreateTrx sets none of those four fields, so running it afterwards keeps them.
        FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxModel();
        if(onReasonValidation(fStockKonsinyasiTrxModel))
        {
            onCreateTrx(fStockKonsinyasiTrxModel);
            fStockKonsinyasiTrxModel.setORDER_NO(orderno);
            fStockKonsinyasiTrxModel.setTYPE("PICK");
            fStockKonsinyasiTrxModel.setQTY_JUAL(0);
            fStockKonsinyasiTrxModel.setQTY_FILL(0);
            fStockKonsinyasiTrxModel.setQTY_FISIK(0);
            FStockKonsinyasiModel fStockKonsinyasiModel = new FStockKonsinyasiDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
            // Both reads happen before the bound check, and the transaction read supplies only
            // REGISTERED_DATE, which is carried over rather than set to TRANSDATE.
            FStockKonsinyasiTrxModel fStockKonsinyasiTrxModelTemp = new FStockKonsinyasiTrxDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
            // The pick may not exceed the current consigned quantity. QTY_AKHIR is consigned minus
            // pick, so 10 consigned and a pick of 3 give QTY_AWAL 10 and QTY_AKHIR 7.
            if(QtyHelper.convertStringToQty5(xqty, fMasterModel) > fStockKonsinyasiModel.getQTY_CONSIGNED())
                SkyToast.warning(getContext(), getTranslation(R.string.message_pickupconsignment), Toast.LENGTH_SHORT).show();
            else
            {
                onCreateCustcard(fStockKonsinyasiTrxModel.getDOCNO(), "C");
                fStockKonsinyasiTrxModel.setREGISTERED_DATE(fStockKonsinyasiTrxModelTemp.getREGISTERED_DATE());
                fStockKonsinyasiTrxModel.setQTY_AWAL(fStockKonsinyasiModel.getQTY_CONSIGNED());
                fStockKonsinyasiTrxModel.setQTY_PICK(QtyHelper.convertStringToQty5(xqty, fMasterModel));
                fStockKonsinyasiTrxModel.setQTY_AKHIR(fStockKonsinyasiModel.getQTY_CONSIGNED() - QtyHelper.convertStringToQty5(xqty, fMasterModel));
                // An existing PICK row for this order is updated with only quantity, final
                // quantity and reason; NOTE, PHOTO and SIG from validation reach storage only
                // through the insert branch.
                if(new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "PICK"))
                    new FStockKonsinyasiTrxDAOImpl(getContext()).updatePick(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "PICK", QtyHelper.convertStringToQty5(xqty, fMasterModel), fStockKonsinyasiTrxModel.getQTY_AKHIR(), fStockKonsinyasiTrxModel.getREASON());
                else
                    new FStockKonsinyasiTrxDAOImpl(getContext()).insert(fStockKonsinyasiTrxModel);
                setResult(RESULT_OK);
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                DatabaseHelper.backup();
                new ServiceHelper().onCreateBackup();
                onClose();
            }
        }
    }

    private void onSetData()
    {
        // Turns a SISA count into a sales line. The sold quantity is consigned minus remaining, so
        // 10 consigned and 4 remaining give 6. That quantity is stored with its five-part XQTY and
        // the product's STOCK.
        double diff = consignmentNewObject.getQTY_CONSIGNED() - QtyHelper.convertStringToQty5(xqty, fMasterModel);
        CanvasProdListObject canvasProdListObject = new CanvasProdListObject();
        canvasProdListObject.setQTY(diff);
        canvasProdListObject.setPCODE(pcode);
        canvasProdListObject.setSTOCKVAN(fMasterModel.getSTOCK());
        canvasProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(canvasProdListObject.getQTY(), fMasterModel));
        // The regular-line lookup and the promo removal key on the order number held in
        // App.getfJualHModel(), while the line delete below keys on the orderno extra.
        FJualD1Model fJualD1Model = new FJualD1DAOImpl(getContext()).readRegularProduct(App.getfJualHModel().getORDERNO(),canvasProdListObject.getPCODE());
        new FJualD1DAOImpl(getContext()).deletePromo(App.getfJualHModel().getORDERNO(), fJualD1Model.getSEQPCODE());
        // Removes this product's existing lines for the order before inserting, so a repeated SISA
        // save replaces the line instead of adding to it.
        new FJualD1DAOImpl(getContext()).delete(orderno, pcode);
        // Inserted with DiscountTypeEnum.NONE and zero amounts, after the product's earlier lines
        // and promos for the order were removed.
        CanvasHelper.insertProduct(getContext(), canvasProdListObject, false, DiscountTypeEnum.NONE, 0, "", 0, 0, 0, false, true, false,false);

    }

    private void onSisa()
    {
        // Writes the SISA transaction and then sets the stock record's consigned quantity to what
        // was counted. With 10 consigned and 4 counted, the row gets QTY_FISIK 4, QTY_AWAL 10,
        // QTY_JUAL 6 and QTY_AKHIR 4, and the stock record becomes 4.
        FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxModel();
        onCreateTrx(fStockKonsinyasiTrxModel);
        fStockKonsinyasiTrxModel.setREASON("");
        // Unlike FILL and PICK, the order number comes from App.getfJualHModel(), not from the
        // orderno extra.
        fStockKonsinyasiTrxModel.setORDER_NO(App.getfJualHModel().getORDERNO());
        fStockKonsinyasiTrxModel.setTYPE("SISA");
        fStockKonsinyasiTrxModel.setQTY_FILL(0);
        fStockKonsinyasiTrxModel.setQTY_PICK(0);
        // Both reads happen before updateQtyConsign below, so QTY_AWAL and QTY_JUAL use the
        // consigned quantity as it stood before this save.
        FStockKonsinyasiTrxModel fStockKonsinyasiTrxModelTemp = new FStockKonsinyasiTrxDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
        FStockKonsinyasiModel fStockKonsinyasiModel = new FStockKonsinyasiDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
        fStockKonsinyasiTrxModel.setREGISTERED_DATE(fStockKonsinyasiTrxModelTemp.getREGISTERED_DATE());
        fStockKonsinyasiTrxModel.setQTY_FISIK(QtyHelper.convertStringToQty5(xqty, fMasterModel));
        fStockKonsinyasiTrxModel.setQTY_AWAL(fStockKonsinyasiModel.getQTY_CONSIGNED());
        fStockKonsinyasiTrxModel.setQTY_JUAL(fStockKonsinyasiModel.getQTY_CONSIGNED() - QtyHelper.convertStringToQty5(xqty, fMasterModel));
        fStockKonsinyasiTrxModel.setQTY_AKHIR(QtyHelper.convertStringToQty5(xqty, fMasterModel));
        // This existence check takes no type, so any row for this customer, product and order
        // leads to update(model) instead of insert.
        if(new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, App.getfJualHModel().getORDERNO()))
            new FStockKonsinyasiTrxDAOImpl(getContext()).update(fStockKonsinyasiTrxModel);
        else
            new FStockKonsinyasiTrxDAOImpl(getContext()).insert(fStockKonsinyasiTrxModel);
        // Of the three save paths, only this one writes the consigned quantity back to the stock
        // record.
        new FStockKonsinyasiDAOImpl(getContext()).updateQtyConsign(App.getfCustmstModel().getCUSTNO(), pcode, fStockKonsinyasiTrxModel.getQTY_AKHIR());
        setResult(RESULT_OK);
        SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
        DatabaseHelper.backup();
        new ServiceHelper().onCreateBackup();
        onClose();
    }

    /**
     * Fills the fields every consignment transaction shares from App's parameter and customer
     * models and takes a DOCNO from ParameterHelper for App.getFlagRoute(). BATCH_NO, the reserved
     * and not-reserved quantity fields, XQTY_FISIK, LINE_NO, RELEASE_NO, LINE_ITEM_NO, DELNOTE_NO
     * and PRICE are set to empty or zero. It mutates and returns the same model, leaving REASON,
     * NOTE, PHOTO, SIG, TYPE, ORDER_NO and the movement quantities to the caller.
     */
    private FStockKonsinyasiTrxModel onCreateTrx(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel)
    {
        fStockKonsinyasiTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
        fStockKonsinyasiTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        fStockKonsinyasiTrxModel.setREGION(App.getfParamModel().getREGION());
        fStockKonsinyasiTrxModel.setREGIONNAME(App.getfParamModel().getREGIONNAME());
        fStockKonsinyasiTrxModel.setENTITY(App.getfParamModel().getENTITY());
        fStockKonsinyasiTrxModel.setENTITYNAME(App.getfParamModel().getENTITYNAME());
        fStockKonsinyasiTrxModel.setDISTID(App.getfParamModel().getDISTID());
        fStockKonsinyasiTrxModel.setDISTNM(App.getfParamModel().getDISTNM());
        fStockKonsinyasiTrxModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fStockKonsinyasiTrxModel.setCUSTNOPRC(App.getfCustmstModel().getCUSTNOPRC());
        fStockKonsinyasiTrxModel.setPCODE(pcode);
        fStockKonsinyasiTrxModel.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
        fStockKonsinyasiTrxModel.setBATCH_NO("");
        fStockKonsinyasiTrxModel.setQTY_RESERVED(0);
        fStockKonsinyasiTrxModel.setQTY_NOTRESERVED(0);
        // Same "B" value that onCreateCustcard puts into the card's KIRIM.
        fStockKonsinyasiTrxModel.setFLAG_KIRIM("B");
        fStockKonsinyasiTrxModel.setXQTY_RESERVED("");
        fStockKonsinyasiTrxModel.setXQTY_NOTRESERVED("");
        fStockKonsinyasiTrxModel.setXQTY_FISIK("");
        fStockKonsinyasiTrxModel.setLINE_NO("");
        fStockKonsinyasiTrxModel.setRELEASE_NO("");
        fStockKonsinyasiTrxModel.setLINE_ITEM_NO(0);
        fStockKonsinyasiTrxModel.setDELNOTE_NO("");
        fStockKonsinyasiTrxModel.setPRICE(0);
        return fStockKonsinyasiTrxModel;
    }

    /**
     * Checks the PICK inputs in order: reason, note, photo, signature. It stops at the first
     * missing one with a toast and false, and each passed step copies its value into the model.
     * The note, photo and signature steps apply only while their view is VISIBLE, which the reason
     * spinner's handler controls.
     */
    private boolean onReasonValidation(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel)
    {
        if(spinnerReason.getText().toString().trim().contentEquals(""))
        {
            SkyToast.info(this, getTranslation(R.string.message_choosereasonfirst), Toast.LENGTH_LONG).show();
            return false;
        }
        // Keeps only the code before the first " - ", so "R1 - Broken" stores "R1".
        fStockKonsinyasiTrxModel.setREASON(spinnerReason.getText().toString().split(" - ")[0]);
        if(linearNote.getVisibility() == View.VISIBLE)
        {
            if(txtInputNote.getText().toString().contentEquals(""))
            {
                SkyToast.info(this, getTranslation(R.string.message_emptynote), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The note is stored even when its block is hidden, so text typed under an earlier reason
        // is kept.
        fStockKonsinyasiTrxModel.setNOTE(txtInputNote.getText().toString());
        if(relativePhoto.getVisibility() == View.VISIBLE)
        {
            if(photoName.contentEquals(""))
            {
                SkyToast.info(this, getTranslation(R.string.message_pleasetakephotofirst), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // photoName is copied whether or not its area is shown; it holds whatever the last photo
        // tap and load left, or "".
        fStockKonsinyasiTrxModel.setPHOTO(photoName);
        if(relativeSignature.getVisibility() == View.VISIBLE)
        {
            if(signame.contentEquals(""))
            {
                SkyToast.info(this, getTranslation(R.string.message_pleasetakesigfirst), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // signame follows the same rule as photoName.
        fStockKonsinyasiTrxModel.setSIG(signame);
        return true;
    }


    @Override
    public void onClose()
    {
        // Callers set the result before this, because finish delivers the result that has been set
        // by then; the slide animation plays as the screen closes.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Swallow camera, call, back and home keys
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        if (keyCode == KeyEvent.KEYCODE_HOME)
            return true;

        // Keys not listed return false without calling super, so BaseActivity's and Activity's own
        // onKeyDown handling is not invoked for them here.
        return false;
    }
}
