package sheet;

import android.view.View;

/** Click on a button of a bottom sheet: kind 1 (cancel) closes the sheet. */
public final class SheetClickHandler implements View.OnClickListener {
    public final ChatCallback sheet;
    public final int kind;

    public SheetClickHandler(ChatCallback sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            sheet.dismiss();
        }
    }
}
