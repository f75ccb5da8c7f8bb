package app.media2;

/** Marker of the media callbacks (load events, downloads) handed to the media layers. */
public interface MediaCallback {
}
