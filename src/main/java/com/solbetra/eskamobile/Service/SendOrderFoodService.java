/*
 * Sends each locally stored food order that is not yet sent to the server, one JSON document per
 * customer card, and records the result in the local database. onStart reads the pending card
 * records. For each one it builds a SendOrderFoodJson from the visit, card, order header, lines,
 * freight, discounts, shipping, costs, price history and base64 images, marks the card as sending,
 * and passes the serialized text to onPost. onPost posts it to the sendOrderFood endpoint, and its
 * callbacks parse that same text back to mark the order sent or set it up for resend. The loop and
 * the callbacks share context, sendStatus and onFinishListener, and a failure can stop the loop
 * early only after the listener overload has been used.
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
import com.solbetra.eskamobile.DAOImpl.FPriceHistFoodDAOImpl;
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
import com.solbetra.eskamobile.Json.SendOrderFileJson;
import com.solbetra.eskamobile.Json.SendOrderFoodJson;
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

public class SendOrderFoodService implements BaseService {
    /**
     * Set by onStart and read later inside the HTTP callbacks, so onStart must run before onPost.
     */
    private Context context;
    /**
     * Holds only the last document serialized in the loop. onPost and its callbacks work from
     * their own json parameter, so each response is matched to the document it answers.
     */
    private String json;
    private FVisitDAOImpl fVisitDAOImpl;
    private FOrderHDAOImpl fOrderHDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private ArrayList<FCustcardModel> fCustcardModels;
    /**
     * sendStatus is reset to true at each run and cleared by the failure paths of onPost.
     * isSendData is set only by the listener overload and is never reset.
     */
    private boolean sendStatus, isSendData = false;
    /**
     * Null unless the listener overload was used. Every notification below checks it first.
     */
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        // Reset on every run, so a failure reported in an earlier run does not stop this one.
        sendStatus = true;
        // Tracks whether any document reached onPost in this run. It decides below whether the
        // listener must be told here that the run has finished.
        boolean posted = false;
        try {
            // Nothing is sent when the device is offline or when the SEND_ORDER_FOOD service row
            // has ACTIVE set to "N". Any other value counts as enabled.
            if (ConnectionHelper.isConnected(context)
                    && !new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_ORDER_FOOD).getACTIVE().contentEquals("N")) {
                LogHelper.i("SendOrderFood-onStart", "Start service SendOrderFood");

                //Proses baca data
                fCustcardModels = new ArrayList<>();
                fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
                fCustcardDAOImpl = new FCustcardDAOImpl(context);
                fOrderHDAOImpl = new FOrderHDAOImpl(context);
                fOrderD1DAOImpl = new FOrderD1DAOImpl(context);
                fVisitDAOImpl = new FVisitDAOImpl(context);
                fCustcardModels = fCustcardDAOImpl.readNotSendOrderList();
                json = "";

                for (FCustcardModel fCustcardModel : fCustcardModels) {
                    //cek apakah listener masih aktif, anggap saja langsung diberhentikan
                    if (!sendStatus && isSendData) {
                        break;
                    }

                    SendOrderFoodJson sendOrderFoodJson = new SendOrderFoodJson();
                    sendOrderFoodJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendOrderFoodJson.setVERSION(ApplicationHelper.getVersion(context));
                    // Salesman, distributor and transaction date come from the app-wide parameter
                    // model and are the same for every document in the run.
                    sendOrderFoodJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendOrderFoodJson.setDISTID(App.getfParamModel().getDISTID());
                    sendOrderFoodJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendOrderFoodJson.setFVISIT(fVisitDAOImpl.read());

                    ArrayList<FCustcardModel> fCustcard = new ArrayList<>();
                    FCustcardModel finCustcard = new FCustcardModel();
                    // The card is read again by DOCNO so the full stored row is sent. This row
                    // stays first in the list, and the success callback uses element 0 to mark the
                    // card sent.
                    finCustcard = fCustcardDAOImpl.read(fCustcardModel.getDOCNO());
                    fCustcard.add(finCustcard);

                    ArrayList<FCustcard1Model> fCustcard1 = new ArrayList<>();
                    FCustcard1Model finCustcard1 = new FCustcard1Model();
                    // The card1 row is looked up by customer number, not by document number.
                    finCustcard1 = fCustcard1DAOImpl.read(fCustcardModel.getCUSTNO());
                    fCustcard1.add(finCustcard1);

                    //UNTUK ORIGIN
                    if (App.isUsingFlagOrigin()) {
                        //Proses ganti customer ke origin
                        FCustmstModel fCustmstModel = new FCustmstModel();
                        FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(context);
                        fCustmstModel = fCustmstDAOImpl.read(fCustcardModel.getCUSTNO());

                        //fcustcard carbon
                        FCustcardModel fCustcardCarbonModel = new FCustcardModel();
                        // The copy keeps DOCNO and every other field set here. Only CUSTNO is
                        // replaced by the origin number.
                        fCustcardCarbonModel.setDOCNO(finCustcard.getDOCNO());
                        fCustcardCarbonModel.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());

                        fCustcardCarbonModel.setCDATE(finCustcard.getCDATE());
                        fCustcardCarbonModel.setTIMEIN(finCustcard.getTIMEIN());
                        fCustcardCarbonModel.setTIMEOUT(finCustcard.getTIMEOUT());
                        fCustcardCarbonModel.setNOTEC(finCustcard.getNOTEC());
                        fCustcardCarbonModel.setSTATUS(finCustcard.getSTATUS());
                        fCustcardCarbonModel.setSTATUSSLM(finCustcard.getSTATUSSLM());
                        fCustcardCarbonModel.setKIRIM(finCustcard.getKIRIM());
                        fCustcardCarbonModel.setFLAG(finCustcard.getFLAG());
                        fCustcardCarbonModel.setFREETEKS(finCustcard.getFREETEKS());
                        fCustcardCarbonModel.setFLAG_NOO(finCustcard.getFLAG_NOO());
                        fCustcardCarbonModel.setFLAG_TRX(finCustcard.getFLAG_TRX());

                        fCustcard.add(fCustcardCarbonModel);

                        //fcustcard1 carbon
                        FCustcard1Model fCustcard1CarbonModel = new FCustcard1Model();
                        fCustcard1CarbonModel.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                        fCustcard1CarbonModel.setTIMEIN(finCustcard1.getTIMEIN());
                        fCustcard1CarbonModel.setTIMEOUT(finCustcard1.getTIMEOUT());
                        fCustcard1CarbonModel.setSTATUS(finCustcard1.getSTATUS());
                        fCustcard1CarbonModel.setLA(finCustcard1.getLA());
                        fCustcard1CarbonModel.setLG(finCustcard1.getLG());
                        fCustcard1CarbonModel.setFLAG_PJP(finCustcard1.getFLAG_PJP());
                        fCustcard1CarbonModel.setFLAG_VISIT(finCustcard1.getFLAG_VISIT());
                        fCustcard1CarbonModel.setFLAG_EC(finCustcard1.getFLAG_EC());
                        fCustcard1CarbonModel.setFLAG_PAUSE(finCustcard1.getFLAG_PAUSE());
                        fCustcard1CarbonModel.setPOSM(finCustcard1.getPOSM());
                        fCustcard1CarbonModel.setREASON(finCustcard1.getREASON());
                        fCustcard1CarbonModel.setFOTO(finCustcard1.getFOTO());
                        fCustcard1CarbonModel.setSIG(finCustcard1.getSIG());

                        fCustcard1.add(fCustcard1CarbonModel);


                        //Proses replace FOrderH
                        FOrderHModel fOrderHModel = new FOrderHModel();
                        fOrderHModel = fOrderHDAOImpl.read(fCustcardModel.getDOCNO());
                        // The header is not sent as stored but as FlagOriginHelper returns it. The
                        // callbacks later read ORDERNO, PHOTO_SP and SIGNATURE from this returned
                        // header.
                        fOrderHModel = FlagOriginHelper.replaceFOrderH(fOrderHModel);

                        //Proses replace FOrderD1
                        ArrayList<FOrderD1Model> fOrderD1ModelArrayList = new ArrayList<>();
                        FOrderD1Model fOrderD1Model;
                        fOrderD1ModelArrayList = fOrderD1DAOImpl.readAll(fCustcardModel.getDOCNO());

                        ArrayList<FOrderD1Model> fOrderD1CarbonModelArrayList = new ArrayList<>();
                        for (FOrderD1Model fOrderD1 : fOrderD1ModelArrayList) {
                            // Lines are mapped one for one, so the sent list has as many lines as
                            // the stored list.
                            fOrderD1Model = FlagOriginHelper.replaceFOrderD1(fOrderD1);
                            fOrderD1CarbonModelArrayList.add(fOrderD1Model);
                        }


                        //Proses replace FOrderFreight
                        ArrayList<FOrderFreightModel> fOrderFreightArrayList = new ArrayList<>();
                        FOrderFreightModel fOrderFreightModel;
                        fOrderFreightArrayList = new FOrderFreightDAOImpl(context).readAll(fCustcardModel.getDOCNO());

                        ArrayList<FOrderFreightModel> fOrderFreightCarbonArrayList = new ArrayList<>();
                        for (FOrderFreightModel fOrderFreightModel1 : fOrderFreightArrayList) {
                            fOrderFreightModel = FlagOriginHelper.replaceFOrderFreight(fOrderFreightModel1);
                            fOrderFreightCarbonArrayList.add(fOrderFreightModel);
                        }

                        //Proses replace Disc B
                        ArrayList<SfaFOrderDiscBModel> sfaFOrderDiscBModelArrayList = new ArrayList<>();
                        SfaFOrderDiscBModel sfaFOrderDiscBModel;
                        sfaFOrderDiscBModelArrayList = new SfaFOrderDiscBDAOImpl(context).readAll(fCustcardModel.getDOCNO());

                        ArrayList<SfaFOrderDiscBModel> sfaFOrderDiscBCarbonArrayList = new ArrayList<>();
                        for (SfaFOrderDiscBModel sfaFOrderDiscBModel1 : sfaFOrderDiscBModelArrayList) {
                            sfaFOrderDiscBModel = FlagOriginHelper.replaceSfaFOrderDiscB(sfaFOrderDiscBModel1);
                            sfaFOrderDiscBCarbonArrayList.add(sfaFOrderDiscBModel);
                        }


                        sendOrderFoodJson.setFORDERH(fOrderHModel);
                        sendOrderFoodJson.setFORDERD1(fOrderD1CarbonModelArrayList);
                        sendOrderFoodJson.setFORDERFREIGHT(fOrderFreightCarbonArrayList);
                        sendOrderFoodJson.setSFAFORDERDISCB(sfaFOrderDiscBCarbonArrayList);

                    } else {
                        // Without flag origin, the stored rows go out as they are.
                        sendOrderFoodJson.setFORDERH(fOrderHDAOImpl.read(fCustcardModel.getDOCNO()));
                        sendOrderFoodJson.setFORDERD1(fOrderD1DAOImpl.readAll(fCustcardModel.getDOCNO()));
                        sendOrderFoodJson.setFORDERFREIGHT(new FOrderFreightDAOImpl(context).readAll(fCustcardModel.getDOCNO()));
                        sendOrderFoodJson.setSFAFORDERDISCB(new SfaFOrderDiscBDAOImpl(context).readAll(fCustcardModel.getDOCNO()));
                    }


                    sendOrderFoodJson.setFCUSTCARD(fCustcard);

                    sendOrderFoodJson.setFCUSTCARD1(fCustcard1);

                    // These parts are read the same way whether or not flag origin is on.
                    sendOrderFoodJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                    sendOrderFoodJson.setSFAFORDERDISCH(new SfaFOrderDiscHDAOImpl(context).readAll(fCustcardModel.getDOCNO()));

                    sendOrderFoodJson.setSFAFORDERDISCD(new SfaFOrderDiscDDAOImpl(context).readAll(fCustcardModel.getDOCNO()));

                    sendOrderFoodJson.setFSHIPPINGTYPETRX(new FShippingTypeTrxDAOImpl(context).read(fCustcardModel.getDOCNO()));

                    sendOrderFoodJson.setFCOSTADDITIONAL(new FCostAdditionalDAOImpl(context).readAll(fCustcardModel.getDOCNO()));

                    sendOrderFoodJson.setFPRICEHISTFOOD(new FPriceHistFoodDAOImpl(context).read(fCustcardModel.getDOCNO()));

                    //proses gambar
                    SendOrderFileJson sendOrderFileJson = new SendOrderFileJson();
                    // An image is attached only when the header names a file. The name is appended
                    // directly to the image folder path, and the file content is encoded as
                    // base64.
                    if (!sendOrderFoodJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                        sendOrderFileJson.setPHOTO_SP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderFoodJson.getFORDERH().getPHOTO_SP())));
                    }
                    if (!sendOrderFoodJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                        sendOrderFileJson.setSIGNATURE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendOrderFoodJson.getFORDERH().getSIGNATURE())));
                    }
                    sendOrderFoodJson.setFILE(sendOrderFileJson);

                    //Proses update database
                    new FCustcardDAOImpl(context).updateSending(fCustcardModel.getDOCNO());

                    Gson gson = new Gson();
                    // Serialized before the base64 fields are cleared below, so the posted text
                    // still carries the images.
                    json = gson.toJson(sendOrderFoodJson);
                    // Once set, posted stays true for the rest of the run unless an exception
                    // occurs. From then on the finish signal comes from the callbacks instead.
                    posted = true;
                    onPost(json);

                    //cetak file tanpa isi base64
                    sendOrderFileJson.setPHOTO_SP("");
                    sendOrderFileJson.setSIGNATURE("");
                    Gson gson1 = new Gson();
                    LogHelper.i("SendOrderFood-json", gson1.toJson(sendOrderFileJson));
                }
            }

        } catch (Exception e) {
            // One catch wraps the whole loop, so an exception on any document skips all remaining
            // documents in this run. That document stays unsent, so no answer to an earlier post
            // ends the run.
            LogHelper.e("SendOrderFood-error1", e.toString());
            posted = false;
        }
        // A listener hears at once of a run that posts nothing or ends in an exception.
        if (!posted && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Because isSendData is never reset, the break check stays armed for later runs of the
        // same instance once this overload has been called.
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendOrderFood-onPost", "Post service SendOrderFood");

        try {
            // The endpoint is built from the server address in the app parameter model, and the
            // body is the raw JSON text.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendOrderFood");
            httpHelper.setTimeout(45);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            // Both callbacks rebuild the document from their own json text, so they do not depend
            // on which document the json field holds when they run.
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    //Proses update database
                    SendOrderFoodJson sendOrderFoodJson = new Gson().fromJson(json, SendOrderFoodJson.class);
                    // The resend mark uses the header ORDERNO, while the sending and sent marks
                    // use the card DOCNO.
                    new FCustcardDAOImpl(context).updateResend(sendOrderFoodJson.getFORDERH().getORDERNO());

                    if (onFinishListener != null) {
                        // sendStatus is cleared only when a listener is set. Without one, the loop
                        // keeps posting the remaining documents.
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int statusCode, String body) {
                    LogHelper.i("SendOrderFood-Response", body);

                    // fromJsonOrNull gives null for a body it cannot read, logging under the given
                    // tag. The null check below then sends that case down the resend path.
                    SendOrderResponseJson responseJson = ApplicationHelper.fromJsonOrNull(body, SendOrderResponseJson.class, "SendOrderFood-error3");
                    SendOrderFoodJson sendOrderFoodJson = new Gson().fromJson(json, SendOrderFoodJson.class);
                    // Only CODE 1 counts as accepted. Any other code, or a body that cannot be
                    // read, takes the same path as a transport failure, apart from that path's logging.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        //Proses update database
                        new FCustcardDAOImpl(context).updateKirim(sendOrderFoodJson.getFCUSTCARD().get(0).getDOCNO());

                        // An order flagged FLAGTOPPINGUP "Y" is also marked COMPLETE "Y" before
                        // the header is saved.
                        if (sendOrderFoodJson.getFORDERH().getFLAGTOPPINGUP().contentEquals("Y")
                                && sendOrderFoodJson.getFORDERH().getFLAGTOPPINGUP().contentEquals("Y")) {
                            sendOrderFoodJson.getFORDERH().setCOMPLETE("Y");
                        }

                        // Every accepted header gets approval status "W" and is written back to
                        // the local table. In flag-origin mode, this is the header as
                        // FlagOriginHelper returned it.
                        sendOrderFoodJson.getFORDERH().setSTATUS_APPR("W");
                        new FOrderHDAOImpl(context).update(sendOrderFoodJson.getFORDERH());
                        // The SFA order number from the response is stored only when menu M30 is
                        // present. It is saved against the order and customer with a fixed
                        // received message.
                        if (new FMenuDAOImpl(context).isExist("M30")) {
                            new FBODAOImpl(context).updateSFANO(sendOrderFoodJson.getFORDERH().getORDERNO(),
                                    sendOrderFoodJson.getFORDERH().getCUSTNO(),
                                    responseJson.getSFA_ORDER_NO(),
                                    "ORDER RECEIVED IN SFA WEB");
                        }

                        // Images are recorded as sent only after the server accepts the order, so
                        // the files of a rejected order are not recorded.
                        if (!sendOrderFoodJson.getFORDERH().getPHOTO_SP().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendOrderFoodJson.getFORDERH().getPHOTO_SP());
                        }

                        if (!sendOrderFoodJson.getFORDERH().getSIGNATURE().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendOrderFoodJson.getFORDERH().getSIGNATURE());
                        }

                        if (onFinishListener != null) {
                            // Finish is signalled only by a response that leaves both the not-sent
                            // list and the finish-send list empty. Earlier acceptances in the same
                            // run stay silent.
                            if (new FCustcardDAOImpl(context).readNotSendOrderList().size() == 0) {
                                if (new FCustcardDAOImpl(context).readFinishSendOrderList().size() == 0) {
                                    onFinishListener.onFinish();
                                }
                            }
                        }


                    } else {
                        //Proses update database
                        new FCustcardDAOImpl(context).updateResend(sendOrderFoodJson.getFORDERH().getORDERNO());

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendOrderFood-error2", e.toString());
            // An exception here clears sendStatus, puts the document back for resend and notifies
            // the listener, as a transport failure does.
            sendStatus = false;
            // The document is parsed again from the posted text to find its ORDERNO, just as the
            // callbacks do.
            SendOrderFoodJson sendOrderFoodJson = new Gson().fromJson(json, SendOrderFoodJson.class);
            new FCustcardDAOImpl(context).updateResend(sendOrderFoodJson.getFORDERH().getORDERNO());
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }

}
