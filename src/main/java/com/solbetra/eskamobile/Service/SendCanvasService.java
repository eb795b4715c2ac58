/*
 * Uploads each locally stored canvas visit that has not yet been sent, one HTTP post per visit
 * document. The two onStart forms differ in one way: the listener form also stops the loop once a
 * post fails. For each document, onStart gathers the customer card and its detail row, the visit
 * record, the sales header, lines and discount rows, and any photo and signature files as base64,
 * then hands the serialized payload to onPost. The callbacks in onPost mark the document sent or
 * queue it for resend, and they tell the optional listener when the run is over. sendStatus and
 * isSendData are the state shared between the loop and those callbacks.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendCanvasFileJson;
import com.solbetra.eskamobile.Json.SendCanvasJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendCanvasService implements BaseService {

    private Context context;
    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FJualD1DAOImpl fJualD1DAOImpl;
    private FJualHDAOImpl fJualHDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    /**
     * Documents still waiting to be sent, read once at the start of a run; the loop walks this
     * list.
     */
    private ArrayList<FCustcardModel> fCustcardModels;
    /**
     * Last payload built by the loop. Inside onPost the parameter of the same name shadows this
     * field, so each callback works on the payload of its own post.
     */
    private String json;
    private OnFinishListener onFinishListener;
    /**
     * Set to true at the start of every run. A failed, rejected or throwing post sets it to false;
     * inside the callbacks this happens only when a listener is present.
     */
    private boolean sendStatus;
    /**
     * Set only by the listener form of onStart and never cleared, so every later run on this
     * instance also stops at the first failed post.
     */
    private boolean isSendData = false;

    @Override
    public void onStart(Context context) {
        this.context = context;
        sendStatus = true;
        try {
            // The run is skipped when there is no connection or when the SEND_CANVAS service row
            // has ACTIVE "N". Any other value, including an empty one, lets the run go ahead. A
            // skipped run still notifies the listener through the else branch.
            if (ConnectionHelper.isConnected(context) &&
                    !new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_CANVAS).getACTIVE().contentEquals("N")) {
                LogHelper.i("SendCanvas-onStart", "Start service SendCanvas");
                fCustcardModels = new ArrayList<>();
                fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
                fCustcardDAOImpl = new FCustcardDAOImpl(context);
                fJualHDAOImpl = new FJualHDAOImpl(context);
                fJualD1DAOImpl = new FJualD1DAOImpl(context);
                fVisitDAOImpl = new FVisitDAOImpl(context);

                fCustcardModels = fCustcardDAOImpl.readNotSendCanvasList();
                json = "";

                // With nothing to send, no post is made, so no callback would ever call onFinish;
                // the listener is told here instead.
                if (fCustcardModels.isEmpty() && onFinishListener != null) {
                    onFinishListener.onFinish();
                }

                for (FCustcardModel fCustcard : fCustcardModels) {
                    // This check only has an effect in listener-started runs. A post that has
                    // already failed by the time the loop reaches the next document ends the run,
                    // and the remaining documents wait for a later run.
                    if (!sendStatus && isSendData) {
                        return;
                    }

                    SendCanvasJson sendJson = new SendCanvasJson();
                    sendJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendJson.setDISTID(App.getfParamModel().getDISTID());
                    sendJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendJson.setFVISIT(fVisitDAOImpl.read());

                    // This list shadows the field of the same name. It holds only this document's
                    // cards, while the field remains the list being iterated.
                    ArrayList<FCustcardModel> fCustcardModels = new ArrayList<>();
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    // The full card is read again by DOCNO. It stays at index 0, which is the
                    // entry onResponse uses to mark the document sent.
                    fCustcardModel = fCustcardDAOImpl.read(fCustcard.getDOCNO());
                    fCustcardModels.add(fCustcardModel);

                    ArrayList<FCustcard1Model> fCustcard1Models = new ArrayList<>();
                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                    // The detail row is looked up by customer number, not by document number.
                    fCustcard1Model = fCustcard1DAOImpl.read(fCustcard.getCUSTNO());
                    fCustcard1Models.add(fCustcard1Model);

                    // With flag origin on, each card list gets a second entry. That entry is a
                    // field-by-field copy of the first, with CUSTNO replaced by the customer
                    // master's CUSTNO_ORIGIN, so the lists become [local, origin].
                    if (App.isUsingFlagOrigin()) {
                        FCustmstModel fCustmstModel = new FCustmstModel();
                        fCustmstModel = new FCustmstDAOImpl(context).read(fCustcard.getCUSTNO());

                        FCustcardModel originFCustcardModel = new FCustcardModel();
                        originFCustcardModel.setDOCNO(fCustcardModel.getDOCNO());
                        originFCustcardModel.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                        originFCustcardModel.setCDATE(fCustcardModel.getCDATE());
                        originFCustcardModel.setTIMEIN(fCustcardModel.getTIMEIN());
                        originFCustcardModel.setTIMEOUT(fCustcardModel.getTIMEOUT());
                        originFCustcardModel.setNOTEC(fCustcardModel.getNOTEC());
                        originFCustcardModel.setSTATUS(fCustcardModel.getSTATUS());
                        originFCustcardModel.setSTATUSSLM(fCustcardModel.getSTATUSSLM());
                        originFCustcardModel.setKIRIM(fCustcardModel.getKIRIM());
                        originFCustcardModel.setFLAG(fCustcardModel.getFLAG());
                        originFCustcardModel.setFREETEKS(fCustcardModel.getFREETEKS());
                        originFCustcardModel.setFLAG_NOO(fCustcardModel.getFLAG_NOO());
                        originFCustcardModel.setFLAG_TRX(fCustcardModel.getFLAG_TRX());

                        fCustcardModels.add(originFCustcardModel);

                        FCustcard1Model originFCustcard1Model = new FCustcard1Model();
                        originFCustcard1Model.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                        originFCustcard1Model.setTIMEIN(fCustcard1Model.getTIMEIN());
                        originFCustcard1Model.setTIMEOUT(fCustcard1Model.getTIMEOUT());
                        originFCustcard1Model.setSTATUS(fCustcard1Model.getSTATUS());
                        originFCustcard1Model.setLA(fCustcard1Model.getLA());
                        originFCustcard1Model.setLG(fCustcard1Model.getLG());
                        originFCustcard1Model.setFLAG_PJP(fCustcard1Model.getFLAG_PJP());
                        originFCustcard1Model.setFLAG_VISIT(fCustcard1Model.getFLAG_VISIT());
                        originFCustcard1Model.setFLAG_EC(fCustcard1Model.getFLAG_EC());
                        originFCustcard1Model.setFLAG_PAUSE(fCustcard1Model.getFLAG_PAUSE());
                        originFCustcard1Model.setPOSM(fCustcard1Model.getPOSM());
                        originFCustcard1Model.setREASON(fCustcard1Model.getREASON());
                        originFCustcard1Model.setFOTO(fCustcard1Model.getFOTO());
                        originFCustcard1Model.setSIG(fCustcard1Model.getSIG());

                        fCustcard1Models.add(originFCustcard1Model);

                        FJualHModel fJualHModel = new FJualHModel();
                        // Only the header, the lines and the B discount rows pass through the
                        // FlagOriginHelper replacements. The H and D discount rows set below are
                        // sent unchanged in both branches.
                        fJualHModel = FlagOriginHelper.replaceFJualH(fJualHDAOImpl.read(fCustcard.getDOCNO()));

                        ArrayList<FJualD1Model> fJualD1Models = new ArrayList<>();
                        fJualD1Models = fJualD1DAOImpl.readAll(fCustcard.getDOCNO());
                        ArrayList<FJualD1Model> newfJualD1Models = new ArrayList<>();
                        for (FJualD1Model fJualD1Model : fJualD1Models) {
                            newfJualD1Models.add(FlagOriginHelper.replaceFJualD1(fJualD1Model));
                        }

                        ArrayList<SfaFJualDiscBModel> sfaFJualDiscBModels = new ArrayList<>();
                        ArrayList<SfaFJualDiscBModel> sfaFJualDiscBModelList = new SfaFJualDiscBDAOImpl(context).readAll(fCustcard.getDOCNO());
                        for (SfaFJualDiscBModel sfaFJualDiscBModel : sfaFJualDiscBModelList) {
                            sfaFJualDiscBModels.add(FlagOriginHelper.replaceSfaFJualDiscB(sfaFJualDiscBModel));
                        }

                        sendJson.setFJUALH(fJualHModel);
                        sendJson.setFJUALD1(newfJualD1Models);
                        sendJson.setSFAFJUALDISCB(sfaFJualDiscBModels);
                    } else {
                        sendJson.setFJUALH(fJualHDAOImpl.read(fCustcard.getDOCNO()));
                        sendJson.setFJUALD1(fJualD1DAOImpl.readAll(fCustcard.getDOCNO()));
                        sendJson.setSFAFJUALDISCB(new SfaFJualDiscBDAOImpl(context).readAll(fCustcard.getDOCNO()));
                    }

                    sendJson.setFCUSTCARD(fCustcardModels);
                    sendJson.setFCUSTCARD1(fCustcard1Models);
                    sendJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sendJson.setSFAFJUALDISCH(new SfaFJualDiscHDAOImpl(context).readAll(fCustcard.getDOCNO()));
                    sendJson.setSFAFJUALDISCD(new SfaFJualDiscDDAOImpl(context).readAll(fCustcard.getDOCNO()));

                    SendCanvasFileJson fileJson = new SendCanvasFileJson();
                    // PHOTO_SP and SIGNATURE hold file names relative to App.getImageFolder(). An
                    // empty name leaves that file field unset. The header must exist and both
                    // names must be non-null; otherwise this call throws, and the catch below ends
                    // the run.
                    if (!sendJson.getFJUALH().getPHOTO_SP().contentEquals("")) {
                        fileJson.setPHOTO_SP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendJson.getFJUALH().getPHOTO_SP())));
                    }

                    if (!sendJson.getFJUALH().getSIGNATURE().contentEquals("")) {
                        fileJson.setSIGNATURE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendJson.getFJUALH().getSIGNATURE())));
                    }

                    sendJson.setFILE(fileJson);

                    // The document is marked as sending before the post. The callbacks later mark
                    // it sent with updateKirim or return it with updateResend.
                    new FCustcardDAOImpl(context).updateSending(fCustcard.getDOCNO());

                    // The payload is serialized here, base64 images included; the posted string is
                    // fixed at this point.
                    json = new Gson().toJson(sendJson);
                    onPost(json);

                    // Blanking the images after serialization changes only what is logged next,
                    // because the posted string already holds them.
                    fileJson.setPHOTO_SP("");
                    fileJson.setSIGNATURE("");
                    LogHelper.i("SendCanvas-json", new Gson().toJson(fileJson));
                }
            } else if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        } catch (Exception e) {
            // Any exception abandons the remaining documents in this run. The document that failed
            // stays unsent, so no answer to an earlier post ends the run: the listener hears here.
            LogHelper.e("SendCanvas-error1", e.toString());
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }

    /**
     * The flag and the listener are stored before the run starts, so that the loop and the
     * callbacks can see them.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Posts one document's payload as a raw body. Success, rejection and transport failure all end
     * in the DAO calls that settle that document's send state.
     */
    @Override
    public void onPost(String json) {
        LogHelper.i("SendCanvas-onPost", "Post service SendCanvas");
        try {
            // The endpoint is built from the WEBADD parameter each time onPost runs.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendCanvas");
            httpHelper.setTimeout(45);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // The payload is rebuilt from the posted string to find the keys it was sent
                    // with.
                    SendCanvasJson sendJson = new Gson().fromJson(json, SendCanvasJson.class);
                    // A resend is keyed by the sales header's ORDERNO, while the document was
                    // marked as sending by its DOCNO.
                    new FCustcardDAOImpl(context).updateResend(sendJson.getFJUALH().getORDERNO());

                    if (onFinishListener != null) {
                        // Without a listener, sendStatus stays true and the failure is recorded
                        // only through updateResend.
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String message) {
                    LogHelper.i("SendCanvas-Response", message);

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(message, ResponseJson.class, "SendCanvas-error3");
                    SendCanvasJson sendJson = new Gson().fromJson(json, SendCanvasJson.class);

                    // Only CODE 1 counts as accepted. Any other code, or an unreadable body, is
                    // handled like a failure.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        // Index 0 is the locally read card, so the local DOCNO is marked sent even
                        // when the origin copy was also sent.
                        new FCustcardDAOImpl(context).updateKirim(sendJson.getFCUSTCARD().get(0).getDOCNO());

                        if (!sendJson.getFJUALH().getPHOTO_SP().contentEquals("")) {
                            // Each image name is recorded as sent only after the server accepts
                            // the document.
                            ImageHelper.insertFFotoSent(context, sendJson.getFJUALH().getPHOTO_SP());
                        }

                        if (!sendJson.getFJUALH().getSIGNATURE().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendJson.getFJUALH().getSIGNATURE());
                        }

                        if (onFinishListener != null) {
                            // The listener hears only when neither the not-sent list nor the
                            // finish-send list has any entry left. For example, with one document
                            // still pending, no call is made here, and a later response makes it.
                            if (new FCustcardDAOImpl(context).readNotSendCanvasList().size() == 0
                                    && new FCustcardDAOImpl(context).readFinishSendCanvasList().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    } else {
                        new FCustcardDAOImpl(context).updateResend(sendJson.getFJUALH().getORDERNO());

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendCanvas-error2", e.toString());
            // This stops a listener-started loop at its next document, puts the document back for
            // resend and notifies the listener, as a failure does.
            sendStatus = false;
            // The payload is rebuilt from the parameter, so this is the document whose post threw.
            SendCanvasJson sendJson = new Gson().fromJson(json, SendCanvasJson.class);
            new FCustcardDAOImpl(context).updateResend(sendJson.getFJUALH().getORDERNO());
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
