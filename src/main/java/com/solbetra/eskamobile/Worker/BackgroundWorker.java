/*
 * Runs one pass of background sync. It loads parameters and runs the feature monitor, may start
 * the GPS service, then starts a fixed sequence of deposit, Firebase, NOO and send services, each
 * with the same context. Last, it picks one order sender based on which menu codes exist. Every
 * step after the GPS block shares one outer try, so an exception in any service skips every
 * service after it in this pass, yet the worker still reports success.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.DepositService;
import com.solbetra.eskamobile.Service.FirebaseService;
import com.solbetra.eskamobile.Service.GPSService;
import com.solbetra.eskamobile.Service.NOOService;
import com.solbetra.eskamobile.Service.SendAgendaService;
import com.solbetra.eskamobile.Service.SendArService;
import com.solbetra.eskamobile.Service.SendCanvasService;
import com.solbetra.eskamobile.Service.SendCanvasSuggestService;
import com.solbetra.eskamobile.Service.SendCompetitorService;
import com.solbetra.eskamobile.Service.SendConsignmentService;
import com.solbetra.eskamobile.Service.SendGiftService;
import com.solbetra.eskamobile.Service.SendInvVerifyService;
import com.solbetra.eskamobile.Service.SendOrderFeedService;
import com.solbetra.eskamobile.Service.SendOrderFoodService;
import com.solbetra.eskamobile.Service.SendOrderService;
import com.solbetra.eskamobile.Service.SendOrderSuggestService;
import com.solbetra.eskamobile.Service.SendReasonSFService;
import com.solbetra.eskamobile.Service.SendReasonService;
import com.solbetra.eskamobile.Service.SendRequestSFService;
import com.solbetra.eskamobile.Service.SendReturnInvoiceService;
import com.solbetra.eskamobile.Service.SendReturnService;
import com.solbetra.eskamobile.Service.SendSampleService;
import com.solbetra.eskamobile.Service.SendSellingInService;
import com.solbetra.eskamobile.Service.SendSellingOutService;
import com.solbetra.eskamobile.Service.SendSurveyService;
import com.solbetra.eskamobile.Service.SendSwapService;
import com.solbetra.eskamobile.Service.SendVisitAnalystActivityService;
import com.solbetra.eskamobile.Service.SendVisitAnalystService;
import com.solbetra.eskamobile.Service.SendVisitNoteService;

public class BackgroundWorker extends Worker {

    /**
     * Application context from WorkManager, handed to every DAO and service below.
     */
    private Context context;

    public BackgroundWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("BackgroundWorker", "RUNNING");

            // App must be set up and the parameter model loaded first, because the gate below
            // reads WEBADD from it.
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            EskaHelper.onFeatureMonitor(context);

            // Enters only when WEBADD is non-empty and the visit's TMBCK is empty; otherwise GPS
            // is skipped but the send services still run.
            if(!(App.getfParamModel().getWEBADD().contentEquals("") || !new FVisitDAOImpl(context).read().getTMBCK().contentEquals(""))) {

                // This inner try keeps a failed config or registry read from aborting the send
                // services that follow.
                try {

                    String webAPI = new MobileConfigDAOImpl(context).getWebaddApi();
                    String apiKey = new RegistryDAOImpl(context).read("APIKEY").getVALUE();

                    // GPS starts when no web API is configured, or when one is configured and an
                    // API key is already stored. A configured API with an empty key skips GPS in
                    // this pass.
                    if(webAPI.contentEquals("") || !apiKey.contentEquals("")) {

                        new GPSService().onStart(context);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The calls are made one after another on this worker thread, in the listed order.
            new DepositService().onStart(context);
            new FirebaseService().onStart(context);
            new NOOService().onStart(context);

            new SendArService().onStart(context);
            new SendCanvasService().onStart(context);
            new SendCanvasSuggestService().onStart(context);
            new SendConsignmentService().onStart(context);
            new SendReasonService().onStart(context);
            new SendReasonSFService().onStart(context);
            new SendReturnService().onStart(context);
            new SendSurveyService().onStart(context);

            new SendOrderSuggestService().onStart(context);

            new SendVisitAnalystService().onStart(context);
            new SendInvVerifyService().onStart(context);
            new SendReturnInvoiceService().onStart(context);

            new SendAgendaService().onStart(context);
            new SendVisitNoteService().onStart(context);
            new SendVisitAnalystActivityService().onStart(context);

            new SendSampleService().onStart(context);
            new SendGiftService().onStart(context);

            new SendSwapService().onStart(context);
            new SendCompetitorService().onStart(context);

            new SendSellingInService().onStart(context);
            new SendSellingOutService().onStart(context);

            // Each menu check opens a fresh FMenuDAOImpl. M83 gates an extra sender that is
            // independent of the order choice below.
            if (new FMenuDAOImpl(context).isExist("M83")) {
                new SendRequestSFService().onStart(context);
            }

            // Exactly one order sender runs, and M115 takes precedence over M114. A device with
            // both codes uses SendOrderFoodService, and one with neither uses SendOrderService.
            if (new FMenuDAOImpl(context).isExist("M115")) {
                new SendOrderFoodService().onStart(context);
            } else if (new FMenuDAOImpl(context).isExist("M114")) {
                new SendOrderFeedService().onStart(context);
            } else {
                new SendOrderService().onStart(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is reported even when the outer catch fired, so a failed pass is not retried.
        return Result.success();
    }
}
