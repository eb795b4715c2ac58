/*
 * Collects the FMasterTemp and FAktkompt rows that readNotSent returns and bundles them with
 * device and salesman identifiers and their photo files into one SendCompetitorJson. It posts this
 * as a raw JSON body to the sendCompetitor endpoint under the configured web address. onStart
 * builds the payload and hands the serialized string to onPost, whose callback parses that same
 * string again to learn which photos were included. Rows are moved with updateFlagSend from R to S
 * just before posting, and from S to K only when the server replies with CODE 1.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterTempDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendCompetitorJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Model.FMasterTempModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendCompetitorService implements BaseService{

    /**
     * Kept from onStart so the HTTP callbacks in onPost can open the DAOs and record sent photos
     * after the request finishes.
     */
    private Context context;
    /**
     * Null unless the two-argument onStart set it, so each callback checks it before calling it.
     */
    private OnFinishListener onFinishListener;
    private String json;

    @Override
    public void onStart(Context context) {
        this.context = context;

        try{
            // When offline, nothing is read or flagged and the listener is not called, so rows
            // stay pending for a later run.
            if(ConnectionHelper.isConnected(context)){
                LogHelper.i("SendCompetitor-onStart", "Start Service SendCompetitor");
                ArrayList<FMasterTempModel> fMasterTempModels = new FMasterTempDAOImpl(context).readNotSent();
                ArrayList<FAktkomptModel> fAktkomptModels = new FAktkomptDAOImpl(context).readNotSent();
                // A request is built only if at least one of the two tables has pending rows;
                // otherwise the method ends without calling onPost.
                if(fMasterTempModels.size() > 0 || fAktkomptModels.size() > 0){
                    SendCompetitorJson sendCompetitorJson = new SendCompetitorJson();

                    sendCompetitorJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendCompetitorJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendCompetitorJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendCompetitorJson.setDISTID(App.getfParamModel().getDISTID());
                    sendCompetitorJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendCompetitorJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sendCompetitorJson.setFMASTERTEMP(fMasterTempModels);
                    sendCompetitorJson.setFAKTKOMPT(fAktkomptModels);

                    // Each photo becomes a separate entry holding its file name and Base64
                    // content, read from App.getImageFolder() plus the stored name. An empty name
                    // or a missing file is skipped, so an FAktkompt row with FOTO1 naming an
                    // existing file and FOTO2 and FOTO3 empty adds one entry.
                    ArrayList<FileJson> fileJsons = new ArrayList<>();
                    for(FMasterTempModel fMasterTempModel : fMasterTempModels){
                        if(!fMasterTempModel.getFOTO().contentEquals("") && new File(App.getImageFolder() + fMasterTempModel.getFOTO()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fMasterTempModel.getFOTO())));
                            fileJson.setFILENAME(fMasterTempModel.getFOTO());
                            fileJsons.add(fileJson);
                        }
                    }

                    // FAktkompt rows carry up to three photos, each checked and encoded the same
                    // way as the FMasterTemp photo.
                    for(FAktkomptModel fAktkomptModel : fAktkomptModels){
                        if(!fAktkomptModel.getFOTO1().contentEquals("") && new File(App.getImageFolder() + fAktkomptModel.getFOTO1()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fAktkomptModel.getFOTO1())));
                            fileJson.setFILENAME(fAktkomptModel.getFOTO1());
                            fileJsons.add(fileJson);
                        }

                        if(!fAktkomptModel.getFOTO2().contentEquals("") && new File(App.getImageFolder() + fAktkomptModel.getFOTO2()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fAktkomptModel.getFOTO2())));
                            fileJson.setFILENAME(fAktkomptModel.getFOTO2());
                            fileJsons.add(fileJson);
                        }

                        if(!fAktkomptModel.getFOTO3().contentEquals("") && new File(App.getImageFolder() + fAktkomptModel.getFOTO3()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fAktkomptModel.getFOTO3())));
                            fileJson.setFILENAME(fAktkomptModel.getFOTO3());
                            fileJsons.add(fileJson);
                        }
                    }

                    sendCompetitorJson.setLISTPHOTO(fileJsons);

                    // Flags are changed before the request is sent, and only the success path
                    // later moves the S rows on to K.
                    new FMasterTempDAOImpl(context).updateFlagSend("R", "S");
                    new FAktkomptDAOImpl(context).updateFlagSend("R", "S");

                    // The string is built before the photo contents are blanked below, so the
                    // posted body still carries the full Base64 data.
                    json = new Gson().toJson(sendCompetitorJson);
                    onPost(json);

                    //Tukar gambar jadi kosong
                    if(sendCompetitorJson.getLISTPHOTO().size() > 0){
                        // Blanking FILE only changes the in-memory object, which gives a log entry
                        // without the large Base64 strings.
                        for(int i = 0; i < sendCompetitorJson.getLISTPHOTO().size(); i++){
                            sendCompetitorJson.getLISTPHOTO().get(i).setFILE("");
                        }
                    }
                    LogHelper.i("SendCompetitor-json",new Gson().toJson(sendCompetitorJson));
                }

            }
        }catch (Exception ex){
            LogHelper.e("SendCompetitor-error1", ex.toString());
        }
    }

    /**
     * Stores the listener first so the callbacks triggered from onStart can see it, then runs the
     * normal start.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendCompetitor-onPost","onPost");
        try{
            // The endpoint is the configured WEBADD followed by /api/v1/sendCompetitor, and the
            // JSON string passed in is sent as the raw body.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendCompetitor");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String throwable) {
                    LogHelper.i("SendCompetitor-Failure", throwable);
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String responseMessage) {
                    LogHelper.i("SendCompetitor-Response", responseMessage);
                    Gson gson = new Gson();
                    // The request JSON is parsed again here because the callback only has the
                    // string, and its LISTPHOTO gives the file names that were uploaded.
                    ResponseJson responseJson = gson.fromJson(responseMessage, ResponseJson.class);
                    SendCompetitorJson sendCompetitorJson = gson.fromJson(json, SendCompetitorJson.class);
                    // Only CODE 1 counts as success; any other code leaves the rows at S and still
                    // calls the listener below.
                    if(responseJson.getCODE() == 1){
                        new FMasterTempDAOImpl(context).updateFlagSend("S", "K");
                        new FAktkomptDAOImpl(context).updateFlagSend("S", "K");

                        // Each uploaded file that still exists in the image folder is recorded
                        // through ImageHelper.insertFFotoSent.
                        for(FileJson fileJson : sendCompetitorJson.getLISTPHOTO()){
                            if(!fileJson.getFILENAME().contentEquals("") && new File(App.getImageFolder() + fileJson.getFILENAME()).exists()){
                                ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                            }
                        }
                    }
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
            });
        }catch (Exception ex){
            LogHelper.e("SendCompetitor-error2", ex.toString());
        }
    }

}
