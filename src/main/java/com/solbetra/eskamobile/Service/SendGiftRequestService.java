/*
 * Uploads gift product requests to the server, either for every header returned by readSendRequest
 * or for one header passed in by the caller, each as its own asynchronous POST. Each path builds a
 * request from device and session fields, the header and its detail rows, marks the header locally
 * and hands the JSON to onPost. onPost parses the header back out of that JSON. Its HTTP callbacks
 * then set the header's flag from the outcome and call the optional listener.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendGiftRequestJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendGiftRequestService implements BaseService {

    private Context context;
    /**
     * Created only when the device is online. The callbacks of every post in a batch share this
     * one DAO instance.
     */
    private FGiftProductHDAOImpl fGiftProductHDAOImpl;
    private Gson gson;
    /**
     * Optional, and called once per completed post, so a batch of several headers calls it several
     * times. It keeps its value across later calls on the same instance unless an overload
     * replaces it.
     */
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        // onPost relies on gson, and its callbacks rely on fGiftProductHDAOImpl. Both are set up
        // here and in the single-header overload, so one of them must run before onPost.
        gson = new Gson();
        try {
            // When offline, nothing is read or posted and the listener is not called for this run.
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SetRequestGiftService-onStart", "onStart");
                fGiftProductHDAOImpl = new FGiftProductHDAOImpl(context);
                // Every header returned is posted separately; an empty list posts nothing.
                List<FGiftProductHModel> fGiftProductHModelList = fGiftProductHDAOImpl.readSendRequest();
                for (FGiftProductHModel fGiftProductHModel : fGiftProductHModelList) {
                    SendGiftRequestJson sendGiftRequestJson = new SendGiftRequestJson();
                    sendGiftRequestJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendGiftRequestJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendGiftRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendGiftRequestJson.setDISTID(App.getfParamModel().getDISTID());
                    sendGiftRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendGiftRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                    sendGiftRequestJson.setFGIFTPRODUCTH(fGiftProductHModel);
                    // Detail rows are looked up from the whole header model rather than from
                    // separate key values.
                    ArrayList<FGiftProductDModel> fGiftProductDModelList = new FGiftProductDDAOImpl(context).readAll(fGiftProductHModel);
                    sendGiftRequestJson.setFGIFTPRODUCTD(fGiftProductDModelList);

                    // The batch path marks the header through updateKirim with "P" before posting,
                    // while the single-header overload uses updateFlag with "I". The callbacks
                    // write only through updateFlag.
                    fGiftProductHDAOImpl.updateKirim(fGiftProductHModel.getDOCNO(), "P");
                    onPost(gson.toJson(sendGiftRequestJson));
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, so headers after the failing one are not posted in this
            // run. The exception is only logged.
            LogHelper.e("SetRequestGiftService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        // The listener is set first so that callbacks from this run can see it.
        onStart(context);
    }

    /**
     * Posts one given header only, after setting context and gson and its flag to "I".
     */
    public void onStart(Context context, FGiftProductHModel fGiftProductH, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        this.context = context;
        gson = new Gson();
        // When offline, the given header is neither marked nor posted and the listener is not
        // called.
        if (ConnectionHelper.isConnected(context)) {
            LogHelper.i("SetRequestGiftService-onStart", "onStart");
            fGiftProductHDAOImpl = new FGiftProductHDAOImpl(context);

            SendGiftRequestJson sendGiftRequestJson = new SendGiftRequestJson();
            sendGiftRequestJson.setIMEI(PhoneHelper.getIMEI(context));
            sendGiftRequestJson.setVERSION(ApplicationHelper.getVersion(context));
            sendGiftRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
            sendGiftRequestJson.setDISTID(App.getfParamModel().getDISTID());
            sendGiftRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            sendGiftRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

            sendGiftRequestJson.setFGIFTPRODUCTH(fGiftProductH);
            ArrayList<FGiftProductDModel> fGiftProductDModelList = new FGiftProductDDAOImpl(context).readAll(fGiftProductH);
            sendGiftRequestJson.setFGIFTPRODUCTD(fGiftProductDModelList);

            // Marked "I" before the post; the callback later moves it to "W" or "P".
            fGiftProductHDAOImpl.updateFlag(fGiftProductH.getDOCNO(), "I");
            onPost(gson.toJson(sendGiftRequestJson));
        }
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SetRequestGiftService-onPost", "onPost");

        // The header is recovered from the posted JSON and made final so the callbacks can use its
        // DOCNO. gson must already have been set by an onStart overload.
        SendGiftRequestJson sendGiftRequestJson = gson.fromJson(json, SendGiftRequestJson.class);
        final FGiftProductHModel fGiftProductHModel = sendGiftRequestJson.getFGIFTPRODUCTH();
        try {
            // Posts the raw JSON to WEBADD from the parameter model plus the gift request path.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendGiftRequest");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resCode, String response) {
                    LogHelper.i("SetRequestGiftService-onResponse", response);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SetRequestGiftService-error3");

                    // CODE 1 sets the flag to "W". Any other code, an unreadable body, a transport
                    // failure or a setup exception sets it back to "P". The listener is notified
                    // from both response branches, from onFailure and from the catch.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        fGiftProductHDAOImpl.updateFlag(fGiftProductHModel.getDOCNO(), "W");
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    } else {
                        fGiftProductHDAOImpl.updateFlag(fGiftProductHModel.getDOCNO(), "P");
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }
                }

                @Override
                public void onFailure(String exception) {
                    fGiftProductHDAOImpl.updateFlag(fGiftProductHModel.getDOCNO(), "P");
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            // Setup errors are logged before the same "P" reset that the callbacks use.
            LogHelper.e("SetRequestGiftService-error2", e.toString());
            fGiftProductHDAOImpl.updateFlag(fGiftProductHModel.getDOCNO(), "P");
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
