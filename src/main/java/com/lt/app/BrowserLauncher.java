/*
 * Hands the URL to whatever app handles ACTION_VIEW; set newTask when context isn't an Activity,
 * as Android then requires FLAG_ACTIVITY_NEW_TASK.
 */
package com.lt.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** 用系统浏览器打开链接 */
public class BrowserLauncher {
    public static void open(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
