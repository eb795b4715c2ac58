package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.google.firebase.iid.FirebaseInstanceId;

public abstract class FirebaseHelper {

    public static void onUpdateFirebase(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                App.getPref(), Context.MODE_PRIVATE);

        try {
            Log.i("firebaseToken", FirebaseInstanceId.getInstance().getToken());

            // The token is stored with flag "A" when no token is stored yet, when the stored
            // slsno differs from the current one, or when it is empty. This method never writes
            // slsno.
            if (prefs.getString("firebaseToken", "").contentEquals("") ||
                    !(prefs.getString("slsno", "").contentEquals(App.getfParamModel().getSLSNO())) ||
                    prefs.getString("slsno", "").contentEquals("")) {
                SharedPreferences.Editor editor = context.getSharedPreferences(
                        App.getPref(), Context.MODE_PRIVATE).edit();
                editor.putString("firebaseToken", FirebaseInstanceId.getInstance().getToken());
                editor.putString("firebaseFlag", "A");
                editor.apply();
                editor.commit();
            }
        } catch (Exception e) {
            // Every exception ends here under this message, and the preferences are left
            // unchanged.
            Log.e("firebaseToken", "Unable to store Firebase token.", e);
        }
    }
}
