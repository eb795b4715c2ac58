package com.solbetra.eskamobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Service.DepositService;

public class DepositReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ServiceReceiver-onReceive", "Receiver active");
        try {
            // App and the FParam record are set up on every broadcast before the deposit service
            // starts. Any exception is logged.
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());
            new DepositService().onStart(context);
        } catch (Exception ex) {
            Log.e("ServiceReceiver-onReceive", "Failed to start deposit service", ex);
        }
    }

}
