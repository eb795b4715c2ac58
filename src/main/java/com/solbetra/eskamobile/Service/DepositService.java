/*
 * Uploads bank deposit records that have not been sent, one request per record. When the device is
 * connected, onStart reads the unsent list and builds a request for each record. The request holds
 * device data, an optional base64 photo, parameter fields, the FAr record matching the invoice,
 * and the deposit itself. onStart then flags the record "3" and calls onPost. onPost posts to
 * WEBADD plus /api/v1/deposit. A 2xx reply stores the deposit with flag "1" and records its photo
 * as sent. A non-2xx reply, a transport failure or an exception restores the flag carried in the
 * request body.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.DepositJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class DepositService implements BaseService {

    /**
     * Set at the start of onStart and used by every callback in onPost for its DAO calls.
     */
    private Context context;
    private ArrayList<FTransBankModel> fTransBankModels;
    /**
     * Holds the last request built. Each onPost call captures its own json argument, so the
     * callbacks never read this field.
     */
    private String json;
    private String photoname;

    @Override
    public void onStart(Context context) {
        try {
            this.context = context;
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("DepositService-onStart", "Start Service Deposit");

                fTransBankModels = new ArrayList<>();
                // Only records the DAO returns as not sent are uploaded; an empty list posts
                // nothing.
                fTransBankModels = new FTransBankDAOImpl(context).readNotSendList();

                for (FTransBankModel fTransBankModel : fTransBankModels) {
                    DepositJson depositJson = new DepositJson();

                    depositJson.setIMEI(PhoneHelper.getIMEI(context));
                    depositJson.setVERSION(ApplicationHelper.getVersion(context));

                    // The photo file is named by KODE_REKENING inside the image folder. A missing
                    // file sends an empty PHOTO and PHOTONAME.
                    if (new File(App.getImageFolder() + fTransBankModel.getKODE_REKENING()).exists()){
                        depositJson.setPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fTransBankModel.getKODE_REKENING())));
                        photoname = fTransBankModel.getKODE_REKENING();
                    } else {
                        depositJson.setPHOTO("");
                        photoname = "";
                    }
                    depositJson.setPHOTONAME(photoname);

                    depositJson.setSLSNO(App.getfParamModel().getSLSNO());
                    depositJson.setDISTID(App.getfParamModel().getDISTID());
                    depositJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    depositJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                    // With flag origin in use, both the FAr record and the deposit pass through
                    // FlagOriginHelper before they are serialised; otherwise they go as read.
                    if (App.isUsingFlagOrigin()) {
                        FArModel fArModel = new FArModel();
                        // The FAr record is looked up by the deposit's INVNO.
                        depositJson.setFAR(FlagOriginHelper.replaceFAr(new FArDAOImpl(context).read(fTransBankModel.getINVNO())));
                        FTransBankModel clearFTransBank = new FTransBankModel();
                        depositJson.setFTRANSBANK(FlagOriginHelper.replaceFTransBank(fTransBankModel));
                    } else {
                        depositJson.setFAR(new FArDAOImpl(context).read(fTransBankModel.getINVNO()));
                        depositJson.setFTRANSBANK(fTransBankModel);
                    }

                    json = new Gson().toJson(depositJson);

                    // The stored flag becomes "3" only after the body is serialised, so the body
                    // still carries the earlier flag, which the failure paths put back.
                    new FTransBankDAOImpl(context).updateFlag(fTransBankModel.getTRANSNO(), "3");

                    onPost(json);

                    // PHOTO is blanked only so the log line omits the image data. The body already
                    // sent is unaffected because it was serialised before.
                    depositJson.setPHOTO("");
                    LogHelper.i("DepositService-json", new Gson().toJson(depositJson));
                }
            }
        } catch (Exception e) {
            LogHelper.e("DepositService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener listener) {

    }

    @Override
    public void onPost(final String json) {
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/deposit");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);

            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int statusCode, String response) {
                    LogHelper.i("DepositService-response", response);
                    // The request is rebuilt to recover the deposit's TRANSNO and its flag from
                    // before the send.
                    DepositJson depositJson = new Gson().fromJson(json, DepositJson.class);
                    // A non-2xx status restores the flag held in the request body, as onFailure does.
                    if (statusCode < 200 || statusCode >= 300) {
                        new FTransBankDAOImpl(context).updateFlag(depositJson.getFTRANSBANK().getTRANSNO(), depositJson.getFTRANSBANK().getFLAG());
                        return;
                    }
                    // Any 2xx response sets FLAG to "1".
                    depositJson.getFTRANSBANK().setFLAG("1");
                    new FTransBankDAOImpl(context).update(depositJson.getFTRANSBANK());
                    // An empty KODE_REKENING skips recording a sent photo.
                    if (!depositJson.getFTRANSBANK().getKODE_REKENING().contentEquals("")){
                        ImageHelper.insertFFotoSent(context, depositJson.getFTRANSBANK().getKODE_REKENING());
                    }
                }

                @Override
                public void onFailure(String message) {
                    DepositJson depositJson = new Gson().fromJson(json, DepositJson.class);
                    LogHelper.e("DepositService-error1", message);
                    // Puts back the flag the record had before onStart set "3".
                    new FTransBankDAOImpl(context).updateFlag(depositJson.getFTRANSBANK().getTRANSNO(), depositJson.getFTRANSBANK().getFLAG());
                }
            });
        } catch (Exception e){
            LogHelper.e("DepositService-error2", e.toString());
            // An exception while setting up or connecting also restores the earlier flag.
            DepositJson depositJson = new Gson().fromJson(json, DepositJson.class);
            new FTransBankDAOImpl(context).updateFlag(depositJson.getFTRANSBANK().getTRANSNO(), depositJson.getFTRANSBANK().getFLAG());
        }
    }
}
