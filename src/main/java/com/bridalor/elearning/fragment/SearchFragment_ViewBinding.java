/*
 * Binds SearchFragment's four views from the inflated layout to its fields in the constructor and
 * sets them back to null in unbind. There are no click bindings here; the fragment sets up the
 * search field's touch handling itself.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class.
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.searchInput, "field 'searchInput'", EditText.class);
        target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tvResultCount, "field 'tvResultCount'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Unbinding twice fails here, since the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchInput = null;
        target.tvResultCount = null;
        target.tvEmpty = null;
        target.rvSearchResult = null;
    }
}
