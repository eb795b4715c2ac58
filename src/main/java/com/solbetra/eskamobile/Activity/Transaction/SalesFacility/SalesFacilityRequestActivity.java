/*
 * Lists the current customer's sales facility requests thirty at a time and opens a bottom sheet
 * per row to view, edit or delete a request. The toolbar's right icon starts a new request. The
 * customer number comes from App.getfCustmstModel(). The selected request and the form mode reach
 * the next screens through App.setfSfRequestModel and App.setSalesFacilityForm; the Intent carries
 * only a "docno" extra. onFillLayout reloads the first page and shows or hides the empty-state
 * panel, and it runs from onCreate and again from every onResume, so coming back from the form or
 * view screen refreshes the list. Further pages are appended by the adapter's load-more callback,
 * which uses the current list size as the offset.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SalesFacilityRequestAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SalesFacilityRequestActivity extends BaseActivity {
    /* Model */
    private ArrayList<FSfRequestModel> fSfRequestModels;
    /**
     * Holds only the last page returned by the DAO and is reassigned on each read;
     * fSfRequestModels is the list bound to the adapter and accumulates the pages.
     */
    private ArrayList<FSfRequestModel> fSfRequestSourceModels;

    /* Component */
    private RecyclerView recyclerView;
    /**
     * Empty-state panel, shown only when the customer has no requests at all.
     */
    private LinearLayout linearEmpty;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;

    /* Adapter */
    private SalesFacilityRequestAdapter salesFacilityRequestAdapter;

    /**
     * Rebuilt on every row tap in showBottomSheetDialog; the sheet's click handlers dismiss
     * whichever dialog is stored here at the moment of the click.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacilityrequest);

        // INITIALIZATION
        onInstance();
        // COMPONENTS
        onComponent();
        // COMPONENTS CONTROLLER I.E., PROPERTIES (COLOR, TEXT SIZE, CUSTOM FONT, LOAD DATA, LISTENER).
        onComponentController();
        // PRESET VALUE (FILL LAYOUT)
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSfRequestModels = new ArrayList<>();
        fSfRequestSourceModels = new ArrayList<>();
        salesFacilityRequestAdapter = new SalesFacilityRequestAdapter(getBaseActivity(), fSfRequestModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        linearEmpty = findViewById(R.id.linearEmpty);

        // Toolbar
        skyAppBar = findViewById(R.id.skyAppBar);

        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        // Toolbar
        skyAppBar.setTitle(getTranslation(R.string.salesfacility_request));

        // Empty
        txtEmpty.setText(getTranslation(R.string.empty_request));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyrequest));

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank model and the "requestnew" mode are stored globally before the form
                // opens, and the empty "docno" extra marks that no existing document is being
                // edited.
                App.setfSfRequestModel(new FSfRequestModel());
                App.setSalesFacilityForm("requestnew");

                Intent intent = new Intent();
                intent.putExtra("docno", "");
                intent.setClass(getContext(), SalesFacilityFormActivity.class);
                startActivityWithTransition(intent);
            }
        });
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the left icon explicitly reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(salesFacilityRequestAdapter);
        salesFacilityRequestAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The DAO read runs as a task posted to the RecyclerView's message queue instead
                // of directly inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already loaded: after the first page of
                        // 30 the index is 30, and after a second full page it is 60, matching the
                        // (offset, 30) call that onFillLayout makes with 0.
                        int index = fSfRequestModels.size();
                        fSfRequestSourceModels = new FSfRequestDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO(), index, 30);
                        if (fSfRequestSourceModels.size() > 0) {
                            fSfRequestModels.addAll(fSfRequestSourceModels);
                            salesFacilityRequestAdapter.notifyDataChanged();
                        } else {
                            // An empty page clears the adapter's more-data flag; onFillLayout sets
                            // it back to true on the next reload.
                            salesFacilityRequestAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        salesFacilityRequestAdapter.setOnItemClickListener(new OnItemClickListener<FSfRequestModel>() {
            @Override
            public void onItemClick(View view, FSfRequestModel data, int position) {
                showBottomSheetDialog(data);
            }
        });
    }

    private void showBottomSheetDialog(FSfRequestModel fSfRequestModel) {
        View sheetView = getLayoutInflater().inflate(R.layout.new_sheet_salesfacilityrequest, null);
        LinearLayout linearView = sheetView.findViewById(R.id.linearView);
        LinearLayout linearEdit = sheetView.findViewById(R.id.linearEdit);
        LinearLayout linearDelete = sheetView.findViewById(R.id.linearDelete);
        LinearLayout linearCancel = sheetView.findViewById(R.id.linearCancel);

        SkyTextView txtView = sheetView.findViewById(R.id.txtView);
        SkyTextView txtEdit = sheetView.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = sheetView.findViewById(R.id.txtDelete);
        SkyTextView txtCancel = sheetView.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        // cek kalau sudah dikirim tidak bisa di delete
        if(fSfRequestModel.getFLAG_KIRIM().contentEquals("K")){
            linearDelete.setVisibility(View.GONE);
            linearEdit.setVisibility(View.GONE);
        }

        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfSfRequestModel(fSfRequestModel);

                // A FLAG_REQUEST of "N" or "A" opens the view screen in "requestnew" mode, and any
                // other value opens it in "withdrawal" mode; the flag must not be null.
                if (fSfRequestModel.getFLAG_REQUEST().contentEquals("N") || fSfRequestModel.getFLAG_REQUEST().contentEquals("A")) {
                    App.setSalesFacilityForm("requestnew");
                } else {
                    App.setSalesFacilityForm("withdrawal");
                }

                Intent intent = new Intent(getContext(), SalesFacilityViewReqActivity.class);
                startActivityWithTransition(intent);
                bottomSheetDialog.dismiss();
            }
        });
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfSfRequestModel(fSfRequestModel);
                // Edit follows the same flag split, using "editnew" or "editwd". It also passes
                // the request's DOCNO so the form can load that document.
                if (fSfRequestModel.getFLAG_REQUEST().contentEquals("N") || fSfRequestModel.getFLAG_REQUEST().contentEquals("A")) {
                    App.setSalesFacilityForm("editnew");
                } else {
                    App.setSalesFacilityForm("editwd");
                }

                Intent intent = new Intent();
                intent.putExtra("docno", fSfRequestModel.getDOCNO());
                intent.setClass(getContext(), SalesFacilityFormActivity.class);
                startActivityWithTransition(intent);
                bottomSheetDialog.dismiss();
            }
        });
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion asks for confirmation first; the callback uses the fSfRequestModel
                // captured from this method, not the currently stored dialog.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletesalesfacility))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The row is deleted by DOCNO. Success or failure is reported with
                                // a toast based only on the boolean the DAO returns.
                                boolean deleted = new FSfRequestDAOImpl(getContext()).delete(fSfRequestModel.getDOCNO());
                                if (deleted) {
                                    SkyToast.success(getContext(), getTranslation(R.string.message_datadeleted)).show();
                                } else {
                                    SkyToast.error(getContext(), getTranslation(R.string.message_faileddeletedata)).show();
                                }

                                // The list reloads after either outcome, so a failed delete still
                                // refreshes the list and the empty state.
                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();

                // The sheet closes as soon as the confirmation dialog is shown, so the dialog
                // stays on screen by itself.
                bottomSheetDialog.dismiss();
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is assigned only after the listeners above are attached. It is still set
        // before any click can reach them, because show is called last.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(sheetView);
        // Adds the translucent status bar window flag to the sheet's window.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onFillLayout() {
        // Resets paging, so a later scroll fetches from offset 30 again after the first page is
        // reloaded.
        salesFacilityRequestAdapter.setMoreDataAvailable(true);
        fSfRequestModels.clear();
        fSfRequestSourceModels = new FSfRequestDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fSfRequestModels.addAll(fSfRequestSourceModels);
        salesFacilityRequestAdapter.notifyDataChanged();

        // CEK IF EMPTY DATA
        ArrayList<FSfRequestModel> fSfRequestTempModels = new FSfRequestDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO());
        if (fSfRequestTempModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Child views are removed before refilling. On first start onCreate and then onResume both
        // call onFillLayout, so the first page is read twice.
        recyclerView.removeAllViews();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Finishes with the same slide transition used by the other sales facility screens.
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
