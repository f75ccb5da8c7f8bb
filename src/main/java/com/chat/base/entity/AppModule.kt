/*
 * Mutable module record with sid, name, desc, a checked flag and a status that defaults to 1.
 */
package com.chat.base.entity

class AppModule {
    var sid: String = ""
    var name: String = ""

    var checked= false
    var desc: String = ""

    var status:Int=1
}
