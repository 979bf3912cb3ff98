/*
 * Renders one topic row in a list, highlighting the topic the user is currently on and flagging
 * new or completed content.
 */
package com.bridalor.elearning.view_holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.model.topic.ContentList;

public class ViewHolderTopics extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTopicName)
    TextView tvTopicName;
    @BindView(R.id.tag270)
    ImageView tag270;
    @BindView(R.id.tvNewBadge)
    TextView tvNewBadge;
    @BindView(R.id.ivCheck)
    ImageView ivCompleted;


    public ViewHolderTopics(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every visual property is set in both branches, so a recycled row never keeps the styling of
     * its previous topic. The current topic gets blue bold text and a blue bookmark; others get
     * gray normal text and a gray bookmark.
     */
    public void bind(ContentList contentList, boolean isCurrentTopic) {
        tvTopicName.setText(contentList.getTitle());

        if (!isCurrentTopic) {
            tvTopicName.setTextColor(Color.parseColor("#5e5e5e"));
            // Passing null keeps the view's default font family and applies only the style.
            tvTopicName.setTypeface(null, Typeface.NORMAL);
            tag270.setImageResource(R.drawable.ic_bookmark_270_gray);
        } else {
            tvTopicName.setTextColor(Color.parseColor("#186aab"));
            tag270.setImageResource(R.drawable.ic_bookmark_270_blue);
            tvTopicName.setTypeface(null, Typeface.BOLD);
        }

        if (contentList.getDisplayNewLabel()) tvNewBadge.setVisibility(View.VISIBLE);
        else tvNewBadge.setVisibility(View.GONE);

        if (contentList.getCompleted()) ivCompleted.setVisibility(View.VISIBLE);
        else ivCompleted.setVisibility(View.GONE);
    }

}
