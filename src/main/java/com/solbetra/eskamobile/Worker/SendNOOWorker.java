/*
 * Each run sets up App, gives it the parameter model read by FParamDAOImpl, then starts NOOService
 * with the same context.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.NOOService;

/**
 * Sends the new outlets (NOO) through NOOService. It always reports success; failures are only
 * printed.
 */
public class SendNOOWorker extends Worker {

    private Context context;

    public SendNOOWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            // Logged first, so the run shows in the log even if setup then throws.
            LogHelper.i("SendNOOWorker", "RUNNING");

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            // Skipped when App setup or the parameter read throws, since both sit earlier in the
            // same try block.
            new NOOService().onStart(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Result.success();
    }
}
