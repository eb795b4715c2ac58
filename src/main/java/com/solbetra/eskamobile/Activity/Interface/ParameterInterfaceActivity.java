/*
 * Loads the stored parameter record into the model that App shares, then fetches the Firebase
 * instance-ID token on a background thread. It returns the salesperson number and name, the
 * distributor ID and name, the token and the web address to the caller as a RESULT_OK result, then
 * finishes. The model must be set before the task starts, because onPostExecute reads all of these
 * fields from it.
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

public class ParameterInterfaceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_parameterinterface);

        // Must run before execute: onPostExecute reads five fields back from this shared model.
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
            // Runs off the main thread; getToken gives null when no token has been generated yet,
            // and that null is passed on as the token extra.
            String token = FirebaseInstanceId.getInstance().getToken();

            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);

            Intent i = new Intent();
            i.putExtra("slsno", App.getfParamModel().getSLSNO());
            i.putExtra("slsname", App.getfParamModel().getSLSNAME());
            i.putExtra("distid", App.getfParamModel().getDISTID());
            i.putExtra("distnm", App.getfParamModel().getDISTNM());
            i.putExtra("token", token);
            // webadd is the base address that the invoice-verification login appends
            // /api/v1/loginInkasso to.
            i.putExtra("webadd", App.getfParamModel().getWEBADD());

            // The screen closes as soon as the result is set, so its layout is visible only while
            // the token is fetched.
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
