package transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/** Stand-in for androidx ActivityOptionsCompat.makeSceneTransitionAnimation. */
public final class TransitionHelper {

    private TransitionHelper() {
    }

    @SafeVarargs
    public static ActivityOptions makeSceneTransitionAnimation(Object activity, Pair<View, String>... sharedElements) {
        // Gives null for a non-Activity here; the androidx method takes only an Activity.
        if (!(activity instanceof Activity)) {
            return null;
        }
        return ActivityOptions.makeSceneTransitionAnimation((Activity) activity, sharedElements);
    }
}
