package app.decoder;

/** Output of decoding one input buffer. */
public class DecodeResult {
}
