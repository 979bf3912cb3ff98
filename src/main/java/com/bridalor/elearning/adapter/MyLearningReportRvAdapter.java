/*
 * Shows MyLearningRecord entries in a RecyclerView, one data-bound row each, in the order of the
 * list it is given. setMyLearningRecords swaps in a whole new list and redraws every row, and
 * onBindViewHolder hands the record at the row's position to its holder.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderMyLearningRecordBinding;
import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;
import com.bridalor.elearning.view_holder.ViewHolderMyLearningRecord;

import java.util.ArrayList;
import java.util.List;

public class MyLearningReportRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;

    /**
     * Starts empty so the list shows no rows before data arrives; it must not be set to null, as
     * getItemCount calls size() on it directly.
     */
    private List<MyLearningRecord> myLearningRecords = new ArrayList<>();

    public MyLearningReportRvAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show only after
     * another notify call.
     */
    public void setMyLearningRecords(List<MyLearningRecord> myLearningRecords) {
        this.myLearningRecords = myLearningRecords;
        notifyDataSetChanged();
    }

    public List<MyLearningRecord> getMyLearningRecords() {
        return myLearningRecords;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through data binding without attaching to the parent, since RecyclerView adds
        // the row itself.
        ViewHolderMyLearningRecordBinding holderDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_my_learning_record, parent, false);
        return new ViewHolderMyLearningRecord(holderDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderMyLearningRecord) holder).setRecordData(myLearningRecords.get(position));
    }

    @Override
    public int getItemCount() {
        return myLearningRecords.size();
    }
}
