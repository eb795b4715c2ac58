/*
 * Shows the return-invoice list in pages of ten, sorted by customer or by DT, and saves the return
 * after a signature. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order: the click handlers need the menu record and the views, and the first
 * load needs the adapters. Both adapters share one backing list. onFillLayout refills that list
 * from offset 0, and onLoadMore appends the next page at the current size. Saving first enforces
 * the menu photo when it is visible and mandatory, then stops while isExistReturnInvoice reports
 * true, and otherwise collects a signature before updating the receivable records and sending
 * them.
 */
package com.solbetra.eskamobile.Activity.ReturnInvoice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Adapter.ReturnInvoiceCustnoAdapter;
import com.solbetra.eskamobile.Adapter.ReturnInvoiceDinoAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnSDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.InvVerifySortByEnum;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.RptVisitAnSModel;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;

/**
 * Holds the active sort order and the shown list; the sort field decides which of the two adapters
 * is attached and notified everywhere below.
 */
public class ReturnInvoiceActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyButton btnGroupBy;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private View bottomSheet;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    //filter sorting
    private InvVerifySortByEnum invVerifySortByEnum;

    private ReturnInvoiceCustnoAdapter returnInvoiceCustnoAdapter;
    private ReturnInvoiceDinoAdapter returnInvoiceDinoAdapter;
    /**
     * List shown by both adapters; it is only cleared and appended to, never reassigned, because
     * both adapters were built with this same instance.
     */
    private ArrayList<InvoiceVerificationObject> invoiceVerificationObjectArrayList;
    /**
     * Holds only the last page returned by the DAO and is replaced on every query; it is copied
     * into the shown list, not displayed itself.
     */
    private ArrayList<InvoiceVerificationObject> invoiceVerificationSourceObjectArrayList;
    private FMenuDAOImpl fMenuDAOImpl;
    private FMenuModel fMenuModel;
    private RptVisitAnSDAOImpl rptVisitAnSDAOImpl;
    /**
     * File name of the menu photo under App.getImageFolder(); the mandatory check on save and
     * onTakePhotoMenu both look for this exact name.
     */
    private String photoNameMenu;

    /**
     * Signature image file name handed to SignatureActivity.
     */
    private String signame;
    /**
     * DAO used for paging and for the updates after the signature; the save path also creates
     * fresh instances for its checks.
     */
    private FPiutangDAOImpl fPiutangDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_returninvoice);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Sets up all state before any view is touched; the adapters come last because they need the
     * list created above.
     */
    @Override
    public void onInstance() {
        // Resets the shared filter keyword so the first query here is unfiltered, whatever an
        // earlier screen left in App.
        App.setFilterKeyword("");
        invVerifySortByEnum = InvVerifySortByEnum.CUSTNO;
        invoiceVerificationObjectArrayList = new ArrayList<>();
        invoiceVerificationSourceObjectArrayList = new ArrayList<>();
        // Example: DISTID "A1" and SLSNO "07" give "sig_A1_07_", then TRANSDATE with its hyphens
        // removed, then "_INVBACK.png".
        signame = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INVBACK.png";
        fMenuDAOImpl = new FMenuDAOImpl(getContext());
        rptVisitAnSDAOImpl = new RptVisitAnSDAOImpl(getContext());
        //get fmenumodel
        fMenuModel = fMenuDAOImpl.read("M29");
        // Same parts joined with "-" and ending in "-M27.jpg", e.g. "A1-07-", then the hyphen-free
        // TRANSDATE, then "-M27.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M27.jpg";
        fPiutangDAOImpl = new FPiutangDAOImpl(this);
        // Both adapters wrap the same list, so switching the sort order only swaps which adapter
        // is attached.
        returnInvoiceCustnoAdapter = new ReturnInvoiceCustnoAdapter(this, invoiceVerificationObjectArrayList);
        returnInvoiceDinoAdapter = new ReturnInvoiceDinoAdapter(this, invoiceVerificationObjectArrayList);
    }

    @Override
    public void onComponent() {
        bottomSheet = findViewById(R.id.bottomSheet);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        btnGroupBy = findViewById(R.id.btnGroupBy);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        // Save action with three gates in order: the mandatory photo, then pending invoices, then
        // the verification type.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //cek terlebih dahulu mandatory photo
                if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && //misal visible
                        fMenuModel.getPHOTO_MANDATORY().contentEquals("Y") && //mandatory
                        !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {//file photo belum ada
                    // Choosing OK goes straight to onTakePhotoMenu, and the save is not retried
                    // afterwards, so the user must press save again once the photo exists.
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.warning)
                            .content("Please take photo before save this transaction.")
                            .positiveText(R.string.ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    onTakePhotoMenu();
                                }
                            })
                            .show();
                } else {
                    // When this is true the save stops here; the signature step and all record
                    // updates are reached only when it is false.
                    if (new FPiutangDAOImpl(getContext()).isExistReturnInvoice()) {
                        //daftar nomor invoice yang belum di-return, maksimal 10 invoice lalu "and more invoice"
                        ArrayList<FPiutangModel> fPiutangModels = new FPiutangDAOImpl(getContext()).readNotReturnInvoiceList();
                        // Builds a readable list of at most ten invoice numbers; element 0 is read
                        // before any size check, so it expects at least one entry whenever
                        // isExistReturnInvoice is true.
                        String notReturnedInvoicesNumber = "";
                        // At most ten passes; the list ends either in the i == size - 1 branch or,
                        // with more than ten entries, in the i >= 9 branch.
                        for (int i = 0; i < 10; i++) {
                            if (i == fPiutangModels.size() - 1) {
                                if (i == 0) {
                                    //1 invoice
                                    notReturnedInvoicesNumber += fPiutangModels.get(i).getINVNO();
                                } else {
                                    //more than 1 invoice
                                    notReturnedInvoicesNumber += "and " + fPiutangModels.get(i).getINVNO();
                                }
                                break;
                            } else {
                                //check condition 10 invoice and more
                                notReturnedInvoicesNumber += fPiutangModels.get(i).getINVNO();
                                // A comma follows every entry except the one just before the last
                                // and the tenth.
                                if (i < 9 && i + 1 != fPiutangModels.size() - 1) {
                                    notReturnedInvoicesNumber += ", ";
                                } else {
                                    // Reached only for the tenth entry or the entry just before
                                    // the last.
                                    if (fPiutangModels.size() <= 10 && i + 1 != fPiutangModels.size() - 1) {
                                        notReturnedInvoicesNumber += " and ";
                                    } else if (i >= 9) {
                                        //more than 10, show dialog invoice numbers and more invoice
                                        notReturnedInvoicesNumber += " and more invoice";
                                        // With more than ten entries the tenth number ends in "
                                        // and more invoice" and the loop stops, so twelve invoices
                                        // show only the first ten numbers.
                                        break;
                                    } else {
                                        // For the entry just before the last, only a space is
                                        // added, because the last pass prepends "and " itself.
                                        notReturnedInvoicesNumber += " ";
                                    }
                                }
                            }
                        }
                        // Only informs the user; the OK handler does nothing and the screen stays
                        // open.
                        new MaterialDialog.Builder(getContext())
                                .title("Warning")
                                .content("There is an invoice that has not been returned. Invoice that has not been returned is "
                                        + notReturnedInvoicesNumber + ".")
                                .positiveText("Ok")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                    }
                                })
                                .show();
                    } else {
                        // Type 0 collects a signature first; none of the updates below run unless
                        // SignatureActivity returns OK.
                        if (new MobileConfigDAOImpl(getContext()).getInvoiceVerificationType() == 0) { //Invoice Verification with Sign
                            Intent invIntent = new Intent(getContext(), SignatureActivity.class);
                            // SignatureActivity receives the file name built in onInstance.
                            invIntent.putExtra("signame", signame);
                            startActivityForResult(invIntent, new OnActivityResult() {
                                // A cancelled signature writes nothing. On OK the three FPiutang
                                // updates run in the order below, CollFlag is set to "2", the
                                // result is set, and only then is the send started and the screen
                                // closed.
                                @Override
                                public void onResultOk(Intent data) {
                                    //update state di tampungan returninvoice ke fpiutang
                                    fPiutangDAOImpl.updateReturnInvoice();
                                    //update state unreturnedinvoice ke fpiutang
                                    fPiutangDAOImpl.updateUnreturnInvoice();
                                    //update send return invoice ke fpiutang
                                    fPiutangDAOImpl.updateSendReturnInvoice();
                                    //update FParam CollFlag to 2
                                    new FParamDAOImpl(getContext()).updateCollFlag("2");
                                    //set resultString ke activity sebelumnya
                                    setResult(Activity.RESULT_OK);
                                    //send return invoice ke webservice
                                    new ServiceHelper().onSendReturnInvoice();
                                    // onClose sets RESULT_OK again and finishes with the slide
                                    // animation.
                                    onClose();
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                }
                            });
                        } else if (new MobileConfigDAOImpl(getContext()).getInvoiceVerificationType() == 1) {
                        }
                    }
                }
            }
        });
        // The extra app bar icon appears only when the menu photo is visible, the same flag the
        // save check tests.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
            skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //take photo for menu M29
                    onTakePhotoMenu();
                }
            });
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        // Both listeners defer to onLoadMore through recyclerView.post, so the list changes after
        // the current scroll or layout pass rather than inside the adapter's callback.
        returnInvoiceCustnoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ReturnInvoiceActivity.this.onLoadMore();
                    }
                });
            }
        });
        returnInvoiceDinoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ReturnInvoiceActivity.this.onLoadMore();
                    }
                });
            }
        });
        // The group-by button appears only when DT grouping is enabled, the same flag that adds
        // the "DT" option in onGroupBy.
        if (!new MobileConfigDAOImpl(this).isInvVeriFyGroupByDT()) {
            btnGroupBy.setVisibility(View.GONE);
        } else {
            btnGroupBy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the list from scratch; it runs once at start and again after each sort choice.
     */
    @Override
    public void onFillLayout() {
        // Attaches the adapter for the current sort and re-enables paging, which onLoadMore may
        // have switched off during the previous fill.
        if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            recyclerView.setAdapter(returnInvoiceCustnoAdapter);
            returnInvoiceCustnoAdapter.setMoreDataAvailable(true);
        } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            recyclerView.setAdapter(returnInvoiceDinoAdapter);
            returnInvoiceDinoAdapter.setMoreDataAvailable(true);
        }
        // Clearing first makes a re-sort start from an empty list while keeping the same list
        // instance.
        invoiceVerificationObjectArrayList.clear();
        // First page: offset 0 and up to 10 rows, filtered by App's keyword and ordered by the
        // current sort.
        invoiceVerificationSourceObjectArrayList = fPiutangDAOImpl
                .readReturnInvoiceList(App.getFilterKeyword(), invVerifySortByEnum, 0, 10);
        invoiceVerificationObjectArrayList.addAll(invoiceVerificationSourceObjectArrayList);
        if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            returnInvoiceCustnoAdapter.notifyDataChanged();
        } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            returnInvoiceDinoAdapter.notifyDataChanged();
        }
    }

    private void onTakePhotoMenu() {
        // check picture is already exist or not
        if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoNameMenu);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // A viewer OK alone is not treated as a deletion; the record for the menu KODE
                    // is removed only when the file is really gone.
                    if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                        rptVisitAnSDAOImpl.delete(fMenuModel.getKODE());
                    }
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        } else {
            // The path is built by plain string concatenation, so it depends on
            // App.getImageFolder() ending in a separator.
            File photo = new File(App.getImageFolder() + photoNameMenu);
            Intent camera = new Intent(getContext(), CameraActivity.class);
            camera.putExtra("file", photo);
            startActivityForResult(camera, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // On camera OK a visit record is inserted, and a cancel writes nothing. The ID
                    // is the last sequence plus one, so readLastSeq() of 41 gives 42. The other
                    // fields copy FParam values and the menu KODE and KET, and FOTO names the
                    // photo file.
                    RptVisitAnSModel rptVisitAnSModel = new RptVisitAnSModel();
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
                    rptVisitAnSModel.setKIRIM("A");
                    rptVisitAnSDAOImpl.insert(rptVisitAnSModel);
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }
    }

    /**
     * Loads the next page for whichever adapter is attached; the page replaces the source field
     * and is appended to the shown list.
     */
    private void onLoadMore() {
        // The offset equals the rows already shown, so with 20 shown the query asks for up to 10
        // rows starting at row 20.
        int position = invoiceVerificationObjectArrayList.size();
        invoiceVerificationSourceObjectArrayList = fPiutangDAOImpl
                .readReturnInvoiceList(App.getFilterKeyword(), invVerifySortByEnum, position, 10);
        // An empty page turns paging off on the active adapter until onFillLayout turns it back
        // on.
        if (invoiceVerificationSourceObjectArrayList.size() > 0) {
            invoiceVerificationObjectArrayList.addAll(invoiceVerificationSourceObjectArrayList);
            if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
                returnInvoiceCustnoAdapter.notifyDataChanged();
            } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
                returnInvoiceDinoAdapter.notifyDataChanged();
            }
        } else {
            if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
                returnInvoiceCustnoAdapter.setMoreDataAvailable(false);
            } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
                returnInvoiceDinoAdapter.setMoreDataAvailable(false);
            }
        }
    }

    /**
     * Builds the option array from a list because the DT entry is optional.
     */
    public void onGroupBy(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled and has only an OK button, so every selection change is
        // followed by onFillLayout.
        builder.setCancelable(false);
        builder.setTitle("Sort By");
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add("Customer");
        // "DT" is added only when DT grouping is enabled, so index 1 exists only then.
        if (new MobileConfigDAOImpl(this).isInvVeriFyGroupByDT()) {
            stringArrayList.add("DT");
        }
        String[] items = new String[stringArrayList.size()];
        for (int i = 0; i < stringArrayList.size(); i++) {
            items[i] = stringArrayList.get(i);
        }
        // checkedItem mirrors the current sort: CUSTNO is 0 and DINO is 1.
        int checkedItem = 0;
        if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            checkedItem = 0;
        } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            checkedItem = 1;
        }
        builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice updates the field at once, before OK; the list reloads only when OK
                // is pressed.
                if (which == 0) {
                    invVerifySortByEnum = InvVerifySortByEnum.CUSTNO;
                } else if (which == 1) {
                    invVerifySortByEnum = InvVerifySortByEnum.DINO;
                }
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFillLayout();
            }
        });
        builder.show();
    }

    @Override
    public void onClose() {
        // Always returns RESULT_OK, even when the screen is closed from the left icon without
        // saving.
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so back does not close this screen; the
        // left app bar icon or a completed save is the way out.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
