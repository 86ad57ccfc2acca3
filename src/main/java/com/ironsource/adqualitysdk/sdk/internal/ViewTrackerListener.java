/*
 * Lifecycle listener for ViewCallbackRegistry: it adds an activity when it resumes, drops it when
 * it stops, and after each change posts a ViewTrackerTask to the main thread. The set holds
 * activities weakly, so an activity destroyed without onActivityStopped can still be collected.
 * rootViews is the registry's last snapshot, replaced on each pass.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

// ViewCallbackRegistry's listener: follows the app's activities, all on the main thread, and has the
// registry track its views again whenever the windows may have changed
final class ViewTrackerListener implements Application.ActivityLifecycleCallbacks {
    final ViewCallbackRegistry registry;
    // The activities on screen
    final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    // The root views last told to the registry's callbacks
    List<View> rootViews = new ArrayList<>();

    ViewTrackerListener(ViewCallbackRegistry registry) {
        this.registry = registry;
    }

    private void windowsChanged() {
        // Posted, not run inline, so tracking happens after the lifecycle callback returns.
        TaskExecutor.postToMainThread(new ViewTrackerTask(this));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.add(activity);
        windowsChanged();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stopped, not paused: a paused activity behind a dialog keeps its views tracked.
        activities.remove(activity);
        windowsChanged();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
