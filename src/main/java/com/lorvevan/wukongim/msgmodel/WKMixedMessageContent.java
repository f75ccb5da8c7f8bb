/*
 * Models a chat message that holds a title and an ordered list of media items, and converts it
 * between a JSON payload, a Parcel and display text. decodeMsg reads the nested "content" object
 * into a fresh MixedContent. encodeMsg, with getArray, builds the same shape back using the same
 * keys, so a JSON round trip keeps every field that JSON carries. Parcelling chains through the
 * base class, then MixedContent, then each MediaItem, and every reader must consume fields in its
 * writer's order. The content field is shared by all of these paths and by the setters, which
 * write into it directly.
 */
package com.lorvevan.wukongim.msgmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.StringCodec;

import com.lorvevan.wukongim.R;
import com.lorvevan.wukongim.WKIMApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WKMixedMessageContent extends WKMediaMessageContent {

    /**
     * Sets type code 17 and starts with an empty MixedContent whose title and items are null, so
     * the setters work right away.
     */
    public WKMixedMessageContent() {
        super();
        type = 17;
        content = new MixedContent();
    }

    /**
     * Log tag used by the debug and error lines in decodeMsg.
     */
    private static final String TAG = "MsgDbManager";

    /**
     * The setters dereference this without a null check, while encodeMsg checks it; the
     * constructor sets it and decodeMsg replaces it.
     */
    public MixedContent content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // When the payload has no "content" key, the existing content is kept as it is and this is
        // returned unchanged.
        if (jsonObject.has("content")) {
            // optJSONObject yields null when the value is not a JSON object, for example a string
            // or JSON null.
            JSONObject contentObject = jsonObject.optJSONObject("content");
            Log.d(TAG, new StringBuilder(StringCodec.decode(""))
                    .append(contentObject).toString());
            // A fresh MixedContent replaces earlier state, so fields absent from the payload end
            // up null rather than carrying over.
            content = new MixedContent();
            // A non-object content value leaves an empty MixedContent with null title and null
            // items.
            if (contentObject == null) {
                Log.e(TAG, StringCodec.decode(""));
                return this;
            }
            if (contentObject.has("title")) {
                content.title = contentObject.optString("title");
            }
            if (contentObject.has("items")) {
                List<MediaItem> list = new ArrayList<MediaItem>();
                JSONArray jsonArray = contentObject.optJSONArray("items");
                // If "items" exists but is not an array, the method returns early: the title may
                // already be set while items stay null, and the closing debug log is skipped.
                if (jsonArray == null) return this;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objectItem = jsonArray.optJSONObject(i);
                    // Entries that are not objects, such as a number, are skipped, so the list can
                    // be shorter than the array.
                    if (objectItem == null) continue;
                    MediaItem item = new MediaItem();
                    // Each key is copied only when present; missing keys leave null for strings
                    // and 0 for numbers, and optInt or optLong also yield 0 for text they cannot
                    // parse.
                    if (objectItem.has("mediaType")) {
                        item.mediaType = objectItem.optString("mediaType");
                    }
                    if (objectItem.has("url")) {
                        item.url = objectItem.optString("url");
                    }
                    if (objectItem.has("width")) {
                        item.width = objectItem.optInt("width");
                    }
                    if (objectItem.has("height")) {
                        item.height = objectItem.optInt("height");
                    }
                    if (objectItem.has("duration")) {
                        item.duration = objectItem.optLong("duration");
                    }
                    if (objectItem.has("cover")) {
                        item.cover = objectItem.optString("cover");
                    }
                    if (objectItem.has("size")) {
                        item.size = objectItem.optLong("size");
                    }
                    if (objectItem.has("extension")) {
                        item.extension = objectItem.optString("extension");
                    }
                    if (objectItem.has("localCoverPath")) {
                        item.localCoverPath = objectItem.optString("localCoverPath");
                    }
                    if (objectItem.has("localPath")) {
                        item.localPath = objectItem.optString("localPath");
                    }
                    list.add(item);
                }
                // An items array that is present but empty yields an empty list, not null.
                content.items = list;

            }
            Log.d(TAG, new StringBuilder(StringCodec.decode("")).append(content).toString());
        }
        return this;
    }

    /**
     * Serializes content.items in list order; callers must ensure items is non-null, as encodeMsg
     * does. String fields are written only when non-null, but width, height, duration and size are
     * always written, so a 0 still appears and decodes back as 0. displayWidth and displayHeight
     * are left out, so they survive only through parcelling.
     */
    @NonNull
    private JSONArray getArray() throws JSONException {
        JSONArray array = new JSONArray();
        for (MediaItem m : content.items) {
            JSONObject itemJson = new JSONObject();
            if (m.mediaType != null) {
                itemJson.put("mediaType", m.mediaType);
            }
            if (m.url != null) {
                itemJson.put("url", m.url);
            }
            itemJson.put("width", m.width);
            itemJson.put("height", m.height);
            itemJson.put("duration", m.duration);
            if (m.cover != null) {
                itemJson.put("cover", m.cover);
            }
            itemJson.put("size", m.size);
            if (m.extension != null) {
                itemJson.put("extension", m.extension);
            }
            if (m.localCoverPath != null) {
                itemJson.put("localCoverPath", m.localCoverPath);
            }
            if (m.localPath != null) {
                itemJson.put("localPath", m.localPath);
            }
            array.put(itemJson);
        }
        return array;
    }

    /**
     * Returns an empty object when content is null. An empty title or empty list is omitted, so a
     * message with neither encodes as {"content":{}}, which decodeMsg reads back as an empty
     * MixedContent. On a JSONException the trace is printed and the result lacks the content key,
     * since that key is attached only after all fields are written.
     */
    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (content != null) {
                JSONObject contentObject = new JSONObject();
                if (!TextUtils.isEmpty(content.title)) {
                    contentObject.put("title", content.title);
                }
                if (content.items != null && !content.items.isEmpty()) {
                    contentObject.put("items", getArray());
                }
                jsonObject.put("content", contentObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        // Looks up the localized mixed-message label through the application context, with a
        // fallback when no context is available.
        Context context = WKIMApplication.getInstance().getContext();
        if (context == null) return StringCodec.decode("");
        return context.getString(R.string.mix_msg_display);
    }

    @Override
    public String getSearchableWord() {
        // A non-empty title is preferred as the search term: a message titled "Trip" is found by
        // "Trip". Otherwise it uses the same label as getDisplayContent.
        if (content != null && !TextUtils.isEmpty(content.title)) return content.title;
        Context context = WKIMApplication.getInstance().getContext();
        if (context == null) return StringCodec.decode("");
        return context.getString(R.string.mix_msg_display);
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * content.
     */
    public void setMedias(List<MediaItem> list) {
        content.items = list;
    }

    /**
     * A null or empty title is left out by encodeMsg and ignored by getSearchableWord.
     */
    public void setTitle(String title) {
        content.title = title;
    }

    @Override
    public String toString() {
        // Appends content's own toString, so a null content prints as "null".
        return new StringBuilder(StringCodec.decode(""))
                .append(content)
                .append('}')
                .toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor reads them through super(in) before
        // reading content.
        super.writeToParcel(dest, flags);
        // writeParcelable also records the class, which readParcelable resolves with
        // MixedContent's class loader; a null content round-trips as null.
        dest.writeParcelable(this.content, flags);
    }

    /**
     * Rebuilds the message from a Parcel in the same order that writeToParcel used.
     */
    public WKMixedMessageContent(Parcel in) {
        super(in);
        this.content = in.readParcelable(MixedContent.class.getClassLoader());
    }

    /**
     * Parcelable requires this so the framework can build instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<WKMixedMessageContent> CREATOR = new Creator<WKMixedMessageContent>() {
        @Override
        public WKMixedMessageContent createFromParcel(Parcel source) {
            return new WKMixedMessageContent(source);
        }

        @Override
        public WKMixedMessageContent[] newArray(int size) {
            return new WKMixedMessageContent[size];
        }
    };

    /**
     * Holds the title and media list; both stay null until they are set or decoded.
     */
    public static class MixedContent implements Parcelable {

        public MixedContent() {
        }

        public String title;
        public List<MediaItem> items;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Items print through the List's toString, which calls each MediaItem's toString; null
            // fields print as "null".
            return new StringBuilder(StringCodec.decode(""))
                    .append(title)
                    .append(StringCodec.decode(""))
                    .append(items)
                    .append('}').toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title first, list second; the Parcel constructor reads them in this order.
            dest.writeString(this.title);
            // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns
            // that back into null, so null and empty lists stay distinct.
            dest.writeTypedList(this.items);
        }

        public MixedContent(Parcel in) {
            this.title = in.readString();
            this.items = in.createTypedArrayList(MediaItem.CREATOR);
        }

        public static final Creator<MixedContent> CREATOR = new Creator<MixedContent>() {
            @Override
            public MixedContent createFromParcel(Parcel source) {
                return new MixedContent(source);
            }

            @Override
            public MixedContent[] newArray(int size) {
                return new MixedContent[size];
            }
        };
    }

    /**
     * One media entry. Its numeric fields default to 0, and its two display sizes travel only
     * through Parcel.
     */
    public static class MediaItem implements Parcelable {

        public MediaItem() {
        }

        public String mediaType;
        public String url;
        public int width;
        public int height;
        public long duration;
        public String cover;
        public long size;
        public String extension;
        public String localCoverPath;
        public String localPath;
        public int displayWidth;
        public int displayHeight;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twelve fields in declaration order; the constructor below must read them in
         * exactly this order and with matching types, or every later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mediaType);
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeLong(this.duration);
            dest.writeString(this.cover);
            dest.writeLong(this.size);
            dest.writeString(this.extension);
            dest.writeString(this.localCoverPath);
            dest.writeString(this.localPath);
            dest.writeInt(this.displayWidth);
            dest.writeInt(this.displayHeight);
        }

        /**
         * Mirrors writeToParcel field by field, so a new field has to go at the same position in
         * both.
         */
        public MediaItem(Parcel in) {
            this.mediaType = in.readString();
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.duration = in.readLong();
            this.cover = in.readString();
            this.size = in.readLong();
            this.extension = in.readString();
            this.localCoverPath = in.readString();
            this.localPath = in.readString();
            this.displayWidth = in.readInt();
            this.displayHeight = in.readInt();
        }

        @Override
        public String toString() {
            // Includes the display sizes, which the JSON form does not carry.
            return new StringBuilder(StringCodec.decode(""))
                    .append(mediaType)
                    .append(StringCodec.decode(""))
                    .append(url)
                    .append(StringCodec.decode(""))
                    .append(width)
                    .append(StringCodec.decode(""))
                    .append(height)
                    .append(StringCodec.decode(""))
                    .append(duration)
                    .append(StringCodec.decode(""))
                    .append(cover)
                    .append(StringCodec.decode(""))
                    .append(size)
                    .append(StringCodec.decode(""))
                    .append(extension)
                    .append(StringCodec.decode(""))
                    .append(localCoverPath)
                    .append(StringCodec.decode(""))
                    .append(localPath)
                    .append(StringCodec.decode(""))
                    .append(displayWidth)
                    .append(StringCodec.decode("")).append(displayHeight).append('}').toString();
        }

        /**
         * Lets Parcel rebuild items, including through createTypedArrayList in MixedContent.
         */
        public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
            @Override
            public MediaItem createFromParcel(Parcel source) {
                return new MediaItem(source);
            }

            @Override
            public MediaItem[] newArray(int size) {
                return new MediaItem[size];
            }
        };
    }
}
