/*
 * Drives the app's account flows end to end under Robolectric: login, password reset, the forced
 * change after a temporary password, logout, visit logging and push notifications. Each test
 * builds its own AppHarness, which launches screens and exposes a server whose log lines the tests
 * match. The stored session is read straight from the "els-pref" preferences. Helpers type into
 * fields and click buttons by id, then read the outcome from views, toasts, started intents or the
 * server log.
 */
package com.bridalor.elearning;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridalor.elearning.activity.LoginActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.dialog.ChangePasswordDialog;
import com.bridalor.elearning.fragment.CourseCategoryFragment;
import com.bridalor.elearning.fragment.HomeFragment;
import com.bridalor.elearning.fragment.NotificationsFragment;
import com.bridalor.elearning.fragment.ReportViewpagerFragment;
import com.bridalor.elearning.fragment.SearchFragment;
import com.bridalor.elearning.fragment.SettingsFragment;
import com.bridalor.elearning.service.FCMService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bridalor.elearning.AppHarness.app;
import static com.bridalor.elearning.AppHarness.click;
import static com.bridalor.elearning.AppHarness.idleUntil;
import static com.bridalor.elearning.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private AppHarness harness;

    @Before
    public void setUp() {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the harness is always stopped.
        harness.stop();
    }

    private static SharedPreferences prefs() {
        // Holds the session keys the tests inspect: distributorId and token, written on login and
        // removed on logout.
        return app().getSharedPreferences("els-pref", Context.MODE_PRIVATE);
    }

    private static String message(LoginActivity login) {
        TextView message = login.findViewById(R.id.tvMessage);
        // The message is read only once its view turns visible, so text from before the server's
        // answer is never returned.
        idleUntil(() -> message.getVisibility() == View.VISIBLE);
        return message.getText().toString();
    }

    /**
     * Shared by the login and reset forms: two fields of the login window are filled by id, then
     * the button is pressed.
     */
    private static void submit(LoginActivity login, int button, int codeField, String code, int secondField, String second) {
        type(login.getWindow().getDecorView(), codeField, code);
        type(login.getWindow().getDecorView(), secondField, second);
        click(login.findViewById(button));
    }

    /** J3's reset form: the server's answer. */
    private static String reset(LoginActivity login, String code, String email) {
        // Opening the reset form hides the login form, as the forgot-password test checks.
        click(login.findViewById(R.id.tvForgotPassword));
        submit(login, R.id.btnResetSubmit, R.id.edtResetDistributorCode, code, R.id.edtEmail, email);
        return message(login);
    }

    @Test
    public void loginStoresTheSessionAndAWrongPasswordStaysOnTheForm() {
        LoginActivity login = harness.launch();
        submit(login, R.id.btnLogin, R.id.edtDistributorCode, "D1001", R.id.edtPassword, "wrong");

        // A wrong password shows the 401 text, starts no activity and leaves the login form
        // visible.
        assertEquals(login.getString(R.string.login_request_failed, "401"), message(login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLogin).getVisibility());
        assertNull(shadowOf(app()).getNextStartedActivity());

        submit(login, R.id.btnLogin, R.id.edtDistributorCode, "D1001", R.id.edtPassword, "alice123");
        // The right password starts MainActivity, finishes LoginActivity, and stores the
        // distributor code and a token.
        Intent started = AppHarness.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("D1001", prefs().getString("distributorId", null));
        assertNotNull(prefs().getString("token", null));
        // The push token reaches the server tagged with the distributor code. The check waits for
        // that log line because it is not there at once.
        String fcm = "fcmToken D1001 " + FirebaseInstanceId.getInstance().getToken();
        idleUntil(() -> harness.server.log().contains(fcm));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswerAndGoesBack() {
        LoginActivity login = harness.launch();

        // The server's text is shown as sent, both for a mismatch and for a match.
        assertEquals("The distributor code and e-mail do not match", reset(login, "D1001", "bob@example.com"));
        assertEquals(View.GONE, login.findViewById(R.id.llLogin).getVisibility());
        assertEquals("A temporary password has been sent to your e-mail", reset(login, "D1001", "alice@example.com"));
        // The reset mail is the server's first log line: code, e-mail, then the temporary
        // password, which temporaryPassword reads back.
        assertTrue(harness.server.log().get(0).startsWith("resetMail D1001 alice@example.com "));

        // The back link swaps the forms again: login visible, reset form gone.
        click(login.findViewById(R.id.tvBackToLogin));
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLogin).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.llForgetPwd).getVisibility());
    }

    @Test
    public void mainScreenShowsTheNameAndEachDrawerEntryOpensItsScreen() {
        MainActivity main = harness.login("D1001", "alice123");
        TextView name = main.findViewById(R.id.tvNavUserName);
        // The user's name appears some time after the activity starts, hence the wait.
        idleUntil(() -> "Alice Tan".contentEquals(name.getText()));

        // Listed in drawer order, so entry i must put screens[i] into content_frame, and the
        // drawer must hold exactly this many entries.
        Class<?>[] screens = {HomeFragment.class, NotificationsFragment.class, CourseCategoryFragment.class,
                SearchFragment.class, ReportViewpagerFragment.class, SettingsFragment.class};
        ListView menu = main.findViewById(R.id.menu_list);
        assertEquals(screens.length, menu.getCount());
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(menu.getChildAt(i), i, 0);
            // The fragment transaction runs on the main looper, so it is idled before the fragment
            // is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        }
    }

    private String temporaryPassword() {
        String mail = harness.server.log().stream().filter(l -> l.startsWith("resetMail D1001 alice@example.com ")).findFirst().get();
        return mail.split(" ")[3];
    }

    /** Resets D1001's password and logs in with the temporary one: the forced password change. */
    private ChangePasswordDialog loginWithTemporaryPassword() {
        reset(harness.launch(), "D1001", "alice@example.com");
        MainActivity main = harness.login("D1001", temporaryPassword());
        // A login with a temporary password opens the change-password dialog under the tag
        // change_password_dialog.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("change_password_dialog") != null);
        return (ChangePasswordDialog) main.getSupportFragmentManager().findFragmentByTag("change_password_dialog");
    }

    private static void changePassword(ChangePasswordDialog dialog, String password, String again) {
        // The dialog's views live in its own window, so the form root is taken from one of them
        // rather than from the activity.
        View form = dialog.getDialog().findViewById(R.id.btn_update_pwd).getRootView();
        type(form, R.id.input_new_pwd, password);
        type(form, R.id.input_renew_pwd, again);
        click(form.findViewById(R.id.btn_update_pwd));
    }

    @Test
    public void logoutFromTheDrawerAndOnARefusedToken() {
        MainActivity main = harness.login("D1002", "bob123");
        click(main.findViewById(R.id.tvLogout));

        assertNull(prefs().getString("token", null));
        assertEquals(LoginActivity.class.getName(), AppHarness.nextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        ChangePasswordDialog dialog = loginWithTemporaryPassword();
        // Once the server refuses the token, the password change sends the user back to
        // LoginActivity and the stored token is removed.
        prefs().edit().putString("token", "expired").commit();
        changePassword(dialog, "new123", "new123");
        assertEquals(LoginActivity.class.getName(), AppHarness.nextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void temporaryPasswordForcesAPasswordChange() {
        ChangePasswordDialog dialog = loginWithTemporaryPassword();
        MainActivity main = (MainActivity) dialog.getActivity();

        // Empty fields and mismatched fields are refused with a toast. Only a matching pair
        // reaches the server and closes the dialog.
        changePassword(dialog, "", "");
        assertEquals(dialog.getString(R.string.provide_both_pass_field), ShadowToast.getTextOfLatestToast());
        changePassword(dialog, "new123", "new124");
        assertEquals(dialog.getString(R.string.pass_not_matched), ShadowToast.getTextOfLatestToast());
        changePassword(dialog, "new123", "new123");
        idleUntil(() -> "Password updated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());

        // Logging in with new123 after logout checks that the server kept the new password.
        main.logout();
        AppHarness.nextStartedActivity();
        harness.login("D1001", "new123");
    }

    @Test
    public void logServiceSendsTheLoginAndTheVisits() {
        MainActivity main = harness.login("D1001", "alice123");
        // A successful login is logged as loginSuccess with the distributor code.
        idleUntil(() -> harness.server.log().contains("loginSuccess D1001"));

        // Shows up as "logVisit D1001 CATEGORY_VISIT CATEGORY 1": the code, then the three
        // arguments in order.
        main.logVisitedViews("CATEGORY_VISIT", "CATEGORY", 1);
        idleUntil(() -> harness.server.log().contains("logVisit D1001 CATEGORY_VISIT CATEGORY 1"));
    }

    @Test
    public void pushMessageBecomesASystemNotification() {
        // A message without notification extras must show nothing, since only one notification is
        // expected after both messages.
        Intent data = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "server");
        Robolectric.buildService(FCMService.class, data).create().startCommand(0, 1);

        // The gcm.notification title and body extras become the notification's title and text.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "server")
                .putExtra("gcm.notification.title", "Answered")
                .putExtra("gcm.notification.body", "Your question has an answer");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One notification in all, from the second message only.
        assertEquals(1, shown.size());
        assertEquals("Answered", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your question has an answer", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
