package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity: a fragment activity on the platform theme (no AppCompat
 * theme attributes are needed).
 */
public class AppCompatActivity extends FragmentActivity {
}
