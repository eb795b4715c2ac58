/*
 * Uploads every unsent reason row in a single request to the sendReasonSF endpoint, together with
 * the photo and signature images those rows name, encoded as Base64. onStart collects the rows,
 * attaches each image that exists in the app's image folder, sets the send flag to "S" and calls
 * onPost. onPost sets the flag to "K" on a CODE 1 reply, "A" on any other reply and "F" on a
 * transport failure, and "P" is written when an exception is caught. After a success, each
 * uploaded file name is recorded through ImageHelper.insertFFotoSent. The listener, if set, is
 * called on every reply and failure but not from the catch blocks.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecSFDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendReasonSFJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.RptProdNotecSFModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendReasonSFService implements BaseService {

    private Context context;
    private String json;
    private OnFinishListener onFinishListener;
    /**
     * Rows read at the start of the latest run; they are used only inside onStart.
     */
    private ArrayList<RptProdNotecSFModel> rptProdNotecSFModels;

    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            if (!ConnectionHelper.isConnected(context)) return;

            MobileServiceDAOImpl mobileServiceDAO = new MobileServiceDAOImpl(context);
            if (mobileServiceDAO.read(MobileServiceEnum.SEND_REASONSF).getACTIVE().contentEquals("N")) return;

            LogHelper.i("SendReasonSF-onStart","Start Service SendReasonSF");

            rptProdNotecSFModels = new RptProdNotecSFDAOImpl(context).readReasonNotSendList();
            // Stays empty when there are no rows; in that case nothing is posted and no flag is
            // changed.
            json = "";

            if (rptProdNotecSFModels.size() > 0){
                SendReasonSFJson sendReasonSFJson = new SendReasonSFJson();
                sendReasonSFJson.setIMEI(PhoneHelper.getIMEI(context));
                sendReasonSFJson.setVERSION(ApplicationHelper.getVersion(context));
                sendReasonSFJson.setSLSNO(App.getfParamModel().getSLSNO());
                sendReasonSFJson.setDISTID(App.getfParamModel().getDISTID());
                sendReasonSFJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                sendReasonSFJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                sendReasonSFJson.setRPTPRODNOTECSF(rptProdNotecSFModels);

                ArrayList<FileJson> fileJsonArrayList = new ArrayList<>();
                for (RptProdNotecSFModel rptProdNotecSFModel : rptProdNotecSFModels) {
                    // An empty PHOTO or SIG name means the row has no image. A name whose file is
                    // missing is skipped without notice, so each row adds zero, one or two file
                    // entries.
                    if (!rptProdNotecSFModel.getPHOTO().contentEquals("")){
                        if (new File(App.getImageFolder() + rptProdNotecSFModel.getPHOTO()).exists()){
                            FileJson fileJson = new FileJson();
                            // The whole file goes into the request body as Base64 text, so the
                            // body size grows with the images.
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + rptProdNotecSFModel.getPHOTO())));
                            fileJson.setFILENAME(rptProdNotecSFModel.getPHOTO());
                            fileJsonArrayList.add(fileJson);
                        }
                    }
                    if (!rptProdNotecSFModel.getSIG().contentEquals("")){
                        if (new File(App.getImageFolder() + rptProdNotecSFModel.getSIG()).exists()){
                            FileJson fileJson = new FileJson();
                            fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + rptProdNotecSFModel.getSIG())));
                            fileJson.setFILENAME(rptProdNotecSFModel.getSIG());
                            fileJsonArrayList.add(fileJson);
                        }
                    }
                }
                sendReasonSFJson.setLISTPHOTO(fileJsonArrayList);

                json = new Gson().toJson(sendReasonSFJson);

                // updateFlagKirim takes only a flag value and no row key. "S" is written before
                // the post, and the callbacks overwrite it with the outcome.
                new RptProdNotecSFDAOImpl(context).updateFlagKirim("S");
                onPost(json);

                // The body was already serialized into json and posted, so blanking FILE here
                // changes only the copy written to the log and keeps image data out of it.
                if (sendReasonSFJson.getLISTPHOTO().size() > 0){
                    for (int i =0; i<sendReasonSFJson.getLISTPHOTO().size();i++) {
                        sendReasonSFJson.getLISTPHOTO().get(i).setFILE("");
                    }
                }

                LogHelper.i("SendReasonSF-json",new Gson().toJson(sendReasonSFJson));
            }

        }catch (Exception e){
            LogHelper.e("SendReasonSF-error1",e.toString());
            new RptProdNotecSFDAOImpl(context).updateFlagKirim("P");
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendReasonSF-onPost" ,"Post Service SendReasonSF");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendReasonSF");
            // 30 is passed to HttpHelper's timeout setter; the unit is whatever that library uses.
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int responseCode, String response) {
                    LogHelper.i("SendReasonSF-Response",String.valueOf(response));

                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendReasonSF-error3");
                    // The posted body is parsed back to get the file list of this exact request.
                    SendReasonSFJson sendReasonSFJson = new Gson().fromJson(json,SendReasonSFJson.class);

                    if (responseJson != null && responseJson.getCODE() == 1){
                        new RptProdNotecSFDAOImpl(context).updateFlagKirim("K");
                        for (FileJson fileJson : sendReasonSFJson.getLISTPHOTO()) {
                            // Only files still present in the image folder at reply time are
                            // recorded as sent.
                            if (!fileJson.getFILENAME().contentEquals("")){
                                if (new File(App.getImageFolder() + fileJson.getFILENAME()).exists()){
                                    ImageHelper.insertFFotoSent(context, fileJson.getFILENAME());
                                }
                            }
                        }
                    }else{
                        // Covers both a reply that fromJsonOrNull could not parse and a reply with
                        // a code other than 1.
                        new RptProdNotecSFDAOImpl(context).updateFlagKirim("A");
                    }

                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A transport failure writes "F", a value separate from the "A" written for a
                    // rejected reply.
                    new RptProdNotecSFDAOImpl(context).updateFlagKirim("F");
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }
            });
        }catch (Exception e){
            LogHelper.e("SendReasonSF-error2",e.toString());
            // Unlike the callback paths, this catch writes "P" and does not call the listener.
            new RptProdNotecSFDAOImpl(context).updateFlagKirim("P");
        }
    }
}
