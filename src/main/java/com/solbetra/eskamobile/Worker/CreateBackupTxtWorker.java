/*
 * Writes a backup text file through EskaHelper.createBackupText whenever scheduled. Any exception
 * is only printed, and success is still returned, so no retry follows.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Helper.EskaHelper;

public class CreateBackupTxtWorker extends Worker {

    /**
     * Application context passed to the backup helper.
     */
    private Context context;

    public CreateBackupTxtWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            EskaHelper.createBackupText(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Result.success();
    }
}
