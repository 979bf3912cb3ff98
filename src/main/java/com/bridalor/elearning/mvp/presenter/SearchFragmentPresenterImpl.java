/*
 * Runs keyword searches and content detail lookups through ApiService for SearchFragmentView.
 * While the view is attached, both requests show loading and pass this presenter as the callback.
 * onSuccessResponse casts the tag to int and compares it with the SearchNetworkOperation ordinals,
 * then parses the reply with Gson into a SearchResult list or a ContentDetails. After onDestroy
 * clears the view, requests and replies are ignored.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.search.SearchResult;
import com.bridalor.elearning.mvp.view.SearchFragmentView;
import com.bridalor.elearning.network.service.ApiService;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentPresenterImpl implements SearchFragmentPresenter, ApiService.OnNetworkResponse {

    private SearchFragmentView searchFragmentView;
    private ApiService apiService;

    public SearchFragmentPresenterImpl(SearchFragmentView searchFragmentView, ApiService apiService) {
        this.searchFragmentView = searchFragmentView;
        this.apiService = apiService;
    }

    public void onDestroy() {
        // Clearing the view stops later requests and drops late replies.
        searchFragmentView = null;
    }

    @Override
    public void search(String keyword, Object tag) {
        if(searchFragmentView != null) {
            searchFragmentView.showLoading();
            apiService.search(this, keyword, tag);
        }
    }

    @Override
    public void fetchContentDetails(long id, Object tag) {
        if(searchFragmentView != null) {
            searchFragmentView.showLoading();
            // The numeric id is turned into text because getContentDetails takes a String, so 469
            // is sent as "469".
            apiService.getContentDetails(this, String.valueOf(id), tag);
        }
    }

    @Override
    public void onSuccessResponse(Object response, Object tag) {
        if(searchFragmentView != null){
            // The tag must be an Integer: 0 means SEARCH and 1 means FETCH_CONTENT_DETAILS, and
            // other types fail the cast. Loading is hidden inside each branch, so only these two
            // tags hide it.
            int operation = (int) tag;
            if(operation == SearchNetworkOperation.SEARCH.ordinal()) {
                searchFragmentView.hideLoading();
                // Gson fills an ArrayList for the List type token, and an empty JSON array gives
                // an empty list.
                ArrayList<SearchResult> searchResults = new Gson().
                        fromJson(response.toString(), new TypeToken<List<SearchResult>>() {
                        }.getType());
                searchFragmentView.onSearchResultFetched(searchResults);
            } else if (operation == SearchNetworkOperation.FETCH_CONTENT_DETAILS.ordinal()){
                searchFragmentView.hideLoading();
                ContentDetails details = new Gson().fromJson(response.toString(), ContentDetails.class);
                searchFragmentView.onContentDetailFetched(details);
            }
        }
    }

    @Override
    public void onFailed(Throwable t) {
        if(searchFragmentView != null){
            // Only hides loading; the failure message is not shown.
            searchFragmentView.hideLoading();
        }
    }

    @Override
    public void onAuthError(int responseCode) {
        if (searchFragmentView != null) searchFragmentView.onAuthFailed();
    }

    /**
     * Ordinals carried in request tags. Reordering the constants changes the codes that
     * onSuccessResponse compares against.
     */
    public enum SearchNetworkOperation {
        SEARCH,
        FETCH_CONTENT_DETAILS
    }
}
