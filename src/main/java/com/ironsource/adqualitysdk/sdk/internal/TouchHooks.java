package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

import java.lang.reflect.Field;

final class TouchHooks {

    private TouchHooks() {
    }

    // Puts a TouchSource on the view, once, in front of the view's own OnTouchListener
    static void hook(View view, TouchSource.TouchListener listener) {
        try {
            Object info = readField(View.class, "mListenerInfo", view);
            View.OnTouchListener own = info == null ? null
                    : (View.OnTouchListener) readField(info.getClass(), "mOnTouchListener", info);
            if (!(own instanceof TouchSource)) {
                view.setOnTouchListener(new TouchSource(listener, own));
            }
        } catch (ReflectiveOperationException e) {
            // the view's own listener can't be read: hooking would drop it, so the view stays as it is
            Logger.logException(TouchHooks.class.getSimpleName(), "view not hooked", e);
        }
    }

    private static Object readField(Class<?> owner, String name, Object target) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
