package app.api;

import app.chat.callback2.FriendModel;

/** The shared friend model (friend requests, applies) the contact screens request through. */
public final class BaseModelRegistry {
    public static final FriendModel INSTANCE = new FriendModel();
    public static final FriendModel instance = INSTANCE;

    private BaseModelRegistry() {
    }
}
