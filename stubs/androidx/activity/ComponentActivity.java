package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.p_2;

/**
 * Stand-in for androidx.activity.ComponentActivity on the real android.app.Activity: a lifecycle object, the back
 * press dispatcher and activity-result registration (launch starts the contract's intent, the result comes back
 * through onActivityResult to the callback).
 */
public class ComponentActivity extends Activity implements OnBackPressedDispatcherOwner {
    private final p_2 lifecycle = new p_2();
    private final OnBackPressedDispatcher onBackPressedDispatcher;
    private final SparseArray<ResultEntry<?>> resultEntries = new SparseArray<>();
    private int nextRequestCode = 0x1000;

    public ComponentActivity() {
        onBackPressedDispatcher = new OnBackPressedDispatcher(new Runnable() {
            @Override
            public void run() {
                ComponentActivity.super.onBackPressed();
            }
        });
    }

    public p_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Request codes count up from 0x1000 for each activity instance, while the library's
        // registry picks random codes instead.
        final int requestCode = nextRequestCode++;
        final ResultEntry<O> entry = new ResultEntry<>(contract, callback);
        resultEntries.put(requestCode, entry);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                // The options are ignored here, while the library hands them to the started
                // activity; after unregister this still starts the activity, where the library
                // throws IllegalStateException.
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }

            @Override
            public void unregister() {
                resultEntries.remove(requestCode);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultEntry<?> entry = resultEntries.get(requestCode);
        if (entry != null) {
            entry.deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static final class ResultEntry<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        ResultEntry(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
