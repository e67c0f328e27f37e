package com.web;

/** WebView 把下载交给它 */
public interface DownloadListener extends android.webkit.DownloadListener {
}
