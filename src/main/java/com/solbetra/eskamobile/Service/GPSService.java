/*
 * Reports the device's location-service state and coordinates to a server, but only while a visit
 * is open and the GPS service entry is not switched off. onStart reads the stored flags and asks
 * the shared coordinate helper for a position. It then writes status, position, battery and an
 * online mark into the dashboard visit record and passes the serialized payload to onPost. onPost
 * picks the endpoint and authorization from stored configuration; on the reply it updates the
 * stored GPS flag and timestamp or deletes the key. The context and GPSstatus fields set in
 * onStart are read again inside onPost's response callback.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DashboardVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GPSJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.ocarinalibrary.object.HttpHeaderObject;

public class GPSService implements BaseService {

    /**
     * Set by onStart and used by onPost and its callback to open DAOs, so onStart has to run
     * before onPost.
     */
    private Context context;
    /**
     * "Y" when the phone reports location services on, otherwise "N". It is compared with the
     * stored FLAG_GPS and written back to it after a successful post.
     */
    private String GPSstatus;
    private String json;

    @Override
    public void onStart(Context context){
        try{
            LogHelper.i("GPSService-onStart","Start service GPS");
            this.context=context;
            // Nothing is sent unless the visit's TMGO value is non-empty and the GPS service row's
            // ACTIVE is anything but "N". A null from either read throws here and lands in the
            // catch below, which only logs.
            if(!new FVisitDAOImpl(context).read().getTMGO().contentEquals("") && !new MobileServiceDAOImpl(context).read(MobileServiceEnum.GPS).getACTIVE().contentEquals("N")){
                LogHelper.i("GPSService-onStart2","Start service GPS");
                this.GPSstatus=PhoneHelper.isGPSActive(context)?"Y":"N";
                // A post happens only when the device GPS state differs from the stored FLAG_GPS,
                // or when FLAG_REPEAT is "Y". FLAG_GPS is written only after a 2xx response,
                // so an unsent change is picked up again on the next start.
                if(!new FParamDAOImpl(context).read().getFLAG_GPS().contentEquals(GPSstatus) || new MobileServiceDAOImpl(context).read(MobileServiceEnum.GPS).getFLAG_REPEAT().contentEquals("Y")){
                    LogHelper.i("GPSService-onStart3","Start service GPS");
                    // The payload is built and posted only from this callback, so if no location
                    // arrives nothing is sent and the dashboard record is not touched.
                    App.getCoordinateHelper().getCoordinate(context, new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(CoordinateHelper.Coordinate coordinate) {
                            GPSJson gpsJson=new GPSJson();
                            gpsJson.setIMEI(PhoneHelper.getIMEI(context));
                            gpsJson.setVERSION(ApplicationHelper.getVersion(context));
                            gpsJson.setSLSNO(App.getfParamModel().getSLSNO());
                            gpsJson.setDISTID(App.getfParamModel().getDISTID());
                            gpsJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                            gpsJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                            // A latitude or longitude of exactly 0.0 counts as no fix. With
                            // latitude -6.2 and longitude 0.0 the payload says GPS "N" even when
                            // GPSstatus is "Y", while the dashboard row below still stores "Y".
                            if(coordinate.getLatitude()==0.0 || coordinate.getLongitude()==0.0)
                                gpsJson.setGPS("N");
                            else {
                                gpsJson.setGPS(GPSstatus);
                            }

                            DashboardVisitModel dashboardVisitModel=new DashboardVisitModel();
                            // The fresh model on the previous line is replaced by the stored row,
                            // so fields not set below keep their saved values.
                            dashboardVisitModel=new DashboardVisitDAOImpl(context).read();
                            dashboardVisitModel.setSTS_GPS(GPSstatus);
                            dashboardVisitModel.setLA(Double.toString(coordinate.getLatitude()));
                            dashboardVisitModel.setLG(Double.toString(coordinate.getLongitude()));
                            dashboardVisitModel.setBATTERY(PhoneHelper.getBatteryLevel(context));
                            dashboardVisitModel.setONLINE("Y");
                            new DashboardVisitDAOImpl(context).update(dashboardVisitModel);
                            // The row is saved locally before the post, so the dashboard holds the
                            // new position whatever the server replies.
                            gpsJson.setDASHBOARDVISIT(dashboardVisitModel);
                            // This tests the payload flag rather than GPSstatus, so the
                            // zero-coordinate case also triggers the 2000 vibration.
                            if(gpsJson.getGPS().contentEquals("N")){
                                PhoneHelper.toVibrate(context,2000);
                            }
                            json=new Gson().toJson(gpsJson);
                            LogHelper.i("GPSService-json",json);
                            onPost(json);
                        }
                    });
                }
            }
        }
        catch (Exception e){
            LogHelper.e("GPSService-error1",e.toString());
        }
    }
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
    }

    @Override
    public void onPost(String json) {
        try{
            LogHelper.i("GPSService-onPost","Post service GPS");
            String WEBADDAPI = new MobileConfigDAOImpl(context).getWebaddApi();
            String APIKEY = new RegistryDAOImpl(context).read("APIKEY").getVALUE();
            // An empty web API address falls back to the stored WEBADD with the /api/v1/gps path
            // and no extra header. Any other value uses /mob/v1/gps and requires a bearer key.
            HttpHelper httpHelper=WEBADDAPI.contentEquals("") ? new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/gps") : new HttpHelper(WEBADDAPI+"/mob/v1/gps");
            if(!WEBADDAPI.contentEquals("")){
                // With a web API address set but no stored APIKEY the method returns before
                // connecting. FLAG_GPS then stays unchanged, so the same change is tried again on
                // the next start.
                if(APIKEY.contentEquals("")){
                    LogHelper.i("GPSService-api","APIKEY NOT FOUND");
                    return;
                }
                ArrayList<HttpHeaderObject> httpHeaderObjects=new ArrayList<>();
                httpHeaderObjects.add(new HttpHeaderObject("Authorization","bearer "+APIKEY));
                httpHelper.setHttpHeaderObjects(httpHeaderObjects);
                LogHelper.i("GPSService-api","APIKEY FOUND");
            }
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // A transport failure is only logged and no flag changes, so the next start
                    // compares against the old FLAG_GPS again.
                    LogHelper.i("GPSService-fail",message.toString());
                }

                @Override
                public void onResponse(int code, String message) {
                    LogHelper.i("GPSService-response",message);
                    // A 401 deletes the stored APIKEY, and later posts then stop at the
                    // missing-key check. Only a 2xx status code is treated as delivered:
                    // FLAG_GPS is updated and LAST_UPDATE_GPS is upserted with the
                    // current time.
                    if(code == 401){
                        new RegistryDAOImpl(context).delete("APIKEY");
                    } else if(code >= 200 && code < 300){
                        // This writes the field's value at the time the response arrives, which is
                        // the status computed by the latest onStart.
                        new FParamDAOImpl(context).updateFlagGPS(GPSstatus);
                        RegistryModel registryModel=new RegistryModel();
                        registryModel.setPARAMETER("LAST_UPDATE_GPS");
                        registryModel.setVALUE(DateTimeHelper.getDateTimeNow());
                        if(new RegistryDAOImpl(context).exists("LAST_UPDATE_GPS"))
                            new RegistryDAOImpl(context).update(registryModel);
                        else
                            new RegistryDAOImpl(context).insert(registryModel);
                    }
                }
            });
        }
        catch (Exception e){
            LogHelper.e("GPSService-error2",e.toString());
        }
    }

}
