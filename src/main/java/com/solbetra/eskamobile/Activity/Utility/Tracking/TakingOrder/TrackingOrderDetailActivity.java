/*
 * Shows one taking-order held in the app-wide order header from App.getfOrderHModel(), with its
 * history rows and any stored photo and signature images. For an order whose approval status is
 * "R" it also lets the user pick another salesman and distributor. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order: first the image file names,
 * DAOs and lookup rows, then view binding, then config-driven visibility and spinner wiring, then
 * the field values. Spinner picks and image loaders write straight into the shared order header.
 * onUpdate then marks it "W", records a history row, saves it, starts sending and closes the
 * screen.
 */
package com.solbetra.eskamobile.Activity.Utility.Tracking.TakingOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TrackingOrderDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MScabangDistMapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TempOrderHistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TypeOrderDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.MScabangDistMapModel;
import com.solbetra.eskamobile.Model.TempOrderHistModel;
import com.solbetra.eskamobile.Model.TypeOrderModel;
import com.solbetra.eskamobile.Object.TrackingOrderDetailHistoryObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TrackingOrderDetailActivity extends BaseActivity {
    private ImageView imgSig;
    private ImageView imgCamera;
    private ImageView imgIconSig;
    private ImageView imgPhotoSp;
    private ImageView imgSlsSig;
    private ImageView imgIconSlsSig;

    /**
     * Image file names built once in onInstance; the loaders use them both to find the file and as
     * the value stored in the order header.
     */
    private String photoName;
    private String signame;
    private String sigSlsName;

    private RelativeLayout relativePhotoSp;
    private RelativeLayout relativeSignature;
    private RelativeLayout relativeSlsSignature;

    private RecyclerView recyclerView;

    private SkySpinner spinnerSls;
    private SkySpinner spinnerDist;
    private SkyAppBar skyAppBar;
    private SkyTextView txtOrderno;
    private SkyTextView txtAmount;
    private SkyTextView txtTakePhotoSp;
    private SkyTextView txtTakeSig;
    private SkyTextView txtTakeSlsSig;
    private SkyTextView txtTOP;
    private SkyTextView txtOrderType;
    private SkyTextView txtPono;
    private SkyTextView txtDeliveryDate;
    private SkyTextView txtSplit;

    private LinearLayout linearOrderType;
    private LinearLayout linearRebate;
    private LinearLayout linearSls;
    private LinearLayout linearDist;
    private LinearLayout linearSplit;
    private LinearLayout linearUpdate;


    /**
     * Created once in onInstance and reused by the controller, fill and update steps.
     */
    private FOrderHDAOImpl fOrderHDAOImpl;
    private FSalesmanDAOImpl fSalesmanDAOImpl;
    private FTopDAOImpl fTopDAOImpl;
    private MScabangDistMapDAOImpl mScabangDistMapDAOImpl;
    private TypeOrderDAOImpl typeOrderDAOImpl;

    private TrackingOrderDetailAdapter trackingOrderDetailAdapter;

    /**
     * History rows for the current order number, read once; the adapter is built on this same
     * list.
     */
    private ArrayList<TrackingOrderDetailHistoryObject> historyObjects;

    /**
     * Lookup rows for the order's term code and order type; onFillLayout reads their text without
     * a null check, so both lookups are expected to find a row.
     */
    private FTopModel fTopModel;
    private TypeOrderModel typeOrderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the controller and fill steps use views bound in onComponent
        // and DAOs, adapter and lookup rows made in onInstance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_trackingorderdetail);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Name is DISTID-SLSNO-CUSTNO-TRANSDATE-ORDERNO plus a suffix, with "/" removed from the
        // customer number so it cannot act as a path separator and "-" removed from the date; e.g.
        // distributor D1, salesman 7, customer "A/9", order 100 gives "D1-7-A9-<date
        // digits>-100_SP.jpg".
        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfOrderHModel().getORDERNO() + "_SP.jpg";
        // Same prefix as the photo name, told apart only by the suffix.
        signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfOrderHModel().getORDERNO() + "_TOSIG.jpg";
        sigSlsName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfOrderHModel().getORDERNO() + "_TOSLSSIG.jpg";
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
        fSalesmanDAOImpl = new FSalesmanDAOImpl(getContext());
        fTopDAOImpl = new FTopDAOImpl(getContext());
        mScabangDistMapDAOImpl = new MScabangDistMapDAOImpl(getContext());
        typeOrderDAOImpl = new TypeOrderDAOImpl(getContext());
        historyObjects = new TempOrderHistDAOImpl(getContext()).readAll(App.getfOrderHModel().getORDERNO());
        trackingOrderDetailAdapter = new TrackingOrderDetailAdapter(getContext(), historyObjects);
        fTopModel = fTopDAOImpl.read(App.getfOrderHModel().getCTERM());
        // Both lookups use codes from the order header as they stand when the screen opens.
        typeOrderModel = typeOrderDAOImpl.read(App.getfOrderHModel().getORDER_TYPE());
    }

    @Override
    public void onComponent() {
        linearOrderType = findViewById(R.id.linearOrderType);
        linearRebate = findViewById(R.id.linearRebate);
        linearSls = findViewById(R.id.linearSls);
        linearDist = findViewById(R.id.linearDist);
        linearSplit = findViewById(R.id.linearSplit);
        linearUpdate = findViewById(R.id.linearUpdate);

        imgPhotoSp = findViewById(R.id.imgPhotoSp);
        imgCamera = findViewById(R.id.imgCamera);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        imgSlsSig = findViewById(R.id.imgSlsSig);
        imgIconSlsSig = findViewById(R.id.imgIconSlsSig);

        relativePhotoSp = findViewById(R.id.relativePhotoSp);
        relativeSignature = findViewById(R.id.relativeSignature);
        relativeSlsSignature = findViewById(R.id.relativeSlsSignature);

        spinnerSls = findViewById(R.id.spinnerSls);
        spinnerDist = findViewById(R.id.spinnerDist);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtOrderno = findViewById(R.id.txtOrderno);
        txtAmount = findViewById(R.id.txtAmount);
        txtTakePhotoSp = findViewById(R.id.txtTakePhotoSp);
        txtTakeSig = findViewById(R.id.txtTakeSig);
        txtTakeSlsSig = findViewById(R.id.txtTakeSlsSig);
        txtTOP = findViewById(R.id.txtTOP);
        txtOrderType = findViewById(R.id.txtOrderType);
        txtPono = findViewById(R.id.txtPono);
        txtDeliveryDate = findViewById(R.id.txtDeliveryDate);
        txtSplit = findViewById(R.id.txtSplit);

        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        // The rebate row is hidden here in every case, not by form config.
        linearRebate.setVisibility(View.GONE);

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Each visibility check below builds its own MFormConfigDAOImpl and asks whether that form
        // item is enabled.
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERTYPE)){
            linearOrderType.setVisibility(View.VISIBLE);
        } else {
            linearOrderType.setVisibility(View.GONE);
        }

        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_SPLITINVOICE)){
            linearSplit.setVisibility(View.VISIBLE);
        } else {
            linearSplit.setVisibility(View.GONE);
        }

        // The salesman chooser appears only when the order status is "R" and the config item is
        // enabled; in all other cases the row is hidden.
        if(App.getfOrderHModel().getSTATUS_APPR().contentEquals("R")){
            if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN)){
                linearSls.setVisibility(View.VISIBLE);
                List<String> slsSpinners = new ArrayList<>();
                ArrayList<FSalesmanModel> fSalesmanModels = fSalesmanDAOImpl.readAll();

                for(FSalesmanModel model : fSalesmanModels){
                    // Items are "SLSNO - SLSNAME", the format that the listener and onUpdate split
                    // on.
                    slsSpinners.add(model.getSLSNO() + " - " + model.getSLSNAME());
                }
                ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, slsSpinners);
                spinnerSls.setAdapter(itemsAdapter);
                spinnerSls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Takes the text before the first " - " of the chosen item, e.g. "S05 -
                        // Name" gives "S05", and writes it into the shared order header at once.
                        App.getfOrderHModel().setSLSNO_T(spinnerSls.getText().toString().split(" - ")[0]);
                    }
                });
            } else {
                linearSls.setVisibility(View.GONE);
            }
        } else {
            linearSls.setVisibility(View.GONE);
        }

        if(App.getfOrderHModel().getSTATUS_APPR().contentEquals("R")){
            if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEDISTRIBUTOR)){
                linearDist.setVisibility(View.VISIBLE);
                List<String> distSpinners = new ArrayList<>();
                // The choices come from readAllNotSelected for this order number, in list order.
                ArrayList<MScabangDistMapModel> mScabangDistMapModels = mScabangDistMapDAOImpl.readAllNotSelected(App.getfOrderHModel().getORDERNO());

                for(MScabangDistMapModel model : mScabangDistMapModels){
                    distSpinners.add(model.getBID_DIST() + " - " + model.getBNAME_DIST());
                }
                ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, distSpinners);
                spinnerDist.setAdapter(itemsAdapter);
                spinnerDist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The branch code is parsed from the text, while DISTID comes from the
                        // model at the clicked position; that index matches because the strings
                        // were added from the same list in the same order.
                        App.getfOrderHModel().setKODECABANGTO(spinnerDist.getText().toString().split(" - ")[0]);
                        App.getfOrderHModel().setDISTIDTO(mScabangDistMapModels.get(position).getDISTID());
                    }
                });
            } else {
                linearDist.setVisibility(View.GONE);
            }
        } else {
            linearDist.setVisibility(View.GONE);
        }

        // These areas are only hidden when their config item is off; otherwise they keep the
        // visibility set in the layout.
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKEPHOTOSP)){
            relativePhotoSp.setVisibility(View.GONE);
        }
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESIGNATURE)){
            relativeSignature.setVisibility(View.GONE);
        }
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESLSSIGNATURE)){
            relativeSlsSignature.setVisibility(View.GONE);
        }

        // The update row uses the same test as the distributor chooser, so it can be hidden while
        // the salesman chooser is shown.
        if(App.getfOrderHModel().getSTATUS_APPR().contentEquals("R") && new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEDISTRIBUTOR)){
            linearUpdate.setVisibility(View.VISIBLE);
        } else {
            linearUpdate.setVisibility(View.GONE);
        }

        // History rows come from the adapter built in onInstance, laid out as a vertical list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(trackingOrderDetailAdapter);
    }

    @Override
    public void onFillLayout() {
        txtOrderno.setText(App.getfOrderHModel().getORDERNO());
        // Amounts are shown as currency text from the order header's double values.
        txtAmount.setText(CurrencyHelper.doubleToCurrency(App.getfOrderHModel().getSUBTOTALR()));
        txtTOP.setText(fTopModel.getKET());
        txtOrderType.setText(typeOrderModel.getDESCRIPTION());
        txtPono.setText(App.getfOrderHModel().getPONO());
        txtDeliveryDate.setText(App.getfOrderHModel().getTGL_KIRIM());
        txtSplit.setText(CurrencyHelper.doubleToCurrency(App.getfOrderHModel().getSPLIT_INV()));

        // Pre-fills the spinner text with the current salesman even when the chooser is hidden, in
        // the same "SLSNO - SLSNAME" form, so onUpdate's split still gives the current number if
        // nothing is picked.
        FSalesmanModel fSalesmanModel = fSalesmanDAOImpl.read(App.getfOrderHModel().getSLSNO_T());
        spinnerSls.setText(fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());

        // The distributor row is read with both DISTIDTO and KODECABANGTO, the same two fields the
        // distributor listener sets.
        MScabangDistMapModel mScabangDistMapModel = mScabangDistMapDAOImpl.read(App.getfOrderHModel().getDISTIDTO(), App.getfOrderHModel().getKODECABANGTO());
        spinnerDist.setText(mScabangDistMapModel.getBID_DIST() + " - " + mScabangDistMapModel.getBNAME_DIST());

        // Besides showing images, these loaders set the photo and signature fields of the order
        // header, which onUpdate later saves.
        onLoadPhotoSp();
        onLoadSignature();
        onLoadSlsSignature();
    }

    /**
     * If the file is missing, the header field is set to "" and the take-photo prompt is shown;
     * otherwise the field gets the bare file name, not the full path, and the bitmap is decoded
     * from the image folder.
     */
    private void onLoadPhotoSp(){
        File file = new File(App.getImageFolder()+photoName);
        if(!file.exists()){
            App.getfOrderHModel().setPHOTO_SP("");
            // The bitmap is cleared before the transparent colour is set so no earlier image stays
            // visible.
            imgPhotoSp.setImageBitmap(null);
            imgPhotoSp.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhotoSp.setVisibility(View.VISIBLE);
        } else {
            App.getfOrderHModel().setPHOTO_SP(photoName);
            imgPhotoSp.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder()+photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhotoSp.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the photo loader, for the customer signature and its SIGNATURE field.
     */
    private void onLoadSignature(){
        File file = new File(App.getImageFolder() + signame);

        if(!file.exists()){
            App.getfOrderHModel().setSIGNATURE("");
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            App.getfOrderHModel().setSIGNATURE(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern again, for the salesman signature and its SLS_SIGNATURE field.
     */
    private void onLoadSlsSignature(){
        File file = new File(App.getImageFolder()+sigSlsName);
        if(!file.exists()){
            App.getfOrderHModel().setSLS_SIGNATURE("");
            imgSlsSig.setImageBitmap(null);
            imgSlsSig.setImageResource(R.color.transparent);
            imgIconSlsSig.setVisibility(View.VISIBLE);
            txtTakeSlsSig.setVisibility(View.VISIBLE);
        } else {
            App.getfOrderHModel().setSLS_SIGNATURE(sigSlsName);
            imgSlsSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder()+sigSlsName));
            imgIconSlsSig.setVisibility(View.GONE);
            txtTakeSlsSig.setVisibility(View.GONE);
        }
    }

    /**
     * Its View parameter matches the signature Android uses for layout onClick handlers.
     */
    public void onUpdate(View v) {
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN)) {
            // Re-reads the salesman number from the spinner text, which holds either the user's
            // pick or the value pre-filled in onFillLayout.
            App.getfOrderHModel().setSLSNO_T(spinnerSls.getText().toString().split(" - ")[0]);
        }
        // Status becomes "W" and the reassign flag "Y" before saving, so both go out in the same
        // update.
        App.getfOrderHModel().setSTATUS_APPR("W");
        App.getfOrderHModel().setFLAG_REASSIGN("Y");
        // A history row is added only if none exists yet for this order, branch and distributor,
        // so pressing update again with the same choice adds no duplicate.
        if (!new TempOrderHistDAOImpl(getContext()).exist(App.getfOrderHModel().getORDERNO(), App.getfOrderHModel().getKODECABANGTO(), App.getfOrderHModel().getDISTIDTO())) {
            TempOrderHistModel tempOrderHistModel = new TempOrderHistModel();
            tempOrderHistModel.setORDERNO(App.getfOrderHModel().getORDERNO());
            tempOrderHistModel.setKODECABANGTO(App.getfOrderHModel().getKODECABANGTO());
            tempOrderHistModel.setDISTID(App.getfOrderHModel().getDISTIDTO());
            // The row's create time is the device's current date and time.
            tempOrderHistModel.setCREATEDATE(DateTimeHelper.getDateTimeNow());
            new TempOrderHistDAOImpl(getContext()).insert(tempOrderHistModel);
        }
        // The follow-up steps run only when the update succeeds. On failure the screen stays open,
        // and the changed values stay in the shared order header.
        if (fOrderHDAOImpl.update(App.getfOrderHModel())) {
            new FCustcardDAOImpl(getContext()).updateResend(App.getfOrderHModel().getORDERNO());
            new ServiceHelper().onSendTransaction();
            // RESULT_OK tells the calling screen that the order was reassigned and saved.
            setResult(RESULT_OK);
            onClose();
        }
    }

    @Override
    public void onClose() {
        // The slide animation is set right after finish so it applies to this screen's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so back does not close the screen and
        // only the app bar's left icon does. Every other key returns false without reaching
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
