/*
 * Deep-copies a JSONObject by printing and reparsing it, so later edits to either object never
 * reach the other.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {

    private JsonUtils() {
    }

    // An independent copy of the object; null gives an empty object
    static JSONObject copyOf(JSONObject json) {
        // Null becomes an empty object, so callers always get something they can add keys to.
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            // a JSONObject's own text always parses
            return new JSONObject();
        }
    }
}
