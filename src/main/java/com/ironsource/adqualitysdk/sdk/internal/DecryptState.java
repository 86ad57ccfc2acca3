/*
 * Static lock, index and offset plus decrypt, which returns the very array it is given; not to be
 * mixed up with BaseClassResolver.DecryptState, which is nested and has cursor instead of offset.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of TrackingPayload's string decoder. The ciphertexts were emptied: decrypt decrypts nothing
final class DecryptState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    private DecryptState() {
    }

    static char[] decrypt(long key, char[] source, int seed) {
        return source;
    }
}
