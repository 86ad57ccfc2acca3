/*
 * Holds one command payload and answers bridge commands against it. invoke hashes the command
 * name, checks it against a name rebuilt by xorLabel or decodeLabel, turns it into an action
 * number and runs the matching private getter, setter or adder. Five string lists gain values
 * through addIfAbsent, which drops empty values and duplicates, while single values such as name,
 * tag, id, url, ad and event share one JSONObject of extras. Two optional items are set only from
 * non-null values, and toJson gathers the items, every non-empty list and the extras text into a
 * fresh object. Most methods also advance two static counters shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable command payload container.
 * <p>
 * Holds an optional primary item, an optional secondary item,
 * lists of tags, ids, urls, ads and events, and a JSON object of extra values.
 * <p>
 * This class:
 * - provides command invocation dispatch
 * - stores primary/secondary items
 * - maintains the lists filled by the add commands
 */
public class CommandPayload extends BaseBridge implements CommandHandler {

    // Control-flow counters, updated on almost every call
    private static int flowCounter = 1;
    /**
     * Paired with flowCounter: most methods add a constant to one and store the remainder modulo
     * 128 in the other, so both stay within 0 to 127; for example flowSeed 0 plus 91 gives
     * flowCounter 91. They are static and unsynchronized, so every instance and thread updates the
     * same pair.
     */
    private static int flowSeed;

    // Keys for decoding the command names
    private static long labelKey = 4505796980280706869L;
    /**
     * Mixed into every position decoded by decodeLabel, as labelKey is in xorLabel; its product
     * with the offset is a long, so only the low 16 bits survive the cast to char.
     */
    private static long decodeKey = -2502555063591334607L;

    /**
     * Written only by setPrimaryItem with a non-null value and serialized by toJson under
     * PRIMARY_ITEM through the item's getValue.
     */
    private Item primaryItem;
    /**
     * Written only by setSecondaryItem with a non-null value; toJson writes it before the primary
     * item.
     */
    private Item secondaryItem;

    /**
     * Filled by addTag and addTags with unique non-empty strings in first-seen order, returned as
     * the live list by getTags and written as an array under TAG when not empty.
     */
    private final List<String> tags = new ArrayList<>();

    /**
     * Filled by addId and addIds, returned live by getIds and one of the three lists hasEntries
     * checks.
     */
    private final List<String> ids = new ArrayList<>();

    /**
     * Filled by addUrl and addUrls; hasEntries ignores it, so urls alone do not count as entries.
     */
    private final List<String> urls = new ArrayList<>();

    /**
     * Filled by addAd and addAds and kept apart from the single ad string in extras.
     */
    private final List<String> ads = new ArrayList<>();

    /**
     * Filled by addEvent and addEvents; separate from the single event name that setEventName
     * stores in extras.
     */
    private final List<String> events = new ArrayList<>();

    // Single values such as name, tag, id, url, ad and event
    private JSONObject extras = new JSONObject();

    /**
     * Serializes the items, the non-empty lists and the extras.
     *
     * @return the payload as {@link JSONObject}
     */
    private JSONObject toJson() {
        // A new object is built on each call, so repeated calls reflect the current state and
        // never accumulate keys from earlier calls.
        JSONObject json = new JSONObject();
        try {
            // Each item key appears only when its item was set, and the stored value is whatever
            // the item's getValue returns.
            Item secondary = this.secondaryItem;
            if (secondary != null) {
                json.put(JsonKeys.SECONDARY_ITEM, secondary.getValue());
            }
            Item primary = this.primaryItem;
            if (primary != null) {
                int step = flowSeed + 91;
                flowCounter = step % 128;
                json.put(JsonKeys.PRIMARY_ITEM, primary.getValue());
            }
            // Each list is written as a new JSONArray built from its current contents; an empty
            // list leaves its key out, so a reader sees a missing key rather than an empty array.
            if (this.tags.size() > 0) {
                json.put(JsonKeys.TAG, new JSONArray(this.tags));
            }
            if (this.ids.size() > 0) {
                json.put(JsonKeys.ID, new JSONArray(this.ids));
            }
            if (this.urls.size() > 0) {
                json.put(JsonKeys.URL, new JSONArray(this.urls));
            }
            if (this.ads.size() > 0) {
                json.put(JsonKeys.AD, new JSONArray(this.ads));
            }
            if (this.events.size() > 0) {
                json.put(JsonKeys.EVENT, new JSONArray(this.events));
            }
            // Returns before the extras step when no single value was stored, so an empty extras
            // object adds no key.
            if (this.extras.length() <= 0) {
                return json;
            }
            int step = flowSeed + 59;
            flowCounter = step % 128;
            // Extras go in as their JSON text, not as a nested object, so a reader has to parse
            // the string back; putOpt writes nothing when the value is null.
            json.putOpt(JsonKeys.EXTRAS, this.extras.toString());
            if (step % 2 == 0) {
                throw null;
            }
        } catch (JSONException e) {
            // A failing put ends serialization early; the keys written before the failure are
            // still returned.
            return json;
        }
        return json;
    }

    /**
     * Tells whether any tags, ids or events were added.
     *
     * @return a {@link Boolean}
     */
    private Object hasEntries() {
        int step = flowSeed + 125;
        flowCounter = step % 128;
        // Checks tags, then ids, then events and stops at the first non-empty one; urls, ads and
        // extras are not consulted, so a payload holding only urls gives false.
        boolean hasEntries = false;
        if (this.tags.size() > 0) {
            hasEntries = true;
        } else {
            int next = flowSeed + 15;
            flowCounter = next % 128;
            if (this.ids.size() > 0) {
                hasEntries = true;
            } else {
                int third = flowCounter + 15;
                flowSeed = third % 128;
                if (this.events.size() > 0) {
                    hasEntries = true;
                } else {
                    int last = flowCounter + 77;
                    flowSeed = last % 128;
                }
            }
        }
        // The boolean is boxed because the method returns Object, which invoke passes straight
        // back to its caller.
        return hasEntries;
    }

    /**
     * Set a name.
     *
     * @param name a name to set
     */
    private void setName(String name) {
        int step = flowSeed + 63;
        flowCounter = step % 128;
        try {
            // The name lives in the same extras object as tag, id, url, ad and event, so setExtras
            // replaces it; with org.json a null name removes the key instead of storing null.
            this.extras.put(JsonKeys.NAME, name);
        } catch (JSONException e) {
            // The exception is swallowed, so the invoke caller still gets null and cannot tell
            // that nothing was stored.
            return;
        }
        if (step % 2 == 0) {
            throw null;
        }
        int next = flowSeed + 19;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Get the extras.
     *
     * @return extras as {@link JSONObject}
     */
    private JSONObject getExtras() {
        int step = flowCounter + 73;
        flowSeed = step % 128;
        // Hands back the live extras object, so changes a caller makes show up in later getters
        // and in toJson.
        JSONObject result = this.extras;
        int next = flowSeed + 43;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int ignored = 5 / 0;
        }
        return result;
    }

    /**
     * Get an URL value.
     *
     * @return url string value
     */
    private String getUrlValue() {
        int step = flowCounter + 21;
        flowSeed = step % 128;
        // optString gives an empty string when no url was stored, never null, so callers cannot
        // tell an unset url from one set to empty.
        String value = this.extras.optString(JsonKeys.URL);
        int next = flowCounter + 17;
        flowSeed = next % 128;
        return value;
    }

    /**
     * Get an advertising network name.
     *
     * @return an ad string
     */
    private String getAdValue() {
        int step = flowSeed + 41;
        flowCounter = step % 128;
        // Reads the single ad string from extras; the ads list filled by addAd is a separate store
        // and does not affect this result.
        String value = this.extras.optString(JsonKeys.AD);
        int next = flowCounter + 57;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            return value;
        }
        throw null;
    }

    /**
     * Get a primary item.
     *
     * @return {@link Item}
     * @see #setPrimaryItem(Item) for setting a primary item
     */
    private Item getPrimaryItem() {
        int seed = flowSeed;
        int step = seed + 91;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Returns whatever setPrimaryItem last stored, or null if it never received a non-null
        // item; invoke unwraps it with getValue.
        Item item = this.primaryItem;
        seed += 71;
        flowCounter = seed % 128;
        if (seed % 2 != 0) {
            return item;
        }
        throw null;
    }

    /**
     * Get a tag value.
     *
     * @return tag as {@link String}
     */
    private String getTagValue() {
        int step = flowCounter + 3;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            // The single tag in extras is independent of the tags list, so addTag does not change
            // what this returns.
            return this.extras.optString(JsonKeys.TAG);
        }
        this.extras.optString(JsonKeys.TAG);
        throw null;
    }

    /**
     * Get a secondary item.
     *
     * @return {@link Item}
     * @see #setSecondaryItem(Item) for setting a secondary item.
     */
    private Item getSecondaryItem() {
        int step = flowCounter + 95;
        flowSeed = step % 128;
        // Returns the last non-null item given to setSecondaryItem, or null when none was given.
        Item item = this.secondaryItem;
        int next = flowSeed + 99;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return item;
        }
        throw null;
    }

    /**
     * Get an event name.
     *
     * @return event as {@link String} value
     */
    private String getEventName() {
        int step = flowSeed + 37;
        flowCounter = step % 128;
        // Reads the key written by setEventName; a missing key yields an empty string.
        String value = this.extras.optString(JsonKeys.EVENT);
        if (step % 2 == 0) {
            int ignored = 28 / 0;
        }
        return value;
    }

    /**
     * Get an ID value.
     *
     * @return id string value
     */
    private String getIdValue() {
        int step = flowSeed + 75;
        flowCounter = step % 128;
        // optString converts a non-string value, for example a number placed through setExtras, to
        // its string form.
        String value = this.extras.optString(JsonKeys.ID);
        if (step % 2 == 0) {
            int ignored = 79 / 0;
        }
        int next = flowCounter + 79;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int ignored = 58 / 0;
        }
        return value;
    }

    /**
     * Get the added events.
     *
     * @return list of string values
     */
    private List<String> getEvents() {
        int seed = flowSeed;
        int step = seed + 73;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Returns the field itself, so the caller shares the list that addEvent and addEvents fill
        // and that toJson serializes.
        List<String> list = this.events;
        seed += 25;
        flowCounter = seed % 128;
        return list;
    }

    /**
     * Get the added tags.
     *
     * @return list of string values
     */
    private List<String> getTags() {
        int counter = flowCounter;
        int step = counter + 67;
        flowSeed = step % 128;
        // The returned list is the live tags list; adding to it bypasses the empty and duplicate
        // filtering of addIfAbsent.
        List<String> list = this.tags;
        int next = counter + 11;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            return list;
        }
        throw null;
    }

    /**
     * Get the added urls.
     *
     * @return list of string values
     */
    private List<String> getUrls() {
        int step = flowCounter + 55;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            // Returns the live urls list, not a copy.
            return this.urls;
        }
        throw null;
    }

    /**
     * Get the added ids.
     *
     * @return list of string values
     */
    private List<String> getIds() {
        int seed = flowSeed;
        int step = seed + 115;
        flowCounter = step % 128;
        // Returns the live ids list, the same one hasEntries and toJson read.
        List<String> list = this.ids;
        int next = seed + 65;
        flowCounter = next % 128;
        return list;
    }

    /**
     * Get the added ads.
     *
     * @return list of string values
     */
    private List<String> getAds() {
        int step = flowSeed + 95;
        flowCounter = step % 128;
        // Returns the live ads list shared with addAd, addAds and toJson.
        List<String> list = this.ads;
        int next = flowCounter + 85;
        flowSeed = next % 128;
        return list;
    }

    /**
     * Set an event name.
     *
     * @param event event as {@link String} value
     */
    private void setEventName(String event) {
        int step = flowSeed + 113;
        flowCounter = step % 128;
        try {
            // Overwrites any earlier event name, since extras holds one value per key, unlike the
            // events list which accumulates.
            this.extras.put(JsonKeys.EVENT, event);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 == 0) {
            throw null;
        }
        int next = flowCounter + 53;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Set a tag value.
     *
     * @param tag tag as {@link String}
     */
    private void setTagValue(String tag) {
        int step = flowCounter + 99;
        flowSeed = step % 128;
        try {
            // Replaces the single tag value; a null tag removes the key, after which getTagValue
            // returns an empty string.
            this.extras.put(JsonKeys.TAG, tag);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            int ignored = 95 / 0;
        }
        int next = flowSeed + 29;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int ignored = 4 / 0;
        }
    }

    /**
     * Set an ID value.
     *
     * @param id id string
     */
    private void setIdValue(String id) {
        int step = flowCounter + 35;
        flowSeed = step % 128;
        try {
            // Stores the single id in extras; the ids list is unchanged.
            this.extras.put(JsonKeys.ID, id);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            int ignored = 58 / 0;
        }
        int next = flowCounter + 11;
        flowSeed = next % 128;
    }

    /**
     * Set an URL value.
     *
     * @param url url as {@link String}
     */
    private void setUrlValue(String url) {
        int step = flowCounter + 7;
        flowSeed = step % 128;
        try {
            // Stores the single url in extras, replacing any earlier one.
            this.extras.put(JsonKeys.URL, url);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Set an advertising network name.
     *
     * @param ad a string value for an ad network name
     */
    private void setAdValue(String ad) {
        int step = flowCounter + 5;
        flowSeed = step % 128;
        try {
            // Stores the ad network name in extras; a later setExtras discards it.
            this.extras.put(JsonKeys.AD, ad);
        } catch (JSONException e) {
            return;
        }
        int next = flowCounter + 49;
        flowSeed = next % 128;
    }

    /**
     * Add urls to {@link #getUrls()}
     *
     * @param urls list of urls to be added
     */
    private void addUrls(List<String> urls) {
        int step = flowCounter + 33;
        flowSeed = step % 128;
        // Delegates to addEach, so a null list is ignored and each url gets the same empty and
        // duplicate filtering as addUrl.
        addEach(urls, this.urls);
        int next = flowCounter + 105;
        flowSeed = next % 128;
    }

    /**
     * Add an url to {@link #getUrls()}
     *
     * @param url an url to be added
     */
    private void addUrl(String url) {
        int step = flowSeed + 117;
        flowCounter = step % 128;
        // For example adding "a", then "", then "a" leaves the urls list holding just "a".
        addIfAbsent(url, this.urls);
        if (step % 2 == 0) {
            int ignored = 76 / 0;
        }
    }

    /**
     * Add a tag to {@link #getTags()}
     *
     * @param tag a tag to be added
     */
    private void addTag(String tag) {
        int step = flowSeed + 119;
        flowCounter = step % 128;
        // Empty tags and tags already in the list are skipped, so the list keeps unique non-empty
        // values.
        addIfAbsent(tag, this.tags);
        int next = flowSeed + 3;
        flowCounter = next % 128;
    }

    /**
     * Add an ad to {@link #getAds()}
     *
     * @param ad an ad to be added
     */
    private void addAd(String ad) {
        int step = flowSeed + 9;
        flowCounter = step % 128;
        // The ad joins the ads list only when non-empty and not yet present.
        addIfAbsent(ad, this.ads);
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Add a list of tags to {@link #getTags()}
     *
     * @param tags a list of tags to be added
     */
    private void addTags(List<String> tags) {
        int step = flowSeed + 11;
        flowCounter = step % 128;
        // Each tag in the list goes through addIfAbsent in order, so repeats inside the argument
        // collapse too.
        addEach(tags, this.tags);
        int next = flowCounter + 21;
        flowSeed = next % 128;
    }

    /**
     * Add an event to {@link #getEvents()}
     *
     * @param event an event to be added
     */
    private void addEvent(String event) {
        int step = flowCounter + 77;
        flowSeed = step % 128;
        // Appends the event to the events list when non-empty and new, which makes hasEntries true
        // from then on.
        addIfAbsent(event, this.events);
        int next = flowCounter + 93;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Add events to {@link #getEvents()}
     *
     * @param events a list of events to be added
     */
    private void addEvents(List<String> events) {
        int step = flowCounter + 49;
        flowSeed = step % 128;
        // A null list adds nothing; otherwise every new non-empty event is appended in order.
        addEach(events, this.events);
        if (step % 2 != 0) {
            throw null;
        }
        int next = flowCounter + 35;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Add ids to {@link #getIds()}
     *
     * @param ids ids to add
     */
    private void addIds(List<String> ids) {
        int step = flowSeed + 103;
        flowCounter = step % 128;
        // Ids from the argument are merged one by one, skipping any already held.
        addEach(ids, this.ids);
        int next = flowCounter + 99;
        flowSeed = next % 128;
    }

    /**
     * Add ads to {@link #getAds()}
     *
     * @param ads ads to add
     */
    private void addAds(List<String> ads) {
        int step = flowSeed + 101;
        flowCounter = step % 128;
        // Ads from the argument are merged one by one with the same filtering as addAd.
        addEach(ads, this.ads);
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Add a new id to {@link #getIds()}
     *
     * @param id a new id to add
     */
    private void addId(String id) {
        int step = flowCounter + 9;
        flowSeed = step % 128;
        // The id is appended only when non-empty and not already in the ids list.
        addIfAbsent(id, this.ids);
        if (step % 2 != 0) {
            throw null;
        }
        int next = flowSeed + 61;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int ignored = 70 / 0;
        }
    }

    /**
     * Assign a new primary item; a null item is ignored.
     *
     * @param item a primary item
     * @see #getPrimaryItem() for getting an assigned primary item
     */
    private void setPrimaryItem(Item item) {
        int counter = flowCounter;
        int step = counter + 81;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            int ignored = 21 / 0;
        }
        // A null item returns early, so once set the primary item can be replaced but not cleared.
        if (item == null) {
            return;
        }
        counter += 5;
        flowSeed = counter % 128;
        // Replaces any earlier primary item outright; only the latest one is kept.
        this.primaryItem = item;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Assign a new secondary item; a null item is ignored.
     *
     * @param item a secondary item
     * @see #getSecondaryItem() for getting an assigned secondary item
     */
    private void setSecondaryItem(Item item) {
        int seed = flowSeed;
        int step = seed + 29;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // As with the primary item, null is ignored, so the secondary item cannot be cleared once
        // set.
        if (item != null) {
            this.secondaryItem = item;
        }
        seed += 73;
        flowCounter = seed % 128;
    }

    // Adds a non-empty value to the target list unless it is already there
    private static void addIfAbsent(String value, List<String> target) {
        // Skips a null target, a null or empty value, since TextUtils.isEmpty covers both, and a
        // value already present by equals, so each list keeps unique non-empty strings in
        // first-seen order; contains scans the list, so each add costs time in proportion to its
        // length.
        if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
            int step = flowCounter + 105;
            flowSeed = step % 128;
            target.add(value);
            if (step % 2 != 0) {
                int ignored = 23 / 0;
            }
        }
        // This counter step runs whether or not the value was added.
        int next = flowSeed + 9;
        flowCounter = next % 128;
    }

    /**
     * Get a name.
     *
     * @return name as {@link String}
     */
    private String getName() {
        int step = flowCounter + 79;
        flowSeed = step % 128;
        String value = this.extras.optString(JsonKeys.NAME);
        int next = flowSeed + 31;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        throw null;
    }

    /**
     * Feeds each element of source through addIfAbsent into target in iteration order; a null
     * source does nothing, and elements are read as String, so the list must hold only strings.
     */
    private static void addEach(List<String> source, List<String> target) {
        if (source != null) {
            int step = flowSeed + 89;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                source.iterator();
                throw null;
            }
            // The iterator is taken once and the loop runs to the end; a failure on one element
            // stops the rest from being added.
            Iterator<String> iterator = source.iterator();
            int next = flowSeed + 117;
            flowCounter = next % 128;
            while (iterator.hasNext()) {
                addIfAbsent(iterator.next(), target);
            }
        }
    }

    // Decodes an encoded command name; the first four chars of the prepared buffer form the key
    private static String decodeLabel(String encoded, int seed) {
        // The encoded text becomes a char array, or null when no string is given, before the lock
        // is taken.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The lock guards CipherState's static index and offset, which the loop uses as its
        // cursor; without it two threads decoding at once would move each other's position.
        synchronized (CipherState.lock) {
            // CipherState.prepare builds the working buffer from decodeKey, the source and the
            // seed; the code below treats its first four chars as a key block, so the buffer needs
            // at least four chars for the final substring.
            char[] chars = CipherState.prepare(decodeKey, source, seed);
            CipherState.index = 4;
            while (CipherState.index < chars.length) {
                CipherState.offset = CipherState.index - 4;
                int position = CipherState.index;
                // Each char from position four on is xored with key char position % 4, cycling
                // through the four, and with offset times decodeKey; for example at index 6 the
                // key char is chars[2] and the offset is 2.
                chars[position] = (char) (chars[position] ^ chars[position % 4] ^ CipherState.offset * decodeKey);
                CipherState.index++;
            }
            // The four key chars are dropped and only the decoded tail becomes the label.
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Replaces the whole extras object with the result of JsonUtils.copyOf on the argument,
     * discarding any name, tag, id, url, ad or event stored before; the single-value getters then
     * read from the new object.
     */
    private void setExtras(JSONObject json) {
        int step = flowSeed + 55;
        flowCounter = step % 128;
        this.extras = JsonUtils.copyOf(json);
        int next = flowCounter + 3;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes an encoded command name by xoring each char with its index
    private static String xorLabel(String encoded, int key) {
        // Expects a non-null string; the output has exactly as many chars as the input.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // XorState's multiplier and index are static and shared, so the lock keeps concurrent
        // calls from mixing keys or positions.
        synchronized (XorState.lock) {
            XorState.multiplier = key;
            char[] result = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                int position = XorState.index;
                // Multiplication binds tighter than xor, so each char is xored with key times its
                // index and then with labelKey, cut to 16 bits by the char cast; at index 0 only
                // labelKey applies.
                result[position] = (char) (source[position] ^ XorState.multiplier * position ^ labelKey);
                XorState.index++;
            }
            // The result is a new string each call; invoke interns it before comparing.
            return new String(result);
        }
    }

    /**
     * Dispatch a command invocation to the matching method.
     *
     * @param command command name
     * @param args args list
     * @param context invocation context (ignored)
     * @return command result
     */
    @Override
    public final Object invoke(String command, List<Object> args, CallContext context) {
        int step = flowSeed + 17;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            command.hashCode();
            throw null;
        }
        // -1 means no name matched; it falls to the default of the second switch, so an unknown
        // command returns null.
        int action = -1;
        // Switching on hashCode first narrows to one candidate name, and the equals check then
        // rejects a different name with the same hash; each label is rebuilt on every call, with
        // its key argument computed from platform calls at that moment.
        switch (command.hashCode()) {
            case -1836320845:
                if (command.equals(xorLabel("",
                        43997 - Color.red(0)).intern())) {
                    action = 7;
                }
                break;
            case -1833890347: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (command.equals(decodeLabel("",
                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                    action = 9;
                }
                break;
            }
            case -1803337567:
                if (command.equals(decodeLabel("",
                        1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    int next = flowSeed + 105;
                    flowCounter = next % 128;
                    action = 27;
                }
                break;
            case -1712168770:
                if (command.equals(decodeLabel("",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern())) {
                    int next = flowSeed + 19;
                    flowCounter = next % 128;
                    action = 14;
                }
                break;
            case -1409157227:
                if (command.equals(decodeLabel("",
                        1 - (android.os.Process.myTid() >> 22)).intern())) {
                    action = 0;
                }
                break;
            case -1362450249:
                if (command.equals(xorLabel("",
                        KeyEvent.normalizeMetaState(0) + 50459).intern())) {
                    action = 33;
                }
                break;
            case -1273813711:
                if (command.equals(decodeLabel("",
                        -ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    action = 23;
                }
                break;
            case -1249364341:
                if (command.equals(xorLabel("",
                        31079 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    action = 31;
                }
                break;
            case -1245993915:
                if (command.equals(xorLabel("",
                        (android.os.Process.myPid() >> 22) + 10177).intern())) {
                    int next = flowSeed + 105;
                    flowCounter = next % 128;
                    action = next % 2 == 0 ? 108 : 22;
                }
                break;
            case -1190960472:
                if (command.equals(xorLabel("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 48299).intern())) {
                    action = 29;
                }
                break;
            case -1099149698:
                if (command.equals(decodeLabel("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern())) {
                    action = 6;
                }
                break;
            case -1091371232:
                if (command.equals(decodeLabel("",
                        1 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    int next = flowSeed + 95;
                    flowCounter = next % 128;
                    action = next % 2 == 0 ? 46 : 8;
                }
                break;
            case -1016025794:
                if (command.equals(decodeLabel("",
                        (android.os.Process.myPid() >> 22) + 1).intern())) {
                    int next = flowSeed + 87;
                    flowCounter = next % 128;
                    action = 10;
                }
                break;
            case -924327250:
                if (command.equals(xorLabel("",
                        23869 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    action = 12;
                }
                break;
            case -905814529:
                if (command.equals(xorLabel("",
                        10663 - KeyEvent.keyCodeFromString("")).intern())) {
                    action = 32;
                }
                break;
            case -890333697: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (command.equals(xorLabel("",
                        9923 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    action = 5;
                }
                break;
            }
            case -887729623: {
                float minVolume = AudioTrack.getMinVolume();
                if (command.equals(xorLabel("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17257).intern())) {
                    action = 1;
                }
                break;
            }
            case -869156349:
                if (command.equals(xorLabel("",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 45427).intern())) {
                    int next = flowSeed + 95;
                    flowCounter = next % 128;
                    action = 34;
                }
                break;
            case -747967915:
                if (command.equals(decodeLabel("",
                        -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    action = 13;
                }
                break;
            case -333660891:
                if (command.equals(xorLabel("",
                        26183 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    action = 24;
                }
                break;
            case -259609707:
                if (command.equals(decodeLabel("",
                        Color.argb(0, 0, 0, 0) + 1).intern())) {
                    action = 28;
                }
                break;
            case -140869031:
                if (command.equals(xorLabel("",
                        17377 - Drawable.resolveOpacity(0, 0)).intern())) {
                    action = 20;
                }
                break;
            case 20418827:
                if (command.equals(xorLabel("",
                        KeyEvent.getDeadChar(0, 0) + 137).intern())) {
                    action = 17;
                }
                break;
            case 108267695:
                if (command.equals(xorLabel("",
                        -16746975 - Color.rgb(0, 0, 0)).intern())) {
                    action = 25;
                }
                break;
            case 177098421:
                if (command.equals(decodeLabel("",
                        -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    action = 15;
                }
                break;
            case 213978610:
                if (command.equals(xorLabel("",
                        TextUtils.indexOf("", "", 0) + 11903).intern())) {
                    action = 18;
                }
                break;
            case 779164621: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (command.equals(decodeLabel("",
                        currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                        .intern())) {
                    action = 19;
                }
                break;
            }
            case 801466981:
                if (command.equals(xorLabel("",
                        17977 - (android.os.Process.myPid() >> 22)).intern())) {
                    action = 11;
                }
                break;
            case 1195083870:
                if (command.equals(xorLabel("",
                        Color.argb(0, 0, 0, 0) + 21647).intern())) {
                    int next = flowCounter + 61;
                    flowSeed = next % 128;
                    action = 16;
                }
                break;
            case 1323380041: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (command.equals(xorLabel("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7948).intern())) {
                    action = 2;
                }
                break;
            }
            case 1340011123:
                if (command.equals(xorLabel("",
                        TextUtils.indexOf("", '0', 0) + 41982).intern())) {
                    int next = flowSeed + 43;
                    flowCounter = next % 128;
                    action = 3;
                }
                break;
            case 1345250484:
                if (command.equals(xorLabel("",
                        3203 - Color.argb(0, 0, 0, 0)).intern())) {
                    action = 30;
                }
                break;
            case 1939710523:
                if (command.equals(decodeLabel("",
                        Color.red(0) + 1).intern())) {
                    action = 26;
                }
                break;
            case 2108820561:
                if (command.equals(decodeLabel("",
                        1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    action = 21;
                }
                break;
            case 2109208793:
                if (command.equals(decodeLabel("",
                        KeyEvent.keyCodeFromString("") + 1).intern())) {
                    action = 4;
                }
                break;
            default:
                break;
        }
        // Read actions return their value directly, while add and set actions break and reach the
        // shared null return, so every write gives the caller null.
        switch (action) {
            case 0:
                return getTags();
            case 1:
                return getIds();
            case 2:
                return getEvents();
            case 3:
                return getAds();
            case 4:
                return getUrls();
            // Items reach the caller only as their getValue result, and a missing item yields
            // null.
            case 5: {
                Item secondary = getSecondaryItem();
                return secondary != null ? secondary.getValue() : null;
            }
            case 6: {
                Item primary = getPrimaryItem();
                return primary != null ? primary.getValue() : null;
            }
            case 7:
                // Each adder and setter takes its argument from position 0 of args through
                // BaseBridge.getArgument with the expected type.
                addTag(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 8:
                // List arguments are passed on as raw lists, and addEach then reads their elements
                // as strings.
                addTags(BaseBridge.getArgument(args, 0, List.class));
                break;
            case 9:
                addId(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 10:
                addIds(BaseBridge.getArgument(args, 0, List.class));
                break;
            case 11:
                addUrl(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 12:
                addUrls(BaseBridge.getArgument(args, 0, List.class));
                break;
            case 13:
                addAd(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 14:
                addAds(BaseBridge.getArgument(args, 0, List.class));
                break;
            case 15:
                addEvent(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 16:
                addEvents(BaseBridge.getArgument(args, 0, List.class));
                break;
            case 17:
                // The integer argument is mapped to an Item by Item.fromValue; if that yields
                // null, setSecondaryItem ignores it and the previous item stays.
                setSecondaryItem(Item.fromValue(BaseBridge.getArgument(args, 0, Integer.class).intValue()));
                break;
            case 18:
                setPrimaryItem(Item.fromValue(BaseBridge.getArgument(args, 0, Integer.class).intValue()));
                break;
            case 19:
                setTagValue(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 20:
                return getTagValue();
            case 21:
                setIdValue(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 22:
                return getIdValue();
            case 23:
                setEventName(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 24:
                return getEventName();
            case 25:
                setAdValue(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 26:
                return getAdValue();
            case 27:
                setUrlValue(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 28:
                return getUrlValue();
            case 29:
                return getExtras();
            case 30: {
                // setExtras replaces rather than merges, so this command discards every single
                // value stored so far.
                setExtras(BaseBridge.getArgument(args, 0, JSONObject.class));
                int next = flowCounter + 47;
                flowSeed = next % 128;
                break;
            }
            case 31:
                return getName();
            case 32:
                setName(BaseBridge.getArgument(args, 0, String.class));
                break;
            case 33:
                // Answers with the Boolean from hasEntries, true when tags, ids or events hold
                // anything.
                return hasEntries();
            case 34:
                // Returns a fresh JSONObject; editing it leaves the payload's lists untouched
                // because each array was built from the list contents.
                return toJson();
            default:
                break;
        }
        // Reached by every write action and by any command that matched no name.
        return null;
    }
}
