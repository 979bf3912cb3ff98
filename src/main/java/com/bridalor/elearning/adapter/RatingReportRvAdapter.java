/*
 * Shows RatingRecord entries in a RecyclerView, one data-bound row each. setRatingRecords replaces
 * the list and redraws all rows, and each bind gives the holder the record at its position.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderMyRatingRecordBinding;
import com.bridalor.elearning.model.rating_record.RatingRecord;
import com.bridalor.elearning.view_holder.ViewHolderMyRatingRecord;

import java.util.ArrayList;
import java.util.List;

public class RatingReportRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;

    /**
     * Empty at first so zero rows show; getItemCount reads size() without a null check, so the
     * list must stay non-null.
     */
    private List<RatingRecord> ratingRecords = new ArrayList<>();

    public RatingReportRvAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the given list itself, so later edits by the caller need another notify call to show.
     */
    public void setRatingRecords(List<RatingRecord> ratingRecords) {
        this.ratingRecords = ratingRecords;
        notifyDataSetChanged();
    }

    public List<RatingRecord> getRatingRecords() {
        return ratingRecords;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One data-bound layout serves every row, attached later by RecyclerView.
        ViewHolderMyRatingRecordBinding holderDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_my_rating_record, parent, false);
        return new ViewHolderMyRatingRecord(holderDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderMyRatingRecord) holder).setRecordData(ratingRecords.get(position));
    }

    @Override
    public int getItemCount() {
        return ratingRecords.size();
    }
}
