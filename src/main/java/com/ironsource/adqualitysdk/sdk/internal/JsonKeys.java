/*
 * Constant JSON key names shared by the bridges and tests; BridgesTest, for example, reads
 * PAGE_ID, AD_UNIT and NAME from TrackingPayload's output.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// The keys that the bridges write to JSON
final class JsonKeys {
    static final String AD = "ad";
    static final String AD_UNIT = "adUnit";
    static final String CONTENT_ID = "contentId";
    static final String EVENT = "event";
    static final String EXTRAS = "extras";
    static final String ID = "id";
    static final String NAME = "name";
    /**
     * TrackingPayload writes this key only when an ad unit is also set, as BridgesTest shows.
     */
    static final String PAGE_ID = "pageId";
    static final String PRIMARY_ITEM = "primaryItem";
    static final String SECONDARY_ITEM = "secondaryItem";
    static final String TAG = "tag";
    static final String TAGS = "tags";
    static final String URL = "url";

    private JsonKeys() {
    }
}
