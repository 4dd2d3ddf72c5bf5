package app.cache;

import java.io.File;

/**
 * One key of a DiskCache: value i lives in "key.i", and is written to "key.i.tmp" first.
 */
public final class Entry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public CacheEditor currentEditor;

    public Entry(DiskCache cache, String key) {
        cleanFiles = new File[cache.valueCount];
        dirtyFiles = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles[i] = new File(cache.directory, key + "." + i);
            dirtyFiles[i] = new File(cache.directory, key + "." + i + ".tmp");
        }
    }
}
