/*
 * Runnable whose kind a picks the work: kinds 0 and 1 pass the target, flag and string to
 * ActivityHandler.s or ActivityHandler.M. Any other kind treats the target as a Context and the
 * callback as a TaskCompletion. That path records in the messaging preferences that proxy
 * notifications were initialised, then enables the notification delegate when c is true and
 * otherwise clears it, and finally completes the callback with null.
 */
package com.adjust.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.util.Log;

import notifications.NotificationDelegateApi;
import tasks.TaskCompletion;
import app.utils.UtilsKt;

public final class p_2 implements Runnable {

    public final int a;
    public final Object b;
    public final boolean c;
    public final Object d;

    public p_2(Object target, boolean enabled, Object callback, int kind) {
        this.a = kind;
        this.b = target;
        this.c = enabled;
        this.d = callback;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                var handler = (ActivityHandler) b;
                ActivityHandler.s(handler, c, (String) d);
                return;
            }
            case 1: {
                var handler = (ActivityHandler) b;
                ActivityHandler.M(handler, c, (String) d);
                return;
            }
        }

        var context = (Context) b;
        var callbackHandle = (TaskCompletion) d;
        try {
            // The caller must run under this app's own uid
            if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package "
                        + context.getPackageName());
                return;
            }

            var editor = UtilsKt.getFcmPreferences(context).edit();
            editor.putBoolean("proxy_notification_initialized", true);
            editor.apply();

            var notificationManager = context.getSystemService(NotificationManager.class);
            if (c) {
                NotificationDelegateApi.enableDelegate(notificationManager);
                return;
            }
            // Clearing happens only while the current delegate is that package, so a delegate set
            // by another package is left in place.
            if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                NotificationDelegateApi.clearDelegate(notificationManager);
            }
        } finally {
            // Runs on every exit from the try block, including the uid rejection, the early return
            // after enabling and any exception, so the callback is completed with null.
            callbackHandle.setResult(null);
        }
    }
}
