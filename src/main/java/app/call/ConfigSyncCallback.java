/*
 * Receives two sync results, the app config and the user limits, and counts the shared latch down
 * once for each result. The config is stored in ConfigStore, and listeners are notified by name
 * through the analytics registry. When user limits arrive with code 200 and a body, they are
 * merged into the saved limit info and sent to several named listeners. The IM instance's group
 * notice flag follows groupActivityRemind.
 */
package app.call;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.common.AppConfigCallback;
import com.chat.base.entity.UserLimit;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.WKIM;

import java.util.concurrent.CountDownLatch;

import app.analytics.AnalyticsLogger;
import app.callbacks.CallbackRegistry;
import com.chat.base.config.ConfigStore;
import app.user.UserLimitCallback;

public final class ConfigSyncCallback implements AppConfigCallback, UserLimitCallback {
    public final CountDownLatch latch;

    public ConfigSyncCallback(final CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onConfigLoaded(final int code, final String message, final WKAPPConfig appConfig) {
        // The count-down runs first on every result, whatever the code, so a failed load still
        // releases a waiting thread.
        this.latch.countDown();
        // Stored even when the code is not 200 or the config is null.
        ConfigStore.INSTANCE.config = appConfig;
        AnalyticsLogger.registry.invokeFirst((Object)null, "update_config");
        final StringBuilder sb = new StringBuilder();
        sb.append(Preconditions$zzc.b(""));
        sb.append(code == 200);
        Log.d("SyncData", sb.toString());
    }

    @Override
    public void onUserLimitLoaded(final int code, final UserLimitInfo userLimitInfo) {
        this.latch.countDown();
        if (code == 200) {
            if (userLimitInfo != null) {
                // Only limit, account_count and password_new_set are copied onto the saved record;
                // its other fields keep their stored values.
                final UserLimitInfo current = AppConfig.getUserLimitInfo();
                current.limit = userLimitInfo.limit;
                current.account_count = userLimitInfo.account_count;
                current.password_new_set = userLimitInfo.password_new_set;
                AppConfig.saveUserLimitInfo(current);
                final CallbackRegistry registry = AnalyticsLogger.registry;
                registry.invokeFirst(current, "update_user_account_count");
                final UserLimit limit = current.limit;
                // With a null limit, the account count is still saved and sent, but the limit
                // listeners are skipped and the group notice flag is left unchanged.
                if (limit != null) {
                    registry.invokeFirst(limit, "update_user_limit");
                    registry.invokeFirst(current.limit, "update_user_limit_for_chat");
                    registry.invokeFirst(current.limit, "update_user_limit_for_detail");
                    registry.invokeFirst(current.limit, "update_user_limit_for_conversation");
                    registry.invokeFirst(current.limit, "update_user_limit_for_contacts");
                    // Group notices are shown only when groupActivityRemind is exactly 1.
                    WKIM.getInstance().isShowGroupNotice = current.limit.groupActivityRemind == 1;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(Preconditions$zzc.b(""));
                    sb.append(current.limit.groupActivityRemind);
                    Log.d("SyncData", sb.toString());
                }
            }
            else {
                Log.d("SyncData", Preconditions$zzc.b(""));
            }
        }
        else {
            Log.d("SyncData", Preconditions$zzc.b(""));
        }
    }
}
