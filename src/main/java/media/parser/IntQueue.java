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
        if (i2 % 2 == 0) {
            this.mask = parsableByteArray.v();
            return (this.mask & 240) >> 4;
        }
        return this.mask & 15;
    }

    public final void addLast(int i) {
        int i2 = this.size;
        int[] iArr = (int[]) this.head;
        if (i2 == iArr.length) {
            int length = iArr.length << 1;
            if (length >= 0) {
                int[] iArr2 = new int[length];
                int[] iArr3 = (int[]) this.head;
                int length2 = iArr3.length;
                int i3 = this.buffer;
                int i4 = length2 - i3;
                System.arraycopy(iArr3, i3, iArr2, 0, i4);
                System.arraycopy((int[]) this.head, 0, iArr2, i4, this.buffer);
                this.buffer = 0;
                this.tail = this.size - 1;
                this.head = iArr2;
                this.mask = iArr2.length - 1;
            } else {
                throw new IllegalStateException();
            }
        }
        int i5 = (this.tail + 1) & this.mask;
        this.tail = i5;
        ((int[]) this.head)[i5] = i;
        this.size++;
    }

    public final int removeFirst() {
        int i = this.size;
        if (i == 0) {
            throw new NoSuchElementException();
        }
        int[] iArr = (int[]) this.head;
        int i2 = this.buffer;
        int i3 = iArr[i2];
        this.buffer = (i2 + 1) & this.mask;
        this.size = i - 1;
        return i3;
    }

    public IntQueue(int i) {
    }
}
