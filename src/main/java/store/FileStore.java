package store;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.cache.CacheEditor;

/**
 * A file store of entries with valueCount files each, kept in directory.
 */
public final class FileStore implements Closeable {
    public final File directory;
    public final int valueCount;
    public final FileSystem fileSystem = new FileSystem();

    public FileStore(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the editor's edit: on success the written dirty files become the clean ones and the
     * entry readable; a new entry must have every value written, or the edit is abandoned.
     * Otherwise the dirty files are deleted.
     */
    public synchronized void completeEdit(CacheEditor editor, boolean success) {
        StoreEntry entry = (StoreEntry) editor.entry;
        if (entry.currentEditor != editor) {
            return;
        }
        if (success && !entry.readable) {
            for (boolean written : editor.written) {
                if (!written) {
                    success = false;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            try {
                if (success && entry.dirtyFiles[i].exists()) {
                    fileSystem.rename(entry.dirtyFiles[i], entry.cleanFiles[i]);
                } else {
                    fileSystem.delete(entry.dirtyFiles[i]);
                }
            } catch (IOException e) {
                success = false;
            }
        }
        if (success) {
            entry.readable = true;
        }
        entry.currentEditor = null;
    }

    @Override
    public void close() {
    }
}
