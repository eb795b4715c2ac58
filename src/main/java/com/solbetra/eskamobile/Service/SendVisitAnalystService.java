/*
 * Collects the current visit, the analyst H, D and R rows returned by readSendList, the FVisit
 * record, the dashboard when its FLAG allows, and every photo file those rows name into one
 * SendVisitAnalystJson, then posts it as raw JSON. onStart builds the payload, changes row status
 * through the DAOs, and passes the serialized string to onPost. The callbacks in onPost parse that
 * same string again to learn which rows to finalize or roll back, so the string is the only link
 * between the two phases. The context and listener fields are shared with those callbacks.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DashboardVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TVisitDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendVisitAnalystJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.Model.TVisitModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

/**
 * Bundles the visit, the visit-analyst H, D and R rows waiting to be sent, their photos and
 * optionally the dashboard into one post. Before the post the rows are moved to P. On success those
 * not changed meanwhile go to K or sent; on any failure they go back to A.
 */
public class SendVisitAnalystService implements BaseService {

    /**
     * Set on every onStart and read by the HTTP callbacks when they run, so they use the context
     * of the most recent start.
     */
    private Context context;
    private String json;
    /**
     * Stays null when only the one-argument onStart has been used, and the callbacks then skip
     * notification. The one-argument onStart does not clear it, so a listener from an earlier
     * two-argument start is still called.
     */
    private OnFinishListener onFinishListener;

    public SendVisitAnalystService(){
    }

    /**
     * Runs only when the device is connected and the service is enabled. Any exception thrown
     * while building or flagging is caught and logged here, and nothing else is reported to the
     * caller.
     */
    @Override
    public void onStart(Context context) {
        this.context = context;
        // strInActiveGPS is the STS_GPS value stored when GPS is off.
        String strInActiveGPS = "N";
        try {
            //TODO: INI UNTUK PENGECEKAN JARINGAN
            if(ConnectionHelper.isConnected(context)){
                //TODO: INI UNTUK PENGECEKAN APAKAH SERVICE INI AKTIF APA TIDAK
                if(!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_VISIT_ANALYST).getACTIVE().contentEquals("N")){
                    LogHelper.i("SendVisitAnalyst-onStart", "Start service");
                    TVisitModel tVisitModel = new TVisitDAOImpl(context).read();
                    // Only the visit flag and the H list decide whether to send. With FLAG_KIRIM
                    // "K" and no H rows nothing is posted, even if D or R rows are waiting.
                    if(tVisitModel.getFLAG_KIRIM().contentEquals("A") || new RptVisitAnHDAOImpl(context).readSendList().size() > 0 ){
                        SendVisitAnalystJson sendVisitAnalystJson = new SendVisitAnalystJson();
                        sendVisitAnalystJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendVisitAnalystJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendVisitAnalystJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendVisitAnalystJson.setDISTID(App.getfParamModel().getDISTID());
                        sendVisitAnalystJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        sendVisitAnalystJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                        sendVisitAnalystJson.setTVISIT(tVisitModel);
                        // Each list is read again here rather than reused from the check above.
                        sendVisitAnalystJson.setRPTVISITANH(new RptVisitAnHDAOImpl(context).readSendList());
                        sendVisitAnalystJson.setRPTVISITAND(new RptVisitAnDDAOImpl(context).readSendList());
                        sendVisitAnalystJson.setRPTVISITANR(new RptVisitAnRDAOImpl(context).readSendList());
                        sendVisitAnalystJson.setFVISIT(new FVisitDAOImpl(context).read());
                        DashboardVisitModel dashboardVisitModel = new DashboardVisitModel();
                        dashboardVisitModel = new DashboardVisitDAOImpl(context).read();
                        // The dashboard is sent only while its FLAG is "A". STS_GPS becomes "Y" if
                        // GPS is on and "N" otherwise, it is stored, and the row is read again so
                        // the payload carries the stored copy. With any other FLAG the field is
                        // null.
                        if(dashboardVisitModel.getFLAG().contentEquals("A")){
                            // status GPS marketing
                            dashboardVisitModel.setSTS_GPS(PhoneHelper.isGPSActive(context)?"Y":strInActiveGPS);
                            new DashboardVisitDAOImpl(context).update(dashboardVisitModel);
                            sendVisitAnalystJson.setDASHBOARDVISIT(new DashboardVisitDAOImpl(context).read());
                        }else {
                            sendVisitAnalystJson.setDASHBOARDVISIT(null);
                        }
                        // DATA gets one entry for each photo name that is non-empty and whose file
                        // exists in the image folder, taken from H PHOTONAME and from R PIC_NAME
                        // and SIG_NAME. Example: two H rows, one with an empty name and one whose
                        // file exists, plus one R row with both files present, give three entries.
                        sendVisitAnalystJson.setDATA(new ArrayList<FileJson>());
                        for(RptVisitAnHModel rptVisitAnHModel : sendVisitAnalystJson.getRPTVISITANH()){
                            if(!rptVisitAnHModel.getPHOTONAME().contentEquals("")){
                                File file = new File(App.getImageFolder() + rptVisitAnHModel.getPHOTONAME());
                                if(file.exists()) {
                                    FileJson fileJson = new FileJson();
                                    fileJson.setFILENAME(rptVisitAnHModel.getPHOTONAME());
                                    fileJson.setFILE(ImageHelper.onChangeToBase64(file));
                                    sendVisitAnalystJson.getDATA().add(fileJson);
                                }
                            }
                        }
                        for (RptVisitAnRModel rptVisitAnRModel : sendVisitAnalystJson.getRPTVISITANR()){
                            if(!rptVisitAnRModel.getPIC_NAME().contentEquals("")){
                                File file = new File(App.getImageFolder() + rptVisitAnRModel.getPIC_NAME());
                                if(file.exists()) {
                                    FileJson fileJson = new FileJson();
                                    fileJson.setFILENAME(rptVisitAnRModel.getPIC_NAME());
                                    fileJson.setFILE(ImageHelper.onChangeToBase64(file));
                                    sendVisitAnalystJson.getDATA().add(fileJson);
                                }
                            }
                            if(!rptVisitAnRModel.getSIG_NAME().contentEquals("")){
                                File file = new File(App.getImageFolder() + rptVisitAnRModel.getSIG_NAME());
                                if(file.exists()) {
                                    FileJson fileJson = new FileJson();
                                    fileJson.setFILENAME(rptVisitAnRModel.getSIG_NAME());
                                    fileJson.setFILE(ImageHelper.onChangeToBase64(file));
                                    sendVisitAnalystJson.getDATA().add(fileJson);
                                }
                            }
                        }
                        // The status changes come after the payload lists were read, so the models
                        // in the payload still hold their earlier flags. They must happen before
                        // onPost so the callbacks find the rows in the sending state.
                        for(RptVisitAnDModel rptVisitAnDModel : sendVisitAnalystJson.getRPTVISITAND()){
                            // update flag kirim rpt vist analist d
                            new RptVisitAnDDAOImpl(context).updateSending(rptVisitAnDModel.getCUSTNO(), rptVisitAnDModel.getID_HEADER());
                        }
                        for(RptVisitAnRModel rptVisitAnRModel : sendVisitAnalystJson.getRPTVISITANR()){
                            // update flag kirim visit analyst r
                            new RptVisitAnRDAOImpl(context).updateSending(rptVisitAnRModel.getID());
                        }
                        for(RptVisitAnHModel rptVisitAnHModel : sendVisitAnalystJson.getRPTVISITANH()){
                            // update flag kirim visit model h
                            new RptVisitAnHDAOImpl(context).updateFlagKirim(rptVisitAnHModel.getID(), "P");
                        }
                        // FVisit goes to "P" here. Later it goes to "K" on success or back to "A"
                        // on any failure.
                        new FVisitDAOImpl(context).updateFlagStart("P");
                        // The full string, with the base64 photos, is passed to onPost. Blanking
                        // FILE afterwards changes only the in-memory object, not that string.
                        onPost(new Gson().toJson(sendVisitAnalystJson));
                        // kosongkan base64 gambar agar log json bersih
                        if(sendVisitAnalystJson.getDATA().size() > 0){
                            for (int i = 0; i< sendVisitAnalystJson.getDATA().size(); i++){
                                sendVisitAnalystJson.getDATA().get(i).setFILE("");
                            }
                        }
                        // The logged payload matches the posted one except that every FILE is
                        // blank, so the file names stay visible.
                        LogHelper.i("SendVisitAnalyst-json", new Gson().toJson(sendVisitAnalystJson));
                    }
                }
            }
        }catch (Exception e){
            LogHelper.e("SendVisitAnalyst-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // The listener must be stored before delegating, because the callbacks started from
        // onStart read this field.
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SendVisitAnalyst-onPost", "Post service");
        try{
            // The endpoint is the WEBADD parameter plus /api/v1/sendVisitAnalyst, and the body is
            // the raw JSON string.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendVisitAnalyst");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String s) {
                    LogHelper.e("SendVisitAnalyst-fail", s);
                    // The rows to roll back come from the posted string itself, so only rows that
                    // were in this payload are reset: D and R through updateResend, H to "A", then
                    // the visit and FVisit.
                    SendVisitAnalystJson sendVisitAnalystJson = new Gson().fromJson(json, SendVisitAnalystJson.class);
                    for(RptVisitAnDModel rptVisitAnDModel : sendVisitAnalystJson.getRPTVISITAND()){
                        // update flag kirim
                        new RptVisitAnDDAOImpl(context).updateResend(rptVisitAnDModel.getCUSTNO(), rptVisitAnDModel.getID_HEADER());
                    }
                    for(RptVisitAnRModel rptVisitAnRModel : sendVisitAnalystJson.getRPTVISITANR()){
                        // update flag kirim
                        new RptVisitAnRDAOImpl(context).updateResend(rptVisitAnRModel.getID());
                    }
                    for(RptVisitAnHModel rptVisitAnHModel : sendVisitAnalystJson.getRPTVISITANH()){
                        // update flag kirim
                        new RptVisitAnHDAOImpl(context).updateFlagKirim(rptVisitAnHModel.getID(), "A");
                    }
                    new TVisitDAOImpl(context).updateResend();
                    new FVisitDAOImpl(context).updateFlagStart("A");
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
                @Override
                public void onResponse(int i, String s) {
                    LogHelper.i("SendVisitAnalyst-onResponse", s);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(s, ResponseJson.class, "SendVisitAnalyst-error3");
                    SendVisitAnalystJson sendVisitAnalystJson = new Gson().fromJson(json, SendVisitAnalystJson.class);
                    // Any CODE other than 1, or an answer that is not JSON, is handled like a
                    // transport failure: all rows, the visit and FVisit are rolled back to A.
                    if(responseJson != null && responseJson.getCODE() == 1){
                        // An H row is marked sent only if its stored TIME_IN and TIME_OUT still
                        // match the posted values. Example: if the posted TIME_OUT is "" but the
                        // row now holds "10:15" because it was saved again during the post,
                        // updateSend is skipped for that row.
                        for(RptVisitAnHModel rptVisitAnHModel : sendVisitAnalystJson.getRPTVISITANH()){
                            RptVisitAnHModel rptVisitAnH = new RptVisitAnHDAOImpl(context).read(rptVisitAnHModel.getID());
                            if(rptVisitAnH.getTIME_IN().contentEquals(rptVisitAnHModel.getTIME_IN()) && rptVisitAnH.getTIME_OUT().contentEquals(rptVisitAnHModel.getTIME_OUT())){
                                new RptVisitAnHDAOImpl(context).updateSend(rptVisitAnHModel.getID());
                            }
                        }
                        for(RptVisitAnDModel rptVisitAnDModel : sendVisitAnalystJson.getRPTVISITAND()){
                            // Only the flag is set, and only on a row still in P, so a row saved
                            // again while the post was in flight keeps its change and is sent later.
                            new RptVisitAnDDAOImpl(context).updateSent(rptVisitAnDModel.getID());
                        }
                        for(RptVisitAnRModel rptVisitAnRModel : sendVisitAnalystJson.getRPTVISITANR()){
                            new RptVisitAnRDAOImpl(context).updateSent(rptVisitAnRModel.getID());
                        }
                        // The visit flag is updated only if it is still "A" when the response
                        // arrives.
                        if(new TVisitDAOImpl(context).read().getFLAG_KIRIM().contentEquals("A")) {
                            new TVisitDAOImpl(context).updateFlagKirim();
                        }
                        new FVisitDAOImpl(context).updateFlagStart("K");
                        // Every name in DATA was already checked as non-empty in onStart, and each
                        // one is registered with insertFFotoSent. Photos of H rows skipped by the
                        // time check above are still registered.
                        if(sendVisitAnalystJson.getDATA().size() > 0){
                            for (FileJson fileJson : sendVisitAnalystJson.getDATA()){
                                if(!fileJson.getFILENAME().contentEquals("")){
                                    ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                                }
                            }
                        }
                        // On success the listener is called only when the visit flag, read again
                        // after the update above, is no longer "A".
                        if(onFinishListener != null){
                            // jika sedang trip masih berlanjut maka akan running terus dan jalakan sekali saja
                            if(!new TVisitDAOImpl(context).read().getFLAG_KIRIM().contentEquals("A")) {
                                onFinishListener.onFinish();
                            }
                        }
                    }else {
                        // The rollback here matches onFailure, including the listener call. Only
                        // the order of the H and D resets differs.
                        for(RptVisitAnHModel rptVisitAnHModel : sendVisitAnalystJson.getRPTVISITANH()){
                            // update flag kirim
                            new RptVisitAnHDAOImpl(context).updateFlagKirim(rptVisitAnHModel.getID(), "A");
                        }
                        for(RptVisitAnDModel rptVisitAnDModel : sendVisitAnalystJson.getRPTVISITAND()){
                            // update flag kirim
                            new RptVisitAnDDAOImpl(context).updateResend(rptVisitAnDModel.getCUSTNO(), rptVisitAnDModel.getID_HEADER());
                        }
                        for(RptVisitAnRModel rptVisitAnRModel : sendVisitAnalystJson.getRPTVISITANR()){
                            // update flag kirim
                            new RptVisitAnRDAOImpl(context).updateResend(rptVisitAnRModel.getID());
                        }
                        new TVisitDAOImpl(context).updateResend();
                        new FVisitDAOImpl(context).updateFlagStart("A");
                        if(onFinishListener != null){
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        }catch (Exception e){
            // Reached when building the request or connect throws. The same rollback is applied,
            // but the listener is not called from this path.
            LogHelper.e("SendVisitAnalyst-error2", e.toString());
            SendVisitAnalystJson sendVisitAnalystJson = new Gson().fromJson(json, SendVisitAnalystJson.class);
            for(RptVisitAnHModel rptVisitAnHModel : sendVisitAnalystJson.getRPTVISITANH()){
                // update flag kirim
                new RptVisitAnHDAOImpl(context).updateFlagKirim(rptVisitAnHModel.getID(), "A");
            }
            for(RptVisitAnDModel rptVisitAnDModel : sendVisitAnalystJson.getRPTVISITAND()){
                // update flag kirim
                new RptVisitAnDDAOImpl(context).updateResend(rptVisitAnDModel.getCUSTNO(), rptVisitAnDModel.getID_HEADER());
            }
            for(RptVisitAnRModel rptVisitAnRModel : sendVisitAnalystJson.getRPTVISITANR()){
                // update flag kirim
                new RptVisitAnRDAOImpl(context).updateResend(rptVisitAnRModel.getID());
            }
            new TVisitDAOImpl(context).updateResend();
            new FVisitDAOImpl(context).updateFlagStart("A");
        }
    }
}
