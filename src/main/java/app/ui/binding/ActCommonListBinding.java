/*
 * Inflates act_common_list_layout without attaching it to a parent, then keeps only the
 * LinearLayout root and its RecyclerView in final fields. The emptyLayout and nodataTv views must
 * also be present for inflate to succeed, and getRoot returns the root for the b2.a_2 contract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.TypedHolder2;
import com.chat.uikit.R;

public final class ActCommonListBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public ActCommonListBinding(LinearLayout linearLayout, RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Views are checked in the order emptyLayout, nodataTv, recyclerView. i is set before each
     * check, so the NullPointerException message ends with the resource name of the first id whose
     * y2.c_2.e result was null.
     */
    public static ActCommonListBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.act_common_list_layout, (ViewGroup) null, false);
        int i = R.id.emptyLayout;
        View findChildViewById = y2.c_2.e(R.id.emptyLayout, inflate);
        if (findChildViewById != null) {
            TypedHolder2.bindTipView(findChildViewById);
            i = R.id.nodataTv;
            if (((TextView) y2.c_2.e(R.id.nodataTv, inflate)) != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView2 = (RecyclerView) y2.c_2.e(R.id.recyclerView, inflate);
                if (recyclerView2 != null) {
                    return new ActCommonListBinding((LinearLayout) inflate, recyclerView2);
                }
            }
        }
        throw new NullPointerException(Preconditions$zzc.b("").concat(inflate.getResources().getResourceName(i)));
    }
}
