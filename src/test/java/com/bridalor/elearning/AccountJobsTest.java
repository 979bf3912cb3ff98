package com.bridalor.elearning;

import android.view.View;
import android.widget.TextView;

import com.bridalor.elearning.activity.LoginActivity;
import com.bridalor.elearning.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private AppHarness harness;

    @Before
    public void setUp() {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void launcherShowsTheLoginForm() {
        LoginActivity login = harness.launch();

        assertEquals(View.VISIBLE, login.findViewById(R.id.llLogin).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void loginOpensTheMainScreenWithTheUsersName() {
        MainActivity main = harness.login("D1001", "alice123");

        AppHarness.idleUntil(() -> "Alice Tan".contentEquals(((TextView) main.findViewById(R.id.tvNavUserName)).getText()));
        assertTrue(harness.server.log().contains("loginSuccess D1001"));
    }
}
