/*
 * Shows the product lines of the current distribution order and lets the user remove single lines
 * or drop the whole order. The order is the model held in App.getfDistribusiPrlinModel(); its
 * ORDERNO keys every read and delete. onCreate runs onInstance, onComponent, onComponentController
 * and onFillLayout in that order, because the controller wires views that onComponent must look up
 * first. Rows are read from FDistribusiPrlinD1DAOImpl in pages of 30 into one list that the
 * adapter shares. The first page is reloaded on resume, after an add, and after a delete, and the
 * adapter's load-more callback appends later pages.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.DisplayDistPrlinDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayDistPrlinDetailActivity extends BaseActivity {

    /**
     * LinearLayout
     **/
    private LinearLayout linearEmpty;

    /**
     * RecyclerView
     **/
    private RecyclerView recyclerView;

    /**
     * SkyTextView
     **/
    private SkyTextView txtEmpty, txtEmptyMsg;

    private FloatingActionButton floatingActionButton;

    /**
     * Adapter
     **/
    private DisplayDistPrlinDetailAdapter DisplayDistPrlinDetailAdapter;

    /**
     * DAO
     **/
    private FDistribusiPrlinD1DAOImpl fDistribusiPrlinD1DAOImpl;

    /**
     * SkyAppBar
     **/
    private SkyAppBar skyAppBar;

    /**
     * ArrayList
     **/
    private ArrayList<FDistribusiPrlinD1Model> fDistribusiPrlinD1Models, fDistribusiPrlinD1SourceModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayproductdetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fDistribusiPrlinD1Models = new ArrayList<>();
        fDistribusiPrlinD1SourceModels = new ArrayList<>();
        fDistribusiPrlinD1DAOImpl = new FDistribusiPrlinD1DAOImpl(getContext());
        // Passes the shared list instance, so clear and addAll on fDistribusiPrlinD1Models change
        // what the adapter shows once notifyDataChanged is called.
        DisplayDistPrlinDetailAdapter = new DisplayDistPrlinDetailAdapter(getBaseActivity(), fDistribusiPrlinD1Models);
        App.setMenuCode("M124");
        // Opens the product list screen straight away, with menu code M124 set first. Both result
        // callbacks are empty, so the rows are refreshed by onResume when this screen comes back
        // to the front.
        startActivityWithTransitionForResult(new Intent(getContext(), DisplayDistPrlineProdListActivity.class), new BaseActivity.OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {

            }

            @Override
            public void onResultCancel(Intent data) {

            }
        });
    }

    @Override
    public void onComponent() {
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        // The app bar title is the KET text of the menu record M124.
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read("M124").getKET());
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptydisplayprlin));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletetransaction))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Deletes the order by its ORDERNO through both the distribution
                                // DAO and the display DAO, then closes the screen. The negative
                                // button only dismisses the dialog.
                                new FDistribusiPrlinDAOImpl(getContext()).delete(App.getfDistribusiPrlinModel().getORDERNO());
                                new FDisplayPrlinDAOImpl(getContext()).delete(App.getfDistribusiPrlinModel().getORDERNO());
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
        // The right icon closes the screen and keeps the order as it is.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(DisplayDistPrlinDetailAdapter);
        DisplayDistPrlinDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Defers the read to a later message on the main thread, so the list changes
                // outside the callback that asked for more rows.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current row count is the offset of the next page. For example, with
                        // 30 rows shown, the read asks for rows 30 to 59 of this order.
                        int gapPosition = fDistribusiPrlinD1Models.size();
                        fDistribusiPrlinD1SourceModels = fDistribusiPrlinD1DAOImpl.readAll(App.getfDistribusiPrlinModel().getORDERNO(), gapPosition, 30);

                        // An empty page turns load-more off until onFillLayout or onResume turns
                        // it back on.
                        if (fDistribusiPrlinD1SourceModels.size() > 0) {
                            fDistribusiPrlinD1Models.addAll(fDistribusiPrlinD1SourceModels);
                            DisplayDistPrlinDetailAdapter.notifyDataChanged();
                        } else {
                            DisplayDistPrlinDetailAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        DisplayDistPrlinDetailAdapter.setOnItemClickListener(new OnItemClickListener<FDistribusiPrlinD1Model>() {
            @Override
            public void onItemClick(View view, FDistribusiPrlinD1Model model, final int position) {
                // The confirmation text names the product, looked up by its PCODE through
                // FMasterDAOImpl.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(model.getPCODE()).getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Rows are deleted by ORDERNO and PCODE together. The list and
                                // screen change only if the DAO reports success, and position is
                                // the row index captured when the click happened.
                                if (fDistribusiPrlinD1DAOImpl.delete(model.getORDERNO(), model.getPCODE())) {
                                    fDistribusiPrlinD1Models.remove(position);
                                    DisplayDistPrlinDetailAdapter.notifyDataChanged();
                                    // Reloads from the first page, which also re-shows the empty
                                    // panel when the last row is gone. After a delete, at most 30
                                    // rows are shown again even if more pages were loaded before.
                                    onFillLayout();
                                }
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
    }

    @Override
    public void onFillLayout() {
        // Turns load-more back on, since an earlier empty page may have switched it off.
        DisplayDistPrlinDetailAdapter.setMoreDataAvailable(true);
        fDistribusiPrlinD1Models.clear();
        // The list was cleared just above, so the offset is always 0 here and this reads the first
        // 30 rows.
        fDistribusiPrlinD1SourceModels = fDistribusiPrlinD1DAOImpl.readAll(App.getfDistribusiPrlinModel().getORDERNO(), fDistribusiPrlinD1Models.size(), 30);
        fDistribusiPrlinD1Models.addAll(fDistribusiPrlinD1SourceModels);
        DisplayDistPrlinDetailAdapter.notifyDataChanged();
        if (fDistribusiPrlinD1Models.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for the add button, bound from the layout. The product list is opened again,
     * and the first page is reloaded whether the user confirms or cancels; any exception from the
     * reload is ignored.
     */
    public void onAdd(View view) {
        App.setMenuCode("M124");
        startActivityWithTransitionForResult(new Intent(getContext(), DisplayDistPrlineProdListActivity.class), new BaseActivity.OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                try {
                    onFillLayout();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResultCancel(Intent data) {
                try {
                    onFillLayout();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Repeats the onFillLayout steps, so the first page is read again each time the screen returns
     * to the front. This includes right after onCreate, and after the product list screen opened
     * in onInstance closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DisplayDistPrlinDetailAdapter.setMoreDataAvailable(true);
        fDistribusiPrlinD1Models.clear();
        fDistribusiPrlinD1SourceModels = fDistribusiPrlinD1DAOImpl.readAll(App.getfDistribusiPrlinModel().getORDERNO(), fDistribusiPrlinD1Models.size(), 30);
        fDistribusiPrlinD1Models.addAll(fDistribusiPrlinD1SourceModels);
        DisplayDistPrlinDetailAdapter.notifyDataChanged();
        if (fDistribusiPrlinD1Models.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the screen with the slide-left and slide-right transition.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes camera, call, back and home keys by returning true, so back never closes this
     * screen and the app bar icons are the way out. Every other key returns false without calling
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
