/*
 * Asks the server whether the gift-product lines of one document have been approved. On a success
 * reply it marks each returned line with FLAG "A" and posts a notification naming the document.
 * The document number and creation date come from the GiftStatusResponseJson given to the
 * constructor; the salesman, distributor and transaction date come from the stored parameters.
 * onStart builds and serializes the request and calls onPost, which sends it and handles the
 * reply.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetGiftApprovalJson;
import com.solbetra.eskamobile.Json.GetGiftApprovalResponseJson;
import com.solbetra.eskamobile.Json.GiftStatusResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.NotificationHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetGiftApprovalService implements BaseService {

    private Context context;
    private OnFinishListener onFinishListener;
    /**
     * Fixed at construction; its DOCNO is sent in the request and repeated in the notification
     * text.
     */
    private final GiftStatusResponseJson giftStatusResponseJson;

    public GetGiftApprovalService(GiftStatusResponseJson giftStatusResponseJson) {
        this.giftStatusResponseJson = giftStatusResponseJson;
    }

    @Override
    public void onStart(Context context) {
        LogHelper.i("GetGiftApprovalService-onStart","Start Service GetGiftApproval");
        this.context=context;
        // When offline the method returns without sending anything or notifying anyone.
        if(ConnectionHelper.isConnected(context)){
            GetGiftApprovalJson getGiftApprovalJson=new GetGiftApprovalJson();
            getGiftApprovalJson.setIMEI(PhoneHelper.getIMEI(context));
            getGiftApprovalJson.setVERSION(ApplicationHelper.getVersion(context));
            getGiftApprovalJson.setSLSNO(App.getfParamModel().getSLSNO());
            getGiftApprovalJson.setDISTID(App.getfParamModel().getDISTID());
            getGiftApprovalJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            getGiftApprovalJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
            getGiftApprovalJson.setDOCNO(giftStatusResponseJson.getDOCNO());
            getGiftApprovalJson.setCREATEDATE(giftStatusResponseJson.getCREATEDATE());

            String json=new Gson().toJson(getGiftApprovalJson);
            LogHelper.i("GetGiftApprovalService-json",json);
            onPost(json);
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetGiftApprovalService-onPost","onPost");
        try{
            // Like the customer request, this goes to the stored WEBADD with a raw body and no
            // authorization header.
            HttpHelper httpHelper=new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/getGiftApproval");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // A transport failure is only logged, and no row is changed.
                    LogHelper.i("GetGiftApprovalService-error1",message);
                }

                @Override
                public void onResponse(int code, String message) {
                    LogHelper.i("GetGiftApprovalService-onResponse",message);
                    // Only a success response that carries a product list marks every returned
                    // line "A" and shows the notification.
                    if(code<200||code>=300){
                        LogHelper.i("GetGiftApprovalService-error3",message);
                        return;
                    }
                    // Parsed with plain Gson rather than the null-returning helper. An empty body
                    // yields null and is caught by the check below, while a malformed body throws
                    // inside this callback.
                    GetGiftApprovalResponseJson getGiftApprovalResponseJson=new Gson().fromJson(message,GetGiftApprovalResponseJson.class);
                    if(getGiftApprovalResponseJson==null||getGiftApprovalResponseJson.getFGIFTPRODUCTD()==null){
                        LogHelper.i("GetGiftApprovalService-error3",message);
                        return;
                    }
                    for(FGiftProductDModel fGiftProductDModel:getGiftApprovalResponseJson.getFGIFTPRODUCTD()){
                        // Update is the only write used here; no insert is attempted for returned
                        // lines.
                        fGiftProductDModel.setFLAG("A");
                        new FGiftProductDDAOImpl(context).update(fGiftProductDModel);
                    }

                    // The notification is built with the app logo, and MainActivity is passed to
                    // the helper as the target class.
                    NotificationHelper.create(context,"EskaMobile","Your Gift Product with document number "+giftStatusResponseJson.getDOCNO()+" has been processed", R.drawable.logo, MainActivity.class);

                    if(onFinishListener!=null)
                        onFinishListener.onFinish();
                }
            });
        }
        catch (Exception e){
            LogHelper.e("GetGiftApprovalService-error2",e.toString());
        }
    }
}
