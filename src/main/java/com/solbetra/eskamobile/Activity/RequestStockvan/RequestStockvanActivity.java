/*
 * Shows one stock request held in the app-wide header from App.getfStockvanHModel(), whose
 * TGL_STOCK and DOCNO select its detail rows, and lets the user edit it, delete it, set its date,
 * add products and send or approve it. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, so the lists and adapter exist before
 * views are bound and rows are loaded. Detail rows are read in pages of 30 into a list the adapter
 * shares. Child screens for product add, edit, send method and pending items report back through
 * result callbacks. These callbacks reload or patch the list or save the request. Every change
 * except the date-limit check is allowed only while the header FLAG is "" or "B".
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.RequestStockvanAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransaksiPendingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Any screen that opens this one must first place the request header in App, because every handler
 * reads App.getfStockvanHModel() rather than a copy.
 */
public class RequestStockvanActivity extends BaseActivity {

    //Add Button
    private SkyFloatingActionButton fab;

    //List Information
    private RecyclerView recyclerView;
    /**
     * Built over fStockvanDModels itself, so the code changes that list in place and then calls
     * notifyDataChanged instead of handing the adapter a new list.
     */
    private RequestStockvanAdapter requestStockvanAdapter;
    private FStockvanDDAOImpl fStockvanDDAOImpl;
    private FStockvanHDAOImpl fStockvanHDAOImpl;
    /**
     * Rows currently shown, which grow by one page of 30 each time the adapter asks for more. Its
     * size is also the offset for the next page read.
     */
    private ArrayList<FStockvanDModel> fStockvanDModels;
    /**
     * Holds only the most recent page returned by readAll, and is replaced on each read before
     * being appended to fStockvanDModels.
     */
    private ArrayList<FStockvanDModel> fStockvanDSourceModels;
    private int positionSelected;

    //Information Component
    private SkyAppBar skyAppBar;
    /**
     * Shows the header DOCNO, filled in onFillLayout.
     */
    private SkyTextView txtDocno;
    /**
     * Shows the chosen TGL_KIRIM date, or the "set" string while none is stored. Tapping it opens
     * the date picker unless the screen is view only.
     */
    private SkyTextView txtDate;

    //Pending List
    private LinearLayout linearPending;

    //Labels
    private SkyTextView txtReqNumber;
    private SkyTextView txtReqDate;
    private SkyTextView txtPending;
    private SkyTextView txtProducts;

    //ViewOnly
    private boolean isViewOnly;

    /**
     * The four setup steps depend on each other in this order: the adapter made in onInstance is
     * attached in onComponentController, and onFillLayout writes into views found in onComponent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_requeststockvan);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Reads the view-only flag from the launching intent, where a missing extra means editable. It
     * also creates the empty lists, DAOs and the adapter bound to fStockvanDModels.
     */
    @Override
    public void onInstance() {
        positionSelected = 0;
        isViewOnly = getIntent().getBooleanExtra("isViewOnly", false);
        fStockvanDModels = new ArrayList<>();
        fStockvanDSourceModels = new ArrayList<>();
        fStockvanDDAOImpl = new FStockvanDDAOImpl(getContext());
        fStockvanHDAOImpl = new FStockvanHDAOImpl(getContext());
        requestStockvanAdapter = new RequestStockvanAdapter(getBaseActivity(), fStockvanDModels);
    }

    @Override
    public void onComponent() {
        fab = (SkyFloatingActionButton) findViewById(R.id.floatingActionButton);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtDocno = (SkyTextView) findViewById(R.id.txtDocno);
        txtDate = (SkyTextView) findViewById(R.id.txtDate);
        linearPending = (LinearLayout) findViewById(R.id.linearPending);

        txtReqNumber = (SkyTextView) findViewById(R.id.txtReqNumber);
        txtReqDate = (SkyTextView) findViewById(R.id.txtReqDate);
        txtPending = (SkyTextView) findViewById(R.id.txtPending);
        txtProducts = (SkyTextView) findViewById(R.id.txtProducts);
    }

    /**
     * Wires the app bar icons, list paging and item actions, the date picker, view-only locking
     * and the pending-list entry. All of these act on the shared header in App.
     */
    @Override
    public void onComponentController() {
        //--------------------------------------------------------------------------------------------------------------------> Translation
        skyAppBar.setTitle(getTranslation(R.string.request_stockvan));
        txtReqNumber.setText(getTranslation(R.string.requeststock_requestnumber));
        txtReqDate.setText(getTranslation(R.string.requeststock_requestfordate));
        txtPending.setText(getTranslation(R.string.pending_list));
        txtProducts.setText(getTranslation(R.string.products));
        // Back icon: in view-only mode it just closes. An editable request with FLAG "" or "B"
        // asks first and deletes the whole request on Yes. Any other FLAG closes without asking.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isViewOnly) {
                    onClose();
                } else {
                    if (App.getfStockvanHModel().getFLAG().contentEquals("") || App.getfStockvanHModel().getFLAG().contentEquals("B")) {
                        new MaterialDialog.Builder(getContext())
                                .title("Confirmation")
                                .content("Do you want cancel this stockvan?")
                                .positiveText("Yes")
                                .negativeText("No")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Detail rows are deleted before the header, both keyed by
                                        // the header's TGL_STOCK and DOCNO. Choosing No leaves
                                        // both tables untouched and keeps the screen open.
                                        fStockvanDDAOImpl.delete(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());
                                        fStockvanHDAOImpl.delete(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());
                                        onClose();
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //cancel
                            }
                        })
                                .show();
                    } else {
                        onClose();
                    }
                }
            }
        });
        // Send icon: it checks, in order, that a date is set, that FLAG is "" or "B", and that at
        // least one row is loaded. Only then does it open the send method screen.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getfStockvanHModel().getTGL_KIRIM().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.confirmation)
                            .content(R.string.requeststock_warning_datenotselected)
                            .positiveText(R.string.ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();
                } else {
                    if (App.getfStockvanHModel().getFLAG().contentEquals("") || App.getfStockvanHModel().getFLAG().contentEquals("B")) {
                        // Counts loaded rows only, which is enough because onFillLayout always
                        // loads the first page, so an empty list means the request has no detail
                        // rows.
                        if (fStockvanDModels.size() > 0) {

                            // The method screen returns two boolean extras, both false by default.
                            // Cancelling it does nothing, so the request stays unsaved and the
                            // screen stays open.
                            startActivityForResult(new Intent(getContext(), RequestStockvanMethodActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    boolean isApproved = data.getBooleanExtra("isApproved", false);
                                    boolean isSend = data.getBooleanExtra("isSend", false);
                                    onSave(isApproved, isSend);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                }
                            });

                        } else {
                            new MaterialDialog.Builder(getContext())
                                    .title(R.string.warning)
                                    .content(R.string.requeststock_warning_emptyproduct)
                                    .positiveText(R.string.ok)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).show();
                        }
                    } else {
                        SkyToast.info(getContext(), getResources().getString(R.string.requeststock_warning_cantmodify), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        //----------------------------------------------------------------------------------------------------------------> Recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(requestStockvanAdapter);
        // Each load-more call reads the next 30 rows starting at the current list size. For
        // example, with 60 rows shown, rows 60 to 89 are read. An empty page turns further loading
        // off until onFillLayout turns it back on.
        requestStockvanAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read and list change are posted to the RecyclerView rather than done inside
                // the listener call, so the adapter is not changed while it is in the middle of
                // its own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = fStockvanDModels.size();
                        fStockvanDSourceModels = new FStockvanDDAOImpl(getContext()).readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), start, 30);

                        if (fStockvanDSourceModels.size() > 0) {
                            fStockvanDModels.addAll(fStockvanDSourceModels);
                            requestStockvanAdapter.notifyDataChanged();
                        } else {
                            requestStockvanAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        // Tapping a row does nothing in view-only mode or when FLAG is not "" or "B". Otherwise a
        // dialog offers Yes to delete the product, No to cancel, or Edit.
        requestStockvanAdapter.setOnItemClickListener(new OnItemClickListener<FStockvanDModel>() {
            @Override
            public void onItemClick(View view, final FStockvanDModel fStockvanDModel, final int position) {
                if (!isViewOnly) {
                    if (App.getfStockvanHModel().getFLAG().contentEquals("") || App.getfStockvanHModel().getFLAG().contentEquals("B")) {
                        // The message names the product by looking up its PCODE in the master
                        // table, so the row's PCODE must exist there for the dialog to build.
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.confirmation))
                                .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(fStockvanDModel.getPCODE()).getPCODENAME()))
                                .positiveText(getTranslation(R.string.yes))
                                .negativeText(getTranslation(R.string.no))
                                .neutralText(getTranslation(R.string.edit))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The list entry is removed only when the database delete
                                        // reports success, which keeps the screen in step with the
                                        // stored rows. The captured position is used, so it must
                                        // still point at this row.
                                        boolean processResult = new FStockvanDDAOImpl(getContext()).delete(fStockvanDModel.getTGL_STOCK(), fStockvanDModel.getDOCNO(), fStockvanDModel.getPCODE());
                                        if (processResult) {
                                            fStockvanDModels.remove(position);
                                            requestStockvanAdapter.notifyDataChanged();
                                        }
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //cancel
                            }
                        })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The product list object is handed to the add screen
                                        // through App rather than the intent. It is built from
                                        // this row's PCODE and the current header.
                                        App.setRequestStockvanProdListObject(new FMasterDAOImpl(getContext()).readRequestStockvanProductList(fStockvanDModel.getPCODE(), App.getfStockvanHModel()));
                                        startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanAddActivity.class), new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                // After a successful edit, only the row at the
                                                // tapped position is replaced by a fresh read of
                                                // that PCODE. The rest of the list and the paging
                                                // offset stay as they are.
                                                fStockvanDModels.set(position, new FStockvanDDAOImpl(getContext()).read(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), fStockvanDModel.getPCODE()));
                                                requestStockvanAdapter.notifyDataChanged();
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                //do nothing
                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        //----------------------------------------------------------------------------------------------------------------> TextViewDate
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), getResources().getString(R.string.select_date), new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        // A limit of 0 or below turns the repeat check off. Otherwise the date is
                        // refused when the number of headers already stored for it is at or above
                        // the limit. For example, with a limit of 2 and two headers on that date, the
                        // date is rejected and the add button is hidden.
                        int maxRepeatDeliveryDate = new MobileConfigDAOImpl(getContext()).getRepeatReqStock();
                        if (maxRepeatDeliveryDate > 0) {
                            if (fStockvanHDAOImpl.readStockvanByDate(date).size() >= maxRepeatDeliveryDate) {
                                // The dialog cannot be dismissed without pressing OK. Pressing it
                                // hides the add button, and neither the header date nor the date
                                // text changes.
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_maximumrepeat) + maxRepeatDeliveryDate)
                                        .cancelable(false)
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                fab.setVisibility(View.GONE);
                                            }
                                        }).show();
                            } else {
                                // An accepted date shows the add button again. The same four steps
                                // run in the no-limit branch below, so a change to how dates are
                                // saved must be made in both places.
                                fab.setVisibility(View.VISIBLE);
                                txtDate.setText(date);
                                App.getfStockvanHModel().setTGL_KIRIM(date);
                                fStockvanHDAOImpl.update(App.getfStockvanHModel());
                            }
                        } else {
                            fab.setVisibility(View.VISIBLE);
                            txtDate.setText(date);
                            App.getfStockvanHModel().setTGL_KIRIM(date);
                            fStockvanHDAOImpl.update(App.getfStockvanHModel());
                        }
                    }
                }, true, new MobileConfigDAOImpl(getContext()).getMaxDayReqStock());
            }
        });
        //----------------------------------------------------------------------------------------------------------------> ViewOnly
        if (isViewOnly) {
            skyAppBar.setVisibliltyRightIcon(false);
            fab.setVisibility(View.INVISIBLE);
            txtDate.setClickable(false);
            txtDate.setFocusable(false);
        }
        //----------------------------------------------------------------------------------------------------------------> Pending Stockvan
        if (new FTransaksiPendingHDAOImpl(this).exist()) {
            linearPending.setVisibility(View.VISIBLE);
        } else {
            linearPending.setVisibility(View.GONE);
        }
        linearPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both result callbacks are empty, so nothing on this screen reloads after the
                // pending screen closes.
                startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanPendingActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {

                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
    }

    /**
     * Rebuilds the list from the first page: paging is turned back on, the shown rows are cleared,
     * and rows 0 to 29 of this header are read. The DOCNO and date labels are then set from the
     * header.
     */
    @Override
    public void onFillLayout() {
        requestStockvanAdapter.setMoreDataAvailable(true);
        fStockvanDModels.clear();
        fStockvanDSourceModels = new FStockvanDDAOImpl(getContext()).readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), 0, 30);
        fStockvanDModels.addAll(fStockvanDSourceModels);
        requestStockvanAdapter.notifyDataChanged();
        txtDocno.setText(App.getfStockvanHModel().getDOCNO());
        // An empty TGL_KIRIM means no date is chosen yet. The label then shows the "set" string,
        // and both onAdd and the send icon refuse to go on.
        if (App.getfStockvanHModel().getTGL_KIRIM().contentEquals("")) {
            txtDate.setText(R.string.set);
        } else {
            txtDate.setText(App.getfStockvanHModel().getTGL_KIRIM());
        }
    }

    /**
     * Takes a View so it can act as a click handler. It opens the product list only after a date
     * has been set.
     */
    public void onAdd(View v) {
        if (App.getfStockvanHModel().getTGL_KIRIM().contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_setreqdate))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        } else {
            // The product screen writes rows itself, so both OK and cancel reload from the first
            // page to pick up anything it stored.
            startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanProdListActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onFillLayout();
                }

                @Override
                public void onResultCancel(Intent data) {
                    onFillLayout();
                }
            });
        }
    }

    /**
     * When isApproved is true, isSend is ignored. When both are false, nothing is updated, but the
     * backup and close at the end still run.
     */
    private void onSave(boolean isApproved, boolean isSend) {
        if (isApproved) {
            // Approval first marks every detail row approved and submitted and the header
            // submitted. It then rereads all detail rows without paging to apply them to stock.
            fStockvanDDAOImpl.updateApprove(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());
            fStockvanDDAOImpl.updateSubmit(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());
            fStockvanHDAOImpl.updateSubmit(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());

            // This local list hides the field of the same name, so the rows shown on screen are
            // not touched by the loop below.
            List<FStockvanDModel> fStockvanDModels = new FStockvanDDAOImpl(getContext()).readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());
            for (FStockvanDModel fStockvanDModel : fStockvanDModels) {
                // Adds each row's QTY_A to the master stock of its PCODE. This runs for every row,
                // even when the main-unit converter is off.
                new FMasterDAOImpl(getContext()).updateAddStock(fStockvanDModel.getPCODE(), fStockvanDModel.getQTY_A());
                // With the main-unit converter on, main-unit totals and five split parts are
                // worked out again from XQTY_A and XQTY_S using the product master. The row is
                // then written back.
                if (App.isUsingQtyMainConverter()) {
                    FMasterModel masterModel = new FMasterDAOImpl(getContext()).read(fStockvanDModel.getPCODE());
                    fStockvanDModel.setUNITMAIN(IntegerHelper.parseInt(masterModel.getUNITMAIN()));
                    fStockvanDModel.setQTY_A_MAIN(QtyHelper.convertToQtyMain(masterModel, fStockvanDModel.getXQTY_A()));
                    // convertToXQtyMain is called again for each index from 0 to 4, so the arrays
                    // it returns must have at least five entries.
                    fStockvanDModel.setQTY_A_MAIN_1(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_A())[0]);
                    fStockvanDModel.setQTY_A_MAIN_2(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_A())[1]);
                    fStockvanDModel.setQTY_A_MAIN_3(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_A())[2]);
                    fStockvanDModel.setQTY_A_MAIN_4(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_A())[3]);
                    fStockvanDModel.setQTY_A_MAIN_5(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_A())[4]);
                    fStockvanDModel.setQTY_S_MAIN(QtyHelper.convertToQtyMain(masterModel, fStockvanDModel.getXQTY_S()));
                    fStockvanDModel.setQTY_S_MAIN_1(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_S())[0]);
                    fStockvanDModel.setQTY_S_MAIN_2(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_S())[1]);
                    fStockvanDModel.setQTY_S_MAIN_3(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_S())[2]);
                    fStockvanDModel.setQTY_S_MAIN_4(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_S())[3]);
                    fStockvanDModel.setQTY_S_MAIN_5(QtyHelper.convertToXQtyMain(masterModel, fStockvanDModel.getXQTY_S())[4]);
                    fStockvanDDAOImpl.update(fStockvanDModel);
                }
            }

        } else if (isSend) {
            // Sending marks the header as sent and then starts the send request through
            // ServiceHelper. The detail rows and master stock are not changed on this path.
            fStockvanHDAOImpl.updateSend(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO());
            new ServiceHelper().onSendRequestStockvan();
        }

        // The local database backup and the backup service run after either path, and also when
        // neither flag is set, before the screen closes.
        DatabaseHelper.backup();
        new ServiceHelper().onCreateBackup();
        onClose();
    }

    /**
     * Finishes with a slide-out animation. The back icon, the send result and the cancel
     * confirmation all leave the screen through here.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home key presses return true and are reported as handled. All other
     * keys return false, and the superclass handler is never called, so leaving the screen goes
     * through the app bar back icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                result = true;
                break;
            case KeyEvent.KEYCODE_CALL:
                result = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
            case KeyEvent.KEYCODE_HOME:
                result = true;
                break;
        }
        return result;
    }

}
