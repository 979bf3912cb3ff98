/*
 * Sizes a Q&A section title row from the list it is given: a null or empty list gives a
 * zero-height, GONE row, and any entries give a full-width, content-high, VISIBLE one. The size is
 * set once at construction, so the holder reflects the list passed when it was created, not later
 * changes.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bridalor.elearning.R;
import com.bridalor.elearning.model.content_details.QnaList;

import java.util.ArrayList;

public class ViewHolderQATitle extends RecyclerView.ViewHolder {
  @BindView(R.id.tvTitle) TextView tvTitle;
  public ViewHolderQATitle(View itemView, ArrayList<QnaList> qnaLists) {
    super(itemView);
    if (qnaLists != null && qnaLists.size() > 0) {
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      itemView.setLayoutParams(layoutParams);
      itemView.setVisibility(View.VISIBLE);
    } else {
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, 0);
      itemView.setLayoutParams(layoutParams);
      itemView.setVisibility(View.GONE);
    }
  }
}
