package androidx.fragment.app;

/** Stand-in for androidx.fragment.app.FragmentActivity (the fragment host itself is f0_2). */
public class FragmentActivity extends f0_2 {
}
