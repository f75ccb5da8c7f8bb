package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.ConfigStore;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.net.CommonService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.RequestCallback;

/**
 * Common background work of the base module: app configuration and channel info loads, plain tasks.
 */
public class TaskExecutor extends WKBaseModel {
    public static final TaskExecutor INSTANCE = new TaskExecutor();
    public static final TaskExecutor instance = INSTANCE;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Loads the app configuration, keeps it and hands it to the callback. */
    public void addTask(AppConfigCallback callback) {
        request(createService(CommonService.class).appConfig(), new RequestCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (callback != null) {
                    callback.onConfigLoaded(code, msg, null);
                }
            }

            @Override
            public void onSuccess(Object result) {
                WKAPPConfig config = (WKAPPConfig) result;
                if (config != null) {
                    ConfigStore.saveAppConfig(config);
                }
                if (callback != null) {
                    callback.onConfigLoaded(200, "", config);
                }
            }
        });
    }

    /** Loads a channel's info from the API and hands it to the listener (if any). */
    public void updateChannel(String channelId, byte channelType, ChannelInfoListener listener) {
        request(createService(CommonService.class).channel(channelId, channelType), new RequestCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (listener != null) {
                    listener.onChannelInfo(code, msg, null);
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (listener != null) {
                    listener.onChannelInfo(200, "", (ChannelInfoEntity) result);
                }
            }
        });
    }
}
