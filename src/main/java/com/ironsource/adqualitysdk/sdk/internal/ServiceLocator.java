/*
 * Lazily created singleton that owns one ValueLookup, so every caller of getValueLookup gets the
 * same instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// Hands out the SDK's shared services
final class ServiceLocator {
    private static ServiceLocator instance;
    private final ValueLookup valueLookup = new ValueLookup();

    private ServiceLocator() {
    }

    /**
     * Synchronized, so two first calls can't build two locators.
     */
    static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    ValueLookup getValueLookup() {
        return valueLookup;
    }
}
