/*
 * Sends every return invoice row the DAO reports as ready to the sendReturnInvoice endpoint in one
 * request, and tracks each row through its FLAG value. onStart runs only when there is a
 * connection, the SEND_RETURN_INVOICE service is not set to N and isExistReturnInvoiceSend reports
 * rows. It then builds the payload, sets each row's flag to P and calls onPost. On a server code
 * of 1, each posted row is written back with FLAG K; on any failure, the rows go to R.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.FlagOriginHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendReturnInvoiceJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendReturnInvoiceService implements BaseService{
    private String json;

    private Context context;

    @Override
    public void onStart(Context context) {
        this.context=context;
        // Logged before the connection check, so it appears even on runs that send nothing.
        LogHelper.i("SendReturnInvoice-onStart","onStart");
        try{
            if(ConnectionHelper.isConnected(context)) {
                if(!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_RETURN_INVOICE).getACTIVE().contentEquals("N")) {

                    FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(context);

                    if (fPiutangDAO.isExistReturnInvoiceSend()) {
                        SendReturnInvoiceJson sendReturnInvoiceJson = new SendReturnInvoiceJson();

                        sendReturnInvoiceJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendReturnInvoiceJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendReturnInvoiceJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendReturnInvoiceJson.setDISTID(App.getfParamModel().getDISTID());
                        sendReturnInvoiceJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        // When App.isUsingFlagOrigin is true, each row is passed through
                        // FlagOriginHelper.replaceFpiutang before it goes into the payload;
                        // otherwise rows go in as read.
                        if(App.isUsingFlagOrigin()){
                            ArrayList<FPiutangModel> fPiutangs=new ArrayList<>();

                            fPiutangs=fPiutangDAO.readReturnInvoiceListSend();
                            ArrayList<FPiutangModel> fPiutangRes=new ArrayList<>();
                            for(FPiutangModel fPiutang:fPiutangs){
                                fPiutang=FlagOriginHelper.replaceFpiutang(fPiutang);
                                fPiutangRes.add(fPiutang);
                            }

                            sendReturnInvoiceJson.setFPIUTANG(fPiutangRes);
                        }else sendReturnInvoiceJson.setFPIUTANG(fPiutangDAO.readReturnInvoiceListSend());
                        sendReturnInvoiceJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                        json = new Gson().toJson(sendReturnInvoiceJson);
                        LogHelper.i("SendReturnInvoice-json",json);

                        // The list is read again here after json was built, so the payload keeps
                        // the flags the rows had before this update. Flags are changed by INVNO
                        // from this fresh read.
                        for (FPiutangModel fPiutang : fPiutangDAO.readReturnInvoiceListSend()) {
                            fPiutangDAO = new FPiutangDAOImpl(context);
                            fPiutangDAO.updateFlag(fPiutang.getINVNO(), "P");
                        }

                        // Posting comes after the rows are set to P. If anything above throws, the
                        // catch below only logs and no row is changed back.
                        this.onPost(json);
                    }
                }
            }
        }catch (Exception e){
            LogHelper.e("SendReturnInvoice-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SendReturnInvoiceService-onPost","onPost");
        try{
            HttpHelper httpHelper=new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendReturnInvoice");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // The rows in the posted json go back from P to R, so a later run sends them
                    // again.
                    for (FPiutangModel fPiutang : new Gson().fromJson(json,SendReturnInvoiceJson.class).getFPIUTANG()) {
                        FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(context);
                        fPiutangDAO.updateFlag(fPiutang.getINVNO(), "R");
                    }
                }

                @Override
                public void onResponse(int status, String response) {
                    LogHelper.i("SendReturnInvoiceService-onResponse",response);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendReturnInvoice-error3");

                    if(responseJson!=null && responseJson.getCODE()==1){
                        SendReturnInvoiceJson sendReturnInvoiceJson=new Gson().fromJson(json,SendReturnInvoiceJson.class);
                        // Each row comes from the posted json, gets FLAG K and is passed whole to
                        // update, so it carries the payload's values, including any
                        // FlagOriginHelper replacement.
                        for(FPiutangModel fPiutang:sendReturnInvoiceJson.getFPIUTANG()){
                            fPiutang.setFLAG("K");
                            FPiutangDAOImpl fPiutangDAO=new FPiutangDAOImpl(context);
                            fPiutangDAO.update(fPiutang);
                        }
                    }else{
                        // A code other than 1, or a null result from fromJsonOrNull, sends the
                        // posted rows back to R, as a transport failure does.
                        for (FPiutangModel fPiutang : new Gson().fromJson(json,SendReturnInvoiceJson.class).getFPIUTANG()) {
                            FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(context);
                            fPiutangDAO.updateFlag(fPiutang.getINVNO(), "R");
                        }
                    }
                }
            });
        }catch (Exception e){
            // If the request cannot be built or started, the rows in json are likewise set to R.
            LogHelper.e("SendReturnInvoice-error2",e.toString());
            for (FPiutangModel fPiutang : new Gson().fromJson(json,SendReturnInvoiceJson.class).getFPIUTANG()) {
                FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(context);
                fPiutangDAO.updateFlag(fPiutang.getINVNO(), "R");
            }
        }
    }
}
