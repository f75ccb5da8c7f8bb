package q7;

/** Stand-in for the voice recorder's timer task (obfuscated name as the app calls it; plain). */
public class b_2 implements Runnable {
    @Override
    public void run() {
    }
}
