/*
 * Callbacks a course screen implements so a presenter can toggle loading and deliver course
 * details, a favourite-toggle reply with its position, or network error text.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.course_details.CourseDetails;

public interface CourseFragmentView {
    void showLoading();

    void hideLoading();

    void onCourseDetailFetched(CourseDetails courseDetails);

    void onNetworkError(String message);

    void onFavouriteToggled(CommonResponse commonResponse, int position);
}
