package app.text.mask;

/** Options of a masked (password) text: none are needed, every character shows as a dot. */
public final class MaskOptions {
}
