/*
 * Callbacks for a course list screen: loading on and off, the courses to show, or a network error
 * message.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.course.Course;

import java.util.ArrayList;

public interface CourseListFragmentView {
    void showLoading();

    void hideLoading();

    void populateDataToAdapter(ArrayList<Course> courses);

    void onNetworkError(String message);
}
