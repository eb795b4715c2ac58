/*
 * Lets the user attach an axle, attachment and type entry to the current customer and project, and
 * lists the entries already stored for them with paged loading and delete-on-tap. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, because each step
 * uses the objects or views made by the one before. The selection fields axle, attach and type are
 * filled by the two spinners and by the result of ProjectTypeActivity, and are read when the right
 * app-bar icon saves. The list faxAttachModels is shared by the adapter, the scroll pager and the
 * delete dialog, so each change to it is followed by an adapter notify call.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Gift.GiftProdListActivity;
import com.solbetra.eskamobile.Adapter.TypeProductListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAttachmentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAxleDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FaxAttachDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FAttachmentModel;
import com.solbetra.eskamobile.Model.FAxleModel;
import com.solbetra.eskamobile.Model.FTypeProModel;
import com.solbetra.eskamobile.Model.FaxAttachModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Customer and project come from the static App models, so both must be set before this screen
 * opens.
 */
public class ProjectTypeProductActivity extends BaseActivity{
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private SkyTextView txtProjectId;
    private SkySpinner spinnerAxle, spinnerAttach;
    private SkyTextView txtTitleProjectid, txtTitleProductList, txtTitleTypeDropdown, txtTypeDropdown;
    private ProgressDialog dialog;
    private FAxleDAOImpl fAxleDAOImpl;
    private FAttachmentDAOImpl fAttachmentDAOImpl;
    private ArrayList<FAxleModel> fAxleModels;
    private ArrayAdapter<String> axleAdapter;
    private ArrayAdapter<String> attachAdapter;
    private LinearLayoutCompat linearCompatType;
    /**
     * Hold the codes of the current selections; type stays null until a type is picked and attach
     * stays null until an attachment item is clicked.
     */
    private String axle, type, attach;
    private FaxAttachDAOImpl faxAttachDAOImpl;
    private ArrayList<FaxAttachModel> faxAttachModels;
    private TypeProductListAdapter typeProductListAdapter;
    /**
     * True while a delayed page load is pending, so further scroll events cannot queue a second
     * load.
     */
    private boolean isLoading;
    private TextInputLayout txtInputLayoutNoteAttach;
    private TextInputEditText txtInputNoteAttach;
    private FAxleModel fAxleModel;
    private ArrayList<FAttachmentModel> fAttachmentModels;
    private FTypeProModel fTypeProModel;

    /**
     * The order matters: views must be bound before onComponentController configures them, and the
     * adapter and DAOs from onInstance must exist before the list is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_projecttypeproduct);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading= false;
        fTypeProModel = new FTypeProModel();
        fAxleModels = new ArrayList<>();
        fAxleModel = new FAxleModel();
        fAttachmentModels = new ArrayList<>();
        fAxleDAOImpl = new FAxleDAOImpl(getContext());
        fAttachmentDAOImpl = new FAttachmentDAOImpl(getContext());
        faxAttachModels = new ArrayList<>();
        faxAttachDAOImpl = new FaxAttachDAOImpl(getContext());
        // The adapter wraps the faxAttachModels list itself, so every later add or remove on that
        // list changes what is shown once the adapter is notified.
        typeProductListAdapter = new TypeProductListAdapter(getBaseActivity(), faxAttachModels);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        txtProjectId = findViewById(R.id.txtProjectId);
        spinnerAxle = findViewById(R.id.spinnerAxle);
        spinnerAttach = findViewById(R.id.spinnerAttach);
        // The project-id title view is bound to the txtTitleDocno layout id.
        txtTitleProjectid = findViewById(R.id.txtTitleDocno);
        txtTitleProductList = findViewById(R.id.txtTitleProductList);
        txtInputLayoutNoteAttach = findViewById(R.id.txtInputLayoutNoteAttach);
        txtInputNoteAttach = findViewById(R.id.txtInputNoteAttach);
        linearCompatType = findViewById(R.id.linearCompatType);
        txtTitleTypeDropdown = findViewById(R.id.txtTitleTypeDropdown);
        txtTypeDropdown = findViewById(R.id.txtTypeDropdown);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.type_product));
        txtTitleProjectid.setText(getTranslation(R.string.id_project));
        txtTitleProductList.setText(getTranslation(R.string.productlist));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Saves the current selection after checking that an axle is chosen and that no identical
        // record already exists.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the code in front of the " - " separator, so "A01 - Front" gives "A01"; an
                // empty spinner gives "" because splitting "" returns a single empty string.
                axle = spinnerAxle.getText().toString().split(" - ")[0];
                fAxleModel = fAxleDAOImpl.read(axle);
                // With no axle chosen only a warning is shown; its OK button does nothing and
                // nothing is saved.
                if (axle.contentEquals("")){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.select_axle))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    FaxAttachDAOImpl faxAttachDAOImpl = new FaxAttachDAOImpl(getContext());
                    // Looks for a record with the same customer, project, axle, type and
                    // attachment, using the field values as they stand, including null for any
                    // selection not yet made.
                    Boolean cekAxleExist = faxAttachDAOImpl.isExist(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID(), axle, type, attach);

                    // A duplicate only shows a toast and keeps the screen open; onSave is reached
                    // only for a non-empty axle with no match.
                    if (cekAxleExist){
                        SkyToast.info(getContext(), getTranslation(R.string.segment_sudahada), Toast.LENGTH_LONG).show();
                    } else {
                        onSave(axle, attach);
                    }
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(typeProductListAdapter);

        // Fill to spinnerAxle
        List<String> stringAxle = new ArrayList<>();
        // Each label is built as "KODE - KET", the same format the save handler and the click
        // listener split back into the code.
        fAxleModels = fAxleDAOImpl.readAll();
        for (FAxleModel fAxleModel : fAxleModels) {
            stringAxle.add(fAxleModel.getKODE() + " - " + fAxleModel.getKET());
        }
        axleAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, stringAxle);
        spinnerAxle.setAdapter(axleAdapter);
        spinnerAxle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                axle =spinnerAxle.getText().toString().split(" - ")[0];
            }
        });

        // Fill to spinnerAttach
        List<String> stringAttach = new ArrayList<>();
        fAttachmentModels = fAttachmentDAOImpl.readAll();
        for (FAttachmentModel fAttachmentModel : fAttachmentModels) {
            stringAttach.add(fAttachmentModel.getKODE() + " - " + fAttachmentModel.getKET());
        }
        attachAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, stringAttach);
        spinnerAttach.setAdapter(attachAdapter);
        spinnerAttach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into fAttachmentModels, which was read in the
                // same order the labels were built.
                attach =spinnerAttach.getText().toString().split(" - ")[0];
                FAttachmentModel fAttachmentModel = fAttachmentModels.get(position);
                // An attachment flagged "Y" shows the free-text note field and any other flag
                // hides it; the note text is saved either way.
                if (fAttachmentModel.getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNoteAttach.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNoteAttach.setVisibility(View.GONE);
                }
            }
        });

        // Opens the type picker, whose "result" extra is an FTypeProModel as JSON; its KET is
        // shown and its KODE becomes the type saved with the record.
        linearCompatType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), ProjectTypeActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fTypeProModel = new Gson().fromJson(data.getStringExtra("result"), FTypeProModel.class);
                        txtTypeDropdown.setText(fTypeProModel.getKET());
                        type = fTypeProModel.getKODE();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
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
                // A new page is requested only when no load is pending, the list holds at least 10
                // rows and its last row is fully visible; with 30 rows that means visible position
                // 29.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    if (faxAttachModels.size() >= 10){
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == faxAttachModels.size()-1){
                            // Placeholder item shows the loading row while the next page is fetched
                            faxAttachModels.add(null);
                            typeProductListAdapter.notifyItemInserted(faxAttachModels.size()-1);

                            // After 2000 ms the placeholder is removed and the next 10 rows are
                            // read, with the current list size passed in so the read follows the
                            // rows already shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    faxAttachModels.remove(faxAttachModels.size()-1);
                                    int size = faxAttachModels.size();
                                    // Once the placeholder is removed, the list size equals the
                                    // index it occupied, so that index is the one reported as
                                    // removed.
                                    typeProductListAdapter.notifyItemRemoved(size);
                                    int currentSize = faxAttachModels.size();
                                    faxAttachModels.addAll(faxAttachDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID(), currentSize, 10));
                                    // Only the newly appended rows are reported: with 30 rows
                                    // before and 10 read, the range is positions 30 to 39.
                                    typeProductListAdapter.notifyItemRangeInserted(currentSize, faxAttachModels.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);
                            // Set right after scheduling, not inside the runnable, so scroll
                            // events during the 2-second wait are ignored.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        // A tap asks for confirmation and deletes the record; the row leaves the list only when
        // the DAO reports success, using the position passed with the click.
        typeProductListAdapter.setOnItemClickListener(new OnItemClickListener<FaxAttachModel>() {
            @Override
            public void onItemClick(View view, final FaxAttachModel item, final int position) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletesegment, item.getAXLE()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                boolean hapus = faxAttachDAOImpl.delete(item);
                                if (hapus){
                                    faxAttachModels.remove(position);
                                    typeProductListAdapter.notifyDataSetChanged();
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
        faxAttachModels.clear();
        int size = faxAttachModels.size();
        faxAttachModels.addAll(faxAttachDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfProjectModel().getPROJECT_ID(), size, 30));
        typeProductListAdapter.notifyItemRangeInserted(0, faxAttachModels.size());
        recyclerView.setAdapter(typeProductListAdapter);

        // The label is "ID - NAME" when the project name is non-empty and just the ID otherwise; a
        // null name is not handled here.
        String projectName = App.getfProjectModel().getPROJECT_NAME();
        if (!projectName.contentEquals("")){
            // isi langsung
            txtProjectId.setText(App.getfProjectModel().getPROJECT_ID() + " - "+ App.getfProjectModel().getPROJECT_NAME());
        } else {
            txtProjectId.setText(App.getfProjectModel().getPROJECT_ID());
        }
    }

    /**
     * Opens the product list and refills this screen's list whether that screen returns OK or
     * cancel.
     */
    private void onAdd(){
        startActivityWithTransitionForResult(new Intent(getContext(), GiftProdListActivity.class), new BaseActivity.OnActivityResult() {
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

    /**
     * Builds the record from the App customer, project and transaction date, the chosen codes and
     * the note text, inserts it, then returns RESULT_OK and closes the screen.
     */
    private void onSave(String axle, String attach){
        FaxAttachModel faxAttachModel = new FaxAttachModel();
        faxAttachModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        faxAttachModel.setPROJECT_ID(App.getfProjectModel().getPROJECT_ID());
        faxAttachModel.setAXLE(axle);
        faxAttachModel.setATTACHMENT(attach);
        faxAttachModel.setTYPE(type);
        faxAttachModel.setTGL(App.getfParamModel().getTRANSDATE());
        faxAttachModel.setFREETEKS(txtInputNoteAttach.getText().toString());
        new FaxAttachDAOImpl(getContext()).insert(faxAttachModel);
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose(){
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Camera
            case KeyEvent.KEYCODE_CAMERA: {
                return true;
            }
            // Dial
            case KeyEvent.KEYCODE_CALL: {
                return true;
            }
            // Back Button
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }

            // Home Button
            case KeyEvent.KEYCODE_HOME: {
                return true;
            }
        }
        // Any other key returns false without calling the superclass handler.
        return false;
    }
}
