/*
 * Turns a call-engine error code into a localized message and shows it as a toast. A permission
 * denial is worded by call type: camera for video, microphone otherwise. Code 20007 and a fixed
 * table of engine and device codes map to app strings read through the CallManager's context,
 * which is filled from AppContext when unset. Any other code falls back to the IM error converter.
 * Success does nothing.
 */
package app.call;

import androidx.core.util.Preconditions$zzc;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import java.util.HashMap;

import app.AppContext;
import app.media.ToastHelper;

public final class CallErrorCallback implements TUICommonDefine.Callback {
    public final ChatActivity activity;
    public final String callType;
    public final CallManager manager;

    /**
     * activity supplies the strings for the permission case; manager supplies the context for
     * every other case.
     */
    public CallErrorCallback(final CallManager manager, final String callType, final ChatActivity activity) {
        this.manager = manager;
        this.callType = callType;
        this.activity = activity;
    }

    @Override
    public final void onError(final int errorCode, final String errorMessage) {
        String message;
        if (errorCode == TUICallDefine.ERROR_PERMISSION_DENIED) {
            // Only the exact string "video" selects the camera text; null or any other call type
            // selects the microphone text.
            if ("video".equals(this.callType)) {
                message = this.activity.getString(R.string.rtc_camera_not_authorized);
            }
            else {
                message = this.activity.getString(R.string.rtc_mic_not_authorized);
            }
        }
        else {
            final CallManager manager = this.manager;
            // Fills the shared manager context on first use, so this and later lookups through it
            // have a context.
            if (manager.context == null) {
                manager.context = AppContext.INSTANCE.getContext();
            }
            if (errorCode == 20007) {
                message = manager.context.getString(R.string.tuicallkit_error_in_peer_blacklist);
            }
            else {
                // The table is rebuilt on each error, and several codes share a string: -1314 and
                // -1308 both give the camera-not-authorized text, and -6 and -3307 both give the
                // connect-error text.
                final HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
                hashMap.put(TUICallDefine.ERROR_PACKAGE_NOT_PURCHASED, manager.context.getString(R.string.tuicallkit_package_not_purchased));
                hashMap.put(TUICallDefine.ERROR_PACKAGE_NOT_SUPPORTED, manager.context.getString(R.string.tuicallkit_package_not_support));
                hashMap.put(TUICallDefine.ERROR_INIT_FAIL, manager.context.getString(R.string.tuicallkit_error_invalid_login));
                hashMap.put(TUICallDefine.ERROR_PARAM_INVALID, manager.context.getString(R.string.tuicallkit_error_parameter_invalid));
                hashMap.put(TUICallDefine.ERROR_REQUEST_REFUSED, manager.context.getString(R.string.tuicallkit_error_request_refused));
                hashMap.put(TUICallDefine.ERROR_REQUEST_REPEATED, manager.context.getString(R.string.tuicallkit_error_request_repeated));
                hashMap.put(TUICallDefine.ERROR_SCENE_NOT_SUPPORTED, manager.context.getString(R.string.tuicallkit_error_scene_not_support));
                hashMap.put(-6, manager.context.getString(R.string.id_connect_error));
                hashMap.put(-1314, manager.context.getString(R.string.rtc_camera_not_authorized));
                hashMap.put(-1316, manager.context.getString(R.string.rtc_camera_occupy));
                hashMap.put(-1308, manager.context.getString(R.string.rtc_camera_not_authorized));
                hashMap.put(-1317, manager.context.getString(R.string.rtc_mic_not_authorized));
                hashMap.put(-1319, manager.context.getString(R.string.rtc_mic_occupy));
                hashMap.put(-3307, manager.context.getString(R.string.id_connect_error));
                if (hashMap.containsKey(errorCode)) {
                    message = hashMap.get(errorCode);
                }
                else {
                    // Codes missing from the table go to the converter together with the engine's
                    // original message.
                    message = ErrorMessageConverter.convertIMError(errorCode, errorMessage);
                }
            }
        }
        final StringBuilder sb = new StringBuilder(Preconditions$zzc.b(""));
        sb.append(errorCode);
        sb.append(":");
        sb.append(message);
        // For example, code -1316 yields the prefix, then "-1316:", then the camera-occupied text.
        ToastHelper.INSTANCE.show(2, sb.toString());
    }

    @Override
    public final void onSuccess() {
    }
}
