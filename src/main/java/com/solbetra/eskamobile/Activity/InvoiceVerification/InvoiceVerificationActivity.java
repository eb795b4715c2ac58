/*
 * Shows the salesman's receivable invoices from fPiutangDAOImpl as a checkable list, grouped
 * either by CUSTNO or by DINO, and keeps a running total of the checked amount. Rows load ten at a
 * time: onFillLayout starts over from the first page whenever the grouping, the search keyword or
 * the screen's resume state changes, and onLoadMoreItem appends later pages as the adapter asks.
 * Both adapters share one in-memory list, so only the adapter currently attached to the
 * RecyclerView shows it. Saving runs a chain of checks (menu photo, mixed verify state, signature
 * or login) before onValidationSuccess writes the result and sends it. The app-bar right icon
 * refreshes the invoices from the server and then refills the list.
 */
package com.solbetra.eskamobile.Activity.InvoiceVerification;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Adapter.InvoiceVerificationCustnoAdapter;
import com.solbetra.eskamobile.Adapter.InvoiceVerificationDinoAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnSDAOImpl;
import com.solbetra.eskamobile.Enum.InvVerifySortByEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Helper.RouteHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Json.GetArJson;
import com.solbetra.eskamobile.Json.GetArResponseJson;
import com.solbetra.eskamobile.Listener.OnCheckedChangeListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.RptVisitAnSModel;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class InvoiceVerificationActivity extends BaseActivity {

    /**
     * Created on the thread that runs onInstance (the UI thread during onCreate), so network
     * callbacks post through it to touch views and show dialogs.
     */
    private Handler handler;
    /**
     * Backing list handed to both adapters as the same instance; clearing or appending here
     * changes what the attached adapter shows.
     */
    private ArrayList<InvoiceVerificationObject> invoiceVerificationObjectArrayList;
    /**
     * Holds only the most recent page returned by the DAO; it is copied into the backing list and
     * then replaced by the next read.
     */
    private ArrayList<InvoiceVerificationObject> invoiceVerificationSourceObjectArrayList;
    /**
     * Picks both the adapter attached in onFillLayout and the sort order passed to the DAO; starts
     * as CUSTNO.
     */
    private InvVerifySortByEnum invVerifySortByEnum;

    private FPiutangDAOImpl fPiutangDAOImpl;

    //Controller
    private SkyAppBar skyAppBar;
    private SkyButton btnGroupBy;
    private SkyTextView txtTotalInvoice, txtTotalInvAmount;
    private SkyTextView txtSave;
    private RecyclerView recyclerView;

    private InvoiceVerificationCustnoAdapter invoiceVerificationCustnoAdapter;
    private InvoiceVerificationDinoAdapter invoiceVerificationDinoAdapter;

    /**
     * Signature file name handed to SignatureActivity; built once in onInstance from the parameter
     * record.
     */
    private String signame;

    private FMenuDAOImpl fMenuDAOImpl;
    private FMenuModel fMenuModel;
    private RptVisitAnSDAOImpl rptVisitAnSDAOImpl;
    /**
     * Per-day file name of the menu photo; whether this file exists decides between viewing and
     * capturing in onTakePhotoMenu.
     */
    private String photoNameMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_invoiceverification);

        // Order matters: onInstance builds the adapters and DAOs that onComponentController wires
        // up, and onFillLayout needs the RecyclerView found in onComponent.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Resets the global search keyword so a filter left over from another screen does not
        // limit the first load.
        App.setFilterKeyword("");
        invVerifySortByEnum = InvVerifySortByEnum.CUSTNO;
        invoiceVerificationObjectArrayList = new ArrayList<>();
        invoiceVerificationSourceObjectArrayList = new ArrayList<>();
        handler = new Handler();

        // Dashes are stripped from TRANSDATE, so DISTID "D1", SLSNO "7" and a date "x-y-z" give
        // "sig_D1_7_xyz_INV.png".
        signame = "sig_"+App.getfParamModel().getDISTID()+"_"+App.getfParamModel().getSLSNO()+"_"+App.getfParamModel().getTRANSDATE().replace("-","")+"_INV.png";

        fMenuDAOImpl = new FMenuDAOImpl(getContext());
        fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
        rptVisitAnSDAOImpl = new RptVisitAnSDAOImpl(getContext());

        // Menu record read with key "M27"; its photo flags and KODE are used for the photo icon,
        // the mandatory-photo check and the report rows.
        fMenuModel = fMenuDAOImpl.read("M27");

        // Same parts as the signature name but joined by dashes and ending in "-M27.jpg", so one
        // salesman has one such photo per transaction date.
        photoNameMenu = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"-M27"+".jpg";
        invoiceVerificationCustnoAdapter = new InvoiceVerificationCustnoAdapter(this, invoiceVerificationObjectArrayList);
        invoiceVerificationDinoAdapter = new InvoiceVerificationDinoAdapter(this, invoiceVerificationObjectArrayList);
    }

    @Override
    public void onComponent() {
        //Controller
        btnGroupBy = findViewById(R.id.btnGroupBy);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotalInvAmount = findViewById(R.id.txtTotalInvAmount);

        skyAppBar = findViewById(R.id.skyAppBar);
        btnGroupBy = findViewById(R.id.btnGroupBy);
        txtTotalInvoice = findViewById(R.id.txtTotalInvoice);
        txtSave = findViewById(R.id.txtSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.invoiceverification_title));
        btnGroupBy.setText(getTranslation(R.string.groupby));
        txtTotalInvoice.setText(getTranslation(R.string.total_invoice));
        txtSave.setText(getTranslation(R.string.save));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        // The right icon triggers the server refresh in onUpdateInvoice instead of any local
        // action.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdateInvoice();
            }
        });

        // The extra app-bar camera icon appears only when the menu's PHOTO_VISIBLE flag is exactly
        // "Y"; any other value hides it.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
            skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTakePhotoMenu();
                }
            });
        }
        else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke stores the keyword globally and reloads from the first page,
                // because onFillLayout clears the list before reading.
                App.setFilterKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters get the same load-more handler, since only one is attached at a time and
        // they page the same list.
        invoiceVerificationCustnoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView defers the load to a later pass of the message loop
                // instead of changing the adapter from inside its own callback.
                recyclerView.post(new Runnable() {
                    public void run() {
                        onLoadMoreItem();
                    }
                });
            }
        });

        invoiceVerificationDinoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    public void run() {
                        onLoadMoreItem();
                    }
                });
            }
        });

        // Checkbox changes and row clicks on either adapter only refresh the total; the sum itself
        // is read from the DAO in onCalculate.
        invoiceVerificationCustnoAdapter.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onCalculate();
            }
        });
        invoiceVerificationCustnoAdapter.setOnItemClickListener(new OnItemClickListener<CheckBox>() {
            @Override
            public void onItemClick(View v, CheckBox cb, int pos) {
                onCalculate();
            }
        });

        invoiceVerificationDinoAdapter.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onCalculate();
            }
        });
        invoiceVerificationDinoAdapter.setOnItemClickListener(new OnItemClickListener<CheckBox>() {
            @Override
            public void onItemClick(View v, CheckBox cb, int pos) {
                onCalculate();
            }
        });

        // The group-by button is shown only when the mobile config allows the DT grouping;
        // otherwise CUSTNO is the only grouping and there is nothing to choose.
        if(!new MobileConfigDAOImpl(getContext()).isInvVeriFyGroupByDT()){
            btnGroupBy.setVisibility(View.GONE);
        }
        else{
            btnGroupBy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFillLayout() {
        // Attaching the adapter again and re-enabling paging lets a list that earlier reached its
        // end page again after a new filter or grouping.
        if(invVerifySortByEnum == InvVerifySortByEnum.CUSTNO){
            recyclerView.setAdapter(invoiceVerificationCustnoAdapter);
            invoiceVerificationCustnoAdapter.setMoreDataAvailable(true);
        }
        else
        if(invVerifySortByEnum == InvVerifySortByEnum.DINO){
            recyclerView.setAdapter(invoiceVerificationDinoAdapter);
            invoiceVerificationDinoAdapter.setMoreDataAvailable(true);
        }
        // Clearing before the read makes the offset below always 0, so this always fetches the
        // first ten rows for the current keyword and grouping.
        invoiceVerificationObjectArrayList.clear();
        invoiceVerificationSourceObjectArrayList = fPiutangDAOImpl.readAll(App.getFilterKeyword(),invVerifySortByEnum, invoiceVerificationObjectArrayList.size(), 10);
        invoiceVerificationObjectArrayList.addAll(invoiceVerificationSourceObjectArrayList);

        if(invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            invoiceVerificationCustnoAdapter.notifyDataChanged();
        }
        else
        if(invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            invoiceVerificationDinoAdapter.notifyDataChanged();
        }

        // The total is refreshed after every reload so it matches the rows' current checked state.
        onCalculate();
    }

    private void onTakePhotoMenu(){
        // An existing photo opens the viewer with deletion allowed; a missing one opens the camera
        // to take it.
        if(FileHelper.exists(App.getImageFolder(), photoNameMenu)){
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoNameMenu);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);

            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // Deletion is detected only by the file no longer existing after the viewer
                    // returns; the menu's report row, found by KODE, is then removed to match.
                    if(!FileHelper.exists(App.getImageFolder(),photoNameMenu)){
                        rptVisitAnSDAOImpl.delete(fMenuModel.getKODE());
                    }
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }
        else {
            // The target path is the image folder string joined directly to the file name and
            // passed to CameraActivity as the "file" extra.
            final File file = new File(App.getImageFolder() + photoNameMenu);
            Intent cameraViewIntent = new Intent(getContext(), CameraActivity.class);
            cameraViewIntent.putExtra("file", file);
            startActivityForResult(cameraViewIntent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    RptVisitAnSModel rptVisitAnSModel = new RptVisitAnSModel();
                    // The new row's ID is one past the last stored sequence, so a table whose last
                    // sequence is 41 gets ID 42.
                    rptVisitAnSModel.setID(new RptVisitAnSDAOImpl(getContext()).readLastSeq() + 1);
                    rptVisitAnSModel.setRID(App.getfParamModel().getREGION());
                    rptVisitAnSModel.setRNAME(App.getfParamModel().getREGIONNAME());
                    rptVisitAnSModel.setEID(App.getfParamModel().getENTITY());
                    rptVisitAnSModel.setENAME(App.getfParamModel().getENTITYNAME());
                    rptVisitAnSModel.setBID(App.getfParamModel().getDISTID());
                    rptVisitAnSModel.setBNAME(App.getfParamModel().getDISTNM());
                    rptVisitAnSModel.setMUID(App.getfParamModel().getSLSNO());
                    rptVisitAnSModel.setMUNAME(App.getfParamModel().getSLSNAME());
                    rptVisitAnSModel.setKODE(fMenuModel.getKODE());
                    rptVisitAnSModel.setDESCRIPTION(fMenuModel.getKET());
                    rptVisitAnSModel.setFOTO(photoNameMenu);
                    // KIRIM starts as "A" for the newly inserted row; region, entity, distributor
                    // and salesman fields are copied from the parameter record.
                    rptVisitAnSModel.setKIRIM("A");
                    rptVisitAnSDAOImpl.insert(rptVisitAnSModel);
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        }
    }

    private void onLoadMoreItem(){
        // The offset equals the rows already loaded: after the first page of ten, the next read
        // asks for rows from offset 10, count 10.
        int start = invoiceVerificationObjectArrayList.size();
        invoiceVerificationSourceObjectArrayList = fPiutangDAOImpl.readAll(App.getFilterKeyword(),invVerifySortByEnum, start, 10);
        if(invoiceVerificationSourceObjectArrayList.size()>0) {
            invoiceVerificationObjectArrayList.addAll(invoiceVerificationSourceObjectArrayList);
            if(invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
                invoiceVerificationCustnoAdapter.notifyDataChanged();
            }
            else
            if(invVerifySortByEnum == InvVerifySortByEnum.DINO) {
                invoiceVerificationDinoAdapter.notifyDataChanged();
            }
        }
        else{
            if(invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
                invoiceVerificationCustnoAdapter.setMoreDataAvailable(false);
            }
            else
            if(invVerifySortByEnum == InvVerifySortByEnum.DINO) {
                invoiceVerificationDinoAdapter.setMoreDataAvailable(false);
            }
        }
    }

    public void onCalculate(){
        // The amount comes from the DAO's checked-amount query, not from the loaded page, and is
        // formatted through CurrencyHelper.
        txtTotalInvAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangDAOImpl.getCheckedAmount()));
    }

    public void onGroupBy(View view){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getTranslation(R.string.groupby));

        ArrayList<String> itemDatas = new ArrayList<String>();
        itemDatas.add(getTranslation(R.string.customer));
        // The "DT" option is added only when the config allows it, so the dialog then has one item
        // and which is always 0.
        if(new MobileConfigDAOImpl(getContext()).isInvVeriFyGroupByDT()) {
            itemDatas.add("DT");
        }

        // Index 0 maps to CUSTNO and index 1 to DINO, matching the order of the items added above.
        int checkedItem = 0;
        if(invVerifySortByEnum == InvVerifySortByEnum.CUSTNO){
            checkedItem = 0;
        }
        else
        if(invVerifySortByEnum == InvVerifySortByEnum.DINO){
            checkedItem = 1;
        }

        String[] arrayItems = new String[itemDatas.size()];
        for(int j=0;j<itemDatas.size();j++){
            arrayItems[j] = itemDatas.get(j);
        }

        // Tapping an item changes invVerifySortByEnum right away; the list is only rebuilt when OK
        // is pressed, and the dialog cannot be cancelled, so OK is the only way out.
        alertDialog.setSingleChoiceItems(arrayItems, checkedItem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == 0) {
                            invVerifySortByEnum = InvVerifySortByEnum.CUSTNO;
                        }
                        else if(which == 1) {
                            invVerifySortByEnum = InvVerifySortByEnum.DINO;
                        }
                    }
                }
        );
        alertDialog.setPositiveButton(getTranslation(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFillLayout();
            }
        });
        alertDialog.show();
    }

    public void onSave(View view){

        // A mandatory menu photo is checked first: when both photo flags are "Y" and the file is
        // missing, the dialog's OK leads straight to taking the photo and saving stops here.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && fMenuModel.getPHOTO_MANDATORY().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(),photoNameMenu)) {
            //warning take photo
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_takephoto))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onTakePhotoMenu();
                        }
                    }).show();
        }
        else if(new FPiutangDAOImpl(getContext()).isExistVerifyAndUnverify()){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_verifiedinvoice))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
        }
        else if(new MobileConfigDAOImpl(getContext()).getInvoiceVerificationType() == 0){
            Intent i = new Intent(InvoiceVerificationActivity.this, SignatureActivity.class);
            i.putExtra("signame",signame);
            startActivityForResult(i, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onValidationSuccess();
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        }
        else if(new MobileConfigDAOImpl(getContext()).getInvoiceVerificationType() == 1)
        {
            startActivityForResult(new Intent(getContext(), InvoiceVerificationLoginActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onValidationSuccess();
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        }
    }

    private void onValidationSuccess(){
        // Verified and unverified invoices are both written before any route or overdue work,
        // which reads the updated invoice rows.
        fPiutangDAOImpl.updateVerifyInvoice();
        fPiutangDAOImpl.updateUnverifyInvoice();
        // Only when SLSTP is "K": existing route rows are deleted and routes are regenerated from
        // the invoices for the transaction date.
        if(App.getfParamModel().getSLSTP().contentEquals("K")){
            if( (new FRuteDAOImpl(getContext()).readAll()).size() > 0){
                new FRuteDAOImpl(getContext()).delete();
            }
            RouteHelper.onRouteGeneratorByInvoice(getContext(), App.getfParamModel().getTRANSDATE());
        }
        // Overdue values are recomputed from the AR verification list for the transaction date,
        // then the collection flag is set to "1" before the result is sent.
        PiutangHelper.updateOverdue(getContext(), fPiutangDAOImpl.readARVerificationList(), App.getfParamModel().getTRANSDATE());
        new FParamDAOImpl(getContext()).updateCollFlag("1");
        new ServiceHelper().onSendInvVerify();
        // RESULT_OK is set here and again in onClose, so the caller receives it whichever path
        // ends the screen.
        setResult(Activity.RESULT_OK);
        onClose();
    }

    private void onUpdateInvoice() {
        String titleProgress = getTranslation(R.string.please_wait);
        String contentProgress = getTranslation(R.string.check_for_update)+"...";
        // The progress dialog is dismissed in onFailure and in the finally block of onResponse, so
        // each outcome closes it.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), titleProgress, contentProgress);
        // The request goes to the stored WEBADD base with "/api/v1/getAr" appended, with a timeout
        // of 30 in HttpHelper's units.
        HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+ "/api/v1/getAr");
        httpHelper.setTimeout(30);

        GetArJson getArJson = new GetArJson();
        getArJson.setIMEI(PhoneHelper.getIMEI(getContext()));
        getArJson.setVERSION(ApplicationHelper.getVersion(getContext()));
        getArJson.setDISTID(App.getfParamModel().getDISTID());
        getArJson.setSLSNO(App.getfParamModel().getSLSNO());
        getArJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        String data = new Gson().toJson(getArJson);
        LogHelper.i("getAr-json", data);

        // The Gson-built JSON from getArJson is sent as a raw body rather than as form fields.
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
        httpHelper.setHttpRawBody(data);

        httpHelper.connect(new OnCallbackListener() {
            @Override
            public void onFailure(String errorMessage) {
                LogHelper.i("getAr-fail", errorMessage);
                progressDialog.dismiss();
                // Callbacks may not run on the UI thread, so the warning dialog is posted through
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.information))
                                .content(getTranslation(R.string.warning_noconnection))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                }).show();
                    }
                });
            }

            @Override
            public void onResponse(int responseCode, String response) {
                try {
                    LogHelper.i("getAr-onRespond", response);
                    GetArResponseJson getArResponseJson = new Gson().fromJson(response, GetArResponseJson.class);
                    // Local invoices are replaced only when the server returns at least one; an
                    // empty list keeps the current rows and skips the customer update too.
                    if (getArResponseJson.getFPIUTANG().size() > 0) {
                        // Existing rows matched by deletedocbyInvType are deleted before the new
                        // rows are inserted, so invoices are not stored twice.
                        new FPiutangDAOImpl(getContext()).deletedocbyInvType();
                        for (FPiutangModel fPiutangsModel : getArResponseJson.getFPIUTANG()) {
                            new FPiutangDAOImpl(getContext()).insert(fPiutangsModel);
                        }
                        // Customers are upserted by CUSTNO: updated when a row with that number
                        // exists, inserted otherwise.
                        for (FCustmstModel fCustmstModel : getArResponseJson.getFCUSTMST()) {
                            if (new FCustmstDAOImpl(getContext()).exists(fCustmstModel.getCUSTNO())) {
                                new FCustmstDAOImpl(getContext()).update(fCustmstModel);
                            } else {
                                new FCustmstDAOImpl(getContext()).insert(fCustmstModel);
                            }
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The refill restarts the list from the first page so the new rows and
                            // totals appear, then the up-to-date message is shown.
                            onFillLayout();
                            new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.invoiceverification_info_uptodate))
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).show();
                        }
                    });
                }
                catch (Exception e) {
                    LogHelper.i("getAr-error", e.toString());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.warning_noconnection))
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).show();
                        }
                    });
                }
                finally {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after every return from the camera, viewer, signature or login
        // screens, each time resetting the list to its first page.
        onFillLayout();
    }

    @Override
    public void onClose(){
        // Every exit through onClose reports RESULT_OK, including the left app-bar icon, and plays
        // a slide-out animation.
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
