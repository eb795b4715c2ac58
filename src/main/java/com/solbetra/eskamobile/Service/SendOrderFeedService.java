/*
 * Uploads every customer visit card not yet sent, together with its order, as one JSON post per
 * card, and records the server's answer in local tables. onStart reads the rows for each card
 * through DAOs keyed by the card's DOCNO or CUSTNO, and in flag-origin mode it adds origin copies
 * and replaced order rows. It embeds the photo and signature as Base64, marks the card as sending
 * and hands the serialized JSON to onPost. onPost sends the JSON and, in its callback, marks the
 * card sent and updates the order header, or sets the order back for resend. The two-argument
 * onStart turns on listener mode, where a failed post clears sendStatus, which stops the loop
 * before the next card, and the listener is told when the run ends.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeTrxDAOImpl;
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
import com.solbetra.eskamobile.Json.SendOrderFeedJson;
import com.solbetra.eskamobile.Json.SendOrderFileJson;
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

/**
 * Fields carry state between onStart's loop and onPost's callbacks. Each call to the one-argument
 * onStart resets context and sendStatus, but isSendData and onFinishListener stay as an earlier
 * two-argument call left them.
 */
public class SendOrderFeedService implements BaseService {

    /**
     * Set by onStart before any post, so callbacks use it to build their DAOs.
     */
    private Context context;
    private ArrayList<FCustcardModel> fCustcardModels;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FOrderHDAOImpl fOrderHDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    /**
     * isSendData becomes true after the two-argument onStart and is never reset. sendStatus is
     * reset to true each run and cleared when a post is rejected or fails with a listener present,
     * or when building the request throws.
     */
    private boolean isSendData = false, sendStatus;
    private OnFinishListener onFinishListener;
    /**
     * Holds the last serialized payload. onPost's parameter shadows this field, so the callbacks
     * reparse their own request even after later cards overwrite the field.
     */
    private String json;

    @Override
    public void onStart(Context context) {
        // <editor-fold defaultstate="collapsed" desc="Source">

        this.context = context;
        // Reset so that a failure left over from an earlier run does not stop this one at its
        // first card.
        this.sendStatus = true;
        // Records whether onPost was reached, since after that onPost's callback or catch does the
        // notifying instead of the block after the loop.
        boolean posted = false;
        try {
            Boolean isConnected = ConnectionHelper.isConnected(context);

            // Sends nothing when offline or when the service is set to "N".
            if (!isConnected || new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_ORDER_FEED).getACTIVE().contentEquals("N")) {
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                return;
            }

            LogHelper.i("SendOrderFeed-onStart", "Start service SendOrderFeed");

            fCustcardModels = new ArrayList<FCustcardModel>();
            fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
            fCustcardDAOImpl = new FCustcardDAOImpl(context);
            fOrderHDAOImpl = new FOrderHDAOImpl(context);
            fOrderD1DAOImpl = new FOrderD1DAOImpl(context);
            fVisitDAOImpl = new FVisitDAOImpl(context);

            // When this list is empty the loop never runs, posted stays false and the listener is
            // notified after the try.
            fCustcardModels = fCustcardDAOImpl.readNotSendOrderList();

            json = "";
            for (FCustcardModel fCustcard: fCustcardModels) {
                // Stops before building the next card only in listener mode after a failure.
                // Whichever path cleared sendStatus has already notified any listener, so this
                // return skips the final notification.
                if (!sendStatus && isSendData) {
                    return;
                }
                SendOrderFeedJson sendOrderFeedJson = new SendOrderFeedJson();
                sendOrderFeedJson.setIMEI(PhoneHelper.getIMEI(context));
                sendOrderFeedJson.setVERSION(ApplicationHelper.getVersion(context));

                // Salesman, distributor and transaction date come from the global parameter model,
                // so they are the same for every card in the run.
                sendOrderFeedJson.setSLSNO(App.getfParamModel().getSLSNO());
                sendOrderFeedJson.setDISTID(App.getfParamModel().getDISTID());
                sendOrderFeedJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());

                sendOrderFeedJson.setFVISIT(fVisitDAOImpl.read());

                //fcustcard
                ArrayList<FCustcardModel> fCustcardModelList = new ArrayList<>();
                FCustcardModel fCustcardModel = new FCustcardModel();
                // This card, reread by DOCNO, is index 0 of FCUSTCARD, and onPost's callback uses
                // that index to mark the card sent.
                fCustcardModel = fCustcardDAOImpl.read(fCustcard.getDOCNO());
                fCustcardModelList.add(fCustcardModel);

                //fcustcard1
                ArrayList<FCustcard1Model> fCustcard1ModelList = new ArrayList<>();
                FCustcard1Model fCustcard1Model = new FCustcard1Model();
                // The second card table is keyed by the card's CUSTNO, not its DOCNO.
                fCustcard1Model = fCustcard1DAOImpl.read(fCustcard.getCUSTNO());
                fCustcard1ModelList.add(fCustcard1Model);

                // In flag-origin mode each card list gets a second entry copied from the first but
                // carrying the customer master's CUSTNO_ORIGIN. For example, a card for customer C
                // whose origin is O is sent as [C card, O card]. The header, detail, freight and
                // DiscB rows are also passed through FlagOriginHelper instead of being sent as
                // read.
                if (App.isUsingFlagOrigin() == true) {
                    //fCustcardModel flag origin
                    FCustmstModel fCustmstModel = new FCustmstModel();
                    FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(context);
                    fCustmstModel = fCustmstDAOImpl.read(fCustcard.getCUSTNO());

                    FCustcardModel fCustcardFlagOrigin = new FCustcardModel();
                    fCustcardFlagOrigin.setDOCNO(fCustcardModel.getDOCNO());
                    fCustcardFlagOrigin.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                    fCustcardFlagOrigin.setCDATE(fCustcardModel.getCDATE());
                    fCustcardFlagOrigin.setTIMEIN(fCustcardModel.getTIMEIN());
                    fCustcardFlagOrigin.setTIMEOUT(fCustcardModel.getTIMEOUT());
                    fCustcardFlagOrigin.setNOTEC(fCustcardModel.getNOTEC());
                    fCustcardFlagOrigin.setSTATUS(fCustcardModel.getSTATUS());
                    fCustcardFlagOrigin.setSTATUSSLM(fCustcardModel.getSTATUSSLM());
                    fCustcardFlagOrigin.setKIRIM(fCustcardModel.getKIRIM());
                    fCustcardFlagOrigin.setFLAG(fCustcardModel.getFLAG());
                    fCustcardFlagOrigin.setFREETEKS(fCustcardModel.getFREETEKS());
                    fCustcardFlagOrigin.setFLAG_NOO(fCustcardModel.getFLAG_NOO());
                    fCustcardFlagOrigin.setFLAG_TRX(fCustcardModel.getFLAG_TRX());

                    fCustcardModelList.add(fCustcardFlagOrigin);

                    //fcustcard1 flag origin
                    FCustcard1Model fCustcard1FlagOrigin = new FCustcard1Model();
                    fCustcard1FlagOrigin.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                    fCustcard1FlagOrigin.setTIMEIN(fCustcard1Model.getTIMEIN());
                    fCustcard1FlagOrigin.setTIMEOUT(fCustcard1Model.getTIMEOUT());
                    fCustcard1FlagOrigin.setSTATUS(fCustcard1Model.getSTATUS());
                    fCustcard1FlagOrigin.setLA(fCustcard1Model.getLA());
                    fCustcard1FlagOrigin.setLG(fCustcard1Model.getLG());
                    fCustcard1FlagOrigin.setFLAG_PJP(fCustcard1Model.getFLAG_PJP());
                    fCustcard1FlagOrigin.setFLAG_VISIT(fCustcard1Model.getFLAG_VISIT());
                    fCustcard1FlagOrigin.setFLAG_EC(fCustcard1Model.getFLAG_EC());
                    fCustcard1FlagOrigin.setFLAG_PAUSE(fCustcard1Model.getFLAG_PAUSE());
                    fCustcard1FlagOrigin.setPOSM(fCustcard1Model.getPOSM());
                    fCustcard1FlagOrigin.setREASON(fCustcard1Model.getREASON());
                    fCustcard1FlagOrigin.setFOTO(fCustcard1Model.getFOTO());
                    fCustcard1FlagOrigin.setSIG(fCustcard1Model.getSIG());

                    fCustcard1ModelList.add(fCustcard1FlagOrigin);

                    //fOrderHModel
                    FOrderHModel fOrderHModel = new FOrderHModel();
                    fOrderHModel = fOrderHDAOImpl.read(fCustcard.getDOCNO());
                    // This replaced header is what onPost's callback later writes back locally
                    // after a successful post.
                    fOrderHModel = FlagOriginHelper.replaceFOrderH(fOrderHModel);

                    //fOrderD1Model
                    ArrayList<FOrderD1Model> fOrderD1ModelList = new ArrayList<FOrderD1Model>();
                    fOrderD1ModelList = fOrderD1DAOImpl.readAll(fCustcard.getDOCNO());
                    ArrayList<FOrderD1Model> fOrderD1FlagOriginModelList = new ArrayList<FOrderD1Model>();
                    // Each detail row is replaced one by one, so the list keeps the order and
                    // count it had when read.
                    for (FOrderD1Model fOrderD1Model : fOrderD1ModelList){
                        fOrderD1Model = FlagOriginHelper.replaceFOrderD1(fOrderD1Model);
                        fOrderD1FlagOriginModelList.add(fOrderD1Model);
                    }

                    //fOrderFreight1Model
                    ArrayList<FOrderFreightModel> fOrderFreightModelList = new ArrayList<FOrderFreightModel>();
                    fOrderFreightModelList = new FOrderFreightDAOImpl(context).readAll(fCustcard.getDOCNO());
                    ArrayList<FOrderFreightModel> fOrderFreightFlagOriginModelList = new ArrayList<FOrderFreightModel>();
                    for (FOrderFreightModel fOrderFreightModel : fOrderFreightModelList){
                        fOrderFreightModel = FlagOriginHelper.replaceFOrderFreight(fOrderFreightModel);
                        fOrderFreightFlagOriginModelList.add(fOrderFreightModel);
                    }

                    //SfaFOrderDiscBModel
                    ArrayList<SfaFOrderDiscBModel> sfaFOrderDiscBModelList = new ArrayList<>();
                    sfaFOrderDiscBModelList = new SfaFOrderDiscBDAOImpl(context).readAll(fCustcard.getDOCNO());
                    ArrayList<SfaFOrderDiscBModel> sfaFOrderDiscBFlagOriginModelList = new ArrayList<>();
                    for (SfaFOrderDiscBModel sfaFOrderDiscBModel : sfaFOrderDiscBModelList){
                        sfaFOrderDiscBModel = FlagOriginHelper.replaceSfaFOrderDiscB(sfaFOrderDiscBModel);
                        sfaFOrderDiscBFlagOriginModelList.add(sfaFOrderDiscBModel);
                    }

                    sendOrderFeedJson.setFORDERH(fOrderHModel);
                    sendOrderFeedJson.setFORDERD1(fOrderD1FlagOriginModelList);
                    sendOrderFeedJson.setFORDERFREIGHT(fOrderFreightFlagOriginModelList);
                    sendOrderFeedJson.setSFAFORDERDISCB(sfaFOrderDiscBFlagOriginModelList);
                } else {
                    // Without flag origin the same four parts are sent exactly as the DAOs return
                    // them.
                    sendOrderFeedJson.setFORDERH(fOrderHDAOImpl.read(fCustcard.getDOCNO()));
                    sendOrderFeedJson.setFORDERD1(fOrderD1DAOImpl.readAll(fCustcard.getDOCNO()));
                    sendOrderFeedJson.setFORDERFREIGHT(new FOrderFreightDAOImpl(context).readAll(fCustcard.getDOCNO()));
                    sendOrderFeedJson.setSFAFORDERDISCB(new SfaFOrderDiscBDAOImpl(context).readAll(fCustcard.getDOCNO()));
                }

                sendOrderFeedJson.setFCUSTCARD(fCustcardModelList);
                sendOrderFeedJson.setFCUSTCARD1(fCustcard1ModelList);

                // Client id, DiscH, DiscD, shipping type, additional cost and price history rows
                // are read the same way in both modes, with no flag-origin replacement.
                sendOrderFeedJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                sendOrderFeedJson.setSFAFORDERDISCH(new SfaFOrderDiscHDAOImpl(context).readAll(fCustcard.getDOCNO()));
                sendOrderFeedJson.setSFAFORDERDISCD(new SfaFOrderDiscDDAOImpl(context).readAll(fCustcard.getDOCNO()));
                sendOrderFeedJson.setFSHIPPINGTYPETRX(new FShippingTypeTrxDAOImpl(context).read(fCustcard.getDOCNO()));
                sendOrderFeedJson.setFCOSTADDITIONAL(new FCostAdditionalDAOImpl(context).readAll(fCustcard.getDOCNO()));

                sendOrderFeedJson.setFPRICEHISTFEED(new FPriceHistFeedDAOImpl(context).read(fCustcard.getDOCNO()));

                SendOrderFileJson sendOrderFileJson = new SendOrderFileJson();

                // An image is attached only when the header names a file, and the name is appended
                // to the image folder path. A null header throws here and the catch below ends the
                // run.
                if (!sendOrderFeedJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                    sendOrderFileJson.setPHOTO_SP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderFeedJson.getFORDERH().getPHOTO_SP())));
                }

                if (!sendOrderFeedJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                    sendOrderFileJson.setSIGNATURE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderFeedJson.getFORDERH().getSIGNATURE())));
                }

                sendOrderFeedJson.setFILE(sendOrderFileJson);

                //tandai data sedang dikirim
                new FCustcardDAOImpl(context).updateSending(fCustcard.getDOCNO());

                // Serialized after the images are set and before they are blanked, so the posted
                // string carries the Base64 images.
                json = new Gson().toJson(sendOrderFeedJson);
                // Set just before onPost, which catches its own exceptions and notifies the
                // listener itself.
                posted = true;
                onPost(json);

                //kosongkan gambar sebelum di log
                sendOrderFileJson.setPHOTO_SP("");
                sendOrderFileJson.setSIGNATURE("");
                // Only the file part is logged, with its images now blanked. The json string
                // already handed to onPost is unaffected.
                LogHelper.i("SendOrderFeed-json", new Gson().toJson(sendOrderFileJson));
            }

        } catch (Exception e) {
            // One catch covers the whole loop, so any failure stops all cards after it. That card
            // stays unsent, so no answer to an earlier post ends the run.
            LogHelper.e("SendOrderFeed-error1", e.toString());
            posted = false;
        }
        // A listener hears at once of a run that posts nothing or ends in an exception.
        if (!posted && onFinishListener != null) {
            onFinishListener.onFinish();
        }


        // </editor-fold>
    }

    /**
     * Turns on listener mode before delegating, because the one-argument onStart reads isSendData
     * in its loop and notifies onFinishListener at several exits. Both stay set for later calls on
     * the same instance.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // <editor-fold defaultstate="collapsed" desc="Source">
        this.isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
        //</editor-fold>
    }

    /**
     * Builds a raw-body request to the server's sendOrderFeed endpoint and records the result in
     * its callback or in its own catch. It never rethrows from the request setup.
     */
    @Override
    public void onPost(String json) {
        // <editor-fold defaultstate="collapsed" desc="Source">
        LogHelper.i("SendOrderFeed-onPost", "Post service SendOrderFeed");
        try {
            // The endpoint is appended to WEBADD from the global parameter model, so that base
            // address must be set before any post.
            String url = App.getfParamModel().getWEBADD() + "/api/v1/sendOrderFeed";
            HttpHelper httpHelper = new HttpHelper(url);
            httpHelper.setTimeout(45);
            // RAW sends the JSON string exactly as given, images included.
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendOrderFeed-Response", response);
                    // The existing comment treats a null result as an unreadable body, and the
                    // else branch then handles it as a rejection.
                    SendOrderResponseJson result = ApplicationHelper.fromJsonOrNull(response, SendOrderResponseJson.class, "SendOrderFeed-error3");
                    // Reparses this request's own JSON to recover the card's DOCNO and the header
                    // that was sent.
                    SendOrderFeedJson sendOrderFeedJson = new Gson().fromJson(json, SendOrderFeedJson.class);

                    // CODE 1 means accepted; any other code, or an unreadable body, marks the
                    // order for resending.
                    if (result != null && result.getCODE() == 1) {
                        // Index 0 is the card read by DOCNO, even in flag-origin mode, where index
                        // 1 is the origin copy.
                        new FCustcardDAOImpl(context).updateKirim(sendOrderFeedJson.getFCUSTCARD().get(0).getDOCNO());

                        if (sendOrderFeedJson.getFORDERH().getFLAGTOPPINGUP().contentEquals("Y") && sendOrderFeedJson.getFORDERH().getFLAGTOPPINGUP().contentEquals("Y")) {
                            sendOrderFeedJson.getFORDERH().setCOMPLETE("Y");
                        }

                        // The header comes from the posted JSON, so the local row is overwritten
                        // with the sent values plus STATUS_APPR W. In flag-origin mode those are
                        // the values FlagOriginHelper returned.
                        sendOrderFeedJson.getFORDERH().setSTATUS_APPR("W");
                        new FOrderHDAOImpl(context).update(sendOrderFeedJson.getFORDERH());

                        // Only when menu M30 is present is the server's SFA_ORDER_NO stored
                        // against this order number and customer.
                        if (new FMenuDAOImpl(context).isExist("M30")) {
                            new FBODAOImpl(context).updateSFANO(sendOrderFeedJson.getFORDERH().getORDERNO(), sendOrderFeedJson.getFORDERH().getCUSTNO(), result.getSFA_ORDER_NO(), "ORDER RECEIVED IN SFA WEB");
                        }

                        // Image names are recorded as sent only after the server accepts the
                        // order, so a rejected order's images are not recorded.
                        if (!sendOrderFeedJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendOrderFeedJson.getFORDERH().getPHOTO_SP());
                        }
                        if (!sendOrderFeedJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendOrderFeedJson.getFORDERH().getSIGNATURE());
                        }

                        // Notifies only when no card is left unsent and readFinishSendOrderList is
                        // empty. With three cards posted, the first two successes find the third
                        // still outstanding and stay silent.
                        if (onFinishListener != null) {
                            if (new FCustcardDAOImpl(context).readNotSendOrderList().size() == 0 && new FCustcardDAOImpl(context).readFinishSendOrderList().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }

                    } else {
                        // A rejection sets the order back for resend. In listener mode it also
                        // clears sendStatus, so a loop still running stops before its next card,
                        // and the listener is told at once.
                        new FCustcardDAOImpl(context).updateResend(sendOrderFeedJson.getFORDERH().getORDERNO());
                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }

                }

                @Override
                public void onFailure(String message) {
                    // A network failure is handled the same way as a rejection: resend mark, then
                    // sendStatus cleared and the listener told when one is set.
                    SendOrderFeedJson sendOrderFeedJson = new Gson().fromJson(json, SendOrderFeedJson.class);
                    new FCustcardDAOImpl(context).updateResend(sendOrderFeedJson.getFORDERH().getORDERNO());

                    if (onFinishListener != null) {
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendOrderFeed-error2", e.toString());
            // A failure while building the request also stops the loop in listener mode, puts the
            // order back for resend and notifies the listener, as a network failure does.
            this.sendStatus = false;
            // Reparses the json parameter, not the field, so the resend mark falls on the order
            // this call was given.
            SendOrderFeedJson sendOrderFeedJson = new Gson().fromJson(json, SendOrderFeedJson.class);
            new FCustcardDAOImpl(context).updateResend(sendOrderFeedJson.getFORDERH().getORDERNO());
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
        // </editor-fold>
    }


}
