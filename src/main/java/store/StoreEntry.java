package store;

import java.io.File;

import app.cache.CacheEditor;

/**
 * One key of a FileStore: value i lives in "key.i", and is written to "key.i.tmp" first.
 */
public final class StoreEntry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public CacheEditor currentEditor;

    public StoreEntry(FileStore store, String key) {
        cleanFiles = new File[store.valueCount];
        dirtyFiles = new File[store.valueCount];
        for (int i = 0; i < store.valueCount; i++) {
            cleanFiles[i] = new File(store.directory, key + "." + i);
            dirtyFiles[i] = new File(store.directory, key + "." + i + ".tmp");
        }
    }
}
