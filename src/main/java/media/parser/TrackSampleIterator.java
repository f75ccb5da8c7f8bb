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

    public TrackSampleIterator(s_2 parsableByteArray, s_2 parsableByteArray2, boolean z) throws ParserException {
        this.sampleToChunk = parsableByteArray;
        this.chunkOffsets = parsableByteArray2;
        this.use64BitOffsets = z;
        parsableByteArray2.G(12);
        this.sampleCount = parsableByteArray2.y();
        parsableByteArray.G(12);
        this.remainingChunkEntries = parsableByteArray.y();
        boolean z2 = false;
        if (parsableByteArray.h() == 1) {
            z2 = true;
        }
        LayoutHelper.checkMalformedContainer(Preconditions$zzc.b(""), z2);
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        int i;
        int i2 = this.sampleIndex + 1;
        this.sampleIndex = i2;
        if (i2 == this.sampleCount) {
            return false;
        }
        boolean z = this.use64BitOffsets;
        s_2 parsableByteArray = this.chunkOffsets;
        this.offset = z ? parsableByteArray.z() : parsableByteArray.w();
        if (this.sampleIndex == this.nextChunkStart) {
            s_2 parsableByteArray2 = this.sampleToChunk;
            this.chunkIndex = parsableByteArray2.y();
            parsableByteArray2.H(4);
            int i3 = this.remainingChunkEntries - 1;
            this.remainingChunkEntries = i3;
            if (i3 > 0) {
                i = parsableByteArray2.y() - 1;
            } else {
                i = -1;
            }
            this.nextChunkStart = i;
        }
        return true;
    }
}
