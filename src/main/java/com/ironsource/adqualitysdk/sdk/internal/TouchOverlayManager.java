/*
 * Singleton that listens for newly attached views through ViewCallbackRegistry and sets up touch
 * capture on a chosen view group for each one. ActivityChecker decides the method for each
 * activity. Blocked activities get an invisible OverlayLayout over the group, and allowed ones get
 * every view in the tree hooked through TouchHooks. Both paths feed dispatchTouch, which copies
 * the event, hands it to TaskExecutor, and stores valid raw coordinates as the last TouchPoint.
 * Layout listeners re-run the attach logic. The overlays, lastTouch and viewListener are shared
 * state guarded by the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {

	/**
	 * Set on each overlay so attachListener can find an existing one with findViewById and not add
	 * a second.
	 */
	static final int OVERLAY_ID = 160766228;

	/**
	 * Weak keys let overlays dropped along with their view tree be collected. The values are
	 * placeholders, and only the key set is ever read.
	 */
	private Map<RelativeLayout, Object> overlays = new WeakHashMap<RelativeLayout, Object>();
	private static TouchOverlayManager instance;
	/**
	 * Holds -1 in every field until the first valid touch replaces it.
	 */
	private TouchPoint lastTouch = new TouchPoint(-1, -1, -1, -1);
	/**
	 * Non-null exactly while the callback is registered. register and unregister test it, so
	 * repeated calls have no extra effect.
	 */
	private ViewCallback viewListener;

	private TouchOverlayManager() {
	}

	/**
	 * Hooks one view so that its touch events reach the given listener.
	 */
	private static void registerTouchTarget(final View target, final TouchSource.TouchListener listener) {
		TouchHooks.hook(target, listener);
	}

	// Walks up from the content view and returns the view one level below the root's direct child on that path.
	private static ViewGroup findTopChild(ViewGroup root, ViewGroup below) {
		// A null content view leaves the root itself as the result.
		if (below == null) {
			return root;
		}
		ViewGroup view = below;
		while (true) {
			final ViewParent parent = view.getParent();
			// Example: for root > A > B > content the walk climbs to B, then to A, whose parent is
			// the root, so B is returned. For root > A > content it returns content.
			if (parent == root) {
				return below;
			} else if (parent instanceof ViewGroup) {
				below = view;
				view = (ViewGroup)parent;
			} else {
				// The chain ended before reaching the root because the parent is not a ViewGroup,
				// so the topmost group reached is returned.
				return view;
			}
		}
	}

	/**
	 * A second call while registered is a no-op. Otherwise it installs a callback that reacts to
	 * each newly attached view.
	 */
	public final synchronized void register() {
		if (this.viewListener != null) {
			return;
		}
		this.viewListener = new ViewCallback() {

			@Override
			public final void onAttached(View view) {
				// While SdkConfig reports enabled, an attach event tears down all registration
				// instead of attaching anything.
				if (SdkConfig.getInstance().isEnabled()) {
				    unregister();
				    return;
                }
                if (view instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup)view;
                    // For activity views the target is narrowed toward the content view. A missing
                    // content view makes findTopChild return vg itself.
                    if (vg.getContext() instanceof Activity) {
						vg = findTopChild(vg, (ViewGroup)
								((Activity)vg.getContext()).findViewById(android.R.id.content));
                    }
					// Each attached group gets its own layout listener, bound to that group.
					attachListener(vg, createLayoutListener(vg));
                }
			}

			@Override
			public final void onDetached(View view) {}
		};
		ViewCallbackRegistry.getInstance().register(viewListener);
	}

	/**
	 * Returns true only when the group has at least one child and every child is a TextView. An
	 * empty group or any exception gives false.
	 */
	private static boolean isTextOnly(ViewGroup viewGroup) {
        try {
			if (viewGroup.getChildCount() == 0) {
				return false;
			}
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				if (!(child instanceof TextView)) {
					return false;
				}
			}
			return true;
        } catch (Throwable e) {
            // Failures are logged with a tag and message built by decodeText, not rethrown.
            String tag = decodeText(new int[]{}, (View.MeasureSpec.getMode(0) + 26)).intern();
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.logException(tag, decodeText(new int[]{}, 52 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1))).intern(), e);
        }
		return false;
	}

	private void attachListener(ViewGroup vg, final View.OnLayoutChangeListener listener) {
		// Null groups and groups holding only text views get nothing attached.
		if ((vg == null) || (isTextOnly(vg))) {
			return;
		}
		Activity activity = ActivityResolver.resolve(vg);
		// A blocked activity gets the overlay, an allowed one gets per-view hooks, and an activity
		// that is neither is left alone. findViewById also searches descendants, so an overlay
		// anywhere below vg prevents another.
		if (ActivityChecker.getInstance().isBlocked(activity)) {
			if((vg.findViewById(OVERLAY_ID)) == null) {
				addOverlay(vg, listener);
			}
		} else if (ActivityChecker.getInstance().isAllowed(activity)) {
			attachLayoutWatchers(vg, listener);
		}
	}

	private void addOverlay(final ViewGroup vg, final View.OnLayoutChangeListener listener) {
		RelativeLayout overlay = new OverlayLayout(this, vg.getContext());
		// Alpha 0 keeps the overlay invisible while it still sits in the tree and receives touch
		// events.
		overlay.setAlpha(0);
        // Written under the instance lock because unregister iterates the map under the same lock.
        synchronized (this) {
            overlays.put(overlay, new Object());
		}
		overlay.setId(OVERLAY_ID);
		// Attaching is posted to the main looper, so the overlay joins the tree later, not during
		// this call.
		new Handler(Looper.getMainLooper())
				.post(new AttachOverlayTask(vg, overlay, listener));
	}

	public final synchronized void unregister() {
		if (viewListener != null) {
			// Overlays that are not inside a ViewGroup are skipped. The rest are removed from
			// their parents before the map is cleared.
			for (RelativeLayout overlay : overlays.keySet()) {
				if (!(overlay.getParent() instanceof ViewGroup)) {
					continue;
				}
				ViewGroup parent = (ViewGroup)overlay.getParent();
				parent.removeView(overlay);
			}
			overlays.clear();
			ViewCallbackRegistry.getInstance().unregister(viewListener);
			// Clearing the field lets a later register call install a fresh callback.
			viewListener = null;
		}
	}

	/**
	 * Creates the instance on first use. The class lock keeps concurrent first calls from creating
	 * two.
	 */
	public static synchronized TouchOverlayManager getInstance() {
		if (instance == null) {
			instance = new TouchOverlayManager();
		}

		return instance;
	}
	
	/**
	 * The returned listener re-runs attachListener for vg on every layout change while SdkConfig
	 * is not enabled. This hooks views added later or restores the overlay. Failures are reported
	 * through ErrorReporter and not thrown out of layout.
	 */
	private View.OnLayoutChangeListener createLayoutListener(final ViewGroup vg) {
		return new View.OnLayoutChangeListener() {
            private static int[] layoutKeyTable = {};

            // Decodes an obfuscated string from its encrypted blocks.
            private static String decodeListenerText(int[] array1, int length) {
                // Treats the input as 64-bit blocks of two ints. Each block goes through 16 rounds
                // that XOR a key entry into left, mix left into right and swap the halves. The
                // last swap is then undone and entries 16 and 17 are XORed in. The
                // StringCipherState fields are shared, so all work stays inside its lock.
                synchronized (StringCipherState.lock) {
                    char[] carray1 = new char[4];
                    char[] carray2 = new char[(array1.length << 1)];
                    // Works on a copy, so anything expandKey writes stays within this call.
                    int[] keyBackup = layoutKeyTable.clone();
                    StringCipherState.index = 0;
                    // Each step reads two ints, so the array length must be even. The requested
                    // length must not exceed twice the array length.
                    while (StringCipherState.index < array1.length) {
                        int position = StringCipherState.index;
                        carray1[0] = (char) (array1[position] >> 16);
                        carray1[1] = (char) array1[position];
                        carray1[2] = (char) (array1[position + 1] >> 16);
                        carray1[3] = (char) array1[position + 1];
                        StringCipherState.left = ((carray1[0] << 16) + carray1[1]);
                        StringCipherState.right = ((carray1[2] << 16) + carray1[3]);
                        StringCipherState.expandKey(keyBackup);
                        for (int round = 0; round < 16; round++) {
                            StringCipherState.left ^= keyBackup[round];
                            StringCipherState.right = StringCipherState.mix(StringCipherState.left) ^ StringCipherState.right;
                            int tmp = StringCipherState.left;
                            StringCipherState.left = StringCipherState.right;
                            StringCipherState.right = tmp;
                        }
                        int tmp = StringCipherState.left;
                        StringCipherState.left = StringCipherState.right;
                        StringCipherState.right = tmp;
                        StringCipherState.right = StringCipherState.right ^ keyBackup[16];
                        StringCipherState.left = StringCipherState.left ^ keyBackup[17];
                        carray1[0] = (char)(StringCipherState.left >>>  16);
                        carray1[1] = (char)StringCipherState.left;
                        carray1[2] = (char)(StringCipherState.right >>> 16);
                        carray1[3] = (char)StringCipherState.right;
                        StringCipherState.expandKey(keyBackup);
                        int out = StringCipherState.index;
                        carray2[out << 1      ] = carray1[0];
                        carray2[(out << 1) + 1] = carray1[1];
                        carray2[(out << 1) + 2] = carray1[2];
                        carray2[(out << 1) + 3] = carray1[3];
                        // Each pair of input ints yields four chars, so the input index moves by
                        // two and the output by four.
                        StringCipherState.index = out + 2;
                    }
                    return new String(carray2, 0, length);
                }
            }

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!SdkConfig.getInstance().isEnabled()) {
                    try {
                        attachListener(vg, this);
                    } catch (Throwable e) {
                        ErrorReporter.report(decodeListenerText(new int[]{}, (TextUtils.getCapsMode("", 0, 0) + 26)).intern(), decodeListenerText(new int[]{}, (Drawable.resolveOpacity(0, 0) + 23)).intern(), e, false);
                    }
                }
            }
        };
	}

	/**
	 * Synchronized like setLastTouch, so readers on any thread see the latest TouchPoint stored by
	 * dispatchTouch.
	 */
	public final synchronized TouchPoint getLastTouch() {
        return lastTouch;
    }

	private void attachLayoutWatchers(final ViewGroup vg, final View.OnLayoutChangeListener listener) {
		// Every hooked view forwards its events into dispatchTouch.
		final TouchSource.TouchListener touchListener = new TouchSource.TouchListener() {
			@Override
			public boolean onTouch(TouchSource source, View view, MotionEvent event) {
				dispatchTouch(event);
				return true;
			}
		};
        // All hooking runs on the main looper. Each nested group posts its own task when its
        // parent's task recurses into it.
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public void execute() {
                registerTouchTarget(vg, touchListener);
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        // Nested groups recurse with the same listener, so a layout change
                        // anywhere in the tree re-runs attachListener for the group that listener
                        // was built for.
                        attachLayoutWatchers((ViewGroup)child, listener);
                    } else {
                        registerTouchTarget(child, touchListener);
                    }
                }
                // Remove-then-add keeps one registration per group across repeated passes.
                vg.removeOnLayoutChangeListener(listener);
                vg.addOnLayoutChangeListener(listener);
            }
        });
	}

	private synchronized void setLastTouch(TouchPoint lastTouch) {
		this.lastTouch = lastTouch;
	}

	private static int[] keyTable = {};

	// Decodes an obfuscated string from its encrypted blocks.
	private static String decodeText(int[] array1, int length) {
        // Same block routine as the listener's decodeListenerText, but keyed by this class's
        // keyTable.
        synchronized (StringCipherState.lock) {
            char[] carray1 = new char[4];
            char[] carray2 = new char[(array1.length << 1)];
            int[] keyBackup = TouchOverlayManager.keyTable.clone();
            StringCipherState.index = 0;
            while (StringCipherState.index < array1.length) {
                int position = StringCipherState.index;
                carray1[0] = (char) (array1[position] >> 16);
                carray1[1] = (char) array1[position];
                carray1[2] = (char) (array1[position + 1] >> 16);
                carray1[3] = (char) array1[position + 1];
                StringCipherState.left = ((carray1[0] << 16) + carray1[1]);
                StringCipherState.right = ((carray1[2] << 16) + carray1[3]);
                StringCipherState.expandKey(keyBackup);
                for (int round = 0; round < 16; round++) {
                    StringCipherState.left ^= keyBackup[round];
                    StringCipherState.right = StringCipherState.mix(StringCipherState.left) ^ StringCipherState.right;
                    int tmp = StringCipherState.left;
                    StringCipherState.left = StringCipherState.right;
                    StringCipherState.right = tmp;
                }
                int tmp = StringCipherState.left;
                StringCipherState.left = StringCipherState.right;
                StringCipherState.right = tmp;
                StringCipherState.right = StringCipherState.right ^ keyBackup[16];
                StringCipherState.left = StringCipherState.left ^ keyBackup[17];
                carray1[0] = (char)(StringCipherState.left >>>  16);
                carray1[1] = (char)StringCipherState.left;
                carray1[2] = (char)(StringCipherState.right >>> 16);
                carray1[3] = (char)StringCipherState.right;
                StringCipherState.expandKey(keyBackup);
                int out = StringCipherState.index;
                carray2[out << 1      ] = carray1[0];
                carray2[(out << 1) + 1] = carray1[1];
                carray2[(out << 1) + 2] = carray1[2];
                carray2[(out << 1) + 3] = carray1[3];
                StringCipherState.index = out + 2;
            }
            return new String(carray2, 0, length);
        }
    }

	void dispatchTouch(final MotionEvent event) {
		try {
			// The framework recycles an event after dispatching it, so the task reads a copy taken
			// here.
			final MotionEvent copy = MotionEvent.obtain(event);
			TaskExecutor.runOrPostWorker(new Task() {
                private static char[] charTable = {};

                @Override
                public void execute() throws UnsupportedEncodingException {
                    try {
                        // Raw coordinates are relative to the screen and are rounded to the
                        // nearest pixel, so 120.6 becomes 121 and 120.4 becomes 120.
                        int x = Math.round(copy.getRawX());
                        int y = Math.round(copy.getRawY());
                        // Only positions that TouchValidator accepts replace lastTouch. Rejected
                        // ones are logged with their x and y.
                        if (TouchValidator.isValid(x, y)) {
                            TouchPoint touch = new TouchPoint(x, y, EventTimer.now(), EventTimer.elapsed());
                            setLastTouch(touch);
                        } else {
                            Logger.log(decodeChars("", new int[]{}, false).intern(), new StringBuilder().append(decodeChars("", new int[]{}, false).intern()).append(x).append(decodeChars("", new int[]{}, true).intern()).append(y).append(decodeChars("", new int[]{}, false).intern()).toString());
                        }
                    } catch (Throwable t) {
                        // Any failure while handling the copy is reported, not rethrown.
                        ErrorReporter.report(decodeChars("", new int[]{}, false).intern(), decodeChars("", new int[]{}, false).intern(), t, false);
                    }
                }

                // Decodes an obfuscated string from the character table.
                private static String decodeChars(String bits, int[] array1, boolean reverse) throws UnsupportedEncodingException {
                    byte[] inText1 = (byte[]) (bits != null ? bits.getBytes("") : bits);
                    synchronized (CharCipherState.lock) {
                        // array1[0] = offset into the table
                        // array1[1] = length
                        // array1[2] = value subtracted from each char
                        // array1[3] = rotation offset

                        char[] string = charTable;
                        // Copying the slice out of charTable means the in-place steps below never
                        // change the shared table.
                        char[] inText2 = new char[array1[1]];
                        System.arraycopy(string, array1[0], inText2, 0, array1[1]);

                        char[] outText1;
                        if (inText1 != null) {
                            outText1 = new char[array1[1]];
                            int end = 0;

                            CharCipherState.index = 0;
                            while (CharCipherState.index < array1[1]) {
                                // When bits are given, each char is doubled, gets its bit added,
                                // and has the previous output subtracted. For example, inputs 3
                                // and 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
                                outText1[CharCipherState.index] = (char) ((inText1[CharCipherState.index] == 1 ? (inText2[CharCipherState.index] << 1) + 1 : (inText2[CharCipherState.index] << 1)) - end);
                                end = outText1[CharCipherState.index];
                                CharCipherState.index++;
                            }
                        } else {
                            outText1 = inText2;
                        }

                        char[] outText2;
                        // Rotates left by array1[3]: with length 5 and rotation 2, abcde becomes
                        // cdeab.
                        if (array1[3] > 0) {
                            outText2 = new char[array1[1]];
                            System.arraycopy(outText1, 0, outText2, 0, array1[1]);
                            int offset = array1[1] - array1[3];
                            System.arraycopy(outText2, 0, outText1, offset, array1[3]);
                            System.arraycopy(outText2, array1[3], outText1, 0, offset);
                        }

                        char[] outText3;
                        if (reverse) {
                            outText3 = new char[array1[1]];
                            CharCipherState.index = 0;
                            while (CharCipherState.index < array1[1]) {
                                outText3[CharCipherState.index] = outText1[array1[1] - CharCipherState.index - 1];
                                CharCipherState.index++;
                            }
                        } else {
                            outText3 = outText1;
                        }

                        // The subtraction runs last, after any rotation and reversal.
                        if (array1[2] > 0) {
                            CharCipherState.index = 0;
                            while (CharCipherState.index < array1[1]) {
                                outText3[CharCipherState.index] = (char) (outText3[CharCipherState.index] - array1[2]);
                                CharCipherState.index++;
                            }
                        }
                        return new String(outText3);
                    }
                }
            });
		} catch (Throwable e) {
		    // Errors from copying the event or handing it to TaskExecutor are reported, not
		    // rethrown to the touch dispatcher.
		    ErrorReporter.report(decodeText(new int[]{}, (ExpandableListView.getPackedPositionChild(0L) + 27)).intern(), decodeText(new int[]{}, (TextUtils.lastIndexOf("", '0') + 33)).intern(), e, false);
        }
	}
}
