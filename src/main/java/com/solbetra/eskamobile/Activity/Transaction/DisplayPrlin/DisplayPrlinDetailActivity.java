/*
 * Shows the product rows stored under the current display transaction, whose order number comes
 * from App.getfDisplayPrlinModel(), as a paged list with an empty-state panel. onCreate builds the
 * list and adapter, opens the product list screen straight away, binds views and handlers, then
 * loads the first page of 30 rows. onResume and onFillLayout reload from offset zero, and the
 * adapter's load-more callback appends further pages. Tapping a row asks to delete that product,
 * the left app-bar icon asks to delete the whole transaction, and the right icon closes the
 * screen. fDisplayPrlinD1Models is the list the adapter draws, so it is changed in place and never
 * replaced.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin;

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
import com.solbetra.eskamobile.Adapter.DisplayPrlinDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayPrlinDetailActivity extends BaseActivity {
    private FDisplayPrlinD1DAOImpl fDisplayPrlinD1DAOImpl;
    /**
     * Backing list shared with the adapter by reference; every load clears or appends to this same
     * instance and then notifies the adapter.
     */
    private ArrayList<FDisplayPrlinD1Model> fDisplayPrlinD1Models;
    /**
     * Holds only the most recent page returned by the DAO before it is appended; it is reassigned
     * on each read.
     */
    private ArrayList<FDisplayPrlinD1Model> fDisplayPrlinSourceModels;

    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private FloatingActionButton floatingActionButton;
    private DisplayPrlinDetailAdapter displayPrlinDetailAdapter;
    private SkyTextView txtEmpty, txtEmptyMsg;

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
        fDisplayPrlinD1Models = new ArrayList<>();
        fDisplayPrlinSourceModels = new ArrayList<>();
        fDisplayPrlinD1DAOImpl = new FDisplayPrlinD1DAOImpl(getContext());
        // The adapter receives this same list object, which is why later code edits the list
        // rather than assigning a new one.
        displayPrlinDetailAdapter = new DisplayPrlinDetailAdapter(getBaseActivity(), fDisplayPrlinD1Models);

        App.setMenuCode("M123");
        // Opens the product list screen as soon as the detail screen is created, so products are
        // picked first; both result callbacks are empty, and the list is refreshed by onResume
        // when this screen comes back to the foreground.
        startActivityWithTransitionForResult(new Intent(getContext(), DisplayPrlineProdListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent intent) {

            }

            @Override
            public void onResultCancel(Intent intent) {

            }
        });
    }

    @Override
    public void onComponent() {
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        floatingActionButton = findViewById(R.id.floatingActionButton);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.display_product));
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptydisplayprlin));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation for discarding the whole transaction; cancelable(false) means the
                // dialog closes only through its Yes or No buttons.
                new MaterialDialog.Builder(getContext()).cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletetransaction))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Deletes the detail rows for the current order number first, then
                                // the header row with the same number, then closes the screen.
                                new FDisplayPrlinD1DAOImpl(getContext()).delete(App.getfDisplayPrlinModel().getORDERNO());
                                new FDisplayPrlinDAOImpl(getContext()).delete(App.getfDisplayPrlinModel().getORDERNO());
                                onClose();
                            }

                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(displayPrlinDetailAdapter);

        displayPrlinDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting queues the work on the UI thread after the current callback returns, so
                // the list is not changed while the adapter is still handling the load-more event.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown: with 30 rows loaded the
                        // DAO is asked for up to 30 more starting at offset 30.
                        int currLoads = fDisplayPrlinD1Models.size();
                        fDisplayPrlinSourceModels = fDisplayPrlinD1DAOImpl.readAll(
                                App.getfDisplayPrlinModel().getORDERNO(),
                                currLoads,
                                30
                        );

                        // An empty page clears the adapter's more-data flag; onFillLayout and
                        // onResume set it back to true.
                        if (fDisplayPrlinSourceModels.size() > 0) {
                            fDisplayPrlinD1Models.addAll(fDisplayPrlinSourceModels);
                            displayPrlinDetailAdapter.notifyDataChanged();
                        } else {
                            displayPrlinDetailAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        displayPrlinDetailAdapter.setOnItemClickListener(new OnItemClickListener<FDisplayPrlinD1Model>() {
            @Override
            public void onItemClick(final View view, final FDisplayPrlinD1Model item, final int position) {
                // The product name for the message is looked up by PCODE in the master table at
                // the moment the row is tapped.
                new MaterialDialog.Builder(getContext()).cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(item.getPCODE()).getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The row at the tapped position is removed only when the DAO
                                // reports that the delete by order number and product code
                                // succeeded; onFillLayout then reloads the first page from the
                                // database, which also updates the empty panel.
                                if (fDisplayPrlinD1DAOImpl.delete(item.getORDERNO(), item.getPCODE())) {
                                    fDisplayPrlinD1Models.remove(position);
                                    displayPrlinDetailAdapter.notifyDataChanged();
                                    onFillLayout();
                                }
                            }

                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging and clears the list before reading, so size() is 0 and the read starts
        // at offset 0 with a page of 30.
        displayPrlinDetailAdapter.setMoreDataAvailable(true);
        fDisplayPrlinD1Models.clear();
        fDisplayPrlinSourceModels = fDisplayPrlinD1DAOImpl.readAll(
                App.getfDisplayPrlinModel().getORDERNO(),
                fDisplayPrlinD1Models.size(),
                30
        );
        fDisplayPrlinD1Models.addAll(fDisplayPrlinSourceModels);

        displayPrlinDetailAdapter.notifyDataChanged();

        // The empty panel is shown only when that first page came back with no rows.
        if (fDisplayPrlinD1Models.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View so it can act as a click handler; reopens the product list screen and reloads
     * the first page whether the result is OK or cancelled.
     */
    public void onAdd(View view) {
        App.setMenuCode("M123");
        startActivityWithTransitionForResult(new Intent(getContext(), DisplayPrlineProdListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent intent) {
                try {
                    onFillLayout();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResultCancel(Intent intent) {
                try {
                    onFillLayout();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Performs the same first-page reload as onFillLayout, so the list is refreshed each time
        // the screen comes back, including after the product list screen closes.
        displayPrlinDetailAdapter.setMoreDataAvailable(true);
        fDisplayPrlinD1Models.clear();
        fDisplayPrlinSourceModels = fDisplayPrlinD1DAOImpl.readAll(
                App.getfDisplayPrlinModel().getORDERNO(),
                fDisplayPrlinD1Models.size(),
                30
        );
        fDisplayPrlinD1Models.addAll(fDisplayPrlinSourceModels);

        displayPrlinDetailAdapter.notifyDataChanged();

        if (fDisplayPrlinD1Models.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the camera, call, back and home key codes so their default handling is
        // not run, leaving the app-bar icons as the way out; any other key returns false without
        // calling the superclass.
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
