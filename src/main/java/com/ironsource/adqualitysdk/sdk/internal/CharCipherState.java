/*
 * Static-only holder of a lock and an index; the private constructor stops instantiation, so both
 * are shared across the process.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of TouchOverlayManager's char decoder
final class CharCipherState {
    static final Object lock = new Object();
    static int index;

    private CharCipherState() {
    }
}
