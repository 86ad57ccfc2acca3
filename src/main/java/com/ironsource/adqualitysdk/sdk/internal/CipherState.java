/*
 * Holds a static lock, index and offset shared by every caller, and prepare, which hands back its
 * source array as it is.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of CommandPayload's label decoder. The ciphertexts were emptied: prepare decrypts nothing
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    private CipherState() {
    }

    static char[] prepare(long key, char[] source, int seed) {
        return source;
    }
}
