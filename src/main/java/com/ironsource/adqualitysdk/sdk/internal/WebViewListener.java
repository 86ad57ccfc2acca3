/*
 * Adapts the untyped ViewEventCallback events for WebView content. Each on-method casts the view
 * to WebView and the host to View, then passes the data, and any extra object, to the
 * handleWebView overload of the same event. Every handler is empty, so a subclass overrides only
 * the events it needs. An argument of another type throws ClassCastException in the cast, before
 * any handler runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Implements the raw interface; unlike ActivityViewListener, the host is cast to a View rather
 * than to an Activity.
 */
public class WebViewListener implements ViewEventCallback {
    @Override
    public void onViewShown(JSONObject data, Object view, Object hostView) {
        handleWebViewShown(data, (WebView) view, (View) hostView);
    }

    @Override
    public void onViewShown(JSONObject data, Object view, Object extra, Object hostView) {
        handleWebViewShown(data, (WebView) view, extra, (View) hostView);
    }

    @Override
    public void onViewHidden(JSONObject data, Object view, Object hostView) {
        handleWebViewHidden(data, (WebView) view, (View) hostView);
    }

    @Override
    public void onViewHidden(JSONObject data, Object view, Object extra, Object hostView) {
        handleWebViewHidden(data, (WebView) view, extra, (View) hostView);
    }

    @Override
    public void onViewClicked(JSONObject data, Object view, Object hostView) {
        handleWebViewClicked(data, (WebView) view, (View) hostView);
    }

    @Override
    public void onViewChanged(JSONObject data, Object view, Object hostView) {
        handleWebViewChanged(data, (WebView) view, (View) hostView);
    }

    @Override
    public void onViewChanged(JSONObject data, Object view, Object extra, Object hostView) {
        handleWebViewChanged(data, (WebView) view, extra, (View) hostView);
    }

    @Override
    public void onViewRemoved(JSONObject data, Object view, Object hostView) {
        handleWebViewRemoved(data, (WebView) view, (View) hostView);
    }

    public void handleWebViewShown(JSONObject data, WebView webView, View hostView) {
    }

    public void handleWebViewShown(JSONObject data, WebView webView, Object extra, View hostView) {
    }

    /**
     * Clicks have only a three-argument form, because the interface has no onViewClicked overload
     * with extra.
     */
    public void handleWebViewClicked(JSONObject data, WebView webView, View hostView) {
    }

    public void handleWebViewHidden(JSONObject data, WebView webView, Object extra, View hostView) {
    }

    public void handleWebViewHidden(JSONObject data, WebView webView, View hostView) {
    }
    /**
     * Removal likewise has no extra overload, which matches the single onViewRemoved the interface
     * declares.
     */
    public void handleWebViewRemoved(JSONObject data, WebView webView, View hostView) {
    }

    public void handleWebViewChanged(JSONObject data, WebView webView, Object extra, View hostView) {
    }

    public void handleWebViewChanged(JSONObject data, WebView webView, View hostView) {
    }
}
