/*
 * Serves two separate uses that reuse the same fields. After the no-argument constructor it is a
 * growable FIFO of ints in a circular array with a power-of-two length, where buffer is the first
 * index, tail the last, size the count and mask the length minus one. As a SampleSizeSource, head
 * holds an s_2, tail selects width 8, 16 or packed four-bit values, buffer is the count, size
 * counts calls and mask keeps the last byte value.
 */
package media.parser;

import java.util.NoSuchElementException;

import na.s_2;

public final class IntQueue implements SampleSizeSource {
    public int buffer;
    public int tail;
    public Object head;
    public int size;
    public int mask;

    public IntQueue() {
        this.buffer = 0;
        this.tail = -1;
        this.size = 0;
        int[] iArr = new int[16];
        this.head = iArr;
        this.mask = iArr.length - 1;
    }

    @Override
    public final int fixedSampleSize() {
        return -1;
    }

    @Override
    public final int sampleCount() {
        return this.buffer;
    }

    @Override
    public final int nextSampleSize() {
        s_2 parsableByteArray = (s_2) this.head;
        int i = this.tail;
        if (i == 8) {
            return parsableByteArray.v();
        }
        if (i == 16) {
            return parsableByteArray.A();
        }
        int i2 = this.size;
        this.size = i2 + 1;
        // Even-numbered calls fetch a new value with v() and return its high four bits, and odd
        // calls return the low four bits of the kept value. For a kept 0xA3, two calls give 10 and
        // then 3.
        if (i2 % 2 == 0) {
            this.mask = parsableByteArray.v();
            return (this.mask & 240) >> 4;
        }
        return this.mask & 15;
    }

    public final void addLast(int value) {
        int count = this.size;
        int[] elements = (int[]) this.head;
        // When the array is full, the contents are unwrapped into an array twice as long: first
        // from buffer to the end, then from 0 up to buffer. With 16 slots and buffer 5, slots 5 to
        // 15 move to 0 to 10 and slots 0 to 4 move to 11 to 15, leaving tail at 15. A negative
        // doubled length means int overflow and raises IllegalStateException.
        if (count == elements.length) {
            int length = elements.length << 1;
            if (length >= 0) {
                int[] grown = new int[length];
                int[] oldElements = (int[]) this.head;
                int oldLength = oldElements.length;
                int first = this.buffer;
                int firstPart = oldLength - first;
                System.arraycopy(oldElements, first, grown, 0, firstPart);
                System.arraycopy((int[]) this.head, 0, grown, firstPart, this.buffer);
                this.buffer = 0;
                this.tail = this.size - 1;
                this.head = grown;
                this.mask = grown.length - 1;
            } else {
                throw new IllegalStateException();
            }
        }
        // Masking wraps the index and relies on the length being a power of two.
        int index = (this.tail + 1) & this.mask;
        this.tail = index;
        ((int[]) this.head)[index] = value;
        this.size++;
    }

    public final int removeFirst() {
        int count = this.size;
        if (count == 0) {
            throw new NoSuchElementException();
        }
        int[] elements = (int[]) this.head;
        int first = this.buffer;
        int value = elements[first];
        this.buffer = (first + 1) & this.mask;
        this.size = count - 1;
        return value;
    }

    public IntQueue(int i) {
    }
}
