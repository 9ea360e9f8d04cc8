/*
 * Robolectric tests of the About and Feedback screens. check() expects each screen to show the app
 * name as its title and to load a fixed URL in its WebView. Pressing back must start
 * SettingsActivity rather than only closing the page.
 */
package com.bravabex.vitalleads.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private static void check(Activity page, String url) {
        assertEquals(page.getString(R.string.app_name), ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The shadow records the URL given to the WebView without loading anything over the
        // network.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.onBackPressed();
        assertEquals(SettingsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutPage() {
        check(Robolectric.buildActivity(AboutUsActivity.class).setup().get(), "https://www.vendor-site.example/index.html");
    }

    @Test
    public void feedbackPage() {
        check(Robolectric.buildActivity(FeedbackActivity.class).setup().get(), "https://www.vendor-site.example/index.html#contact");
    }
}
