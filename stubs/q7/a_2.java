package q7;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.collections.k_2;

/**
 * Stand-in for the voice recorder manager (obfuscated name as the app calls it), a device: {@link #start} begins a
 * record into a file, {@link #stop} ends it and writes the file (this host has no microphone: a short quiet tone, as
 * 8 kHz 8-bit mono WAV, as long as the record lasted); f holds the sampled amplitudes (one Integer per 100 ms).
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The amplitudes sampled while recording, one Integer per sample. */
    public final k_2 f = new k_2();
    private String path;
    private long startedAt;

    private a_2() {
    }

    /** The single instance. */
    public static a_2 b() {
        return INSTANCE;
    }

    /** Starts recording into the file at path. */
    public synchronized void start(String path) {
        this.path = path;
        this.startedAt = System.currentTimeMillis();
        f.clear();
    }

    /** Stops recording: the file is written, the amplitudes are there. */
    public synchronized void stop() {
        if (path == null) {
            return;
        }
        int samples = (int) Math.min(8000L * 60, Math.max(0L, System.currentTimeMillis() - startedAt) * 8);
        byte[] data = new byte[samples];
        for (int i = 0; i < samples; i++) {
            data[i] = (byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
        }
        for (int i = 0; i < samples; i += 800) {
            f.add(5 + (i / 800) % 10);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(wavHeader(samples));
            out.write(data);
        } catch (IOException e) {
            // the record is lost, as on a device whose storage fails
        }
        path = null;
    }

    private static byte[] wavHeader(int samples) {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        return header.array();
    }
}
