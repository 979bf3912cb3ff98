package com.bridalor.elearning.custom_view.chips;

/**
 * The Chip cloud has notified the data set of its delete has changed.
 */
public interface ChipDeletedListener {
    /**
     * Receives the position and label of the chip that was removed.
     */
    void chipDeleted(int index, String label);
}
