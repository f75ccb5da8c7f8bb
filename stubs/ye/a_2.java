package ye;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

/** Stand-in for kotlin-reflect's variance conversion (repackaged obfuscated name as the app calls it). */
public final class a_2 {
    private a_2() {
    }

    /** convertVariance(variance). */
    public static TypeVariance d(Variance variance) {
        if (variance == Variance.IN_VARIANCE) {
            return TypeVariance.IN;
        }
        if (variance == Variance.OUT_VARIANCE) {
            return TypeVariance.OUT;
        }
        return TypeVariance.INV;
    }
}
