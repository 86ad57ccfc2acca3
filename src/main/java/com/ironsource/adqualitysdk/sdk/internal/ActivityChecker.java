/*
 * Decides for each activity whether its views get touch hooks. A lazily created singleton checks
 * the activity's class against three full-screen ad activity types, and isAllowed adds a null
 * check and a finishing check on top of that block list.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

// Tells which activities' views may be hooked
final class ActivityChecker {
    private static ActivityChecker instance;

    private ActivityChecker() {
    }

    /**
     * Synchronized, so two threads making the first call at the same moment still get a single
     * instance.
     */
    static synchronized ActivityChecker getInstance() {
        if (instance == null) {
            instance = new ActivityChecker();
        }
        return instance;
    }

    // The ad network's own full-screen ad activities: their views are not hooked, an overlay records the touches
    boolean isBlocked(Activity activity) {
        return activity instanceof MraidActivity || activity instanceof StaticAdActivity
                || activity instanceof VastActivity;
    }

    // Any other activity that is not finishing: its views are hooked
    boolean isAllowed(Activity activity) {
        // A null or finishing activity is refused before isBlocked runs; the instanceof tests
        // there would also give false for null.
        return activity != null && !activity.isFinishing() && !isBlocked(activity);
    }
}
