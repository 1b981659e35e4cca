// Stand-in for the download library's request (none served by a registry): get() downloads the
// URL over HTTP with the given headers into the target file on the calling thread, and posts the
// listener's calls to the main thread.
package com.download.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadTask extends Extra {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadListenerAdapter listener = new DownloadListenerAdapter();

    DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask target(String path) {
        file = new File(path);
        return this;
    }

    public DownloadTask addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadTask setDownloadListenerAdapter(DownloadListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    // Returns the saved file, or null when the download failed (onResult then carries the cause).
    public File get() {
        long started = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
            final long total = connection.getContentLengthLong();
            final String disposition = connection.getHeaderField("Content-Disposition");
            final String mimetype = connection.getContentType();
            mainHandler.post(() -> listener.onStart(url, headers.get("user-agent"), disposition, mimetype, total, this));
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            long downloaded = 0, lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long now = System.currentTimeMillis();
                    // Progress is told at most every 200 ms while bytes arrive, and once at the end.
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        postProgress(downloaded, total, now - started);
                    }
                }
            }
            postProgress(downloaded, total, System.currentTimeMillis() - started);
            final Uri uri = Uri.fromFile(file);
            mainHandler.post(() -> listener.onResult(null, uri, url, this));
            return file;
        } catch (final Exception e) {
            if (file != null) file.delete();
            mainHandler.post(() -> listener.onResult(e, null, url, this));
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void postProgress(final long downloaded, final long total, final long usedTime) {
        mainHandler.post(() -> listener.onProgress(url, downloaded, total, usedTime));
    }
}
