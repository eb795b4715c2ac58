/*
 * Passes a sample-approval status to GetSampleApprovalService. The "data" input is parsed by Gson
 * into SampleStatusResponseJson and given to the service constructor, and onStart then runs with
 * the app context.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.SampleStatusResponseJson;
import com.solbetra.eskamobile.Service.GetSampleApprovalService;
import com.google.gson.Gson;

public class GetSampleApprovalWorker extends Worker {

    private Context context;

    public GetSampleApprovalWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("GetSampleApprovalWorker", "RUNNING");

            App.onInstance(context);
            // App state and parameters are set up before the service is constructed and started.
            App.setfParamModel(new FParamDAOImpl(context).read());

            // A missing "data" entry yields a null string, which Gson turns into a null object for
            // the service.
            SampleStatusResponseJson responseJson = new Gson().fromJson(getInputData().getString("data"), SampleStatusResponseJson.class);

            new GetSampleApprovalService(responseJson).onStart(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception is only printed, and success is still reported, so no retry follows.
        return Result.success();
    }
}
