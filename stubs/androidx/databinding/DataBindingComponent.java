package androidx.databinding;

/** Stand-in for androidx.databinding.DataBindingComponent. */
public interface DataBindingComponent {
}
