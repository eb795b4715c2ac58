/*
 * Lists the master populasi rows for the customer of App's shared master populasi model, 30 at a
 * time, and lets the user open one for editing. onFillLayout loads the first page. The adapter's
 * load-more callback then appends later pages, using the current list size as the offset, until a
 * page comes back empty. Tapping a row makes it the shared model and opens
 * UpdatePopulasiAddActivity; on an OK result the shared model is written back into that row. The
 * app bar's right icon finishes with RESULT_OK, unless the gift-must-order setting is mandatory
 * and the gift header has no order number.
 */
package com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.UpdatePopulasi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Gift.GiftProdListActivity;
import com.solbetra.eskamobile.Adapter.PopulasiUnitAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterPopulasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class UpdatePopulasiDetailActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private ProgressDialog dialog;
    private PopulasiUnitAdapter populasiUnitAdapter;
    /**
     * Rows on screen. This same instance is handed to the adapter in onInstance, and the code only
     * changes it in place.
     */
    private ArrayList<FMasterPopulasiModel> fMasterPopulasiModels;
    /**
     * Holds just the last page read by load-more, not the whole list.
     */
    private ArrayList<FMasterPopulasiModel> fMasterPopulasiSourceModels;
    private SkyAppBar skyAppBar;
    private SkyTextView txtTitleProductList;
    private FMasterPopulasiDAOImpl fMasterPopulasiDAOImpl;
    private ArrayList<OrderObject> orderObjects;
    private ArrayAdapter<String> orderAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_updatepopulasidetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterPopulasiModels = new ArrayList<>();
        fMasterPopulasiSourceModels = new ArrayList<>();
        populasiUnitAdapter = new PopulasiUnitAdapter(getBaseActivity(), fMasterPopulasiModels);
        fMasterPopulasiDAOImpl = new FMasterPopulasiDAOImpl(getContext());

    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        txtTitleProductList = findViewById(R.id.txtTitleProductList);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.update_populasi));
        txtTitleProductList.setText(getTranslation(R.string.productlist));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Warns when GIFT_MUST_ORDER is configured as mandatory and the shared gift
                // header's ORDERNO is empty; otherwise onSave returns RESULT_OK.
                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.GIFT_MUST_ORDER) &&
                        App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_selectorder))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    onSave();
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(populasiUnitAdapter);
        populasiUnitAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting moves the read and the notify to a later turn of the main loop, outside
                // the RecyclerView pass that triggered load-more.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        // The offset equals the number of rows already shown. After a first page
                        // of 30 rows, this asks for rows from offset 30 with a limit of 30; an
                        // empty page turns load-more off.
                        int index = fMasterPopulasiModels.size();
                        // CUSTNO comes from the shared model, which a row tap replaces with the
                        // tapped row.
                        fMasterPopulasiSourceModels = fMasterPopulasiDAOImpl.readAll(App.getfMasterPopulasiModel().getCUSTNO(), index, 30);
                        if (fMasterPopulasiSourceModels.isEmpty()) {
                            populasiUnitAdapter.setMoreDataAvailable(false);
                        } else {
                            fMasterPopulasiModels.addAll(fMasterPopulasiSourceModels);
                            populasiUnitAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        populasiUnitAdapter.setOnItemClickListener(new OnItemClickListener<FMasterPopulasiModel>() {
            @Override
            public void onItemClick(View view, FMasterPopulasiModel item, int position) {
                // Makes the tapped row the shared model, which UpdatePopulasiAddActivity then
                // edits and saves.
                App.setfMasterPopulasiModel(item);
                startActivityWithTransitionForResult(new Intent(getContext(), UpdatePopulasiAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The callback keeps the tap's position; that row is overwritten with
                        // whatever the shared model holds when the result arrives.
                        onRefreshItem(position, App.getfMasterPopulasiModel());
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });

            }
        });
    }

    @Override
    public void onFillLayout() {

        fMasterPopulasiModels.clear();
        // Turned back on before reloading, because an earlier empty load-more page may have
        // switched it off.
        populasiUnitAdapter.setMoreDataAvailable(true);
        fMasterPopulasiModels.addAll(fMasterPopulasiDAOImpl.readAll(App.getfMasterPopulasiModel().getCUSTNO(), 0, 30));
        populasiUnitAdapter.notifyDataSetChanged();
    }

    private void onRefreshItem(int position, FMasterPopulasiModel fMasterPopulasiModel) {
        // set needs 0 <= position < size; any other position throws IndexOutOfBoundsException.
        fMasterPopulasiModels.set(position, fMasterPopulasiModel);
        populasiUnitAdapter.notifyDataSetChanged();
    }

    private void onAdd() {
        startActivityWithTransitionForResult(new Intent(getContext(), GiftProdListActivity.class), new OnActivityResult() {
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

    private void onSave() {
        // The result is set before finishing so that the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back does not close the list; the app bar icons
        // are the way out.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
