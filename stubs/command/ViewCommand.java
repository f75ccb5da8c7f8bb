package command;

import android.view.View;

/** Stand-in for androidx's AccessibilityViewCommand (R8-renamed): the page-forward command. */
public interface ViewCommand {
    boolean onPageNext(View view);
}
