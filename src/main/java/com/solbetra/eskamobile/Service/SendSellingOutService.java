/*
 * Gathers the sell-out headers returned by readNotSent and each header's detail rows by ORDERNO.
 * It sends them with the device IMEI, app version and session fields as a single raw JSON post.
 * onStart assembles and serializes the payload, marks the headers, then calls onPost. The
 * asynchronous response either advances the header flag or leaves it, and the optional
 * OnFinishListener is notified on every response or failure. Because the callback uses the context
 * field, onPost depends on onStart having stored it.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendSellingOutJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendSellingOutService implements BaseService {

    /**
     * Set only by the two-argument onStart; stays null otherwise, which the callbacks check.
     */
    private OnFinishListener onFinishListener;
    private String json;
    /**
     * Needed after onStart returns, when the response callback builds its own DAO.
     */
    private Context context;

    @Override
    public void onStart(Context context) {

        this.context=context;

        try{
            // When offline the method ends silently and no listener call is made.
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("sendSellingOut-onStart","Start Service sendSellingOut");

                FSellOutHDAOImpl sellOutHDAO = new FSellOutHDAOImpl(context);
                ArrayList<FSellOutHModel> sellOutHModelList = sellOutHDAO.readNotSent();
                // With no unsent headers there is no post and no onFinish call.
                if (sellOutHModelList.size() > 0){
                    SendSellingOutJson sellingOutJson = new SendSellingOutJson();
                    sellingOutJson.setIMEI(PhoneHelper.getIMEI(context));
                    sellingOutJson.setVERSION(ApplicationHelper.getVersion(context));
                    sellingOutJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sellingOutJson.setDISTID(App.getfParamModel().getDISTID());
                    sellingOutJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sellingOutJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sellingOutJson.setFSELLINGOUTH(sellOutHModelList);
                    // Detail rows from every header are appended to the same FSELLINGOUTD list,
                    // not nested per header.
                    for (FSellOutHModel sellOutHModel : sellOutHModelList){
                        FSellOutD1DAOImpl sellOutD1DAO = new FSellOutD1DAOImpl(context);
                        sellingOutJson.getFSELLINGOUTD().addAll(sellOutD1DAO.readAll(sellOutHModel.getORDERNO()));
                    }
                    // Happens before the post: only a CODE 1 response moves these headers on to
                    // "K"; every other outcome leaves them at "S".
                    sellOutHDAO.updateFlagSend("A", "S");
                    json = new Gson().toJson(sellingOutJson);
                    LogHelper.i("sendSellingOut-json",json);

                    onPost(json);
                }
            }
        }
        catch (Exception ex){
            LogHelper.e("sendSellingOut-error1", ex.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        this.onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("sendSellingOut-onPost", "onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSellingOut");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    LogHelper.i("sendSellingOut-Failure",message);
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("sendSellingOut-Response",response);
                    try {
                        ResponseJson responseJson = new Gson().fromJson(response, ResponseJson.class);
                        // A null parse result or any code other than 1 is treated as not sent.
                        if (responseJson != null && responseJson.getCODE() == 1) {
                            //-- Update flagSend Fselloutf 'S' to 'K' (is Send)
                            FSellOutHDAOImpl sellOutHDAO = new FSellOutHDAOImpl(context);
                            sellOutHDAO.updateFlagSend("S", "K");
                        }
                    }
                    catch (Exception ex){
                        LogHelper.e("sendSellingOut-error3", ex.toString());
                    }
                    // Runs after the try block, so a parse exception still ends with one onFinish
                    // call.
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
            });
        }
        catch (Exception ex){
            LogHelper.e("sendSellingOut-error2", ex.toString());
        }
    }

}
