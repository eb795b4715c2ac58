/*
 * Fetches food prices for one distributor, warehouse and product, taken from a taking-order
 * object, and saves them to a price history table. onStart(context, object) builds the JSON
 * request and passes it to onPost. onPost sends it and, when the parsed reply's CODE is 1, upserts
 * every returned row. The finish listener is signalled on a local exception, on HTTP failure and
 * after any response.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPriceFoodHistoriDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetPriceFoodJson;
import com.solbetra.eskamobile.Json.GetPriceFoodResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FPriceFoodModel;
import com.solbetra.eskamobile.Object.TakingOrderFoodObject;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetPriceFoodService implements BaseService {

    /**
     * The serialised request from the latest onStart(context, object).
     */
    private String json;

    private OnFinishListener onFinishListener;

    /**
     * Needed by the DAOs in onResponse, so onStart(context, object) must set it before the post.
     */
    private Context context;

    /**
     * Empty, because the request cannot be formed without a TakingOrderFoodObject.
     */
    @Override
    public void onStart(Context context) {

    }

    /**
     * Nothing is sent and no listener is called when the device is offline.
     */
    public void onStart(Context context, TakingOrderFoodObject takingOrderFoodObject) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {

                LogHelper.i("GetPriceFoodService-onStart","Start Service GetPriceFood");

                GetPriceFoodJson getPriceFoodJson = new GetPriceFoodJson();
                getPriceFoodJson.setDISTID(App.getfParamModel().getDISTID());
                getPriceFoodJson.setSLSNO(App.getfParamModel().getSLSNO());
                getPriceFoodJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getPriceFoodJson.setIMEI(PhoneHelper.getIMEI(context));
                getPriceFoodJson.setVERSION(ApplicationHelper.getVersion(context));
                // DISTID_MA, WHID and PCODE come from the order object. The remaining fields come
                // from the global parameters and the device.
                getPriceFoodJson.setDISTID_MA(takingOrderFoodObject.getDISTID_MA());
                getPriceFoodJson.setWHID(takingOrderFoodObject.getWHID());
                getPriceFoodJson.setPCODE(takingOrderFoodObject.getPCODE());

                Gson gson = new Gson();
                json = gson.toJson(getPriceFoodJson);

                LogHelper.i("GetPriceFoodService-json",json);

                onPost(json);
            }
        } catch (Exception e) {
            LogHelper.e("GetPriceFoodService-error1",e.toString());
            // A failure while building or posting still signals the listener so the caller is not
            // left waiting.
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        // Goes to the empty onStart, so only the listener is stored and no request is made.
        onStart(context);
    }

    public void onStart(Context context, TakingOrderFoodObject takingOrderFoodObject, OnFinishListener onFinishListener) {
        // Assigning the listener before delegating lets the HTTP callbacks see it.
        this.onFinishListener = onFinishListener;
        onStart(context,takingOrderFoodObject);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetPriceFoodService-onPost","onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getPriceFood");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            // Same fixed timeout of 30 as the other price services.
            httpHelper.setTimeout(30);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    LogHelper.i("GetPriceFoodService-onFailure",message);

                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("GetPriceFoodService-onResponse",response);
                    Gson gson = new Gson();
                    GetPriceFoodResponseJson getPriceFoodResponseJson = null;
                    try {
                        // Parse errors are logged with the status code and leave the reply null,
                        // so nothing is stored.
                        getPriceFoodResponseJson = gson.fromJson(response,GetPriceFoodResponseJson.class);
                    } catch (Exception e) {
                        LogHelper.e("GetPriceFoodService-error3",statusCode + " " + e.toString());
                    }

                    if (getPriceFoodResponseJson != null && getPriceFoodResponseJson.getCODE()==1) {
                        // Every DATA row is processed, unlike the price feed, which uses only its
                        // first entry.
                        for (FPriceFoodModel fPriceFoodModel : getPriceFoodResponseJson.getDATA()) {
                            // Rows are matched on DISTID_MA, WHID and PCODE. For example, two rows
                            // for the same warehouse but different PCODE values are looked up
                            // separately.
                            if (new FPriceFoodHistoriDAOImpl(context).exist(fPriceFoodModel.getDISTID_MA(),fPriceFoodModel.getWHID(),fPriceFoodModel.getPCODE())) {
                                new FPriceFoodHistoriDAOImpl(context).update(fPriceFoodModel);
                            } else {
                                new FPriceFoodHistoriDAOImpl(context).insert(fPriceFoodModel);
                            }
                        }
                    }

                    // Called for every response, whether or not it parses or CODE is 1.
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("GetPriceFoodService-error2",e.toString());
        }
    }

}
