/*
 * Sends a return header to the server and stores the return detail lines it sends back.
 * onStart(context, header) builds a JSON request from the device, the app parameters, the client
 * id in the mobile config and the header itself, then calls onPost. onPost sends the request and,
 * when CODE is 1, upserts each detail line. The finish listener is signalled on HTTP failure and
 * after any response.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetReturnJson;
import com.solbetra.eskamobile.Json.GetReturnResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetReturnService implements BaseService {

    private String json;

    /**
     * Set by onStart(context, header) and used by the DAOs in onResponse.
     */
    private Context context;

    /**
     * No overload takes both a header and a listener. A caller must call onStart(context,
     * listener) first, which sends nothing, and then onStart(context, header) on the same
     * instance.
     */
    private OnFinishListener onFinishListener;

    /**
     * Empty, because a return request needs a header model.
     */
    @Override
    public void onStart(Context context) {

    }

    /**
     * When offline, nothing is sent, and an exception here is only logged without reaching the
     * listener.
     */
    public void onStart(Context context, FReturHModel fReturHModel) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {

                LogHelper.i("GetReturnService-onStart","Start Service GetReturn");

                GetReturnJson getReturnJson = new GetReturnJson();
                getReturnJson.setIMEI(PhoneHelper.getIMEI(context));
                getReturnJson.setVERSION(ApplicationHelper.getVersion(context));
                getReturnJson.setSLSNO(App.getfParamModel().getSLSNO());
                getReturnJson.setDISTID(App.getfParamModel().getDISTID());
                getReturnJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                // The client id is read from local mobile config on every call, not from the
                // global parameters.
                getReturnJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                // The whole header model is embedded in the request body.
                getReturnJson.setFRETURH(fReturHModel);

                Gson gson = new Gson();
                json = gson.toJson(getReturnJson);

                LogHelper.i("GetReturnService-json",json);

                onPost(json);
            }
        } catch (Exception e) {
            LogHelper.e("GetReturnService-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Stores the listener and then reaches the empty onStart, so no request is sent from here.
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetReturnService-onPost","onPost");
        try {
            // The target is built from the WEBADD base plus the getReturn path.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getReturn");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // Failure is logged and still completes the caller's flow.
                    LogHelper.i("GetReturnService-error1",message);

                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("GetReturnService-onResponse",response);
                    Gson gson = new Gson();
                    // The reply is parsed without its own try, unlike the price services.
                    GetReturnResponseJson getReturnResponseJson = gson.fromJson(response,GetReturnResponseJson.class);
                    // Detail lines are written only when CODE is 1. Other codes store nothing.
                    if (getReturnResponseJson.getCODE()==1) {
                        // A line already held (same return, product, status, expiry and, where
                        // shown, invoice and batch) is updated; any other line is inserted.
                        for (FReturDModel fReturDModel : getReturnResponseJson.getFRETURD()) {
                            if (new FReturDDAOImpl(context).exist(fReturDModel.getRETURNO(), fReturDModel.getPCODE(), fReturDModel.getSTATUS(), fReturDModel.getTGL_EXP(), fReturDModel.getEXFAKTUR(), fReturDModel.getBATCHNO())) {
                                new FReturDDAOImpl(context).update(fReturDModel);
                            } else {
                                new FReturDDAOImpl(context).insert(fReturDModel);
                            }
                        }
                    }

                    // Reached for every parsed response, whether or not CODE was 1.
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("GetReturnService-error2",e.toString());
        }
    }

}
