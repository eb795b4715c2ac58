/*
 * Uploads order suggestions for the current transaction date, one HTTP post per customer's
 * suggestion header together with its detail lines. onStart reads the suggestions flagged for
 * sending, builds and serializes each payload, marks it as sending and calls onPost. The onPost
 * callbacks mark the suggestion sent or queue it for resend by customer number. As in the canvas
 * service, sendStatus lets the listener form of onStart stop the loop after a failed post.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendCanvasSuggestJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendCanvasSuggestService implements BaseService {

    private Context context;
    private FJualHSuggestDAOImpl fJualHSuggestDAOImpl;
    private FJualD1SuggestDAOImpl fJualD1SuggestDAOImpl;
    /**
     * Holds the last payload serialized by the loop; onPost's parameter shadows it.
     */
    private String json;
    private OnFinishListener onFinishListener;
    /**
     * Reset to true at the start of each run; a failed or rejected post sets it to false only when
     * a listener is present.
     */
    private boolean sendStatus;
    /**
     * Set by the listener form of onStart and never cleared, so the stop-on-failure check stays on
     * for every later run of this instance.
     */
    private boolean isSendData = false;

    @Override
    public void onStart(Context context) {
        // context and sendStatus are assigned inside the try, after the log call.
        try {
            LogHelper.i("SendCanvasSuggestService-onStart", "Start service SendCanvasSuggestService");
            this.context = context;
            sendStatus = true;
            // A run skipped here, or one with no suggestions, never calls onFinish, because only
            // the post callbacks and the onPost catch notify the listener.
            if (ConnectionHelper.isConnected(context) && !new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_ORDER_SUGGESTION).getACTIVE().contentEquals("N")) {
                fJualHSuggestDAOImpl = new FJualHSuggestDAOImpl(context);
                fJualD1SuggestDAOImpl = new FJualD1SuggestDAOImpl(context);
                // Only suggestions returned for the transaction date held in the global parameters
                // are sent.
                for (FJualHSuggestModel fJualHSuggestModel : fJualHSuggestDAOImpl.readSendingAll(App.getfParamModel().getTRANSDATE())) {
                    if (!sendStatus && isSendData) {
                        return;
                    }
                    SendCanvasSuggestJson sendJson = new SendCanvasSuggestJson();
                    sendJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendJson.setDISTID(App.getfParamModel().getDISTID());
                    sendJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sendJson.setFJUALHSUGGEST(fJualHSuggestModel);
                    // Header and detail lines are both keyed by customer number; the suggestion
                    // has no document number.
                    sendJson.setFJUALD1SUGGEST(fJualD1SuggestDAOImpl.readAll(fJualHSuggestModel.getCUSTNO()));
                    json = new Gson().toJson(sendJson);
                    LogHelper.i("SendCanvasSuggestService-json", json);
                    // The suggestion is marked as sending before the post, so the callbacks only
                    // have to move it to sent or back to resend.
                    fJualHSuggestDAOImpl.updateSending(fJualHSuggestModel.getCUSTNO());
                    onPost(json);
                }
            }
        } catch (Exception e) {
            // An exception here is only logged. The remaining suggestions wait for a later run,
            // and the listener is not told.
            LogHelper.e("SendCanvasSuggestService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
        try {
            LogHelper.i("SendCanvasSuggestService-onPost", "Post service SendCanvasSuggest");
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendCanvasSuggest");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    SendCanvasSuggestJson sendJson = new Gson().fromJson(json, SendCanvasSuggestJson.class);
                    // The failed suggestion is found again through the CUSTNO held in its own
                    // payload.
                    fJualHSuggestDAOImpl.updateResend(sendJson.getFJUALHSUGGEST().getCUSTNO());

                    if (onFinishListener != null) {
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String message) {
                    LogHelper.i("SendCanvasSuggestService-Response", message);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(message, ResponseJson.class, "SendCanvasSuggestService-error3");
                    SendCanvasSuggestJson sendJson = new Gson().fromJson(json, SendCanvasSuggestJson.class);

                    if (responseJson != null && responseJson.getCODE() == 1) {
                        // Marks this customer's suggestion as sent.
                        fJualHSuggestDAOImpl.updateSent(sendJson.getFJUALHSUGGEST().getCUSTNO());
                        if (onFinishListener != null) {
                            // The listener is notified only when both the sending list and the
                            // not-sent list are empty, so with several posts in flight, the last
                            // one to succeed makes the call.
                            if (fJualHSuggestDAOImpl.readSendAll().size() == 0 && fJualHSuggestDAOImpl.readNotSendAll().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    } else {
                        fJualHSuggestDAOImpl.updateResend(sendJson.getFJUALHSUGGEST().getCUSTNO());

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendCanvasSuggestService-error2", e.toString());

            // The catch relies on fJualHSuggestDAOImpl having been created by onStart before
            // onPost was called.
            SendCanvasSuggestJson sendJson = new Gson().fromJson(json, SendCanvasSuggestJson.class);
            fJualHSuggestDAOImpl.updateResend(sendJson.getFJUALHSUGGEST().getCUSTNO());

            if (onFinishListener != null) {
                sendStatus = false;
                onFinishListener.onFinish();
            }
        }
    }
}
