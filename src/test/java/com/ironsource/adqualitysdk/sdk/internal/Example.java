/*
 * Demo that drives the touch tracker end to end under Robolectric. It registers
 * TouchOverlayManager and touches every view in a host activity's content tree, then the overlay
 * in MraidActivity's decor view, printing whether getLastTouch shows each touch. After
 * unregistering it prints what the two bridges and the resolver return.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start of this library, with Robolectric as its host app: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {

    // The host app's own screen
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(this);
            title.setText("Host app");
            layout.addView(title);
            layout.addView(new View(this), 200, 100);
            setContentView(layout);
        }
    }

    @Test
    public void run() throws Exception {
        TouchOverlayManager tracker = TouchOverlayManager.getInstance();
        tracker.register();

        Activity host = TouchOverlayManagerTest.start(HostActivity.class);
        System.out.println("HostActivity:");
        ViewGroup content = host.findViewById(android.R.id.content);
        // The touches start at (10, 10) on the content frame.
        printTouches(tracker, content, 10);

        View decor = TouchOverlayManagerTest.start(MraidActivity.class).getWindow().getDecorView();
        View overlay = decor.findViewById(TouchOverlayManager.OVERLAY_ID);
        // Prints "none" rather than failing when no overlay is found.
        System.out.println("MraidActivity: overlay " + (overlay == null ? "none" : overlay.getClass().getSimpleName()));
        if (overlay != null) {
            printTouches(tracker, overlay, 300);
        }
        tracker.unregister();

        System.out.println("CommandPayload.invoke(\"describe\") -> "
                + new CommandPayload().invoke("describe", Collections.emptyList(), new CallContext()));
        System.out.println("TrackingPayload.invoke(\"describe\") -> "
                + new TrackingPayload().invoke("describe", Collections.emptyList(), new CallContext()));
        MolocoClassResolver resolver = new MolocoClassResolver("res");
        System.out.println("MolocoClassResolver.resolveClass(\"java.lang.String\") -> "
                + resolver.resolveClass("java.lang.String"));
        System.out.println("MolocoClassResolver.getVersionName() -> " + resolver.getVersionName());
    }

    // Touches the view and each view in it at a point of its own, and prints whether the tracker kept it
    private static int printTouches(TouchOverlayManager tracker, View view, int at) throws InterruptedException {
        TouchOverlayManagerTest.touch(view, at, at);
        // Read right after touch, which joins its background thread, so the touch has already been
        // dispatched.
        TouchPoint last = tracker.getLastTouch();
        // Only x is compared: every touch uses x equal to y, so a differing x means the tracker
        // still holds an earlier point.
        System.out.println("  " + view.getClass().getSimpleName() + " touched at (" + at + ", " + at
                + "): last touch (" + last.getX() + ", " + last.getY() + ")"
                + (last.getX() == at ? " kept" : " not kept"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each child gets the previous coordinate plus 10 and hands back the last one it
                // used, so coordinates never repeat: content at 10, its LinearLayout at 20, the
                // TextView at 30 and the plain view at 40.
                at = printTouches(tracker, ((ViewGroup) view).getChildAt(i), at + 10);
            }
        }
        return at;
    }
}
