package error;

/** Stand-in for kotlin-reflect's ErrorPropertyDescriptor (plain). */
public class ErrorPropertyDescriptor {
}
