package chatlimits;

import com.chat.base.entity.UserLimit;

/** The chat screen's upload limits of the current user. */
public final class ChatLimitState {
    public UserLimit userLimit;
}
