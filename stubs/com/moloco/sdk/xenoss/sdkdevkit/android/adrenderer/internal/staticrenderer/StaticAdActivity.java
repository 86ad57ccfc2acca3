// Stand-in for the Moloco ad SDK, which Maven Central does not serve: only what this project names and calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

import android.app.Activity;

// A full-screen ad activity
public class StaticAdActivity extends Activity {
}
