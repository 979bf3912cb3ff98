/*
 * Shows one group of search results as a single entry: type, title, HTML description and tags come
 * from the first result, and each result's course title becomes a chip under an "available in"
 * label. Tapping the row reports the first result; checking a chip reports the result whose course
 * title matches that chip, compared without case. Any exception during binding is caught and
 * logged, so the row keeps whatever was set before it.
 */
package com.bridalor.elearning.view_holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.bridalor.elearning.R;
import com.bridalor.elearning.custom_view.chips.ChipCloud;
import com.bridalor.elearning.custom_view.chips.ChipCloudConfig;
import com.bridalor.elearning.custom_view.chips.ChipListener;
import com.bridalor.elearning.listener.OnSearchResultClicked;
import com.bridalor.elearning.model.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderSearchResult extends RecyclerView.ViewHolder {
  @BindView(R.id.parent_layout) LinearLayout parentLayout;
  @BindView(R.id.tvType) TextView tvType;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.wbContent) WebView resultPreviewWebView;
  @BindView(R.id.tvAvailableIn) TextView tvAvailableIn;
  @BindView(R.id.flexbox) FlexboxLayout flexBoxAvailableInItems;
  @BindView(R.id.tvTags) TextView tvTags;

  public ViewHolderSearchResult(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindView(final List<SearchResult> searchResultsGroup, final OnSearchResultClicked onSearchResultClicked) {
    try {
      // A new list on each bind; the chip listener below captures this one, not a later bind's.
      ArrayList<String> courseTitles = new ArrayList<>();
      if (searchResultsGroup != null && searchResultsGroup.size() > 0) {
        tvType.setText(searchResultsGroup.get(0).getType());
        tvTitle.setText(searchResultsGroup.get(0).getTitle());
        resultPreviewWebView.getSettings().setSupportZoom(false);
        // The description is rendered as HTML, with zoom turned off first. Loaded with a base URL,
        // it is read as it is, so '%' and '#' in it are not taken as URL syntax.
        resultPreviewWebView.loadDataWithBaseURL(null, searchResultsGroup.get(0).getDescription(), "text/html", "UTF-8", null);

        parentLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onSearchResultClicked.onSearchResultClicked(searchResultsGroup.get(0));
          }
        });
        tvTags.setText(searchResultsGroup.get(0)
            .getTag());

        // Checked and unchecked chips get the same colours, so a chip looks the same either way;
        // single select mode allows one checked chip at a time.
        ChipCloudConfig config = new ChipCloudConfig()
            .selectMode(ChipCloud.SelectMode.single)
            .useInsetPadding(true)
            .checkedChipColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray))
            .checkedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.chips_blue))
            .uncheckedChipColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray))
            .uncheckedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.chips_blue));
        ChipCloud chipCloud = new ChipCloud(itemView.getContext(), flexBoxAvailableInItems, config);
        tvAvailableIn.setVisibility(View.VISIBLE);

        // Only a null tag on the first result hides the tags line.
        tvTags.setVisibility(searchResultsGroup.get(0)
            .getTag() == null ? View.GONE : View.VISIBLE);
        flexBoxAvailableInItems.setVisibility(View.VISIBLE);
        // One result without a course title hides the label and flexbox for the whole group, and a
        // later result cannot show them again, since nothing in the loop sets VISIBLE.
        for (SearchResult searchResult : searchResultsGroup) {
          if (searchResult.getCourseTitle() == null) {
            tvAvailableIn.setVisibility(View.GONE);
            flexBoxAvailableInItems.setVisibility(View.GONE);
          }
          courseTitles.add(searchResult.getCourseTitle());
        }

        chipCloud.addChips(courseTitles);
        chipCloud.setListener(new ChipListener() {
          @Override
          public void chipCheckedChange(int index, boolean checked, boolean userClick) {
            // Chip indexes match courseTitles, which follows the order of the group.
            onSearchResultClicked.onSearchResultClicked(getByCourseTitle(courseTitles.get(index)));
          }

          // Returns the first result in group order whose course title equals the chip text
          // ignoring case, or null if none does; duplicate titles thus map to the earliest result.
          private SearchResult getByCourseTitle(String courseTitle) {
            for (SearchResult searchResult : searchResultsGroup) {
              if (searchResult.getCourseTitle().equalsIgnoreCase(courseTitle)) {
                return searchResult;
              }
            }
            return null;
          }
        }, true);
      } else {
        // For a null or empty group only these three views are hidden; type, title and preview are
        // not touched here.
        tvAvailableIn.setVisibility(View.GONE);
        flexBoxAvailableInItems.setVisibility(View.GONE);
        tvTags.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("jdoe", e.toString());
    }

  }
}
