/*
 * Immutable value of one touch: x and y in pixels plus two millisecond times, where the wall-clock
 * one can jump if the clock is changed and the since-boot one only moves forward.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// A touch: where on the screen, its wall-clock time and its time since boot
public final class TouchPoint {
    private final int x;
    private final int y;
    private final long time;
    private final long elapsed;

    TouchPoint(int x, int y, long time, long elapsed) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.elapsed = elapsed;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getTime() {
        return time;
    }

    public long getElapsed() {
        return elapsed;
    }
}
