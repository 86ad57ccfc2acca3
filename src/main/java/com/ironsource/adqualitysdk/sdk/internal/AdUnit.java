/*
 * Maps the int codes 1 to 3 to ad units and their JSON names; of scans values() in order, so of(2)
 * gives INTERSTITIAL, whose getName() is "interstitial".
 */
package com.ironsource.adqualitysdk.sdk.internal;

// The ad units, int-coded
enum AdUnit {
    BANNER(1, "banner"),
    INTERSTITIAL(2, "interstitial"),
    REWARDED(3, "rewarded");

    private final int code;
    /**
     * Kept apart from the constant's name(): BANNER stores "banner" here.
     */
    private final String name;

    AdUnit(int code, String name) {
        this.code = code;
        this.name = name;
    }

    // The unit with that code, null for an unknown code
    static AdUnit of(int code) {
        for (AdUnit unit : values()) {
            if (unit.code == code) {
                return unit;
            }
        }
        return null;
    }

    // The name as written to JSON
    String getName() {
        return name;
    }
}
