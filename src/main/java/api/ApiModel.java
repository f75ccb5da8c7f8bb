package api;

import com.chat.base.base.WKBaseModel;

/** API model of the plain calls of {@link ApiService}. */
public final class ApiModel extends WKBaseModel {
    public static final ApiModel instance = new ApiModel();

    private ApiModel() {
    }
}
