/*
 * Shows one course category. Data binding fills the row; a tap opens a CourseFragment for that
 * category through the hosting MainActivity and then logs the category visit.
 */
package com.bridalor.elearning.view_holder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.databinding.ViewHolderCourseCategoryBinding;
import com.bridalor.elearning.fragment.CourseFragment;
import com.bridalor.elearning.model.course.Course;

public class ViewHolderCourseCategory extends RecyclerView.ViewHolder {
    private final ViewHolderCourseCategoryBinding viewHolderCourseCategoryBinding;
    private MainActivity mainActivity;

    public ViewHolderCourseCategory(ViewHolderCourseCategoryBinding viewHolderCourseCategoryBinding) {
        super(viewHolderCourseCategoryBinding.getRoot());
        // Casting the root's context means this holder must be inflated in a MainActivity.
        mainActivity = (MainActivity) viewHolderCourseCategoryBinding.getRoot().getContext();
        this.viewHolderCourseCategoryBinding = viewHolderCourseCategoryBinding;
    }

    public void bindView(Course course) {
        viewHolderCourseCategoryBinding.setCourseCategory(course);
        viewHolderCourseCategoryBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseFragment courseFragment = new CourseFragment();
                Bundle bundle = new Bundle();
                // The category id goes into the bundle as a String, while the visit log below gets
                // the raw id.
                bundle.putString("categoryId", String.valueOf(course.getCategoryId()));
                courseFragment.setArguments(bundle);
                mainActivity.loadFragment(courseFragment, "course_fragment");
                // Logged after loadFragment, so the new fragment is requested before the visit is
                // recorded.
                mainActivity.logVisitedViews("CATEGORY_VISIT", "CATEGORY", course.getCategoryId());
            }
        });
    }
}
