/*
 * Exercises CacheEditor against two backends, a DiskCache and a FileStore. Each test builds an
 * entry and, in most tests, makes the editor that entry's currentEditor before writing, committing
 * or aborting. That link is what gives an editor ownership. Owned editors write real files and
 * clean them up. An editor without the link gets an IllegalStateException from getFile or a sink
 * that writes nowhere. After an abort the entry must have no editor and stay unreadable, and after
 * a commit its clean file must hold the written bytes. The writeValue helper fills the entry and
 * editor fields that the last two tests inspect.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import store.FileStore;
import store.StoreEntry;
import stream.BlackholeSink;
import stream.Sink;

public class CacheEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Three bytes that every writing test stores as the value; the commit test compares the clean
     * file with them byte for byte.
     */
    private static final byte[] DATA = {1, 2, 3};

    @Test
    public void diskCacheEditorHandsOutSlotZeroAndAbortDropsIt() throws Exception {
        File dir = new File(folder.getRoot(), "disk");
        DiskCache cache = new DiskCache(dir, 2);
        Entry entry = new Entry(cache, "key");
        CacheEditor editor = new CacheEditor(cache, entry);
        // Without this link the editor does not own the entry; the second test leaves it out, and
        // getFile then throws.
        entry.currentEditor = editor;

        // Asking for the file creates the cache directory and marks slot 0 as written, while slot
        // 1 of this two-value entry stays unwritten.
        File file = editor.getFile();
        assertTrue(dir.isDirectory());
        assertTrue(editor.written[0]);
        assertFalse(editor.written[1]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(DATA);
        }
        // Nothing was committed, so this aborts: the written file is deleted, no clean file
        // appears, the editor is detached and the entry stays unreadable.
        editor.abortUnlessCommitted();
        assertFalse(file.exists());
        assertFalse(entry.cleanFiles[0].exists());
        assertNull(entry.currentEditor);
        assertFalse(entry.readable);
    }

    @Test(expected = IllegalStateException.class)
    public void diskCacheEditorThatLostItsEntryGetsNoFile() {
        DiskCache cache = new DiskCache(folder.getRoot(), 1);
        new CacheEditor(cache, new Entry(cache, "key")).getFile();
    }

    @Test
    public void fileStoreEditCommitsWrittenValues() throws Exception {
        FileStore store = new FileStore(new File(folder.getRoot(), "store"), 1);
        StoreEntry entry = new StoreEntry(store, "key");
        CacheEditor editor = new CacheEditor(store, entry);
        entry.currentEditor = editor;

        Sink sink = editor.newSink(0);
        sink.write(DATA, 0, DATA.length);
        sink.close();
        // The commit moves the dirty file into the clean file and marks the entry readable; a
        // second commit on the same editor throws.
        editor.commit();
        assertTrue(entry.readable);
        assertFalse(entry.dirtyFiles[0].exists());
        assertArrayEquals(DATA, Files.readAllBytes(entry.cleanFiles[0].toPath()));
        try {
            editor.commit();
            throw new AssertionError("second commit");
        } catch (IllegalStateException expected) {
        }
        // An abort after the commit, as in a finally block, leaves the committed value.
        editor.abortUnlessCommitted();
        assertArrayEquals(DATA, Files.readAllBytes(entry.cleanFiles[0].toPath()));
    }

    @Test
    public void fileStoreEditThatIsNotOwnedWritesNothing() throws Exception {
        FileStore store = new FileStore(folder.getRoot(), 1);
        StoreEntry entry = new StoreEntry(store, "key");
        CacheEditor editor = new CacheEditor(store, entry);
        // currentEditor was never set, so the editor hands back a BlackholeSink that drops what it
        // is given, and the later commit leaves the entry unreadable.
        Sink sink = editor.newSink(0);
        assertTrue(sink instanceof BlackholeSink);
        sink.write(DATA, 0, DATA.length);
        assertFalse(entry.dirtyFiles[0].exists());
        editor.commit();
        assertFalse(entry.readable);
    }

    /**
     * Filled in by writeValue so the tests after it can inspect the entry and editor it built.
     */
    private StoreEntry entry;
    private CacheEditor editor;

    /** Edits a one-value store entry, writes its value and closes the sink, which it returns. */
    private Sink writeValue() throws Exception {
        FileStore store = new FileStore(folder.getRoot(), 1);
        entry = new StoreEntry(store, "key");
        editor = new CacheEditor(store, entry);
        entry.currentEditor = editor;
        Sink sink = editor.newSink(0);
        sink.write(DATA, 0, DATA.length);
        sink.close();
        return sink;
    }

    @Test
    public void failedWriteDiscardsTheDirtyFiles() throws Exception {
        Sink sink = writeValue();
        assertTrue(entry.dirtyFiles[0].exists());
        // The stream is closed, so this write fails; the writer is not told.
        sink.write(DATA, 0, DATA.length);
        // The failed write alone is enough to delete the dirty file and detach the editor from the
        // entry.
        assertFalse(entry.dirtyFiles[0].exists());
        assertNull(entry.currentEditor);
    }

    @Test
    public void abortDeletesTheDirtyValues() throws Exception {
        writeValue();
        editor.abortUnlessCommitted();
        assertFalse(entry.dirtyFiles[0].exists());
        assertFalse(entry.readable);
        assertNull(entry.currentEditor);
    }
}
