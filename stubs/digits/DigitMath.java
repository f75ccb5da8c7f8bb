package digits;

/** Stand-in for a date parser's digit helper: adds one decimal digit (as a char) at its place. */
public final class DigitMath {
    private DigitMath() {
    }

    /** {@code acc + (digitChar - zeroChar) * multiplier}. */
    public static int addDigit(int digitChar, int zeroChar, int multiplier, int acc) {
        return acc + (digitChar - zeroChar) * multiplier;
    }
}
