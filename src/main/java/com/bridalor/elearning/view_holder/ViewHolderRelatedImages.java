/*
 * Shows related images grouped by label: each label gets a title view and a horizontally scrolling
 * strip of square thumbnails loaded with Glide. The constructor binds views, makes one Glide
 * RequestManager from the row's context and sizes the row from the list at creation, zero-height
 * and GONE when it is null or empty. bindView empties llImage and groups the images by label, then
 * prepareView adds one title and one strip per group.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridalor.elearning.R;
import com.bridalor.elearning.model.content_details.RelatedImageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewHolderRelatedImages extends RecyclerView.ViewHolder {
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.llImage) LinearLayout llImage;
  /**
   * Made once per holder from the row's context and reused for every thumbnail load.
   */
  private RequestManager glide;

  public ViewHolderRelatedImages(View itemView, ArrayList<RelatedImageList> relatedImageLists) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    glide = Glide.with(itemView.getContext());
    if (relatedImageLists != null && relatedImageLists.size() > 0) {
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

  public void bindView(final ArrayList<RelatedImageList> relatedImageLists) {
    // Clearing first keeps groups from a previous bind of a recycled row from piling up.
    llImage.removeAllViews();
    if (relatedImageLists != null && relatedImageLists.size() > 0) {
      // Images keep their input order within a label, but label order comes from HashMap
      // iteration, not from the list. Example: labels A, B, A give group A with the first and
      // third images and group B with the second.
      Map<String, List<RelatedImageList>> pairs = new HashMap<>();
      for (RelatedImageList relatedImage : relatedImageLists) {
        String label = relatedImage.getLabel();
        if (pairs.containsKey(label)) {
          pairs.get(label).add(relatedImage);
        } else {
          List<RelatedImageList> imagesList = new ArrayList<>();
          imagesList.add(relatedImage);
          pairs.put(label, imagesList);
        }
      }
      prepareView(pairs);
    }
  }

  private void prepareView(Map<String, List<RelatedImageList>> pairs) {
    for (Map.Entry<String, List<RelatedImageList>> stringListEntry : pairs.entrySet()) {
      // Each strip is a HorizontalScrollView around one LinearLayout, since a scroll view holds a
      // single direct child.
      HorizontalScrollView horizontalScrollView = new HorizontalScrollView(itemView.getContext());
      horizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));

      View title = View.inflate(itemView.getContext(), R.layout.title_layout, null);
      TextView textView = title.findViewById(R.id.tvTitle);
      textView.setText(stringListEntry.getKey());

      // A new LinearLayout lays out horizontally by default, so thumbnails sit side by side inside
      // the strip.
      final LinearLayout horizontalImageLayout = new LinearLayout(itemView.getContext());
      horizontalImageLayout.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      for (RelatedImageList relatedImage : stringListEntry.getValue()) {
        ImageView imageView = (ImageView) View.inflate(itemView.getContext(), R.layout.related_image_layout, null);
        imageView.setId(relatedImage.getContentStorageId().intValue());
        // Thumbnails are 100 by 100 pixels with 3-pixel padding, since these LayoutParams and
        // setPadding take raw pixels, not dp.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
            100,
            100));
        imageView.setPadding(3, 3, 3, 3);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // SOURCE keeps the downloaded original on disk, so a later load of the same URL can skip
        // the network.
        glide.load(relatedImage.getContentUrl())
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Toast.makeText(itemView.getContext(), relatedImage.getTitle(), Toast.LENGTH_LONG).show();
          }
        });
        horizontalImageLayout.addView(imageView);
      }
      horizontalScrollView.addView(horizontalImageLayout);
      // The title is added before its strip, so each label sits directly above its own images.
      llImage.addView(title);
      llImage.addView(horizontalScrollView);
    }
  }
}
