package com.solbetra.eskamobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.Service.GPSService;

public class GPSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ServiceReceiver-onReceive", "Receiver active");
        try {
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());
            // GPS tracking starts only when WEBADD is not empty and the visit record's TMBCK is
            // empty. Otherwise nothing happens, and any exception is logged.
            if (!App.getfParamModel().getWEBADD().contentEquals("")) {
                if (new FVisitDAOImpl(context).read().getTMBCK().contentEquals("")) {
                    new GPSService().onStart(context);
                }
            }
        } catch (Exception ex) {
            Log.e("ServiceReceiver-onReceive", "Failed to start GPS service", ex);
        }
    }

}
