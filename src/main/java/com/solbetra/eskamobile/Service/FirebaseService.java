/*
 * Sends the Firebase messaging token to the server and tracks the outcome in the registry entry
 * TOKEN_UPDATE. onStart sends only when all three hold: the device is connected, TOKEN_UPDATE
 * reads "N" and SLSNO is not empty. It builds a request from device and parameter data plus the
 * current token, sets the entry to "P" and calls onPost. onPost posts to WEBADD plus
 * /api/v1/firebase. Its callback writes "Y" or "N", and a failure or exception writes "N". Only
 * the value "N" lets a later onStart send again.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FirebaseJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class FirebaseService implements BaseService{

    /**
     * Set in onStart only after the connection check passes; onPost and its callbacks use it for
     * their registry writes.
     */
    private Context context;
    /**
     * Holds the request built by onStart, which passes it straight to onPost.
     */
    private String json;

    @Override
    public void onStart(Context context) {
        try {
            if (ConnectionHelper.isConnected(context)){
                LogHelper.i("FirebaseService-onStart", "Start service FirebaseService");
                this.context = context;
                // Only "N" sends. "P" is written just before posting and "Y" after a confirmed
                // reply, and either makes onStart return without posting.
                if (new RegistryDAOImpl(context).read("TOKEN_UPDATE").getVALUE().contentEquals("N")){

                    // An empty SLSNO leaves the state at "N" and sends nothing.
                    if (!App.getfParamModel().getSLSNO().contentEquals("")){
                        FirebaseJson firebaseJson = new FirebaseJson();
                        firebaseJson.setIMEI(PhoneHelper.getIMEI(context));
                        firebaseJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        firebaseJson.setSLSNO(App.getfParamModel().getSLSNO());
                        firebaseJson.setDISTID(App.getfParamModel().getDISTID());
                        firebaseJson.setVERSION(ApplicationHelper.getVersion(context));
                        firebaseJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                        // FirebaseInstanceId.getToken returns null when no token exists yet, and
                        // Gson then leaves the field out of the JSON.
                        firebaseJson.setTOKEN(FirebaseInstanceId.getInstance().getToken());

                        json = new Gson().toJson(firebaseJson);

                        LogHelper.i("FirebaseService-json", json);

                        // The state becomes "P" before the request goes out, so another onStart
                        // during the post sees a value other than "N" and does not send.
                        RegistryModel registryModel = new RegistryModel();
                        registryModel.setPARAMETER("TOKEN_UPDATE");
                        registryModel.setVALUE("P");

                        // Updates the row when it exists and inserts it otherwise; each callback
                        // below writes its result the same way.
                        if (new RegistryDAOImpl(context).exists("TOKEN_UPDATE")){
                            new RegistryDAOImpl(context).update(registryModel);
                        } else {
                            new RegistryDAOImpl(context).insert(registryModel);
                        }

                        onPost(json);
                    }
                }
            }
        } catch (Exception e){
            LogHelper.e("FirebaseService-error1", e.toString());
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
        try {
            LogHelper.i("FirebaseService-onPost", "Post service FirebaseService");
            // The base address comes from the parameter model, so App must hold it before this
            // runs.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+ "/api/v1/firebase");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("FirebaseService-onResponse", response);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "FirebaseService-parse");
                    // Only CODE 1 moves the state to "Y". Other codes or an unreadable body set it
                    // back to "N", so a later onStart sends again.
                    RegistryModel registryModel = new RegistryModel();
                    registryModel.setPARAMETER("TOKEN_UPDATE");
                    registryModel.setVALUE(responseJson != null && responseJson.getCODE() == 1 ? "Y" : "N");

                    if (new RegistryDAOImpl(context).exists("TOKEN_UPDATE")){
                        new RegistryDAOImpl(context).update(registryModel);
                    } else {
                        new RegistryDAOImpl(context).insert(registryModel);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A transport failure puts the state back to "N", so the next onStart sends
                    // again.
                    LogHelper.i("FirebaseService-fail", message);
                    RegistryModel registryModel = new RegistryModel();
                    registryModel.setPARAMETER("TOKEN_UPDATE");
                    registryModel.setVALUE("N");

                    if (new RegistryDAOImpl(context).exists("TOKEN_UPDATE")){
                        new RegistryDAOImpl(context).update(registryModel);
                    } else {
                        new RegistryDAOImpl(context).insert(registryModel);
                    }
                }
            });
        } catch (Exception e){
            // Errors while setting up or connecting also reset the state to "N".
            LogHelper.e("FirebaseService-error2", e.toString());
            RegistryModel registryModel = new RegistryModel();
            registryModel.setPARAMETER("TOKEN_UPDATE");
            registryModel.setVALUE("N");

            if (new RegistryDAOImpl(context).exists("TOKEN_UPDATE")){
                new RegistryDAOImpl(context).update(registryModel);
            } else {
                new RegistryDAOImpl(context).insert(registryModel);
            }
        }
    }
}
