/*
 * Schedules background jobs through WorkManager: each instance method builds one request for a
 * specific Worker class and enqueues it on App.getWorkManager(). It returns without waiting for
 * the work to be accepted or run. Most requests are one-time, and some carry input under the key
 * "data". Three are periodic unique jobs, enqueued only when isWorkScheduled finds no running or
 * queued job under the same unique name. The class holds no state, so every instance behaves the
 * same.
 */
package com.solbetra.eskamobile.Helper;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Json.BackOrderFirebaseJson;
import com.solbetra.eskamobile.Worker.BackOrderWorker;
import com.solbetra.eskamobile.Worker.BackgroundWorker;
import com.solbetra.eskamobile.Worker.CreateBackupTxtWorker;
import com.solbetra.eskamobile.Worker.GPSLogsRuntimeWorker;
import com.solbetra.eskamobile.Worker.GPSLogsWorker;
import com.solbetra.eskamobile.Worker.GPSWorker;
import com.solbetra.eskamobile.Worker.GetGiftApprovalWorker;
import com.solbetra.eskamobile.Worker.GetSampleApprovalWorker;
import com.solbetra.eskamobile.Worker.GetStockvanWorker;
import com.solbetra.eskamobile.Worker.GetSwapApprovalWorker;
import com.solbetra.eskamobile.Worker.GetToppingUpWorker;
import com.solbetra.eskamobile.Worker.SendAgendaWorker;
import com.solbetra.eskamobile.Worker.SendCanvasApprovalWorker;
import com.solbetra.eskamobile.Worker.SendDepositWorker;
import com.solbetra.eskamobile.Worker.SendGRWorker;
import com.solbetra.eskamobile.Worker.SendInvVerifyWorker;
import com.solbetra.eskamobile.Worker.SendNOOWorker;
import com.solbetra.eskamobile.Worker.SendRequestStockvanWorker;
import com.solbetra.eskamobile.Worker.SendReturnApprovalWorker;
import com.solbetra.eskamobile.Worker.SendReturnInvoiceWorker;
import com.solbetra.eskamobile.Worker.SendStatusSalesWorker;
import com.solbetra.eskamobile.Worker.SendTransactionWorker;
import com.solbetra.eskamobile.Worker.SendUnloadingWorker;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class ServiceHelper {

    public ServiceHelper() {

    }

    /**
     * This is a one-time request with no input and no constraints; calling it twice queues two
     * separate runs, since plain enqueue does not merge requests.
     */
    public void onGetStockvan() {
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(GetStockvanWorker.class)
                .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * The back-order payload is serialized to JSON with Gson and passed as the string input
     * "data"; WorkManager limits Data to a fixed byte size, so an oversized payload makes build()
     * throw.
     */
    public void onBackOrder(BackOrderFirebaseJson mBackOrderFirebaseJson) {
        Data.Builder builder = new Data.Builder();

        Gson gson = new Gson();
        builder.putString("data", gson.toJson(mBackOrderFirebaseJson));

        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(BackOrderWorker.class)
                        .setInputData(builder.build())
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * The document number goes in as a plain string under the same "data" key that onBackOrder
     * uses for JSON.
     */
    public void onGetSample(String nodoc) {
        Data.Builder builder = new Data.Builder();

        builder.putString("data", nodoc);

        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(GetSampleApprovalWorker.class)
                        .setInputData(builder.build())
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * Like onGetSample, but the document number goes to the gift approval worker.
     */
    public void onGetGift(String nodoc) {
        Data.Builder builder = new Data.Builder();

        builder.putString("data", nodoc);

        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(GetGiftApprovalWorker.class)
                        .setInputData(builder.build())
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * This is the third document-number request; each call queues its own run, even for a nodoc
     * already queued.
     */
    public void onGetSwap(String nodoc) {
        Data.Builder builder = new Data.Builder();

        builder.putString("data", nodoc);

        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(GetSwapApprovalWorker.class)
                        .setInputData(builder.build())
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onGetToppingUp() {
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(GetToppingUpWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * Enqueues unique periodic work named GPS_WORKER every 15 minutes, the shortest interval
     * WorkManager accepts. It does so only when isWorkScheduled sees nothing running or queued
     * under that name, so an active GPS job is left alone instead of being replaced.
     */
    public void onGPS() {
        if (!isWorkScheduled("GPS_WORKER")) {
            PeriodicWorkRequest workRequest =
                    new PeriodicWorkRequest.Builder(GPSWorker.class, 15L, TimeUnit.MINUTES)
                            .build();

            App.getWorkManager().enqueueUniquePeriodicWork("GPS_WORKER",
                    ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        }
    }

    /**
     * Follows the same pattern as onGPS under its own unique name, GPS_LOG_WORKER, so the two
     * periodic jobs are checked and replaced independently.
     */
    public void onGPSLogRuntime(){
        if (!isWorkScheduled("GPS_LOG_WORKER")) {
            PeriodicWorkRequest workRequest =
                    new PeriodicWorkRequest.Builder(GPSLogsRuntimeWorker.class, 15L, TimeUnit.MINUTES)
                            .build();

            App.getWorkManager().enqueueUniquePeriodicWork("GPS_LOG_WORKER",
                    ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        }
    }

    /**
     * One-time run of the GPS log worker, not checked against the periodic GPS_LOG_WORKER job.
     */
    public void onGPSLogs(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(GPSLogsWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * Periodic every 15 minutes under BACKGROUND_WORKER; it is enqueued only when isWorkScheduled
     * reports no running or enqueued job with that name.
     */
    public void onSendBackground() {
        if (!isWorkScheduled("BACKGROUND_WORKER")) {
            PeriodicWorkRequest workRequest =
                    new PeriodicWorkRequest.Builder(BackgroundWorker.class, 15L, TimeUnit.MINUTES)
                            .build();

            App.getWorkManager().enqueueUniquePeriodicWork("BACKGROUND_WORKER",
                    ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        }
    }

    /**
     * The send methods from here down differ only in worker class: each makes a one-time request
     * with no input and does not wait for it.
     */
    public void onSendDeposit(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendDepositWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendInvVerify(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendInvVerifyWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendNOO(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendNOOWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendAgenda(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendAgendaWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendRequestStockvan(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendRequestStockvanWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendReturnInvoice(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendReturnInvoiceWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendStatusSales(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendStatusSalesWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendTransaction(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendTransactionWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendUnloading(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendUnloadingWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendGR(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendGRWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendReturnApproval(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendReturnApprovalWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    public void onSendCanvasApproval(){
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendCanvasApprovalWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

    /**
     * Looks up unique work by the given name and blocks the calling thread on get() until
     * WorkManager returns the job list. It returns false when no job has that name.
     */
    public static boolean isWorkScheduled(String tag) {
        ListenableFuture<List<WorkInfo>> statuses = WorkManager.getInstance().getWorkInfosForUniqueWork(tag);
        boolean running = false;
        try {
            List<WorkInfo> workInfoList = statuses.get();
            // The state of the last work info decides the result
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                // A job counts as active only when RUNNING or ENQUEUED; SUCCEEDED, FAILED, BLOCKED
                // and CANCELLED all count as not scheduled.
                running = state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            // A failed or interrupted lookup is reported as not scheduled, so a caller such as
            // onGPS goes on to enqueue its periodic job.
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return running;
    }

    /**
     * One-time backup request; like the other one-time methods, repeated calls queue repeated
     * runs.
     */
    public void onCreateBackup() {
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(CreateBackupTxtWorker.class)
                        .build();
        App.getWorkManager().enqueue(workRequest);
    }

}
