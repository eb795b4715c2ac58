/*
 * Sets up App and its parameter model, then starts the transaction senders one after another with
 * the same context: eighteen senders unconditionally, SendRequestSFService only when menu M83
 * exists, and exactly one order sender picked by the M115 and M114 menus. All of it shares one try
 * block, so an exception from any step skips every sender after it.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.SendArService;
import com.solbetra.eskamobile.Service.SendCanvasService;
import com.solbetra.eskamobile.Service.SendCanvasSuggestService;
import com.solbetra.eskamobile.Service.SendCompetitorService;
import com.solbetra.eskamobile.Service.SendConsignmentService;
import com.solbetra.eskamobile.Service.SendGiftService;
import com.solbetra.eskamobile.Service.SendOrderFeedService;
import com.solbetra.eskamobile.Service.SendOrderFoodService;
import com.solbetra.eskamobile.Service.SendOrderService;
import com.solbetra.eskamobile.Service.SendOrderSuggestService;
import com.solbetra.eskamobile.Service.SendReasonSFService;
import com.solbetra.eskamobile.Service.SendReasonService;
import com.solbetra.eskamobile.Service.SendRequestSFService;
import com.solbetra.eskamobile.Service.SendReturnService;
import com.solbetra.eskamobile.Service.SendSampleService;
import com.solbetra.eskamobile.Service.SendSellingInService;
import com.solbetra.eskamobile.Service.SendSellingOutService;
import com.solbetra.eskamobile.Service.SendSurveyService;
import com.solbetra.eskamobile.Service.SendSwapService;
import com.solbetra.eskamobile.Service.SendVisitAnalystActivityService;
import com.solbetra.eskamobile.Service.SendVisitAnalystService;
import com.solbetra.eskamobile.Service.SendVisitNoteService;

/**
 * Sends the transactions of a visit right after it ends (the same senders that BackgroundWorker
 * runs every 15 minutes for the visit's records). It always reports success; failures are only
 * printed.
 */
public class SendTransactionWorker extends Worker {

    private Context context;

    public SendTransactionWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("SendTransactionWorker", "RUNNING");

            // App is set up and given the parameter model before any sender starts, so each sender
            // runs after that state is in place.
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            // The senders are started in this fixed order; moving one changes which senders are
            // skipped when an earlier one throws, e.g. an exception in SendArService leaves
            // SendCanvasService and all later ones unstarted for this run.
            new SendVisitAnalystService().onStart(context);
            new SendArService().onStart(context);
            new SendCanvasService().onStart(context);
            new SendCanvasSuggestService().onStart(context);
            new SendConsignmentService().onStart(context);
            new SendReasonService().onStart(context);
            new SendReasonSFService().onStart(context);
            new SendReturnService().onStart(context);
            new SendSurveyService().onStart(context);
            new SendOrderSuggestService().onStart(context);
            new SendVisitNoteService().onStart(context);
            new SendVisitAnalystActivityService().onStart(context);
            new SendSampleService().onStart(context);
            new SendGiftService().onStart(context);
            new SendSwapService().onStart(context);
            new SendCompetitorService().onStart(context);
            new SendSellingInService().onStart(context);
            new SendSellingOutService().onStart(context);

            // Each menu check builds a new FMenuDAOImpl; when M83 is absent the request-SF sender
            // is simply left out, with no effect on the order sender below.
            if (new FMenuDAOImpl(context).isExist("M83")) {
                new SendRequestSFService().onStart(context);
            }

            // One order sender, chosen by menu as in BackgroundWorker.
            if (new FMenuDAOImpl(context).isExist("M115")) {
                // M115 is checked first, so a device with both M115 and M114 uses
                // SendOrderFoodService; with neither, SendOrderService runs.
                new SendOrderFoodService().onStart(context);
            } else if (new FMenuDAOImpl(context).isExist("M114")) {
                new SendOrderFeedService().onStart(context);
            } else {
                new SendOrderService().onStart(context);
            }

        } catch (Exception e) {
            // A caught exception stops the remaining senders but not the success result below.
            e.printStackTrace();
        }

        // WorkManager gets success whether all senders started or only some, so it does not rerun
        // the skipped ones.
        return Result.success();
    }
}
