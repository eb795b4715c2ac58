/*
 * Shows the S-deal detail rows for the product held in App.getfMasterModel() and saves the
 * shelving discount rows kept in App shared state. onInstance reads the rows by App's relation id
 * list and that product code before the adapter is built. On save, the existing detail rows for
 * the current rack and product are deleted. Each detail model from App that carries any principal
 * input is then inserted, and so is each header model whose SFA_DISC_ID has a detail row. A
 * success toast closes the screen; any failed insert shows an error and keeps it open.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ShelvingSDealValueAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.SDealDetailDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingDiscHDAOImpl;
import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscHModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ShelvingSdealValueActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private SkyButton btnSave;
    private ArrayList<SDealDetailObject> sDealDetailObjects;
    private SDealDetailDAOImpl sDealDetailDAOImpl;
    private ShelvingSDealValueAdapter shelvingSDealValueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingsdealvalue);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        sDealDetailObjects = new ArrayList<>();
        sDealDetailDAOImpl = new SDealDetailDAOImpl(getContext());
        // Replaces the empty list made above. It needs App.getfMasterModel() to be set before this
        // screen starts, as the item click in ShelvingProdListActivity does.
        sDealDetailObjects = sDealDetailDAOImpl.readAll(
                App.getRelIdList(),
                App.getfMasterModel().getPCODE());
        shelvingSDealValueAdapter = new ShelvingSDealValueAdapter(getBaseActivity(), sDealDetailObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shelvingSDealValueAdapter);

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    private void onSave() {
        // Deleting first makes a save replace this rack and product's detail rows instead of
        // adding duplicates on a second save.
        new SfaShelvingDiscDDAOImpl(getContext()).delete(
                App.getfShelfingHModel().getRAKID(),
                App.getfMasterModel().getPCODE());
        boolean isAllRowInserted = true;
        for (SfaShelvingDiscDModel sfaShelvingDiscDModel : App.getSfaShelvingDiscDModels()) {
            // A row counts as entered if its PRINCIPAL_FG_INPUT text is non-empty or its amount or
            // percent is non-zero. For example, amount 0 and percent 5 is saved, while empty text
            // with both zero is skipped.
            if (!sfaShelvingDiscDModel.getPRINCIPAL_FG_INPUT().contentEquals("") ||
                    sfaShelvingDiscDModel.getPRINCIPAL_AMT_INPUT() != 0 ||
                    sfaShelvingDiscDModel.getPRINCIPAL_PCT_INPUT() != 0) {
                // Headers for the rack are deleted only when at least one detail row qualifies,
                // and the delete repeats for each such row. With no qualifying row, the old
                // headers stay.
                new SfaShelvingDiscHDAOImpl(getContext()).delete(App.getfShelfingHModel().getRAKID());
                if (!new SfaShelvingDiscDDAOImpl(getContext()).insert(sfaShelvingDiscDModel)) {
                    isAllRowInserted = false;
                }
            }
        }
        for (SfaShelvingDiscHModel sfaShelvingDiscHModel : App.getSfaShelvingDiscHModels()) {
            // exist looks up by SFA_DISC_ID alone, so a header is written whenever any detail row
            // with that id is present.
            if (new SfaShelvingDiscDDAOImpl(getContext()).exist(sfaShelvingDiscHModel.getSFA_DISC_ID())) {
                if (!new SfaShelvingDiscHDAOImpl(getContext()).insert(sfaShelvingDiscHModel)) {
                    isAllRowInserted = false;
                }
            }
        }

        // On failure the screen stays open, and pressing save again runs the whole
        // delete-and-insert sequence anew.
        if (isAllRowInserted) {
            SkyToast.success(
                    getContext(),
                    getTranslation(R.string.message_datasaved),
                    Toast.LENGTH_SHORT).show();
            onClose();
        } else {
            SkyToast.error(
                    getContext(),
                    getTranslation(R.string.message_failedsavedata),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Left empty because the rows are read in onInstance before the adapter is built.
     */
    @Override
    public void onFillLayout() {

    }

    // Swallow camera, call, back and home keys.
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
