/*
 * Holds the descriptive fields of one tracked item (name, content id, page id, ad unit and a list
 * of distinct tags) plus a separate JSON object of string extras, and exposes all of them to a
 * command bridge. Callers reach each accessor through invoke. It matches the command string by
 * hash code and then by equality against a decoded name, turns it into an index, and runs the
 * matching getter or setter with its value taken from the first argument. toJson assembles the
 * stored fields into one JSONObject, and hasContent reports whether any main field is set. Two
 * static counters are shared by all instances and are advanced on most calls.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command handler whose whole state is one payload, and all of its private members run only from
 * the dispatch in invoke or from each other.
 */
public class TrackingPayload extends BaseBridge implements CommandHandler {
    // Control-flow state: branchCounter stays even and branchState odd, so no parity guard below throws.
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * Chooses the input that decryptChars reads. When this flag is set it uses the bytes of its
     * last argument; otherwise it uses the chars of its first argument if useCharSource is set,
     * and the int array if neither flag is set.
     */
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;
    /**
     * Subtracted from every table entry that decryptChars picks out.
     */
    private static int charOffset = 280;
    /**
     * Lookup table for decryptChars, read at each input value shifted by the caller's offset.
     */
    private static char[] charTable = {};
    /**
     * Mixed into decryptString twice: once passed to DecryptState.decrypt, and once in the
     * per-char XOR that follows.
     */
    private static long xorKey = -6484412758996259654L;
    private String name;
    private AdUnit adUnit;
    private String contentId;
    private String pageId;
    /**
     * Extras kept apart from the plain fields. The put methods write into it under the same keys
     * that toJson uses for the fields, and toJson embeds it as one serialized string, not a nested
     * object.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Insertion-ordered tags; addTag and addAllTags admit no empty strings and no repeats, but
     * getTags hands out this same list, so a caller can still change it directly.
     */
    private final List<String> tags = new ArrayList<>();

    /**
     * Builds a fresh object on each call. putOpt skips null values, so an unset name or content id
     * leaves its key out entirely. For example, with name "a", no page id and tags [x, y], the
     * result holds only the name key and a tags array of two entries.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A page id without an ad unit is dropped here, and an ad unit without a page id is
            // dropped as well.
            String pageId = this.pageId;
            if (pageId != null) {
                int i = branchCounter + 123;
                branchState = i % 128;
                if (i % 2 == 0) {
                    int i2 = 29 / 0;
                }
                // the page id is only written together with an ad unit
                if (this.adUnit != null) {
                    json.putOpt(JsonKeys.PAGE_ID, pageId);
                    json.putOpt(JsonKeys.AD_UNIT, this.adUnit.getName());
                }
            }
            json.putOpt(JsonKeys.NAME, this.name);
            json.putOpt(JsonKeys.CONTENT_ID, this.contentId);
            // An empty tag list or empty extras leaves the key out, rather than writing an empty
            // array or "{}".
            if (this.tags.size() > 0) {
                json.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.extras.length() > 0) {
                // Stored as the text of the extras object, so a reader has to parse this value
                // again to reach the individual entries.
                json.putOpt(JsonKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException e) {
            // the object is returned as far as it was built
        }
        int i = branchState + 45;
        branchCounter = i % 128;
        return json;
    }

    /**
     * Returns a boxed Boolean that is true when the page id, name or content id is non-empty, or
     * when any tag exists. TextUtils.isEmpty treats null and "" alike, so an empty name counts as
     * unset. The ad unit and the extras are not checked, so a payload that holds only those
     * reports false.
     */
    private Object hasContent() {
        boolean hasContent = false;
        if (TextUtils.isEmpty(this.pageId)) {
            int i = branchCounter + 85;
            branchState = i % 128;
            // Reached only when the page id is empty; if the name or content id is set as well,
            // the result is true without looking at the tags.
            if (TextUtils.isEmpty(this.name) && TextUtils.isEmpty(this.contentId)) {
                int i2 = branchCounter + 37;
                branchState = i2 % 128;
                // Only reached when all three strings are empty, so the tag list alone decides the
                // result.
                if (this.tags.size() > 0) {
                    hasContent = true;
                } else {
                    int i3 = branchState + 39;
                    branchCounter = i3 % 128;
                }
            } else {
                hasContent = true;
            }
        } else {
            hasContent = true;
        }
        return hasContent;
    }

    private String getTagsExtra() {
        int i = branchCounter + 115;
        branchState = i % 128;
        // optString returns an empty string, not null, when the key is missing. The same holds for
        // each of the extras getters.
        String value = this.extras.optString(JsonKeys.TAGS);
        if (i % 2 == 0) {
            int i2 = 85 / 0;
        }
        int i3 = branchCounter + 15;
        branchState = i3 % 128;
        return value;
    }

    private String getPageIdExtra() {
        int i = branchState + 77;
        branchCounter = i % 128;
        String value = this.extras.optString(JsonKeys.PAGE_ID);
        if (i % 2 != 0) {
            int i2 = 5 / 0;
        }
        int i3 = branchCounter + 111;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 52 / 0;
        }
        return value;
    }

    /**
     * Returns the live extras object, so entries a caller adds to it appear in later toJson
     * output.
     */
    private JSONObject getExtras() {
        int i = branchState + 123;
        branchCounter = i % 128;
        JSONObject result = this.extras;
        if (i % 2 != 0) {
            int i2 = 13 / 0;
        }
        return result;
    }

    private String getNameExtra() {
        int i = branchCounter + 7;
        branchState = i % 128;
        String value = this.extras.optString(JsonKeys.NAME);
        int i2 = branchState + 11;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 25 / 0;
        }
        return value;
    }

    private void putName(String name) {
        int i = branchState + 95;
        branchCounter = i % 128;
        try {
            // Writes to extras, not to the name field. In org.json a null value removes the key
            // instead of storing it. If put throws a JSONException, the method returns early.
            this.extras.put(JsonKeys.NAME, name);
        } catch (JSONException e) {
            return;
        }
        int i2 = branchState + 41;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private void setPageId(String pageId) {
        int i = branchCounter;
        branchState = (i + 41) % 128;
        // Stored as given; toJson writes it only when an ad unit is also set.
        this.pageId = pageId;
        int i2 = i + 125;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private String getName() {
        int i = branchCounter;
        branchState = (i + 117) % 128;
        String value = this.name;
        branchState = (i + 73) % 128;
        return value;
    }

    private String getContentId() {
        int i = branchCounter + 61;
        branchState = i % 128;
        String value = this.contentId;
        if (i % 2 == 0) {
            int i2 = 85 / 0;
        }
        return value;
    }

    private String getPageId() {
        int i = branchState;
        int i2 = i + 21;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        String value = this.pageId;
        i += 107;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return value;
    }

    private void setAdUnit(AdUnit adUnit) {
        int i = branchState;
        branchCounter = (i + 1) % 128;
        // A null here makes toJson omit both the ad unit name and the page id.
        this.adUnit = adUnit;
        branchCounter = (i + 39) % 128;
    }

    private void putTags(String tags) {
        int i = branchCounter + 27;
        branchState = i % 128;
        try {
            // Same handling as putName: this stores a string under the tags key of extras and
            // leaves the tag list itself unchanged.
            this.extras.put(JsonKeys.TAGS, tags);
        } catch (JSONException e) {
            return;
        }
        int i2 = branchState + 25;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private void putContentId(String contentId) {
        int i = branchState + 25;
        branchCounter = i % 128;
        try {
            this.extras.put(JsonKeys.CONTENT_ID, contentId);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = branchCounter + 77;
        branchState = i2 % 128;
    }

    private AdUnit getAdUnit() {
        int i = branchCounter;
        branchState = (i + 91) % 128;
        AdUnit adUnit = this.adUnit;
        int i2 = i + 77;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 92 / 0;
        }
        return adUnit;
    }

    private void setName(String name) {
        int i = branchState;
        branchCounter = (i + 35) % 128;
        this.name = name;
        branchCounter = (i + 119) % 128;
    }

    private void setContentId(String contentId) {
        int i = branchState;
        int i2 = i + 1;
        branchCounter = i2 % 128;
        this.contentId = contentId;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        i += 73;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Null, empty and already present tags are dropped, so calling this twice with "x" leaves one
     * entry. The contains check scans the whole list.
     */
    private void addTag(String tag) {
        int i = branchState + 95;
        branchCounter = i % 128;
        boolean isEmpty = TextUtils.isEmpty(tag);
        if (i % 2 != 0) {
            int i2 = 59 / 0;
        }
        // The empty check runs first so that null never reaches contains or the list.
        if (!isEmpty && !this.tags.contains(tag)) {
            int i3 = branchCounter + 95;
            branchState = i3 % 128;
            this.tags.add(tag);
            if (i3 % 2 == 0) {
                throw new NullPointerException();
            }
        }
        int i4 = branchState + 105;
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    private List<String> getTags() {
        int i = branchState + 123;
        int i2 = i % 128;
        branchCounter = i2;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        List<String> list = this.tags;
        i2 += 13;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return list;
    }

    /**
     * Each element goes through addTag, so the same filtering applies. A null list throws at
     * iterator(), and an element that is not a String fails with a ClassCastException when it is
     * passed to addTag.
     */
    private void addAllTags(List<String> tags) {
        int i = branchState + 23;
        branchCounter = i % 128;
        Iterator<String> it = tags.iterator();
        int i2 = branchState + 83;
        branchCounter = i2 % 128;
        while (it.hasNext()) {
            int i3 = branchCounter + 25;
            branchState = i3 % 128;
            addTag(it.next());
        }
    }

    private void putPageId(String pageId) {
        int i = branchState + 119;
        branchCounter = i % 128;
        try {
            this.extras.put(JsonKeys.PAGE_ID, pageId);
        } catch (JSONException e) {
            return;
        }
        int i2 = branchState + 73;
        branchCounter = i2 % 128;
    }

    private Object getContentIdExtra() {
        int i = branchState + 65;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            this.extras.optString(JsonKeys.CONTENT_ID);
            throw new NullPointerException();
        }
        String value = this.extras.optString(JsonKeys.CONTENT_ID);
        int i2 = branchCounter + 95;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
        return value;
    }

    // Dispatches a command by its encoded name.
    @Override
    public final Object invoke(String command, List<Object> args, CallContext context) {
        // Set to -1 unless the command both matches one of the hash codes and equals the decoded
        // name for that hash; -1 falls through to the default case and returns null.
        int index;
        // The hash code narrows the command to a single candidate, and equals then confirms it,
        // because different strings can share a hash code.
        switch (command.hashCode()) {
            case -2118395364:
                index = command.equals(decryptChars(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern()) ? 0 : -1;
                break;
            case -1836320845:
                index = command.equals(decryptChars(null, null, 126 - MotionEvent.axisFromString(""), "").intern()) ? 9 : -1;
                break;
            case -1700761801:
                index = command.equals(decryptString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern()) ? 4 : -1;
                break;
            case -1409157227:
                index = command.equals(decryptString("", KeyEvent.getDeadChar(0, 0)).intern()) ? 8 : -1;
                break;
            case -1296571754:
                if (command.equals(decryptChars(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, "").intern())) {
                    int i = branchState + 123;
                    branchCounter = i % 128;
                    // The index depends on the parity of the shared counter. An odd sum selects
                    // 60, which no case handles, so the command does nothing and returns null; an
                    // even sum selects 16, which is putContentId.
                    index = i % 2 != 0 ? 60 : 16;
                } else {
                    index = -1;
                }
                break;
            case -1247838300:
                if (command.equals(decryptChars(null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())) {
                    int i = branchState + 29;
                    branchCounter = i % 128;
                    index = 19;
                } else {
                    index = -1;
                }
                break;
            case -1207642840:
                if (command.equals(decryptChars(null, null, 127 - (Process.myPid() >> 22), "").intern())) {
                    int i = branchCounter + 59;
                    branchState = i % 128;
                    index = 1;
                } else {
                    index = -1;
                }
                break;
            case -1091371232:
                index = command.equals(decryptString("", AndroidCharacter.getMirror('0') - 48).intern()) ? 10 : -1;
                break;
            case -869156349:
                if (command.equals(decryptString("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern())) {
                    int i = branchState + 111;
                    branchCounter = i % 128;
                    // Same pattern as above: an odd sum gives 106, which matches no case and so
                    // yields null, and an even sum gives 21, which is toJson.
                    index = i % 2 != 0 ? 106 : 21;
                } else {
                    index = -1;
                }
                break;
            case -772930430:
                if (command.equals(decryptString("", Color.red(0)).intern())) {
                    int i = branchState + 71;
                    branchCounter = i % 128;
                    index = 3;
                } else {
                    index = -1;
                }
                break;
            case -407028174:
                index = command.equals(decryptString("", TextUtils.getOffsetBefore("", 0)).intern()) ? 13 : -1;
                break;
            case -356418934:
                index = command.equals(decryptString("", View.MeasureSpec.getMode(0)).intern()) ? 15 : -1;
                break;
            case -140869031:
                index = command.equals(decryptChars(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern()) ? 17 : -1;
                break;
            case 205499235:
                if (command.equals(decryptString("", TextUtils.getOffsetBefore("", 0)).intern())) {
                    int i = branchState + 107;
                    branchCounter = i % 128;
                    index = 12;
                } else {
                    index = -1;
                }
                break;
            case 236043435:
                index = command.equals(decryptString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern()) ? 5 : -1;
                break;
            case 770797430:
                index = command.equals(decryptChars(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern()) ? 2 : -1;
                break;
            case 779164621:
                index = command.equals(decryptString("", TextUtils.getOffsetAfter("", 0)).intern()) ? 18 : -1;
                break;
            case 1308044955:
                if (command.equals(decryptChars(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern())) {
                    int i = branchState + 41;
                    branchCounter = i % 128;
                    index = 7;
                } else {
                    index = -1;
                }
                break;
            case 1396624783:
                index = command.equals(decryptChars(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern()) ? 6 : -1;
                break;
            case 1924460979:
                if (command.equals(decryptString("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
                    int i = branchCounter + 41;
                    branchState = i % 128;
                    // Here the parity test is reversed: an even sum gives the unhandled 102, and
                    // an odd sum gives 20, which is hasContent.
                    index = i % 2 == 0 ? 102 : 20;
                } else {
                    index = -1;
                }
                break;
            case 1964255575:
                index = command.equals(decryptString("", View.combineMeasuredStates(0, 0)).intern()) ? 11 : -1;
                break;
            case 2056496294:
                index = command.equals(decryptString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern()) ? 14 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Getters return their value directly; setters break to the common null return at the end.
        switch (index) {
            case 0:
                return getPageId();
            case 1:
                setPageId(getArgument(args, 0, String.class));
                break;
            case 2:
                // With no ad unit set this yields null instead of throwing on getName.
                if (getAdUnit() != null) {
                    int i = branchState + 117;
                    branchCounter = i % 128;
                    return getAdUnit().getName();
                }
                return null;
            case 3:
                // The first argument is read as an Integer and mapped to an ad unit by AdUnit.of.
                // A null Integer would throw at intValue before anything is stored.
                setAdUnit(AdUnit.of(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getName();
            case 5:
                setName(getArgument(args, 0, String.class));
                break;
            case 6:
                return getContentId();
            case 7:
                setContentId(getArgument(args, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArgument(args, 0, String.class));
                break;
            case 10:
                // The list is read as a raw type, so its elements are only checked as Strings one
                // at a time, inside addAllTags.
                addAllTags(getArgument(args, 0, List.class));
                break;
            case 11:
                return getPageIdExtra();
            case 12:
                putPageId(getArgument(args, 0, String.class));
                break;
            case 13:
                return getNameExtra();
            case 14:
                putName(getArgument(args, 0, String.class));
                break;
            case 15:
                return getContentIdExtra();
            case 16:
                putContentId(getArgument(args, 0, String.class));
                break;
            case 17:
                return getTagsExtra();
            case 18:
                putTags(getArgument(args, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                // hasContent already returns a boxed Boolean, so the bridge receives it unchanged.
                return hasContent();
            case 21:
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * Runs under DecryptState.lock because the loop keeps its position in the shared static fields
     * index and offset; two threads without the lock would overwrite each other's position. Each
     * char at position p from 4 on is XORed with buffer char p mod 4 and with (p - 4) times
     * xorKey, narrowed to a char. For example, position 6 is XORed with char 2 and with 2 *
     * xorKey.
     */
    private static String decryptString(String str, int shift) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecryptState.lock) {
            char[] decrypt = DecryptState.decrypt(xorKey, charArray, shift);
            // the first four chars are the XOR key and are not part of the result
            DecryptState.index = 4;
            while (true) {
                int i2 = DecryptState.index;
                if (i2 >= decrypt.length) {
                    return new String(decrypt, 4, decrypt.length - 4);
                }
                // The offset counts from zero at the first output char, so the multiplier on the
                // key grows by one for each char.
                DecryptState.offset = i2 - 4;
                int i3 = DecryptState.index;
                decrypt[i3] = (char) (decrypt[i3] ^ decrypt[i3 % 4] ^ DecryptState.offset * xorKey);
                DecryptState.index++;
            }
        }
    }

    /**
     * Builds the result in reverse: output position k takes input element length - 1 - k, uses it
     * as an index into charTable shifted by i, and subtracts charOffset. For example, with an
     * input of length 2, output[0] comes from input[1] and output[1] from input[0]. The byte
     * source adds i to the index, while the char and int sources subtract it. The loop counters
     * live in CharDecryptState, so the whole decode holds its lock, and any throwable leaves
     * through rethrow unchanged.
     */
    private static String decryptChars(String str, int[] iArr, int i, String str2) {
        char[] charArray;
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray2 = str != null ? str.toCharArray() : null;
            synchronized (CharDecryptState.lock) {
                // Reads the table and offset into locals once, so the loop uses the values that
                // were current when the lock was taken.
                char[] cArr = charTable;
                int i2 = charOffset;
                if (useByteSource) {
                    CharDecryptState.length = bytes.length;
                    charArray = new char[CharDecryptState.length];
                    CharDecryptState.index = 0;
                    while (CharDecryptState.index < CharDecryptState.length) {
                        int i3 = CharDecryptState.index;
                        charArray[i3] = (char) (cArr[bytes[(CharDecryptState.length - 1) - i3] + i] - i2);
                        CharDecryptState.index = i3 + 1;
                    }
                } else if (useCharSource) {
                    CharDecryptState.length = charArray2.length;
                    charArray = new char[CharDecryptState.length];
                    CharDecryptState.index = 0;
                    while (CharDecryptState.index < CharDecryptState.length) {
                        int i4 = CharDecryptState.index;
                        charArray[i4] = (char) (cArr[charArray2[(CharDecryptState.length - 1) - i4] - i] - i2);
                        CharDecryptState.index = i4 + 1;
                    }
                } else {
                    CharDecryptState.length = iArr.length;
                    charArray = new char[CharDecryptState.length];
                    CharDecryptState.index = 0;
                    while (CharDecryptState.index < CharDecryptState.length) {
                        int i5 = CharDecryptState.index;
                        charArray[i5] = (char) (cArr[iArr[(CharDecryptState.length - 1) - i5] - i] - i2);
                        CharDecryptState.index = i5 + 1;
                    }
                }
            }
            return new String(charArray);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a caller write throw rethrow(th) so that the compiler sees
        // a RuntimeException, while at run time the original throwable, checked or not, propagates
        // with its own type and stack trace.
        throw (T) th;
    }
}
