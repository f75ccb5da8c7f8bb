package app.media;

/** Marker of an R8-merged role (obfuscated name as the app calls it) that the media holder takes on; no methods. */
public interface i0_2 {
}
