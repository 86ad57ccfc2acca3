/*
 * Sends error reports, such as a Task's failure, to Logger.logException, so each is logged at
 * error level with its stack trace.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// Reports the SDK's errors; the server it once sent them to is not part of this code, so they are logged
final class ErrorReporter {

    private ErrorReporter() {
    }

    // send: whether the report was meant for that server
    static void report(String tag, String message, Throwable t, boolean send) {
        Logger.logException(tag, message, t);
    }
}
