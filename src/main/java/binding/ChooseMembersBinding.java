package binding;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of the choose-call-members screen (the parts the search callback refreshes). */
public final class ChooseMembersBinding implements b2.a_2 {
    public final View rootView;
    public final SmartRefreshLayout refreshLayout;

    public ChooseMembersBinding(View rootView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
