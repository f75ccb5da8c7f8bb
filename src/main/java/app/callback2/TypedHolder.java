/*
 * Holds a numeric kind and two untyped slots, target and state, so that one class can serve
 * several unrelated jobs: seeking through a program stream, sizing an extended floating action
 * button, streaming an HTTP body into a file, reading names from a Room database, grouping items
 * by key, and more. Each constructor fills the slots for one kind. The methods cast the slots to
 * the types they expect, so calling a method meant for another kind can fail with a
 * ClassCastException or NullPointerException. Among the methods, only toString reads kind; the
 * rest trust the slots as they are.
 */
package app.callback2;

import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.a1_2;
import androidx.camera.core.q1_2;
import androidx.cardview.widget.CardView;
import androidx.core.util.Preconditions$zzc;
import androidx.room.v_2;
import androidx.work.impl.WorkDatabase_Impl;

import callback.OutputHandler;
import app.callback.PipelineState;
import app.futures.ErrorHandler;
import image.CryptoPattern;
import app.server.DeferredTask;
import util.MultiClassKey;

import container.PsUtil;
import container.PtsReader;
import db.Observer2;
import download.ProgressListener;
import events.Subscriber;
import extractor.EmptyTrack;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.SeekResult;
import extractor.TrackOutput;
import geometry.Matrix3;
import listeners.Listener;
import media.Track;
import zoom.Attacher;
import zoom.ZoomState;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.e0_2;

import app.util.EmoticonCodeUtil;
import media.Assertions;
import util.LongArrays;
import media.ParsableByteArray;
import media.TimestampAdjuster;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}.
 */
public final class TypedHolder implements ErrorHandler, Extractor, Observer2, Subscriber,
        Callback, Attacher {
    public final int kind;
    /**
     * target and state carry no type of their own; what they hold depends on the constructor that
     * ran, and clear() can set both back to null at any time.
     */
    public Object target;
    public Object state;

    /**
     * Only kinds 13 and 16 get slots filled here; any other kind leaves target and state null
     * until they are assigned directly.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                // Kind 13 uses target as the head of a ring of entries, with a HashMap from key to
                // entry; addEntry links new entries next to this head and toString walks the ring
                // until it comes back to it.
                this.target = new top.zibin.luban.io.d_2(null);
                this.state = new HashMap();
                break;
            }
            case 16: {
                // Kind 16 uses state as the map that putCache locks and writes; the
                // AtomicReference in target is not read by any method here.
                this.target = new AtomicReference();
                this.state = new androidx.collection.f_2(0);
                break;
            }
        }
    }

    public TypedHolder(final int kind, final Object state, final Object target) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    public TypedHolder(final MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 11;
        this.target = cryptoInfo;
        this.state = CryptoPattern.create();
    }

    public TypedHolder(final WorkDatabase_Impl database) {
        this.kind = 0;
        this.target = database;
        this.state = new DatabaseAdapter(database, 0);
    }

    /**
     * target stays null, which notifyListener tolerates by posting nothing.
     */
    public TypedHolder(final Object state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    public TypedHolder(final Object target, final int kind, final Object state, final boolean flag) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * Kind 2 pairs the adjuster that converts raw clock values with a reusable scratch buffer that
     * seek fills and flushBuffer empties.
     */
    public TypedHolder(final TimestampAdjuster adjuster) {
        this.kind = 2;
        this.target = adjuster;
        this.state = new ParsableByteArray();
    }

    /**
     * state must be a sorted list of Long times and target a list of frame lists at the same
     * positions, because the index found in one list is used directly in the other; -1 from
     * floorIndex yields an empty list rather than an error.
     */
    @Override
    public List getFramesAt(final long timeUs) {
        final Long value = timeUs;
        final int index = LongArrays.floorIndex((ArrayList) this.state, value, false);
        return index == -1 ? Collections.emptyList() : ((ArrayList<List>) this.target).get(index);
    }

    @Override
    public int eventCount() {
        return ((ArrayList) this.state).size();
    }

    /**
     * Peeks a window of the stream, scans it for clock values and returns a SeekResult of type -1
     * when the first value already passes the target, type 0 when a value falls close enough to
     * seek to directly, or type -2 when every value is earlier. For example, with a target of
     * 500000, a value of 350000 is recorded and the scan goes on (350000 + 100000 is not past the
     * target); a following 420000 ends the scan with type 0, because 420000 + 100000 passes
     * 500000.
     */
    @Override
    public SeekResult seek(final ExtractorInput extractorInput, final long targetTimestamp) throws IOException {
        final long startPosition = extractorInput.position;
        // The window covers at most 20000 bytes: a start of 4000 in a 15000-byte input peeks 11000
        // bytes. Peeking leaves the input position unchanged, so every position returned is
        // startPosition plus an offset into the buffer.
        final long maxPeek = Math.min(20000L, extractorInput.length - startPosition);
        final int bytesToPeek = (int) maxPeek;
        final ParsableByteArray parsableByteArray = (ParsableByteArray) this.state;
        parsableByteArray.resize(bytesToPeek);
        extractorInput.peekFully(parsableByteArray.data, 0, bytesToPeek, false);
        // This value marks "no timestamp yet"; it is the value readScrValue returns for an
        // unreadable clock, and the value the final check tests.
        long lastTimestampInRange = -9223372036854775807L;
        int endOfLastPack = -1;
        int lastScrPosition = -1;
        // Four bytes are needed to peek a full start code; fewer bytes left end the scan.
        while (parsableByteArray.bytesLeft() >= 4) {
            final byte[] scanData = parsableByteArray.data;
            if (PsUtil.peekInt(parsableByteArray.position, scanData) != 442) {
                // With no start code at this position, the scan moves one byte and tries again, so
                // it can resync at any byte offset.
                parsableByteArray.skipBytes(1);
            }
            else {
                parsableByteArray.skipBytes(4);
                final long scr = PtsReader.readScrValue(parsableByteArray);
                if (scr != -9223372036854775807L) {
                    final long adjusted = ((TimestampAdjuster) this.target).adjust(scr);
                    if (adjusted > targetTimestamp) {
                        if (lastTimestampInRange == -9223372036854775807L) {
                            return new SeekResult(-1, adjusted, startPosition);
                        }
                        // A later pack passed the target, so the result points back to the
                        // position just after the previous clock value, which was still at or
                        // before the target.
                        return new SeekResult(0, -9223372036854775807L, startPosition + lastScrPosition);
                    }
                    else if (100000L + adjusted > targetTimestamp) {
                        return new SeekResult(0, -9223372036854775807L, startPosition + parsableByteArray.position);
                    }
                    // Record the in-range clock and its offset so that a later overshoot or the
                    // end of the window can go back to it.
                    lastScrPosition = parsableByteArray.position;
                    lastTimestampInRange = adjusted;
                }
                final int limit = parsableByteArray.limit;
                // Skip the rest of the pack header and the headers that follow it;
                // a truncated header moves the position to the limit.
                skipPack: {
                    if (parsableByteArray.bytesLeft() < 10) {
                        parsableByteArray.setPosition(limit);
                        break skipPack;
                    }
                    parsableByteArray.skipBytes(9);
                    // Only the low three bits count stuffing bytes: a byte of 0xFA yields 2 bytes
                    // to skip.
                    final int stuffingLength = parsableByteArray.readUnsignedByte() & 0x7;
                    if (parsableByteArray.bytesLeft() < stuffingLength) {
                        parsableByteArray.setPosition(limit);
                        break skipPack;
                    }
                    parsableByteArray.skipBytes(stuffingLength);
                    if (parsableByteArray.bytesLeft() < 4) {
                        parsableByteArray.setPosition(limit);
                        break skipPack;
                    }
                    final byte[] headerData = parsableByteArray.data;
                    // A header with start code 443 carries a two-byte length and is skipped whole.
                    if (PsUtil.peekInt(parsableByteArray.position, headerData) == 443) {
                        parsableByteArray.skipBytes(4);
                        final int headerLength = parsableByteArray.readUnsignedShort();
                        if (parsableByteArray.bytesLeft() < headerLength) {
                            parsableByteArray.setPosition(limit);
                            break skipPack;
                        }
                        parsableByteArray.skipBytes(headerLength);
                    }
                    while (parsableByteArray.bytesLeft() >= 4) {
                        final byte[] nextData = parsableByteArray.data;
                        final int startCode = PsUtil.peekInt(parsableByteArray.position, nextData);
                        // Codes 442 and 441 end the skipping, as does any value whose upper three
                        // bytes are not 0x000001; in either case the outer loop goes on from here.
                        if (startCode == 442 || startCode == 441) {
                            break;
                        }
                        if (startCode >>> 8 != 1) {
                            break;
                        }
                        parsableByteArray.skipBytes(4);
                        if (parsableByteArray.bytesLeft() < 2) {
                            parsableByteArray.setPosition(limit);
                            break;
                        }
                        final int pesLength = parsableByteArray.readUnsignedShort();
                        // The packet length is clamped to the limit, so a packet cut off by the
                        // window leaves the position at the end of the data instead of past it.
                        parsableByteArray.setPosition(Math.min(parsableByteArray.limit, pesLength + parsableByteArray.position));
                    }
                }
                // Offset where this pack and its packets end; a type -2 result points here for the
                // last in-range pack.
                endOfLastPack = parsableByteArray.position;
            }
        }
        // Every clock in the window was at or before the target, so the caller gets the last one
        // and the end of its pack to continue from; with no clock found at all, the result is
        // NO_TIMESTAMP.
        if (lastTimestampInRange != -9223372036854775807L) {
            return new SeekResult(-2, lastTimestampInRange, startPosition + endOfLastPack);
        }
        return SeekResult.NO_TIMESTAMP;
    }

    /**
     * Falls back to target's b() when the parent is not a View or the parent wraps its content;
     * otherwise returns the parent width minus the parent's horizontal padding and the button's
     * horizontal margins. For example, 1080 - (24 + 24) - (16 + 16) = 1000.
     */
    @Override
    public int getAvailableWidth() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.state;
        if (!(extendedFloatingActionButton.getParent() instanceof View)) {
            return ((com.google.android.material.internal.c_2) this.target).b();
        }
        final View view = (View) extendedFloatingActionButton.getParent();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((com.google.android.material.internal.c_2) this.target).b();
        }
        final int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        int horizontalMargins = 0;
        if (extendedFloatingActionButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) extendedFloatingActionButton.getLayoutParams();
            if (marginLayoutParams != null) {
                horizontalMargins = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        return view.getWidth() - horizontalMargins - horizontalPadding;
    }

    @Override
    public void flushBuffer() {
        // Points the scratch buffer at the shared empty array, dropping the bytes from the last
        // peek; the next seek resizes it again.
        final byte[] empty = LongArrays.EMPTY_BYTES;
        ((ParsableByteArray) this.state).reset(empty.length, empty);
    }

    @Override
    public void onError(final Throwable t) {
        final int pipelineState = ((PipelineState) this.target).state;
        // Cancellation while the pipeline state is 2 goes to a1_2.a, and the throwable is not
        // passed along; any other error goes to a1_2.h with the state text and the throwable.
        if (pipelineState == 2 && t instanceof CancellationException) {
            a1_2.a("", Preconditions$zzc.b(""));
            return;
        }
        a1_2.h("", new StringBuilder(Preconditions$zzc.b("")).append(e0_2.h(pipelineState)).toString(), t);
    }

    /**
     * Returns the index of the first time strictly greater than timeUs, or -1 if none exists. With
     * [10, 20, 20, 30]: a time of 20 finds an index of 1 or 2 and steps forward past the equal
     * entries to 3; a time of 25 gives an insertion point of 3; a time of 40 gives 4, which is
     * past the end and so returns -1.
     */
    @Override
    public int indexOfTime(final long timeUs) {
        final Long value = timeUs;
        final int version = LongArrays.VERSION;
        final ArrayList list = (ArrayList) this.state;
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            index = ~index;
        }
        else {
            final int size = list.size();
            // binarySearch can land on any of several equal entries, but every equal entry lies at
            // or after that index, so stepping forward is enough.
            while (++index < size && ((Comparable) list.get(index)).compareTo(value) == 0) {}
        }
        return (index >= list.size()) ? -1 : index;
    }

    @Override
    public int getOffsetY() {
        return ((ExtendedFloatingActionButton) this.state).y;
    }

    public void clear() {
        this.target = null;
        this.state = null;
    }

    /**
     * The empty synchronized block takes and releases the listener's monitor before the task is
     * posted. The handler is read once into a local, so a later clear() cannot make it null
     * between the check and the post.
     */
    public void notifyListener(final Listener listener) {
        synchronized (listener) {}
        final Handler handler = (Handler) this.target;
        if (handler != null) {
            handler.post(new DeferredTask(13, this, listener));
        }
    }

    /**
     * Height field F selects the rule. A value of -1 fills the parent: the parent height minus its
     * vertical padding and the button's vertical margins, unless the parent is not a View or wraps
     * its content. A value of 0 or -2 uses the measured height of the view held by target. Any
     * other value is returned as an explicit size, so 48 returns 48.
     */
    @Override
    public int getHeight() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.state;
        final int height = extendedFloatingActionButton.F;
        final View measuredView = (ExtendedFloatingActionButton) ((com.google.android.material.internal.c_2) this.target).b;
        if (height == -1) {
            if (!(extendedFloatingActionButton.getParent() instanceof View)) {
                return measuredView.getMeasuredHeight();
            }
            final View view = (View) extendedFloatingActionButton.getParent();
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return measuredView.getMeasuredHeight();
            }
            final int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            int verticalMargins = 0;
            if (extendedFloatingActionButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) extendedFloatingActionButton.getLayoutParams();
                if (marginLayoutParams != null) {
                    verticalMargins = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            return view.getHeight() - verticalMargins - verticalPadding;
        }
        else {
            if (height == 0 || height == -2) {
                return measuredView.getMeasuredHeight();
            }
            return height;
        }
    }

    /**
     * Binds id as argument 1, taking the O(1) branch for a null id and j(1, id) otherwise. It
     * reads column 0 of each row, keeping null cells as null entries, and presizes the list from
     * the cursor count.
     */
    public ArrayList queryNames(final String id) {
        final v_2 query = v_2.p(1, Preconditions$zzc.b(""));
        if (id == null) {
            query.O(1);
        }
        else {
            query.j(1, id);
        }
        final androidx.room.r database = (WorkDatabase_Impl) this.target;
        database.b();
        final Cursor cursor = database.k(query, null);
        try {
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String name;
                if (cursor.isNull(0)) {
                    name = null;
                }
                else {
                    name = cursor.getString(0);
                }
                list.add(name);
            }
            return list;
        }
        finally {
            cursor.close();
            query.A();
        }
    }

    /**
     * Copies the zoom matrix of the view in state into the view in target. The copy goes through a
     * new Matrix, so the two zoom states never share one instance. It does nothing if target is
     * null or its image view has no drawable.
     */
    public void updateMatrix() {
        final PhotoView photoView = (PhotoView) this.target;
        if (photoView != null) {
            final Matrix matrix = new Matrix();
            matrix.set(((PhotoView) this.state).a.matrix);
            final ZoomState zoomState = photoView.a;
            if (zoomState.imageView.getDrawable() != null) {
                zoomState.matrix.set(matrix);
                zoomState.applyMatrix();
            }
        }
    }

    public void putCache(final Class first, final Class second, final Class third, final List list) {
        // Writers lock the map itself, so any reader of this map must hold the same lock to see
        // complete entries.
        synchronized (this.state) {
            ((androidx.collection.f_2) this.state).put(new MultiClassKey(first, second, third), list);
        }
    }

    /**
     * An unseen key gets a new entry spliced in just before the head in c order, so toString lists
     * keys in insertion order. A key already seen reuses its entry and has a() called on it, and
     * only the stored key stays in the map. Items are appended to the entry's lazily created list,
     * and duplicate items are kept.
     */
    public void addEntry(final top.zibin.luban.io.e key, final Object item) {
        final HashMap hashMap = (HashMap) this.state;
        top.zibin.luban.io.d_2 entry;
        if ((entry = (top.zibin.luban.io.d_2) hashMap.get(key)) == null) {
            entry = new top.zibin.luban.io.d_2(key);
            entry.d = entry;
            final top.zibin.luban.io.d_2 head = (top.zibin.luban.io.d_2) this.target;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            hashMap.put(key, entry);
        }
        else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(item);
    }

    /**
     * Stores the insets as the shadow bounds, then passes each inset plus the matching content
     * padding to CardView.e; a left inset of 4 with content padding of 8 gives 12.
     */
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        final CardView cardView = (CardView) this.state;
        cardView.mShadowBounds.set(left, top, right, bottom);
        final Rect contentPadding = cardView.mContentPadding;
        CardView.e(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    /**
     * target holds ids and state holds tracks at matching indexes. The first matching id wins. An
     * unknown id logs a warning and returns a new EmptyTrack on each call, so data written to it
     * is not kept.
     */
    public TrackOutput getTrack(final int id) {
        int index = 0;
        while (true) {
            final int[] ids = (int[]) this.target;
            if (index >= ids.length) {
                break;
            }
            if (id == ids[index]) {
                return ((Track[]) this.state)[index];
            }
            ++index;
        }
        Assertions.warn("", new StringBuilder(Preconditions$zzc.b("")).append(id).toString());
        return new EmptyTrack();
    }

    /**
     * Width always matches the parent. A height of 0 becomes WRAP_CONTENT, and any other value,
     * including -1 and -2, is used as given.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        int height = ((ExtendedFloatingActionButton) this.state).F;
        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public long getTimestamp(final int index) {
        // The index must lie in [0, size); both bounds go through Assertions.checkArgument before
        // the list is read.
        Assertions.checkArgument(index >= 0);
        final ArrayList list = (ArrayList) this.state;
        boolean inRange = false;
        if (index < list.size()) {
            inRange = true;
        }
        Assertions.checkArgument(inRange);
        return (Long) list.get(index);
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        ((ProgressListener) this.state).onProgress(-1L, -1L, true);
        ex.printStackTrace();
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        if (!response.isSuccessful()) {
            ((ProgressListener) this.state).onProgress(-1L, -1L, true);
            throw new IOException(new StringBuilder(Preconditions$zzc.b("")).append(response).toString());
        }
        final ResponseBody body = response.body();
        if (body == null) {
            ((ProgressListener) this.state).onProgress(-1L, -1L, true);
            throw new IOException(Preconditions$zzc.b(""));
        }
        final Source source = body.source();
        final long contentLength = body.contentLength();
        final BufferedSink buffer = Okio.buffer(Okio.sink((File) this.target));
        try {
            final Buffer sinkBuffer = buffer.getBuffer();
            long total = 0L;
            while (true) {
                // A read can return fewer than 8192 bytes, so for a 20000-byte body the totals are
                // not fixed steps; 8192, 16384, 20000 is only one possible sequence.
                final long read = source.read(sinkBuffer, 8192L);
                if (read == -1L) {
                    break;
                }
                // emit() moves the bytes read so far into the file, so the sink's buffer does not
                // hold the whole body in memory.
                buffer.emit();
                final long written = total + read;
                ((ProgressListener) this.state).onProgress(written, contentLength, false);
                total = written;
            }
            // After the flush, the final report passes contentLength as both values, with the done
            // flag set.
            buffer.flush();
            ((ProgressListener) this.state).onProgress(contentLength, contentLength, true);
        }
        catch (IOException ex) {
            ((ProgressListener) this.state).onProgress(-1L, -1L, true);
            ex.printStackTrace();
        }
        finally {
            source.close();
            buffer.close();
        }
    }

    @Override
    public void onSuccess(final Object result) {
        final q1_2 output = (q1_2) result;
        try {
            ((OutputHandler) ((com.google.common.reflect.x_2) this.state).b).handle(output);
        }
        catch (ProcessingException ex) {
            a1_2.c("", Preconditions$zzc.b(""), ex);
        }
    }

    @Override
    public int getOffsetX() {
        return ((ExtendedFloatingActionButton) this.state).x;
    }

    /**
     * Kind 13 lists each ring entry from head.c onward as '{', the key, ':' and the item count,
     * stopping when the walk returns to head. If at least one entry was written, the last two
     * characters are deleted. Kind 8 writes the nine matrix values, each followed by a space, and
     * then the matrix itself. Every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        final int kind = this.kind;
        if (kind != 8) {
            if (kind != 13) {
                return super.toString();
            }
            final StringBuilder sb = new StringBuilder(Preconditions$zzc.b(""));
            final top.zibin.luban.io.d_2 head = (top.zibin.luban.io.d_2) this.target;
            final top.zibin.luban.io.d_2 first = head.c;
            boolean found = false;
            top.zibin.luban.io.d_2 next;
            for (top.zibin.luban.io.d_2 entry = first; !entry.equals(head); entry = next) {
                sb.append('{').append(entry.a).append(':');
                final ArrayList values = entry.b;
                // An entry whose list was never created counts as 0 items.
                sb.append((values != null) ? values.size() : 0).append("");
                next = entry.c;
                found = true;
            }
            if (found) {
                sb.delete(-2 + sb.length(), sb.length());
            }
            sb.append("");
            return sb.toString();
        }
        final Matrix3 transform = (Matrix3) this.target;
        String s = "";
        if (transform != null) {
            // The null check guards only this loop; the append after it still runs with a null
            // matrix.
            for (int i = 0; i < 9; ++i) {
                s = EmoticonCodeUtil.newBuilder(s).append(((Matrix3) this.target).values[i]).append(" ").toString();
            }
        }
        return androidx.viewpager.widget.e.p(s, "").append((Matrix3) this.target).toString();
    }
}
