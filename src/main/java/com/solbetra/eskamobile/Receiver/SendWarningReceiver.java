/*
 * Broadcast receiver that, for any broadcast it gets, sets up the shared App state, loads the
 * stored parameter record into it and then runs the warning service once. Any exception from these
 * steps is logged and not thrown.
 */
package com.solbetra.eskamobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Service.SendWarningService;

public class SendWarningReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("ServiceReceiver-onReceive", "Receiver active");
        try {
            // Order matters: App is set up first, then it receives the parameter record, and only
            // then does the service start.
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());
            new SendWarningService().onStart(context);
        } catch (Exception e){
            Log.e("ServiceReceiver-onReceive", "Failed to start warning service", e);
        }
    }
}
