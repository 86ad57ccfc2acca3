package com.ironsource.adqualitysdk.sdk.internal;

// The context of a call from the script engine; the bridges ignore it
public class CallContext {
}
