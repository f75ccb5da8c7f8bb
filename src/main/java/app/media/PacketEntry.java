package app.media;

/** A queued RTP packet and the time it arrived. */
public final class PacketEntry {
    public final Packet packet;
    public final long timestamp;

    public PacketEntry(Packet packet, long timestamp) {
        this.packet = packet;
        this.timestamp = timestamp;
    }
}
