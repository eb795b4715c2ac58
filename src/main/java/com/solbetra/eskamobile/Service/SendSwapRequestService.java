/*
 * Sends swap product requests. In the batch path, each header returned by readSendSwapRequest for
 * the session TRANSDATE is packed with its detail rows and any existing photo and signature files,
 * flagged "I", and posted. A second entry point sends one given header the same way but without
 * files. On CODE 1 the header becomes "W" and its file names are recorded; a failure, any other
 * code or a throw from connect sets it back to "P". Every outcome notifies the optional listener.
 * onPost uses gson and fSwapHDAOImpl, so one of the onStart overloads must run before it.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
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

public class SendSwapRequestService implements BaseService {

    private Context context;
    /**
     * Set by each onStart and reused by onPost and its callbacks; a later onStart replaces it.
     */
    private FSwapHDAOImpl fSwapHDAOImpl;
    /**
     * onPost dereferences this at once, so an onStart overload has to have created it.
     */
    private Gson gson;
    /**
     * Null unless a listener overload was used; every exit of onPost checks it.
     */
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        gson = new Gson();

        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SendSwapRequestService-onStart", "onStart");
                fSwapHDAOImpl = new FSwapHDAOImpl(context);
                // Headers are selected by the session TRANSDATE as passed in.
                ArrayList<FSwapHModel> fSwapHModelArrayList = fSwapHDAOImpl.readSendSwapRequest(App.getfParamModel().getTRANSDATE());
                // Each header gets its own post, and each post notifies the listener; e.g. two
                // headers can lead to two onFinish calls.
                for (FSwapHModel fSwapHModel : fSwapHModelArrayList) {
                    SendSwapRequestJson sendSwapRequestJson = new SendSwapRequestJson();
                    sendSwapRequestJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendSwapRequestJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendSwapRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendSwapRequestJson.setDISTID(App.getfParamModel().getDISTID());
                    sendSwapRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendSwapRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sendSwapRequestJson.setFSWAPPRODUCTH(fSwapHModel);
                    sendSwapRequestJson.setFSWAPPRODUCTD(new FSwapDDAOImpl(context).readAll(fSwapHModel));
                    // Starts as an empty list that the loop below fills; the single-header
                    // overload never sets it.
                    sendSwapRequestJson.setLISTFILES(new ArrayList<FileJson>());
                    for (FSwapDModel fSwapDModel : sendSwapRequestJson.getFSWAPPRODUCTD()){
                        // A detail row can add up to two files, its photo and its signature, each
                        // only when the name is non-empty and the file exists in the image folder.
                        if (!fSwapDModel.getPHOTO().contentEquals("") && new File(App.getImageFolder()+fSwapDModel.getPHOTO()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILENAME(fSwapDModel.getPHOTO());
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder()+fSwapDModel.getPHOTO())));
                            sendSwapRequestJson.getLISTFILES().add(fileJson);
                        }
                        if (!fSwapDModel.getSIGN().contentEquals("") && new File(App.getImageFolder()+fSwapDModel.getSIGN()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILENAME(fSwapDModel.getSIGN());
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder()+fSwapDModel.getSIGN())));
                            sendSwapRequestJson.getLISTFILES().add(fileJson);
                        }
                    }
                    // "I" is written before the post; the callbacks replace it with "W" or "P".
                    fSwapHDAOImpl.updateFlag(fSwapHModel.getDOCNO(), "I");
                    // The full base64 payload is posted; the blanking below only changes the copy
                    // that is logged.
                    onPost(gson.toJson(sendSwapRequestJson));
                    // Strip the base64 content before logging
                    if (sendSwapRequestJson.getLISTFILES().size() >0){
                        for (int i=0;i<sendSwapRequestJson.getLISTFILES().size();i++){
                            sendSwapRequestJson.getLISTFILES().get(i).setFILE("");
                        }
                    }
                    LogHelper.i("SendSwapRequestService-json",new Gson().toJson(sendSwapRequestJson));
                }
            }
        } catch (Exception ex){
            LogHelper.e("SendSwapRequestService-error1", ex.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Stores the listener before delegating so the callbacks of every header's post can reach
        // it.
        this.onFinishListener = onFinishListener;
        this.onStart(context);
    }

    /**
     * Sends one given header only, creating gson first. No files are attached to this request
     * here.
     */
    public void onStart(Context context, FSwapHModel fSwapHModel, OnFinishListener onFinishListener){
        this.onFinishListener = onFinishListener;
        this.context = context;
        gson = new Gson();

        // Not wrapped in try: exceptions from the DAOs or helpers here reach the caller, and when
        // offline nothing runs and the listener is not called.
        if (ConnectionHelper.isConnected(context)) {
            LogHelper.i("SendSwapRequestService-onStart", "onStart");
            fSwapHDAOImpl = new FSwapHDAOImpl(context);
            SendSwapRequestJson sendSwapRequestJson = new SendSwapRequestJson();
            sendSwapRequestJson.setIMEI(PhoneHelper.getIMEI(context));
            sendSwapRequestJson.setVERSION(ApplicationHelper.getVersion(context));
            sendSwapRequestJson.setSLSNO(App.getfParamModel().getSLSNO());
            sendSwapRequestJson.setDISTID(App.getfParamModel().getDISTID());
            sendSwapRequestJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            sendSwapRequestJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
            sendSwapRequestJson.setFSWAPPRODUCTH(fSwapHModel);
            sendSwapRequestJson.setFSWAPPRODUCTD(new FSwapDDAOImpl(context).readAll(fSwapHModel));
            // As in the batch path, the header stays "I" until the response or failure sets "W" or
            // "P".
            fSwapHDAOImpl.updateFlag(fSwapHModel.getDOCNO(), "I");

            String json = gson.toJson(sendSwapRequestJson);
            LogHelper.i("SendSwapRequestService-json", json);

            // The listener fires once, when this request finishes.
            onPost(json);
        }
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendSwapRequestService-onPost", "onPost");
        // Recovers the header by re-parsing the payload, so onPost works for strings built by
        // either onStart; this parse sits outside the try, so a bad string throws to the caller.
        SendSwapRequestJson sendSwapRequestJson = gson.fromJson(json, SendSwapRequestJson.class);
        // Final so the callbacks can use its DOCNO when they set the flag.
        final FSwapHModel fSwapHModel = sendSwapRequestJson.getFSWAPPRODUCTH();

        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSwapRequest");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    LogHelper.e("SendSwapRequestService-fail", message);
                    // Failure sets the header back from "I" to "P".
                    fSwapHDAOImpl.updateFlag(fSwapHModel.getDOCNO(), "P");
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("SendSwapRequestService-onResponse",response);

                    // A null result is handled like a non-1 code and ends in "P".
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendSwapRequestService-error3");
                    // Parsed from the captured json so LISTFILES matches exactly this request.
                    SendSwapRequestJson sendSwapRequestJson = new Gson().fromJson(json,SendSwapRequestJson.class);
                    if (responseJson != null && responseJson.getCODE() == 1){
                        fSwapHDAOImpl.updateFlag(fSwapHModel.getDOCNO(),"W");
                        if (sendSwapRequestJson.getLISTFILES().size() >0){
                            for (FileJson fileJson : sendSwapRequestJson.getLISTFILES()) {
                                // Every non-empty file name is recorded; unlike the build step,
                                // this does not check whether the file still exists.
                                if (!fileJson.getFILENAME().contentEquals(""))
                                    ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                            }
                        }
                    }
                    else {
                        // Any non-success response returns the header from "I" to "P".
                        fSwapHDAOImpl.updateFlag(fSwapHModel.getDOCNO(), "P");
                    }
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
            });
        }catch (Exception ex){
            LogHelper.e("SendSwapRequestService-error2", ex.toString());
            // Also reset to "P" when connecting throws, so the header is not left at "I", and the
            // listener is notified.
            fSwapHDAOImpl.updateFlag(fSwapHModel.getDOCNO(), "P");
            if(onFinishListener != null){
                onFinishListener.onFinish();
            }
        }
    }

}
