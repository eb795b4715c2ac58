/*
 * Uploads pending top-up documents, one request per customer card returned by
 * readNotSendToppingupList, unless the SEND_TOPPINGUP mobile service is set to "N". For each card,
 * onStart gathers its visit data, the card and its FCustcard1 record as one-element lists, and the
 * top-up header and details by DOCNO. It then marks the card as sending and passes the JSON to
 * onPost. onPost posts the raw body with a timeout of 45; CODE 1 marks the card sent, while a
 * failure or any other code calls updateResend and clears sendStatus. The sendStatus and
 * isSendData flags are shared between the loop and the callbacks and can stop the loop early.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendToppingupJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendToppingupService implements BaseService {

    /**
     * Holds the last serialized request; onPost works from its parameter, which shadows this
     * field.
     */
    private String json;
    private Context context;
    /**
     * Filled from readNotSendToppingupList. The loop body declares a local list with the same name
     * for the request.
     */
    private ArrayList<FCustcardModel> fCustcardModels;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FToppingUpDDAOImpl fToppingUpDDAOImpl;
    private FToppingUpHDAOImpl fToppingUpHDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    /**
     * Set to true only by the listener overload of onStart and not cleared anywhere in this class,
     * so once set it stays set for later runs of the same instance.
     */
    private boolean isSendData = false;
    /**
     * Reset to true at each onStart; the callbacks and the catch in onPost set it to false.
     */
    private boolean sendStatus;
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context){
        this.context = context;
        sendStatus = true;
        try {
            if (ConnectionHelper.isConnected(context)){

                // The run goes ahead unless the ACTIVE flag of the SEND_TOPPINGUP entry is exactly
                // "N".
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_TOPPINGUP).getACTIVE().contentEquals("N")){
                    LogHelper.i("SendToppingup-onStart", "Start service SendToppingup");

                    fCustcardModels = new ArrayList<FCustcardModel>();

                    fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
                    fCustcardDAOImpl = new FCustcardDAOImpl(context);
                    fToppingUpDDAOImpl = new FToppingUpDDAOImpl(context);
                    fToppingUpHDAOImpl = new FToppingUpHDAOImpl(context);
                    fVisitDAOImpl = new FVisitDAOImpl(context);
                    fCustcardModels = fCustcardDAOImpl.readNotSendToppingupList();

                    json = "";

                    for (FCustcardModel dataFCustcard : fCustcardModels){

                        // The loop returns only when a callback or onPost has already cleared
                        // sendStatus and the service was started with a listener. Without a
                        // listener, every card is still posted.
                        if (!sendStatus){
                            if (isSendData) return;
                        }
                        SendToppingupJson urlRequest = new SendToppingupJson();
                        urlRequest.setIMEI(PhoneHelper.getIMEI(context));
                        urlRequest.setVERSION(ApplicationHelper.getVersion(context));
                        urlRequest.setSLSNO(App.getfParamModel().getSLSNO());
                        urlRequest.setDISTID(App.getfParamModel().getDISTID());
                        urlRequest.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        urlRequest.setFVISIT(fVisitDAOImpl.read());

                        // Each request carries exactly one card, read again by DOCNO, and one
                        // FCustcard1 record, read by CUSTNO. Each list is seeded with a
                        // placeholder that set then replaces.
                        ArrayList<FCustcardModel> fCustcardModels = new ArrayList<FCustcardModel>();
                        fCustcardModels.add(new FCustcardModel());
                        fCustcardModels .set(0, fCustcardDAOImpl.read(dataFCustcard.getDOCNO()));

                        ArrayList<FCustcard1Model> fCustcard1Models = new ArrayList<FCustcard1Model>();
                        fCustcard1Models.add(new FCustcard1Model());
                        fCustcard1Models.set(0, fCustcard1DAOImpl.read(dataFCustcard.getCUSTNO()));

                        // The header and detail rows are both looked up by the card's DOCNO.
                        urlRequest.setFTOPPINGUPH(fToppingUpHDAOImpl.read(dataFCustcard.getDOCNO()));
                        urlRequest.setFTOPPINGUPD(fToppingUpDDAOImpl.readAll(dataFCustcard.getDOCNO()));
                        urlRequest.setFCUSTCARD(fCustcardModels);
                        urlRequest.setFCUSTCARD1(fCustcard1Models);
                        urlRequest.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                        // updateSending marks the card before the post; the callbacks then move it
                        // on with updateKirim or updateResend.
                        new FCustcardDAOImpl(context).updateSending(dataFCustcard.getDOCNO());

                        Gson gson = new Gson();
                        json = gson.toJson(urlRequest);

                        LogHelper.i("SendToppingup-json", json);
                        onPost(json);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e("SendToppingup-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json){
        LogHelper.i("SendToppingup-onPost", "Post service SendToppingup");

        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendToppingUp");
            // Only this service sets a timeout on its helper; the swap and visit uploads do not
            // call setTimeout.
            httpHelper.setTimeout(45);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    // The request is parsed back to find the ORDERNO of the top-up header, which
                    // updateResend takes.
                    SendToppingupJson sendToppingupJson = new Gson().fromJson(json, SendToppingupJson.class);

                    FCustcardDAOImpl fCustcardDAOImp = new  FCustcardDAOImpl(context);
                    fCustcardDAOImp.updateResend(sendToppingupJson.getFTOPPINGUPH().getORDERNO());

                    if (onFinishListener != null) {
                        // sendStatus is cleared only when a listener exists, which is also the
                        // only case in which the loop checks it.
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                    return;
                }
                @Override
                public void onResponse(int responseCode, String result) {
                    LogHelper.i("SendToppingup-Response", result);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(result, ResponseJson.class, "SendToppingup-error3");
                    SendToppingupJson sendToppingupJson = new Gson().fromJson(json, SendToppingupJson.class);

                    if(responseJson != null && responseJson.getCODE() == 1) {
                        FCustcardDAOImpl fCustcardDAOImp = new  FCustcardDAOImpl(context);
                        // Success is recorded against the DOCNO of the single card in the request.
                        fCustcardDAOImp.updateKirim(sendToppingupJson.getFCUSTCARD().get(0).getDOCNO());

                        if (onFinishListener != null) {
                            // After a success, the listener fires only when both the not-sent list
                            // and readFinishSendToppingupList are empty, so intermediate successes
                            // do not notify it.
                            if (new FCustcardDAOImpl(context).readNotSendToppingupList().size() == 0) {
                                if (new FCustcardDAOImpl(context).readFinishSendToppingupList().size() == 0)
                                    onFinishListener.onFinish();
                            }
                        }
                    } else {
                        FCustcardDAOImpl fCustcardDAOImp = new  FCustcardDAOImpl(context);
                        // Any code other than 1, or an unreadable response, calls updateResend and
                        // notifies the listener, just as a failure does.
                        fCustcardDAOImp.updateResend(sendToppingupJson.getFTOPPINGUPH().getORDERNO());

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendToppingup-error2", e.toString());
            // A setup error clears sendStatus but neither updates the card nor calls the listener.
            sendStatus = false;
        }
    }
}
