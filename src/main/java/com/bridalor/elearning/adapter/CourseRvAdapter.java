/*
 * Shows a list of CourseList items in a RecyclerView, one data-bound row per item inflated from
 * view_holder_course. Each holder receives the favourite listener when it is created. setCourses
 * replaces the list and redraws every row, and getItemCount treats a null list as empty.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderCourseBinding;
import com.bridalor.elearning.listener.OnFavouriteClicked;
import com.bridalor.elearning.model.course_details.CourseList;
import com.bridalor.elearning.view_holder.ViewHolderCourse;

import java.util.ArrayList;

public class CourseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private OnFavouriteClicked onFavouriteClicked;
    private ArrayList<CourseList> courses = new ArrayList<>();

    public CourseRvAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Call before rows are created: holders receive this listener in onCreateViewHolder, so
     * holders built earlier keep the previous value, which may be null.
     */
    public void addOnFavouriteClicked(OnFavouriteClicked onFavouriteClicked){
        this.onFavouriteClicked = onFavouriteClicked;
    }

    public void setCourses(ArrayList<CourseList> courses) {
        // The caller's list object is stored, so later edits to it show only after another notify
        // call.
        this.courses = courses;
        notifyDataSetChanged();
    }

    public ArrayList<CourseList> getCourses() {
        return courses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        ViewHolderCourseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_course, parent, false);
        // The listener is passed by value at creation time; replacing it later does not reach
        // existing holders.
        return new ViewHolderCourse(binding, onFavouriteClicked);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderCourse) {
            ((ViewHolderCourse) holder).bindView(courses.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setCourses gives zero rows rather than an exception.
        return courses == null ? 0 : courses.size();
    }
}
