/*
 * Drives the main screen after a login as D1001: the home video opens full screen and hands its
 * position back, the search and course entries open their screens, and the language spinner
 * recreates the activity when a different language is picked. Each test gets a fresh AppHarness in
 * setUp and stops it in tearDown. The two helpers read the spinner's selected Language and move
 * its selection; they are used on both the home and the settings screen, which share the spinner
 * id.
 */
package com.bridalor.elearning;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bridalor.elearning.activity.FullScreenMediaActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.fragment.CourseCategoryFragment;
import com.bridalor.elearning.fragment.HomeFragment;
import com.bridalor.elearning.fragment.SearchFragment;
import com.bridalor.elearning.fragment.SettingsFragment;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.language.Language;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeLanguageJobsTest {

    private AppHarness harness;

    @Before
    public void setUp() {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * Reads the locale code of the selected spinner item, so a spinner holding anything but
     * Language items fails here with a cast error.
     */
    private static String language(MainActivity main) {
        return ((Language) ((Spinner) main.findViewById(R.id.language_spinner)).getSelectedItem()).getLocal();
    }

    private static void choose(MainActivity main, int position) {
        ((Spinner) main.findViewById(R.id.language_spinner)).setSelection(position);
        // The always-true condition only gives the selection's listener a chance to run before the
        // caller checks the result.
        AppHarness.idleUntil(() -> true);
    }

    @Test
    public void homePlaysTheLeaderVideoAndOpensSearchAndCourses() {
        MainActivity main = harness.login("D1001", "alice123");
        assertTrue(AppHarness.content(main) instanceof HomeFragment);
        assertEquals("en", language(main));

        main.findViewById(R.id.ivPlay).performClick();
        Intent play = AppHarness.nextStartedActivity();
        assertEquals(FullScreenMediaActivity.class.getName(), play.getComponent().getClassName());
        // The launch intent asks for playback from 0, and the full-screen activity is built from
        // that same intent, so it plays the URL that home sent.
        assertEquals(0L, play.getLongExtra("seekTo", -1));
        String url = ((ContentDetails) play.getSerializableExtra("contentDetails")).getContentUrl();
        FullScreenMediaActivity full = Robolectric.buildActivity(FullScreenMediaActivity.class, play).setup().get();
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) full.findViewById(R.id.exoplayer)).getPlayer();
        MergingMediaSource source = (MergingMediaSource) player.getMediaSource();
        // The first of the merged sources carries the video; its URI must equal the content URL
        // from the intent.
        assertEquals(url, ((ExtractorMediaSource) source.getMediaSources()[0]).getUri().toString());
        // Seeking to 4200 ms and pressing back must return a result flagged fromFullScreen that
        // carries 4200, so the caller can resume from that point.
        player.seekTo(4200);
        full.onBackPressed();
        Intent back = shadowOf(full).getResultIntent();
        assertTrue(back.getBooleanExtra("fromFullScreen", false));
        assertEquals(4200L, back.getLongExtra("seekTo", -1));

        // Opening search and pressing back must return to home, and the view-course button must
        // then open the category list.
        shadowOf(main).clickMenuItem(R.id.search);
        AppHarness.idleUntil(() -> AppHarness.content(main) instanceof SearchFragment);
        main.onBackPressed();
        AppHarness.idleUntil(() -> AppHarness.content(main) instanceof HomeFragment);
        main.findViewById(R.id.btnViewCourse).performClick();
        AppHarness.idleUntil(() -> AppHarness.content(main) instanceof CourseCategoryFragment);
    }

    @Test
    public void choosingChineseOnHomeRecreatesAndFetchesInChinese() {
        MainActivity main = harness.login("D1001", "alice123");

        // Position 1 is Chinese here; picking it must yield a new MainActivity whose saved locale
        // and spinner both read "zh".
        choose(main, 1);
        MainActivity recreated = AppHarness.recreated(main);
        assertNotSame(main, recreated);
        assertEquals("zh", LocaleHelper.getLanguage(recreated));
        assertEquals("zh", language(recreated));

        recreated.findViewById(R.id.btnViewCourse).performClick();
        // Categories fetched after the switch must arrive in Chinese: the wait ends only when the
        // first row shows the Chinese title expected for the first category.
        AppHarness.idleUntil(() -> {
            RecyclerView list = recreated.findViewById(R.id.courseCategoryListRv);
            return list != null && list.getChildCount() > 0
                    && "入门".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        });
    }

    @Test
    public void settingsSpinnerChangesLanguageButNotForTheCurrentOne() {
        MainActivity main = harness.login("D1001", "alice123");
        // Drawer entry 5 is the settings screen, as the next assertion confirms.
        AppHarness.openDrawerEntry(main, 5);
        assertTrue(AppHarness.content(main) instanceof SettingsFragment);

        // Position 0 is the language already in use, so choosing it must not recreate: recreated
        // hands back the same activity.
        choose(main, 0);
        assertSame(main, AppHarness.recreated(main));

        choose(main, 1);
        MainActivity recreated = AppHarness.recreated(main);
        // After the switch the recreated activity still shows settings rather than home.
        assertTrue(AppHarness.content(recreated) instanceof SettingsFragment);
        assertEquals("zh", LocaleHelper.getLanguage(recreated));
        assertEquals("zh", language(recreated));
    }
}
