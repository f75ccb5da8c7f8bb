/*
 * Logs a call-kit error's code and message at debug level with an empty tag and ignores success;
 * CallManager passes it when setting the user's profile.
 */
package app.call;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public final class LogCallback implements TUICommonDefine.Callback {
    @Override
    public final void onError(final int errorCode, final String errorMessage) {
        final StringBuilder sb = new StringBuilder(Preconditions$zzc.b(""));
        sb.append(errorCode);
        sb.append(Preconditions$zzc.b(""));
        sb.append(errorMessage);
        Log.d("", sb.toString());
    }

    @Override
    public final void onSuccess() {
    }
}
