/*
 * Uploads each return header not yet sent for the current transaction date, one HTTP post per
 * header, and records the result in the header's send flag. onStart gathers the header with its
 * details, return photos, visit data and customer card rows. It embeds referenced images as base64
 * FILES entries, serializes the bundle with Gson and hands the string to onPost. onPost's
 * callbacks parse that same string back to find the return number. On a CODE 1 reply they mark it
 * K with its customer card; otherwise they roll it back to A and flag the card for resend. The
 * listener overload sets isSendData so that a cleared sendStatus can stop the loop early.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturPhotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendReturnJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendReturnService implements BaseService {

    /**
     * Set by onStart and read later inside onPost's callbacks, so onStart must run before onPost.
     */
    private Context context;

    private FReturHDAOImpl fReturHDAOImpl;
    private FReturDDAOImpl fReturDDAOImpl;
    /**
     * Replaced on every run by the headers read for the current transaction date.
     */
    private ArrayList<FReturHModel> fReturHModels;
    private FReturPhotoDAOImpl fReturPhotoDAOImpl;
    private FVisitDAOImpl fVisitDAOImpl;
    private OnFinishListener onFinishListener;
    /**
     * Becomes true only through the listener overload; the loop checks it together with sendStatus
     * to decide whether to stop early.
     */
    private boolean isSendData = false;
    /**
     * Cleared by onPost's failure paths: in the callbacks only when a listener is set, and always
     * in its catch block.
     */
    private boolean sendStatus;
    /**
     * Holds the last serialized payload; each header overwrites it.
     */
    private String json;

    @Override
    public void onStart(Context context) {
        this.context = context;
        // Each run starts as successful, so a failure from an earlier run does not stop this one.
        sendStatus = true;

        try {

            LogHelper.i("SendReturn-onStart","Start service SendReturn");
            // Without a connection nothing is read or marked, so no header changes flag.
            if (ConnectionHelper.isConnected(context)) {
                MobileServiceDAOImpl mobileServiceDAOImpl = new MobileServiceDAOImpl(context);

                // When the SEND_RETURN service is switched off with ACTIVE "N", the run ends
                // before any header is touched.
                if (mobileServiceDAOImpl.read(MobileServiceEnum.SEND_RETURN).getACTIVE().contentEquals("N")) {
                    return;
                }

                fReturHModels = new ArrayList<>();
                fReturHDAOImpl = new FReturHDAOImpl(context);
                fReturDDAOImpl = new FReturDDAOImpl(context);
                fReturPhotoDAOImpl = new FReturPhotoDAOImpl(context);
                fVisitDAOImpl = new FVisitDAOImpl(context);
                // With an empty list nothing is posted, and no listener is called from here, since
                // only onPost's callbacks call onFinish.
                fReturHModels = fReturHDAOImpl.readNotSendList(App.getfParamModel().getTRANSDATE());
                json = "";

                for (FReturHModel fReturHModel : fReturHModels) {
                    // Only the listener overload sets isSendData, so only then does a failure
                    // recorded in sendStatus stop the remaining headers from being posted in this
                    // run.
                    if(sendStatus == false && isSendData == true){
                        break;
                    }
                    FReturHDAOImpl fReturHDAOImpl = new FReturHDAOImpl(context);
                    fReturHDAOImpl.updateKirim(fReturHModel.getRETURNO(), "I");
                    FRuteDAOImpl fRuteDAOImpl = new FRuteDAOImpl(context);

                    // Only customers whose route row has ST_VISIT "S" are posted; every other
                    // header is skipped after being marked.
                    if (!fRuteDAOImpl.read(fReturHModel.getCUSTNO()).getST_VISIT().contentEquals("S")) {
                        continue;
                    }

                    SendReturnJson sendReturnJson = new SendReturnJson();
                    sendReturnJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendReturnJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendReturnJson.setDISTID(App.getfParamModel().getDISTID());
                    sendReturnJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendReturnJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                    sendReturnJson.setFVISIT(fVisitDAOImpl.read());
                    sendReturnJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendReturnJson.setFRETURD(fReturDDAOImpl.readAll(fReturHModel.getRETURNO()));
                    // Return photos are read by customer number, not by return number, so all
                    // return photos of that customer go out with each of its headers.
                    sendReturnJson.setFRETURPHOTO(new FReturPhotoDAOImpl(context).readAllByCustno(fReturHModel.getCUSTNO()));

                    ArrayList<FCustcardModel> fCustcardModels = new ArrayList<>();
                    FCustcardDAOImpl fCustcardDAOImpl = new FCustcardDAOImpl(context);
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    // One card row is read by return number, and its CUSTNO then keys the card1
                    // row, so each list starts with exactly one entry.
                    fCustcardModel = fCustcardDAOImpl.read(fReturHModel.getRETURNO());
                    fCustcardModels.add(fCustcardModel);

                    ArrayList<FCustcard1Model> fCustcard1Models = new ArrayList<>();
                    FCustcard1DAOImpl fCustcard1DAOImpl = new FCustcard1DAOImpl(context);
                    FCustcard1Model fCustcard1Model = new FCustcard1Model();
                    fCustcard1Model = fCustcard1DAOImpl.read(fCustcardModel.getCUSTNO());
                    fCustcard1Models.add(fCustcard1Model);

                    // With flag origin in use, each card list gets a second copy of its row keyed
                    // by CUSTNO_ORIGIN from the customer master. For example, one local card row
                    // becomes two rows with the same DOCNO, dates and flags, and only the second
                    // carries the origin customer number.
                    if (App.isUsingFlagOrigin()) {
                        FCustmstModel fCustmstModel = new FCustmstModel();
                        FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(context);
                        // The customer master row is looked up by the card's CUSTNO, not by the
                        // header's.
                        fCustmstModel = fCustmstDAOImpl.read(fCustcardModel.getCUSTNO());

                        FCustcardModel c = new FCustcardModel();
                        c.setDOCNO(fCustcardModel.getDOCNO());
                        c.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                        c.setCDATE(fCustcardModel.getCDATE());
                        c.setTIMEIN(fCustcardModel.getTIMEIN());
                        c.setTIMEOUT(fCustcardModel.getTIMEOUT());
                        c.setNOTEC(fCustcardModel.getNOTEC());
                        c.setSTATUS(fCustcardModel.getSTATUS());
                        c.setSTATUSSLM(fCustcardModel.getSTATUSSLM());
                        c.setKIRIM(fCustcardModel.getKIRIM());
                        c.setFLAG(fCustcardModel.getFLAG());
                        c.setFREETEKS(fCustcardModel.getFREETEKS());
                        c.setFLAG_NOO(fCustcardModel.getFLAG_NOO());
                        c.setFLAG_TRX(fCustcardModel.getFLAG_TRX());

                        fCustcardModels.add(c);

                        FCustcard1Model c1 = new FCustcard1Model();
                        c1.setCUSTNO(fCustmstModel.getCUSTNO_ORIGIN());
                        c1.setTIMEIN(fCustcard1Model.getTIMEIN());
                        c1.setTIMEOUT(fCustcard1Model.getTIMEOUT());
                        c1.setSTATUS(fCustcard1Model.getSTATUS());
                        c1.setLA(fCustcard1Model.getLA());
                        c1.setLG(fCustcard1Model.getLG());
                        c1.setFLAG_PJP(fCustcard1Model.getFLAG_PJP());
                        c1.setFLAG_VISIT(fCustcard1Model.getFLAG_VISIT());
                        c1.setFLAG_EC(fCustcard1Model.getFLAG_EC());
                        c1.setFLAG_PAUSE(fCustcard1Model.getFLAG_PAUSE());
                        c1.setPOSM(fCustcard1Model.getPOSM());
                        c1.setREASON(fCustcard1Model.getREASON());
                        c1.setFOTO(fCustcard1Model.getFOTO());
                        c1.setSIG(fCustcard1Model.getSIG());

                        fCustcard1Models.add(c1);

                        FReturHModel h = new FReturHModel();
                        // The header that is sent is the one FlagOriginHelper returns, and the
                        // photo check below reads that sent header rather than fReturHModel.
                        h = FlagOriginHelper.replaceFReturH(fReturHModel);
                        sendReturnJson.setFRETURH(h);
                    }
                    else{
                        sendReturnJson.setFRETURH(fReturHModel);
                    }

                    // Each non-empty file name is appended directly to the image folder, and the
                    // file content goes in base64 as one FILES entry. The header photo comes
                    // first, then detail photos, then return photos.
                    if(!sendReturnJson.getFRETURH().getPHOTO().contentEquals("")){
                        FileJson fileJson = new FileJson();
                        fileJson.setFILENAME(sendReturnJson.getFRETURH().getPHOTO());
                        fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendReturnJson.getFRETURH().getPHOTO())));
                        sendReturnJson.getFILES().add(fileJson);
                    }

                    for(FReturDModel fReturDModel : sendReturnJson.getFRETURD())
                    {
                        if(!fReturDModel.getPHOTO().contentEquals("")){
                            FileJson returdFileJson = new FileJson();
                            returdFileJson.setFILENAME(fReturDModel.getPHOTO());
                            returdFileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fReturDModel.getPHOTO())));
                            sendReturnJson.getFILES().add(returdFileJson);
                        }
                    }

                    // Return photos are filtered on PHOTONAME, while the header and detail rows
                    // are filtered on PHOTO.
                    for (FReturPhotoModel fReturPhotoModel : sendReturnJson.getFRETURPHOTO()){
                        if (!fReturPhotoModel.getPHOTONAME().contentEquals("")) {
                            FileJson boneFileJson = new FileJson();
                            boneFileJson.setFILENAME(fReturPhotoModel.getPHOTONAME());
                            boneFileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fReturPhotoModel.getPHOTONAME())));
                            sendReturnJson.getFILES().add(boneFileJson);
                        }
                    }

                    sendReturnJson.setFCUSTCARD(fCustcardModels);
                    sendReturnJson.setFCUSTCARD1(fCustcard1Models);

                    Gson gson = new Gson();
                    // The serialized string carries the full base64 contents; onPost's callbacks
                    // parse this string again to get the return number and the file names.
                    json = gson.toJson(sendReturnJson);
                    onPost(json);

                    // FILE is blanked only after onPost, so the posted body stays intact while the
                    // log line below holds no base64 data. The callbacks work from the string, so
                    // they are unaffected.
                    if(sendReturnJson.getFILES().size() > 0){
                        for(int i = 0;i<sendReturnJson.getFILES().size();i++){
                            sendReturnJson.getFILES().get(i).setFILE("");
                        }
                    }
                    LogHelper.i("SendReturn-json",new Gson().toJson(sendReturnJson));
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, so later headers are not posted in this run.
            LogHelper.e("SendReturn-error2", e.toString());
        }
    }


    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Set before delegating so that the loop in onStart can see it.
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        try {
            LogHelper.i("SendReturn-onPost","Post service SendReturn");
            // The request goes to the server base address from the app parameters plus the
            // sendReturn path, with the JSON as a raw body.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendReturn");
            httpHelper.setTimeout(120);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    // The header is recovered by parsing the posted string. On failure the return
                    // goes back to A and its card is flagged for resend.
                    SendReturnJson sendReturnJson = new Gson().fromJson(json, SendReturnJson.class);
                    FReturHDAOImpl fReturHDAOImpl = new FReturHDAOImpl(context);
                    fReturHDAOImpl.updateKirim(sendReturnJson.getFRETURH().getRETURNO(), "A");
                    new FCustcardDAOImpl(context).updateResend(sendReturnJson.getFRETURH().getRETURNO());
                    if (onFinishListener != null) {
                        // sendStatus is cleared only when a listener is set, which is also the
                        // only case in which the loop checks it.
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String responseMessage) {
                    LogHelper.i("SendReturn-onResponse",responseMessage);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(responseMessage, ResponseJson.class, "SendReturn-error3");
                    SendReturnJson sendReturnJson = new Gson().fromJson(json, SendReturnJson.class);
                    FReturHDAOImpl fReturHDAOImpl;

                    // Only CODE 1 counts as accepted; any other code or an unreadable response is
                    // handled like a failure.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        fReturHDAOImpl = new FReturHDAOImpl(context);
                        fReturHDAOImpl.updateKirim(sendReturnJson.getFRETURH().getRETURNO(), "K");
                        new FCustcardDAOImpl(context).updateKirim(sendReturnJson.getFRETURH().getRETURNO());

                        if (sendReturnJson.getFILES().size() > 0) {
                            for (FileJson fileJson : sendReturnJson.getFILES()) {
                                // Each file name in the payload is recorded as sent through
                                // ImageHelper.insertFFotoSent.
                                ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                            }
                        }

                        // With a listener, a success calls onFinish only when the done-send list
                        // is empty and no header remains unsent for the transaction date;
                        // otherwise this response does not call it.
                        if (onFinishListener != null) {
                            FReturHDAOImpl fReturHDAOImpl2 = new FReturHDAOImpl(context);
                            if (fReturHDAOImpl2.readDoneSendList().size() == 0) {
                                FReturHDAOImpl fReturHDAOImpl3 = new FReturHDAOImpl(context);
                                if (fReturHDAOImpl3.readNotSendList(App.getfParamModel().getTRANSDATE()).size() == 0) {
                                    onFinishListener.onFinish();
                                }
                            }
                        }
                    } else {
                        fReturHDAOImpl = new FReturHDAOImpl(context);
                        fReturHDAOImpl.updateKirim(sendReturnJson.getFRETURH().getRETURNO(), "A");
                        new FCustcardDAOImpl(context).updateResend(sendReturnJson.getFRETURH().getRETURNO());

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Same rollback as onFailure. Here sendStatus is cleared even without a listener, and
            // the listener is called when one is set.
            LogHelper.e("SendReturn-error2", e.toString());
            SendReturnJson sendReturnJson = new Gson().fromJson(json, SendReturnJson.class);
            FReturHDAOImpl fReturHDAOImpl = new FReturHDAOImpl(context);
            fReturHDAOImpl.updateKirim(sendReturnJson.getFRETURH().getRETURNO(), "A");
            new FCustcardDAOImpl(context).updateResend(sendReturnJson.getFRETURH().getRETURNO());
            sendStatus = false;
            if (onFinishListener != null) onFinishListener.onFinish();
        }
    }
}
