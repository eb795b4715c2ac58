/*
 * Background Android service that runs a repeating check on a Timer thread every 300 ms. Each tick
 * starts location updates through the coordinate helper if they are not running. While the guard
 * flag is on and the app is in the foreground, each tick is also counted, and on every tenth
 * counted tick the guard flag is reset from whether any of the five validation screens is showing.
 * Each tick ends by calling ApplicationHelper.validateEskaGuard. onDestroy cancels the timer.
 */
package com.solbetra.eskamobile.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solbetra.eskamobile.Activity.Validation.AutoTimeAndTimeZoneNotActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.DeveloperModeActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.GPSBackgroundNotActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.GPSNotActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.MockLocationActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ApplicationHelper;

import java.util.Timer;
import java.util.TimerTask;

public class EskaGuardService extends Service {

    /**
     * Timer period in milliseconds; ten counted ticks span about 3 seconds.
     */
    private final int INTERVAL = 300;
    /**
     * Changed only on the timer thread, and reset to 0 each time it reaches 10.
     */
    private int countingWaiting = 0;
    private Timer timer = new Timer();
    private boolean scheduled = false;

    public EskaGuardService() {}

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Cancelling ends the timer thread and drops the scheduled task.
        if (timer != null){
            timer.cancel();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs at once and then every 300 ms on the Timer's own thread. Only the first
        // onStartCommand call adds the task to the timer.
        if (scheduled) {
            return START_STICKY;
        }
        scheduled = true;
        timer.schedule(new TimerTask() {
            public void run() {

                // This runs on every tick, whatever the state of the guard flag.
                if (!App.getCoordinateHelper().isRunningUpdateLocation()){
                    App.getCoordinateHelper().onRequestUpdate(getBaseContext());
                }

                if (App.isEskaGuardActive() && App.getLifecycleApp().isAppInForeground()) {
                    countingWaiting++;
                    // 10 ticks × 300 ms gives one screen check about every 3 s while counting
                    // runs.
                    if (countingWaiting == 10) {
                        // The flag stays true while any validation screen is up and becomes false
                        // when none is.
                        if (AutoTimeAndTimeZoneNotActiveActivity.isIsActivityRunning() ||
                                DeveloperModeActiveActivity.isIsActivityRunning() ||
                                GPSBackgroundNotActiveActivity.isIsActivityRunning() ||
                                GPSNotActiveActivity.isIsActivityRunning() ||
                                MockLocationActivity.isIsActivityRunning()) {
                            App.setEskaGuardActive(true);
                        } else {
                            App.setEskaGuardActive(false);
                        }
                        countingWaiting = 0;
                    }
                }

                ApplicationHelper.validateEskaGuard(getBaseContext());

            }
        }, 0, INTERVAL);
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }


    private void stopService() {
        if (timer != null)
            timer.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
