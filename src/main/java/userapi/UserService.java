package userapi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/** User API calls used by the settings screens. */
public interface UserService {

    /** {@code PUT user/my/setting} with a one-field JSON object ({@code {"<setting>": "<value>"}}). */
    @PUT("user/my/setting")
    Call<Object> updateSetting(@Body Object body);
}
