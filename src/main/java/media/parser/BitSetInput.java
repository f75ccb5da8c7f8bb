package media.parser;

import android.os.SystemClock;

import java.io.IOException;

import na.a0_2;

public final class BitSetInput implements t9.i_2, s8.m_2, s8.n_2 {
    public Object delegate;
    public long bits;
    public final int type;

    public BitSetInput(int i) {
        this.type = i;
        switch (i) {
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

    public int countBitsBefore(int i) {
        BitSetInput bitSetInput = (BitSetInput) this.delegate;
        if (bitSetInput == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1));
        }
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        }
        return Long.bitCount(this.bits) + bitSetInput.countBitsBefore(i - 64);
    }

    public void ensureDelegate() {
        if (((BitSetInput) this.delegate) == null) {
            this.delegate = new BitSetInput(1);
        }
    }

    public boolean get(int i) {
        if (i >= 64) {
            ensureDelegate();
            return ((BitSetInput) this.delegate).get(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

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

    public void set(int i) {
        if (i >= 64) {
            ensureDelegate();
            ((BitSetInput) this.delegate).set(i - 64);
        } else {
            this.bits |= 1L << i;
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

    public BitSetInput(long j, s8.n_2 n_2Var) {
        this.type = 5;
        this.bits = j;
        this.delegate = n_2Var;
    }

    public void clearBit(int i) {
        if (i >= 64) {
            BitSetInput bitSetInput = (BitSetInput) this.delegate;
            if (bitSetInput != null) {
                bitSetInput.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    // Keeps the first exception seen and throws it once 100 ms have passed since it was recorded.
    public void maybeThrow(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if ((Exception) this.delegate == null) {
                this.delegate = exception;
                this.bits = 100L + elapsedRealtime;
            }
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
            throw sneakyThrow(thrown);
        }
    }

    public BitSetInput(s8.i_2 i_2Var, long j) {
        this.type = 4;
        this.delegate = i_2Var;
        na.a_2.h(i_2Var.d >= j);
        this.bits = j;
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
    public s8.x_2 x(int i, int i2) {
        return ((s8.n_2) this.delegate).x(i, i2);
    }

    public BitSetInput(Object obj, int i, long j) {
        this.type = i;
        this.delegate = obj;
        this.bits = j;
    }

    @Override
    public final long b(long j) {
        return ((s8.g_2) this.delegate).e[(int) j] - this.bits;
    }

    @Override
    public final boolean d(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return ((s8.i_2) this.delegate).d(bArr, 0, i2, z);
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
    public final boolean l(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return ((s8.i_2) this.delegate).l(bArr, i, i2, z);
    }

    @Override
    public final long m() {
        return ((s8.i_2) this.delegate).m() - this.bits;
    }

    @Override
    public final void o(int i) throws IOException {
        ((s8.i_2) this.delegate).b(i, false);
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
    public final void a(int i, int i2, byte[] bArr) throws IOException {
        ((s8.i_2) this.delegate).l(bArr, i, i2, false);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        return ((s8.i_2) this.delegate).read(bArr, i, i2);
    }

    @Override
    public final void readFully(byte[] bArr, int i, int i2) throws IOException {
        ((s8.i_2) this.delegate).d(bArr, i, i2, false);
    }

    @Override
    public final void s(int i) throws IOException {
        ((s8.i_2) this.delegate).s(i);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
