/*
 * Shows one course row. Data binding fills the course fields, and populateAttachment sets the
 * media, attachment and language views. Tapping the row logs a visit and opens a DetailFragment
 * for that course through the hosting MainActivity. Tapping the heart hands the course's favourite
 * state and the row position to the OnFavouriteClicked callback. Each count helper returns -1 for
 * "nothing" or on any exception, and populateAttachment hides the matching view in that case.
 */
package com.bridalor.elearning.view_holder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.databinding.ViewHolderCourseBinding;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.listener.OnFavouriteClicked;
import com.bridalor.elearning.model.course_details.CourseList;

public class ViewHolderCourse extends RecyclerView.ViewHolder {
    @BindView(R.id.tvMedia)
    TextView tvMedia;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.tvLanguagesAvailable)
    TextView tvLanguagesAvailable;
    @BindView(R.id.ivFavourite)
    ImageView ivFavourite;

    /**
     * Generated binding for the row layout; its root is the holder's itemView.
     */
    private final ViewHolderCourseBinding viewHolderCourseBinding;
    private final OnFavouriteClicked onFavouriteClicked;
    /**
     * Taken from the root view's context, so the holder only works inside a MainActivity; any
     * other context throws ClassCastException in the constructor.
     */
    private MainActivity mainActivity;

    public ViewHolderCourse(ViewHolderCourseBinding viewHolderCourseBinding, OnFavouriteClicked onFavouriteClicked) {
        super(viewHolderCourseBinding.getRoot());
        this.viewHolderCourseBinding = viewHolderCourseBinding;
        this.onFavouriteClicked = onFavouriteClicked;
        mainActivity = (MainActivity) viewHolderCourseBinding.getRoot().getContext();
        // Binds the @BindView fields against the same root the data binding inflated, so both
        // refer to one view tree.
        ButterKnife.bind(this, viewHolderCourseBinding.getRoot());
    }

    /**
     * Must run on every (re)bind: it sets the course, refreshes counts and replaces both click
     * listeners so they capture this course, not one from an earlier bind.
     */
    public void bindView(CourseList course) {
        viewHolderCourseBinding.setCourse(course);
        populateAttachment(course);
        viewHolderCourseBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailFragment detailFragment = new DetailFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("courseId", course.getCourseId());
                bundle.putBoolean("fromSearch", false);
                detailFragment.setArguments(bundle);
                // The visit is logged before the fragment is loaded, with the same course id that
                // goes in the bundle.
                logVisit(course.getCourseId());
                mainActivity.loadFragment(detailFragment, "content_details_fragment");
            }
        });

        ivFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition() is read when tapped, not when bound, so it reflects any
                // moves since binding.
                onFavouriteClicked.onFavouriteClicked(course.getFavorite(), getAdapterPosition());
            }
        });
    }

    private void logVisit(long courseId) {
        mainActivity.logVisitedViews("COURSE_VISIT", "COURSE", courseId);
    }

    /**
     * The helpers below return -1 when nothing applies. Any count that is not positive hides its
     * view, and a positive one shows it again on a recycled row.
     */
    private void populateAttachment(CourseList course) {
        // Example: audio 0, video 3, article 5 gives mediaCount 3 with the videocam icon.
        // Attachments 0 gives -1, so tvAttachment is hidden.
        long mediaCount = getMediaItemCounter(course);
        long attachmentCount = getAttachmentCounter(course);

        if (mediaCount > 0) {
            tvMedia.setVisibility(View.VISIBLE);
            tvMedia.setText(String.valueOf(mediaCount));
            // getMediaResourceId tests audio, video and article in the same order as
            // getMediaItemCounter, so the icon always matches the number shown.
            setDrawableTop(tvMedia, getMediaResourceId(course));
        } else {
            tvMedia.setVisibility(View.GONE);
        }

        if (attachmentCount > 0) {
            tvAttachment.setVisibility(View.VISIBLE);
            tvAttachment.setText(String.valueOf(attachmentCount));
            setDrawableTop(tvAttachment, getAttachmentResourceId(course));
        } else {
            tvAttachment.setVisibility(View.GONE);
        }

        // The size check uses the plain getLangList(); the text uses the context-taking overload,
        // with items joined by single spaces.
        if (course.getLangList().size() > 0) {
            String langStr = TextUtils.join(" ", course.getLangList(itemView.getContext()));
            tvLanguagesAvailable.setVisibility(View.VISIBLE);
            tvLanguagesAvailable.setText(langStr);
        } else {
            tvLanguagesAvailable.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first positive count among audio, video and article, in that order; later kinds
     * are ignored once one is positive.
     */
    private long getMediaItemCounter(CourseList course) {
        try {
            if (course.getAudioCount() > 0) {
                return course.getAudioCount();
            } else if (course.getVideoCount() > 0) {
                return course.getVideoCount();
            } else if (course.getArticleCount() > 0) {
                return course.getArticleCount();
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    private int getMediaResourceId(CourseList course) {
        try {
            if (course.getAudioCount() > 0) {
                return R.drawable.ic_audio_black_24dp;
            } else if (course.getVideoCount() > 0) {
                return R.drawable.ic_videocam_black_24dp;
            } else if (course.getArticleCount() > 0) {
                return R.drawable.ic_doc_black_24dp;
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * Same -1 rule as the media helpers: one download icon when there is at least one attachment.
     */
    private int getAttachmentResourceId(CourseList course) {
        try {
            if (course.getAttachmentCount() > 0) {
                return R.drawable.ic_file_download_black_24dp;
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    private long getAttachmentCounter(CourseList course) {
        try {
            if (course.getAttachmentCount() > 0) {
                return course.getAttachmentCount();
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * A resource id of -1 means no icon, and the text view's compound drawables are left as they
     * are.
     */
    private void setDrawableTop(TextView textView, int drawableResId) {
        if (drawableResId != -1) {
            try {
                Drawable topDrawable = textView.getContext().getDrawable(drawableResId);
                // setCompoundDrawables uses the drawable's bounds as given, so without this step
                // the icon would have empty bounds.
                setIntrinsicBounds(topDrawable);
                Drawable[] drawables = textView.getCompoundDrawables();
                // Only the top slot changes; the existing left, right and bottom drawables are put
                // back in place.
                textView.setCompoundDrawables(drawables[0], topDrawable, drawables[2], drawables[3]);
            } catch (Exception e) {
                // If the icon cannot be loaded or set, the whole count view is hidden rather than
                // shown without its icon.
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void setIntrinsicBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}
