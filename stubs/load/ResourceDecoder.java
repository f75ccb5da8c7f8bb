package load;

import com.bumptech.glide.load.engine.x_2;

import java.io.IOException;

/** Stand-in for Glide's ResourceDecoder (R8-renamed). */
public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    x_2 decode(Object source, int width, int height, Options options) throws IOException;
}
