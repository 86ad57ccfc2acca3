/*
 * Adapts the untyped ViewEventCallback events to typed handlers. Each on-method casts the view
 * argument to View and the host argument to Activity, then passes the data, and any extra object,
 * to the handle-method overload of the same event. Every handle method is empty, so a subclass
 * overrides only the events it needs. A view or host of another type throws ClassCastException in
 * the cast, before any handler runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Implements the raw ViewEventCallback, so both type parameters are Object here and every cast to
 * View or Activity happens in this class.
 */
public class ActivityViewListener implements ViewEventCallback {
    @Override
    public void onViewShown(JSONObject data, Object view, Object activity) {
        handleViewShown(data, (View) view, (Activity) activity);
    }

    @Override
    public void onViewShown( JSONObject data, Object view, Object extra, Object activity) {
        handleViewShown(data, (View) view, extra, (Activity) activity);
    }

    @Override
    public void onViewHidden( JSONObject data, Object view, Object activity) {
        handleViewHidden(data, (View) view, (Activity) activity);
    }

    @Override
    public void onViewClicked( JSONObject data, Object view, Object activity) {
        handleViewClicked(data, (View) view, (Activity) activity);
    }

    @Override
    public void onViewChanged( JSONObject data, Object view, Object activity) {
        handleViewChanged(data, (View) view, (Activity) activity);
    }

    @Override
    public void onViewHidden( JSONObject data, Object view, Object extra, Object activity) {
        handleViewHidden(data, (View) view, extra, (Activity) activity);
    }

    @Override
    public void onViewChanged(JSONObject data, Object view, Object extra, Object activity) {
        handleViewChanged(data, (View) view, extra, (Activity) activity);
    }

    @Override
    public void onViewRemoved( JSONObject data, Object view, Object activity) {
        handleViewRemoved(data, (View) view, (Activity) activity);
    }

    /**
     * Empty hook that only the three-argument onViewShown reaches; the four-argument onViewShown
     * calls the overload with extra instead.
     */
    public void handleViewShown(JSONObject data, View view, Activity activity) {
    }

    public void handleViewShown(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void handleViewHidden(JSONObject data, View view, Activity activity) {
    }

    public void handleViewClicked(JSONObject data, View view, Activity activity) {
    }

    public void handleViewChanged(JSONObject data, View view, Activity activity) {
    }

    public void handleViewChanged(JSONObject data, View view, Object extra, Activity activity) {
    }

    /**
     * Removal has no overload with extra, because the interface declares onViewRemoved only in its
     * three-argument form.
     */
    public void handleViewRemoved(JSONObject data, View view, Activity activity) {
    }

    public void handleViewHidden(JSONObject data, View view, Object extra, Activity activity) {
    }
}
