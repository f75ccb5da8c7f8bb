package app.chat.ui2;

import android.view.View;
import android.widget.ProgressBar;

/** Views of the web container screen: its root and the page-load progress bar. */
public final class WebActivityBinding implements b2.a_2 {
    public final View rootView;
    public final ProgressBar progressBar;

    public WebActivityBinding(View rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
