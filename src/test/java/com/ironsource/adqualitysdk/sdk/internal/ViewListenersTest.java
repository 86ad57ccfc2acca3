/*
 * Checks that the two adapters, ActivityViewListener and WebViewListener, turn each generic
 * ViewEventCallback event into a call on the matching typed handler with the same arguments. Each
 * anonymous handler records its name and arguments in the shared calls list. fireAll raises all
 * eight events in a fixed order. assertCalls then compares the record with what that order should
 * produce and clears it, so it must follow every fireAll for the next batch to be checked on its
 * own.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewListenersTest {

    /**
     * Each entry is a handler name followed by the arguments that handler got, in order; entries
     * are added in the order the handlers run.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    private final JSONObject data = new JSONObject();
    /**
     * A bare Object compares only by identity, so a match proves the adapter passed this exact
     * instance rather than some other value.
     */
    private final Object extra = new Object();

    private void record(Object... call) {
        // Arrays.asList wraps the varargs array, so the entry keeps the argument order and length,
        // with four or five elements.
        calls.add(Arrays.asList(call));
    }

    // Each event, in this order, with the same data, view, extra object and host
    private static void fireAll(ViewEventCallback<Object, Object> callback, JSONObject data, Object view,
            Object extra, Object host) {
        callback.onViewShown(data, view, host);
        callback.onViewShown(data, view, extra, host);
        callback.onViewHidden(data, view, host);
        callback.onViewHidden(data, view, extra, host);
        callback.onViewClicked(data, view, host);
        callback.onViewChanged(data, view, host);
        callback.onViewChanged(data, view, extra, host);
        callback.onViewRemoved(data, view, host);
    }

    @Test
    public void adaptersHandEachEventToItsHandlerWithItsArguments() {
        // Robolectric builds a real Activity to serve as the Context the views need; the same
        // activity is also the host for the first adapter.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        WebView webView = new WebView(activity);
        View hostView = new FrameLayout(activity);

        // The overrides are declared in a different order from the firing order, so the recorded
        // order comes from which event the adapter dispatched, not from declaration order.
        fireAll(new ActivityViewListener() {
            public void handleViewShown(JSONObject d, View v, Activity a) { record("shown", d, v, a); }
            public void handleViewShown(JSONObject d, View v, Object o, Activity a) { record("shown", d, v, o, a); }
            public void handleViewHidden(JSONObject d, View v, Activity a) { record("hidden", d, v, a); }
            public void handleViewClicked(JSONObject d, View v, Activity a) { record("clicked", d, v, a); }
            public void handleViewChanged(JSONObject d, View v, Activity a) { record("changed", d, v, a); }
            public void handleViewChanged(JSONObject d, View v, Object o, Activity a) { record("changed", d, v, o, a); }
            public void handleViewRemoved(JSONObject d, View v, Activity a) { record("removed", d, v, a); }
            public void handleViewHidden(JSONObject d, View v, Object o, Activity a) { record("hidden", d, v, o, a); }
        }, data, view, extra, activity);
        // The names follow fireAll's order; a trailing + marks the overloads that carry extra.
        assertCalls(view, activity, "shown", "shown+", "hidden", "hidden+", "clicked", "changed", "changed+", "removed");

        // Here the shown object is a WebView and the host is a FrameLayout.
        fireAll(new WebViewListener() {
            public void handleWebViewShown(JSONObject d, WebView w, View h) { record("shown", d, w, h); }
            public void handleWebViewShown(JSONObject d, WebView w, Object o, View h) { record("shown", d, w, o, h); }
            public void handleWebViewClicked(JSONObject d, WebView w, View h) { record("clicked", d, w, h); }
            public void handleWebViewHidden(JSONObject d, WebView w, Object o, View h) { record("hidden", d, w, o, h); }
            public void handleWebViewHidden(JSONObject d, WebView w, View h) { record("hidden", d, w, h); }
            public void handleWebViewRemoved(JSONObject d, WebView w, View h) { record("removed", d, w, h); }
            public void handleWebViewChanged(JSONObject d, WebView w, Object o, View h) { record("changed", d, w, o, h); }
            public void handleWebViewChanged(JSONObject d, WebView w, View h) { record("changed", d, w, h); }
        }, data, webView, extra, hostView);
        assertCalls(webView, hostView, "shown", "shown+", "hidden", "hidden+", "clicked", "changed", "changed+", "removed");
    }

    // The handlers named, in firing order; a name ending in + is the one that also gets the extra object
    private void assertCalls(Object view, Object host, String... handlers) {
        List<List<Object>> expected = new ArrayList<>();
        for (String handler : handlers) {
            // For example, "shown+" becomes [shown, data, view, extra, host], and "clicked"
            // becomes [clicked, data, view, host].
            expected.add(handler.endsWith("+")
                    ? Arrays.asList(handler.substring(0, handler.length() - 1), data, view, extra, host)
                    : Arrays.asList(handler, data, view, host));
        }
        // List equality compares entry by entry and element by element. Any missing, extra,
        // reordered or misrouted call fails here, as does an argument that is not the same object
        // passed in.
        assertEquals(expected, calls);
        // Clearing leaves the second adapter's check starting from an empty record.
        calls.clear();
    }
}
