/*
 * View binding for choosing call members that reuses the remove-members layout: inflate builds an
 * ActDeleteMemberBinding, and this wrapper exposes its root and refresh layout and keeps the whole
 * binding as list.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ActDeleteMemberBinding;

/** View binding of the choose-call-members screen: the remove-members screen's layout (list, chip bar, refresh). */
public final class ChooseMembersBinding implements b2.a_2 {
    public final View rootView;
    public final SmartRefreshLayout refreshLayout;
    public final ActDeleteMemberBinding list;

    public ChooseMembersBinding(ActDeleteMemberBinding list) {
        // The fields are copied once in the constructor and are not read again from the wrapped
        // binding.
        this.rootView = list.rootView;
        this.refreshLayout = list.refreshLayout;
        this.list = list;
    }

    public static ChooseMembersBinding inflate(LayoutInflater inflater) {
        return new ChooseMembersBinding(ActDeleteMemberBinding.inflate(inflater));
    }

    @Override
    public View getRoot() {
        // Returns the wrapped layout's root, so a host shows the remove-members views.
        return rootView;
    }
}
