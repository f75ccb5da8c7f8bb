package binding;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of the group member list screens (delete members, transfer owner). */
public final class MembersBinding implements b2.a_2 {
    public final View rootView;
    public final SmartRefreshLayout refreshLayout;

    public MembersBinding(View rootView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
