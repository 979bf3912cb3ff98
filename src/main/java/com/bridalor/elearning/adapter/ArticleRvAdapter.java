/*
 * Lays out an article's detail screen in a RecyclerView. It has seven fixed rows: rating summary,
 * tags, related images, related files, rating bar, complete-course button and ask-question form.
 * When the content has questions, a title row and one row per question follow. getItemViewType
 * maps each position to a MediaRvAdapter.ViewType ordinal, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder fills each holder from the shared ContentDetails
 * and wires user actions to the listeners stored by setListeners. Those listeners are read only
 * inside the click and rating callbacks, so setListeners must run before the user can touch a row.
 */
package com.bridalor.elearning.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.fragment.ArticleFragment;
import com.bridalor.elearning.listener.OnAskQuestion;
import com.bridalor.elearning.listener.OnCompleteCoursePressed;
import com.bridalor.elearning.listener.OnQuestionLiked;
import com.bridalor.elearning.listener.OnRateContent;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.view_holder.ViewHolderAskQuestion;
import com.bridalor.elearning.view_holder.ViewHolderCompleteCourse;
import com.bridalor.elearning.view_holder.ViewHolderEmpty;
import com.bridalor.elearning.view_holder.ViewHolderFeedback;
import com.bridalor.elearning.view_holder.ViewHolderGiveFeedback;
import com.bridalor.elearning.view_holder.ViewHolderQAList;
import com.bridalor.elearning.view_holder.ViewHolderQATitle;
import com.bridalor.elearning.view_holder.ViewHolderRelatedFiles;
import com.bridalor.elearning.view_holder.ViewHolderRelatedImages;
import com.bridalor.elearning.view_holder.ViewHolderTags;

public class ArticleRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int FEEDBACK_POSITION = 1;
    public final int TAGS_POSITION = 1;
    public final int RELATED_IMAGES_POSITION = 1;
    public final int RELATED_FILES_POSITION = 1;
    public final int GIVE_FEEDBACK_POSITION = 1;
    public final int COMPLETE_COURSE_POSITION = 1;
    public final int ASK_QUS_POSITION = 1;
    public final int QnA_TITLE_POSITION = 1;
    /**
     * First adapter position that maps to a question: onBindViewHolder reads question (position -
     * 8), so position 8 is question 0.
     */
    public final int QnA_START_POSITION = 8;
    /**
     * The single data source for every row; null gives an empty list because getItemCount returns
     * 0.
     */
    private ContentDetails contentDetails;
    private OnQuestionLiked onQuestionLiked;
    private OnAskQuestion onAskQuestion;
    private OnRateContent onRateContent;
    private OnCompleteCoursePressed onCompleteCoursePressed;

    public ArticleRvAdapter(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    /**
     * The fragment is cast to ArticleFragment, so passing any other Fragment throws
     * ClassCastException; that one fragment receives all four kinds of callback.
     */
    public void setListeners(Fragment fragment) {
        ArticleFragment articleFragment = (ArticleFragment) fragment;
        onAskQuestion = articleFragment;
        onCompleteCoursePressed = articleFragment;
        onQuestionLiked = articleFragment;
        onRateContent = articleFragment;
    }

    /**
     * Positions 0 to 6 always map to the fixed rows. Example: with 3 questions getItemCount is 7 +
     * 1 + 3 = 11, so position 7 is the title row and positions 8, 9 and 10 are questions 0, 1 and
     * 2.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return MediaRvAdapter.ViewType.FEEDBACK_VIEW.ordinal();
        }

        if (position == 1) {
            return MediaRvAdapter.ViewType.TAGS_VIEW.ordinal();
        }

        if (position == 2) {

            return MediaRvAdapter.ViewType.RELATED_IMAGE_VIEW.ordinal();
        }

        if (position == 3) {
            return MediaRvAdapter.ViewType.RELATED_FILES_VIEW.ordinal();
        }

        if (position == 4) {
            return MediaRvAdapter.ViewType.GIVE_FEEDBACK_VIEW.ordinal();
        }

        if (position == 5) {
            return MediaRvAdapter.ViewType.COMPLETE_COURSE_VIEW.ordinal();
        }

        if (position == 6) {
            return MediaRvAdapter.ViewType.ASK_QUS_VIEW.ordinal();
        }

        // Position 7 exists only when getItemCount has counted a title row, which needs a
        // non-empty question list.
        if (contentDetails.getTagList().size() >= 0 && position == 7) {
            return MediaRvAdapter.ViewType.QnA_TITLE_VIEW.ordinal();
        }

        if (contentDetails.getTagList().size() >= 0 && position >= QnA_START_POSITION) {
            return MediaRvAdapter.ViewType.QnA_LIST_VIEW.ordinal();
        }

        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is compared against the same MediaRvAdapter.ViewType ordinals that
        // getItemViewType returns, and any unmatched type gets an empty placeholder row. The tags,
        // images, files, complete-course, title and question holders also receive their data when
        // created, and are given it again on bind.
        RecyclerView.ViewHolder vh;
        View itemView;
        if (viewType == MediaRvAdapter.ViewType.FEEDBACK_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_rating, parent, false);
            vh = new ViewHolderFeedback(itemView);

        } else if (viewType == MediaRvAdapter.ViewType.TAGS_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_tags, parent, false);
            vh = new ViewHolderTags(itemView, contentDetails.getTagList());

        } else if (viewType == MediaRvAdapter.ViewType.RELATED_IMAGE_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_related_image, parent, false);
            vh = new ViewHolderRelatedImages(itemView, contentDetails.getRelatedImageList());

        } else if (viewType == MediaRvAdapter.ViewType.RELATED_FILES_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_related_files, parent, false);
            vh = new ViewHolderRelatedFiles(itemView, contentDetails.getAttachmentList());

        } else if (viewType == MediaRvAdapter.ViewType.GIVE_FEEDBACK_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_your_feedback, parent, false);
            vh = new ViewHolderGiveFeedback(itemView);

        } else if (viewType == MediaRvAdapter.ViewType.COMPLETE_COURSE_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_complete, parent, false);
            vh = new ViewHolderCompleteCourse(itemView, contentDetails.getCompleted());

        } else if (viewType == MediaRvAdapter.ViewType.ASK_QUS_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_ask_question, parent, false);
            vh = new ViewHolderAskQuestion(itemView);

        } else if (viewType == MediaRvAdapter.ViewType.QnA_TITLE_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_qa_title, parent, false);
            vh = new ViewHolderQATitle(itemView, contentDetails.getQnaList());

        } else if (viewType == MediaRvAdapter.ViewType.QnA_LIST_VIEW.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_qa, parent, false);
            vh = new ViewHolderQAList(itemView, contentDetails.getQnaList());

        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_empty, parent, false);
            vh = new ViewHolderEmpty(itemView);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marking each holder non-recyclable keeps it tied to the position it was first bound to,
        // so the listeners attached below never end up on a row for other content.
        holder.setIsRecyclable(false);

        if (holder instanceof ViewHolderFeedback) {
            ((ViewHolderFeedback) holder).bindView(this.contentDetails.getUserRating(),
                    this.contentDetails.getAvgRating(),
                    this.contentDetails.getTotalRatingCount());

        } else if (holder instanceof ViewHolderTags) {
            ((ViewHolderTags) holder).bindView(this.contentDetails.getTagList());

        } else if (holder instanceof ViewHolderRelatedImages) {
            ((ViewHolderRelatedImages) holder).bindView(this.contentDetails.getRelatedImageList());

        } else if (holder instanceof ViewHolderRelatedFiles) {
            ((ViewHolderRelatedFiles) holder).bindView(this.contentDetails.getAttachmentList());

        } else if (holder instanceof ViewHolderGiveFeedback) {
            ViewHolderGiveFeedback viewHolder = (ViewHolderGiveFeedback) holder;
            // The stored user rating is shown before the listener is attached, so setting it here
            // does not reach onContentRate.
            viewHolder.bind(this.contentDetails.getUserRating());
            // fromUser is not checked, so every rating change after this point is forwarded as a
            // float to the rating listener.
            viewHolder.rateRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                onRateContent.onContentRate(rating);
            });

        } else if (holder instanceof ViewHolderCompleteCourse) {
            ((ViewHolderCompleteCourse) holder).bindView(this.contentDetails.getCompleted());
            ((ViewHolderCompleteCourse) holder).clComplete.setOnClickListener(v -> {
                // No argument is passed; the fragment decides what completion means, and this row
                // shows the state bound from getCompleted.
                onCompleteCoursePressed.onCompleteCourseClicked();
            });

        } else if (holder instanceof ViewHolderAskQuestion) {
            ((ViewHolderAskQuestion) holder).btnSubmit.setOnClickListener(v -> {
                // The text is read when Submit is pressed, not while typing, so the current
                // contents of the field are what gets sent.
                String question = ((ViewHolderAskQuestion) holder).edtQus.getText().toString();
                // Empty input sends nothing; whitespace-only text is not empty for
                // TextUtils.isEmpty, so it is passed on as a question.
                if (!TextUtils.isEmpty(question)) {
                    onAskQuestion.onAskQuestionClicked(question);
                }

            });

        } else if (holder instanceof ViewHolderQAList) {
            ((ViewHolderQAList) holder).bindView(this.contentDetails.getQnaList().get(position - QnA_START_POSITION), onQuestionLiked);
        }
    }

    @Override
    public int getItemCount() {
        // With no content details the list shows no rows, so no other method reaches the null
        // field through a bind.
        if (this.contentDetails == null) {
            return 0;
        }
        // seven fixed rows, a title row when there are questions, then the questions
        return 7 + (this.contentDetails.getQnaList().size() > 0 ? 1 : 0)
                + (this.contentDetails.getQnaList().size() > 0 ? this.contentDetails.getQnaList().size() : 0);
    }

    enum ViewType {
        ARTICLE_VIEW,
        FEEDBACK_VIEW,
        TAGS_VIEW,
        RELATED_IMAGE_VIEW,
        RELATED_FILES_VIEW,
        GIVE_FEEDBACK_VIEW,
        COMPLETE_COURSE_VIEW,
        ASK_QUS_VIEW,
        QnA_TITLE_VIEW,
        QnA_LIST_VIEW,
    }
}
