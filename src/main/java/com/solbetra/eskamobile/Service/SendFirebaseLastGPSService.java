/*
 * Asks the device registered for a given SLSNO to report its last GPS position by sending a
 * Firebase Cloud Messaging push. The three-argument onStart looks up that salesman's stored token
 * and builds a high-priority message with a time-to-live of 60. The message's data type is
 * SENDLASTGPS and its sender is the current salesman; onStart passes the JSON to onPost. The
 * callbacks treat a reply whose success count is 1 as delivered, clear sendStatus otherwise, and
 * call the listener when one is set.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTokenDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FirebaseRespondJson;
import com.solbetra.eskamobile.Json.FirebaseTrxDataJson;
import com.solbetra.eskamobile.Json.FirebaseTrxJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.object.HttpHeaderObject;

public class SendFirebaseLastGPSService implements BaseService {

    private Context context;
    private OnFinishListener onFinishListener;
    private String json;
    /**
     * Set to true at each start and set to false on a failed HTTP call, a success count other than
     * 1, an unparsable reply or an exception while sending.
     */
    private boolean sendStatus;

    private boolean isSendData = false;

    /**
     * SLSNO is the target salesman whose token is looked up; the sender is taken from App's
     * parameters instead.
     */
    public void onStart(Context context, String SLSNO, OnFinishListener onFinishListener){
        this.context = context;
        this.onFinishListener = onFinishListener;
        sendStatus = true;
        try{
            if(ConnectionHelper.isConnected(context)){
                LogHelper.i("SendFirebaseLastGPS-onStart", "Start service SendFirebaseLastGPS");
                // Without a stored token for this salesman, no message is built or sent and the
                // listener is not called.
                if(new FSalesmanTokenDAOImpl(context).isExist(SLSNO)){
                    ArrayList<String> idTo = new ArrayList<>();
                    // registration_ids holds just this one token, so each call addresses a single
                    // device.
                    idTo.add(new FSalesmanTokenDAOImpl(context).read(SLSNO).getTOKEN());

                    FirebaseTrxJson firebaseTrxJson = new FirebaseTrxJson();

                    firebaseTrxJson.setRegistration_ids(idTo);
                    firebaseTrxJson.setTime_to_live(60);
                    firebaseTrxJson.setPriority("high");

                    FirebaseTrxDataJson firebaseTrxDataJson = new FirebaseTrxDataJson();
                    firebaseTrxDataJson.setSlsno(SLSNO);
                    firebaseTrxDataJson.setType("SENDLASTGPS");
                    // Fields used by transaction messages are sent as empty strings for this
                    // request type.
                    firebaseTrxDataJson.setDocno("");
                    firebaseTrxDataJson.setTxn_type("");
                    firebaseTrxDataJson.setTransdate("");
                    firebaseTrxDataJson.setCustno("");
                    firebaseTrxDataJson.setCustname("");
                    firebaseTrxDataJson.setSlsno_t(App.getfParamModel().getSLSNO());

                    firebaseTrxJson.setData(firebaseTrxDataJson);

                    json = new Gson().toJson(firebaseTrxJson);

                    LogHelper.i("SendFirebaseLastGPS-json",json);

                    onPost(json);
                }
            }
        }catch (Exception ex){
            LogHelper.e("SendFirebaseLastGPS-error", ex.toString());
        }
    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SendFirebaseLastGPS-onPost","Post service SendFirebaseLastGPS");
        try{
            ArrayList<HttpHeaderObject> headerObjects = new ArrayList<>();
            headerObjects.add(new HttpHeaderObject("Authorization", "key = YOUR_FCM_SERVER_KEY"));
            headerObjects.add(new HttpHeaderObject("Content-Type","application/json"));
            HttpHelper httpHelper = new HttpHelper("https://fcm.googleapis.com/fcm/send");
            httpHelper.setTimeout(45);
            httpHelper.setHttpHeaderObjects(headerObjects);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String errorMsg) {
                    LogHelper.e("SendFirebaseLastGPS-error2", errorMsg.toString());
                    if(onFinishListener != null){
                        // sendStatus is cleared here only when a listener exists; without one the
                        // failure is only logged and the flag stays true.
                        sendStatus = false;
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String responseMsg) {
                    LogHelper.i("SendFirebaseLastGPS-Response", responseMsg);
                    try{
                        FirebaseRespondJson firebaseRespondJson = new Gson().fromJson(responseMsg, FirebaseRespondJson.class);
                        // Only a success count of exactly 1 counts as delivered, which with one
                        // registration id means the single target accepted it. For example, a
                        // reply with success 0 and failure 1 clears sendStatus.
                        if(firebaseRespondJson.getSuccess() == 1){
                            if(onFinishListener != null){
                                onFinishListener.onFinish();
                            }
                        }else{
                            if(onFinishListener != null){
                                sendStatus = false;
                                onFinishListener.onFinish();
                            }
                        }
                    }catch (Exception ex){
                        // A reply that cannot be parsed, or parses to null and fails on
                        // getSuccess, lands here and is handled as a failed send.
                        LogHelper.e("SendFirebaseLastGPS-error3", ex.toString());
                        if(onFinishListener != null){
                            sendStatus = false;
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        }catch (Exception ex){
            LogHelper.e("SendFirebaseLastGPS-error2", ex.toString());
            // A failure to start the request only clears sendStatus; the listener is not called on
            // this path.
            sendStatus = false;
        }
    }
}
