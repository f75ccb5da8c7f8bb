package app.search;

import com.chat.uikit.search.SearchUserEntity;

/** A screen that shows the result of a user search. */
public interface SearchUserView {
    void showSearchResult(SearchUserEntity entity);
}
