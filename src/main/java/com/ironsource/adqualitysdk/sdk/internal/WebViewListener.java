package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewListener implements ViewEventCallback {
    @Override
    public void onViewShown(JSONObject data, Object view, Object hostActivity) {
        handleWebViewShown(data, (WebView) view, (View) hostActivity);
    }

    @Override
    public void onViewShown(JSONObject data, Object view, Object hostView, Object hostActivity) {
        handleWebViewShown(data, (WebView) view, hostView, (View) hostActivity);
    }

    @Override
    public void onViewHidden(JSONObject data, Object view, Object hostActivity) {
        handleWebViewHidden(data, (WebView) view, (View) hostActivity);
    }

    @Override
    public void onViewHidden(JSONObject data, Object view, Object hostView, Object hostActivity) {
        handleWebViewHidden(data, (WebView) view, hostView, (View) hostActivity);
    }

    @Override
    public void onViewClicked(JSONObject data, Object view, Object hostActivity) {
        handleWebViewClicked(data, (WebView) view, (View) hostActivity);
    }

    @Override
    public void onViewChanged(JSONObject data, Object view, Object hostActivity) {
        handleWebViewChanged(data, (WebView) view, (View) hostActivity);
    }

    @Override
    public void onViewChanged(JSONObject data, Object view, Object hostView, Object hostActivity) {
        handleWebViewChanged(data, (WebView) view, hostView, (View) hostActivity);
    }

    @Override
    public void onViewRemoved(JSONObject data, Object view, Object hostActivity) {
        handleWebViewRemoved(data, (WebView) view, (View) hostActivity);
    }

    public void handleWebViewShown(JSONObject data, WebView webView, View hostActivity) {
    }

    public void handleWebViewShown(JSONObject data, WebView webView, Object hostView, View hostActivity) {
    }

    public void handleWebViewClicked(JSONObject data, WebView webView, View hostActivity) {
    }

    public void handleWebViewHidden(JSONObject data, WebView webView, Object hostView, View hostActivity) {
    }

    public void handleWebViewHidden(JSONObject data, WebView webView, View hostActivity) {
    }
    public void handleWebViewRemoved(JSONObject data, WebView webView, View hostActivity) {
    }

    public void handleWebViewChanged(JSONObject data, WebView webView, Object hostView, View hostActivity) {
    }

    public void handleWebViewChanged(JSONObject data, WebView webView, View hostActivity) {
    }
}
