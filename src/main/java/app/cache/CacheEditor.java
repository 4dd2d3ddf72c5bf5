/*
 * Holds one in-progress edit of a cache entry, working against either a DiskCache or a FileStore.
 * An editor acts only while its entry's currentEditor points to it. getFile and newSink hand out
 * the entry's dirty files and mark slots as written when the entry has never been readable. commit
 * and abortUnlessCommitted pass the editor back to the cache's completeEdit with success or
 * failure. The FileStore methods lock on the store, except discardDirty, which takes no lock
 * itself.
 */
package app.cache;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import store.EditorSink;
import store.FileStore;
import store.StoreEntry;
import stream.BlackholeSink;
import stream.OutputStreamSink;
import stream.Sink;
import stream.Timeout;

// Editor for one of two disk cache implementations; kind 0 is DiskCache, kind 1 is FileStore.
public final class CacheEditor {
    public final Object entry;
    /**
     * One flag per value slot, set when that slot is handed out; null when the entry was already
     * readable, so only first-time entries track writes.
     */
    public final boolean[] written;

    public final Closeable cache;
    public final int kind;
    /**
     * Used only by the FileStore paths: once true, commit and newSink throw
     * IllegalStateException, and abortUnlessCommitted does nothing.
     */
    public boolean committed;


    public CacheEditor(DiskCache cache, Entry entry) {
        this.kind = 0;
        this.cache = cache;
        this.entry = entry;
        this.written = entry.readable ? null : new boolean[cache.valueCount];
    }


    /**
     * DiskCache only: throws IllegalStateException once another editor owns the entry, and returns
     * dirty file 0 after creating the cache directory, without creating the file itself.
     */
    public File getFile() {
        synchronized ((DiskCache) cache) {
            Entry entry = (Entry) this.entry;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                written[0] = true;
            }
            File file = entry.dirtyFiles[0];
            ((DiskCache) cache).directory.mkdirs();
            return file;
        }
    }

    public final void abortUnlessCommitted() {
        switch (kind) {
            case 0:
                // The DiskCache path goes straight to completeEdit with success false and never
                // reads the committed flag.
                DiskCache.completeEdit((DiskCache) cache, this, false);
                break;
            default:
                synchronized ((FileStore) cache) {
                    if (committed) {
                        return;
                    } else if (((StoreEntry)entry).currentEditor == this) {
                        ((FileStore)cache).completeEdit(this, false);
                        committed = true;
                    } else {
                        // This editor no longer owns the entry, so it is only marked done and the
                        // store is left untouched.
                        committed = true;
                    }
                }
        }
    }

    /**
     * FileStore only: completes the edit as a success when this editor still owns the entry; in
     * either branch the editor is finished afterwards.
     */
    public void commit() {
        synchronized ((FileStore)cache) {
            if (committed) {
                throw new IllegalStateException();
            } else if (((StoreEntry)entry).currentEditor == this) {
                ((FileStore)cache).completeEdit(this, true);
                committed = true;
            } else {
                committed = true;
            }
        }
    }

    // Deletes the files this editor may have written and detaches it from its entry.
    public void discardDirty() {
        StoreEntry entry = (StoreEntry) this.entry;
        if (entry.currentEditor == this) {
            // Delete failures are ignored so that each dirty slot from 0 to valueCount-1 is still
            // tried.
            for (int i = 0; i < ((FileStore)cache).valueCount; i++) {
                try {
                    ((FileStore)cache).fileSystem.delete(entry.dirtyFiles[i]);
                } catch (IOException e) {
                }
            }
            entry.currentEditor = null;
        }
    }

    public Sink newSink(int i) {
        synchronized ((FileStore)cache) {
            if (committed) {
                throw new IllegalStateException();
            }
            StoreEntry entry =(StoreEntry)this.entry;
            // An editor that lost its entry gets a BlackholeSink, so its writes are dropped
            // instead of reaching files now owned by another editor.
            if (entry.currentEditor == this) {

                if (!entry.readable) {
                    written[i] = true;
                }

                File file = entry.dirtyFiles[i];
                try {
                    ((FileStore)cache).fileSystem.getClass();
                    OutputStreamSink sink;
                    try {
                        // This IllegalArgumentException is not caught here and reaches the caller.
                        if (file == null) {
                            throw new IllegalArgumentException("file == null");
                        }
                        sink = new OutputStreamSink(new Timeout(), new FileOutputStream(file));
                    } catch (FileNotFoundException e) {
                        // The parent folder may be missing; create it and try once more.
                        file.getParentFile().mkdirs();
                        sink = new OutputStreamSink(new Timeout(), new FileOutputStream(file));
                    }
                    return new EditorSink(this, sink);
                } catch (FileNotFoundException e) {
                    // A second FileNotFoundException, after the parent folders were created, also
                    // gives a BlackholeSink instead of an error.
                    return new BlackholeSink();
                }
            }
            return new BlackholeSink();
        }
    }

    public CacheEditor(FileStore store, StoreEntry entry) {
        this.kind = 1;
        this.cache=store;
        this.entry = entry;
        this.written = entry.readable ? null : new boolean[store.valueCount];
    }
}
