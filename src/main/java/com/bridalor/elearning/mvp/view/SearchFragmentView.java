/*
 * Callbacks for a search screen: loading state, a list of search results, fetched content details,
 * and network or authentication failure.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.search.SearchResult;

import java.util.ArrayList;

public interface SearchFragmentView {
    void showLoading();
    void hideLoading();
    void onSearchResultFetched(ArrayList<SearchResult> resultList);
    void onNetworkFailed(String message);
    void onContentDetailFetched(ContentDetails details);
    void onAuthFailed();
}
