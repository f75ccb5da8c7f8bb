package app.preview;

/** The TextureView-based preview implementation (plain). */
public class TexturePreviewSurface {
}
