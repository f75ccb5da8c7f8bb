/*
 * Mutable call record with a room name and a nullable participant list, which is null by default.
 */
package com.chat.base.entity

public class CallInfo {

    public var room_name: String = ""
    public var calling_participants: List<CallParticipant>? = null
}
