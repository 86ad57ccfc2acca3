package com.ironsource.adqualitysdk.sdk.internal;

final class ViewTrackerTask extends Task {
    private ViewTrackerListener owner;

    ViewTrackerTask(ViewTrackerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.outer.trackViews();
    }
}
