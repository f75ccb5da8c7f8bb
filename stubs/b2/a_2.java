package b2;

import android.view.View;

/** Stand-in for androidx ViewBinding (obfuscated name as the app calls it): a binding hands out its root view. */
public interface a_2 {
    View getRoot();
}
