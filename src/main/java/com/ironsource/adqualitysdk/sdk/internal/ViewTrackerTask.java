/*
 * Keeps the listener it is given, and when executed calls that listener's registry to track views.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class ViewTrackerTask extends Task {
    private ViewTrackerListener listener;

    ViewTrackerTask(ViewTrackerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        listener.registry.trackViews();
    }
}
