/*
 * Adds the overlay so it fills the parent, then registers the parent's layout listener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AttachOverlayTask extends Task {

	private View.OnLayoutChangeListener listener;
	private ViewGroup parent;
	private RelativeLayout overlay;

	AttachOverlayTask(ViewGroup parent, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
		this.parent = parent;
		this.overlay = overlay;
		this.listener = listener;
	}

	@Override
	public final void execute() {
		parent.addView(overlay, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Removing before adding leaves exactly one registration, since a View accepts the same
		// layout listener more than once.
		parent.removeOnLayoutChangeListener(listener);
		parent.addOnLayoutChangeListener(listener);
	}
}
