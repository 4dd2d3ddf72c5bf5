/*
 * Copies the body into the file in 8 KB chunks, tells every callback the percent after each chunk,
 * then tells each of them the file and returns it. Every item in callbacks is cast to
 * Request.DownloadCallback.
 */
package com.lib.request.util;

import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.DownloadBody;

/**
 * Writes a download to its file, telling the callbacks how far it is (in percent) and when it is
 * there.
 */
public final class DownloadParser {

    public static File writeBody(File file, DownloadBody body, ArrayList<Object> callbacks) throws IOException {
        // Creates any missing parent directories, so that FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                // 4096 of 16384 bytes gives 25; with an unknown length (0 or below) every report
                // is 0.
                for (Object callback : callbacks) {
                    ((Request.DownloadCallback) callback).onProgress(total > 0 ? (int) (done * 100 / total) : 0);
                }
            }
        }
        // Runs only after both streams are closed, so the callbacks get a complete file.
        for (Object callback : callbacks) {
            ((Request.DownloadCallback) callback).onDownloaded(file);
        }
        return file;
    }
}
