/*
 * Hosts the reports screen: a tabbed ViewPager with four report pages (library, learning record,
 * downline record and rating record) plus a search action in the options menu. setupViewPager
 * pairs each title with a newly created fragment by index and gives each fragment its title as an
 * argument. It then installs the adapter, links the TabLayout and swaps in custom tab views.
 */
package com.bridalor.elearning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportViewpagerFragment extends Fragment {

    MainActivity mainActivity;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    List<Fragment> viewPagerFragments = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.reports_viewpager_fragment, container, false);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        mainActivity.setTitle(getString(R.string.reports));
        setupViewPager();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            mainActivity.loadFragment(new SearchFragment(), "search_fragment");
        }
        // The search item does not consume the event; the superclass result is returned either
        // way.
        return (super.onOptionsItemSelected(item));
    }

    public void setupViewPager() {
        String[] titles = {getString(R.string.my_library), getString(R.string.my_learning_record), getString(R.string.downline_record), getString(R.string.my_rating_record)};
        // Cleared first so that a repeated call, such as after the view is recreated, holds
        // exactly four fresh fragments instead of adding to earlier ones.
        viewPagerFragments.clear();
        viewPagerFragments.addAll(Arrays.asList(
                new MyLibraryFragment(),
                new MyLearningRecordReportFragment(),
                new DownlineLearningRecordFragment(),
                new RatingReportFragment()
        ));
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not destroy and rebuild page views.
        viewPager.setOffscreenPageLimit(titles.length);
        setupViewPager(viewPager, titles);
        // setupWithViewPager creates one tab per adapter page, so it must run before setupTabs,
        // which calls getTabAt(i) on those tabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs(titles);
    }

    private void setupViewPager(ViewPager viewPager, String[] titles) {
        // The child fragment manager keeps the page fragments nested under this fragment's
        // lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Loops over titles, so viewPagerFragments must hold at least as many entries as titles or
        // get(i) throws.
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = viewPagerFragments.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("title", titles[i]);
            fragment.setArguments(bundle);
            adapter.addFrag(fragment, titles[i]);
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds fragments and titles in two parallel lists that addFrag fills together, so position i
     * in one list matches position i in the other.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupTabs(String[] titles) {
        for (int i = 0; i < titles.length; i++) {
            TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_title, null);
            view.setText(titles[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }
}
