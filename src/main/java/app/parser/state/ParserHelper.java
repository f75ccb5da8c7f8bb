/*
 * Gives one final class several unrelated roles that share two fields: data holds the role's
 * backing object and mode holds the matching integer (count, hash mask, flag bits, track index,
 * quality or argument). The first constructor parses a state-set XML into a SparseArray that
 * resolveVariant later reads, and the int constructor sets up an object pool, a growable long
 * list, JPEG compression settings or a 4096-slot symbol table. The other methods serve media track
 * reading, transport-stream parser creation, descriptor parsing, image transformation and screen
 * callbacks. Each method casts data to the type it expects, so calling a method that does not
 * match the constructor used throws ClassCastException.
 */
package app.parser.state;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.widget.R;
import androidx.constraintlayout.widget.u_2;
import androidx.constraintlayout.widget.v_2;
import androidx.core.util.Preconditions$zzc;

import app.decoder.InputBuffer;

import bytes.ByteScanner;

import app.net.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.velmetix.SingleSendActivity;
import com.chat.uikit.setting.LockSettingActivity;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.reflect.x_2;
import com.lxj.easyadapter.b_2;

import command.Collector;

import app.callback2.ChatDispatcher;
import app.callback2.TypedHolder;
import app.callback2.TypedHolder2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import options.LoadOptions;

import media.SampleReader;
import media.Track;

import org.xmlpull.v1.XmlPullParserException;

import popup.PayPwdDismissListener;

import pool.PooledItem;

import rtsp.RtspPeriod;
import rtsp.TrackEntry;

import top.zibin.luban.io.a_2;

import app.transform.ResourceTransformer;

import ts.AdtsParser;
import ts.AvcParser;
import ts.DtsParser;
import ts.H263Parser;
import ts.HevcParser;
import ts.LatmParser;
import ts.MetadataParser;
import ts.MpegAudioParser;
import ts.MpegVideoParser;
import ts.PayloadParser;
import ts.PesParser;
import ts.SectionParser;
import ts.SyncFrameParser;

public final class ParserHelper implements Collector, PayPwdDismissListener, ResultCallback, ResourceTransformer, SampleReader {
    /**
     * Its runtime type depends on the constructor: a SparseArray, Object[], long[], String[],
     * CompressFormat, List or a callback target.
     */
    public Object data;
    /**
     * This is an element count for the pool and the long list, an index mask for the symbol table,
     * bit flags for createExtractor, a track index for the reader methods and a quality for
     * transform.
     */
    public int mode;

    /**
     * Reads the defaultState attribute first, then walks the pull parser from its current event,
     * so the caller must position it at the StateSet element.
     */
    public ParserHelper(Context context, XmlResourceParser xmlPullParser) {
        // Stays -1 when the XML gives no defaultState attribute.
        this.mode = -1;
        this.data = new SparseArray();
        new SparseArray();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.StateSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Iterating getIndexCount visits only the attributes actually present in the XML.
        for (int index0 = 0; index0 < indexCount; index0++) {
            int index = obtainStyledAttributes.getIndex(index0);
            if (index == R.styleable.StateSet_defaultState) {
                // Passing mode as the fallback keeps -1 when the attribute holds no resource id.
                this.mode = obtainStyledAttributes.getResourceId(index, this.mode);
            }
        }
        obtainStyledAttributes.recycle();
        // Holds the object built from the latest State tag, so each following Variant tag attaches
        // to it.
        u_2 state = null;
        try {
            int eventType = xmlPullParser.getEventType();
            // Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3
            // end tag.
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "".equals(xmlPullParser.getName())) {
                            return;
                        }
                    } else {
                        String name = xmlPullParser.getName();
                        int i = -1;
                        // StateSet and LayoutDescription tags are recognised but fall into the
                        // no-op branch, as do unknown names.
                        switch (name) {
                            case "StateSet":
                                i = 0;
                                break;
                            case "State":
                                i = 2;
                                break;
                            case "LayoutDescription":
                                i = 1;
                                break;
                            case "Variant":
                                i = 3;
                                break;
                        }
                        switch (i) {
                            case 0:
                            default:
                            case 1:
                                break;
                            case 2:
                                // Each State replaces the current one and is stored under its
                                // field a; a repeated key overwrites the earlier entry in the
                                // SparseArray.
                                state = new u_2(context, xmlPullParser);
                                ((SparseArray) this.data).put(state.a, state);
                                break;
                            case 3:
                                v_2 variant = new v_2(context, xmlPullParser);
                                // A Variant that appears before any State is built but kept
                                // nowhere.
                                if (state != null) {
                                    state.b.add(variant);
                                    break;
                                }
                                break;
                        }
                    }
                } else {
                    xmlPullParser.getName();
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    /**
     * Leaves data null and mode 0, so a role must be set through the fields before any method is
     * used.
     */
    public ParserHelper() {
    }

    // The kind picks the storage: an object pool, a growable long list, a JPEG encoder setting or a symbol table.
    public ParserHelper(int kind) {
        switch (kind) {
            case 8:
                // The pool starts empty, with mode at 0 as the count that addItem advances.
                this.data = new Object[256];
                return;
            case 10:
                // Initial capacity of 32 longs; appendLong doubles it when full.
                this.data = new long[32];
                return;
            case 11: {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                this.data = compressFormat;
                // Quality 100 is handed to Bitmap.compress in transform.
                this.mode = 100;
                return;
            }
            default: {
                // A mask of 4095 with a 4096-slot array maps any hash to a slot from 0 to 4095,
                // e.g. hash 5000 goes to slot 904.
                this.mode = 4095;
                this.data = new String[4096];
                addSymbol(0, 4, "", false, 1185263);
                String typeKey = JSON.DEFAULT_TYPE_KEY;
                // Preloading the default type key means later lookups of that key return the
                // cached instance.
                addSymbol(0, typeKey.length(), typeKey, false, JSON.DEFAULT_TYPE_KEY.hashCode());
                return;
            }
        }
    }

    public ParserHelper(int mode, Object data) {
        this.mode = mode;
        this.data = data;
    }

    /**
     * Wraps the single block in a one-element array.
     */
    public ParserHelper(int mode, com.google.zxing.datamatrix.decoder.d_2 block) {
        this.mode = mode;
        this.data = new com.google.zxing.datamatrix.decoder.d_2[]{block};
    }

    public ParserHelper(Object data, int mode) {
        this.data = data;
        this.mode = mode;
    }

    @Override
    public final void throwPendingError() {
        // When a playback error is stored it is rethrown unchecked and unwrapped; otherwise
        // nothing happens.
        RtspPlaybackException error = ((RtspPeriod) this.data).playbackException;
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void openPayPassword() {
        // The activity comes from field b of the object in data; the intent carries a boolean
        // extra set to true.
        SingleSendActivity singleSendActivity = (SingleSendActivity) ((b_2) this.data).b;
        Intent intent = new Intent(singleSendActivity, PayPwdActivity.class);
        intent.putExtra("", true);
        singleSendActivity.startActivity(intent);
    }

    @Override
    public final void sendInput(String password) {
        // Passes the value stored in mode along with the entered password.
        SingleSendActivity.sendEnvelope((SingleSendActivity) ((b_2) this.data).b, this.mode, password);
    }

    /**
     * Grows by doubling, e.g. a full 32-slot array is copied into 64 slots before the write, so
     * appends cost amortised constant time.
     */
    public final void appendLong(long value) {
        int size = this.mode;
        long[] values = (long[]) this.data;
        if (size == values.length) {
            this.data = Arrays.copyOf(values, size * 2);
        }
        // The write index is read after the possible resize, and the count then grows by one.
        int index = this.mode;
        this.mode = index + 1;
        ((long[]) this.data)[index] = value;
    }

    @Override
    public final boolean onViewTap(View view) {
        ((BottomSheetBehavior) this.data).L(this.mode);
        return true;
    }

    @Override
    public final int readSample(long time) {
        RtspPeriod period = (RtspPeriod) this.data;
        // While reads are suppressed it returns -3 without touching the track.
        if (period.suppressRead) {
            return -3;
        }
        TrackEntry entry = (TrackEntry) period.tracks.get(this.mode);
        Track track = entry.track;
        // Counts the samples up to the given time first, then skips them; loadingFinished lets the
        // count reach the end of loaded data.
        int count = track.skipCount(time, entry.loadingFinished);
        track.skip(count);
        return count;
    }

    @Override
    public final int readData(TypedHolder typedHolder, InputBuffer buffer, int flags) {
        RtspPeriod period = (RtspPeriod) this.data;
        if (period.suppressRead) {
            return -3;
        }
        TrackEntry entry = (TrackEntry) period.tracks.get(this.mode);
        // Delegates to the track selected by mode, passing the same loadingFinished state as the
        // skip path.
        return entry.track.read(typedHolder, buffer, flags, entry.loadingFinished);
    }

    // Returns the cached symbol when it matches the chars, interning the chars on an empty slot.
    public final String findSymbol(int offset, int length, int hash, char[] chars) {
        // The slot is the low bits of the hash, so the caller's hash must be the String hashCode
        // of the chars for hits to occur.
        int index = this.mode & hash;
        String[] symbols = (String[]) this.data;
        String cached = symbols[index];
        // An empty slot stores the interned string, so later equal lookups return the same
        // instance.
        if (cached == null) {
            String intern = new String(chars, offset, length).intern();
            symbols[index] = intern;
            return intern;
        } else if (hash != cached.hashCode() || length != cached.length()) {
            return new String(chars, offset, length);
        } else {
            // Chars are compared one by one only after the hash and length already agree.
            int pos = 0;
            while (pos < length) {
                if (chars[offset + pos] != cached.charAt(pos)) {
                    return new String(chars, offset, length);
                }
                pos++;
            }
            return cached;
        }
    }

    public final boolean hasFlag(int flag) {
        // True when any bit of flag is set, e.g. with mode 6 hasFlag(2) is true and hasFlag(1) is
        // false.
        return (flag & this.mode) != 0;
    }

    public final void addItem(PooledItem item) {
        int size = this.mode;
        Object[] items = (Object[]) this.data;
        // Once 256 items are held, further items are not stored and the count stays the same.
        if (size < items.length) {
            items[size] = item;
            this.mode = size + 1;
        }
    }

    @Override
    public final void onDismiss() {
        SingleSendActivity.getLoadingPopup5((SingleSendActivity) ((b_2) this.data).b).d();
    }

    @Override
    public final void onResult(int code, String msg) {
        LockSettingActivity lockSettingActivity = (LockSettingActivity) this.data;
        // On code 200 the password and the minute value in mode are saved into the stored user
        // info and the screen closes; any other code shows msg as a toast.
        if (code == 200) {
            UserInfoEntity entity = AppConfig.getUserInfo();
            entity.lock_screen_pwd = lockSettingActivity.pwd;
            entity.lock_after_minute = this.mode;
            AppConfig.saveUserInfo(entity);
            lockSettingActivity.finish();
        } else {
            int lockState = LockSettingActivity.lockState;
            lockSettingActivity.showToast(msg);
        }
    }

    /**
     * Works like findSymbol but takes its characters from a region of a String; replace decides
     * whether a colliding string replaces the cached one.
     */
    public final String addSymbol(int offset, int length, String text, boolean replace, int hash) {
        int index = this.mode & hash;
        String[] symbols = (String[]) this.data;
        String cached = symbols[index];
        if (cached == null) {
            // When length equals the whole text the text itself is interned, so offset is expected
            // to be 0 in that case.
            if (length != text.length()) {
                char[] chars = new char[length];
                text.getChars(offset, length + offset, chars, 0);
                text = new String(chars);
            }
            String intern = text.intern();
            symbols[index] = intern;
            return intern;
        } else if (hash != cached.hashCode() || length != cached.length() || !text.startsWith(cached, offset)) {
            char[] chars = new char[length];
            text.getChars(offset, length + offset, chars, 0);
            String copy = new String(chars);
            // With replace true, the new copy takes over the slot and the older string is no
            // longer cached.
            if (replace) {
                symbols[index] = copy;
                return copy;
            }
            return copy;
        } else {
            return cached;
        }
    }

    /**
     * An id of -1 uses the first stored entry in key order; otherwise it looks up id and returns
     * -1 when absent. It returns field e of the first element of list b whose a(-1, -1) is true,
     * or the entry's field c when none is.
     */
    public final int resolveVariant(int id) {
        int index = 0;
        float f = -1;
        SparseArray sparseArray = (SparseArray) this.data;
        if (-1 == id) {
            u_2 state = (u_2) (id == -1 ? sparseArray.valueAt(0) : sparseArray.get(-1));
            if (state == null) {
                return -1;
            }
            while (true) {
                if (index >= state.b.size()) {
                    index = -1;
                    break;
                } else if (state.b.get(index).a(f, f)) {
                    break;
                } else {
                    index++;
                }
            }
            if (-1 == index) {
                return -1;
            }
            return index == -1 ? state.c : state.b.get(index).e;
        }
        u_2 state = (u_2) sparseArray.get(id);
        if (state != null) {
            while (true) {
                if (index >= state.b.size()) {
                    index = -1;
                    break;
                } else if (state.b.get(index).a(f, f)) {
                    break;
                } else {
                    index++;
                }
            }
            return index == -1 ? state.c : state.b.get(index).e;
        } else {
            return -1;
        }
    }

    @Override
    public final boolean isReady() {
        RtspPeriod period = (RtspPeriod) this.data;
        // Reports not ready while reads are suppressed; otherwise asks the track selected by mode.
        if (period.suppressRead) {
            return false;
        }
        TrackEntry entry = (TrackEntry) period.tracks.get(this.mode);
        return entry.track.isReady(entry.loadingFinished);
    }

    /**
     * type selects the payload parser, and mode flags can veto some types: 2 blocks the ADTS and
     * LATM parsers, 4 blocks the AVC parser, 16 blocks the section parser for 134, and 64 is
     * required for the DTS parser at 130.
     */
    public final PayloadParser createExtractor(int type, a_2 traversalState) {
        if (type != 2) {
            // The language string from field a is passed to the audio and metadata parsers that
            // take it.
            String language = (String) traversalState.a;
            switch (type) {
                case 3:
                case 4:
                    return new PesParser(new MpegAudioParser(language));
                case 15:
                    return !hasFlag(2) ? new PesParser(new AdtsParser(language, false)) : null;
                case 16:
                    return new PesParser(new H263Parser(new TypedHolder2(parseSegments(traversalState))));
                case 17:
                    return !hasFlag(2) ? new PesParser(new LatmParser(language)) : null;
                case 21:
                    return new PesParser(new MetadataParser());
                case 27:
                    return !hasFlag(4)
                            ? new PesParser(new AvcParser(new ChatDispatcher(parseSegments(traversalState)), hasFlag(1), hasFlag(8)))
                            : null;
                case 36:
                    return new PesParser(new HevcParser(new ChatDispatcher(parseSegments(traversalState))));
                case 89:
                    return new PesParser(new MetadataParser((List) traversalState.b));
                case 128:
                    // Type 128 breaks out of the switch and so gets the same MPEG video parser as
                    // type 2.
                    break;
                case 129:
                case 135:
                    return new PesParser(new SyncFrameParser(language, 0));
                case 130:
                    if (!hasFlag(64)) {
                        return null;
                    }
                    return new PesParser(new DtsParser(language));
                case 134:
                    return !hasFlag(16) ? new SectionParser(new x_2(Preconditions$zzc.b(""), 5)) : null;
                case 138:
                    return new PesParser(new DtsParser(language));
                case 172:
                    return new PesParser(new SyncFrameParser(language, 1));
                case 257:
                    return new SectionParser(new x_2(Preconditions$zzc.b(""), 5));
                default:
                    return null;
            }
        }
        // Reached only for types 2 and 128.
        return new PesParser(new MpegVideoParser(new TypedHolder2(parseSegments(traversalState))));
    }

    @Override
    public final com.bumptech.glide.load.engine.x_2 transform(com.bumptech.glide.load.engine.x_2 resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.data, this.mode, byteArrayOutputStream);
        resource.recycle();
        return new com.bumptech.glide.load.resource.bitmap.b0_2(byteArrayOutputStream.toByteArray());
    }

    public final long getLong(int i) {
        // Bounds are checked against the logical size in mode, not the array length, so slots past
        // the last append are out of range.
        if (i >= 0 && i < this.mode) {
            return ((long[]) this.data)[i];
        }
        StringBuilder message = android.support.v4.media.session.f_2.I(i, Preconditions$zzc.b(""), Preconditions$zzc.b(""));
        message.append(this.mode);
        throw new IndexOutOfBoundsException(message.toString());
    }

    public final List parseSegments(a_2 traversalState) {
        // With flag 32 the list in data is returned unchanged and the descriptor bytes are not
        // read.
        if (hasFlag(32)) {
            return (List) this.data;
        }
        // Reads field c as tag-length records; for bytes 5, 2, x, y the tag is 5 and the length
        // byte 2 is read at position 1, so end is 2 + 2 = 4 and the next record starts at 4.
        ByteScanner scanner = new ByteScanner((byte[]) traversalState.c);
        List list = (List) this.data;
        while (scanner.bytesLeft() > 0) {
            int tag = scanner.readUnsignedByte();
            int end = scanner.readUnsignedByte() + scanner.position;
            if (tag == 134) {
                // Each record with tag 134 starts a new list, so when several appear only the last
                // one's entries are returned.
                list = new ArrayList();
                // Only the low five bits give the entry count, so at most 31 entries per record.
                int count = scanner.readUnsignedByte() & 31;
                for (int i = 0; i < count; i++) {
                    String code = scanner.readString(3, com.google.common.base.i_2.c);
                    int flags = scanner.readUnsignedByte();
                    boolean flagged = (flags & 128) != 0;
                    int number;
                    String type;
                    // With the high bit set, the number is the low six bits and field m gets a
                    // one-byte list that is 1 when bit 64 of the next byte is set and 0 otherwise;
                    // without it the number is 1 and m stays null.
                    if (flagged) {
                        number = flags & 63;
                        type = Preconditions$zzc.b("");
                    } else {
                        type = Preconditions$zzc.b("");
                        number = 1;
                    }
                    byte extra = (byte) scanner.readUnsignedByte();
                    // Skips the byte after the extra byte.
                    scanner.skipBytes(1);
                    m0_2 builder = new m0_2();
                    builder.k = type;
                    builder.c = code;
                    builder.C = number;
                    builder.m = flagged ? Collections.singletonList((extra & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    list.add(new n0_2(builder));
                }
            }
            // Jumping to end skips any record bytes not read, including the bodies of every tag
            // other than 134.
            scanner.setPosition(end);
        }
        return list;
    }

    /**
     * The cast to the erased T is unchecked, so a checked exception is thrown without being
     * declared or wrapped; the RuntimeException return type only lets callers write throw in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
