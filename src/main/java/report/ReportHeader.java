/*
 * Mutable holder of a label, a count and a note, which toString renders as three
 * newline-terminated lines, each a constant prefix followed by its value.
 */
package report;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

public final class ReportHeader
{
    @NonNull
    public String label = "";

    public int count = 0;

    @NonNull
    public String note = "";

    @NonNull
    @Override
    public String toString()
    {
        String str = "" ;
        str += Preconditions$zzc.b("") + label + "\n";
        str += Preconditions$zzc.b("") + count + "\n";
        str += Preconditions$zzc.b("") + note + "\n";

        return str;
    }
}
