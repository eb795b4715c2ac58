/*
 * Uploads swap documents for the current transaction date, one HTTP request per header. onStart
 * picks the header list based on whether menu "M4" exists. For each header it builds a
 * SendSwapRequestJson with session fields, the header, its detail rows and the base64 content of
 * each detail photo or signature file found in the image folder, then marks the header "P" and
 * passes the serialized JSON to onPost. onPost reads the header back from that JSON and posts it
 * as a raw body; the callback sets the header to "K" on CODE 1 and back to "A" otherwise. onPost
 * relies on gson and fSwapHDAOImpl, which only onStart creates, so onStart must run first.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendSwapRequestJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendSwapService implements BaseService {

    /**
     * Created in onStart and reused by onPost to parse the request text back into an object.
     */
    private Gson gson;
    /**
     * Set only through the two-argument onStart; when it is null, the callbacks notify no one.
     */
    private OnFinishListener onFinishListener;
    private Context context;
    /**
     * Shared by onStart and the HTTP callbacks, which update the same header's send status by
     * DOCNO.
     */
    private FSwapHDAOImpl fSwapHDAOImpl;

    @Override
    public void onStart(Context context) {
        this.context = context;
        gson = new Gson();
        try {
            // With no connection, nothing is read or sent and the listener is not called.
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SendSwapService-onStart", "onStart");

                fSwapHDAOImpl = new FSwapHDAOImpl(context);
                ArrayList<FSwapHModel> fSwapHModels;
                // If menu "M4" exists, readSendSwap supplies the headers; otherwise readSendSwapTO
                // does. Both take the transaction date from the app parameters.
                if (new FMenuDAOImpl(context).isExist("M4")) {
                    fSwapHModels = fSwapHDAOImpl.readSendSwap(App.getfParamModel().getTRANSDATE());
                } else {
                    fSwapHModels = fSwapHDAOImpl.readSendSwapTO(App.getfParamModel().getTRANSDATE());
                }

                // Each header becomes its own request, so the listener can be notified once per
                // header that reaches a callback, and not at all when the list is empty.
                for (FSwapHModel fSwapHModel : fSwapHModels) {

                    SendSwapRequestJson json = new SendSwapRequestJson();
                    json.setIMEI(PhoneHelper.getIMEI(context));
                    json.setVERSION(ApplicationHelper.getVersion(context));
                    json.setSLSNO(App.getfParamModel().getSLSNO());
                    json.setDISTID(App.getfParamModel().getDISTID());
                    json.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    json.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    json.setFSWAPPRODUCTH(fSwapHModel);

                    ArrayList<FSwapDModel> fSwapDModels = new ArrayList<>();

                    // The details read for the header are sent as FSWAPPRODUCTD and also drive the
                    // file list below.
                    fSwapDModels = new FSwapDDAOImpl(context).readAll(fSwapHModel);
                    json.setFSWAPPRODUCTD(fSwapDModels);

                    json.setLISTFILES(new ArrayList<FileJson>());

                    // Photo and signature are attached separately for each detail, and an empty
                    // name or a file missing from the image folder is skipped. A detail therefore
                    // adds zero, one or two FileJson entries.
                    for (FSwapDModel fSwapDModel : fSwapDModels) {
                        if (!fSwapDModel.getPHOTO().contentEquals("")) {
                            if (new File(App.getImageFolder() + fSwapDModel.getPHOTO()).exists()) {
                                FileJson fileJson = new FileJson();
                                fileJson.setFILENAME(fSwapDModel.getPHOTO());
                                fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fSwapDModel.getPHOTO())));
                                json.getLISTFILES().add(fileJson);
                            }
                        }

                        if (!fSwapDModel.getSIGN().contentEquals("")) {
                            if (new File(App.getImageFolder() + fSwapDModel.getSIGN()).exists()) {
                                FileJson fileJson = new FileJson();
                                fileJson.setFILENAME(fSwapDModel.getSIGN());
                                fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fSwapDModel.getSIGN())));
                                json.getLISTFILES().add(fileJson);
                            }
                        }
                    }

                    // The header is marked "P" before the post; the callbacks later replace that
                    // with "K" or "A".
                    fSwapHDAOImpl.updateKirim(fSwapHModel.getDOCNO(), "P");
                    // The request is serialized here, so clearing the file contents afterwards
                    // does not change what is posted.
                    onPost(gson.toJson(json));

                    // The base64 contents are blanked so that the log line below carries the file
                    // names without the image data.
                    if (json.getLISTFILES().size() > 0) {
                        for (int i = 0; i < json.getLISTFILES().size(); i++) {
                            json.getLISTFILES().get(i).setFILE("");
                        }
                    }
                    LogHelper.i("SendSwapService-json", new Gson().toJson(json));
                }

            }
        } catch (Exception e) {
            LogHelper.e("SendSwapService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SendSwapService-onPost", "onPost");

        // The header is recovered from the JSON text because only the string reaches this method.
        SendSwapRequestJson sendSwapRequestJson = gson.fromJson(json, SendSwapRequestJson.class);

        final FSwapHModel fSwapHModel = sendSwapRequestJson.getFSWAPPRODUCTH();

        try {

            // The endpoint is built from WEBADD in the app parameters.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSwap");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    // A transport failure returns the header to "A" and still notifies the
                    // listener.
                    fSwapHDAOImpl.updateKirim(fSwapHModel.getDOCNO(), "A");
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String result) {
                    LogHelper.i("SendSwapService-onResponse", result);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(result, ResponseJson.class, "SendSwapService-error3");
                    // The request is parsed again to get its file list. That list still holds the
                    // base64 contents, since the string was serialized before they were blanked.
                    SendSwapRequestJson sendSwapRequestJson = new Gson().fromJson(json, SendSwapRequestJson.class);

                    // Only CODE 1 counts as success. Then each non-empty file name in the request
                    // is recorded as sent, and any other code or an unreadable response returns
                    // the header to "A".
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        fSwapHDAOImpl.updateKirim(fSwapHModel.getDOCNO(), "K");

                        if (sendSwapRequestJson.getLISTFILES().size() > 0) {
                            for (FileJson fileJson : sendSwapRequestJson.getLISTFILES()) {
                                if (!fileJson.getFILENAME().contentEquals("")) {
                                    // insertFFotoSent records the name of each uploaded photo or
                                    // signature.
                                    ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                                }
                            }

                        }
                    } else {
                        fSwapHDAOImpl.updateKirim(fSwapHModel.getDOCNO(), "A");
                    }

                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });

        } catch (Exception e) {
            // If the post cannot be set up, the header goes back to "A" but the listener is not
            // called.
            LogHelper.e("SendSwapService-error2", e.toString());
            fSwapHDAOImpl.updateKirim(fSwapHModel.getDOCNO(), "A");
        }
    }
}
