/*
 * Shows a list of Course objects in a RecyclerView, one data-bound row per course inflated from
 * view_holder_course_category. setCourses replaces the list and redraws every row. getItemCount
 * treats a null list as empty.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderCourseCategoryBinding;
import com.bridalor.elearning.model.course.Course;
import com.bridalor.elearning.view_holder.ViewHolderCourseCategory;

import java.util.ArrayList;

public class CourseCategoryRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Starts as an empty list so the adapter can be attached to a RecyclerView before any data
     * arrives.
     */
    private ArrayList<Course> courses = new ArrayList<>();

    public CourseCategoryRvAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setCourses(ArrayList<Course> courses) {
        // The caller's list object is stored, so later edits to it appear only after another
        // notify call.
        this.courses = courses;
        // Redraws all rows because no per-item change is computed.
        notifyDataSetChanged();
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        ViewHolderCourseCategoryBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.view_holder_course_category,
                parent,
                false);
        return new ViewHolderCourseCategory(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderCourseCategory) {
            ((ViewHolderCourseCategory) holder).bindView(courses.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setCourses yields zero rows instead of an exception.
        return courses == null ? 0 : courses.size();
    }
}
