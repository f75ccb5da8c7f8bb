/*
 * Several unrelated roles share this class, and the constructor used decides how the untyped
 * delegate and the long bits are read. As a bit set, bits holds indices 0 to 63, and delegate
 * chains another instance, created on demand with type 1, for each further 64. As an exception
 * throttle, delegate holds a pending Exception and bits holds a deadline. With type 4, delegate is
 * an s8.i_2 whose values are reported minus bits; other methods read arrays of an s8.g_2 delegate
 * or forward to an s8.n_2. Each method casts delegate to what its role expects, so a method from
 * another role throws ClassCastException.
 */
package media.parser;

import android.os.SystemClock;

import java.io.IOException;

import na.a0_2;

public final class BitSetInput implements t9.i_2, s8.m_2, s8.n_2 {
    public Object delegate;
    public long bits;
    public final int type;

    public BitSetInput(int type) {
        this.type = type;
        switch (type) {
            case 2:
                break;
            default:
                this.bits = 0;
                break;
        }
    }

    public void clear() {
        this.bits = 0;
        BitSetInput bitSetInput = (BitSetInput) this.delegate;
        if (bitSetInput != null) {
            bitSetInput.clear();
        }
    }

    /**
     * Counts set bits below index across the chain. The index >= 64 branches matter because Java
     * masks long shift distances to six bits, so 1L << 64 would equal 1 and give a wrong mask.
     * Example: bits 0b1011 with index 2 uses mask 0b11 and returns 2; index 70 with a delegate
     * adds this chunk's full count to the delegate's count below 6.
     */
    public int countBitsBefore(int index) {
        BitSetInput bitSetInput = (BitSetInput) this.delegate;
        if (bitSetInput == null) {
            if (index >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << index) - 1));
        }
        if (index < 64) {
            return Long.bitCount(this.bits & ((1L << index) - 1));
        }
        return Long.bitCount(this.bits) + bitSetInput.countBitsBefore(index - 64);
    }

    public void ensureDelegate() {
        if (((BitSetInput) this.delegate) == null) {
            this.delegate = new BitSetInput(1);
        }
    }

    /**
     * An index of 64 or more creates an empty delegate if none exists, so even a read can lengthen
     * the chain.
     */
    public boolean get(int index) {
        if (index >= 64) {
            ensureDelegate();
            return ((BitSetInput) this.delegate).get(index - 64);
        }
        return (this.bits & (1L << index)) != 0;
    }

    /**
     * Shifts the bit at index and every higher bit up by one, then stores value at index. The old
     * bit 63 is captured first as carry and inserted at position 0 of the next chunk. The cascade
     * runs whenever a delegate exists, even with a clear carry, so every higher chunk shifts too.
     * Example: bits 0b101 with insert(1, true) keeps 0b1, moves 0b100 to 0b1000 and sets bit 1,
     * giving 0b1011.
     */
    public void insert(int index, boolean value) {
        if (index >= 64) {
            ensureDelegate();
            ((BitSetInput) this.delegate).insert(index - 64, value);
            return;
        }
        boolean carry = (Long.MIN_VALUE & this.bits) != 0;
        long lowMask = (1L << index) - 1;
        long oldBits = this.bits;
        this.bits = (oldBits & lowMask) | ((oldBits & (~lowMask)) << 1);
        if (value) {
            set(index);
        } else {
            clearBit(index);
        }
        if (carry || ((BitSetInput) this.delegate) != null) {
            ensureDelegate();
            ((BitSetInput) this.delegate).insert(0, carry);
        }
    }

    /**
     * Returns the old bit at index and closes the gap: higher bits move down by one, and bit 0 of
     * the delegate is copied into position 63 and then removed there. The rotation never carries a
     * set bit into position 63, because the bit rotated out is either below index and masked off
     * or is the cleared bit itself. Example: bits 0b1011 with remove(1) returns true and leaves
     * 0b101.
     */
    public boolean remove(int index) {
        if (index >= 64) {
            ensureDelegate();
            return ((BitSetInput) this.delegate).remove(index - 64);
        }
        long oldBits = this.bits;
        long mask = 1L << index;
        long removed = oldBits & mask;
        long cleared = oldBits & (~mask);
        this.bits = cleared;
        long lowMask = mask - 1;
        this.bits = (lowMask & cleared) | Long.rotateRight((~lowMask) & cleared, 1);
        BitSetInput bitSetInput = (BitSetInput) this.delegate;
        if (bitSetInput != null) {
            if (bitSetInput.get(0)) {
                set(63);
            }
            ((BitSetInput) this.delegate).remove(0);
        }
        return removed != 0;
    }

    public void set(int index) {
        if (index >= 64) {
            ensureDelegate();
            ((BitSetInput) this.delegate).set(index - 64);
        } else {
            this.bits |= 1L << index;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                if (((BitSetInput) this.delegate) == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((BitSetInput) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    public BitSetInput(long bits, s8.n_2 output) {
        this.type = 5;
        this.bits = bits;
        this.delegate = output;
    }

    /**
     * Unlike set and get, an index past the end of the chain creates no delegate, because the
     * missing chunks already read as zero.
     */
    public void clearBit(int index) {
        if (index >= 64) {
            BitSetInput bitSetInput = (BitSetInput) this.delegate;
            if (bitSetInput != null) {
                bitSetInput.clearBit(index - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << index);
    }

    // Keeps the first exception seen and throws it once 100 ms have passed since it was recorded.
    public void maybeThrow(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if ((Exception) this.delegate == null) {
                this.delegate = exception;
                this.bits = 100L + elapsedRealtime;
            }
            // Exceptions passed in before the deadline, other than the first, are not kept. At the
            // deadline the exception of that call is attached as suppressed to the held one, and
            // delegate is cleared before the throw so that the next call opens a new window.
            if (elapsedRealtime >= this.bits) {
                Exception first = (Exception) this.delegate;
                if (first != exception) {
                    first.addSuppressed(exception);
                }
                Exception pending = (Exception) this.delegate;
                this.delegate = null;
                throw pending;
            }
        } catch (Throwable thrown) {
            // The pending exception is rethrown unchanged through sneakyThrow, so checked
            // exceptions escape although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * getPosition, m and p subtract the stored startPosition from the delegate's values. For
     * example, a delegate d of 1000 with startPosition 200 gives getPosition 800.
     */
    public BitSetInput(s8.i_2 input, long startPosition) {
        this.type = 4;
        this.delegate = input;
        na.a_2.h(input.d >= startPosition);
        this.bits = startPosition;
    }

    @Override
    public boolean A() {
        return true;
    }

    @Override
    public final long C() {
        return 0;
    }

    @Override
    public final long E(long j) {
        return ((s8.g_2) this.delegate).a;
    }

    @Override
    public final long F(long j, long j2) {
        return ((s8.g_2) this.delegate).a;
    }

    @Override
    public s8.x_2 x(int id, int type) {
        return ((s8.n_2) this.delegate).x(id, type);
    }

    public BitSetInput(Object delegate, int type, long bits) {
        this.type = type;
        this.delegate = delegate;
        this.bits = bits;
    }

    /**
     * Subtracts the stored offset from entry j of the delegate's e array. t adds the same offset
     * to j before passing it with e to a0_2.f, so both directions use one base.
     */
    @Override
    public final long b(long j) {
        return ((s8.g_2) this.delegate).e[(int) j] - this.bits;
    }

    @Override
    public final boolean d(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((s8.i_2) this.delegate).d(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public long e(long j, long j2) {
        return ((s8.g_2) this.delegate).d[(int) j];
    }

    @Override
    public final void g(s8.u_2 u_2Var) {
        x8.c_2 c_2Var = new x8.c_2(this, u_2Var);
        s8.n_2 n_2Var = (s8.n_2) this.delegate;
        n_2Var.g(c_2Var);
    }

    @Override
    public final long getPosition() {
        return ((s8.i_2) this.delegate).d - this.bits;
    }

    @Override
    public final long h(long j, long j2) {
        return 0L;
    }

    @Override
    public final long i(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public final u9.j_2 k(long j) {
        int i = (int) j;
        s8.g_2 g_2Var = (s8.g_2) this.delegate;
        return new u9.j_2(g_2Var.c[i], g_2Var.b[i], null);
    }

    @Override
    public final boolean l(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((s8.i_2) this.delegate).l(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final long m() {
        return ((s8.i_2) this.delegate).m() - this.bits;
    }

    @Override
    public final void o(int length) throws IOException {
        ((s8.i_2) this.delegate).b(length, false);
    }

    @Override
    public final long p() {
        return ((s8.i_2) this.delegate).c - this.bits;
    }

    @Override
    public final void r() {
        ((s8.i_2) this.delegate).f = 0;
    }

    @Override
    public long t(long j, long j2) {
        return a0_2.f(((s8.g_2) this.delegate).e, j + this.bits, true);
    }

    @Override
    public final void u() {
        ((s8.n_2) this.delegate).u();
    }

    @Override
    public final void a(int offset, int length, byte[] buffer) throws IOException {
        ((s8.i_2) this.delegate).l(buffer, offset, length, false);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return ((s8.i_2) this.delegate).read(buffer, offset, length);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        ((s8.i_2) this.delegate).d(buffer, offset, length, false);
    }

    @Override
    public final void s(int length) throws IOException {
        ((s8.i_2) this.delegate).s(length);
    }

    /**
     * The cast to the type parameter is unchecked and erased at run time, so any Throwable passes
     * through without a throws clause. The return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
