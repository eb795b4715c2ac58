/*
 * Shows one delivery document for the current customer and records its outcome. The outcome can be
 * a full or partial delivery, a rejection, a return, swap, sample or gift, or the approval of a
 * sales-facility placement or withdrawal. Everything it reads comes from shared App state: the
 * delivery object, customer, parameters and sales facility. That state must be set before the
 * screen starts, and onCreate then runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order. The POD and reject buttons pass through visit-status, configuration,
 * payment-type and photo checks and end in onSetData or onSetDataReject, which upsert the D2 and
 * calculate rows and close the screen, sometimes followed by payment checkout. Photos and
 * signatures are files in the app image folder, named from the same App values, and whether they
 * exist gates several of these actions.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.Keygen.KeygenActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Activity.Transaction.Delivery.Reason.ReasonRejectActivity;
import com.solbetra.eskamobile.Activity.Transaction.Delivery.Reason.ReasonReturnActivity;
import com.solbetra.eskamobile.Activity.Transaction.Payment.PaymentCheckoutActivity;
import com.solbetra.eskamobile.Adapter.DeliverDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverCalculateDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverSPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FDeliverCalculateModel;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FDeliverModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Object.DeliveryDetailObject;
import com.solbetra.eskamobile.Object.DeliverySFDetailObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Every child screen is opened through BaseActivity's startActivityForResult or
 * startActivityWithTransitionForResult overloads that take an OnActivityResult callback;
 * onResultOk and onResultCancel receive the returned intent, and most cancel handlers here are
 * left empty so a cancelled child changes nothing.
 */
public class DeliveryDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Bound to deliveryDetailObjects in onInstance; its item clicks are what open the quantity
     * editor for a line.
     */
    private DeliverDetailAdapter deliverDetailAdapter;
    /**
     * The very list instance the adapter was given, so whatever it holds is what the recycler
     * shows.
     */
    private ArrayList<DeliveryDetailObject> deliveryDetailObjects;
    private ArrayList<DeliverySFDetailObject> deliverySFDetailObjects;
    private ArrayList<DeliveryDetailObject> deliveryDetailSourceObjects;
    private ArrayList<DeliverySFDetailObject> deliverySFDetaiSourcelObjects;
    /**
     * Shared DAO for delivery detail lines, used for the line count, the regular-line reads,
     * per-line amount updates and the promo task's input.
     */
    private FDeliverDDAOImpl fDeliverDDAOImpl;
    /**
     * Tells whether an SP record exists for the delivery object, which for XE documents decides
     * between the payment flow and the SP photo prompt.
     */
    private FDeliverSPDAOImpl fDeliverSPDAOImpl;
    private SkyAppBar skyAppBar;
    private LinearLayout linearPOD;
    private LinearLayout linearReject;
    private SkyTextView txtCustno;
    private SkyTextView txtCustname;
    private SkyTextView txtDocno;
    private SkyTextView txtSono;
    private SkyTextView txtCount;
    private SkyTextView txtTitlePOD;
    private View viewSeparator;

    /**
     * Document type from the intent extra "type_doc"; it is only ever compared with "SC", while
     * most other branches test the delivery object's own TYPE_DOC, so the two sources may
     * disagree.
     */
    private String type_doc;

    /**
     * Kept for the partial-delivery flags and the COD check; several other places create a fresh
     * MobileConfigDAOImpl for each lookup instead of reusing this one.
     */
    private MobileConfigDAOImpl mobileConfigDAOImpl;

    private LinearLayout linearPic;

    /**
     * Preview for the delivery-note photo; onLoadPhoto swaps it between the stored image and a
     * camera icon.
     */
    private ImageView imgPhotoDocno;
    /**
     * Target file handed to CameraActivity for the delivery-note photo; it is built once in
     * onInstance, while the name in photoNameDocno is recomputed later with the same formula.
     */
    private File photoFileDocno;

    /**
     * Name and file for the SP photo taken from onSP; only this name turns slashes in DOCNO into
     * dashes.
     */
    private String photoNameSP;
    private File photoSPFile;

    private LinearLayout linearSono;

    /**
     * Panel with the facility photo and both signatures; it is hidden at start and shown only for
     * SC documents.
     */
    private LinearLayout linearPhotoAndSig;
    private CardView cardPhoto;
    private CardView cardSig;
    private CardView cardSalesSig;
    private RelativeLayout relativePhoto;
    private RelativeLayout relativeSignature;
    private RelativeLayout relativeSlsSignature;

    private SkyTextView txtTakePhotoSp;
    private SkyTextView txtTakeSig;
    private SkyTextView txtTakeSlsSig;

    private ImageView imgPhotoSp;
    private ImageView imgCamera;
    private ImageView imgSig;
    private ImageView imgIconSig;
    private ImageView imgSlsSig;
    private ImageView imgIconSlsSig;

    /**
     * Facility photo, owner signature and sales signature file names, relative to
     * App.getImageFolder(); all three share one prefix and differ only in their suffix.
     */
    private String photoName;
    private String signame;
    private String sigSlsname;
    /**
     * Absolute path of the facility photo, built as the folder string followed by photoName.
     */
    private String path;
    /**
     * Delivery-note photo name; onCamera, CekPhotoDocNo and onSetData recompute it with the same
     * formula, so it follows the current App values.
     */
    private String photoNameDocno;
    private SkyTextView txtTitleDocno;
    private SkyTextView txtTitleSono;
    private SkyTextView txtProductList;
    private SkyTextView txtTotal;
    private SkyTextView txtReject;

    /**
     * Receives the inflated sales-facility card in onFillLayout for SC documents.
     */
    private LinearLayout linearSF;
    private LinearLayout linearIdSf;
    private SkyTextView txtTitleIdSf;
    /**
     * Shows the delivery object's INVNO, filled in onFillLayout.
     */
    private SkyTextView txtIdSf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The four setup steps depend on each other in this order: names and DAOs first, then view
        // lookups, then labels and listeners that use those views, then the data fill.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_deliverdetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // If the extra is absent the field is null, and every later type_doc.contentEquals call
        // then throws a NullPointerException.
        type_doc = (String) getIntent().getSerializableExtra("type_doc");
        deliveryDetailObjects = new ArrayList<>();
        deliveryDetailSourceObjects = new ArrayList<>();
        deliverySFDetailObjects = new ArrayList<>();
        deliverySFDetaiSourcelObjects = new ArrayList<>();
        fDeliverDDAOImpl = new FDeliverDDAOImpl(getContext());
        fDeliverSPDAOImpl = new FDeliverSPDAOImpl(getContext());
        mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // The adapter keeps this same list reference rather than a copy of it.
        deliverDetailAdapter = new DeliverDetailAdapter(getBaseActivity(), deliveryDetailObjects);
        // SP photo name: DOCNO with each "/" replaced by "-", then DISTID, SLSNO, CUSTNO and
        // TRANSDATE with its dashes removed, all joined by "-" and ending in _FOTO_SP.jpg; a DOCNO
        // of "A/7" makes the name start with "A-7-".
        photoNameSP = App.getDeliveryObject().getDOCNO().replace("/", "-") + "-" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FOTO_SP.jpg";
        // The two-argument File constructor joins folder and name with a separator, unlike the
        // concatenated paths used for the other images.
        photoSPFile = new File(App.getImageFolder(), photoNameSP);
        // Delivery-note photo name: DISTID, SLSNO, CUSTNO, DOCNO as it stands, NOSEQ and dash-free
        // TRANSDATE, joined by "-" and ending in .jpg.
        photoNameDocno = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getDeliveryObject().getDOCNO() + "-" + App.getDeliveryObject().getNOSEQ()+ "-" +  App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
        // Built by plain string concatenation of folder and name, the same way CekPhotoDocNo and
        // onSetData build the path they check for existence.
        photoFileDocno = new File(App.getImageFolder() + photoNameDocno);
        // The three SC names share the prefix DELIVER_ followed by DISTID, SLSNO, CUSTNO,
        // dash-free TRANSDATE and DOCNO, and end in _PHOTO.jpg, _SIG.jpg or _SLSSIG.jpg; all three
        // files must exist before a facility document can be approved or rejected.
        photoName = "DELIVER_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-"  + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getDeliveryObject().getDOCNO() + "_PHOTO.jpg";
        signame = "DELIVER_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-"  + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getDeliveryObject().getDOCNO() + "_SIG.jpg";
        sigSlsname = "DELIVER_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-"  + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getDeliveryObject().getDOCNO() + "_SLSSIG.jpg";

        // onLoadPhotoSF and the photo panel's click handler both test this path to decide between
        // showing the photo and asking for one.
        path = App.getImageFolder() + photoName;
    }

    @Override
    public void onComponent() {
        // Only looks up views; no text, visibility or listener is set until onComponentController
        // runs.
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        linearPOD = findViewById(R.id.linearPOD);
        linearReject = findViewById(R.id.linearReject);
        txtCustno = findViewById(R.id.txtCustno);
        txtCustname = findViewById(R.id.txtCustname);
        txtDocno = findViewById(R.id.txtDocno);
        txtSono = findViewById(R.id.txtSono);
        txtCount = findViewById(R.id.txtCount);
        txtTitlePOD = findViewById(R.id.txtTitlePOD);
        viewSeparator = findViewById(R.id.viewSeparator);
        linearPic = findViewById(R.id.linearPic);
        imgPhotoDocno = findViewById(R.id.imgPhotoDocno);
        linearSono = findViewById(R.id.linearSono);
        linearPhotoAndSig = findViewById(R.id.linearPhotoAndSig);
        cardPhoto = findViewById(R.id.cardPhoto);
        cardSig = findViewById(R.id.cardSig);
        cardSalesSig = findViewById(R.id.cardSalesSig);

        relativePhoto = findViewById(R.id.relativePhoto);
        relativeSignature = findViewById(R.id.relativeSignature);
        relativeSlsSignature = findViewById(R.id.relativeSlsSignature);

        txtTakePhotoSp = findViewById(R.id.txtTakePhotoSp);
        txtTakeSig = findViewById(R.id.txtTakeSig);
        txtTakeSlsSig = findViewById(R.id.txtTakeSlsSig);

        imgPhotoSp = findViewById(R.id.imgPhotoSp);
        imgCamera = findViewById(R.id.imgCamera);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        imgSlsSig = findViewById(R.id.imgSlsSig);
        imgIconSlsSig = findViewById(R.id.imgIconSlsSig);

        txtTitleDocno = findViewById(R.id.txtTitleDocno);
        txtTitleSono = findViewById(R.id.txtTitleSono);
        txtProductList = findViewById(R.id.txtProductList);
        txtTotal = findViewById(R.id.txtTotal);
        txtReject = findViewById(R.id.txtReject);

        linearSF = findViewById(R.id.linearSF);
        linearIdSf = findViewById(R.id.linearIdSf);
        txtTitleIdSf = findViewById(R.id.txtTitleIdSf);
        txtIdSf = findViewById(R.id.txtIdSf);
    }

    @Override
    public void onComponentController() {
        // All labels come from getTranslation instead of fixed layout strings.
        txtTitleDocno.setText(getTranslation(R.string.documentnumber));
        txtTitleSono.setText(getTranslation(R.string.so_number));
        txtTakePhotoSp.setText(getTranslation(R.string.take_photo));
        txtTakeSig.setText(getTranslation(R.string.take_ownersignature));
        txtTakeSlsSig.setText(getTranslation(R.string.take_salessignature));
        txtProductList.setText(getTranslation(R.string.productlist));
        txtTotal.setText(getTranslation(R.string.total_equals));
        // This POD label is a starting value; the block after the listeners replaces it for every
        // document type.
        txtTitlePOD.setText(getTranslation(R.string.delivery_full));
        txtReject.setText(getTranslation(R.string.reject));
        txtTitleIdSf.setText(getTranslation(R.string.id_sf));

        // Hidden by default; only the SC branch below makes the photo and signature panel visible.
        linearPhotoAndSig.setVisibility(View.GONE);

        // The title and the delivery-note photo panel follow the delivery object's TYPE_DOC. For
        // SO, SR, SW, SS and SG the panel appears only when the matching DELIVERY_FOTO flag is on.
        // A type outside these six sets neither the title nor the panel visibility.
        if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")) {
            skyAppBar.setTitle(getTranslation(R.string.delivery));
            // A new config DAO per lookup; the result matches what CekPhotoDocNo later reads to
            // decide whether the photo is required.
            if (new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SO()) {
                linearPic.setVisibility(View.VISIBLE);
            }
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")) {
            skyAppBar.setTitle(getTranslation(R.string.rreturn));
            if (new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SR()) {
                linearPic.setVisibility(View.VISIBLE);
            }
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")) {
            skyAppBar.setTitle(getTranslation(R.string.swap));
            if (new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SW()) {
                linearPic.setVisibility(View.VISIBLE);
            }
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")) {
            skyAppBar.setTitle(getTranslation(R.string.product_sample));
            if (new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SS()) {
                linearPic.setVisibility(View.VISIBLE);
            }
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")) {
            skyAppBar.setTitle(getTranslation(R.string.product_gift));
            if (new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SG()) {
                linearPic.setVisibility(View.VISIBLE);
            }
        } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SC")) {
            // SC replaces the delivery-note photo panel with the facility photo and the two
            // signature panels.
            skyAppBar.setTitle(getTranslation(R.string.showcase));
            linearPic.setVisibility(View.GONE);
            linearPhotoAndSig.setVisibility(View.VISIBLE);
        }

        // Tests the intent's type_doc, not the delivery object, to hide the SO number row for
        // facility documents.
        if (type_doc.contentEquals("SC")) {
            linearSono.setVisibility(View.GONE);
            // This label is also replaced later, since the block after the listeners sets
            // txtTitlePOD in each of its branches.
            txtTitlePOD.setText(getTranslation(R.string.deliver));
        }


        // The app-bar back icon returns RESULT_OK whether or not anything was saved, because the
        // hardware back key is swallowed in onKeyDown.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                onClose();
            }
        });

        // Fixed size, a linear layout and a 2-unit vertical divider for the product lines.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(deliverDetailAdapter);
        // Tapping a line opens InputQtyActivity for that line, but only for non-SC documents and
        // only when configuration allows a partial delivery for the document's type and payment.
        deliverDetailAdapter.setOnItemClickListener(new OnItemClickListener<DeliveryDetailObject>() {
            @Override
            public void onItemClick(View view, DeliveryDetailObject object, int position) {
                // SC documents have no editable lines, so taps on them do nothing.
                if (!type_doc.contentEquals("SC")) {
                    // When this customer's route visit status is "S", the tap first opens
                    // KeygenActivity. On OK, updateStVisitIn changes the status and the layout is
                    // refilled; the tap itself never reaches the quantity editor.
                    if (new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().equals("S")) {
                        startActivityForResult(new Intent(DeliveryDetailActivity.this, KeygenActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                // A fresh route DAO is used, bound to this activity as context.
                                new FRuteDAOImpl(DeliveryDetailActivity.this).updateStVisitIn(App.getfCustmstModel().getCUSTNO());
                                onFillLayout();
                            }
                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO") && App.getDeliveryObject().getTYPE_PAYMENT().contentEquals("CASH") && !mobileConfigDAOImpl.getSO_CASH_CANT_PARTIAL().contentEquals("Y")) {
                        // Reached for SO cash when SO_CASH_CANT_PARTIAL is not "Y". Because the
                        // type here is SO, the SW, SG, SS and SR tests are all false, so only a
                        // false isDeliveryCODHaveInv opens the editor. SO cash with the flag set
                        // to "Y" matches no branch, and the tap is ignored.
                        if (!mobileConfigDAOImpl.isDeliveryCODHaveInv() || App.getDeliveryObject().getTYPE_DOC().contentEquals("SW") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SG") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SS") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")) {
                            // The chosen line and the document's total line count reach
                            // InputQtyActivity through App, not through intent extras.
                            App.setDeliveryDetailObject(object);
                            // The count is keyed by NOSEQ, DOCNO, SONO, the customer's CUSTNO and
                            // WAREHOUSE, the same keys onFillLayout uses for the header count.
                            App.setTotalProduct(fDeliverDDAOImpl.readTotalCount(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getfCustmstModel().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE()));
                            // Refilling on OK updates the header count and the amounts after the
                            // edit; a cancel leaves the screen as it was.
                            startActivityWithTransitionForResult(new Intent(getContext(), InputQtyActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    onFillLayout();
                                }
                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO") && App.getDeliveryObject().getTYPE_PAYMENT().contentEquals("CREDIT") && !mobileConfigDAOImpl.getSO_CREDIT_CANT_PARTIAL().contentEquals("Y")) {
                        // Same as the cash branch but gated by SO_CREDIT_CANT_PARTIAL; again only
                        // isDeliveryCODHaveInv decides, since the type is SO. SO documents with a
                        // payment type other than CASH or CREDIT match none of the three branches.
                        if (!mobileConfigDAOImpl.isDeliveryCODHaveInv() || App.getDeliveryObject().getTYPE_DOC().contentEquals("SW") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SG") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SS") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")) {
                            App.setDeliveryDetailObject(object);
                            App.setTotalProduct(fDeliverDDAOImpl.readTotalCount(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getfCustmstModel().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE()));
                            startActivityWithTransitionForResult(new Intent(getContext(), InputQtyActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    onFillLayout();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    } else if (!App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")) {
                        // For non-SO documents SW, SG, SS and SR always pass. Any other type
                        // passes only when isDeliveryCODHaveInv is false.
                        if (!mobileConfigDAOImpl.isDeliveryCODHaveInv() || App.getDeliveryObject().getTYPE_DOC().contentEquals("SW") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SG") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SS") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")) {
                            App.setDeliveryDetailObject(object);
                            App.setTotalProduct(fDeliverDDAOImpl.readTotalCount(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getfCustmstModel().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE()));
                            startActivityWithTransitionForResult(new Intent(getContext(), InputQtyActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    onFillLayout();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            }
        });

        // For SC the POD button approves the facility document. For the other types it walks the
        // visit status, document type, SP, payment type and photo checks, which lead to saving,
        // payment checkout or the SP photo prompt.
        linearPOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type_doc.contentEquals("SC")){
                    // Approval needs a location fix, and all of its work happens inside this
                    // callback once App.getCoordinate delivers the coordinate.
                    OnGetCoordinateListener listener = new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(final CoordinateHelper.Coordinate coordinate) {
                            // All three SC files must exist in the image folder; if any is
                            // missing, only the warning toast at the end of this callback appears.
                            if (FileHelper.exists(App.getImageFolder(), photoName)&&FileHelper.exists(App.getImageFolder(), signame)&&FileHelper.exists(App.getImageFolder(), sigSlsname)){
                                // The stored delivery header, found by DOCNO and the delivery
                                // object's CUSTNO, decides by TYPE_DOC_DEL: "A" leads to the
                                // register dialog and "D" to the withdraw dialog. Any other value
                                // does nothing on this tap.
                                FDeliverModel fDeliverModel = new FDeliverDAOImpl(getContext()).readByDocno(App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getCUSTNO());
                                if(fDeliverModel.getTYPE_DOC_DEL().contentEquals("A")){
                                    MaterialDialog mDialog = new MaterialDialog.Builder(getContext())
                                            .title(getTranslation(R.string.confirmation))
                                            .content(getTranslation(R.string.message_registersalesfacility))
                                            .positiveText(getTranslation(R.string.yes))
                                            .negativeText(getTranslation(R.string.no))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // Marks the facility with the serial number from
                                                    // App, FLAG_STATUS "Y", the fix's latitude and
                                                    // longitude as decimal strings, and TRANSDATE as the
                                                    // registration date.
                                                    FSalesFacilityModel fSalesFacilityModel = new FSalesFacilityModel();
                                                    fSalesFacilityModel.setSERIALNUMBER(App.getfSalesFacilityModel().getSERIALNUMBER());
                                                    fSalesFacilityModel.setFLAG_STATUS("Y");
                                                    fSalesFacilityModel.setLA(Double.toString(coordinate.getLatitude()));
                                                    fSalesFacilityModel.setLG(Double.toString(coordinate.getLongitude()));
                                                    fSalesFacilityModel.setREGISTEREDDATE(App.getfParamModel().getTRANSDATE());
                                                    // The update relies on App.getfSalesFacilityModel
                                                    // having been set by onFillLayout, which stores the
                                                    // facility read for this DOCNO.
                                                    new FSalesFacilityDAOImpl(getContext()).updateNewFacility(fSalesFacilityModel);
                                                    // The facility's D2 row uses the serial number as
                                                    // both DOCNO and SONO, DISTID as WAREHOUSE, the
                                                    // three SC file names, STATUS "0", TRANSDATE as TGL
                                                    // and the current time as CREATEDATE.
                                                    FDeliverD2Model fDeliverD2Model  = new FDeliverD2Model();
                                                    fDeliverD2Model.setCREATEDATE(DateTimeHelper.getDateTimeNow());
                                                    fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                                    fDeliverD2Model.setDOCNO(App.getfSalesFacilityModel().getSERIALNUMBER());
                                                    fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
                                                    fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
                                                    fDeliverD2Model.setSONO(App.getfSalesFacilityModel().getSERIALNUMBER());
                                                    fDeliverD2Model.setWAREHOUSE(App.getfParamModel().getDISTID());
                                                    fDeliverD2Model.setFOTO(photoName);
                                                    fDeliverD2Model.setSIG(signame);
                                                    fDeliverD2Model.setSLSSIG(sigSlsname);
                                                    fDeliverD2Model.setSTATUS("0");
                                                    fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());
                                                    // A plain insert with no existence check, unlike the
                                                    // upsert in onSetData, so repeating the approval
                                                    // adds another row.
                                                    new FDeliverD2DAOImpl(getContext()).insert(fDeliverD2Model);
                                                    SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                                                    // No setResult call comes before this close, so
                                                    // unless the back icon set one earlier the caller
                                                    // receives RESULT_CANCELED.
                                                    onClose();
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                // Choosing No closes the dialog and saves nothing.
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                }
                                            })
                                            .show();

                                }else if(fDeliverModel.getTYPE_DOC_DEL().contentEquals("D")){
                                    MaterialDialog mDialog = new MaterialDialog.Builder(getContext())
                                            .title(getTranslation(R.string.confirmation))
                                            .content(getTranslation(R.string.message_withdrawsalesfacility))
                                            .positiveText(getTranslation(R.string.yes))
                                            .negativeText(getTranslation(R.string.no))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // A withdrawal sets FLAG_STATUS "H" and stamps the
                                                    // unregistered date in two separate DAO calls on the
                                                    // same serial number; the coordinate is not stored
                                                    // on this path.
                                                    new FSalesFacilityDAOImpl(getContext()).updateFlagStatus(App.getfSalesFacilityModel().getSERIALNUMBER(), "H");
                                                    new FSalesFacilityDAOImpl(getContext()).updateUnregisteredDate(App.getfSalesFacilityModel().getSERIALNUMBER());
                                                    // Same D2 row layout as the register path, with the
                                                    // serial number again in DOCNO and SONO.
                                                    FDeliverD2Model fDeliverD2Model  = new FDeliverD2Model();
                                                    fDeliverD2Model.setCREATEDATE(DateTimeHelper.getDateTimeNow());
                                                    fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                                    fDeliverD2Model.setDOCNO(App.getfSalesFacilityModel().getSERIALNUMBER());
                                                    fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
                                                    fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
                                                    fDeliverD2Model.setSONO(App.getfSalesFacilityModel().getSERIALNUMBER());
                                                    fDeliverD2Model.setWAREHOUSE(App.getfParamModel().getDISTID());
                                                    fDeliverD2Model.setFOTO(photoName);
                                                    fDeliverD2Model.setSIG(signame);
                                                    fDeliverD2Model.setSLSSIG(sigSlsname);
                                                    fDeliverD2Model.setSTATUS("0");
                                                    fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());
                                                    new FDeliverD2DAOImpl(getContext()).insert(fDeliverD2Model);
                                                    SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                                                    onClose();
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                }
                                            })
                                            .show();
                                }

                            }else{
                                // Shown when any of the three SC files is missing, after the
                                // location fix has already arrived.
                                SkyToast.warning(getContext(), getTranslation(R.string.message_takephotoandsignature), Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    // Returns before the location is known; nothing else happens on this tap until
                    // the listener fires.
                    App.getCoordinate(listener);
                } else {
                    // Same visit-status gate as the item taps: with status "S" the keygen screen
                    // runs first, and the POD action is not performed on this tap.
                    if (new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().equals("S")) {
                        startActivityForResult(new Intent(DeliveryDetailActivity.this, KeygenActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                new FRuteDAOImpl(DeliveryDetailActivity.this).updateStVisitIn(App.getfCustmstModel().getCUSTNO());
                                onFillLayout();
                            }
                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")) {
                        // For SO, TYPE_SP "XE" adds a check for an SP record; without one the flow
                        // ends at the SP photo prompt instead of saving.
                        if (App.getDeliveryObject().getTYPE_SP().contentEquals("XE")) {
                            // With an SP record the XE path uses the same cash and credit logic as
                            // non-XE SO documents further down.
                            if (fDeliverSPDAOImpl.exist(App.getDeliveryObject())) {
                                if (App.getDeliveryObject().getTYPE_PAYMENT().contentEquals("CASH")) {
                                    // Partial delivery allowed: a readSummaryBefore result of 0
                                    // for this DOCNO shows the all-products-rejected message, and
                                    // nothing is saved.
                                    if (!mobileConfigDAOImpl.getSO_CASH_CANT_PARTIAL().contentEquals("Y")) {
                                        if (new FDeliverDDAOImpl(DeliveryDetailActivity.this).readSummaryBefore(App.getDeliveryObject().getDOCNO()) == 0) {
                                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                            infoDialog.cancelable(false).setViewType(DialogTypeEnum.BASIC)
                                                    .setTitle(getTranslation(R.string.information))
                                                    .setMessage(getTranslation(R.string.message_allproductrejected))
                                                    .setDelayPositive(App.getDelayShort())
                                                    .setPositiveText(getTranslation(R.string.ok))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    }).show();
                                        } else {
                                            // CekPhotoDocNo returns false only when this type
                                            // requires a delivery-note photo and the file is
                                            // missing. Both buttons of the warning do nothing, so
                                            // the user has to take the photo and tap again.
                                            if (!(CekPhotoDocNo())) {
                                                OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                        .setTitle(getTranslation(R.string.warning))
                                                        .setMessage(getTranslation(R.string.message_nodnphotos))
                                                        .setDelayPositive(App.getDelayShort())
                                                        .setPositiveText(getTranslation(R.string.ok))
                                                        .setNegativeText(getTranslation(R.string.cancel))
                                                        .setOnPositiveClicked(new OnClickListener() {
                                                            @Override
                                                            public void onClick() {

                                                            }
                                                        }).setOnNegativeClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {

                                                    }
                                                }).show();
                                            } else {
                                                // onSetData saves and calls finish, which only
                                                // schedules the close, so onPayment still runs
                                                // afterwards to reset the receivable and open
                                                // checkout.
                                                onSetData();
                                                onPayment();
                                            }
                                        }
                                    } else {
                                        // Partial delivery not allowed: after the photo check,
                                        // updateCashReceivedByDocno marks the whole document as
                                        // cash received, keyed by CUSTNO, DOCNO and WAREHOUSE,
                                        // before saving and paying.
                                        if (!(CekPhotoDocNo())) {
                                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                    .setTitle(getTranslation(R.string.warning))
                                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                                    .setDelayPositive(App.getDelayShort())
                                                    .setPositiveText(getTranslation(R.string.ok))
                                                    .setNegativeText(getTranslation(R.string.cancel))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    }).setOnNegativeClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                }
                                            }).show();
                                        } else {
                                            FDeliverDModel  fDeliverDModel = new FDeliverDModel();
                                            fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                            fDeliverDModel.setDOCNO(App.getDeliveryObject().getDOCNO());
                                            fDeliverDModel.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
                                            // A fresh detail DAO is used here rather than the
                                            // shared field.
                                            new FDeliverDDAOImpl(getContext()).updateCashReceivedByDocno(fDeliverDModel);
                                            onSetData();
                                            onPayment();
                                        }

                                    }
                                } else {
                                    // For credit, a CREDIT_PAYMENT value of 1 or 2 asks whether to
                                    // collect payment now. Any other value goes straight to the
                                    // photo check and onValidation without payment.
                                    if(new MobileConfigDAOImpl(getContext()).getCREDIT_PAYMENT()==1 ||  new MobileConfigDAOImpl(getContext()).getCREDIT_PAYMENT()==2) {
                                        OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                        infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                .setTitle(getTranslation(R.string.information))
                                                .setMessage(getTranslation(R.string.message_wantmakepayment))
                                                .setDelayPositive(App.getDelayShort())
                                                .setPositiveText(getTranslation(R.string.message_yespay))
                                                .setNegativeText(getTranslation(R.string.message_dropstuff))
                                                .setOnPositiveClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        // Choosing to pay repeats the cash logic for this
                                                        // credit document, including its test of the
                                                        // SO_CASH_CANT_PARTIAL flag.
                                                        if (!mobileConfigDAOImpl.getSO_CASH_CANT_PARTIAL().contentEquals("Y")) {
                                                            // As on the cash path, a readSummaryBefore result of
                                                            // 0 stops everything with the all-rejected message.
                                                            if (new FDeliverDDAOImpl(DeliveryDetailActivity.this).readSummaryBefore(App.getDeliveryObject().getDOCNO()) == 0) {
                                                                OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                                infoDialog.cancelable(false).setViewType(DialogTypeEnum.BASIC)
                                                                        .setTitle(getTranslation(R.string.information))
                                                                        .setMessage(getTranslation(R.string.message_allproductrejected))
                                                                        .setDelayPositive(App.getDelayShort())
                                                                        .setPositiveText(getTranslation(R.string.ok))
                                                                        .setOnPositiveClicked(new OnClickListener() {
                                                                            @Override
                                                                            public void onClick() {

                                                                            }
                                                                        }).show();
                                                            } else {
                                                                if (!(CekPhotoDocNo())) {
                                                                    OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                                    infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                                            .setTitle(getTranslation(R.string.warning))
                                                                            .setMessage(getTranslation(R.string.message_nodnphotos))
                                                                            .setDelayPositive(App.getDelayShort())
                                                                            .setPositiveText(getTranslation(R.string.ok))
                                                                            .setNegativeText(getTranslation(R.string.cancel))
                                                                            .setOnPositiveClicked(new OnClickListener() {
                                                                                @Override
                                                                                public void onClick() {

                                                                                }
                                                                            }).setOnNegativeClicked(new OnClickListener() {
                                                                        @Override
                                                                        public void onClick() {
                                                                        }
                                                                    }).show();
                                                                } else {
                                                                    onSetData();
                                                                    onPayment();
                                                                }
                                                            }
                                                        } else {
                                                            if (!(CekPhotoDocNo())) {
                                                                OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                                infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                                        .setTitle(getTranslation(R.string.warning))
                                                                        .setMessage(getTranslation(R.string.message_nodnphotos))
                                                                        .setDelayPositive(App.getDelayShort())
                                                                        .setPositiveText(getTranslation(R.string.ok))
                                                                        .setNegativeText(getTranslation(R.string.cancel))
                                                                        .setOnPositiveClicked(new OnClickListener() {
                                                                            @Override
                                                                            public void onClick() {

                                                                            }
                                                                        }).setOnNegativeClicked(new OnClickListener() {
                                                                    @Override
                                                                    public void onClick() {

                                                                    }
                                                                }).show();
                                                            } else {
                                                                // Whole-document cash receipt comes before the save
                                                                // and checkout, as on the cash path.
                                                                FDeliverDModel  fDeliverDModel = new FDeliverDModel();
                                                                fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                                                fDeliverDModel.setDOCNO(App.getDeliveryObject().getDOCNO());
                                                                fDeliverDModel.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
                                                                new FDeliverDDAOImpl(getContext()).updateCashReceivedByDocno(fDeliverDModel);
                                                                onSetData();
                                                                onPayment();
                                                            }
                                                        }
                                                    }
                                                }).setOnNegativeClicked(new OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                // Dropping the goods without payment runs the photo
                                                // check and then onValidation, which may require
                                                // DeliveryFullActivity before saving; no checkout
                                                // follows.
                                                if (!(CekPhotoDocNo())) {
                                                    OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                    infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                            .setTitle(getTranslation(R.string.warning))
                                                            .setMessage(getTranslation(R.string.message_nodnphotos))
                                                            .setDelayPositive(App.getDelayShort())
                                                            .setPositiveText(getTranslation(R.string.ok))
                                                            .setNegativeText(getTranslation(R.string.cancel))
                                                            .setOnPositiveClicked(new OnClickListener() {
                                                                @Override
                                                                public void onClick() {

                                                                }
                                                            }).setOnNegativeClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    }).show();
                                                } else {
                                                    onValidation();
                                                }
                                            }
                                        }).show();
                                    }else{
                                        // Credit with a CREDIT_PAYMENT value other than 1 or 2
                                        // never offers payment: after the photo check it only
                                        // validates and saves.
                                        if (!(CekPhotoDocNo())) {
                                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                    .setTitle(getTranslation(R.string.warning))
                                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                                    .setDelayPositive(App.getDelayShort())
                                                    .setPositiveText(getTranslation(R.string.ok))
                                                    .setNegativeText(getTranslation(R.string.cancel))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    }).setOnNegativeClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {

                                                }
                                            }).show();
                                        } else {
                                            onValidation();
                                        }
                                    }
                                }
                            } else {
                                // XE without an SP record: after the photo check the SP photo
                                // prompt opens, and saving happens only after that photo is taken.
                                if (!(CekPhotoDocNo())) {
                                    OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                    infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                            .setTitle(getTranslation(R.string.warning))
                                            .setMessage(getTranslation(R.string.message_nodnphotos))
                                            .setDelayPositive(App.getDelayShort())
                                            .setPositiveText(getTranslation(R.string.ok))
                                            .setNegativeText(getTranslation(R.string.cancel))
                                            .setOnPositiveClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {

                                                }
                                            }).setOnNegativeClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                        }
                                    }).show();
                                } else {
                                    onSP();
                                }
                            }
                        } else {
                            // Non-XE SO documents go through the same cash and credit handling as
                            // the XE path with an SP record.
                            if (App.getDeliveryObject().getTYPE_PAYMENT().contentEquals("CASH")) {
                                if (!mobileConfigDAOImpl.getSO_CASH_CANT_PARTIAL().contentEquals("Y")) {
                                    // Zero from readSummaryBefore blocks the save with the
                                    // all-rejected message.
                                    if (new FDeliverDDAOImpl(DeliveryDetailActivity.this).readSummaryBefore(App.getDeliveryObject().getDOCNO()) == 0) {
                                        OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                        infoDialog.cancelable(false).setViewType(DialogTypeEnum.BASIC)
                                                .setTitle(getTranslation(R.string.information))
                                                .setMessage(getTranslation(R.string.message_allproductrejected))
                                                .setDelayPositive(App.getDelayShort())
                                                .setPositiveText(getTranslation(R.string.ok))
                                                .setOnPositiveClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {

                                                    }
                                                }).show();
                                    } else {
                                        if (!(CekPhotoDocNo())) {
                                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                    .setTitle(getTranslation(R.string.warning))
                                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                                    .setDelayPositive(App.getDelayShort())
                                                    .setPositiveText(getTranslation(R.string.ok))
                                                    .setNegativeText(getTranslation(R.string.cancel))
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    }).setOnNegativeClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                }
                                            }).show();
                                        } else {
                                            onSetData();
                                            onPayment();
                                        }
                                    }
                                } else {
                                    // Partial delivery not allowed for non-XE cash: mark cash
                                    // received for the whole document, then save and pay.
                                    if (!(CekPhotoDocNo())) {
                                        OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                        infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                .setTitle(getTranslation(R.string.warning))
                                                .setMessage(getTranslation(R.string.message_nodnphotos))
                                                .setDelayPositive(App.getDelayShort())
                                                .setPositiveText(getTranslation(R.string.ok))
                                                .setNegativeText(getTranslation(R.string.cancel))
                                                .setOnPositiveClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {

                                                    }
                                                }).setOnNegativeClicked(new OnClickListener() {
                                            @Override
                                            public void onClick() {

                                            }
                                        }).show();
                                    } else {
                                        FDeliverDModel  fDeliverDModel = new FDeliverDModel();
                                        fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                        fDeliverDModel.setDOCNO(App.getDeliveryObject().getDOCNO());
                                        fDeliverDModel.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
                                        new FDeliverDDAOImpl(getContext()).updateCashReceivedByDocno(fDeliverDModel);
                                        onSetData();
                                        onPayment();
                                    }
                                }
                            } else {
                                // Same credit prompt as the XE path, with payment offered only
                                // when CREDIT_PAYMENT is 1 or 2.
                                if(new MobileConfigDAOImpl(getContext()).getCREDIT_PAYMENT()==1 ||  new MobileConfigDAOImpl(getContext()).getCREDIT_PAYMENT()==2) {
                                    OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                    infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                            .setTitle(getTranslation(R.string.information))
                                            .setMessage(getTranslation(R.string.message_wantmakepayment))
                                            .setDelayPositive(App.getDelayShort())
                                            .setPositiveText(getTranslation(R.string.message_yespay))
                                            .setNegativeText(getTranslation(R.string.message_dropstuff))
                                            .setOnPositiveClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    // The pay choice again tests SO_CASH_CANT_PARTIAL,
                                                    // as in the cash branch.
                                                    if (!mobileConfigDAOImpl.getSO_CASH_CANT_PARTIAL().contentEquals("Y")) {
                                                        if (new FDeliverDDAOImpl(DeliveryDetailActivity.this).readSummaryBefore(App.getDeliveryObject().getDOCNO()) == 0) {
                                                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                            infoDialog.cancelable(false).setViewType(DialogTypeEnum.BASIC)
                                                                    .setTitle(getTranslation(R.string.information))
                                                                    .setMessage(getTranslation(R.string.message_allproductrejected))
                                                                    .setDelayPositive(App.getDelayShort())
                                                                    .setPositiveText(getTranslation(R.string.ok))
                                                                    .setOnPositiveClicked(new OnClickListener() {
                                                                        @Override
                                                                        public void onClick() {

                                                                        }
                                                                    }).show();
                                                        } else {
                                                            if (!(CekPhotoDocNo())) {
                                                                OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                                infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                                        .setTitle(getTranslation(R.string.warning))
                                                                        .setMessage(getTranslation(R.string.message_nodnphotos))
                                                                        .setDelayPositive(App.getDelayShort())
                                                                        .setPositiveText(getTranslation(R.string.ok))
                                                                        .setNegativeText(getTranslation(R.string.cancel))
                                                                        .setOnPositiveClicked(new OnClickListener() {
                                                                            @Override
                                                                            public void onClick() {

                                                                            }
                                                                        }).setOnNegativeClicked(new OnClickListener() {
                                                                    @Override
                                                                    public void onClick() {
                                                                    }
                                                                }).show();
                                                            } else {
                                                                onSetData();
                                                                onPayment();
                                                            }
                                                        }
                                                    } else {
                                                        if (!(CekPhotoDocNo())) {
                                                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                                    .setTitle(getTranslation(R.string.warning))
                                                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                                                    .setDelayPositive(App.getDelayShort())
                                                                    .setPositiveText(getTranslation(R.string.ok))
                                                                    .setNegativeText(getTranslation(R.string.cancel))
                                                                    .setOnPositiveClicked(new OnClickListener() {
                                                                        @Override
                                                                        public void onClick() {

                                                                        }
                                                                    }).setOnNegativeClicked(new OnClickListener() {
                                                                @Override
                                                                public void onClick() {

                                                                }
                                                            }).show();
                                                        } else {
                                                            FDeliverDModel  fDeliverDModel = new FDeliverDModel();
                                                            fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                                            fDeliverDModel.setDOCNO(App.getDeliveryObject().getDOCNO());
                                                            fDeliverDModel.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
                                                            new FDeliverDDAOImpl(getContext()).updateCashReceivedByDocno(fDeliverDModel);
                                                            onSetData();
                                                            onPayment();
                                                        }
                                                    }
                                                }
                                            }).setOnNegativeClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // Dropping the goods without payment ends in
                                            // onValidation after the photo check.
                                            if (!(CekPhotoDocNo())) {
                                                OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                                infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                        .setTitle(getTranslation(R.string.warning))
                                                        .setMessage(getTranslation(R.string.message_nodnphotos))
                                                        .setDelayPositive(App.getDelayShort())
                                                        .setPositiveText(getTranslation(R.string.ok))
                                                        .setNegativeText(getTranslation(R.string.cancel))
                                                        .setOnPositiveClicked(new OnClickListener() {
                                                            @Override
                                                            public void onClick() {

                                                            }
                                                        }).setOnNegativeClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {

                                                    }
                                                }).show();
                                            } else {
                                                onValidation();
                                            }
                                        }
                                    }).show();
                                }else{
                                    // Other CREDIT_PAYMENT values skip the prompt and validate
                                    // after the photo check.
                                    if (!(CekPhotoDocNo())) {
                                        OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                        infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                                .setTitle(getTranslation(R.string.warning))
                                                .setMessage(getTranslation(R.string.message_nodnphotos))
                                                .setDelayPositive(App.getDelayShort())
                                                .setPositiveText(getTranslation(R.string.ok))
                                                .setNegativeText(getTranslation(R.string.cancel))
                                                .setOnPositiveClicked(new OnClickListener() {
                                                    @Override
                                                    public void onClick() {

                                                    }
                                                }).setOnNegativeClicked(new OnClickListener() {
                                            @Override
                                            public void onClick() {

                                            }
                                        }).show();
                                    } else {
                                        onValidation();
                                    }
                                }
                            }
                        }
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")) {
                        // For returns with isFmsReturnMustFull on, ReasonReturnActivity does the
                        // work and this screen only closes on OK, without the photo check.
                        // Otherwise the photo check leads to onSetData.
                        if(new MobileConfigDAOImpl(getContext()).isFmsReturnMustFull()) {
                            startActivityForResult(new Intent(getContext(), ReasonReturnActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    // onClose here sets no result of its own.
                                    onClose();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }else{
                            if (!(CekPhotoDocNo())) {
                                OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                                infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                        .setTitle(getTranslation(R.string.warning))
                                        .setMessage(getTranslation(R.string.message_nodnphotos))
                                        .setDelayPositive(App.getDelayShort())
                                        .setPositiveText(getTranslation(R.string.ok))
                                        .setNegativeText(getTranslation(R.string.cancel))
                                        .setOnPositiveClicked(new OnClickListener() {
                                            @Override
                                            public void onClick() {

                                            }
                                        }).setOnNegativeClicked(new OnClickListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                }).show();
                            } else {
                                // Returns save directly, with no payment step.
                                onSetData();
                            }
                        }
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")) {
                        // SW, SS and SG save directly after the photo check; no partial-delivery
                        // or payment logic applies. Any type other than SO, SR, SW, SS and SG
                        // matches no branch, and the tap does nothing.
                        if (!(CekPhotoDocNo())) {
                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                    .setTitle(getTranslation(R.string.warning))
                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                    .setDelayPositive(App.getDelayShort())
                                    .setPositiveText(getTranslation(R.string.ok))
                                    .setNegativeText(getTranslation(R.string.cancel))
                                    .setOnPositiveClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    }).setOnNegativeClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).show();
                        } else {
                            onSetData();
                        }
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")) {
                        if (!(CekPhotoDocNo())) {
                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                    .setTitle(getTranslation(R.string.warning))
                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                    .setDelayPositive(App.getDelayShort())
                                    .setPositiveText(getTranslation(R.string.ok))
                                    .setNegativeText(getTranslation(R.string.cancel))
                                    .setOnPositiveClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    }).setOnNegativeClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).show();
                        } else {
                            onSetData();
                        }
                    } else if (App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")) {
                        if (!(CekPhotoDocNo())) {
                            OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
                            infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                                    .setTitle(getTranslation(R.string.warning))
                                    .setMessage(getTranslation(R.string.message_nodnphotos))
                                    .setDelayPositive(App.getDelayShort())
                                    .setPositiveText(getTranslation(R.string.ok))
                                    .setNegativeText(getTranslation(R.string.cancel))
                                    .setOnPositiveClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    }).setOnNegativeClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).show();
                        } else {
                            onSetData();
                        }
                    }
                }
            }
        });

        // For SC the reject button needs the three SC files. Other types must pass the visit gate.
        // Both then ask ReasonRejectActivity for a reason and record a rejection on OK.
        linearReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type_doc.contentEquals("SC")){
                    // Same three-file requirement as SC approval; no location fix is needed for
                    // rejection.
                    if (FileHelper.exists(App.getImageFolder(), photoName)&&FileHelper.exists(App.getImageFolder(), signame)&&FileHelper.exists(App.getImageFolder(), sigSlsname)){
                        startActivityForResult(new Intent(getContext(), ReasonRejectActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                // SC rejection writes only the D2 and calculate rows; receivable
                                // tables are left alone.
                                onSetDataReject();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    }else{
                        SkyToast.warning(getContext(), getTranslation(R.string.message_takephotoandsignature), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Status "S" sends the user to keygen, and the reject screen is not opened on
                    // this tap.
                    if (new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().equals("S")) {
                        startActivityForResult(new Intent(DeliveryDetailActivity.this, KeygenActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                new FRuteDAOImpl(DeliveryDetailActivity.this).updateStVisitIn(App.getfCustmstModel().getCUSTNO());
                                onFillLayout();
                            }
                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {
                        // Non-SC rejection also clears the document's receivable data once a
                        // reason is chosen.
                        startActivityForResult(new Intent(getContext(), ReasonRejectActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                // onSetDataReject calls finish, which only schedules closing, so
                                // the deletes below still run in this callback.
                                onSetDataReject();
                                // Piutang and AR rows go by INVNO, and cheque, giro and transfer
                                // rows by INVNO and CUSTNO. CNDN and other AR rows go by DOCNO and
                                // CUSTNO.
                                new FPiutangDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getINVNO());
                                new FArDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getINVNO());
                                new FArCheqDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getINVNO(), App.getfCustmstModel().getCUSTNO());
                                new FArGiroDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getINVNO(), App.getfCustmstModel().getCUSTNO());
                                new FArTransDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getINVNO(), App.getfCustmstModel().getCUSTNO());
                                new FArCndnDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getDOCNO(), App.getfCustmstModel().getCUSTNO());
                                new FArOthersDAOImpl(DeliveryDetailActivity.this).delete(App.getDeliveryObject().getDOCNO(), App.getfCustmstModel().getCUSTNO());
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    }
                }
            }
        });

        // Final POD label and reject visibility follow the delivery object's type. SO shows reject
        // and labels the button payment for CASH or delivery otherwise. SC labels it approve and
        // leaves reject as the layout set it. Every other type labels it save and hides reject and
        // its separator.
        if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")) {
            if(App.getDeliveryObject().getTYPE_PAYMENT().contentEquals("CASH")){
                txtTitlePOD.setText(getTranslation(R.string.payment));
            }else{
                txtTitlePOD.setText(getTranslation(R.string.delivery_full));
            }
            linearReject.setVisibility(View.VISIBLE);
            viewSeparator.setVisibility(View.VISIBLE);
        }else if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SC")){
            txtTitlePOD.setText(getTranslation(R.string.approve_caps));
        }else{
            txtTitlePOD.setText(getTranslation(R.string.save));
            linearReject.setVisibility(View.GONE);
            viewSeparator.setVisibility(View.GONE);
        }

        // Facility photo: an existing file opens PhotoViewerActivity, where it may be deleted, and
        // a missing one opens CameraActivity to write it. Either way the panel reloads on OK.
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is read again on every tap, so a photo deleted in the viewer sends the
                // next tap to the camera.
                File file = new File(path);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            // Exceptions thrown while reloading the photo are dropped, and the
                            // panel keeps its previous state.
                            try {
                                onLoadPhotoSF();
                            } catch (Exception Ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // CameraActivity receives the target File as a serializable extra named
                    // "file".
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            try {
                                onLoadPhotoSF();
                            } catch (Exception Ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }
            }
        });

        // The owner signature works like the photo panel, but a missing file opens
        // SignatureActivity with the file name in the extra "signame".
        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new File(App.getImageFolder() + signame).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            try {
                                // Reload exceptions are dropped, as with the photo.
                                onLoadSignature();
                            } catch (Exception Ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", signame);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            try {
                                onLoadSignature();
                            } catch (Exception Ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }
            }
        });

        // The sales signature mirrors the owner signature, using sigSlsname as both the viewer
        // file name and the SignatureActivity name.
        relativeSlsSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new File(App.getImageFolder() + sigSlsname).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", sigSlsname);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            try {
                                onLoadSlsSignature();
                            } catch (Exception Ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", sigSlsname);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            try {
                                onLoadSlsSignature();
                            } catch (Exception Ex) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Keeps the delivery object's FOTO in step with the file, holding photoName when it exists and
     * "" otherwise, and shows either the image or the take-photo prompt.
     */
    private void onLoadPhotoSF() {
        if (!new File(path).exists()) {
            App.getDeliveryObject().setFOTO("");
            // The bitmap is cleared before the transparent resource is set, so an image deleted in
            // the viewer does not stay on screen.
            imgPhotoSp.setImageBitmap(null);
            imgPhotoSp.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhotoSp.setVisibility(View.VISIBLE);
        } else {
            App.getDeliveryObject().setFOTO(photoName);
            // The whole file is decoded from the same path that was just checked for existence.
            imgPhotoSp.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhotoSp.setVisibility(View.GONE);
        }
    }

    /**
     * Signature counterpart of onLoadPhotoSF, keeping the delivery object's SIG in step with the
     * signame file.
     */
    private void onLoadSignature() {
        if (!new File(App.getImageFolder() + signame).exists()) {
            App.getDeliveryObject().setSIG("");
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            App.getDeliveryObject().setSIG(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Sales-signature counterpart, keeping SLSSIG in step with the sigSlsname file.
     */
    private void onLoadSlsSignature() {
        if (!new File(App.getImageFolder() + sigSlsname).exists()) {
            App.getDeliveryObject().setSLSSIG("");
            imgSlsSig.setImageBitmap(null);
            imgSlsSig.setImageResource(R.color.transparent);
            imgIconSlsSig.setVisibility(View.VISIBLE);
            txtTakeSlsSig.setVisibility(View.VISIBLE);
        } else {
            App.getDeliveryObject().setSLSSIG(sigSlsname);
            imgSlsSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigSlsname));
            imgIconSlsSig.setVisibility(View.GONE);
            txtTakeSlsSig.setVisibility(View.GONE);
        }
    }

    /**
     * Delivery-note photo: recomputes photoNameDocno from the current App values, opens the viewer
     * when the file exists or the camera otherwise, and calls onLoadPhoto on OK to refresh the
     * preview and the D2 FOTO column.
     */
    public void onCamera(View view) {
        photoNameDocno = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getDeliveryObject().getDOCNO() + "-" + App.getDeliveryObject().getNOSEQ() + "-" +  App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
        if (FileHelper.exists(App.getImageFolder(), photoNameDocno)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoNameDocno);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onLoadPhoto();
                }
                @Override
                public void onResultCancel(Intent intent) {
                }
            });
        } else {
            Intent intent = new Intent(getContext(), CameraActivity.class);
            // The camera writes to photoFileDocno from onInstance, whose name follows the same
            // formula as the one just computed.
            intent.putExtra("file", photoFileDocno);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    try{
                        onLoadPhoto();
                    }catch (Exception Ex){}
                }

                @Override
                public void onResultCancel(Intent intent) {
                }
            });
        }
    }

    /**
     * Mirrors the delivery-note photo into D2's FOTO for this DOCNO and customer. The file name is
     * stored when the file exists and "" when it does not, so a photo deleted in the viewer is
     * cleared from the row too.
     */
    private void onLoadPhoto() {
        try {
            if (FileHelper.exists(App.getImageFolder(), photoNameDocno)) {
                // The preview is decoded with the library's ImageHelper rather than the app's own
                // ImageHelper.
                imgPhotoDocno.setImageBitmap(me.pete.ocarinalibrary.helper.ImageHelper.readFromFile(App.getImageFolder() + photoNameDocno));
                FDeliverD2DAOImpl fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
                // A new D2 DAO is created for each update.
                fDeliverD2DAOImpl.updateFoto(App.getDeliveryObject().getDOCNO(), App.getfCustmstModel().getCUSTNO(), photoNameDocno);
            } else {
                // Without the file the preview falls back to the camera icon, and the stored name
                // is blanked below.
                imgPhotoDocno.setImageResource(R.drawable.ic_camera_alt_white_24dp);
                FDeliverD2DAOImpl fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
                fDeliverD2DAOImpl.updateFoto(App.getDeliveryObject().getDOCNO(), App.getfCustmstModel().getCUSTNO(), "");
            }
        } catch (Exception ex) {
            SkyToast.error(getContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFillLayout() {
        // Runs at startup and again after a keygen or quantity-edit OK. It refreshes the header,
        // the three SC images, and either the facility card or the line count and promotions.
        txtCustno.setText(App.getfCustmstModel().getCUSTNO());
        txtCustname.setText(App.getfCustmstModel().getCUSTNAME());
        txtDocno.setText(App.getDeliveryObject().getDOCNO());
        // The id-SF field shows the delivery object's INVNO.
        txtIdSf.setText(App.getDeliveryObject().getINVNO());
        // These three run for every type, so the delivery object's FOTO, SIG and SLSSIG become ""
        // whenever the matching SC file does not exist.
        onLoadPhotoSF();
        onLoadSignature();
        onLoadSlsSignature();

        // SC hides the product list and shows one card built from row_deliverdetail with its
        // fields relabelled. The product code label becomes serial number, warehouse shows the
        // name, staging the type, order quantity the brand and receive quantity the size.
        if(type_doc.contentEquals("SC")){
            recyclerView.setVisibility(View.GONE);
            // The facility is looked up by the delivery object's DOCNO.
            FSalesFacilityModel fSalesFacilityModel = new FSalesFacilityDAOImpl(getContext()).read(App.getDeliveryObject().getDOCNO());
            View view;
            view = getLayoutInflater().inflate(R.layout.row_deliverdetail, null);
            SkyTextView txtPcode = view.findViewById(R.id.txtPcode);
            SkyTextView txtPcodename = view.findViewById(R.id.txtPcodename);
            SkyTextView txtWarehouse = view.findViewById(R.id.txtWarehouse);
            SkyTextView txtStaging = view.findViewById(R.id.txtStaging);
            SkyTextView txtXQtyOrder = view.findViewById(R.id.txtXQtyOrder);
            SkyTextView txtStatus = view.findViewById(R.id.txtStatus);
            SkyTextView txtXQtyReceive = view.findViewById(R.id.txtXQtyReceive);
            LinearLayout linearBatchNo = view.findViewById(R.id.linearBatchNo);
            SkyTextView txtTitleWarehouse = view.findViewById(R.id.txtTitleWarehouse);
            SkyTextView txtTitleStaging = view.findViewById(R.id.txtTitleStaging);
            SkyTextView txtTitleXQtyOrder = view.findViewById(R.id.txtTitleXQtyOrder);
            SkyTextView txtTitleXQtyReceive = view.findViewById(R.id.txtTitleXQtyReceive);

            txtPcode.setText(getTranslation(R.string.serial_number));
            txtTitleWarehouse.setText(getTranslation(R.string.name));
            txtTitleStaging.setText(getTranslation(R.string.salesfacility_type));
            txtTitleXQtyOrder.setText(getTranslation(R.string.salesfacility_brand));
            txtTitleXQtyReceive.setText(getTranslation(R.string.salesfacility_size));

            txtPcodename.setText(fSalesFacilityModel.getSERIALNUMBER());
            txtWarehouse.setText(fSalesFacilityModel.getNAME_SF());
            txtStaging.setText(fSalesFacilityModel.getTYPE_SF());
            txtXQtyOrder.setText(fSalesFacilityModel.getMERK_SF());
            txtXQtyReceive.setText(fSalesFacilityModel.getSIZE_SF());

            // Status and batch rows of the reused layout do not apply to a facility and are
            // hidden.
            txtStatus.setVisibility(View.GONE);
            linearBatchNo.setVisibility(View.GONE);

            // Each call appends another card to linearSF without removing earlier ones.
            linearSF.addView(view);

            // Stored in App because the SC POD handler reads the serial number from there.
            App.setfSalesFacilityModel(fSalesFacilityModel);
        }else{
            txtSono.setText(App.getDeliveryObject().getSONO());
            // The line count uses the same five keys as readTotalCount in the item-tap handler and
            // is formatted with NumberHelper.
            txtCount.setText(NumberHelper.beautifulNumber(fDeliverDDAOImpl.readTotalCount(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getfCustmstModel().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE())));
            // updateAmountEqualBrutAmount runs on every fill of a non-SC document, before
            // promotions are computed.
            fDeliverDDAOImpl.updateAmountEqualBrutAmount(App.getDeliveryObject());
            // Only CASH deliveries recompute promotions, and each refill starts a new PromoTask.
            if (App.getDeliveryObject().getTYPE_PAYMENT().equals("CASH")) {
                new PromoTask().execute();
            }
        }
    }

    /**
     * Runs the SDeal delivery discount calculation off the UI thread while a non-cancelable
     * progress dialog blocks the screen.
     */
    private class PromoTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getTranslation(R.string.loading));
            progressDialog.setMessage(getTranslation(R.string.calculate_promo));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... aryCode) {
            // The input is the regular lines, keyed by the delivery object's CUSTNO rather than
            // the customer model's, plus App's relation ids flattened to a string.
            SDeal sDeal = new SDeal();
            sDeal.onCalculateDiscDelivery(getContext(), fDeliverDDAOImpl.readAllRegular(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE()), ArrayListHelper.breakDownToString(App.getRelId()));
            // The return value is unused; the calculation's effect is the point.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed on the UI thread once the calculation returns.
            progressDialog.dismiss();
        }
    }

    /**
     * Sets INVAMOUNT to 0.00 for this DOCNO, builds the receivable model from the delivery object
     * into App for PaymentCheckoutActivity, then starts checkout.
     */
    private void onPayment() {
        new FPiutangDAOImpl(getContext()).updateINVAMOUNT(0.00, App.getDeliveryObject().getDOCNO());
        // PaymentCheckoutActivity gets this model through App, not through intent extras.
        App.setfPiutangModel(new PiutangHelper().create(getContext(), App.getDeliveryObject()));
        startActivityWithTransitionForResult(new Intent(this, PaymentCheckoutActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent intent) {
                // On OK the result is passed back and this screen closes.
                setResult(RESULT_OK);
                onClose();
            }

            @Override
            public void onResultCancel(Intent intent) {

            }
        });
        // finish runs in the same call, right after checkout is started.
        finish();
    }

    /**
     * Asks whether to take the SP photo. Only "take" acts: it opens CameraActivity for photoSPFile
     * and calls onSetData on OK. "Not yet taken" and cancel close the dialog without saving.
     */
    private void onSP() {
        OcarinaDialog infoDialog = new OcarinaDialog(getAppCompatActivity());
        infoDialog.setViewType(DialogTypeEnum.BASIC).cancelable(false)
                .setTitle(getTranslation(R.string.information))
                .setMessage(getTranslation(R.string.message_takesptopod))
                .setDelayPositive(App.getDelayShort())
                .setPositiveText(getTranslation(R.string.take))
                .setNegativeText(getTranslation(R.string.not_yettaken))
                .setNeutralText(getTranslation(R.string.cancel))
                .setOnPositiveClicked(new OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", photoSPFile);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                try {
                                    // Exceptions from onSetData are dropped here, so a failed save
                                    // leaves the screen open with no message.
                                    onSetData();
                                } catch (Exception Ex) {

                                }
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                            }
                        });
                    }
                }).setOnNegativeClicked(new OnClickListener() {
            @Override
            public void onClick() {
            }
        }).setOnNeutralClicked(new OnClickListener() {
            @Override
            public void onClick() {
            }
        }).show();
    }

    /**
     * When isDeliveryFullCap or isDeliveryFullSig is on, DeliveryFullActivity must return OK
     * before saving, and a cancel leaves everything unsaved. With both off the save happens at
     * once.
     */
    private void onValidation() {
        if (new MobileConfigDAOImpl(getContext()).isDeliveryFullCap() || new MobileConfigDAOImpl(getContext()).isDeliveryFullSig()) {
            startActivityForResult(new Intent(getContext(), DeliveryFullActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onSetData();
                }
                @Override
                public void onResultCancel(Intent intent) {

                }
            });
        } else {
            onSetData();
        }
    }

    /**
     * Returns true when the delivery may proceed as far as the delivery-note photo is concerned.
     */
    private boolean CekPhotoDocNo(){
        Boolean mandatory = false;
        // Assigns the field as well, so later uses of photoNameDocno see this value.
        photoNameDocno = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getDeliveryObject().getDOCNO() + "-" + App.getDeliveryObject().getNOSEQ()+ "-" +  App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
        String ImgRute =  App.getImageFolder() + photoNameDocno;
        Boolean bln = false;

        // The DELIVERY_FOTO flag for the delivery object's type says whether the photo is
        // required. Types other than SO, SR, SW, SS and SG, SC included, never require it.
        bln = App.getDeliveryObject().getTYPE_DOC().contentEquals("SO")?new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SO():
                App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")?new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SR():
                        App.getDeliveryObject().getTYPE_DOC().contentEquals("SW")?new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SW():
                                App.getDeliveryObject().getTYPE_DOC().contentEquals("SS")?new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SS():
                                        App.getDeliveryObject().getTYPE_DOC().contentEquals("SG")?new MobileConfigDAOImpl(getContext()).DELIVERY_FOTO_SG():false;
        // When the photo is required, the result is true only if the file exists; otherwise it is
        // always true. For example, an SR document with DELIVERY_FOTO_SR on and no file gives
        // false.
        if(bln){
            mandatory = new File(ImgRute).exists();
        }else{
            mandatory = true;
        }
        return mandatory;
    }

    /**
     * Saves a delivery. It recomputes each regular line's received quantity and amount, upserts
     * the D2 row with a REASON and the calculate row with a total, then sets RESULT_OK and closes.
     */
    private void onSetData() {

        // The calculate row for this CUSTNO and DOCNO is deleted first, so the row written at the
        // end is rebuilt from this call's values.
        new FDeliverCalculateDAOImpl(getContext()).delete(App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getDOCNO());

        // D2 key fields are filled here; REASON and FOTO are added after the line loop.
        FDeliverD2Model fDeliverD2Model = new FDeliverD2Model();
        FDeliverD2DAOImpl fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
        fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fDeliverD2Model.setDOCNO(App.getDeliveryObject().getDOCNO());
        fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
        fDeliverD2Model.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
        fDeliverD2Model.setSONO(App.getDeliveryObject().getSONO());
        fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());
        fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());

        // FLAG_DISC is cleared to an empty string, and AMOUNT is set inside the loop.
        FDeliverCalculateModel fDeliverCalculateModel = new FDeliverCalculateModel();
        fDeliverCalculateModel.setNOSEQ(App.getDeliveryObject().getNOSEQ());
        fDeliverCalculateModel.setDOCNO(App.getDeliveryObject().getDOCNO());
        fDeliverCalculateModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fDeliverCalculateModel.setNOREF(App.getDeliveryObject().getNOREF());
        fDeliverCalculateModel.setNOPOL(App.getDeliveryObject().getNOPOL());
        fDeliverCalculateModel.setTYPE_PAYMENT(App.getDeliveryObject().getTYPE_PAYMENT());
        fDeliverCalculateModel.setFLAG_DISC("");
        fDeliverCalculateModel.setTYPE_DOC(App.getDeliveryObject().getTYPE_DOC());
        fDeliverCalculateModel.setINVNO(App.getDeliveryObject().getINVNO());

        SfaFOrderDiscDDAOImpl sfaFOrderDiscDDAOImpl;
        double totalFinal;
        double totalPPN;
        double total;
        double discAmount;
        // Loops over the document's regular lines. With no lines the body never runs, and the
        // calculate AMOUNT keeps the new model's default.
        for (FDeliverDModel fDeliverDModel : fDeliverDDAOImpl.readAllRegular(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE())) {
            FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fDeliverDModel.getPCODE());
            // Received quantities in five units, written as "q1/q2/q3/q4/q5", for example
            // "2/0/5/0/0", are converted with the product master.
            String XQty = fDeliverDModel.getQTYR_1() + "/" + fDeliverDModel.getQTYR_2() + "/" + fDeliverDModel.getQTYR_3() + "/" + fDeliverDModel.getQTYR_4() + "/" + fDeliverDModel.getQTYR_5();
            // convertToXQtyMain is called once per slot with the same input, and indexes 0 to 4
            // fill QTYC_1 to QTYC_5.
            fDeliverDModel.setQTYC_1((QtyHelper.convertToXQtyMain(fMasterModel, XQty)[0]));
            fDeliverDModel.setQTYC_2((QtyHelper.convertToXQtyMain(fMasterModel, XQty)[1]));
            fDeliverDModel.setQTYC_3((QtyHelper.convertToXQtyMain(fMasterModel, XQty)[2]));
            fDeliverDModel.setQTYC_4((QtyHelper.convertToXQtyMain(fMasterModel, XQty)[3]));
            fDeliverDModel.setQTYC_5((QtyHelper.convertToXQtyMain(fMasterModel, XQty)[4]));

            // One quantity expressed in the main unit, used for pricing.
            double QTY = QtyHelper.convertToQtyMain(fMasterModel, XQty);
            fDeliverDModel.setQTYC(QTY);

            // UNITMAIN picks a price in reverse order: "1" uses SELLPRICE5, "2" SELLPRICE4, "3"
            // SELLPRICE3, "4" SELLPRICE2 and "5" SELLPRICE1. The summed SO discount for SONO and
            // PCODE is then subtracted, so QTY 10 at 1500 with a 500 discount gives 14500. Any
            // other UNITMAIN gives 0.
            if(fMasterModel.getUNITMAIN().equals("1")) {
                total = (QTY * fDeliverDModel.getSELLPRICE5());
                sfaFOrderDiscDDAOImpl = new SfaFOrderDiscDDAOImpl(getContext());
                discAmount = sfaFOrderDiscDDAOImpl.readSummary(fDeliverDModel.getSONO(), fDeliverDModel.getPCODE());
                totalFinal = (total - discAmount);
            }else if(fMasterModel.getUNITMAIN().equals("2")) {
                total = (QTY * fDeliverDModel.getSELLPRICE4());
                sfaFOrderDiscDDAOImpl = new SfaFOrderDiscDDAOImpl(getContext());
                discAmount = sfaFOrderDiscDDAOImpl.readSummary(fDeliverDModel.getSONO(), fDeliverDModel.getPCODE());
                totalFinal = (total - discAmount);
            }else if(fMasterModel.getUNITMAIN().equals("3")) {
                total = (QTY * fDeliverDModel.getSELLPRICE3());
                sfaFOrderDiscDDAOImpl = new SfaFOrderDiscDDAOImpl(getContext());
                discAmount = sfaFOrderDiscDDAOImpl.readSummary(fDeliverDModel.getSONO(), fDeliverDModel.getPCODE());
                totalFinal = (total - discAmount);
            }else if(fMasterModel.getUNITMAIN().equals("4")) {
                total = (QTY * fDeliverDModel.getSELLPRICE2());
                sfaFOrderDiscDDAOImpl = new SfaFOrderDiscDDAOImpl(getContext());
                discAmount = sfaFOrderDiscDDAOImpl.readSummary(fDeliverDModel.getSONO(), fDeliverDModel.getPCODE());
                totalFinal = (total - discAmount);
            }else if(fMasterModel.getUNITMAIN().equals("5")) {
                total = (QTY * fDeliverDModel.getSELLPRICE1());
                sfaFOrderDiscDDAOImpl = new SfaFOrderDiscDDAOImpl(getContext());
                discAmount = sfaFOrderDiscDDAOImpl.readSummary(fDeliverDModel.getSONO(), fDeliverDModel.getPCODE());
                totalFinal = (total - discAmount);
            }else{
                totalFinal = 0;
            }
            fDeliverDModel.setAMOUNT(totalFinal);

            // Tax is added when PPN is positive and FLAG_PPN is not "M", as PPN divided by 10000
            // times totalFinal. If getPPN yields a double of 1000, 14500 becomes 15950.
            if (fMasterModel.getPPN() > 0 && !fMasterModel.getFLAG_PPN().contentEquals("M")) {
                totalPPN = (fMasterModel.getPPN() / 10000) * totalFinal;
                fDeliverDModel.setAMOUNT(totalFinal + totalPPN);
            }

            // Writes QTYC_1 to QTYC_5, QTYC and AMOUNT back for this line's PCODE.
            fDeliverDDAOImpl.updateDeliveryByPcode(fDeliverDModel);

            // This checks the D2 row as stored before this call, since the new D2 row is written
            // only after the loop.
            if (new FDeliverD2DAOImpl(getContext()).exist(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO())) {
                FDeliverD2Model fDeliverD2ModelREASON = new FDeliverD2DAOImpl(getContext()).read(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE());
                // A stored REASON of "0" sets the total to the delivery object's AMOUNT on every
                // line instead of summing. Other reasons add each line's stored amount from
                // readAmount, so lines of 15950 and 3000 raise the total by 18950.
                if (fDeliverD2ModelREASON.getREASON().equals("0")) {
                    fDeliverCalculateModel.setAMOUNT(App.getDeliveryObject().getAMOUNT());
                } else {
                    totalFinal = fDeliverDDAOImpl.readAmount(fDeliverDModel);
                    fDeliverCalculateModel.setAMOUNT(fDeliverCalculateModel.getAMOUNT() + totalFinal);
                }
            } else {
                // With no D2 row yet, the total is the delivery object's AMOUNT.
                fDeliverCalculateModel.setAMOUNT(App.getDeliveryObject().getAMOUNT());
            }
        }

        // REASON is "0" when existFull holds. Otherwise it is "2" when existReject returns 0 and
        // "1" for any other count.
        if (fDeliverDDAOImpl.existFull(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE())) {
            fDeliverD2Model.setREASON("0");
        } else {
            if (fDeliverDDAOImpl.existReject(fDeliverD2Model.getNOSEQ(), fDeliverD2Model.getDOCNO(), fDeliverD2Model.getSONO(), fDeliverD2Model.getCUSTNO(), fDeliverD2Model.getWAREHOUSE()) == 0) {
                fDeliverD2Model.setREASON("2");
            } else {
                fDeliverD2Model.setREASON("1");
            }
        }

        // The photo name is recomputed as in CekPhotoDocNo, and FOTO is set on the model only when
        // the file exists.
        photoNameDocno = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getDeliveryObject().getDOCNO() + "-" + App.getDeliveryObject().getNOSEQ()+ "-" +  App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
        String ImgRute =  App.getImageFolder() + photoNameDocno;
        if(new File(ImgRute).exists()){
            fDeliverD2Model.setFOTO(photoNameDocno);
        }

        // Upsert of the D2 row using its own existence check.
        if (fDeliverD2DAOImpl.exist(fDeliverD2Model)) {
            fDeliverD2DAOImpl.update(fDeliverD2Model);
        } else {
            fDeliverD2DAOImpl.insert(fDeliverD2Model);
        }

        // Upsert of the calculate row, with a fresh DAO for each check and write.
        if (new FDeliverCalculateDAOImpl(getContext()).exist(fDeliverCalculateModel)) {
            new FDeliverCalculateDAOImpl(getContext()).update(fDeliverCalculateModel);
        } else {
            new FDeliverCalculateDAOImpl(getContext()).insert(fDeliverCalculateModel);
        }
        // finish inside onClose does not stop the caller, so code after onSetData, such as
        // onPayment, still runs.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Records a whole-document rejection: a D2 row with REASON "2" and no FOTO, and a calculate
     * row with AMOUNT 0.0. Detail lines are not touched, and it ends with RESULT_OK and a close.
     */
    private void onSetDataReject() {
        // As in onSetData, the old calculate row is deleted before the new values are written.
        new FDeliverCalculateDAOImpl(getContext()).delete(App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getDOCNO());

        FDeliverD2Model fDeliverD2Model = new FDeliverD2Model();
        FDeliverD2DAOImpl fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
        fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fDeliverD2Model.setDOCNO(App.getDeliveryObject().getDOCNO());
        fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
        fDeliverD2Model.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
        fDeliverD2Model.setSONO(App.getDeliveryObject().getSONO());
        fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
        fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());

        FDeliverCalculateModel fDeliverCalculateModel = new FDeliverCalculateModel();
        fDeliverCalculateModel.setNOSEQ(App.getDeliveryObject().getNOSEQ());
        fDeliverCalculateModel.setDOCNO(App.getDeliveryObject().getDOCNO());
        fDeliverCalculateModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fDeliverCalculateModel.setNOREF(App.getDeliveryObject().getNOREF());
        fDeliverCalculateModel.setNOPOL(App.getDeliveryObject().getNOPOL());
        fDeliverCalculateModel.setTYPE_PAYMENT(App.getDeliveryObject().getTYPE_PAYMENT());
        fDeliverCalculateModel.setFLAG_DISC("");
        fDeliverCalculateModel.setTYPE_DOC(App.getDeliveryObject().getTYPE_DOC());
        fDeliverCalculateModel.setINVNO(App.getDeliveryObject().getINVNO());
        fDeliverCalculateModel.setAMOUNT(0.0);

        fDeliverD2Model.setREASON("2");

        if (fDeliverD2DAOImpl.exist(fDeliverD2Model)) {
            fDeliverD2DAOImpl.update(fDeliverD2Model);
        } else {
            fDeliverD2DAOImpl.insert(fDeliverD2Model);
        }

        if (new FDeliverCalculateDAOImpl(getContext()).exist(fDeliverCalculateModel)) {
            new FDeliverCalculateDAOImpl(getContext()).update(fDeliverCalculateModel);
        } else {
            new FDeliverCalculateDAOImpl(getContext()).insert(fDeliverCalculateModel);
        }
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // Every close on this screen goes through here and uses the slide-out transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so the hardware back key does nothing and
        // the screen is left only through the app-bar icon or an action that calls onClose. Other
        // keys return false without calling super.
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
        } else {
            return false;
        }
    }
}
