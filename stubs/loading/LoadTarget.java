package loading;

/** Stand-in for Glide's engine-job target (R8-renamed). */
public class LoadTarget {
}
