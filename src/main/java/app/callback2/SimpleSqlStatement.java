/*
 * Supplies its Room base class, through c(), with one constant query string from
 * Preconditions$zzc.
 */
package app.callback2;

import androidx.core.util.Preconditions$zzc;

public final class SimpleSqlStatement extends androidx.room.h_2 {

    public SimpleSqlStatement(androidx.room.r database) {
        super(database);
    }

    @Override
    public final String c() {
        return Preconditions$zzc.b("");
    }
}
