/*
 * Walks sample positions by pairing a chunk-offset table with a sample-to-chunk table, both moved
 * past 12 bytes by G before any values are taken. Each advance moves to the next index and takes
 * an offset from z() or w() depending on use64BitOffsets. When the index reaches nextChunkStart,
 * advance loads a new chunkIndex and the next start from the second table.
 */
package media.parser;

import androidx.core.util.Preconditions$zzc;

import app.callback2.LayoutHelper;
import com.google.android.exoplayer2.ParserException;
import na.s_2;

public final class TrackSampleIterator {
    public final s_2 chunkOffsets;
    public int chunkIndex;
    public int nextChunkStart;
    public long offset;
    public int remainingChunkEntries;
    public final int sampleCount;
    public int sampleIndex;
    public final s_2 sampleToChunk;
    public final boolean use64BitOffsets;

    public TrackSampleIterator(s_2 sampleToChunk, s_2 chunkOffsets, boolean use64BitOffsets) throws ParserException {
        this.sampleToChunk = sampleToChunk;
        this.chunkOffsets = chunkOffsets;
        this.use64BitOffsets = use64BitOffsets;
        chunkOffsets.G(12);
        this.sampleCount = chunkOffsets.y();
        sampleToChunk.G(12);
        this.remainingChunkEntries = sampleToChunk.y();
        boolean firstChunkIsOne = false;
        if (sampleToChunk.h() == 1) {
            firstChunkIsOne = true;
        }
        LayoutHelper.checkMalformedContainer(Preconditions$zzc.b(""), firstChunkIsOne);
        // Starting at -1 makes the first advance land on 0. That equals the initial nextChunkStart
        // of 0, so the first table entry is loaded at once.
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        int nextStart;
        int nextIndex = this.sampleIndex + 1;
        this.sampleIndex = nextIndex;
        if (nextIndex == this.sampleCount) {
            return false;
        }
        this.offset = this.use64BitOffsets ? this.chunkOffsets.z() : this.chunkOffsets.w();
        if (this.sampleIndex == this.nextChunkStart) {
            this.chunkIndex = this.sampleToChunk.y();
            this.sampleToChunk.H(4);
            int remaining = this.remainingChunkEntries - 1;
            this.remainingChunkEntries = remaining;
            if (remaining > 0) {
                // The y() result minus one becomes the next start, so 3 gives 2. Once no entries
                // remain the start is -1, which no index reaches.
                nextStart = this.sampleToChunk.y() - 1;
            } else {
                nextStart = -1;
            }
            this.nextChunkStart = nextStart;
        }
        return true;
    }
}
