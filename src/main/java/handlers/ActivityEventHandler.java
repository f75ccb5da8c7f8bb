package handlers;

import com.chat.base.floating.fixed.WebContainerActivity;

import app.endpoints.Callback2;

/**
 * R8-merged event handler of an activity. Kind 9 is the web container's "find_page_upload_file" event: the web
 * page asks for a file, and the container opens the system file picker (its result goes back to the page).
 */
public final class ActivityEventHandler implements Callback2 {
    public final Object target;
    public final int kind;

    public ActivityEventHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        WebContainerActivity activity = (WebContainerActivity) target;
        if (activity.pickFileLauncher != null && !activity.isFinishing()) {
            activity.pickFileLauncher.launch("*/*");
        }
        return null;
    }
}
