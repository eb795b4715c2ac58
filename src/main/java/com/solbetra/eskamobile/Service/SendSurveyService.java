/*
 * Sends surveys one header at a time. It reads the survey headers for the session's one-time
 * customer number and, per header, bundles detail rows, SF rows and base64-encoded unsent photos
 * into a SendSurveyJson posted with onPost(json, docno). Nothing is sent when offline or when the
 * SEND_SURVEY service record has ACTIVE "N". A CODE 1 response marks the header and its photos "K"
 * and records each existing photo file through ImageHelper. The DAO and context fields set in
 * onStart are used later by the response callback.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendSurveyJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSurveyPhotosModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendSurveyService implements BaseService {
    /**
     * Holds the latest serialized payload and is overwritten for each header.
     */
    private String json;
    private Context context;
    /**
     * Created in onStart and reused by the response callback to update the header by DOCNO.
     */
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private String GPSstatus;
    @Override
    public void onStart(Context context) {
        try{
            LogHelper.i("SendSurveyService-onStart","Start service SendSurveyService");
            this.context=context;
            // Offline calls log the start message and do nothing else.
            if (ConnectionHelper.isConnected(context)){
                MobileServiceDAOImpl mobileServiceDAO = new MobileServiceDAOImpl(context);

                // Only an ACTIVE value of exactly "N" disables sending; contentEquals is
                // case-sensitive, so "n" still sends.
                if(!mobileServiceDAO.read(MobileServiceEnum.SEND_SURVEY).getACTIVE().contentEquals("N")) {
                    rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(context);
                    rptSfaSurveyD1DAOImpl=new RptSfaSurveyD1DAOImpl(context);
                    // The empty list is replaced at once by the DAO result.
                    ArrayList<RptSfaSurveyHModel> rptSfaSurveyHModelArrayList =new ArrayList<>();
                    rptSfaSurveyHModelArrayList = rptSfaSurveyHDAOImpl.readSendSurvey(App.getfParamModel().getCUSTNO_ONE_TIME());
                    // One request per header; e.g. three headers produce three separate posts,
                    // each tied to its own DOCNO.
                    for(RptSfaSurveyHModel rptSfaSurveyHModel : rptSfaSurveyHModelArrayList){
                        SendSurveyJson sendSurveyJson = new SendSurveyJson();
                        sendSurveyJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendSurveyJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendSurveyJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendSurveyJson.setDISTID(App.getfParamModel().getDISTID());
                        sendSurveyJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        sendSurveyJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                        sendSurveyJson.setRPTSFASURVEYH(rptSfaSurveyHModel);
                        // Detail rows are matched on seven header fields rather than DOCNO, while
                        // the SF rows and photos below are looked up by DOCNO.
                        sendSurveyJson.setRPTSFASURVEYD1(rptSfaSurveyD1DAOImpl.readAll(rptSfaSurveyHModel.getRID(), rptSfaSurveyHModel.getEID(), rptSfaSurveyHModel.getBID(), rptSfaSurveyHModel.getSLSNO(), rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getTRANSDATE(), rptSfaSurveyHModel.getSURVEY_ID()));
                        sendSurveyJson.setRPTSFASURVEYSF(new RptSfaSurveySFDAOImpl(context).readAllDocno(rptSfaSurveyHModel.getDOCNO()));
                        ArrayList<FileJson> listphoto=new ArrayList<>();
                        // Only photos not yet sent for this DOCNO are attached; the path is the
                        // image folder string joined directly to PHOTONAME, so that folder string
                        // has to end with a separator.
                        for (FSurveyPhotosModel photoModel : new FSurveyPhotosDAOImpl(context).readAllNotSent(rptSfaSurveyHModel.getDOCNO())){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder()+photoModel.getPHOTONAME())));
                            fileJson.setFILENAME(photoModel.getPHOTONAME());
                            listphoto.add(fileJson);
                        }
                        sendSurveyJson.setLISTPHOTO(listphoto);
                        json = new Gson().toJson(sendSurveyJson);
                        // Serialized before the stripping below, so the post carries the full
                        // base64 data while only the logged copy is blanked.
                        onPost(json,rptSfaSurveyHModel.getDOCNO());

                        // Strip the base64 content before logging
                        if (sendSurveyJson.getLISTPHOTO().size() >0){
                            for (int i=0;i<sendSurveyJson.getLISTPHOTO().size();i++){
                                sendSurveyJson.getLISTPHOTO().get(i).setFILE("");
                            }
                        }
                        LogHelper.i("SendSurveyService-json",new Gson().toJson(sendSurveyJson));
                    }
                }


            }
        }
        catch (Exception ex){
            LogHelper.e("SendSurveyService-error1",ex.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(String json) {
        try{
            LogHelper.i("SendSurveyService-onPost", "Post service SendSurvey");
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSurvey");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {

                }
                @Override
                public void onResponse(int statusCode, String response) {

                }
            });
        }
        catch (Exception ex){
            LogHelper.e("SendSurveyService-error2",ex.toString());
        }
    }
    /**
     * Posts one survey payload; docno is captured so the callback updates the matching header and
     * photos.
     */
    public void onPost(String json, final String docno) {
        try{
            LogHelper.i("SendSurveyService-onPost", "Post service GPS");
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+ "/api/v1/sendSurvey");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // Failure only logs; the header and photo flags are unchanged.
                    LogHelper.i("SendSurveyService-onFailure",message);
                }

                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("SendSurveyService-onResponse",response);
                    ResponseJson responseJson;
                    try {
                        // A response that does not parse ends the callback here without touching
                        // any flag.
                        responseJson = new Gson().fromJson(response, ResponseJson.class);
                    } catch (Exception ex) {
                        LogHelper.e("SendSurveyService-error3", ex.toString());
                        return;
                    }
                    // Re-parses this call's own json parameter, since the json field may already
                    // hold a later header's payload.
                    SendSurveyJson sendSurveyJson=new Gson().fromJson(json,SendSurveyJson.class);

                    // Only CODE 1 counts as success; a null parse result or any other code leaves
                    // the flags unchanged.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        rptSfaSurveyHDAOImpl.updateKirim(docno,"K");
                        new FSurveyPhotosDAOImpl(context).updateFlagKirim(docno,"K");
                        for (FileJson fileModel:sendSurveyJson.getLISTPHOTO()) {
                            // Empty names and files no longer on disk are skipped for
                            // insertFFotoSent.
                            if (!fileModel.getFILENAME().contentEquals("") && new File(App.getImageFolder()+fileModel.getFILENAME()).exists()){
                                ImageHelper.insertFFotoSent(context,fileModel.getFILENAME());
                            }
                        }
                    }
                }
            });
        }catch (Exception ex){
            LogHelper.e("SendSurveyService-error2", ex.toString());
        }
    }
}
