package com.bridalor.elearning;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridalor.elearning.activity.LoginActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.di.module.ApiModule;
import com.bridalor.elearning.service.LogService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stub.api.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in, points the app at it, and plays the host's part where Android would: it
 * builds the activity an Intent starts and connects bindService to the real LogService.
 */
public final class AppHarness {

    public final ApiServer server = ApiServer.start(0);

    public AppHarness() {
        System.setProperty(ApiModule.BASE_URL_PROPERTY, server.baseUrl());
    }

    /**
     * Lets the app's requests still in flight end first and runs their replies here: a reply that
     * came in the next test would act on this test's views, which Robolectric has reset by then.
     */
    public void stop() {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.<Provider<?>>getField(
                ((ELearningApp) app()).getAppComponent(), "provideOkHttpClientProvider").get()).dispatcher();
        idleUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        server.stop();
    }

    /** Runs the main looper until the condition holds: Retrofit posts its replies there. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next activity the app started, or waits for one. */
    public static Intent nextStartedActivity() {
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    public LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in from the launcher as a user does and opens the main screen the app starts. */
    public MainActivity login(String code, String password) {
        LoginActivity login = launch();
        type(login.getWindow().getDecorView(), R.id.edtDistributorCode, code);
        type(login.getWindow().getDecorView(), R.id.edtPassword, password);
        click(login.findViewById(R.id.btnLogin));
        return openMain(nextStartedActivity());
    }

    public MainActivity openMain(Intent intent) {
        LogService service = Robolectric.buildService(LogService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LogService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the drawer entry at the given position (the order of MenuItem.getMenuItems). */
    public static void openDrawerEntry(MainActivity main, int position) {
        ListView menu = main.findViewById(R.id.menu_list);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at an adapter position, after laying the list out tall enough to hold all rows. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tap as a user makes it: the frame after it runs, which lets ButterKnife's one-click-per-frame
     * guard (a static flag) open again; a test that ends before would leave it shut for the next.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the main screen's content area. */
    public static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The activity that replaced this one after recreate(), or itself when it was not recreated. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        return controller.get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
