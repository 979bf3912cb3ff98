package com.bridalor.elearning.custom_view.chips;

/**
 * The Chip cloud has notified the data set of its check index has changed.
 */
public interface ChipListener {
    /**
     * userClick separates a user tap from a change made in code.
     */
    void chipCheckedChange(int index, boolean checked, boolean userClick);
}
