/*
 * Shows search results as groups, one row per group, each group being one value list from the map
 * given to the constructor. The values are copied into dataSet once, in the map's iteration order,
 * so later changes to the map do not reach the adapter. Each bound holder receives its group and
 * the click listener current at bind time.
 */
package com.bridalor.elearning.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.listener.OnSearchResultClicked;
import com.bridalor.elearning.model.search.SearchResult;
import com.bridalor.elearning.view_holder.ViewHolderSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchResultRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnSearchResultClicked onSearchResultClicked;
    final Map<SearchResult, List<SearchResult>> searchResultGroup;
    /**
     * Position i is the i-th value list in map iteration order.
     */
    final List<List<SearchResult>> dataSet = new ArrayList<>();

    public SearchResultRvAdapter(Map<SearchResult, List<SearchResult>> searchResultGroup) {
        this.searchResultGroup = searchResultGroup;
        dataSet.addAll(searchResultGroup.values());

    }

    /**
     * Holders get this value at bind time, so it should be set before rows are bound.
     */
    public void setOnSearchResultClicked(OnSearchResultClicked onSearchResultClicked) {
        this.onSearchResultClicked = onSearchResultClicked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_searchresult, parent, false);
        return new ViewHolderSearchResult(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of recycling, so each group row keeps the holder built for it.
        holder.setIsRecyclable(false);
        ((ViewHolderSearchResult) holder).bindView(dataSet.get(position), onSearchResultClicked);
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }
}
