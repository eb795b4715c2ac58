/*
 * Downloads customer master records from the server and upserts them locally by CUSTNO. Three
 * onStart variants build the request: one with empty route fields, one with a sales route, route
 * date and listener, and one that fills a GetSalesmanRouteJson with the same fields. All of them
 * post to the same getCustomer endpoint through onPost. The context and listener fields set by
 * onStart are read by onPost's callbacks, which call the listener after a failure and after any
 * reply.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetCustomerJson;
import com.solbetra.eskamobile.Json.GetCustomerResponJson;
import com.solbetra.eskamobile.Json.GetSalesmanRouteJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetCustomerService implements BaseService {
    private Context context;
    private String json;
    /**
     * Set only by the listener overloads and kept afterwards, so a later call without a listener
     * still reports to the earlier one.
     */
    private OnFinishListener onFinishListener;
    private String docno;
    private String slsno;
    private String routedate;

    @Override
    public void onStart(Context context){
        try{
            LogHelper.i("GetCustomerService-onStart","Start service GetCustomer");
            this.context=context;
            if(ConnectionHelper.isConnected(context)){
                GetCustomerJson getCustomerJson=new GetCustomerJson();
                getCustomerJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                getCustomerJson.setDISTID(App.getfParamModel().getDISTID());
                getCustomerJson.setIMEI(PhoneHelper.getIMEI(context));
                getCustomerJson.setROUTEDATE("");
                getCustomerJson.setSALESROUTE("");
                getCustomerJson.setSLSNO(App.getfParamModel().getSLSNO());
                getCustomerJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getCustomerJson.setVERSION(ApplicationHelper.getVersion(context));
                json=new Gson().toJson(getCustomerJson);
                LogHelper.i("GetCustomerService-json",json);
                onPost(json);
            }
        }
        catch (Exception e){
            LogHelper.e("GetCustomerService-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // The listener is stored first because onPost's callbacks read it from the field.
        this.onFinishListener=onFinishListener;
        onStart(context);
    }

    /**
     * Sends the same request as onStart(Context) but with the caller's route and date. Unlike that
     * variant, the offline and exception branches here call the listener, so the caller is
     * released.
     */
    public void onStart(Context context,String salesroute,String routedate, OnFinishListener onFinishListener) {
        this.onFinishListener=onFinishListener;
        this.context=context;
        try{
            LogHelper.i("GetCustomerService-onStart","Start service GetCustomer");
            if(ConnectionHelper.isConnected(context)){
                LogHelper.i("GetCustomerService-onStart3","Start service GetCustomer");
                GetCustomerJson getCustomerJson=new GetCustomerJson();
                getCustomerJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                getCustomerJson.setDISTID(App.getfParamModel().getDISTID());
                getCustomerJson.setIMEI(PhoneHelper.getIMEI(context));
                getCustomerJson.setROUTEDATE(routedate);
                getCustomerJson.setSALESROUTE(salesroute);
                getCustomerJson.setSLSNO(App.getfParamModel().getSLSNO());
                getCustomerJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getCustomerJson.setVERSION(ApplicationHelper.getVersion(context));
                json=new Gson().toJson(getCustomerJson);
                LogHelper.i("GetCustomerService-json",json);
                onPost(json);
            } else if(onFinishListener!=null) {
                onFinishListener.onFinish();
            }
        }
        catch (Exception e){
            LogHelper.e("GetCustomerService-error1",e.toString());
            if(onFinishListener!=null)
                onFinishListener.onFinish();
        }
    }

    /**
     * Builds a GetSalesmanRouteJson with the same fields as the other variants and posts it to the
     * same getCustomer endpoint. When offline it sends nothing, and this method itself never calls
     * the listener.
     */
    public void onStart(Context context, String salesroute,String routedate) {
        this.context=context;
        try{
            LogHelper.i("GetCustomerService-onStart","Start service GetCustomerService");
            this.context=context;
            if(ConnectionHelper.isConnected(context)){
                LogHelper.i("GetCustomerService-onStart3","Start service GetCustomer");
                GetSalesmanRouteJson getSalesmanRouteJson=new GetSalesmanRouteJson();
                getSalesmanRouteJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                getSalesmanRouteJson.setDISTID(App.getfParamModel().getDISTID());
                getSalesmanRouteJson.setIMEI(PhoneHelper.getIMEI(context));
                getSalesmanRouteJson.setROUTEDATE(routedate);
                getSalesmanRouteJson.setSALESROUTE(salesroute);
                getSalesmanRouteJson.setSLSNO(App.getfParamModel().getSLSNO());
                getSalesmanRouteJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getSalesmanRouteJson.setVERSION(ApplicationHelper.getVersion(context));
                json=new Gson().toJson(getSalesmanRouteJson);
                LogHelper.i("GetCustomerService-json",json);
                onPost(json);
            }
        }
        catch (Exception e){
            LogHelper.e("GetCustomerService-error1",e.toString());
        }
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetCustomerService-onPost","onPost");
        try{
            // The address comes from the stored WEBADD, and with no API-key branch the request
            // carries no authorization header.
            HttpHelper httpHelper=new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/getCustomer");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // A transport failure is logged and still calls onFinish, so a caller
                    // waiting on the listener gets a signal.
                    LogHelper.i("GetCustomerService-error1",message);
                    if(onFinishListener!=null)
                        onFinishListener.onFinish();
                }

                @Override
                public void onResponse(int code, String message) {
                    LogHelper.i("GetCustomerService-onResponse",message);
                    // A body that fails to parse is treated like a CODE other than 1.
                    GetCustomerResponJson getCustomerResponJson = ApplicationHelper.fromJsonOrNull(message, GetCustomerResponJson.class, "GetCustomerService-error3");
                    // CODE 1 is the only success value checked; any other CODE writes nothing.
                    if(getCustomerResponJson!=null && getCustomerResponJson.getCODE()==1){
                        new ArrayList<>();
                        // Each returned customer is matched by CUSTNO. For a reply holding A1,
                        // which is already stored, and B2, which is new, A1 is updated and B2 is
                        // inserted.
                        for(FCustmstModel fCustmstModel:getCustomerResponJson.getFCUSTMST()){
                            if(new FCustmstDAOImpl(context).exists(fCustmstModel.getCUSTNO()))
                            {
                                new FCustmstDAOImpl(context).update(fCustmstModel);
                            }
                            else
                            {
                                new FCustmstDAOImpl(context).insert(fCustmstModel);
                            }

                        }
                        // Both branches call the listener, so a caller resumes whether or not
                        // anything was written.
                        if(onFinishListener!=null)
                            onFinishListener.onFinish();
                    } else {
                        if(onFinishListener!=null)
                            onFinishListener.onFinish();
                    }

                }
            });
        }
        catch (Exception e){
            LogHelper.e("GetCustomerService-error2",e.toString());
        }
    }
}
