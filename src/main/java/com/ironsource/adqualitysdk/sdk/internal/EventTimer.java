/*
 * Two clocks: wall time, which can jump when the clock is changed, and elapsedRealtime, which only
 * moves forward and includes deep sleep.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;

final class EventTimer {

    private EventTimer() {
    }

    // Wall-clock milliseconds
    static long now() {
        return System.currentTimeMillis();
    }

    // Milliseconds since boot
    static long elapsed() {
        return SystemClock.elapsedRealtime();
    }
}
