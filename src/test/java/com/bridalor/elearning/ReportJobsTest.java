/*
 * Opens the four-tab reports screen for the logged-in user D1001 and checks each tab against the
 * server's data. The tests cover the library, learning and rating lists, whose column headers flip
 * the sort order on each click, the downline tree that opens and closes under the user, and the
 * title tap that opens a course's detail. Some tests first change the server's data with call, a
 * raw authorized POST that uses the token stored at login. The helpers wait for a page's view and
 * filled adapter, lay the list out so that its rows have view holders, and read one TextView per
 * row. The last test stores a refused token and checks that three lists end empty while the
 * downline page gets no adapter.
 */
package com.bridalor.elearning;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridalor.elearning.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    private AppHarness harness;
    private MainActivity main;

    @Before
    public void setUp() {
        harness = new AppHarness();
        // Every test starts on the main activity, logged in as D1001.
        main = harness.login("D1001", "alice123");
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void reportsShowFourTitledTabsAndMyLibrarySortsByBookmarkDate() throws Exception {
        // Alice already favours course 101; she marks 201 too, so it is the newest bookmark.
        call("rest/user/updateCourseFavorite/201/true", null);
        ViewPager pager = openReports();

        TabLayout tabs = main.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab titles are read from each tab's custom view, so a tab without one would fail
            // here with a null pointer.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(Arrays.asList("My Library", "My Learning Record", "Downline Record", "My Rating Record"), titles);

        // Default order is newest bookmark first: course 201, bookmarked just now, comes before
        // course 101. The first header click reverses it, and the second restores it.
        RecyclerView list = list(pager, 0, R.id.rvMyLibrary);
        assertEquals(Arrays.asList("Skin Care Basics", "Welcome to the Business"), column(list, R.id.tvMyLibCourseTitle));
        View header = page(pager, 0).getView().findViewById(R.id.tvBookmarkDate);
        AppHarness.click(header);
        assertEquals(Arrays.asList("Welcome to the Business", "Skin Care Basics"), column(list, R.id.tvMyLibCourseTitle));
        AppHarness.click(header);
        assertEquals(Arrays.asList("Skin Care Basics", "Welcome to the Business"), column(list, R.id.tvMyLibCourseTitle));

        // After the second click, row 1 is the course bookmarked earlier, whose id is 101.
        assertOpensCourse(list, R.id.tvMyLibCourseTitle, 1, 101L);
    }

    @Test
    public void myLearningRecordListsVisitedContentsAndSortsByCourseTitle() throws Exception {
        call("rest/user/completeContent/2001", null);
        // Content 2001 was just completed, so the first row reads YES.
        ViewPager pager = openReports();

        RecyclerView list = list(pager, 1, R.id.rvMyLearningRecord);
        assertEquals(Arrays.asList("Morning Routine", "Code of Conduct", "Welcome Video"), column(list, R.id.tvMyLrContentTitle));
        assertEquals(Arrays.asList("YES", "NO", "YES"), column(list, R.id.tvMyLrComplete));
        assertEquals("2025-01-07 13:56:00", column(list, R.id.tvMyLrStartView).get(2));
        assertEquals("2025-01-07 14:10:00", column(list, R.id.tvMyLrLastView).get(2));
        View header = page(pager, 1).getView().findViewById(R.id.tvCourseTitle);
        // The first click sorts by course title ascending, so the title starting with S comes
        // before the two starting with W; the second click sorts descending.
        AppHarness.click(header);
        assertEquals(Arrays.asList("Skin Care Basics", "Welcome to the Business", "Welcome to the Business"), column(list, R.id.tvMyLrCourseTitle));
        AppHarness.click(header);
        assertEquals(Arrays.asList("Welcome to the Business", "Welcome to the Business", "Skin Care Basics"), column(list, R.id.tvMyLrCourseTitle));

        // After the descending sort, row 2 is the course whose id is 201.
        assertOpensCourse(list, R.id.tvMyLrCourseTitle, 2, 201L);
    }

    @Test
    public void downlineTreeOpensAndClosesUnderTheUser() {
        ViewPager pager = openReports();

        // The tree starts with only the user's own row, closed.
        RecyclerView tree = list(pager, 2, R.id.rvDownlineLearningRecord);
        assertEquals(Arrays.asList("D1001, Alice Tan"), column(tree, R.id.tv_name));
        View alice = tree.findViewHolderForAdapterPosition(0).itemView;
        // tv_counts matches the number of rows that open beneath a row: 2 here, and 0 for D1003,
        // whose arrow is hidden.
        assertEquals(Arrays.asList("Diamond", "2", "Viewed: 2 | Completed: 1", "Last Visit: 2025-03-01 11:50:00"),
                texts(alice, R.id.tv_class, R.id.tv_counts, R.id.tv_viewed, R.id.tv_last_visit));

        // Opening a row turns its arrow to 90 degrees and inserts its two downlines at positions 1
        // and 2.
        tapRow(tree, 0);
        assertEquals(90f, alice.findViewById(R.id.iv_arrow).getRotation(), 0f);
        assertEquals(Arrays.asList("D1002, Bob Lim", "D1003, Chen Wei"), column(tree, R.id.tv_name).subList(1, 3));
        View chen = tree.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.INVISIBLE, chen.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals("0", AppHarness.text(chen, R.id.tv_counts));

        // Opening D1002 puts its downlines straight under it, which pushes D1003 to the end, so
        // each row's children follow their parent.
        tapRow(tree, 1);
        assertEquals(Arrays.asList("D1001, Alice Tan", "D1002, Bob Lim", "D1004, Dina Rahman", "D1005, Evan Ong", "D1003, Chen Wei"),
                column(tree, R.id.tv_name));
        // Row 3, D1005, has no last visit, so it shows the na string after the label.
        assertEquals("Last Visit: " + main.getString(R.string.na), column(tree, R.id.tv_last_visit).get(3));

        // Tapping D1002 again removes its children and turns its arrow back to 0.
        tapRow(tree, 1);
        assertEquals(Arrays.asList("D1001, Alice Tan", "D1002, Bob Lim", "D1003, Chen Wei"), column(tree, R.id.tv_name));
        assertEquals(0f, tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_arrow).getRotation(), 0f);
    }

    @Test
    public void myRatingRecordSortsByRating() throws Exception {
        // Rating content 2001 with 5 gives two rated contents, at 5.0 and 4.0, listed highest
        // first. The first click puts the lowest first, and the second restores the order.
        call("rest/user/submitRating", "{\"contentId\":2001,\"ratingValue\":5}");
        ViewPager pager = openReports();

        RecyclerView list = list(pager, 3, R.id.rvRatingReport);
        assertEquals(Arrays.asList("Morning Routine", "Welcome Video"), column(list, R.id.tvMyContentTitle));
        assertEquals(Arrays.asList("5.0", "4.0"), column(list, R.id.tvMyRating));
        View header = page(pager, 3).getView().findViewById(R.id.tvRating);
        AppHarness.click(header);
        assertEquals(Arrays.asList("Welcome Video", "Morning Routine"), column(list, R.id.tvMyContentTitle));
        AppHarness.click(header);
        assertEquals(Arrays.asList("Morning Routine", "Welcome Video"), column(list, R.id.tvMyContentTitle));

        // After the second click, row 1 is the content rated 4.0, whose course id is 101.
        assertOpensCourse(list, R.id.tvMyContentTitle, 1, 101L);
    }

    @Test
    public void refusedTokenLeavesTheReportsEmpty() {
        // Writes a token the server refuses straight into the app's preferences file, so the
        // report requests that follow carry it.
        main.getSharedPreferences("els-pref", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        // Counts the answers the three lists get; the count is hooked in as each page's view is
        // made, before any answer can reach it.
        int[] answers = {0};
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                for (int id : new int[] {R.id.rvMyLibrary, R.id.rvMyLearningRecord, R.id.rvRatingReport}) {
                    RecyclerView list = v.findViewById(id);
                    if (list != null) {
                        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                answers[0]++;
                            }
                        });
                    }
                }
            }
        }, true);
        ViewPager pager = openReports();

        // One data change per list is the answer; only after all three have arrived does the loop
        // check that each list stayed empty.
        AppHarness.idleUntil(() -> answers[0] == 3);
        for (int[] page : new int[][] {{0, R.id.rvMyLibrary}, {1, R.id.rvMyLearningRecord}, {3, R.id.rvRatingReport}}) {
            RecyclerView list = page(pager, page[0]).getView().findViewById(page[1]);
            assertEquals(0, list.getAdapter().getItemCount());
        }
        // The downline page is never given an adapter when the token is refused.
        assertNull(((RecyclerView) page(pager, 2).getView().findViewById(R.id.rvDownlineLearningRecord)).getAdapter());
    }

    private ViewPager openReports() {
        // Drawer entry 4 opens the reports screen.
        AppHarness.openDrawerEntry(main, 4);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Every page is kept alive, so all four get their views without being shown.
        AppHarness.idleUntil(() -> page(pager, 0).getView() != null && page(pager, 3).getView() != null);
        return pager;
    }

    private static Fragment page(ViewPager pager, int index) {
        // The tests read this fragment's view, so they rely on the adapter's getItem handing back
        // the page that is already attached, not a new fragment.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The page's list once the stand-in's answer has filled it. */
    private static RecyclerView list(ViewPager pager, int index, int id) {
        // Waits for at least one row, so this helper cannot be used for a list that is meant to
        // stay empty; the refused-token test reads its lists directly.
        RecyclerView list = page(pager, index).getView().findViewById(id);
        AppHarness.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<String> column(RecyclerView list, int id) {
        // The fixed 1080 by 1920 measure and layout make the list create view holders for its
        // rows. findViewHolderForAdapterPosition gives null for a row outside that area, so a list
        // taller than this would fail here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> texts(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps a tree row and lets its arrow turn. */
    private static void tapRow(RecyclerView tree, int row) {
        tree.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Advancing the main looper's clock by one second lets the arrow's rotation finish before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertOpensCourse(RecyclerView list, int titleId, int row, long courseId) {
        // The title TextView is clicked, not the row. The pending transaction then runs at once,
        // so the detail fragment can be found by its tag.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(titleId).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("content_details_fragment");
        assertEquals(courseId, detail.getArguments().getLong("courseId"));
    }

    /** Sets up what Alice did before, as the app would have sent it. */
    private void call(String path, String json) throws Exception {
        // Uses the token stored at login. A null json sends an empty body, and any status other
        // than 200 fails the test.
        String token = main.getSharedPreferences("els-pref", Context.MODE_PRIVATE).getString("token", null);
        HttpURLConnection connection = (HttpURLConnection) new URL(harness.server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
