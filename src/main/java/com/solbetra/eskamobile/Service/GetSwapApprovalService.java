/*
 * Asks the server for the approval result of one swap product document, identified by the DOCNO
 * and CREATEDATE of the status response given to the constructor. A successful reply marks each
 * returned swap detail row with FLAG "A", saves it through FSwapDDAOImpl and posts a notification
 * that opens MainActivity. onStart builds and serializes the request, and onPost sends it to
 * /api/v1/getSwapApproval and handles the reply in its callback.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetSwapApprovalJson;
import com.solbetra.eskamobile.Json.GetSwapApprovalResponseJson;
import com.solbetra.eskamobile.Json.SwapStatusResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.NotificationHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetSwapApprovalService implements BaseService{
    private Context context;
    /**
     * Supplies DOCNO and CREATEDATE for the request and the document number in the notification.
     * It is fixed at construction, so one instance serves one document.
     */
    private final SwapStatusResponseJson swapStatusResponseJson;
    private OnFinishListener onFinishListener;

    public GetSwapApprovalService(SwapStatusResponseJson swapStatusResponseJson) {
        this.swapStatusResponseJson = swapStatusResponseJson;
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    /**
     * This overload builds and sends the request. It keeps the context for the DAO and
     * notification used in the callback, and with no connection it returns without posting.
     */
    @Override
    public void onStart(Context context) {
        LogHelper.i("GetSwapApprovalService-onStart","Start Service GetSwapApproval");
        this.context = context;
        if (ConnectionHelper.isConnected(context)){
            GetSwapApprovalJson getSwapApprovalJson = new GetSwapApprovalJson();
            getSwapApprovalJson.setIMEI(PhoneHelper.getIMEI(context));
            getSwapApprovalJson.setVERSION(ApplicationHelper.getVersion(context));
            getSwapApprovalJson.setSLSNO(App.getfParamModel().getSLSNO());
            getSwapApprovalJson.setDISTID(App.getfParamModel().getDISTID());
            getSwapApprovalJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            getSwapApprovalJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
            getSwapApprovalJson.setDOCNO(swapStatusResponseJson.getDOCNO());
            getSwapApprovalJson.setCREATEDATE(swapStatusResponseJson.getCREATEDATE());

            String json = new Gson().toJson(getSwapApprovalJson);
            LogHelper.i("GetSwapApprovalService-json", json);
            onPost(json);
        }
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetSwapApprovalService-onPost","onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getSwapApproval");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resultCode, String result) {
                    LogHelper.i("GetSwapApprovalService-onResponse",result);
                    // Any HTTP status outside 200 to 299, for example 500, is logged, and the
                    // callback ends without saving, notifying or calling the listener.
                    if (resultCode<200||resultCode>=300) {
                        LogHelper.i("GetSwapApprovalService-error3",result);
                        return;
                    }
                    // Gson returns null for an empty body. A reply without FSWAPPRODUCTD also
                    // stops here, so nothing is saved or shown.
                    GetSwapApprovalResponseJson getSwapApprovalResponseJson = new Gson().fromJson(result,GetSwapApprovalResponseJson.class);
                    if (getSwapApprovalResponseJson==null||getSwapApprovalResponseJson.getFSWAPPRODUCTD()==null) {
                        LogHelper.i("GetSwapApprovalService-error3",result);
                        return;
                    }
                    // Every returned row is stamped "A" before the update, replacing the FLAG the
                    // server sent. An empty list still leads to the notification.
                    for (FSwapDModel fSwapDModel:getSwapApprovalResponseJson.getFSWAPPRODUCTD()){
                        fSwapDModel.setFLAG("A");
                        new FSwapDDAOImpl(context).update(fSwapDModel);
                    }
                    NotificationHelper.create(context,"EskaMobile","Your Swap Product with document number "+ swapStatusResponseJson.getDOCNO() + " has been processed", R.drawable.logo, MainActivity.class);
                    // Reached only after the rows are updated and the notification is posted.
                    if (onFinishListener!=null)
                        onFinishListener.onFinish();
                }

                @Override
                public void onFailure(String s) {

                }
            });
        }catch (Exception error){
            LogHelper.e("GetSwapApprovalService-error2",error.toString());
        }
    }
}
