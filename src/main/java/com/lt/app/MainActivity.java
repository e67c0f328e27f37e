/*
 * Shows the intent's data URL as the activity's whole content view, inside a WebView whose
 * downloads go to DownloadStarter. A SpinnerPopup of the style named by the "spinner" extra (0
 * when absent) is shown centred over it and dismissed when a page finishes loading.
 */
package com.lt.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lt.app.busi.DownloadStarter;
import com.lt.app.busi.SpinnerPopup;

/** 在 WebView 中打开传入的链接 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebView webView = new WebView(this);
        setContentView(webView);
        final SpinnerPopup spinner = SpinnerPopup.create(this, getIntent().getIntExtra("spinner", 0));
        webView.setDownloadListener(new DownloadStarter(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                spinner.dismiss();
            }
        });
        // 窗口就绪后才能显示
        webView.post(() -> spinner.showCentered(webView));
        webView.loadUrl(getIntent().getDataString());
    }
}
