package group;

import com.chat.base.net.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Group API: members of a group, searched by keyword, a page at a time. */
public interface GroupService {
    @GET("groups/{group_no}/members")
    ApiCall<List<Map<String, Object>>> getMembers(@Path("group_no") String groupNo, @Query("keyword") String keyword,
                                                 @Query("page") int page, @Query("limit") int limit);
}
