package com.rensatia.core.seeds;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import me.pete.skywardlibrary.widget.skydialog.SkyDialog;

public final class XPhone
{
    public static void makeACall(BaseActivity activity, String number)
    {
        // runtime permission is required on android M and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // On API 23 and above, the dialog opens only if CALL_PHONE is already granted and the
            // number is non-empty. Otherwise this call only requests the permission, and the
            // callbacks do nothing, so the user must start the call again after granting.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED)
            {
                // check confirmation for button click
                if(!number.contentEquals(""))
                    onConfirmationMakeACall(activity, number);
            }else{
                activity.requestPermissionCallPhone(new BaseActivity.OnRequestPermissionsResult()
                {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(boolean neverAskAgain) {
                    }
                });
            }
        }else{
            // Below API 23 the permission is granted at install time, so the dialog is shown
            // directly, with no empty-number check.
            onConfirmationMakeACall(activity, number);
        }
    }

    // show confirmation before make a call
    private static void onConfirmationMakeACall(BaseActivity activity, String number) {
        new SkyDialog(activity).Confirmation()
                .setCancelable(false)
                .setTitle("Confirmation")
                .setMessage("Do you call this number : "+number+"?")
                .setPositiveText("Ok")
                .setNegativeText("Cancel")
                .setPositiveListener((object) -> {
                    // open the dialer with the number
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer prefilled with the number, so the user
                    // still presses call there.
                    intent.setData(Uri.parse("tel:" + number));
                    activity.startActivity(intent);
                })
                .setNegativeListener((object) -> {
                    // do not call this number
                });
    }

    // for general purpose
    // manually close virtual / software keyboard
    public static void onHideKeyboard(BaseActivity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // find the currently focused view, so we can grab the correct window token from it
        View view = activity.getCurrentFocus();
        // A new View that is not attached to a window has a null window token, so the hide call
        // then has no window to act on.
        if (view == null) view = new View(activity);

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
