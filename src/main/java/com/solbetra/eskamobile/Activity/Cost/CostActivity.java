/*
 * Shows the salesman's cost entries in pages of 30 with a total, adds or replaces a cost through a
 * dialog form, and deletes one after a confirmation. salesmanCostObjects is the list instance the
 * CostAdapter was built with, so every change is made in place on it and followed by
 * notifyDataChanged. onFillLayout restarts paging from the first page and recomputes the total,
 * and it runs after each save or delete. fBiayaDAOImpl is the one data access object used for
 * reading, paging, inserting, updating and deleting.
 */
package com.solbetra.eskamobile.Activity.Cost;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CostAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBiayaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TBiayaDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FBiayaModel;
import com.solbetra.eskamobile.Object.SalesmanCostObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * The salesman's own costs (FBIAYA) by category (TBIAYA), 30 rows per page. The right icon adds or
 * replaces a cost for a category and date (the transaction date unless the SALESCOST_DATE form
 * config shows a date field); tapping a row offers to delete it.
 */
public class CostActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private SkyTextView txtEmpty, txtEmptyMsg, txtTotal;

    /**
     * Built in onInstance with salesmanCostObjects, so it renders whatever that list holds at
     * notify time.
     */
    private CostAdapter costAdapter;
    /**
     * This list is cleared and refilled but never reassigned, because the adapter keeps the
     * reference it was given.
     */
    private ArrayList<SalesmanCostObject> salesmanCostObjects;
    private FBiayaDAOImpl fBiayaDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cost);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        salesmanCostObjects = new ArrayList<>();
        fBiayaDAOImpl = new FBiayaDAOImpl(getContext());
        // The adapter gets the same list reference, which is why paging and refreshes change this
        // list in place.
        costAdapter = new CostAdapter(getContext(), salesmanCostObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        txtTotal = (SkyTextView) findViewById(R.id.txtTotal);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.mycost));
        txtEmpty.setText(getTranslation(R.string.message_emptycost));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptycostnote));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddCost();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(costAdapter);
        // The adapter calls this when it wants more rows while more data is marked available.
        costAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The fetch is posted to the RecyclerView so the list changes outside the callback
                // that asked for more.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current size is the offset of the next page: after a first page of
                        // 30 rows, readCostList(30, 30) asks for the next 30 rows.
                        int previous = salesmanCostObjects.size();
                        salesmanCostObjects.addAll(fBiayaDAOImpl.readCostList(previous, 30));
                        // Paging stops only when a fetch adds nothing. A short page of, say, 12
                        // rows leaves paging on, so one more empty fetch runs before it stops.
                        if (previous == salesmanCostObjects.size()) {
                            costAdapter.setMoreDataAvailable(false);
                        }
                        costAdapter.notifyDataChanged();
                    }
                });
            }
        });
        costAdapter.setOnItemClickListener(new OnItemClickListener<SalesmanCostObject>() {
            @Override
            public void onItemClick(View view, final SalesmanCostObject item, int position) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletecost))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Without a shown date the row was stored under the transaction
                                // date, which is also what DATE is empty for.
                                String tgl = item.getDATE().contentEquals("") ? App.getfParamModel().getTRANSDATE() : item.getDATE();
                                // The success toast shows only when delete reports true; the list
                                // is refreshed either way.
                                if (fBiayaDAOImpl.delete(item.getKODE(), tgl)) {
                                    SkyToast.success(getContext(), getTranslation(R.string.message_datadeleted), Toast.LENGTH_LONG).show();
                                }
                                onFillLayout();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // More data is marked available again because paging starts over from offset 0.
        costAdapter.setMoreDataAvailable(true);
        salesmanCostObjects.clear();
        // The first page is read from offset 0 with at most 30 rows; later pages come from the
        // load-more listener.
        salesmanCostObjects.addAll(fBiayaDAOImpl.readCostList(0, 30));
        costAdapter.notifyDataChanged();

        // The empty view is shown only when the first page returns no rows.
        linearEmpty.setVisibility(salesmanCostObjects.isEmpty() ? View.VISIBLE : View.GONE);
        // The total comes from readSummaryNilai, not from the loaded rows, so it covers rows not
        // yet paged in.
        txtTotal.setText(getTranslation(R.string.total) + " : " + CurrencyHelper.doubleToCurrency(fBiayaDAOImpl.readSummaryNilai()));
    }

    /**
     * The input form (new_activity_costadd) shown in a dialog: category, amount, optional date and
     * note. A cost already stored for the same category and date is replaced.
     */
    private void onAddCost() {
        // Inflated without a parent because the view is handed to the dialog as its custom view.
        final View view = getLayoutInflater().inflate(R.layout.new_activity_costadd, null);
        final SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
        final SkySpinner spinnerCategory = view.findViewById(R.id.spinnerCategory);
        final EditText edNominal = view.findViewById(R.id.edNominal);
        final EditText edNote = view.findViewById(R.id.edNote);
        final LinearLayout linearDate = view.findViewById(R.id.linearDate);
        final SkyTextView txtDate = view.findViewById(R.id.txtDate);

        // This flag decides both whether the date field is shown and which date is saved.
        final boolean isDateVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESCOST_DATE);
        final ArrayList<SalesmanCostObject> categories = new TBiayaDAOImpl(getContext()).readCostList();
        // A one-element array lets the spinner listener write the chosen code; "" means no
        // category has been picked yet.
        final String[] selectedKode = {""};

        txtDesc.setText(getTranslation(R.string.cost_input_desc));
        spinnerCategory.setHint(getTranslation(R.string.cost_input_selectcategory));
        edNominal.setHint(getTranslation(R.string.message_nominalcost));
        edNote.setHint(getTranslation(R.string.note));
        // The date field starts at the transaction date, so saving without picking a date uses
        // that date.
        txtDate.setText(App.getfParamModel().getTRANSDATE());
        linearDate.setVisibility(isDateVisible ? View.VISIBLE : View.GONE);

        List<String> labels = new ArrayList<>();
        for (SalesmanCostObject category : categories) {
            labels.add(category.getKODE() + " - " + category.getKET());
        }
        spinnerCategory.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, labels));
        spinnerCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions map to categories because the labels were built from that list in the
                // same order.
                selectedKode[0] = categories.get(position).getKODE();
            }
        });
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(CostActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        // Only the shown text changes; the save handler reads it back from
                        // txtDate.
                        txtDate.setText(date);
                    }
                }, false);
            }
        });

        // autoDismiss(false) keeps the form open when a check fails, so the save and cancel
        // handlers dismiss it themselves.
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.cost_input_title))
                .customView(view, true)
                .autoDismiss(false)
                .positiveText(getTranslation(R.string.save))
                .negativeText(getTranslation(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The typed amount is parsed as a currency string, and an amount of zero
                        // or less is refused below.
                        double nominal = CurrencyHelper.currencyToDouble(edNominal.getText().toString());
                        // The category is checked before the amount, so only the first missing
                        // input is reported.
                        if (selectedKode[0].contentEquals("")) {
                            SkyToast.warning(getContext(), getTranslation(R.string.message_costnotselected), Toast.LENGTH_LONG).show();
                        } else if (nominal <= 0) {
                            SkyToast.warning(getContext(), getTranslation(R.string.message_nominalcost), Toast.LENGTH_LONG).show();
                        } else {
                            FBiayaModel fBiayaModel = new FBiayaModel();
                            fBiayaModel.setKODE(selectedKode[0]);
                            fBiayaModel.setNILAI(nominal);
                            // When the date field is hidden, the transaction date is stored, which
                            // matches what the delete handler falls back to.
                            fBiayaModel.setTGL(isDateVisible ? txtDate.getText().toString() : App.getfParamModel().getTRANSDATE());
                            fBiayaModel.setNOTE(edNote.getText().toString().trim());

                            // Saving the same category on the same date updates the existing row
                            // instead of adding a second one, and the toast says which of the two
                            // happened.
                            if (fBiayaDAOImpl.isExist(fBiayaModel.getKODE(), fBiayaModel.getTGL())) {
                                fBiayaDAOImpl.update(fBiayaModel);
                                SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
                            } else {
                                fBiayaDAOImpl.insert(fBiayaModel);
                                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                            }
                            // The dialog closes only after a successful save; the list then
                            // reloads from its first page.
                            dialog.dismiss();
                            onFillLayout();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel must dismiss explicitly because autoDismiss is off.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation makes the screen leave to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks camera, call, back and home key presses as handled, so the back key
        // does not close this screen; the app bar's left icon does.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
