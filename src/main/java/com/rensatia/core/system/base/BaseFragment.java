/*
 * Abstract base fragment offering the same permission and activity-for-result callback handling as
 * BaseActivity, plus a content view that the subclass inflates through setContentView and that
 * onCreateView returns. A serve flag is raised on attach and on view creation and lowered when the
 * view is destroyed. isServe therefore tells whether the fragment is between attach or view
 * creation and view destruction. As in BaseActivity, one field holds the pending callback of each
 * kind, and each new request replaces it.
 */
package com.rensatia.core.system.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rensatia.core.R;

public abstract class BaseFragment extends Fragment {

    /**
     * Set only by setContentView. Until then it is null: onCreateView returns no view and
     * findViewById throws NullPointerException.
     */
    private View view;
    private boolean serve;

    //request permission
    private final int PERMISSION_CAMERA = 1;
    /**
     * Request codes sent with each request; the result handler below does not read them.
     */
    private final int PERMISSION_WRITE_EXTERNAL_STORAGE = 2;
    private final int PERMISSION_ACCESS_FINE_LOCATION = 3;
    private final int PERMISSION_READ_PHONE_STATE = 4;
    private final int PERMISSION_CALL_PHONE = 5;

    private OnRequestPermissionsResult onRequestPermissionsResult;
    private OnActivityResult onActivityResult;
    private ActivityResultLauncher<Intent> launcher;

    public interface OnRequestPermissionsResult {
        void onGranted();
        void onDenied();
    }

    public interface OnActivityResult {
        void onResultOk(Intent data);
        void onResultCancel(Intent data);
    }

    protected abstract void onInstance();
    protected abstract void onComponent();
    protected abstract void onFillLayout();
    protected abstract void onComponentController();
    protected abstract void onClose();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass must call setContentView before this super call so that the inflated view is
        // returned. The launcher is registered here, so startActivityForResult before the first
        // onCreateView finds it null.
        registerForActivityResult();
        serve = true;
        return view;
    }

    protected void setContentView(LayoutInflater inflater, ViewGroup container,int layoutID){
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(layoutID, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        serve = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lowered here so that later code can check isServe before touching views.
        serve = false;
    }

    protected <T extends View> T findViewById(int id){
        // Searches only the inflated content view, not the host activity.
        return view.findViewById(id);
    }

    protected  BaseActivity getBaseActivity(){
        // The cast throws ClassCastException if the host is not a BaseActivity.
        return getHost() == null ? null : (BaseActivity) getHost();
    }

    public void requestPermissionCallPhone(OnRequestPermissionsResult OnRequestPermissionsResult){
        onRequestPermissionsResult = OnRequestPermissionsResult;
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE);
    }

    public void requestPermissionCamera(OnRequestPermissionsResult OnRequestPermissionsResult){
        onRequestPermissionsResult = OnRequestPermissionsResult;
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
    }

    public void requestPermissionLocation(OnRequestPermissionsResult OnRequestPermissionsResult){
        onRequestPermissionsResult = OnRequestPermissionsResult;
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ACCESS_FINE_LOCATION);
    }

    public void requestPermissionPhoneState(OnRequestPermissionsResult OnRequestPermissionsResult){
        onRequestPermissionsResult = OnRequestPermissionsResult;
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_READ_PHONE_STATE);
    }

    public void requestPermissionStorage(OnRequestPermissionsResult OnRequestPermissionsResult){
        onRequestPermissionsResult = OnRequestPermissionsResult;
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike BaseActivity, there is no null check here, so this must only run after one of the
        // request methods has stored a callback. An empty grantResults array also counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            onRequestPermissionsResult.onGranted();
        }else{
            onRequestPermissionsResult.onDenied();
        }
    }

    private void registerForActivityResult(){
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The callback is not kept across recreation, so such a result is dropped.
                if(onActivityResult == null){
                    return;
                }
                // Any code other than RESULT_OK goes to onResultCancel, along with the data
                // intent, which may be null.
                if(result.getResultCode() == Activity.RESULT_OK){
                    onActivityResult.onResultOk(result.getData());
                }else{
                    onActivityResult.onResultCancel(result.getData());
                }
            }
        });
    }

    public void startActivityForResult(Intent intent, OnActivityResult OnActivityResult){
        onActivityResult = OnActivityResult;
        launcher.launch(intent);
    }

    protected void startActivityWithTransitionForResult(Intent intent, OnActivityResult OnActivityResult){
        onActivityResult = OnActivityResult;
        launcher.launch(intent);
        // The override follows the launch so that it applies to the transition just started.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    protected void startActivityWithTransition(Intent intent){
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    public boolean isServe() {
        return serve;
    }

    public void setServe(boolean serve) {
        this.serve = serve;
    }
}
