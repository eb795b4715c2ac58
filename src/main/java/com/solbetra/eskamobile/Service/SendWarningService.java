/*
 * Uploads locally stored alerts that have not yet been sent, one HTTP post per alert header.
 * onStart runs only when the device is connected and the SEND_WARNING service row is not marked
 * inactive. It reads the unsent headers and builds a request for each from the session parameters
 * plus that alert's header and detail. It then flags both records P and hands the JSON to onPost.
 * onPost sends it to the sendWarning endpoint and, depending on the outcome, sets both records to
 * K or back to A.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.AlertDTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.AlertHTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendWarningJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.AlertHTrxModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendWarningService implements BaseService {
    private Context context;
    private String json;
    private AlertDTrxDAOImpl alertDTrxDAOImpl;
    private AlertHTrxDAOImpl alertHTrxDAOImpl;
    /**
     * Filled from readNotSend, but each element only supplies an ALERT_ID; the header and detail
     * that are sent are read again by that ID.
     */
    private ArrayList<AlertHTrxModel> alertHTrxModels;

    @Override
    public void onStart(Context context) {
        this.context = context;
        LogHelper.i("SendWarning-onStart", "Start Service SendWarning");
        try {
            if (ConnectionHelper.isConnected(context)) {
                // Any ACTIVE value other than N lets the upload run; if read returns null or
                // ACTIVE is null, the call throws and ends in the catch below with nothing sent.
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_WARNING).getACTIVE().contentEquals("N")) {
                    this.context = context;
                    alertHTrxModels = new ArrayList<>();

                    alertDTrxDAOImpl = new AlertDTrxDAOImpl(context);
                    alertHTrxDAOImpl = new AlertHTrxDAOImpl(context);
                    alertHTrxModels = alertHTrxDAOImpl.readNotSend();

                    // The field is overwritten on each pass, so after the loop it holds only the
                    // last alert's request; each post is handed its own string.
                    json = "";
                    for (AlertHTrxModel m : alertHTrxModels) {
                        SendWarningJson sendWarningJson = new SendWarningJson();
                        sendWarningJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendWarningJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendWarningJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendWarningJson.setDISTID(App.getfParamModel().getDISTID());
                        sendWarningJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        sendWarningJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                        sendWarningJson.setALERTDTRX(alertDTrxDAOImpl.read(m.getALERT_ID()));
                        sendWarningJson.setALERTHTRX(alertHTrxDAOImpl.read(m.getALERT_ID()));

                        // Both records are flagged P before the post is issued, and only the
                        // handlers in onPost move them on to K or A.
                        new AlertHTrxDAOImpl(context).updateFlagSend(sendWarningJson.getALERTHTRX().getALERT_ID(), "P");
                        new AlertDTrxDAOImpl(context).updateFlagSend(sendWarningJson.getALERTDTRX().getALERT_ID(), sendWarningJson.getALERTDTRX().getDATETIME(), "P");

                        json = new Gson().toJson(sendWarningJson);

                        LogHelper.i("SendWarning-json", json);

                        onPost(json);
                    }

                }
            }
        } catch (Exception e) {
            // The try wraps the whole loop, so an exception for one alert stops the remaining
            // alerts in this run, and an alert that fails after its flags were set keeps P.
            LogHelper.e("SendWarning-error1", e.toString());
        }
    }

    /**
     * The callbacks below use the json parameter, which shadows the field, and parse the alert IDs
     * back out of it, so each response updates the alert it was sent for even after onStart has
     * moved on to later alerts.
     */
    @Override
    public void onPost(String json) {
        LogHelper.i("SendWarning-onPost", "Post Service SendWarning");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendWarning");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String str) {

                    SendWarningJson currentSendWarningJson = new SendWarningJson();
                    currentSendWarningJson = new Gson().fromJson(json, SendWarningJson.class);

                    // A transport failure resets both records to A, the same state an error code
                    // produces.
                    new AlertHTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTHTRX().getALERT_ID(), "A");
                    new AlertDTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTDTRX().getALERT_ID(), currentSendWarningJson.getALERTDTRX().getDATETIME(), "A");
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendWarning-Response", response);

                    ResponseJson responseJson = new Gson().fromJson(response, ResponseJson.class);
                    SendWarningJson currentSendWarningJson = new Gson().fromJson(json, SendWarningJson.class);

                    // Only CODE 1 counts as accepted; CODE 0 or any other value takes the else
                    // branch and resets the records to A.
                    if(responseJson.getCODE() == 1){
                        new AlertHTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTHTRX().getALERT_ID(), "K");
                        new AlertDTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTDTRX().getALERT_ID(), currentSendWarningJson.getALERTDTRX().getDATETIME(), "K");
                    }else{
                        new AlertHTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTHTRX().getALERT_ID(), "A");
                        new AlertDTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTDTRX().getALERT_ID(), currentSendWarningJson.getALERTDTRX().getDATETIME(), "A");
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendWarning-error2", e.toString());

            // Reached when building or starting the request throws; the alert is reparsed from
            // json and reset to A, as on the failure path.
            SendWarningJson currentSendWarningJson = new SendWarningJson();
            currentSendWarningJson = new Gson().fromJson(json, SendWarningJson.class);

            new AlertHTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTHTRX().getALERT_ID(), "A");
            new AlertDTrxDAOImpl(context).updateFlagSend(currentSendWarningJson.getALERTDTRX().getALERT_ID(), currentSendWarningJson.getALERTDTRX().getDATETIME(), "A");
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }
}
