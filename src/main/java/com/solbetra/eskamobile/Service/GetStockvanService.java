/*
 * Synchronizes stock van documents with the server, one request per header: either every header
 * FStockvanHDAOImpl.readCheckServerList returns, or a single header read by DOCNO. Each request
 * carries the header plus device and parameter-model fields and is posted to /api/v1/getStockvan.
 * When a reply has CODE 1, the sent header's STATUS is set from the reply and saved, and the
 * returned detail rows are inserted or updated. The listener is called once per reply or failure,
 * and once directly when there is nothing to send.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetStockvanJson;
import com.solbetra.eskamobile.Json.GetStockvanResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetStockvanService implements BaseService{
    private Context context;
    /**
     * Overwritten for every header built in onStart. Each onPost call gets the string as its own
     * parameter, so a later header does not replace an earlier request.
     */
    private String json;
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Stores the listener, then sends only the header whose DOCNO is given.
     */
    public void onStart(Context context,String DOCNO, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context,DOCNO);
    }

    /**
     * Posts one request per listed header, so with three headers the listener fires three times,
     * once per reply. With an empty list no request is made, and the listener is called here once
     * instead.
     */
    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("GetStockvanService-onStart", "Start Service GetStockvan");
                ArrayList<FStockvanHModel> fStockvanHModels = new FStockvanHDAOImpl(context).readCheckServerList();
                for(FStockvanHModel fStockvanHModel : fStockvanHModels){
                    GetStockvanJson getStockvanJson = new GetStockvanJson();
                    getStockvanJson.setIMEI(PhoneHelper.getIMEI(context));
                    getStockvanJson.setVERSION(ApplicationHelper.getVersion(context));
                    getStockvanJson.setSLSNO(App.getfParamModel().getSLSNO());
                    getStockvanJson.setDISTID(App.getfParamModel().getDISTID());
                    getStockvanJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    getStockvanJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    getStockvanJson.setFSTOCKVANH(fStockvanHModel);
                    json = new Gson().toJson(getStockvanJson);
                    LogHelper.i("GetStockvanService-json", json);
                    onPost(json);
                }
                if (fStockvanHModels.isEmpty()){
                    if (onFinishListener!=null)
                        onFinishListener.onFinish();
                }
            }
        }catch (Exception error){
            LogHelper.e("GetStockvanService-error1",error.toString());
        }
    }

    /**
     * Builds the same request as onStart(context), but for the one header that
     * FStockvanHDAOImpl.read returns for DOCNO.
     */
    public void onStart(Context context,String DOCNO) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("GetStockvanService-onStart", "Start Service GetStockvan " + DOCNO);
                FStockvanHModel fStockvanHModel;
                // The header for this DOCNO is posted only when its DOCNO does not come back empty.
                fStockvanHModel = new FStockvanHDAOImpl(context).read(DOCNO);
                GetStockvanJson getStockvanJson = new GetStockvanJson();
                getStockvanJson.setIMEI(PhoneHelper.getIMEI(context));
                getStockvanJson.setVERSION(ApplicationHelper.getVersion(context));
                getStockvanJson.setSLSNO(App.getfParamModel().getSLSNO());
                getStockvanJson.setDISTID(App.getfParamModel().getDISTID());
                getStockvanJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getStockvanJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                getStockvanJson.setFSTOCKVANH(fStockvanHModel);
                json = new Gson().toJson(getStockvanJson);
                LogHelper.i("GetStockvanService-json", json);
                // When the header read back has an empty DOCNO, no request is made, so the listener
                // is called here.
                if (fStockvanHModel.getDOCNO().contentEquals("")){
                    if (onFinishListener!=null)
                        onFinishListener.onFinish();
                } else {
                    onPost(json);
                }
            }
        }catch (Exception error){
            LogHelper.e("GetStockvanService-error1",error.toString());
        }
    }

    /**
     * Posts json to WEBADD plus /api/v1/getStockvan; the try covers only building the helper and
     * starting the request.
     */
    @Override
    public void onPost(String json) {
        LogHelper.i("GetStockvanService-onPost","onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getStockvan");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resultCode, String result) {
                    LogHelper.i("GetStockvanService-onResponse",result);
                    GetStockvanResponseJson responGetStockvan = ApplicationHelper.fromJsonOrNull(result, GetStockvanResponseJson.class, "GetStockvanService-error3");
                    // Rebuilds the sent request from this call's json parameter, not from the
                    // field. The header updated below is therefore the one this reply answers,
                    // even when several headers were posted in a row.
                    GetStockvanJson getStockvanJson = new Gson().fromJson(json,GetStockvanJson.class);
                    if(responGetStockvan!=null && responGetStockvan.getCODE()==1) {
                        // Only "X" from the server is kept. Any other returned STATUS, including
                        // an empty one, is saved locally as "V".
                        if (responGetStockvan.getFSTOCKVANH().getSTATUS().contentEquals("X")){
                            getStockvanJson.getFSTOCKVANH().setSTATUS("X");
                        }else {
                            getStockvanJson.getFSTOCKVANH().setSTATUS("V");
                        }
                        // Saves the header exactly as it was sent, with only STATUS changed, so
                        // other header fields in the reply are not written.
                        new FStockvanHDAOImpl(context).update(getStockvanJson.getFSTOCKVANH());
                        for (FStockvanDModel fStockvanDModel : responGetStockvan.getFSTOCKVAND()) {
                            // TGL_STOCK, DOCNO and PCODE identify a detail row: a match is
                            // updated, and otherwise the row is inserted. Repeating the same reply
                            // therefore does not duplicate lines.
                            if (new FStockvanDDAOImpl(context).exist(fStockvanDModel.getTGL_STOCK(), fStockvanDModel.getDOCNO(), fStockvanDModel.getPCODE())) {
                                new FStockvanDDAOImpl(context).update(fStockvanDModel);
                            } else {
                                new FStockvanDDAOImpl(context).insert(fStockvanDModel);
                            }
                        }
                    }
                    // This runs for every response, including codes other than 1 and bodies that do
                    // not parse, where nothing is saved.
                    if (onFinishListener!=null)
                        onFinishListener.onFinish();
                }
                @Override
                public void onFailure(String s) {
                    // A failed request calls updateFlagStart with "A" on FVisitDAOImpl before
                    // releasing the listener.
                    LogHelper.i("GetStockvanService-error1",s);
                    new FVisitDAOImpl(context).updateFlagStart("A");
                    if (onFinishListener!=null)
                        onFinishListener.onFinish();
                }
            });
        }catch (Exception error){
            LogHelper.e("GetStockvanService-error2",error.toString());
        }
    }
}
