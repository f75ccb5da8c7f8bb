package checks;

/** Stand-in for kotlin-reflect's modifier Check: whether a function passes, and what it requires. */
public interface DescriptorCheck {
    boolean check(Object descriptor);

    String getDescription();
}
