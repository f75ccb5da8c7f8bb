package transition;

/** Stand-in for Glide's Transition (plain). */
public interface ResourceTransition {
}
