package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.Fragment: a piece of screen hosted by a fragment activity's fragment manager,
 * with the usual lifecycle callbacks (attach, create, create view, start, resume and back down).
 */
public class Fragment {
    private final int contentLayoutId;
    Bundle arguments;
    f0_2 host;
    y0_2 fragmentManager;
    View view;
    ViewGroup container;
    int containerId;
    String tag;
    boolean added;
    boolean hidden;
    boolean started;
    boolean resumed;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public void setArguments(Bundle args) {
        // Unlike androidx, which throws IllegalStateException once the fragment is added and its
        // state saved, this stub does no check.
        this.arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final FragmentActivity getActivity() {
        return host instanceof FragmentActivity ? (FragmentActivity) host : null;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public View getView() {
        return view;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return resumed;
    }

    public final boolean isVisible() {
        return added && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    /**
     * The lifecycle callbacks are empty in this stub, whereas androidx's record that they ran and
     * the fragment throws SuperNotCalledException when an override skips super.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentLayoutId != 0) {
            return inflater.inflate(contentLayoutId, container, false);
        }
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (tag != null ? " tag=" + tag : "") + "}";
    }
}
