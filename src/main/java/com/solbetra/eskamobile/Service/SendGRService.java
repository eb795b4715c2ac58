/*
 * Uploads pending stock-van goods receipt documents to the server when the device is online and
 * the SEND_GR mobile service is not switched off, sending one POST per header. onStart bundles
 * each header with its detail rows, session fields and an optional Base64 signature image, then
 * hands the JSON to onPost. The callback re-reads the header's stored status and moves it on from
 * there. The callbacks use the context field set in onStart, so onStart must run before onPost.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.RequestStockvanJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendGRService implements BaseService {

    /**
     * Set by onStart and read later by onPost's callbacks and catch block to open DAOs, so it must
     * be assigned before any post.
     */
    private Context context;
    /**
     * Optional. When set, it is called once per header response or transport failure, so three
     * pending headers can call it three times. It keeps its value across later onStart(Context)
     * calls on the same instance.
     */
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        if (ConnectionHelper.isConnected(context)) {
            // An ACTIVE value of "N" disables this upload; any other value lets it run.
            if (new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_GR).getACTIVE().contentEquals("N")) {
                return;
            }
            LogHelper.i("SendGRService-onStart", "onStart");
            FStockvanHDAOImpl fStockvanHDAOImpl = new FStockvanHDAOImpl(context);
            // Each header returned here is sent separately. An empty list means nothing is posted
            // and the listener is not called.
            List<FStockvanHModel> fStockvanHModel = fStockvanHDAOImpl.readSendGR();
            for (FStockvanHModel model : fStockvanHModel) {
                RequestStockvanJson requestStockvanJson = new RequestStockvanJson();
                requestStockvanJson.setIMEI(PhoneHelper.getIMEI(context));
                requestStockvanJson.setVERSION(ApplicationHelper.getVersion(context));
                requestStockvanJson.setSLSNO(App.getfParamModel().getSLSNO());
                requestStockvanJson.setDISTID(App.getfParamModel().getDISTID());
                requestStockvanJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                requestStockvanJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                requestStockvanJson.setFSTOCKVANH(model);
                ArrayList<FStockvanDModel> fStockvanDModel = new FStockvanDDAOImpl(context).readAll(model.getTGL_STOCK(), model.getDOCNO());
                requestStockvanJson.setFSTOCKVAND(fStockvanDModel);

                // The signature is attached only when the header names a file and that file exists
                // in the app's image folder. Otherwise SIGN is sent as an empty string rather than
                // left unset.
                if (!model.getSIGN().contentEquals("") && new File(App.getImageFolder() + model.getSIGN()).exists()) {
                    requestStockvanJson.setSIGN(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + model.getSIGN())));
                } else {
                    requestStockvanJson.setSIGN("");
                }
                // Serialized before the status update below, so the body carries the header as
                // readSendGR returned it.
                String json = new Gson().toJson(requestStockvanJson);
                // The status is re-read from storage rather than taken from the loaded model. Only
                // headers stored as "I" or "S" are marked as sending.
                if (new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
                        requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("I")
                        || new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
                        requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("S")) {
                    new FStockvanHDAOImpl(context).updateSendingGR(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),
                            requestStockvanJson.getFSTOCKVANH().getDOCNO());
                }
                onPost(json);
                // The signature is cleared after posting only so that the log line below does not
                // carry the Base64 image.
                requestStockvanJson.setSIGN("");
                LogHelper.i("SendGRService-json", new Gson().toJson(requestStockvanJson));
            }
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendGRService-onPost", "onPost");
        try {
            // The address is WEBADD from the parameter model plus the goods-receipt path, and the
            // body is the raw JSON built by onStart.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendGR");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resCode, String response) {
                    LogHelper.i("SendGRService-onResponse", response);
                    ResponseJson responseJson = new Gson().fromJson(response, ResponseJson.class);
                    // The callback gets only the json string, so the header's keys are recovered
                    // by parsing the posted body back.
                    RequestStockvanJson requestStockvanJson = new Gson().fromJson(json, RequestStockvanJson.class);

                    // Only a header whose stored status is "I" at response time is changed. CODE 1
                    // calls updateSendVerify, and any other code calls updateSubmit. The listener
                    // is called either way.
                    if (new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
                            requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("I")) {
                        if (responseJson.getCODE() == 1) {
                            new FStockvanHDAOImpl(context).updateSendVerify(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),
                                    requestStockvanJson.getFSTOCKVANH().getDOCNO());
                        } else {
                            new FStockvanHDAOImpl(context).updateSubmit(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),
                                    requestStockvanJson.getFSTOCKVANH().getDOCNO());
                        }
                    }
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onFailure(String exception) {
                    RequestStockvanJson requestStockvanJson = new Gson().fromJson(json, RequestStockvanJson.class);
                    // A transport failure on an "I" header calls updateSubmit, the same outcome as
                    // a non-1 response code.
                    if (new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
                            requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("I")) {
                        new FStockvanHDAOImpl(context).updateSubmit(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),
                                requestStockvanJson.getFSTOCKVANH().getDOCNO());
                    }
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });

        } catch (Exception e) {
            // Errors while building or starting the request take the same updateSubmit path as
            // onFailure and are then logged. The listener is not called from here.
            RequestStockvanJson requestStockvanJson = new Gson().fromJson(json, RequestStockvanJson.class);
            if (new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
                    requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("I")) {
                new FStockvanHDAOImpl(context).updateSubmit(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),
                        requestStockvanJson.getFSTOCKVANH().getDOCNO());
            }
            LogHelper.e("SendGRService-error2", e.toString());
        }
    }
}
