/*
 * Reads a static field by reflection, even a private one, and turns its value into text.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;

// Reads static fields by name
final class ValueLookup {

    // The value of owner's static field, as a String
    String lookup(Class<?> owner, String field) throws ReflectiveOperationException {
        Field declared = owner.getDeclaredField(field);
        declared.setAccessible(true);
        Object value = declared.get(null);
        // Null stays null rather than becoming "null"; Integer's MAX_VALUE gives "2147483647".
        return value == null ? null : String.valueOf(value);
    }
}
