/*
 * Asks the server for the latest salesman and token data, then copies what it returns into local
 * storage. Each onStart overload checks that the device is online and requests a coordinate. In
 * the location callback it builds a JSON request from the app parameters, the device IMEI and the
 * app version, then hands it to onPost. onPost sends the request as a raw body and, when the
 * reply's CODE is 1, inserts or updates salesman and salesman-token rows. It then signals any
 * stored finish listener. The context and listener fields carry state from onStart to the HTTP
 * callback.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTokenDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetLastGPSJson;
import com.solbetra.eskamobile.Json.GetLastGPSRespondJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FSalesmanTokenModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

public class GetLastGPSService implements BaseService {

    /**
     * Holds the most recently serialised request; it is overwritten on every location callback.
     */
    private String json;

    /**
     * Set by onStart and read by the DAOs inside onResponse, so onPost must not run before an
     * onStart has stored it.
     */
    private Context context;

    /**
     * Only the listener-taking overloads assign this. A plain onStart(context) on a reused
     * instance keeps whatever listener an earlier call left here.
     */
    private OnFinishListener onFinishListener;

    /**
     * When the device is offline, no coordinate is requested, no request is sent and no listener
     * is called.
     */
    @Override
    public void onStart(Context context) {
        try {
            LogHelper.i("GetLastGPSService-onStart","Start service GetLastGPS");

            this.context = context;

            if (ConnectionHelper.isConnected(context)) {

                LogHelper.i("GetLastGPSService-onStart3","Start service GetLastGPS");

                // The request is built and posted only inside onLocation, so nothing reaches the
                // server unless the coordinate helper invokes this callback.
                App.getCoordinateHelper().getCoordinate(context, new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate coordinate) {
                        GetLastGPSJson getLastGPSJson = new GetLastGPSJson();

                        getLastGPSJson.setDISTID(App.getfParamModel().getDISTID());
                        getLastGPSJson.setIMEI(PhoneHelper.getIMEI(context));
                        getLastGPSJson.setSLSNO(App.getfParamModel().getSLSNO());
                        // An empty SLSNO_T is what separates this path from the overload that
                        // takes an explicit slsno_t.
                        getLastGPSJson.setSLSNO_T("");
                        getLastGPSJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        getLastGPSJson.setVERSION(ApplicationHelper.getVersion(context));

                        Gson gson = new Gson();
                        json = gson.toJson(getLastGPSJson);

                        LogHelper.i("GetLastGPSService-json",json);

                        onPost(json);
                    }
                });
            }

        } catch (Exception e) {
            // This catch only covers code that runs before getCoordinate returns. Anything thrown
            // later inside onLocation is outside this try.
            LogHelper.e("GetLastGPSService-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // The listener is stored before delegating so that the asynchronous onResponse can find
        // it.
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Does the same work as onStart(context), except that the caller's slsno_t is sent as SLSNO_T.
     */
    public void onStart(Context context,String slsno_t,OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        this.context = context;

        try {
            LogHelper.i("GetLastGPSService-onStart","Start service GetLastGPS");

            this.context = context;

            if (ConnectionHelper.isConnected(context)) {

                LogHelper.i("GetLastGPSService-onStart3","Start service GetLastGPS");

                App.getCoordinateHelper().getCoordinate(context, new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate coordinate) {
                        GetLastGPSJson getLastGPSJson = new GetLastGPSJson();

                        getLastGPSJson.setDISTID(App.getfParamModel().getDISTID());
                        getLastGPSJson.setIMEI(PhoneHelper.getIMEI(context));
                        getLastGPSJson.setSLSNO(App.getfParamModel().getSLSNO());
                        getLastGPSJson.setSLSNO_T(slsno_t);
                        getLastGPSJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        getLastGPSJson.setVERSION(ApplicationHelper.getVersion(context));

                        Gson gson = new Gson();
                        json = gson.toJson(getLastGPSJson);

                        LogHelper.i("GetLastGPSService-json",json);

                        onPost(json);
                    }
                });
            }

        } catch (Exception e) {
            LogHelper.e("GetLastGPSService-error1",e.toString());
        }
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetLastGPSService-onPost","onPost");
        try {
            // The endpoint is the parameter table's WEBADD base plus a fixed path, so a wrong
            // WEBADD sends every request to the wrong host.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getlastGPS");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String s) {
                    // Only logs the message.
                    LogHelper.i("GetLastGPSService-error1",s);
                }

                @Override
                public void onResponse(int i, String response) {
                    LogHelper.i("GetLastGPSService-onResponse",response);
                    Gson gson = new Gson();
                    GetLastGPSRespondJson getLastGPSRespondJson = gson.fromJson(response,GetLastGPSRespondJson.class);
                    // Only CODE 1 writes anything. Any other code skips both tables but still
                    // reaches the listener in the else branch.
                    if (getLastGPSRespondJson.getCODE()==1) {
                        List<FSalesmanModel> fSalesmanModels = new ArrayList<FSalesmanModel>();
                        fSalesmanModels = getLastGPSRespondJson.getFSALESMAN();
                        // Each salesman is upserted by SLSNO. For example, three rows where two
                        // SLSNO values are already stored give two updates and one insert.
                        for (FSalesmanModel fSalesmanModel : fSalesmanModels) {
                            if (new FSalesmanDAOImpl(context).exist(fSalesmanModel.getSLSNO())) {
                                new FSalesmanDAOImpl(context).update(fSalesmanModel);
                            } else {
                                new FSalesmanDAOImpl(context).insert(fSalesmanModel);
                            }
                        }

                        List<FSalesmanTokenModel> fSalesmanTokenModels = new ArrayList<FSalesmanTokenModel>();
                        fSalesmanTokenModels = getLastGPSRespondJson.getFSALESMANTOKEN();
                        for (FSalesmanTokenModel fSalesmanTokenModel : fSalesmanTokenModels) {
                            // Tokens are matched on SLSNO as well, through isExist rather than
                            // exist.
                            if (new FSalesmanTokenDAOImpl(context).isExist(fSalesmanTokenModel.getSLSNO())) {
                                new FSalesmanTokenDAOImpl(context).update(fSalesmanTokenModel);
                            } else {
                                new FSalesmanTokenDAOImpl(context).insert(fSalesmanTokenModel);
                            }
                        }

                        // On a successful reply the listener runs only after both tables have been
                        // written.
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    } else {
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("GetLastGPSService-error2",e.toString());
        }
    }

}
