/*
 * Uploads locally stored stockvan headers, each with its detail lines and an optional signature
 * image, to the server, with one HTTP post per header. onStart gathers the headers from
 * readSendAll, builds a request for each one, may move the header's status through updateSending,
 * and hands the serialized JSON to onPost. The callbacks in onPost parse that same JSON back to
 * find the header by DOCNO and TGL_STOCK. They change its status only while it reads "P", then
 * broadcast the result. The listener stored by the two-argument onStart is told once per post that
 * reaches a callback, so a run with several headers reports several times.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;
import android.content.Intent;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.RequestStockvanJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class RequestStockvanService implements BaseService {

  /**
   * Kept so the callbacks in onPost can reach the DAOs and send the broadcast with the same
   * context that started the run.
   */
  private Context context;
  /**
   * Null when only the one-argument onStart is used, which is why every notification below is
   * guarded.
   */
  private OnFinishListener onFinishListener;

  @Override
  public void onStart(Context context) {
    this.context = context;
    // Without a connection nothing is posted; the finish listener is told at once.
    if (!ConnectionHelper.isConnected(context)) {
      if (onFinishListener != null) {
        onFinishListener.onFinish();
      }
      return;
    }
    // When the service record for REQUEST_STOCKVAN has ACTIVE set to "N", this upload is switched
    // off and the run ends with a finish notice, just as it does when offline.
    if (new MobileServiceDAOImpl(context).read(MobileServiceEnum.REQUEST_STOCKVAN).getACTIVE().contentEquals("N")) {
      if (onFinishListener != null) {
        onFinishListener.onFinish();
      }
      return;
    }
    LogHelper.i("RequestStockvanService-onStart", "onStart");
    ArrayList<FStockvanHModel> fStockvanHModels = new FStockvanHDAOImpl(context).readSendAll();
    // With no headers to send, no post callback will ever fire, so the listener is told here and
    // the loop below does nothing.
    if (fStockvanHModels.size() == 0 && onFinishListener != null) {
      onFinishListener.onFinish();
    }
    for (FStockvanHModel fStockvanHModel : fStockvanHModels) {
      RequestStockvanJson requestStockvan = new RequestStockvanJson();
      // The IMEI, version, SLSNO, DISTID, TRANSDATE and client id are the same for every header;
      // the parameter values are read from the shared App model each time round.
      requestStockvan.setIMEI(PhoneHelper.getIMEI(context));
      requestStockvan.setVERSION(ApplicationHelper.getVersion(context));
      requestStockvan.setSLSNO(App.getfParamModel().getSLSNO());
      requestStockvan.setDISTID(App.getfParamModel().getDISTID());
      requestStockvan.setTRANSDATE(App.getfParamModel().getTRANSDATE());
      requestStockvan.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
      requestStockvan.setFSTOCKVANH(fStockvanHModel);
      // Detail lines are matched to their header by stock date and document number together.
      requestStockvan.setFSTOCKVAND(new FStockvanDDAOImpl(context).readAll(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO()));
      // The signature is embedded as base64 only when its file name is non-empty and the file
      // exists in the app image folder. Otherwise the field is set to an empty string, so it is
      // always present in the JSON.
      if (!fStockvanHModel.getSIGN().contentEquals("") && new File(App.getImageFolder() + fStockvanHModel.getSIGN()).exists()) {
        requestStockvan.setSIGN(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fStockvanHModel.getSIGN())));
      }else {
        requestStockvan.setSIGN("");
      }
      // The JSON is the only thing passed to onPost, so the callbacks must recover the header keys
      // by parsing it back.
      String json = new Gson().toJson(requestStockvan);
      //update ke in progress
      if(new FStockvanHDAOImpl(context).read(requestStockvan.getFSTOCKVANH().getDOCNO(),
          requestStockvan.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("R") ||
          new FStockvanHDAOImpl(context).read(requestStockvan.getFSTOCKVANH().getDOCNO(),
              requestStockvan.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("P")){
        // Only a header that currently reads "R" or "P" goes through updateSending; a header in
        // any other status is still posted, but the callbacks leave it as it is unless it reads
        // "P".
        new FStockvanHDAOImpl(context).updateSending(requestStockvan.getFSTOCKVANH().getTGL_STOCK(),requestStockvan.getFSTOCKVANH().getDOCNO());
      }
      onPost(json);
      // The body was already serialized before the post, so clearing SIGN here only keeps the
      // base64 image out of the log line below.
      requestStockvan.setSIGN("");
      LogHelper.i("RequestStockvanService-json", new Gson().toJson(requestStockvan));
    }
  }

  @Override
  public void onStart(Context context, OnFinishListener onFinishListener) {
    // The listener must be stored before delegating, because the one-argument onStart can notify
    // it on its early exits.
    this.onFinishListener = onFinishListener;
    onStart(context);
  }

  @Override
  public void onPost(String json) {
    LogHelper.i("RequestStockvanService-onPost", "onPost");
    try {
      // The endpoint is the WEBADD from the parameter model plus a fixed path, and the JSON goes
      // out as a raw body.
      HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/requestStockvan");
      httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
      httpHelper.setHttpRawBody(json);
      httpHelper.connect(new OnCallbackListener() {
        @Override
        public void onFailure(String error) {
          // A failure reverts the header only if it still reads "P". Completion is reported here
          // and after every response.
          RequestStockvanJson requestStockvanJson = new Gson().fromJson(json, RequestStockvanJson.class);
          //update ke belum kirim
          if(new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
              requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("P")){
            new FStockvanHDAOImpl(context).updateSend(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),requestStockvanJson.getFSTOCKVANH().getDOCNO());
          }
          if (onFinishListener != null){
            onFinishListener.onFinish();
          }
        }

        @Override
        public void onResponse(int statusCode, String body) {
          LogHelper.i("RequestStockvanService-onResponse", body);
          // A null parse result and any CODE other than 1 are both handled as a rejection.
          ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(body, ResponseJson.class, "RequestStockvanService-parse");
          // Parsing the posted body again gives this callback its own header keys, even when
          // several posts from the loop are pending at once.
          RequestStockvanJson requestStockvanJson = new Gson().fromJson(json, RequestStockvanJson.class);

          if(new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
              requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("P")){
            // On acceptance the header is marked through updateSended, and the signature file is
            // recorded through insertFFotoSent, provided it still exists. On rejection the header
            // is reverted through updateSend.
            if (responseJson != null && responseJson.getCODE() == 1) {
              //update ke done
              new FStockvanHDAOImpl(context).updateSended(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),requestStockvanJson.getFSTOCKVANH().getDOCNO());
              if(!requestStockvanJson.getFSTOCKVANH().getSIGN().contentEquals("") && new File(App.getImageFolder() + requestStockvanJson.getFSTOCKVANH().getSIGN()).exists()){
                ImageHelper.insertFFotoSent(context,requestStockvanJson.getFSTOCKVANH().getSIGN());
              }
            }else{
              //update ke belum kirim
              new FStockvanHDAOImpl(context).updateSend(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),requestStockvanJson.getFSTOCKVANH().getDOCNO());
            }
          }



          // The "request_stockvan" broadcast carries the stock date as "tglKirim" and the document
          // number as "docno". It is sent whatever the status outcome was.
          Intent intent = new Intent("request_stockvan");
          intent.putExtra("tglKirim", requestStockvanJson.getFSTOCKVANH().getTGL_STOCK());
          intent.putExtra("docno", requestStockvanJson.getFSTOCKVANH().getDOCNO());
          context.sendBroadcast(intent);
          if (onFinishListener != null){
            onFinishListener.onFinish();
          }


        }
      });

    } catch (Exception error) {
      // If building the request or connecting throws, the same revert as in onFailure is applied
      // and the error is logged.
      RequestStockvanJson requestStockvanJson = new Gson().fromJson(json, RequestStockvanJson.class);
      //update ke belum kirim
      if(new FStockvanHDAOImpl(context).read(requestStockvanJson.getFSTOCKVANH().getDOCNO(),
          requestStockvanJson.getFSTOCKVANH().getTGL_STOCK()).getSTATUS().contentEquals("P")){
        new FStockvanHDAOImpl(context).updateSend(requestStockvanJson.getFSTOCKVANH().getTGL_STOCK(),requestStockvanJson.getFSTOCKVANH().getDOCNO());
      }
      LogHelper.e("RequestStockvanService-error2", error.toString());
    }
  }


}
