/*
 * Static-only holder of a lock, a length and an index, shared by all callers; it cannot be
 * instantiated.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of TrackingPayload's char decoder
final class CharDecryptState {
    static final Object lock = new Object();
    static int length;
    static int index;

    private CharDecryptState() {
    }
}
