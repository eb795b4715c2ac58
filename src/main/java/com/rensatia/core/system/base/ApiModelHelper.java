/*
 * Static wrappers that each forward their arguments to a single Android platform or Material
 * Components constructor or method and return its result unchanged. The methods keep no state and
 * do no API-level check. Several of the wrapped members exist only on newer Android releases, so a
 * caller gates the call on Build.VERSION.SDK_INT first, as BaseActivity does before asking for the
 * permission rationale.
 */
package com.rensatia.core.system.base;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.content.res.loader.ResourcesLoader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.search.SearchBar;

import dalvik.system.DelegateLastClassLoader;

public final class ApiModelHelper {

    /** @noinspection unused*/
    public static DelegateLastClassLoader newDelegateLastClassLoader(@NonNull String dexPath, @Nullable ClassLoader parent) {
        // A delegate-last loader searches dexPath for a class before asking parent, the reverse of
        // the usual parent-first lookup.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /** @noinspection unused */
    public static void noOpA() {
    }

    /** @noinspection unused */
    public static boolean shouldShowRequestPermissionRationale(@NonNull BaseActivity activity, @NonNull String permission) {
        // BaseActivity calls this after a denial. True means the system will still show the
        // prompt, so a rationale is worth showing; false follows a permanent refusal or a policy
        // block.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** @noinspection unused */
    public static void noOpB() {
    }

    /** @noinspection unused */
    public static NotificationChannel newNotificationChannel(@NonNull String id, CharSequence name, int importance) {
        // The channel only takes effect once it is passed to
        // NotificationManager.createNotificationChannel; importance is one of the
        // NotificationManager IMPORTANCE constants.
        return new NotificationChannel(id, name, importance);
    }

    /** @noinspection unused */
    public static ResourcesLoader newResourcesLoader() {
        // The loader starts with no providers; they are added later, and the loader is attached to
        // a Resources instance.
        return new ResourcesLoader();
    }

    /** @noinspection unused */
    public static Drawable getForeground(@SuppressLint("RestrictedApi")@NonNull AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    public static void setKeyboardNavigationCluster(@NonNull AppBarLayout appBarLayout, boolean value){
        appBarLayout.setKeyboardNavigationCluster(value);
    }

    /** @noinspection unused*/
    @SuppressLint("RestrictedApi")
    public static void setOutlineAmbientShadowColor(@NonNull BottomAppBar bottomAppBar, int color){
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    /** @noinspection unused */
    public static void setOutlineSpotShadowColor(@NonNull BottomAppBar bottomAppBar, int color){
        bottomAppBar.setOutlineSpotShadowColor(color);
    }

    /** @noinspection unused*/
    public static void setDefaultFocusHighlightEnabled(@NonNull NavigationBarItemView navigationBarItemView, boolean value){
        navigationBarItemView.setDefaultFocusHighlightEnabled(value);
    }

    /** @noinspection unused*/
    @SuppressLint("InlinedApi")
    public static void noOpC() {
    }

    /** @noinspection unused*/
    public static void setHandwritingBoundsOffsets(@NonNull SearchBar searchBar, float left, float top, float right, float bottom) {
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom);
    }

    /** @noinspection unused*/
    public static void setHandwritingDelegatorCallback(@NonNull SearchBar searchBar, @Nullable Runnable handwritingDelegatorCallback) {
        searchBar.setHandwritingDelegatorCallback(handwritingDelegatorCallback);
    }

}
