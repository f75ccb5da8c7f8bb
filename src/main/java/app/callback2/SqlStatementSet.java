/*
 * Gives a Room statement its query text, chosen by the variant fixed at construction: c() returns
 * one of fifteen constant strings for variants 0 to 14, and another for any other value.
 */
package app.callback2;

import androidx.core.util.Preconditions$zzc;
import androidx.room.x_2;

public final class SqlStatementSet extends x_2 {
    public final int variant;

    public SqlStatementSet(androidx.room.r database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String c() {
        // The variant is final, so an instance always yields the same string, and any out-of-range
        // variant, negative included, takes the default arm instead of throwing.
        return switch (this.variant) {
            case 0 -> Preconditions$zzc.b("");
            case 1 -> Preconditions$zzc.b("");
            case 2 -> Preconditions$zzc.b("");
            case 3 -> Preconditions$zzc.b("");
            case 4 -> Preconditions$zzc.b("");
            case 5 -> Preconditions$zzc.b("");
            case 6 -> Preconditions$zzc.b("");
            case 7 -> Preconditions$zzc.b("");
            case 8 -> Preconditions$zzc.b("");
            case 9 -> Preconditions$zzc.b("");
            case 10 -> Preconditions$zzc.b("");
            case 11 -> Preconditions$zzc.b("");
            case 12 -> Preconditions$zzc.b("");
            case 13 -> Preconditions$zzc.b("");
            case 14 -> Preconditions$zzc.b("");
            default -> Preconditions$zzc.b("");
        };
    }
}
