/*
 * Asks the server for the approval result of one sample product document, identified by the DOCNO
 * and CREATEDATE of the status response given to the constructor. A successful reply marks each
 * returned detail row with FLAG "A", saves it through FSampleProductDDAOImpl and posts a
 * notification that opens MainActivity. onStart builds and serializes the request, and onPost
 * sends it and handles the reply in its callback.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetSampleApprovalJson;
import com.solbetra.eskamobile.Json.GetSampleApprovalResponseJson;
import com.solbetra.eskamobile.Json.SampleStatusResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.NotificationHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetSampleApprovalService implements BaseService{
    private Context context;
    /**
     * Supplies DOCNO and CREATEDATE for the request and the document number shown in the
     * notification. It is fixed at construction, so one instance serves one document.
     */
    private final SampleStatusResponseJson sampleStatusResponseJson;
    private OnFinishListener onFinishListener;

    public GetSampleApprovalService(SampleStatusResponseJson sampleStatusResponseJson) {
        this.sampleStatusResponseJson = sampleStatusResponseJson;
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    /**
     * This overload builds and sends the request. It stores the context for the DAO and the
     * notification that the callback uses later, and with no connection it returns without
     * posting.
     */
    @Override
    public void onStart(Context context) {
        LogHelper.i("GetSampleApprovalService-onStart","Start service GetSampleApproval");
        this.context = context;
        if (ConnectionHelper.isConnected(context)){
            GetSampleApprovalJson getSampleApprovalJson = new GetSampleApprovalJson();
            getSampleApprovalJson.setIMEI(PhoneHelper.getIMEI(context));
            getSampleApprovalJson.setVERSION(ApplicationHelper.getVersion(context));
            getSampleApprovalJson.setSLSNO(App.getfParamModel().getSLSNO());
            getSampleApprovalJson.setDISTID(App.getfParamModel().getDISTID());
            getSampleApprovalJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            getSampleApprovalJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
            getSampleApprovalJson.setDOCNO(sampleStatusResponseJson.getDOCNO());
            getSampleApprovalJson.setCREATEDATE(sampleStatusResponseJson.getCREATEDATE());

            String json = new Gson().toJson(getSampleApprovalJson);
            LogHelper.i("GetSampleApprovalService-json", json);
            onPost(json);
        }
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetSampleApprovalService-onPost","onPost");
        try {
            // Posts to WEBADD plus /api/v1/getSampleApproval; the try covers only setting up and
            // starting the request.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getSampleApproval");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resultCode, String result) {
                    LogHelper.i("GetSampleApprovalService-onResponse",result);
                    // Any HTTP status outside 200 to 299, for example 404 or 500, is logged, and
                    // the callback ends without saving, notifying or calling the listener.
                    if (resultCode<200||resultCode>=300) {
                        LogHelper.i("GetSampleApprovalService-error3",result);
                        return;
                    }
                    // Gson returns null for an empty body. A reply without FSAMPLEPRODUCTD also
                    // stops here, so the notification is shown only when a detail list was
                    // present.
                    GetSampleApprovalResponseJson getSampleApprovalResponseJson = new Gson().fromJson(result,GetSampleApprovalResponseJson.class);
                    if (getSampleApprovalResponseJson==null||getSampleApprovalResponseJson.getFSAMPLEPRODUCTD()==null) {
                        LogHelper.i("GetSampleApprovalService-error3",result);
                        return;
                    }
                    // Every returned row is stamped "A" before the update, replacing whatever FLAG
                    // the server sent. An empty list still reaches the notification.
                    for (FSampleProductDModel fSampleProductDModel:getSampleApprovalResponseJson.getFSAMPLEPRODUCTD()){
                        fSampleProductDModel.setFLAG("A");
                        new FSampleProductDDAOImpl(context).update(fSampleProductDModel);
                    }
                    NotificationHelper.create(context,"EskaMobile","Your Sample Product with document number "+ sampleStatusResponseJson.getDOCNO() + " has been processed", R.drawable.logo, MainActivity.class);
                    // Reached only after the rows are updated and the notification is posted.
                    if (onFinishListener!=null)
                        onFinishListener.onFinish();
                }

                @Override
                public void onFailure(String s) {

                }
            });
        }catch (Exception error){
            LogHelper.e("GetSampleApprovalService-error2",error.toString());
        }
    }
}
