/*
 * Placeholder row holder that only wraps the given view, with no fields or binding.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolderEmpty extends RecyclerView.ViewHolder {

    public ViewHolderEmpty(View itemView) {
        super(itemView);
    }
}
