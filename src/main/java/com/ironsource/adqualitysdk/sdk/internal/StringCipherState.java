/*
 * Static lock, index, left and right shared by every caller; expandKey leaves its table untouched
 * and mix returns its input, so mix(7) is 7.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// State of TouchOverlayManager's block decoders. The ciphertexts were emptied: expandKey and mix decrypt nothing
final class StringCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private StringCipherState() {
    }

    static void expandKey(int[] table) {
    }

    static int mix(int value) {
        return value;
    }
}
