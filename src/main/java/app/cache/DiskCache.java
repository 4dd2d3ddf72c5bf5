package app.cache;

import java.io.Closeable;
import java.io.File;

/**
 * A disk cache of entries with valueCount files each, kept in directory.
 */
public final class DiskCache implements Closeable {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the editor's edit: on success each written dirty file becomes the clean one and the
     * entry readable; otherwise the dirty files are deleted.
     */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean success) {
        synchronized (cache) {
            Entry entry = (Entry) editor.entry;
            if (entry.currentEditor != editor) {
                return;
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    entry.cleanFiles[i].delete();
                    dirty.renameTo(entry.cleanFiles[i]);
                } else {
                    dirty.delete();
                }
            }
            if (success) {
                entry.readable = true;
            }
            entry.currentEditor = null;
        }
    }

    @Override
    public void close() {
    }
}
