package r8;

/** Stand-in for an R8-renamed library session that a provisioning failure is handed to (plain). */
public class d_2 {
    /** Fails the session with the error and a reason code. */
    public void j(Exception error, int reason) {
    }
}
