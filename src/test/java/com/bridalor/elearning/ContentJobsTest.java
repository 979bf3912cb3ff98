/*
 * Drives the app against the local ApiServer through AppHarness: openContent logs in, opens drawer
 * entry 2, taps a category row and then a course row, and returns the first child fragment of the
 * course detail, which is a MediaFragment or an ArticleFragment. The tests check the player's
 * merged sources (media uri first, then a subtitle track), the round trip to full screen keeping
 * the play position, a stored language choice changing the subtitle track, the article page and
 * its rows, and the row actions: rate, complete, ask, like and open a file. Every test gets a
 * fresh harness in setUp, and tearDown stops it, which first waits for in-flight calls and
 * main-looper work. openContent must run before content() or shownContent(), because it sets the
 * main field they read.
 */
package com.bridalor.elearning;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bridalor.elearning.activity.FullScreenMediaActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.exoplayer.PlayerHelper;
import com.bridalor.elearning.fragment.ArticleFragment;
import com.bridalor.elearning.fragment.MediaFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Built again for each test; its constructor points the app's base URL at the new server
     * before any login.
     */
    private AppHarness harness;
    /**
     * Null until openContent assigns it; content() dereferences it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /** Logs in, taps "browse courses", the category row, the course row, and returns the content shown. */
    private Fragment openContent(String code, String password, int category, int course) {
        // login returns the MainActivity built from the intent the login screen started.
        main = harness.login(code, password);
        AppHarness.openDrawerEntry(main, 2);
        RecyclerView categories = main.findViewById(R.id.courseCategoryListRv);
        // Category rows come from asynchronous replies, so the loop waits until the adapter has
        // more rows than the wanted index: category 1 needs at least 2 rows.
        AppHarness.idleUntil(() -> categories.getAdapter().getItemCount() > category);
        AppHarness.row(categories, category).performClick();
        // The course list view does not exist until the course screen is shown, so it is
        // null-checked before its adapter is read.
        AppHarness.idleUntil(() -> main.findViewById(R.id.courseListRv) != null
                && ((RecyclerView) main.findViewById(R.id.courseListRv)).getAdapter().getItemCount() > course);
        AppHarness.row(main.findViewById(R.id.courseListRv), course).performClick();
        // Passing null means any content fragment that has a view is accepted.
        return shownContent(null);
    }

    /** Waits for the detail's content fragment other than the given one. */
    private Fragment shownContent(Fragment previous) {
        // The comparison is by identity, so after a filter change a new fragment instance is
        // needed; a null view is also rejected so that callers can call getView().findViewById at
        // once.
        AppHarness.idleUntil(() -> content() != null && content() != previous && content().getView() != null);
        return content();
    }

    private Fragment content() {
        // Before the detail is added there is no fragment with this tag; an empty list is then
        // used, and the method returns null.
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("content_details_fragment");
        List<Fragment> children = detail == null ? new ArrayList<>() : detail.getChildFragmentManager().getFragments();
        // Only the first child is taken; the content fragment is the detail's first child
        // fragment.
        return children.isEmpty() ? null : children.get(0);
    }

    private static SimpleExoPlayer player(Fragment media) {
        return (SimpleExoPlayer) ((PlayerView) media.getView().findViewById(R.id.exoplayer)).getPlayer();
    }

    /** The prepared source as "uri" for the media, then "lang uri" for each subtitle track. */
    private static List<String> sources(SimpleExoPlayer player) {
        List<String> result = new ArrayList<>();
        // The order of getMediaSources is the merge order, so the list reads media first and then
        // each subtitle track.
        for (MediaSource source : ((MergingMediaSource) player.getMediaSource()).getMediaSources()) {
            // Any source that is not an ExtractorMediaSource is cast as a subtitle track and
            // written as language, a space and uri, for example "en
            // <base>subtitles/welcome-en.vtt".
            if (source instanceof ExtractorMediaSource) {
                result.add(((ExtractorMediaSource) source).getUri().toString());
            } else {
                SingleSampleMediaSource text = (SingleSampleMediaSource) source;
                result.add(text.getFormat().language + " " + text.getUri());
            }
        }
        return result;
    }


    /**
     * Collects the text of every TextView under the view, depth first in child order; EditTexts
     * and Buttons are TextViews, so they count too, and other leaf views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    private static void awaitToast(String text) {
        // Before any toast the latest text is null, and equals(null) is false, so the loop keeps
        // waiting until the 15-second limit.
        AppHarness.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoPlaysWithTheAppLanguageSubtitlesAndKeepsItsPlaceInFullScreen() {
        // User D1001, first category and first course: the welcome video.
        Fragment media = openContent("D1001", "alice123", 0, 0);
        String base = harness.server.baseUrl();

        assertTrue(media instanceof MediaFragment);
        assertEquals("Welcome Video", AppHarness.text(media.getView(), R.id.tvTitle));
        // The completion mark is already visible for this content and user, whereas the article in
        // a later test starts with it GONE.
        assertEquals(View.VISIBLE, media.getView().findViewById(R.id.ivComplete).getVisibility());
        SimpleExoPlayer player = player(media);
        // Every language is selected, so of the two tracks the app language's (English) is merged.
        assertEquals(Arrays.asList(base + "media/welcome-en.mp4", "en " + base + "subtitles/welcome-en.vtt"),
                sources(player));

        // Position in milliseconds; the full-screen player must start from 12000.
        player.seekTo(12000);
        media.getView().findViewById(R.id.exo_fullscreen_button).performClick();
        // Robolectric records the started activity but does not launch it, so the test builds it
        // by hand below.
        Intent fullScreen = AppHarness.nextStartedActivity();
        assertEquals(FullScreenMediaActivity.class.getName(), fullScreen.getComponent().getClassName());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The screen underneath is not paused by Robolectric, so the test pauses it; the assertion
        // then checks that pausing released the fragment's player.
        instrumentation.callActivityOnPause(main);
        assertTrue(player.isReleased());

        FullScreenMediaActivity full = Robolectric.buildActivity(FullScreenMediaActivity.class, fullScreen).setup().get();
        SimpleExoPlayer fullPlayer = (SimpleExoPlayer) ((PlayerView) full.findViewById(R.id.exoplayer)).getPlayer();
        assertEquals(12000, fullPlayer.getCurrentPosition());
        assertEquals(sources(player), sources(fullPlayer));
        fullPlayer.seekTo(30000);
        // Tapping the same button in full screen sets the result that carries the new position,
        // 30000.
        full.findViewById(R.id.exo_fullscreen_button).performClick();

        // The result is handed back by hand, using the code and intent the full-screen activity
        // recorded.
        shadowOf(main).receiveResult(fullScreen, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        instrumentation.callActivityOnResume(main);
        // On resume the fragment builds a new player, and the loop waits until the identity
        // differs from the released one.
        AppHarness.idleUntil(() -> player(media) != player);
        assertEquals(30000, player(media).getCurrentPosition());
        assertEquals(sources(player), sources(player(media)));
        assertFalse(player(media).isReleased());

        // A fragment recreated (the device turned) gets the result before its player exists.
        MediaFragment recreated = new MediaFragment();
        // Uses the same arguments so that the new fragment loads the same content.
        recreated.setArguments(media.getArguments());
        // The result arrives before the fragment is attached or has a player, so the fragment must
        // keep the position until it builds the player during commitNow.
        recreated.onActivityResult(100, Activity.RESULT_OK, shadowOf(full).getResultIntent());
        media.getParentFragment().getChildFragmentManager().beginTransaction()
                .replace(R.id.media_detail_child_fragment_container, recreated).commitNow();
        assertEquals(30000, player(recreated).getCurrentPosition());

        // The player helper releases the player of the earlier uri when it is given another.
        PlayerView view = recreated.getView().findViewById(R.id.exoplayer);
        // The subtitle arguments are null, so only the media uri is prepared.
        PlayerHelper.getInstance().initPlayer(main, view, base + "media/welcome-en.mp4", null, null);
        SimpleExoPlayer first = (SimpleExoPlayer) view.getPlayer();
        PlayerHelper.getInstance().initPlayer(main, view, base + "media/welcome-zh.mp4", null, null);
        assertTrue(first.isReleased());
        // Releases the player the helper holds now, the one for the welcome-zh uri.
        PlayerHelper.getInstance().releaseVideoPlayer();
    }

    @Test
    public void subtitlesFollowASingleStoredLanguage() {
        Fragment first = openContent("D1001", "alice123", 0, 0);

        // The shadow fires the options item as if it were tapped in the toolbar.
        shadowOf(main).clickMenuItem(R.id.filter_language);
        FragmentManager fragments = main.getSupportFragmentManager();
        // The dialog fragment is added asynchronously, so its tag is polled for.
        AppHarness.idleUntil(() -> fragments.findFragmentByTag("Filter_Language_Fragment") != null);
        View dialog = fragments.findFragmentByTag("Filter_Language_Fragment").getView();
        // All four boxes start checked, so unchecking English, Indonesian and Malay leaves Chinese
        // as the only stored language.
        for (int box : new int[] {R.id.chkEnglish, R.id.chkIndo, R.id.chkMalay}) {
            dialog.findViewById(box).performClick();
        }
        dialog.findViewById(R.id.ok).performClick();

        // Only Chinese is stored: its track is picked although the app language is English.
        Fragment media = shownContent(first);
        String base = harness.server.baseUrl();
        assertEquals(Arrays.asList(base + "media/welcome-zh.mp4", "zh " + base + "subtitles/welcome-zh-2.vtt"),
                sources(player(media)));
    }

    @Test
    public void articleShowsItsPageAndRowsAndCanBeCompleted() {
        // Category 1, course 0 opens an article rather than a video.
        Fragment article = openContent("D1001", "alice123", 1, 0);
        View view = article.getView();

        assertTrue(article instanceof ArticleFragment);
        assertEquals("Code of Conduct", AppHarness.text(view, R.id.tvTitle));
        assertEquals(View.GONE, view.findViewById(R.id.ivComplete).getVisibility());
        // The shadow records the HTML last passed to loadDataWithBaseURL, which shows the article
        // page was loaded into the WebView.
        assertTrue(shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("<h1>Code of Conduct</h1>"));
        RecyclerView rows = view.findViewById(R.id.rvContents);
        // Ten rows in total: row 0 rating, row 1 tags, row 2 images, row 3 files, row 5
        // completion, row 7 the Q&A header, and rows 8 and 9 the questions.
        assertEquals(10, rows.getAdapter().getItemCount());
        // The rating is shown with two decimals, and the count of raters starts the next text,
        // here "(1 ".
        assertEquals("3.00", AppHarness.text(AppHarness.row(rows, 0), R.id.tvRating));
        assertTrue(AppHarness.text(AppHarness.row(rows, 0), R.id.tvRatingUsers).startsWith("(1 "));
        assertTrue(texts(AppHarness.row(rows, 1)).containsAll(Arrays.asList("ethics", "compliance")));
        assertTrue(texts(AppHarness.row(rows, 2)).contains("Checklist"));
        assertTrue(texts(AppHarness.row(rows, 3)).contains("Code of conduct.pdf"));
        assertEquals(main.getString(R.string.questions_and_answers), AppHarness.text(AppHarness.row(rows, 7), R.id.tvTitle));
        // Newest question first: then the last one, unanswered, right after it.
        View first = AppHarness.row(rows, 8);
        assertEquals(Arrays.asList("Who do I ask about income claims?", "Your upline or the compliance desk.",
                "Chen Wei", "02 Mar 2025", "2"), Arrays.asList(AppHarness.text(first, R.id.tvQuestion), AppHarness.text(first, R.id.tvAnswer),
                AppHarness.text(first, R.id.tvUserName), AppHarness.text(first, R.id.tvDate), AppHarness.text(first, R.id.tvLike)));
        View last = AppHarness.row(rows, 9);
        assertEquals("Does the code apply to social media posts?", AppHarness.text(last, R.id.tvQuestion));
        assertEquals(main.getString(R.string.no_answer_yet), AppHarness.text(last, R.id.tvAnswer));
        assertEquals("Alice Tan", AppHarness.text(last, R.id.tvUserName));

        // Completing is asynchronous: the toast arrives with the reply, and then the header mark
        // shows and row 5 hides.
        AppHarness.row(rows, 5).findViewById(R.id.clComplete).performClick();
        awaitToast("Content completed");
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivComplete).getVisibility());
        assertEquals(View.GONE, AppHarness.row(rows, 5).getVisibility());
    }

    @Test
    public void contentRowsRateCompleteAskLikeAndOpenFiles() {
        // A different user on the same video content, whose rating row shows 4.50.
        Fragment media = openContent("D1003", "chen123", 0, 0);
        View view = media.getView();
        RecyclerView rows = view.findViewById(R.id.rvContents);
        assertEquals("4.50", AppHarness.text(AppHarness.row(rows, 0), R.id.tvRating));

        ((RatingBar) AppHarness.row(rows, 4).findViewById(R.id.ratingBar)).setRating(5);
        awaitToast("Thank you for your rating");
        assertEquals("4.67", AppHarness.text(AppHarness.row(rows, 0), R.id.tvRating));
        assertTrue(AppHarness.text(AppHarness.row(rows, 0), R.id.tvRatingUsers).startsWith("(3 "));

        // The completion row is still visible for this user before the tap.
        assertEquals(View.VISIBLE, AppHarness.row(rows, 5).getVisibility());
        AppHarness.row(rows, 5).findViewById(R.id.clComplete).performClick();
        awaitToast("Content completed");
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivComplete).getVisibility());
        assertEquals(View.GONE, AppHarness.row(rows, 5).getVisibility());

        // With an empty question box, submit must not open any dialog, so the latest dialog stays
        // the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHarness.row(rows, 6).findViewById(R.id.btnSubmit).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        AppHarness.type(AppHarness.row(rows, 6), R.id.edtQus, "Is there a shorter version?");
        AppHarness.row(rows, 6).findViewById(R.id.btnSubmit).performClick();
        // Once text is typed, submit opens a new dialog before the reply's toast arrives.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        awaitToast("Your question has been submitted");

        View question = AppHarness.row(rows, 8);
        // The holder is kept so that the same item view can be bound to another position below.
        RecyclerView.ViewHolder liked = rows.findViewHolderForAdapterPosition(8);
        assertEquals("1", AppHarness.text(question, R.id.tvLike));
        question.findViewById(R.id.tvLike).performClick();
        // The count changes to 2 at once, before the reply, and the "Liked" toast comes after.
        assertEquals("2", AppHarness.text(question, R.id.tvLike));
        awaitToast("Liked");
        // The row recycled for another question shows it not liked, and a tap likes it.
        View recycled = liked.itemView;
        // Binding the holder by hand to position 9 acts as recycling: the liked state of question
        // 8 must not carry over.
        rows.getAdapter().onBindViewHolder(liked, 9);
        // Index 0 of getCompoundDrawables is the left drawable, the like icon.
        assertEquals(R.drawable.ic_unlike, shadowOf(((TextView) recycled.findViewById(R.id.tvLike)).getCompoundDrawables()[0]).getCreatedFromResId());
        recycled.findViewById(R.id.tvLike).performClick();
        assertEquals("4", AppHarness.text(recycled, R.id.tvLike));

        // Rows bound again show their images and files once.
        for (int[] row : new int[][] {{2, R.id.llImage}, {3, R.id.ll_files_layout}}) {
            int shown = ((ViewGroup) AppHarness.row(rows, row[0]).findViewById(row[1])).getChildCount();
            rows.getAdapter().onBindViewHolder(rows.findViewHolderForAdapterPosition(row[0]), row[0]);
            assertEquals(shown, ((ViewGroup) AppHarness.row(rows, row[0]).findViewById(row[1])).getChildCount());
        }

        ((ViewGroup) AppHarness.row(rows, 3).findViewById(R.id.ll_files_layout)).getChildAt(0).performClick();
        Intent file = AppHarness.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(harness.server.baseUrl() + "files/starter-guide.pdf", file.getDataString());
    }
}
