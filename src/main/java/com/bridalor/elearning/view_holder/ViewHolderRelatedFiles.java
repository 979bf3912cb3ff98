/*
 * Shows a row of related file links, one TextView per attachment; tapping a link toasts its title
 * and opens its URL with a view intent. The constructor binds views and hides the row (zero
 * height, GONE) when the list given at creation is null or empty, or shows it at content height
 * otherwise. bindView then rebuilds the links inside llFilesLayout from the list passed to it.
 */
package com.bridalor.elearning.view_holder;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.model.content_details.AttachmentList;

import java.util.ArrayList;

public class ViewHolderRelatedFiles extends RecyclerView.ViewHolder {
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.ll_files_layout) LinearLayout llFilesLayout;

  public ViewHolderRelatedFiles(View itemView, ArrayList<AttachmentList> attachmentLists) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    if (attachmentLists != null && attachmentLists.size() > 0) {
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      itemView.setLayoutParams(layoutParams);
      itemView.setVisibility(View.VISIBLE);
    } else {
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, 0);
      itemView.setLayoutParams(layoutParams);
      itemView.setVisibility(View.GONE);
    }
  }

  public void bindView(final ArrayList<AttachmentList> attachmentLists) {
    llFilesLayout.removeAllViews();
    // A null or empty list leaves the container empty after the clear above.
    if (attachmentLists != null && attachmentLists.size() > 0) {
      for (final AttachmentList attachment : attachmentLists) {
        TextView attachmentView = (TextView) View.inflate(itemView.getContext(), R.layout.related_files_layout, null);
        // The storage id becomes the link's view id through intValue, which keeps only the low 32
        // bits of a larger value.
        attachmentView.setId(attachment.getContentStorageId().intValue());
        attachmentView.setText(attachment.getTitle());
        attachmentView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Toast.makeText(itemView.getContext(), attachment.getTitle(), Toast.LENGTH_LONG).show();
            // Uri.parse takes the URL as given; startActivity needs an installed app that handles
            // ACTION_VIEW for it, or Android throws ActivityNotFoundException.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getContentUrl()));
            itemView.getContext().startActivity(browserIntent);
          }
        });
        // Each bind starts from an empty llFilesLayout, so a recycled row shows only this list.
        llFilesLayout.addView(attachmentView);
      }
    }
  }
}
