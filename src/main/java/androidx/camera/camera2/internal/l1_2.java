/*
 * A single Comparator class whose constant mode `a`, fixed at construction, chooses one of 26
 * orderings: cases 0 to 24, plus a default for every other value. Each mode casts both arguments
 * to its own type, so pairing a mode with other objects throws ClassCastException. Mode 12 builds
 * further instances with modes 15 and 16 to compare lists of `TrackCandidate` by their best
 * members. Several modes swap the arguments to get descending order.
 */
package androidx.camera.camera2.internal;

import android.util.Size;

import app.camera.FrameTimestampQueue;
import com.chat.uikit.enity.ChatConversationMsg;
import com.google.android.exoplayer2.n0_2;
import com.google.common.collect.d1_2;
import com.google.common.collect.f1_2;
import com.google.common.collect.t6_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

import entries.IndexedValue;
import entries.TimedValue;
import frames.QueuedFrame;
import groups.RankedGroup;
import items.ItemGroup;
import scoring.ScoredItem;
import sorting.SortableRecord;
import tracks.GroupedTrack;
import tracks.SortableTrack;
import tracks.TrackCandidate;
import tracks.TrackOrderings;
import weights.WeightedItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.uuid.Uuid;

public final class l1_2 implements Comparator {
    public final int a;

    public l1_2(int i) {
        this.a = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o2) {
        switch (this.a) {
            case 0:
                final Size size = (Size) o;
                final Size size2 = (Size) o2;
                // Widths are widened to long before multiplying, because 50000×50000 = 2.5e9
                // already exceeds int range; signum then maps the area difference to -1, 0 or 1,
                // so smaller areas sort first.
                return Long.signum(((long) size.getWidth()) * size.getHeight() - ((long) size2.getWidth()) * size2.getHeight());
            case 1:
                return ((androidx.camera.core.impl.c_2) o).a.compareTo(((androidx.camera.core.impl.c_2) o2).a);
            case 2:
                // Arguments are swapped, so higher scores come first.
                return Integer.compare(((ScoredItem) o2).score, ((ScoredItem) o).score);
            case 3:
                // `o2` minus `o`, so the conversation with the later `lastMsgTimestamp` sorts
                // first.
                return (int) (((ChatConversationMsg) o2).uiConversationMsg.lastMsgTimestamp - ((ChatConversationMsg) o).uiConversationMsg.lastMsgTimestamp);
            case 4:
                return SortUtils.b((LocalMedia) o, (LocalMedia) o2);
            case 5:
                return SortUtils.a((LocalMediaFolder) o, (LocalMediaFolder) o2);
            case 6:
                return MsgDbManager.c((WKMsg) o, (WKMsg) o2);
            case 7:
                return Integer.compare(((IndexedValue) o).key.index, ((IndexedValue) o2).key.index);
            case 8:
                return Long.compare(((TimedValue) o).timestamp, ((TimedValue) o2).timestamp);
            case 9:
                // Descending by `h`, again through swapped operands.
                return ((n0_2) o2).h - ((n0_2) o).h;
            case 10:
                // -1 sorts before every other value
                final Integer value = (Integer) o;
                final Integer otherValue = (Integer) o2;
                if (value.intValue() != -1) {
                    // Neither is -1 here: 3 vs 7 gives -4, while 7 vs -1 gives 1, which puts the
                    // -1 first.
                    return otherValue.intValue() == -1 ? 1 : value.intValue() - otherValue.intValue();
                }
                // Both -1 tie with 0; otherwise `o` is -1 and goes first.
                return otherValue.intValue() == -1 ? 0 : -1;
            case 11:
                final Integer num3 = (Integer) o;
                final Integer num4 = (Integer) o2;
                t6_2 ordering = TrackOrderings.valueOrder;
                // Every pair compares equal, so a stable sort keeps the input order.
                return 0;
            case 12:
                final List candidates = (List) o;
                final List otherCandidates = (List) o2;
                // Compares two candidate lists in chain order: first their best members under mode
                // 15, then their sizes, then their best members under mode 16. `g()` yields the
                // final int. An empty list makes Collections.max throw NoSuchElementException.
                return d1_2.h(TrackCandidate.compareByPreference((TrackCandidate) Collections.max(candidates, new l1_2(15)), (TrackCandidate) Collections.max(otherCandidates, new l1_2(15)))).a(candidates.size(), otherCandidates.size()).d(new l1_2(16), (TrackCandidate) Collections.max(candidates, new l1_2(16)), (TrackCandidate) Collections.max(otherCandidates, new l1_2(16))).g();
            case 13:
                final List sortableTracks = (List) o;
                final List otherSortableTracks = (List) o2;
                // Natural ordering picks each list's maximum, and only those maxima are compared;
                // an empty list throws.
                return ((SortableTrack) Collections.max(sortableTracks)).compareWith((SortableTrack) Collections.max(otherSortableTracks));
            case 14:
                final List groupedTracks = (List) o;
                final List otherGroupedTracks = (List) o2;
                // Only the first element of each list counts, so an empty list throws
                // IndexOutOfBoundsException.
                return ((GroupedTrack) groupedTracks.get(0)).compareWith((GroupedTrack) otherGroupedTracks.get(0));
            case 15:
                return TrackCandidate.compareByPreference((TrackCandidate) o, (TrackCandidate) o2);
            case 16:
                TrackCandidate first = (TrackCandidate) o;
                TrackCandidate second = (TrackCandidate) o2;
                // The natural value order is used only when `first` both meets its constraints and
                // is supported; otherwise the order is reversed.
                t6_2 order = first.meetsConstraints && first.isSupported ? TrackOrderings.valueOrder : TrackOrderings.valueOrder.reverse();
                // The primary scores are compared first, reversed when `first.params.invertOrder`
                // is set and with the default order otherwise. Then the secondary scores, and then
                // the primary scores again, are compared under `order`.
                return f1_2.a.d(first.params.invertOrder ? TrackOrderings.valueOrder.reverse() : TrackOrderings.defaultOrder, Integer.valueOf(first.primaryScore), Integer.valueOf(second.primaryScore)).d(order, Integer.valueOf(first.secondaryScore), Integer.valueOf(second.secondaryScore)).d(order, Integer.valueOf(first.primaryScore), Integer.valueOf(second.primaryScore)).g();
            case 17:
                return ((Uuid) o).compareTo((Uuid) o2);
            case 18:
                return ItemGroup.Entry.compare((ItemGroup.Entry) o, (ItemGroup.Entry) o2);
            case 19:
                final SortableRecord record = (SortableRecord) o;
                final SortableRecord record2 = (SortableRecord) o2;
                // Higher weight first; ties fall back to ascending name, then ascending detail.
                final int byWeight = Integer.compare(record2.weight, record.weight);
                if (byWeight == 0) {
                    final int byName = record.name.compareTo(record2.name);
                    return byName == 0 ? record.detail.compareTo(record2.detail) : byName;
                }
                return byWeight;
            case 20:
                final SortableRecord record3 = (SortableRecord) o;
                final SortableRecord record4 = (SortableRecord) o2;
                // Higher frequency first, and here the name and detail ties are also broken in
                // descending order, since `record4` is on the left.
                final int byFrequency = Integer.compare(record4.frequency, record3.frequency);
                if (byFrequency == 0) {
                    final int byName2 = record4.name.compareTo(record3.name);
                    return byName2 == 0 ? record4.detail.compareTo(record3.detail) : byName2;
                }
                return byFrequency;
            case 21:
                // Ascending `order` by subtraction: 2 vs 5 gives -3.
                return ((WeightedItem) o).order - ((WeightedItem) o2).order;
            case 22:
                // Float.compare places NaN after every number and -0.0 before 0.0.
                return Float.compare(((WeightedItem) o).ratio, ((WeightedItem) o2).ratio);
            case 23:
                final RankedGroup group = (RankedGroup) o;
                final RankedGroup group2 = (RankedGroup) o2;
                final int byPriority = Integer.compare(group.priority, group2.priority);
                // Lower priority value first, then ascending name.
                return byPriority == 0 ? group.name.compareTo(group2.name) : byPriority;
            case 24:
                final QueuedFrame frame = (QueuedFrame) o;
                final QueuedFrame frame2 = (QueuedFrame) o2;
                // Ordering comes from `FrameTimestampQueue.wrapAroundDiff` on the two frame
                // timestamps, not from a plain subtraction.
                return FrameTimestampQueue.wrapAroundDiff(frame.info.timestamp, frame2.info.timestamp);
            default:
                byte[] bytes = (byte[]) o;
                byte[] bytes2 = (byte[]) o2;
                // Shorter arrays sort first: {9} vs {1,1} gives -1. Arrays of equal length compare
                // by their first differing signed byte, so {1,2} vs {1,5} gives -3, and -1 sorts
                // before 1.
                if (bytes.length == bytes2.length) {
                    for (int i = 0; i < bytes.length; i++) {
                        if (bytes[i] != bytes2[i]) {
                            return bytes[i] - bytes2[i];
                        }
                    }
                    return 0;
                }
                return bytes.length - bytes2.length;
        }
    }
}
