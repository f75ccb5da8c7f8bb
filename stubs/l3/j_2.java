package l3;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/** Stand-in for Glide's ResourceEncoder (obfuscated name as the app calls it): u encodes, v the strategy. */
public interface j_2 {
    boolean u(Object data, File file, h_2 options);

    EncodeStrategy v(h_2 options);
}
