/*
 * Immutable value of four boolean flags, with value-based equality, hashing and a text form that
 * lists all four.
 */
package app.flags;

import androidx.core.util.Preconditions$zzc;

public final class BooleanQuad {

    public final boolean alpha;
    public final boolean beta;
    public final boolean gamma;
    public final boolean delta;

    public BooleanQuad(boolean alpha, boolean beta, boolean gamma, boolean delta) {
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
        this.delta = delta;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanQuad)) {
            return false;
        }
        BooleanQuad other2 = (BooleanQuad) other;
        if (this.alpha == other2.alpha) {
            if (this.beta != other2.beta) {
                return false;
            }
            if (this.gamma != other2.gamma) {
                return false;
            }
            return this.delta == other2.delta;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1 to a base-31 polynomial, so hashes run from 0 (all false) to 30784
        // (all true: (32*31+1)*31+1).
        return ((((((this.alpha ? 1 : 0) * 31) + (this.beta ? 1 : 0)) * 31) + (this.gamma ? 1 : 0)) * 31) + (this.delta ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Labels and the four values alternate, and a closing parenthesis ends the text.
        return Preconditions$zzc.b("") + this.alpha + Preconditions$zzc.b("") + this.beta + Preconditions$zzc.b("") + this.gamma + Preconditions$zzc.b("") + this.delta + ')';
    }
}
