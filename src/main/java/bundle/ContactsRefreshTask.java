package bundle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.racing.models.BootInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import safe.imcaqfe2.xrb64ls6pt.MainActivity;

/**
 * R8-merged task/callback: {@code kind} selects the role, {@code target} and {@code arg} are its inputs.
 * Kind 21: callback of the boot lookup (target MainActivity, arg the server id) handing the BootInfo to
 * MainActivity.onBootInfoLoaded on the main thread. Kind 3: listener of the permission dialog (target a context):
 * button 1 opens the app's settings screen. Kind 2: click on a link (target a context, arg the url) opens it in
 * the app's web view screen. Kind 7: image-available listener of a wrapping image reader (target the wrapper, arg
 * the wrapped listener): the wrapped listener hears of the wrapper. Kind 18: source of a contacts refresh (target the
 * contacts screen, arg the changed channel): emits the channel. Kind 24: answer of a request (code and message).
 */
public final class ContactsRefreshTask implements app.request.ServerRequest,
        app.media.ClickListener, s0_2, View.OnClickListener, ObservableOnSubscribe<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ContactsRefreshTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /** Kind 21: the boot lookup finished (bootInfo may be null or carry no OSS info on failure). */
    @Override
    public void onBootInfoLoaded(BootInfo bootInfo) {
        MainActivity activity = (MainActivity) target;
        String serverId = (String) arg;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MainActivity.onBootInfoLoaded(activity, serverId, bootInfo);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> MainActivity.onBootInfoLoaded(activity, serverId, bootInfo));
        }
    }

    /** Kind 3: dialog button {@code index}; 1 opens this app's system settings page. */
    @Override
    public void onClick(int index) {
        if (index != 1) {
            return;
        }
        Context context = (Context) target;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Kind 7: an image is available in the wrapped reader; the listener is told about the wrapping reader. */
    @Override
    public void f(t0_2 imageReader) {
        ((s0_2) arg).f((t0_2) target);
    }

    /** Kind 2: a click on the link span. */
    @Override
    public void onClick(View view) {
        openUrl();
    }

    /** Kind 2: opens the clicked url in the app's web view screen (one written without a scheme as http). */
    public void openUrl() {
        Context context = (Context) target;
        Intent intent = new Intent(context, WKWebViewActivity.class);
        String url = (String) arg;
        intent.putExtra("url", url.contains("://") ? url : "http://" + url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Kind 18: hands the changed channel to the contacts screen's observer. */
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (arg != null) {
            emitter.onNext(arg);
        }
        emitter.onComplete();
    }

    /** Kind 24: the answer of a request; a failure is shown to the user. */
    public void onResult(int code, String msg) {
        if (code != 200 && msg != null && !msg.isEmpty() && target instanceof Context) {
            android.widget.Toast.makeText((Context) target, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
