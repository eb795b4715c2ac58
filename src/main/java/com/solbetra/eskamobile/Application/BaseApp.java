/*
 * Application subclass whose static getRest returns whatever Rest.getInstance supplies.
 */
package com.solbetra.eskamobile.Application;

import android.app.Application;

import com.solbetra.eskamobile.Core.Rest;

class BaseApp extends Application {
  public static Rest getRest() {
    return Rest.getInstance();
  }
}
