package u6;

import android.view.View;

import app.vallavio.VallaVioHelper;

/** Click on the icon of the floating web window: gives the web view the focus again. */
public final class FloatIconListener implements View.OnClickListener {
    public final VallaVioHelper helper;
    public final Object owner;

    public FloatIconListener(VallaVioHelper helper, Object owner) {
        this.helper = helper;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        helper.restoreFocus();
    }
}
