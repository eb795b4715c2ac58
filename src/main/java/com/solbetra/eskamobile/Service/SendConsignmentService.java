/*
 * Sends pending consignment stock transactions to the sendConsignment endpoint, one request per
 * customer. onStart proceeds only when online and when the SEND_CONSIGNMENT mobile service is not
 * marked N. It then walks the complete route list, reads each customer's rows for the current
 * transaction date through readAllSending, and posts whatever it finds. Before each post the
 * customer's rows get FLAG_KIRIM P. The callbacks in onPost set each row to K when the server
 * answers with CODE 1, and set the customer to A on failure, an unreadable reply or a local
 * exception.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendConsignmentJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendConsignmentService implements BaseService {

    private Context context;
    /**
     * Overwritten for every customer in the loop; onPost works from its own final parameter, so
     * each callback keeps the body it was given.
     */
    private String json;

    @Override
    public void onStart(Context context) {
        this.context = context;

        try{
            if(ConnectionHelper.isConnected(context)){
                // Any ACTIVE value other than N lets the service run.
                if(!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_CONSIGNMENT).getACTIVE().contentEquals("N")){
                    LogHelper.i("SendConsignment-onStart", "Start service SendConsignment");
                    final ArrayList<FRuteModel> fRuteModels = new FRuteDAOImpl(context).readAllCompleteList();
                    for(final FRuteModel fRuteModel : fRuteModels){
                        // Rows are filtered by this customer's CUSTNO and the transaction date
                        // from App's parameters, so each request holds one customer's rows only.
                        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = new FStockKonsinyasiTrxDAOImpl(context).readAllSending(fRuteModel.getCUSTNO(), App.getfParamModel().getTRANSDATE());
                        // Skipping customers with no rows means every posted body has at least one
                        // transaction, which the get(0) lookups in onPost rely on.
                        if(fStockKonsinyasiTrxModels.size() > 0){
                            SendConsignmentJson sendConsignmentJson = new SendConsignmentJson();
                            sendConsignmentJson.setIMEI(PhoneHelper.getIMEI(context));
                            sendConsignmentJson.setVERSION(ApplicationHelper.getVersion(context));
                            sendConsignmentJson.setSLSNO(App.getfParamModel().getSLSNO());
                            sendConsignmentJson.setDISTID(App.getfParamModel().getDISTID());
                            sendConsignmentJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                            sendConsignmentJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                            // With flag origin enabled, each row is passed through
                            // FlagOriginHelper.replaceFStockKonsinyasiTrx, and the returned
                            // objects are sent instead of the rows read.
                            if(App.isUsingFlagOrigin()){
                                ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxFlagOrigins = new ArrayList<>();
                                for(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels){
                                    fStockKonsinyasiTrxFlagOrigins.add(FlagOriginHelper.replaceFStockKonsinyasiTrx(fStockKonsinyasiTrxModel));
                                }

                                sendConsignmentJson.setFSTOCKKONSINYASITRX(fStockKonsinyasiTrxFlagOrigins);
                            }else{
                                sendConsignmentJson.setFSTOCKKONSINYASITRX(fStockKonsinyasiTrxModels);
                            }

                            json = new Gson().toJson(sendConsignmentJson);
                            LogHelper.i("SendConsignment-json", json);


                            // The customer's rows are flagged P before posting, and the callbacks
                            // later replace that with K or A.
                            new FStockKonsinyasiTrxDAOImpl(context).updateFlagKirim(fRuteModel.getCUSTNO(), "P");
                            onPost(json);
                        }
                    }
                }
            }
        }catch (Exception ex){
            LogHelper.e("SendConsignment-error1", ex.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("SendConsignment-onPost","Post Service SendConsignment "+ App.getfParamModel().getWEBADD() + "/api/v1/sendConsignment");
        try{
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendConsignment");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String throwable) {
                    Gson gson = new Gson();
                    SendConsignmentJson sendConsignmentJson = gson.fromJson(json, SendConsignmentJson.class);
                    // The customer number is taken from the first transaction in the sent body,
                    // since all rows in one request belong to the same customer.
                    new FStockKonsinyasiTrxDAOImpl(context).updateFlagKirim(sendConsignmentJson.getFSTOCKKONSINYASITRX().get(0).getCUSTNO(), "A");
                }

                @Override
                public void onResponse(int responseCode, String responseMessage) {
                    LogHelper.i("SendConsignment-Response", responseMessage);

                    Gson gson = new Gson();
                    // Parsing is guarded separately, so a malformed reply leaves responseJson null
                    // and falls into the else branch instead of escaping the callback.
                    ResponseJson responseJson = null;
                    try{
                        responseJson = gson.fromJson(responseMessage, ResponseJson.class);
                    }catch (Exception ex){
                        LogHelper.e("SendConsignment-error3", ex.toString());
                    }
                    SendConsignmentJson sendConsignmentJson = gson.fromJson(json, SendConsignmentJson.class);
                    if(responseJson != null && responseJson.getCODE() == 1){
                        //Ubah semua flag_kirim = 'K'
                        for(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : sendConsignmentJson.getFSTOCKKONSINYASITRX()){
                            // Each row parsed back from the sent body is set to K and saved one by
                            // one through update.
                            fStockKonsinyasiTrxModel.setFLAG_KIRIM("K");
                            new FStockKonsinyasiTrxDAOImpl(context).update(fStockKonsinyasiTrxModel);
                        }
                    }else{
                        //Ubah flag_kirim customer = 'A'
                        new FStockKonsinyasiTrxDAOImpl(context).updateFlagKirim(sendConsignmentJson.getFSTOCKKONSINYASITRX().get(0).getCUSTNO(), "A");
                    }

                }
            });
        }catch (Exception ex){
            // If building or starting the request throws, the customer is set to A here, the same
            // as a failed or rejected reply.
            LogHelper.e("SendConsignment-error2", ex.toString());
            Gson gson = new Gson();
            SendConsignmentJson sendConsignmentJson = gson.fromJson(json, SendConsignmentJson.class);
            new FStockKonsinyasiTrxDAOImpl(context).updateFlagKirim(sendConsignmentJson.getFSTOCKKONSINYASITRX().get(0).getCUSTNO(), "A");
        }
    }

}
