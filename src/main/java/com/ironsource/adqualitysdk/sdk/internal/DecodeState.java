/*
 * Static lock and index shared by all callers; no instances can be made.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of TaskExecutor's string decoder
final class DecodeState {
    static final Object lock = new Object();
    static int index;

    private DecodeState() {
    }
}
