package ts;

import java.util.List;

/** Stand-in for ExoPlayer's Id3Reader / DvbSubtitleReader (plain: keeps what it was made with). */
public class MetadataParser {
    public final List<?> subtitleInfos;

    public MetadataParser() {
        this(null);
    }

    public MetadataParser(List<?> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
    }
}
