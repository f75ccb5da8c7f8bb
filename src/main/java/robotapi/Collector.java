package robotapi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Robot API: syncs the robot menus of the given robots ({@code [{"robot_id":..,"version":..}]}). */
public interface Collector {

    @POST("robot/sync")
    Call<Object> sync(@Body Object robots);
}
