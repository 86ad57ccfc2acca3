/*
 * Keeps a list of ViewCallbacks and, while at least one is registered, an activity lifecycle
 * listener on the Application. That listener records the activities on screen and posts a
 * ViewTrackerTask to the main thread when they change. trackViews compares the current decor views
 * with the last snapshot and calls onAttached for new ones and onDetached for ones that are gone.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.ActivityThread;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Finds the app's window root views, the decor views of its activities on screen, as they come and go,
// and tells the registered callbacks
final class ViewCallbackRegistry {
    private static ViewCallbackRegistry instance;
    /**
     * Copy-on-write, so trackViews can iterate while another thread registers, with no
     * ConcurrentModificationException.
     */
    private final List<ViewCallback> callbacks = new CopyOnWriteArrayList<>();
    private ViewTrackerListener listener;

    private ViewCallbackRegistry() {
    }

    static synchronized ViewCallbackRegistry getInstance() {
        if (instance == null) {
            instance = new ViewCallbackRegistry();
        }
        return instance;
    }

    // The first callback starts the watching of the app's activities
    synchronized void register(ViewCallback callback) {
        callbacks.add(callback);
        // Only one lifecycle listener exists at a time, so registering a second callback doesn't
        // add a second listener.
        if (listener == null) {
            listener = new ViewTrackerListener(this);
            ActivityThread.currentApplication().registerActivityLifecycleCallbacks(listener);
        }
    }

    // The last callback stops it
    synchronized void unregister(ViewCallback callback) {
        callbacks.remove(callback);
        // Dropping the listener also drops its activities and snapshot, so a later register starts
        // fresh and reports every decor view as attached again.
        if (callbacks.isEmpty() && listener != null) {
            ActivityThread.currentApplication().unregisterActivityLifecycleCallbacks(listener);
            listener = null;
        }
    }

    // On the main thread: compares the current root views with the last ones and tells the callbacks
    void trackViews() {
        ViewTrackerListener watcher;
        synchronized (this) {
            // The listener is read under the lock and used outside it, so callbacks run without
            // holding the registry's lock.
            watcher = listener;
        }
        if (watcher == null) {
            return;
        }
        List<View> current = new ArrayList<>();
        for (Activity activity : watcher.activities) {
            // peekDecorView doesn't create a decor view, so an activity whose window has none yet
            // is left out.
            View decor = activity.getWindow().peekDecorView();
            if (decor != null) {
                current.add(decor);
            }
        }
        List<View> last = watcher.rootViews;
        watcher.rootViews = current;
        for (View view : current) {
            if (!last.contains(view)) {
                for (ViewCallback callback : callbacks) {
                    callback.onAttached(view);
                }
            }
        }
        for (View view : last) {
            if (!current.contains(view)) {
                for (ViewCallback callback : callbacks) {
                    callback.onDetached(view);
                }
            }
        }
    }
}
