/*
 * MainActivity shows one of two bottom bars, chosen by the mobile config's isUsingMenuInOut flag,
 * and puts the page matching the picked tab into R.id.content. On creation it asks
 * CoordinateHelper for location updates and stores each one in App. Both polling threads only post
 * Runnables to handlerGuard, so the database reads, service helpers and deposit dialog all run on
 * the main thread. onChangePage lets other code switch tabs on whichever bar is visible.
 */
package com.solbetra.eskamobile.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Dialog.DepositAlertDialog;
import com.solbetra.eskamobile.Fragment.Main.AccountFragment;
import com.solbetra.eskamobile.Fragment.Main.HomeFragment;
import com.solbetra.eskamobile.Fragment.Main.MenuFragment;
import com.solbetra.eskamobile.Fragment.Main.VisitFragment;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.EskaGuardService;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyBottomSheet;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Hosts the bottom bars that swap fragments into R.id.content. It starts EskaGuardService and runs
 * two polling threads, until the activity is destroyed, that post their work to the main thread.
 */
public class MainActivity extends BaseActivity {

    /**
     * True for two seconds after a first Back press; a second press inside that window exits
     * through super.onBackPressed.
     */
    private boolean doubleBackToExitPressedOnce;
    private Handler handlerGuard;
    /**
     * The field is volatile so that the write in onDestroy on the main thread is seen by both
     * polling loops without other synchronisation.
     */
    private volatile boolean pollingStopped;
    private Thread gpsThread;
    private Thread depositThread;

    private SkyBottomSheet skyBottomSheet;
    private SkyBottomSheet skyBottomSheet2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_main);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {
        doubleBackToExitPressedOnce = false;
        // The Handler is created on the main thread during onCreate, so it is bound to the main
        // looper and everything posted to it runs on the UI thread.
        handlerGuard = new Handler();

        startService(new Intent(MainActivity.this,EskaGuardService.class));

        // Each location update replaces the coordinate held in App, so code reading it there
        // always sees the latest reported position.
        CoordinateHelper.onRequestUpdate(getContext(), new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
               App.setCoordinate(coordinate);
                Log.i("MainActivity", String.valueOf(coordinate.getLatitude()) + " " + String.valueOf(coordinate.getLongitude()));
            }
        });
    }

    @Override
    public void onComponent() {
        skyBottomSheet = (SkyBottomSheet) findViewById(R.id.readableBottomBar);
        skyBottomSheet2 = (SkyBottomSheet) findViewById(R.id.readableBottomBar2);
    }

    @Override
    public void onComponentController() {
        // Only one bar stays visible. With the in/out menu enabled the first bar is hidden and the
        // four-tab second bar is used; otherwise the second bar is hidden.
        if(new MobileConfigDAOImpl(getContext()).isUsingMenuInOut())
        {
            skyBottomSheet.setVisibility(View.GONE);
        }else{
            skyBottomSheet2.setVisibility(View.GONE);
        }

        skyBottomSheet.setTabInitialSelectedIndex(0);
        skyBottomSheet.setOnItemSelectListener(new SkyBottomSheet.ItemSelectListener() {
            @Override
            public void onItemSelected(int itemPosition) {
                // Tab 1 opens visits and tab 2 the account page; any other index, including 0,
                // falls back to the home fragment.
                if (itemPosition == 1) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new VisitFragment())
                            .commit();
                }else if (itemPosition == 2) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new AccountFragment())
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new HomeFragment())
                            .commit();
                }

            }
        });

        skyBottomSheet2.setTabInitialSelectedIndex(0);
        skyBottomSheet2.setOnItemSelectListener(new SkyBottomSheet.ItemSelectListener() {
            @Override
            public void onItemSelected(int itemPosition) {
                // The four-tab bar adds the menu page at index 2 and moves the account page to
                // index 3; indexes outside 1 to 3 show home.
                if (itemPosition == 1) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new VisitFragment())
                            .commit();
                }else if (itemPosition == 2) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new MenuFragment())
                            .commit();
                }
                else if (itemPosition == 3) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new AccountFragment())
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, new HomeFragment())
                            .commit();
                }
            }
        });

        // Every minute: refresh GPS and, while a visit is running, log and send in background
        gpsThread = new Thread() {
            public void run() {
                // The loop runs until the activity is destroyed. Interrupts are caught as
                // exceptions, so the stop flag is checked again on the next pass.
                while (!pollingStopped) {
                    try {
                        handlerGuard.post(new Runnable() {
                            @Override
                            public void run() {
                                try{

                                    new ServiceHelper().onGPS();

                                    // A visit counts as running when TMGO is non-empty and TMBCK
                                    // is still empty; only then are the GPS log and the background
                                    // send run. Once TMBCK is filled, only onGPS runs each minute.
                                    FVisitModel fVisitModel = new FVisitDAOImpl(getContext()).read();
                                    if(!fVisitModel.getTMGO().contentEquals("") &&
                                            fVisitModel.getTMBCK().contentEquals(""))
                                    {
                                        new ServiceHelper().onGPSLogRuntime();
                                        new ServiceHelper().onSendBackground();
                                    }
                                }catch (Exception e){

                                }
                            }
                        });
                        // The sleep happens on the worker thread after the post, so the first GPS
                        // pass runs almost at once and later ones about every 60 seconds.
                        Thread.sleep(60000);
                    } catch (Exception e) {}
                }
            }
        };
        gpsThread.start();

        // Every 15 minutes: show the deposit alert when the cash on hand reaches the deposit rule
        depositThread = new Thread() {
            public void run() {
                while (!pollingStopped) {
                    try {
                        handlerGuard.post(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // The alert needs the app in the foreground, the guard
                                    // inactive, a deposit rule above zero, no alert already
                                    // showing, and undeposited cash at least equal to the rule.
                                    // For example, a rule of 500000 with a cash summary of 700000
                                    // and 100000 deposited gives 600000, which reaches the rule
                                    // and shows the dialog. With 300000 deposited it gives 400000
                                    // and nothing happens.
                                    if (new ApplicationHelper.onForegroundApplicationTask().execute(getContext()).get() &&
                                            (new ApplicationHelper.onForegroundApplicationTask().execute(getContext()).get() &&
                                                    !App.isEskaGuardActive()) &&
                                            new MobileConfigDAOImpl(getContext()).getDepositAmountRule()
                                                    <=
                                                    new FArDAOImpl(getContext()).getSummaryCashAmount() -
                                                            new FTransBankDAOImpl(getContext()).getDeposited()
                                            &&
                                            new MobileConfigDAOImpl(MainActivity.this).getDepositAmountRule() > 0
                                            && !App.isDepositDialogShow()) {

                                        // The flag is set before the dialog is built so that the
                                        // next 15-minute pass does not open a second alert while
                                        // this one is up.
                                        App.setDepositDialogShow(true);
                                        new DepositAlertDialog(getContext());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });

                        // 900000 ms is 15 minutes between deposit checks.
                        Thread.sleep(900000);
                    } catch (Exception e) {

                    }
                }
            }
        };
        depositThread.start();

        // Shows the home fragment at start, matching initial tab index 0 on both bars.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, new HomeFragment())
                .commit();
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onClose() {

    }

    @Override
    protected void onDestroy() {
        // Stops both loops. Interrupting wakes each thread from its sleep, so it sees the flag at
        // once instead of after up to 15 minutes.
        pollingStopped = true;
        if (gpsThread != null) gpsThread.interrupt();
        if (depositThread != null) depositThread.interrupt();
        // Passing null removes every pending Runnable and message on handlerGuard, so an already
        // posted GPS or deposit task cannot run after destruction.
        handlerGuard.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The position is an index on whichever bar is visible, so the same number can open a
     * different page on the four-tab bar; for example 2 is account on the first bar but menu on
     * the second.
     */
    public void onChangePage(int position) {
        if(new MobileConfigDAOImpl(getContext()).isUsingMenuInOut())
        {
            skyBottomSheet2.selectItem(position);
        }else {
            skyBottomSheet.selectItem(position);
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;

        SkyToast.info(getContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms, so two Back presses further apart only show the hint
        // again.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
