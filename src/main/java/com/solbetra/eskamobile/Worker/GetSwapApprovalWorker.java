/*
 * Turns the JSON string under input key "data" into a SwapStatusResponseJson and hands it to
 * GetSwapApprovalService, after first preparing App and its parameter model from FParamDAOImpl,
 * all inside one try block.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.SwapStatusResponseJson;
import com.solbetra.eskamobile.Service.GetSwapApprovalService;

/**
 * Applies a swap approval status passed in under "data" (the push body) through
 * GetSwapApprovalService. It always reports success; failures are only printed.
 */
public class GetSwapApprovalWorker extends Worker {

    private Context context;

    public GetSwapApprovalWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("GetSwapApprovalWorker", "RUNNING");

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            // A missing "data" key makes getString return null, and Gson then returns null rather
            // than throwing.
            SwapStatusResponseJson swapStatusResponseJson = new Gson().fromJson(getInputData().getString("data"), SwapStatusResponseJson.class);

            new GetSwapApprovalService(swapStatusResponseJson).onStart(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning success even after a caught exception means WorkManager does not retry this
        // run.
        return Result.success();
    }
}
