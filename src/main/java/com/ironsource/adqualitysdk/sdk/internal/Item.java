/*
 * Immutable int wrapper; fromValue builds a new Item on every call, so equal values don't give
 * identical objects.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// An item of a command payload, carrying the int it was made from
final class Item {
    private final int value;

    private Item(int value) {
        this.value = value;
    }

    static Item fromValue(int value) {
        return new Item(value);
    }

    int getValue() {
        return value;
    }
}
