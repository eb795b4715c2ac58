/*
 * Runs SendReturnInvoiceService with the worker's context once App is set up and holds the
 * parameter model from FParamDAOImpl; the parameter model is read again on each run.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.SendReturnInvoiceService;

/**
 * Sends the returned invoices through SendReturnInvoiceService. It always reports success;
 * failures are only printed.
 */
public class SendReturnInvoiceWorker extends Worker {

    private Context context;

    public SendReturnInvoiceWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        // Kept so doWork can pass the same context to App, FParamDAOImpl and the service.
        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("SendReturnInvoiceWorker", "RUNNING");

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            new SendReturnInvoiceService().onStart(context);

        } catch (Exception e) {
            // A printed stack trace is the only trace of a failure; the result below does not
            // change.
            e.printStackTrace();
        }

        return Result.success();
    }
}
