/*
 * Groups one channel's ID and type with a list of message IDs.
 */
package app.chat.action2

class ChannelMessageIds(
    @JvmField val channelID: String,
    @JvmField val channelType: Byte,
    @JvmField val msgIds: ArrayList<*>,
)
