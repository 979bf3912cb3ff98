package com.bridalor.elearning;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridalor.elearning.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start (J1), as README's start command runs it: the API stand-in on loopback, the launcher
 * activity, the text its screen shows printed and a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        AppHarness harness = new AppHarness();
        try {
            System.out.println("API stand-in: " + harness.server.baseUrl());
            LoginActivity login = harness.launch();
            View root = login.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.print(text);

            // The bitmap takes the decor view's laid-out size, and createBitmap throws when either
            // side is zero, so the activity must already be laid out here; native graphics mode
            // makes draw paint real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws if the target folder does not exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");

            assertEquals(View.VISIBLE, login.findViewById(R.id.llLogin).getVisibility());
            assertEquals(View.GONE, login.findViewById(R.id.llForgetPwd).getVisibility());
            // This only passes if the phrase is the text or hint of a TextView that is shown,
            // since collectText skips everything else.
            assertTrue(text.toString().contains("Forgot password"));
        } finally {
            harness.stop();
        }
    }

    /** The text (or hint) of each shown TextView, one a line, in screen order. */
    private static void collectText(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not VISIBLE, so returning here skips
        // a hidden group's whole subtree, such as the GONE llForgetPwd.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty input field with a hint prints its
            // hint; a null hint is dropped by the check below.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child index order, so "screen order" means layout order,
            // not position on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
