/*
 * Inflates the course row layout, binds one course and checks that the title, the rating text, the
 * rating bar and the favourite icon show its values, then checks that the icon follows a later
 * change of the flag.
 */
package com.bridalor.elearning;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.bridalor.elearning.databinding.ViewHolderCourseBinding;
import com.bridalor.elearning.model.course_details.CourseList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseRowBindingTest {

    @Test
    public void courseRowShowsTitleRatingAndFavourite() {
        ViewHolderCourseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.view_holder_course, null, false);
        CourseList course = new CourseList();
        course.setTitle("Selling basics");
        course.setAverageRating(4.5f);
        course.setTotalRatingCount(3);
        course.setFavorite(true);

        binding.setCourse(course);
        // executePendingBindings applies the bound values at once; without it the views would
        // still show the layout's defaults when they are read.
        binding.executePendingBindings();

        assertEquals("Selling basics", binding.tvTitle.getText().toString());
        assertEquals("4.5", binding.tvRating.getText().toString());
        assertEquals(4.5f, binding.ratingBar.getRating(), 0f);
        assertEquals(R.drawable.ic_favorite, shadowOf(binding.ivFavourite.getDrawable()).getCreatedFromResId());

        // The flag changes on the course that is already bound, with no second setCourse call, so
        // the icon only turns to ic_not_favorite if the binding reacts to the change; the
        // drawable's resource id tells the two icons apart.
        course.setFavorite(false);
        binding.executePendingBindings();
        assertEquals(R.drawable.ic_not_favorite, shadowOf(binding.ivFavourite.getDrawable()).getCreatedFromResId());
    }
}
