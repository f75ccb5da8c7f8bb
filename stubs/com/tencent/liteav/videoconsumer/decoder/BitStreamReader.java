package com.tencent.liteav.videoconsumer.decoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for LiteAV's bit stream rewriter of H.264 parameter sets: reads bits MSB first from the input and writes the
 * bits it keeps to the output. The read*, copy* methods copy what they read (readFlag(false) and readUeValue() only
 * read); write* methods add bits; flush() ends the stream with the RBSP stop bit and zero padding.
 */
public class BitStreamReader {
    private final InputStream in;
    private final OutputStream out;
    private int inByte;
    private int inBitsLeft;
    private int outByte;
    private int outBitCount;

    public BitStreamReader(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    private int nextBit() throws IOException {
        if (inBitsLeft == 0) {
            inByte = in.read();
            if (inByte < 0) {
                throw new IOException("end of bit stream");
            }
            inBitsLeft = 8;
        }
        inBitsLeft--;
        return (inByte >> inBitsLeft) & 1;
    }

    /** Writes one bit. */
    public void writeBit(boolean bit) throws IOException {
        outByte = (outByte << 1) | (bit ? 1 : 0);
        outBitCount++;
        if (outBitCount == 8) {
            out.write(outByte);
            outByte = 0;
            outBitCount = 0;
        }
    }

    private void writeBits(long value, int count) throws IOException {
        for (int i = count - 1; i >= 0; i--) {
            writeBit(((value >> i) & 1) != 0);
        }
    }

    /** Reads count bits, copies them and returns their value. */
    public long readBits(int count) throws IOException {
        long value = 0;
        for (int i = 0; i < count; i++) {
            int bit = nextBit();
            writeBit(bit != 0);
            value = (value << 1) | bit;
        }
        return value;
    }

    /** Copies count bits. */
    public void copyBits(int count) throws IOException {
        readBits(count);
    }

    /** Reads and copies one byte. */
    public long readByte() throws IOException {
        return readBits(8);
    }

    /** Reads one flag bit; copies it when write is set. */
    public boolean readFlag(boolean write) throws IOException {
        int bit = nextBit();
        if (write) {
            writeBit(bit != 0);
        }
        return bit != 0;
    }

    private long readUeBits(boolean write) throws IOException {
        int leadingZeros = 0;
        while (true) {
            int bit = nextBit();
            if (write) {
                writeBit(bit != 0);
            }
            if (bit != 0) {
                break;
            }
            leadingZeros++;
            if (leadingZeros > 31) {
                throw new IOException("bad exp-Golomb code");
            }
        }
        long suffix = 0;
        for (int i = 0; i < leadingZeros; i++) {
            int bit = nextBit();
            if (write) {
                writeBit(bit != 0);
            }
            suffix = (suffix << 1) | bit;
        }
        return (1L << leadingZeros) - 1 + suffix;
    }

    /** Reads and copies an unsigned exp-Golomb value. */
    public int readUe() throws IOException {
        return (int) readUeBits(true);
    }

    /** Reads an unsigned exp-Golomb value without copying it. */
    public int readUeValue() throws IOException {
        return (int) readUeBits(false);
    }

    /** Copies one exp-Golomb code (signed or unsigned). */
    public void copyExpGolomb() throws IOException {
        readUeBits(true);
    }

    /** Writes an unsigned exp-Golomb value. */
    public void writeUe(int value) throws IOException {
        long codeNum = (long) value + 1;
        int length = 64 - Long.numberOfLeadingZeros(codeNum);
        writeBits(0, length - 1);
        writeBits(codeNum, length);
    }

    /** Copies a scaling list of the given size (its delta_scale codes). */
    public void copyScalingList(int size) throws IOException {
        int lastScale = 8;
        int nextScale = 8;
        for (int j = 0; j < size; j++) {
            if (nextScale != 0) {
                long code = readUeBits(true);
                int delta = (int) ((code & 1) != 0 ? (code + 1) / 2 : -(code / 2));
                nextScale = (lastScale + delta + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    /** Ends the output with the RBSP stop bit and zero bits up to a byte boundary. */
    public void flush() throws IOException {
        writeBit(true);
        while (outBitCount != 0) {
            writeBit(false);
        }
        out.flush();
    }
}
