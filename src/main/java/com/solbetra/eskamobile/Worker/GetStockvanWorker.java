/*
 * Runs GetStockvanService once after loading App parameters. It then sleeps ten seconds before
 * reporting success, holding the worker for that time even when the service failed.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.GetStockvanService;

public class GetStockvanWorker extends Worker {

    private Context context;

    public GetStockvanWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("SendTransactionWorker", "RUNNING");

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            new GetStockvanService().onStart(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The 10000 ms sleep sits outside the service's try, so it runs on every pass. An
            // interrupt only ends it early, because that exception is swallowed.
            Thread.sleep(10000);

        } catch (Exception e) {

        }

        return Result.success();
    }
}
