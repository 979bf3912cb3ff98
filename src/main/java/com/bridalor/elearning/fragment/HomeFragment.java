/*
 * Home screen with a language picker, a play button for a fixed leader video, a course-browsing
 * button and a search menu entry. onCreateView enables the options menu, binds views and fills the
 * spinner, runs injection, then creates the presenter. The play tap goes through the presenter,
 * which calls back into showVideoMessage to open the full-screen player. Choosing a different
 * language stores the locale and recreates the host activity, so the whole screen rebuilds in the
 * new language.
 */
package com.bridalor.elearning.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.FullScreenMediaActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.LanguageSpinnerAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.language.Language;
import com.bridalor.elearning.mvp.presenter.HomeFragmentPresenter;
import com.bridalor.elearning.mvp.presenter.HomeFragmentPresenterImpl;
import com.bridalor.elearning.mvp.view.HomeFragmentView;

public class HomeFragment extends Fragment implements HomeFragmentView, AdapterView.OnItemSelectedListener {


    /**
     * Fixed address of the video that showVideoMessage hands to the full-screen player.
     */
    public final String SYSTEM_LEADER_VDO_MESSAGE = "https://media.example/elearning/president_message_v2.mp4";

    /**
     * Set only when attached to MainActivity; nearly every method here dereferences it.
     */
    private MainActivity mainActivity;
    /**
     * Created in initMvp with this fragment as its view, and it must exist before the play button
     * is tapped.
     */
    private HomeFragmentPresenter homeFragmentPresenter;

    @BindView(R.id.language_spinner)
    Spinner spnLanguage;
    private LanguageSpinnerAdapter languageListAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity)
            this.mainActivity = (MainActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.home_fragment, container, false);

        setHasOptionsMenu(true);

        initView(rootView);

        initDagger();

        initMvp();

        return rootView;
    }

    @OnClick(R.id.ivPlay)
    public void playSystemLeaderMessage() {
        homeFragmentPresenter.onSystemLeaderMessageClicked();
    }

    private void initMvp() {
        homeFragmentPresenter = new HomeFragmentPresenterImpl(this);
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    /**
     * Binding must come before initAdapter, since spnLanguage is null until then.
     */
    private void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        initAdapter();

        mainActivity.setTitle(R.string.home);
    }

    @OnClick(R.id.btnViewCourse)
    public void onViewCoursesClicked() {
        onViewCourseClicked();
    }

    private void initAdapter() {
        languageListAdapter = new LanguageSpinnerAdapter(mainActivity);
        spnLanguage.setAdapter(languageListAdapter);
        // Preselects the saved language before the listener is attached. That index and the
        // adapter's list order must agree, or the spinner shows a different entry than the active
        // locale.
        spnLanguage.setSelection(Language.getLanguageIndex(mainActivity, LocaleHelper.getLanguage(mainActivity)));
        spnLanguage.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes into the adapter's own language list, so the selected Language comes
        // from the same list the spinner displays.
        final Language selectedLanguage = languageListAdapter.getLanguageList().get(position);
        resetLanguage(selectedLanguage.getLocal());
    }

    private void resetLanguage(String language) {
        // The comparison stops recreation when the reported item already matches the stored
        // language. Without it, the preselected entry reported by the spinner would recreate the
        // activity on every start.
        if (!LocaleHelper.getLanguage(mainActivity).equals(language)) {
            LocaleHelper.setLocale(mainActivity, language);
            mainActivity.recreate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Asks the host activity to show the course category list under the tag
     * "course_category_fragment".
     */
    public void onViewCourseClicked() {
        mainActivity.loadFragment(new CourseCategoryFragment(), "course_category_fragment");
    }

    @Override
    public void showVideoMessage() {

        // Only the URL is set on this ContentDetails. The player receives it under
        // "contentDetails" and a start position of 0 as the long extra "seekTo".
        final ContentDetails systemLeaderMessage = new ContentDetails();
        systemLeaderMessage.setContentUrl(SYSTEM_LEADER_VDO_MESSAGE);

        // open full screen activity
        final Intent intent = new Intent(mainActivity, FullScreenMediaActivity.class);
        intent.putExtra("contentDetails", systemLeaderMessage);
        intent.putExtra("seekTo", 0L);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        // This callback is only invoked because onCreateView called setHasOptionsMenu(true).
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search is handled here, but the super call still runs and its result is returned for
        // every item, search included.
        if (item.getItemId() == R.id.search) {
            mainActivity.loadFragment(new SearchFragment(), "search_fragment");
        }
        return super.onOptionsItemSelected(item);
    }
}
