package com.bridalor.elearning.listener;

/**
 * Callback that hands over the text of a question to its implementer.
 */
public interface OnAskQuestion {
    void onAskQuestionClicked(String question);
}
