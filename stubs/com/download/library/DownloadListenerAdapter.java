// Stand-in for the download library's listener (none served by a registry). DownloadTask calls
// each method on the main thread: onStart once the server has answered, onProgress as the bytes
// arrive, onResult at the end with the failure, or null and the saved file's uri.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength, Extra extra) {
    }

    // downloaded and total are bytes (total is -1 when the server gives no length); usedTime is
    // the milliseconds since the request started.
    public void onProgress(String url, long downloaded, long total, long usedTime) {
    }

    public boolean onResult(Throwable throwable, Uri uri, String url, Extra extra) {
        return false;
    }
}
