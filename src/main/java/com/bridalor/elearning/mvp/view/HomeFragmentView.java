/*
 * Single callback through which a home screen is asked to show a video message.
 */
package com.bridalor.elearning.mvp.view;

public interface HomeFragmentView {
    void showVideoMessage();
}
