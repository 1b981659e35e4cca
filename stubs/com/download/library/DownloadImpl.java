// Stand-in for the download library's entry point (none served by a registry):
// DownloadImpl.getInstance(context).with(url) starts describing a download.
package com.download.library;

import android.content.Context;

public class DownloadImpl {
    private static DownloadImpl instance;

    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) instance = new DownloadImpl();
        return instance;
    }

    public DownloadTask with(String url) {
        return new DownloadTask(url);
    }
}
