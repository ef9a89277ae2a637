/*
 * Runs the terms screen through its full lifecycle and checks three things: it loads the terms URL
 * with this app's package name added as a query parameter, it turns JavaScript on, and tapping the
 * back icon finishes it.
 */
package lib.produce.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import config.UrlConstants;
import lib.produce.R;

@RunWith(RobolectricTestRunner.class)
public class TermsOfUseActivityTest {

    @Test
    public void loadsTheTermsPageWithThePackageAndBackCloses() {
        ActivityController<TermsOfUseActivity> controller = Robolectric.buildActivity(TermsOfUseActivity.class).setup();
        TermsOfUseActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView);

        assertEquals(UrlConstants.TERMS_OF_USE_URL + "?&pkg=" + activity.getPackageName(),
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // the back icon shows something to tap
        assertTrue(activity.findViewById(R.id.iv_back).getWidth() > 0);
        // isFinishing is checked straight after the click, so the click listener must call finish
        // synchronously.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
