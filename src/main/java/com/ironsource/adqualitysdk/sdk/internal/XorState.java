/*
 * Static lock, multiplier and index, shared by every caller; no instances can be made.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of CommandPayload's xor decoder
final class XorState {
    static final Object lock = new Object();
    static int multiplier;
    static int index;

    private XorState() {
    }
}
