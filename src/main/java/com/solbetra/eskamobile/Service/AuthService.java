/*
 * Gets an API key for the device and keeps it in the local registry under APIKEY. onStart checks
 * the stored key and only when it is empty builds a login request from the parameter model and
 * hands the JSON to onPost. onPost sends it as a raw body to the mobile config API address plus
 * /mob/auth; a reply whose STATUS is "Successfully" has its key written to the registry. The
 * context field set by onStart is what the asynchronous callback uses for its registry writes, so
 * onStart must run before onPost.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.AuthJson;
import com.solbetra.eskamobile.Json.AuthResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class AuthService implements BaseService{

    /**
     * Assigned in onStart and read by onPost and its callback for the DAO and the address lookup.
     */
    private Context context;
    private String json;

    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            LogHelper.i("AuthService-onStart", "Start service auth");
            this.context = context;
            // A non-empty stored key makes onStart do nothing. An exception from the read is
            // caught below and only logged.
            if (new RegistryDAOImpl(context).read("APIKEY").getVALUE().contentEquals("")){
                AuthJson authJson = new AuthJson();
                // The username is DISTID followed directly by SLSNO with no separator; for example
                // "D01" and "S5" give "D01S5".
                authJson.setUSERNAME(App.getfParamModel().getDISTID() + App.getfParamModel().getSLSNO());
                authJson.setPASSWORD(App.getfParamModel().getSLSPASS());

                String requestJson = new Gson().toJson(authJson);
                // The request body carries the password, so it is not logged
                LogHelper.i("AuthService-json", "Auth request created");

                onPost(requestJson);
            }
        } catch (Exception e){
            LogHelper.e("AuthService-error1", e.toString());
        }
    }

    /**
     * Left empty: this form sends nothing and never calls the listener.
     */
    @Override
    public void onStart(Context context, OnFinishListener listener) {

    }

    @Override
    public void onPost(String json) {
        LogHelper.i("AuthService-onPost", "onPost");
        try {
            // The address comes from the mobile config table and not from the parameter model's
            // WEBADD.
            HttpHelper httpHelper = new HttpHelper(new MobileConfigDAOImpl(context).getWebaddApi()+ "/mob/auth");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int statusCode, String response) {
                    // The response carries the API key, so only the status code is logged
                    LogHelper.i("AuthService-onResponse", "Response code " + statusCode);

                    // Any STATUS other than "Successfully" leaves the registry as it is, so the
                    // key stays empty and a later onStart asks again.
                    AuthResponseJson responseJson = new Gson().fromJson(response, AuthResponseJson.class);
                    if (responseJson.getSTATUS().contentEquals("Successfully")){
                        RegistryModel registryModel = new RegistryModel();
                        registryModel.setPARAMETER("APIKEY");
                        registryModel.setVALUE(responseJson.getAPIKEY());

                        // Updates the APIKEY row when it exists and inserts it otherwise.
                        if (new RegistryDAOImpl(context).exists("APIKEY")){
                            new RegistryDAOImpl(context).update(registryModel);
                        } else {
                            new RegistryDAOImpl(context).insert(registryModel);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A transport failure is only logged, and the stored key stays empty.
                    LogHelper.e("AuthService-error1", message);
                }
            });
        } catch (Exception e){
            LogHelper.e("AuthService-error2", e.toString());
        }
    }
}
