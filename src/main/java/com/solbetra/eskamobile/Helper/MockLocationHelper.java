/*
 * Reports whether any installed app other than this one both requests the mock-location permission
 * and has a package name equal to a MockAppsEnum constant. It walks every installed package,
 * fetches its requested permissions and counts the matches. The result is true as soon as the
 * count is above zero.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solbetra.eskamobile.Enum.MockAppsEnum;

import java.util.List;

public final class MockLocationHelper {

    public static boolean areThereMockPermissionApps(Context context) {
        Log.i("areThereMockApps", "onStart");
        int count = 0;
        String s = "";
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            try {

                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);

                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;

                // Apps that request no permissions return null here and are passed over.
                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        // This app's own package is excluded so it never counts itself. The
                        // permission alone is not enough: the package name must also appear in
                        // MockAppsEnum.
                        if (requestedPermissions[i]
                                .equals("android.permission.ACCESS_MOCK_LOCATION")
                                && !applicationInfo.packageName.equals(context.getPackageName())) {
                            boolean isMock = false;
                            // Package names are compared exactly against each MockAppsEnum
                            // constant's toString.
                            for (MockAppsEnum mockAppsEnum : MockAppsEnum.values()) {
                                if(applicationInfo.packageName.contentEquals(mockAppsEnum.toString()))
                                {
                                   isMock = true;
                                }
                            }
                            if(isMock) {
                                count++;
                                s += applicationInfo.packageName + "\n";
                            }
                        }
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                // A package whose info cannot be found is logged and skipped, and the scan goes
                // on.
                Log.e("Got exception ", e.getMessage());
            }
        }

        if (count > 0)
            return true;
        else
            return false;
    }
}
