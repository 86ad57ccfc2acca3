/*
 * One callable method: it receives the engine's argument list and call context and returns its
 * result as an Object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// One method that a class resolver offers to the script engine
public interface MethodHandler {
    Object invoke(List<Object> args, CallContext context);
}
