package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.MutableLiveData (obfuscated name as the app calls it). */
public class h0_2 extends d0_2 {
    public h0_2() {
    }
}
