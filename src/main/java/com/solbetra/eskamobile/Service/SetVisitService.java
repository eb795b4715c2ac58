/*
 * Uploads the single visit record held by FVisitDAOImpl when its FLAG_START is A. onStart builds
 * the request from the session parameters and that record, moves the flag to P and posts it to the
 * setVisit endpoint. The outcome sets the flag to K or back to A. The listener overload stores an
 * OnFinishListener, which the response handlers call once the post has settled.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SetVisitJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SetVisitService implements BaseService {
    private Context context;
    private String json;
    private FVisitDAOImpl fVisitDAOImpl;
    private FVisitModel fVisitModel;
    /**
     * Null unless the listener overload of onStart was used; every call site checks for null.
     */
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("SetVisitService-onStart", "onStart");
                fVisitModel = new FVisitModel();
                fVisitDAOImpl = new FVisitDAOImpl(context);
                // read() returns one record; if the record or its flag is null, the check below
                // throws and is caught with no post made.
                fVisitModel = fVisitDAOImpl.read();

                // With no connection, or a flag other than A, nothing is posted and the listener
                // is never called, so a caller waiting on onFinish gets no signal.
                if(fVisitModel.getFLAG_START().contentEquals("A")){
                    SetVisitJson setVisitJson = new SetVisitJson();
                    setVisitJson.setIMEI(PhoneHelper.getIMEI(context));
                    setVisitJson.setVERSION(ApplicationHelper.getVersion(context));
                    setVisitJson.setSLSNO(App.getfParamModel().getSLSNO());
                    setVisitJson.setDISTID(App.getfParamModel().getDISTID());
                    setVisitJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());

                    setVisitJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                    setVisitJson.setFVISIT(fVisitModel);

                    json = new Gson().toJson(setVisitJson);
                    LogHelper.i("SetVisitService-json", json);

                    // Set to P before posting, so a repeat onStart during the post sees a flag
                    // other than A and does not send the visit a second time.
                    new FVisitDAOImpl(context).updateFlagStart("P");

                    onPost(json);
                }
            }
        } catch (Exception e) {
            LogHelper.e("SetVisitService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SetVisitService-onPost", "onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/setVisit");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String str) {
                    new FVisitDAOImpl(context).updateFlagStart("A");

                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SetVisitService-onResponse", response);

                    ResponseJson responseJson = new Gson().fromJson(response, ResponseJson.class);

                    if(responseJson.getCODE() == 1){
                        new FVisitDAOImpl(context).updateFlagStart("K");

                        // On success the listener fires only when readDoneSendList() is empty and
                        // the record reads back as K; otherwise the call settles without onFinish.
                        if(onFinishListener != null){
                            if(new FVisitDAOImpl(context).readDoneSendList().size() == 0) {
                                if(new FVisitDAOImpl(context).read().getFLAG_START().contentEquals("K")){
                                    onFinishListener.onFinish();
                                }
                            }
                        }

                    }else{
                        new FVisitDAOImpl(context).updateFlagStart("A");

                        if(onFinishListener != null){
                            onFinishListener.onFinish();
                        }
                    }

                }
            });
        } catch (Exception e) {
            LogHelper.e("SetVisitService-error2", e.toString());
            // An exception while setting up the request resets the flag to A, but unlike the
            // callbacks it does not call the listener.
            new FVisitDAOImpl(context).updateFlagStart("A");
        }
    }
}
