/*
 * Presents the detail lines of the stock-van request held in App's current header so the user can
 * verify them, edit each line's quantity, attach a signature and then submit. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, and each step
 * uses fields set by the ones before it. Lines are read from the detail DAO in pages of 30: the
 * first page in onFillLayout, later pages from the adapter's load-more callback. Saving checks the
 * signature and any unverified lines, may first refresh the header through GetStockvanService, and
 * ends in onSubmitData, which marks the header submitted, adds each line's QTY_S to master stock,
 * calls the send and backup helpers and finishes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Adapter.RequestStockvanVerificationAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetStockvanService;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen state is shared with other screens through App's static models: the current stock-van
 * header, the parameter and customer models, and the product list published before the quantity
 * screen opens.
 */
public class RequestStockvanVerificationActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtTakeSig;
    private SkyTextView txtDocno;
    private SkyTextView txtDate;
    private ImageView imgSig;
    private ImageView imgIconSig;
    private RelativeLayout relativeSignature;
    private LinearLayout linearSignature;
    private RequestStockvanVerificationAdapter requestStockvanVerificationAdapter;
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter in onInstance, and the code only clears it,
     * adds to it or sets its elements before notifying the adapter.
     */
    private ArrayList<FStockvanDModel> fStockvanDModels;
    /**
     * Holds only the most recent page read from the DAO; each read replaces it, and its rows are
     * then appended to fStockvanDModels.
     */
    private ArrayList<FStockvanDModel> fStockvanDSourceModels;
    private FStockvanDDAOImpl fStockvanDDAOImpl;
    private FStockvanHDAOImpl fStockvanHDAOImpl;
    /**
     * Signature image file name inside App.getImageFolder(). It is built once from the current
     * header and parameters, so reopening the screen for the same document finds the same file.
     */
    private String signame;
    private SkyTextView txtReqNumber;
    private SkyTextView txtReqDate;
    private SkyTextView txtProducts;
    /**
     * Set when a row is clicked, together with pcodeSelected, so the quantity screen's result
     * callback can reload exactly that row.
     */
    private int positionSelected;
    private String pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_requeststockvanverification);

        // onInstance must run first: the adapter and lists it creates are bound in
        // onComponentController, and onFillLayout fills the views found in onComponent.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fStockvanDModels = new ArrayList<>();
        fStockvanDSourceModels = new ArrayList<>();
        fStockvanDDAOImpl = new FStockvanDDAOImpl(getContext());
        fStockvanHDAOImpl = new FStockvanHDAOImpl(getContext());
        requestStockvanVerificationAdapter = new RequestStockvanVerificationAdapter(getBaseActivity(), fStockvanDModels);

        // Joins DISTID, SLSNO, CUSTNO, TRANSDATE with its dashes removed and the header DOCNO,
        // separated by dashes. For example D1, S2, C3 and DOC9 give "D1-S2-C3-<date
        // digits>-DOC9_STOCKVANSIG.jpg".
        signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfStockvanHModel().getDOCNO() + "_STOCKVANSIG.jpg";
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTakeSig = findViewById(R.id.txtTakeSig);
        txtDocno = findViewById(R.id.txtDocno);
        txtDate = findViewById(R.id.txtDate);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        relativeSignature = findViewById(R.id.relativeSignature);
        linearSignature = findViewById(R.id.linearSignature);
        txtReqNumber = findViewById(R.id.txtReqNumber);
        txtReqDate = findViewById(R.id.txtReqDate);
        txtProducts = findViewById(R.id.txtProducts);
    }

    @Override
    public void onComponentController() {
        // The left icon asks for confirmation, then closes through onClose without setting a
        // result.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.requeststock_verification_confirmation_cancel))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
        });

        // The right icon starts the save checks in onSave.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(requestStockvanVerificationAdapter);

        requestStockvanVerificationAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. After the first 30 rows,
                        // the next read asks for offset 30 and at most 30 rows.
                        int start = fStockvanDModels.size();
                        int max = 30;

                        fStockvanDSourceModels = fStockvanDDAOImpl.readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), start, max);
                        // An empty page switches load-more off. Otherwise the new rows are
                        // appended and the adapter is notified.
                        if (fStockvanDSourceModels.size() > 0) {
                            fStockvanDModels.addAll(fStockvanDSourceModels);
                            requestStockvanVerificationAdapter.notifyDataChanged();
                        } else
                            requestStockvanVerificationAdapter.setMoreDataAvailable(false);
                    }
                });
            }
        });

        requestStockvanVerificationAdapter.setOnItemClickListener(new OnItemClickListener<FStockvanDModel>() {
            @Override
            public void onItemClick(View view, FStockvanDModel model, int pos) {
                // The product list for the clicked PCODE is published through App before the
                // quantity screen starts.
                App.setRequestStockvanProdListObject(new FMasterDAOImpl(getContext()).readRequestStockvanProductList(model.getPCODE(), App.getfStockvanHModel()));
                positionSelected = pos;
                pcodeSelected = model.getPCODE();
                startActivityForResult(new Intent(getContext(), RequestStockvanVerificationQtyActivity.class), new OnActivityResult() {

                    @Override
                    public void onResultOk(Intent data) {
                        // On OK, only the edited row is read back from the database, by date,
                        // document number and product code, and replaced at its old position.
                        // Pages already loaded are kept as they are.
                        fStockvanDModels.set(positionSelected, new FStockvanDDAOImpl(getContext()).read(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), pcodeSelected));
                        requestStockvanVerificationAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });


        // Form configuration decides whether the signature section is shown. onFillLayout checks
        // the same flag before loading the signature.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.STOCKVAN_SIGN)) {
            linearSignature.setVisibility(View.VISIBLE);
        } else {
            linearSignature.setVisibility(View.GONE);
        }

        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An existing signature file opens the photo viewer with deletion allowed, and a
                // missing one opens signature capture for signame. Both results call
                // onLoadSignature, so the image and the header's SIGN follow the file, for example
                // after a deletion.
                File file = new File(App.getImageFolder() + signame);
                if (file.exists()) {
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
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", signame);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadSignature();
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }

            }
        });

        // These labels come from getTranslation. txtDate's text here is replaced by the header's
        // TGL_STOCK when onFillLayout runs afterwards.
        skyAppBar.setTitle(getTranslation(R.string.verif_stockvan));
        txtReqNumber.setText(getTranslation(R.string.requeststock_requestnumber));
        txtReqDate.setText(getTranslation(R.string.requeststock_requestfordate));
        txtProducts.setText(getTranslation(R.string.products));
        txtDate.setText(getTranslation(R.string.set));
        txtTakeSig.setText(getTranslation(R.string.take_signature));
    }

    /**
     * Without a connection only a toast is shown, and nothing is fetched or submitted.
     */
    private void onGetStockvan() {
        if (!ConnectionHelper.isConnected(this))
            SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        else {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle(getTranslation(R.string.please_wait) + "...");
            progressDialog.setMessage(getTranslation(R.string.message_getstocvandata) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner cannot be cancelled, so it stays until the service's onFinish dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            new GetStockvanService().onStart(getContext(), App.getfStockvanHModel().getDOCNO(), new OnFinishListener() {
                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    // The header is reloaded from the database into App after the service
                    // finishes, so the following status check and onSubmitData use the stored
                    // copy.
                    App.setfStockvanHModel(new FStockvanHDAOImpl(getContext()).read(App.getfStockvanHModel().getDOCNO()));
                    FStockvanHModel fStockvanHModel = new FStockvanHDAOImpl(getContext()).read(App.getfStockvanHModel().getDOCNO());
                    // Status "X" shows a dialog on the UI thread that closes the screen with
                    // RESULT_CANCELED. Any other status goes on to submit.
                    if (fStockvanHModel.getSTATUS().contentEquals("X")) //If Cancelled
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.information))
                                        .content(getTranslation(R.string.message_stockvancanceled))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                setResult(RESULT_CANCELED);
                                                onClose();
                                            }
                                        })
                                        .show();
                            }
                        });
                    else
                        onSubmitData();
                }
            });
        }
    }

    @Override
    public void onFillLayout() {
        // Paging is reset here: load-more is switched back on, the list is cleared, and the first
        // 30 rows are read from offset 0.
        requestStockvanVerificationAdapter.setMoreDataAvailable(true);
        fStockvanDModels.clear();
        fStockvanDSourceModels = fStockvanDDAOImpl.readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), 0, 30);
        fStockvanDModels.addAll(fStockvanDSourceModels);
        requestStockvanVerificationAdapter.notifyDataChanged();
        txtDocno.setText(App.getfStockvanHModel().getDOCNO());
        txtDate.setText(App.getfStockvanHModel().getTGL_STOCK());

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.STOCKVAN_SIGN)) {
            onLoadSignature();
        }
    }

    /**
     * Two checks run in order before the confirmation dialog, and either one stops the save with a
     * warning.
     */
    private void onSave() {

        // SIGN is empty when onLoadSignature found no file. A mandatory signature therefore blocks
        // saving until the file exists.
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.STOCKVAN_SIGN) && App.getfStockvanHModel().getSIGN().contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_nottakensig))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
            return;
        }

        // If any detail line of this document is still unverified, only a warning is shown.
        if (fStockvanDDAOImpl.existnotVerify(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO())) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_receiveprod))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.requeststock_verification_confirmation_save))
                    .positiveText(getTranslation(R.string.ok))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // When the mobile config asks for a fresh fetch, the stored header
                            // status decides the next step. Status "G" makes this tap do nothing
                            // further; any other status fetches first, and submission follows from
                            // onGetStockvan. Without that config the data is submitted directly.
                            if (new MobileConfigDAOImpl(getContext()).isGetStockvanVerif()) {
                                if (!new FStockvanHDAOImpl(getContext()).read(App.getfStockvanHModel().getDOCNO()).getSTATUS().contentEquals("G"))
                                    onGetStockvan();
                            } else
                                onSubmitData();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
    }

    private void onSubmitData() {
        // The header is marked submitted first. It is then read back by document number and date,
        // so the SIGN held in App's header is written onto the stored record.
        fStockvanHDAOImpl.updateSubmit(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());

        FStockvanHModel fStockvanHModel = new FStockvanHModel();
        fStockvanHModel = fStockvanHDAOImpl.read(App.getfStockvanHModel().getDOCNO(), App.getfStockvanHModel().getTGL_STOCK());
        fStockvanHModel.setSIGN(App.getfStockvanHModel().getSIGN());
        fStockvanHDAOImpl.update(fStockvanHModel);

        // All detail lines are read here without paging, and each line's QTY_S is added to master
        // stock for its PCODE.
        for (FStockvanDModel modelD : new FStockvanDDAOImpl(this).readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO())) {
            new FMasterDAOImpl(getContext()).updateAddStock(modelD.getPCODE(), modelD.getQTY_S());
        }

        // Sending, the database backup and the backup creation run only after the local updates
        // above. The screen then closes with RESULT_OK.
        new ServiceHelper().onSendGR();
        DatabaseHelper.backup();
        new ServiceHelper().onCreateBackup();

        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Syncs the header's SIGN and the signature views with the file on disk. A missing file clears
     * SIGN to "" and shows the take-signature prompt; an existing file sets SIGN to signame and
     * shows the image.
     */
    private void onLoadSignature() {
        File file = new File(App.getImageFolder() + signame);

        if (!file.exists()) {
            App.getfStockvanHModel().setSIGN("");
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            App.getfStockvanHModel().setSIGN(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_requeststockvan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Camera, call, back and home keys are consumed by returning true, so the hardware back key
     * does not leave the screen. Leaving goes through the app bar, the cancelled dialog or a
     * submit. All other keys return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        if (keyCode == KeyEvent.KEYCODE_HOME)
            return true;

        return false;
    }

    /**
     * Only finishes the activity. Any result has to be set by the caller before this runs, as
     * onSubmitData and the cancelled path do.
     */
    @Override
    public void onClose() {
        finish();
    }
}
