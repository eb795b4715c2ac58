/*
 * Common contract for the app's services: start with a context, optionally with a finish listener,
 * and post a JSON body.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Listener.OnFinishListener;

public interface BaseService {
    void onStart(Context context);
    void onStart(Context context, OnFinishListener listener);
    void onPost(String json);
}
