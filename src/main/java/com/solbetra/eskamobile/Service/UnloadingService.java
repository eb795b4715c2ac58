/*
 * Sends the unloading headers, their detail lines and one signature image to the unloading
 * endpoint in a single request. onStart builds the payload, marks the headers with updateSending
 * and posts it. onPost's callbacks then mark the headers with updateSended on a CODE 1 reply, or
 * updateSend on any other outcome. On success they also record each sent signature through
 * ImageHelper.insertFFotoSent. The callbacks work from the request JSON rather than re-reading the
 * tables.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FUnloadingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.UnloadingJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.google.gson.Gson;

import java.io.File;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class UnloadingService implements BaseService {
    private Context context;

    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        // Without a connection the method returns silently; there is no try here, so an exception
        // propagates to the caller.
        if (ConnectionHelper.isConnected(context)) {
            LogHelper.i("UnloadingService-onStart", "onStart");
            UnloadingJson unloadingJson = new UnloadingJson();
            unloadingJson.setIMEI(PhoneHelper.getIMEI(context));
            unloadingJson.setVERSION(ApplicationHelper.getVersion(context));
            unloadingJson.setSLSNO(App.getfParamModel().getSLSNO());
            unloadingJson.setDISTID(App.getfParamModel().getDISTID());
            unloadingJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());

            unloadingJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

            FUnloadingHModel fUnloadingHModel = new FUnloadingHModel();
            // read() supplies the one header whose signature is attached; the readAll() calls
            // below supply every header and detail row that is sent.
            fUnloadingHModel = new FUnloadingHDAOImpl(context).read();

            // The image is embedded as Base64 only if a file name is set and the file exists under
            // the image folder; otherwise the field is an empty string, so a missing file does not
            // block the upload.
            if(!fUnloadingHModel.getSIGNATURE().contentEquals("") && new File(App.getImageFolder() + fUnloadingHModel.getSIGNATURE()).exists()){
                unloadingJson.setSIGNATURE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fUnloadingHModel.getSIGNATURE())));
            }else{
                unloadingJson.setSIGNATURE("");
            }

            unloadingJson.setFUNLOADINGH(new FUnloadingHDAOImpl(context).readAll());
            unloadingJson.setFUNLOADINGD(new FUnloadingDDAOImpl(context).readAll());


            String json = new Gson().toJson(unloadingJson);

            // Marked before the post starts, so the headers are already in the sending state when
            // any callback arrives.
            new FUnloadingHDAOImpl(context).updateSending();

            onPost(json);

            // The signature is cleared so the logged JSON does not carry the image data
            unloadingJson.setSIGNATURE("");
            LogHelper.i("UnloadingService-json", new Gson().toJson(unloadingJson));
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(String json) {
        LogHelper.i("UnloadingService-onPost", "onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/unloading");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String str) {
                    new FUnloadingHDAOImpl(context).updateSend();

                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("UnloadingService-onResponse", response);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "UnloadingService-error3");
                    // The headers are reparsed from the request JSON, so the signatures recorded
                    // are those of the rows actually sent, not a fresh read of the table.
                    UnloadingJson unloadingJson = new Gson().fromJson(json, UnloadingJson.class);

                    if(responseJson != null && responseJson.getCODE() == 1){

                        new FUnloadingHDAOImpl(context).updateSended();

                        for(FUnloadingHModel m : unloadingJson.getFUNLOADINGH()){
                            // The same test as in onStart is applied to each sent header, so a
                            // name whose file no longer exists is skipped.
                            if(!m.getSIGNATURE().contentEquals("") && new File(App.getImageFolder() + m.getSIGNATURE()).exists()){
                                ImageHelper.insertFFotoSent(context, m.getSIGNATURE());
                            }
                        }

                    }else{
                        // Any code other than 1, or a body that does not parse, returns the headers
                        // to the updateSend state, as a failure does.
                        new FUnloadingHDAOImpl(context).updateSend();
                    }

                    // Runs after either branch, once the table updates are done.
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures revert the headers with updateSend but do not call the listener.
            new FUnloadingHDAOImpl(context).updateSend();
            LogHelper.e("UnloadingService-error2", e.toString());
        }
    }
}
