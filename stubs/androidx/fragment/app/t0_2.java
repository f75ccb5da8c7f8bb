package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for an activity-result contract (obfuscated name as the app calls it). An Intent input is started as it
 * is, any other input is the MIME type of a content pick. Kind 3 (the web page's file pick) answers the picked Uri
 * (null when cancelled); the other kinds answer an ActivityResult.
 */
public final class t0_2 extends ActivityResultContract<Object, Object> {
    public final int kind;

    public t0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (input instanceof Intent) {
            return (Intent) input;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(input != null ? String.valueOf(input) : "*/*");
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind != 3) {
            return new ActivityResult(resultCode, intent);
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
