/*
 * Uploads agenda rows that are not yet sent, each with up to three photos as base64, using one
 * HTTP post per row, and tracks each row's send flag. onStart reads the rows through readNotSend
 * and flags each one "P" before posting it. The callbacks in onPost then set "K" on a CODE 1
 * response, or "A" on a failure, a rejection or an exception. The loop and the callbacks share
 * sendStatus. When the run was started with a listener, the loop stops at the next row once a
 * failure has cleared that flag. A success notifies the listener only when no unsent rows remain,
 * while each failure notifies at once.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAgendaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.AgendaJson;
import com.solbetra.eskamobile.Json.NOOJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FAgendaModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendAgendaService implements BaseService {

  private ArrayList<FAgendaModel> fAgendaModels;
  private FAgendaDAOImpl fAgendaDAOImpl;
  private Context context;
  /**
   * Holds the JSON of the latest row. onPost and its callbacks use their own parameter of the same
   * name, so each callback reads the body it actually posted.
   */
  private String json;
  private OnFinishListener onFinishListener;
  /**
   * Set only by the two-argument onStart, and only then can a recorded failure stop the loop.
   */
  private boolean isSendData = false;
  /**
   * Reset to true at every onStart. In the callbacks it is cleared only when a listener is
   * present, but in the onPost catch it is always cleared.
   */
  private boolean sendStatus;

  @Override
  public void onStart(Context context) {
    this.context = context;
    sendStatus = true;
    try {
      if (!ConnectionHelper.isConnected(context)) {
        if (onFinishListener != null) {
          onFinishListener.onFinish();
        }
        return;
      }

      LogHelper.i("SendAgenda-onStart", "Start service SendAgenda");
      // This empty list is replaced straight away by the result of readNotSend.
      fAgendaModels = new ArrayList<FAgendaModel>();
      fAgendaDAOImpl = new FAgendaDAOImpl(context);
      fAgendaModels = fAgendaDAOImpl.readNotSend();
      // With no rows to send, no callback will fire, so the listener is told here.
      if (fAgendaModels.size() == 0 && onFinishListener != null) {
        onFinishListener.onFinish();
      }
      for (FAgendaModel fAgendaModel : fAgendaModels) {
        // The check runs before each row, so a failure already recorded when the next row comes up
        // ends the run. The rows left over are not flagged "P" in this run.
        if (!sendStatus && isSendData) {
          return;
        }
        AgendaJson agendaJson = new AgendaJson();
        agendaJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
        agendaJson.setDISTID(App.getfParamModel().getDISTID());
        agendaJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        agendaJson.setVERSION(ApplicationHelper.getVersion(context));
        agendaJson.setENTITY(App.getfParamModel().getENTITY());
        agendaJson.setREGION(App.getfParamModel().getREGION());
        agendaJson.setFAGENDA(fAgendaModel);
        // Each photo is embedded only when its name is non-empty and the file exists in the image
        // folder; otherwise the field is set to an empty string.
        if (!fAgendaModel.getFOTO1().contentEquals("") && new File(App.getImageFolder() + fAgendaModel.getFOTO1()).exists()) {
          agendaJson.setFOTO1(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fAgendaModel.getFOTO1())));
        }else {
          agendaJson.setFOTO1("");
        }
        if (!fAgendaModel.getFOTO2().contentEquals("") && new File(App.getImageFolder() + fAgendaModel.getFOTO2()).exists()) {
          agendaJson.setFOTO2(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fAgendaModel.getFOTO2())));
        }else{
          agendaJson.setFOTO2("");
        }
        if (!fAgendaModel.getFOTO3().contentEquals("") && new File(App.getImageFolder() + fAgendaModel.getFOTO3()).exists()) {
          agendaJson.setFOTO3(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + fAgendaModel.getFOTO3())));
        }else {
          agendaJson.setFOTO3("");
        }
        // The row is flagged "P" before the post, so its flag already shows a send in progress
        // when a callback arrives.
        new FAgendaDAOImpl(context).updateFlagKirim(fAgendaModel.getSEQ(), "P");
        json = new Gson().toJson(agendaJson);
        onPost(json);
        // The posted body is already serialized, so clearing the photos only keeps the base64 data
        // out of the log.
        agendaJson.setFOTO1("");
        agendaJson.setFOTO2("");
        agendaJson.setFOTO3("");
        LogHelper.i("SendAgenda-json", new Gson().toJson(agendaJson));
      }
    } catch (Exception error) {
      // Any exception while building the rows is logged and reported to the listener, and the
      // remaining rows are skipped.
      LogHelper.e("SendAgenda-error", error.toString());
      if (onFinishListener != null) {
        onFinishListener.onFinish();
      }
    }
  }

  @Override
  public void onStart(Context context, OnFinishListener onFinishListener) {
    // This must be set before delegating so that the failure check inside the loop is active.
    isSendData = true;
    this.onFinishListener = onFinishListener;
    onStart(context);
  }

  @Override
  public void onPost(String json) {
    try {
      LogHelper.i("SendAgenda-onPost", "Post SendAgenda");
      HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendAgenda");
      httpHelper.setTimeout(30);
      httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
      httpHelper.setHttpRawBody(json);
      httpHelper.connect(new OnCallbackListener() {

        @Override
        public void onFailure(String error) {
          AgendaJson agendaJson = new Gson().fromJson(json, AgendaJson.class);
          new FAgendaDAOImpl(context).updateFlagKirim(agendaJson.getFAGENDA().getSEQ(), "A");
          if (onFinishListener != null){
            sendStatus = false;
            onFinishListener.onFinish();
          }
        }

        @Override
        public void onResponse(int statusCode, String body) {
          LogHelper.i("SendAgenda-response", body);
          ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(body, ResponseJson.class, "SendAgenda-error");
          AgendaJson agendaJson = new Gson().fromJson(json, AgendaJson.class);
          // Only a parsed response with CODE 1 counts as success; an unparseable body takes the
          // else branch.
          if (responseJson != null && responseJson.getCODE() == 1) {
            new FAgendaDAOImpl(context).updateFlagKirim(agendaJson.getFAGENDA().getSEQ(), "K");
            FAgendaModel fAgendaModel = agendaJson.getFAGENDA();
            // Each photo that still exists on disk is recorded through insertFFotoSent once its
            // row has been flagged "K".
            if (!fAgendaModel.getFOTO1().contentEquals("") && new File(App.getImageFolder() + fAgendaModel.getFOTO1()).exists()) {
              ImageHelper.insertFFotoSent(context, fAgendaModel.getFOTO1());
            }
            if (!fAgendaModel.getFOTO2().contentEquals("") && new File(App.getImageFolder() + fAgendaModel.getFOTO2()).exists()) {
              ImageHelper.insertFFotoSent(context, fAgendaModel.getFOTO2());
            }
            if (!fAgendaModel.getFOTO3().contentEquals("") && new File(App.getImageFolder() + fAgendaModel.getFOTO3()).exists()) {
              ImageHelper.insertFFotoSent(context, fAgendaModel.getFOTO3());
            }
            if (onFinishListener != null) {
              // The listener is told only when readNotSend comes back empty after this row's flag
              // change.
              if (new FAgendaDAOImpl(context).readNotSend().size() == 0) {
                onFinishListener.onFinish();
              }
            }
          }else{
            // A rejected row goes back to "A", and sendStatus is cleared so the loop can stop.
            new FAgendaDAOImpl(context).updateFlagKirim(agendaJson.getFAGENDA().getSEQ(), "A");
            if (onFinishListener != null){
              sendStatus = false;
              onFinishListener.onFinish();
            }
          }
        }
      });
    } catch (Exception error) {
      LogHelper.e("SendAgenda-error", error.toString());
      NOOJson noo = new Gson().fromJson(json, NOOJson.class);
      AgendaJson agendaJson = new Gson().fromJson(json, AgendaJson.class);
      // An exception while posting resets the row to "A", halts the loop and notifies the
      // listener.
      new FAgendaDAOImpl(context).updateFlagKirim(agendaJson.getFAGENDA().getSEQ(), "A");
      sendStatus = false;
      if (onFinishListener != null) {
        onFinishListener.onFinish();
      }
    }

  }
}
