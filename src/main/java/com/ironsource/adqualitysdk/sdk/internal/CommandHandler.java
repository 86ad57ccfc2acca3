/*
 * Contract for bridges dispatched by command name; in BridgesTest an unknown command answers null.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// A bridge that the script engine calls by command name
public interface CommandHandler {
    Object invoke(String command, List<Object> args, CallContext context);
}
