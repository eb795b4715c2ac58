package com.solbetra.eskamobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Service.FirebaseService;

public class FirebaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ServiceReceiver-onReceive", "Receiver active");
        try {
            // App and the FParam record are set up on every broadcast before the Firebase service
            // starts. Any exception is logged.
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());
            new FirebaseService().onStart(context);
        } catch (Exception ex) {
            Log.e("ServiceReceiver-onReceive", "Failed to start Firebase service", ex);
        }
    }

}
