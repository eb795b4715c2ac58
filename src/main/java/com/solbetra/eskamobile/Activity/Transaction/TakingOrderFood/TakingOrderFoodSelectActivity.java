/*
 * Lets the user pick a distributor and then one of its warehouses for the current product, fetches
 * price data over the network, and opens the matching add screen only when a price is found.
 * onInstance loads the distributor–warehouse rows once, and both spinners are built from that
 * list. The spinners hold "ID - NAME" text that later steps split to recover IDs and names. The
 * outcome of the add screen, or of the no-price dialog, is passed back to this screen's caller and
 * this screen then closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrderFeed.TakingOrderFeedAddActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGudangBranchDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceFoodHistoriDAOImpl;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Object.TakingOrderFoodObject;
import com.solbetra.eskamobile.Object.WarehouseDistidMAObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetPriceFeedService;
import com.solbetra.eskamobile.Service.GetPriceFoodService;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class TakingOrderFoodSelectActivity extends BaseActivity {

    private SkyTextView txtSelect, txtTitleWarehouse, txtTitleDist;
    private ImageButton imgBtnClose;
    private SkyButton btnSubmit;
    private LinearLayout linearWarehouse;
    private SkySpinner spinnerWarehouse, spinnerDist;
    /**
     * Loaded once in onInstance; each row pairs one distributor with one warehouse, so the same
     * distributor can appear in several rows.
     */
    private ArrayList<WarehouseDistidMAObject> warehouseDistidMAObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderfoodselect);
        // onInstance must run before onComponentController, which iterates
        // warehouseDistidMAObjects to build the distributor list; onComponent must also come first
        // because the controller sets text on the views it finds.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        FGudangBranchDAOImpl fGudangBranchDAO = new FGudangBranchDAOImpl(getContext());
        // Reads rows for the product code held in App and the distributor ID from App's param
        // model, so both must be set before this screen starts.
        warehouseDistidMAObjects = fGudangBranchDAO.readAllAvailableDist(App.getTakingOrderProdListObject().getPCODE(), App.getfParamModel().getDISTID());
    }

    @Override
    public void onComponent() {
        txtSelect = findViewById(R.id.txtSelect);
        txtTitleWarehouse = findViewById(R.id.txtTitleWarehouse);
        txtTitleDist = findViewById(R.id.txtTitleDist);
        imgBtnClose = findViewById(R.id.imgBtnClose);
        linearWarehouse = findViewById(R.id.linearWarehouse);
        spinnerWarehouse = findViewById(R.id.spinnerWarehouse);
        spinnerDist = findViewById(R.id.spinnerDist);
        btnSubmit = findViewById(R.id.btnSubmit);
    }

    @Override
    public void onComponentController() {
        // A full-size window with a transparent background makes the layout show as a floating
        // dialog; outside touches do not close it, so the screen ends only through onCancel, a
        // result or the no-price dialog.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setFinishOnTouchOutside(false);

        txtSelect.setText(getTranslation(R.string.select_whdistri));
        txtTitleWarehouse.setText(getTranslation(R.string.warehouse));
        spinnerWarehouse.setHint(getTranslation(R.string.select_warehouse));
        txtTitleDist.setText(getTranslation(R.string.distributor));
        spinnerDist.setHint(getTranslation(R.string.select_distributor));
        btnSubmit.setText(getTranslation(R.string.submit));

        // The warehouse section stays hidden until a distributor is picked.
        linearWarehouse.setVisibility(View.GONE);
        ArrayList<String> distList = new ArrayList<>();
        for (WarehouseDistidMAObject warehouseDistidMAObject : warehouseDistidMAObjects) {
            // Entries use the form "ID - NAME"; later code recovers the ID with split(" - ")[0]
            // and the name with [1]. For example, a row with DISTID_MA "D01" and DISTNAME "North"
            // gives "D01 - North".
            distList.add(warehouseDistidMAObject.getDISTID_MA() + " - " + warehouseDistidMAObject.getDISTNAME());
        }
        // Passed through ArrayListHelper.removeDuplicates because several rows can carry the same
        // distributor text.
        distList = ArrayListHelper.removeDuplicates(distList);
        ArrayAdapter<String> distAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, distList);
        spinnerDist.setAdapter(distAdapter);

        spinnerDist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing the warehouse text drops any warehouse picked under an earlier
                // distributor, so onSubmitValidation demands a new pick.
                spinnerWarehouse.setHint(getTranslation(R.string.select_warehouse));
                spinnerWarehouse.setText("");

                ArrayList<String> whList = new ArrayList<>();

                for (WarehouseDistidMAObject warehouseDistidMAObject : warehouseDistidMAObjects) {
                    // Matches on the ID part of the chosen text, so "D01 - North" keeps only rows
                    // whose DISTID_MA is "D01".
                    if (warehouseDistidMAObject.getDISTID_MA().contentEquals(spinnerDist.getText().toString().split(" - ")[0])) {
                        whList.add(warehouseDistidMAObject.getWHID() + " - " + warehouseDistidMAObject.getWHNAME());
                    }
                }

                ArrayAdapter<String> whAdapter = new ArrayAdapter<>(TakingOrderFoodSelectActivity.this, R.layout.spinner_list_item_multiline, whList);
                spinnerWarehouse.setAdapter(whAdapter);
                linearWarehouse.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    public void onCancel(View v) {
        // Tells the caller nothing was selected, then closes.
        setResult(RESULT_CANCELED);
        onClose();
    }

    public void onSubmit(View v) {
        // Both spinners must be filled first; a type of "FOOD" goes to the per-warehouse price
        // lookup, and any other value goes to the feed lookup, which is keyed on the product
        // alone.
        if (onSubmitValidation()) {
            if (App.getToType().contentEquals("FOOD")) {
                onFoodMenuValidation();
            } else {
                onFeedMenuValidation();
            }
        }
    }

    private void onFoodMenuValidation() {
        // When offline, only a toast is shown and the screen stays open for another try.
        if (!ConnectionHelper.isConnected(this)) {
            SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        } else {
            // Gathers the product, warehouse ID and distributor ID that start GetPriceFoodService
            // and key the price-history lookups after it finishes.
            final TakingOrderFoodObject takingOrderFoodObject = new TakingOrderFoodObject();
            takingOrderFoodObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
            takingOrderFoodObject.setWHID(spinnerWarehouse.getText().toString().split(" - ")[0]);
            takingOrderFoodObject.setDISTID_MA(spinnerDist.getText().toString().split(" - ")[0]);

            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle(getTranslation(R.string.please_wait) + "...");
            progressDialog.setMessage(getTranslation(R.string.message_getpricedata) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot act until onFinish dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            new GetPriceFoodService().onStart(getContext(), takingOrderFoodObject, new OnFinishListener() {
                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    // The add screen opens only if a price-history record exists for this
                    // distributor, warehouse and product and its FLAG_STATUS is "Y"; a missing
                    // record or any other flag shows the no-price dialog.
                    if (new FPriceFoodHistoriDAOImpl(getContext()).exist(takingOrderFoodObject.getDISTID_MA(), takingOrderFoodObject.getWHID(), takingOrderFoodObject.getPCODE())) {
                        if (new FPriceFoodHistoriDAOImpl(getContext()).read(takingOrderFoodObject.getDISTID_MA(), takingOrderFoodObject.getWHID(), takingOrderFoodObject.getPCODE()).getFLAG_STATUS().contentEquals("Y")) {
                            Intent intent = new Intent(TakingOrderFoodSelectActivity.this, TakingOrderFoodAddActivity.class);
                            intent.putExtra("whId", takingOrderFoodObject.getWHID());
                            // The names passed on are the parts after " - " in each spinner's
                            // text.
                            intent.putExtra("whName", spinnerWarehouse.getText().toString().split(" - ")[1]);
                            intent.putExtra("distidMa", takingOrderFoodObject.getDISTID_MA());
                            intent.putExtra("distidMaName", spinnerDist.getText().toString().split(" - ")[1]);
                            // Either result from the add screen is forwarded to this screen's
                            // caller before closing, so the caller sees the child's outcome.
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    setResult(RESULT_OK);
                                    onClose();
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    setResult(RESULT_CANCELED);
                                    onClose();
                                }
                            });
                        } else {
                            noPriceDialog();
                        }
                    } else {
                        noPriceDialog();
                    }
                }
            });
        }
    }

    private void onFeedMenuValidation() {
        if (!ConnectionHelper.isConnected(this)) {
            SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle(getTranslation(R.string.please_wait) + "...");
            progressDialog.setMessage(getTranslation(R.string.message_getpricedata) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Unlike the food path, the price check uses only the product code, and the warehouse
            // and distributor values come straight from the spinner texts.
            new GetPriceFeedService().onStart(getContext(), App.getTakingOrderProdListObject().getPCODE(), new OnFinishListener() {
                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    if (new FPriceFeedDAOImpl(getContext()).exist(App.getTakingOrderProdListObject().getPCODE())) {
                        Intent intent = new Intent(TakingOrderFoodSelectActivity.this, TakingOrderFeedAddActivity.class);
                        intent.putExtra("whId", spinnerWarehouse.getText().toString().split(" - ")[0]);
                        intent.putExtra("whName", spinnerWarehouse.getText().toString().split(" - ")[1]);
                        intent.putExtra("distidMa", spinnerDist.getText().toString().split(" - ")[0]);
                        intent.putExtra("distidMaName", spinnerDist.getText().toString().split(" - ")[1]);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                setResult(RESULT_OK);
                                onClose();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                setResult(RESULT_CANCELED);
                                onClose();
                            }
                        });
                    } else {
                        noPriceDialog();
                    }
                }
            });
        }
    }

    private void noPriceDialog() {
        // The dialog cannot be dismissed by back or outside touch; its one button reports
        // RESULT_CANCELED and closes this screen, so a missing price ends the selection.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.information))
                        .content(getTranslation(R.string.message_nobaseprice))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                setResult(RESULT_CANCELED);
                                onClose();
                            }
                        }).show();
            }
        });
    }

    private boolean onSubmitValidation() {
        // The distributor is checked first, so with both spinners empty only the distributor
        // warning is shown.
        if (spinnerDist.getText().toString().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_selectdistributor), Toast.LENGTH_SHORT).show();
            return false;
        } else if (spinnerWarehouse.getText().toString().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_selectwarehouse), Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }

    @Override
    public void onClose() {
        // Every path that ends this screen comes through here.
        finish();
    }
}
