/*
 * Does arithmetic in the integers modulo a prime. Multiplication, logs and inverses are read from
 * power and log tables built once in the constructor; addition and subtraction use plain modulo.
 * getZero and getOne lazily build the shared constant polynomials.
 */
package app.galois;

import app.image.MultiHolder;

/**
 * The field of integers modulo a prime (PDF417's error-correction field, 929 with generator 3): add, subtract,
 * multiply, inverse through exp/log tables; zero and one as polynomials.
 */
public final class GaloisField {
    public static final GaloisField DECODER_FIELD = new GaloisField(929, 3);

    public final int modulus;
    private final int[] expTable;
    private final int[] logTable;
    private MultiHolder zero;
    private MultiHolder one;

    public GaloisField(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            // expTable[i] holds generator^i mod modulus; for 929 and 3 it starts 1, 3, 9, 27. x
            // stays below modulus, so x * generator cannot overflow for small moduli.
            x = (x * generator) % modulus;
        }
        // The loop stops at modulus - 2 because generator^(modulus-1) is 1 again and would
        // overwrite log(1) = 0. logTable[0] keeps 0 but is never valid, which is why log and
        // inverse reject 0.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    /** The zero polynomial. */
    public synchronized MultiHolder getZero() {
        if (zero == null) {
            zero = new MultiHolder(this, new int[]{0});
        }
        return zero;
    }

    /** The polynomial 1. */
    public synchronized MultiHolder getOne() {
        if (one == null) {
            one = new MultiHolder(this, new int[]{1});
        }
        return one;
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int subtract(int a, int b) {
        // Adding modulus first keeps the result non-negative for inputs in range: subtract(2, 5)
        // mod 929 = 926.
        return (modulus + a - b) % modulus;
    }

    public int exp(int a) {
        return expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = g^k the inverse is g^(p-1-k); inverse(1) reads expTable[928], which is 1.
        return expTable[modulus - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo p - 1: multiply(3, 9) is expTable[1 + 2] = 27.
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }

    public int getSize() {
        return modulus;
    }
}
