package com.rensatia.core.system.internal.xasync;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task in the manner of AsyncTask: onPreExecute runs on the calling thread,
 * doInBackground on a worker thread, and onPostExecute with its result on the main thread. Tasks
 * run one after another on a single worker thread.
 */
public abstract class XAsync<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    public final void execute() {
        execute(null);
    }

    public final void execute(final Params params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            final Result result = doInBackground(params);
            new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
        });
    }
}
