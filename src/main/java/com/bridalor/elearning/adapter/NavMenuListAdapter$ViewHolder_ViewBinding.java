/*
 * Connects a NavMenuListAdapter.ViewHolder to its row view through Butter Knife: the constructor
 * finds the title and icon views by id and stores them in the holder's fields, and unbind sets
 * them back to null. Each binding can be unbound once.
 */
package com.bridalor.elearning.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class NavMenuListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NavMenuListAdapter.ViewHolder target;

    @UiThread
    public NavMenuListAdapter$ViewHolder_ViewBinding(NavMenuListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.menu_item, "field 'tvName'", TextView.class);
        target.imgId = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgId'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavMenuListAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind fail here rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.imgId = null;
    }
}
