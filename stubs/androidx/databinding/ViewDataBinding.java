package androidx.databinding;

/** Stand-in for androidx.databinding.ViewDataBinding (no data binding runs here). */
public abstract class ViewDataBinding {
}
