/*
 * Uploads sample product request headers with their detail rows, one raw JSON post each, and
 * tracks progress in the header flag. The plain onStart sends every header returned by
 * readSendRequest for the transaction date and attaches detail photos as base64 FILES. The
 * three-argument onStart sends one given header without photos. Both set the flag before calling
 * onPost, which reparses the payload for the header's DOCNO and sets W on a CODE 1 reply or P
 * otherwise. onStart must run first, because onPost relies on the gson and DAO fields it sets.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendSampleRequestJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.google.gson.Gson;

import java.io.File;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendSampleRequestService implements BaseService {

    private Context context;

    /**
     * Set in onStart and used by onPost's callbacks to update the flag.
     */
    private FSampleProductHDAOImpl fSampleProductHDAOImpl;
    /**
     * Null unless an overload that takes a listener ran; every outcome in onPost calls it when it
     * is set.
     */
    private OnFinishListener onFinishListener;
    private Gson gson;

    @Override
    public void onStart(Context context) {
        this.context = context;
        // onPost needs gson, so the single-header overload creates it too.
        gson = new Gson();

        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SendRequestSampleService-onStart","onStart");
                SendSampleRequestJson SendSampleRequestJson;
                fSampleProductHDAOImpl = new FSampleProductHDAOImpl(context);
                // With a listener, onFinish runs once per posted header, and never when this list
                // is empty.
                for(FSampleProductHModel fSampleProductHModel : fSampleProductHDAOImpl.readSendRequest(App.getfParamModel().getTRANSDATE())){
                    SendSampleRequestJson = new SendSampleRequestJson();
                    SendSampleRequestJson.setIMEI(PhoneHelper.getIMEI(context));
                    SendSampleRequestJson.setVERSION(ApplicationHelper.getVersion(context));
                    SendSampleRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
                    SendSampleRequestJson.setDISTID(App.getfParamModel().getDISTID());
                    SendSampleRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    SendSampleRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    SendSampleRequestJson.setFSAMPLEPRODUCTH(fSampleProductHModel);
                    SendSampleRequestJson.setFSAMPLEPRODUCTD(new FSampleProductDDAOImpl(context).readAll(fSampleProductHModel));

                    // Each detail with a non-empty FOTO adds one FILES entry holding that image in
                    // base64, read from the image folder plus the file name.
                    for (FSampleProductDModel fSampleProductDModel : SendSampleRequestJson.getFSAMPLEPRODUCTD()) {
                        if (!fSampleProductDModel.getFOTO().contentEquals("")) {
                            FileJson fileJson = new FileJson();
                            fileJson.setFILENAME(fSampleProductDModel.getFOTO());
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fSampleProductDModel.getFOTO())));
                            SendSampleRequestJson.getFILES().add(fileJson);
                        }
                    }

                    // P is set before posting, and the failure paths restore the same value, so a
                    // failed header keeps P and a successful one moves to W.
                    fSampleProductHDAOImpl.updateFlag(fSampleProductHModel.getDOCNO(), "P");
                    onPost(gson.toJson(SendSampleRequestJson));
                    // Blanked after posting so the log line below omits the base64 data; onPost
                    // already holds the full string.
                    if(SendSampleRequestJson.getFILES().size() > 0){
                        for(int i = 0;i < SendSampleRequestJson.getFILES().size();i++){
                            SendSampleRequestJson.getFILES().get(i).setFILE("");
                        }
                    }
                    LogHelper.i("SendRequestSampleService-json",new Gson().toJson(SendSampleRequestJson));
                }

            }
        } catch (Exception e) {
            // An exception ends the loop, so later headers are not posted in this run.
            LogHelper.e("SendRequestSampleService-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Sends one given header only, creating gson first.
     */
    public void onStart(Context context, FSampleProductHModel fSampleProductHModel, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        this.context = context;
        gson = new Gson();
        // There is no try block here, so an exception from the DAOs or from onPost's parsing
        // reaches the caller.
        if (ConnectionHelper.isConnected(context)) {
            LogHelper.i("SendRequestSampleService-onStart","onStart");
            SendSampleRequestJson SendSampleRequestJson;
            fSampleProductHDAOImpl = new FSampleProductHDAOImpl(context);
            SendSampleRequestJson = new SendSampleRequestJson();
            SendSampleRequestJson.setIMEI(PhoneHelper.getIMEI(context));
            SendSampleRequestJson.setVERSION(ApplicationHelper.getVersion(context));
            SendSampleRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
            SendSampleRequestJson.setDISTID(App.getfParamModel().getDISTID());
            SendSampleRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            SendSampleRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
            SendSampleRequestJson.setFSAMPLEPRODUCTH(fSampleProductHModel);
            SendSampleRequestJson.setFSAMPLEPRODUCTD(new FSampleProductDDAOImpl(context).readAll(fSampleProductHModel));
            fSampleProductHDAOImpl.updateFlag(fSampleProductHModel.getDOCNO(), "I");
            String json = gson.toJson(SendSampleRequestJson);
            LogHelper.i("SendRequestSampleService-json",json);
            onPost(json);
        }
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendRequestSampleService-onPost","onPost");
        // Parsing happens outside the try, so a null gson or unparseable json throws to the
        // caller. The header is taken from the payload so that the callbacks need no other state.
        final SendSampleRequestJson SendSampleRequestJson  = gson.fromJson(json,SendSampleRequestJson.class);
        final FSampleProductHModel fSampleProductHModel = SendSampleRequestJson.getFSAMPLEPRODUCTH();

        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSampleRequest");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    fSampleProductHDAOImpl.updateFlag(fSampleProductHModel.getDOCNO(), "P");
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String responseMessage) {
                    LogHelper.i("SendRequestSampleService-onResponse",responseMessage);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(responseMessage, ResponseJson.class, "SendRequestSampleService-error3");
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        // Only a CODE 1 reply moves the header to W; a missing or unreadable reply
                        // falls to the else branch and restores P.
                        fSampleProductHDAOImpl.updateFlag(fSampleProductHModel.getDOCNO(), "W");
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    } else {
                        fSampleProductHDAOImpl.updateFlag(fSampleProductHModel.getDOCNO(), "P");
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }
                }
            });

        } catch (Exception e) {
            LogHelper.e("SendRequestSampleService-error2",e.toString());
            // Like the callbacks, this path notifies the listener.
            fSampleProductHDAOImpl.updateFlag(fSampleProductHModel.getDOCNO(), "P");
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
