package options;

/** Stand-in for Glide's Options (plain). */
public class LoadOptions {
}
