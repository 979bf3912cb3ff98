package com.bridalor.elearning.listener;

/**
 * Callback with no arguments; the implementer decides what completing a course does.
 */
public interface OnCompleteCoursePressed {
    void onCompleteCourseClicked();
}
