package com.bridalor.elearning.listener;

/**
 * Callback that passes on a rating given as a float value.
 */
public interface OnRateContent {
    void onContentRate(float rating);
}
