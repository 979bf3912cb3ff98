package com.bridalor.elearning.listener;

import com.bridalor.elearning.model.search.SearchResult;

/**
 * Callback that passes on the SearchResult object that was chosen.
 */
public interface OnSearchResultClicked {
    void onSearchResultClicked(SearchResult searchResult);
}
