/*
 * Robolectric tests of TouchOverlayManager. In an ordinary activity it hooks the view, records the
 * touch and still lets the view's own listener consume it. Over MraidActivity it adds an overlay
 * with OVERLAY_ID that records touches inside the screen and is removed on unregister.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchOverlayManagerTest {

    // An app's activity: a plain view with a listener of its own that consumes what it gets
    public static class AppActivity extends Activity {
        final List<MotionEvent> ownTouches = new ArrayList<>();
        View target;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            target = new View(this);
            // add returns true, so this listener consumes every event, which the test sees through
            // touch's return value.
            target.setOnTouchListener((view, event) -> ownTouches.add(event));
            layout.addView(target, 100, 100);
            setContentView(layout);
        }
    }

    private final TouchOverlayManager manager = TouchOverlayManager.getInstance();

    @After
    public void stopTracking() {
        // Runs after every test so the singleton manager doesn't carry a registration into the
        // next test; the overlay test also unregisters itself, so a second call must not throw.
        manager.unregister();
    }

    @Test
    public void hooksTheAppsViewsAndKeepsTheirTouches() throws Exception {
        manager.register();
        AppActivity activity = start(AppActivity.class);

        // true here shows that TouchSource passed the event on to the app's own listener, which
        // consumed it.
        assertTrue(touch(activity.target, 40, 60));
        assertTouch(40, 60);
        assertEquals(1, activity.ownTouches.size());
    }

    @Test
    public void laysAnOverlayOverTheAdActivityThatKeepsTouchesInsideTheScreen() throws Exception {
        manager.register();
        View decor = start(MraidActivity.class).getWindow().getDecorView();
        View overlay = decor.findViewById(TouchOverlayManager.OVERLAY_ID);
        assertNotNull(overlay);

        touch(overlay, 12, 34);
        assertTouch(12, 34);
        // The point (5000, 5000) lies off the screen, so the last touch stays at (12, 34).
        touch(overlay, 5000, 5000);
        assertTouch(12, 34);

        manager.unregister();
        // Unregistering removes the overlay from the decor view.
        assertNull(decor.findViewById(TouchOverlayManager.OVERLAY_ID));
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup drives create, start and resume, and idling the main looper then runs whatever the
        // lifecycle callbacks posted, such as view tracking.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Dispatches a touch from a thread without a Looper, where the tracker keeps it at once
    static boolean touch(View view, int x, int y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // A one-element array, because a lambda can only capture effectively final variables.
        boolean[] consumed = new boolean[1];
        TaskExecutorTest.inBackground(() -> consumed[0] = view.dispatchTouchEvent(event));
        return consumed[0];
    }

    private void assertTouch(int x, int y) {
        assertEquals(x, manager.getLastTouch().getX());
        assertEquals(y, manager.getLastTouch().getY());
    }
}
