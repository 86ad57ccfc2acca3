/*
 * Accepts a point only when it lies inside the system display's pixel bounds with the upper edges
 * excluded, so x equal to widthPixels is rejected.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.res.Resources;
import android.util.DisplayMetrics;

final class TouchValidator {

    private TouchValidator() {
    }

    // Whether the point is inside the screen
    static boolean isValid(int x, int y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return x >= 0 && x < metrics.widthPixels && y >= 0 && y < metrics.heightPixels;
    }
}
