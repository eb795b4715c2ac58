/*
 * Collects the sell-in headers returned by readNotSent and the detail rows for each header's
 * ORDERNO. It packs them with device and session fields into one SendSellingInJson and posts it as
 * a raw JSON body. onStart builds the payload, flags the headers, serializes them and hands the
 * string to onPost. onPost's callbacks move the flag on success and notify the optional
 * OnFinishListener. The response handler runs later and reuses the context saved by onStart, so
 * onStart must come first.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendSellingInJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendSellingInService implements BaseService {

    /**
     * Null unless the two-argument onStart was used; both HTTP callbacks check for null before
     * calling onFinish.
     */
    private OnFinishListener onFinishListener;
    private String json;
    /**
     * Kept so the response callback can open a new DAO after onStart has returned.
     */
    private Context context;

    @Override
    public void onStart(Context context) {
        this.context=context;

        try{
            // Without a connection nothing is read, flagged or posted, and the listener is never
            // called.
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SendSellingIn-onStart","Start Service SendSellingIn");

                FSellInHDAOImpl sellInHDAO = new FSellInHDAOImpl(context);
                ArrayList<FSellInHModel> sellInHModelList = sellInHDAO.readNotSent();
                // An empty list skips the whole send, so in this case the listener is also not
                // notified.
                if (sellInHModelList.size() > 0){
                    SendSellingInJson sellingInJson = new SendSellingInJson();
                    sellingInJson.setIMEI(PhoneHelper.getIMEI(context));
                    sellingInJson.setVERSION(ApplicationHelper.getVersion(context));
                    sellingInJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sellingInJson.setDISTID(App.getfParamModel().getDISTID());
                    sellingInJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sellingInJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sellingInJson.setFSELLINGINH(sellInHModelList);
                    // Details of all headers go into one flat FSELLINGIND list; e.g. two headers
                    // with 3 and 2 detail rows give a list of 5.
                    for (FSellInHModel sellInHModel : sellInHModelList){
                        FSellInD1DAOImpl sellInD1DAO = new FSellInD1DAOImpl(context);
                        sellingInJson.getFSELLINGIND().addAll(sellInD1DAO.readAll(sellInHModel.getORDERNO()));
                    }
                    // Runs before serializing and posting; the success callback later moves "S" to
                    // "K", so after a failure or a non-1 CODE the headers stay at "S".
                    sellInHDAO.updateFlagSend("A", "S");
                    json = new Gson().toJson(sellingInJson);
                    LogHelper.i("SendSellingIn-json",json);

                    onPost(json);
                }
            }
        }
        catch (Exception ex){
            LogHelper.e("SendSellingIn-error1", ex.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        this.onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SendSellingIn-onPost", "onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendSellingIn");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    LogHelper.i("SendSellingIn-Failure",message);
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("SendSellingIn-Response",response);
                    try {
                        ResponseJson responseJson = new Gson().fromJson(response, ResponseJson.class);
                        // Only CODE 1 counts as success; a null result (Gson returns null for an
                        // empty body) or any other code leaves the flags at "S".
                        if (responseJson != null && responseJson.getCODE() == 1) {
                            //-- Update flagSend Fsellinh 's' to 'K' (is Send)
                            FSellInHDAOImpl sellInHDAO = new FSellInHDAOImpl(context);
                            sellInHDAO.updateFlagSend("S", "K");
                        }
                    }
                    catch (Exception ex){
                        LogHelper.e("SendSellingIn-error3", ex.toString());
                    }
                    // Reached whether parsing succeeded or threw, so each response notifies the
                    // listener once.
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
            });
        }
        catch (Exception ex){
            LogHelper.e("SendSellingIn-error2", ex.toString());
        }
    }

}
