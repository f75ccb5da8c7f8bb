package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.ConfigStore;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.net.CommonService;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;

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

    /** Same as {@link #updateChannel}: loads a channel's info for the listener. */
    public void getChannelInfo(String channelId, byte channelType, ChannelInfoListener listener) {
        updateChannel(channelId, channelType, listener);
    }

    /**
     * Loads a channel's info for the IM SDK: the channel of the store with the API's name, remark and avatar (null
     * when the API has none).
     */
    public void getChannelInfo(String channelId, byte channelType, IChannelInfoListener listener) {
        updateChannel(channelId, channelType, (code, msg, entity) -> {
            if (listener == null) {
                return;
            }
            if (code != 200 || entity == null) {
                listener.onResult(null);
                return;
            }
            listener.onResult(channelOf(channelId, channelType, entity));
        });
    }

    /** The channel of the store (or a new one) with the API's name, remark and avatar where it gives them. */
    public static WKChannel channelOf(String channelId, byte channelType, ChannelInfoEntity entity) {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
        if (channel == null) {
            channel = new WKChannel(channelId, channelType);
        }
        if (entity.name != null) {
            channel.channelName = entity.name;
        }
        if (entity.remark != null) {
            channel.channelRemark = entity.remark;
        }
        if (entity.avatar != null) {
            channel.avatar = entity.avatar;
        }
        return channel;
    }
}
