package gifdecoder;

/** One frame of a GIF: its position, size and display time in milliseconds. */
public class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public int delay;
}
