/*
 * Retrofit declaration of a GET to user/search that sends the keyword as a query parameter and
 * emits the parsed result through an Observable.
 */
package app.search;

import com.chat.uikit.search.SearchUserEntity;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * User search
 */
public interface UserSearchApi {

    @GET("user/search")
    Observable<SearchUserEntity>searchUsers(@Query("keyword")String keyword);
}
