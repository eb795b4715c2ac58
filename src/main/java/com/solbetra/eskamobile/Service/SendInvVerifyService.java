/*
 * Uploads the whole invoice receivable table for verification in one POST. This happens only when
 * the device is online, the SEND_INV_VERIFY service is not switched off and isExistVerifySend
 * returns true. onStart builds the request from device and session fields and every row from
 * readAll, calls updateFlag("P") and passes the JSON to onPost. The HTTP callbacks then re-read
 * each row and change only those whose stored flag is "P": to "R" or "K" on success, or to "A" on
 * any failure. The callbacks reach the table through the context field set by onStart.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendInvVerifyJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendInvVerifyService implements BaseService {

    /**
     * Set by onStart and used by onPost's callbacks and catch block, so onStart must run before
     * onPost.
     */
    private Context context;
    private String json;

    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            if (ConnectionHelper.isConnected(context)) {
                // An ACTIVE value of "N" disables the upload; any other value lets it run.
                if (new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_INV_VERIFY).getACTIVE().contentEquals("N")) {
                    return;
                }
                LogHelper.i("SendInvVerifyService-onStart", "Start service");
                // Nothing is built or sent unless isExistVerifySend returns true.
                if (new FPiutangDAOImpl(context).isExistVerifySend()) {
                    SendInvVerifyJson sendInvVerifyJson = new SendInvVerifyJson();
                    sendInvVerifyJson.setIMEI(PhoneHelper.getIMEI(context));
                    sendInvVerifyJson.setVERSION(ApplicationHelper.getVersion(context));
                    sendInvVerifyJson.setSLSNO(App.getfParamModel().getSLSNO());
                    sendInvVerifyJson.setDISTID(App.getfParamModel().getDISTID());
                    sendInvVerifyJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    sendInvVerifyJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                    sendInvVerifyJson.setFPIUTANG(new FPiutangDAOImpl(context).readAll());
                    json = new Gson().toJson(sendInvVerifyJson);

                    // Called after the body is built and before posting, so the callbacks can pick
                    // out rows in flight by their stored "P" flag.
                    new FPiutangDAOImpl(context).updateFlag("P");
                    LogHelper.i("SendInvVerifyService-json", json);
                    onPost(json);
                }
            }
        } catch (Exception e) {
            // Errors in the checks, the build or the flag update are only logged; nothing is
            // retried here.
            LogHelper.e("SendInvVerifyService-error1", e.toString());
        }
    }

    /**
     * This overload is empty. It neither stores the listener nor calls onStart(Context), so
     * nothing is sent through it.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendInvVerifyService-onPost", "onPost");
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendInvVerify");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onResponse(int resCode, String response) {
                    LogHelper.i("SendInvVerifyService-onResponse", response);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendInvVerifyService-error3");
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        // Each row's stored flag is read again by INVNO at response time, and only
                        // rows still at "P" are changed. For example, a "P" row with
                        // FLAG_VERIFIKASI_BACK "Y" becomes "R", a "P" row with "N" becomes "K",
                        // and a row already at "K" or "A" is left as it is.
                        for (FPiutangModel fPiutangModel : new FPiutangDAOImpl(context).readAll()) {
                            if (!new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("R")) {
                                if (new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("P")) {
                                    if (fPiutangModel.getFLAG_VERIFIKASI_BACK().contentEquals("Y")) {
                                        fPiutangModel.setFLAG("R");
                                    } else {
                                        fPiutangModel.setFLAG("K");
                                    }
                                    // update writes the whole model from this readAll, with only
                                    // FLAG changed.
                                    new FPiutangDAOImpl(context).update(fPiutangModel);
                                }
                            }
                        }
                    } else {
                        // Any code other than 1, or an unreadable body, moves every "P" row to "A".
                        for (FPiutangModel fPiutangModel : new FPiutangDAOImpl(context).readAll()) {
                            if (!new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("R")) {
                                if (new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("P")) {
                                    fPiutangModel.setFLAG("A");
                                    new FPiutangDAOImpl(context).update(fPiutangModel);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String exception) {
                    // A transport failure resets every row still at "P" to "A", the same as a
                    // non-1 response.
                    for (FPiutangModel fPiutangModel : new FPiutangDAOImpl(context).readAll()) {
                        if (!new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("R")) {
                            if (new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("P")) {
                                fPiutangModel.setFLAG("A");
                                new FPiutangDAOImpl(context).update(fPiutangModel);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Setup errors are logged, then "P" rows are reset to "A" as in onFailure.
            LogHelper.e("SendInvVerifyService-error2", e.toString());
            for (FPiutangModel fPiutangModel : new FPiutangDAOImpl(context).readAll()) {
                if (!new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("R")) {
                    if (new FPiutangDAOImpl(context).read(fPiutangModel.getINVNO()).getFLAG().contentEquals("P")) {
                        fPiutangModel.setFLAG("A");
                        new FPiutangDAOImpl(context).update(fPiutangModel);
                    }
                }
            }
        }
    }
}
