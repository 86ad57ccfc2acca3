package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

public interface ViewEventCallback<K, T> {
    void onViewShown(JSONObject obj, K object1, T objec2);
    void onViewShown(JSONObject obj, K object1, Object obj0, T objec2);
    void onViewHidden(JSONObject obj, K object1, T objec2);
    void onViewHidden(JSONObject obj, K object1, Object obj0, T objec2);
    void onViewClicked(JSONObject obj, K object1, T objec2);
    void onViewChanged(JSONObject obj, K object1, T objec2);
    void onViewChanged(JSONObject obj, K object1, Object obj0, T objec2);
    void onViewRemoved(JSONObject obj, K object1, T objec2);
}
