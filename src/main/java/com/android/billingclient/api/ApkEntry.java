package com.android.billingclient.api;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An entry found in an open APK: the file stays open for the caller to read the entry.
 */
public final class ApkEntry {
    public final ZipFile zipFile;
    public final ZipEntry zipEntry;

    public ApkEntry(ZipFile zipFile, ZipEntry zipEntry) {
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
    }
}
