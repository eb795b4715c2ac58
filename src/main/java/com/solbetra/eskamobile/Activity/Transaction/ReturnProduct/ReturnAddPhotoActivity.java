/*
 * Shows the photos stored for one return of the current customer and salesman, lets the user take
 * more up to a set count, and lets them open, and delete, a stored photo. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order; onInstance must
 * come first because it builds the list and adapter the later steps wire up. The camera and viewer
 * results write to or delete from the database through FReturPhotoDAOImpl. The list is reloaded on
 * every onResume, so changes made while another screen was open appear when this one comes back.
 * Hardware camera, call, back and home keys are consumed, leaving the app bar's left icon as the
 * way out.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.ReturnAddPhotoListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FReturPhotoDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ReturnAddPhotoActivity extends BaseActivity {
    /**
     * Empty-state panel, shown by onFillLayout only when no photo rows were read.
     */
    private LinearLayout linearEmpty;

    private RecyclerView recyclerView;

    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg;

    private FReturPhotoDAOImpl fReturPhotoDAOImpl;
    private ReturnAddPhotoListAdapter returnAddPhotoListAdapter;

    /**
     * Rows the adapter displays; the adapter holds this same instance, so it must be changed in
     * place with clear and addAll, never reassigned.
     */
    private ArrayList<FReturPhotoModel> fReturPhotoModels;
    /**
     * Holds only the last page fetched by load-more and is replaced on each fetch.
     */
    private ArrayList<FReturPhotoModel> fReturPhotoSourceModels;

    /**
     * Return number from the launching intent; it filters every read and is written into each new
     * row and photo file name.
     */
    private String returNo;
    /**
     * Photo limit from the launching intent; checkPhotoCount refuses to open the camera when the
     * stored count equals it.
     */
    private int returnPhotoCount;
    /**
     * Shared between launches and their result callbacks: it is set just before the viewer or
     * camera starts and read when the result arrives, so a callback uses the name from the latest
     * launch.
     */
    private String photoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_return_add_photo);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        returNo = (String) getIntent().getSerializableExtra("returNo");
        // The caller must put an Integer under this key; the cast unboxes it, so an absent extra
        // fails here.
        returnPhotoCount = (int) getIntent().getSerializableExtra("returnPhotoCount");
        fReturPhotoDAOImpl = new FReturPhotoDAOImpl(getContext());
        fReturPhotoModels = new ArrayList<>();
        fReturPhotoSourceModels = new ArrayList<>();
        // The adapter gets the same list object the activity fills later.
        returnAddPhotoListAdapter = new ReturnAddPhotoListAdapter(getContext(), fReturPhotoModels);
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.add_photo));
        txtEmpty.setText(getTranslation(R.string.empty_photo));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyphotoreturn));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        // The right icon does not open the camera directly; it first goes through the photo-count
        // check.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhotoCount();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(returnAddPhotoListAdapter);



        // Fetches the next page of 30 using the current row count as the offset, e.g. 30 rows
        // shown reads with start 30. An empty page switches load-more off until onFillLayout turns
        // it back on.
        returnAddPhotoListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the list change to a later turn of the UI thread, outside the
                // adapter callback that asked for more.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = fReturPhotoModels.size();
                        // The customer number has '/' removed, matching how rows are written in
                        // onSavePhoto, so reads find them.
                        fReturPhotoSourceModels = fReturPhotoDAOImpl.read(App.getfCustmstModel().getCUSTNO().replace("/", ""), App.getfParamModel().getSLSNO(), returNo, 30, start);

                        if (fReturPhotoSourceModels.isEmpty()) {
                            returnAddPhotoListAdapter.setMoreDataAvailable(false);
                        } else {
                            fReturPhotoModels.addAll(fReturPhotoSourceModels);
                            returnAddPhotoListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        // Opens the photo in PhotoViewerActivity with deleting allowed. On an OK result only the
        // database row with that name is removed here; the list shows the change at the next
        // onFillLayout.
        returnAddPhotoListAdapter.setOnItemClickListener(new OnItemClickListener<FReturPhotoModel>() {
            @Override
            public void onItemClick(View view, FReturPhotoModel modelClicked, int position) {
                photoName = modelClicked.getPHOTONAME();
                Intent intent = new Intent();
                intent.putExtra("path", App.getImageFolder());
                intent.putExtra("fileName", photoName);
                intent.putExtra("canDelete", true);
                intent.setClass(getContext(), PhotoViewerActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        new FReturPhotoDAOImpl(getContext()).delete(photoName);
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });



    }

    /**
     * Counts rows read fresh from the DAO rather than the adapter list, then either warns or opens
     * the camera. Only an exact match with returnPhotoCount blocks the camera.
     */
    private void checkPhotoCount() {
        ArrayList<FReturPhotoModel> tempPhotoModels = new ArrayList<>();
        FReturPhotoDAOImpl tempFReturPhotoDAOImpl = new FReturPhotoDAOImpl(getContext());
        tempPhotoModels.addAll(tempFReturPhotoDAOImpl.read(App.getfCustmstModel().getCUSTNO().replace("/", ""), App.getfParamModel().getSLSNO(), returNo));
        if (tempPhotoModels.size() == returnPhotoCount) {
            SkyToast.warning(this, getTranslation(R.string.message_minimumphototaken, returnPhotoCount), Toast.LENGTH_LONG).show();
        } else {
            // Builds DISTID-SLSNO-CUSTNO-TRANSDATE-returNo followed directly by a timestamp and
            // "_R.jpg", with '/' stripped from the customer number and '-' from the date; the
            // timestamp keeps names of successive shots apart.
            photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + returNo + DateTimeHelper.getDateTimeStamp() + "_R.jpg";
            // The folder string and name are joined with no separator added.
            String photoPath = App.getImageFolder() + photoName;
            File file = new File(photoPath);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // A failure to save is only logged, so no row is stored and the user sees no
                    // message.
                    try {
                        onSavePhoto(photoName);
                    } catch (Exception e) {
                        LogHelper.i("ErrorCompress 5", e.toString());
                    }
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }
    }

    /**
     * Stores a row for the new photo whose customer, salesman and return fields are stripped the
     * same way as the reads, so onFillLayout picks it up; the return date is the transaction date
     * without dashes.
     */
    private void onSavePhoto(String photoName) {
        FReturPhotoModel photoModel = new FReturPhotoModel();
        photoModel.setDISTID(App.getfParamModel().getDISTID());
        photoModel.setCUSTNO(App.getfCustmstModel().getCUSTNO().replace("/", ""));
        photoModel.setSLSNO(App.getfParamModel().getSLSNO());
        photoModel.setRETURNO(returNo);
        photoModel.setRETURDATE(App.getfParamModel().getTRANSDATE().replace("-", ""));
        photoModel.setPHOTONAME(photoName);
        FReturPhotoDAOImpl fReturPhotoDAOI = new FReturPhotoDAOImpl(getContext());
        fReturPhotoDAOI.insert(photoModel);
    }

    @Override
    public void onFillLayout() {
        // Starts over: clears the list, re-enables load-more after an earlier empty page, reloads,
        // then toggles the empty panel from the result.
        fReturPhotoModels.clear();
        returnAddPhotoListAdapter.setMoreDataAvailable(true);
        ArrayList<FReturPhotoModel> temptPhotoModels = fReturPhotoDAOImpl.read(App.getfCustmstModel().getCUSTNO().replace("/", ""), App.getfParamModel().getSLSNO(), returNo);
        fReturPhotoModels.addAll(temptPhotoModels);
        returnAddPhotoListAdapter.notifyDataSetChanged();
        if (fReturPhotoModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Also runs on first start, right after onCreate's own onFillLayout call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // The slide animation is set after finish so it applies to this screen's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true, consuming the event, for the camera, call, back and home keys; every other key
     * returns false without calling super.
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
