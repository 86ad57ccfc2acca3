/*
 * Robolectric tests of the two command bridges: an unknown command returns null, and
 * TrackingPayload's private toJson, reached by reflection, includes pageId only once an ad unit is
 * set.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {

    // The command names are emptied ciphertexts: a command matches no case and the bridge answers null
    @Test
    public void commandPayloadAnswersNullForACommandItDoesNotHold() {
        CommandHandler bridge = new CommandPayload();
        assertNull(bridge.invoke("describe", Collections.<Object>singletonList("x"), new CallContext()));
    }

    @Test
    public void trackingPayloadAnswersNullForACommandItDoesNotHold() {
        CommandHandler bridge = new TrackingPayload();
        assertNull(bridge.invoke("describe", Collections.<Object>singletonList("x"), new CallContext()));
    }

    // toJson writes the page id only together with an ad unit, and no longer throws when one is set
    @Test
    public void trackingPayloadWritesThePageIdOnlyWithAnAdUnit() throws Exception {
        TrackingPayload payload = new TrackingPayload();
        set(payload, "pageId", "page-1");
        set(payload, "name", "home");
        // With only pageId and name set, the key is absent rather than null.
        assertFalse(toJson(payload).has(JsonKeys.PAGE_ID));

        set(payload, "adUnit", AdUnit.of(2));
        // The ad unit set just above is AdUnit.of(2), which is INTERSTITIAL, hence the
        // "interstitial" checked below; the same object now yields all three keys.
        JSONObject json = toJson(payload);
        assertEquals("page-1", json.getString(JsonKeys.PAGE_ID));
        assertEquals("interstitial", json.getString(JsonKeys.AD_UNIT));
        assertEquals("home", json.getString(JsonKeys.NAME));
    }

    /**
     * Writes a private field by name; getDeclaredField sees only the class's own fields, not
     * inherited ones.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Invokes the private no-argument toJson and casts its result; an exception thrown inside it
     * surfaces wrapped in InvocationTargetException.
     */
    private static JSONObject toJson(Object target) throws Exception {
        Method method = target.getClass().getDeclaredMethod("toJson");
        method.setAccessible(true);
        return (JSONObject) method.invoke(target);
    }
}
