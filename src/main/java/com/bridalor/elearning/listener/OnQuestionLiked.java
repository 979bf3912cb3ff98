package com.bridalor.elearning.listener;

/**
 * Callback carrying a question's numeric id, a like flag and a position.
 */
public interface OnQuestionLiked {
    void onLikeQuestion(long contentDistributorQnaId , boolean status, int position);
}
