/*
 * Uploads sample product headers chosen by readSendSample for the transaction date, each with its
 * detail rows and no files, as raw JSON to the sendSample endpoint. onStart marks each header P
 * and posts it. onPost's callbacks reparse the payload for the DOCNO, then set K on a CODE 1 reply
 * or A on failure or an unreadable reply. A listener, if given, is told of each failure, and of a
 * success only once readDoneSendList is empty.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendSampleRequestJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendSampleService implements BaseService {
    private Context context;

    /**
     * Set in onStart and used by onPost's callbacks, so onStart must run before onPost.
     */
    private FSampleProductHDAOImpl fSampleProductHDAOImpl;
    private OnFinishListener onFinishListener;
    private Gson gson;

    @Override
    public void onStart(Context context) {
        this.context = context;
        gson = new Gson();

        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SetSampleService-onStart","onStart");
                SendSampleRequestJson SendSampleRequestJson;
                fSampleProductHDAOImpl = new FSampleProductHDAOImpl(context);
                // The payload reuses SendSampleRequestJson, and FILES is never filled on this
                // path.
                for(FSampleProductHModel fSampleProductHModel : fSampleProductHDAOImpl.readSendSample(App.getfParamModel().getTRANSDATE())){
                    SendSampleRequestJson = new SendSampleRequestJson();
                    SendSampleRequestJson.setIMEI(PhoneHelper.getIMEI(context));
                    SendSampleRequestJson.setVERSION(ApplicationHelper.getVersion(context));
                    SendSampleRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
                    SendSampleRequestJson.setDISTID(App.getfParamModel().getDISTID());
                    SendSampleRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    SendSampleRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    SendSampleRequestJson.setFSAMPLEPRODUCTH(fSampleProductHModel);
                    SendSampleRequestJson.setFSAMPLEPRODUCTD(new FSampleProductDDAOImpl(context).readAll(fSampleProductHModel));

                    // P is set before posting, and each outcome in onPost then overwrites it with
                    // K or A.
                    fSampleProductHDAOImpl.updateKirim(fSampleProductHModel.getDOCNO(), "P");
                    onPost(gson.toJson(SendSampleRequestJson));
                }

            }
        } catch (Exception e) {
            LogHelper.e("SetSampleService-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SetSampleService-onPost","onPost");
        // Parsing happens outside the try, so a null gson or unparseable json throws to the
        // caller; inside onStart, the outer catch stops the loop.
        final SendSampleRequestJson sendSampleJson  = gson.fromJson(json,SendSampleRequestJson.class);
        final FSampleProductHModel fSampleProductHModel = sendSampleJson.getFSAMPLEPRODUCTH();

        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSample");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    fSampleProductHDAOImpl.updateKirim(fSampleProductHModel.getDOCNO(), "A");
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String responseMessage) {
                    LogHelper.i("SetSampleService-onResponse",responseMessage);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(responseMessage, ResponseJson.class, "SetSampleService-error3");

                    if (responseJson != null && responseJson.getCODE() == 1) {

                        fSampleProductHDAOImpl.updateKirim(fSampleProductHModel.getDOCNO(), "K");

                        if (onFinishListener != null) {
                            // A success calls onFinish only when the done-send list is empty;
                            // otherwise this response does not call it.
                            if (fSampleProductHDAOImpl.readDoneSendList().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    } else {
                        fSampleProductHDAOImpl.updateKirim(fSampleProductHModel.getDOCNO(), "A");
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // This path sets A but does not call the listener.
            LogHelper.e("SetSampleService-error2",e.toString());
            fSampleProductHDAOImpl.updateKirim(fSampleProductHModel.getDOCNO(), "A");
        }
    }
}
