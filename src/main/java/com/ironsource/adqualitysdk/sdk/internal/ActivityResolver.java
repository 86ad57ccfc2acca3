/*
 * Finds the Activity behind a view tree. Each context is unwrapped through its ContextWrapper base
 * contexts until an Activity turns up, and resolve walks the children depth-first when the group's
 * own context yields none.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

final class ActivityResolver {

    private ActivityResolver() {
    }

    // The Activity that the view belongs to, else null. A decor view's own context may not be
    // its Activity: the views inside it have it.
    static Activity resolve(ViewGroup viewGroup) {
        Activity activity = unwrap(viewGroup.getContext());
        // The loop stops at the first Activity found, so an empty group whose own context has no
        // Activity gives null.
        for (int i = 0; activity == null && i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            activity = child instanceof ViewGroup ? resolve((ViewGroup) child) : unwrap(child.getContext());
        }
        return activity;
    }

    private static Activity unwrap(Context context) {
        // A context that is not a ContextWrapper, including null, ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
