/*
 * Uploads pending order-suggestion headers one at a time, each with its detail lines, to the
 * server's sendOrderSuggest endpoint. onStart reads the headers in the sending state and builds
 * one request per header from the app's parameter model, device data and client id. It marks the
 * header as sending and passes the JSON to onPost. onPost then marks the header sent or for
 * resend, keyed by the customer number read back from the posted JSON. When started with a
 * listener, a failed post clears sendStatus, so the loop stops before the next header, and the
 * listener is called.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendOrderSuggestJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendOrderSuggestService implements BaseService {

    private Context context;
    private String json;
    private OnFinishListener onFinishListener;
    /**
     * Set only by the listener overload and never reset, so later plain onStart calls on the same
     * instance also stop after a failure.
     */
    private boolean isSendData = false;
    /**
     * Reset to true at each onStart; only the failure paths of onPost set it false, and only when
     * a listener exists.
     */
    private boolean sendStatus;
    private FOrderHSuggestDAOImpl fOrderHSuggestDAOImpl;
    private FOrderD1SuggestDAOImpl fOrderD1SuggestDAOImpl;

    @Override
    public void onStart(Context context) {


        try {
            LogHelper.i("SendOrderSuggestService-onStart","Start service SendOrderSuggestService");
            this.context = context;
            sendStatus = true;

            // With no connection, or with the service switched off ("N" in the mobile service
            // table), nothing is read or marked.
            if (!ConnectionHelper.isConnected(context)) return;
            MobileServiceDAOImpl mobileServiceDAO = new MobileServiceDAOImpl(context);
            if(mobileServiceDAO.read(MobileServiceEnum.SEND_ORDER_SUGGESTION).getACTIVE().contentEquals("N")) return;

            fOrderHSuggestDAOImpl = new FOrderHSuggestDAOImpl(context);
            fOrderD1SuggestDAOImpl = new FOrderD1SuggestDAOImpl(context);

            for (FOrderHSuggestModel fOrderHSuggestModel : fOrderHSuggestDAOImpl.readSendingAll()){

                // Stops only when started with a listener and an earlier post in this run has
                // already failed; a failure is seen here only if its callback ran before this
                // iteration.
                if (!sendStatus && isSendData) return;

                SendOrderSuggestJson sendOrderSuggestJson = new SendOrderSuggestJson();
                sendOrderSuggestJson.setIMEI(PhoneHelper.getIMEI(context));
                sendOrderSuggestJson.setVERSION(ApplicationHelper.getVersion(context));
                sendOrderSuggestJson.setSLSNO(App.getfParamModel().getSLSNO());
                sendOrderSuggestJson.setDISTID(App.getfParamModel().getDISTID());
                sendOrderSuggestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                sendOrderSuggestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                sendOrderSuggestJson.setFORDERHSUGGEST(fOrderHSuggestModel);
                // Detail lines are fetched by the header's customer number, so the request carries
                // every detail row stored for that customer.
                sendOrderSuggestJson.setFORDERD1SUGGEST(fOrderD1SuggestDAOImpl.readAll(fOrderHSuggestModel.getCUSTNO()));

                json = new Gson().toJson(sendOrderSuggestJson);
                LogHelper.i("SendOrderSuggestService-json",json);

                // Marked before posting; onPost later moves the header to sent or resend.
                fOrderHSuggestDAOImpl.updateSending(fOrderHSuggestModel.getCUSTNO());

                onPost(json);
            }

        }catch (Exception e){
            LogHelper.e("SendOrderSuggestService-error1",e.toString());
        }

    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);

    }

    @Override
    public void onPost(final String json) {
        try {
            LogHelper.i("SendOrderSuggestService-onPost", "Post service SendOrderSuggest");

            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendOrderSuggest");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendOrderSuggestService-Response",response);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendOrderSuggestService-error3");
                    // The posted body is parsed again instead of reading the json field, because
                    // that field is overwritten on each loop turn and may no longer match this
                    // request.
                    SendOrderSuggestJson sendOrderSuggestJson = new Gson().fromJson(json,SendOrderSuggestJson.class);

                    // Success needs a parseable reply with CODE 1; a null from fromJsonOrNull or
                    // any other code falls to the resend branch.
                    if (responseJson != null && responseJson.getCODE() == 1){
                        fOrderHSuggestDAOImpl.updateSent(sendOrderSuggestJson.getFORDERHSUGGEST().getCUSTNO());
                        if (onFinishListener == null) return;

                        // With several headers, the listener fires once, after the success that
                        // leaves no header in either the send or the not-send state, not after
                        // each header.
                        if (fOrderHSuggestDAOImpl.readSendAll().size() == 0 && fOrderHSuggestDAOImpl.readNotSendAll().size() == 0) {
                            onFinishListener.onFinish();
                        }
                    }else{
                        fOrderHSuggestDAOImpl.updateResend(sendOrderSuggestJson.getFORDERHSUGGEST().getCUSTNO());
                        if (onFinishListener == null) return;
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A transport failure is treated like a rejected reply: the header is set for
                    // resend and, with a listener, the loop is halted and the listener is called.
                    SendOrderSuggestJson sendOrderSuggestJson = new Gson().fromJson(json,SendOrderSuggestJson.class);
                    fOrderHSuggestDAOImpl.updateResend(sendOrderSuggestJson.getFORDERHSUGGEST().getCUSTNO());
                    if (onFinishListener == null) return;
                    sendStatus = false;
                    onFinishListener.onFinish();
                }
            });
        }catch (Exception e){
            LogHelper.e("SendOrderSuggestService-error2",e.toString());
            // Also reached when setting up the request throws; the header is still put back for
            // resend.
            SendOrderSuggestJson sendOrderSuggestJson = new Gson().fromJson(json,SendOrderSuggestJson.class);
            fOrderHSuggestDAOImpl.updateResend(sendOrderSuggestJson.getFORDERHSUGGEST().getCUSTNO());
            if (onFinishListener == null) return;
            sendStatus = false;
            onFinishListener.onFinish();
        }
    }
}
