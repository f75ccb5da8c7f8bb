package app.media2;

/** Loads pictures as bitmaps for a screen (its logging listener is made with it; plain). */
public class BitmapLoader {
}
