/*
 * Connects six list-item layouts to their generated binding classes, and converts binding ids to
 * property names. getDataBinder turns an app layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that layout's expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId works the other way, from
 * a tag string back to the resource id, through InnerLayoutIdLookup. convertBrIdToString reads
 * InnerBrLookup by index, so that array's order must match the integer values in BR.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderCourseBinding;
import com.bridalor.elearning.databinding.ViewHolderCourseCategoryBinding;
import com.bridalor.elearning.databinding.ViewHolderMyLearningRecordBinding;
import com.bridalor.elearning.databinding.ViewHolderMyLibraryBinding;
import com.bridalor.elearning.databinding.ViewHolderMyRatingRecordBinding;
import com.bridalor.elearning.databinding.ViewHolderNotificationsBinding;

import java.util.HashMap;

class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "layout not handled here".
   */
  private static final int LAYOUT_VIEWHOLDERCOURSE = 1;

  private static final int LAYOUT_VIEWHOLDERCOURSECATEGORY = 2;

  private static final int LAYOUT_VIEWHOLDERMYLEARNINGRECORD = 3;

  private static final int LAYOUT_VIEWHOLDERMYLIBRARY = 4;

  private static final int LAYOUT_VIEWHOLDERMYRATINGRECORD = 5;

  private static final int LAYOUT_VIEWHOLDERNOTIFICATIONS = 6;

  /**
   * Maps an app layout resource id to one of the local codes 1 to 6 above. The capacity of 6
   * matches the six entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_course, LAYOUT_VIEWHOLDERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_course_category, LAYOUT_VIEWHOLDERCOURSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_my_learning_record, LAYOUT_VIEWHOLDERMYLEARNINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_my_library, LAYOUT_VIEWHOLDERMYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_my_rating_record, LAYOUT_VIEWHOLDERMYRATINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_notifications, LAYOUT_VIEWHOLDERNOTIFICATIONS);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the table comes back as 0, which skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is needed to confirm which layout the view was inflated from, so a known layout
      // without a tag fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWHOLDERCOURSE: {
          // Only the "_0" tag is accepted. A view of a known layout whose tag is any other string
          // throws IllegalArgumentException, and the message names the layout and the tag it
          // received.
          if ("layout/view_holder_course_0".equals(tag)) {
            return new ViewHolderCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_course is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCOURSECATEGORY: {
          if ("layout/view_holder_course_category_0".equals(tag)) {
            return new ViewHolderCourseCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_course_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMYLEARNINGRECORD: {
          if ("layout/view_holder_my_learning_record_0".equals(tag)) {
            return new ViewHolderMyLearningRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_my_learning_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMYLIBRARY: {
          if ("layout/view_holder_my_library_0".equals(tag)) {
            return new ViewHolderMyLibraryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_my_library is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMYRATINGRECORD: {
          if ("layout/view_holder_my_rating_record_0".equals(tag)) {
            return new ViewHolderMyRatingRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_my_rating_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERNOTIFICATIONS: {
          if ("layout/view_holder_notifications_0".equals(tag)) {
            return new ViewHolderNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_notifications is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, whatever views or layout id are passed.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers have one "not found" value to test.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id below 0 or at or above the array length (25) gives null. For example, localId 4
    // returns "course", which matches BR.course = 4.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Each name sits at the index equal to its BR constant, for example sKeys[24] is
   * "totalRatingCount" and BR.totalRatingCount is 24. Inserting a name in the middle shifts every
   * later index, so BR must change in step.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"averageRating"
      ,"categoryTitle"
      ,"contentTitle"
      ,"course"
      ,"courseCategory"
      ,"courseTitle"
      ,"description"
      ,"displayNewLabel"
      ,"favorite"
      ,"firstVisitedOn"
      ,"imageUrl"
      ,"inProgress"
      ,"lastVisitedOn"
      ,"myLearningRecord"
      ,"myLib"
      ,"name"
      ,"notifications"
      ,"onClickListener"
      ,"ratedOn"
      ,"ratingRecord"
      ,"ratingValue"
      ,"status"
      ,"title"
      ,"totalRatingCount"};
  }

  /**
   * As a nested static holder, this map is filled when the class is first used, that is, on the
   * first getLayoutId call. Its keys are the same tag strings that getDataBinder checks, and the
   * order of the puts does not matter.
   */
  private static class InnerLayoutIdLookup {
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/view_holder_my_learning_record_0", R.layout.view_holder_my_learning_record);

      sKeys.put("layout/view_holder_my_library_0", R.layout.view_holder_my_library);

      sKeys.put("layout/view_holder_my_rating_record_0", R.layout.view_holder_my_rating_record);

      sKeys.put("layout/view_holder_course_category_0", R.layout.view_holder_course_category);

      sKeys.put("layout/view_holder_notifications_0", R.layout.view_holder_notifications);

      sKeys.put("layout/view_holder_course_0", R.layout.view_holder_course);

    }
  }
}
