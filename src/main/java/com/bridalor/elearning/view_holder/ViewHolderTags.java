/*
 * Shows a content item's tags as non-selectable blue chips inside a flex layout. The constructor
 * binds the views and sizes the row from the tag list given at creation, either showing it or
 * collapsing it to zero height. bindView later turns the list into chips through ChipCloud.
 * bindView never touches visibility, so the row keeps the state chosen at construction.
 */
package com.bridalor.elearning.view_holder;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.bridalor.elearning.R;
import com.bridalor.elearning.custom_view.chips.ChipCloud;
import com.bridalor.elearning.custom_view.chips.ChipCloudConfig;
import com.bridalor.elearning.model.content_details.TagList;

import java.util.ArrayList;
import java.util.HashSet;

public class ViewHolderTags extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.flexbox)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.rootTagView)
    ConstraintLayout rootTagView;

    /**
     * Rebuilt on every bindView call; a set keeps one chip per distinct tag text.
     */
    private HashSet<String> tagSet;
    private ChipCloud chipCloud;

    public ViewHolderTags(View itemView, ArrayList<TagList> tagList) {
        super(itemView);
        ButterKnife.bind(this,itemView);

        // Collapse the row entirely when there are no tags to show
        if (tagList != null && tagList.size() > 0) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setVisibility(LinearLayout.VISIBLE);
        } else {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            itemView.setVisibility(LinearLayout.GONE);
        }
    }

    public void bindView(ArrayList<TagList> tagList) {
        tagSet = new HashSet<>();
        if (tagList != null && tagList.size() > 0) {
            // Checked and unchecked colours are identical and selection is off, so every chip
            // looks the same whatever its state.
            ChipCloudConfig config = new ChipCloudConfig()
                    .selectMode(ChipCloud.SelectMode.none)
                    .checkedChipColor(ContextCompat.getColor(itemView.getContext(), R.color.chips_blue))
                    .checkedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white))
                    .uncheckedChipColor(ContextCompat.getColor(itemView.getContext(), R.color.chips_blue))
                    .uncheckedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));


            chipCloud = new ChipCloud(itemView.getContext(), flexboxLayout, config);

            // Duplicates collapse here: tags "a", "b", "a" give two chips. HashSet iteration order
            // is unspecified, so chip order need not match tagList order.
            for (TagList tag : tagList) {
                tagSet.add(tag.getTag());
            }
            chipCloud.addChips(tagSet.toArray());
        }
    }
}
