/*
 * Fetches the current state of back orders for a list of order numbers and merges the result into
 * local storage. onStart(Context, ArrayList) runs only when the device is connected. It builds a
 * request from device, salesman and client data plus the given list, keeps the list and calls
 * onPost. onPost posts to WEBADD plus /api/v1/backOrder. Each FBO record in the reply is updated
 * if it already exists locally and inserted if not, and then a notification opening
 * BackOrderActivity is shown. The context, list and DAO fields set in onStart are read later by
 * the asynchronous callback.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Activity.Utility.Report.BackOrder.BackOrderActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.BackOrderJson;
import com.solbetra.eskamobile.Json.BackOrderResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FBOModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.NotificationHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class BackOrderService implements BaseService {

    private Context context;
    private ArrayList<String> fbo;
    private FBODAOImpl fbodaoImpl;

    /**
     * Only creates the DAO. It sends nothing and leaves context and the list unset.
     */
    @Override
    public void onStart(Context context) {
        fbodaoImpl = new FBODAOImpl(context);
    }

    /**
     * This is the form that actually syncs. fbo holds the order numbers sent as SFANO.
     */
    public void onStart(Context context, ArrayList<String> fbo) {
        this.context = context;
        fbodaoImpl = new FBODAOImpl(context);
        try {
            // With no connection nothing is posted, no fields apart from the DAO change, and no
            // notification appears.
            if (ConnectionHelper.isConnected(context)) {
                BackOrderJson backOrderJson = new BackOrderJson();
                backOrderJson.setIMEI(PhoneHelper.getIMEI(context));
                backOrderJson.setVERSION(ApplicationHelper.getVersion(context));
                backOrderJson.setSLSNO(App.getfParamModel().getSLSNO());
                backOrderJson.setDISTID(App.getfParamModel().getDISTID());
                backOrderJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                backOrderJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                backOrderJson.setSFANO(fbo);

                // Kept so the response callback can name the orders in the notification.
                this.fbo = fbo;

                String json = new Gson().toJson(backOrderJson);
                onPost(json);
            }
        } catch (Exception e) {
            LogHelper.e("BackOrderService-error3", e.toString());
        }
    }

    /**
     * Left empty: this form does nothing and never calls the listener.
     */
    @Override
    public void onStart(Context context, OnFinishListener listener) {

    }

    @Override
    public void onPost(String json) {
        LogHelper.i("BackOrderService-onPost", "onPost");
        try {
            // The base address comes from the parameter model, so App must hold it before this
            // runs.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/backOrder");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int statusCode, String response) {
                    BackOrderResponseJson backOrderResponseJson = new Gson().fromJson(response, BackOrderResponseJson.class);
                    // Upsert for each returned record: exist decides between update and insert, so
                    // a record already held locally is overwritten.
                    for (FBOModel fboModel : backOrderResponseJson.getDATA().getFBO()) {
                        if (fbodaoImpl.exist(fboModel)) {
                            fbodaoImpl.update(fboModel);
                        } else {
                            fbodaoImpl.insert(fboModel);
                        }
                    }
                    // Shown only after every record is written. The list [A1, B2] gives "Order
                    // Number [A1, B2] updated status."
                    NotificationHelper.create(context, "EskaMobile", "Order Number " + fbo.toString() + " updated status.", R.drawable.logo, BackOrderActivity.class);
                }

                @Override
                public void onFailure(String message) {
                    // A failure is only logged; local records and notifications stay untouched.
                    LogHelper.e("BackOrderService-error1", message);
                }
            });
        } catch (Exception e) {
            LogHelper.e("BackOrderService-error2", e.toString());
        }
    }
}
