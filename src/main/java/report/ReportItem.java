/*
 * Mutable record for one report entry holding a label, start and end integers and a score.
 * toString renders these as prefixed lines ending in a blank line, which is how SessionReport
 * appends each item.
 */
package report;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

public final class ReportItem
{
    public String label;

    public int start;

    public int end;

    public float score;

    @NonNull
    @Override
    public String toString()
    {
        String str = "" ;
        str += Preconditions$zzc.b("") + label + "\n";
        str += Preconditions$zzc.b("");
        str += Preconditions$zzc.b("") + start + "\n";
        str += Preconditions$zzc.b("") + end + "\n";
        str += Preconditions$zzc.b("") + score + "\n";
        str += "\n";

        return str;
    }
}
