/*
 * downloadAPK only queues the request and returns; the system service does the transfer in the
 * background, and nothing here follows its progress or completion.
 */
package com.obbero.ydld.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file with Android's DownloadManager into the public downloads folder.
 */
public class DownloadUtils {
    private final Context context;

    public DownloadUtils(Context context) {
        this.context = context;
    }

    public void downloadAPK(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The file goes into the public Downloads folder under fileName, so fileName must carry
        // any extension wanted.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the download's id, which is not kept here.
        downloadManager.enqueue(request);
    }
}
