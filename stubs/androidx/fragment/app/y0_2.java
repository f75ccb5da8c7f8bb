package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.fragment.app.FragmentManager (obfuscated name as the app calls it): adds, replaces, removes,
 * shows and hides fragments of one fragment activity and moves them along with the activity's lifecycle.
 */
public class y0_2 {
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;

    private final f0_2 host;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int hostState;

    y0_2(f0_2 host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(fragments));
    }

    public boolean executePendingTransactions() {
        boolean any = false;
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
            any = true;
        }
        return any;
    }

    void enqueue(FragmentTransaction transaction) {
        // This stub does no state-loss check, while the library throws IllegalStateException when
        // a transaction is committed after the host activity has saved its state.
        pending.add(transaction);
        handler.post(this::executePendingTransactions);
    }

    void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.ops) {
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(fragments)) {
                        if (old.containerId == op.containerId && old != op.fragment) {
                            removeFragment(old);
                        }
                    }
                    addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(op.fragment);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(op.fragment, false);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, true);
                    break;
                default:
                    break;
            }
        }
    }

    private void addFragment(Fragment fragment, int containerId, String tag) {
        // A fragment that is already in the list is skipped silently here, while the library
        // throws IllegalStateException for a fragment that is already added.
        if (fragments.contains(fragment)) {
            return;
        }
        ViewGroup container = null;
        if (containerId != 0) {
            View found = host.findViewById(containerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                        + " for fragment " + fragment);
            }
            container = (ViewGroup) found;
        }
        fragment.host = host;
        fragment.fragmentManager = this;
        fragment.containerId = containerId;
        if (tag != null) {
            fragment.tag = tag;
        }
        fragment.added = true;
        fragments.add(fragment);
        // Attach, create and view creation run at once here, whatever hostState is. The library
        // does not move a fragment past its manager's state, so a fragment added before the
        // activity's onCreate waits for it there.
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.container = container;
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            if (fragment.hidden) {
                view.setVisibility(View.GONE);
            }
            fragment.onViewCreated(view, null);
        }
        moveToHostState(fragment);
    }

    private void removeFragment(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
        if (fragment.started) {
            fragment.started = false;
            fragment.onStop();
        }
        if (fragment.view != null) {
            ViewParent parent = fragment.view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(fragment.view);
            }
            fragment.onDestroyView();
            fragment.view = null;
        }
        fragment.container = null;
        fragment.onDestroy();
        fragment.onDetach();
        fragment.added = false;
        fragment.host = null;
        fragment.fragmentManager = null;
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    private void moveToHostState(Fragment fragment) {
        if (hostState >= STARTED && !fragment.started) {
            fragment.started = true;
            fragment.onStart();
        }
        if (hostState >= RESUMED && !fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
    }

    void dispatchCreate() {
        hostState = CREATED;
    }

    void dispatchStart() {
        hostState = STARTED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveToHostState(fragment);
        }
    }

    void dispatchResume() {
        hostState = RESUMED;
        executePendingTransactions();
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveToHostState(fragment);
        }
    }

    void dispatchPause() {
        hostState = STARTED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.resumed) {
                fragment.resumed = false;
                fragment.onPause();
            }
        }
    }

    void dispatchStop() {
        hostState = CREATED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.started) {
                fragment.started = false;
                fragment.onStop();
            }
        }
    }

    void dispatchDestroy() {
        pending.clear();
        for (Fragment fragment : new ArrayList<>(fragments)) {
            removeFragment(fragment);
        }
        hostState = 0;
    }
}
