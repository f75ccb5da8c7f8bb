package app.metadata;

import java.util.ArrayList;
import java.util.List;

/** Metadata read from a stream (ExoPlayer's Metadata, library internal): its entries. */
public class ImageDecoder2 {
    public final List<Object> entries = new ArrayList<>();

    public int length() {
        return entries.size();
    }
}
