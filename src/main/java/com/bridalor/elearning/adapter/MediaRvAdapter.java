/*
 * Lays out one content item's detail screen as a fixed sequence of RecyclerView rows: rating
 * summary, tags, related images, related files, the user's own rating, a complete button and a
 * question box, then a Q&A title and one row per question when questions exist. getItemViewType
 * maps a position to a ViewType ordinal, onCreateViewHolder turns that ordinal into a layout and
 * holder, and onBindViewHolder fills the holder from the shared ContentDetails and wires its
 * controls to the listener fields. All four listeners come from one MediaFragment through
 * setListeners, which must run before any rating, completion, question or like callback fires,
 * because the fields start out null.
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
import com.bridalor.elearning.fragment.MediaFragment;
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

public class MediaRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType adds a fixed offset to each of these constants, so the seven fixed rows land
     * on positions 0 to 6; changing one value moves only the row tested against it.
     */
    public final int FEEDBACK_POSITION = 1;
    public final int TAGS_POSITION = 1;
    public final int RELATED_IMAGES_POSITION = 1;
    public final int RELATED_FILES_POSITION = 1;
    public final int GIVE_FEEDBACK_POSITION = 1;
    public final int COMPLETE_COURSE_POSITION = 1;
    public final int ASK_QUS_POSITION = 1;

    public final int QnA_TITLE_POSITION = 1;
    public final int QnA_POSITION = 1;
    /**
     * Minus QnA_POSITION this gives 7, the first position the list test in getItemViewType
     * accepts, but 7 is claimed first by the title, so questions start at 8; onBindViewHolder
     * subtracts this value from the position, so position 8 reads question 0 and position 10 reads
     * question 2.
     */
    public final int QnA_START_POSITION = 8;

    /**
     * Every row reads from this one object; when it is null getItemCount reports no rows, so no
     * other method touches it.
     */
    private ContentDetails contentDetails;

    private OnRateContent onRateContent;
    private OnCompleteCoursePressed onCompleteCoursePressed;
    private OnAskQuestion onAskQuestion;
    private OnQuestionLiked onQuestionLiked;


    /**
     * Only stores the data; listeners are attached later through setListeners.
     */
    public MediaRvAdapter(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    /**
     * The cast throws ClassCastException for any fragment other than a MediaFragment; that one
     * object then receives every callback.
     */
    public void setListeners(Fragment fragment) {
        MediaFragment mediaFragment = (MediaFragment) fragment;
        onAskQuestion = mediaFragment;
        onCompleteCoursePressed = mediaFragment;
        onQuestionLiked = mediaFragment;
        onRateContent = mediaFragment;
    }

    /**
     * View_Holder's list
     */
    enum ViewType {
        /**
         * Only ordinals travel through RecyclerView, and both getItemViewType and
         * onCreateViewHolder compare ordinals, so the two stay in step if the constants are
         * reordered.
         */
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

    @Override
    public int getItemViewType(int position) {
        // The fixed rows in order are 0 feedback, 1 tags, 2 related images, 3 related files, 4
        // give feedback, 5 complete course and 6 ask question.
        if (position == FEEDBACK_POSITION - 1) {
            return ViewType.FEEDBACK_VIEW.ordinal();
        }
        if (position == TAGS_POSITION) {
            return ViewType.TAGS_VIEW.ordinal();
        }
        if (position == RELATED_IMAGES_POSITION + 1) {
            return ViewType.RELATED_IMAGE_VIEW.ordinal();

        }
        if (position == RELATED_FILES_POSITION + 2) {
            return ViewType.RELATED_FILES_VIEW.ordinal();

        }
        if (position == GIVE_FEEDBACK_POSITION + 3) {
            return ViewType.GIVE_FEEDBACK_VIEW.ordinal();

        }
        if (position == COMPLETE_COURSE_POSITION + 4) {
            return ViewType.COMPLETE_COURSE_VIEW.ordinal();
        }
        if (position == ASK_QUS_POSITION + 5) {
            return ViewType.ASK_QUS_VIEW.ordinal();
        }
        // The tag list must be non-null because size() is called on it, but the size test holds
        // for any list, so position alone decides; this title test must stay ahead of the list
        // test below, which also matches position 7.
        if (contentDetails.getTagList().size() >= 0 && position == QnA_TITLE_POSITION + 6) {
            return ViewType.QnA_TITLE_VIEW.ordinal();
        }
        // Any position from 7 up that the title did not take, so 8 onward, becomes a question row.
        if (contentDetails.getTagList().size() >= 0 && position >= QnA_START_POSITION - QnA_POSITION) {
            return ViewType.QnA_LIST_VIEW.ordinal();
        }
        // Reached only for positions no test above matches, such as negative ones; the base
        // adapter returns 0 here.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each branch inflates its layout without attaching it, since RecyclerView attaches the
        // row itself; the tags, images, files, completion and Q&A holders get their data here and
        // again on bind.
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ViewType.FEEDBACK_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_rating, parent, false);
            viewHolder = new ViewHolderFeedback(view);

        } else if (viewType == ViewType.TAGS_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_tags, parent, false);
            viewHolder = new ViewHolderTags(view, contentDetails.getTagList());

        } else if (viewType == ViewType.RELATED_IMAGE_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_related_image, parent, false);
            viewHolder = new ViewHolderRelatedImages(view, contentDetails.getRelatedImageList());

        } else if (viewType == ViewType.RELATED_FILES_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_related_files, parent, false);
            viewHolder = new ViewHolderRelatedFiles(view, contentDetails.getAttachmentList());

        } else if (viewType == ViewType.GIVE_FEEDBACK_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_your_feedback, parent, false);
            viewHolder = new ViewHolderGiveFeedback(view);

        } else if (viewType == ViewType.COMPLETE_COURSE_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_complete, parent, false);
            viewHolder = new ViewHolderCompleteCourse(view, contentDetails.getCompleted());

        } else if (viewType == ViewType.ASK_QUS_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_ask_question, parent, false);
            viewHolder = new ViewHolderAskQuestion(view);

        } else if (viewType == ViewType.QnA_TITLE_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_qa_title, parent, false);
            viewHolder = new ViewHolderQATitle(view, contentDetails.getQnaList());

        } else if (viewType == ViewType.QnA_LIST_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_qa, parent, false);
            viewHolder = new ViewHolderQAList(view, contentDetails.getQnaList());

        } else {
            // Any ordinal not matched above falls back to an empty row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_empty, parent, false);
            viewHolder = new ViewHolderEmpty(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Bound holders are kept out of recycling, so a holder never carries one position's data
        // or listeners to another; each bind below sets its listeners afresh.
        holder.setIsRecyclable(false);
        if (holder instanceof ViewHolderFeedback) {
            ((ViewHolderFeedback) holder).bindView(contentDetails.getUserRating(), contentDetails.getAvgRating(), contentDetails.getTotalRatingCount());

        } else if (holder instanceof ViewHolderTags) {
            ((ViewHolderTags) holder).bindView(contentDetails.getTagList());

        } else if (holder instanceof ViewHolderRelatedImages) {
            ((ViewHolderRelatedImages) holder).bindView(contentDetails.getRelatedImageList());

        } else if (holder instanceof ViewHolderRelatedFiles) {
            ((ViewHolderRelatedFiles) holder).bindView(contentDetails.getAttachmentList());

        } else if (holder instanceof ViewHolderGiveFeedback) {
            ViewHolderGiveFeedback viewHolderGiveFeedback = (ViewHolderGiveFeedback) holder;
            viewHolderGiveFeedback.bind(contentDetails.getUserRating());
            // The listener is attached after bind sets the stored rating, so that value is not
            // reported; the fromUser flag is ignored, so any later change on the bar is sent to
            // onRateContent.
            viewHolderGiveFeedback.rateRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                    onRateContent.onContentRate(rating));

        } else if (holder instanceof ViewHolderCompleteCourse) {
            ViewHolderCompleteCourse viewHolderCompleteCourse = (ViewHolderCompleteCourse) holder;
            viewHolderCompleteCourse.bindView(contentDetails.getCompleted());
            // The whole clComplete view is the click target, and each click is forwarded with no
            // arguments.
            viewHolderCompleteCourse.clComplete.setOnClickListener(view ->
                    onCompleteCoursePressed.onCompleteCourseClicked());

        } else if (holder instanceof ViewHolderAskQuestion) {
            ((ViewHolderAskQuestion) holder).btnSubmit.setOnClickListener(view -> {
                // The text is read when the button is pressed, not at bind time, and an empty
                // field sends nothing.
                String question = ((ViewHolderAskQuestion) holder).edtQus.getText().toString();
                if (!TextUtils.isEmpty(question)) {
                    onAskQuestion.onAskQuestionClicked(question);
                }
            });

        } else if (holder instanceof ViewHolderQATitle) {
            // the title row needs no binding
        } else if (holder instanceof ViewHolderQAList) {
            ((ViewHolderQAList) holder).bindView(contentDetails.getQnaList().get(position - QnA_START_POSITION), onQuestionLiked);
        }
    }

    @Override
    public int getItemCount() {
        // A null ContentDetails means an empty list, so the other methods are never asked for a
        // row.
        if (contentDetails == null) {
            return 0;
        } else {
            // one extra row for the Q&A title when there are questions
            int qnaTitleRowCount = 0;
            if (contentDetails.getQnaList().size() > 0) {
                qnaTitleRowCount++;
            }
            // Seven fixed rows, plus the title and one row per question when there are any: 3
            // questions give 7 + 1 + 3 = 11 rows at positions 0 to 10, and none gives 7;
            // getQnaList must return a non-null list.
            return 7 + qnaTitleRowCount + (contentDetails.getQnaList().size() > 0 ? contentDetails.getQnaList().size() : 0);
        }
    }
}
