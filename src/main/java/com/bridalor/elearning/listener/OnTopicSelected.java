package com.bridalor.elearning.listener;

import com.bridalor.elearning.model.topic.ContentList;

/**
 * Callback that passes on the ContentList belonging to a chosen topic.
 */
public interface OnTopicSelected {
    void onTopicSelected(ContentList contentList);
}
