/*
 * Shows the notification list for the stored distributor, filtered by content language, using an
 * MVP presenter that reports back through the view callbacks implemented here. onCreateView binds
 * views and the adapter, injects the API service and preferences, builds the presenter with both
 * and sets the activity title; every onResume then fetches again with the languages enabled in
 * preferences. The menu opens search or a language dialog, whose result triggers a fetch with the
 * chosen languages. Loading, data and error callbacks switch between the list and the empty text,
 * and item marks go to the presenter through markNotificationsFromServer.
 */
package com.bridalor.elearning.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.bridalor.elearning.adapter.NotificationsRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.listener.OnLanguageFilter;
import com.bridalor.elearning.model.notifications.Notifications;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.ManageClickNotification;
import com.bridalor.elearning.mvp.presenter.NotificationsFragmentPresenter;
import com.bridalor.elearning.mvp.presenter.NotificationsFragmentPresenterImpl;
import com.bridalor.elearning.mvp.view.NotificationsListFragmentView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotificationsFragment extends Fragment implements NotificationsListFragmentView, OnLanguageFilter, ManageClickNotification {

    @Inject
    ApiServiceImpl apiService;
    @BindView(R.id.notificationsListRv)
    RecyclerView notificationsRecyclerView;
    NotificationsRvAdapter notificationsRvAdapter;
    ProgressDialog progressDialog;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @Inject
    SharedPreference sharedPreference;
    NotificationsFragmentPresenter notificationsFragmentPresenter;
    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_frament, container, false);
        // Without this call onCreateOptionsMenu is not invoked and the search and language items
        // do not appear.
        setHasOptionsMenu(true);

        initView(view);
        // Must run before initMvp, which hands the injected apiService to the presenter; onResume
        // later reads the injected sharedPreference.
        initDagger();
        initMvp();
        mainActivity.setTitle(getString(R.string.notifications));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu_language, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.search) {
            mainActivity.loadFragment(new SearchFragment(), "search_fragment");
        } else if (itemId == R.id.filter_language) {
            onFilterLanguageClicked();
        }
        // Returns the superclass result even when one of the two items was handled here.
        return super.onOptionsItemSelected(item);
    }

    private void initMvp() {
        notificationsFragmentPresenter = new NotificationsFragmentPresenterImpl(this, apiService);
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> filteredLanguages = getFilteredLanguages();
        // Runs on every resume, including the first after onCreateView, so coming back to this
        // screen refetches the list.
        fetchNotifications(filteredLanguages.toArray(new String[filteredLanguages.size()]), sharedPreference.getDistributorId());
    }

    @NonNull
    private ArrayList<String> getFilteredLanguages() {
        ArrayList<String> filteredLanguages = new ArrayList<>();
        if (sharedPreference.getEnglishSelected()) {
            filteredLanguages.add("en");
        }

        if (sharedPreference.getChineseSelected()) {
            filteredLanguages.add("zh");
        }

        if (sharedPreference.getIndonesiaSelected()) {
            filteredLanguages.add("id");
        }

        if (sharedPreference.getMalaySelected()) {
            filteredLanguages.add("my");
        }
        return filteredLanguages;
    }

    private void fetchNotifications(String[] filteredLanguagesArray, String distributorId) {
        // Argument order flips here: the presenter takes the distributor id first and the
        // languages second.
        notificationsFragmentPresenter.fetchNotificationsFromServer(distributorId, filteredLanguagesArray);
    }

    private void initDagger() {
        ((ELearningApp) (mainActivity.getApplication())).getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        initAdapter();
    }

    private void initAdapter() {
        notificationsRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        notificationsRvAdapter = new NotificationsRvAdapter(mainActivity, this);
        notificationsRecyclerView.setAdapter(notificationsRvAdapter);
    }

    public void onFilterLanguageClicked() {
        LanguageFilterDialog languageFilterDialog = new LanguageFilterDialog();
        Bundle args = new Bundle();
        languageFilterDialog.setArguments(args);
        // The dialog gets an empty argument bundle and this fragment as its OnLanguageFilter
        // listener.
        languageFilterDialog.addOnLanguageFilter(this);
        languageFilterDialog.show(mainActivity.getSupportFragmentManager(), "Filter_Language_Fragment");
    }

    @Override
    public void onLanguageFiltered(ArrayList<String> filteredLanguages) {
        // Uses the list passed in rather than reading the preference flags; the next onResume
        // reads the flags again.
        fetchNotifications(filteredLanguages.toArray(new String[filteredLanguages.size()]), sharedPreference.getDistributorId());
    }

    @Override
    public void showLoading() {
        // Dismissing first means a second showLoading does not leave an earlier dialog on screen
        // behind the new one.
        hideLoading();
        progressDialog = ProgressDialog.show(mainActivity, getString(R.string.loading_message),
                getString(R.string.please_wait_message), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void populateDataToAdapter(ArrayList<Notifications> notificationsArrayList) {
        // The list is shown first and hidden again only if the result is null or empty; in that
        // case the adapter keeps whatever items it held before.
        viewToggle(true);
        if (notificationsArrayList != null && notificationsArrayList.size() > 0) {
            notificationsRvAdapter.setNotifications(notificationsArrayList);
        } else {
            viewToggle(false);
        }
    }

    @Override
    public void onNetworkError(String message) {
        // The message is ignored, so an error looks the same as an empty result, with only the
        // empty text visible.
        viewToggle(false);
    }

    private void viewToggle(boolean visible) {
        if (visible) {
            notificationsRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            notificationsRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void markNotificationsFromServer(String id) {
        // Logs the id at error level under the tag id before asking the presenter to mark it.
        Log.e("id", id);
        notificationsFragmentPresenter.markNotificationsFromServer(id);
    }
}
