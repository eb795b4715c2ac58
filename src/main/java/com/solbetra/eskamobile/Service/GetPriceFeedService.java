/*
 * Fetches price-feed data for one product code and stores it locally. onStart(context, pcode)
 * builds a JSON request from the app parameters, the IMEI, the version and the product code, then
 * passes it to onPost. onPost sends it with a timeout and parses the reply. When CODE is 1 and
 * DATA is not empty, it upserts the first entry's price list and remarks. The finish listener is
 * signalled after a local exception in onStart, on HTTP failure, and after every response.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPriceFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceFeedRemarksDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetPriceFeedDataJson;
import com.solbetra.eskamobile.Json.GetPriceFeedJson;
import com.solbetra.eskamobile.Json.GetPriceFeedResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FPriceFeedModel;
import com.solbetra.eskamobile.Model.FPriceFeedRemarksModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetPriceFeedService implements BaseService {

    /**
     * Last serialised request, kept only for the caller's onStart path.
     */
    private String json;

    private OnFinishListener onFinishListener;

    /**
     * Stored by onStart(context, pcode) and used by the DAOs when the response arrives.
     */
    private Context context;

    /**
     * Empty: this service needs a product code, so the single-argument start does nothing.
     */
    @Override
    public void onStart(Context context) {

    }

    /**
     * When offline, nothing is sent and the listener is not called. Only an exception raised here
     * reaches the catch below.
     */
    public void onStart(Context context, String pcode) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {

                LogHelper.i("GetPriceFeedService-onStart","Start Service GetPriceFeed");

                GetPriceFeedJson getPriceFeedJson = new GetPriceFeedJson();
                getPriceFeedJson.setDISTID(App.getfParamModel().getDISTID());
                getPriceFeedJson.setSLSNO(App.getfParamModel().getSLSNO());
                getPriceFeedJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getPriceFeedJson.setIMEI(PhoneHelper.getIMEI(context));
                getPriceFeedJson.setVERSION(ApplicationHelper.getVersion(context));
                getPriceFeedJson.setPCODE(pcode);

                Gson gson = new Gson();
                json = gson.toJson(getPriceFeedJson);

                LogHelper.i("GetPriceFeedService-json",json);

                onPost(json);
            }
        } catch (Exception e) {
            LogHelper.e("GetPriceFeedService-error1",e.toString());
            // Finishing here keeps the caller's flow moving when the request could not even be
            // built.
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Delegates to the empty onStart, so this overload only stores the listener and sends no
        // request.
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    public void onStart(Context context, String pcode, OnFinishListener onFinishListener) {
        // The listener must be stored first because onStart(context, pcode) and the callbacks read
        // the field.
        this.onFinishListener = onFinishListener;
        onStart(context,pcode);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetPriceFeedService-onPost","onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getPriceFeed");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            // The timeout is fixed at 30, in whatever unit HttpHelper uses.
            httpHelper.setTimeout(30);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    LogHelper.i("GetPriceFeedService-onFailure",message);

                    if (onFinishListener != null) {
                        // A network failure ends the flow the same way a response does.
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("GetPriceFeedService-onResponse",response);
                    Gson gson = new Gson();
                    GetPriceFeedResponseJson getPriceFeedResponseJson = null;
                    // A body that does not parse leaves the reply null, which skips every write
                    // below.
                    try {
                        getPriceFeedResponseJson = gson.fromJson(response,GetPriceFeedResponseJson.class);
                    } catch (Exception e) {
                        LogHelper.e("GetPriceFeedService-error3",statusCode + " " + e.toString());
                    }

                    String pcode;
                    // Only the first DATA entry is used. With two entries, the second entry's
                    // prices and remarks are ignored.
                    if (getPriceFeedResponseJson != null && getPriceFeedResponseJson.getCODE()==1 && !getPriceFeedResponseJson.getDATA().isEmpty()) {
                        pcode = getPriceFeedResponseJson.getDATA().get(0).getPCODE();

                        for (FPriceFeedModel fPriceFeedModel : getPriceFeedResponseJson.getDATA().get(0).getPRICE_LIST()) {
                            // Each price row takes its PCODE from the entry, not from the request,
                            // so rows are matched on the code the server returned.
                            fPriceFeedModel.setPCODE(pcode);

                            // Price rows are keyed on product code plus PERIOD: a match is
                            // updated, anything else is inserted.
                            if (new FPriceFeedDAOImpl(context).exist(pcode,fPriceFeedModel.getPERIOD())) {
                                new FPriceFeedDAOImpl(context).update(fPriceFeedModel);
                            } else {
                                new FPriceFeedDAOImpl(context).insert(fPriceFeedModel);
                            }
                        }

                        for (FPriceFeedRemarksModel fPriceFeedRemarksModel : getPriceFeedResponseJson.getDATA().get(0).getPRICE_REMARKS()) {
                            // Remarks are keyed on PRLIN plus PERIOD and, unlike price rows, get
                            // no PCODE stamped onto them.
                            if (new FPriceFeedRemarksDAOImpl(context).exist(fPriceFeedRemarksModel.getPRLIN(),fPriceFeedRemarksModel.getPERIOD())) {
                                new FPriceFeedRemarksDAOImpl(context).update(fPriceFeedRemarksModel);
                            } else {
                                new FPriceFeedRemarksDAOImpl(context).insert(fPriceFeedRemarksModel);
                            }
                        }
                    }

                    // Runs for any response, parsed or not, so a non-1 response still completes the
                    // caller's flow.
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("GetPriceFeedService-error2",e.toString());
        }
    }

}
