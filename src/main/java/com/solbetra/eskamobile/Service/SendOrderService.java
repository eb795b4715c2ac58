/*
 * Uploads locally stored sales orders that have not been sent yet, one JSON post per order.
 * onStart runs two passes, over pending visit cards and then over topping-up orders, and builds
 * each payload from the card, visit, order header, detail and discount tables plus base64 photo
 * and signature. It marks each card as sending and hands the string to onPost. onPost's callbacks
 * read the order back out of that same string to mark it sent or due for resend and to update the
 * local header. The loop and the callbacks share the stored context, the listener and the
 * sendStatus flag, so onPost relies on onStart having run first.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.SendOrderFileJson;
import com.solbetra.eskamobile.Json.SendOrderJson;
import com.solbetra.eskamobile.Json.SendOrderResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendOrderService implements BaseService {
    /**
     * Set only through the two-argument onStart. On the plain onStart path it stays null, and no
     * completion is ever signalled.
     */
    private OnFinishListener onFinishListener;
    /**
     * Stored by onStart and read later by the HTTP callbacks and onPost's catch to build every
     * DAO.
     */
    private Context context;
    private ArrayList<FCustcardModel> fCustcardModels;

    /**
     * Holds the last payload serialized in onStart; onPost works from its own parameter, which
     * shadows this field.
     */
    private String json;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FOrderHDAOImpl fOrderHDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    private FCustcard1DAOImpl fCustcard1DAOImpl;

    /**
     * Set by the listener form of onStart and never reset here, so later plain onStart calls on
     * the same instance also honour the early stop in both loops.
     */
    private boolean isSendData = false;
    /**
     * Reset to true at each onStart and cleared by a rejected, failed or throwing post; the loops
     * read it to decide whether to stop early.
     */
    private boolean sendStatus;

    /**
     * Returns without posting when there is no connection or the SEND_ORDER service is switched
     * off. The local posted records whether any post went out; if one did, finishing is left to
     * the HTTP callbacks.
     */
    @Override
    public void onStart(Context context) {
        this.context = context;
        sendStatus = true;
        boolean posted = false;

        try {
            if (ConnectionHelper.isConnected(context)) {
                // Any ACTIVE value other than exactly "N", including an empty one, lets the
                // service run.
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_ORDER).getACTIVE().contentEquals("N")) {
                    LogHelper.i("SendOrder-onStart", "Start service SendOrder");
                    fCustcardModels = new ArrayList<>();
                    fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
                    fCustcardDAOImpl = new FCustcardDAOImpl(context);
                    fOrderHDAOImpl = new FOrderHDAOImpl(context);
                    fOrderD1DAOImpl = new FOrderD1DAOImpl(context);
                    fVisitDAOImpl = new FVisitDAOImpl(context);

                    // Pending cards drive the first pass; each card's DOCNO keys its order header,
                    // details, freight and discount rows, and its CUSTNO keys the card1 and
                    // customer master rows.
                    fCustcardModels = fCustcardDAOImpl.readNotSendOrderList();
                    json = "";

                    for (FCustcardModel fCustcardModel : fCustcardModels) {
                        // On the listener path, a failure that has cleared sendStatus by the time
                        // this check runs ends the pass; on the plain path the condition is always
                        // false and every card is sent.
                        if (!sendStatus && isSendData) break;

                        SendOrderJson sendOrderJson = new SendOrderJson();
                        sendOrderJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendOrderJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendOrderJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendOrderJson.setDISTID(App.getfParamModel().getDISTID());
                        sendOrderJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        // read() takes no key, so every payload in the run carries the same visit
                        // lookup rather than one tied to this card.
                        sendOrderJson.setFVISIT(fVisitDAOImpl.read());

                        ArrayList<FCustcardModel> fCustcards = new ArrayList<>();
                        FCustcardModel fCustcard = new FCustcardModel();
                        // The card is re-read by DOCNO so the payload holds the stored row. It
                        // sits at index 0, which the response handler relies on when marking the
                        // card sent.
                        fCustcard = fCustcardDAOImpl.read(fCustcardModel.getDOCNO());
                        fCustcards.add(fCustcard);

                        ArrayList<FCustcard1Model> fCustcard1s = new ArrayList<>();
                        FCustcard1Model fCustcard1 = new FCustcard1Model();
                        fCustcard1 = fCustcard1DAOImpl.read(fCustcardModel.getCUSTNO());
                        fCustcard1s.add(fCustcard1);

                        // With flag origin on, each card list gets a second entry that copies the
                        // local row but carries the customer master's CUSTNO_ORIGIN. For a card of
                        // customer C1 whose origin is O7, FCUSTCARD becomes [card for C1, card for
                        // O7], and FCUSTCARD1 is built the same way.
                        if (App.isUsingFlagOrigin()) {
                            FCustmstModel fCustmstModel = new FCustmstModel();
                            fCustmstModel = new FCustmstDAOImpl(context).read(fCustcardModel.getCUSTNO());

                            FCustcardModel replaceFCustcard = new FCustcardModel();
                            replaceFCustcard.setDOCNO(fCustcard.getDOCNO());
                            replaceFCustcard.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                            replaceFCustcard.setCDATE(fCustcard.getCDATE());
                            replaceFCustcard.setTIMEIN(fCustcard.getTIMEIN());
                            replaceFCustcard.setTIMEOUT(fCustcard.getTIMEOUT());
                            replaceFCustcard.setNOTEC(fCustcard.getNOTEC());
                            replaceFCustcard.setSTATUS(fCustcard.getSTATUS());
                            replaceFCustcard.setSTATUSSLM(fCustcard.getSTATUSSLM());
                            replaceFCustcard.setKIRIM(fCustcard.getKIRIM());
                            replaceFCustcard.setFLAG(fCustcard.getFLAG());
                            replaceFCustcard.setFREETEKS(fCustcard.getFREETEKS());
                            replaceFCustcard.setFLAG_NOO(fCustcard.getFLAG_NOO());
                            replaceFCustcard.setFLAG_TRX(fCustcard.getFLAG_TRX());

                            fCustcards.add(replaceFCustcard);

                            FCustcard1Model replaceFCustcard1 = new FCustcard1Model();
                            replaceFCustcard1.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                            replaceFCustcard1.setTIMEIN(fCustcard1.getTIMEIN());
                            replaceFCustcard1.setTIMEOUT(fCustcard1.getTIMEOUT());
                            replaceFCustcard1.setSTATUS(fCustcard1.getSTATUS());
                            replaceFCustcard1.setLA(fCustcard1.getLA());
                            replaceFCustcard1.setLG(fCustcard1.getLG());
                            replaceFCustcard1.setFLAG_PJP(fCustcard1.getFLAG_PJP());
                            replaceFCustcard1.setFLAG_VISIT(fCustcard1.getFLAG_VISIT());
                            replaceFCustcard1.setFLAG_EC(fCustcard1.getFLAG_EC());
                            replaceFCustcard1.setFLAG_PAUSE(fCustcard1.getFLAG_PAUSE());
                            replaceFCustcard1.setPOSM(fCustcard1.getPOSM());
                            replaceFCustcard1.setREASON(fCustcard1.getREASON());
                            replaceFCustcard1.setFOTO(fCustcard1.getFOTO());
                            replaceFCustcard1.setSIG(fCustcard1.getSIG());

                            fCustcard1s.add(replaceFCustcard1);

                            FOrderHModel fOrderH = new FOrderHModel();
                            fOrderH = fOrderHDAOImpl.read(fCustcardModel.getDOCNO());
                            // Header, detail, freight and discount B rows pass through
                            // FlagOriginHelper, and only the replaced rows go into the payload in
                            // this branch.
                            FOrderHModel replaceFOrderH = FlagOriginHelper.replaceFOrderH(fOrderH);

                            ArrayList<FOrderD1Model> fOrderD1s = new ArrayList<>();
                            ArrayList<FOrderD1Model> fOrderD1Models = fOrderD1DAOImpl.readAll(fCustcardModel.getDOCNO());

                            for (FOrderD1Model fOrderD1Model : fOrderD1Models) {
                                fOrderD1s.add(FlagOriginHelper.replaceFOrderD1(fOrderD1Model));
                            }

                            ArrayList<FOrderFreightModel> fOrderFreightModels = new ArrayList<>();
                            ArrayList<FOrderFreightModel> allFOrderFreightModels = new FOrderFreightDAOImpl(context).readAll(fCustcardModel.getDOCNO());

                            for (FOrderFreightModel fOrderFreightModel : allFOrderFreightModels) {
                                fOrderFreightModels.add(FlagOriginHelper.replaceFOrderFreight(fOrderFreightModel));
                            }

                            ArrayList<SfaFOrderDiscBModel> sfaFOrderDiscBModels = new ArrayList<>();
                            ArrayList<SfaFOrderDiscBModel> allSfaFOrderDiscBModels = new SfaFOrderDiscBDAOImpl(context).readAll(fCustcardModel.getDOCNO());

                            for (SfaFOrderDiscBModel sfaFOrderDiscBModel : allSfaFOrderDiscBModels) {
                                sfaFOrderDiscBModels.add(FlagOriginHelper.replaceSfaFOrderDiscB(sfaFOrderDiscBModel));
                            }

                            sendOrderJson.setFORDERH(replaceFOrderH);
                            sendOrderJson.setFORDERD1(fOrderD1s);
                            sendOrderJson.setFORDERFREIGHT(fOrderFreightModels);
                            sendOrderJson.setSFAFORDERDISCB(sfaFOrderDiscBModels);
                        } else {
                            // Without flag origin, the stored rows are sent as read.
                            FOrderHModel fOrderH = new FOrderHModel();
                            fOrderH = fOrderHDAOImpl.read(fCustcardModel.getDOCNO());
                            sendOrderJson.setFORDERH(fOrderH);
                            sendOrderJson.setFORDERD1(fOrderD1DAOImpl.readAll(fCustcardModel.getDOCNO()));
                            sendOrderJson.setFORDERFREIGHT(new FOrderFreightDAOImpl(context).readAll(fCustcardModel.getDOCNO()));
                            sendOrderJson.setSFAFORDERDISCB(new SfaFOrderDiscBDAOImpl(context).readAll(fCustcardModel.getDOCNO()));
                        }

                        sendOrderJson.setFCUSTCARD(fCustcards);
                        sendOrderJson.setFCUSTCARD1(fCustcard1s);
                        // Client id and the discount H and D rows are set the same way whether or
                        // not flag origin is on.
                        sendOrderJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                        sendOrderJson.setSFAFORDERDISCH(new SfaFOrderDiscHDAOImpl(context).readAll(fCustcardModel.getDOCNO()));
                        sendOrderJson.setSFAFORDERDISCD(new SfaFOrderDiscDDAOImpl(context).readAll(fCustcardModel.getDOCNO()));

                        SendOrderFileJson sendOrderFileJson = new SendOrderFileJson();
                        // An empty file name means no photo. Otherwise the image is read from the
                        // app's image folder and embedded as base64. A null name would throw here
                        // and end the run through the catch below.
                        if (!sendOrderJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                            String base64Photo = ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderJson.getFORDERH().getPHOTO_SP()));
                            sendOrderFileJson.setPHOTO_SP(base64Photo);
                        }

                        if (!sendOrderJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                            String base64Signature = ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderJson.getFORDERH().getSIGNATURE()));
                            sendOrderFileJson.setSIGNATURE(base64Signature);
                        }

                        sendOrderJson.setFILE(sendOrderFileJson);

                        // The card is marked as sending before the post. The callback, or onPost
                        // when it throws before connecting, later moves it to sent (updateKirim) or
                        // to resend.
                        new FCustcardDAOImpl(context).updateSending(fCustcardModel.getDOCNO());
                        // The images are captured in the string at this point; onPost and its
                        // callbacks only ever see this string.
                        json = new Gson().toJson(sendOrderJson);
                        posted = true;
                        onPost(json);

                        // Log the file payload with the image data cleared
                        sendOrderFileJson.setPHOTO_SP("");
                        sendOrderFileJson.setSIGNATURE("");
                        LogHelper.i("SendOrder-json", new Gson().toJson(sendOrderFileJson));
                    }

                    // Second pass, over topping-up orders keyed by ORDERNO. It runs after the card
                    // pass and obeys the same early stop.
                    ArrayList<FOrderHModel> toppingUpOrders = new FOrderHDAOImpl(context).readToppingUpSendList();

                    for (FOrderHModel fOrderHModel : toppingUpOrders) {
                        if (!sendStatus && isSendData) break;

                        SendOrderJson sendOrderJson = new SendOrderJson();
                        sendOrderJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendOrderJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendOrderJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendOrderJson.setDISTID(App.getfParamModel().getDISTID());
                        sendOrderJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        sendOrderJson.setFVISIT(fVisitDAOImpl.read());

                        ArrayList<FCustcardModel> fCustcards = new ArrayList<>();
                        FCustcardModel fCustcard = new FCustcardModel();
                        // The card is looked up with the order number as its DOCNO, and card1 with
                        // that card's CUSTNO.
                        fCustcard = fCustcardDAOImpl.read(fOrderHModel.getORDERNO());
                        fCustcards.add(fCustcard);

                        ArrayList<FCustcard1Model> fCustcard1s = new ArrayList<>();
                        FCustcard1Model fCustcard1 = new FCustcard1Model();
                        fCustcard1 = fCustcard1DAOImpl.read(fCustcard.getCUSTNO());
                        fCustcard1s.add(fCustcard1);

                        // Builds the same two-entry card lists as the first pass, with the
                        // customer master's origin number in the copies.
                        if (App.isUsingFlagOrigin()) {
                            FCustmstModel fCustmstModel = new FCustmstModel();
                            fCustmstModel = new FCustmstDAOImpl(context).read(fCustcard.getCUSTNO());

                            FCustcardModel replaceFCustcard = new FCustcardModel();
                            replaceFCustcard.setDOCNO(fCustcard.getDOCNO());
                            replaceFCustcard.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                            replaceFCustcard.setCDATE(fCustcard.getCDATE());
                            replaceFCustcard.setTIMEIN(fCustcard.getTIMEIN());
                            replaceFCustcard.setTIMEOUT(fCustcard.getTIMEOUT());
                            replaceFCustcard.setNOTEC(fCustcard.getNOTEC());
                            replaceFCustcard.setSTATUS(fCustcard.getSTATUS());
                            replaceFCustcard.setSTATUSSLM(fCustcard.getSTATUSSLM());
                            replaceFCustcard.setKIRIM(fCustcard.getKIRIM());
                            replaceFCustcard.setFLAG(fCustcard.getFLAG());
                            replaceFCustcard.setFREETEKS(fCustcard.getFREETEKS());
                            replaceFCustcard.setFLAG_NOO(fCustcard.getFLAG_NOO());
                            replaceFCustcard.setFLAG_TRX(fCustcard.getFLAG_TRX());

                            fCustcards.add(replaceFCustcard);

                            FCustcard1Model replaceFCustcard1 = new FCustcard1Model();
                            replaceFCustcard1.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                            replaceFCustcard1.setTIMEIN(fCustcard1.getTIMEIN());
                            replaceFCustcard1.setTIMEOUT(fCustcard1.getTIMEOUT());
                            replaceFCustcard1.setSTATUS(fCustcard1.getSTATUS());
                            replaceFCustcard1.setLA(fCustcard1.getLA());
                            replaceFCustcard1.setLG(fCustcard1.getLG());
                            replaceFCustcard1.setFLAG_PJP(fCustcard1.getFLAG_PJP());
                            replaceFCustcard1.setFLAG_VISIT(fCustcard1.getFLAG_VISIT());
                            replaceFCustcard1.setFLAG_EC(fCustcard1.getFLAG_EC());
                            replaceFCustcard1.setFLAG_PAUSE(fCustcard1.getFLAG_PAUSE());
                            replaceFCustcard1.setPOSM(fCustcard1.getPOSM());
                            replaceFCustcard1.setREASON(fCustcard1.getREASON());
                            replaceFCustcard1.setFOTO(fCustcard1.getFOTO());
                            replaceFCustcard1.setSIG(fCustcard1.getSIG());

                            fCustcard1s.add(replaceFCustcard1);

                            // Only the header and details are replaced here. This payload sets
                            // cards, header, details and discount H and D, while freight, discount
                            // B and client id are left as a new SendOrderJson has them.
                            FOrderHModel replaceFOrderH = new FOrderHModel();
                            replaceFOrderH = FlagOriginHelper.replaceFOrderH(fOrderHModel);

                            ArrayList<FOrderD1Model> fOrderD1s = new ArrayList<>();
                            ArrayList<FOrderD1Model> fOrderD1Models = fOrderD1DAOImpl.readAll(fOrderHModel.getORDERNO());

                            for (FOrderD1Model fOrderD1Model : fOrderD1Models) {
                                fOrderD1s.add(FlagOriginHelper.replaceFOrderD1(fOrderD1Model));
                            }

                            sendOrderJson.setFORDERH(replaceFOrderH);
                            sendOrderJson.setFORDERD1(fOrderD1s);
                        } else {
                            // The header already in hand from the topping-up list is sent as is.
                            sendOrderJson.setFORDERH(fOrderHModel);
                            sendOrderJson.setFORDERD1(fOrderD1DAOImpl.readAll(fOrderHModel.getORDERNO()));
                        }

                        sendOrderJson.setFCUSTCARD(fCustcards);
                        sendOrderJson.setFCUSTCARD1(fCustcard1s);
                        sendOrderJson.setSFAFORDERDISCH(new SfaFOrderDiscHDAOImpl(context).readAll(fOrderHModel.getORDERNO()));
                        sendOrderJson.setSFAFORDERDISCD(new SfaFOrderDiscDDAOImpl(context).readAll(fOrderHModel.getORDERNO()));

                        SendOrderFileJson sendOrderFileJson = new SendOrderFileJson();
                        if (!sendOrderJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                            String base64Photo = ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderJson.getFORDERH().getPHOTO_SP()));
                            sendOrderFileJson.setPHOTO_SP(base64Photo);
                        }

                        if (!sendOrderJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                            String base64Signature = ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderJson.getFORDERH().getSIGNATURE()));
                            sendOrderFileJson.setSIGNATURE(base64Signature);
                        }

                        sendOrderJson.setFILE(sendOrderFileJson);

                        // Marks sending under the order number, the same key used for the card
                        // lookup above, and then follows the same serialize, post and log steps as
                        // the first pass.
                        new FCustcardDAOImpl(context).updateSending(fOrderHModel.getORDERNO());
                        json = new Gson().toJson(sendOrderJson);
                        posted = true;
                        onPost(json);

                        // Log the file payload with the image data cleared
                        sendOrderFileJson.setPHOTO_SP("");
                        sendOrderFileJson.setSIGNATURE("");
                        LogHelper.i("SendOrder-json", new Gson().toJson(sendOrderFileJson));
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.e("SendOrder-error1", ex.toString());
            // The order that failed stays unsent, so no answer to an earlier post ends the run.
            posted = false;
        }
        // A listener hears at once of a run that posts nothing or ends in an exception.
        if (!posted && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Listener form: setting isSendData enables the early stop in both loops before delegating to
     * the plain onStart.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Posts the raw JSON body to the configured WEBADD plus "/api/v1/sendOrder" with a timeout of
     * 45 in HttpHelper's unit. Each callback decodes its order from the json parameter, not from
     * fields, so each answer is matched to the payload it belongs to.
     */
    @Override
    public void onPost(final String json) {
        LogHelper.i("SendOrder-onPost", "Post service SendOrder");

        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendOrder");
            httpHelper.setTimeout(45);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendOrder-Response", response);
                    // fromJsonOrNull yields null for an unreadable body, and the null check below
                    // sends that case to resend.
                    SendOrderResponseJson sendOrderResponseJson = ApplicationHelper.fromJsonOrNull(response, SendOrderResponseJson.class, "SendOrder-error3");
                    // The sent payload is parsed back to recover which card and header this answer
                    // concerns.
                    SendOrderJson sendOrderJson = new Gson().fromJson(json, SendOrderJson.class);

                    // Only CODE 1 counts as accepted. Any other code, or an empty or unreadable
                    // response, puts the order back for resend.
                    if (sendOrderResponseJson != null && sendOrderResponseJson.getCODE() == 1) {
                        // Index 0 is the locally stored card, not the flag-origin copy, so the
                        // sent mark lands on the local DOCNO.
                        new FCustcardDAOImpl(context).updateKirim(sendOrderJson.getFCUSTCARD().get(0).getDOCNO());

                        // An accepted topping-up order is marked complete on the header that is
                        // written back below.
                        if (sendOrderJson.getFORDERH().getFLAGTOPPINGUP().contentEquals("Y") &&
                                sendOrderJson.getFORDERH().getFLAGTOPPINGUP().contentEquals("Y")) {
                            sendOrderJson.getFORDERH().setCOMPLETE("Y");
                        }

                        // STATUS_APPR "W" is set on the header taken from the payload, and that
                        // header is written back. With flag origin on, it is the header as
                        // FlagOriginHelper returned it.
                        sendOrderJson.getFORDERH().setSTATUS_APPR("W");
                        new FOrderHDAOImpl(context).update(sendOrderJson.getFORDERH());

                        // Only when menu M30 exists, the matching FBO row for this order and
                        // customer gets the server's SFA order number and a fixed note.
                        if (new FMenuDAOImpl(context).isExist("M30")) {
                            new FBODAOImpl(context).updateSFANO(sendOrderJson.getFORDERH().getORDERNO(),
                                    sendOrderJson.getFORDERH().getCUSTNO(),
                                    sendOrderResponseJson.getSFA_ORDER_NO(),
                                    "ORDER RECEIVED IN SFA WEB");
                        }

                        // The photo and signature names, if any, are recorded as sent so they are
                        // known to be uploaded.
                        if (!sendOrderJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendOrderJson.getFORDERH().getPHOTO_SP());
                        }

                        if (!sendOrderJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendOrderJson.getFORDERH().getSIGNATURE());
                        }

                        // Completion fires only when both the not-sent and finish-send lists read
                        // empty, so an acceptance that still leaves cards in either list does not
                        // signal the listener.
                        if (onFinishListener != null && new FCustcardDAOImpl(context).readNotSendOrderList().size() == 0
                                && new FCustcardDAOImpl(context).readFinishSendOrderList().size() == 0) {
                            onFinishListener.onFinish();
                        }
                    } else {
                        // Any code other than 1, or an unreadable body, puts the order back for
                        // resend, keyed by the header's ORDERNO.
                        new FCustcardDAOImpl(context).updateResend(sendOrderJson.getFORDERH().getORDERNO());

                        if (onFinishListener != null) {
                            // sendStatus is cleared only when a listener is present, which is also
                            // the only case in which the loops check it.
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }

                @Override
                public void onFailure(String s) {

                    // A transport failure is handled like a rejection: the order is put back for
                    // resend and the listener is told the run has finished.
                    SendOrderJson sendOrderJson = new Gson().fromJson(json, SendOrderJson.class);
                    new FCustcardDAOImpl(context).updateResend(sendOrderJson.getFORDERH().getORDERNO());

                    if (onFinishListener != null) {
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception ex) {
            // Unlike the callbacks, this path clears sendStatus even without a listener; the
            // payload is still re-parsed to find the order to resend.
            LogHelper.e("SendOrder-error2", ex.toString());
            sendStatus = false;
            SendOrderJson sendOrderJson = new Gson().fromJson(json, SendOrderJson.class);
            new FCustcardDAOImpl(context).updateResend(sendOrderJson.getFORDERH().getORDERNO());
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
