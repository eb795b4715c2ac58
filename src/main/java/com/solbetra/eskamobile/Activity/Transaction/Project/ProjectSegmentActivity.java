/*
 * Lets the user attach a segment code to the current customer's project and lists the segments
 * already attached. onCreate runs the setup steps in a fixed order. First it creates the lists,
 * DAOs and adapter, then binds views, then wires listeners and fills the spinner from every
 * segment master record, and finally loads the first page of existing segment transactions. The
 * right app-bar icon checks the chosen segment and, if it passes, inserts it, returns RESULT_OK
 * and closes. The list loads more records as the user scrolls, and tapping a row deletes it after
 * a confirmation dialog, with customer and project always taken from App's shared models.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SegmentListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSegmentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSegmentTrxDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSegmentModel;
import com.solbetra.eskamobile.Model.FSegmentTrxModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ProjectSegmentActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearSegment;
    private SkyTextView txtProjectid, txtTitleProductList, txtTitleProjectid;
    private SkySpinner spinnerSegment;
    private TextInputLayout txtInputLayoutNoteSegment;
    private TextInputEditText txtInputNoteSegment;

    /**
     * Backing list shared with segmentListAdapter, which is built over this same instance in
     * onInstance, so the code only changes it in place (clear, addAll, add, remove) and follows
     * each change with a notify call. While a page is loading, its last element is a null
     * placeholder.
     */
    private ArrayList<FSegmentTrxModel> fSegmentTrxModels;

    /**
     * Keeps the scroll listener from posting a second delayed page load while one is pending: set
     * right after the post, cleared at the end of the posted runnable.
     */
    private boolean isLoading;

    private SegmentListAdapter segmentListAdapter;
    private ArrayAdapter<String> segmentAdapter;
    private FSegmentDAOImpl fSegmentDAOImpl;
    /**
     * Master records in the same order as the spinner's text items, which lets a spinner click
     * position index straight into this list.
     */
    private ArrayList<FSegmentModel> fSegmentModels;
    private FSegmentModel fSegmentModel;
    private String segment;
    private FSegmentTrxDAOImpl fSegmentTrxDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_segment);
        // The order matters: onComponentController uses the views bound by onComponent and the
        // adapter created by onInstance, and onFillLayout notifies that adapter.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        fSegmentModels = new ArrayList<>();
        fSegmentModel = new FSegmentModel();
        fSegmentTrxModels = new ArrayList<>();
        fSegmentTrxDAOImpl = new FSegmentTrxDAOImpl(getContext());
        segmentListAdapter = new SegmentListAdapter(getBaseActivity(), fSegmentTrxModels);
        fSegmentDAOImpl = new FSegmentDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        linearSegment = findViewById(R.id.linearSegment);
        txtProjectid = findViewById(R.id.txtProjectid);
        spinnerSegment = findViewById(R.id.spinnerSegment);
        txtTitleProjectid = findViewById(R.id.txtTitleProjectid);
        txtTitleProductList = findViewById(R.id.txtTitleProductList);
        txtInputLayoutNoteSegment = findViewById(R.id.txtInputLayoutNoteSegment);
        txtInputNoteSegment = findViewById(R.id.txtInputNoteSegment);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.segment));
        txtTitleProductList.setText(getTranslation(R.string.list_segment));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner text has the form "KODE - KET", so the part before the first " - " is
                // the code, e.g. "A01 - Retail" gives "A01". An empty text splits into a single ""
                // element, so index 0 is still valid.
                segment = spinnerSegment.getText().toString().split(" - ")[0];

                // The master record's FLAG_FT decides below whether a note is required.
                fSegmentModel = fSegmentDAOImpl.read(segment);

                // An empty code means no segment was chosen; the warning dialog's OK button only
                // dismisses it.
                if (segment.contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_segment_notavail))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    // When FLAG_FT is "Y", a note is required, and a blank or whitespace-only note
                    // stops the save with a toast.
                    if (fSegmentModel.getFLAG_FT().contentEquals("Y")) {
                        if (txtInputNoteSegment.getText().toString().trim().contentEquals("")) {
                            SkyToast.info(getContext(), getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // A record already present for this customer, project and code is not saved
                    // again; only a toast is shown.
                    if (new FSegmentTrxDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID(), segment)) {
                        SkyToast.info(getContext(), getTranslation(R.string.segment_sudahada), Toast.LENGTH_LONG).show();
                    } else {
                        onSave(segment);
                    }
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(segmentListAdapter);

        // Builds the labels in the same order as fSegmentModels, which the spinner click handler
        // depends on to map position to record.
        List<String> segmentSource = new ArrayList<>();
        fSegmentModels = fSegmentDAOImpl.readAll();

        for (FSegmentModel fSegmentModel : fSegmentModels) {
            segmentSource.add(fSegmentModel.getKODE() + " - " + fSegmentModel.getKET());
        }

        segmentAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, segmentSource);
        spinnerSegment.setAdapter(segmentAdapter);

        spinnerSegment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The note field is shown only for segments whose FLAG_FT is "Y", so a note is
                // never asked for when it is not required.
                segment = spinnerSegment.getText().toString().split(" - ")[0];

                if (fSegmentModels.get(i).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNoteSegment.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNoteSegment.setVisibility(View.GONE);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Starts a page load only when none is pending, the list already holds at least 10
                // items, and the last item is fully visible, e.g. with 30 items, when position 29
                // is fully on screen.
                if (!isLoading) {
                    if (fSegmentTrxModels.size() >= 10) {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fSegmentTrxModels.size() - 1) {
                            // Show a loading placeholder, then append the next page after a delay
                            fSegmentTrxModels.add(null);
                            segmentListAdapter.notifyItemInserted(fSegmentTrxModels.size() - 1);

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Removing the placeholder leaves size equal to the number of
                                    // real rows, which is both the removed position and the DAO
                                    // offset for the next page. E.g. 30 rows: placeholder at 30 is
                                    // removed, then up to 10 rows are read from offset 30.
                                    fSegmentTrxModels.remove(fSegmentTrxModels.size() - 1);
                                    int scrollPosition = fSegmentTrxModels.size();
                                    segmentListAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;

                                    fSegmentTrxModels.addAll(fSegmentTrxDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID(), currentSize, 10));

                                    // The inserted count is the new size minus the old size, so it
                                    // is zero when the DAO returns no more rows.
                                    segmentListAdapter.notifyItemRangeInserted(currentSize, fSegmentTrxModels.size() - currentSize);

                                    isLoading = false;
                                }
                            }, 2000);
                            // Set after posting; the runnable runs 2000 ms later on the same
                            // thread, so the flag is already true before it can clear it.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        segmentListAdapter.setOnItemClickListener(new OnItemClickListener<FSegmentTrxModel>() {
            @Override
            public void onItemClick(View view, FSegmentTrxModel fSegmentTrxModel, int position) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletesegment, fSegmentTrxModel.getKODE()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The row is removed from the list only when the DAO reports the
                                // delete succeeded. The position is the one captured when the row
                                // was tapped, and the whole list is redrawn afterwards.
                                if (fSegmentTrxDAOImpl.delete(fSegmentTrxModel.getCUSTNO(), fSegmentTrxModel.getPROJECT_ID(), fSegmentTrxModel.getKODE())) {
                                    fSegmentTrxModels.remove(position);
                                    segmentListAdapter.notifyDataSetChanged();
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
        // After the clear, startSize is 0, so the first read starts at offset 0 and fetches up to
        // 30 rows; scrolling then adds pages of 10 from the current size.
        fSegmentTrxModels.clear();
        int startSize = fSegmentTrxModels.size();
        fSegmentTrxModels.addAll(fSegmentTrxDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID(), startSize, 30));
        segmentListAdapter.notifyItemRangeInserted(0, fSegmentTrxModels.size());
        recyclerView.setAdapter(segmentListAdapter);

        // Shows "ID - NAME" when the project has a name, otherwise only the ID.
        if (!App.getfProjectModel().getPROJECT_NAME().contentEquals("")) {
            txtProjectid.setText(App.getfProjectModel().getPROJECT_ID() + " - " + App.getfProjectModel().getPROJECT_NAME());
        } else {
            txtProjectid.setText(App.getfProjectModel().getPROJECT_ID());
        }
    }

    /**
     * Builds the transaction from the current customer and project, the chosen code, the
     * transaction date from App's param model, and the note text, which may be empty when no note
     * is required. It then inserts it, reports RESULT_OK with no data and closes, so the list here
     * is not refreshed.
     */
    private void onSave(String segment) {
        FSegmentTrxModel fSegmentTrxModel = new FSegmentTrxModel();
        fSegmentTrxModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fSegmentTrxModel.setPROJECT_ID(App.getfProjectModel().getPROJECT_ID());
        fSegmentTrxModel.setKODE(segment);
        fSegmentTrxModel.setTGL(App.getfParamModel().getTRANSDATE());
        fSegmentTrxModel.setFREETEKS(txtInputNoteSegment.getText().toString());

        new FSegmentTrxDAOImpl(getContext()).insert(fSegmentTrxModel);
        setResult(Activity.RESULT_OK, null);
        onClose();
    }

    @Override
    public void onClose() {
        // Shared exit for the app-bar back icon and for a successful save; the hardware back key
        // is consumed in onKeyDown, so it never reaches this path.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        // Any other key is reported as not handled here.
        return false;
    }
}
