package app.completion;

import android.view.View;

/** Click on a view of a finished item. */
public interface CompletionListener {
    void onClick(View view);
}
