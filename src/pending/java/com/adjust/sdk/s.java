/*
 * Runnable whose kind a chooses among four tasks on a Context. Kind 0 calls AdjustInstance.c. Kind
 * 1 restores stored app locales on SDK 33 and later and then marks the check done. Kind 2 hands
 * kind 3 to a new background executor. Any other kind runs ContextWorker.process with a
 * TaskExecutor built from 1.
 */
package com.adjust.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import core.HomeSection;
import core.LocaleListCalls;
import core.LocaleManagerCalls;
import executors.TaskExecutor;
import storage.LocaleStorage;
import worker.ContextWorker;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class s implements Runnable {

    public final int a;
    public final Context b;

    public s(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                AdjustInstance.c(this.b);
                return;
            }
            case 1: {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = this.b;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
                    // The value 1 is the enabled state; once the component is enabled below, later
                    // runs skip this block.
                    if (componentEnabledSetting != 1) {
                        // Stored locales are applied only when the app has none set, so a current
                        // choice is kept; a null locale service skips the apply but still enables
                        // the component.
                        if (HomeSection.currentLocales().isEmpty()) {
                            String localeTags = LocaleStorage.readLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService, LocaleListCalls.forLanguageTags(localeTags));
                            }
                        }
                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    }
                }

                // Set on every path of this kind, including devices below SDK 33.
                HomeSection.localeSyncChecked = true;
                return;
            }
            case 2: {
                // Core size 0 with an unbounded queue still starts one worker for the task, and
                // the zero keep-alive lets that thread end once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new s(b, 3));
                return;
            }
        }

        TaskExecutor policy = new TaskExecutor(1);
        ContextWorker.process(b, policy, ContextWorker.DEFAULT_CALLBACK, false);
    }

}
