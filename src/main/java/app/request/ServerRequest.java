package app.request;

import com.chat.base.racing.models.BootInfo;

/** Receives the boot info a server-id lookup produced (on the main thread). */
public interface ServerRequest {
    void onBootInfoLoaded(BootInfo bootInfo);
}
