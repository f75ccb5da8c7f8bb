package app.decoder;

import java.nio.ByteBuffer;

/** An input buffer for a decoder: the data and its flags. */
public class InputBuffer {
    public ByteBuffer data;
    public int flags;
    public long timeUs;

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
