/*
 * Shows MyLibrary entries in a RecyclerView, one data-bound row per entry in list order.
 * setMyLibraries replaces the list and asks for a full redraw, and each bind passes the entry at
 * that position to its ViewHolderMyLibrary.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderMyLibraryBinding;
import com.bridalor.elearning.model.my_library.MyLibrary;
import com.bridalor.elearning.view_holder.ViewHolderMyLibrary;

import java.util.ArrayList;
import java.util.List;

public class MyLibraryRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;

    /**
     * Empty until setMyLibraries is called; a null list would make getItemCount fail, as it reads
     * size() with no check.
     */
    private List<MyLibrary> myLibraries = new ArrayList<>();

    public MyLibraryRvAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is stored directly, so the adapter and caller share one list.
     */
    public void setMyLibraries(List<MyLibrary> myLibraries) {
        this.myLibraries = myLibraries;
        notifyDataSetChanged();
    }

    public List<MyLibrary> getMyLibraries() {
        return myLibraries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same data-bound layout, so viewType is not consulted.
        ViewHolderMyLibraryBinding holderDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_my_library, parent, false);
        return new ViewHolderMyLibrary(holderDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderMyLibrary) holder).setRecordData(myLibraries.get(position));
    }

    @Override
    public int getItemCount() {
        return myLibraries.size();
    }
}
