/*
 * Uploads stored receivable records to the server's sendAr endpoint, one invoice at a time, and
 * tracks each invoice through a flag. onStart reads the invoices from
 * FPiutangDAOImpl.readARListSend(). For each one it gathers the FAr row, reason, cheques, giros,
 * transfers, others, FArRetur and FArCndn rows and any existing photos into one SendArJson, flags
 * the invoice "P" and hands the serialized body to onPost. onPost's callbacks decode that same
 * body to find the invoice again, then set "K" on a CODE 1 reply or "A" on any other outcome. The
 * fields context, sendStatus, onFinishListener and isSendData are shared between onStart and the
 * callbacks, so a failed post can stop the rest of a pass that has a listener.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendArJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Object.ARPhotoListObject;
import com.solbetra.eskamobile.Object.FCheqTxtObject;
import com.solbetra.eskamobile.Object.FGiroTxtObject;
import com.solbetra.eskamobile.Object.FTransTxtObject;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendArService implements BaseService {
    /**
     * Saved by onStart and used by the HTTP callbacks for every DAO they open.
     */
    private Context context;
    /**
     * Set true at the start of each pass and cleared by failed posts; once it is false and
     * isSendData is true, the loop in onStart stops before the next invoice.
     */
    private boolean sendStatus;
    private OnFinishListener onFinishListener;
    /**
     * Holds the last body built by onStart; onPost works from its own parameter, which shadows
     * this field.
     */
    private String json;
    /**
     * Set only by the listener overload and never reset in this class, so once that overload has
     * run, later passes also stop on failure.
     */
    private boolean isSendData = false;

    /**
     * Runs one pass over readARListSend(). Nothing is sent when offline or when the SEND_AR
     * service is switched off. Any exception ends the whole pass. A listener is told at once when
     * the pass posts nothing or ends in an exception.
     */
    @Override
    public void onStart(Context context) {
        // Reset before the loop so that a failure left over from an earlier pass doesn't block
        // this one.
        sendStatus = true;
        this.context = context;
        // Tracks whether onPost has been reached; once it has, telling the listener is left to the
        // HTTP callbacks and onPost's own catch instead of the end of this method.
        boolean posted = false;
        try {
            if (ConnectionHelper.isConnected(context)) {
                // Any ACTIVE value other than exactly "N" keeps the service on; the comparison is
                // case sensitive, so "n" counts as on.
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_AR).getACTIVE().contentEquals("N")) {
                    LogHelper.i("SendAr-onStart", "Start service SendAr");
                    FPiutangDAOImpl mFPiutangDAOImpl = new FPiutangDAOImpl(context);
                    ArrayList<FPiutangModel> fPiutangModels = mFPiutangDAOImpl.readARListSend();
                    for (FPiutangModel fPiutangModel : fPiutangModels) {
                        // Without a listener isSendData is false, so every listed invoice is
                        // posted whatever the earlier replies were; with a listener, the loop
                        // breaks at the first invoice reached after sendStatus has gone false.
                        if ((sendStatus) || (!isSendData)) {
                            SendArJson mSendArJson = new SendArJson();
                            mSendArJson.setIMEI(PhoneHelper.getIMEI(context));
                            mSendArJson.setVERSION(ApplicationHelper.getVersion(context));
                            mSendArJson.setSLSNO(App.getfParamModel().getSLSNO());
                            mSendArJson.setDISTID(App.getfParamModel().getDISTID());
                            mSendArJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                            mSendArJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                            // In flag-origin mode each record read for the invoice passes through
                            // its FlagOriginHelper replace method before it goes into the body;
                            // otherwise the DAO results go in unchanged.
                            if (App.isUsingFlagOrigin()) {
                                FArModel fArModel = new FArModel();
                                FArDAOImpl mFArDAOImpl = new FArDAOImpl(context);
                                fArModel = FlagOriginHelper.replaceFAr(mFArDAOImpl.read(fPiutangModel.getINVNO()));

                                FArReasonModel fArReasonModel = new FArReasonModel();
                                FArReasonDAOImpl mFArReasonDAOImpl = new FArReasonDAOImpl(context);
                                fArReasonModel = FlagOriginHelper.replaceFArReason(mFArReasonDAOImpl.read(fPiutangModel.getINVNO()));

                                ArrayList<FCheqTxtObject> fCheqTxtObjects = new ArrayList<>();
                                FCheqDAOImpl mFCheqDAOImpl = new FCheqDAOImpl(context);
                                ArrayList<FCheqTxtObject> fCheqTxtObjects_get = mFCheqDAOImpl.readTxt(fPiutangModel.getINVNO());
                                for (FCheqTxtObject fCheqTxtObject : fCheqTxtObjects_get) {
                                    fCheqTxtObject = FlagOriginHelper.replaceFCheq(fCheqTxtObject);
                                    fCheqTxtObjects.add(fCheqTxtObject);
                                }

                                ArrayList<FGiroTxtObject> fGiroTxtObjects = new ArrayList<>();
                                FGiroDAOImpl mFGiroDAOImpl = new FGiroDAOImpl(context);
                                ArrayList<FGiroTxtObject> fGiroTxtObjects_get = mFGiroDAOImpl.readTxt(fPiutangModel.getINVNO());
                                for (FGiroTxtObject fGiroTxtObject : fGiroTxtObjects_get) {
                                    fGiroTxtObject = FlagOriginHelper.replaceFGiro(fGiroTxtObject);
                                    fGiroTxtObjects.add(fGiroTxtObject);
                                }

                                ArrayList<FTransTxtObject> fTransTxtObjects = new ArrayList<>();
                                FTransDAOImpl mFTransDAOImpl = new FTransDAOImpl(context);
                                ArrayList<FTransTxtObject> fTransTxtObjects_get = mFTransDAOImpl.readTxt(fPiutangModel.getINVNO());
                                for (FTransTxtObject fTransTxtObject : fTransTxtObjects_get) {
                                    fTransTxtObject = FlagOriginHelper.replaceFTranstxt(fTransTxtObject);
                                    fTransTxtObjects.add(fTransTxtObject);
                                }

                                ArrayList<FArOthersModel> fArOthersModels = new ArrayList<>();
                                FArOthersDAOImpl mFArOthersDAOImpl = new FArOthersDAOImpl(context);
                                ArrayList<FArOthersModel> fArOthersModels_get = mFArOthersDAOImpl.readOthersList(fPiutangModel.getINVNO());
                                for (FArOthersModel fArOthersModel : fArOthersModels_get) {
                                    fArOthersModel = FlagOriginHelper.replaceFAROthers(fArOthersModel);
                                    fArOthersModels.add(fArOthersModel);
                                }

                                mSendArJson.setFAR(fArModel);

                                // The reason is attached only when the FArReason table holds at
                                // least one row at all, not just one for this invoice; if the
                                // table is empty, setFARREASON is never called for this body.
                                if (new FArReasonDAOImpl(context).readAll().size() > 0) {
                                    mSendArJson.setFARREASON(fArReasonModel);
                                }
                                mSendArJson.setFCHEQ(fCheqTxtObjects);
                                mSendArJson.setFGIRO(fGiroTxtObjects);
                                mSendArJson.setFTRANS(fTransTxtObjects);
                                mSendArJson.setFAROTHERS(fArOthersModels);
                            } else {
                                if (new FArReasonDAOImpl(context).readAll().size() > 0) {
                                    mSendArJson.setFARREASON(new FArReasonDAOImpl(context).read(fPiutangModel.getINVNO()));
                                }
                                mSendArJson.setFAR(new FArDAOImpl(context).read(fPiutangModel.getINVNO()));
                                mSendArJson.setFCHEQ(new FCheqDAOImpl(context).readTxt(fPiutangModel.getINVNO()));
                                mSendArJson.setFGIRO(new FGiroDAOImpl(context).readTxt(fPiutangModel.getINVNO()));
                                mSendArJson.setFTRANS(new FTransDAOImpl(context).readTxt(fPiutangModel.getINVNO()));
                                mSendArJson.setFAROTHERS(new FArOthersDAOImpl(context).readOthersList(fPiutangModel.getINVNO()));
                            }

                            //Set Other Tables
                            mSendArJson.setFARRETUR(new FArReturDAOImpl(context).readAll(fPiutangModel.getINVNO()));
                            mSendArJson.setFARCNDN(new FArCndnDAOImpl(context).readAll(fPiutangModel.getINVNO()));

                            //Image List
                            ArrayList<ARPhotoListObject> mARPhotoListObjects = new ArrayList<>();
                            FArDAOImpl mFArDAOImpl = new FArDAOImpl(context);
                            mARPhotoListObjects = mFArDAOImpl.readPhotoList(fPiutangModel.getINVNO());
                            ArrayList<FileJson> photoList = new ArrayList<>();

                            // Only photos with a non-empty name, whose file exists at the image
                            // folder string joined with that name, are encoded to Base64. A blank
                            // name, or a name with no file on disk, is left out, so LISTPHOTO can
                            // be shorter than the photo list read from FAr.
                            for (ARPhotoListObject obj : mARPhotoListObjects) {
                                if (!obj.getPHOTO().contentEquals("")) {
                                    if (new File(App.getImageFolder() + obj.getPHOTO()).exists()) {
                                        FileJson fileJson = new FileJson();
                                        fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + obj.getPHOTO())));
                                        fileJson.setFILENAME(obj.getPHOTO());
                                        photoList.add(fileJson);
                                    }
                                }
                            }

                            mSendArJson.setLISTPHOTO(photoList);

                            Gson gson = new Gson();
                            // Serialized here, before the Base64 text is cleared below, so the
                            // posted body carries the images while the log line does not.
                            json = gson.toJson(mSendArJson);

                            // Both the FAr row and the reason row are flagged "P" before the post;
                            // the callbacks later move the invoice to "K" or "A".
                            new FArDAOImpl(context).updateFlag(fPiutangModel.getINVNO(), "P");
                            new FArReasonDAOImpl(context).updateFlag(fPiutangModel.getINVNO(), fPiutangModel.getCUSTNO(), "P");

                            // Set just before onPost so that the end of this method leaves the
                            // listener to the callbacks; the catch below undoes it if an exception
                            // follows.
                            posted = true;
                            onPost(json);

                            // Clears each photo's Base64 text in this object only, after json was
                            // built, to keep the logged copy short.
                            if (mSendArJson.getLISTPHOTO().size() > 0) {
                                for (int i = 0; i < mSendArJson.getLISTPHOTO().size(); i++) {
                                    (mSendArJson.getLISTPHOTO().get(i)).setFILE("");
                                }
                            }

                            Gson gsonLog = new Gson();
                            LogHelper.i("SendAr-json", gsonLog.toJson(mSendArJson));
                        } else {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e("SendAr-error1", e.toString());
            // The invoice that failed stays pending, so no answer to an earlier post ends the run.
            posted = false;
        }
        // Without this call, a pass that found nothing to send or threw before posting would never
        // tell the listener that it ended.
        if (!posted && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    /**
     * Posts one invoice body and updates that invoice's flags from the outcome, finding the
     * invoice again by decoding the same json string.
     */
    @Override
    public void onPost(final String json) {
        LogHelper.i("SendAr-onPost", "Post service SendAr");
        try {
            // The endpoint is the configured WEBADD with /api/v1/sendAr appended; the body goes
            // out as raw JSON with a timeout of 30 passed to HttpHelper.
            HttpHelper mHttpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendAr");
            mHttpHelper.setTimeout(30);
            mHttpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            mHttpHelper.setHttpRawBody(json);
            mHttpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String response) {
                    // The body is decoded again because the callback holds only the json string;
                    // FAR's INVNO is tried first, and the reason's INVNO is used only when FAR's
                    // is empty.
                    SendArJson mSendArJson = new Gson().fromJson(json, SendArJson.class);
                    if (!mSendArJson.getFAR().getINVNO().contentEquals("")) {
                        new FArDAOImpl(context).updateFlag(mSendArJson.getFAR().getINVNO(), "A");
                    } else if (!mSendArJson.getFARREASON().getINVNO().contentEquals("")) {
                        new FArReasonDAOImpl(context).updateFlag(mSendArJson.getFARREASON().getINVNO(), mSendArJson.getFARREASON().getCUSTNO(), "A");
                    }

                    // sendStatus is cleared only when a listener exists, which is also the only
                    // case in which the loop in onStart checks it.
                    if (onFinishListener != null) {
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendAr-Response", response);
                    ResponseJson mResponseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendAr-error3");
                    SendArJson mSendArJson = new Gson().fromJson(json, SendArJson.class);
                    // Only CODE 1 counts as success. Any other code, or an unreadable body, is
                    // handled like a failure.
                    if (mResponseJson != null && mResponseJson.getCODE() == 1) {
                        if (!mSendArJson.getFAR().getINVNO().contentEquals("")) {
                            // On success the FAr row is read fresh from the database and saved
                            // with FLAG "K", rather than saving the decoded copy from the body.
                            FArModel fArModel = new FArDAOImpl(context).read(mSendArJson.getFAR().getINVNO());
                            fArModel.setFLAG("K");
                            new FArDAOImpl(context).update(fArModel);
                        } else if (!mSendArJson.getFARREASON().getINVNO().contentEquals("")) {
                            // When FAR has no INVNO, the decoded reason object itself is saved as
                            // the row, with FLAG "K".
                            mSendArJson.getFARREASON().setFLAG("K");
                            new FArReasonDAOImpl(context).update(mSendArJson.getFARREASON());
                        } else {
                            mSendArJson.getFARREASON().setFLAG("K");
                        }

                        // Each photo name that went out in the body is recorded through
                        // ImageHelper.insertFFotoSent; blank names are skipped.
                        if (mSendArJson.getLISTPHOTO().size() > 0) {
                            for (FileJson fileJson : mSendArJson.getLISTPHOTO()) {
                                if (!fileJson.getFILENAME().contentEquals("")) {
                                    ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                                }
                            }
                        }

                        if (onFinishListener != null) {
                            // The listener is told only when both readARListSend() and
                            // readFinishARListSend() come back empty; while either still has rows,
                            // a successful reply returns without notifying.
                            if (new FPiutangDAOImpl(context).readARListSend().size() == 0
                                    && new FPiutangDAOImpl(context).readFinishARListSend().size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    } else {
                        // Any code other than 1, or an unreadable body, sets the invoice back to
                        // "A", the same as onFailure.
                        if (!mSendArJson.getFAR().getINVNO().contentEquals("")) {
                            new FArDAOImpl(context).updateFlag(mSendArJson.getFAR().getINVNO(), "A");
                        } else if (!mSendArJson.getFARREASON().getINVNO().contentEquals("")) {
                            new FArReasonDAOImpl(context).updateFlag(mSendArJson.getFARREASON().getINVNO(), mSendArJson.getFARREASON().getCUSTNO(), "A");
                        }

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or starting the request throws; the flags go to "A" as in
            // onFailure, and sendStatus is cleared even when there is no listener.
            LogHelper.e("SendAr-error2", e.toString());
            SendArJson mSendArJson = new Gson().fromJson(json, SendArJson.class);
            if (!mSendArJson.getFAR().getINVNO().contentEquals("")) {
                new FArDAOImpl(context).updateFlag(mSendArJson.getFAR().getINVNO(), "A");
            } else if (!mSendArJson.getFARREASON().getINVNO().contentEquals("")) {
                new FArReasonDAOImpl(context).updateFlag(mSendArJson.getFARREASON().getINVNO(), mSendArJson.getFARREASON().getCUSTNO(), "A");
            }

            sendStatus = false;
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
