package app.media;

/** An RTP packet (library internal): its sequence number; numbers wrap at 65536. */
public class Packet {
    public int sequenceNumber;

    public Packet(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public static int nextSequenceNumber(int sequenceNumber) {
        return (sequenceNumber + 1) % 65536;
    }
}
