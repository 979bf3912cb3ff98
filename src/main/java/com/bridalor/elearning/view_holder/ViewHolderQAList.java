/*
 * Shows one question-and-answer entry with a like toggle kept in the holder. The constructor binds
 * views and sizes the row from the whole list: with no entries it gets zero height and GONE,
 * otherwise full width, content height and VISIBLE. bindView fills the texts, uses a string
 * resource when there is no answer, and resets the like state and count; each tap flips the state,
 * adjusts the shown count and reports the new state and adapter position to OnQuestionLiked.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.listener.OnQuestionLiked;
import com.bridalor.elearning.model.content_details.QnaList;

import java.util.ArrayList;

public class ViewHolderQAList extends RecyclerView.ViewHolder {
  @BindView(R.id.tvQuestion) TextView tvQuestion;
  @BindView(R.id.tvAnswer) TextView tvAnswer;
  @BindView(R.id.tvUserName) TextView tvUserName;
  @BindView(R.id.tvDate) TextView tvDate;
  @BindView(R.id.tvLike) TextView tvLike;

  /**
   * Count shown in tvLike; set from the entry on bind and changed only by taps, never written back
   * to the QnaList.
   */
  private int likeNumber;
  private boolean isLike =false;
  public ViewHolderQAList(View itemView, ArrayList<QnaList> qnaLists) {
    super(itemView);
    ButterKnife.bind(this, itemView);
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

  public void bindView(final QnaList qnaList, final OnQuestionLiked onQuestionLiked) {
    if (qnaList != null) {
      isLike = false;
      // intValue unboxes the count, so getLikeCount must return a non-null value.
      likeNumber = qnaList.getLikeCount().intValue();
      tvQuestion.setText(qnaList.getQuestion());
      String ans = itemView.getContext()
          .getString(R.string.no_answer_yet);
      if(qnaList.getAnswer() != null) {
        ans = qnaList.getAnswer();
      }
      tvAnswer.setText(ans);
      tvUserName.setText(qnaList.getAskedByFullName());
      tvDate.setText(qnaList.getAskedDate(qnaList.getAskedOn()));
      tvLike.setText(String.valueOf(likeNumber));

      // The liked state belongs to this holder and starts false on each bind. QnaList supplies
      // only the count.
      int leftIconRes =isLike ?
          R.drawable.ic_liked : R.drawable.ic_unlike;
      tvLike.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, 0, 0);

      tvLike.setOnClickListener(v -> {
        isLike = !isLike;
        int leftIcon =isLike ?
            R.drawable.ic_liked : R.drawable.ic_unlike;
        tvLike.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
        // Example: starting unliked at 3, a tap gives liked and 4, a second tap unliked and 3; the
        // count is lowered only while above zero, so it never goes negative.
        if(isLike) {
          likeNumber++;
          tvLike.setText(String.valueOf(likeNumber));
        } else if(!isLike && likeNumber > 0){
          likeNumber--;
          tvLike.setText(String.valueOf(likeNumber));
        } else {
          tvLike.setText(String.valueOf(likeNumber));
        }
        onQuestionLiked.onLikeQuestion(qnaList.getContentDistributorQnAId(), isLike, getAdapterPosition());
      });
    }
  }
}
