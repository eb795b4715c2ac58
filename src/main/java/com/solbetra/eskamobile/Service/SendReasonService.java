/*
 * Uploads visit reason records one customer card at a time to the sendReason endpoint. onStart
 * reads the cards from readNotECNotSendList. For each card it builds a request with the visit
 * record, the card re-read by document number and the customer's card detail, then marks the card
 * as sending and calls onPost. When App.isUsingFlagOrigin is on, each list also carries a copy
 * keyed by the customer's origin number. onPost marks the card sent or for resend using the
 * document number of the first card in the posted JSON. With a listener, a failure clears
 * sendStatus, which stops the loop before the next card, and the listener is called.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendReasonJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendReasonService implements BaseService {

    private Context context;
    private String json;
    private OnFinishListener onFinishListener;
    /**
     * Set by the listener overload and never reset on this instance, so it also governs later
     * plain onStart calls.
     */
    private boolean isSendData = false;
    /**
     * Reset to true on each onStart; the failure paths in onPost set it false.
     */
    private boolean sendStatus;
    private ArrayList<FCustcardModel> fCustcardModels;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;

    @Override
    public void onStart(Context context) {
        this.context = context;
        sendStatus = true;

        try {
            // With no connection, or with the service row set to "N", no card is read or marked.
            if (!ConnectionHelper.isConnected(context)) return;

            MobileServiceDAOImpl mobileServiceDAO = new MobileServiceDAOImpl(context);
            if (mobileServiceDAO.read(MobileServiceEnum.SEND_REASON).getACTIVE().contentEquals("N")) return;

            LogHelper.i("SendReason-onStart","Start Service SendReason");

            fCustcardModels = new ArrayList<>();
            fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
            fCustcardDAOImpl = new FCustcardDAOImpl(context);
            fVisitDAOImpl = new FVisitDAOImpl(context);

            fCustcardModels = fCustcardDAOImpl.readNotECNotSendList();
            json = "";

            for (FCustcardModel fCustcardModel : fCustcardModels) {

                // Ends the whole run only when started with a listener and an earlier post has
                // already failed. A failure reported after this check is seen at the next
                // iteration at the earliest.
                if (!sendStatus && isSendData) return;
                SendReasonJson sendReasonJson = new SendReasonJson();
                sendReasonJson.setIMEI(PhoneHelper.getIMEI(context));
                sendReasonJson.setVERSION(ApplicationHelper.getVersion(context));
                sendReasonJson.setSLSNO(App.getfParamModel().getSLSNO());
                sendReasonJson.setDISTID(App.getfParamModel().getDISTID());
                sendReasonJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                sendReasonJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                // fVisitDAOImpl.read takes no key, so the same visit record is attached to every
                // card's request.
                sendReasonJson.setFVISIT(fVisitDAOImpl.read());

                ArrayList<FCustcardModel> fCustcardModelArrayList = new ArrayList<>();

                FCustcardModel fCustcardRead = new FCustcardModel();
                // The card is read again by DOCNO instead of using the loop item, and this fresh
                // copy goes first in the list.
                fCustcardRead = fCustcardDAOImpl.read(fCustcardModel.getDOCNO());
                fCustcardModelArrayList.add(fCustcardRead);

                ArrayList<FCustcard1Model> fCustcard1Models = new ArrayList<>();

                FCustcard1Model fCustcard1Read = new FCustcard1Model();
                // The detail is read by customer number, not by this card's DOCNO.
                fCustcard1Read = fCustcard1DAOImpl.read(fCustcardModel.getCUSTNO());
                fCustcard1Models.add(fCustcard1Read);

                // With the origin flag on, each list gets a second entry that matches the first
                // except that CUSTNO comes from the customer master's CUSTNO_ORIGIN. For example,
                // a card with DOCNO D and CUSTNO 100 whose master row has CUSTNO_ORIGIN 900 is
                // sent as FCUSTCARD [{D,100},{D,900}]; with the flag off, only {D,100} is sent.
                // Index 0 always holds the local record, which onPost relies on.
                if(App.isUsingFlagOrigin()) {
                    FCustmstModel fCustmst = new FCustmstModel();
                    fCustmst = new FCustmstDAOImpl(context).read(fCustcardModel.getCUSTNO());

                    // Fields are copied one by one, so any FCustcardModel field not set here is
                    // not carried into the origin copy.
                    FCustcardModel fCustcard = new FCustcardModel();
                    fCustcard.setDOCNO(fCustcardRead.getDOCNO());
                    fCustcard.setCUSTNO(fCustmst.getCUSTNO_ORIGIN());
                    fCustcard.setCDATE(fCustcardRead.getCDATE());
                    fCustcard.setTIMEIN(fCustcardRead.getTIMEIN());
                    fCustcard.setTIMEOUT(fCustcardRead.getTIMEOUT());
                    fCustcard.setNOTEC(fCustcardRead.getNOTEC());
                    fCustcard.setSTATUS(fCustcardRead.getSTATUS());
                    fCustcard.setSTATUSSLM(fCustcardRead.getSTATUSSLM());
                    fCustcard.setKIRIM(fCustcardRead.getKIRIM());
                    fCustcard.setFLAG(fCustcardRead.getFLAG());
                    fCustcard.setFREETEKS(fCustcardRead.getFREETEKS());
                    fCustcard.setFLAG_NOO(fCustcardRead.getFLAG_NOO());
                    fCustcard.setFLAG_TRX(fCustcardRead.getFLAG_TRX());
                    fCustcardModelArrayList.add(fCustcard);

                    // The same rule applies to the detail copy: only the listed fields are carried
                    // over, with CUSTNO swapped for the origin number.
                    FCustcard1Model fCustcard1 = new FCustcard1Model();
                    fCustcard1.setCUSTNO(fCustmst.getCUSTNO_ORIGIN());
                    fCustcard1.setTIMEIN(fCustcard1Read.getTIMEIN());
                    fCustcard1.setTIMEOUT(fCustcard1Read.getTIMEOUT());
                    fCustcard1.setSTATUS(fCustcard1Read.getSTATUS());
                    fCustcard1.setLA(fCustcard1Read.getLA());
                    fCustcard1.setLG(fCustcard1Read.getLG());
                    fCustcard1.setFLAG_PJP(fCustcard1Read.getFLAG_PJP());
                    fCustcard1.setFLAG_VISIT(fCustcard1Read.getFLAG_VISIT());
                    fCustcard1.setFLAG_EC(fCustcard1Read.getFLAG_EC());
                    fCustcard1.setFLAG_PAUSE(fCustcard1Read.getFLAG_PAUSE());
                    fCustcard1.setPOSM(fCustcard1Read.getPOSM());
                    fCustcard1.setREASON(fCustcard1Read.getREASON());
                    fCustcard1.setFOTO(fCustcard1Read.getFOTO());
                    fCustcard1.setSIG(fCustcard1Read.getSIG());
                    fCustcard1Models.add(fCustcard1);
                }

                sendReasonJson.setFCUSTCARD(fCustcardModelArrayList);
                sendReasonJson.setFCUSTCARD1(fCustcard1Models);

                json = new Gson().toJson(sendReasonJson);
                LogHelper.i("SendReason-json",json);

                // The card is marked as sending before the post; onPost later moves it to sent or
                // resend.
                new FCustcardDAOImpl(context).updateSending(fCustcardModel.getDOCNO());

                onPost(json);
            }

        }catch (Exception e){
            LogHelper.e("SendReason-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendReason-onPost" ,"Post Service SendReason");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendReason");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendReason-Response",response);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendReason-error3");
                    // Parsed back from the posted body because the json field is overwritten on
                    // the next loop turn.
                    SendReasonJson sendReasonJson = new Gson().fromJson(json,SendReasonJson.class);

                    if (responseJson != null && responseJson.getCODE() == 1){
                        // get(0) is the local card placed first in onStart, so the origin copy
                        // never decides which row is updated.
                        new FCustcardDAOImpl(context).updateKirim(sendReasonJson.getFCUSTCARD().get(0).getDOCNO());
                        if (onFinishListener == null) return;

                        // The listener is called only once both lists are empty, which means after
                        // the success that leaves no card waiting, not after each card.
                        if (new FCustcardDAOImpl(context).readNotECDoneSendList().size() == 0 && new FCustcardDAOImpl(context).readNotECNotSendList().size() == 0) {
                            onFinishListener.onFinish();
                        }
                    }else{
                        // A non-1 code or an unreadable response marks the card for resend. With
                        // a listener, further cards in the loop are not posted.
                        new FCustcardDAOImpl(context).updateResend(sendReasonJson.getFCUSTCARD().get(0).getDOCNO());
                        if (onFinishListener == null) return;
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    LogHelper.i("SendReason-fail",message.toString());
                    // A transport failure is treated like a rejected reply: the card is set for
                    // resend and, with a listener, the loop is halted.
                    SendReasonJson sendReasonJson = new Gson().fromJson(json,SendReasonJson.class);
                    new FCustcardDAOImpl(context).updateResend(sendReasonJson.getFCUSTCARD().get(0).getDOCNO());
                    if (onFinishListener == null) return;
                    sendStatus = false;
                    onFinishListener.onFinish();
                }
            });
        }catch (Exception e){
            // Marks the card for resend, clears sendStatus and calls the listener when one is set.
            LogHelper.e("SendReason-error2",e.toString());
            SendReasonJson sendReasonJson = new Gson().fromJson(json,SendReasonJson.class);
            new FCustcardDAOImpl(context).updateResend(sendReasonJson.getFCUSTCARD().get(0).getDOCNO());
            // Unlike the callback paths, sendStatus is cleared here even without a listener,
            // though the loop check acts on it only when isSendData is true.
            sendStatus = false;
            if (onFinishListener != null) onFinishListener.onFinish();
        }
    }
}
