package app.boot;

import com.chat.base.racing.models.BootInfo;

/** Receives the result of the server-id lookup (null or without OSS info when it failed). */
public interface BootCallback {
    void onBootInfo(BootInfo bootInfo);
}
