/*
 * Logs in as D1001 and opens drawer entry 2 in setUp, so every test starts on the course category
 * list. The tests walk from categories to courses to course detail, and they check the language
 * filter dialog and its persistence, course cards and the favourite heart, the topic sheet, the
 * empty texts when no language is left, rebinding of a CourseRvAdapter holder, reuse of one
 * LanguageFilterDialog, and a refused token. Replies arrive asynchronously, so the helpers wait on
 * exact adapter counts, fragment tags and the log lines the server records, such as "logVisit
 * D1001 CATEGORY_VISIT CATEGORY 2".
 */
package com.bridalor.elearning;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalor.elearning.activity.LoginActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.CourseRvAdapter;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.fragment.ArticleFragment;
import com.bridalor.elearning.fragment.CourseFragment;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.fragment.MediaFragment;
import com.bridalor.elearning.model.course_details.CourseList;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    private AppHarness harness;
    private MainActivity main;

    @Before
    public void setUp() {
        harness = new AppHarness();
        // Done here, so every test begins with the main screen showing the category list.
        main = harness.login("D1001", "alice123");
        AppHarness.openDrawerEntry(main, 2);
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void categoriesFollowTheLanguageFilterAndATapOpensTheCourses() {
        // list waits for exactly three categories, so row 0 exists before it is read.
        View first = AppHarness.row(list(R.id.courseCategoryListRv, 3), 0);
        assertEquals("Getting Started", AppHarness.text(first, R.id.title));
        ImageView image = first.findViewById(R.id.imageView);
        // The category image loads asynchronously, so the drawable is polled for.
        AppHarness.idleUntil(() -> image.getDrawable() != null);

        View dialog = filter();
        assertTrue(checked(dialog, R.id.chkEnglish) && checked(dialog, R.id.chkChinese)
                && checked(dialog, R.id.chkIndo) && checked(dialog, R.id.chkMalay));
        // Unchecking Chinese, Indonesian and Malay leaves English, and the list drops from 3
        // categories to 2, which the next line waits for before tapping row 1.
        tap(dialog, R.id.chkChinese, R.id.chkIndo, R.id.chkMalay, R.id.ok);
        AppHarness.click(AppHarness.row(list(R.id.courseCategoryListRv, 2), 1));

        assertTrue(fragment("course_fragment") instanceof CourseFragment);
        list(R.id.courseListRv, 1);
        awaitLog("logVisit D1001 CATEGORY_VISIT CATEGORY 2");
        // Going back and reopening the filter must show the stored choice: English checked and
        // Chinese unchecked.
        main.onBackPressed();
        list(R.id.courseCategoryListRv, 2);
        dialog = filter();
        assertTrue(checked(dialog, R.id.chkEnglish));
        assertFalse(checked(dialog, R.id.chkChinese));
    }

    @Test
    public void courseCardsShowTheCourseAndTheHeartTogglesTheFavourite() {
        // Category 2 holds one course, and it shows the new badge.
        AppHarness.click(AppHarness.row(list(R.id.courseCategoryListRv, 3), 2));
        assertEquals(View.VISIBLE, AppHarness.row(list(R.id.courseListRv, 1), 0).findViewById(R.id.tvNewBadge).getVisibility());
        main.onBackPressed();
        AppHarness.click(AppHarness.row(list(R.id.courseCategoryListRv, 3), 0));

        RecyclerView courses = list(R.id.courseListRv, 2);
        View card = AppHarness.row(courses, 0);
        assertEquals("Welcome to the Business", AppHarness.text(card, R.id.tvTitle));
        assertTrue(AppHarness.text(card, R.id.tvDescription).contains("An introduction for new distributors."));
        assertEquals(View.GONE, card.findViewById(R.id.tvNewBadge).getVisibility());
        // Course cards show the rating with one decimal, unlike the two decimals of the content
        // rows.
        assertEquals("4.0", AppHarness.text(card, R.id.tvRating));
        assertEquals("(3 Rating)", AppHarness.text(card, R.id.tvRatingUsers));
        assertEquals("2", AppHarness.text(card, R.id.tvMedia));
        // topIcon reads the top compound drawable.
        assertEquals(R.drawable.ic_videocam_black_24dp, topIcon(card, R.id.tvMedia));
        assertEquals("2", AppHarness.text(card, R.id.tvAttachment));
        assertEquals(R.drawable.ic_file_download_black_24dp, topIcon(card, R.id.tvAttachment));
        assertEquals("English Chinese", AppHarness.text(card, R.id.tvLanguagesAvailable));
        assertEquals(R.drawable.ic_favorite, icon(card, R.id.ivFavourite));

        // The heart flips to not-favourite only after the reply, so the next line polls.
        tap(card, R.id.ivFavourite);
        AppHarness.idleUntil(() -> icon(AppHarness.row(courses, 0), R.id.ivFavourite) == R.drawable.ic_not_favorite);
        // All four languages start checked, so unchecking English leaves Chinese, Indonesian and
        // Malay; the list reloads with "Chinese" as the card's language, and the heart keeps the
        // toggled state.
        tap(filter(), R.id.chkEnglish, R.id.ok);
        AppHarness.idleUntil(() -> "Chinese".equals(AppHarness.text(AppHarness.row(courses, 0), R.id.tvLanguagesAvailable)));
        assertEquals(R.drawable.ic_not_favorite, icon(AppHarness.row(courses, 0), R.id.ivFavourite));

        AppHarness.click(AppHarness.row(courses, 0));
        // Opening a course adds the detail fragment under the tag that child() looks up, and the
        // server logs a COURSE_VISIT for course 101.
        assertTrue(fragment("content_details_fragment") instanceof DetailFragment);
        awaitLog("logVisit D1001 COURSE_VISIT COURSE 101");
    }

    @Test
    public void courseDetailStartsTheCourseShowsTheFirstContentAndSwitchesTopics() {
        AppHarness.click(AppHarness.row(list(R.id.courseCategoryListRv, 3), 0));
        AppHarness.click(AppHarness.row(list(R.id.courseListRv, 2), 1));
        AppHarness.idleUntil(() -> child() instanceof ArticleFragment);
        awaitLog("logVisit D1001 CONTENT_VISIT CONTENT 1004");
        main.onBackPressed();
        RecyclerView courses = list(R.id.courseListRv, 2);
        // After its content was visited, the course at index 1 reports it is in progress when the
        // list is shown again.
        assertTrue(((CourseRvAdapter) courses.getAdapter()).getCourses().get(1).getInProgress());

        AppHarness.click(AppHarness.row(courses, 0));
        AppHarness.idleUntil(() -> child() instanceof MediaFragment);
        awaitLog("logVisit D1001 CONTENT_VISIT CONTENT 1001");
        // The topic sheet lists 3 topics; row 0 has the blue tag and row 2 the gray one, and
        // tapping row 2 switches the content to the article with id 1003.
        tap(main, R.id.topicsBottomSheetLayout);
        RecyclerView topics = ((DialogFragment) fragment("topic_dialog")).getDialog().findViewById(R.id.rvTopics);
        assertEquals(3, topics.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_bookmark_270_blue, icon(AppHarness.row(topics, 0), R.id.tag270));
        assertEquals(R.drawable.ic_bookmark_270_gray, icon(AppHarness.row(topics, 2), R.id.tag270));
        AppHarness.click(AppHarness.row(topics, 2));
        AppHarness.idleUntil(() -> child() instanceof ArticleFragment);
        awaitLog("logVisit D1001 CONTENT_VISIT CONTENT 1003");
    }

    @Test
    public void noContentForTheLanguagesShowsTheEmptyTexts() {
        AppHarness.click(AppHarness.row(list(R.id.courseCategoryListRv, 3), 0));
        AppHarness.click(AppHarness.row(list(R.id.courseListRv, 2), 0));
        AppHarness.idleUntil(() -> child() instanceof MediaFragment);

        // Unchecking all four languages leaves no content: the empty text shows, the child
        // container hides, and a topic tap only shows a toast.
        tap(filter(), R.id.chkEnglish, R.id.chkChinese, R.id.chkIndo, R.id.chkMalay, R.id.ok);
        AppHarness.idleUntil(() -> main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.media_detail_child_fragment_container).getVisibility());
        tap(main, R.id.topicsBottomSheetLayout);
        assertEquals(main.getString(R.string.there_is_no_content_available), ShadowToast.getTextOfLatestToast());

        // Back to the courses and then to the categories: each screen shows its empty text, and
        // the category list is GONE.
        main.onBackPressed();
        AppHarness.idleUntil(() -> main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        main.onBackPressed();
        AppHarness.idleUntil(() -> main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.courseCategoryListRv).getVisibility());
    }

    @Test
    public void aRecycledCourseCardShowsTheCountsAndLanguagesOfItsNewCourse() {
        // The adapter is built alone, outside any list, so only the holder binding is tested.
        CourseRvAdapter adapter = new CourseRvAdapter(main);
        Gson gson = new Gson();
        adapter.setCourses(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"title\":\"Soon\",\"langList\":[]}", CourseList.class),
                gson.fromJson("{\"title\":\"Live\",\"videoCount\":3,\"attachmentCount\":1,\"langList\":[\"en\"]}", CourseList.class))));
        // The category list serves only as the parent ViewGroup for inflating the card.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(main.findViewById(R.id.courseCategoryListRv), 0);
        // The first course has no counts and an empty language list, so the media count is hidden.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvMedia).getVisibility());

        // The second course has no audio count: its video count shows.
        adapter.onBindViewHolder(holder, 1);
        for (int id : new int[] {R.id.tvMedia, R.id.tvAttachment, R.id.tvLanguagesAvailable}) {
            assertEquals(View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
        }
        assertEquals(Arrays.asList("3", "1", "English"), Arrays.asList(AppHarness.text(holder.itemView, R.id.tvMedia),
                AppHarness.text(holder.itemView, R.id.tvAttachment), AppHarness.text(holder.itemView, R.id.tvLanguagesAvailable)));
    }

    @Test
    public void aFilterDialogShownAgainGivesOnlyTheNewChoice() {
        LanguageFilterDialog dialog = new LanguageFilterDialog();
        List<List<String>> chosen = new ArrayList<>();
        // Each call is copied into a new list, so later changes to the list the dialog passes
        // cannot change earlier entries.
        dialog.addOnLanguageFilter(languages -> chosen.add(new ArrayList<>(languages)));
        for (int i = 0; i < 2; i++) {
            dialog.show(main.getSupportFragmentManager(), "reused");
            // Idling lets the dialog build its view before getDialog is used.
            shadowOf(Looper.getMainLooper()).idle();
            tap(dialog.getDialog().getWindow().getDecorView(), R.id.ok);
        }
        // The second show must give just the four current codes; a list that still held the first
        // show's codes would have eight entries.
        assertEquals(Arrays.asList("en", "zh", "id", "my"), chosen.get(1));
    }

    @Test
    public void aRefusedTokenEndsTheLoadingOfCoursesAndCategories() {
        AppHarness.click(AppHarness.row(list(R.id.courseCategoryListRv, 3), 0));
        RecyclerView courses = list(R.id.courseListRv, 2);
        // commit writes the refused token before the next tap's request is made.
        main.getSharedPreferences("els-pref", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();

        tap(AppHarness.row(courses, 0), R.id.ivFavourite);
        // The favourite call with the refused token must still end its loading, so the loop waits
        // for the latest dialog to close.
        AppHarness.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The course detail logs out; back on the courses and the categories, their fetches end.
        AppHarness.click(AppHarness.row(courses, 1));
        assertEquals(LoginActivity.class.getName(), AppHarness.nextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back on the courses and then on the categories, each refused fetch must close its dialog
        // and show the empty state.
        main.onBackPressed();
        AppHarness.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        main.onBackPressed();
        AppHarness.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && main.findViewById(R.id.courseCategoryListRv).getVisibility() == View.GONE);
    }

    /**
     * Waits for an exact row count, so a list longer than expected also times out after 15
     * seconds.
     */
    private RecyclerView list(int id, int count) {
        RecyclerView list = main.findViewById(id);
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Clicks each id in order, idling the looper after each tap through AppHarness.click.
     */
    private static void tap(View root, int... ids) {
        for (int id : ids) {
            AppHarness.click(root.findViewById(id));
        }
    }

    private static void tap(MainActivity main, int id) {
        AppHarness.click(main.findViewById(id));
    }

    /** Opens the toolbar's language filter and gives the dialog's view. */
    private View filter() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The filter item is added to the toolbar menu asynchronously, so the loop waits until it
        // exists.
        AppHarness.idleUntil(() -> toolbar.getMenu().findItem(R.id.filter_language) != null);
        toolbar.getMenu().performIdentifierAction(R.id.filter_language, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is found by its tag and must be showing before its view is returned.
        Dialog dialog = ((DialogFragment) fragment("Filter_Language_Fragment")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private Fragment fragment(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the fragment in the detail's child container; callers test it with instanceof while
     * polling.
     */
    private Fragment child() {
        return ((DetailFragment) fragment("content_details_fragment")).getChildFragmentManager()
                .findFragmentById(R.id.media_detail_child_fragment_container);
    }

    /**
     * Matches a whole visit line in the server's log, for example "logVisit D1001 CONTENT_VISIT
     * CONTENT 1003".
     */
    private void awaitLog(String line) {
        AppHarness.idleUntil(() -> harness.server.log().contains(line));
    }

    private static boolean checked(View root, int id) {
        return ((CheckBox) root.findViewById(id)).isChecked();
    }


    /**
     * The shadow gives the drawable resource id the icon was created from, so icons can be
     * compared with R.drawable ids.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable.
     */
    private static int topIcon(View root, int id) {
        return shadowOf(((TextView) root.findViewById(id)).getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
