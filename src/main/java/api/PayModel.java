package api;

import com.chat.base.base.WKBaseModel;

/** API model of the pay password screen. */
public final class PayModel extends WKBaseModel {
    public static final PayModel instance = new PayModel();

    private PayModel() {
    }
}
