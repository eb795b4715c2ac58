/*
 * Sends the orders returned by readNeedApproval for the current transaction date to the server's
 * sendCanvasAppr endpoint, one order at a time, and tracks each one through its approval status.
 * For each order, onStart builds a body holding the FJualH header, its FJualD1 lines by ORDERNO
 * and Base64 copies of its PHOTO_SP and SIGNATURE images, sets the status to "0" and passes the
 * serialized body to onPost. The callbacks decode the body to recover ORDERNO, set the status to
 * "W" on CODE 1 or "P" otherwise, and record the images as sent. sendStatus, isSendData and
 * onFinishListener link the loop and the callbacks in the same way as in SendArService.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendCanvasApprovalJson;
import com.solbetra.eskamobile.Json.SendCanvasFileJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendCanvasApprovalService implements BaseService {
    private Context context;
    private boolean sendStatus;
    private OnFinishListener onFinishListener;
    /**
     * Set only by the listener overload and never reset here; with it true, a cleared sendStatus
     * stops the loop at the next order.
     */
    private boolean isSendData = false;
    private String json;
    /**
     * The order list and both DAOs are kept as fields, but only onStart uses them; the callbacks
     * open their own FJualHDAOImpl.
     */
    private ArrayList<FJualHModel> fJualHModels;
    private FJualHDAOImpl fJualHDAOImpl;
    private FJualD1DAOImpl fJualD1DAOImpl;

    @Override
    public void onStart(Context context) {
        this.context = context;
        sendStatus = true;
        try {
            if (ConnectionHelper.isConnected(context)) {
                // Any ACTIVE value other than exactly "N" keeps the service on.
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_CANVAS_APPROVAL).getACTIVE().contentEquals("N")) {
                    LogHelper.i("SendCanvasAppr-onStart", "Start service SendCanvasAppr");
                    fJualHDAOImpl = new FJualHDAOImpl(context);
                    fJualD1DAOImpl = new FJualD1DAOImpl(context);
                    // Only orders for App's current TRANSDATE are read.
                    fJualHModels = fJualHDAOImpl.readNeedApproval(App.getfParamModel().getTRANSDATE());
                    json = "";
                    for (FJualHModel obj : fJualHModels) {
                        // Without a listener this test is always true, so every order is posted;
                        // with one, the loop breaks after a failed post has cleared sendStatus.
                        if ((sendStatus) || (!isSendData)) {
                            SendCanvasApprovalJson mSendCanvasApprovalJson = new SendCanvasApprovalJson();
                            mSendCanvasApprovalJson.setIMEI(PhoneHelper.getIMEI(context));
                            mSendCanvasApprovalJson.setVERSION(ApplicationHelper.getVersion(context));
                            mSendCanvasApprovalJson.setSLSNO(App.getfParamModel().getSLSNO());
                            mSendCanvasApprovalJson.setDISTID(App.getfParamModel().getDISTID());
                            mSendCanvasApprovalJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                            mSendCanvasApprovalJson.setFJUALH(obj);
                            mSendCanvasApprovalJson.setFJUALD1(fJualD1DAOImpl.readAll(obj.getORDERNO()));
                            mSendCanvasApprovalJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                            SendCanvasFileJson mSendCanvasFileJson = new SendCanvasFileJson();
                            // Each image is encoded only when its name is non-empty; the path is
                            // the image folder string joined with that name, and no existence
                            // check is made here, unlike the AR photos.
                            if (!obj.getPHOTO_SP().contentEquals(""))
                                mSendCanvasFileJson.setPHOTO_SP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + obj.getPHOTO_SP())));

                            if (!obj.getSIGNATURE().contentEquals(""))
                                mSendCanvasFileJson.setSIGNATURE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + obj.getSIGNATURE())));

                            mSendCanvasApprovalJson.setFILE(mSendCanvasFileJson);

                            // Status "0" is written before the post, and the callbacks replace it
                            // with "W" or "P".
                            fJualHDAOImpl.updateStatusApproval(obj.getORDERNO(), "0");

                            Gson mGson = new Gson();
                            // Serialized before the file fields are blanked below, so the posted
                            // body keeps the images.
                            json = mGson.toJson(mSendCanvasApprovalJson);
                            onPost(json);

                            mSendCanvasFileJson.setPHOTO_SP("");
                            mSendCanvasFileJson.setSIGNATURE("");

                            Gson gsonLog = new Gson();
                            // Only the file part, now holding empty strings, is logged; the order
                            // data is not.
                            LogHelper.i("SendCanvasAppr-json", gsonLog.toJson(mSendCanvasFileJson));
                        } else {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception here is only logged; this method never calls the listener itself, so
            // onFinish is reached only through onPost.
            LogHelper.e("SendCanvasAppr-error1", e.toString());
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
        LogHelper.i("SendCanvasAppr-onPost", "Post service SendCanvasAppr");
        try {
            // The endpoint is WEBADD with /api/v1/sendCanvasAppr appended; the body goes out as
            // raw JSON with a timeout of 45 passed to HttpHelper.
            HttpHelper mHttpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendCanvasAppr");
            mHttpHelper.setTimeout(45);
            mHttpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            mHttpHelper.setHttpRawBody(json);
            mHttpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String response) {
                    SendCanvasApprovalJson mSendCanvasApprovalJson = new Gson().fromJson(json, SendCanvasApprovalJson.class);
                    // A failure puts the order back to "P"; ORDERNO comes from decoding the same
                    // body.
                    new FJualHDAOImpl(context).updateStatusApproval(mSendCanvasApprovalJson.getFJUALH().getORDERNO(), "P");

                    if (onFinishListener != null) {
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendCanvasAppr-Response", response);
                    ResponseJson mResponseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendCanvasAppr-error3");
                    SendCanvasApprovalJson mSendCanvasApprovalJson = new Gson().fromJson(json, SendCanvasApprovalJson.class);
                    // Only CODE 1 is success. Any other code, or an unreadable body, puts the order
                    // back to "P".
                    if (mResponseJson != null && mResponseJson.getCODE() == 1) {
                        FJualHModel mFJualHModel = mSendCanvasApprovalJson.getFJUALH();
                        // On CODE 1 the status becomes "W", and each non-empty image name from the
                        // decoded header is then recorded as sent.
                        new FJualHDAOImpl(context).updateStatusApproval(mSendCanvasApprovalJson.getFJUALH().getORDERNO(), "W");

                        if (!mFJualHModel.getPHOTO_SP().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, mFJualHModel.getPHOTO_SP());
                        }

                        if (!mFJualHModel.getSIGNATURE().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, mFJualHModel.getSIGNATURE());
                        }

                        if (onFinishListener != null) {
                            // The listener is told only when both FCustcardDAOImpl lists are
                            // empty; these come from a different DAO than the orders read in
                            // onStart, and while either has rows, a success returns without
                            // notifying.
                            if (new FCustcardDAOImpl(context).readNotSendCanvasList().size() == 0
                                    && new FCustcardDAOImpl(context).readFinishSendCanvasList().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    } else {
                        // Any code other than 1, or an unreadable body, reverts the order to "P"
                        // and clears sendStatus when a listener is set.
                        new FJualHDAOImpl(context).updateStatusApproval(mSendCanvasApprovalJson.getFJUALH().getORDERNO(), "P");

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendCanvasAppr-error2", e.toString());
            // sendStatus is cleared here and the approval status is moved to "P", as on failure.
            sendStatus = false;
            SendCanvasApprovalJson mSendCanvasApprovalJson = new Gson().fromJson(json, SendCanvasApprovalJson.class);
            new FJualHDAOImpl(context).updateStatusApproval(mSendCanvasApprovalJson.getFJUALH().getORDERNO(), "P");

            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
