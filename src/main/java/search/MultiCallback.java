package search;

import com.chat.uikit.search.SearchUserEntity;

/** Result of a user search: the status code, message and the user found (null on failure). */
public interface MultiCallback {
    void onSearchResult(int code, String msg, SearchUserEntity result);
}
