/*
 * Lists the rows that FVisibilityPopDAOImpl.readAllOutside returns for flag "Y", thirty at a time.
 * It opens PopAddActivity to add a row, and after a confirmation it deletes a row together with
 * its two image files. popListObjects is the list the adapter was built on and is changed in
 * place, while popListSourceObjects holds the last page read and decides whether onFillLayout
 * restarts paging. onInstance stores a customer model whose number the delete uses as a key.
 * onFillLayout runs from onCreate, from onResume, after a successful add and after a delete.
 */
package com.solbetra.eskamobile.Activity.PopOutside;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Transaction.Pop.PopAddActivity;
import com.solbetra.eskamobile.Adapter.PopAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.PopListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class PopOutsideActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private LinearLayout linearEmptyPop, linearNavigation;
    private RecyclerView recyclerView;
    private FVisibilityPopDAOImpl fVisibilityPopDAOImpl;
    private PopAdapter popAdapter;
    /**
     * popListObjects is given to PopAdapter once and must stay the same object, so refreshes clear
     * and refill it. popListSourceObjects is replaced on each read; it is empty at first start and
     * after paging has run out.
     */
    private ArrayList<PopListObject> popListObjects, popListSourceObjects;
    private SkyTextView txtEmpty, txtEmptyMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_popoutside);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        popListObjects = new ArrayList<>();
        popListSourceObjects = new ArrayList<>();
        fVisibilityPopDAOImpl = new FVisibilityPopDAOImpl(getContext());

        // The menu code and the customer model are written to shared App state;
        // App.getfCustmstModel() is read back in the delete handler.
        App.setMenuCode("M113");
        FCustmstModel fCustmstModel = new FCustmstModel();
        // For example, DISTID "D01" and SLSNO "S5" give CUSTNO "D01_S5".
        fCustmstModel.setCUSTNO(App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO());
        App.setfCustmstModel(fCustmstModel);

        // The adapter keeps this reference to popListObjects, so the later clear and addAll calls
        // are what it shows after notifyDataSetChanged.
        popAdapter = new PopAdapter(getBaseActivity(), popListObjects);
    }

    @Override
    public void onComponent() {
        linearEmptyPop = (LinearLayout) findViewById(R.id.linearEmptyPop);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.popoutside));

        txtEmpty.setText(getTranslation(R.string.empty_pop));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptypop));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen for a result: on OK the list is reloaded, and a cancel
                // leaves it as it is.
                startActivityWithTransitionForResult(new Intent(getContext(), PopAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // setHasFixedSize tells RecyclerView that item changes don't alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(popAdapter);

        // Load-more reads the next page, starting at the count already shown. With 30 rows shown,
        // it asks for rows from offset 30, up to 30 of them.
        popAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read and the notify are posted to run on the UI thread after the current
                // RecyclerView pass, because changing adapter data inside a scroll or layout
                // callback is not allowed.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        final int start = popListObjects.size();
                        popListSourceObjects = fVisibilityPopDAOImpl.readAllOutside("Y", start, 30);

                        if (!popListSourceObjects.isEmpty() || popListSourceObjects.size() > 0) {
                            popListObjects.addAll(popListSourceObjects);
                            popAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page stops further load-more calls. It also leaves
                            // popListSourceObjects empty, so the next onFillLayout restarts paging
                            // from the top.
                            popAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        popAdapter.setOnFinishListener(new OnFinishListener() {
            @Override
            public void onFinish() {
                popAdapter.notifyDataSetChanged();
            }
        });

        popAdapter.setOnItemClickListener(new OnItemClickListener<PopListObject>() {
            @Override
            public void onItemClick(View v, final PopListObject data, int position) {
                // Tapping outside cannot dismiss the dialog; only Yes or No closes it, and No does
                // nothing.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletepop))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The row is removed by code, customer number and sequence. The
                                // image files are removed and the list reloaded only if the DAO
                                // reports success.
                                if (fVisibilityPopDAOImpl.delete(data.getKODE(), App.getfCustmstModel().getCUSTNO(), data.getSEQ())) {
                                    //region remove image
                                    String filenameDel = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + data.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + data.getSEQ() + "_R.jpg";
                                    // Each name joins distributor id, salesperson number, row
                                    // code, transaction date with dashes removed and sequence,
                                    // ending in _R.jpg here and _A.jpg below. For example, a date
                                    // written as yyyy-MM-dd becomes yyyyMMdd. The folder string is
                                    // joined with no separator added.
                                    String fileDel = App.getImageFolder() + filenameDel;

                                    File fileDelete = new File(fileDel);
                                    // A missing file is skipped, and the result of delete is not
                                    // checked, so the list reloads even if a file remains.
                                    if (fileDelete.exists()) {
                                        fileDelete.delete();
                                    }

                                    filenameDel = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + data.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + data.getSEQ() + "_A.jpg";
                                    fileDel = App.getImageFolder() + filenameDel;

                                    fileDelete = new File(fileDel);
                                    if (fileDelete.exists()) {
                                        fileDelete.delete();
                                    }
                                    //endregion

                                    onFillLayout();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // popListSourceObjects is empty on the first run and after load-more has hit the end. In
        // that case paging is reset and the first 30 rows are loaded afresh. Otherwise the shown
        // rows are read again from the start, as many as were shown and at least 30.
        if (popListSourceObjects.isEmpty()) {
            popAdapter.setMoreDataAvailable(true);
            popListObjects.clear();
            // popListObjects was just cleared, so this offset is 0.
            popListSourceObjects = fVisibilityPopDAOImpl.readAllOutside("Y", popListObjects.size(), 30);
            popListObjects.addAll(popListSourceObjects);
        } else {
            final int shown = popListObjects.size();
            popListObjects.clear();
            // For example, after load-more has brought the list to 75 rows, a refresh re-reads
            // rows 0 to 74 and the list keeps its length; with 12 shown it still reads 30.
            popListSourceObjects = fVisibilityPopDAOImpl.readAllOutside("Y", 0, Math.max(shown, 30));
            popListObjects.addAll(popListSourceObjects);
        }
        popAdapter.notifyDataSetChanged();
        // The empty-state panel is shown only when the reload returned no rows.
        if (popListObjects.size() > 0) {
            linearEmptyPop.setVisibility(View.GONE);
        } else {
            linearEmptyPop.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first start, so the first screen reads the DAO
        // twice. The second pass takes the else branch when the first pass returned rows.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call and back are consumed, so the hardware back key does not close this list;
        // the app bar's left icon does.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // HOME returns true as well; every other key returns false.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
