/*
 * Chains a hook listener in front of a view's original OnTouchListener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.MotionEvent;
import android.view.View;

// The hook that sits on a view: hands its touches to the listener, then to the view's own
// OnTouchListener, which still decides whether they are consumed
final class TouchSource implements View.OnTouchListener {

    interface TouchListener {
        boolean onTouch(TouchSource source, View view, MotionEvent event);
    }

    private final TouchListener listener;
    private final View.OnTouchListener own;

    TouchSource(TouchListener listener, View.OnTouchListener own) {
        this.listener = listener;
        this.own = own;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The hook listener's answer is ignored: it sees every touch but never consumes one.
        listener.onTouch(this, view, event);
        // With no original listener the touch is not consumed, so the view's own onTouchEvent
        // still handles it and a click still fires.
        return own != null && own.onTouch(view, event);
    }
}
