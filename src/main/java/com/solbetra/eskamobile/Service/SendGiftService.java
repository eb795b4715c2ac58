/*
 * Uploads the gift product headers due for the current transaction date, one asynchronous POST per
 * header, each with its detail rows and device and session fields. onStart marks each header with
 * updateKirim "P" before posting. It also tracks whether anything was posted, so the optional
 * listener is called at once when no callback will come. onPost parses the header back out of the
 * request JSON, and its callbacks move the header to "K" on success or "A" otherwise. gson and the
 * DAO field are set in onStart and used by onPost, so onStart must run first.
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

public class SendGiftService implements BaseService {

    private Context context;
    /**
     * Created only when the device is online, and shared by the callbacks of every post in the
     * batch.
     */
    private FGiftProductHDAOImpl fGiftProductHDAOImpl;
    private Gson gson;
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        gson = new Gson();
        // Stays false when the device is offline, when the list is empty, or when an exception
        // occurs before the first post. In each case the listener is called below because no
        // callback will follow.
        boolean posted = false;
        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SendGiftService-onStart", "onStart");
                fGiftProductHDAOImpl = new FGiftProductHDAOImpl(context);
                // Only headers selected for the transaction date held in App's parameter model are
                // sent.
                List<FGiftProductHModel> fGiftProductHModelList = fGiftProductHDAOImpl.readSendGift(App.getfParamModel().getTRANSDATE());
                for (FGiftProductHModel fGiftProductHModel : fGiftProductHModelList) {
                    SendGiftRequestJson sendGiftRequestJson = new SendGiftRequestJson();
                    sendGiftRequestJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendGiftRequestJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendGiftRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendGiftRequestJson.setDISTID(App.getfParamModel().getDISTID());
                    sendGiftRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendGiftRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                    sendGiftRequestJson.setFGIFTPRODUCTH(fGiftProductHModel);
                    ArrayList<FGiftProductDModel> fGiftProductDModelList = new FGiftProductDDAOImpl(context).readAll(fGiftProductHModel);
                    sendGiftRequestJson.setFGIFTPRODUCTD(fGiftProductDModelList);

                    fGiftProductHDAOImpl.updateKirim(fGiftProductHModel.getDOCNO(), "P");
                    // Set before onPost, so once any post has started, onStart leaves notification
                    // to the callbacks. For example, with two headers, an exception on the second
                    // is logged and onStart does not call the listener, because the first post
                    // already set this flag.
                    posted = true;
                    onPost(gson.toJson(sendGiftRequestJson));
                }
            }
        } catch (Exception e) {
            LogHelper.e("SendGiftService-error1", e.toString());
        }
        if (!posted && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Stored first so that both the posted check in onStart and the callbacks can reach it.
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendGiftService-onPost", "onPost");

        SendGiftRequestJson sendGiftRequestJson = gson.fromJson(json, SendGiftRequestJson.class);
        // Kept final for the callbacks, which update the header by its DOCNO.
        final FGiftProductHModel fGiftProductHModel = sendGiftRequestJson.getFGIFTPRODUCTH();
        try {
            // Posts the raw JSON to WEBADD plus the send-gift path.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendGift");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resCode, String response) {
                    LogHelper.i("SendGiftService-onResponse", response);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendGiftService-error3");

                    // On CODE 1 the listener fires only when readDoneSendList returns no rows, so
                    // a success can finish without notifying anyone. Any other code, an unreadable
                    // body and onFailure set "A" and notify at once.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        fGiftProductHDAOImpl.updateKirim(fGiftProductHModel.getDOCNO(), "K");
                        if (onFinishListener != null && fGiftProductHDAOImpl.readDoneSendList().size() == 0) {
                            onFinishListener.onFinish();
                        }
                    } else {
                        fGiftProductHDAOImpl.updateKirim(fGiftProductHModel.getDOCNO(), "A");
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }
                }

                @Override
                public void onFailure(String exception) {
                    fGiftProductHDAOImpl.updateKirim(fGiftProductHModel.getDOCNO(), "A");
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendGiftService-error2", e.toString());
            // Errors while setting up the request mark the header "A" and are logged.
            fGiftProductHDAOImpl.updateKirim(fGiftProductHModel.getDOCNO(), "A");
        }
    }
}
