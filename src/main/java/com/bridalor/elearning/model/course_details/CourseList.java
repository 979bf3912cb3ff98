/*
 * Describes one course entry for the course-details screen. Gson fills the capitalized fields from
 * the lowercase JSON keys named by @SerializedName, and data-binding layouts read the result as an
 * observable object. The setters of the rating, description, new-label flag, favorite flag, image
 * URL, progress flag, title and rating count raise change events for their BR ids, so bound views
 * redraw when those values change after loading; the other setters change state silently. Several
 * getters shape the raw data for display: missing counts read as 0, the rating is rounded to two
 * decimals, and the language list is never null and can be turned into localized names through a
 * Context. A static binding adapter loads an image URL into an ImageView with Glide.
 */
package com.bridalor.elearning.model.course_details;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.annotations.SerializedName;
import com.bridalor.elearning.BR;
import com.bridalor.elearning.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends BaseObservable so that notifyPropertyChanged in the setters reaches the views bound to
 * an instance.
 */
public class CourseList extends BaseObservable {

    /**
     * Primitive flags stay false when their key is absent, and Gson also skips a JSON null for a
     * primitive field, leaving the default.
     */
    @SerializedName("active")
    private boolean Active;
    /**
     * The counts are boxed, but their getters return long. A key that was absent or null in the
     * JSON reads as 0.
     */
    @SerializedName("articleCount")
    private Long ArticleCount;
    @SerializedName("attachmentCount")
    private Long AttachmentCount;
    @SerializedName("audioCount")
    private Long AudioCount;
    /**
     * Stored unrounded; only getAverageRating rounds.
     */
    @SerializedName("averageRating")
    private float AverageRating;
    @SerializedName("categoryId")
    private long CategoryId;
    @SerializedName("completed")
    private boolean Completed;
    @SerializedName("contentList")
    private Object ContentList;
    /**
     * Primitive, so an absent courseId reads as 0.
     */
    @SerializedName("courseId")
    private long CourseId;
    @SerializedName("description")
    private String Description;
    @SerializedName("descriptionEn")
    private String DescriptionEn;
    @SerializedName("descriptionIn")
    private String DescriptionIn;
    @SerializedName("descriptionMs")
    private String DescriptionMs;
    @SerializedName("descriptionMy")
    private String DescriptionMy;
    @SerializedName("descriptionZh")
    private String DescriptionZh;
    @SerializedName("displayNewLabel")
    private boolean DisplayNewLabel;
    @SerializedName("favorite")
    private boolean Favorite;
    @SerializedName("imageUrl")
    private String ImageUrl;
    @SerializedName("inProgress")
    private boolean InProgress;
    /**
     * May be null after parsing; both getLangList overloads hide that by returning an empty list.
     */
    @SerializedName("langList")
    private List<String> LangList;
    @SerializedName("newLabelDate")
    private String NewLabelDate;
    @SerializedName("publishedOn")
    private String PublishedOn;
    @SerializedName("publisherName")
    private String PublisherName;
    @SerializedName("releaseDate")
    private String ReleaseDate;
    /**
     * Typed Object, so a numeric sortOrder arrives as a Double.
     */
    @SerializedName("sortOrder")
    private Object SortOrder;
    @SerializedName("title")
    private String Title;
    @SerializedName("titleEn")
    private String TitleEn;
    @SerializedName("titleIn")
    private String TitleIn;
    @SerializedName("titleMs")
    private String TitleMs;
    @SerializedName("titleMy")
    private String TitleMy;
    @SerializedName("titleZh")
    private String TitleZh;
    /**
     * Primitive, unlike the four boxed counts, so its getter needs no null check.
     */
    @SerializedName("totalRatingCount")
    private long TotalRatingCount;
    @SerializedName("videoCount")
    private Long VideoCount;

    public boolean getActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public long getArticleCount() {
        // The null check comes first because unboxing a null Long throws NullPointerException.
        return ArticleCount == null ? 0 : ArticleCount;
    }

    public void setArticleCount(long articleCount) {
        // Autoboxes the value, so after any call the getter no longer falls back to 0.
        ArticleCount = articleCount;
    }

    public long getAttachmentCount() {
        return AttachmentCount == null ? 0 : AttachmentCount;
    }

    public void setAttachmentCount(long attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    public long getAudioCount() {
        return AudioCount == null ? 0 : AudioCount;
    }

    public void setAudioCount(long audioCount) {
        AudioCount = audioCount;
    }

    @Bindable
    public float getAverageRating() {
        // Rounds by formatting and parsing back with a new formatter on each call: 4.356f formats
        // as "4.36" and parses to 4.36f, while 3.0f formats as "3" and parses to 3.0f.
        DecimalFormat dff = new DecimalFormat();
        // Digits past the second are rounded with DecimalFormat's default half-even mode, so an
        // exact 2.125f gives 2.12.
        dff.setMaximumFractionDigits(2);
        // Float.valueOf only parses '.' as the decimal separator
        dff.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        // The field itself keeps the unrounded value, so rounding repeats on every read, including
        // each time a bound view redraws.
        return Float.valueOf(dff.format(AverageRating));
    }

    public void setAverageRating(float averageRating) {
        AverageRating = averageRating;
        // Bound views then call getAverageRating again and show the rounded value.
        notifyPropertyChanged(BR.averageRating);
    }

    public long getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(long categoryId) {
        CategoryId = categoryId;
    }

    public boolean getCompleted() {
        return Completed;
    }

    public void setCompleted(boolean completed) {
        Completed = completed;
    }

    public Object getContentList() {
        return ContentList;
    }

    public void setContentList(Object contentList) {
        ContentList = contentList;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    @Bindable
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
        notifyPropertyChanged(BR.description);
    }

    public String getDescriptionEn() {
        return DescriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        DescriptionEn = descriptionEn;
    }

    public String getDescriptionIn() {
        return DescriptionIn;
    }

    public void setDescriptionIn(String descriptionIn) {
        DescriptionIn = descriptionIn;
    }

    public String getDescriptionMs() {
        return DescriptionMs;
    }

    public void setDescriptionMs(String descriptionMs) {
        DescriptionMs = descriptionMs;
    }

    public String getDescriptionMy() {
        return DescriptionMy;
    }

    public void setDescriptionMy(String descriptionMy) {
        DescriptionMy = descriptionMy;
    }

    public String getDescriptionZh() {
        return DescriptionZh;
    }

    public void setDescriptionZh(String descriptionZh) {
        DescriptionZh = descriptionZh;
    }

    @Bindable
    public boolean getDisplayNewLabel() {
        return DisplayNewLabel;
    }

    public void setDisplayNewLabel(boolean displayNewLabel) {
        DisplayNewLabel = displayNewLabel;
        notifyPropertyChanged(BR.displayNewLabel);
    }

    @Bindable
    public boolean getFavorite() {
        return Favorite;
    }

    public void setFavorite(boolean favorite) {
        Favorite = favorite;
        notifyPropertyChanged(BR.favorite);
    }

    @Bindable
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public boolean getInProgress() {
        return InProgress;
    }

    public void setInProgress(boolean inProgress) {
        InProgress = inProgress;
        notifyPropertyChanged(BR.inProgress);
    }

    /**
     * When the field is null, the empty list is new on each call and is not stored, so adding to
     * it leaves this object unchanged. Otherwise the stored list itself is returned.
     */
    public List<String> getLangList() {
        if (LangList == null) {
            return new ArrayList<>();
        } else {
            return LangList;
        }
    }

    /**
     * Like getLangList(), but returns display names from string resources instead of codes.
     */
    public List<String> getLangList(Context context) {
        if (LangList == null) {
            return new ArrayList<>();
        } else {
            return convertLocal(context);
        }
    }

    /**
     * Requires LangList to be non-null, which getLangList(Context) checks before calling. Codes
     * match without regard to case, and only en and zh map to names; any other code is dropped.
     * Example: [EN, ms, zh] gives two entries, the english string and then the chinese string.
     */
    private List<String> convertLocal(Context context) {
        List<String> mLangList = new ArrayList<>();
        // Keeps the order of the codes, and repeats a name if its code repeats.
        for (String s : LangList) {
            if (s.equalsIgnoreCase("en")) {
                mLangList.add(context.getString(R.string.english));
            } else if (s.equalsIgnoreCase("zh")) {
                mLangList.add(context.getString(R.string.chinese));
            }
        }

        return mLangList;
    }

    public void setLangList(List<String> langList) {
        LangList = langList;
    }

    public String getNewLabelDate() {
        return NewLabelDate;
    }

    public void setNewLabelDate(String newLabelDate) {
        NewLabelDate = newLabelDate;
    }

    public String getPublishedOn() {
        return PublishedOn;
    }

    public void setPublishedOn(String publishedOn) {
        PublishedOn = publishedOn;
    }

    public String getPublisherName() {
        return PublisherName;
    }

    public void setPublisherName(String publisherName) {
        PublisherName = publisherName;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public Object getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(Object sortOrder) {
        SortOrder = sortOrder;
    }

    @Bindable
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getTitleEn() {
        return TitleEn;
    }

    public void setTitleEn(String titleEn) {
        TitleEn = titleEn;
    }

    public String getTitleIn() {
        return TitleIn;
    }

    public void setTitleIn(String titleIn) {
        TitleIn = titleIn;
    }

    public String getTitleMs() {
        return TitleMs;
    }

    public void setTitleMs(String titleMs) {
        TitleMs = titleMs;
    }

    public String getTitleMy() {
        return TitleMy;
    }

    public void setTitleMy(String titleMy) {
        TitleMy = titleMy;
    }

    public String getTitleZh() {
        return TitleZh;
    }

    public void setTitleZh(String titleZh) {
        TitleZh = titleZh;
    }

    @Bindable
    public long getTotalRatingCount() {
        return TotalRatingCount;
    }

    public void setTotalRatingCount(long totalRatingCount) {
        TotalRatingCount = totalRatingCount;
        notifyPropertyChanged(BR.totalRatingCount);
    }

    public long getVideoCount() {
        return VideoCount == null ? 0 : VideoCount;
    }

    public void setVideoCount(long videoCount) {
        VideoCount = videoCount;
    }

    /**
     * Data binding calls this for any view with the courseImage attribute, passing that
     * attribute's value. Glide ties the load to the view's context, and the SOURCE strategy keeps
     * the original download in the disk cache.
     */
    @BindingAdapter({"courseImage"})
    public static void loadImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }
}
