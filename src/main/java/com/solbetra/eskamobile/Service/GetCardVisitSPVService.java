/*
 * Fetches card-visit report data for a given SLSNO and DATE and stores it in three local report
 * tables: one year-to-date record, plus month-to-date and daily rows. The three-argument onStart
 * builds the request from the distributor id, device identifier and app version, then hands it to
 * onPost. onPost posts it and upserts the reply. The overloads that take a listener store it in a
 * field first. The offline branch, the error branch of onStart and both response callbacks call
 * that listener when one is set.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvDailyDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvMtdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvYtdDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetCardVisitSPVJson;
import com.solbetra.eskamobile.Json.GetCardVisitSPVResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.RptCardVisitSpvDailyModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvMtdModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvYtdModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetCardVisitSPVService implements BaseService {
    private Context context;
    /**
     * Stays stored after a call, so a later three-argument onStart without a listener still
     * notifies the one set earlier.
     */
    private OnFinishListener onFinishListener;
    private String json;

    /**
     * SLSNO comes from the caller rather than from the stored parameters, so the report can be for
     * a salesman number other than the device's own; DISTID still comes from App.
     */
    public void onStart(Context context, String SLSNO, String DATE){
        this.context=context;
        try{
            // When offline, nothing is sent and onFinishListener is called at once.
            if(ConnectionHelper.isConnected(context)){
                LogHelper.i("CardVisitSPV-onStart","Start Service GetCardVisitSPVService");
                GetCardVisitSPVJson getCardVisitSPVJson=new GetCardVisitSPVJson();
                getCardVisitSPVJson.setDISTID(App.getfParamModel().getDISTID());
                getCardVisitSPVJson.setSLSNO(SLSNO);
                getCardVisitSPVJson.setDATE(DATE);
                getCardVisitSPVJson.setIMEI(PhoneHelper.getIMEI(context));
                getCardVisitSPVJson.setVERSION(ApplicationHelper.getVersion(context));

                json=new Gson().toJson(getCardVisitSPVJson);
                LogHelper.i("CardVisitSPV-json",json);
                onPost(json);
            }
            else if(onFinishListener!=null)
                onFinishListener.onFinish();
        }
        catch (Exception e){
            // An error while building the request still releases a waiting caller through
            // onFinish.
            LogHelper.e("CardVisitSPV-error1",e.toString());
            if(onFinishListener!=null)
                onFinishListener.onFinish();
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener=onFinishListener;
        onStart(context);
    }

    /**
     * Sets the listener before delegating so that the offline and error branches of the
     * three-argument onStart can see it.
     */
    public void onStart(Context context, String SLSNO, String DATE, OnFinishListener onFinishListener) {
        this.onFinishListener=onFinishListener;
        onStart(context,SLSNO,DATE);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("CardVisitSPV-onPost","onPost");
        try{
            HttpHelper httpHelper=new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/getCardVisitSPV");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);

            // Unlike the GPS, customer and gift requests, this one sets an explicit timeout of 30
            // on the helper.
            httpHelper.setTimeout(30);

            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    LogHelper.i("CardVisitSPV-onFailure",message);
                    if(onFinishListener!=null)
                        onFinishListener.onFinish();
                }

                @Override
                public void onResponse(int code, String message) {
                    LogHelper.i("CardVisitSPV-onResponse",message);
                    // If parsing fails, nothing is written and onFinish is still called.
                    GetCardVisitSPVResponseJson getCardVisitSPVResponseJson = ApplicationHelper.fromJsonOrNull(message, GetCardVisitSPVResponseJson.class, "CardVisitSPV-error3");
                    if(getCardVisitSPVResponseJson!=null && getCardVisitSPVResponseJson.getCODE()==1){
                        // The YTD part is a single record that is checked with exist and then
                        // updated or inserted. Repeating the same request therefore overwrites the
                        // record instead of adding another.
                        RptCardVisitSpvYtdModel rptCardVisitSpvYtdModel=getCardVisitSPVResponseJson.getRPTCARDVISITSPVYTD();
                        if(new RptCardVisitSpvYtdDAOImpl(context).exist(rptCardVisitSpvYtdModel))
                            new RptCardVisitSpvYtdDAOImpl(context).update(rptCardVisitSpvYtdModel);
                        else
                            new RptCardVisitSpvYtdDAOImpl(context).insert(rptCardVisitSpvYtdModel);

                        // Each month-to-date row is upserted on its own, and the DAO's exist
                        // decides the match for each model.
                        for(RptCardVisitSpvMtdModel rptCardVisitSpvMtdModel :getCardVisitSPVResponseJson.getRPTCARDVISITSPVMTD()){
                            if(new RptCardVisitSpvMtdDAOImpl(context).exist(rptCardVisitSpvMtdModel))
                                new RptCardVisitSpvMtdDAOImpl(context).update(rptCardVisitSpvMtdModel);
                            else
                                new RptCardVisitSpvMtdDAOImpl(context).insert(rptCardVisitSpvMtdModel);
                        }


                        // Daily rows follow the same per-row exist-then-update-or-insert rule as
                        // the month-to-date rows.
                        for(RptCardVisitSpvDailyModel rptCardVisitSpvDailyModel:getCardVisitSPVResponseJson.getRPTCARDVISITSPVDAILY()){
                            if(new RptCardVisitSpvDailyDAOImpl(context).exist(rptCardVisitSpvDailyModel))
                                new RptCardVisitSpvDailyDAOImpl(context).update(rptCardVisitSpvDailyModel);
                            else
                                new RptCardVisitSpvDailyDAOImpl(context).insert(rptCardVisitSpvDailyModel);
                        }
                    }
                    // Reached for a reply with any CODE, including values other than 1, so a
                    // waiting caller resumes after a reply whether or not anything was stored.
                    if(onFinishListener!=null)
                        onFinishListener.onFinish();
                }
            });
        }
        catch (Exception e){
            LogHelper.e("CardVisitSPV-error2",e.toString());
        }
    }

    @Override
    public void onStart(Context context) {
    }
}
