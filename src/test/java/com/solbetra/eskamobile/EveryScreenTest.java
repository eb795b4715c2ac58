package com.solbetra.eskamobile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.view.View;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every activity of the manifest, created with an empty intent on a fresh install's databases during a visit,
 * finds the resources and views its code asks for. Failures for want of a caller's extras or data are printed,
 * not counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EveryScreenTest {
    private static final Pattern NPE_ON_VIEW = Pattern.compile("Cannot invoke \"([\\w.$]+)\\.");
    private static final Pattern NULL_FROM_VIEW = Pattern.compile("the return value of \"([\\w.$]+)\\.\\w+\\(");
    private static final Pattern CAST_OF_VIEW = Pattern.compile("class ([\\w.$]+) cannot be cast to class ([\\w.$]+)");

    @Test
    public void everyScreenFindsItsResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh install as the splash leaves it.
        EskaHelper.onCreateFolder(app);
        DatabaseConfigHelper.createTable(app);
        VariableConfig.setDatabase(null);
        new Migration(app);
        App.onLoadDatabase();
        // A visit begun as the visit list begins one, with one transaction menu on offer.
        ContentValues menu = new ContentValues();
        menu.put("KODE", "M3");
        menu.put("INOUT_MENU", "0");
        VariableConfig.getDatabase(app).getWritableDatabase().insert("FMENU", null, menu);
        App.setfCustmstModel(new FCustmstDAOImpl(app).read("C001"));
        MenuHelper.setMenu(app, App.getfCustmstModel());

        List<String> faults = new ArrayList<>(), others = new ArrayList<>();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<?> type = Class.forName(info.name);
            if (Modifier.isAbstract(type.getModifiers())) {
                continue;
            }
            try {
                AppDriver.idle();
            } catch (Throwable ignored) {
                // what a screen that failed before left queued belongs to that screen
            }
            ActivityController<? extends Activity> controller = null;
            try {
                controller = Robolectric.buildActivity(type.asSubclass(Activity.class), new Intent(app, type)).setup();
                AppDriver.idle();
            } catch (Throwable t) {
                (resourceFault(t) ? faults : others).add(info.name + ": " + describe(t));
            }
            try {
                if (controller != null) {
                    controller.pause().stop().destroy();
                }
            } catch (Throwable ignored) {
                // a screen that fails to close has still found its resources
            }
        }
        System.out.println("Screens not counted, for want of a caller's extras or data:\n" + String.join("\n", others));
        assertTrue("screens with a missing resource or view:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** The innermost cause and the app's frame that met it. */
    private static String describe(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        for (StackTraceElement frame : t.getStackTrace()) {
            if (frame.getClassName().startsWith("com.") || frame.getClassName().startsWith("me.")) {
                return t + " at " + frame;
            }
        }
        return t.toString();
    }

    /**
     * A missing resource, a layout that fails to inflate, a view missing from (or of another class in) its layout,
     * or a bottom sheet outside a CoordinatorLayout.
     */
    private static boolean resourceFault(Throwable t) {
        for (; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            if (t instanceof Resources.NotFoundException || t instanceof InflateException
                    || t instanceof IllegalArgumentException && message.contains("CoordinatorLayout")) {
                return true;
            }
            if (t instanceof NullPointerException) {
                Matcher m = NPE_ON_VIEW.matcher(message);
                Matcher from = NULL_FROM_VIEW.matcher(message);
                if (message.contains("findViewById") || m.find() && isView(m.group(1)) || from.find() && isView(from.group(1))) {
                    return true;
                }
            }
            if (t instanceof ClassCastException) {
                Matcher m = CAST_OF_VIEW.matcher(message);
                if (m.find() && isView(m.group(1)) && isView(m.group(2))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isView(String name) {
        try {
            return View.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
