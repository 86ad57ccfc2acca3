/*
 * Callback for window root views, called from ViewCallbackRegistry.trackViews with each decor view
 * that appears or goes away.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

// Told when a window's root view comes and goes
interface ViewCallback {
    void onAttached(View view);

    void onDetached(View view);
}
