package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class OverlayLayout extends RelativeLayout {

	private TouchOverlayManager container;

	OverlayLayout(TouchOverlayManager container, Context ctx) {
		super(ctx);
		this.container = container;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		container.dispatchTouch(ev);
		return super.onInterceptTouchEvent(ev);
	}
}
