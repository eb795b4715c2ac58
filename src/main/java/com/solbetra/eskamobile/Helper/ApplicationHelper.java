/*
 * Static helpers for app-wide tasks: restarting the app, reading its version name, checking where
 * it is installed, parsing JSON, checking for and installing updates, testing whether its process
 * is in the foreground, and opening a warning screen when a device check fails. update posts a
 * check request and, when the server answers with CODE 1, asks the user whether to download. It
 * then saves the APK, compares its signatures with the installed package through
 * isSignedLikeInstalled, and starts the system installer. Results go back through the
 * OnUpdateApplicationListener passed in. The static handler and dialog fields are overwritten by
 * every update call, so overlapping calls share them.
 */
package com.solbetra.eskamobile.Helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Validation.AutoTimeAndTimeZoneNotActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.DeveloperModeActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.GPSBackgroundNotActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.GPSNotActiveActivity;
import com.solbetra.eskamobile.Activity.Validation.MockLocationActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Json.CheckUpdateJson;
import com.solbetra.eskamobile.Json.DownloadJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnUpdateApplicationListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * The lint suppression covers the static ProgressDialog, which keeps the Activity it was shown in
 * until a later update call replaces it.
 */
@SuppressLint("StaticFieldLeak")
public abstract class ApplicationHelper {

    // Handler
    private static Handler handler;

    // Progress Dialog
    private static ProgressDialog dialog;

    /**
     * Builds an intent that clears the task and opens the app's launch activity, then ends the
     * process with exit(0), so the app comes back in a fresh process. If the package has no launch
     * intent, getComponent is called on null and throws. That exception is logged and no restart
     * happens.
     */
    public static void newRestartApp(Context context){
        try {
            Intent i = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
            i.setPackage(context.getPackageName());
            context.startActivity(i);
            Runtime.getRuntime().exit(0);
        } catch (Exception e){
            LogHelper.e("newRestartApp", e.toString());
        }
    }

    /**
     * Returns the versionName from the package manager, or an empty string when the package lookup
     * fails. update sends this value as VERSION.
     */
    public static String getVersion(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True only when the package name matches and no "com." path segment of the files dir names
     * another package. For example, /data/user/0/com.solbetra.eskamobile/files passes. A path that
     * also contains a segment such as com.other fails.
     */
    public static boolean legalInstalled(Context context){
        boolean legalInstalled = false;

        if (context.getPackageName().contentEquals("com.solbetra.eskamobile")){
            String[] split = context.getFilesDir().getAbsolutePath().split("/");

            for (String s : split){
                if (s.startsWith("com.") && !s.contentEquals("com.solbetra.eskamobile")) {
                    return false;
                }
            }

            legalInstalled = true;
        }

        return legalInstalled;
    }

    /** The response parsed as type, or null when it cannot be read; the error is logged under tag. */
    public static <T> T fromJsonOrNull(String json, Class<T> type, String tag) {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception ex) {
            LogHelper.e(tag, ex.toString());
            return null;
        }
    }

    /**
     * Runs only when a connection is present; otherwise it logs and calls onFailed at once. It
     * must be called on a thread with a Looper, because new Handler() binds to the calling thread
     * and all response handling, including the MaterialDialog, is posted back to it.
     */
    public static void update(Activity activity, boolean isProgressDialog, OnUpdateApplicationListener onUpdateApplicationListener){
        handler = new Handler();

        if (ConnectionHelper.isConnected(activity)){
            try {
                if (isProgressDialog) {
                    // Each dismiss below is guarded by the same isProgressDialog flag, so a call
                    // made without a progress dialog never dismisses one. Two overlapping calls
                    // that both show one still share this single static reference.
                    dialog = ProgressDialog.show(activity,
                            "Please wait", "Check for Updates...");
                }

                // The request is the CheckUpdateJson built below, holding DISTID, SLSNO, the
                // current version name and the client id from MobileConfigDAOImpl. It is sent as a
                // raw JSON body to checkUpdate under WEBADD, with a timeout of 3 set on the
                // HttpHelper.
                HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/checkUpdate");
                httpHelper.setTimeout(3);

                CheckUpdateJson checkUpdateJson = new CheckUpdateJson();
                checkUpdateJson.setDISTID(App.getfParamModel().getDISTID());
                checkUpdateJson.setSLSNO(App.getfParamModel().getSLSNO());
                checkUpdateJson.setVERSION(ApplicationHelper.getVersion(activity));
                checkUpdateJson.setCLIENT_ID(new MobileConfigDAOImpl(activity).getClientId());

                String json = new Gson().toJson(checkUpdateJson);

                Log.i("checkUpdate-json", json);
                httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
                httpHelper.setHttpRawBody(json);

                httpHelper.connect(new OnCallbackListener() {
                    @Override
                    public void onFailure(String message) {

                        // A connection failure is reported through onFailedDownload, while
                        // failures after a response arrives use onFailed.
                        Log.i("ApplicationHelper-onFailure", "Failed connect to server.");

                        if (isProgressDialog) {
                            dialog.dismiss();
                        }

                        onUpdateApplicationListener.onFailedDownload();
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        if (isProgressDialog) {
                            dialog.dismiss();
                        }

                        // Parsing and the dialog run inside handler.post. They therefore execute
                        // on the Looper of the thread that called update, not on whichever thread
                        // delivers this callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ResponseJson responseJson = new Gson().fromJson(response, ResponseJson.class);

                                    // On CODE 1 the user must answer the dialog: Yes starts the
                                    // download and No calls onCanceled.
                                    if (responseJson.getCODE() == 1) {
                                        // Show Materialdialog
                                        new MaterialDialog.Builder(activity)
                                                .cancelable(false)
                                                .title("Information")
                                                .content("Download new update now?")
                                                .positiveText("Yes")
                                                .negativeText("No")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                        // Do download here.
                                                        // Create JSON
                                                        DownloadJson downloadJson = new DownloadJson();
                                                        downloadJson.setDISTID(App.getfParamModel().getDISTID());
                                                        downloadJson.setSLSNO(App.getfParamModel().getSLSNO());

                                                        // The download body carries only DISTID and SLSNO.
                                                        // The file is saved as ESKAMOBILE.apk in
                                                        // App.getRootFolder().
                                                        String bodyDownloadJson = new Gson().toJson(downloadJson);

                                                        // Do Download
                                                        new HttpHelper.Download(activity,
                                                                App.getfParamModel().getWEBADD() + "/api/v1/download",
                                                                RequestMethodEnum.POST,
                                                                bodyDownloadJson,
                                                                App.getRootFolder(),
                                                                "ESKAMOBILE.apk", true, 0, new OnDownloadListener() {
                                                            @Override
                                                            public void onSuccess() {
                                                                // The path is built by plain string concatenation,
                                                                // so it points at the saved file only when
                                                                // getRootFolder ends with a path separator.
                                                                File originFileName = new File(App.getRootFolder() + "ESKAMOBILE.apk");

                                                                // The installer is launched only when the downloaded
                                                                // archive has this app's package name and the same
                                                                // set of signatures as the installed app. Otherwise
                                                                // a toast is shown and the method returns without
                                                                // calling the listener.
                                                                if (!isSignedLikeInstalled(activity, originFileName)) {
                                                                    SkyToast.error(activity, "Failed update application.", Toast.LENGTH_LONG).show();
                                                                    return;
                                                                }

                                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
                                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                    intent.setDataAndType(Uri.fromFile(new File(App.getRootFolder() + "ESKAMOBILE.apk" )),
                                                                            "application/vnd.android.package-archive");
                                                                    activity.startActivity(intent);
                                                                } else {
                                                                    Uri apkUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", originFileName);

                                                                    Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                                                                    intentInstall.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                                                    intentInstall.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                                    intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                                                    try {
                                                                        // If no activity can handle the install intent, the
                                                                        // exception is swallowed and onDownloaded is still
                                                                        // called below.
                                                                        activity.startActivity(intentInstall);
                                                                    } catch (ActivityNotFoundException ignored){
                                                                    }
                                                                }

                                                                onUpdateApplicationListener.onDownloaded();
                                                            }

                                                            @Override
                                                            public void onFailed() {
                                                                SkyToast.error(activity, "Failed update application.", Toast.LENGTH_LONG).show();
                                                                onUpdateApplicationListener.onFailedDownload();
                                                            }
                                                        });
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        onUpdateApplicationListener.onCanceled();
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // Besides CODE 1, only CODE 0 with a non-empty response
                                        // counts as up to date; anything else is onFailed. A null
                                        // or unparsable response makes fromJson return null or
                                        // throw, and the catch below turns that into onFailed.
                                        if (responseJson.getCODE() == 0 && response != null && !response.contentEquals("")) {
                                            onUpdateApplicationListener.onUpToDate();
                                        } else {
                                            onUpdateApplicationListener.onFailed();
                                        }
                                    }
                                } catch (Exception e){
                                    onUpdateApplicationListener.onFailed();
                                }
                            }
                        });
                    }
                });
            } catch (Exception e){
                // Errors while building or starting the request are logged, the progress dialog is
                // closed if one was shown, and onFailed is called.
                Log.e("ApplicationHelper", e.toString());

                if (isProgressDialog) {
                    dialog.dismiss();
                }

                onUpdateApplicationListener.onFailed();
            }
        } else {
            Log.i("Application-Helper", "No Connection");
            onUpdateApplicationListener.onFailed();
        }
    }

    /**
     * Returns true only when the archive can be parsed, names this app's package, and its
     * signatures form the same set as the installed package's. Both sides become HashSets, so
     * order does not matter. A missing package or a null signature array gives false.
     */
    private static boolean isSignedLikeInstalled(Context context, File apk) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo.signatures == null || installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An AsyncTask that answers, off the main thread, whether this app's process currently has
     * foreground importance. Execute it with at least one Context. Only the first one is used,
     * through its application context.
     */
    public static class onForegroundApplicationTask extends AsyncTask<Context, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Context... contexts) {
            return isAppOnForeground(contexts[0].getApplicationContext());
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses may return null, which is treated as not in the foreground.
            if (appProcesses == null) {
                return false;
            }

            final String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Matches on the process name, so only the process whose name equals the package
                // name counts, not separately named processes of the same app.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * In the foreground, and only while no guard screen is active, this runs the device checks in
     * a fixed order: GPS on, automatic time and time zone, developer options, mock-location apps,
     * then location permissions. Each check is gated by its App.isGuard flag, and the screen for
     * the first failing check is opened. Any exception is rethrown as a RuntimeException.
     */
    public static void validateEskaGuard(Context context){
        try {
            if (!App.getLifecycleApp().isAppInForeground()) {
                Log.i("ESKAGUARD", "Is inactive.");
                // App is in the background.
                if (!new RegistryDAOImpl(context).read("SERVICE_ONLINE").getVALUE().contentEquals("N")) {
                    if (!new RegistryDAOImpl(context).read("SERVICE_ONLINE").getVALUE().contentEquals("")) {

                    }
                }
            } else if (App.getLifecycleApp().isAppInForeground()) {
                Log.i("ESKAGUARD", "Is active.");
                if (!App.isEskaGuardActive()){
                    if (!PhoneHelper.isGPSActive(context) && App.isGuardGPS()) {
                        // Setting the active flag before starting the screen makes later calls
                        // skip every check until the flag is cleared, so guard screens do not
                        // stack.
                        App.setEskaGuardActive(true);

                        Intent intent = new Intent();
                        // NEW_TASK is needed because the context passed in may not be an Activity,
                        // and starting an activity from a non-Activity context requires it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, GPSNotActiveActivity.class);
                        context.startActivity(intent);
                    } else if (!PhoneHelper.isAutoTimeAndAutoTimeZone(context) && App.isGuardTimeZone()) {
                        App.setEskaGuardActive(true);

                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, AutoTimeAndTimeZoneNotActiveActivity.class);
                        context.startActivity(intent);
                    } else if (PhoneHelper.isDeveloperModeActive(context) && App.isGuardDeveloperOption()) {
                        App.setEskaGuardActive(true);

                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, DeveloperModeActiveActivity.class);
                        context.startActivity(intent);
                    } else if (MockLocationHelper.areThereMockPermissionApps(context) && App.isGuardMockLocation()) {
                        App.setEskaGuardActive(true);

                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, MockLocationActivity.class);
                        context.startActivity(intent);
                    } else if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED || LocationHelper.checkLocationPermissionState(context) != true) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            App.setEskaGuardActive(true);

                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, GPSBackgroundNotActiveActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
