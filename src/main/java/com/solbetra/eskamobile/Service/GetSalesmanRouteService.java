/*
 * Builds a getSalesmanRoute request from the global parameter model, the stored client id, the
 * device IMEI and the app version, and posts it as a raw JSON body to the server address held in
 * that model. The returned salesman route rows are copied into the temporary salesman transaction
 * table. Each onStart overload only fills and serializes the request, then hands the string to
 * onPost, which makes the HTTP call and does the writes in its response callback. The listener
 * lives in a field, so a call that takes no listener reuses whatever an earlier call on the same
 * instance stored.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTrxTmpDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetSalesmanRouteJson;
import com.solbetra.eskamobile.Json.GetSlsRouteResponJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxTmpModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetSalesmanRouteService implements BaseService{
    private Context context;
    /**
     * Holds the last serialized request. onPost receives the string as its own parameter, so a
     * later overwrite of this field does not change a request already sent.
     */
    private String json;
    private String slsno,routedate,docno;
    /**
     * Called from the response or failure callback once a request completes. It stays null until
     * an overload that takes a listener runs, and every call site checks for null first.
     */
    private OnFinishListener onFinishListener;

    /**
     * Sends ROUTEDATE and SALESROUTE as empty strings, while SLSNO, DISTID and TRANSDATE come from
     * App.getfParamModel(). With no connection, or when building the request throws, onPost is
     * never reached and the listener is not called.
     */
    @Override
    public void onStart(Context context) {
        try{
            LogHelper.i("GetSalesmanRouteService-onStart","Start service GetSalesmanRoute");

            this.context=context;
            if (ConnectionHelper.isConnected(context)){
                LogHelper.i("GetSalesmanRouteService-onStart3","Start service GetSalesmanRoute");
                GetSalesmanRouteJson mGetSalesmanRouteJson = new GetSalesmanRouteJson();
                mGetSalesmanRouteJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                mGetSalesmanRouteJson.setDISTID(App.getfParamModel().getDISTID());
                mGetSalesmanRouteJson.setIMEI(PhoneHelper.getIMEI(context));
                mGetSalesmanRouteJson.setROUTEDATE("");
                mGetSalesmanRouteJson.setSALESROUTE("");
                mGetSalesmanRouteJson.setSLSNO(App.getfParamModel().getSLSNO());
                mGetSalesmanRouteJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                mGetSalesmanRouteJson.setVERSION(ApplicationHelper.getVersion(context));

                json = new Gson().toJson(mGetSalesmanRouteJson);
                LogHelper.i("GetSalesmanRouteService-json",json);
                onPost(json);
            }
        }catch (Exception error){
            LogHelper.e("GetSalesmanRouteService-error1",error.toString());
        }
    }

    /**
     * Stores the listener before delegating, so the callbacks started from onStart(context) can
     * see it.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Builds the same request as onStart(context), except that routedate goes into ROUTEDATE and
     * the slsno argument goes into SALESROUTE. SLSNO still keeps the value from
     * App.getfParamModel(), so passing slsno "S02" changes only SALESROUTE.
     */
    public void onStart(Context context,String slsno,String routedate,OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        this.context=context;
        try{
            LogHelper.i("GetSalesmanRouteService-onStart","Start service GetSalesmanRoute");

            this.context=context;
            if (ConnectionHelper.isConnected(context)){
                LogHelper.i("GetSalesmanRouteService-onStart3","Start service GetSalesmanRoute");
                GetSalesmanRouteJson mGetSalesmanRouteJson = new GetSalesmanRouteJson();
                mGetSalesmanRouteJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                mGetSalesmanRouteJson.setDISTID(App.getfParamModel().getDISTID());
                mGetSalesmanRouteJson.setIMEI(PhoneHelper.getIMEI(context));
                mGetSalesmanRouteJson.setROUTEDATE(routedate);
                mGetSalesmanRouteJson.setSALESROUTE(slsno);
                mGetSalesmanRouteJson.setSLSNO(App.getfParamModel().getSLSNO());
                mGetSalesmanRouteJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                mGetSalesmanRouteJson.setVERSION(ApplicationHelper.getVersion(context));

                json = new Gson().toJson(mGetSalesmanRouteJson);
                LogHelper.i("GetSalesmanRouteService-json",json);
                onPost(json);
            }
        }catch (Exception error){
            LogHelper.e("GetSalesmanRouteService-error1",error.toString());
        }
    }

    /**
     * This variant neither sets nor clears onFinishListener. A listener stored by an earlier call
     * on this instance is therefore called again when this request finishes.
     */
    public void onStart(Context context,String slsno,String routedate) {
        this.context=context;
        try{
            LogHelper.i("GetSalesmanRouteService-onStart","Start service GetSalesmanRoute");

            this.context=context;
            if (ConnectionHelper.isConnected(context)){
                LogHelper.i("GetSalesmanRouteService-onStart3","Start service GetSalesmanRoute");
                GetSalesmanRouteJson mGetSalesmanRouteJson = new GetSalesmanRouteJson();
                mGetSalesmanRouteJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                mGetSalesmanRouteJson.setDISTID(App.getfParamModel().getDISTID());
                mGetSalesmanRouteJson.setIMEI(PhoneHelper.getIMEI(context));
                mGetSalesmanRouteJson.setROUTEDATE(routedate);
                mGetSalesmanRouteJson.setSALESROUTE(slsno);
                mGetSalesmanRouteJson.setSLSNO(App.getfParamModel().getSLSNO());
                mGetSalesmanRouteJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                mGetSalesmanRouteJson.setVERSION(ApplicationHelper.getVersion(context));

                json = new Gson().toJson(mGetSalesmanRouteJson);
                LogHelper.i("GetSalesmanRouteService-json",json);
                onPost(json);
            }
        }catch (Exception error){
            LogHelper.e("GetSalesmanRouteService-error1",error.toString());
        }
    }

    /**
     * Posts the body to WEBADD plus /api/v1/getSalesmanRoute. The try covers only building the
     * helper and calling connect, and the reply is handled in the callback methods below.
     */
    @Override
    public void onPost(String json) {
        LogHelper.i("GetSalesmanRouteService-onPost","onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getSalesmanRoute");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resultCode, String result) {
                    LogHelper.i("GetSalesmanRouteService-onResponse",result);
                    // Only CODE 1 writes rows. Any other code, or a body that does not parse, skips
                    // the writes but still calls the listener.
                    GetSlsRouteResponJson responGetSalseman = ApplicationHelper.fromJsonOrNull(result, GetSlsRouteResponJson.class, "GetSalesmanRouteService-error3");
                    if(responGetSalseman!=null && responGetSalseman.getCODE()==1){
                        ArrayList<FSalesmanTrxTmpModel> fSalesmanTrxTmpModels = new ArrayList<>();
                        // Each server row is copied field by field into a temporary model. Only
                        // TGL, SLSNO, DISTID, CUSTNO, CUSTNAME, FLAG, FLAG_TRAINING, ACTIVITY, M1
                        // to M4 and H1 to H7 are carried over.
                        for(FSalesmanTrxModel fSalesmanTrxModel : responGetSalseman.getFSALESMANTRX()){
                            FSalesmanTrxTmpModel fSalesmanTrxTmpModel = new FSalesmanTrxTmpModel();
                            fSalesmanTrxTmpModel.setTGL(fSalesmanTrxModel.getTGL());
                            fSalesmanTrxTmpModel.setSLSNO(fSalesmanTrxModel.getSLSNO());
                            fSalesmanTrxTmpModel.setDISTID(fSalesmanTrxModel.getDISTID());
                            fSalesmanTrxTmpModel.setCUSTNO(fSalesmanTrxModel.getCUSTNO());
                            fSalesmanTrxTmpModel.setCUSTNAME(fSalesmanTrxModel.getCUSTNAME());
                            fSalesmanTrxTmpModel.setFLAG(fSalesmanTrxModel.getFLAG());
                            fSalesmanTrxTmpModel.setFLAG_TRAINING(fSalesmanTrxModel.getFLAG_TRAINING());
                            fSalesmanTrxTmpModel.setACTIVITY(fSalesmanTrxModel.getACTIVITY());
                            fSalesmanTrxTmpModel.setM1(fSalesmanTrxModel.getM1());
                            fSalesmanTrxTmpModel.setM2(fSalesmanTrxModel.getM2());
                            fSalesmanTrxTmpModel.setM3(fSalesmanTrxModel.getM3());
                            fSalesmanTrxTmpModel.setM4(fSalesmanTrxModel.getM4());
                            fSalesmanTrxTmpModel.setH1(fSalesmanTrxModel.getH1());
                            fSalesmanTrxTmpModel.setH2(fSalesmanTrxModel.getH2());
                            fSalesmanTrxTmpModel.setH3(fSalesmanTrxModel.getH3());
                            fSalesmanTrxTmpModel.setH4(fSalesmanTrxModel.getH4());
                            fSalesmanTrxTmpModel.setH5(fSalesmanTrxModel.getH5());
                            fSalesmanTrxTmpModel.setH6(fSalesmanTrxModel.getH6());
                            fSalesmanTrxTmpModel.setH7(fSalesmanTrxModel.getH7());
                            // TGL, SLSNO and CUSTNO together identify a stored row: a match is
                            // updated in place, and otherwise a new row is inserted. Receiving the
                            // same route twice therefore leaves one row per TGL, SLSNO and CUSTNO
                            // rather than duplicates.
                            if (new FSalesmanTrxTmpDAOImpl(context).exist(fSalesmanTrxTmpModel.getTGL(),fSalesmanTrxTmpModel.getSLSNO(),fSalesmanTrxTmpModel.getCUSTNO())){
                                new FSalesmanTrxTmpDAOImpl(context).update(fSalesmanTrxTmpModel);
                            }else{
                                new FSalesmanTrxTmpDAOImpl(context).insert(fSalesmanTrxTmpModel);
                            }

                        }
                        // Runs after the loop has issued a write for every returned row. An empty
                        // row list still reaches this call.
                        if (onFinishListener!=null)
                        onFinishListener.onFinish();
                    }else {
                        if (onFinishListener!=null)
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onFailure(String s) {
                    // A failed request is logged and onFinishListener is still called, so the
                    // caller is released.
                    LogHelper.i("GetSalesmanRouteService-error1",s);
                    if (onFinishListener!=null)
                    onFinishListener.onFinish();
                }
            });
        }catch (Exception error){
            LogHelper.e("GetSalesmanRouteService-error2",error.toString());
        }
    }
}
