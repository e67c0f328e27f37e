/*
 * Handles WebView download requests by queuing them with the system DownloadManager when the
 * downloads provider package is enabled, and otherwise hands the URL to BrowserLauncher.open. The
 * context given to the constructor serves both the enablement check and the request setup.
 */
package com.lt.app.busi;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.lt.app.BrowserLauncher;

/**
 * 默认使用系统的 DownloadManager 下载文件
 */
public class DownloadStarter implements DownloadListener {
    private final Context context;

    public DownloadStarter(Context context){
        this.context = context;
    }

    /**
     * Any state other than the three disabled states, including the default state, counts as
     * enabled; if the lookup throws, for example when the package is not installed, the result
     * stays false and the browser fallback is used.
     */
    private boolean isDownloadEnabled(Context context) {
        boolean ret = false;
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void onDownloadStart(String url, String user_agent, String content_disposition, String mime_type, long content_length) {
        if(isDownloadEnabled(context)){
            // The name is guessed from the URL, Content-Disposition and MIME type, then used as
            // the file name inside the app-specific external Downloads directory.
            String file_name = URLUtil.guessFileName(url, content_disposition, mime_type);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, file_name);
            request.setMimeType(mime_type);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Returning here skips the browser fallback; a disabled provider or a null service
            // falls through to it instead.
            if(downloadManager != null){
                downloadManager.enqueue(request);
                return;
            }
        }
        BrowserLauncher.open(context, url, true);
    }
}
