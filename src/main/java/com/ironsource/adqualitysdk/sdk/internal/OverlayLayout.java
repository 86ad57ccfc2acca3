/*
 * A RelativeLayout that passes each event it is asked to intercept to its TouchOverlayManager,
 * then keeps RelativeLayout's default interception result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class OverlayLayout extends RelativeLayout {

	private TouchOverlayManager manager;

	OverlayLayout(TouchOverlayManager manager, Context ctx) {
		super(ctx);
		this.manager = manager;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		manager.dispatchTouch(ev);
		return super.onInterceptTouchEvent(ev);
	}
}
