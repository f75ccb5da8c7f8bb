package mediainfo;

/** Stand-in for ExoPlayer's MimeTypes. */
public final class MediaTypes {

    private MediaTypes() {
    }

    /** The track type of a MIME type (util.MimeTypeUtil's). */
    public static int getTrackType(String mimeType) {
        return util.MimeTypeUtil.trackTypeOf(mimeType);
    }

    public static String getVideoMediaMimeType(String codecs) {
        return codecMime(codecs, "video/");
    }

    public static String getAudioMediaMimeType(String codecs) {
        return codecMime(codecs, "audio/");
    }

    private static String codecMime(String codecs, String prefix) {
        if (codecs == null) {
            return null;
        }
        for (String codec : codecs.split(",")) {
            String c = codec.trim().toLowerCase(java.util.Locale.US);
            if (prefix.equals("video/") && (c.startsWith("avc") || c.startsWith("hev") || c.startsWith("hvc")
                    || c.startsWith("vp8") || c.startsWith("vp9") || c.startsWith("av01"))) {
                return c.startsWith("avc") ? "video/avc" : c.startsWith("av01") ? "video/av01"
                        : c.startsWith("vp") ? "video/x-vnd.on2." + c.substring(0, 3) : "video/hevc";
            }
            if (prefix.equals("audio/") && (c.startsWith("mp4a") || c.startsWith("ac-3") || c.startsWith("ec-3")
                    || c.startsWith("opus") || c.startsWith("flac"))) {
                // Every mp4a codec gives audio/mp4a-latm here, while ExoPlayer maps mp4a by its
                // object type, for example mp4a.40.34 to audio/mpeg.
                return c.startsWith("mp4a") ? "audio/mp4a-latm" : c.startsWith("opus") ? "audio/opus"
                        : c.startsWith("flac") ? "audio/flac" : c.startsWith("ac-3") ? "audio/ac3" : "audio/eac3";
            }
        }
        return null;
    }
}
