/*
 * Records a change animation between an old and a new view holder, with the left and top
 * coordinates it moves from and to.
 */
package app.chat2;

import androidx.core.util.Preconditions$zzc;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolderChange {
    public RecyclerView.ViewHolder newHolder;
    public RecyclerView.ViewHolder oldHolder;
    public int fromLeft;
    public int fromTop;
    public int toLeft;
    public int toTop;

    /**
     * The text lists the new holder, the old holder, then fromLeft, fromTop, toLeft and toTop in
     * that order.
     */
    @Override
    public final String toString() {
        return android.support.v4.media.session.f_2.C(new StringBuilder(Preconditions$zzc.b(""))
                .append(this.newHolder).append(Preconditions$zzc.b("")).append(this.oldHolder)
                .append(Preconditions$zzc.b("")).append(this.fromLeft)
                .append(Preconditions$zzc.b("")).append(this.fromTop).append(Preconditions$zzc.b(""))
                .append(this.toLeft).append(Preconditions$zzc.b("")), this.toTop, '}');
    }
}
