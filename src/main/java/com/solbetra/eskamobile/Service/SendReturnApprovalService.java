/*
 * Sends each return header whose approval status is P for the current transaction date, with its
 * detail lines and photos, to the sendReturnApprov endpoint, one request per header. onStart
 * checks the connection and the SEND_RETURN_APPROVAL service setting, builds a payload per header,
 * sets the header's status to 0 and calls onPost. The callbacks parse the posted json to find the
 * header, then set it to W on a server code of 1 or back to P otherwise. The sendStatus field
 * links the two steps: a failing callback clears it, and in a run started with a listener, the
 * loop stops at the next header once it is false.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendReturnApprovalJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendReturnApprovalService implements BaseService {

    private ArrayList<FReturHModel> fReturHModels;
    private FReturHDAOImpl fReturHDAOImpl;
    private FReturDDAOImpl fReturDDAOImpl;
    private String json;
    private Context context;
    /**
     * True only after the two-argument onStart. It makes the loop honour sendStatus, so a run
     * without a listener goes on through every header whatever the callbacks report.
     */
    private boolean isSendData = false;
    /**
     * Reset to true at the start of each run and cleared by the failure paths in onPost. It is
     * read at the top of each loop pass.
     */
    private boolean sendStatus;
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        sendStatus = true;

        try {
            LogHelper.i("SendReturnApprov-onStart", "Start service SendReturnApproval");
            if (ConnectionHelper.isConnected(context)) {
                // Any ACTIVE value other than N lets the send go ahead. With N, or with no
                // connection, the listener is never called.
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_RETURN_APPROVAL).getACTIVE().contentEquals("N")) {
                    fReturHModels = new ArrayList<>();
                    fReturHDAOImpl = new FReturHDAOImpl(context);
                    fReturDDAOImpl = new FReturDDAOImpl(context);

                    fReturHModels = fReturHDAOImpl.readNotSendApprList(App.getfParamModel().getTRANSDATE());

                    json = "";
                    boolean isPosted = false;

                    for (FReturHModel fReturHModel : fReturHModels) {
                        // sendStatus is false here only if a callback for an earlier header has
                        // already run when the next header is reached. Returning skips the
                        // remaining headers and the isPosted check below.
                        if (isSendData && !sendStatus) {
                            return;
                        }

                        // Only headers whose STATUS_APPR is P are sent; any other status in the
                        // list is passed over.
                        if (fReturHModel.getSTATUS_APPR().contentEquals("P")) {
                            SendReturnApprovalJson sendReturnApprovalJson = new SendReturnApprovalJson();

                            sendReturnApprovalJson.setVERSION(ApplicationHelper.getVersion(context));
                            sendReturnApprovalJson.setSLSNO(App.getfParamModel().getSLSNO());
                            sendReturnApprovalJson.setDISTID(App.getfParamModel().getDISTID());
                            sendReturnApprovalJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                            sendReturnApprovalJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                            sendReturnApprovalJson.setFRETURD(fReturDDAOImpl.readAll(fReturHModel.getRETURNO()));
                            sendReturnApprovalJson.setFRETURH(fReturHModel);

                            // Files are taken from the header photo and then from each detail
                            // line's photo whenever the name is non-empty. For example, a header
                            // photo plus two of three detail lines with photos gives three FILES
                            // entries.
                            if (!sendReturnApprovalJson.getFRETURH().getPHOTO().contentEquals("")) {
                                FileJson fileJson = new FileJson();
                                fileJson.setFILENAME(sendReturnApprovalJson.getFRETURH().getPHOTO());
                                fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + sendReturnApprovalJson.getFRETURH().getPHOTO())));
                                sendReturnApprovalJson.getFILES().add(fileJson);
                            }

                            for (FReturDModel fReturD : sendReturnApprovalJson.getFRETURD()) {
                                if (!fReturD.getPHOTO().contentEquals("")) {
                                    FileJson fileJson = new FileJson();
                                    fileJson.setFILENAME(fReturD.getPHOTO());
                                    fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fReturD.getPHOTO())));
                                    sendReturnApprovalJson.getFILES().add(fileJson);
                                }
                            }

                            json = new Gson().toJson(sendReturnApprovalJson);

                            // The status becomes 0 before posting, and the callbacks move it on to
                            // W or back to P.
                            new FReturHDAOImpl(context).updateStatusApprov(fReturHModel.getRETURNO(), "0");

                            // isPosted records that at least one request was started, which leaves
                            // calling the listener to the callbacks.
                            isPosted = true;
                            onPost(json);

                            // FILE is blanked after the post only to keep the logged copy small.
                            if (sendReturnApprovalJson.getFILES().size() > 0) {
                                for (int i = 0; i < sendReturnApprovalJson.getFILES().size(); i++) {
                                    sendReturnApprovalJson.getFILES().get(i).setFILE("");
                                }
                            }
                            LogHelper.i("SendReturnApprov-json", new Gson().toJson(sendReturnApprovalJson));
                        }
                    }

                    // With no header to send, the listener is called here, since no callback will
                    // call it.
                    if (!isPosted && onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from reading or building are only logged, and the listener is not called
            // on this path.
            LogHelper.e("SendReturnApprov-error2", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // isSendData must be set before delegating so the loop sees it on its first pass.
        isSendData = true;
        this.onFinishListener = onFinishListener;
        this.onStart(context);
    }

    @Override
    public void onPost(String json) {
        try {
            LogHelper.i("SendReturnApprov-onPost", "Post service SendReturnApproval");
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendReturnApprov");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // Each callback parses the json parameter, not the json field. It therefore
                    // acts on the header it was posted with, even when the loop has since
                    // overwritten the field.
                    SendReturnApprovalJson sendReturnApprovalJson = new Gson().fromJson(json, SendReturnApprovalJson.class);
                    new FReturHDAOImpl(context).updateStatusApprov(sendReturnApprovalJson.getFRETURH().getRETURNO(), "P");

                    if (onFinishListener != null) {
                        // sendStatus is cleared only when a listener is set; without one, the loop
                        // never checks it.
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int status, String response) {
                    LogHelper.i("SendReturnApprov-onResponse", response);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendReturnApprov-error3");
                    SendReturnApprovalJson sendReturnApprovalJson = new Gson().fromJson(json, SendReturnApprovalJson.class);

                    if (responseJson != null && responseJson.getCODE() == 1) {
                        new FReturHDAOImpl(context).updateStatusApprov(sendReturnApprovalJson.getFRETURH().getRETURNO(), "W");

                        if (!sendReturnApprovalJson.getFRETURH().getPHOTO().contentEquals("")) {
                            ImageHelper.insertFFotoSent(context, sendReturnApprovalJson.getFRETURH().getPHOTO());
                        }

                        for (FReturDModel fReturD : sendReturnApprovalJson.getFRETURD()) {
                            if (!fReturD.getPHOTO().contentEquals("")) {
                                ImageHelper.insertFFotoSent(context, fReturD.getPHOTO());
                            }
                        }

                        if (onFinishListener != null) {
                            // With a listener, success calls it only when a fresh read of the list
                            // for the transaction date is empty. While headers remain in that
                            // list, this response does not call it.
                            ArrayList<FReturHModel> fReturHModels = new FReturHDAOImpl(context).readNotSendApprList(App.getfParamModel().getTRANSDATE());

                            if (fReturHModels.size() == 0) {
                                onFinishListener.onFinish();
                            }
                        }
                    } else {
                        // A non-1 code or an unreadable response returns the header to P and
                        // stops further sends in the loop.
                        new FReturHDAOImpl(context).updateStatusApprov(sendReturnApprovalJson.getFRETURH().getRETURNO(), "P");

                        if (onFinishListener != null) {
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SendReturnApprov-error2", e.toString());

            // If the request cannot be built or started, the header goes back to P and the loop
            // stops. The listener, if set, is told the run has finished.
            SendReturnApprovalJson sendReturnApprovalJson = new Gson().fromJson(json, SendReturnApprovalJson.class);
            FReturHDAOImpl fReturHDAOImpl = new FReturHDAOImpl(context);
            fReturHDAOImpl.updateStatusApprov(sendReturnApprovalJson.getFRETURH().getRETURNO(), "P");
            sendStatus = false;
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
