/*
 * Runs one GetToppingUpService pass on WorkManager's background thread, once App has been set up
 * with the context and handed the parameter model that FParamDAOImpl reads.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.GetToppingUpService;

/**
 * Fetches the topping-up status through GetToppingUpService. It always reports success; failures
 * are only printed.
 */
public class GetToppingUpWorker extends Worker {

    private Context context;

    public GetToppingUpWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("GetToppingUpWorker", "RUNNING");

            // Any exception here, in the parameter read or in the service, lands in the catch
            // below and ends the run early.
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            new GetToppingUpService().onStart(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is returned in every case, so WorkManager does not retry a failed run.
        return Result.success();
    }
}
