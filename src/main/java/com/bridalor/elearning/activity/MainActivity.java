/*
 * Hosts the signed-in screen: a toolbar with a drawer toggle, a drawer list whose position picks
 * the fragment placed in content_frame, and the user's name in the drawer header. Dagger fills
 * apiService and sharedPreference, then the presenter is built from them and asked for the user
 * info. Its callback shows the name and, when credentials are flagged as expired, opens a
 * change-password dialog that cannot be cancelled. LogService is bound in onCreate and unbound in
 * onDestroy; while connected it logs the login on a fresh start and records visits for
 * logVisitedViews. Logout clears the stored token and distributor id and returns to LoginActivity.
 */
package com.bridalor.elearning.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalor.elearning.R;
import com.bridalor.elearning.adapter.NavMenuListAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.dialog.ChangePasswordDialog;
import com.bridalor.elearning.fragment.CourseCategoryFragment;
import com.bridalor.elearning.fragment.HomeFragment;
import com.bridalor.elearning.fragment.NotificationsFragment;
import com.bridalor.elearning.fragment.ReportViewpagerFragment;
import com.bridalor.elearning.fragment.SearchFragment;
import com.bridalor.elearning.fragment.SettingsFragment;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.user_info.Model;
import com.bridalor.elearning.model.user_info.UserInfo;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.MainActivityPresenter;
import com.bridalor.elearning.mvp.presenter.MainActivityPresenterImpl;
import com.bridalor.elearning.mvp.view.MainActivityView;
import com.bridalor.elearning.service.LogService;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Main screen: toolbar, navigation drawer and the content area the fragments are loaded into.
 * Binds LogService to report the login and the visited views.
 */
public class MainActivity extends AppCompatActivity implements MainActivityView {

    /**
     * Tag under which the change-password dialog is added to the fragment manager.
     */
    private static final String CHANGE_PASSWORD_DIALOG = "change_password_dialog";

    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.menu_list)
    ListView menuList;

    @Inject
    ApiServiceImpl apiService;
    @Inject
    SharedPreference sharedPreference;

    private MainActivityPresenter mainActivityPresenter;
    private ProgressDialog progressDialog;
    private TextView tvNavUserName;

    private LogService logService;
    /**
     * Holds bindService's result, so onDestroy unbinds only a connection that was actually made.
     */
    private boolean isLogServiceBound;
    /**
     * A recreated activity (language change) is not a new login, so only a fresh start logs it.
     */
    private boolean logLoginOnConnect;

    /**
     * logService is null until the connection arrives and again after a disconnect, so every user
     * of it must check for null.
     */
    private final ServiceConnection logServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            logService = ((LogService.LogServiceBinder) binder).getServerInstance();
            // The flag is cleared before logging, so a later reconnection, such as a restarted
            // service, does not log the login a second time.
            if (logLoginOnConnect) {
                logLoginOnConnect = false;
                logService.logLoginSuccess();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logService = null;
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, Locale.ENGLISH.getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Order matters: initView needs the views bound just before, and initMvp needs apiService,
        // which initDagger injects.
        initView();
        initDagger();
        initMvp();

        logLoginOnConnect = savedInstanceState == null;
        // BIND_AUTO_CREATE starts the service if it is not running. If binding fails, the result
        // is false, no callback arrives and nothing is logged.
        isLogServiceBound = bindService(new Intent(this, LogService.class), logServiceConnection, Context.BIND_AUTO_CREATE);

        // After a recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            // The first screen is added without a back stack entry, so Back from home leaves the
            // activity instead of showing an empty frame.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new HomeFragment(), "home_fragment")
                    .commit();
        }

        // Runs on every creation, including recreation, so the drawer name and the
        // expired-credentials check are done again.
        mainActivityPresenter.fetchUserInfo();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        // The name view lives in the navigation view's header, so it is looked up there rather
        // than bound by ButterKnife.
        tvNavUserName = navigationView.findViewById(R.id.tvNavUserName);

        menuList.setAdapter(new NavMenuListAdapter(this));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onMenuItemClicked(position);
            }
        });
    }

    private void initDagger() {
        ((ELearningApp) getApplication()).getAppComponent().inject(this);
    }

    private void initMvp() {
        mainActivityPresenter = new MainActivityPresenterImpl(this, apiService);
    }

    /**
     * Positions follow the order of MenuItem.getMenuItems.
     */
    private void onMenuItemClicked(int position) {
        // The drawer closes for every tap; a position outside 0 to 5 does nothing more.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                loadFragment(new HomeFragment(), "home_fragment");
                break;
            case 1:
                loadFragment(new NotificationsFragment(), "notifications_fragment");
                break;
            case 2:
                loadFragment(new CourseCategoryFragment(), "course_category_fragment");
                break;
            case 3:
                loadFragment(new SearchFragment(), "search_fragment");
                break;
            case 4:
                loadFragment(new ReportViewpagerFragment(), "reports_fragment");
                break;
            case 5:
                loadFragment(new SettingsFragment(), "settings_fragment");
                break;
            default:
                break;
        }
    }

    public void loadFragment(Fragment fragment, String tag) {
        // Every load pushes a back stack entry, even for the screen already shown: tapping Search
        // twice takes two Backs to return.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @OnClick(R.id.tvLogout)
    public void onLogoutClicked() {
        logout();
    }

    public void logout() {
        // Clears both stored values before leaving; finishing removes this screen so Back cannot
        // return to the signed-in state.
        sharedPreference.setToken(null);
        sharedPreference.setDistributorId(null);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void logVisitedViews(String logType, String entityType, long entityId) {
        // A visit reported before the service connects or after it disconnects is dropped without
        // being logged.
        if (logService != null) {
            logService.logVisit(logType, entityType, entityId);
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing before opening a new one, as on the login screen.
        hideLoading();
        progressDialog = ProgressDialog.show(this, getString(R.string.loading_message), getString(R.string.please_wait_message), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUserInfoFetched(UserInfo userInfo) {
        Model model = userInfo.getModel();
        tvNavUserName.setText(model.getFullName());

        // Credentials expire after a password reset: the user has to set a new password first.
        if (Boolean.FALSE.equals(model.getIsCredentialsNonExpired())) {
            ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog();
            changePasswordDialog.setCancelable(false);
            changePasswordDialog.show(getSupportFragmentManager(), CHANGE_PASSWORD_DIALOG);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, dismisses a dialog still showing, and unbinds the log service,
        // all before the activity is torn down.
        mainActivityPresenter.onDestroyActivity();
        hideLoading();
        if (isLogServiceBound) {
            unbindService(logServiceConnection);
            isLogServiceBound = false;
        }
        super.onDestroy();
    }
}
