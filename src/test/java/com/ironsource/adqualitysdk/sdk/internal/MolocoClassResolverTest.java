/*
 * Checks that the resolver returns null for an unknown class name and for its version without
 * throwing, and that the shared ValueLookup reads a static field as text.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MolocoClassResolverTest {

    // The class names and the version field are emptied ciphertexts: a name that matches no case
    // resolves to null, the version is null
    @Test
    public void resolvesNoClassItDoesNotHoldAndAnswersTheVersionWithoutThrowing() {
        BaseClassResolver resolver = new MolocoClassResolver("res");
        assertNull(resolver.resolveClass("java.lang.String"));
        assertNull(resolver.getVersionName());
    }

    @Test
    public void valueLookupReadsAStaticFieldAsAString() throws Exception {
        ValueLookup lookup = ServiceLocator.getInstance().getValueLookup();
        // MAX_VALUE is 2147483647, so this checks String.valueOf on a boxed int read by
        // reflection.
        assertEquals("2147483647", lookup.lookup(Integer.class, "MAX_VALUE"));
    }
}
