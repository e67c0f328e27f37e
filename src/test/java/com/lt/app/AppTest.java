/*
 * Robolectric checks of MainActivity, SpinnerPopup and DownloadStarter. The first test starts
 * MainActivity with spinner type 3 and verifies that the URL is loaded, that the popup window sits
 * centred with a d drawable, and that onPageFinished removes it. The second maps types 2 to 12
 * onto the style classes in order, each painted 0xFFFF4081, and expects no f for 0 or 13. The
 * third expects a DownloadManager request only while the downloads provider package is installed
 * and enabled, and the browser intent otherwise.
 */
package com.lt.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.ProgressBar;
import com.github.ybq.android.spinkit.b.f;
import com.github.ybq.android.spinkit.c.*;
import com.lt.app.busi.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String URL = "https://example.com/a.pdf";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startLoadsTheUrlWithTheSpinnerCentredUntilThePageHasFinished() {
        // Type 3 selects styles[3 - 2], the d class asserted below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL)).putExtra("spinner", 3);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the showCentered task that MainActivity queued with webView.post; without this the
        // popup window would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        var web = shadowOf(webView);
        assertEquals(URL, web.getLastLoadedUrl());
        assertTrue(web.getDownloadListener() instanceof DownloadStarter);
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // Index 1 because the activity's own window is added first; the popup is the next view
        // added.
        ViewGroup popup = (ViewGroup) windows.getViews().get(1);
        assertTrue(((ProgressBar) popup.getChildAt(0)).getIndeterminateDrawable() instanceof d);
        assertEquals(Gravity.CENTER, ((WindowManager.LayoutParams) popup.getLayoutParams()).gravity);
        // The callback is invoked by hand, since no real page load happens under Robolectric, so
        // the dismiss path runs.
        web.getWebViewClient().onPageFinished(webView, URL);
        assertFalse(windows.getViews().contains(popup));
    }

    /**
     * Builds a popup on the application context without showing it and returns its ProgressBar's
     * indeterminate drawable.
     */
    private Drawable spinnerOf(int type) {
        return ((ProgressBar) SpinnerPopup.create(app, type).getContentView()).getIndeterminateDrawable();
    }

    @Test
    public void spinnerTypesTwoToTwelveTakeTheirStyleInTheAccentColour() {
        // Ordered so that styles[type - 2] is the class for each type; for example, type 12 gives
        // styles[10], k.
        Class<?>[] styles = {l.class, d.class, o.class, n.class, i.class, a_2.class, m.class, b_2.class, c_2.class, e.class, k.class};
        for (int type = 2; type <= 12; type++) {
            f spinner = (f) spinnerOf(type);
            assertEquals(styles[type - 2], spinner.getClass());
            assertEquals(0xFFFF4081, spinner.getPaint().getColor());
        }
        assertFalse(spinnerOf(0) instanceof f || spinnerOf(13) instanceof f);
    }

    /**
     * getNextStartedActivity consumes what it returns, so each call sees only the activity its own
     * download started, or null when none started.
     */
    private String download() {
        new DownloadStarter(app).onDownloadStart(URL, "ua", null, "application/pdf", 9);
        Intent browser = shadowOf(app).getNextStartedActivity();
        return browser == null ? null : browser.toUri(0);
    }

    @Test
    public void downloadIsEnqueuedWhileTheProviderIsEnabledElseOpensTheBrowser() {
        // The same intent that BrowserLauncher.open builds with newTask true: the URL under
        // ACTION_VIEW plus FLAG_ACTIVITY_NEW_TASK.
        String browser = new Intent(Intent.ACTION_VIEW, Uri.parse(URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).toUri(0);
        assertEquals(browser, download());
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(provider);
        assertNull(download());
        var request = shadowOf(shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        assertEquals(URL, request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        // The file name a.pdf is taken from the URL's last path segment and placed in the app's
        // external Download folder.
        assertEquals(Uri.fromFile(new File(app.getExternalFilesDir("Download"), "a.pdf")), request.getDestination());
        for (int state = 2; state <= 4; state++) { // the three disabled states
            // The package stays installed and only its enabled setting changes, so the fallback is
            // driven by that setting and not just by whether the package is present.
            app.getPackageManager().setApplicationEnabledSetting(provider.packageName, state, 0);
            assertEquals(browser, download());
        }
    }
}
