package androidx.fragment.app;

import android.os.Bundle;
import androidx.activity.ComponentActivity;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity (obfuscated name as the app calls it; FragmentActivity extends
 * it): owns the fragment manager and moves its fragments along with the activity's lifecycle.
 */
public class f0_2 extends ComponentActivity {
    private final y0_2 fragmentManager = new y0_2(this);

    public y0_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.dispatchCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }
}
