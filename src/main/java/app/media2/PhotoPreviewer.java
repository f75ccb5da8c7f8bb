package app.media2;

/** Shows a downloaded picture full size (the photo preview popup's loader; plain). */
public class PhotoPreviewer {
}
