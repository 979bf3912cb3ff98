/*
 * Binds a list of topic entries to RecyclerView rows, each shown through ViewHolderTopics and
 * flagged when its title equals the title given at construction. Row clicks go to the
 * OnTopicSelected listener. setOnTopicSelected must be called before any row is tapped, because
 * the click handler calls the listener without a null check.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.listener.OnTopicSelected;
import com.bridalor.elearning.model.topic.ContentList;
import com.bridalor.elearning.view_holder.ViewHolderTopics;

import java.util.ArrayList;

public class TopicRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * object; getItemCount treats a null list as empty.
     */
    ArrayList<ContentList> contentLists = new ArrayList<>();
    private final String currentContentTitle;

    public TopicRvAdapter(Context context, ArrayList<ContentList> contentLists, String currentContentTitle) {
        this.contentLists = contentLists;
        this.context = context;
        this.currentContentTitle = currentContentTitle;
    }

    private OnTopicSelected onTopicSelected;

    public void setOnTopicSelected(OnTopicSelected onTopicSelected) {
        this.onTopicSelected = onTopicSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_topics, parent, false);

        return new ViewHolderTopics(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolderTopics viewHolderTopics = (ViewHolderTopics) holder;
        // The second argument is true only for the row whose title exactly equals
        // currentContentTitle, using case-sensitive String.equals.
        viewHolderTopics.bind(contentLists.get(position), contentLists.get(position).getTitle().equals(currentContentTitle));

        viewHolderTopics.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopicSelected.onTopicSelected(contentLists.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentLists == null ? 0 : contentLists.size();
    }
}
