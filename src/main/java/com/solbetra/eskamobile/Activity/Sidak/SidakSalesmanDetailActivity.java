/*
 * Shows one salesman's stored details and lets the user request a fresh GPS position for that
 * salesman. The salesman number comes from the launching intent and is used to read a model from
 * the local salesman table, and onFillLayout copies that model into the text views. Sending a
 * request needs a connection and a stored token for the salesman. When the send service finishes,
 * the model is read again and the get-location button, hidden until then, appears. That button
 * runs a second service, then reloads the row or shows a warning when no row exists.
 */
package com.solbetra.eskamobile.Activity.Sidak;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTokenDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetLastGPSService;
import com.solbetra.eskamobile.Service.SendFirebaseLastGPSService;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SidakSalesmanDetailActivity extends BaseActivity {

    private SkyTextView txtSlsno, txtSlsname, txtStatusOnline, txtStatusGPS, txtLastUpdate;
    private SkyButton btnGetLastLoc, btnSendRequest;
    private SkyAppBar skyAppBar;
    private ProgressDialog dialog;
    private Bundle bundle;
    /**
     * Salesman number taken from the intent extras. It is the key for every table read and is
     * passed to both services, and it is empty when the extra is absent.
     */
    private String slsno_t;
    /**
     * Model shown on screen. It is replaced by a fresh read after each service finishes and then
     * drawn again through onFillLayout.
     */
    private FSalesmanModel fSalesmanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sidaksalesmandetail);
        // The order matters: the model is loaded before the views are bound, and the views are
        // bound before listeners and text are set, because each later step uses fields the earlier
        // one fills.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        slsno_t = bundle.getString("slsno_t", "");
        fSalesmanModel = new FSalesmanModel();
        // With an empty salesman number no read is made, so the screen is filled from the freshly
        // constructed model above.
        if(!slsno_t.contentEquals("")){
            FSalesmanDAOImpl fSalesmanDAOImpl = new FSalesmanDAOImpl(getContext());
            fSalesmanModel = fSalesmanDAOImpl.read(slsno_t);
        }
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtSlsno = (SkyTextView) findViewById(R.id.txtSlsno);
        txtSlsname = (SkyTextView) findViewById(R.id.txtSlsname);
        txtStatusOnline = (SkyTextView) findViewById(R.id.txtStatusOnline);
        txtStatusGPS = (SkyTextView) findViewById(R.id.txtStatusGPS);
        txtLastUpdate = (SkyTextView) findViewById(R.id.txtLastUpdate);
        btnGetLastLoc = (SkyButton) findViewById(R.id.btnGetLastLoc);
        btnSendRequest = (SkyButton) findViewById(R.id.btnSendRequest);
    }

    @Override
    public void onComponentController() {
        // Hidden at start; only the send-request flow below makes it visible, after its service
        // finishes.
        btnGetLastLoc.setVisibility(View.GONE);
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is set to OK before closing, so the launching screen receives
                // RESULT_OK when the back icon is used.
                setResult(RESULT_OK);
                onClose();
            }
        });
        btnGetLastLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection this branch only logs and shows the user nothing, unlike
                // the send-request button, which also shows a toast.
                if(ConnectionHelper.isConnected(getActivity())) {
                    try{
                        dialog = ProgressDialog.show(getContext(), "Please wait", "Check for Updates...");
                        new GetLastGPSService().onStart(getContext(), slsno_t, new OnFinishListener() {
                            @Override
                            public void onFinish() {
                                // The progress dialog is closed first, and the table read and view
                                // updates are then posted with runOnUiThread, because views may
                                // only be changed on the main thread.
                                dialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FSalesmanDAOImpl fSalesmanDAOImpl = new FSalesmanDAOImpl(getContext());
                                        // A row for this salesman after the fetch leads to a fresh
                                        // read and a redraw with the stored coordinates and time.
                                        // No row leads to a warning dialog that cannot be
                                        // cancelled.
                                        if(fSalesmanDAOImpl.exist(slsno_t)){
                                            FSalesmanDAOImpl fSalesmanDAOImpl1 = new FSalesmanDAOImpl(getContext());
                                            fSalesmanModel = fSalesmanDAOImpl1.read(slsno_t);
                                            onFillLayout();
                                        }else{
                                            new OcarinaDialog(getAppCompatActivity())
                                                    .setViewType(DialogTypeEnum.BASIC)
                                                    .cancelable(false)
                                                    .setTitle("Warning")
                                                    .setMessage("Failed to get salesman location")
                                                    .setDelayPositive(10L)
                                                    .setPositiveText("Ok")
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                        }
                                                    }).show();
                                        }
                                    }
                                });
                            }
                        });
                    }catch (Exception e){
                        // Any exception from showing the dialog or starting the service is logged,
                        // and the progress dialog is closed.
                        Log.e("onSendDataGeLastGPS", e.toString());
                        dialog.dismiss();
                    }
                }else{
                    Log.i("onSendDataGeLastGPS", "No Connection");
                }
            }
        });
        btnSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConnectionHelper.isConnected(getActivity())) {
                    FSalesmanTokenDAOImpl fSalesmanTokenDAOImpl = new FSalesmanTokenDAOImpl(getContext());
                    // A request is sent only when a token is stored for this salesman; otherwise a
                    // toast reports that the token was not found.
                    if(fSalesmanTokenDAOImpl.isExistToken(slsno_t)){
                        try{
                            dialog = ProgressDialog.show(getContext(), "Please wait", "Check for Updates...");
                            new SendFirebaseLastGPSService().onStart(getContext(), slsno_t, new OnFinishListener() {
                                @Override
                                public void onFinish() {
                                    dialog.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Once the request service finishes, the location
                                            // button is revealed and the row is read again, so the
                                            // status fields show any change.
                                            btnGetLastLoc.setVisibility(View.VISIBLE);
                                            FSalesmanDAOImpl fSalesmanDAOImpl1 = new FSalesmanDAOImpl(getContext());
                                            fSalesmanModel = fSalesmanDAOImpl1.read(slsno_t);
                                            onFillLayout();
                                        }
                                    });
                                }
                            });
                        }catch (Exception e){
                            Log.e("onSendRequestGPS", e.toString());
                            dialog.dismiss();
                        }
                    }else{
                        SkyToast.info(getContext(), getTranslation(R.string.message_tokennotfound), Toast.LENGTH_SHORT).show();
                        Log.i("onSendRequestGPS", "Token Not Found");
                    }
                }else{
                    SkyToast.info(getContext(), getTranslation(R.string.warning_noconnection), Toast.LENGTH_SHORT).show();
                    Log.i("onSendRequestGPS", "No Connection");
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtSlsno.setText(fSalesmanModel.getSLSNO());
        txtSlsname.setText(fSalesmanModel.getSLSNAME());
        // Only the exact value Y counts as online; any other value shows Offline.
        if(fSalesmanModel.getSTATUS_ONLINE().contentEquals("Y")){
            txtStatusOnline.setText("Online");
        }else{
            txtStatusOnline.setText("Offline");
        }
        // Coordinates are written only when both latitude and longitude are non-empty. Otherwise
        // the view keeps the text it already had, such as coordinates from an earlier read.
        if(!fSalesmanModel.getLA().contentEquals("") && !fSalesmanModel.getLG().contentEquals("")){
            txtStatusGPS.setText(fSalesmanModel.getLA() + ", " + fSalesmanModel.getLG());
        }
        txtLastUpdate.setText(fSalesmanModel.getTIME_LAST());
    }

    @Override
    public void onClose() {
        finish();
        // The slide animations are set right after finish, so closing plays a slide instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
