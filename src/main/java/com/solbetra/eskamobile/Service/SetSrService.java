/*
 * Reports the device's current position and battery level to the setSR endpoint. onStart asks the
 * shared coordinate helper for a location. When one arrives with usable coordinates, it builds a
 * request from the session parameters and passes its JSON to onPost, which runs the HTTP call on
 * an AsyncTask. Nothing is stored locally and the server's reply is only logged, so a report that
 * fails is not retried.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;
import android.os.AsyncTask;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.SetSRJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

public class SetSrService implements BaseService {
    private Context context;
    private String json;

    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            LogHelper.i("SetSrService-onStart", "Start service");
            this.context = context;
            // The try covers the onLocation body only if the helper calls it before getCoordinate
            // returns; a later callback runs outside it.
            App.getCoordinateHelper().getCoordinate(context, new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    // A fix is dropped when either coordinate is exactly 0.0; for example,
                    // latitude -6.2 with longitude 0.0 sends nothing.
                    if (coordinate.getLatitude() != 0.0 && coordinate.getLongitude() != 0.0) {
                        SetSRJson setSRJson = new SetSRJson();
                        setSRJson.setIMEI(PhoneHelper.getIMEI(context));
                        setSRJson.setVERSION(ApplicationHelper.getVersion(context));
                        setSRJson.setSLSNO(App.getfParamModel().getSLSNO());
                        setSRJson.setDISTID(App.getfParamModel().getDISTID());
                        setSRJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());

                        setSRJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                        // Coordinates and battery level are sent as strings: latitude -6.2 becomes
                        // "-6.2", and a battery level of 87 becomes "87".
                        setSRJson.setLA(Double.toString(coordinate.getLatitude()));
                        setSRJson.setLG(Double.toString(coordinate.getLongitude()));
                        setSRJson.setBATTERY(Integer.toString(PhoneHelper.getBatteryLevel(context)));

                        json = new Gson().toJson(setSRJson);
                        LogHelper.i("SetSrService-json", json);
                        onPost(json);
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("SetSrService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {

    }

    @Override
    public void onPost(String json) {
        // Each call starts a new task, so the post runs off the calling thread; no connectivity
        // check is made first.
        new SetSrTask().execute(json);
    }

    /**
     * doInBackground always returns null and no onPostExecute is defined, so completion is not
     * reported to any caller.
     */
    private class SetSrTask extends AsyncTask<String, Void, String>{
        @Override
        protected String doInBackground(String... strings) {
            try {
                HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/setSR");
                httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
                httpHelper.setHttpRawBody(strings[0]);
                httpHelper.connect(new OnCallbackListener() {
                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void onResponse(int responseCode, String response) {
                        LogHelper.i("SetSrService-onResponse", response);
                    }
                });
            } catch (Exception e) {
                LogHelper.e("SetSrService-error2", e.toString());
            }
            return null;
        }
    }
}
