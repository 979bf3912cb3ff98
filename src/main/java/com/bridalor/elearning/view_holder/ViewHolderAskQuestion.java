/*
 * Row holder for a question form. ButterKnife fills the question field, submit button and title
 * from the item view, so an adapter can read the typed text and hook the button.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;

public class ViewHolderAskQuestion extends RecyclerView.ViewHolder {
    @BindView(R.id.edtQus)
    public EditText edtQus;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public ViewHolderAskQuestion(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
