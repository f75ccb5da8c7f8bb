/*
 * Holds an application context or a waiting callback with its kind, and also corrects Reed-Solomon
 * code words in place through decode(), which uses lookup tables built on its first call. decode()
 * computes the syndromes, runs the extended Euclidean algorithm to get the error locator and
 * evaluator, finds the error positions by trying each nonzero field element, and applies Forney's
 * formula for each error value. Polynomials are plain int arrays, highest degree first, handled by
 * both the static helpers and the table-based ones.
 */
package app.chat2;

import android.content.Context;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * R8-merged holder: the application context a floating window's actions run in; a pending task whose result goes to
 * its callback; or (kind 22, built with a Galois field) the Reed-Solomon error corrector of the 2D code reader,
 * working in GF(64) with primitive polynomial x^6 + x + 1 and generator base 1 (the MaxiCode field).
 */
public class TaskRunner {
    public final Context context;
    /** The callback waiting for this task's result (the choose-chat screen's pick), or the decoder's field. */
    public Object callback;
    public int kind;

    /**
     * Filled lazily by initField: expTable[i] is alpha^i and logTable maps back. Each field
     * multiply, inverse and evaluate needs these tables, so decode calls initField first.
     */
    private int[] expTable;
    private int[] logTable;
    private static final int FIELD_SIZE = 64;
    private static final int PRIMITIVE = 0x43;
    private static final int GENERATOR_BASE = 1;

    public TaskRunner(Context context) {
        this.context = context;
    }

    /** A pending task whose result goes to the callback ({@code kind} says which caller made it). */
    public TaskRunner(Object callback, int kind) {
        this.context = null;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Each step doubles x and, once it reaches 64, reduces it by the primitive polynomial: 1, 2,
     * 4, 8, 16, 32, then 64 ^ 0x43 = 3, so expTable[6] is 3. The second loop stops at 62 because
     * expTable[63] wraps back to 1, and writing that entry would make log(1) 63 instead of 0.
     */
    private void initField() {
        if (expTable != null) {
            return;
        }
        expTable = new int[FIELD_SIZE];
        logTable = new int[FIELD_SIZE];
        int x = 1;
        for (int i = 0; i < FIELD_SIZE; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= FIELD_SIZE) {
                x ^= PRIMITIVE;
                x &= FIELD_SIZE - 1;
            }
        }
        for (int i = 0; i < FIELD_SIZE - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    private int exp(int a) {
        return expTable[a];
    }

    private int log(int a) {
        return logTable[a];
    }

    /**
     * Uses alpha^-k = alpha^(63-k); for a = 1 the log is 0 and expTable[63] is 1, so the inverse
     * of 1 is 1. a must be nonzero.
     */
    private int inverse(int a) {
        return expTable[FIELD_SIZE - logTable[a] - 1];
    }

    /**
     * Adds logs modulo 63, the order of the multiplicative group: multiply(32, 4) is expTable[(5 +
     * 2) % 63] = expTable[7] = 6.
     */
    private int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (FIELD_SIZE - 1)];
    }

    /**
     * Corrects the received code words in place, twoS being the number of error-correction code words.
     *
     * @return the number of code words corrected
     */
    public int decode(int twoS, int[] received) throws ReedSolomonException {
        initField();
        int[] syndrome = new int[twoS];
        boolean noError = true;
        // Syndrome i is the received word evaluated at alpha^(i+1), with received[0] as the
        // highest-degree coefficient. Storing it at twoS-1-i makes S1 the constant term, so the
        // array reads highest degree first. If all syndromes are zero, the word is valid, nothing
        // changes and 0 comes back.
        for (int i = 0; i < twoS; i++) {
            int eval = evaluate(received, exp(i + GENERATOR_BASE));
            syndrome[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return 0;
        }
        // Euclid's algorithm on x^twoS and the syndrome polynomial (coefficients highest degree first)
        int[] rLast = monomial(twoS, 1);
        int[] r = trim(syndrome);
        int[] tLast = {0};
        int[] t = {1};
        // Stops once the remainder's degree is below twoS/2; with twoS = 6 the loop runs while deg
        // r >= 3. Each pass divides the older remainder by the newer one, and t follows the same
        // recurrence with the quotient, so t ends up as the error locator times a constant.
        while (2 * degree(r) >= twoS) {
            int[] rLastLast = rLast;
            int[] tLastLast = tLast;
            rLast = r;
            tLast = t;
            if (isZero(rLast)) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            r = rLastLast;
            int[] q = {0};
            int denominatorLeadingTerm = coefficient(rLast, degree(rLast));
            int dltInverse = inverse(denominatorLeadingTerm);
            // Long division: each step cancels r's leading term with a copy of rLast scaled by
            // lead(r)/lead(rLast) and shifted up by the degree difference.
            while (degree(r) >= degree(rLast) && !isZero(r)) {
                int degreeDiff = degree(r) - degree(rLast);
                int scale = multiply(coefficient(r, degree(r)), dltInverse);
                q = add(q, monomial(degreeDiff, scale));
                r = add(r, multiplyByMonomial(rLast, degreeDiff, scale));
            }
            t = add(multiply(q, tLast), tLastLast);
            if (degree(r) >= degree(rLast)) {
                throw new ReedSolomonException("Reed-Solomon decoding failed");
            }
        }
        // Dividing t and r by t(0) makes sigma(0) = 1, the form the location search and Forney's
        // formula assume. A zero constant term cannot be normalized, so decoding fails.
        int sigmaTildeAtZero = coefficient(t, 0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("Reed-Solomon decoding failed");
        }
        int inv = inverse(sigmaTildeAtZero);
        int[] sigma = multiplyScalar(t, inv);
        int[] omega = multiplyScalar(r, inv);
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A location alpha^k marks the coefficient of x^k, which sits k places from the end:
            // with 10 code words and location exp(3) = 8, log gives 3 and the position is 6. XOR,
            // the field's addition, cancels the error.
            int position = received.length - 1 - log(errorLocations[i]);
            if (position < 0) {
                throw new ReedSolomonException("Reed-Solomon decoding failed");
            }
            received[position] ^= errorMagnitudes[i];
        }
        return errorLocations.length;
    }

    /**
     * With sigma(0) = 1 and degree 1, sigma is 1 + X·x with root 1/X, so the location X is read
     * straight off. Otherwise each nonzero element is tried and the inverse of each root is a
     * location. Fewer roots than the degree means more errors than the code words can correct, and
     * decoding fails.
     */
    private int[] findErrorLocations(int[] errorLocator) throws ReedSolomonException {
        int numErrors = degree(errorLocator);
        if (numErrors == 1) {
            return new int[]{coefficient(errorLocator, 1)};
        }
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < FIELD_SIZE && e < numErrors; i++) {
            if (evaluate(errorLocator, i) == 0) {
                result[e] = inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw new ReedSolomonException("Reed-Solomon decoding failed");
        }
        return result;
    }

    /**
     * Forney's formula: each value is omega(1/Xi) divided by the product of (1 + Xj/Xi) over the
     * other locations, then multiplied by 1/Xi because the syndromes start at alpha^1.
     */
    private int[] findErrorMagnitudes(int[] errorEvaluator, int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    int term = multiply(errorLocations[j], xiInverse);
                    // Adding 1 in this field flips the low bit, so this equals term ^ 1.
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = multiply(denominator, termPlus1);
                }
            }
            result[i] = multiply(evaluate(errorEvaluator, xiInverse), inverse(denominator));
            if (GENERATOR_BASE != 0) {
                result[i] = multiply(result[i], xiInverse);
            }
        }
        return result;
    }

    // polynomials: coefficient arrays, highest degree first, no leading zeros (except the zero polynomial)

    private static int[] trim(int[] c) {
        // Drops leading zero coefficients but keeps at least one, so the zero polynomial is {0}.
        // The same array comes back when nothing is dropped.
        int first = 0;
        while (first < c.length - 1 && c[first] == 0) {
            first++;
        }
        if (first == 0) {
            return c;
        }
        int[] out = new int[c.length - first];
        System.arraycopy(c, first, out, 0, out.length);
        return out;
    }

    private static int degree(int[] p) {
        // Correct only for trimmed arrays; isZero likewise looks at the leading coefficient alone.
        return p.length - 1;
    }

    private static boolean isZero(int[] p) {
        return p[0] == 0;
    }

    private static int coefficient(int[] p, int degree) {
        // Degrees count from the end: in {5, 0, 7} the coefficient of x^0 is 7 and that of x^2 is
        // 5.
        return p[p.length - 1 - degree];
    }

    /**
     * Builds coefficient·x^degree as the coefficient followed by degree zeros.
     */
    private static int[] monomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return new int[]{0};
        }
        int[] c = new int[degree + 1];
        c[0] = coefficient;
        return c;
    }

    /**
     * Horner's rule from the highest coefficient. At 0 only the constant term is left; at 1 each
     * power is 1, so the value is the XOR of all coefficients.
     */
    private int evaluate(int[] p, int a) {
        if (a == 0) {
            return p[p.length - 1];
        }
        if (a == 1) {
            int result = 0;
            for (int c : p) {
                result ^= c;
            }
            return result;
        }
        int result = p[0];
        for (int i = 1; i < p.length; i++) {
            result = multiply(a, result) ^ p[i];
        }
        return result;
    }

    /**
     * Coefficient-wise XOR aligned at the low end: the longer array's extra leading terms are
     * copied and the rest are XORed. The result is trimmed because equal leading terms cancel. If
     * either operand is zero, the other array itself is returned.
     */
    private static int[] add(int[] a, int[] b) {
        if (isZero(a)) {
            return b;
        }
        if (isZero(b)) {
            return a;
        }
        int[] small = a;
        int[] large = b;
        if (small.length > large.length) {
            small = b;
            large = a;
        }
        int[] sum = new int[large.length];
        int lengthDiff = large.length - small.length;
        System.arraycopy(large, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < large.length; i++) {
            sum[i] = small[i - lengthDiff] ^ large[i];
        }
        return trim(sum);
    }

    /**
     * Schoolbook product: each pair's field product is XORed into slot i+j, since highest-first
     * indexes add up just like degrees do.
     */
    private int[] multiply(int[] a, int[] b) {
        if (isZero(a) || isZero(b)) {
            return new int[]{0};
        }
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] ^= multiply(a[i], b[j]);
            }
        }
        return trim(product);
    }

    private int[] multiplyScalar(int[] p, int scalar) {
        if (scalar == 0) {
            return new int[]{0};
        }
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            out[i] = multiply(p[i], scalar);
        }
        return trim(out);
    }

    /**
     * Scales each coefficient and appends degree zeros, which multiplies p by
     * coefficient·x^degree.
     */
    private int[] multiplyByMonomial(int[] p, int degree, int coefficient) {
        if (coefficient == 0) {
            return new int[]{0};
        }
        int[] out = new int[p.length + degree];
        for (int i = 0; i < p.length; i++) {
            out[i] = multiply(p[i], coefficient);
        }
        return trim(out);
    }
}
