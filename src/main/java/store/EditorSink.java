/*
 * Wraps another sink so that I/O failures never reach the writer. The first IOException from
 * write, flush or close marks the sink as failed, and every later call then returns without
 * touching the delegate. On that failure the editor's dirty files are discarded.
 */
package store;

import java.io.IOException;

import app.cache.CacheEditor;
import stream.Sink;

/**
 * Writes through to the editor's file. The first failure is kept from the writer: the sink
 * stops writing and the editor's dirty files are discarded.
 */
public final class EditorSink implements Sink {
    private final CacheEditor editor;
    private final Sink delegate;
    /**
     * Set by the first failure and never cleared, so one broken write silences the sink for good.
     */
    private boolean hasErrors;

    public EditorSink(CacheEditor editor, Sink delegate) {
        this.editor = editor;
        this.delegate = delegate;
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        if (hasErrors) {
            return;
        }
        try {
            delegate.write(data, offset, count);
        } catch (IOException e) {
            onException();
        }
    }

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            delegate.flush();
        } catch (IOException e) {
            onException();
        }
    }

    @Override
    public void close() {
        if (hasErrors) {
            return;
        }
        try {
            delegate.close();
        } catch (IOException e) {
            onException();
        }
    }

    private void onException() {
        hasErrors = true;
        // Discarding locks on the editor's cache object, so it does not run alongside other code
        // locked on it.
        synchronized (editor.cache) {
            editor.discardDirty();
        }
    }
}
