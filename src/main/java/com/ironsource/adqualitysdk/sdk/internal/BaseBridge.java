/*
 * Base type for script-engine bridges, giving them a typed, bounds-checked argument reader.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// Base of the bridges that the script engine calls
public abstract class BaseBridge {

    // The argument at that index when it is of that type, else null
    static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        // A null list or an index outside the list gives null instead of throwing; a null element
        // also fails isInstance and gives null.
        if (args == null || index < 0 || index >= args.size()) {
            return null;
        }
        Object value = args.get(index);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
