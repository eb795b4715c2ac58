/*
 * Abstract base activity that connects runtime permission requests, activity-for-result launches
 * and background work to small callback interfaces. It also tracks screen orientation and offers a
 * string lookup that can come from a runtime language object. Each request stores its callback in
 * a single field that the matching system callback reads, so only the latest permission or result
 * callback is live and a new request replaces any earlier pending one. onCreate registers the
 * result launcher and records the starting orientation, and onConfigurationChanged keeps
 * orientation current. Subclasses implement the five lifecycle-style hooks; this class never calls
 * them itself.
 */
package com.rensatia.core.system.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.rensatia.core.EBL;
import com.rensatia.core.R;
import com.rensatia.core.seeds.XReflection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseActivity extends AppCompatActivity {

    //request permission
    private final int PERMISSION_CAMERA = 1;
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult does not read them
     * and answers the one stored callback instead.
     */
    private final int PERMISSION_WRITE_EXTERNAL_STORAGE = 2;
    private final int PERMISSION_ACCESS_FINE_LOCATION = 3;
    private final int PERMISSION_READ_PHONE_STATE = 4;
    private final int PERMISSION_CALL_PHONE = 5;
    private final int BLUETOOTH = 6;
    private final int BLUETOOTH_SCAN = 7;

    private Orientation orientation;
    /**
     * Mirrors the last value given to setResultActivity; until then it stays RESULT_CANCELED, the
     * framework's default result.
     */
    private int resultCode = RESULT_CANCELED;

    /**
     * Only one callback of each kind is held, and it is not cleared after it fires.
     */
    private OnRequestPermissionsResult onRequestPermissionsResult;
    private OnActivityResult onActivityResult;
    private ActivityResultLauncher<Intent> launcher;

    public enum Orientation {
        PORTRAIT, LANDSCAPE, LANDSCAPE_REVERSE
    }

    public interface OnRequestPermissionsResult {
        void onGranted();
        void onDenied(boolean shouldShowRequest);
    }

    public interface OnRunInBackgroundListener {
        void onBackground();
        void onPost();
    }

    public interface OnActivityResult {
        void onResultOk(Intent data);
        void onResultCancel(Intent data);
    }

    public abstract void onInstance();
    public abstract void onComponent();
    public abstract void onFillLayout();
    public abstract void onComponentController();
    public abstract void onClose();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is created here; a subclass calling startActivityForResult before super.onCreate returns
        // finds launcher null.
        registerForActivityResult();
        setCurrentOrientation(getActivity().getResources().getConfiguration());
    }

    protected void openEmailApplication(String email, String subject, String body){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"+email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(intent);
    }

    protected void openPhoneDialer(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        startActivity(intent);
    }

    protected void openSMSApplication(String phone, String message){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type alone selects the messaging app; the recipient and text travel in the
        // address and sms_body extras, and no data URI is set.
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", phone);
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }


    /**
     * Sets the framework result and keeps a copy so getResultActivity can report it later.
     */
    protected void setResultActivity(int resultCode){
        super.setResult(resultCode);
        this.resultCode = resultCode;
    }

    protected void callApplicationPermissionSetting(){
        // Opens the system App info screen for this package, where the user can grant a
        // permanently denied permission by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }


    public void requestPermissionCallPhone(OnRequestPermissionsResult onRequestPermissionsResult){
        this.onRequestPermissionsResult = onRequestPermissionsResult;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE);
    }

    public void requestPermissionCamera(OnRequestPermissionsResult onRequestPermissionsResult){
        this.onRequestPermissionsResult = onRequestPermissionsResult;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
    }

    public void requestPermissionLocation(OnRequestPermissionsResult onRequestPermissionsResult){
        this.onRequestPermissionsResult = onRequestPermissionsResult;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ACCESS_FINE_LOCATION);
    }

    public void requestPermissionPhoneState(OnRequestPermissionsResult onRequestPermissionsResult){
        this.onRequestPermissionsResult = onRequestPermissionsResult;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_READ_PHONE_STATE);
    }

    public void requestPermissionStorage(OnRequestPermissionsResult onRequestPermissionsResult){
        this.onRequestPermissionsResult = onRequestPermissionsResult;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermissionBluetooth(OnRequestPermissionsResult onRequestPermissionsResult){
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S). On older releases
        // Bluetooth access is granted at install, so the listener is told granted at once and the
        // stored callback field is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            this.onRequestPermissionsResult = onRequestPermissionsResult;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, BLUETOOTH);
        }else {
            onRequestPermissionsResult.onGranted();
        }
    }

    public void requestPermissionBluetoothScan(OnRequestPermissionsResult onRequestPermissionsResult){
        // Same split as requestPermissionBluetooth, here for BLUETOOTH_SCAN, which is also new in
        // Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            this.onRequestPermissionsResult = onRequestPermissionsResult;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, BLUETOOTH_SCAN);
        }else {
            onRequestPermissionsResult.onGranted();
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No request has been made through this class yet, so the result has no listener.
        if (onRequestPermissionsResult == null) {
            return;
        }
        // Only the first entry is read, which matches the single permission each request here asks
        // for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            onRequestPermissionsResult.onGranted();
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
            // The rationale flag lets the listener tell a plain denial, which can still be
            // prompted, from a permanent one that needs callApplicationPermissionSetting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                onRequestPermissionsResult.onDenied(ApiModelHelper.shouldShowRequestPermissionRationale(this, permissions[0]));
            }else{
                onRequestPermissionsResult.onDenied(true);
            }
        }else {
            // An empty grantResults array, which the system gives when the request is interrupted,
            // is also reported as a denial with rationale true.
            onRequestPermissionsResult.onDenied(true);
        }
    }

    private void registerForActivityResult(){
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Results that arrive when no callback is stored, for example after recreation has
                // reset the field, are ignored.
                if (onActivityResult == null) {
                    return;
                }
                // Any code other than RESULT_OK, including a custom one, goes to onResultCancel.
                if(result.getResultCode() == RESULT_OK){
                    onActivityResult.onResultOk(result.getData());
                }else{
                    onActivityResult.onResultCancel(result.getData());
                }
            }
        });
    }

    public void startActivityForResult(Intent intent, OnActivityResult onActivityResult){
        this.onActivityResult = onActivityResult;
        launcher.launch(intent);
    }

    public void startActivityWithTransitionForResult(Intent intent, OnActivityResult onActivityResult){
        this.onActivityResult = onActivityResult;
        launcher.launch(intent);
        // The override must follow the launch to apply to that transition: the incoming screen
        // slides in from the right and the outgoing one slides out to the left.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void startActivityWithTransition(Intent intent){
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void startActivityWithReverseTransition(Intent intent){
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    protected void onRunInBackground(final OnRunInBackgroundListener onRunInBackgroundListener){
        // Each call makes its own single-thread executor, so separate calls may run at the same
        // time and in no fixed order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // onPost is posted to the main thread only after onBackground returns; if
                // onBackground throws, onPost never runs.
                onRunInBackgroundListener.onBackground();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onRunInBackgroundListener.onPost();
                    }
                });
            }
        });
        // shutdown lets the already submitted task finish and then ends the thread, so no executor
        // outlives the call.
        executor.shutdown();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setCurrentOrientation(newConfig);
    }

    /**
     * In landscape, rotation 90 gives LANDSCAPE and rotation 270 gives LANDSCAPE_REVERSE. Rotation
     * 0 or 180 keeps the previous value, which is null on first start.
     */
    private void setCurrentOrientation(Configuration configuration){
        final int orientationCfg = configuration.orientation;
        if (orientationCfg == Configuration.ORIENTATION_PORTRAIT) {
            orientation = Orientation.PORTRAIT;
        } else if (orientationCfg == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            if (display.getRotation() == Surface.ROTATION_90) {
                orientation = Orientation.LANDSCAPE;
            }else if (display.getRotation() == Surface.ROTATION_270) {
                orientation = Orientation.LANDSCAPE_REVERSE;
            }
        }else {
            // Other configuration values are only logged and leave the field as it was.
            Log.w("tag","other: " + orientationCfg);
        }
    }

    protected Resources getResourcesBaseActivity() {
        return getResources();
    }

    public String getTranslation(int StringResourcesID){
        if (EBL.isUsingMultiLang()){
           // The cast (Object) null passes a one-element array holding null rather than a null
           // array, so the objects != null test in the other overload passes.
           return getTranslation(StringResourcesID, (Object) null);
        }
        return new StringBuilder(getResources().getString(StringResourcesID)).toString();
    }

    public String getTranslation(int StringResourcesID, Object... objects) {
        try {
            // The resource's entry name, for example app_name for R.string.app_name, is the key
            // passed to XReflection.getValue together with EBL.getLang().
            final String methodName = getResourcesBaseActivity().getResourceEntryName(StringResourcesID);
            StringBuilder stringBuilder = new StringBuilder(new XReflection().getValue(methodName, EBL.getLang(),EBL.getLang().getClass()));
            // An empty lookup result falls back to the bundled resource, formatted with the given
            // arguments.
            if (stringBuilder.toString().contentEquals("")) {
                stringBuilder = new StringBuilder(getResources().getString(StringResourcesID, objects));
            }else{
                // Placeholders are filled token by token, splitting on spaces. A token containing
                // $s is taken to start with a four-character placeholder: for "Hi %1$s!" and
                // argument Ann, the token %1$s! becomes Ann plus substring(4), which is "!",
                // giving "Hi Ann!". Arguments are used in the order the placeholders appear, and
                // the digit inside a placeholder is not read.
                String[] arrayString = stringBuilder.toString().split(" ");
                int index = 0;
                stringBuilder = new StringBuilder();
                for (String str : arrayString) {
                    if (str.contains("$s") && objects != null) {
                        String strTmp = str.substring(4, str.length());
                        stringBuilder.append(objects[index] + strTmp);
                        index++;
                    } else  if (str.contains("\\'"))  {
                        stringBuilder.append(str.replace("\\'", "'"));
                    } else {
                        stringBuilder.append(str);
                    }
                    stringBuilder.append(" ");
                }
            }
            // Each token was followed by a space, so trim drops the last one; it also drops any
            // leading space from the lookup result.
            return stringBuilder.toString().trim();
        } catch (Exception e) {
            // Any failure, such as a reflection error or fewer arguments than placeholders,
            // returns the unformatted resource string.
            return new StringBuilder(getResources().getString(StringResourcesID)).toString();
        }
    }




    protected Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    protected int getResultActivity() {
        return resultCode;
    }

    /**
     * These four getters all return this, typed for callers that need a particular supertype.
     */
    public Activity getActivity(){
        return this;
    }

    public AppCompatActivity getAppCompatActivity(){
        return this;
    }

    public BaseActivity getBaseActivity(){
        return this;
    }

    public Context getContext() {
        return this;
    }
}
