/*
 * Inflates act_delete_member_layout without attaching it to a parent and keeps four views from it:
 * the LinearLayout root, two RecyclerViews and a SmartRefreshLayout. inflate builds the holder
 * only when every expected child is found, so callers can use the public fields without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.util.Preconditions$zzc;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActDeleteMemberBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView selectUserRecyclerView;

    public ActDeleteMemberBinding(LinearLayout linearLayout, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView3) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.selectUserRecyclerView = recyclerView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Ids are tried in the order recyclerView, refreshLayout, selectUserRecyclerView, and i is
     * updated before each one so the thrown NullPointerException names the first view that is
     * missing. The root cast to LinearLayout throws ClassCastException if the layout's top element
     * is of another type.
     */
    public static ActDeleteMemberBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.act_delete_member_layout, (ViewGroup) null, false);
        int i = R.id.recyclerView;
        RecyclerView recyclerView2 = (RecyclerView) y2.c_2.e(R.id.recyclerView, inflate);
        if (recyclerView2 != null) {
            i = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) y2.c_2.e(R.id.refreshLayout, inflate);
            if (smartRefreshLayout != null) {
                i = R.id.selectUserRecyclerView;
                RecyclerView recyclerView3 = (RecyclerView) y2.c_2.e(R.id.selectUserRecyclerView, inflate);
                if (recyclerView3 != null) {
                    return new ActDeleteMemberBinding((LinearLayout) inflate, recyclerView2, smartRefreshLayout, recyclerView3);
                }
            }
        }
        throw new NullPointerException(Preconditions$zzc.b("").concat(inflate.getResources().getResourceName(i)));
    }
}
