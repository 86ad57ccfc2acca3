/*
 * Installs touch hooks on views. It reads a view's current OnTouchListener through reflection on
 * View's private listener fields, then replaces that listener with a TouchSource that reports to
 * the hook listener and still calls the old one.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

import java.lang.reflect.Field;

final class TouchHooks {
    // View.mListenerInfo and its ListenerInfo's mOnTouchListener, looked up on the first hook; all on the main thread
    private static Field listenerInfoField;
    private static Field onTouchListenerField;

    private TouchHooks() {
    }

    // Puts a TouchSource on the view, once, in front of the view's own OnTouchListener
    static void hook(View view, TouchSource.TouchListener listener) {
        try {
            // Both fields are cached after the first lookup that succeeds; the check is on the
            // second field, so a failure part-way through repeats the whole lookup next time.
            if (onTouchListenerField == null) {
                listenerInfoField = accessibleField(View.class, "mListenerInfo");
                onTouchListenerField = accessibleField(listenerInfoField.getType(), "mOnTouchListener");
            }
            Object info = listenerInfoField.get(view);
            // With no ListenerInfo yet, the view has no listener of its own to keep.
            View.OnTouchListener own = info == null ? null : (View.OnTouchListener) onTouchListenerField.get(info);
            // A view that already carries a TouchSource is skipped, so hooking it twice neither
            // chains two sources nor reports each touch twice.
            if (!(own instanceof TouchSource)) {
                view.setOnTouchListener(new TouchSource(listener, own));
            }
        } catch (ReflectiveOperationException e) {
            // the view's own listener can't be read: hooking would drop it, so the view stays as it is
            Logger.logException(TouchHooks.class.getSimpleName(), "view not hooked", e);
        }
    }

    private static Field accessibleField(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
