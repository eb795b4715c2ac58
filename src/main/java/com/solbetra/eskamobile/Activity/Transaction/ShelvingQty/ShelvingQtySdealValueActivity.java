/*
 * Shows the s-deal detail rows for the product in App.getfMasterModel() and saves the
 * shelving-quantity discount entries for the current rack. onInstance reads the details by
 * App.getRelIdList() and the product code and hands them straight to the adapter, which leaves
 * onFillLayout with nothing to do. onSave deletes the stored detail rows for this rack and product
 * and the header rows for this rack. It then writes the detail models from App that carry input,
 * followed by the header models that have at least one matching detail. On full success it closes;
 * otherwise it shows an error and stays open.
 */
package com.solbetra.eskamobile.Activity.Transaction.ShelvingQty;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ShelvingQtySDealValueAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.SDealDetailDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscHDAOImpl;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ShelvingQtySdealValueActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private ArrayList<SDealDetailObject> sDealDetailObjects;
    private ShelvingQtySDealValueAdapter shelvingQtySDealValueAdapter;
    private SkyButton btnSave;
    private SDealDetailDAOImpl sDealDetailDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingqtysdealvalue);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        sDealDetailObjects = new ArrayList<>();
        sDealDetailDAOImpl = new SDealDetailDAOImpl(getContext());
        // Details are loaded for the relation id list and the currently selected product code.
        sDealDetailObjects = sDealDetailDAOImpl.readDetailList(App.getRelIdList(),App.getfMasterModel().getPCODE());
        shelvingQtySDealValueAdapter = new ShelvingQtySDealValueAdapter(getBaseActivity(),sDealDetailObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shelvingQtySDealValueAdapter);

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });

    }

    private void onSave() {
        SfaShelvingQtyDiscDDAOImpl sfaShelvingQtyDiscDDAO = new SfaShelvingQtyDiscDDAOImpl(getContext());
        // Deleting before inserting makes a save replace earlier rows. Headers are deleted by rack
        // only, not by product.
        sfaShelvingQtyDiscDDAO.delete(App.getfShelvingQtyHModel().getRAKID(), App.getfMasterModel().getPCODE());
        new SfaShelvingQtyDiscHDAOImpl(getContext()).delete(App.getfShelvingQtyHModel().getRAKID());

        // Starts true and is cleared by any failed insert; the loops keep going after a failure.
        boolean isInsertSuccess = true;
        for (SfaShelvingQtyDiscDModel m : App.getSfaShelvingQtyDiscDModels()) {
            // A detail row is written only if its free-goods text is non-empty or its amount or
            // percent is non-zero. A row with empty text, 0 amount and 0 percent is skipped.
            if (!m.getPRINCIPAL_FG_INPUT().contentEquals("")
                    || m.getPRINCIPAL_AMT_INPUT() != 0
                    || m.getPRINCIPAL_PCT_INPUT() != 0) {
                // A failed insert leaves the rows already written and the earlier deletes in
                // place.
                if (!new SfaShelvingQtyDiscDDAOImpl(getContext()).insert(m)) {
                    isInsertSuccess = false;
                }
            }
        }

        // The headers run after the details because exist() checks the detail table. Only headers
        // whose disc id now has a written detail row are inserted.
        for (SfaShelvingQtyDiscHModel m : App.getSfaShelvingQtyDiscHModels()) {
            if (new SfaShelvingQtyDiscDDAOImpl(getContext()).exist(m.getSFA_DISC_ID())) {
                if (!new SfaShelvingQtyDiscHDAOImpl(getContext()).insert(m)) {
                    isInsertSuccess = false;
                }
            }
        }

        // The screen closes only when every attempted insert succeeded; on failure it stays open
        // with the error toast.
        if(isInsertSuccess){
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
            onClose();
        }else{
            SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClose() {
        // Finishes, then plays the same slide-out animation as the product list.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are reported as handled, so only the app bar left icon or a
        // successful save closes this screen.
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
