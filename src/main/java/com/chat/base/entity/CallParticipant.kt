/*
 * Mutable call participant record holding a uid and a name, both empty by default.
 */
package com.chat.base.entity

public class CallParticipant {
    public var uid: String = ""
    public var name: String = ""

}
