package encoding;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/** Stand-in for Glide's ResourceEncoder (R8-renamed). */
public interface FileEncoder {
    boolean encode(Object resource, File file, SpokeFrames options);

    EncodeStrategy getEncodeStrategy(SpokeFrames options);
}
