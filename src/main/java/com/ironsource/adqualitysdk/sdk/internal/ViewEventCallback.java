/*
 * Declares eight view event callbacks, each taking JSON event data, a view of type K and a host of
 * type T; shown, hidden and changed also have overloads with an extra object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

public interface ViewEventCallback<K, T> {
    void onViewShown(JSONObject data, K view, T host);
    void onViewShown(JSONObject data, K view, Object extra, T host);
    void onViewHidden(JSONObject data, K view, T host);
    void onViewHidden(JSONObject data, K view, Object extra, T host);
    void onViewClicked(JSONObject data, K view, T host);
    void onViewChanged(JSONObject data, K view, T host);
    void onViewChanged(JSONObject data, K view, Object extra, T host);
    void onViewRemoved(JSONObject data, K view, T host);
}
