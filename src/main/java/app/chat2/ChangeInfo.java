/*
 * Plain record pairing a view holder with its left, top, right and bottom bounds.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeInfo {
    public RecyclerView.ViewHolder holder;
    public int right;
    public int left;
    public int top;
    public int bottom;
}
