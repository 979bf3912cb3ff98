/*
 * Tests the search and notification screens against the server that AppHarness runs. A search
 * types a word and sends a touch at the field's right end, and results come grouped by type, with
 * a chip for each course that holds a content. Contents, chips, courses and categories open their
 * screens with the expected ids. The notification list is filtered by language, and a tap opens
 * the course and leaves a read mark and a visit in the server's log. Helpers wait for result rows,
 * scroll to the first row of a type, and wait for the opened fragment and for the content its
 * child container shows. The last test checks that a refused token still ends the loading on both
 * screens.
 */
package com.bridalor.elearning;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.NotificationsRvAdapter;
import com.bridalor.elearning.custom_view.chips.ToggleChip;
import com.bridalor.elearning.fragment.CourseFragment;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.fragment.NotificationsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchNotificationsJobsTest {

    private AppHarness harness;

    @Before
    public void setUp() {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.stop();
    }


    /** Types the word and taps the search icon at the right end of the field. */
    private static void search(MainActivity main, String word) {
        EditText field = main.findViewById(R.id.searchInput);
        field.setText(word);
        // An ACTION_UP at x = width - 1, y = 1 lands on the field's right edge, where the search
        // icon sits.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
    }

    /** Searches and waits for the result rows. */
    private static RecyclerView results(MainActivity main, String word) {
        search(main, word);
        RecyclerView list = main.findViewById(R.id.rvSearchResult);
        // Waits until the list is visible and has at least one row on screen.
        AppHarness.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    private static View row(RecyclerView list, String type) {
        // Scrolls to each position so that its view holder exists before tvType is read, and stops
        // at the first row of the type; if no row matches, the test fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHarness.idleUntil(() -> true);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppHarness.text(row, R.id.tvType).equals(type)) {
                return row;
            }
        }
        throw new AssertionError("no " + type + " row");
    }

    private static Bundle opened(MainActivity main, Class<?> type) {
        // Waits until the main content fragment is of the given type, then returns that fragment's
        // arguments.
        AppHarness.idleUntil(() -> type.isInstance(AppHarness.content(main)));
        return AppHarness.content(main).getArguments();
    }

    /** The content the opened course detail shows, once it has loaded. */
    private static long shownContent(MainActivity main) {
        // The course detail puts the content into a child container, and the contentId argument of
        // that child is the content shown.
        AppHarness.idleUntil(() -> AppHarness.content(main).getChildFragmentManager()
                .findFragmentById(R.id.media_detail_child_fragment_container) != null);
        return AppHarness.content(main).getChildFragmentManager()
                .findFragmentById(R.id.media_detail_child_fragment_container).getArguments().getLong("contentId");
    }

    @Test
    public void searchShowsGroupedResultsAndOpensTheContentInItsCourse() {
        MainActivity main = harness.login("D1001", "alice123");
        AppHarness.openDrawerEntry(main, 3);

        RecyclerView list = results(main, "skin");
        // "skin" gives three results, one row each for a content, a course and a category, which
        // the later row calls find.
        assertEquals("3 result(s) found", AppHarness.text(main.getWindow().getDecorView(), R.id.tvResultCount));
        View content = row(list, "CONTENT");
        assertEquals("Morning Routine", AppHarness.text(content, R.id.tvTitle));
        // The description is loaded through loadDataWithBaseURL, and the WebView's shadow hands
        // back the markup.
        assertEquals("<p>Three steps for every morning.</p>", shadowOf((WebView) content.findViewById(R.id.wbContent)).getLastLoadDataWithBaseURL().data);
        assertEquals("skin care, routine", AppHarness.text(content, R.id.tvTags));
        ViewGroup chips = content.findViewById(R.id.flexbox);
        // One chip for each course that holds the content; this content is in a single course.
        assertEquals(1, chips.getChildCount());
        assertEquals("Skin Care Basics", ((TextView) chips.getChildAt(0)).getText().toString());

        // A chip's icon setters keep its close icon on the right.
        Drawable close = main.getDrawable(R.drawable.cross);
        Drawable icon = main.getDrawable(R.drawable.app_logo);
        ToggleChip chip = (ToggleChip) chips.getChildAt(0);
        // Compound drawables are ordered left, top, right, bottom, so index 2 is where the close
        // icon must stay.
        chip.showClose(close);
        chip.setDrawableNoResize(main, icon);
        assertSame(close, chip.getCompoundDrawables()[2]);
        chip.setDrawable(main, icon);
        assertSame(close, chip.getCompoundDrawables()[2]);

        // Opening a content row opens its course, 201, marked as coming from search, and shows
        // content 2001 inside it.
        content.performClick();
        Bundle args = opened(main, DetailFragment.class);
        assertEquals(201L, args.getLong("courseId"));
        assertTrue(args.getBoolean("fromSearch"));
        assertEquals(2001L, shownContent(main));
    }

    @Test
    public void searchSkipsAnEmptyFieldShowsNoResultAndOpensChipsCoursesAndCategories() {
        MainActivity main = harness.login("D1001", "alice123");
        shadowOf(main).clickMenuItem(R.id.search);
        AppHarness.idleUntil(() -> main.findViewById(R.id.searchInput) != null);

        // An empty field searches nothing; a word with no hit shows the empty text.
        Dialog loading = ShadowDialog.getLatestDialog();
        search(main, "");
        // An empty word must not start a request: no new loading dialog is made, so the latest
        // dialog is still the same object.
        assertSame(loading, ShadowDialog.getLatestDialog());
        search(main, "zzzz");
        AppHarness.idleUntil(() -> main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        // A content in two courses is one group with a chip for each course; a chip opens that course.
        RecyclerView list = results(main, "conduct");
        assertEquals("1 result(s) found", AppHarness.text(main.getWindow().getDecorView(), R.id.tvResultCount));
        ViewGroup chips = list.getChildAt(0).findViewById(R.id.flexbox);
        assertEquals(2, chips.getChildCount());
        // The second chip opens course 201 and shows content 1003 in it.
        chips.getChildAt(1).performClick();
        Bundle args = opened(main, DetailFragment.class);
        assertEquals(201L, args.getLong("courseId"));
        assertEquals(1003L, shownContent(main));

        // Back returns to search; the result list is searched again before each row lookup.
        main.onBackPressed();
        row(results(main, "skin"), "COURSE").performClick();
        args = opened(main, DetailFragment.class);
        assertEquals(201L, args.getLong("courseId"));
        // A course opened from its own row gets fromSearch false or no such argument; getBoolean
        // gives false in both cases.
        assertFalse(args.getBoolean("fromSearch"));
        shownContent(main);

        main.onBackPressed();
        row(results(main, "skin"), "CATEGORY").performClick();
        // The category row opens the course list with categoryId "2" as a String.
        assertEquals("2", opened(main, CourseFragment.class).getString("categoryId"));
    }

    @Test
    public void notificationsListAnsweredQuestionsAndATapMarksReadAndOpensTheCourse() {
        MainActivity main = harness.login("D1001", "alice123");
        AppHarness.openDrawerEntry(main, 1);
        assertTrue(AppHarness.content(main) instanceof NotificationsFragment);
        RecyclerView list = main.findViewById(R.id.notificationsListRv);
        // Only two notifications, one for each answered question, must appear.
        AppHarness.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Morning Routine", AppHarness.text(list.getChildAt(0), R.id.tvContent));
        assertEquals("11 Feb 2025", AppHarness.text(list.getChildAt(0), R.id.tvDate));
        assertEquals("Welcome Video", AppHarness.text(list.getChildAt(1), R.id.tvContent));

        // Keeps the current list object; the wait below ends only when the adapter holds a
        // different one, meaning the filtered answer has replaced it.
        Object before = ((NotificationsRvAdapter) list.getAdapter()).getNotifications();
        shadowOf(main).clickMenuItem(R.id.filter_language);
        AppHarness.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Filter_Language_Fragment") != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("Filter_Language_Fragment").getView();
        dialog.findViewById(R.id.chkChinese).performClick();
        dialog.findViewById(R.id.ok).performClick();
        AppHarness.idleUntil(() -> ((NotificationsRvAdapter) list.getAdapter()).getNotifications() != before);

        // Tapping the second notification opens course 101; the wait then needs the server's log
        // lines for the read mark and for the course visit.
        list.getChildAt(1).performClick();
        assertEquals(101L, opened(main, DetailFragment.class).getLong("courseId"));
        AppHarness.idleUntil(() -> harness.server.log().contains("markRead D1001 2")
                && harness.server.log().contains("logVisit D1001 COURSE_VISIT COURSE 101"));
    }

    @Test
    public void aRefusedTokenEndsTheLoadingOfTheNotificationsAndTheMainScreen() {
        MainActivity main = harness.login("D1001", "alice123");
        // The refused token goes straight into the preferences, so the notification request made
        // after this is turned down.
        main.getSharedPreferences("els-pref", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        AppHarness.openDrawerEntry(main, 1);
        // Even on a refused token, the loading dialog must close and the empty text must show.
        AppHarness.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        // Starting the main screen again with the same refused token must also close its loading
        // dialog.
        harness.openMain(new Intent(main, MainActivity.class));
        AppHarness.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
