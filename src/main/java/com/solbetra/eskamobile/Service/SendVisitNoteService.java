/*
 * Posts each visit note returned by readNotSend as its own request, with up to three photos
 * embedded as base64. Before each post the note's flag is set to "P" by CUSTNO. The callback sets
 * it to "Y" on CODE 1 or back to "A" on any failure, and registers the sent photos with
 * insertFFotoSent. sendStatus and isSendData let a failure stop the loop, but only for a run
 * started with a listener. The context field and onFinishListener are shared with the callbacks.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.VisitNoteJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FVisitNoteModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendVisitNoteService implements BaseService{

    /**
     * Read by the callbacks when they run, so it holds the context of the latest onStart.
     */
    private Context context;

    /**
     * Holds the last payload built in onStart. onPost and its callbacks use the parameter of the
     * same name, so each callback works on its own note's payload.
     */
    private String json;

    private FVisitNoteDAOImpl fVisitNoteDAOImpl;
    private ArrayList<FVisitNoteModel> fVisitNoteModels;
    private OnFinishListener onFinishListener;
    /**
     * Reset to true at every onStart and set false by each failure path. The loop reads it only
     * when isSendData is true.
     */
    private boolean sendStatus;
    /**
     * Set true only by the two-argument onStart and never reset here. After one such start, later
     * one-argument starts on the same instance also stop on failure.
     */
    private boolean isSendData = false;

    public SendVisitNoteService() {
    }

    @Override
    public void onStart(Context context) {
        this.context = context;
        sendStatus = true;
        try{
            if(ConnectionHelper.isConnected(context)){
                LogHelper.i("VisitNoteService-onStart", "Start service VisitNote");
                fVisitNoteModels = new ArrayList<>();
                fVisitNoteDAOImpl = new FVisitNoteDAOImpl(context);
                fVisitNoteModels = fVisitNoteDAOImpl.readNotSend();
                for (FVisitNoteModel fVisitNoteModel : fVisitNoteModels) {
                    // Stops before the next note only if a failure has already set sendStatus to
                    // false by the time the loop gets here. Notes already posted are not affected.
                    if (!sendStatus && isSendData) {
                        return;
                    }
                    VisitNoteJson visitNoteJson = new VisitNoteJson();
                    visitNoteJson.setIMEI(PhoneHelper.getIMEI(context));
                    visitNoteJson.setVERSION(ApplicationHelper.getVersion(context));
                    // FILE FOTO NOTE
                    if (!fVisitNoteModel.getFOTO1().contentEquals("") && new File(App.getImageFolder() + fVisitNoteModel.getFOTO1()).exists()) {
                        visitNoteJson.setFOTO1(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fVisitNoteModel.getFOTO1())));
                    } else {
                        visitNoteJson.setFOTO1("");
                    }
                    if (!fVisitNoteModel.getFOTO2().contentEquals("") && new File(App.getImageFolder() + fVisitNoteModel.getFOTO2()).exists()) {
                        visitNoteJson.setFOTO2(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fVisitNoteModel.getFOTO2())));
                    } else {
                        visitNoteJson.setFOTO2("");
                    }
                    if (!fVisitNoteModel.getFOTO3().contentEquals("") && new File(App.getImageFolder() + fVisitNoteModel.getFOTO3()).exists()) {
                        visitNoteJson.setFOTO3(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fVisitNoteModel.getFOTO3())));
                    } else {
                        visitNoteJson.setFOTO3("");
                    }
                    visitNoteJson.setSLSNO(App.getfParamModel().getSLSNO());
                    visitNoteJson.setDISTID(App.getfParamModel().getDISTID());
                    visitNoteJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    visitNoteJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    visitNoteJson.setFVISITNOTE(fVisitNoteModel);
                    // The P flag is written by CUSTNO only, before the post, so the callbacks can
                    // move it to Y or A.
                    new FVisitNoteDAOImpl(context).updateFlagKirim(fVisitNoteModel.getCUSTNO(), "P");
                    json = new Gson().toJson(visitNoteJson);
                    // onPost gets the string with the photos. The blanking below affects only the
                    // logged copy.
                    onPost(json);
                    // kosongkan base64 foto agar log json bersih
                    visitNoteJson.setFOTO1("");
                    visitNoteJson.setFOTO2("");
                    visitNoteJson.setFOTO3("");
                    LogHelper.i("VisitNoteService-json", new Gson().toJson(visitNoteJson));
                }
            }
        }catch (Exception e){
            LogHelper.e("VisitNoteService-error", e.toString());

        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // isSendData is set before onStart so the loop's early exit is enabled for this run.
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        try {
            LogHelper.i("VisitNoteService-onPost", "Post service VisitNote");
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendVisitNote");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String s) {
                    // sendStatus is cleared only when a listener exists. Without one, the loop
                    // never checks it anyway.
                    VisitNoteJson visitNoteJson = new Gson().fromJson(json, VisitNoteJson.class);
                    new FVisitNoteDAOImpl(context).updateFlagKirim(visitNoteJson.getFVISITNOTE().getCUSTNO(), "A");
                    if (onFinishListener != null) {
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }
                @Override
                public void onResponse(int i, String s) {
                    LogHelper.i("VisitNoteService-response", s);
                    ResponseJson responseJson = new Gson().fromJson(s, ResponseJson.class);
                    VisitNoteJson visitNoteJson = new Gson().fromJson(json, VisitNoteJson.class);
                    // CODE 1 means success. Any other code rolls the note back to "A" in the else
                    // branch.
                    if (responseJson.getCODE() == 1) {
                        new FVisitNoteDAOImpl(context).updateFlagKirim(visitNoteJson.getFVISITNOTE().getCUSTNO(), "Y");
                        // insert ke f foto biar di delete gambarnya
                        FVisitNoteModel fVisitNoteModel = visitNoteJson.getFVISITNOTE();
                        // Foto1
                        if(!fVisitNoteModel.getFOTO1().contentEquals("")){
                            File file = new File(App.getImageFolder() + fVisitNoteModel.getFOTO1());
                            if(file.exists())
                                ImageHelper.insertFFotoSent(context, fVisitNoteModel.getFOTO1());
                        }
                        // Foto2
                        if(!fVisitNoteModel.getFOTO2().contentEquals("")){
                            File file = new File(App.getImageFolder() + fVisitNoteModel.getFOTO2());
                            if(file.exists())
                                ImageHelper.insertFFotoSent(context, fVisitNoteModel.getFOTO2());
                        }
                        // Foto3
                        if(!fVisitNoteModel.getFOTO3().contentEquals("")){
                            File file = new File(App.getImageFolder() + fVisitNoteModel.getFOTO3());
                            if(file.exists())
                                ImageHelper.insertFFotoSent(context, fVisitNoteModel.getFOTO3());
                        }
                        if (onFinishListener != null) {
                            // The listener fires only when both readDoneSend and readNotSend come
                            // back empty, so it is not called while either list still holds a
                            // note.
                            if (new FVisitNoteDAOImpl(context).readDoneSend().size() == 0
                                    && new FVisitNoteDAOImpl(context).readNotSend().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    }else{
                        new FVisitNoteDAOImpl(context).updateFlagKirim(visitNoteJson.getFVISITNOTE().getCUSTNO(), "A");
                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        }catch (Exception e){
            // Reached when building the request or connect throws. The note goes back to "A" and
            // sendStatus is cleared, but the listener is not called from this path.
            LogHelper.e("VisitNoteService-error", e.toString());
            VisitNoteJson visitNoteJson = new Gson().fromJson(json, VisitNoteJson.class);
            new FVisitNoteDAOImpl(context).updateFlagKirim(visitNoteJson.getFVISITNOTE().getCUSTNO(), "A");
            sendStatus = false;
        }
    }
}
