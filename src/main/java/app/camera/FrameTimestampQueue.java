/*
 * Reorders packets by sequence number when built with the no-argument constructor. There, queue is
 * a TreeSet of PacketEntry, lastValue is the last sequence number handed out by poll, and
 * sensorRotation is the last one enqueued. The other constructor instead stores a Rational and
 * camera values for adjustForRotation. offer, poll and reset share the set under the object lock.
 * offer must see a first packet before ordering starts, and reset returns to that state.
 */
package app.camera;

import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.l1_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.u_2;
import androidx.core.util.Preconditions$zzc;

import app.image.MemberRef;
import app.media.Packet;
import app.media.PacketEntry;
import app.util3.RotationUtil;

import java.io.Serializable;
import java.util.TreeSet;

public final class FrameTimestampQueue {

    public final Serializable queue;
    public int lastValue;
    public int sensorRotation;
    public boolean initialized;

    public FrameTimestampQueue() {
        queue = new TreeSet(new l1_2(24));
        reset();
    }

    /**
     * initialized is true when no ratio is given or the numerator is at least the denominator: 4/3
     * gives true and 3/4 gives false.
     */
    public FrameTimestampQueue(u_2 cameraInfo, Rational rational) {
        sensorRotation = cameraInfo.a();
        lastValue = cameraInfo.g();
        queue = rational;
        if (rational == null) {
            initialized = true;
        } else {
            initialized = rational.getNumerator() >= rational.getDenominator();
        }
    }

    // Difference between two values that wrap around at 65535
    public static int wrapAroundDiff(int i, int j) {
        int diff = i - j;
        if (Math.abs(diff) <= 1000) {
            return diff;
        }
        int wrapped = (65535 + Math.min(i, j)) - Math.max(i, j);
        if (wrapped < 1000) {
            if (i >= j) {
                return -wrapped;
            } else {
                return wrapped;
            }
        } else {
            return diff;
        }
    }

    public synchronized void enqueue(PacketEntry entry) {
        sensorRotation = entry.packet.sequenceNumber;
        ((TreeSet) queue).add(entry);
    }

    /**
     * Example: a 1920x1080 size whose relative rotation comes out as 90 or 270 is returned as
     * 1080x1920. A null size is returned unchanged.
     */
    public Size adjustForRotation(r0_2 config) {
        int i = config.C();
        Size size = config.D();
        if (size != null) {
            i = RotationUtil.rotationToDegrees(i);
            boolean flag;
            // The flag passed to relativeRotation is true only when the camera value stored in
            // lastValue equals 1.
            if (1 == lastValue) {
                flag = true;
            } else {
                flag = false;
            }
            if ((i = RotationUtil.relativeRotation(i, sensorRotation, flag)) == 90 || i == 270) {
                size = new Size(size.getHeight(), size.getWidth());
            }
            return size;
        } else {
            return size;
        }
    }

    public synchronized void offer(Packet packet, long time) {
        // Refuses new packets once 5000 (0x1388) entries are waiting.
        if (((TreeSet) queue).size() >= 0x1388) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        int i = packet.sequenceNumber;
        // The first packet after a reset sets lastValue from i - 1, so poll will accept this
        // packet as the next in sequence.
        if (!initialized) {
            reset();
            lastValue = MemberRef.wrap(i - 1);
            initialized = true;
            enqueue(new PacketEntry(packet, time));
            return;
        }
        // A packet within 1000 of the number after the last enqueued one is treated as part of the
        // same stream. Otherwise the stream has jumped, so the queue is cleared and restarted from
        // this packet.
        if (Math.abs(wrapAroundDiff(i, Packet.nextSequenceNumber(sensorRotation))) < 1000) {
            // A difference of zero or less against lastValue means this number was already handed
            // out, so the packet is dropped.
            for (i = wrapAroundDiff(i, lastValue); i <= 0;) {
                return;
            }
            enqueue(new PacketEntry(packet, time));
            return;
        } else {
            lastValue = MemberRef.wrap(i - 1);
            ((TreeSet) queue).clear();
            enqueue(new PacketEntry(packet, time));
            return;
        }
    }

    public synchronized Packet poll(long time) {
        if (((TreeSet) queue).isEmpty()) {
            return null;
        }
        PacketEntry entry = (PacketEntry) ((TreeSet) queue).first();
        int i = entry.packet.sequenceNumber;
        // Holds the head back only while it is not the expected next number and its timestamp has
        // not yet been reached. Once time reaches the timestamp, the head is released even across
        // a gap.
        if (i != Packet.nextSequenceNumber(lastValue) && time < entry.timestamp) {
            return null;
        } else {
            ((TreeSet) queue).pollFirst();
            lastValue = i;
            return entry.packet;
        }
    }

    public synchronized void reset() {
        ((TreeSet) queue).clear();
        initialized = false;
        lastValue = -1;
        sensorRotation = -1;
    }
}
