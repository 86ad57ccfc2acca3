/*
 * Maps names supplied at run time to classes of the ad SDK and to a few banner and singleton
 * operations, so the base resolver can reach them by string. resolveClass compares a requested
 * name's hash code, then its text, against names produced by decodeText and decryptString, turning
 * a match into an index and the index into a Class. buildHandlers returns a map from decoded names
 * to MethodHandler objects whose invoke unpacks the argument list and calls the static helpers.
 * The static counters offset and position are shared by every method except the constructor and
 * the two string decoders; each of those methods advances them modulo 128, and their parity picks
 * which branch runs. getVersionName reads a field of the SDK's BuildConfig through the
 * ServiceLocator's ValueLookup.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the SDK-specific lookup tables to BaseClassResolver by overriding buildHandlers,
 * resolveClass and getVersionName.
 */
public final class MolocoClassResolver extends BaseClassResolver {
    /**
     * Counter written as (position + constant) % 128, so it stays in 0..127; its parity decides
     * which branch several methods take.
     */
    private static int offset = 1;

    private static int seed = 0;

    /**
     * mask, salt and seed are XORed into every character decodeText emits; salt and seed start at
     * 0 and no code in this class assigns them, so only mask changes that output.
     */
    private static char mask = '\udda1';

    private static long salt = 0;

    /**
     * Partner of offset, and the two are written alternately: getMoloco sets offset = (position +
     * 41) % 128 and then position = (offset + 51) % 128, so from position 0 it leaves offset 41
     * and position 92.
     */
    private static int position = 0;

    /**
     * Multiplier passed to DecryptState.transform and mixed, scaled by each character's position,
     * into the characters decryptString returns.
     */
    private static long key = -4890657291901282503L;

    /**
     * Only forwards the resources directory to BaseClassResolver; the lookup behaviour comes from
     * the overrides below.
     */
    public MolocoClassResolver(String resourcesDirectory) {
        super(resourcesDirectory);
    }

    /**
     * Returns the SDK singleton Moloco.INSTANCE typed as Object, so a handler can return it
     * directly; the counter updates around it do not affect the returned value.
     */
    private static Object getMoloco() {
        int step = position + 41;
        offset = step % 128;
        Moloco moloco = Moloco.INSTANCE;
        int next = offset + 51;
        position = next % 128;
        return moloco;
    }

    /**
     * Backs the first handler in buildHandlers. It sets offset = (position + 83) % 128 and returns
     * the singleton when that sum is odd; from the initial position 0 the sum is 83, so the
     * singleton is returned.
     */
    static Object requestMoloco() {
        int step = position + 83;
        offset = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return getMoloco();
        }
        getMoloco();
        throw null;
    }

    /**
     * Handler helper that reads the banner's current show listener through fetchListener; position
     * is updated before the call and offset after it, so fetchListener sees the new position.
     */
    static BannerAdShowListener requestAdShowListener(Banner banner) {
        int step = offset + 95;
        position = step % 128;
        BannerAdShowListener listener = fetchListener(banner);
        int next = position + 39;
        offset = next % 128;
        return listener;
    }

    /**
     * Handler helper that installs a show listener through bindListener; the banner comes first
     * and the listener second, matching the list order used in buildHandlers.
     */
    static void applyAdShowListener(Banner banner, BannerAdShowListener listener) {
        int step = offset + 25;
        position = step % 128;
        bindListener(banner, listener);
        int next = position + 61;
        offset = next % 128;
    }

    /**
     * Performs the actual Banner.setAdShowListener call on behalf of applyAdShowListener, then
     * updates position from the new offset.
     */
    private static void bindListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int step = position + 29;
        offset = step % 128;
        banner.setAdShowListener(bannerAdShowListener);
        int next = offset + 45;
        position = next % 128;
        if ((next % 2 != 0 ? 43 : 5) == 5) {
            return;
        }
        throw null;
    }

    /**
     * Builds the name-to-handler table the base resolver uses to run SDK operations by name. Each
     * key is a decoded, interned string; each handler reads its arguments by position from the
     * list and ignores the CallContext.
     */
    @Override
    final Map<String, MethodHandler> buildHandlers() {
        Map<String, MethodHandler> map = new HashMap<>();
        // The char and shift passed to decodeText are computed from platform calls at run time
        // rather than written as literals.
        char keyChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        map.put(decodeText(keyChar,
                "",
                Color.blue(0), "", "\0\0\0\0").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoClassResolver.requestMoloco();
            }
        });
        // The shift passed to decryptString is the sign of uptimeMillis, reduced to -1, 0 or 1 by
        // the nested ternary.
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptString("",
                uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Expects list.get(0) to be a Banner; another type fails the cast with
                // ClassCastException, and an empty list throws IndexOutOfBoundsException.
                return MolocoClassResolver.requestAdShowListener((Banner) list.get(0));
            }
        });
        map.put(decryptString("",
                1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Takes the banner at index 0 and the listener at index 1; null is returned
                // because the setter has no result.
                MolocoClassResolver.applyAdShowListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        // step = offset + 83, and the map is returned when that sum is even; for example offset 45
        // gives 128.
        int step = offset + 83;
        position = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 1) {
            return map;
        }
        throw null;
    }

    /**
     * Maps a requested class name to a Class in two stages: a switch on String.hashCode narrows
     * the candidates, then equals against the decoded name confirms the match, which rules out
     * hash collisions. The first switch yields an index and the second turns it into a class; an
     * unmatched name gets index -1 and a null result.
     */
    @Override
    final Class resolveClass(String qualifiedName) {
        // Lookup proceeds only when position + 91 is odd, that is when position is even; the
        // initial position 0 gives 91. Because step is odd, the offset set here is odd too, which
        // fixes several parity checks below.
        int step = position + 91;
        offset = step % 128;
        if (step % 2 != 0) {
            int hashCode = qualifiedName.hashCode();
            // Starts at 6, so a case that breaks without assigning leaves index 6, which the
            // second switch maps to Banner.
            int index = 6;
            switch (hashCode) {
                // The test is inverted through a 1/0 flag: equal names give 0, which is not 1, so
                // index becomes 1 (Moloco); different names give -1.
                case -1984684559:
                    if ((!qualifiedName.equals(decodeText((char) (38130 - ExpandableListView.getPackedPositionGroup(0L)),
                            "", ViewConfiguration.getMinimumFlingVelocity() >> 16,
                            "", "\0\0\0\0").intern()) ? 1 : 0) != 1) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case -1940439161:
                    if (qualifiedName.equals(decodeText((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 5049),
                            "",
                            Color.argb(0, 0, 0, 0), "", "\0\0\0\0").intern())) {
                        // offset is odd here, so offset + 33 is even and the ternary gives 1; a
                        // match therefore yields index 0, MolocoInitParams. For example offset 91
                        // gives 124.
                        int next = offset + 33;
                        position = next % 128;
                        if ((next % 2 != 0 ? 0 : 1) != 0) {
                            index = 0;
                            break;
                        }
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case -1921270373:
                    if (qualifiedName.equals(decryptString("",
                            1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                case -1483746188:
                    if (qualifiedName.equals(decryptString("",
                            -android.os.Process.getGidForName("")).intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case -1473265726:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (qualifiedName.equals(decryptString("",
                                -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                            // offset is odd here, so offset + 35 is even; index is not reassigned
                            // and keeps its starting 6, which maps to Banner.
                            int next = offset + 35;
                            position = next % 128;
                            if (next % 2 != 0) {
                                index = 115;
                            }
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1435839138:
                    if (qualifiedName.equals(decryptString("",
                            View.MeasureSpec.getMode(0) + 1).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case -1413560652:
                    // The 58/61 ternary only encodes the equals result: 58 on a match gives index
                    // 4 (AdShowListener), anything else -1.
                    if ((qualifiedName.equals(decodeText((char) (8616 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            "",
                            TextUtils.indexOf("", "", 0), "", "\0\0\0\0").intern()) ? 58 : 61)
                            != 58) {
                        index = -1;
                        break;
                    }
                    index = 4;
                    break;
                case -1323289850:
                    if (qualifiedName.equals(decryptString("",
                            Color.alpha(0) + 1).intern())) {
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                case -789262976:
                    if (qualifiedName.equals(decryptString("",
                            TextUtils.indexOf("", "") + 1).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case -671875674:
                    if (qualifiedName.equals(decodeText((char) (TextUtils.getTrimmedLength("") + 51630),
                            "",
                            -1336142876 - View.resolveSizeAndState(0, 0, 0), "", "\0\0\0\0")
                            .intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case -556413696:
                    // The 2/25 ternary encodes the equals result; a match yields index 10,
                    // InterstitialAdShowListener.
                    if ((qualifiedName.equals(decryptString("",
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern()) ? 2 : 25) != 25) {
                        int next = position + 95;
                        offset = next % 128;
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -543102915:
                    if (qualifiedName.equals(decryptString("",
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())) {
                        // offset is odd here, so offset + 23 is even and a match yields index 12,
                        // RewardedInterstitialAd.
                        int next = offset + 23;
                        position = next % 128;
                        index = next % 2 != 0 ? 56 : 12;
                        break;
                    }
                    index = -1;
                    break;
                case -517600968:
                    if (qualifiedName.equals(decryptString("",
                            -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        int next = offset + 113;
                        position = next % 128;
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case -316379660:
                    if (qualifiedName.equals(decodeText((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            "", TextUtils.getTrimmedLength(""),
                            "", "\0\0\0\0").intern())) {
                        int next = position + 119;
                        offset = next % 128;
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 320151695:
                    if (qualifiedName.equals(decryptString("",
                            KeyEvent.normalizeMetaState(0) + 1).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 664452134:
                    if (qualifiedName.equals(decryptString("",
                            TextUtils.getTrimmedLength("") + 1).intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case 704479150:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if ((qualifiedName.equals(decryptString("",
                                -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())
                                ? 42 : 17) != 17) {
                            index = 13;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1395486086:
                    if (qualifiedName.equals(decodeText((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1263),
                            "",
                            -1191492698 - (byte) KeyEvent.getModifierMetaStateMask(), "",
                            "\0\0\0\0").intern())) {
                        // offset is odd here, so offset + 41 is even and a match yields index 14,
                        // MraidActivity.
                        int next = offset + 41;
                        position = next % 128;
                        index = next % 2 != 0 ? 64 : 14;
                        break;
                    }
                    index = -1;
                    break;
                case 1928690944:
                    if (qualifiedName.equals(decodeText((char) TextUtils.indexOf("", "", 0),
                            "",
                            TextUtils.getOffsetAfter("", 0), "", "\0\0\0\0").intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 1982491468:
                    // Inverted like the first case: equal names give flag 0, so index becomes 5,
                    // which maps to Banner.
                    if ((!qualifiedName.equals(decryptString("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern()) ? 1 : 0) != 1) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Several index pairs map to one class (5 and 6, 14 and 15, 16 and 17, 18 and 19), so
            // more than one name resolves to each of those classes; -1 and any other index reach
            // default and yield null.
            switch (index) {
                case 0:
                    return MolocoInitParams.class;
                case 1:
                    return Moloco.class;
                case 2:
                    return MolocoAd.class;
                case 3:
                    return AdFormatType.class;
                case 4:
                    return AdShowListener.class;
                case 5:
                case 6:
                    {
                        int next = position + 7;
                        offset = next % 128;
                        return Banner.class;
                    }
                case 7:
                    return BannerAdShowListener.class;
                case 8:
                    {
                        // position is even on this path, since position + 91 was odd and case 8
                        // leaves position unchanged, so position + 99 is odd and FullscreenAd is
                        // returned.
                        int next = position + 99;
                        offset = next % 128;
                        if (next % 2 != 0) {
                            return FullscreenAd.class;
                        }
                        throw null;
                    }
                case 9:
                    return InterstitialAd.class;
                case 10:
                    return InterstitialAdShowListener.class;
                case 11:
                    return MediationInfo.class;
                case 12:
                    return RewardedInterstitialAd.class;
                case 13:
                    return RewardedInterstitialAdShowListener.class;
                case 14:
                case 15:
                    return MraidActivity.class;
                case 16:
                case 17:
                    return StaticAdActivity.class;
                case 18:
                case 19:
                    return VastActivity.class;
                default:
                    return null;
            }
        }
        qualifiedName.hashCode();
        throw null;
    }

    /**
     * Reads a field of the SDK's BuildConfig through the ServiceLocator's ValueLookup, using a
     * decrypted field name; any Throwable raised while decrypting or looking up produces null
     * instead of propagating.
     */
    @Override
    public final String getVersionName() {
        int step = position + 7;
        offset = step % 128;
        int branch = step % 2 == 0 ? 68 : 78;
        try {
            ValueLookup valueLookup;
            String fieldName;
            // Both branches fetch the same ValueLookup and differ only in the shift passed to
            // decryptString.
            if (branch != 68) {
                valueLookup = ServiceLocator.getInstance().getValueLookup();
                fieldName = decryptString("",
                        -TextUtils.lastIndexOf("", '0'));
            } else {
                valueLookup = ServiceLocator.getInstance().getValueLookup();
                fieldName = decryptString("",
                        -TextUtils.lastIndexOf("", '\u0013'));
            }
            return valueLookup.lookup(BuildConfig.class, fieldName.intern());
        } catch (Throwable e) {
            return null;
        }
    }

    // Decodes an obfuscated string with a rolling state seeded from stateText and mixText.
    private static String decodeText(char stateMask, String input, int shift, String stateText, String mixText) {
        char[] mixChars = mixText != null ? mixText.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        // The decoders share DecodeContext's index and last fields, so the lock serializes
        // callers; state and mix are cloned so each call's updates stay within its own arrays.
        synchronized (BaseClassResolver.DecodeContext.lock) {
            char[] state = stateChars.clone();
            char[] mix = mixChars.clone();
            // The caller's char is XORed into the first state slot and the shift is added to the
            // third mix slot, so the same strings decode differently for different arguments.
            state[0] = (char) (stateMask ^ state[0]);
            mix[2] += (char) shift;
            int length = inputChars.length;
            char[] output = new char[length];
            BaseClassResolver.DecodeContext.index = 0;
            while (true) {
                int current = BaseClassResolver.DecodeContext.index;
                if (current >= length) {
                    return new String(output);
                }
                // state and mix act as four-slot rings indexed modulo 4. The new value is
                // (state[current] * 32718 + mix two slots ahead) % 65535; the mix slot three ahead
                // gets the quotient computed from that slot's old state value, and the value then
                // replaces that state slot.
                int aheadTwo = (current + 2) % 4;
                int aheadThree = (current + 3) % 4;
                int product = state[current % 4] * 32718;
                char carry = mix[aheadTwo];
                char value = (char) ((product + carry) % 65535);
                BaseClassResolver.DecodeContext.last = value;
                mix[aheadThree] = (char) ((state[aheadThree] * 32718 + carry) / 65535);
                state[aheadThree] = value;
                // The computed value is XORed with the input char and the static salt, seed and
                // mask; at position 5, for example, the slots used are 5 % 4 = 1, 7 % 4 = 3 and 8
                // % 4 = 0.
                output[current] = (char) (value ^ inputChars[current] ^ salt ^ seed ^ mask);
                BaseClassResolver.DecodeContext.index = current + 1;
            }
        }
    }

    /**
     * Reads the banner's current show listener for requestAdShowListener, setting offset from
     * position + 115 before the read.
     */
    private static BannerAdShowListener fetchListener(Banner banner) {
        int step = position + 115;
        offset = step % 128;
        int flag = step % 2 == 0 ? 1 : 0;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        if (flag == 1) {
            int quotient = 7 / 0;
        }
        return adShowListener;
    }

    // Decodes an obfuscated string; the first four transformed chars act as the key block.
    private static String decryptString(String str, int shift) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // DecryptState's cursor and index are shared static fields, so the lock keeps concurrent
        // decryptions from interleaving.
        synchronized (BaseClassResolver.DecryptState.lock) {
            // transform yields a buffer whose first four chars form a key block; only the chars
            // after them are returned, so a 10-char buffer gives a 6-char string.
            char[] chars = BaseClassResolver.DecryptState.transform(key, charArray, shift);
            BaseClassResolver.DecryptState.cursor = 4;
            while (true) {
                int cursor = BaseClassResolver.DecryptState.cursor;
                if (cursor >= chars.length) {
                    return new String(chars, 4, chars.length - 4);
                }
                cursor -= 4;
                BaseClassResolver.DecryptState.index = cursor;
                int current = BaseClassResolver.DecryptState.cursor;
                // Each char from position 4 on is XORed with key-block char cursor % 4 and with
                // (cursor - 4) * key, truncated to a char; for cursor 9 that is key-block char 1
                // and 5 * key.
                chars[current] = (char) (int) (chars[current] ^ chars[current % 4] ^ BaseClassResolver.DecryptState.index * key);
                BaseClassResolver.DecryptState.cursor++;
            }
        }
    }
}
