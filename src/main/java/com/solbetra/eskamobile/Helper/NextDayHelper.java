/*
 * Asks the user to confirm a day rollover, then runs the rollover off the UI thread behind a
 * progress dialog. onNextDay compares the stored transaction date with the given date and shows
 * either a Yes/No confirmation or a warning. On Yes, nextJob uses the handler to show the progress
 * dialog, then starts a worker thread that calls EskaHelper.onNextDay and stores its result in
 * isNextDay. When the worker ends, even by throwing, the dialog is dismissed and the handler is
 * used again to show a success dialog only if isNextDay is true; that dialog finishes the activity
 * and opens SplashScreenActivity.
 */
package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Application.App;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;

public class NextDayHelper {

    /**
     * Used both as the dialog host and as the activity finished after a successful rollover.
     */
    private BaseActivity baseActivity;
    private Context context;
    private Handler handler;
    /**
     * Written by the worker thread in nextJob and read afterwards in a handler-posted step; it is
     * never reset here, so it keeps the last rollover result across calls.
     */
    private boolean isNextDay;

    public NextDayHelper(BaseActivity baseActivity) {
        this.context = baseActivity;
        this.baseActivity = baseActivity;
        // A no-argument Handler binds to the looper of the constructing thread, so every UI step
        // nextJob posts runs on that thread.
        this.handler = new Handler();
    }

    public void onNextDay(final String Date) {

        // Any result of 1 or more offers the rollover; 0 or a negative result shows the warning
        // instead.
        double diff = DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), Date);

        if (diff >= 1) {

            new OcarinaDialog(baseActivity)
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Confirmation")
                    .setMessage("Do you want next day now?")
                    .setDelayPositive(App.getDelayShort())
                    .setPositiveText("Yes")
                    .setNegativeText("No")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Routing the rollover through nextJob keeps EskaHelper.onNextDay off
                            // the UI thread while the progress dialog is visible.
                            nextJob(new Runnable() {
                                @Override
                                public void run() {
                                    // Date is captured from the final parameter; the boolean
                                    // result decides later whether the success dialog appears.
                                    isNextDay = EskaHelper.onNextDay(getContext(), Date);
                                }
                            });
                        }
                    })
                    .setOnNegativeClicked(new OnClickListener() {
                        // Choosing No only closes the dialog; no state changes.
                        @Override
                        public void onClick() {

                        }
                    })
                    .show();

        } else {
            // Reached when the date gap is under one day; the rollover cannot be started from
            // here.
            new OcarinaDialog(baseActivity)
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Warning")
                    .setMessage("You can't next day now.")
                    .setDelayPositive(App.getDelayShort())
                    .setPositiveText("Ok")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
        }
    }

    /**
     * Shows a progress dialog, runs the given work on a new thread, then dismisses the dialog and
     * reports success through the handler; the work should set isNextDay before it returns.
     */
    private void nextJob(Runnable runnable) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Created inside a handler-posted step so the dialog is built on the handler's
                // thread, not the worker's.
                final ProgressDialog progressDialog = ProgressDialog.show(getContext(),
                        "Please wait", "Preparing your data...");

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Runs synchronously on the worker thread, so the finally block only
                            // runs once the work has ended.
                            runnable.run();
                        } finally {

                            // Being in finally, the dialog is dismissed even when the work throws;
                            // Android's Dialog.dismiss may be called from a non-UI thread.
                            progressDialog.dismiss();
                            // Posting back makes both the isNextDay check and the success dialog
                            // happen on the handler's thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isNextDay) {
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                new MaterialDialog.Builder(getContext())
                                                        .title("Success")
                                                        .content("Next Day is successfully.")
                                                        .cancelable(false)
                                                        .positiveText("Ok")
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                // The current activity is finished before
                                                                // SplashScreenActivity starts, so the user does not
                                                                // return to it with Back.
                                                                baseActivity.finish();
                                                                getContext().startActivity(new Intent(getContext(), SplashScreenActivity.class));
                                                            }
                                                        })
                                                        .show();
                                            }
                                        });

                                    }
                                }
                            });

                        }
                    }
                }).start();

            }
        });

    }

    public Context getContext() {
        return context;
    }
}
