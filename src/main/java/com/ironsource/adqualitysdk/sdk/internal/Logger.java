/*
 * Thin wrapper over android.util.Log: messages go to debug level unless flagged as errors, and
 * exceptions always go to error level with their stack trace.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.util.Log;

final class Logger {

    private Logger() {
    }

    static void log(String tag, String message) {
        log(tag, message, false);
    }

    static void log(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    static void logException(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
