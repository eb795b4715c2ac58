/*
 * Builds a per-product unloading list from stock van data, shows it, and lets the user confirm it
 * for sending. When the screen opens, OnUnloadingTask runs in the background. It clears the
 * unloading header and detail data and resets the master unload quantities. It then writes one
 * header per stock van document and one detail row per product line, plus rows for returns and
 * consignment picks found outside those documents. When the task ends, the list is reloaded from
 * the detail data, which the adapter shows in pages of 30. onUnloading runs only after the task
 * has finished, and only once any signature or note required by form configuration has been given.
 */
package com.solbetra.eskamobile.Activity.Unloading;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Adapter.UnloadingAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Object.UnloadingProdObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * State is shared through fields: onInstance fills the DAOs, lists, adapter and signature file
 * name, and onComponent fills the views. Both must run before onComponentController, which wires
 * the views to that state.
 */
public class UnloadingActivity extends BaseActivity {

    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private SkyFloatingActionButton fab;
    private FUnloadingHDAOImpl fUnloadingHDAOImpl;
    private FUnloadingDDAOImpl fUnloadingDDAOImpl;
    /**
     * Backing list handed to the adapter at construction. It is cleared and refilled in place by
     * onFillLayout and extended by load-more, so the adapter keeps seeing the same list object.
     */
    private ArrayList<FUnloadingDModel> fUnloadingDModels;
    /**
     * Holds only the most recently read page of detail rows. Its contents are copied into
     * fUnloadingDModels, so reassigning it never changes what the adapter shows.
     */
    private ArrayList<FUnloadingDModel> fUnloadingDSourceModels;
    private RecyclerView recyclerView;
    private UnloadingAdapter unloadingAdapter;
    private SkyAppBar skyAppBar;
    private FMasterDAOImpl fMasterDAOImpl;
    private FStockvanDDAOImpl fStockvanDDAOImpl;
    private FStockvanHDAOImpl fStockvanHDAOImpl;
    private LinearLayout linearEmpty;
    private LinearLayout linearSignature;
    private SkyTextView txtTakeSig;
    private ImageView imgSig;
    private ImageView imgIconSig;
    private RelativeLayout relativeSignature;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;

    /**
     * Signature image file name inside App.getImageFolder(). The existence checks, the signature
     * capture screen and onLoadSignature all use this one name.
     */
    private String signame;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;
    private FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAO;
    private FSwapDDAOImpl fSwapDDAOImpl;
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;
    /**
     * Handle on the background rebuild started in onInstance. onUnloading checks its status so
     * that sending waits until the rebuild and the list reload are done.
     */
    private AsyncTask<String, Void, String> unloadingTask;

    /**
     * The order of these calls matters. onInstance creates the adapter that onComponentController
     * attaches, and onComponent must find the views before the controller uses them. onFillLayout
     * then shows whatever detail rows exist now; the task reloads the list again once it finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_unloading);

        onInstance();
        onComponent();
        onComponentController();

        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The DAOs below must be assigned before the task starts at the execute line, because
        // doInBackground uses them on its worker thread.
        fUnloadingDModels               = new ArrayList<>();
        fUnloadingDSourceModels         = new ArrayList<>();
        fMasterDAOImpl                  = new FMasterDAOImpl(this);
        fStockvanDDAOImpl               = new FStockvanDDAOImpl(this);
        fStockvanHDAOImpl               = new FStockvanHDAOImpl(this);
        fUnloadingDDAOImpl              = new FUnloadingDDAOImpl(this);
        fUnloadingHDAOImpl              = new FUnloadingHDAOImpl(this);
        fSampleProductDDAOImpl          = new FSampleProductDDAOImpl(this);
        fStockKonsinyasiTrxDAO          = new FStockKonsinyasiTrxDAOImpl(this);
        fSwapDDAOImpl                   = new FSwapDDAOImpl(this);
        fGiftProductDDAOImpl            = new FGiftProductDDAOImpl(this);
        // The task starts before the adapter exists. This is harmless because onPostExecute runs
        // on the main thread, so it cannot run until onCreate has returned and the views and
        // adapter are ready.
        unloadingTask = new OnUnloadingTask().execute();
        unloadingAdapter                = new UnloadingAdapter(this, fUnloadingDModels);
        // Example: DISTID "D01", SLSNO "7", CUSTNO "C9" and TRANSDATE "11-22-33" give
        // "D01-7-C9-112233_UNLOADINGSIGN.jpg". Only the hyphens of the date are removed; the other
        // parts are joined with hyphens as they are.
        signame                         = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+App.getfCustmstModel().getCUSTNO()+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"_UNLOADINGSIGN.jpg";
    }

    @Override
    public void onComponent() {
        bottomSheet             = findViewById(R.id.bottomSheet);
        fab                     = (SkyFloatingActionButton) findViewById(R.id.floatingActionButton);
        recyclerView            = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar               = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearEmpty             = (LinearLayout) findViewById(R.id.linearEmpty);
        linearSignature         = (LinearLayout) findViewById(R.id.linearSignature);
        txtTakeSig              = (SkyTextView) findViewById(R.id.txtTakeSig);
        imgSig                  = (ImageView) findViewById(R.id.imgSig);
        imgIconSig              = (ImageView) findViewById(R.id.imgIconSig);
        relativeSignature       = (RelativeLayout) findViewById(R.id.relativeSignature);
        txtInputLayoutNote      = (TextInputLayout) findViewById(R.id.txtInputLayoutNote);
        txtInputNote            = (TextInputEditText) findViewById(R.id.txtInputNote);
    }

    @Override
    public void onComponentController() {
        // The app bar's left icon is one way to leave the screen, since onKeyDown consumes the
        // back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(unloadingAdapter);
        // Load-more paging appends the next block of 30 detail rows when the adapter asks for
        // more.
        unloadingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView runs the read and notify after the adapter's current
                // callback has returned, not inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. For example, with 60
                        // rows loaded the next read is readAll(60, 30).
                        int index = fUnloadingDModels.size();
                        fUnloadingDSourceModels = fUnloadingDDAOImpl.readAll(index, 30);
                        // An empty page turns load-more off. A short page, for example 12 rows, is
                        // still appended and leaves load-more on, so the next request reads an
                        // empty page and stops then.
                        if (fUnloadingDSourceModels.size() > 0) {
                            fUnloadingDModels.addAll(fUnloadingDSourceModels);
                            unloadingAdapter.notifyDataChanged();
                        } else {
                            unloadingAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        unloadingAdapter.setOnItemClickListener(new OnItemClickListener<FUnloadingDModel>() {
            @Override
            public void onItemClick(View view, FUnloadingDModel item, int position) {
            }
        });

        // These checks only control visibility. Whether the signature or note is required is
        // checked separately, with isMandatory, in onUnloading.
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.UNLOADING_NOTE)) {
            txtInputLayoutNote.setVisibility(View.VISIBLE);
        } else {
            txtInputLayoutNote.setVisibility(View.GONE);
        }
        if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.UNLOADING_TAKESIGN)) {
            linearSignature.setVisibility(View.VISIBLE);
        } else {
            linearSignature.setVisibility(View.GONE);
        }

        // Tapping the signature area opens the photo viewer when the image file already exists,
        // and the signature capture screen when it does not. Either way, a successful result calls
        // onLoadSignature, which syncs the header record and the preview with the file.
        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder string is joined to the file name with no separator added. It must
                // therefore already end with one for this path to match the file the other screens
                // write.
                if (new File(App.getImageFolder() + signame).exists()) {
                    Intent i = new Intent();
                    i.putExtra("path", App.getImageFolder());
                    i.putExtra("fileName", signame);
                    // The viewer may delete the file. On return, onLoadSignature then finds it
                    // missing, clears the stored signature name and shows the empty placeholder
                    // again.
                    i.putExtra("canDelete", true);
                    i.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // Any exception from reloading the signature is caught and ignored.
                            // The preview and header record then stay as they were before the
                            // call.
                            try {
                                onLoadSignature();
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The capture screen receives the same signame, so the file it saves is the
                    // one that onLoadSignature and the existence check look for.
                    Intent i = new Intent(getContext(), SignatureActivity.class);
                    i.putExtra("signame", signame);
                    startActivityForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadSignature();
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Resets paging and shows the first 30 detail rows. It is called once from onCreate and again
     * from onPostExecute after the rebuild.
     */
    @Override
    public void onFillLayout() {
        // Re-enables load-more, which an earlier empty page may have switched off; otherwise a
        // reloaded list could never page past its first 30 rows.
        unloadingAdapter.setMoreDataAvailable(true);
        // Clearing first keeps rows from doubling when this runs a second time after the
        // background task.
        fUnloadingDModels.clear();
        fUnloadingDSourceModels = fUnloadingDDAOImpl.readAll(0, 30);
        fUnloadingDModels.addAll(fUnloadingDSourceModels);
        unloadingAdapter.notifyDataChanged();
    }

    /**
     * Takes a View so it can serve as a click handler. It checks, in order, that the rebuild is
     * done, that a required signature exists and that a required note is filled, then asks for
     * confirmation.
     */
    public void onUnloading(View v) {
        // AsyncTask reports FINISHED only after onPostExecute has returned. Sending is therefore
        // blocked until the detail data has been rebuilt and the list reloaded.
        if (unloadingTask.getStatus() != AsyncTask.Status.FINISHED) {
            Toast.makeText(getContext(), "Please wait, preparing data", Toast.LENGTH_SHORT).show();
            return;
        }
        // The required-signature check asks the header DAO rather than the file. It relies on
        // onLoadSignature having stored signame through updateSignature after the capture screen
        // returned.
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.UNLOADING_TAKESIGN)) {
            if (!fUnloadingHDAOImpl.isExistSign()) {
                // The warning's OK button has an empty callback. The method returns right after
                // showing the dialog, so nothing is saved or sent.
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Please fill signature before unloading")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.UNLOADING_NOTE)) {
            // The note is trimmed before the check, so a note of only spaces counts as empty.
            if(txtInputNote.getText().toString().trim().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Please fill note before unloading")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }

        // Nothing is saved until the user taps Yes. No closes the dialog and leaves all data as it
        // is.
        new MaterialDialog.Builder(this)
                .title("Confirmation")
                .content("Do you want unloading now?")
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The trimmed note is saved even when the note field is hidden, in which
                        // case it is whatever the field holds.
                        fUnloadingHDAOImpl.updateNote(txtInputNote.getText().toString().trim());
                        // The header is updated, all products are deactivated in the master data,
                        // and then the send through ServiceHelper is started, in that order.
                        fUnloadingHDAOImpl.updateSend();
                        fMasterDAOImpl.updateDeactiveAllProduct();
                        new ServiceHelper().onSendUnloading();
                        // setResult has to come before onClose, because the result is delivered
                        // when finish() runs; a result set after finish would not reach the
                        // caller.
                        setResult(RESULT_OK);
                        onClose();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Syncs the header's stored signature name and the preview with whether the signature file
     * exists. A missing file stores an empty name and shows the tap-to-sign icon and text; an
     * existing file stores signame and shows the image.
     */
    private void onLoadSignature() {
        if(!new File(App.getImageFolder() + signame).exists()) {
            fUnloadingHDAOImpl.updateSignature("");
            // The bitmap is cleared first and the transparent colour set after it, so no earlier
            // signature stays visible.
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            fUnloadingHDAOImpl.updateSignature(signame);
            // The preview is decoded straight from the saved file, so it shows what the capture
            // screen actually wrote.
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish so that the slide animation
        // applies to this screen's exit.
        finish();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The camera, call, back and home keys are consumed by returning true without calling super,
     * so their default handling here does not run. The user leaves through the app bar icon or a
     * confirmed unloading. All other keys return false and count as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if(keyCode==KeyEvent.KEYCODE_CALL){
            return true;
        } else if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        } else if(keyCode==KeyEvent.KEYCODE_HOME){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds all unloading data on a worker thread. It takes no parameters and always returns
     * null. For each product line it splits the stock into good, bad, sample, swap, gift, sale,
     * fill and pick quantities, and it records in the master data how much has been taken out of
     * the good stock.
     */
    private class OnUnloadingTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            Log.i("Unloading", "Preparing Data");
            // Starting from empty detail data and reset master unload quantities matters. The
            // first document that holds a product goes through the first-seen branch, and later
            // documents with the same product go through the exist() branch, which adds to the
            // master unload quantity written before.
            fUnloadingHDAOImpl.delete();
            fUnloadingDDAOImpl.delete();
            fMasterDAOImpl.updateResetQtyUnload();

            // firstDocNo records the first document returned. The return and pick rows later in
            // this method are attached to that document. It stays empty when no document is
            // returned, which skips both of those passes.
            String firstDocNo = "";
            boolean isFirst = true;

            // Each stock van document gets one header row built from its own number and dates plus
            // the shared App parameters.
            for (FStockvanHModel fStockvanHModel : fStockvanHDAOImpl.readStockedAllUnloading()) {
                FUnloadingHModel fUnloadingHModel = new FUnloadingHModel();
                fUnloadingHModel.setDOCNO(fStockvanHModel.getDOCNO());
                fUnloadingHModel.setRID(App.getfParamModel().getREGION());
                fUnloadingHModel.setRNAME(App.getfParamModel().getREGIONNAME());
                fUnloadingHModel.setEID(App.getfParamModel().getENTITY());
                fUnloadingHModel.setENAME(App.getfParamModel().getENTITYNAME());
                fUnloadingHModel.setBID(App.getfParamModel().getDISTID());
                fUnloadingHModel.setBNAME(App.getfParamModel().getDISTNM());
                fUnloadingHModel.setSLSNO(App.getfParamModel().getSLSNO());
                fUnloadingHModel.setSLSNAME(App.getfParamModel().getSLSNAME());
                fUnloadingHModel.setTGL_STOCK(fStockvanHModel.getTGL_STOCK());
                fUnloadingHModel.setUNLOADING("N");
                fUnloadingHModel.setFLAG("B");
                fUnloadingHModel.setTGL_KIRIM(fStockvanHModel.getTGL_KIRIM());
                fUnloadingHDAOImpl.insert(fUnloadingHModel);

                ArrayList<UnloadingProdObject> unloadingProdObjects = new ArrayList<>();
                // The product lines of this document are selected by its stock date and document
                // number.
                unloadingProdObjects = fStockvanDDAOImpl.readUnloading(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO());

                if (isFirst) {
                    isFirst = false;
                    firstDocNo = fStockvanHModel.getDOCNO();
                }

                for (UnloadingProdObject unloadingProdObject : unloadingProdObjects) {
                    FUnloadingDModel fUnloadingDModel = new FUnloadingDModel();

                    FMasterModel fMasterModel = new FMasterModel();
                    // The product's master row decides through FLAG_GIFT which quantities apply. A
                    // gift product takes only gift quantities; any other product takes sample,
                    // swap, sale and fill quantities.
                    fMasterModel = new FMasterDAOImpl(getContext()).read(unloadingProdObject.getPCODE());

                    fUnloadingDModel.setRID(App.getfParamModel().getREGION());
                    fUnloadingDModel.setRNAME(App.getfParamModel().getREGIONNAME());
                    fUnloadingDModel.setEID(App.getfParamModel().getENTITY());
                    fUnloadingDModel.setENAME(App.getfParamModel().getENTITYNAME());
                    fUnloadingDModel.setBID(App.getfParamModel().getDISTID());
                    fUnloadingDModel.setBNAME(App.getfParamModel().getDISTNM());
                    fUnloadingDModel.setSLSNO(App.getfParamModel().getSLSNO());
                    fUnloadingDModel.setSLSNAME(App.getfParamModel().getSLSNAME());
                    fUnloadingDModel.setTGL_STOCK(fStockvanHModel.getTGL_STOCK());
                    fUnloadingDModel.setDOCNO(fStockvanHModel.getDOCNO());
                    fUnloadingDModel.setPCODE(unloadingProdObject.getPCODE());
                    fUnloadingDModel.setPCODENAME(unloadingProdObject.getPCODENAME());
                    fUnloadingDModel.setPCODEPRC(unloadingProdObject.getPCODEPRC());
                    fUnloadingDModel.setPCODENAMEPRC(unloadingProdObject.getPCODENAMEPRC());
                    fUnloadingDModel.setTGL_KIRIM(fStockvanHModel.getTGL_KIRIM());

                    // Every line quantity starts at zero. A quantity that a branch does not set is
                    // written as zero; for example, retur and pick stay zero in the exist()
                    // branch.
                    int lineQtyUnload = 0;
                    int lineQtyBaik = 0;
                    int lineQtyBs = 0;
                    int lineQtySample = 0;
                    int lineQtySwap = 0;
                    int lineQtyGift = 0;
                    int lineQtyRetur = 0;
                    int lineQtyJual = 0;
                    int lineQtyFill = 0;
                    int lineQtyPick = 0;

                    // Product already in the unloading detail: only quantities not yet counted are taken
                    if (fUnloadingDDAOImpl.exist(unloadingProdObject.getPCODE())) {
                        // lineQtyUnload is the master unload quantity already written for this
                        // product by earlier documents. Each update in this branch adds to it, so
                        // the total keeps growing across documents.
                        lineQtyUnload = fMasterDAOImpl.read(unloadingProdObject.getPCODE()).getQTY_UNLOAD();
                        // Each remaining quantity is the source total minus what earlier detail
                        // rows already recorded, floored at zero. For example, a gift total of 10
                        // with 4 already recorded gives 6; with 12 already recorded it gives 0.
                        if (fMasterModel.getFLAG_GIFT().contentEquals("Y")) {
                            if (fGiftProductDDAOImpl.readQty(unloadingProdObject.getPCODE()) >
                                    fUnloadingDDAOImpl.readQtyGift(unloadingProdObject.getPCODE())) {
                                lineQtyGift = fGiftProductDDAOImpl.readQty(unloadingProdObject.getPCODE()) -
                                        fUnloadingDDAOImpl.readQtyGift(unloadingProdObject.getPCODE());
                            } else {
                                lineQtyGift = 0;
                            }
                        } else {
                            if (fSampleProductDDAOImpl.readQty(unloadingProdObject.getPCODE()) >
                                    fUnloadingDDAOImpl.readQtySample(unloadingProdObject.getPCODE())) {
                                lineQtySample = fSampleProductDDAOImpl.readQty(unloadingProdObject.getPCODE()) -
                                        fUnloadingDDAOImpl.readQtySample(unloadingProdObject.getPCODE());
                            } else {
                                lineQtySample = 0;
                            }
                            if (fSwapDDAOImpl.readQty(unloadingProdObject.getPCODE()) >
                                    fUnloadingDDAOImpl.readQtySwap(unloadingProdObject.getPCODE())) {
                                lineQtySwap = fSwapDDAOImpl.readQty(unloadingProdObject.getPCODE()) -
                                        fUnloadingDDAOImpl.readQtySwap(unloadingProdObject.getPCODE());
                            } else {
                                lineQtySwap = 0;
                            }
                            // Sale quantity comes from the product line's QTYJUAL rather than a
                            // DAO, and is reduced by what earlier rows recorded, in the same way.
                            if (unloadingProdObject.getQTYJUAL() >
                                    fUnloadingDDAOImpl.readQtyJual(unloadingProdObject.getPCODE())) {
                                lineQtyJual = unloadingProdObject.getQTYJUAL() -
                                        fUnloadingDDAOImpl.readQtyJual(unloadingProdObject.getPCODE());
                            } else {
                                lineQtyJual = 0;
                            }
                            // Fill is read for the App's TRANSDATE, and is reduced by what earlier
                            // rows recorded, in the same way.
                            if (fStockKonsinyasiTrxDAO.readQtyFill(unloadingProdObject.getPCODE(), App.getfParamModel().getTRANSDATE()) >
                                    fUnloadingDDAOImpl.readQtyFill(unloadingProdObject.getPCODE())) {
                                lineQtyFill = fStockKonsinyasiTrxDAO.readQtyFill(unloadingProdObject.getPCODE(), App.getfParamModel().getTRANSDATE()) -
                                        fUnloadingDDAOImpl.readQtyFill(unloadingProdObject.getPCODE());
                            } else {
                                lineQtyFill = 0;
                            }
                        }
                        // Good stock is the line's QTY_S less the remaining swap and fill. For
                        // example, QTY_S 20, swap 3 and fill 2 give 15.
                        lineQtyBaik = unloadingProdObject.getQTY_S() - lineQtySwap - lineQtyFill;

                        // In this branch the special total leaves fill out, because fill was
                        // already taken off the good stock above.
                        int totalQtySpecial = lineQtySample + lineQtyGift + lineQtyJual;

                        // When the special total fits inside the good stock, all of it is
                        // subtracted. For example, good 15 and special 5 leave good 10, STOCK 13
                        // with swap 3, and the master unload rises by 5. When it does not fit, one
                        // quantity is capped at the good stock instead.
                        if (totalQtySpecial > 0) {
                            if (totalQtySpecial > lineQtyBaik) {
                                // Gift comes first. A gift smaller than the good stock is
                                // subtracted on its own. Otherwise the gift is capped at the good
                                // stock, which drops to zero, and STOCK keeps only the swap.
                                if (lineQtyGift > 0) {
                                    if (lineQtyGift < lineQtyBaik) {
                                        lineQtyBaik -= lineQtyGift;
                                        fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtySwap);
                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyGift);
                                    } else {
                                        fUnloadingDModel.setSTOCK(lineQtySwap);
                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyBaik);
                                        lineQtyGift = lineQtyBaik;
                                        lineQtyBaik = 0;
                                    }
                                } else {
                                    if (lineQtySample < lineQtyBaik) {
                                        // A nonzero sample smaller than the good stock turns the
                                        // rest into sale. For example, good 10, sample 4 and sale
                                        // 9 give a total of 13, which exceeds 10, so sale becomes
                                        // 6, good becomes 0, and the master unload rises by 10.
                                        if (lineQtySample > 0 && lineQtySample < lineQtyBaik) {
                                            lineQtyJual = lineQtyBaik - lineQtySample;
                                            fUnloadingDModel.setSTOCK(lineQtySwap);
                                            fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyJual + lineQtySample);
                                            lineQtyBaik = 0;
                                        } else {
                                            // With no sample, fill is capped at the good stock
                                            // when it reaches it. Otherwise the part of the good
                                            // stock above the fill is counted as sale.
                                            if (lineQtyFill >= lineQtyBaik) {
                                                fUnloadingDModel.setSTOCK(lineQtySwap);
                                                fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyBaik);
                                                lineQtyFill = lineQtyBaik;
                                                lineQtyBaik = 0;
                                                lineQtyJual = 0;
                                            } else {
                                                if (lineQtyFill > 0 && lineQtyFill < lineQtyBaik) {
                                                    lineQtyJual = lineQtyBaik - lineQtyFill;
                                                    fUnloadingDModel.setSTOCK(lineQtySwap);
                                                    fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyJual + lineQtyFill);
                                                    lineQtyBaik = 0;
                                                } else {
                                                    // With no sample or fill, the sale is capped at the
                                                    // good stock, and the good, fill and sample
                                                    // quantities are zeroed.
                                                    if (unloadingProdObject.getQTYJUAL() >= lineQtyBaik) {
                                                        fUnloadingDModel.setSTOCK(lineQtySwap);
                                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyBaik);
                                                        lineQtyJual = lineQtyBaik;
                                                        lineQtyFill = 0;
                                                        lineQtyBaik = 0;
                                                        lineQtySample = 0;
                                                    } else {
                                                        if (unloadingProdObject.getQTYJUAL() < lineQtyBaik) {
                                                            lineQtyJual = unloadingProdObject.getQTYJUAL();
                                                            lineQtyBaik -= lineQtyJual;
                                                            fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtySwap);
                                                            fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyJual);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A sample at least as large as the good stock is capped
                                        // at it, and good and sale are zeroed. For example, good 5
                                        // and sample 8 give sample 5.
                                        fUnloadingDModel.setSTOCK(lineQtySwap);
                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + lineQtyBaik);
                                        lineQtySample = lineQtyBaik;
                                        lineQtyBaik = 0;
                                        lineQtyJual = 0;
                                    }
                                }
                            } else {
                                lineQtyBaik -= totalQtySpecial;
                                fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtySwap);
                                fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyUnload + totalQtySpecial);
                            }
                        } else {
                            fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtySwap);
                        }
                        // In this branch the bad-stock quantity is just the remaining swap.
                        lineQtyBs = lineQtySwap;
                    } else {
                        // This is the product's first line in the rebuild, so full totals are
                        // used. Retur is read twice, with the "Y" and "N" arguments, and the code
                        // treats the two results as good and bad retur. Pick is read for the App's
                        // TRANSDATE.
                        int qtyReturBaik = new FReturDDAOImpl(getContext()).readQty(unloadingProdObject.getPCODE(), "Y");
                        int qtyReturBS = new FReturDDAOImpl(getContext()).readQty(unloadingProdObject.getPCODE(), "N");
                        lineQtyRetur = qtyReturBaik + qtyReturBS;
                        lineQtyPick = new FStockKonsinyasiTrxDAOImpl(getContext()).readQtyPick(unloadingProdObject.getPCODE(), App.getfParamModel().getTRANSDATE());

                        int qtySwapBS = 0;
                        // A gift product takes only its gift total. Swap, sample and fill stay
                        // zero, and so does the bad swap used in the formulas below.
                        if (fMasterModel.getFLAG_GIFT().contentEquals("Y")) {
                            lineQtyGift = fGiftProductDDAOImpl.readQty(unloadingProdObject.getPCODE());
                        } else {
                            // Swap is read in two parts through the boolean argument. Their sum is
                            // the line's swap, and the false part is also counted as bad stock.
                            int qtySwapBaik = fSwapDDAOImpl.readQty(unloadingProdObject.getPCODE(), true);
                            qtySwapBS = fSwapDDAOImpl.readQty(unloadingProdObject.getPCODE(), false);
                            lineQtySample = fSampleProductDDAOImpl.readQty(unloadingProdObject.getPCODE());
                            lineQtyFill = fStockKonsinyasiTrxDAO.readQtyFill(unloadingProdObject.getPCODE(), App.getfParamModel().getTRANSDATE());

                            lineQtySwap = qtySwapBaik + qtySwapBS;
                        }
                        // Example: QTY_S 20, bad swap 2, good retur 3 and pick 5 give good stock
                        // 26. A bad retur of 1 gives bad stock 1 + 2 = 3.
                        lineQtyBaik = unloadingProdObject.getQTY_S() - qtySwapBS + qtyReturBaik + lineQtyPick;
                        lineQtyBs = qtyReturBS + qtySwapBS;
                        lineQtyJual = unloadingProdObject.getQTYJUAL();

                        // Unlike the exist() branch, this total includes fill and the full
                        // QTYJUAL. For example, sample 2, sale 4 and fill 3 give 9.
                        int totalQtySpecial = lineQtySample + lineQtyGift + unloadingProdObject.getQTYJUAL() + lineQtyFill;

                        // This repeats the allocation of the exist() branch with three
                        // differences: STOCK adds bad stock instead of swap, fill counts in the
                        // total, and the master unload is set to this line's amount rather than
                        // added to an earlier one.
                        if (totalQtySpecial > 0) {
                            if (totalQtySpecial > lineQtyBaik) {
                                if (lineQtyGift > 0) {
                                    if (lineQtyGift < lineQtyBaik) {
                                        lineQtyBaik -= lineQtyGift;
                                        fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtyBs);
                                        // Only the gift amount is written to the master unload,
                                        // because no earlier row for this product exists in this
                                        // rebuild.
                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyGift);
                                    } else {
                                        fUnloadingDModel.setSTOCK(lineQtyBs);
                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyBaik);
                                        lineQtyGift = lineQtyBaik;
                                        lineQtyBaik = 0;
                                    }
                                } else {
                                    if (lineQtySample < lineQtyBaik) {
                                        if (lineQtySample > 0 && lineQtySample < lineQtyBaik) {
                                            // Example: good 10, sample 4 and sale 8 give a total
                                            // of 12, which exceeds 10, so sale becomes 6, STOCK
                                            // keeps only the bad stock, and the master unload
                                            // becomes 10.
                                            lineQtyJual = lineQtyBaik - lineQtySample;
                                            fUnloadingDModel.setSTOCK(lineQtyBs);
                                            fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyJual + lineQtySample);
                                            lineQtyBaik = 0;
                                        } else {
                                            // Fill at or above the good stock is capped at it, and
                                            // good and sale are zeroed. For example, good 6 and
                                            // fill 9 give fill 6.
                                            if (lineQtyFill >= lineQtyBaik) {
                                                fUnloadingDModel.setSTOCK(lineQtyBs);
                                                fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyBaik);
                                                lineQtyFill = lineQtyBaik;
                                                lineQtyBaik = 0;
                                                lineQtyJual = 0;
                                            } else {
                                                // A nonzero fill below the good stock turns the rest
                                                // of the good stock into sale. For example, good 10
                                                // and fill 3 give sale 7.
                                                if (lineQtyFill > 0 && lineQtyFill < lineQtyBaik) {
                                                    lineQtyJual = lineQtyBaik - lineQtyFill;
                                                    fUnloadingDModel.setSTOCK(lineQtyBs);
                                                    fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyJual + lineQtyFill);
                                                    lineQtyBaik = 0;
                                                } else {
                                                    // With no sample or fill, a QTYJUAL at or above the
                                                    // good stock is capped at it, and the good, fill and
                                                    // sample quantities are zeroed.
                                                    if (unloadingProdObject.getQTYJUAL() >= lineQtyBaik) {
                                                        fUnloadingDModel.setSTOCK(lineQtyBs);
                                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyBaik);
                                                        lineQtyJual = lineQtyBaik;
                                                        lineQtyFill = 0;
                                                        lineQtyBaik = 0;
                                                        lineQtySample = 0;
                                                    } else {
                                                        if (unloadingProdObject.getQTYJUAL() < lineQtyBaik) {
                                                            lineQtyJual = unloadingProdObject.getQTYJUAL();
                                                            lineQtyBaik -= lineQtyJual;
                                                            fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtyBs);
                                                            fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyJual);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A sample at least as large as the good stock is capped
                                        // at it, and good and sale are zeroed. STOCK then holds
                                        // only the bad stock.
                                        fUnloadingDModel.setSTOCK(lineQtyBs);
                                        fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), lineQtyBaik);
                                        lineQtySample = lineQtyBaik;
                                        lineQtyBaik = 0;
                                        lineQtyJual = 0;
                                    }
                                }
                            } else {
                                // Example: good 26 and special 9 leave good 17, STOCK 17 plus the
                                // bad stock, and a master unload of 9.
                                lineQtyBaik -= totalQtySpecial;
                                fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtyBs);
                                fMasterDAOImpl.updateQtyUnload(unloadingProdObject.getPCODE(), totalQtySpecial);
                            }
                        } else {
                            fUnloadingDModel.setSTOCK(lineQtyBaik + lineQtyBs);
                        }
                    }

                    // The local quantities, after the allocation above, are copied to the row, so
                    // capped and zeroed values are what gets stored.
                    fUnloadingDModel.setQTY_BAIK(lineQtyBaik);
                    fUnloadingDModel.setQTY_BS(lineQtyBs);
                    fUnloadingDModel.setQTY_SAMPLE(lineQtySample);
                    fUnloadingDModel.setQTY_SWAP(lineQtySwap);
                    fUnloadingDModel.setQTY_GIFT(lineQtyGift);
                    fUnloadingDModel.setQTY_RETUR(lineQtyRetur);
                    fUnloadingDModel.setQTY_JUAL(lineQtyJual);
                    fUnloadingDModel.setQTY_FILL(lineQtyFill);
                    fUnloadingDModel.setQTY_PICK(lineQtyPick);

                    // XSTOCK is derived from STOCK and the product's master row by QtyHelper, and
                    // the main-unit fields below are computed from it.
                    fUnloadingDModel.setXSTOCK(QtyHelper.convertQtyToXQty5(fUnloadingDModel.getSTOCK(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE())));
                    // Main-unit fields are filled only when App enables the main-unit converter.
                    // convertToXQtyMain is called once per index, and its five results go to the
                    // five numbered fields.
                    if (App.isUsingQtyMainConverter()) {
                        fUnloadingDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
                        fUnloadingDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK()));
                        fUnloadingDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[0]);
                        fUnloadingDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[1]);
                        fUnloadingDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[2]);
                        fUnloadingDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[3]);
                        fUnloadingDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[4]);
                        // The good and bad main-unit fields are filled only for positive
                        // quantities. At zero they keep the model's defaults.
                        if (fUnloadingDModel.getQTY_BAIK() > 0) {
                            String xQtyBaik = QtyHelper.convertQtyToXQty5(fUnloadingDModel.getQTY_BAIK(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE()));
                            fUnloadingDModel.setQTY_BAIK_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xQtyBaik));
                            fUnloadingDModel.setQTY_BAIK_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[0]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[1]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[2]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[3]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[4]);
                        }
                        if (fUnloadingDModel.getQTY_BS() > 0) {
                            String xQtyBs = QtyHelper.convertQtyToXQty5(fUnloadingDModel.getQTY_BS(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE()));
                            fUnloadingDModel.setQTY_BS_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xQtyBs));
                            fUnloadingDModel.setQTY_BS_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[0]);
                            fUnloadingDModel.setQTY_BS_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[1]);
                            fUnloadingDModel.setQTY_BS_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[2]);
                            fUnloadingDModel.setQTY_BS_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[3]);
                            fUnloadingDModel.setQTY_BS_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[4]);
                        }
                    }

                    // After this insert, a later document holding the same product finds it
                    // through exist() and takes the remaining-quantity branch.
                    fUnloadingDDAOImpl.insert(fUnloadingDModel);
                }
            }

            // Returned products that are not part of any stock van document
            if (!firstDocNo.contentEquals("")) {
                // These returns are attached to the first document's stock date, number and send
                // date, which is why that header is read here.
                ArrayList<FReturDModel> returdList = new ArrayList<>();
                returdList = new FReturDDAOImpl(getContext()).readNotInStockvan(firstDocNo);
                FStockvanHModel fStockvanHModel = new FStockvanHModel();
                fStockvanHModel = fStockvanHDAOImpl.read(firstDocNo);
                for (FReturDModel fReturDModel : returdList) {
                    FMasterModel fMasterModel = new FMasterModel();
                    fMasterModel = new FMasterDAOImpl(getContext()).read(fReturDModel.getPCODE());

                    FUnloadingDModel fUnloadingDModel = new FUnloadingDModel();
                    // Retur totals per product come from the same "Y" and "N" reads as above. The
                    // good part is stored as good stock, the bad part as bad stock, and their sum
                    // as STOCK. For example, 3 and 1 give STOCK 4.
                    int qtyReturBaik = new FReturDDAOImpl(getContext()).readQty(fReturDModel.getPCODE(), "Y");
                    int qtyReturBS = new FReturDDAOImpl(getContext()).readQty(fReturDModel.getPCODE(), "N");
                    int lineQtyRetur = qtyReturBaik + qtyReturBS;

                    fUnloadingDModel.setQTY_RETUR(lineQtyRetur);
                    fUnloadingDModel.setQTY_BAIK(qtyReturBaik);
                    fUnloadingDModel.setQTY_BS(qtyReturBS);

                    fUnloadingDModel.setRID(App.getfParamModel().getREGION());
                    fUnloadingDModel.setRNAME(App.getfParamModel().getREGIONNAME());
                    fUnloadingDModel.setEID(App.getfParamModel().getENTITY());
                    fUnloadingDModel.setENAME(App.getfParamModel().getENTITYNAME());
                    fUnloadingDModel.setBID(App.getfParamModel().getDISTID());
                    fUnloadingDModel.setBNAME(App.getfParamModel().getDISTNM());
                    fUnloadingDModel.setSLSNO(App.getfParamModel().getSLSNO());
                    fUnloadingDModel.setSLSNAME(App.getfParamModel().getSLSNAME());
                    fUnloadingDModel.setTGL_STOCK(fStockvanHModel.getTGL_STOCK());
                    fUnloadingDModel.setDOCNO(fStockvanHModel.getDOCNO());
                    fUnloadingDModel.setPCODE(fReturDModel.getPCODE());
                    fUnloadingDModel.setPCODENAME(fMasterModel.getPCODENAME());
                    // For these rows the price code and name are the product's own code and name.
                    fUnloadingDModel.setPCODEPRC(fReturDModel.getPCODE());
                    fUnloadingDModel.setPCODENAMEPRC(fMasterModel.getPCODENAME());
                    fUnloadingDModel.setTGL_KIRIM(fStockvanHModel.getTGL_KIRIM());
                    fUnloadingDModel.setSTOCK(lineQtyRetur);
                    // Sample, swap and gift are set to zero explicitly. Sale, fill and pick are
                    // not set, so they keep the model's defaults.
                    fUnloadingDModel.setQTY_SAMPLE(0);
                    fUnloadingDModel.setQTY_SWAP(0);
                    fUnloadingDModel.setQTY_GIFT(0);

                    fUnloadingDModel.setXSTOCK(QtyHelper.convertQtyToXQty5(fUnloadingDModel.getSTOCK(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE())));
                    if (App.isUsingQtyMainConverter()) {
                        fUnloadingDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
                        fUnloadingDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK()));
                        fUnloadingDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[0]);
                        fUnloadingDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[1]);
                        fUnloadingDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[2]);
                        fUnloadingDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[3]);
                        fUnloadingDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[4]);
                        if (fUnloadingDModel.getQTY_BAIK() > 0) {
                            String xQtyBaik = QtyHelper.convertQtyToXQty5(fUnloadingDModel.getQTY_BAIK(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE()));
                            fUnloadingDModel.setQTY_BAIK_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xQtyBaik));
                            fUnloadingDModel.setQTY_BAIK_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[0]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[1]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[2]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[3]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[4]);
                        }
                        if (fUnloadingDModel.getQTY_BS() > 0) {
                            String xQtyBs = QtyHelper.convertQtyToXQty5(fUnloadingDModel.getQTY_BS(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE()));
                            fUnloadingDModel.setQTY_BS_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xQtyBs));
                            fUnloadingDModel.setQTY_BS_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[0]);
                            fUnloadingDModel.setQTY_BS_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[1]);
                            fUnloadingDModel.setQTY_BS_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[2]);
                            fUnloadingDModel.setQTY_BS_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[3]);
                            fUnloadingDModel.setQTY_BS_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[4]);
                        }
                    }

                    // The existence check on stock date, document and product means a product
                    // already given a row, or listed more than once, is inserted only once.
                    if (!fUnloadingDDAOImpl.exist(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO(), fReturDModel.getPCODE())) {
                        fUnloadingDDAOImpl.insert(fUnloadingDModel);
                    }
                }
            }

            // Consignment picks for products that are not in the stock van
            if (firstDocNo.contentEquals("")) {
                // Picks are skipped when no document exists, because each pick row needs a
                // document's stock date and number.
                return null;
            }
            ArrayList<FStockKonsinyasiTrxModel> pickModels = new ArrayList<>();
            pickModels = new FStockKonsinyasiTrxDAOImpl(getContext()).readAllByType("PICK");
            FStockvanHModel fStockvanHModel = new FStockvanHModel();
            fStockvanHModel = fStockvanHDAOImpl.read(firstDocNo);
            for (FStockKonsinyasiTrxModel pickModel : pickModels) {
                // Only picked products with no stock van line on the first document's stock date
                // get a row here; the others were handled in the main loop.
                if (!fStockvanDDAOImpl.exist(fStockvanHModel.getTGL_STOCK(), pickModel.getPCODE())) {
                    FUnloadingDModel fUnloadingDModel = new FUnloadingDModel();
                    FMasterModel fMasterModel = new FMasterModel();
                    fMasterModel = new FMasterDAOImpl(getContext()).read(pickModel.getPCODE());

                    int qtyJual = new FJualD1DAOImpl(getContext()).readJualFromPick(pickModel.getPCODE());
                    int qtyFill = new FStockKonsinyasiTrxDAOImpl(getContext()).readQtyFill(pickModel.getPCODE(), App.getfParamModel().getTRANSDATE());
                    int qtyledgerPick = new FStockKonsinyasiTrxDAOImpl(getContext()).readQtyPick(pickModel.getPCODE(), App.getfParamModel().getTRANSDATE());

                    // Remaining stock is picked minus filled minus sold. For example, pick 10,
                    // fill 3 and sale 2 give 5. No floor is applied, so fill and sale above pick
                    // give a negative number.
                    int stock = qtyledgerPick - qtyFill - qtyJual;

                    fUnloadingDModel.setRID(App.getfParamModel().getREGION());
                    fUnloadingDModel.setRNAME(App.getfParamModel().getREGIONNAME());
                    fUnloadingDModel.setEID(App.getfParamModel().getENTITY());
                    fUnloadingDModel.setENAME(App.getfParamModel().getENTITYNAME());
                    fUnloadingDModel.setBID(App.getfParamModel().getDISTID());
                    fUnloadingDModel.setBNAME(App.getfParamModel().getDISTNM());
                    fUnloadingDModel.setSLSNO(App.getfParamModel().getSLSNO());
                    fUnloadingDModel.setSLSNAME(App.getfParamModel().getSLSNAME());
                    fUnloadingDModel.setTGL_STOCK(fStockvanHModel.getTGL_STOCK());
                    fUnloadingDModel.setDOCNO(fStockvanHModel.getDOCNO());
                    fUnloadingDModel.setPCODE(pickModel.getPCODE());
                    fUnloadingDModel.setPCODENAME(fMasterModel.getPCODENAME());
                    // Pick rows carry empty price code and name fields, unlike retur rows, which
                    // repeat the product code.
                    fUnloadingDModel.setPCODEPRC("");
                    fUnloadingDModel.setPCODENAMEPRC("");
                    fUnloadingDModel.setTGL_KIRIM(fStockvanHModel.getTGL_KIRIM());
                    fUnloadingDModel.setSTOCK(stock);
                    // All remaining pick stock is stored as good stock, and the bad, sample, swap,
                    // gift and retur quantities are zero.
                    fUnloadingDModel.setQTY_BAIK(stock);
                    fUnloadingDModel.setQTY_BS(0);
                    fUnloadingDModel.setQTY_SAMPLE(0);
                    fUnloadingDModel.setQTY_SWAP(0);
                    fUnloadingDModel.setQTY_GIFT(0);
                    fUnloadingDModel.setQTY_RETUR(0);
                    fUnloadingDModel.setQTY_JUAL(qtyJual);
                    fUnloadingDModel.setQTY_FILL(qtyFill);
                    fUnloadingDModel.setQTY_PICK(qtyledgerPick);

                    fUnloadingDModel.setXSTOCK(QtyHelper.convertQtyToXQty5(fUnloadingDModel.getSTOCK(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE())));
                    if (App.isUsingQtyMainConverter()) {
                        fUnloadingDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
                        fUnloadingDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK()));
                        fUnloadingDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[0]);
                        fUnloadingDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[1]);
                        fUnloadingDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[2]);
                        fUnloadingDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[3]);
                        fUnloadingDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fUnloadingDModel.getXSTOCK())[4]);
                        if (fUnloadingDModel.getQTY_BAIK() > 0) {
                            String xQtyBaik = QtyHelper.convertQtyToXQty5(fUnloadingDModel.getQTY_BAIK(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE()));
                            fUnloadingDModel.setQTY_BAIK_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xQtyBaik));
                            fUnloadingDModel.setQTY_BAIK_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[0]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[1]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[2]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[3]);
                            fUnloadingDModel.setQTY_BAIK_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBaik)[4]);
                        }
                        if (fUnloadingDModel.getQTY_BS() > 0) {
                            String xQtyBs = QtyHelper.convertQtyToXQty5(fUnloadingDModel.getQTY_BS(), fMasterDAOImpl.read(fUnloadingDModel.getPCODE()));
                            fUnloadingDModel.setQTY_BS_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xQtyBs));
                            fUnloadingDModel.setQTY_BS_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[0]);
                            fUnloadingDModel.setQTY_BS_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[1]);
                            fUnloadingDModel.setQTY_BS_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[2]);
                            fUnloadingDModel.setQTY_BS_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[3]);
                            fUnloadingDModel.setQTY_BS_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQtyBs)[4]);
                        }
                    }

                    // No existence check is made before this insert, so each entry in the pick
                    // list whose product has no stock van line adds its own row.
                    fUnloadingDDAOImpl.insert(fUnloadingDModel);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            // Runs on the main thread, so it can reload the list directly. The task's status
            // becomes FINISHED only after this returns, so onUnloading accepts a send only after
            // this reload.
            super.onPostExecute(msg);
            onFillLayout();
        }
    }
}
