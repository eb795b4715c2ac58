/*
 * Loads the stored parameter record into the model that App shares, then fetches the Firebase
 * instance-ID token on a background thread. It then hands the salesperson number, the distributor
 * ID and the token back to the calling activity as a RESULT_OK result and finishes at once. The
 * model must be set before the task starts, because onPostExecute reads it.
 */
package com.solbetra.eskamobile.Activity.Interface;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.R;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseInterfaceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_firebaseinterface);

        // Runs on the main thread before the task is started, so the model is already in place
        // when onPostExecute reads SLSNO and DISTID from it.
        App.setfParamModel(new FParamDAOImpl(this).read());

        new OnPreparingTask().execute();
    }

    private class OnPreparingTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; FirebaseInstanceId.getToken returns null when no token has
            // been generated yet, and that null is passed on unchanged as the token extra.
            String token = FirebaseInstanceId.getInstance().getToken();

            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);

            Intent i = new Intent();
            i.putExtra("slsno", App.getfParamModel().getSLSNO());
            i.putExtra("distid", App.getfParamModel().getDISTID());
            i.putExtra("token", token);

            // The layout is visible only while the token is fetched; finish right after setResult
            // delivers the intent to the caller.
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
