/*
 * Lazily created singleton holding one enabled flag; the flag is volatile so a write on one thread
 * is seen by isEnabled on others, and it starts out false.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// The SDK's settings; nothing in this code sets them
final class SdkConfig {
    private static SdkConfig instance;
    private volatile boolean enabled;

    private SdkConfig() {
    }

    static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    boolean isEnabled() {
        return enabled;
    }
}
